package com.daltedex.lamech.push.schema;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import app.monitor.AbstractMessageLite;
import app.monitor.Internal;
import app.monitor.MessageLiteOrBuilder;
import app.monitor.Parser;

public final class YPData {

    public interface KeyColorValueOrBuilder extends MessageLiteOrBuilder {
        String getColor();

        ByteString getColorBytes();

        String getKey();

        ByteString getKeyBytes();

        String getValue();

        ByteString getValueBytes();

        boolean hasColor();

        boolean hasKey();

        boolean hasValue();
    }

    public static final class MessageNew extends
            GeneratedMessageLite<MessageNew, MessageNew.Builder> implements
            MessageNewOrBuilder {
        private static volatile Parser<MessageNew> PARSER;
        /**
         * The single default instance is made immutable in the static block below. Getters for
         * unset message fields return these shared defaults, so they must never be changed.
         */
        private static final MessageNew DEFAULT_INSTANCE = new MessageNew();
        /**
         * -1 means initialization has not been checked yet. The cached result is kept in this
         * byte.
         */
        private byte memoizedIsInitialized = -1;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private MessageNew() {
        
        }
        
        /**
         * Each optional field owns one bit: msgId is 0x1, filter 0x2, and so on, doubling up to
         * event at 0x10000. The has* methods, setters, clears and writeTo all rely on this
         * mapping, so the bit for a field must not change.
         */
        private int bitField0_;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        private String msgId_ = "";
        /**
         *
         * @return Whether the msgId field is set.
         */
        @Override
        public boolean hasMsgId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        
        /**
         *
         * @return The msgId.
         */
        @Override
        public String getMsgId() {
            return msgId_;
        }
        
        /**
         *
         * @return The bytes for msgId.
         */
        @Override
        public ByteString getMsgIdBytes() {
            // The UTF-8 bytes are encoded again on every call, since only the String form is
            // stored.
            return ByteString.copyFromUtf8(msgId_);
        }
        
        /**
         *
         * @param value The msgId to set.
         */
        private void setMsgId(
                String value) {
            // Null is rejected before the presence bit is set, so a failed call leaves the message
            // unchanged.
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            msgId_ = value;
        }
        
        private void clearMsgId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Clearing resets the value to the default instance's value, which is "" because no
            // setter ever runs on the default.
            msgId_ = getDefaultInstance().getMsgId();
        }
        
        /**
         *
         * @param value The bytes for msgId to set.
         */
        private void setMsgIdBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // The bytes are decoded as UTF-8 right away. Invalid sequences are replaced rather
            // than rejected, so the original bytes may not round-trip.
            msgId_ = value.toStringUtf8();
        }
        
        private ItemFilter filter_;
        /**
         *
         * @return Whether the filter field is set.
         */
        @Override
        public boolean hasFilter() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        
        /**
         *
         * @return The filter.
         */
        @Override
        public ItemFilter getFilter() {
            // filter_ stays null until it is set, so callers get the shared default instance,
            // never null. Use hasFilter, not a null check, to tell whether the field is present.
            return filter_ == null ? ItemFilter.getDefaultInstance() : filter_;
        }
        
        /**
         *
         * @param value The filter to set.
         */
        private void setFilter(ItemFilter value) {
            // For message fields, the value is stored before the bit is set. A null still throws
            // before either change is made.
            if(value == null) {
                throw new NullPointerException();
            }
            filter_ = value;
            bitField0_ |= 0x00000002;
        }
        
        private void setFilter(
                ItemFilter.Builder builderForValue) {
            // A null builder fails here with a NullPointerException from the call. The presence
            // bit is set only after build succeeds.
            filter_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }
        
        private void mergeFilter(ItemFilter value) {
            // Merging into an unset or default filter just takes the incoming value. Otherwise the
            // two are merged field by field, and the values in the argument win. The identity test
            // against the default instance avoids building a copy of the shared default.
            // buildPartial skips the initialization check, so a partial merged result is kept
            // rather than rejected.
            if(filter_ != null &&
                    filter_ != ItemFilter.getDefaultInstance()) {
                filter_ =
                        ItemFilter.newBuilder(filter_).mergeFrom(value).buildPartial();
            } else {
                filter_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        
        private void clearFilter() {
            // Clearing drops the reference and the bit together. The getter then falls back to the
            // default instance.
            filter_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }
        
        public static final int MSG_TYPE_FIELD_NUMBER = 3;
        private String msgType_ = "";
        /**
         *
         * @return Whether the msgType field is set.
         */
        @Override
        public boolean hasMsgType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        
        /**
         *
         * @return The msgType.
         */
        @Override
        public String getMsgType() {
            return msgType_;
        }
        
        /**
         *
         * @return The bytes for msgType.
         */
        @Override
        public ByteString getMsgTypeBytes() {
            return ByteString.copyFromUtf8(msgType_);
        }
        
        /**
         *
         * @param value The msgType to set.
         */
        private void setMsgType(
                String value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            msgType_ = value;
        }
        
        private void clearMsgType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            msgType_ = getDefaultInstance().getMsgType();
        }
        
        /**
         *
         * @param value The bytes for msgType to set.
         */
        private void setMsgTypeBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            msgType_ = value.toStringUtf8();
        }
        
        public static final int SERVICE_ID_FIELD_NUMBER = 4;
        private String serviceId_ = "";
        /**
         *
         * @return Whether the serviceId field is set.
         */
        @Override
        public boolean hasServiceId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        
        /**
         *
         * @return The serviceId.
         */
        @Override
        public String getServiceId() {
            return serviceId_;
        }
        
        /**
         *
         * @return The bytes for serviceId.
         */
        @Override
        public ByteString getServiceIdBytes() {
            return ByteString.copyFromUtf8(serviceId_);
        }
        
        /**
         *
         * @param value The serviceId to set.
         */
        private void setServiceId(
                String value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            serviceId_ = value;
        }
        
        private void clearServiceId() {
            bitField0_ = (bitField0_ & ~0x00000008);
            serviceId_ = getDefaultInstance().getServiceId();
        }
        
        /**
         *
         * @param value The bytes for serviceId to set.
         */
        private void setServiceIdBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            serviceId_ = value.toStringUtf8();
        }
        
        public static final int NOTIFY_FIELD_NUMBER = 5;
        private String notify_ = "";
        /**
         *
         * @return Whether the notify field is set.
         */
        @Override
        public boolean hasNotify() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        
        /**
         *
         * @return The notify.
         */
        @Override
        public String getNotify() {
            return notify_;
        }
        
        /**
         *
         * @return The bytes for notify.
         */
        @Override
        public ByteString getNotifyBytes() {
            return ByteString.copyFromUtf8(notify_);
        }
        
        /**
         *
         * @param value The notify to set.
         */
        private void setNotify(
                String value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            notify_ = value;
        }
        
        private void clearNotify() {
            bitField0_ = (bitField0_ & ~0x00000010);
            notify_ = getDefaultInstance().getNotify();
        }
        
        /**
         *
         * @param value The bytes for notify to set.
         */
        private void setNotifyBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            notify_ = value.toStringUtf8();
        }
        
        private int createTime_;
        /**
         *
         * @return Whether the createTime field is set.
         */
        @Override
        public boolean hasCreateTime() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        
        /**
         *
         * @return The createTime.
         */
        @Override
        public int getCreateTime() {
            return createTime_;
        }
        
        /**
         *
         * @param value The createTime to set.
         */
        private void setCreateTime(int value) {
            // There is no range check. Any int, including negative values and 0, is stored and
            // marked present.
            bitField0_ |= 0x00000020;
            createTime_ = value;
        }
        
        private void clearCreateTime() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Clearing sets createTime back to 0, so getCreateTime cannot tell cleared from set to
            // 0. Use hasCreateTime for that.
            createTime_ = 0;
        }
        
        public static final int TITLE_FIELD_NUMBER = 7;
        private String title_ = "";
        /**
         *
         * @return Whether the title field is set.
         */
        @Override
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        
        /**
         *
         * @return The title.
         */
        @Override
        public String getTitle() {
            return title_;
        }
        
        /**
         *
         * @return The bytes for title.
         */
        @Override
        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }
        
        /**
         *
         * @param value The title to set.
         */
        private void setTitle(
                String value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            title_ = value;
        }
        
        private void clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000040);
            title_ = getDefaultInstance().getTitle();
        }
        
        /**
         *
         * @param value The bytes for title to set.
         */
        private void setTitleBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            title_ = value.toStringUtf8();
        }
        
        private CTLink link_;
        /**
         *
         * @return Whether the link field is set.
         */
        @Override
        public boolean hasLink() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        
        /**
         *
         * @return The link.
         */
        @Override
        public CTLink getLink() {
            return link_ == null ? CTLink.getDefaultInstance() : link_;
        }
        
        /**
         *
         * @param value The link to set.
         */
        private void setLink(CTLink value) {
            if(value == null) {
                throw new NullPointerException();
            }
            link_ = value;
            bitField0_ |= 0x00000080;
        }
        
        private void setLink(
                CTLink.Builder builderForValue) {
            link_ = builderForValue.build();
            bitField0_ |= 0x00000080;
        }
        
        /**
         * This follows the same merge rule as mergeFilter. A link that is unset or the default is
         * replaced outright, and an existing one is merged with the argument's fields taking
         * priority.
         */
        private void mergeLink(CTLink value) {
            if(link_ != null &&
                    link_ != CTLink.getDefaultInstance()) {
                link_ =
                        CTLink.newBuilder(link_).mergeFrom(value).buildPartial();
            } else {
                link_ = value;
            }
            bitField0_ |= 0x00000080;
        }
        
        private void clearLink() {
            link_ = null;
            bitField0_ = (bitField0_ & ~0x00000080);
        }
        
        public static final int NATIVE_URL_FIELD_NUMBER = 9;
        private NativeLink nativeUrl_;
        /**
         *
         * @return Whether the nativeUrl field is set.
         */
        @Override
        public boolean hasNativeUrl() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        
        /**
         *
         * @return The nativeUrl.
         */
        @Override
        public NativeLink getNativeUrl() {
            return nativeUrl_ == null ? NativeLink.getDefaultInstance() : nativeUrl_;
        }
        
        /**
         *
         * @param value The nativeUrl to set.
         */
        private void setNativeUrl(NativeLink value) {
            if(value == null) {
                throw new NullPointerException();
            }
            nativeUrl_ = value;
            bitField0_ |= 0x00000100;
        }
        
        private void setNativeUrl(
                NativeLink.Builder builderForValue) {
            nativeUrl_ = builderForValue.build();
            bitField0_ |= 0x00000100;
        }
        
        /**
         * This uses the same merge rule as the other message fields. The presence bit is set even
         * when the incoming value is itself the default instance.
         */
        private void mergeNativeUrl(NativeLink value) {
            if(nativeUrl_ != null &&
                    nativeUrl_ != NativeLink.getDefaultInstance()) {
                nativeUrl_ =
                        NativeLink.newBuilder(nativeUrl_).mergeFrom(value).buildPartial();
            } else {
                nativeUrl_ = value;
            }
            bitField0_ |= 0x00000100;
        }
        
        private void clearNativeUrl() {
            nativeUrl_ = null;
            bitField0_ = (bitField0_ & ~0x00000100);
        }
        
        private ColoredString description_;
        /**
         *
         * @return Whether the description field is set.
         */
        @Override
        public boolean hasDescription() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        
        /**
         *
         * @return The description.
         */
        @Override
        public ColoredString getDescription() {
            return description_ == null ? ColoredString.getDefaultInstance() : description_;
        }
        
        /**
         *
         * @param value The description to set.
         */
        private void setDescription(ColoredString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            description_ = value;
            bitField0_ |= 0x00000200;
        }
        
        private void setDescription(
                ColoredString.Builder builderForValue) {
            description_ = builderForValue.build();
            bitField0_ |= 0x00000200;
        }
        
        /**
         * Description and remark share the ColoredString type, but each merges only into its own
         * field.
         */
        private void mergeDescription(ColoredString value) {
            if(description_ != null &&
                    description_ != ColoredString.getDefaultInstance()) {
                description_ =
                        ColoredString.newBuilder(description_).mergeFrom(value).buildPartial();
            } else {
                description_ = value;
            }
            bitField0_ |= 0x00000200;
        }
        
        private void clearDescription() {
            description_ = null;
            bitField0_ = (bitField0_ & ~0x00000200);
        }
        
        public static final int REMARK_FIELD_NUMBER = 11;
        private ColoredString remark_;
        /**
         *
         * @return Whether the remark field is set.
         */
        @Override
        public boolean hasRemark() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        
        /**
         *
         * @return The remark.
         */
        @Override
        public ColoredString getRemark() {
            return remark_ == null ? ColoredString.getDefaultInstance() : remark_;
        }
        
        /**
         *
         * @param value The remark to set.
         */
        private void setRemark(ColoredString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            remark_ = value;
            bitField0_ |= 0x00000400;
        }
        
        private void setRemark(
                ColoredString.Builder builderForValue) {
            remark_ = builderForValue.build();
            bitField0_ |= 0x00000400;
        }
        
        private void mergeRemark(ColoredString value) {
            if(remark_ != null &&
                    remark_ != ColoredString.getDefaultInstance()) {
                remark_ =
                        ColoredString.newBuilder(remark_).mergeFrom(value).buildPartial();
            } else {
                remark_ = value;
            }
            bitField0_ |= 0x00000400;
        }
        
        private void clearRemark() {
            remark_ = null;
            bitField0_ = (bitField0_ & ~0x00000400);
        }
        
        private Internal.ProtobufList<KeyColorValue> keynotes_ =
                emptyProtobufList();
        @Override
        public java.util.List<KeyColorValue> getKeynotesList() {
            // This returns the internal list itself, not a copy. Once the message is immutable,
            // the list cannot be modified through this reference.
            return keynotes_;
        }
        
        public java.util.List<? extends KeyColorValueOrBuilder>
        getKeynotesOrBuilderList() {
            return keynotes_;
        }
        
        @Override
        public int getKeynotesCount() {
            return keynotes_.size();
        }
        
        @Override
        public KeyColorValue getKeynotes(int index) {
            return keynotes_.get(index);
        }
        
        public KeyColorValueOrBuilder getKeynotesOrBuilder(
                int index) {
            return keynotes_.get(index);
        }
        
        /**
         * The list starts as the shared immutable empty list, and parsing or makeImmutable can
         * leave it unmodifiable. Every mutator copies it here before changing it, so instances
         * that share a list never see each other's edits.
         */
        private void ensureKeynotesIsMutable() {
            if (!keynotes_.isModifiable()) {
                keynotes_ =
                        GeneratedMessageLite.mutableCopy(keynotes_);
            }
        }
        
        /**
         * Index bounds are checked by the list itself. An index outside 0 to size-1 throws
         * IndexOutOfBoundsException without changing anything.
         */
        private void setKeynotes(
                int index, KeyColorValue value) {
            if(value == null) {
                throw new NullPointerException();
            }
            ensureKeynotesIsMutable();
            keynotes_.set(index, value);
        }
        
        private void setKeynotes(
                int index, KeyColorValue.Builder builderForValue) {
            ensureKeynotesIsMutable();
            keynotes_.set(index, builderForValue.build());
        }
        
        private void addKeynotes(KeyColorValue value) {
            if(value == null) {
                throw new NullPointerException();
            }
            ensureKeynotesIsMutable();
            keynotes_.add(value);
        }
        
        private void addKeynotes(
                int index, KeyColorValue value) {
            if(value == null) {
                throw new NullPointerException();
            }
            ensureKeynotesIsMutable();
            keynotes_.add(index, value);
        }
        
        private void addKeynotes(
                KeyColorValue.Builder builderForValue) {
            ensureKeynotesIsMutable();
            keynotes_.add(builderForValue.build());
        }
        
        private void addKeynotes(
                int index, KeyColorValue.Builder builderForValue) {
            ensureKeynotesIsMutable();
            keynotes_.add(index, builderForValue.build());
        }
        
        /**
         * The list is made mutable before the bulk add. AbstractMessageLite.addAll rejects null
         * elements, so a null inside values fails the call.
         */
        private void addAllKeynotes(
                Iterable<? extends KeyColorValue> values) {
            ensureKeynotesIsMutable();
            AbstractMessageLite.addAll(
                    values, keynotes_);
        }
        
        private void clearKeynotes() {
            // Clearing swaps in the shared empty list rather than emptying the current list in
            // place. Any list returned earlier by getKeynotesList is left unchanged.
            keynotes_ = emptyProtobufList();
        }
        
        private void removeKeynotes(int index) {
            ensureKeynotesIsMutable();
            keynotes_.remove(index);
        }
        
        /**
         * The field and its presence bit are separate. A false value is still written when the bit
         * is on, and never written when the bit is off.
         */
        private boolean assignDest_;
        /**
         *
         * @return Whether the assignDest field is set.
         */
        @Override
        public boolean hasAssignDest() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        
        /**
         *
         * @return The assignDest.
         */
        @Override
        public boolean getAssignDest() {
            return assignDest_;
        }
        
        /**
         *
         * @param value The assignDest to set.
         */
        private void setAssignDest(boolean value) {
            // Presence is marked for false as well as true.
            bitField0_ |= 0x00000800;
            assignDest_ = value;
        }
        
        private void clearAssignDest() {
            bitField0_ = (bitField0_ & ~0x00000800);
            assignDest_ = false;
        }
        
        public static final int NOTIFICATION_FIELD_NUMBER = 14;
        private Notification notification_;
        /**
         *
         * @return Whether the notification field is set.
         */
        @Override
        public boolean hasNotification() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        
        /**
         *
         * @return The notification.
         */
        @Override
        public Notification getNotification() {
            return notification_ == null ? Notification.getDefaultInstance() : notification_;
        }
        
        /**
         *
         * @param value The notification to set.
         */
        private void setNotification(Notification value) {
            if(value == null) {
                throw new NullPointerException();
            }
            notification_ = value;
            bitField0_ |= 0x00001000;
        }
        
        private void setNotification(
                Notification.Builder builderForValue) {
            notification_ = builderForValue.build();
            bitField0_ |= 0x00001000;
        }
        
        /**
         * The merge rule matches the other message fields. Note that the getter, not this field,
         * supplies the default when it is unset.
         */
        private void mergeNotification(Notification value) {
            if(notification_ != null &&
                    notification_ != Notification.getDefaultInstance()) {
                notification_ =
                        Notification.newBuilder(notification_).mergeFrom(value).buildPartial();
            } else {
                notification_ = value;
            }
            bitField0_ |= 0x00001000;
        }
        
        private void clearNotification() {
            notification_ = null;
            bitField0_ = (bitField0_ & ~0x00001000);
        }
        
        private String iconLink_ = "";
        /**
         *
         * @return Whether the iconLink field is set.
         */
        @Override
        public boolean hasIconLink() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        
        /**
         *
         * @return The iconLink.
         */
        @Override
        public String getIconLink() {
            return iconLink_;
        }
        
        /**
         *
         * @return The bytes for iconLink.
         */
        @Override
        public ByteString getIconLinkBytes() {
            return ByteString.copyFromUtf8(iconLink_);
        }
        
        /**
         *
         * @param value The iconLink to set.
         */
        private void setIconLink(
                String value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            iconLink_ = value;
        }
        
        private void clearIconLink() {
            bitField0_ = (bitField0_ & ~0x00002000);
            iconLink_ = getDefaultInstance().getIconLink();
        }
        
        /**
         *
         * @param value The bytes for iconLink to set.
         */
        private void setIconLinkBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            iconLink_ = value.toStringUtf8();
        }
        
        public static final int STATUS_FIELD_NUMBER = 16;
        private String status_ = "";
        /**
         *
         * @return Whether the status field is set.
         */
        @Override
        public boolean hasStatus() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        
        /**
         *
         * @return The status.
         */
        @Override
        public String getStatus() {
            return status_;
        }
        
        /**
         *
         * @return The bytes for status.
         */
        @Override
        public ByteString getStatusBytes() {
            return ByteString.copyFromUtf8(status_);
        }
        
        /**
         *
         * @param value The status to set.
         */
        private void setStatus(
                String value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            status_ = value;
        }
        
        private void clearStatus() {
            bitField0_ = (bitField0_ & ~0x00004000);
            status_ = getDefaultInstance().getStatus();
        }
        
        /**
         *
         * @param value The bytes for status to set.
         */
        private void setStatusBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00004000;
            status_ = value.toStringUtf8();
        }
        
        public static final int STAT_KEY_FIELD_NUMBER = 17;
        private String statKey_ = "";
        /**
         *
         * @return Whether the statKey field is set.
         */
        @Override
        public boolean hasStatKey() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        
        /**
         *
         * @return The statKey.
         */
        @Override
        public String getStatKey() {
            return statKey_;
        }
        
        /**
         *
         * @return The bytes for statKey.
         */
        @Override
        public ByteString getStatKeyBytes() {
            return ByteString.copyFromUtf8(statKey_);
        }
        
        /**
         *
         * @param value The statKey to set.
         */
        private void setStatKey(
                String value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            statKey_ = value;
        }
        
        private void clearStatKey() {
            bitField0_ = (bitField0_ & ~0x00008000);
            statKey_ = getDefaultInstance().getStatKey();
        }
        
        /**
         *
         * @param value The bytes for statKey to set.
         */
        private void setStatKeyBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            statKey_ = value.toStringUtf8();
        }
        
        /**
         * Event uses the highest bit, 0x10000, and is the last field writeTo writes before unknown
         * fields.
         */
        private String event_ = "";
        /**
         *
         * @return Whether the event field is set.
         */
        @Override
        public boolean hasEvent() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        
        /**
         *
         * @return The event.
         */
        @Override
        public String getEvent() {
            return event_;
        }
        
        /**
         *
         * @return The bytes for event.
         */
        @Override
        public ByteString getEventBytes() {
            return ByteString.copyFromUtf8(event_);
        }
        
        /**
         *
         * @param value The event to set.
         */
        private void setEvent(
                String value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            event_ = value;
        }
        
        private void clearEvent() {
            bitField0_ = (bitField0_ & ~0x00010000);
            event_ = getDefaultInstance().getEvent();
        }
        
        /**
         *
         * @param value The bytes for event to set.
         */
        private void setEventBytes(
                ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            event_ = value.toStringUtf8();
        }
        
        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fields are written in ascending field-number order, and each is written only if its
            // presence bit is set. A field set to its default value ("" or 0) is still written
            // when its bit is on. A cleared field is never written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getMsgId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getFilter());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getMsgType());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getServiceId());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getNotify());
            }
            // createTime is written through the output stream's own integer method under field
            // number 6, with no field-number constant, unlike the other scalar fields. Its
            // presence bit is 0x20, so the bit order and field order still match one to one.
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // writes createTime as the integer field 6
                output.ccm(6, createTime_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeString(7, getTitle());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeMessage(8, getLink());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeMessage(9, getNativeUrl());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeMessage(10, getDescription());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeMessage(11, getRemark());
            }
            // Keynotes has no presence bit. Every element is written as its own field-12 entry, in
            // list order, and an empty list writes nothing. A reader that appends repeated entries
            // rebuilds the same order.
            for (int i = 0; i < keynotes_.size(); i++) {
                output.writeMessage(12, keynotes_.get(i));
            }
            // Bit 0x800 belongs to assignDest (field 13), not keynotes (field 12). From here on,
            // each bit is one step behind its field number: 0x1000 is field 14, up through 0x10000
            // for field 18.
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBool(13, assignDest_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeMessage(14, getNotification());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeString(15, getIconLink());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeString(16, getStatus());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeString(17, getStatKey());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeString(18, getEvent());
            }
            // Unknown fields kept from parsing are written last, after all known fields. A round
            // trip therefore keeps data this class does not model.
            unknownFields.writeTo(output);
        }
    }

}

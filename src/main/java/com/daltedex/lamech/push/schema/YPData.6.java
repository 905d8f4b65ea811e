package com.daltedex.lamech.push.schema;

import app.monitor.ProtoMessageOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;

public final class YPData {

    /**
     * Immutable message for one push item. It is built only through the nested Builder, and unset
     * fields read as the type defaults, so hasXxx is the only way to tell "absent" from "set to
     * the default".
     */
    public static final class MessageNew extends GeneratedMessageLite<MessageNew, MessageNew.Builder>
            implements MessageNewOrBuilder {
        /**
         * Shared empty message that every new Builder starts from. Because copyOnWrite protects
         * it, no builder ever alters this instance.
         */
        private static final MessageNew DEFAULT_INSTANCE = new MessageNew();

        /**
         * Mutable front for MessageNew. Every getter reads straight from the wrapped instance, and
         * every setter copies that instance first when needed, then delegates, then returns this
         * so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<MessageNew, Builder>
                implements MessageNewOrBuilder {


            @Override
            public boolean hasMsgId() {
                return instance.hasMsgId();
            }

            @java.lang.Override
            public String getMsgId() {
                return instance.getMsgId();
            }

            @java.lang.Override
            public ByteString getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            public Builder setMsgId(
                    String value) {
                // copyOnWrite runs before every mutation so that a message already handed out by
                // build() is never changed; the builder writes to a private copy instead.
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }


            /**
             * Clearing makes hasMsgId() false again and getMsgId() return the default, not just an
             * empty value.
             */
            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }


            /**
             * Stores the raw bytes as given; the String getter decodes them later, so bytes that
             * are not valid text can be set here.
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            @Override
            public boolean hasFilter() {
                return instance.hasFilter();
            }

            @Override
            public ItemFilter getFilter() {
                return instance.getFilter();
            }


            public Builder setFilter(ItemFilter value) {
                copyOnWrite();
                instance.setFilter(value);
                return this;
            }


            /**
             * Takes the builder's current state, so later changes to builderForValue do not reach
             * this message.
             */
            public Builder setFilter(
                    ItemFilter.Builder builderForValue) {
                copyOnWrite();
                instance.setFilter(builderForValue);
                return this;
            }


            /**
             * Merges value into the current filter field by field instead of replacing it; if no
             * filter is set yet, the result equals value.
             */
            public Builder mergeFilter(ItemFilter value) {
                copyOnWrite();
                instance.mergeFilter(value);
                return this;
            }


            public Builder clearFilter() {
                copyOnWrite();
                instance.clearFilter();
                return this;
            }

            @Override
            public boolean hasMsgType() {
                return instance.hasMsgType();
            }

            @java.lang.Override
            public String getMsgType() {
                return instance.getMsgType();
            }

            @java.lang.Override
            public ByteString getMsgTypeBytes() {
                return instance.getMsgTypeBytes();
            }

            public Builder setMsgType(
                    String value) {
                copyOnWrite();
                instance.setMsgType(value);
                return this;
            }


            public Builder clearMsgType() {
                copyOnWrite();
                instance.clearMsgType();
                return this;
            }


            public Builder setMsgTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgTypeBytes(value);
                return this;
            }

            @Override
            public boolean hasServiceId() {
                return instance.hasServiceId();
            }

            @java.lang.Override
            public String getServiceId() {
                return instance.getServiceId();
            }

            @java.lang.Override
            public ByteString getServiceIdBytes() {
                return instance.getServiceIdBytes();
            }

            public Builder setServiceId(
                    String value) {
                copyOnWrite();
                instance.setServiceId(value);
                return this;
            }

            public Builder clearServiceId() {
                copyOnWrite();
                instance.clearServiceId();
                return this;
            }


            public Builder setServiceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setServiceIdBytes(value);
                return this;
            }

            @Override
            public boolean hasNotify() {
                return instance.hasNotify();
            }

            @java.lang.Override
            public String getNotify() {
                return instance.getNotify();
            }

            @java.lang.Override
            public ByteString getNotifyBytes() {
                return instance.getNotifyBytes();
            }

            public Builder setNotify(
                    String value) {
                copyOnWrite();
                instance.setNotify(value);
                return this;
            }


            public Builder clearNotify() {
                copyOnWrite();
                instance.clearNotify();
                return this;
            }


            public Builder setNotifyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNotifyBytes(value);
                return this;
            }

            @Override
            public boolean hasCreateTime() {
                return instance.hasCreateTime();
            }

            @java.lang.Override
            public int getCreateTime() {
                return instance.getCreateTime();
            }


            /**
             * A plain int, so the stored time is limited to the signed 32 bit range.
             */
            public Builder setCreateTime(int value) {
                copyOnWrite();
                instance.setCreateTime(value);
                return this;
            }


            /**
             * After this, hasCreateTime() is false and getCreateTime() returns 0.
             */
            public Builder clearCreateTime() {
                copyOnWrite();
                instance.clearCreateTime();
                return this;
            }

            @Override
            public boolean hasTitle() {
                return instance.hasTitle();
            }

            @java.lang.Override
            public String getTitle() {
                return instance.getTitle();
            }

            @java.lang.Override
            public ByteString getTitleBytes() {
                return instance.getTitleBytes();
            }

            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }


            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            @Override
            public boolean hasLink() {
                return instance.hasLink();
            }

            @Override
            public CTLink getLink() {
                return instance.getLink();
            }


            public Builder setLink(CTLink value) {
                copyOnWrite();
                instance.setLink(value);
                return this;
            }


            public Builder setLink(
                    CTLink.Builder builderForValue) {
                copyOnWrite();
                instance.setLink(builderForValue);
                return this;
            }


            /**
             * Merges into the existing link the same way mergeFilter does, keeping fields that
             * value leaves unset.
             */
            public Builder mergeLink(CTLink value) {
                copyOnWrite();
                instance.mergeLink(value);
                return this;
            }


            public Builder clearLink() {
                copyOnWrite();
                instance.clearLink();
                return this;
            }

            @Override
            public boolean hasNativeUrl() {
                return instance.hasNativeUrl();
            }

            @Override
            public NativeLink getNativeUrl() {
                return instance.getNativeUrl();
            }

            public Builder setNativeUrl(NativeLink value) {
                copyOnWrite();
                instance.setNativeUrl(value);
                return this;
            }

            public Builder setNativeUrl(
                    NativeLink.Builder builderForValue) {
                copyOnWrite();
                instance.setNativeUrl(builderForValue);
                return this;
            }

            /**
             * Merges into the existing native url; fields unset in value keep their current
             * contents.
             */
            public Builder mergeNativeUrl(NativeLink value) {
                copyOnWrite();
                instance.mergeNativeUrl(value);
                return this;
            }

            public Builder clearNativeUrl() {
                copyOnWrite();
                instance.clearNativeUrl();
                return this;
            }

            @Override
            public boolean hasDescription() {
                return instance.hasDescription();
            }

            @Override
            public ColoredString getDescription() {
                return instance.getDescription();
            }


            public Builder setDescription(ColoredString value) {
                copyOnWrite();
                instance.setDescription(value);
                return this;
            }


            public Builder setDescription(
                    ColoredString.Builder builderForValue) {
                copyOnWrite();
                instance.setDescription(builderForValue);
                return this;
            }


            /**
             * Merges into the existing description rather than overwriting it.
             */
            public Builder mergeDescription(ColoredString value) {
                copyOnWrite();
                instance.mergeDescription(value);
                return this;
            }


            public Builder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
                return this;
            }

            @Override
            public boolean hasRemark() {
                return instance.hasRemark();
            }

            @Override
            public ColoredString getRemark() {
                return instance.getRemark();
            }


            public Builder setRemark(ColoredString value) {
                copyOnWrite();
                instance.setRemark(value);
                return this;
            }


            public Builder setRemark(
                    ColoredString.Builder builderForValue) {
                copyOnWrite();
                instance.setRemark(builderForValue);
                return this;
            }


            /**
             * Merges into the existing remark rather than overwriting it.
             */
            public Builder mergeRemark(ColoredString value) {
                copyOnWrite();
                instance.mergeRemark(value);
                return this;
            }


            public Builder clearRemark() {
                copyOnWrite();
                instance.clearRemark();
                return this;
            }

            /**
             * The list is wrapped read-only so callers cannot bypass copyOnWrite; changes must go
             * through the setKeynotes, addKeynotes and removeKeynotes methods.
             */
            @Override
            public List<KeyColorValue> getKeynotesList() {
                return Collections.unmodifiableList(
                        instance.getKeynotesList());
            }

            @Override
            public int getKeynotesCount() {
                return instance.getKeynotesCount();
            }

            @Override
            public KeyColorValue getKeynotes(int index) {
                // Index must lie in 0 to getKeynotesCount() minus 1; an index outside that range
                // throws from the list lookup.
                return instance.getKeynotes(index);
            }

            /**
             * Replaces an existing entry, so index must already be within the list; this never
             * grows the list.
             */
            public Builder setKeynotes(
                    int index, KeyColorValue value) {
                copyOnWrite();
                instance.setKeynotes(index, value);
                return this;
            }

            public Builder setKeynotes(
                    int index, KeyColorValue.Builder builderForValue) {
                copyOnWrite();
                instance.setKeynotes(index, builderForValue);
                return this;
            }

            public Builder addKeynotes(KeyColorValue value) {
                copyOnWrite();
                instance.addKeynotes(value);
                return this;
            }

            /**
             * Inserts before the entry at index, shifting later entries right; index may equal the
             * count to append at the end.
             */
            public Builder addKeynotes(
                    int index, KeyColorValue value) {
                copyOnWrite();
                instance.addKeynotes(index, value);
                return this;
            }

            public Builder addKeynotes(
                    KeyColorValue.Builder builderForValue) {
                copyOnWrite();
                instance.addKeynotes(builderForValue);
                return this;
            }

            public Builder addKeynotes(
                    int index, KeyColorValue.Builder builderForValue) {
                copyOnWrite();
                instance.addKeynotes(index, builderForValue);
                return this;
            }

            /**
             * Appends every element of values in iteration order after the current entries; an
             * empty iterable leaves the list unchanged.
             */
            public Builder addAllKeynotes(
                    Iterable<? extends KeyColorValue> values) {
                copyOnWrite();
                instance.addAllKeynotes(values);
                return this;
            }

            /**
             * Empties the list; getKeynotesCount() then returns 0.
             */
            public Builder clearKeynotes() {
                copyOnWrite();
                instance.clearKeynotes();
                return this;
            }

            /**
             * Removes one entry and shifts later entries left, so indexes held from before the
             * call refer to different entries afterwards.
             */
            public Builder removeKeynotes(int index) {
                copyOnWrite();
                instance.removeKeynotes(index);
                return this;
            }

            @Override
            public boolean hasAssignDest() {
                return instance.hasAssignDest();
            }

            /**
             * Returns false both when unset and when set to false; check hasAssignDest() to tell
             * them apart.
             */
            @java.lang.Override
            public boolean getAssignDest() {
                return instance.getAssignDest();
            }

            public Builder setAssignDest(boolean value) {
                copyOnWrite();
                instance.setAssignDest(value);
                return this;
            }

            /**
             * Makes hasAssignDest() false again; getAssignDest() then reads false.
             */
            public Builder clearAssignDest() {
                copyOnWrite();
                instance.clearAssignDest();
                return this;
            }

            @Override
            public boolean hasNotification() {
                return instance.hasNotification();
            }

            @Override
            public Notification getNotification() {
                return instance.getNotification();
            }


            public Builder setNotification(Notification value) {
                copyOnWrite();
                instance.setNotification(value);
                return this;
            }


            public Builder setNotification(
                    Notification.Builder builderForValue) {
                copyOnWrite();
                instance.setNotification(builderForValue);
                return this;
            }


            /**
             * Merges into the existing notification rather than overwriting it.
             */
            public Builder mergeNotification(Notification value) {
                copyOnWrite();
                instance.mergeNotification(value);
                return this;
            }


            public Builder clearNotification() {
                copyOnWrite();
                instance.clearNotification();
                return this;
            }

            @Override
            public boolean hasIconLink() {
                return instance.hasIconLink();
            }

            @java.lang.Override
            public String getIconLink() {
                return instance.getIconLink();
            }

            @java.lang.Override
            public ByteString getIconLinkBytes() {
                return instance.getIconLinkBytes();
            }

            public Builder setIconLink(
                    String value) {
                copyOnWrite();
                instance.setIconLink(value);
                return this;
            }


            public Builder clearIconLink() {
                copyOnWrite();
                instance.clearIconLink();
                return this;
            }


            public Builder setIconLinkBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIconLinkBytes(value);
                return this;
            }

            @Override
            public boolean hasStatus() {
                return instance.hasStatus();
            }

            @java.lang.Override
            public String getStatus() {
                return instance.getStatus();
            }

            @java.lang.Override
            public ByteString getStatusBytes() {
                return instance.getStatusBytes();
            }

            public Builder setStatus(
                    String value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }


            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }


            public Builder setStatusBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setStatusBytes(value);
                return this;
            }

            @Override
            public boolean hasStatKey() {
                return instance.hasStatKey();
            }

            @java.lang.Override
            public String getStatKey() {
                return instance.getStatKey();
            }

            @java.lang.Override
            public ByteString getStatKeyBytes() {
                return instance.getStatKeyBytes();
            }

            public Builder setStatKey(
                    String value) {
                copyOnWrite();
                instance.setStatKey(value);
                return this;
            }


            public Builder clearStatKey() {
                copyOnWrite();
                instance.clearStatKey();
                return this;
            }


            public Builder setStatKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setStatKeyBytes(value);
                return this;
            }

            @Override
            public boolean hasEvent() {
                return instance.hasEvent();
            }

            @java.lang.Override
            public String getEvent() {
                return instance.getEvent();
            }

            @java.lang.Override
            public ByteString getEventBytes() {
                return instance.getEventBytes();
            }

            public Builder setEvent(
                    String value) {
                copyOnWrite();
                instance.setEvent(value);
                return this;
            }


            public Builder clearEvent() {
                copyOnWrite();
                instance.clearEvent();
                return this;
            }


            public Builder setEventBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEventBytes(value);
                return this;
            }

            /**
             * Private so builders come only from the message class; starting from DEFAULT_INSTANCE
             * means a fresh builder has no fields set.
             */
            private Builder() {
                super(MessageNew.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Read side shared by MessageNew and its Builder, so code can inspect either without knowing
     * which it holds. Each text field has a String getter and a ByteString getter over the same
     * stored value.
     */
    public interface MessageNewOrBuilder extends ProtoMessageOrBuilder {
        boolean hasMsgId();

        String getMsgId();

        ByteString getMsgIdBytes();

        boolean hasFilter();

        ItemFilter getFilter();

        boolean hasMsgType();

        String getMsgType();

        ByteString getMsgTypeBytes();

        boolean hasServiceId();

        String getServiceId();

        ByteString getServiceIdBytes();

        boolean hasNotify();

        String getNotify();

        ByteString getNotifyBytes();

        boolean hasCreateTime();

        int getCreateTime();

        boolean hasTitle();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasLink();

        CTLink getLink();

        boolean hasNativeUrl();

        NativeLink getNativeUrl();

        boolean hasDescription();

        ColoredString getDescription();

        boolean hasRemark();

        ColoredString getRemark();

        /**
         * The returned list is read-only; change entries only through the Builder.
         */
        List<KeyColorValue> getKeynotesList();

        int getKeynotesCount();

        /**
         * Valid index is 0 up to getKeynotesCount() minus 1.
         */
        KeyColorValue getKeynotes(int index);

        boolean hasAssignDest();

        boolean getAssignDest();

        boolean hasNotification();

        Notification getNotification();

        boolean hasIconLink();

        String getIconLink();

        ByteString getIconLinkBytes();

        boolean hasStatus();

        String getStatus();

        ByteString getStatusBytes();

        boolean hasStatKey();

        String getStatKey();

        ByteString getStatKeyBytes();

        boolean hasEvent();

        String getEvent();

        ByteString getEventBytes();
    }
}

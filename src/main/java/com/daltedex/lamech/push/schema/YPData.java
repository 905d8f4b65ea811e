package com.daltedex.lamech.push.schema;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder class for the YPDataSchema protobuf-lite message and the message types nested in it; it
 * has no state and only a private constructor, so it is never instantiated.
 */
public final class YPData {

    public interface YPDataSchemaOrBuilder extends MessageLiteOrBuilder {
        String getAction();

        ByteString getActionBytes();

        Extra getExtra();

        MessageNew getMessageNew();

        String getModule();

        ByteString getModuleBytes();

        String getNotificationMsg();

        ByteString getNotificationMsgBytes();

        String getNotificationTitle();

        ByteString getNotificationTitleBytes();

        String getNotificationUrl();

        ByteString getNotificationUrlBytes();

        String getOid();

        ByteString getOidBytes();

        long getTime();

        boolean hasAction();

        boolean hasExtra();

        boolean hasMessageNew();

        boolean hasModule();

        boolean hasNotificationMsg();

        boolean hasNotificationTitle();

        boolean hasNotificationUrl();

        boolean hasOid();

        boolean hasTime();
    }

    private YPData() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code YPDataSchema}
     */
    public static final class YPDataSchema extends
            GeneratedMessageLite<
                    YPDataSchema, YPDataSchema.Builder> implements
            YPDataSchemaOrBuilder {
        /**
         * Shared immutable instance used as the parsing prototype, the builder base and the empty
         * value for unset message fields.
         */
        private static final YPDataSchema DEFAULT_INSTANCE = new YPDataSchema();
        private static volatile Parser<YPDataSchema> PARSER;

        static {
            // Frozen in the static initializer, before any caller can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * All string fields start as empty strings rather than null, so the string getters never
         * return null.
         */
        private YPDataSchema() {
            module_ = "";
            action_ = "";
            oid_ = "";
            notificationTitle_ = "";
            notificationMsg_ = "";
            notificationUrl_ = "";
        }

        /**
         * Presence bits, one per field: 0x1 messageNew, 0x2 extra, 0x4 module, 0x8 action, 0x10
         * oid, 0x20 time, 0x40 notificationTitle, 0x80 notificationMsg, 0x100 notificationUrl.
         */
        private int bitField0_;
        /**
         * Cached result of the initialization check: -1 is not yet checked, 0 is missing required
         * data, 1 is complete.
         */
        private byte memoizedIsInitialized = -1;
        public static final int MESSAGE_NEW_FIELD_NUMBER = 1;
        private MessageNew messageNew_;

        /**
         * <code>optional .MessageNew messageNew = 1;</code>
         */
        @Override
        public boolean hasMessageNew() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional .MessageNew messageNew = 1;</code>
         */
        @Override
        public MessageNew getMessageNew() {
            // An unset field returns the shared default MessageNew instead of null; call
            // hasMessageNew to tell absent apart from empty.
            return messageNew_ == null ? MessageNew.getDefaultInstance() : messageNew_;
        }

        /**
         * <code>optional .MessageNew messageNew = 1;</code>
         */
        private void setMessageNew(MessageNew value) {
            if (value == null) {
                throw new NullPointerException();
            }
            messageNew_ = value;
            bitField0_ |= 0x00000001;
        }

        /**
         * <code>optional .MessageNew messageNew = 1;</code>
         */
        private void setMessageNew(
                MessageNew.Builder builderForValue) {
            messageNew_ = (MessageNew) builderForValue.build();
            bitField0_ |= 0x00000001;
        }

        /**
         * <code>optional .MessageNew messageNew = 1;</code>
         */
        private void mergeMessageNew(MessageNew value) {
            // Merging into an absent or default value just takes the argument; otherwise the two
            // are combined field by field.
            if (messageNew_ != null &&
                    messageNew_ != MessageNew.getDefaultInstance()) {
                messageNew_ =
                        (MessageNew) ((MessageNew.Builder) MessageNew.newBuilder(messageNew_)
                                .mergeFrom(value)).buildPartial();
            } else {
                messageNew_ = value;
            }
            // Merging always marks the field present, even when the merged value is empty.
            bitField0_ |= 0x00000001;
        }

        /**
         * <code>optional .MessageNew messageNew = 1;</code>
         */
        private void clearMessageNew() {
            messageNew_ = null;
            // Clearing resets the value to null and drops its presence bit, so getMessageNew falls
            // back to the default again.
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int EXTRA_FIELD_NUMBER = 2;
        private Extra extra_;

        /**
         * <code>required .Extra extra = 2;</code>
         */
        @Override
        public boolean hasExtra() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required .Extra extra = 2;</code>
         */
        @Override
        public Extra getExtra() {
            // An unset extra returns the default Extra, so hasExtra is the only way to detect
            // whether it is missing.
            return extra_ == null ? Extra.getDefaultInstance() : extra_;
        }

        /**
         * <code>required .Extra extra = 2;</code>
         */
        private void setExtra(Extra value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extra_ = value;
            bitField0_ |= 0x00000002;
        }

        /**
         * <code>required .Extra extra = 2;</code>
         */
        private void setExtra(
                Extra.Builder builderForValue) {
            extra_ = (Extra) builderForValue.build();
            bitField0_ |= 0x00000002;
        }

        /**
         * <code>required .Extra extra = 2;</code>
         */
        private void mergeExtra(Extra value) {
            // An absent or default extra is replaced outright; an existing value is merged field
            // by field.
            if (extra_ != null &&
                    extra_ != Extra.getDefaultInstance()) {
                extra_ =
                        (Extra) ((Extra.Builder) Extra.newBuilder(extra_).mergeFrom(value)).buildPartial();
            } else {
                extra_ = value;
            }
            bitField0_ |= 0x00000002;
        }

        /**
         * <code>required .Extra extra = 2;</code>
         */
        private void clearExtra() {
            extra_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int MODULE_FIELD_NUMBER = 3;
        private String module_;

        /**
         * <code>optional string module = 3;</code>
         */
        @Override
        public boolean hasModule() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional string module = 3;</code>
         */
        @Override
        public String getModule() {
            return module_;
        }

        /**
         * <code>optional string module = 3;</code>
         */
        @Override
        public ByteString
        getModuleBytes() {
            // Encodes to UTF-8 on every call; nothing is cached.
            return ByteString.copyFromUtf8(module_);
        }

        /**
         * <code>optional string module = 3;</code>
         */
        private void setModule(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            module_ = value;
        }

        /**
         * <code>optional string module = 3;</code>
         */
        private void clearModule() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Clearing puts back the default instance's value, which is the empty string, and
            // drops the presence bit.
            module_ = getDefaultInstance().getModule();
        }

        /**
         * <code>optional string module = 3;</code>
         */
        private void setModuleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            // Bytes are decoded as UTF-8 before they are stored; the raw bytes are not kept.
            module_ = value.toStringUtf8();
        }

        public static final int ACTION_FIELD_NUMBER = 4;
        private String action_;

        /**
         * <code>optional string action = 4;</code>
         */
        @Override
        public boolean hasAction() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>optional string action = 4;</code>
         */
        @Override
        public String getAction() {
            return action_;
        }

        /**
         * <code>optional string action = 4;</code>
         */
        @Override
        public ByteString
        getActionBytes() {
            return ByteString.copyFromUtf8(action_);
        }

        /**
         * <code>optional string action = 4;</code>
         */
        private void setAction(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            action_ = value;
        }

        /**
         * <code>optional string action = 4;</code>
         */
        private void clearAction() {
            bitField0_ = (bitField0_ & ~0x00000008);
            action_ = getDefaultInstance().getAction();
        }

        /**
         * <code>optional string action = 4;</code>
         */
        private void setActionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            action_ = value.toStringUtf8();
        }

        public static final int OID_FIELD_NUMBER = 5;
        private String oid_;

        /**
         * <code>optional string oid = 5;</code>
         */
        @Override
        public boolean hasOid() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        @Override
        public String getOid() {
            return oid_;
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        @Override
        public ByteString
        getOidBytes() {
            return ByteString.copyFromUtf8(oid_);
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        private void setOid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            oid_ = value;
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        private void clearOid() {
            bitField0_ = (bitField0_ & ~0x00000010);
            oid_ = getDefaultInstance().getOid();
        }

        /**
         * <code>optional string oid = 5;</code>
         */
        private void setOidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            oid_ = value.toStringUtf8();
        }

        public static final int TIME_FIELD_NUMBER = 6;
        private long time_;

        @Override
        public boolean hasTime() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Returns 0 when time is unset; use hasTime to tell unset from an explicit 0.
         */
        @Override
        public long getTime() {
            return time_;
        }

        private void setTime(long value) {
            bitField0_ |= 0x00000020;
            time_ = value;
        }

        private void clearTime() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Clearing restores 0 and drops the presence bit, so a later write skips field 6.
            time_ = 0L;
        }

        public static final int NOTIFICATION_TITLE_FIELD_NUMBER = 7;
        private String notificationTitle_;

        /**
         * <code>optional string notificationTitle = 7;</code>
         */
        @Override
        public boolean hasNotificationTitle() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional string notificationTitle = 7;</code>
         */
        @Override
        public String getNotificationTitle() {
            return notificationTitle_;
        }

        /**
         * <code>optional string notificationTitle = 7;</code>
         */
        @Override
        public ByteString
        getNotificationTitleBytes() {
            return ByteString.copyFromUtf8(notificationTitle_);
        }

        /**
         * <code>optional string notificationTitle = 7;</code>
         */
        private void setNotificationTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            notificationTitle_ = value;
        }

        /**
         * <code>optional string notificationTitle = 7;</code>
         */
        private void clearNotificationTitle() {
            bitField0_ = (bitField0_ & ~0x00000040);
            notificationTitle_ = getDefaultInstance().getNotificationTitle();
        }

        /**
         * <code>optional string notificationTitle = 7;</code>
         */
        private void setNotificationTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            notificationTitle_ = value.toStringUtf8();
        }

        public static final int NOTIFICATION_MSG_FIELD_NUMBER = 8;
        private String notificationMsg_;

        /**
         * <code>optional string notificationMsg = 8;</code>
         */
        @Override
        public boolean hasNotificationMsg() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional string notificationMsg = 8;</code>
         */
        @Override
        public String getNotificationMsg() {
            return notificationMsg_;
        }

        /**
         * <code>optional string notificationMsg = 8;</code>
         */
        @Override
        public ByteString
        getNotificationMsgBytes() {
            return ByteString.copyFromUtf8(notificationMsg_);
        }

        /**
         * <code>optional string notificationMsg = 8;</code>
         */
        private void setNotificationMsg(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            notificationMsg_ = value;
        }

        /**
         * <code>optional string notificationMsg = 8;</code>
         */
        private void clearNotificationMsg() {
            bitField0_ = (bitField0_ & ~0x00000080);
            notificationMsg_ = getDefaultInstance().getNotificationMsg();
        }

        /**
         * <code>optional string notificationMsg = 8;</code>
         */
        private void setNotificationMsgBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            notificationMsg_ = value.toStringUtf8();
        }

        public static final int NOTIFICATION_URL_FIELD_NUMBER = 9;
        private String notificationUrl_;

        /**
         * <code>optional string notificationUrl = 9;</code>
         */
        @Override
        public boolean hasNotificationUrl() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <code>optional string notificationUrl = 9;</code>
         */
        @Override
        public String getNotificationUrl() {
            return notificationUrl_;
        }

        /**
         * <code>optional string notificationUrl = 9;</code>
         */
        @Override
        public ByteString
        getNotificationUrlBytes() {
            return ByteString.copyFromUtf8(notificationUrl_);
        }

        /**
         * <code>optional string notificationUrl = 9;</code>
         */
        private void setNotificationUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            notificationUrl_ = value;
        }

        /**
         * <code>optional string notificationUrl = 9;</code>
         */
        private void clearNotificationUrl() {
            bitField0_ = (bitField0_ & ~0x00000100);
            notificationUrl_ = getDefaultInstance().getNotificationUrl();
        }

        /**
         * <code>optional string notificationUrl = 9;</code>
         */
        private void setNotificationUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            notificationUrl_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in field-number order, and only those whose presence bit is set;
            // unknown fields go last.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getMessageNew());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getExtra());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getModule());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getAction());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getOid());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Field 6 is written from time_ directly, and only when its presence bit is set; a
                // set value of 0 is still written.
                output.writeInt64(6, time_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeString(7, getNotificationTitle());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeString(8, getNotificationMsg());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeString(9, getNotificationUrl());
            }
            // Unknown fields read during parsing are written back last so that they round-trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize after the first call, and -1 means not
            // yet computed; this relies on the message not changing after it is built.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getMessageNew());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, getExtra());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getModule());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getAction());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeStringSize(5, getOid());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Size for field 6 is counted only when its presence bit is set, matching writeTo.
                size += CodedOutputStream
                        .computeInt64Size(6, time_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeStringSize(7, getNotificationTitle());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeStringSize(8, getNotificationMsg());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeStringSize(9, getNotificationUrl());
            }
            // Unknown fields kept from parsing are counted as well, so this total matches what
            // writeTo emits.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static YPDataSchema parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static YPDataSchema parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YPDataSchema parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static YPDataSchema parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YPDataSchema parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static YPDataSchema parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YPDataSchema parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix before the message, so several messages can follow one another
            // on one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YPDataSchema parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YPDataSchema parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YPDataSchema parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the frozen default instance, so every field begins unset.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(YPDataSchema prototype) {
            // Copies every set field of the prototype into the new builder.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new YPDataSchema();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    // An initialized message returns a non-null object and a failed check returns
                    // null.
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // A cached answer is returned when known: 1 means initialized and 0 means not;
                    // -1 means the checks below still have to run.
                    boolean shouldMemoize = (Boolean) arg0;
                    // extra must be present; messageNew is only checked when set
                    if (!hasExtra()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // An absent optional messageNew passes; a present one must itself be fully
                    // initialized.
                    if (hasMessageNew()) {
                        if (!getMessageNew().isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (!getExtra().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze here, since the fields hold only immutable strings, a
                // primitive and sub-messages.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    YPDataSchema other = (YPDataSchema) arg1;
                    messageNew_ = visitor.visitMessage(messageNew_, other.messageNew_);
                    extra_ = visitor.visitMessage(extra_, other.extra_);
                    module_ = visitor.visitString(hasModule(), module_,
                            other.hasModule(), other.module_);
                    action_ = visitor.visitString(hasAction(), action_,
                            other.hasAction(), other.action_);
                    oid_ = visitor.visitString(hasOid(), oid_,
                            other.hasOid(), other.oid_);
                    time_ = visitor.visitLong(hasTime(), time_,
                            other.hasTime(), other.time_);
                    notificationTitle_ = visitor.visitString(hasNotificationTitle(), notificationTitle_,
                            other.hasNotificationTitle(), other.notificationTitle_);
                    notificationMsg_ = visitor.visitString(hasNotificationMsg(), notificationMsg_,
                            other.hasNotificationMsg(), other.notificationMsg_);
                    notificationUrl_ = visitor.visitString(hasNotificationUrl(), notificationUrl_,
                            other.hasNotificationUrl(), other.notificationUrl_);
                    // Presence bits are combined only when merging; other visitors, such as
                    // equality checks, leave bitField0_ unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // Merging ORs in the other message's bits, so a field set on either side
                        // counts as set afterwards.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of input, which ends the loop normally.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unrecognised tags are kept in unknownFields so they survive
                                    // a write back out; a false return means an end-group tag was
                                    // seen, which also stops parsing.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a
                                // length-delimited embedded message.
                                case 10: {
                                    MessageNew.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        // When messageNew was already read earlier in the stream,
                                        // the new occurrence is merged into the old one rather
                                        // than replacing it, so a field repeated on the wire
                                        // accumulates.
                                        subBuilder = messageNew_.toBuilder();
                                    }
                                    messageNew_ = input.readMessage(
                                            MessageNew.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(messageNew_);
                                        messageNew_ = (MessageNew) subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                // Tag 18 is field 2, length-delimited (2 << 3 | 2); a second
                                // occurrence of extra merges into the first, as with messageNew.
                                case 18: {
                                    Extra.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                        subBuilder = extra_.toBuilder();
                                    }
                                    extra_ = input.readMessage(
                                            Extra.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(extra_);
                                        extra_ = (Extra) subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                                // Tags 26, 34, 42, 58, 66 and 74 are fields 3, 4, 5, 7, 8 and 9
                                // with wire type 2; for these string fields a later occurrence
                                // simply overwrites the earlier value.
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    module_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    action_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    oid_ = s;
                                    break;
                                }
                                // Tag 48 is field 6 with wire type 0 (6 << 3 | 0), so time is read
                                // as a varint-encoded 64-bit value.
                                case 48: {
                                    bitField0_ |= 0x00000020;
                                    time_ = input.readInt64();
                                    break;
                                }
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000040;
                                    notificationTitle_ = s;
                                    break;
                                }
                                case 66: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    notificationMsg_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000100;
                                    notificationUrl_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse failures leave the loop as unchecked exceptions that carry
                            // this partly filled message as the unfinished result.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain IO errors are wrapped as InvalidProtocolBufferException too,
                            // so callers see one failure type with the partial message attached.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the shared return below, which gives back DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    // Double-checked locking on a volatile field builds the parser at most once
                    // even when threads race.
                    if (PARSER == null) {
                        synchronized (YPDataSchema.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static YPDataSchema getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every call returns the same lazily created parser, shared by all callers.
         */
        public static Parser<YPDataSchema> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Every change copies the shared instance first, then delegates to it.
        public static final class Builder extends
                GeneratedMessageLite.Builder<YPDataSchema, Builder> implements
                YPDataSchemaOrBuilder {
            /**
             * The builder starts out pointing at DEFAULT_INSTANCE. copyOnWrite() must run before
             * any change so the shared default instance is never modified.
             */
            private Builder() {
                // Passes the shared empty message as the starting point. The first change copies
                // it, and later calls reuse that copy.
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasMessageNew() {
                // Reads skip copyOnWrite(), so they stay cheap and only show the builder's current
                // state.
                return instance.hasMessageNew();
            }
            @Override
            public MessageNew getMessageNew() {
                return instance.getMessageNew();
            }
            /**
             * Replaces the whole MessageNew field. Use mergeMessageNew to combine with a value
             * that is already set.
             */
            public Builder setMessageNew(MessageNew value) {
                copyOnWrite();
                instance.setMessageNew(value);
                return this;
            }
            /**
             * Takes a nested builder instead of a built message. The field keeps the state that
             * builder has at the time of this call.
             */
            public Builder setMessageNew(
                    MessageNew.Builder builderForValue) {
                copyOnWrite();
                instance.setMessageNew(builderForValue);
                return this;
            }
            /**
             * Merges into any existing MessageNew instead of replacing it. When the field is
             * unset, the result is the same as setting it.
             */
            public Builder mergeMessageNew(MessageNew value) {
                copyOnWrite();
                instance.mergeMessageNew(value);
                return this;
            }
            /**
             * After clearing, hasMessageNew() returns false and the getter falls back to the
             * field's default.
             */
            public Builder clearMessageNew() {  copyOnWrite();
                instance.clearMessageNew();
                return this;
            }

            @Override
            public boolean hasExtra() {
                return instance.hasExtra();
            }
            @Override
            public Extra getExtra() {
                return instance.getExtra();
            }
            /**
             * Replaces the whole Extra field, the same as setMessageNew. mergeExtra combines with
             * a value that is already set.
             */
            public Builder setExtra(Extra value) {
                copyOnWrite();
                instance.setExtra(value);
                return this;
            }
            public Builder setExtra(
                    Extra.Builder builderForValue) {
                copyOnWrite();
                instance.setExtra(builderForValue);
                return this;
            }
            /**
             * Merges into any existing Extra instead of replacing it.
             */
            public Builder mergeExtra(Extra value) {
                copyOnWrite();
                instance.mergeExtra(value);
                return this;
            }
            public Builder clearExtra() {  copyOnWrite();
                instance.clearExtra();
                return this;
            }

            @Override
            public boolean hasModule() {
                return instance.hasModule();
            }
            @Override
            public String getModule() {
                return instance.getModule();
            }
            /**
             * Returns the same field as getModule(), as raw bytes. Setting it through either form
             * changes both views.
             */
            @Override
            public ByteString
            getModuleBytes() {
                return instance.getModuleBytes();
            }
            /**
             * Stores the string. The matching *Bytes setter stores raw bytes for the same field,
             * so whichever setter is called last wins.
             */
            public Builder setModule(
                    String value) {
                copyOnWrite();
                instance.setModule(value);
                return this;
            }
            public Builder clearModule() {  copyOnWrite();
                instance.clearModule();
                return this;
            }
            /**
             * Sets the module field from raw bytes instead of a String. Both setters write the
             * same field.
             */
            public Builder setModuleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setModuleBytes(value);
                return this;
            }

            @Override
            public boolean hasAction() {
                return instance.hasAction();
            }
            @Override
            public String getAction() {
                return instance.getAction();
            }
            @Override
            public ByteString
            getActionBytes() {
                return instance.getActionBytes();
            }
            public Builder setAction(
                    String value) {
                copyOnWrite();
                instance.setAction(value);
                return this;
            }
            public Builder clearAction() {  copyOnWrite();
                instance.clearAction();
                return this;
            }
            public Builder setActionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setActionBytes(value);
                return this;
            }

            @Override
            public boolean hasOid() {
                return instance.hasOid();
            }
            @Override
            public String getOid() {
                return instance.getOid();
            }
            @Override
            public ByteString
            getOidBytes() {
                return instance.getOidBytes();
            }
            public Builder setOid(
                    String value) {
                copyOnWrite();
                instance.setOid(value);
                return this;
            }
            public Builder clearOid() {  copyOnWrite();
                instance.clearOid();
                return this;
            }
            public Builder setOidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOidBytes(value);
                return this;
            }

            @Override
            public boolean hasTime() {
                return instance.hasTime();
            }
            /**
             * hasTime() tells an explicit value apart from an unset field, which a plain long
             * cannot do when the value is zero.
             */
            @Override
            public long getTime() {
                return instance.getTime();
            }
            /**
             * Setting 0 still marks the field as present, so hasTime() returns true afterwards.
             */
            public Builder setTime(long value) {
                copyOnWrite();
                instance.setTime(value);
                return this;
            }
            /**
             * After clearing, hasTime() is false again, even if the value before was 0.
             */
            public Builder clearTime() {  copyOnWrite();
                instance.clearTime();
                return this;
            }

            @Override
            public boolean hasNotificationTitle() {
                return instance.hasNotificationTitle();
            }
            @Override
            public String getNotificationTitle() {
                return instance.getNotificationTitle();
            }
            @Override
            public ByteString
            getNotificationTitleBytes() {
                return instance.getNotificationTitleBytes();
            }
            public Builder setNotificationTitle(
                    String value) {
                copyOnWrite();
                instance.setNotificationTitle(value);
                return this;
            }
            public Builder clearNotificationTitle() {  copyOnWrite();
                instance.clearNotificationTitle();
                return this;
            }
            public Builder setNotificationTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNotificationTitleBytes(value);
                return this;
            }

            @Override
            public boolean hasNotificationMsg() {
                return instance.hasNotificationMsg();
            }
            @Override
            public String getNotificationMsg() {
                return instance.getNotificationMsg();
            }
            @Override
            public ByteString
            getNotificationMsgBytes() {
                return instance.getNotificationMsgBytes();
            }
            public Builder setNotificationMsg(
                    String value) {
                copyOnWrite();
                instance.setNotificationMsg(value);
                return this;
            }
            public Builder clearNotificationMsg() {  copyOnWrite();
                instance.clearNotificationMsg();
                return this;
            }
            public Builder setNotificationMsgBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNotificationMsgBytes(value);
                return this;
            }

            @Override
            public boolean hasNotificationUrl() {
                return instance.hasNotificationUrl();
            }
            @Override
            public String getNotificationUrl() {
                return instance.getNotificationUrl();
            }
            @Override
            public ByteString
            getNotificationUrlBytes() {
                return instance.getNotificationUrlBytes();
            }
            public Builder setNotificationUrl(
                    String value) {
                copyOnWrite();
                instance.setNotificationUrl(value);
                return this;
            }
            public Builder clearNotificationUrl() {  copyOnWrite();
                instance.clearNotificationUrl();
                return this;
            }
            public Builder setNotificationUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNotificationUrlBytes(value);
                return this;
            }
        }
    }

    /**
     * Wraps an optional PushFeedback sub-message in field 1; the message counts as initialized
     * only when that sub-message is present and has its serviceId.
     */
    public static final class Extra extends GeneratedMessageLite<Extra, Extra.Builder> implements ExtraOrBuilder {
        private Extra() {
        }

        public static final int PUSH_FEEDBACK_FIELD_NUMBER = 1;
        /**
         * Bit 0x1 records whether pushFeedback was set; it is kept apart from the field so the
         * getter can fall back to the default instance.
         */
        private int bitField0_;
        private Extra.PushFeedback pushFeedback_;
        private byte memoizedIsInitialized = -1;

        @Override
        public boolean hasPushFeedback() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public Extra.PushFeedback getPushFeedback() {
            // A missing sub-message reads as the shared default instance, never null; use
            // hasPushFeedback to tell absent from empty.
            return pushFeedback_ == null ? Extra.PushFeedback.getDefaultInstance() : pushFeedback_;
        }

        /**
         * Null is refused here; clearPushFeedback is the way to unset the field.
         */
        private void setPushFeedback(Extra.PushFeedback value) {
            if (value == null) {
                throw new NullPointerException();
            }
            pushFeedback_ = value;
            bitField0_ |= 0x00000001;
        }

        private void setPushFeedback(
                Extra.PushFeedback.Builder builderForValue) {
            // build() on the builder may throw if the required serviceId is missing, and in that
            // case nothing here changes.
            pushFeedback_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }

        private void mergePushFeedback(Extra.PushFeedback value) {
            // Merge into an existing non-default sub-message instead of replacing it
            if (pushFeedback_ != null &&
                    pushFeedback_ != Extra.PushFeedback.getDefaultInstance()) {
                // The existing value is never changed in place; a builder copies it, merges the
                // argument, and buildPartial keeps the result even when the required serviceId is
                // still missing.
                pushFeedback_ =
                        Extra.PushFeedback.newBuilder(pushFeedback_).mergeFrom(value).buildPartial();
            } else {
                // With no earlier value, or only the shared default instance, the argument is
                // stored as given, so later merges start from it.
                pushFeedback_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        /**
         * Clearing nulls the field and drops its has-bit; the getter then returns the default
         * instance.
         */
        private void clearPushFeedback() {
            pushFeedback_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Field 1 is written only when its has-bit is set; a cleared or never-set pushFeedback
            // produces no bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getPushFeedback());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A size of -1 means not yet computed; any other value is returned as stored, so the
            // message must not change after it is first measured.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getPushFeedback());
            }
            // Unknown fields kept from parsing count toward the size, so a message read and
            // written again keeps them.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Extra parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can be read one after another from one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Each call returns a new builder; the default instance itself is never changed.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Extra prototype) {
            // Starts from the default, then merges the prototype field by field through the VISIT
            // merge path.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Holds the push feedback: serviceId (field 1, required), version (field 2, int32) and
         * messageId (field 3), each with its own presence bit in bitField0_.
         */
        public static final class PushFeedback extends GeneratedMessageLite<PushFeedback, PushFeedback.Builder> implements PushFeedbackOrBuilder {
            /**
             * Strings start empty rather than null, so the getters never return null even when the
             * field is unset.
             */
            private PushFeedback() {
                serviceId_ = "";
                messageId_ = "";
            }

            public static final int SERVICE_ID_FIELD_NUMBER = 1;
            public static final int VERSION_FIELD_NUMBER = 2;
            public static final int MESSAGE_ID_FIELD_NUMBER = 3;
            private static final PushFeedback DEFAULT_INSTANCE;
            /**
             * Presence bits: 0x1 serviceId, 0x2 version, 0x4 messageId.
             */
            private int bitField0_;
            private String serviceId_;
            private int version_;
            private String messageId_;
            private byte memoizedIsInitialized = -1;

            @Override
            public boolean hasServiceId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public String getServiceId() {
                return serviceId_;
            }

            @Override
            public com.google.protobuf.ByteString getServiceIdBytes() {
                // A new UTF-8 ByteString is made on every call; nothing is cached.
                return com.google.protobuf.ByteString.copyFromUtf8(serviceId_);
            }

            private void setServiceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The has-bit is set before the value is stored; the null check above runs first,
                // so a rejected value changes nothing.
                bitField0_ |= 0x00000001;
                serviceId_ = value;
            }

            private void clearServiceId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // The value goes back to the default instance's value and the presence bit is
                // cleared, so getServiceId and hasServiceId agree again.
                serviceId_ = getDefaultInstance().getServiceId();
            }

            private void setServiceIdBytes(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                // Bytes are decoded as UTF-8 with no check here; malformed sequences turn into
                // replacement characters.
                serviceId_ = value.toStringUtf8();
            }

            @Override
            public boolean hasVersion() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public int getVersion() {
                return version_;
            }

            private void setVersion(int value) {
                bitField0_ |= 0x00000002;
                version_ = value;
            }

            private void clearVersion() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Clearing resets the value to 0 along with the presence bit, matching the default
                // instance.
                version_ = 0;
            }

            @Override
            public boolean hasMessageId() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public String getMessageId() {
                return messageId_;
            }

            @Override
            public com.google.protobuf.ByteString getMessageIdBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(messageId_);
            }

            private void setMessageId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                messageId_ = value;
            }

            private void clearMessageId() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Same reset as clearServiceId, for field 3.
                messageId_ = getDefaultInstance().getMessageId();
            }

            private void setMessageIdBytes(com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                messageId_ = value.toStringUtf8();
            }

            @Override
            public void writeTo(CodedOutputStream output)
                    throws java.io.IOException {
                // Each field is written only if its has-bit is set, in field-number order 1, 2, 3.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeString(1, getServiceId());
                }
                // A version set to 0 is still written when its has-bit is on, because presence is
                // kept apart from the value.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeInt32(2, version_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeString(3, getMessageId());
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // Cached size; -1 means it still has to be computed.
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream
                            .computeStringSize(1, getServiceId());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += CodedOutputStream
                            .computeInt32Size(2, version_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += CodedOutputStream
                            .computeStringSize(3, getMessageId());
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            public static PushFeedback parseFrom(
                    com.google.protobuf.ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static PushFeedback parseFrom(
                    com.google.protobuf.ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PushFeedback parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static PushFeedback parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PushFeedback parseFrom(InputStream input)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PushFeedback parseDelimitedFrom(InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PushFeedback parseFrom(
                    CodedInputStream input)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(PushFeedback prototype) {
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            PushFeedback, Builder> implements
                    PushFeedbackOrBuilder {
                private Builder() {
                    // The builder starts from the immutable default; copyOnWrite gives it its own
                    // instance before the first write.
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasServiceId() {
                    return instance.hasServiceId();
                }

                @Override
                public String getServiceId() {
                    return instance.getServiceId();
                }

                @Override
                public com.google.protobuf.ByteString
                getServiceIdBytes() {
                    return instance.getServiceIdBytes();
                }

                public Builder setServiceId(
                        String value) {
                    // copyOnWrite copies the instance before the first change, so a message
                    // already built from this builder is not touched by later setters.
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
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setServiceIdBytes(value);
                    return this;
                }

                @Override
                public boolean hasVersion() {
                    return instance.hasVersion();
                }

                @Override
                public int getVersion() {
                    return instance.getVersion();
                }

                public Builder setVersion(int value) {
                    copyOnWrite();
                    instance.setVersion(value);
                    return this;
                }

                public Builder clearVersion() {
                    copyOnWrite();
                    instance.clearVersion();
                    return this;
                }

                @Override
                public boolean hasMessageId() {
                    return instance.hasMessageId();
                }

                @Override
                public String getMessageId() {
                    return instance.getMessageId();
                }

                @Override
                public com.google.protobuf.ByteString
                getMessageIdBytes() {
                    return instance.getMessageIdBytes();
                }

                public Builder setMessageId(
                        String value) {
                    copyOnWrite();
                    instance.setMessageId(value);
                    return this;
                }

                public Builder clearMessageId() {
                    copyOnWrite();
                    instance.clearMessageId();
                    return this;
                }

                public Builder setMessageIdBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setMessageIdBytes(value);
                    return this;
                }
            }

            @Override
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new PushFeedback();
                    }
                    // serviceId is the only required field here; version and messageId may be
                    // absent and the message still counts as initialized.
                    case IS_INITIALIZED: {
                        byte isInitialized = memoizedIsInitialized;
                        // A result stored earlier is reused: 1 means initialized and 0 means not,
                        // and -1 means not yet checked.
                        if (isInitialized == 1) return DEFAULT_INSTANCE;
                        if (isInitialized == 0) return null;

                        // The caller decides whether the answer is stored; only a true flag writes
                        // memoizedIsInitialized.
                        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                        if (!hasServiceId()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                        if (shouldMemoize) {
                            memoizedIsInitialized = 1;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        PushFeedback other = (PushFeedback) arg1;
                        serviceId_ = visitor.visitString(hasServiceId(), serviceId_,
                                other.hasServiceId(), other.serviceId_);
                        version_ = visitor.visitInt(hasVersion(), version_,
                                other.hasVersion(), other.version_);
                        messageId_ = visitor.visitString(hasMessageId(), messageId_,
                                other.hasMessageId(), other.messageId_);
                        // Only a merge visitor ORs in the other message's has-bits; other visitors
                        // leave this message's presence bits as they are.
                        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            // Bits the other message has set turn on here, and bits already set
                            // here stay on, so a merge never drops a field this message already
                            // holds.
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    // Tag 0 means the input is exhausted; it ends the loop like a
                                    // clean end of stream.
                                    case 0:
                                        done = true;
                                        break;
                                    default: {
                                        // Fields this message does not know are kept in
                                        // unknownFields and written back out by writeTo; a false
                                        // result means an end-group tag, which also stops the
                                        // loop.
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 10 is field 1 (serviceId) with wire type 2, a
                                    // length-delimited string: (1 << 3) | 2 = 10.
                                    case 10: {
                                        String s = input.readString();
                                        // The string is read before the has-bit is set, so a read
                                        // that throws leaves serviceId marked unset.
                                        bitField0_ |= 0x00000001;
                                        serviceId_ = s;
                                        break;
                                    }
                                    // Tag 16 is field 2 (version) with wire type 0, a varint: (2
                                    // << 3) | 0 = 16.
                                    case 16: {
                                        bitField0_ |= 0x00000002;
                                        // A repeated field 2 in the stream overwrites the earlier
                                        // value: last one wins.
                                        version_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 26 is field 3 (messageId) with wire type 2: (3 << 3) | 2
                                    // = 26.
                                    case 26: {
                                        // The string is read before the bit is set, for the same
                                        // reason as serviceId.
                                        String s = input.readString();
                                        bitField0_ |= 0x00000004;
                                        messageId_ = s;
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Parse failures leave through a RuntimeException that carries this
                            // partly filled message, so callers can inspect what was read before
                            // the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // A plain IOException is wrapped as an InvalidProtocolBufferException
                            // first, so callers see one exception type whichever way the read
                            // failed.
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // After a parse loop ends normally, control falls into this case, so
                    // MERGE_FROM_STREAM also returns the default instance.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked locking on the volatile PARSER builds at most one parser
                        // per class, even when several threads ask at once.
                        if (PARSER == null) {
                            synchronized (PushFeedback.class) {
                                if (PARSER == null) {
                                    PARSER =
                                            new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                // Any method kind not handled above is rejected rather than ignored.
                throw new UnsupportedOperationException();
            }

            static {
                // The default instance is built once when the class loads and then made immutable;
                // all builders and parsers start from it.
                DEFAULT_INSTANCE = new PushFeedback();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static PushFeedback getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<PushFeedback> PARSER;

            public static Parser<PushFeedback> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface PushFeedbackOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasServiceId();

            String getServiceId();

            com.google.protobuf.ByteString
            getServiceIdBytes();

            boolean hasVersion();

            int getVersion();

            boolean hasMessageId();

            String getMessageId();

            com.google.protobuf.ByteString
            getMessageIdBytes();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Extra, Builder> implements
                ExtraOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasPushFeedback() {
                return instance.hasPushFeedback();
            }

            @Override
            public Extra.PushFeedback getPushFeedback() {
                return instance.getPushFeedback();
            }

            public Builder setPushFeedback(Extra.PushFeedback value) {
                copyOnWrite();
                instance.setPushFeedback(value);
                return this;
            }

            public Builder setPushFeedback(
                    Extra.PushFeedback.Builder builderForValue) {
                copyOnWrite();
                instance.setPushFeedback(builderForValue);
                return this;
            }

            public Builder mergePushFeedback(Extra.PushFeedback value) {
                copyOnWrite();
                instance.mergePushFeedback(value);
                return this;
            }

            public Builder clearPushFeedback() {
                copyOnWrite();
                instance.clearPushFeedback();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Extra();
                }
                // Extra is initialized only when pushFeedback is present and is itself
                // initialized, which in turn needs its serviceId.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // An absent pushFeedback fails the check even though the getter would return a
                    // default instance.
                    if (!hasPushFeedback()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!getPushFeedback().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Extra other = (Extra) arg1;
                    // A merge combines the two sub-messages; the presence bit is handled
                    // separately just below.
                    pushFeedback_ = visitor.visitMessage(pushFeedback_, other.pushFeedback_);
                    // Same rule as in PushFeedback: only a merge adds the other message's presence
                    // bit.
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 (pushFeedback) as a length-delimited embedded
                                // message: (1 << 3) | 2 = 10.
                                case 10: {
                                    Extra.PushFeedback.Builder subBuilder = null;
                                    // The has-bit, not a null check, decides whether an earlier
                                    // value exists, because after clearPushFeedback the bit is off
                                    // even though the default instance may still be reachable
                                    // through the getter.
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = pushFeedback_.toBuilder();
                                    }
                                    // The freshly parsed sub-message replaces the field first;
                                    // when a value was already present, the old value's builder
                                    // then takes in the new one, so a repeated field 1 in the
                                    // stream merges into the earlier one instead of overwriting
                                    // it.
                                    pushFeedback_ = input.readMessage(Extra.PushFeedback.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(pushFeedback_);
                                        pushFeedback_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked locking as PushFeedback, locking on Extra.class.
                    if (PARSER == null) {
                        synchronized (Extra.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final Extra DEFAULT_INSTANCE;

        static {
            // Extra's shared default, built and frozen when the class loads; newBuilder and every
            // parseFrom start from it.
            DEFAULT_INSTANCE = new Extra();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Extra getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Extra> PARSER;

        public static Parser<Extra> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    public interface ExtraOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasPushFeedback();

        Extra.PushFeedback getPushFeedback();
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
        
        public static final int FILTER_FIELD_NUMBER = 2;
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
        
        public static final int CREATE_TIME_FIELD_NUMBER = 6;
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
        
        public static final int LINK_FIELD_NUMBER = 8;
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
        
        public static final int DESCRIPTION_FIELD_NUMBER = 10;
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
        
        public static final int KEYNOTES_FIELD_NUMBER = 12;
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
        
        public static final int ASSIGN_DEST_FIELD_NUMBER = 13;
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
        
        public static final int ICON_LINK_FIELD_NUMBER = 15;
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
        
        public static final int EVENT_FIELD_NUMBER = 18;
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
            // createTime's presence bit is 0x20, so the bit order and field order still match one
            // to one.
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // writes createTime as the integer field 6
                output.writeInt32(6, createTime_);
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


        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MessageNew();
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    // A non-null return signals "initialized" and null signals "not initialized";
                    // DEFAULT_INSTANCE is only used as a non-null marker here.
                    if (isInitialized == (byte) 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == (byte) 0) {
                        return null;
                    }
                    byte b2;
                    // arg0 says whether this check's outcome may be cached in
                    // memoizedIsInitialized; when false, the result is recomputed on every call.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Only description, remark and each keynotes element are checked. The first
                    // failing one ends the check, so later fields are not visited.
                    if (hasDescription() && !getDescription().isInitialized()) {
                        if (shouldMemoize) {
                            b2 = (byte) 0;
                            this.memoizedIsInitialized = b2;
                        }
                        return null;
                    } else if (hasRemark() && !getRemark().isInitialized()) {
                        if (shouldMemoize) {
                            b2 = (byte) 0;
                            this.memoizedIsInitialized = b2;
                        }
                        return null;
                    } else {
                        for (int i = 0; i < getKeynotesCount(); i++) {
                            if (!getKeynotes(i).isInitialized()) {
                                if (shouldMemoize) {
                                    b2 = (byte) 0;
                                    this.memoizedIsInitialized = b2;
                                }
                                return null;
                            }
                        }
                        if (shouldMemoize) {
                            b2 = (byte) 1;
                            this.memoizedIsInitialized = b2;
                        }
                        return DEFAULT_INSTANCE;
                    }
                case MAKE_IMMUTABLE:
                    // Freezes the repeated list so a built message cannot be changed through it.
                    // Parsing copies it again before adding, at the keynotes tag.
                    this.keynotes_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    MessageNew other = (MessageNew) arg1;
                    this.msgId_ = visitor.visitString(hasMsgId(), this.msgId_, other.hasMsgId(), other.msgId_);
                    this.filter_ = visitor.visitMessage(this.filter_, other.filter_);
                    this.msgType_ = visitor.visitString(hasMsgType(), this.msgType_, other.hasMsgType(), other
                        .msgType_);
                    this.serviceId_ = visitor.visitString(hasServiceId(), this.serviceId_, other.hasServiceId(), other
                        .serviceId_);
                    this.notify_ = visitor.visitString(hasNotify(), this.notify_, other.hasNotify(), other.notify_);
                    this.createTime_ = visitor.visitInt(hasCreateTime(), this.createTime_, other.hasCreateTime(),
                        other.createTime_);
                    this.title_ = visitor.visitString(hasTitle(), this.title_, other.hasTitle(), other.title_);
                    this.link_ = visitor.visitMessage(this.link_, other.link_);
                    this.nativeUrl_ = visitor.visitMessage(this.nativeUrl_, other.nativeUrl_);
                    this.description_ = visitor.visitMessage(this.description_, other.description_);
                    this.remark_ = visitor.visitMessage(this.remark_, other.remark_);
                    this.keynotes_ = visitor.visitList(this.keynotes_, other.keynotes_);
                    this.assignDest_ = visitor.visitBoolean(hasAssignDest(), this.assignDest_, other.hasAssignDest(),
                        other.assignDest_);
                    this.notification_ = visitor.visitMessage(this.notification_, other.notification_);
                    this.iconLink_ = visitor.visitString(hasIconLink(), this.iconLink_, other.hasIconLink(), other
                        .iconLink_);
                    this.status_ = visitor.visitString(hasStatus(), this.status_, other.hasStatus(), other.status_);
                    this.statKey_ = visitor.visitString(hasStatKey(), this.statKey_, other.hasStatKey(), other.statKey_);
                    this.event_ = visitor.visitString(hasEvent(), this.event_, other.hasEvent(), other.event_);
                    // Presence bits are combined only for a merge. Other visitors compare or copy
                    // field values and must leave this message's bits alone.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 means the end of the input, so parsing stops normally.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                String s = input.readString();
                                this.bitField0_ |= 1;
                                this.msgId_ = s;
                            } else if (tag == 18) {
                                ItemFilter.Builder subBuilder = null;
                                // If filter already arrived earlier in the same input, the new
                                // occurrence is merged into the old one rather than replacing it.
                                // This follows the protobuf rule for a repeated singular message
                                // field. The same pattern is used for link, nativeUrl,
                                // description, remark and notification.
                                if ((this.bitField0_ & 2) == 2) {
                                    subBuilder = this.filter_.toBuilder();
                                }
                                this.filter_ = input.readMessage(ItemFilter.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.filter_);
                                    this.filter_ = (ItemFilter) subBuilder.buildPartial();
                                }
                                // The bit is set only after the read succeeds, so an exception
                                // leaves the previous presence state in place.
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                String s = input.readString();
                                this.bitField0_ |= 4;
                                this.msgType_ = s;
                            } else if (tag == 34) {
                                String s = input.readString();
                                this.bitField0_ |= 8;
                                this.serviceId_ = s;
                            } else if (tag == 42) {
                                String s = input.readString();
                                this.bitField0_ |= 16;
                                this.notify_ = s;
                            } else if (tag == 48) {
                                this.bitField0_ |= 32;
                                // Scalars simply overwrite, so the last occurrence on the wire
                                // wins.
                                this.createTime_ = input.readInt32();
                            } else if (tag == 58) {
                                String s = input.readString();
                                this.bitField0_ |= 64;
                                this.title_ = s;
                            } else if (tag == 66) {
                                CTLink.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 128) == 128) {
                                    subBuilder2 = this.link_.toBuilder();
                                }
                                this.link_ = input.readMessage(CTLink.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.link_);
                                    this.link_ = (CTLink) subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 128;
                            } else if (tag == 74) {
                                NativeLink.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 256) == 256) {
                                    subBuilder2 = this.nativeUrl_.toBuilder();
                                }
                                this.nativeUrl_ = input.readMessage(NativeLink.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.nativeUrl_);
                                    this.nativeUrl_ = (NativeLink) subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 256;
                            } else if (tag == 82) {
                                ColoredString.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 512) == 512) {
                                    subBuilder2 = this.description_.toBuilder();
                                }
                                this.description_ = input.readMessage(ColoredString.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.description_);
                                    this.description_ = (ColoredString) subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 512;
                            } else if (tag == 90) {
                                ColoredString.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 1024) == 1024) {
                                    subBuilder2 = this.remark_.toBuilder();
                                }
                                this.remark_ = input.readMessage(ColoredString.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.remark_);
                                    this.remark_ = (ColoredString) subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 1024;
                            } else if (tag == 98) {
                                // The list may be the shared empty default or one made immutable,
                                // so it is copied into a mutable list before the first add.
                                if (!this.keynotes_.isModifiable()) {
                                    this.keynotes_ = GeneratedMessageLite.mutableCopy(this.keynotes_);
                                }
                                // Each occurrence of tag 98 appends one element, and wire order is
                                // kept.
                                this.keynotes_.add(input.readMessage(KeyColorValue.parser(), extensionRegistry));
                            } else if (tag == 104) {
                                this.bitField0_ |= 2048;
                                this.assignDest_ = input.readBool();
                            } else if (tag == 114) {
                                Notification.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 4096) == 4096) {
                                    subBuilder2 = this.notification_.toBuilder();
                                }
                                this.notification_ = input.readMessage(Notification.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.notification_);
                                    this.notification_ = (Notification) subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 4096;
                            } else if (tag == 122) {
                                String s = input.readString();
                                this.bitField0_ |= 8192;
                                this.iconLink_ = s;
                            } else if (tag == 130) {
                                String s = input.readString();
                                this.bitField0_ |= 16384;
                                this.status_ = s;
                            } else if (tag == 138) {
                                String s = input.readString();
                                this.bitField0_ |= 32768;
                                this.statKey_ = s;
                            } else if (tag == 146) {
                                String s = input.readString();
                                this.bitField0_ |= 65536;
                                this.event_ = s;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so the parse error is
                            // wrapped. The partly parsed message is attached so the caller can
                            // still inspect what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException so
                            // callers see a single exception type.
                            throw new RuntimeException(new InvalidProtocolBufferException(
                                e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: parsing done, hand back the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                    // as non-null also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (MessageNew.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            boolean remarkSet = true;
            // -1 means the size has not been computed yet. Otherwise the cached value is returned
            // with no recount.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2;
            if ((this.bitField0_ & 1) == 1) {
                // Each field contributes only when its presence bit is set. An unset field adds
                // nothing, even if its value is non-default.
                size2 = 0 + CodedOutputStream.computeStringSize(1, getMsgId());
            } else {
                size2 = 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeMessageSize(2, getFilter());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeStringSize(3, getMsgType());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeStringSize(4, getServiceId());
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeStringSize(5, getNotify());
            }
            if ((this.bitField0_ & 32) == 32) {
                // createTime is counted whenever its bit is set, including when the value is 0.
                size2 += CodedOutputStream.computeInt32Size(6, this.createTime_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeStringSize(7, getTitle());
            }
            if ((this.bitField0_ & 128) == 128) {
                size2 += CodedOutputStream.computeMessageSize(8, getLink());
            }
            if ((this.bitField0_ & 256) == 256) {
                size2 += CodedOutputStream.computeMessageSize(9, getNativeUrl());
            }
            if ((this.bitField0_ & 512) == 512) {
                size2 += CodedOutputStream.computeMessageSize(10, getDescription());
            }
            // Same presence test as the other fields, applied to remark's bit 1024.
            if ((this.bitField0_ & 1024) != 1024) {
                remarkSet = false;
            }
            if (remarkSet) {
                size2 += CodedOutputStream.computeMessageSize(11, getRemark());
            }
            // Every keynotes element is counted separately with its own field-12 tag; the list is
            // not written as one packed block.
            for (int i = 0; i < this.keynotes_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(12, this.keynotes_.get(i));
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size2 += CodedOutputStream.computeBoolSize(13, this.assignDest_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size2 += CodedOutputStream.computeMessageSize(14, getNotification());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size2 += CodedOutputStream.computeStringSize(15, getIconLink());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size2 += CodedOutputStream.computeStringSize(16, getStatus());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size2 += CodedOutputStream.computeStringSize(17, getStatKey());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size2 += CodedOutputStream.computeStringSize(18, getEvent());
            }
            // Fields kept from parsing but not known to this message are added too, so they count
            // toward the serialized size.
            size2 += this.unknownFields.getSerializedSize();
            // Cached so later calls return at once.
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static MessageNew parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Parsing starts from DEFAULT_INSTANCE, which acts as the prototype. A parse error
            // surfaces as InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageNew parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageNew parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageNew parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageNew parseFrom(InputStream input) throws IOException {
            // Reads the whole stream as one message, up to end of input.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageNew parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws
            IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageNew parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix first, then exactly that many bytes, so several
            // messages can follow one another in one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageNew parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws
            IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageNew parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageNew parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws
            IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts from DEFAULT_INSTANCE, so every field is unset.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MessageNew prototype) {
            // Starts empty and merges prototype's set fields. Embedded messages merge and keynotes
            // are appended.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static MessageNew getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MessageNew> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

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
    public interface MessageNewOrBuilder extends MessageLiteOrBuilder {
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

    /**
      * A lite message with three optional strings and one optional nested link. Setters on the
      * message are private, so every change goes through the Builder.
      */
    public static final class Notification extends
            GeneratedMessageLite<Notification,
                    Notification.Builder> implements
            NotificationOrBuilder {
        private Notification() {
        }
        // Presence bits: 1 = title, 2 = msg, 4 = noti key, 8 = link.
        private int bitField0_;
        public static final int TITLE_FIELD_NUMBER = 1;
        private String title_ = "";
        @Override
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public String getTitle() {
            return title_;
        }
        @Override
        public com.google.protobuf.ByteString
                getTitleBytes() {
            // Each call encodes the string afresh into a new ByteString. Callers reading it often should
            // keep the result.
            return com.google.protobuf.ByteString.copyFromUtf8(title_);
        }
        private void setTitle(
                String value) {
            // Null is rejected before any state changes, so a failed set leaves the old value and its
            // bit intact.
            if (value == null) {
                throw new NullPointerException();
            }
            // The presence bit is set even for an empty value, so an explicitly set empty title is still
            // written out.
            bitField0_ |= 0x00000001;
            title_ = value;
        }
        private void clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Clearing restores the default instance's value and drops the presence bit. hasTitle then
            // reports false even if the text matches.
            title_ = getDefaultInstance().getTitle();
        }
        private void setTitleBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // The bytes are decoded as UTF-8 when stored. Malformed input is not rejected here and is
            // decoded as is.
            title_ = value.toStringUtf8();
        }

        public static final int MSG_FIELD_NUMBER = 2;
        private String msg_ = "";
        @Override
        public boolean hasMsg() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public String getMsg() {
            return msg_;
        }
        @Override
        public com.google.protobuf.ByteString
                getMsgBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(msg_);
        }
        private void setMsg(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            msg_ = value;
        }
        private void clearMsg() {
            bitField0_ = (bitField0_ & ~0x00000002);
            msg_ = getDefaultInstance().getMsg();
        }
        private void setMsgBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            msg_ = value.toStringUtf8();
        }

        public static final int NOTI_KEY_FIELD_NUMBER = 3;
        private String notiKey_ = "";
        @Override
        public boolean hasNotiKey() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        public String getNotiKey() {
            return notiKey_;
        }
        @Override
        public com.google.protobuf.ByteString
                getNotiKeyBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(notiKey_);
        }
        private void setNotiKey(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            notiKey_ = value;
        }
        private void clearNotiKey() {
            bitField0_ = (bitField0_ & ~0x00000004);
            notiKey_ = getDefaultInstance().getNotiKey();
        }
        private void setNotiKeyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            notiKey_ = value.toStringUtf8();
        }

        public static final int LINK_FIELD_NUMBER = 4;
        private CTLink link_;
        @Override
        public boolean hasLink() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        @Override
        public CTLink getLink() {
            // Never returns null. An absent link reads as the default CTLink, so use hasLink to tell
            // absent from empty.
            return link_ == null ? CTLink.getDefaultInstance() : link_;
        }
        private void setLink(CTLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The reference is stored as is. Setting a link always marks it present, even when it equals
            // the default instance.
            link_ = value;
            bitField0_ |= 0x00000008;
        }
        private void setLink(
                CTLink.Builder builderForValue) {
            // The builder is built at set time. Later changes to that builder do not reach this message.
            link_ = builderForValue.build();
            bitField0_ |= 0x00000008;
        }
        private void mergeLink(CTLink value) {
            // Merging into a missing or default link just takes the incoming value. Otherwise the
            // incoming fields are laid over a copy of the current link, and the current link itself is
            // not changed.
            if (link_ != null &&
                    link_ != CTLink.getDefaultInstance()) {
                // buildPartial skips the initialization check, so a merged link lacking required fields is
                // still accepted here.
                link_ =
                        CTLink.newBuilder(link_).mergeFrom(value).buildPartial();
            } else {
                link_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        /**
          * Dropping the reference as well as the bit makes getLink fall back to the default instance.
          */
        private void clearLink() {  link_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order and only when their presence bit is
            // set. An unset field costs no bytes, even if its value is non-empty.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getTitle());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getMsg());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getNotiKey());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(4, getLink());
            }
            // Unknown fields kept from parsing are written after the known ones, so data this class does
            // not understand survives a round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is computed once and cached, and -1 marks "not yet computed". Fields must not
            // change after the first call, or writeTo and the cached size will disagree.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeStringSize(1, getTitle());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeStringSize(2, getMsg());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeStringSize(3, getNotiKey());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeMessageSize(4, getLink());
            }
            // The size of unknown fields is counted too, so the total matches what writeTo emits.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static Notification parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Notification parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Notification parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Notification parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Notification parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Notification parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Notification parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Notification parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Notification parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Notification parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Notification prototype) {
            // This starts from a fresh copy of the default and merges in the prototype's present fields.
            // The prototype itself is left unchanged.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
          * Mutates a private instance copied on first write. Reads pass straight through to that
          * instance.
          */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    Notification, Builder> implements
                NotificationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasTitle() {
                return instance.hasTitle();
            }
            @Override
            public String getTitle() {
                return instance.getTitle();
            }
            @Override
            public com.google.protobuf.ByteString
                    getTitleBytes() {
                return instance.getTitleBytes();
            }
            public Builder setTitle(
                    String value) {
                // copyOnWrite runs before every change, so a message already built from this builder is
                // never altered by later edits.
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
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            @Override
            public boolean hasMsg() {
                return instance.hasMsg();
            }
            @Override
            public String getMsg() {
                return instance.getMsg();
            }
            @Override
            public com.google.protobuf.ByteString
                    getMsgBytes() {
                return instance.getMsgBytes();
            }
            public Builder setMsg(
                    String value) {
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }
            public Builder clearMsg() {
                copyOnWrite();
                instance.clearMsg();
                return this;
            }
            public Builder setMsgBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setMsgBytes(value);
                return this;
            }

            @Override
            public boolean hasNotiKey() {
                return instance.hasNotiKey();
            }
            @Override
            public String getNotiKey() {
                return instance.getNotiKey();
            }
            @Override
            public com.google.protobuf.ByteString
                    getNotiKeyBytes() {
                return instance.getNotiKeyBytes();
            }
            public Builder setNotiKey(
                    String value) {
                copyOnWrite();
                instance.setNotiKey(value);
                return this;
            }
            public Builder clearNotiKey() {
                copyOnWrite();
                instance.clearNotiKey();
                return this;
            }
            public Builder setNotiKeyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNotiKeyBytes(value);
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

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Used by copyOnWrite and by parsing to get a blank, mutable object to fill.
                case NEW_MUTABLE_INSTANCE: {
                    return new Notification();
                }
                case IS_INITIALIZED: {
                    // Returns the default instance rather than a Boolean, and the parse paths never check
                    // required fields through this case.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Notification other = (Notification) arg1;
                    title_ = visitor.visitString(
                            hasTitle(), title_,
                            other.hasTitle(), other.title_);
                    msg_ = visitor.visitString(
                            hasMsg(), msg_,
                            other.hasMsg(), other.msg_);
                    notiKey_ = visitor.visitString(
                            hasNotiKey(), notiKey_,
                            other.hasNotiKey(), other.notiKey_);
                    // For merges, visitMessage combines the two links. Its result can be null when neither
                    // side holds a link, which is why getLink guards against null.
                    link_ = visitor.visitMessage(link_, other.link_);
                    // Presence bits are combined only for a merge. Any other visitor leaves this message's
                    // bits as they were, even though the field values above were visited.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        // OR keeps every field already present here and adds those present in other. A merge
                        // can set presence but never clear it.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Each tag is (field number << 3) | wire type; tag 0 ends the input.
                    while (!done) {
                        try {
                            // Each read advances the input. A tag of 0 means the end of the data and is never a
                            // valid field.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // An unrecognised tag is kept as an unknown field. A false return (for example
                                    // an end-group tag) stops the loop just like tag 0.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Likewise 18, 26 and 34 are
                                // fields 2, 3 and 4, all length-delimited.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    title_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    msg_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    notiKey_ = s;
                                    break;
                                }
                                case 34: {
                                    CTLink.Builder subBuilder = null;
                                    // A second field-4 record in the same input is merged into the link already read
                                    // rather than replacing it. The earlier link is captured as a builder first,
                                    // because readMessage overwrites link_ on the next line.
                                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                        subBuilder = link_.toBuilder();
                                    }
                                    // readMessage hands the extension registry down, so nested extensions in the
                                    // link are parsed with the same registry as the outer message.
                                    link_ = input.readMessage(CTLink.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(link_);
                                        link_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000008;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors go out as unchecked exceptions carrying this partly filled message,
                            // so callers can see what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is wrapped as InvalidProtocolBufferException first, so both
                            // failure paths surface in the same form with the partial message attached.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so at most one parser is published and
                    // later calls skip the lock.
                    if (PARSER == null) {    synchronized (Notification.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<Notification>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Notification DEFAULT_INSTANCE;
        static {
            // The shared default is made immutable once at class load. Builders copy it before writing,
            // so it stays constant.
            DEFAULT_INSTANCE = new Notification();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Notification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Notification> PARSER;

        public static Parser<Notification> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
      * Read-only view shared by Notification and its Builder, so code can read either without caring
      * which it holds.
      */
    public interface NotificationOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasTitle();
        String getTitle();
        com.google.protobuf.ByteString
                getTitleBytes();

        boolean hasMsg();
        String getMsg();
        com.google.protobuf.ByteString
                getMsgBytes();

        boolean hasNotiKey();
        String getNotiKey();
        com.google.protobuf.ByteString
                getNotiKeyBytes();

        boolean hasLink();
        CTLink getLink();
    }

    /**
      * Optional per-platform links. Each has its own presence bit, so either, both or neither may be
      * set.
      */
    public static final class NativeLink extends
            GeneratedMessageLite<NativeLink,
                    NativeLink.Builder> implements
            NativeLinkOrBuilder {
        private NativeLink() {
        }
        // Presence bits: 1 = android, 2 = ios.
        private int bitField0_;
        public static final int ANDROID_FIELD_NUMBER = 1;
        private Android android_;
        @Override
        public boolean hasAndroid() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public Android getAndroid() {
            // An absent Android link reads as the default instance, never null.
            return android_ == null ? Android.getDefaultInstance() : android_;
        }
        private void setAndroid(Android value) {
            if (value == null) {
                throw new NullPointerException();
            }
            android_ = value;
            bitField0_ |= 0x00000001;
        }
        private void setAndroid(
                Android.Builder builderForValue) {
            android_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        /**
          * A merge combines the incoming Android link with a non-default existing one. Otherwise it
          * adopts the incoming link as is.
          */
        private void mergeAndroid(Android value) {
            if (android_ != null &&
                    android_ != Android.getDefaultInstance()) {
                android_ =
                        Android.newBuilder(android_).mergeFrom(value).buildPartial();
            } else {
                android_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
          * Clearing nulls the reference so getAndroid falls back to the default.
          */
        private void clearAndroid() {  android_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int IOS_FIELD_NUMBER = 2;
        private Ios ios_;
        @Override
        public boolean hasIos() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public Ios getIos() {
            return ios_ == null ? Ios.getDefaultInstance() : ios_;
        }
        private void setIos(Ios value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ios_ = value;
            bitField0_ |= 0x00000002;
        }
        private void setIos(
                Ios.Builder builderForValue) {
            ios_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }
        private void mergeIos(Ios value) {
            if (ios_ != null &&
                    ios_ != Ios.getDefaultInstance()) {
                ios_ =
                        Ios.newBuilder(ios_).mergeFrom(value).buildPartial();
            } else {
                ios_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        private void clearIos() {  ios_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Only present platform links are written, Android first and iOS second, in field-number
                // order.
                output.writeMessage(1, getAndroid());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, getIos());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // As with Notification, the size is cached once it is known, so present links must not
            // change afterwards.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeMessageSize(1, getAndroid());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeMessageSize(2, getIos());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static NativeLink parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NativeLink parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NativeLink parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NativeLink parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NativeLink parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NativeLink parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NativeLink parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NativeLink parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NativeLink parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NativeLink parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(NativeLink prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        private static final NativeLink DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new NativeLink();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<NativeLink> PARSER;

        /**
         * A single dispatch point that the GeneratedMessageLite base calls for each lifecycle
         * operation. Any operation not listed here throws UnsupportedOperationException.
         */
        @java.lang.Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NativeLink();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NativeLink other = (NativeLink) arg1;
                    // Both fields are visited on every call. Only a merge ORs in the other
                    // message's presence bits, so fields that were already present stay marked.
                    android_ = visitor.visitMessage(android_, other.android_);
                    ios_ = visitor.visitMessage(ios_, other.ios_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 0 means the end of the input. Otherwise the tag is (field number
                            // << 3) | wire type.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a
                                // length-delimited message.
                                case 10: {
                                    // An already present android message is merged with the newly read one
                                    Android.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                        subBuilder = android_.toBuilder();
                                    }
                                    android_ = input.readMessage(Android.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // The newly read message is merged over the old one, so
                                        // fields that the new one sets take precedence.
                                        subBuilder.mergeFrom(android_);
                                        android_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). It follows
                                // the same merge-on-repeat rule as android.
                                case 18: {
                                    Ios.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                        subBuilder = ios_.toBuilder();
                                    }
                                    ios_ = input.readMessage(Ios.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(ios_);
                                        ios_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                                default: {
                                    // Unknown fields are kept rather than rejected. Parsing stops
                                    // only when parseUnknownField reports an end-group tag or
                                    // cannot continue.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are wrapped in an unchecked exception because
                            // dynamicMethod cannot throw checked ones. The partially filled
                            // message is attached to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is converted to InvalidProtocolBufferException,
                            // so callers see a single error type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // When stream parsing finishes, there is no return, so control reaches this case
                // and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. PARSER is volatile, so a thread that skips the
                    // lock still sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (NativeLink.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static NativeLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NativeLink> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable wrapper around a message instance. Every setter calls copyOnWrite first, so a
         * message that has already been built is never changed through this builder.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NativeLink, Builder> implements NativeLinkOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public boolean hasAndroid() {
                return instance.hasAndroid();
            }

            @java.lang.Override
            public NativeLink.Android getAndroid() {
                return instance.getAndroid();
            }

            public Builder setAndroid(NativeLink.Android value) {
                copyOnWrite();
                instance.setAndroid(value);
                return this;
            }

            public Builder setAndroid(
                    NativeLink.Android.Builder builderForValue) {
                copyOnWrite();
                instance.setAndroid(builderForValue);
                return this;
            }

            /**
             * Merges into any android value already present instead of replacing it. Use
             * setAndroid to replace.
             */
            public Builder mergeAndroid(NativeLink.Android value) {
                copyOnWrite();
                instance.mergeAndroid(value);
                return this;
            }

            public Builder clearAndroid() {
                copyOnWrite();
                instance.clearAndroid();
                return this;
            }

            @java.lang.Override
            public boolean hasIos() {
                return instance.hasIos();
            }

            @java.lang.Override
            public NativeLink.Ios getIos() {
                return instance.getIos();
            }

            public Builder setIos(NativeLink.Ios value) {
                copyOnWrite();
                instance.setIos(value);
                return this;
            }

            public Builder setIos(
                    NativeLink.Ios.Builder builderForValue) {
                copyOnWrite();
                instance.setIos(builderForValue);
                return this;
            }

            /**
             * Merges into any ios value already present instead of replacing it. Use setIos to
             * replace.
             */
            public Builder mergeIos(NativeLink.Ios value) {
                copyOnWrite();
                instance.mergeIos(value);
                return this;
            }

            public Builder clearIos() {
                copyOnWrite();
                instance.clearIos();
                return this;
            }
        }

        public static abstract interface IosOrBuilder extends MessageLiteOrBuilder {
            public abstract boolean hasModelController();

            public abstract String getModelController();

            public abstract com.google.protobuf.ByteString
            getModelControllerBytes();

            public abstract boolean hasModel();

            public abstract NativeLink.Ios.Model getModel();
        }

        /**
         * This is the iOS part of a native link. It holds an optional modelController string
         * (field 1) and an optional nested Model (field 2). Field presence is tracked in
         * bitField0_: bit 0x1 for field 1 and bit 0x2 for field 2.
         */
        public static final class Ios extends GeneratedMessageLite<Ios, Ios.Builder> implements IosOrBuilder {
            private Ios() {
            }

            private int bitField0_;
            public static final int MODEL_CONTROLLER_FIELD_NUMBER = 1;
            private String modelController_ = "";

            public boolean hasModelController() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public String getModelController() {
                return modelController_;
            }

            public com.google.protobuf.ByteString
            getModelControllerBytes() {
                // A new ByteString is encoded from the string on each call, so repeated calls
                // allocate each time.
                return com.google.protobuf.ByteString.copyFromUtf8(modelController_);
            }

            private void setModelController(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bit 0x1 of bitField0_ records that modelController was set, independently of its
                // value. Setting "" still counts as present.
                bitField0_ |= 0x00000001;
                modelController_ = value;
            }

            private void clearModelController() {
                // Clearing drops bit 0x1 and restores the default instance's value, which is the
                // "" the field starts with.
                bitField0_ = (bitField0_ & ~0x00000001);
                modelController_ = getDefaultInstance().getModelController();
            }

            private void setModelControllerBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                // The bytes are decoded as UTF-8 when stored, so getModelControllerBytes
                // re-encodes a string rather than returning these bytes. Malformed input may not
                // round-trip byte for byte.
                modelController_ = value.toStringUtf8();
            }

            public static final int MODEL_FIELD_NUMBER = 2;
            private Model model_;

            public boolean hasModel() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public Model getModel() {
                // getModel never returns null. When nothing was set or clearModel ran, it returns
                // the shared default Model, and hasModel() is the only way to tell an unset Model
                // from an empty one.
                return model_ == null ? Model.getDefaultInstance() : model_;
            }

            /**
             * The value is stored as given, not copied. This is fine because built messages are
             * not changed afterwards.
             */
            private void setModel(Model value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                model_ = value;
                bitField0_ |= 0x00000002;
            }

            private void setModel(
                    Model.Builder builderForValue) {
                // build() is used here rather than buildPartial(), so this setter takes the
                // builder's finished message. Unlike setModel(Model), it has no null check of its
                // own.
                model_ = (Model) builderForValue.build();
                bitField0_ |= 0x00000002;
            }

            private void mergeModel(Model value) {
                // Merging into a null or default Model just adopts the incoming value. Otherwise
                // the two are combined field by field through a builder, so a field unset in value
                // keeps its existing content. Either way, bit 0x2 ends up set.
                if (model_ != null &&
                        model_ != Model.getDefaultInstance()) {
                    model_ =
                            (Model) Model.newBuilder(model_).mergeFrom(value).buildPartial();
                } else {
                    model_ = value;
                }
                bitField0_ |= 0x00000002;
            }

            /**
             * Setting model_ to null instead of the default instance is fine, because getModel
             * maps null back to Model.getDefaultInstance().
             */
            private void clearModel() {
                model_ = null;
                bitField0_ = (bitField0_ & ~0x00000002);
            }

            public void writeTo(CodedOutputStream output)
                    throws IOException {
                // Only fields whose presence bit is set are written. A modelController that was
                // explicitly set to "" is still written as an empty string, while an unset one is
                // omitted. Unknown fields are written last, after the known ones.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    output.writeString(1, getModelController());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeMessage(2, getModel());
                }
                unknownFields.writeTo(output);
            }

            public int getSerializedSize() {
                // The size is cached in memoizedSerializedSize, where -1 means not yet computed.
                // This relies on the message not changing after the first call. Builders change a
                // copy obtained through copyOnWrite, not this instance.
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                // This must check the same presence bits as writeTo, or the computed size would
                // differ from the bytes actually written.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream
                            .computeStringSize(1, getModelController());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += CodedOutputStream
                            .computeMessageSize(2, getModel());
                }
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            public static Ios parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static Ios parseFrom(
                    com.google.protobuf.ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Ios parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static Ios parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Ios parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static Ios parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * The input is expected to start with a varint length prefix, followed by that many
             * message bytes.
             */
            public static Ios parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Ios parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Ios parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static Ios parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Ios prototype) {
                // The builder starts from the default instance, and the prototype is merged in, so
                // only the prototype's set fields are carried over.
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
            }


            /**
             * Every setter on this Builder copies the instance first, then delegates to the
             * private mutators of Ios.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Ios, Builder> implements
                    IosOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                public boolean hasModelController() {
                    return instance.hasModelController();
                }

                public String getModelController() {
                    return instance.getModelController();
                }

                public com.google.protobuf.ByteString
                getModelControllerBytes() {
                    return instance.getModelControllerBytes();
                }

                public Builder setModelController(
                        String value) {
                    // copyOnWrite makes the builder's instance private before it is changed, so
                    // messages already returned by build() are never changed by later setter
                    // calls.
                    copyOnWrite();
                    instance.setModelController(value);
                    return this;
                }

                public Builder clearModelController() {
                    copyOnWrite();
                    instance.clearModelController();
                    return this;
                }

                public Builder setModelControllerBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setModelControllerBytes(value);
                    return this;
                }


                public boolean hasModel() {
                    return instance.hasModel();
                }

                public Model getModel() {
                    return instance.getModel();
                }

                public Builder setModel(Model value) {
                    copyOnWrite();
                    instance.setModel(value);
                    return this;
                }

                public Builder setModel(
                        Model.Builder builderForValue) {
                    copyOnWrite();
                    instance.setModel(builderForValue);
                    return this;
                }

                public Builder mergeModel(Model value) {
                    copyOnWrite();
                    instance.mergeModel(value);
                    return this;
                }

                public Builder clearModel() {
                    copyOnWrite();
                    instance.clearModel();
                    return this;
                }
            }

            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Ios();
                    }
                    case IS_INITIALIZED: {
                        // A non-null result signals that the message is initialized. Ios has no
                        // required fields, so it is always initialized.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Ios holds only strings and immutable nested messages, so making it
                        // immutable needs no extra work.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                                (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                        Ios other = (Ios) arg1;
                        modelController_ = visitor.visitString(
                                hasModelController(), modelController_,
                                other.hasModelController(), other.modelController_);
                        // The visitor decides how the two nested messages combine. A merge keeps
                        // this side's fields unless the other side overrides them.
                        model_ = visitor.visitMessage(model_, other.model_);
                        // The presence bits are OR-ed in only for a merge. For a merge, a field
                        // set on either side stays set, and the visitString and visitMessage calls
                        // above have already chosen the values.
                        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input =
                                (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry =
                                (ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    // A tag of 0 means the input is exhausted. When the loop ends,
                                    // control falls out of this case into GET_DEFAULT_INSTANCE,
                                    // which returns DEFAULT_INSTANCE. The fields parsed so far
                                    // stay on this instance.
                                    case 0: {
                                        done = true;
                                        break;
                                    }
                                    default: {
                                        // parseUnknownField keeps fields this class does not
                                        // recognise, so writeTo can emit them again. A false
                                        // return, such as an end-group tag, stops the loop.
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 10 is (field 1 << 3) | wire type 2, the length-delimited
                                    // type, so this case reads modelController. Any other wire
                                    // type for field 1 falls to the default branch and is kept as
                                    // an unknown field.
                                    case 10: {
                                        String s = input.readString();

                                        bitField0_ |= 0x00000001;
                                        modelController_ = s;
                                        break;
                                    }
                                    // Tag 18 is (field 2 << 3) | wire type 2 and carries the
                                    // nested Model message. The presence bit is set only after a
                                    // successful read. If the read throws, bit 0x2 keeps whatever
                                    // value it had before.
                                    case 18: {
                                        Model.Builder subBuilder = null;
                                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                            // A second occurrence of field 2 on the wire does not
                                            // replace the earlier Model. The existing value is
                                            // captured as a builder here, and the newly read
                                            // message is merged into it below, so fields from both
                                            // occurrences are kept.
                                            subBuilder = model_.toBuilder();
                                        }
                                        model_ = input.readMessage(
                                                Model.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(model_);
                                            model_ = subBuilder.buildPartial();
                                        }

                                        bitField0_ |= 0x00000002;
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Checked parse errors are wrapped in RuntimeException because
                            // dynamicMethod cannot throw them. The partially filled instance is
                            // attached so a caller can inspect what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // The parser is created lazily with double-checked locking on Ios.class.
                        // PARSER is volatile so other threads see it fully built. Note that this
                        // check reads the PARSER declared in this class, not the one in
                        // NativeLink.
                        if (PARSER == null) {
                            synchronized (Ios.class) {
                                // The second null check avoids creating a second parser when two
                                // threads both saw null before taking the lock.
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                // Reached only for a MethodToInvoke value that none of the cases above handle.
                throw new UnsupportedOperationException();
            }

            /**
             * This holds a single optional string, model (field 1). Presence is kept in bit 0x1 of
             * its own bitField0_.
             */
            public static final class Model extends GeneratedMessageLite<Model, Model.Builder> implements ModelOrBuilder {
                private Model() {
                }

                private int bitField0_;
                public static final int MODEL_FIELD_NUMBER = 1;
                private String model_ = "";

                public boolean hasModel() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }

                public String getModel() {
                    return model_;
                }

                public com.google.protobuf.ByteString
                getModelBytes() {
                    return com.google.protobuf.ByteString.copyFromUtf8(model_);
                }

                private void setModel(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    model_ = value;
                }

                private void clearModel() {
                    // Clearing drops bit 0x1 and resets model_ to the default "".
                    bitField0_ = (bitField0_ & ~0x00000001);
                    model_ = getDefaultInstance().getModel();
                }

                private void setModelBytes(
                        com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    // The bytes are decoded as UTF-8 when stored, and getModelBytes encodes them
                    // again on each call.
                    model_ = value.toStringUtf8();
                }

                public void writeTo(CodedOutputStream output)
                        throws IOException {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        output.writeString(1, getModel());
                    }
                    unknownFields.writeTo(output);
                }

                public int getSerializedSize() {
                    int size = memoizedSerializedSize;
                    if (size != -1) return size;

                    size = 0;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        size += CodedOutputStream
                                .computeStringSize(1, getModel());
                    }
                    size += unknownFields.getSerializedSize();
                    memoizedSerializedSize = size;
                    return size;
                }

                public static Model parseFrom(
                        com.google.protobuf.ByteString data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }

                public static Model parseFrom(
                        com.google.protobuf.ByteString data,
                        ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Model parseFrom(byte[] data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }

                public static Model parseFrom(
                        byte[] data,
                        ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Model parseFrom(InputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }

                public static Model parseFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Model parseDelimitedFrom(InputStream input)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }

                public static Model parseDelimitedFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Model parseFrom(
                        CodedInputStream input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }

                public static Model parseFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static Builder newBuilder(Model prototype) {
                    return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
                }


                /**
                 * Every setter on this Builder copies the instance first, then delegates to the
                 * private mutators of Model.
                 */
                public static final class Builder extends
                        GeneratedMessageLite.Builder<
                                Model, Builder> implements
                        ModelOrBuilder {
                    private Builder() {
                        super(DEFAULT_INSTANCE);
                    }


                    public boolean hasModel() {
                        return instance.hasModel();
                    }

                    public String getModel() {
                        return instance.getModel();
                    }

                    public com.google.protobuf.ByteString
                    getModelBytes() {
                        return instance.getModelBytes();
                    }

                    public Builder setModel(
                            String value) {
                        copyOnWrite();
                        instance.setModel(value);
                        return this;
                    }

                    public Builder clearModel() {
                        copyOnWrite();
                        instance.clearModel();
                        return this;
                    }

                    public Builder setModelBytes(
                            com.google.protobuf.ByteString value) {
                        copyOnWrite();
                        instance.setModelBytes(value);
                        return this;
                    }
                }

                public final Object dynamicMethod(
                        MethodToInvoke method,
                        Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new Model();
                        }
                        case IS_INITIALIZED: {
                            return DEFAULT_INSTANCE;
                        }
                        case MAKE_IMMUTABLE: {
                            return null;
                        }
                        case NEW_BUILDER: {
                            return new Builder();
                        }
                        case VISIT: {
                            com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                                    (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                            Model other = (Model) arg1;
                            model_ = visitor.visitString(
                                    hasModel(), model_,
                                    other.hasModel(), other.model_);
                            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                                    .INSTANCE) {
                                bitField0_ |= other.bitField0_;
                            }
                            return this;
                        }
                        case MERGE_FROM_STREAM: {
                            CodedInputStream input =
                                    (CodedInputStream) arg0;
                            ExtensionRegistryLite extensionRegistry =
                                    (ExtensionRegistryLite) arg1;
                            try {
                                boolean done = false;
                                while (!done) {
                                    int tag = input.readTag();
                                    switch (tag) {
                                        // When the input ends, control falls through to
                                        // GET_DEFAULT_INSTANCE below, and the parsed values remain
                                        // on this instance.
                                        case 0: {
                                            done = true;
                                            break;
                                        }
                                        default: {
                                            if (!parseUnknownField(tag, input)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                        // Tag 10 is field 1, the only known field of Model.
                                        // Everything else is kept by parseUnknownField.
                                        case 10: {
                                            String s = input.readString();

                                            bitField0_ |= 0x00000001;
                                            model_ = s;
                                            break;
                                        }
                                    }
                                }
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // This wraps parse errors the same way as Ios, with the partial
                                // Model attached.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(
                                        new com.google.protobuf.InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        case GET_DEFAULT_INSTANCE: {
                            return DEFAULT_INSTANCE;
                        }
                        case GET_PARSER: {
                            // This is lazy, double-checked creation of Model's own parser, guarded
                            // by Model.class.
                            if (PARSER == null) {
                                synchronized (Model.class) {
                                    if (PARSER == null) {
                                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                    }
                                }
                            }
                            return PARSER;
                        }
                    }
                    throw new UnsupportedOperationException();
                }

                /**
                 * The shared default instance is made immutable at class load time. getModel and
                 * clearModel rely on it as the unset value.
                 */
                private static final Model DEFAULT_INSTANCE = new Model();

                static {
                    DEFAULT_INSTANCE.makeImmutable();
                }

                public static Model getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                /**
                 * This field is only written inside Model's GET_PARSER case, under the Model.class
                 * lock.
                 */
                private static volatile Parser<Model> PARSER = null;

                public static Parser<Model> parser() {
                    // The parser is reached through the default instance, so it goes through
                    // dynamicMethod's GET_PARSER case.
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            public static interface ModelOrBuilder extends
                    MessageLiteOrBuilder {

                boolean hasModel();

                String getModel();

                com.google.protobuf.ByteString getModelBytes();
            }

            /**
             * The default Ios is created and frozen when the class is initialized. Every
             * newBuilder call and every empty getModel result goes back to it.
             */
            private static final Ios DEFAULT_INSTANCE = new Ios();

            static {
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Ios getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * This field is only written inside GET_PARSER, under the Ios.class lock.
             */
            private static volatile Parser<Ios> PARSER = null;

            public static Parser<Ios> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Read access to the Android part of a native link. The message declares no fields of its
         * own, so there is nothing to read beyond the common message methods.
         */
        public interface AndroidOrBuilder extends
                MessageLiteOrBuilder {
        }

        /**
         * The Android part of a native link (field 1). It declares no fields: whatever it carries
         * on the wire is kept as unknown fields, written back unchanged and merged on repeat.
         */
        public static final class Android extends
                GeneratedMessageLite<Android, Android.Builder> implements
                AndroidOrBuilder {
            private Android() {
            }

            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            public static Builder newBuilder(Android prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder of the field-less message; it only carries the unknown fields over.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Android, Builder> implements
                    AndroidOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }
            }

            @Override
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Android();
                    }
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        // No known fields to visit; the unknown fields are merged by the runtime.
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    default: {
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (Android.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }

            private static final Android DEFAULT_INSTANCE = new Android();

            static {
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Android getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Android> PARSER;

            public static Parser<Android> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
    }

    /**
      * Read-only view of NativeLink. Both getters return defaults rather than null when a link is
      * absent.
      */
    public interface NativeLinkOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasAndroid();
        NativeLink.Android getAndroid();

        boolean hasIos();
        NativeLink.Ios getIos();
    }

    /**
     * A lite protobuf message describing a link, with 22 fields: string and boolean options plus
     * one repeated string list. All behaviour is routed through dynamicMethod.
     */
    public static final class CTLink extends GeneratedMessageLite<CTLink, CTLink.Builder> implements CTLinkOrBuilder {
        /**
         * A shared empty message. All strings are "", all booleans are false, the list is empty,
         * and no presence bits are set. It must not be mutated.
         */
        private static final CTLink DEFAULT_INSTANCE = new CTLink();
        private static volatile Parser<CTLink> PARSER;

        /**
         * This returns the lazily created parser that is shared by all instances.
         */
        public static Parser<CTLink> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Presence bits for the scalar fields. A set bit means the field was read or merged, even
         * when its value equals the default.
         */
        private int bitField0_;
        private boolean backOnceQuitConfirm_;
        private boolean external_;
        private boolean hardwareAccelerated_;
        private boolean navigateBar_;
        private boolean needLogin_;
        private boolean needShortcut_;
        private boolean needSign_;
        private boolean needTitle_;
        private boolean needWrap_;
        private boolean screenFull_;
        private boolean screenSelfAdjust_;
        private boolean showFloatingView_;
        /**
         * Strings start as "" rather than null, so the getters never return null for an unset
         * field.
         */
        private String url_ = "";
        private String localUrl_ = "";
        private String params_ = "";
        /**
         * Starts as the shared immutable empty list. Parsing replaces it with a mutable copy
         * before adding entries.
         */
        private Internal.ProtobufList<String> nativeParams_ = GeneratedMessageLite.emptyProtobufList();
        private String titleBar_ = "";
        private String quitAlert_ = "";
        private String extraWebviewSetting_ = "";
        private String extraUniqueItemType_ = "";
        private String extraShortcutIcon_ = "";
        private String extraShortcutName_ = "";

        private CTLink() {
        }

        /**
         * <code>optional string url = 1;</code>
         */
        @Override
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string url = 1;</code>
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * <code>optional string url = 1;</code>
         */
        @Override
        public ByteString
            getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <code>optional string url = 1;</code>
         */
        private void setUrl(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            url_ = value;
        }
        /**
         * <code>optional string url = 1;</code>
         */
        private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000001);
            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>optional string url = 1;</code>
         */
        private void setUrlBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            url_ = value.toStringUtf8();
        }

        /**
         * <code>optional string local_url = 2;</code>
         */
        @Override
        public boolean hasLocalUrl() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string local_url = 2;</code>
         */
        @Override
        public String getLocalUrl() {
            return localUrl_;
        }
        /**
         * <code>optional string local_url = 2;</code>
         */
        @Override
        public ByteString
            getLocalUrlBytes() {
            return ByteString.copyFromUtf8(localUrl_);
        }
        /**
         * <code>optional string local_url = 2;</code>
         */
        private void setLocalUrl(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            localUrl_ = value;
        }
        /**
         * <code>optional string local_url = 2;</code>
         */
        private void clearLocalUrl() {
            bitField0_ = (bitField0_ & ~0x00000002);
            localUrl_ = getDefaultInstance().getLocalUrl();
        }
        /**
         * <code>optional string local_url = 2;</code>
         */
        private void setLocalUrlBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            localUrl_ = value.toStringUtf8();
        }

        /**
         * <code>optional string params = 3;</code>
         */
        @Override
        public boolean hasParams() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string params = 3;</code>
         */
        @Override
        public String getParams() {
            return params_;
        }
        /**
         * <code>optional string params = 3;</code>
         */
        @Override
        public ByteString
            getParamsBytes() {
            return ByteString.copyFromUtf8(params_);
        }
        /**
         * <code>optional string params = 3;</code>
         */
        private void setParams(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            params_ = value;
        }
        /**
         * <code>optional string params = 3;</code>
         */
        private void clearParams() {
            bitField0_ = (bitField0_ & ~0x00000004);
            params_ = getDefaultInstance().getParams();
        }
        /**
         * <code>optional string params = 3;</code>
         */
        private void setParamsBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            params_ = value.toStringUtf8();
        }

        /**
         * <code>repeated string native_params = 4;</code>
         */
        @Override
        public java.util.List<String> getNativeParamsList() {
            return nativeParams_;
        }
        /**
         * <code>repeated string native_params = 4;</code>
         */
        @Override
        public int getNativeParamsCount() {
            return nativeParams_.size();
        }
        /**
         * <code>repeated string native_params = 4;</code>
         */
        @Override
        public String getNativeParams(int index) {
            return nativeParams_.get(index);
        }
        /**
         * <code>repeated string native_params = 4;</code>
         */
        @Override
        public ByteString
            getNativeParamsBytes(int index) {
            return ByteString.copyFromUtf8(
                nativeParams_.get(index));
        }
        private void ensureNativeParamsIsMutable() {
            if (!nativeParams_.isModifiable()) {
                nativeParams_ =
                    GeneratedMessageLite.mutableCopy(nativeParams_);
            }
        }
        /**
         * <code>repeated string native_params = 4;</code>
         */
        private void setNativeParams(
            int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNativeParamsIsMutable();
            nativeParams_.set(index, value);
        }
        /**
         * <code>repeated string native_params = 4;</code>
         */
        private void addNativeParams(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNativeParamsIsMutable();
            nativeParams_.add(value);
        }
        /**
         * <code>repeated string native_params = 4;</code>
         */
        private void addAllNativeParams(
            Iterable<String> values) {
            ensureNativeParamsIsMutable();
            AbstractMessageLite.addAll(
                values, nativeParams_);
        }
        /**
         * <code>repeated string native_params = 4;</code>
         */
        private void clearNativeParams() {
            nativeParams_ = GeneratedMessageLite.emptyProtobufList();
        }
        /**
         * <code>repeated string native_params = 4;</code>
         */
        private void addNativeParamsBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNativeParamsIsMutable();
            nativeParams_.add(value.toStringUtf8());
        }

        /**
         * <code>optional bool need_wrap = 5;</code>
         */
        @Override
        public boolean hasNeedWrap() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional bool need_wrap = 5;</code>
         */
        @Override
        public boolean getNeedWrap() {
            return needWrap_;
        }
        /**
         * <code>optional bool need_wrap = 5;</code>
         */
        private void setNeedWrap(boolean value) {
            bitField0_ |= 0x00000008;
            needWrap_ = value;
        }
        /**
         * <code>optional bool need_wrap = 5;</code>
         */
        private void clearNeedWrap() {
            bitField0_ = (bitField0_ & ~0x00000008);
            needWrap_ = false;
        }

        /**
         * <code>optional bool external = 6;</code>
         */
        @Override
        public boolean hasExternal() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional bool external = 6;</code>
         */
        @Override
        public boolean getExternal() {
            return external_;
        }
        /**
         * <code>optional bool external = 6;</code>
         */
        private void setExternal(boolean value) {
            bitField0_ |= 0x00000010;
            external_ = value;
        }
        /**
         * <code>optional bool external = 6;</code>
         */
        private void clearExternal() {
            bitField0_ = (bitField0_ & ~0x00000010);
            external_ = false;
        }

        /**
         * <code>optional string title_bar = 7;</code>
         */
        @Override
        public boolean hasTitleBar() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional string title_bar = 7;</code>
         */
        @Override
        public String getTitleBar() {
            return titleBar_;
        }
        /**
          * <code>optional string title_bar = 7;</code>
          */
        @Override
        public ByteString
                getTitleBarBytes() {
            // This encodes a fresh UTF-8 ByteString on every call. Callers that loop should keep the
            // result.
            return ByteString.copyFromUtf8(titleBar_);
        }
        /**
          * <code>optional string title_bar = 7;</code>
          */
        private void setTitleBar(
                String value) {
            // The null check runs before the bit is set, so a rejected value leaves both the presence
            // bit and the old string unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            // Setting the bit marks the field present even for an empty string. writeTo will then emit
            // field 7 with length 0 instead of skipping it.
            bitField0_ |= 0x00000020;
            titleBar_ = value;
        }
        /**
          * <code>optional string title_bar = 7;</code>
          */
        private void clearTitleBar() {
            // Clearing needs both steps. The bit must drop so writeTo skips the field, and the value
            // must go back to the default so the getter doesn't return the old text.
            bitField0_ = (bitField0_ & ~0x00000020);
            titleBar_ = getDefaultInstance().getTitleBar();
        }
        /**
          * <code>optional string title_bar = 7;</code>
          */
        private void setTitleBarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            // The bytes are decoded once here and stored as a String. The Bytes getter re-encodes them,
            // so the stored form is always the String.
            titleBar_ = value.toStringUtf8();
        }

        /**
          * <code>optional bool navigate_bar = 8;</code>
          */
        @Override
        public boolean hasNavigateBar() {
            // The getter alone can't tell an unset flag from one explicitly set to false, because both
            // return false. Only this bit records presence.
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
          * <code>optional bool navigate_bar = 8;</code>
          */
        @Override
        public boolean getNavigateBar() {
            return navigateBar_;
        }
        /**
          * <code>optional bool navigate_bar = 8;</code>
          */
        private void setNavigateBar(boolean value) {
            // The presence bit, not the value, decides serialization. Setting false still writes field 8
            // on the wire.
            bitField0_ |= 0x00000040;
            navigateBar_ = value;
        }
        /**
          * <code>optional bool navigate_bar = 8;</code>
          */
        private void clearNavigateBar() {
            bitField0_ = (bitField0_ & ~0x00000040);
            // Resetting to false keeps the getter consistent with an absent field.
            navigateBar_ = false;
        }

        /**
          * <code>optional string quit_alert = 9;</code>
          */
        @Override
        public boolean hasQuitAlert() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
          * <code>optional string quit_alert = 9;</code>
          */
        @Override
        public String getQuitAlert() {
            return quitAlert_;
        }
        /**
          * <code>optional string quit_alert = 9;</code>
          */
        @Override
        public ByteString
                getQuitAlertBytes() {
            return ByteString.copyFromUtf8(quitAlert_);
        }
        /**
          * <code>optional string quit_alert = 9;</code>
          */
        private void setQuitAlert(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            quitAlert_ = value;
        }
        /**
          * <code>optional string quit_alert = 9;</code>
          */
        private void clearQuitAlert() {
            bitField0_ = (bitField0_ & ~0x00000080);
            quitAlert_ = getDefaultInstance().getQuitAlert();
        }
        /**
          * <code>optional string quit_alert = 9;</code>
          */
        private void setQuitAlertBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            quitAlert_ = value.toStringUtf8();
        }

        /**
          * <code>optional bool need_login = 10;</code>
          */
        @Override
        public boolean hasNeedLogin() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
          * <code>optional bool need_login = 10;</code>
          */
        @Override
        public boolean getNeedLogin() {
            return needLogin_;
        }
        /**
          * <code>optional bool need_login = 10;</code>
          */
        private void setNeedLogin(boolean value) {
            bitField0_ |= 0x00000100;
            needLogin_ = value;
        }
        /**
          * <code>optional bool need_login = 10;</code>
          */
        private void clearNeedLogin() {
            bitField0_ = (bitField0_ & ~0x00000100);
            needLogin_ = false;
        }

        /**
          * <code>optional bool need_sign = 11;</code>
          */
        @Override
        public boolean hasNeedSign() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
          * <code>optional bool need_sign = 11;</code>
          */
        @Override
        public boolean getNeedSign() {
            return needSign_;
        }
        /**
          * <code>optional bool need_sign = 11;</code>
          */
        private void setNeedSign(boolean value) {
            bitField0_ |= 0x00000200;
            needSign_ = value;
        }
        /**
          * <code>optional bool need_sign = 11;</code>
          */
        private void clearNeedSign() {
            bitField0_ = (bitField0_ & ~0x00000200);
            needSign_ = false;
        }

        /**
          * <code>optional bool need_title = 12;</code>
          */
        @Override
        public boolean hasNeedTitle() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        /**
          * <code>optional bool need_title = 12;</code>
          */
        @Override
        public boolean getNeedTitle() {
            return needTitle_;
        }
        /**
          * <code>optional bool need_title = 12;</code>
          */
        private void setNeedTitle(boolean value) {
            bitField0_ |= 0x00000400;
            needTitle_ = value;
        }
        /**
          * <code>optional bool need_title = 12;</code>
          */
        private void clearNeedTitle() {
            bitField0_ = (bitField0_ & ~0x00000400);
            needTitle_ = false;
        }

        /**
          * <code>optional bool screen_self_adjust = 13;</code>
          */
        @Override
        public boolean hasScreenSelfAdjust() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        /**
          * <code>optional bool screen_self_adjust = 13;</code>
          */
        @Override
        public boolean getScreenSelfAdjust() {
            return screenSelfAdjust_;
        }
        /**
          * <code>optional bool screen_self_adjust = 13;</code>
          */
        private void setScreenSelfAdjust(boolean value) {
            bitField0_ |= 0x00000800;
            screenSelfAdjust_ = value;
        }
        /**
          * <code>optional bool screen_self_adjust = 13;</code>
          */
        private void clearScreenSelfAdjust() {
            bitField0_ = (bitField0_ & ~0x00000800);
            screenSelfAdjust_ = false;
        }

        /**
          * <code>optional bool hardware_accelerated = 14;</code>
          */
        @Override
        public boolean hasHardwareAccelerated() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        /**
          * <code>optional bool hardware_accelerated = 14;</code>
          */
        @Override
        public boolean getHardwareAccelerated() {
            return hardwareAccelerated_;
        }
        /**
          * <code>optional bool hardware_accelerated = 14;</code>
          */
        private void setHardwareAccelerated(boolean value) {
            bitField0_ |= 0x00001000;
            hardwareAccelerated_ = value;
        }
        /**
          * <code>optional bool hardware_accelerated = 14;</code>
          */
        private void clearHardwareAccelerated() {
            bitField0_ = (bitField0_ & ~0x00001000);
            hardwareAccelerated_ = false;
        }

        /**
          * <code>optional bool screen_full = 15;</code>
          */
        @Override
        public boolean hasScreenFull() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        /**
          * <code>optional bool screen_full = 15;</code>
          */
        @Override
        public boolean getScreenFull() {
            return screenFull_;
        }
        /**
          * <code>optional bool screen_full = 15;</code>
          */
        private void setScreenFull(boolean value) {
            bitField0_ |= 0x00002000;
            screenFull_ = value;
        }
        /**
          * <code>optional bool screen_full = 15;</code>
          */
        private void clearScreenFull() {
            bitField0_ = (bitField0_ & ~0x00002000);
            screenFull_ = false;
        }

        /**
          * <code>optional bool back_once_quit_confirm = 16;</code>
          */
        @Override
        public boolean hasBackOnceQuitConfirm() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        /**
          * <code>optional bool back_once_quit_confirm = 16;</code>
          */
        @Override
        public boolean getBackOnceQuitConfirm() {
            return backOnceQuitConfirm_;
        }
        /**
          * <code>optional bool back_once_quit_confirm = 16;</code>
          */
        private void setBackOnceQuitConfirm(boolean value) {
            bitField0_ |= 0x00004000;
            backOnceQuitConfirm_ = value;
        }
        /**
          * <code>optional bool back_once_quit_confirm = 16;</code>
          */
        private void clearBackOnceQuitConfirm() {
            bitField0_ = (bitField0_ & ~0x00004000);
            backOnceQuitConfirm_ = false;
        }

        /**
          * <code>optional string extra_webview_setting = 17;</code>
          */
        @Override
        public boolean hasExtraWebviewSetting() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        /**
          * <code>optional string extra_webview_setting = 17;</code>
          */
        @Override
        public String getExtraWebviewSetting() {
            return extraWebviewSetting_;
        }
        /**
          * <code>optional string extra_webview_setting = 17;</code>
          */
        @Override
        public ByteString
                getExtraWebviewSettingBytes() {
            return ByteString.copyFromUtf8(extraWebviewSetting_);
        }
        /**
          * <code>optional string extra_webview_setting = 17;</code>
          */
        private void setExtraWebviewSetting(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            extraWebviewSetting_ = value;
        }
        /**
          * <code>optional string extra_webview_setting = 17;</code>
          */
        private void clearExtraWebviewSetting() {
            bitField0_ = (bitField0_ & ~0x00008000);
            extraWebviewSetting_ = getDefaultInstance().getExtraWebviewSetting();
        }
        /**
          * <code>optional string extra_webview_setting = 17;</code>
          */
        private void setExtraWebviewSettingBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            extraWebviewSetting_ = value.toStringUtf8();
        }

        /**
          * <code>optional bool show_floating_view = 18;</code>
          */
        @Override
        public boolean hasShowFloatingView() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        /**
          * <code>optional bool show_floating_view = 18;</code>
          */
        @Override
        public boolean getShowFloatingView() {
            return showFloatingView_;
        }
        /**
          * <code>optional bool show_floating_view = 18;</code>
          */
        private void setShowFloatingView(boolean value) {
            bitField0_ |= 0x00010000;
            showFloatingView_ = value;
        }
        /**
          * <code>optional bool show_floating_view = 18;</code>
          */
        private void clearShowFloatingView() {
            bitField0_ = (bitField0_ & ~0x00010000);
            showFloatingView_ = false;
        }

        /**
          * <code>optional bool need_shortcut = 19;</code>
          */
        @Override
        public boolean hasNeedShortcut() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }
        /**
          * <code>optional bool need_shortcut = 19;</code>
          */
        @Override
        public boolean getNeedShortcut() {
            return needShortcut_;
        }
        /**
          * <code>optional bool need_shortcut = 19;</code>
          */
        private void setNeedShortcut(boolean value) {
            bitField0_ |= 0x00020000;
            needShortcut_ = value;
        }
        /**
          * <code>optional bool need_shortcut = 19;</code>
          */
        private void clearNeedShortcut() {
            bitField0_ = (bitField0_ & ~0x00020000);
            needShortcut_ = false;
        }

        /**
          * <code>optional string extra_unique_item_type = 20;</code>
          */
        @Override
        public boolean hasExtraUniqueItemType() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }
        /**
          * <code>optional string extra_unique_item_type = 20;</code>
          */
        @Override
        public String getExtraUniqueItemType() {
            return extraUniqueItemType_;
        }
        /**
          * <code>optional string extra_unique_item_type = 20;</code>
          */
        @Override
        public ByteString
                getExtraUniqueItemTypeBytes() {
            return ByteString.copyFromUtf8(extraUniqueItemType_);
        }
        /**
          * <code>optional string extra_unique_item_type = 20;</code>
          */
        private void setExtraUniqueItemType(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00040000;
            extraUniqueItemType_ = value;
        }
        /**
          * <code>optional string extra_unique_item_type = 20;</code>
          */
        private void clearExtraUniqueItemType() {
            bitField0_ = (bitField0_ & ~0x00040000);
            extraUniqueItemType_ = getDefaultInstance().getExtraUniqueItemType();
        }
        /**
          * <code>optional string extra_unique_item_type = 20;</code>
          */
        private void setExtraUniqueItemTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00040000;
            extraUniqueItemType_ = value.toStringUtf8();
        }

        /**
          * <code>optional string extra_shortcut_icon = 21;</code>
          */
        @Override
        public boolean hasExtraShortcutIcon() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }
        /**
          * <code>optional string extra_shortcut_icon = 21;</code>
          */
        @Override
        public String getExtraShortcutIcon() {
            return extraShortcutIcon_;
        }
        /**
          * <code>optional string extra_shortcut_icon = 21;</code>
          */
        @Override
        public ByteString
                getExtraShortcutIconBytes() {
            return ByteString.copyFromUtf8(extraShortcutIcon_);
        }
        /**
          * <code>optional string extra_shortcut_icon = 21;</code>
          */
        private void setExtraShortcutIcon(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            extraShortcutIcon_ = value;
        }
        /**
          * <code>optional string extra_shortcut_icon = 21;</code>
          */
        private void clearExtraShortcutIcon() {
            bitField0_ = (bitField0_ & ~0x00080000);
            extraShortcutIcon_ = getDefaultInstance().getExtraShortcutIcon();
        }
        /**
          * <code>optional string extra_shortcut_icon = 21;</code>
          */
        private void setExtraShortcutIconBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            extraShortcutIcon_ = value.toStringUtf8();
        }

        /**
          * <code>optional string extra_shortcut_name = 22;</code>
          */
        @Override
        public boolean hasExtraShortcutName() {
            return ((bitField0_ & 0x00100000) == 0x00100000);
        }
        /**
          * <code>optional string extra_shortcut_name = 22;</code>
          */
        @Override
        public String getExtraShortcutName() {
            return extraShortcutName_;
        }
        /**
          * <code>optional string extra_shortcut_name = 22;</code>
          */
        @Override
        public ByteString
                getExtraShortcutNameBytes() {
            return ByteString.copyFromUtf8(extraShortcutName_);
        }
        /**
          * <code>optional string extra_shortcut_name = 22;</code>
          */
        private void setExtraShortcutName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00100000;
            extraShortcutName_ = value;
        }
        /**
          * <code>optional string extra_shortcut_name = 22;</code>
          */
        private void clearExtraShortcutName() {
            bitField0_ = (bitField0_ & ~0x00100000);
            extraShortcutName_ = getDefaultInstance().getExtraShortcutName();
        }
        /**
          * <code>optional string extra_shortcut_name = 22;</code>
          */
        private void setExtraShortcutNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00100000;
            extraShortcutName_ = value.toStringUtf8();
        }

        /**
          * Fields are written in ascending field-number order, and repeated field 4 sits between 3 and
          * 5 to keep that order. getSerializedSize must count exactly the same fields, or a
          * length-prefixed write will mismatch.
          */
        @Override
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // Each optional field is written only when its presence bit is set, whatever its value.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getUrl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getLocalUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getParams());
            }
            // Each element gets its own tag, unpacked. An empty list writes nothing.
            for (int i = 0; i < nativeParams_.size(); i++) {
                output.writeString(4, nativeParams_.get(i));
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(5, needWrap_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBool(6, external_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(7, getTitleBar());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBool(8, navigateBar_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeString(9, getQuitAlert());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBool(10, needLogin_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBool(11, needSign_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBool(12, needTitle_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBool(13, screenSelfAdjust_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBool(14, hardwareAccelerated_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeBool(15, screenFull_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeBool(16, backOnceQuitConfirm_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeString(17, getExtraWebviewSetting());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBool(18, showFloatingView_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBool(19, needShortcut_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeString(20, getExtraUniqueItemType());
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeString(21, getExtraShortcutIcon());
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeString(22, getExtraShortcutName());
            }
            // Unknown fields kept from parsing go last, so a parse-then-write round trip keeps data this
            // class doesn't model.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means not yet computed. The result is cached, which relies on fields not
            // changing afterwards. The setters are private, so only code inside this class can change
            // them.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A string field costs tag + length varint + UTF-8 bytes. For example, "abc" on field 1 is 1
            // + 1 + 3 = 5 bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeStringSize(1, getUrl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeStringSize(2, getLocalUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeStringSize(3, getParams());
            }
            {
                // The element sizes are summed without tags. The tags are added separately just below.
                int dataSize = 0;
                for (int i = 0; i < nativeParams_.size(); i++) {
                    dataSize += CodedOutputStream
                        .computeStringSizeNoTag(nativeParams_.get(i));
                }
                size += dataSize;
                // one tag byte per repeated element
                size += 1 * getNativeParamsList().size();
            }
            // A bool costs a 1-byte tag plus 1 value byte for fields 1-15, so field 5 adds 2 bytes.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeBoolSize(5, needWrap_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                    .computeBoolSize(6, external_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                    .computeStringSize(7, getTitleBar());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                    .computeBoolSize(8, navigateBar_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                    .computeStringSize(9, getQuitAlert());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                    .computeBoolSize(10, needLogin_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                    .computeBoolSize(11, needSign_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                    .computeBoolSize(12, needTitle_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                    .computeBoolSize(13, screenSelfAdjust_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                    .computeBoolSize(14, hardwareAccelerated_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                    .computeBoolSize(15, screenFull_);
            }
            // Field 16 is the first whose tag needs two bytes, because (16 << 3) = 128 no longer fits in
            // a 1-byte varint. This bool therefore adds 3 bytes, not 2.
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                    .computeBoolSize(16, backOnceQuitConfirm_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream
                    .computeStringSize(17, getExtraWebviewSetting());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                    .computeBoolSize(18, showFloatingView_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream
                    .computeBoolSize(19, needShortcut_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += CodedOutputStream
                    .computeStringSize(20, getExtraUniqueItemType());
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += CodedOutputStream
                    .computeStringSize(21, getExtraShortcutIcon());
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += CodedOutputStream
                    .computeStringSize(22, getExtraShortcutName());
            }
            // These bytes must match what writeTo emits for unknownFields.
            size += unknownFields.getSerializedSize();
            // The size is cached only after the full sum, so a partial size is never stored.
            memoizedSerializedSize = size;
            return size;
        }

        /**
          * All parseFrom overloads build a message of this type from DEFAULT_INSTANCE. Malformed input
          * surfaces as the declared exception rather than a partly filled result.
          */
        public static CTLink parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CTLink parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CTLink parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CTLink parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CTLink parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CTLink parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
          * This reads a length prefix before the message, so several messages can share one stream.
          */
        public static CTLink parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CTLink parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CTLink parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CTLink parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Each call returns a new builder started from the all-default prototype.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(CTLink prototype) {
            // The prototype's fields are merged over defaults. Set fields and list elements from the
            // prototype end up in the new builder.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        // Lite-runtime dispatch: instance creation, merging, stream parsing and parser access.
        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CTLink();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees a
                    // non-null value also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (CTLink.class) {
                            if (PARSER == null) {
                                // The parser builds new messages from DEFAULT_INSTANCE, so the
                                // default instance must exist before any parse.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>
                                        (DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE: {
                    // Only the list needs freezing. Strings and booleans are immutable values
                    // already.
                    nativeParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    CTLink other = (CTLink) arg1;
                    // Every singular field goes through the visitor with both presence flags, so a
                    // merge takes the other value only where the other message has the field set.
                    url_ = visitor.visitString(hasUrl(), url_, other.hasUrl(), other.url_);
                    localUrl_ = visitor.visitString(hasLocalUrl(), localUrl_,
                            other.hasLocalUrl(), other.localUrl_);
                    params_ = visitor.visitString(hasParams(), params_,
                            other.hasParams(), other.params_);
                    // Lists are visited without presence checks. Under a merge, the other
                    // message's entries follow this message's entries.
                    nativeParams_ = visitor.visitList(nativeParams_, other.nativeParams_);
                    needWrap_ = visitor.visitBoolean(hasNeedWrap(), needWrap_,
                            other.hasNeedWrap(), other.needWrap_);
                    external_ = visitor.visitBoolean(hasExternal(), external_,
                            other.hasExternal(), other.external_);
                    titleBar_ = visitor.visitString(hasTitleBar(), titleBar_,
                            other.hasTitleBar(), other.titleBar_);
                    navigateBar_ = visitor.visitBoolean(hasNavigateBar(), navigateBar_,
                            other.hasNavigateBar(), other.navigateBar_);
                    quitAlert_ = visitor.visitString(hasQuitAlert(), quitAlert_,
                            other.hasQuitAlert(), other.quitAlert_);
                    needLogin_ = visitor.visitBoolean(hasNeedLogin(), needLogin_,
                            other.hasNeedLogin(), other.needLogin_);
                    needSign_ = visitor.visitBoolean(hasNeedSign(), needSign_,
                            other.hasNeedSign(), other.needSign_);
                    needTitle_ = visitor.visitBoolean(hasNeedTitle(), needTitle_,
                            other.hasNeedTitle(), other.needTitle_);
                    screenSelfAdjust_ = visitor.visitBoolean(hasScreenSelfAdjust(), screenSelfAdjust_,
                            other.hasScreenSelfAdjust(), other.screenSelfAdjust_);
                    hardwareAccelerated_ = visitor.visitBoolean(hasHardwareAccelerated(), hardwareAccelerated_,
                            other.hasHardwareAccelerated(), other.hardwareAccelerated_);
                    screenFull_ = visitor.visitBoolean(hasScreenFull(), screenFull_,
                            other.hasScreenFull(), other.screenFull_);
                    backOnceQuitConfirm_ = visitor.visitBoolean(hasBackOnceQuitConfirm(), backOnceQuitConfirm_,
                            other.hasBackOnceQuitConfirm(), other.backOnceQuitConfirm_);
                    extraWebviewSetting_ = visitor.visitString(hasExtraWebviewSetting(), extraWebviewSetting_,
                            other.hasExtraWebviewSetting(), other.extraWebviewSetting_);
                    showFloatingView_ = visitor.visitBoolean(hasShowFloatingView(), showFloatingView_,
                            other.hasShowFloatingView(), other.showFloatingView_);
                    needShortcut_ = visitor.visitBoolean(hasNeedShortcut(), needShortcut_,
                            other.hasNeedShortcut(), other.needShortcut_);
                    extraUniqueItemType_ = visitor.visitString(hasExtraUniqueItemType(), extraUniqueItemType_,
                            other.hasExtraUniqueItemType(), other.extraUniqueItemType_);
                    extraShortcutIcon_ = visitor.visitString(hasExtraShortcutIcon(), extraShortcutIcon_,
                            other.hasExtraShortcutIcon(), other.extraShortcutIcon_);
                    extraShortcutName_ = visitor.visitString(hasExtraShortcutName(), extraShortcutName_,
                            other.hasExtraShortcutName(), other.extraShortcutName_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // Only a merge combines the presence bits. Other visitors leave the bits
                        // of this instance as they are, even though the field values were visited.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads field records until end of input or an end-group tag. Later
                    // occurrences of a singular field overwrite earlier ones.
                    while (!done) {
                        try {
                            // Each tag packs the field number and the wire type as (field << 3) |
                            // type. For example, 10 is field 1 with type 2 (length-delimited
                            // string), 40 is field 5 with type 0 (varint bool), and 128 is field
                            // 16 with type 0. Changing a case value changes which wire field fills
                            // which member.
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input is exhausted, so it ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.readString();
                                    // Each scalar field owns one presence bit, assigned in field
                                    // order from 0x1 to 0x100000 (21 bits). The repeated
                                    // nativeParams_ field has no bit, because its presence is its
                                    // list size.
                                    bitField0_ |= 0x00000001;
                                    url_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    localUrl_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    params_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readString();
                                    // The list may be the shared immutable empty list or a list
                                    // frozen by MAKE_IMMUTABLE. It is copied before the first add
                                    // so that other instances never see this message's entries.
                                    if (!nativeParams_.isModifiable()) {
                                        nativeParams_ =
                                                GeneratedMessageLite.mutableCopy(nativeParams_);
                                    }
                                    // Repeated strings arrive one per tag 34 record and are
                                    // appended in wire order. Duplicates are kept.
                                    nativeParams_.add(s);
                                    break;
                                }
                                case 40: {
                                    bitField0_ |= 0x00000008;
                                    needWrap_ = input.readBool();
                                    break;
                                }
                                case 48: {
                                    bitField0_ |= 0x00000010;
                                    external_ = input.readBool();
                                    break;
                                }
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000020;
                                    titleBar_ = s;
                                    break;
                                }
                                case 64: {
                                    bitField0_ |= 0x00000040;
                                    navigateBar_ = input.readBool();
                                    break;
                                }
                                case 74: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    quitAlert_ = s;
                                    break;
                                }
                                case 80: {
                                    bitField0_ |= 0x00000100;
                                    needLogin_ = input.readBool();
                                    break;
                                }
                                case 88: {
                                    bitField0_ |= 0x00000200;
                                    needSign_ = input.readBool();
                                    break;
                                }
                                case 96: {
                                    bitField0_ |= 0x00000400;
                                    needTitle_ = input.readBool();
                                    break;
                                }
                                case 104: {
                                    bitField0_ |= 0x00000800;
                                    screenSelfAdjust_ = input.readBool();
                                    break;
                                }
                                case 112: {
                                    bitField0_ |= 0x00001000;
                                    hardwareAccelerated_ = input.readBool();
                                    break;
                                }
                                case 120: {
                                    bitField0_ |= 0x00002000;
                                    screenFull_ = input.readBool();
                                    break;
                                }
                                case 128: {
                                    bitField0_ |= 0x00004000;
                                    backOnceQuitConfirm_ = input.readBool();
                                    break;
                                }
                                case 138: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00008000;
                                    extraWebviewSetting_ = s;
                                    break;
                                }
                                case 144: {
                                    bitField0_ |= 0x00010000;
                                    showFloatingView_ = input.readBool();
                                    break;
                                }
                                case 152: {
                                    bitField0_ |= 0x00020000;
                                    needShortcut_ = input.readBool();
                                    break;
                                }
                                case 162: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00040000;
                                    extraUniqueItemType_ = s;
                                    break;
                                }
                                case 170: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00080000;
                                    extraShortcutIcon_ = s;
                                    break;
                                }
                                case 178: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00100000;
                                    extraShortcutName_ = s;
                                    break;
                                }
                                default: {
                                    // Unrecognised tags are kept as unknown fields, so newer
                                    // senders do not break this reader. A false return means an
                                    // end-group tag was reached, which also ends this message.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are wrapped unchecked, because this dispatch method
                            // declares no checked exceptions. The partly filled message stays
                            // attached for callers that unwrap it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are converted into the protobuf parse exception
                            // type first, so callers see one exception kind for both cases.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    break;
                }
                default:
                    // Any operation not listed here is rejected.
                    throw new UnsupportedOperationException();
            }
            // A stream merge mutates this instance in place. The returned value is not the parsed
            // result for that case.
            return DEFAULT_INSTANCE;
        }

        /**
         * This returns the shared default, not a new instance. Callers must build a new message to
         * obtain mutable state.
         */
        public static CTLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
          * Mutable builder that forwards every read and write to a wrapped CTLink instance. Reads go
          * straight to that instance, while each mutator first calls copyOnWrite so a message already
          * handed out by build is never changed by later builder calls.
          */
        public static final class Builder extends
                GeneratedMessageLite.Builder<CTLink, Builder> implements CTLinkOrBuilder {
            /**
              * Private so that builders are only created through the message type. Starting from
              * DEFAULT_INSTANCE means a new builder begins with every field unset and the repeated list
              * empty.
              */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasUrl() {
                return instance.hasUrl();
            }
            public String getUrl() {
                return instance.getUrl();
            }
            public ByteString
                    getUrlBytes() {
                return instance.getUrlBytes();
            }
            public Builder setUrl(String value) {
                // copyOnWrite has to come before the instance is touched. Skipping it would write into a
                // message that may already be shared with earlier build results, or into the shared
                // default instance itself.
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            public Builder clearUrl() {
                // Clearing makes hasUrl false again, and the getter then returns the default value rather
                // than the last value that was set.
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
              * Byte variant of the setter for callers that already hold the encoded text. It is stored
              * through the same field as setUrl, so whichever of the two setters runs last wins.
              */
            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            public boolean hasLocalUrl() {
                return instance.hasLocalUrl();
            }
            public String getLocalUrl() {
                return instance.getLocalUrl();
            }
            public ByteString
                    getLocalUrlBytes() {
                return instance.getLocalUrlBytes();
            }
            public Builder setLocalUrl(String value) {
                copyOnWrite();
                instance.setLocalUrl(value);
                return this;
            }
            public Builder clearLocalUrl() {
                copyOnWrite();
                instance.clearLocalUrl();
                return this;
            }
            public Builder setLocalUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setLocalUrlBytes(value);
                return this;
            }

            public boolean hasParams() {
                return instance.hasParams();
            }
            public String getParams() {
                return instance.getParams();
            }
            public ByteString
                    getParamsBytes() {
                return instance.getParamsBytes();
            }
            public Builder setParams(String value) {
                copyOnWrite();
                instance.setParams(value);
                return this;
            }
            public Builder clearParams() {
                copyOnWrite();
                instance.clearParams();
                return this;
            }
            public Builder setParamsBytes(ByteString value) {
                copyOnWrite();
                instance.setParamsBytes(value);
                return this;
            }

            /**
              * Wrapped so that callers cannot change the list and bypass copyOnWrite. The view reflects
              * the builder's current instance, so after a later add it may point at a copied list instead
              * of the one seen here.
              */
            public java.util.List<String>
                    getNativeParamsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getNativeParamsList());
            }
            public int getNativeParamsCount() {
                return instance.getNativeParamsCount();
            }
            /**
              * The index must lie in the range 0 to getNativeParamsCount() minus one; the list throws for
              * anything outside that range.
              */
            public String getNativeParams(int index) {
                return instance.getNativeParams(index);
            }
            public ByteString
                    getNativeParamsBytes(int index) {
                return instance.getNativeParamsBytes(index);
            }
            /**
              * Replaces an existing entry and does not grow the list. The index has to be a position that
              * is already present.
              */
            public Builder setNativeParams(
                    int index, String value) {
                copyOnWrite();
                instance.setNativeParams(index, value);
                return this;
            }
            /**
              * Appends to the end of the list. Duplicates are kept in order, because a repeated field has
              * no set semantics.
              */
            public Builder addNativeParams(
                    String value) {
                copyOnWrite();
                instance.addNativeParams(value);
                return this;
            }
            /**
              * Appends every element of values in iteration order after the existing entries. Entries
              * already in the list are left as they are.
              */
            public Builder addAllNativeParams(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllNativeParams(values);
                return this;
            }
            /**
              * Leaves an empty list, so getNativeParamsCount returns 0 afterwards. A repeated field has
              * no has-method, so empty and absent cannot be told apart.
              */
            public Builder clearNativeParams() {
                copyOnWrite();
                instance.clearNativeParams();
                return this;
            }
            public Builder addNativeParamsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addNativeParamsBytes(value);
                return this;
            }

            /**
              * Boolean fields keep presence apart from value, so setNeedWrap(false) still makes
              * hasNeedWrap return true.
              */
            public boolean hasNeedWrap() {
                return instance.hasNeedWrap();
            }
            public boolean getNeedWrap() {
                return instance.getNeedWrap();
            }
            /**
              * Marks the field as present even when value is false. This differs from clearNeedWrap,
              * which removes presence altogether.
              */
            public Builder setNeedWrap(boolean value) {
                copyOnWrite();
                instance.setNeedWrap(value);
                return this;
            }
            public Builder clearNeedWrap() {
                copyOnWrite();
                instance.clearNeedWrap();
                return this;
            }

            public boolean hasExternal() {
                return instance.hasExternal();
            }
            public boolean getExternal() {
                return instance.getExternal();
            }
            public Builder setExternal(boolean value) {
                copyOnWrite();
                instance.setExternal(value);
                return this;
            }
            public Builder clearExternal() {
                copyOnWrite();
                instance.clearExternal();
                return this;
            }

            public boolean hasTitleBar() {
                return instance.hasTitleBar();
            }
            public String getTitleBar() {
                return instance.getTitleBar();
            }
            public ByteString
                    getTitleBarBytes() {
                return instance.getTitleBarBytes();
            }
            public Builder setTitleBar(String value) {
                copyOnWrite();
                instance.setTitleBar(value);
                return this;
            }
            public Builder clearTitleBar() {
                copyOnWrite();
                instance.clearTitleBar();
                return this;
            }
            public Builder setTitleBarBytes(ByteString value) {
                copyOnWrite();
                instance.setTitleBarBytes(value);
                return this;
            }

            public boolean hasNavigateBar() {
                return instance.hasNavigateBar();
            }
            public boolean getNavigateBar() {
                return instance.getNavigateBar();
            }
            public Builder setNavigateBar(boolean value) {
                copyOnWrite();
                instance.setNavigateBar(value);
                return this;
            }
            public Builder clearNavigateBar() {
                copyOnWrite();
                instance.clearNavigateBar();
                return this;
            }

            public boolean hasQuitAlert() {
                return instance.hasQuitAlert();
            }
            public String getQuitAlert() {
                return instance.getQuitAlert();
            }
            public ByteString
                    getQuitAlertBytes() {
                return instance.getQuitAlertBytes();
            }
            public Builder setQuitAlert(String value) {
                copyOnWrite();
                instance.setQuitAlert(value);
                return this;
            }
            public Builder clearQuitAlert() {
                copyOnWrite();
                instance.clearQuitAlert();
                return this;
            }
            public Builder setQuitAlertBytes(ByteString value) {
                copyOnWrite();
                instance.setQuitAlertBytes(value);
                return this;
            }

            public boolean hasNeedLogin() {
                return instance.hasNeedLogin();
            }
            public boolean getNeedLogin() {
                return instance.getNeedLogin();
            }
            public Builder setNeedLogin(boolean value) {
                copyOnWrite();
                instance.setNeedLogin(value);
                return this;
            }
            public Builder clearNeedLogin() {
                copyOnWrite();
                instance.clearNeedLogin();
                return this;
            }

            public boolean hasNeedSign() {
                return instance.hasNeedSign();
            }
            public boolean getNeedSign() {
                return instance.getNeedSign();
            }
            public Builder setNeedSign(boolean value) {
                copyOnWrite();
                instance.setNeedSign(value);
                return this;
            }
            public Builder clearNeedSign() {
                copyOnWrite();
                instance.clearNeedSign();
                return this;
            }

            public boolean hasNeedTitle() {
                return instance.hasNeedTitle();
            }
            public boolean getNeedTitle() {
                return instance.getNeedTitle();
            }
            public Builder setNeedTitle(boolean value) {
                copyOnWrite();
                instance.setNeedTitle(value);
                return this;
            }
            public Builder clearNeedTitle() {
                copyOnWrite();
                instance.clearNeedTitle();
                return this;
            }

            public boolean hasScreenSelfAdjust() {
                return instance.hasScreenSelfAdjust();
            }
            public boolean getScreenSelfAdjust() {
                return instance.getScreenSelfAdjust();
            }
            public Builder setScreenSelfAdjust(boolean value) {
                copyOnWrite();
                instance.setScreenSelfAdjust(value);
                return this;
            }
            public Builder clearScreenSelfAdjust() {
                copyOnWrite();
                instance.clearScreenSelfAdjust();
                return this;
            }

            public boolean hasHardwareAccelerated() {
                return instance.hasHardwareAccelerated();
            }
            public boolean getHardwareAccelerated() {
                return instance.getHardwareAccelerated();
            }
            public Builder setHardwareAccelerated(boolean value) {
                copyOnWrite();
                instance.setHardwareAccelerated(value);
                return this;
            }
            public Builder clearHardwareAccelerated() {
                copyOnWrite();
                instance.clearHardwareAccelerated();
                return this;
            }

            public boolean hasScreenFull() {
                return instance.hasScreenFull();
            }
            public boolean getScreenFull() {
                return instance.getScreenFull();
            }
            public Builder setScreenFull(boolean value) {
                copyOnWrite();
                instance.setScreenFull(value);
                return this;
            }
            public Builder clearScreenFull() {
                copyOnWrite();
                instance.clearScreenFull();
                return this;
            }

            public boolean hasBackOnceQuitConfirm() {
                return instance.hasBackOnceQuitConfirm();
            }
            public boolean getBackOnceQuitConfirm() {
                return instance.getBackOnceQuitConfirm();
            }
            public Builder setBackOnceQuitConfirm(boolean value) {
                copyOnWrite();
                instance.setBackOnceQuitConfirm(value);
                return this;
            }
            public Builder clearBackOnceQuitConfirm() {
                copyOnWrite();
                instance.clearBackOnceQuitConfirm();
                return this;
            }

            public boolean hasExtraWebviewSetting() {
                return instance.hasExtraWebviewSetting();
            }
            public String getExtraWebviewSetting() {
                return instance.getExtraWebviewSetting();
            }
            public ByteString
                    getExtraWebviewSettingBytes() {
                return instance.getExtraWebviewSettingBytes();
            }
            public Builder setExtraWebviewSetting(String value) {
                copyOnWrite();
                instance.setExtraWebviewSetting(value);
                return this;
            }
            public Builder clearExtraWebviewSetting() {
                copyOnWrite();
                instance.clearExtraWebviewSetting();
                return this;
            }
            public Builder setExtraWebviewSettingBytes(ByteString value) {
                copyOnWrite();
                instance.setExtraWebviewSettingBytes(value);
                return this;
            }

            public boolean hasShowFloatingView() {
                return instance.hasShowFloatingView();
            }
            public boolean getShowFloatingView() {
                return instance.getShowFloatingView();
            }
            public Builder setShowFloatingView(boolean value) {
                copyOnWrite();
                instance.setShowFloatingView(value);
                return this;
            }
            public Builder clearShowFloatingView() {
                copyOnWrite();
                instance.clearShowFloatingView();
                return this;
            }

            public boolean hasNeedShortcut() {
                return instance.hasNeedShortcut();
            }
            public boolean getNeedShortcut() {
                return instance.getNeedShortcut();
            }
            public Builder setNeedShortcut(boolean value) {
                copyOnWrite();
                instance.setNeedShortcut(value);
                return this;
            }
            public Builder clearNeedShortcut() {
                copyOnWrite();
                instance.clearNeedShortcut();
                return this;
            }

            public boolean hasExtraUniqueItemType() {
                return instance.hasExtraUniqueItemType();
            }
            public String getExtraUniqueItemType() {
                return instance.getExtraUniqueItemType();
            }
            public ByteString
                    getExtraUniqueItemTypeBytes() {
                return instance.getExtraUniqueItemTypeBytes();
            }
            public Builder setExtraUniqueItemType(String value) {
                copyOnWrite();
                instance.setExtraUniqueItemType(value);
                return this;
            }
            public Builder clearExtraUniqueItemType() {
                copyOnWrite();
                instance.clearExtraUniqueItemType();
                return this;
            }
            public Builder setExtraUniqueItemTypeBytes(ByteString value) {
                copyOnWrite();
                instance.setExtraUniqueItemTypeBytes(value);
                return this;
            }

            public boolean hasExtraShortcutIcon() {
                return instance.hasExtraShortcutIcon();
            }
            public String getExtraShortcutIcon() {
                return instance.getExtraShortcutIcon();
            }
            public ByteString
                    getExtraShortcutIconBytes() {
                return instance.getExtraShortcutIconBytes();
            }
            public Builder setExtraShortcutIcon(String value) {
                copyOnWrite();
                instance.setExtraShortcutIcon(value);
                return this;
            }
            public Builder clearExtraShortcutIcon() {
                copyOnWrite();
                instance.clearExtraShortcutIcon();
                return this;
            }
            public Builder setExtraShortcutIconBytes(ByteString value) {
                copyOnWrite();
                instance.setExtraShortcutIconBytes(value);
                return this;
            }

            public boolean hasExtraShortcutName() {
                return instance.hasExtraShortcutName();
            }
            public String getExtraShortcutName() {
                return instance.getExtraShortcutName();
            }
            public ByteString
                    getExtraShortcutNameBytes() {
                return instance.getExtraShortcutNameBytes();
            }
            public Builder setExtraShortcutName(String value) {
                copyOnWrite();
                instance.setExtraShortcutName(value);
                return this;
            }
            public Builder clearExtraShortcutName() {
                copyOnWrite();
                instance.clearExtraShortcutName();
                return this;
            }
            public Builder setExtraShortcutNameBytes(ByteString value) {
                copyOnWrite();
                instance.setExtraShortcutNameBytes(value);
                return this;
            }
        }
    }

    /**
      * Read-only view implemented both by CTLink and by its Builder, so code can inspect either one
      * without caring which it holds. The string getters return the text, and the matching Bytes
      * getters return the same field as a ByteString.
      */
    public interface CTLinkOrBuilder extends MessageLiteOrBuilder {
        boolean hasUrl();
        String getUrl();
        ByteString
        getUrlBytes();

        boolean hasLocalUrl();
        String getLocalUrl();
        ByteString
        getLocalUrlBytes();

        boolean hasParams();
        String getParams();
        ByteString
        getParamsBytes();

        /**
          * The list returned here may be unmodifiable; code that needs to change the entries should go
          * through the Builder.
          */
        java.util.List<String>
        getNativeParamsList();
        int getNativeParamsCount();
        /**
          * Valid indices run from 0 to getNativeParamsCount() minus one.
          */
        String getNativeParams(int index);
        ByteString
        getNativeParamsBytes(int index);

        boolean hasNeedWrap();
        boolean getNeedWrap();

        boolean hasExternal();
        boolean getExternal();

        boolean hasTitleBar();
        String getTitleBar();
        ByteString
        getTitleBarBytes();

        boolean hasNavigateBar();
        boolean getNavigateBar();

        boolean hasQuitAlert();
        String getQuitAlert();
        ByteString
        getQuitAlertBytes();

        boolean hasNeedLogin();
        boolean getNeedLogin();

        boolean hasNeedSign();
        boolean getNeedSign();

        boolean hasNeedTitle();
        boolean getNeedTitle();

        boolean hasScreenSelfAdjust();
        boolean getScreenSelfAdjust();

        boolean hasHardwareAccelerated();
        boolean getHardwareAccelerated();

        boolean hasScreenFull();
        boolean getScreenFull();

        boolean hasBackOnceQuitConfirm();
        boolean getBackOnceQuitConfirm();

        boolean hasExtraWebviewSetting();
        String getExtraWebviewSetting();
        ByteString
        getExtraWebviewSettingBytes();

        boolean hasShowFloatingView();
        boolean getShowFloatingView();

        boolean hasNeedShortcut();
        boolean getNeedShortcut();

        boolean hasExtraUniqueItemType();
        String getExtraUniqueItemType();
        ByteString
        getExtraUniqueItemTypeBytes();

        boolean hasExtraShortcutIcon();
        String getExtraShortcutIcon();
        ByteString
        getExtraShortcutIconBytes();

        boolean hasExtraShortcutName();
        String getExtraShortcutName();
        ByteString
        getExtraShortcutNameBytes();
    }

    /**
     * A key/value pair of two optional strings. Presence is tracked in bitField0_, bit 0x1 for key
     * and 0x2 for value.
     */
    public static final class OptKeyValue extends
            GeneratedMessageLite<OptKeyValue,OptKeyValue.Builder> implements OptKeyValueOrBuilder {
        private int bitField0_;
        public static final int KEY_FIELD_NUMBER = 1;
        private String key_;
        public boolean hasKey() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        public String getKey() {
            return key_;
        }

        public ByteString getKeyBytes() {
            // A new UTF-8 copy is encoded on every call. Callers that need the bytes repeatedly
            // should keep the result.
            return ByteString.copyFromUtf8(key_);
        }

        /**
         * Null is refused here because an unset field is shown by the bit, not by null. Use
         * clearKey to unset it.
         */
        private void setKey(String s) {
            if (s == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = s;
        }

        private void clearKey() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Clearing resets the string to the default (empty) as well as the bit, so getKey
            // never returns null.
            key_ = getDefaultInstance().getKey();
        }

        /**
         * The bytes are decoded as UTF-8 and stored as a String. Malformed sequences are replaced
         * during decoding rather than rejected.
         */
        private void setKeyBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = byteString.toStringUtf8();
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        private String value_;
        public boolean hasValue() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        public String getValue() {
            return value_;
        }

        public ByteString getValueBytes() {
            return ByteString.copyFromUtf8(value_);
        }

        private void setValue(String s) {
            if (s == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            value_ = s;
        }

        private void clearValue() {
            bitField0_ = (bitField0_ & ~0x00000002);
            value_ = getDefaultInstance().getValue();
        }

        private void setValueBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            value_ = byteString.toStringUtf8();
        }

        /**
         * Strings start empty rather than null, so getters and getBytes calls never see null even
         * when the field is absent.
         */
        private OptKeyValue() {
            key_ = "";
            value_ = "";
        }

        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Only fields whose presence bit is set are written. An explicitly set empty string is
            // still emitted, while a never-set field produces no bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getKey());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getValue());
            }
            // Unknown fields from parsing are written last, so a message passing through here
            // keeps data it does not understand.
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // -1 means not computed yet. Once cached, the size is returned even if fields change,
            // which holds only because a built message is immutable.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeStringSize(1, getKey());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeStringSize(2, getValue());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        
        public static OptKeyValue parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static OptKeyValue parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static OptKeyValue parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static OptKeyValue parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static OptKeyValue parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static OptKeyValue parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static OptKeyValue parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static OptKeyValue parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static OptKeyValue parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static OptKeyValue parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(OptKeyValue prototype) {
            // The builder starts from the immutable default and then merges prototype, so fields
            // absent in prototype stay at their defaults.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        
        /**
         * A mutable wrapper around a private instance. Each setter copies that instance before
         * writing, then returns this so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<OptKeyValue, Builder>
                implements OptKeyValueOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasKey() {
                return instance.hasKey();
            }
            public String getKey() {
                return instance.getKey();
            }
            public ByteString getKeyBytes() {
                return instance.getKeyBytes();
            }
            public Builder setKey(String s) {
                // copyOnWrite gives the builder its own instance before the first change, so
                // messages already built from it do not change.
                copyOnWrite();
                instance.setKey(s);
                return this;
            }
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            public Builder setKeyBytes(
                    ByteString byteString) {
                copyOnWrite();
                instance.setKeyBytes(byteString);
                return this;
            }

            public boolean hasValue() {
                return instance.hasValue();
            }
            public String getValue() {
                return instance.getValue();
            }
            public ByteString getValueBytes() {
                return instance.getValueBytes();
            }
            public Builder setValue(String s) {
                copyOnWrite();
                instance.setValue(s);
                return this;
            }
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }
            public Builder setValueBytes(
                    ByteString byteString) {
                copyOnWrite();
                instance.setValueBytes(byteString);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OptKeyValue();
                }
                // This message has no required fields, so it always reports itself initialized. A
                // non-null return means initialized.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    OptKeyValue other = (OptKeyValue) arg1;
                    // visitString receives both presence flags so a merge takes other's string
                    // only when other actually has the field.
                    key_ = visitor.visitString(hasKey(), key_,
                            other.hasKey(), other.key_);
                    value_ = visitor.visitString(hasValue(), value_,
                            other.hasValue(), other.value_);
                    // Only a merge ORs presence bits, so a field set in either message stays set.
                    // Other visitors, such as equality checks, must leave this message's bits
                    // unchanged.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 means the input is exhausted or a group ended, and it
                                // stops the loop. No valid field can have number 0.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown tags are kept in unknownFields so writeTo can emit
                                    // them again. A false return means an end-group tag was read
                                    // and parsing of this message stops.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is (field 1 << 3) | wire type 2, the length-delimited
                                // type used for strings. A key sent under any other wire type
                                // misses this case and goes to parseUnknownField.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    key_ = s;
                                    break;
                                }
                                // Tag 18 is (2 << 3) | 2, the length-delimited value field. A
                                // later occurrence of the same tag overwrites the earlier string,
                                // so the last value on the wire wins.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    value_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are wrapped unchecked because dynamicMethod declares no
                            // exceptions. The partly filled message travels with the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException
                            // first, so callers see one exception type with the unfinished message
                            // attached.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return and falls through to here after the loop, so a
                // finished parse returns DEFAULT_INSTANCE. The parsed data lives in this instance,
                // not in the return value.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser. At most one is ever assigned.
                    if (PARSER == null) {
                        synchronized (OptKeyValue.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser<OptKeyValue>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        
        /**
         * The single immutable empty message. It is the template for parsers and builders and the
         * value returned for an unset message.
         */
        private static final OptKeyValue DEFAULT_INSTANCE
                = new OptKeyValue();

        static {
            // It is frozen at class load so no caller can change the shared default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OptKeyValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<OptKeyValue> PARSER;

        public static Parser<OptKeyValue> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read access shared by OptKeyValue and its Builder, so code can read either one without
     * building.
     */
    public interface OptKeyValueOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasKey();
        String getKey();
        ByteString
        getKeyBytes();

        boolean hasValue();
        String getValue();
        ByteString
        getValueBytes();
    }
    /**
     * A key, colour and value triple of required strings. Presence bits are 0x1 key, 0x2 colour
     * and 0x4 value, and IS_INITIALIZED needs all three.
     */
    public static final class KeyColorValue extends
            GeneratedMessageLite<KeyColorValue, KeyColorValue.Builder>
            implements KeyColorValueOrBuilder {
        private int bitField0_;
        public static final int KEY_FIELD_NUMBER = 1;
        private String key_;
        public boolean hasKey() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        public String getKey() {
            return key_;
        }

        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }

        private void setKey(String s) {
            if (s == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = s;
        }

        private void clearKey() {
            bitField0_ = (bitField0_ & ~0x00000001);
            key_ = getDefaultInstance().getKey();
        }

        private void setKeyBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            key_ = byteString.toStringUtf8();
        }

        public static final int COLOR_FIELD_NUMBER = 2;
        private String color_;
        public boolean hasColor() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        public String getColor() {
            return color_;
        }

        public ByteString getColorBytes() {
            return ByteString.copyFromUtf8(color_);
        }

        private void setColor(String s) {
            if (s == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            color_ = s;
        }

        private void clearColor() {
            bitField0_ = (bitField0_ & ~0x00000002);
            color_ = getDefaultInstance().getColor();
        }

        private void setColorBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            color_ = byteString.toStringUtf8();
        }

        public static final int VALUE_FIELD_NUMBER = 3;
        private String value_;
        public boolean hasValue() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        public String getValue() {
            return value_;
        }

        public ByteString getValueBytes() {
            return ByteString.copyFromUtf8(value_);
        }

        private void setValue(String s) {
            if (s == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            value_ = s;
        }

        private void clearValue() {
            bitField0_ = (bitField0_ & ~0x00000004);
            value_ = getDefaultInstance().getValue();
        }

        private void setValueBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            value_ = byteString.toStringUtf8();
        }

        /**
         * All strings start empty so the getters never return null. The presence bits, not
         * emptiness, tell whether a field was set.
         */
        private KeyColorValue() {
            key_ = "";
            color_ = "";
            value_ = "";
        }
        /**
         * -1 means not yet computed, 0 means a required field is missing and 1 means all are
         * present. It is only ever set inside IS_INITIALIZED.
         */
        private byte memoizedIsInitialized = -1;

        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getKey());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getColor());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getValue());
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // The size is cached at the first call. That is valid only because a built message no
            // longer changes.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeStringSize(1, getKey());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeStringSize(2, getColor());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeStringSize(3, getValue());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        
        public static KeyColorValue parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static KeyColorValue parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static KeyColorValue parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static KeyColorValue parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static KeyColorValue parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static KeyColorValue parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static KeyColorValue parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static KeyColorValue parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static KeyColorValue parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static KeyColorValue parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(KeyColorValue prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<KeyColorValue, Builder>
                implements KeyColorValueOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasKey() {
                return instance.hasKey();
            }
            public String getKey() {
                return instance.getKey();
            }
            public ByteString getKeyBytes() {
                return instance.getKeyBytes();
            }
            public Builder setKey(String s) {
                copyOnWrite();
                instance.setKey(s);
                return this;
            }
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            public Builder setKeyBytes(
                    ByteString byteString) {
                copyOnWrite();
                instance.setKeyBytes(byteString);
                return this;
            }

            public boolean hasColor() {
                return instance.hasColor();
            }
            public String getColor() {
                return instance.getColor();
            }
            public ByteString getColorBytes() {
                return instance.getColorBytes();
            }
            public Builder setColor(String s) {
                copyOnWrite();
                instance.setColor(s);
                return this;
            }
            public Builder clearColor() {
                copyOnWrite();
                instance.clearColor();
                return this;
            }
            public Builder setColorBytes(
                    ByteString byteString) {
                copyOnWrite();
                instance.setColorBytes(byteString);
                return this;
            }

            public boolean hasValue() {
                return instance.hasValue();
            }
            public String getValue() {
                return instance.getValue();
            }
            public ByteString getValueBytes() {
                return instance.getValueBytes();
            }
            public Builder setValue(String s) {
                copyOnWrite();
                instance.setValue(s);
                return this;
            }
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }
            public Builder setValueBytes(
                    ByteString byteString) {
                copyOnWrite();
                instance.setValueBytes(byteString);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new KeyColorValue();
                }
                // All three fields are required. Null means uninitialized, DEFAULT_INSTANCE means
                // initialized, and the result is cached in memoizedIsInitialized (-1 unknown, 0
                // no, 1 yes).
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // The cache is written only when the caller asks for it. A builder's mutable
                    // instance can still change, so its answer must not stick.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                        if (!hasKey()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                        if (!hasColor()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                        if (!hasValue()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    KeyColorValue other = (KeyColorValue) arg1;
                    key_ = visitor.visitString(hasKey(), key_,
                            other.hasKey(), other.key_);
                    color_ = visitor.visitString(hasColor(), color_,
                            other.hasColor(), other.color_);
                    value_ = visitor.visitString(hasValue(), value_,
                            other.hasValue(), other.value_);
                    // A merge ORs the presence bits so fields set in other stay marked present.
                    // Other visitors leave the bits as they are.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is (1 << 3) | 2, the key as a length-delimited string.
                                // Renumbering a field means changing both its *_FIELD_NUMBER
                                // constant and this tag.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    key_ = s;
                                    break;
                                }
                                // Tag 18 is (2 << 3) | 2, the colour string. A repeated tag
                                // replaces the earlier value, so the last one wins.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    color_ = s;
                                    break;
                                }
                                // Tag 26 is (3 << 3) | 2, the value string.
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    value_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM falls through to here once the loop ends. The parsed data
                // stays in this instance, and the returned default only marks completion.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // PARSER is volatile so this double-checked lazy creation publishes exactly
                    // one fully built parser.
                    if (PARSER == null) {
                        synchronized (KeyColorValue.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser<KeyColorValue>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        
        private static final KeyColorValue DEFAULT_INSTANCE
                = new KeyColorValue();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static KeyColorValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<KeyColorValue> PARSER;

        public static Parser<KeyColorValue> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read access shared by KeyColorValue and its Builder.
     */
    public interface KeyColorValueOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasKey();
        String getKey();
        ByteString
        getKeyBytes();

        boolean hasColor();
        String getColor();
        ByteString
        getColorBytes();

        boolean hasValue();
        String getValue();
        ByteString
        getValueBytes();
    }

    public static final class ColoredString extends
            GeneratedMessageLite<
                    ColoredString, ColoredString.Builder> implements
            ColoredStringOrBuilder {
        /**
          * Strings start as empty rather than null, so the getters never return null even when nothing
          * has been set.
          */
        private ColoredString() {
            color_ = "";
            value_ = "";
        }
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        public static final int COLOR_FIELD_NUMBER = 1;
        private String color_;
        /**
          * <code>required string color = 1;</code>
          * @return Whether the color field is set.
          */
        @Override
        public boolean hasColor() {
            // Bit 0x1 of bitField0_ tracks whether color is set. The string alone cannot show this,
            // because an empty string is also the unset default.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
          * <code>required string color = 1;</code>
          * @return The color.
          */
        @Override
        public String getColor() {
            return color_;
        }
        /**
          * <code>required string color = 1;</code>
          * @return The bytes for color.
          */
        @Override
        public ByteString
                getColorBytes() {
            // A new UTF-8 encoding is produced on every call. Callers that need the bytes more than once
            // should keep the result.
            return ByteString.copyFromUtf8(color_);
        }
        /**
          * <code>required string color = 1;</code>
          * @param value The color to set.
          */
        private void setColor(
                String value) {
            // A null is rejected before the presence bit changes, so a failed call leaves the message as
            // it was.
            if (value == null) {
        throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
            color_ = value;
        }
        /**
          * <code>required string color = 1;</code>
          */
        private void clearColor() {
            // Clearing drops the presence bit and restores the default string. After this, hasColor is
            // false and getColor returns the default's value.
            bitField0_ = (bitField0_ & ~0x00000001);
            color_ = getDefaultInstance().getColor();
        }
        /**
          * <code>required string color = 1;</code>
          * @param value The bytes for color to set.
          */
        private void setColorBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
            // Bytes are decoded as UTF-8 when stored. Malformed sequences are replaced during decoding
            // and are not kept byte for byte.
            color_ = value.toStringUtf8();
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        private String value_;
        /**
          * <code>required string value = 2;</code>
          * @return Whether the value field is set.
          */
        @Override
        public boolean hasValue() {
            // Bit 0x2 of bitField0_ tracks whether value is set.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
          * <code>required string value = 2;</code>
          * @return The value.
          */
        @Override
        public String getValue() {
            return value_;
        }
        /**
          * <code>required string value = 2;</code>
          * @return The bytes for value.
          */
        @Override
        public ByteString
                getValueBytes() {
            return ByteString.copyFromUtf8(value_);
        }
        /**
          * <code>required string value = 2;</code>
          * @param value The value to set.
          */
        private void setValue(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
            value_ = value;
        }
        /**
          * <code>required string value = 2;</code>
          */
        private void clearValue() {
            bitField0_ = (bitField0_ & ~0x00000002);
            value_ = getDefaultInstance().getValue();
        }
        /**
          * <code>required string value = 2;</code>
          * @param value The bytes for value to set.
          */
        private void setValueBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
            value_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // Fields are written in field-number order, color then value, with unknown fields last. A
            // field whose bit is clear is left out even if its string is not empty.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getColor());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getValue());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is memoized with -1 meaning not yet computed. This relies on the instance not
            // changing once its size has been asked for.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Only fields whose presence bit is set are counted. This matches writeTo, so the computed
            // size equals the number of bytes written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeStringSize(1, getColor());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeStringSize(2, getValue());
            }
            // Unknown fields are counted as well, because writeTo appends them after the known fields.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static ColoredString parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ColoredString parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ColoredString parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ColoredString parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ColoredString parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ColoredString parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ColoredString parseDelimitedFrom(InputStream input)
                throws IOException {
            // Delimited parsing reads a length prefix first, so several messages can follow each other
            // on one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ColoredString parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ColoredString parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ColoredString parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Every builder starts from the immutable default instance. copyOnWrite makes a private copy
            // before the first change.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ColoredString prototype) {
            // The new builder begins empty and merges the prototype in, so fields unset in the prototype
            // stay unset.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ColoredString, Builder> implements
                ColoredStringOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
              * <code>required string color = 1;</code>
              * @return Whether the color field is set.
              */
            @Override
            public boolean hasColor() {
                return instance.hasColor();
            }
            /**
              * <code>required string color = 1;</code>
              * @return The color.
              */
            @Override
            public String getColor() {
                return instance.getColor();
            }
            /**
              * <code>required string color = 1;</code>
              * @return The bytes for color.
              */
            @Override
            public ByteString
                    getColorBytes() {
                return instance.getColorBytes();
            }
            /**
              * <code>required string color = 1;</code>
              * @param value The color to set.
              * @return This builder for chaining.
              */
            public Builder setColor(
                    String value) {
                // copyOnWrite must run before the change so the shared or already built instance is never
                // modified in place.
                copyOnWrite();
                instance.setColor(value);
                return this;
            }
            /**
              * <code>required string color = 1;</code>
              * @return This builder for chaining.
              */
            public Builder clearColor() {
                // Clearing also goes through copyOnWrite, because it changes state just as setting does.
                copyOnWrite();
                instance.clearColor();
                return this;
            }
            /**
              * <code>required string color = 1;</code>
              * @param value The bytes for color to set.
              * @return This builder for chaining.
              */
            public Builder setColorBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setColorBytes(value);
                return this;
            }

            /**
              * <code>required string value = 2;</code>
              * @return Whether the value field is set.
              */
            @Override
            public boolean hasValue() {
                return instance.hasValue();
            }
            /**
              * <code>required string value = 2;</code>
              * @return The value.
              */
            @Override
            public String getValue() {
                return instance.getValue();
            }
            /**
              * <code>required string value = 2;</code>
              * @return The bytes for value.
              */
            @Override
            public ByteString
                    getValueBytes() {
                return instance.getValueBytes();
            }
            /**
              * <code>required string value = 2;</code>
              * @param value The value to set.
              * @return This builder for chaining.
              */
            public Builder setValue(
                    String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
            /**
              * <code>required string value = 2;</code>
              * @return This builder for chaining.
              */
            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }
            /**
              * <code>required string value = 2;</code>
              * @param value The bytes for value to set.
              * @return This builder for chaining.
              */
            public Builder setValueBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }
        }
        /**
          * This single entry point is how the base class asks for instance creation, validation,
          * merging, parsing and parser access.
          */
        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ColoredString();
                }
                case IS_INITIALIZED: {
                    // The memo byte holds 1 for initialized, 0 for not, and any other value for not yet
                    // computed. Only the first two short-circuit the check.
                    byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            // arg0 says whether the result may be cached. Without caching, a mutable instance is checked
            // again on each call.
            boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Both fields are required, so a missing color makes the message uninitialized even if
                    // value is set. A null return signals failure, and the default instance signals success.
                    if (!hasColor()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasValue()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Making a message immutable needs no work here, because its fields are only strings and
                // an int bit set.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ColoredString other = (ColoredString) arg1;
                    // visitString receives both presence flags. The visitor can then choose between this
                    // field and the other field, rather than only between their values.
                    color_ = visitor.visitString(
                            hasColor(), color_,
                            other.hasColor(), other.color_);
                    value_ = visitor.visitString(
                            hasValue(), value_,
                            other.hasValue(), other.value_);
                    // Only a merge ORs in the other message's presence bits. That way a field set on either
                    // side counts as set afterwards, while other visitors leave this instance's bits as they
                    // are.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // readTag returns 0 at the end of input, which ends the loop normally.
                            if (tag == 0) {
                                done = true;
                                break;
                            }
                            switch (tag) {
                                // Tag 10 is (field 1 << 3) | wire type 2, where wire type 2 is length-delimited.
                                // It carries color; a repeated occurrence overwrites the earlier value, so the
                                // last one wins.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    color_ = s;
                                    break;
                                }
                                // Tag 18 is (2 << 3) | 2, the length-delimited value field. As with color, a later
                                // occurrence replaces an earlier one.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    value_ = s;
                                    break;
                                }
                                default: {
                                    // Fields this message does not know are kept in unknownFields, so writeTo emits
                                    // them again. A false return, such as for an end-group tag, stops parsing.
                                    if (!parseUnknownField(
                                            tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are wrapped unchecked and carry the partly filled message. Whatever
                            // was read before the failure can still be recovered from the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException first, so
                            // callers only ever unwrap one exception type here.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // After the stream loop ends, control falls into this case and returns the default
                // instance. Parsing mutates this object in place and does not return it directly.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The parser is built lazily with double-checked locking. The volatile field makes the
                    // second null check see a parser that another thread has fully built, so at most one
                    // parser is ever stored.
                    if (PARSER == null) {    synchronized (ColoredString.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ColoredString>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
        }
        // Any MethodToInvoke without a case above is unsupported.
        throw new UnsupportedOperationException();
    }


        /**
          * The default instance is created once and made immutable. It serves as the template for
          * parsing and for new builders, and as the value returned for cleared fields.
          */
        private static final ColoredString DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ColoredString();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ColoredString getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ColoredString> PARSER;

        public static Parser<ColoredString> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface ColoredStringOrBuilder extends
            MessageLiteOrBuilder {

        /**
          * <code>required string color = 1;</code>
          * @return Whether the color field is set.
          */
        boolean hasColor();
        /**
          * <code>required string color = 1;</code>
          * @return The color.
          */
        String getColor();
        /**
          * <code>required string color = 1;</code>
          * @return The bytes for color.
          */
        ByteString
                getColorBytes();

        /**
          * <code>required string value = 2;</code>
          * @return Whether the value field is set.
          */
        boolean hasValue();
        /**
          * <code>required string value = 2;</code>
          * @return The value.
          */
        String getValue();
        /**
          * <code>required string value = 2;</code>
          * @return The bytes for value.
          */
        ByteString
                getValueBytes();
    }
    public static final class ItemFilter extends
            GeneratedMessageLite<
                    ItemFilter, ItemFilter.Builder> implements
            ItemFilterOrBuilder {
        /**
          * Every repeated list starts as the shared empty protobuf list, and os starts empty. The list
          * is replaced by a private mutable copy only on the first write.
          */
        private ItemFilter() {
            os_ = "";
            closeCities_ = emptyProtobufList();
            openCities_ = emptyProtobufList();
            closeChannels_ = emptyProtobufList();
            openChannels_ = emptyProtobufList();
            closeApkNames_ = emptyProtobufList();
            openApkNames_ = emptyProtobufList();
        }

        /**
          * As with ColoredString, this immutable singleton is shared by every reader, so it must never
          * be changed.
          */
        private static final ItemFilter DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ItemFilter();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile Parser<ItemFilter> PARSER;

        private int bitField0_;
        /**
          * Field numbers run from 1 for os to 15 for maxZip. They are fixed on the wire and must not be
          * renumbered.
          */
        public static final int OS_FIELD_NUMBER = 1;
        private String os_;
        /**
          * @return Whether the os field is set.
          */
        @Override
        public boolean hasOs() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
          * @return The os.
          */
        @Override
        public String getOs() {
            return os_;
        }
        /**
          * @return The bytes for os.
          */
        @Override
        public ByteString
                getOsBytes() {
            return ByteString.copyFromUtf8(os_);
        }
        /**
          * @param value The os to set.
          */
        private void setOs(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    // Bit 0x1 of this message's bitField0_ marks os as set. Repeated fields have no presence bit,
    // and an empty list means absent.
    bitField0_ |= 0x00000001;
            os_ = value;
        }
        private void clearOs() {
            bitField0_ = (bitField0_ & ~0x00000001);
            os_ = getDefaultInstance().getOs();
        }
        /**
          * @param value The bytes for os to set.
          */
        private void setOsBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
            os_ = value.toStringUtf8();
        }

        public static final int CLOSECITIES_FIELD_NUMBER = 2;
        private Internal.ProtobufList<String> closeCities_;
        /**
          * <code>repeated string closeCities = 2;</code>
          * @return A list containing the closeCities.
          */
        @Override
        public List<String>
                getCloseCitiesList() {
            // The list is returned as it is, not copied. On a built message it is the frozen list, so
            // changes through it are not possible.
            return closeCities_;
        }
        /**
          * <code>repeated string closeCities = 2;</code>
          * @return The count of closeCities.
          */
        @Override
        public int getCloseCitiesCount() {
            return closeCities_.size();
        }
        /**
          * <code>repeated string closeCities = 2;</code>
          * @param index The index of the element to return.
          * @return The closeCities at the given index.
          */
        @Override
        public String getCloseCities(int index) {
            return closeCities_.get(index);
        }
        /**
          * <code>repeated string closeCities = 2;</code>
          * @param index The index of the element to return.
          * @return The closeCities at the given index.
          */
        @Override
        public ByteString
                getCloseCitiesBytes(int index) {
            // Each element is encoded afresh from its stored String. An index outside the list throws as
            // in a normal List get.
            return ByteString.copyFromUtf8(closeCities_.get(index));
        }
        private void ensureCloseCitiesIsMutable() {
            // A list that cannot be modified, such as the shared empty list or one frozen by
            // makeImmutable, is copied before writing. This keeps other holders from seeing the change.
            if (!closeCities_.isModifiable()) {
    closeCities_ = mutableCopy(closeCities_);
    }
        }
        /**
          * <code>repeated string closeCities = 2;</code>
          * @param index The index to set the value at.
          * @param value The closeCities to set.
          */
        private void setCloseCities(
                int index, String value) {
            // Null elements are rejected before the list is touched. This keeps every stored element
            // non-null, which the byte getters rely on when encoding.
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseCitiesIsMutable();
            // set replaces an existing element, and the list's own bounds check throws for an index
            // outside 0 to size minus 1.
            closeCities_.set(index, value);
        }
        /**
          * <code>repeated string closeCities = 2;</code>
          * @param value The closeCities to add.
          */
        private void addCloseCities(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseCitiesIsMutable();
            closeCities_.add(value);
        }
        /**
          * <code>repeated string closeCities = 2;</code>
          * @param values The closeCities to add.
          */
        private void addAllCloseCities(
                Iterable<String> values) {
            // The list is made mutable before the bulk add, because AbstractMessageLite.addAll writes straight into it.
            ensureCloseCitiesIsMutable();
            AbstractMessageLite.addAll(
                    values, closeCities_);
        }
        /**
          * <code>repeated string closeCities = 2;</code>
          */
        private void clearCloseCities() {
            // Clearing swaps in the shared empty list rather than emptying the current one. Any list
            // already handed out by a getter keeps its contents.
            closeCities_ = emptyProtobufList();
        }
        /**
          * <code>repeated string closeCities = 2;</code>
          * @param value The bytes of the closeCities to add.
          */
        private void addCloseCitiesBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseCitiesIsMutable();
            // Bytes are decoded to a String on insert, so every list holds only Strings.
            closeCities_.add(value.toStringUtf8());
        }

        public static final int OPENCITIES_FIELD_NUMBER = 3;
        private Internal.ProtobufList<String> openCities_;
        /**
          * <code>repeated string openCities = 3;</code>
          * @return A list containing the openCities.
          */
        @Override
        public List<String>
                getOpenCitiesList() {
            return openCities_;
        }
        /**
          * <code>repeated string openCities = 3;</code>
          * @return The count of openCities.
          */
        @Override
        public int getOpenCitiesCount() {
            return openCities_.size();
        }
        /**
          * <code>repeated string openCities = 3;</code>
          * @param index The index of the element to return.
          * @return The openCities at the given index.
          */
        @Override
        public String getOpenCities(int index) {
            return openCities_.get(index);
        }
        /**
          * <code>repeated string openCities = 3;</code>
          * @param index The index of the element to return.
          * @return The openCities at the given index.
          */
        @Override
        public ByteString
                getOpenCitiesBytes(int index) {
            return ByteString.copyFromUtf8(openCities_.get(index));
        }
        private void ensureOpenCitiesIsMutable() {
            if (!openCities_.isModifiable()) {
    openCities_ = mutableCopy(openCities_);
    }
        }
        /**
          * <code>repeated string openCities = 3;</code>
          * @param index The index to set the value at.
          * @param value The openCities to set.
          */
        private void setOpenCities(
                int index, String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenCitiesIsMutable();
            openCities_.set(index, value);
        }
        /**
          * <code>repeated string openCities = 3;</code>
          * @param value The openCities to add.
          */
        private void addOpenCities(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenCitiesIsMutable();
            openCities_.add(value);
        }
        /**
          * <code>repeated string openCities = 3;</code>
          * @param values The openCities to add.
          */
        private void addAllOpenCities(
                Iterable<String> values) {
            ensureOpenCitiesIsMutable();
            AbstractMessageLite.addAll(
                    values, openCities_);
        }
        /**
          * <code>repeated string openCities = 3;</code>
          */
        private void clearOpenCities() {
            openCities_ = emptyProtobufList();
        }
        /**
          * <code>repeated string openCities = 3;</code>
          * @param value The bytes of the openCities to add.
          */
        private void addOpenCitiesBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenCitiesIsMutable();
            openCities_.add(value.toStringUtf8());
        }

        public static final int CLOSECHANNELS_FIELD_NUMBER = 4;
        private Internal.ProtobufList<String> closeChannels_;
        /**
          * <code>repeated string closeChannels = 4;</code>
          * @return A list containing the closeChannels.
          */
        @Override
        public List<String>
                getCloseChannelsList() {
            return closeChannels_;
        }
        /**
          * <code>repeated string closeChannels = 4;</code>
          * @return The count of closeChannels.
          */
        @Override
        public int getCloseChannelsCount() {
            return closeChannels_.size();
        }
        /**
          * <code>repeated string closeChannels = 4;</code>
          * @param index The index of the element to return.
          * @return The closeChannels at the given index.
          */
        @Override
        public String getCloseChannels(int index) {
            return closeChannels_.get(index);
        }
        /**
          * <code>repeated string closeChannels = 4;</code>
          * @param index The index of the element to return.
          * @return The closeChannels at the given index.
          */
        @Override
        public ByteString
                getCloseChannelsBytes(int index) {
            return ByteString.copyFromUtf8(closeChannels_.get(index));
        }
        private void ensureCloseChannelsIsMutable() {
            if (!closeChannels_.isModifiable()) {
    closeChannels_ = mutableCopy(closeChannels_);
    }
        }
        /**
          * <code>repeated string closeChannels = 4;</code>
          * @param index The index to set the value at.
          * @param value The closeChannels to set.
          */
        private void setCloseChannels(
                int index, String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseChannelsIsMutable();
            closeChannels_.set(index, value);
        }
        /**
          * <code>repeated string closeChannels = 4;</code>
          * @param value The closeChannels to add.
          */
        private void addCloseChannels(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseChannelsIsMutable();
            closeChannels_.add(value);
        }
        /**
          * <code>repeated string closeChannels = 4;</code>
          * @param values The closeChannels to add.
          */
        private void addAllCloseChannels(
                Iterable<String> values) {
            ensureCloseChannelsIsMutable();
            AbstractMessageLite.addAll(
                    values, closeChannels_);
        }
        /**
          * <code>repeated string closeChannels = 4;</code>
          */
        private void clearCloseChannels() {
            closeChannels_ = emptyProtobufList();
        }
        /**
          * <code>repeated string closeChannels = 4;</code>
          * @param value The bytes of the closeChannels to add.
          */
        private void addCloseChannelsBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseChannelsIsMutable();
            closeChannels_.add(value.toStringUtf8());
        }

        public static final int OPENCHANNELS_FIELD_NUMBER = 5;
        private Internal.ProtobufList<String> openChannels_;
        /**
          * <code>repeated string openChannels = 5;</code>
          * @return A list containing the openChannels.
          */
        @Override
        public List<String>
                getOpenChannelsList() {
            return openChannels_;
        }
        /**
          * <code>repeated string openChannels = 5;</code>
          * @return The count of openChannels.
          */
        @Override
        public int getOpenChannelsCount() {
            return openChannels_.size();
        }
        /**
          * <code>repeated string openChannels = 5;</code>
          * @param index The index of the element to return.
          * @return The openChannels at the given index.
          */
        @Override
        public String getOpenChannels(int index) {
            return openChannels_.get(index);
        }
        /**
          * <code>repeated string openChannels = 5;</code>
          * @param index The index of the element to return.
          * @return The openChannels at the given index.
          */
        @Override
        public ByteString
                getOpenChannelsBytes(int index) {
            return ByteString.copyFromUtf8(openChannels_.get(index));
        }
        private void ensureOpenChannelsIsMutable() {
            if (!openChannels_.isModifiable()) {
    openChannels_ = mutableCopy(openChannels_);
    }
        }
        /**
          * <code>repeated string openChannels = 5;</code>
          * @param index The index to set the value at.
          * @param value The openChannels to set.
          */
        private void setOpenChannels(
                int index, String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenChannelsIsMutable();
            openChannels_.set(index, value);
        }
        /**
          * <code>repeated string openChannels = 5;</code>
          * @param value The openChannels to add.
          */
        private void addOpenChannels(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenChannelsIsMutable();
            openChannels_.add(value);
        }
        /**
          * <code>repeated string openChannels = 5;</code>
          * @param values The openChannels to add.
          */
        private void addAllOpenChannels(
                Iterable<String> values) {
            ensureOpenChannelsIsMutable();
            AbstractMessageLite.addAll(
                    values, openChannels_);
        }
        /**
          * <code>repeated string openChannels = 5;</code>
          */
        private void clearOpenChannels() {
            openChannels_ = emptyProtobufList();
        }
        /**
          * <code>repeated string openChannels = 5;</code>
          * @param value The bytes of the openChannels to add.
          */
        private void addOpenChannelsBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenChannelsIsMutable();
            openChannels_.add(value.toStringUtf8());
        }

        public static final int CLOSEAPKNAMES_FIELD_NUMBER = 6;
        private Internal.ProtobufList<String> closeApkNames_;
        /**
          * <code>repeated string closeApkNames = 6;</code>
          * @return A list containing the closeApkNames.
          */
        @Override
        public List<String>
                getCloseApkNamesList() {
            return closeApkNames_;
        }
        /**
          * <code>repeated string closeApkNames = 6;</code>
          * @return The count of closeApkNames.
          */
        @Override
        public int getCloseApkNamesCount() {
            return closeApkNames_.size();
        }
        /**
          * <code>repeated string closeApkNames = 6;</code>
          * @param index The index of the element to return.
          * @return The closeApkNames at the given index.
          */
        @Override
        public String getCloseApkNames(int index) {
            return closeApkNames_.get(index);
        }
        /**
          * <code>repeated string closeApkNames = 6;</code>
          * @param index The index of the element to return.
          * @return The closeApkNames at the given index.
          */
        @Override
        public ByteString
                getCloseApkNamesBytes(int index) {
            return ByteString.copyFromUtf8(closeApkNames_.get(index));
        }
        private void ensureCloseApkNamesIsMutable() {
            if (!closeApkNames_.isModifiable()) {
    closeApkNames_ = mutableCopy(closeApkNames_);
    }
        }
        /**
          * <code>repeated string closeApkNames = 6;</code>
          * @param index The index to set the value at.
          * @param value The closeApkNames to set.
          */
        private void setCloseApkNames(
                int index, String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseApkNamesIsMutable();
            closeApkNames_.set(index, value);
        }
        /**
          * <code>repeated string closeApkNames = 6;</code>
          * @param value The closeApkNames to add.
          */
        private void addCloseApkNames(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseApkNamesIsMutable();
            closeApkNames_.add(value);
        }
        /**
          * <code>repeated string closeApkNames = 6;</code>
          * @param values The closeApkNames to add.
          */
        private void addAllCloseApkNames(
                Iterable<String> values) {
            ensureCloseApkNamesIsMutable();
            AbstractMessageLite.addAll(
                    values, closeApkNames_);
        }
        /**
          * <code>repeated string closeApkNames = 6;</code>
          */
        private void clearCloseApkNames() {
            closeApkNames_ = emptyProtobufList();
        }
        /**
          * <code>repeated string closeApkNames = 6;</code>
          * @param value The bytes of the closeApkNames to add.
          */
        private void addCloseApkNamesBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureCloseApkNamesIsMutable();
            closeApkNames_.add(value.toStringUtf8());
        }

        public static final int OPENAPKNAMES_FIELD_NUMBER = 7;
        private Internal.ProtobufList<String> openApkNames_;
        /**
          * <code>repeated string openApkNames = 7;</code>
          * @return A list containing the openApkNames.
          */
        @Override
        public List<String>
                getOpenApkNamesList() {
            return openApkNames_;
        }
        /**
          * <code>repeated string openApkNames = 7;</code>
          * @return The count of openApkNames.
          */
        @Override
        public int getOpenApkNamesCount() {
            return openApkNames_.size();
        }
        /**
          * <code>repeated string openApkNames = 7;</code>
          * @param index The index of the element to return.
          * @return The openApkNames at the given index.
          */
        @Override
        public String getOpenApkNames(int index) {
            return openApkNames_.get(index);
        }
        /**
          * <code>repeated string openApkNames = 7;</code>
          * @param index The index of the element to return.
          * @return The openApkNames at the given index.
          */
        @Override
        public ByteString
                getOpenApkNamesBytes(int index) {
            return ByteString.copyFromUtf8(openApkNames_.get(index));
        }
        private void ensureOpenApkNamesIsMutable() {
            if (!openApkNames_.isModifiable()) {
    openApkNames_ = mutableCopy(openApkNames_);
    }
        }
        /**
          * <code>repeated string openApkNames = 7;</code>
          * @param index The index to set the value at.
          * @param value The openApkNames to set.
          */
        private void setOpenApkNames(
                int index, String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenApkNamesIsMutable();
            openApkNames_.set(index, value);
        }
        /**
          * <code>repeated string openApkNames = 7;</code>
          * @param value The openApkNames to add.
          */
        private void addOpenApkNames(
                String value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenApkNamesIsMutable();
            openApkNames_.add(value);
        }
        /**
          * <code>repeated string openApkNames = 7;</code>
          * @param values The openApkNames to add.
          */
        private void addAllOpenApkNames(
                Iterable<String> values) {
            ensureOpenApkNamesIsMutable();
            AbstractMessageLite.addAll(
                    values, openApkNames_);
        }
        /**
          * <code>repeated string openApkNames = 7;</code>
          */
        private void clearOpenApkNames() {
            openApkNames_ = emptyProtobufList();
        }
        /**
          * <code>repeated string openApkNames = 7;</code>
          * @param value The bytes of the openApkNames to add.
          */
        private void addOpenApkNamesBytes(
                ByteString value) {
            if (value == null) {
        throw new NullPointerException();
    }
    ensureOpenApkNamesIsMutable();
            openApkNames_.add(value.toStringUtf8());
        }

        public static final int START_FIELD_NUMBER = 8;
        private long start_;
        /**
          * @return Whether the start field is set.
          */
        @Override
        public boolean hasStart() {
            // Start is tracked by bit 0x2, the next free bit after os. Any scalar field given presence
            // later needs its own distinct bit.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
          * @return The start.
          */
        @Override
        public long getStart() {
            return start_;
        }

        public static final int DURATION_FIELD_NUMBER = 9;
        private long duration_;

        public static final int MINAPILEVEL_FIELD_NUMBER = 10;
        private int minApiLevel_;

        public static final int MAXAPILEVEL_FIELD_NUMBER = 11;
        private int maxApiLevel_;

        public static final int MINVERSION_FIELD_NUMBER = 12;
        private int minVersion_;

        public static final int MAXVERSION_FIELD_NUMBER = 13;
        private int maxVersion_;

        public static final int MINZIP_FIELD_NUMBER = 14;
        private int minZip_;

        public static final int MAXZIP_FIELD_NUMBER = 15;
        private int maxZip_;


        /**
         * 开始时间
         */
        private void setStart(long value) {
            // The presence bit must be set along with the value, or writeTo and getSerializedSize
            // will skip the field.
            bitField0_ |= 0x00000002;
            start_ = value;
        }

        private void clearStart() {
            // Clearing drops the presence bit and puts the value back to its default, so
            // hasStart() turns false and the field is not written.
            bitField0_ = (bitField0_ & ~0x00000002);
            start_ = 0L;
        }

        /**
         * 持续间隔
         */
        @Override
        public boolean hasDuration() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * 持续间隔
         */
        @Override
        public long getDuration() {
            return duration_;
        }

        private void setDuration(long value) {
            bitField0_ |= 0x00000004;
            duration_ = value;
        }

        private void clearDuration() {
            bitField0_ = (bitField0_ & ~0x00000004);
            duration_ = 0L;
        }

        /**
         * 最小安卓版本
         */
        @Override
        public boolean hasMinApiLevel() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * 最小安卓版本
         */
        @Override
        public int getMinApiLevel() {
            return minApiLevel_;
        }

        private void setMinApiLevel(int value) {
            bitField0_ |= 0x00000008;
            minApiLevel_ = value;
        }

        private void clearMinApiLevel() {
            bitField0_ = (bitField0_ & ~0x00000008);
            minApiLevel_ = 0;
        }

        /**
         * 最大安卓版本
         */
        @Override
        public boolean hasMaxApiLevel() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * 最大安卓版本
         */
        @Override
        public int getMaxApiLevel() {
            return maxApiLevel_;
        }

        private void setMaxApiLevel(int value) {
            bitField0_ |= 0x00000010;
            maxApiLevel_ = value;
        }

        private void clearMaxApiLevel() {
            bitField0_ = (bitField0_ & ~0x00000010);
            maxApiLevel_ = 0;
        }

        @Override
        public boolean hasMinVersion() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getMinVersion() {
            return minVersion_;
        }

        private void setMinVersion(int value) {
            bitField0_ |= 0x00000020;
            minVersion_ = value;
        }

        private void clearMinVersion() {
            bitField0_ = (bitField0_ & ~0x00000020);
            minVersion_ = 0;
        }

        @Override
        public boolean hasMaxVersion() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public int getMaxVersion() {
            return maxVersion_;
        }

        private void setMaxVersion(int value) {
            bitField0_ |= 0x00000040;
            maxVersion_ = value;
        }

        private void clearMaxVersion() {
            bitField0_ = (bitField0_ & ~0x00000040);
            maxVersion_ = 0;
        }

        @Override
        public boolean hasMinZip() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public int getMinZip() {
            return minZip_;
        }

        private void setMinZip(int value) {
            bitField0_ |= 0x00000080;
            minZip_ = value;
        }

        private void clearMinZip() {
            bitField0_ = (bitField0_ & ~0x00000080);
            minZip_ = 0;
        }

        @Override
        public boolean hasMaxZip() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public int getMaxZip() {
            return maxZip_;
        }

        private void setMaxZip(int value) {
            bitField0_ |= 0x00000100;
            maxZip_ = value;
        }

        private void clearMaxZip() {
            bitField0_ = (bitField0_ & ~0x00000100);
            maxZip_ = 0;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fields are written in field-number order, 1 to 15, and unknown fields last;
            // getSerializedSize must count exactly what is written here.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getOs());
            }
            // Empty lists write nothing, and each item is written as its own tag and string, not
            // packed.
            for (int i = 0; i < closeCities_.size(); i++) {
                output.writeString(2, closeCities_.get(i));
            }
            for (int i = 0; i < openCities_.size(); i++) {
                output.writeString(3, openCities_.get(i));
            }
            for (int i = 0; i < closeChannels_.size(); i++) {
                output.writeString(4, closeChannels_.get(i));
            }
            for (int i = 0; i < openChannels_.size(); i++) {
                output.writeString(5, openChannels_.get(i));
            }
            for (int i = 0; i < closeApkNames_.size(); i++) {
                output.writeString(6, closeApkNames_.get(i));
            }
            for (int i = 0; i < openApkNames_.size(); i++) {
                output.writeString(7, openApkNames_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(8, start_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(9, duration_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(10, minApiLevel_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(11, maxApiLevel_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(12, minVersion_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(13, maxVersion_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(14, minZip_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(15, maxZip_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, and -1 means not yet worked out; this
            // is sound only while the message does not change after building.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getOs());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < closeCities_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(closeCities_.get(i));
                }
                size += dataSize;
                // Fields 2 to 7 each need one tag byte, since field numbers below 16 fit in one
                // varint byte; for three cities this adds 3 on top of the summed lengths of the
                // strings.
                size += 1 * getCloseCitiesList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < openCities_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(openCities_.get(i));
                }
                size += dataSize;
                size += 1 * getOpenCitiesList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < closeChannels_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(closeChannels_.get(i));
                }
                size += dataSize;
                size += 1 * getCloseChannelsList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < openChannels_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(openChannels_.get(i));
                }
                size += dataSize;
                size += 1 * getOpenChannelsList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < closeApkNames_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(closeApkNames_.get(i));
                }
                size += dataSize;
                size += 1 * getCloseApkNamesList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < openApkNames_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(openApkNames_.get(i));
                }
                size += dataSize;
                size += 1 * getOpenApkNamesList().size();
            }
            // The numeric fields are counted only when their presence bit is set, matching
            // writeTo, so a field set to zero is still written and counted.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(8, start_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(9, duration_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(10, minApiLevel_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(11, maxApiLevel_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(12, minVersion_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(13, maxVersion_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(14, minZip_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(15, maxZip_);
            }
            // Unknown fields kept from parsing are counted too, because writeTo writes them after
            // the known fields.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Every parseFrom overload goes through DEFAULT_INSTANCE, which gives the message
            // type; malformed bytes throw InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.daltedex.lamech.push.schema.YPData.ItemFilter prototype) {
            // The builder starts from the default instance and merges the prototype in, so only
            // the prototype's set fields and list items are copied.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ItemFilter();
                }
                // Returning the default instance here counts as initialized, since this message
                // has no required fields.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezing the lists makes later adds on a built message fail instead of changing
                // a value that may be shared.
                case MAKE_IMMUTABLE: {
                    closeCities_.makeImmutable();
                    openCities_.makeImmutable();
                    closeChannels_.makeImmutable();
                    openChannels_.makeImmutable();
                    closeApkNames_.makeImmutable();
                    openApkNames_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ItemFilter other = (ItemFilter) arg1;
                    os_ = visitor.visitString(hasOs(), os_,
                            other.hasOs(), other.os_);
                    // Under a merge the lists are joined, the other message's items coming after
                    // this one's.
                    closeCities_= visitor.visitList(closeCities_, other.closeCities_);
                    openCities_= visitor.visitList(openCities_, other.openCities_);
                    closeChannels_= visitor.visitList(closeChannels_, other.closeChannels_);
                    openChannels_= visitor.visitList(openChannels_, other.openChannels_);
                    closeApkNames_= visitor.visitList(closeApkNames_, other.closeApkNames_);
                    openApkNames_= visitor.visitList(openApkNames_, other.openApkNames_);
                    start_ = visitor.visitLong(hasStart(), start_,
                            other.hasStart(), other.start_);
                    duration_ = visitor.visitLong(hasDuration(), duration_,
                            other.hasDuration(), other.duration_);
                    minApiLevel_ = visitor.visitInt(hasMinApiLevel(), minApiLevel_,
                            other.hasMinApiLevel(), other.minApiLevel_);
                    maxApiLevel_ = visitor.visitInt(hasMaxApiLevel(), maxApiLevel_,
                            other.hasMaxApiLevel(), other.maxApiLevel_);
                    minVersion_ = visitor.visitInt(hasMinVersion(), minVersion_,
                            other.hasMinVersion(), other.minVersion_);
                    maxVersion_ = visitor.visitInt(hasMaxVersion(), maxVersion_,
                            other.hasMaxVersion(), other.maxVersion_);
                    minZip_ = visitor.visitInt(hasMinZip(), minZip_,
                            other.hasMinZip(), other.minZip_);
                    maxZip_ = visitor.visitInt(hasMaxZip(), maxZip_,
                            other.hasMaxZip(), other.maxZip_);
                    // Presence bits are joined only for a merge, so a field set on either side
                    // stays marked as set; other visitors leave bitField0_ as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of input; parsing stops here and keeps every
                                // field read so far.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Tags with no case of their own go to the unknown-field
                                    // store, so newer senders' fields survive a round trip; a
                                    // false result ends the loop, as with an end-group tag.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each tag is the field number shifted left by 3 plus the wire
                                // type: 10 is field 1 with type 2 (length-delimited), and 64 is
                                // field 8 with type 0 (varint), since 8 << 3 is 64.
                                case 10: {
                                    java.lang.String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    os_ = s;
                                    break;
                                }
                                case 18: {
                                    java.lang.String s = input.readString();
                                    // Lists may still be the shared empty list or frozen by
                                    // MAKE_IMMUTABLE, so a mutable copy is made before the first
                                    // add; repeated tags then append, and duplicates are kept in
                                    // the order read.
                                    if (!closeCities_.isModifiable()) {
                                        closeCities_ =
                                                GeneratedMessageLite.mutableCopy(closeCities_);
                                    }
                                    closeCities_.add(s);
                                    break;
                                }
                                case 26: {
                                    java.lang.String s = input.readString();
                                    if (!openCities_.isModifiable()) {
                                        openCities_ =
                                                GeneratedMessageLite.mutableCopy(openCities_);
                                    }
                                    openCities_.add(s);
                                    break;
                                }
                                case 34: {
                                    java.lang.String s = input.readString();
                                    if (!closeChannels_.isModifiable()) {
                                        closeChannels_ =
                                                GeneratedMessageLite.mutableCopy(closeChannels_);
                                    }
                                    closeChannels_.add(s);
                                    break;
                                }
                                case 42: {
                                    java.lang.String s = input.readString();
                                    if (!openChannels_.isModifiable()) {
                                        openChannels_ =
                                                GeneratedMessageLite.mutableCopy(openChannels_);
                                    }
                                    openChannels_.add(s);
                                    break;
                                }
                                case 50: {
                                    java.lang.String s = input.readString();
                                    if (!closeApkNames_.isModifiable()) {
                                        closeApkNames_ =
                                                GeneratedMessageLite.mutableCopy(closeApkNames_);
                                    }
                                    closeApkNames_.add(s);
                                    break;
                                }
                                case 58: {
                                    java.lang.String s = input.readString();
                                    if (!openApkNames_.isModifiable()) {
                                        openApkNames_ =
                                                GeneratedMessageLite.mutableCopy(openApkNames_);
                                    }
                                    openApkNames_.add(s);
                                    break;
                                }
                                // Scalars take the last value on the wire when a tag repeats, and
                                // setting the presence bit makes a read zero count as present.
                                case 64: {
                                    bitField0_ |= 0x00000002;
                                    start_ = input.readInt64();
                                    break;
                                }
                                case 72: {
                                    bitField0_ |= 0x00000004;
                                    duration_ = input.readInt64();
                                    break;
                                }
                                case 80: {
                                    bitField0_ |= 0x00000008;
                                    minApiLevel_ = input.readInt32();
                                    break;
                                }
                                case 88: {
                                    bitField0_ |= 0x00000010;
                                    maxApiLevel_ = input.readInt32();
                                    break;
                                }
                                case 96: {
                                    bitField0_ |= 0x00000020;
                                    minVersion_ = input.readInt32();
                                    break;
                                }
                                case 104: {
                                    bitField0_ |= 0x00000040;
                                    maxVersion_ = input.readInt32();
                                    break;
                                }
                                case 112: {
                                    bitField0_ |= 0x00000080;
                                    minZip_ = input.readInt32();
                                    break;
                                }
                                case 120: {
                                    bitField0_ |= 0x00000100;
                                    maxZip_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (com.google.protobuf
                                .InvalidProtocolBufferException e) {
                            // Parse errors are wrapped in RuntimeException carrying this partly
                            // filled message, so callers unwrapping it can see the fields read
                            // before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException
                            // first, so every failure leaving this loop has the same shape and
                            // carries the unfinished message.
                            throw new RuntimeException(new com.google.protobuf
                                    .InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Execution does not reach here from MERGE_FROM_STREAM, because that loop only
                // exits by finishing or throwing; without a return after it, control would fall
                // into this case and hand back DEFAULT_INSTANCE instead of the parsed message.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (ItemFilter.class) {
                        // The second null check inside the lock keeps two threads that both saw
                        // null from building two parsers; PARSER is volatile so the published
                        // instance is seen fully built.
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ItemFilter>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Any method kind not handled above is rejected rather than silently ignored.
            throw new UnsupportedOperationException();
        }

        public static com.daltedex.lamech.push.schema.YPData.ItemFilter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ItemFilter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Each mutator copies the wrapped message first, then delegates to it.
        public static final class Builder extends GeneratedMessageLite.Builder<ItemFilter, ItemFilter.Builder>
                implements ItemFilterOrBuilder {
            /**
             * Private so builders come only from the message's own factory; the wrapped message
             * starts as the shared default and is replaced on the first mutation.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasOs() {
                return instance.hasOs();
            }

            @Override
            public String getOs() {
                return instance.getOs();
            }

            @Override
            public ByteString
            getOsBytes() {
                return instance.getOsBytes();
            }

            public Builder setOs(
                    String value) {
                // copyOnWrite must come before the write; without it the change would land on the
                // shared default instance or on a message already handed out by build().
                copyOnWrite();
                instance.setOs(value);
                return this;
            }

            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }

            /**
             * Byte form of setOs. Use it when the value is already encoded and should be stored
             * without going through a String.
             */
            public Builder setOsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsBytes(value);
                return this;
            }


            /**
             * The list is wrapped read-only so callers cannot bypass copyOnWrite; all changes must
             * go through the Builder's add, set and clear methods.
             */
            @Override
            public List<String> getCloseCitiesList() {
                // The view reflects the message as it is now. A later mutation may swap the
                // wrapped message, so keep no view across writes and reread instead.
                return Collections.unmodifiableList(
                        instance.getCloseCitiesList());
            }

            @Override
            public int getCloseCitiesCount() {
                return instance.getCloseCitiesCount();
            }

            /**
             * Index must lie in 0 to count minus 1; anything else fails inside the list lookup
             * rather than returning a default.
             */
            @Override
            public String getCloseCities(int index) {
                return instance.getCloseCities(index);
            }

            @Override
            public ByteString
            getCloseCitiesBytes(int index) {
                return instance.getCloseCitiesBytes(index);
            }

            /**
             * Replaces an existing entry only; it cannot grow the list, so the index must already
             * be in range.
             */
            public Builder setCloseCities(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseCities(index, value);
                return this;
            }

            public Builder addCloseCities(
                    String value) {
                copyOnWrite();
                instance.addCloseCities(value);
                return this;
            }

            /**
             * Appends in iteration order after any existing entries; call clearCloseCities first
             * to replace the list instead of extending it.
             */
            public Builder addAllCloseCities(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseCities(values);
                return this;
            }

            /**
             * Leaves an empty list, so getCloseCitiesCount then reads zero.
             */
            public Builder clearCloseCities() {
                copyOnWrite();
                instance.clearCloseCities();
                return this;
            }

            /**
             * Byte form of addCloseCities; it appends one entry the same way without decoding it
             * first.
             */
            public Builder addCloseCitiesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseCitiesBytes(value);
                return this;
            }

            /**
             * Same read-only rule as the close-cities view; open and close lists are separate
             * fields and this class does not relate them.
             */
            @Override
            public List<String> getOpenCitiesList() {
                return Collections.unmodifiableList(
                        instance.getOpenCitiesList());
            }

            @Override
            public int getOpenCitiesCount() {
                return instance.getOpenCitiesCount();
            }

            @Override
            public String getOpenCities(int index) {
                return instance.getOpenCities(index);
            }

            @Override
            public ByteString
            getOpenCitiesBytes(int index) {
                return instance.getOpenCitiesBytes(index);
            }

            public Builder setOpenCities(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenCities(index, value);
                return this;
            }

            public Builder addOpenCities(
                    String value) {
                copyOnWrite();
                instance.addOpenCities(value);
                return this;
            }

            public Builder addAllOpenCities(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenCities(values);
                return this;
            }

            public Builder clearOpenCities() {
                copyOnWrite();
                instance.clearOpenCities();
                return this;
            }

            public Builder addOpenCitiesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenCitiesBytes(value);
                return this;
            }

            /**
             * Channel lists follow the same add, set and clear rules as the city lists.
             */
            @Override
            public List<String> getCloseChannelsList() {
                return Collections.unmodifiableList(
                        instance.getCloseChannelsList());
            }

            @Override
            public int getCloseChannelsCount() {
                return instance.getCloseChannelsCount();
            }

            @Override
            public String getCloseChannels(int index) {
                return instance.getCloseChannels(index);
            }

            @Override
            public ByteString
            getCloseChannelsBytes(int index) {
                return instance.getCloseChannelsBytes(index);
            }

            public Builder setCloseChannels(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseChannels(index, value);
                return this;
            }

            public Builder addCloseChannels(
                    String value) {
                copyOnWrite();
                instance.addCloseChannels(value);
                return this;
            }

            public Builder addAllCloseChannels(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseChannels(values);
                return this;
            }

            public Builder clearCloseChannels() {
                copyOnWrite();
                instance.clearCloseChannels();
                return this;
            }

            public Builder addCloseChannelsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseChannelsBytes(value);
                return this;
            }

            @Override
            public List<String> getOpenChannelsList() {
                return Collections.unmodifiableList(
                        instance.getOpenChannelsList());
            }

            @Override
            public int getOpenChannelsCount() {
                return instance.getOpenChannelsCount();
            }

            @Override
            public String getOpenChannels(int index) {
                return instance.getOpenChannels(index);
            }

            @Override
            public ByteString
            getOpenChannelsBytes(int index) {
                return instance.getOpenChannelsBytes(index);
            }

            public Builder setOpenChannels(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenChannels(index, value);
                return this;
            }

            public Builder addOpenChannels(
                    String value) {
                copyOnWrite();
                instance.addOpenChannels(value);
                return this;
            }

            public Builder addAllOpenChannels(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenChannels(values);
                return this;
            }

            public Builder clearOpenChannels() {
                copyOnWrite();
                instance.clearOpenChannels();
                return this;
            }

            public Builder addOpenChannelsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenChannelsBytes(value);
                return this;
            }


            /**
             * Apk name lists follow the same rules as the city and channel lists.
             */
            @Override
            public List<String> getCloseApkNamesList() {
                return Collections.unmodifiableList(
                        instance.getCloseApkNamesList());
            }

            @Override
            public int getCloseApkNamesCount() {
                return instance.getCloseApkNamesCount();
            }

            @Override
            public String getCloseApkNames(int index) {
                return instance.getCloseApkNames(index);
            }

            @Override
            public ByteString
            getCloseApkNamesBytes(int index) {
                return instance.getCloseApkNamesBytes(index);
            }

            public Builder setCloseApkNames(
                    int index, String value) {
                copyOnWrite();
                instance.setCloseApkNames(index, value);
                return this;
            }

            public Builder addCloseApkNames(
                    String value) {
                copyOnWrite();
                instance.addCloseApkNames(value);
                return this;
            }

            public Builder addAllCloseApkNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllCloseApkNames(values);
                return this;
            }

            public Builder clearCloseApkNames() {
                copyOnWrite();
                instance.clearCloseApkNames();
                return this;
            }

            public Builder addCloseApkNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addCloseApkNamesBytes(value);
                return this;
            }

            @Override
            public List<String> getOpenApkNamesList() {
                return Collections.unmodifiableList(
                        instance.getOpenApkNamesList());
            }

            @Override
            public int getOpenApkNamesCount() {
                return instance.getOpenApkNamesCount();
            }

            @Override
            public String getOpenApkNames(int index) {
                return instance.getOpenApkNames(index);
            }

            @Override
            public ByteString
            getOpenApkNamesBytes(int index) {
                return instance.getOpenApkNamesBytes(index);
            }

            public Builder setOpenApkNames(
                    int index, String value) {
                copyOnWrite();
                instance.setOpenApkNames(index, value);
                return this;
            }

            public Builder addOpenApkNames(
                    String value) {
                copyOnWrite();
                instance.addOpenApkNames(value);
                return this;
            }

            public Builder addAllOpenApkNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllOpenApkNames(values);
                return this;
            }

            public Builder clearOpenApkNames() {
                copyOnWrite();
                instance.clearOpenApkNames();
                return this;
            }

            public Builder addOpenApkNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addOpenApkNamesBytes(value);
                return this;
            }

            /**
             * Check hasStart before relying on getStart; an unset start reads as zero, the same as
             * an explicit zero.
             */
            @Override
            public boolean hasStart() {
                return instance.hasStart();
            }

            @Override
            public long getStart() {
                return instance.getStart();
            }

            /**
             * Any long is stored as given; no range check is made here, and no link to the
             * duration is enforced.
             */
            public Builder setStart(long value) {
                copyOnWrite();
                instance.setStart(value);
                return this;
            }

            public Builder clearStart() {
                copyOnWrite();
                instance.clearStart();
                return this;
            }

            @Override
            public boolean hasDuration() {
                return instance.hasDuration();
            }

            @Override
            public long getDuration() {
                return instance.getDuration();
            }

            /**
             * Stored as given; the unit of the value is not defined by this class.
             */
            public Builder setDuration(long value) {
                copyOnWrite();
                instance.setDuration(value);
                return this;
            }

            /**
             * Clearing resets hasDuration to false, and getDuration then reads zero.
             */
            public Builder clearDuration() {
                copyOnWrite();
                instance.clearDuration();
                return this;
            }

            /**
             * API and version bounds come in min and max pairs. Each side is set and cleared on
             * its own, and nothing here checks that min does not exceed max.
             */
            @Override
            public boolean hasMinApiLevel() {
                return instance.hasMinApiLevel();
            }

            @Override
            public int getMinApiLevel() {
                return instance.getMinApiLevel();
            }

            /**
             * Any int is accepted, including negative values; use clearMinApiLevel to mark the
             * bound as absent instead of setting zero.
             */
            public Builder setMinApiLevel(int value) {
                copyOnWrite();
                instance.setMinApiLevel(value);
                return this;
            }

            public Builder clearMinApiLevel() {
                copyOnWrite();
                instance.clearMinApiLevel();
                return this;
            }

            @Override
            public boolean hasMaxApiLevel() {
                return instance.hasMaxApiLevel();
            }

            @Override
            public int getMaxApiLevel() {
                return instance.getMaxApiLevel();
            }

            public Builder setMaxApiLevel(int value) {
                copyOnWrite();
                instance.setMaxApiLevel(value);
                return this;
            }

            public Builder clearMaxApiLevel() {
                copyOnWrite();
                instance.clearMaxApiLevel();
                return this;
            }

            @Override
            public boolean hasMinVersion() {
                return instance.hasMinVersion();
            }

            @Override
            public int getMinVersion() {
                return instance.getMinVersion();
            }

            /**
             * Version bounds follow the same optional, unchecked rules as the API level bounds.
             */
            public Builder setMinVersion(int value) {
                copyOnWrite();
                instance.setMinVersion(value);
                return this;
            }

            public Builder clearMinVersion() {
                copyOnWrite();
                instance.clearMinVersion();
                return this;
            }

            @Override
            public boolean hasMaxVersion() {
                return instance.hasMaxVersion();
            }

            @Override
            public int getMaxVersion() {
                return instance.getMaxVersion();
            }

            public Builder setMaxVersion(int value) {
                copyOnWrite();
                instance.setMaxVersion(value);
                return this;
            }

            public Builder clearMaxVersion() {
                copyOnWrite();
                instance.clearMaxVersion();
                return this;
            }

            /**
             * Zip bounds follow the same optional, unchecked rules as the other min and max pairs.
             */
            @Override
            public boolean hasMinZip() {
                return instance.hasMinZip();
            }

            @Override
            public int getMinZip() {
                return instance.getMinZip();
            }

            public Builder setMinZip(int value) {
                copyOnWrite();
                instance.setMinZip(value);
                return this;
            }

            public Builder clearMinZip() {
                copyOnWrite();
                instance.clearMinZip();
                return this;
            }

            @Override
            public boolean hasMaxZip() {
                return instance.hasMaxZip();
            }

            @Override
            public int getMaxZip() {
                return instance.getMaxZip();
            }

            public Builder setMaxZip(int value) {
                copyOnWrite();
                instance.setMaxZip(value);
                return this;
            }

            public Builder clearMaxZip() {
                copyOnWrite();
                instance.clearMaxZip();
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads can take
     * either one.
     */
    public interface ItemFilterOrBuilder extends MessageLiteOrBuilder {

        /**
         * Presence check for the single optional string; the repeated fields have counts instead
         * of has-methods.
         */
        boolean hasOs();

        String getOs();

        /**
         * Encoded bytes of the os value, for callers that need the raw form rather than a String.
         */
        ByteString
        getOsBytes();

        /**
         * Repeated fields are exposed four ways: the whole list, its size, one entry by index, and
         * that entry's bytes. Indexes run from 0 to count minus 1.
         */
        List<String>
        getCloseCitiesList();

        int getCloseCitiesCount();

        String getCloseCities(int index);

        ByteString
        getCloseCitiesBytes(int index);

        List<String>
        getOpenCitiesList();

        int getOpenCitiesCount();

        String getOpenCities(int index);

        ByteString
        getOpenCitiesBytes(int index);

        List<String>
        getCloseChannelsList();

        int getCloseChannelsCount();

        String getCloseChannels(int index);

        ByteString
        getCloseChannelsBytes(int index);

        List<String>
        getOpenChannelsList();

        int getOpenChannelsCount();

        String getOpenChannels(int index);

        ByteString
        getOpenChannelsBytes(int index);

        List<String>
        getCloseApkNamesList();

        int getCloseApkNamesCount();

        String getCloseApkNames(int index);

        ByteString
        getCloseApkNamesBytes(int index);

        List<String>
        getOpenApkNamesList();

        int getOpenApkNamesCount();

        String getOpenApkNames(int index);

        ByteString
        getOpenApkNamesBytes(int index);

        /**
         * Scalar fields come in has and get pairs; an unset field reads as zero, so use has to
         * tell it apart from an explicit zero.
         */
        boolean hasStart();

        long getStart();

        boolean hasDuration();

        long getDuration();

        boolean hasMinApiLevel();

        int getMinApiLevel();

        boolean hasMaxApiLevel();

        int getMaxApiLevel();

        boolean hasMinVersion();

        int getMinVersion();

        boolean hasMaxVersion();

        int getMaxVersion();

        boolean hasMinZip();

        int getMinZip();

        boolean hasMaxZip();

        int getMaxZip();
    }
}

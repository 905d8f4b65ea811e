package com.daltedex.lamech.push.schema;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import shaded.protobuf.lite.runtime.CodedInput;
import shaded.protobuf.lite.runtime.ExtensionRegistry;
import shaded.protobuf.lite.runtime.MessageOrBuilder;
import shaded.protobuf.lite.runtime.SchemaParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class for the YPDataSchema protobuf-lite message; it has no state and only a private
 * constructor, so it is never instantiated.
 */
public final class YPData {

    public interface YPDataSchemaOrBuilder extends MessageOrBuilder {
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
            ExtensionRegistry registry) {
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
        private static volatile SchemaParser<YPDataSchema> PARSER;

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
                output.ccc(6, time_);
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
                        .ccm(6, time_);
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
                ExtensionRegistry extensionRegistry)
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
                ExtensionRegistry extensionRegistry)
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
                ExtensionRegistry extensionRegistry)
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
                ExtensionRegistry extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YPDataSchema parseFrom(
                CodedInput input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YPDataSchema parseFrom(
                CodedInput input,
                ExtensionRegistry extensionRegistry)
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
                    CodedInput input = (CodedInput) arg0;
                    ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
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
                                    time_ = input.readLong();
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
        public static SchemaParser<YPDataSchema> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}

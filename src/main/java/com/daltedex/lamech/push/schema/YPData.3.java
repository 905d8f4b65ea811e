package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.monitor.CodedReader;
import app.monitor.ExtensionRegistryLite;
import app.monitor.MessageLiteOrBuilder;
import app.monitor.Parser;

import java.io.InputStream;

public final class YPData {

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
                output.ccc(1, getPushFeedback());
            }
            unknownFields.ccc(output);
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
                        .cco(1, getPushFeedback());
            }
            // Unknown fields kept from parsing count toward the size, so a message read and
            // written again keeps them.
            size += unknownFields.cci();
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
                CodedReader input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(
                CodedReader input,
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
                    output.ccm(2, version_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeString(3, getMessageId());
                }
                unknownFields.ccc(output);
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
                            .ccf(2, version_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += CodedOutputStream
                            .computeStringSize(3, getMessageId());
                }
                size += unknownFields.cci();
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
                    CodedReader input)
                    throws java.io.IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static PushFeedback parseFrom(
                    CodedReader input,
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
                        CodedReader input = (CodedReader) arg0;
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
                    CodedReader input = (CodedReader) arg0;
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
        public static final int FILTER_FIELD_NUMBER = 2;
        public static final int LINK_FIELD_NUMBER = 8;
        public static final int CREATE_TIME_FIELD_NUMBER = 6;
        public static final int ASSIGN_DEST_FIELD_NUMBER = 13;
        public static final int KEYNOTES_FIELD_NUMBER = 12;
        public static final int DESCRIPTION_FIELD_NUMBER = 10;
        public static final int ICON_LINK_FIELD_NUMBER = 15;
        public static final int EVENT_FIELD_NUMBER = 18;
    }
}

package com.daltedex.lamech.push.schema;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.monitor.CodedReader;
import app.monitor.ExtensionRegistry;
import app.monitor.ProtoOrBuilder;
import app.monitor.ProtoParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder for the lite protobuf messages of this schema. It has no state of its own.
 */
public final class YPData {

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
                ExtensionRegistry extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static OptKeyValue parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static OptKeyValue parseFrom(
                byte[] data,
                ExtensionRegistry extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static OptKeyValue parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static OptKeyValue parseFrom(
                InputStream input,
                ExtensionRegistry extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static OptKeyValue parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static OptKeyValue parseDelimitedFrom(
                InputStream input,
                ExtensionRegistry extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static OptKeyValue parseFrom(
                CodedReader input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static OptKeyValue parseFrom(
                CodedReader input,
                ExtensionRegistry extensionRegistry)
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
                    CodedReader input = (CodedReader) arg0;
                    ExtensionRegistry extensionRegistry =
                            (ExtensionRegistry) arg1;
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

        private static volatile ProtoParser<OptKeyValue> PARSER;

        public static ProtoParser<OptKeyValue> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read access shared by OptKeyValue and its Builder, so code can read either one without
     * building.
     */
    public interface OptKeyValueOrBuilder extends
            ProtoOrBuilder {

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
                ExtensionRegistry extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static KeyColorValue parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static KeyColorValue parseFrom(
                byte[] data,
                ExtensionRegistry extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static KeyColorValue parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static KeyColorValue parseFrom(
                InputStream input,
                ExtensionRegistry extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static KeyColorValue parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static KeyColorValue parseDelimitedFrom(
                InputStream input,
                ExtensionRegistry extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static KeyColorValue parseFrom(
                CodedReader input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static KeyColorValue parseFrom(
                CodedReader input,
                ExtensionRegistry extensionRegistry)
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
                    CodedReader input = (CodedReader) arg0;
                    ExtensionRegistry extensionRegistry =
                            (ExtensionRegistry) arg1;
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

        private static volatile ProtoParser<KeyColorValue> PARSER;

        public static ProtoParser<KeyColorValue> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read access shared by KeyColorValue and its Builder.
     */
    public interface KeyColorValueOrBuilder extends
            ProtoOrBuilder {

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

}

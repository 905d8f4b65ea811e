package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import app.monitor.ExtensionOptions;
import app.monitor.LiteOrBuilder;
import app.monitor.MessageParser;
import app.monitor.MessageReader;

import java.io.IOException;
import java.io.InputStream;

public final class YPData {
    /**
     * Read access to the iOS and Android parts of a native link.
     */
    public static abstract interface NativeLinkOrBuilder extends LiteOrBuilder {
        public abstract boolean hasIos();

        public abstract NativeLink.Ios getIos();

        public abstract boolean hasAndroid();

        public abstract NativeLink.Android getAndroid();
    }

    public final static class NativeLink extends GeneratedMessageLite<NativeLink, NativeLink.Builder> implements NativeLinkOrBuilder {
        /**
         * This parser slot belongs to NativeLink. Ios and Model each declare their own, which
         * shadows this one inside them.
         */
        private static volatile MessageParser<NativeLink> PARSER;

        public static abstract interface IosOrBuilder extends LiteOrBuilder {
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
                    ExtensionOptions extensionRegistry)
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
                    ExtensionOptions extensionRegistry)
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
                    ExtensionOptions extensionRegistry)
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
                    ExtensionOptions extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Ios parseFrom(
                    MessageReader input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static Ios parseFrom(
                    MessageReader input,
                    ExtensionOptions extensionRegistry)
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
                        MessageReader input =
                                (MessageReader) arg0;
                        ExtensionOptions extensionRegistry =
                                (ExtensionOptions) arg1;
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
                                    PARSER = new GeneratedMessageLite.DefaultInstanceParser<>(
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
                        ExtensionOptions extensionRegistry)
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
                        ExtensionOptions extensionRegistry)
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
                        ExtensionOptions extensionRegistry)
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
                        ExtensionOptions extensionRegistry)
                        throws IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Model parseFrom(
                        MessageReader input)
                        throws IOException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }

                public static Model parseFrom(
                        MessageReader input,
                        ExtensionOptions extensionRegistry)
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
                            MessageReader input =
                                    (app.monitor.MessageReader) arg0;
                            ExtensionOptions extensionRegistry =
                                    (ExtensionOptions) arg1;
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
                                        PARSER = new GeneratedMessageLite.DefaultInstanceParser<>(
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
                private static volatile MessageParser<Model> PARSER = null;

                public static MessageParser<Model> parser() {
                    // The parser is reached through the default instance, so it goes through
                    // dynamicMethod's GET_PARSER case.
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            public static interface ModelOrBuilder extends
                    LiteOrBuilder {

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
            private static volatile MessageParser<Ios> PARSER = null;

            public static MessageParser<Ios> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
    }
}

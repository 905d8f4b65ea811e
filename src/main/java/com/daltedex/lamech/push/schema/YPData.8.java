package com.daltedex.lamech.push.schema;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.monitor.CodedInputStream;
import app.monitor.ExtensionRegistryLite;
import app.monitor.MessageLiteOrBuilder;
import app.monitor.Parser;

import java.io.IOException;

/**
 * Outer holder class for the push-link messages; it holds only the nested NativeLink types and has
 * no state of its own.
 */
public final class YPData {

    /**
     * Read side shared by NativeLink and its Builder, so callers can inspect either one the same
     * way.
     */
    public interface NativeLinkOrBuilder extends MessageLiteOrBuilder {

        boolean hasAndroid();

        NativeLink.Android getAndroid();

        boolean hasIos();

        NativeLink.Ios getIos();
    }

    /**
     * Message with two optional sub-messages. Bit 0x1 of bitField0_ marks that android_ is set,
     * and bit 0x2 marks ios_.
     */
    public static final class NativeLink extends
            GeneratedMessageLite<NativeLink, NativeLink.Builder> implements NativeLinkOrBuilder {

        private int bitField0_;
        private Android android_;
        private Ios ios_;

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
                                PARSER = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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
         * Shared immutable template. Builders start from it, and parser() is served through it.
         */
        private static final NativeLink DEFAULT_INSTANCE = new NativeLink();
        private static volatile Parser<NativeLink> PARSER;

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

    }

}

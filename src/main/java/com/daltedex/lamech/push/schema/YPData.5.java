package com.daltedex.lamech.push.schema;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.monitor.ExtensionRegistry;
import app.monitor.MessageParser;
import app.monitor.ProtoLists;
import app.monitor.StreamReader;

import java.io.IOException;
import java.io.InputStream;

public final class YPData {
    public static final class MessageNew extends GeneratedMessageLite<MessageNew, MessageNew.Builder> implements
        MessageNewOrBuilder {
        private static volatile MessageParser<MessageNew> PARSER;
        private static final MessageNew DEFAULT_INSTANCE = new MessageNew();
        private boolean assignDest_;
        /**
         * Presence bits, one per singular field in field order: 1 msgId, 2 filter, 4 msgType, 8
         * serviceId, 16 notify, 32 createTime, 64 title, 128 link, 256 nativeUrl, 512 description,
         * 1024 remark, 2048 assignDest, 4096 notification, 8192 iconLink, 16384 status, 32768
         * statKey, 65536 event. The repeated keynotes field has no bit; its presence is its size.
         */
        private int bitField0_;
        private int createTime_;
        private ColoredString description_;
        private ItemFilter filter_;
        private CTLink link_;
        private NativeLink nativeUrl_;
        private Notification notification_;
        private ColoredString remark_;
        /**
         * Cached result of the initialization check: -1 means not yet computed, 0 means not
         * initialized, 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;
        private String msgId_ = "";
        private String msgType_ = "";
        private String serviceId_ = "";
        private String notify_ = "";
        private String title_ = "";
        private ProtoLists.ProtoList<KeyColorValue> keynotes_ = emptyProtobufList();
        private String iconLink_ = "";
        private String status_ = "";
        private String statKey_ = "";
        private String event_ = "";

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
                    StreamReader input = (StreamReader) arg0;
                    ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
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
                size2 += CodedOutputStream.ccf(6, this.createTime_);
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
            size2 += this.unknownFields.cci();
            // Cached so later calls return at once.
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static MessageNew parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Parsing starts from DEFAULT_INSTANCE, which acts as the prototype. A parse error
            // surfaces as InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageNew parseFrom(ByteString data, ExtensionRegistry extensionRegistry) throws
            InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageNew parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MessageNew parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws
            InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MessageNew parseFrom(InputStream input) throws IOException {
            // Reads the whole stream as one message, up to end of input.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageNew parseFrom(InputStream input, ExtensionRegistry extensionRegistry) throws
            IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageNew parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix first, then exactly that many bytes, so several
            // messages can follow one another in one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageNew parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry) throws
            IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MessageNew parseFrom(StreamReader input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MessageNew parseFrom(StreamReader input, ExtensionRegistry extensionRegistry) throws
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

        public static MessageParser<MessageNew> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}

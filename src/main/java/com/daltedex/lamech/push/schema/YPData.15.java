package com.daltedex.lamech.push.schema;

import com.google.protobuf.GeneratedMessageLite;

import app.monitor.CodedReader;
import app.monitor.ExtensionRegistry;
import app.monitor.MessageParser;
import app.monitor.ProtoInternal;

/**
 * Holder for the ItemFilter message: fields 1 to 15 with presence bits for os and the numeric
 * filters, and repeated open and close lists for cities, channels and apk names.
 */
public final class YPData {

    /**
     * 过滤器，用来筛选数据
     */
    public static final class ItemFilter extends
            GeneratedMessageLite<ItemFilter, ItemFilter.Builder> implements
            ItemFilterOrBuilder {
        private static volatile MessageParser<ItemFilter> PARSER;
        private static final com.daltedex.lamech.push.schema.YPData.ItemFilter DEFAULT_INSTANCE =
                new com.daltedex.lamech.push.schema.YPData.ItemFilter();
        /**
         * Bit layout of presence flags: 0x1 os, 0x2 start, 0x4 duration, 0x8 minApiLevel, 0x10
         * maxApiLevel, 0x20 minVersion, 0x40 maxVersion, 0x80 minZip, 0x100 maxZip. Lists carry no
         * bit; their size alone says whether they are present.
         */
        private int bitField0_;
        private long duration_;
        private int maxApiLevel_;
        private int maxVersion_;
        private int maxZip_;
        private int minApiLevel_;
        private int minVersion_;
        private int minZip_;
        private long start_;
        private java.lang.String os_ = "";
        private ProtoInternal.ProtobufList<java.lang.String> closeCities_ = GeneratedMessageLite.emptyProtobufList();
        private ProtoInternal.ProtobufList<java.lang.String> openCities_ = GeneratedMessageLite.emptyProtobufList();
        private ProtoInternal.ProtobufList<java.lang.String> closeChannels_ = GeneratedMessageLite.emptyProtobufList();
        private ProtoInternal.ProtobufList<java.lang.String> openChannels_ = GeneratedMessageLite.emptyProtobufList();
        private ProtoInternal.ProtobufList<java.lang.String> closeApkNames_ = GeneratedMessageLite.emptyProtobufList();
        private ProtoInternal.ProtobufList<java.lang.String> openApkNames_ = GeneratedMessageLite.emptyProtobufList();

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
                output.ccc(8, start_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.ccc(9, duration_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.ccm(10, minApiLevel_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.ccm(11, maxApiLevel_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.ccm(12, minVersion_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.ccm(13, maxVersion_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.ccm(14, minZip_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.ccm(15, maxZip_);
            }
            unknownFields.ccc(output);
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
                        .ccm(8, start_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .ccm(9, duration_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .ccf(10, minApiLevel_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .ccf(11, maxApiLevel_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .ccf(12, minVersion_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .ccf(13, maxVersion_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .ccf(14, minZip_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .ccf(15, maxZip_);
            }
            // Unknown fields kept from parsing are counted too, because writeTo writes them after
            // the known fields.
            size += unknownFields.cci();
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
                ExtensionRegistry extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                byte[] data,
                ExtensionRegistry extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                java.io.InputStream input,
                ExtensionRegistry extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistry extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                CodedReader input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.daltedex.lamech.push.schema.YPData.ItemFilter parseFrom(
                CodedReader input,
                ExtensionRegistry extensionRegistry)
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
                    CodedReader input =
                            (CodedReader) arg0;
                    ExtensionRegistry extensionRegistry =
                            (ExtensionRegistry) arg1;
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
                            PARSER = new GeneratedMessageLite.DefaultInstanceParser<ItemFilter>(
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

        public static MessageParser<ItemFilter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}

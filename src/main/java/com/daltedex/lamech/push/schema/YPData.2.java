package com.daltedex.lamech.push.schema;

import app.monitor.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Holds the YPDataSchema message type together with its read-only view interface,
 * YPDataSchemaOrBuilder.
 */
public final class YPData {

    /**
     * Immutable lite message with nine fields: two nested messages, six strings and one long.
     * Changes go through Builder, which works on its own copy of the message.
     */
    public static final class YPDataSchema extends
            GeneratedMessageLite<YPDataSchema, YPDataSchema.Builder> implements
            YPDataSchemaOrBuilder {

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
        /**
         * One shared empty message. It is the starting point for every new Builder, so it must
         * never be changed.
         */
        private final static YPDataSchema DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new YPDataSchema();
        }

    }

    /**
     * Read methods shared by the message and its Builder, so callers can read either one without
     * building first.
     */
    public interface YPDataSchemaOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Each has* method reports whether a value is present. The matching getter returns a
         * default when the field is unset.
         */
        boolean hasMessageNew();
        MessageNew getMessageNew();

        boolean hasExtra();
        Extra getExtra();

        boolean hasModule();
        String getModule();
        /**
         * Byte form of the same field as getModule(). Both getters read the one stored value.
         */
        ByteString
        getModuleBytes();

        boolean hasAction();
        String getAction();
        ByteString
        getActionBytes();

        boolean hasOid();
        String getOid();
        ByteString
        getOidBytes();

        boolean hasTime();
        long getTime();

        boolean hasNotificationTitle();
        String getNotificationTitle();
        ByteString
        getNotificationTitleBytes();

        boolean hasNotificationMsg();
        String getNotificationMsg();
        ByteString
        getNotificationMsgBytes();

        boolean hasNotificationUrl();
        String getNotificationUrl();
        ByteString
        getNotificationUrlBytes();
    }

}

package com.daltedex.lamech.push.schema;

import app.monitor.BaseMessageOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder only; it carries no state of its own and exists to group the ItemFilter message,
 * its Builder and its read interface under one name.
 */
public final class YPData {

    /**
     * Immutable filter message built through Builder. Every field is optional or repeated, so an
     * unset scalar reads back as its default and a has-method is the only way to tell "unset" from
     * "set to the default".
     */
    public static final class ItemFilter extends GeneratedMessageLite<ItemFilter, ItemFilter.Builder> implements ItemFilterOrBuilder {
        /**
         * Shared empty message that every new Builder starts from. It must never be changed in
         * place, because all builders wrap it until their first write.
         */
        private static final ItemFilter DEFAULT_INSTANCE = new ItemFilter();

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
    public interface ItemFilterOrBuilder extends BaseMessageOrBuilder {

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

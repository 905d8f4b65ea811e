package com.daltedex.lamech.push.schema;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.monitor.CodedInput;
import app.monitor.ExtensionRegistry;
import app.monitor.ListUtil;
import app.monitor.MessageOrBuilder;
import app.monitor.ProtoLists;
import app.monitor.ProtoParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class YPData {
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
        ExtensionRegistry extensionRegistry)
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
        ExtensionRegistry extensionRegistry)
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
        ExtensionRegistry extensionRegistry)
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
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ColoredString parseFrom(
        CodedInput input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ColoredString parseFrom(
        CodedInput input,
        ExtensionRegistry extensionRegistry)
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
          CodedInput input = (CodedInput) arg0;
          ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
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

    private static volatile ProtoParser<ColoredString> PARSER;

    public static ProtoParser<ColoredString> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface ColoredStringOrBuilder extends
      MessageOrBuilder {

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

    private static volatile ProtoParser<ItemFilter> PARSER;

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
    private ProtoLists.ProtoList<String> closeCities_;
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
      // The list is made mutable before the bulk add, because ListUtil writes straight into it.
      ensureCloseCitiesIsMutable();
      ListUtil.addAll(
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
    private ProtoLists.ProtoList<String> openCities_;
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
      ListUtil.addAll(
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
    private ProtoLists.ProtoList<String> closeChannels_;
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
      ListUtil.addAll(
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
    private ProtoLists.ProtoList<String> openChannels_;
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
      ListUtil.addAll(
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
    private ProtoLists.ProtoList<String> closeApkNames_;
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
      ListUtil.addAll(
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
    private ProtoLists.ProtoList<String> openApkNames_;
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
      ListUtil.addAll(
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
}
}

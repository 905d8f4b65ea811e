/*
 * Defines immutable protobuf-lite message types for a push payload. The top-level MatrixDataSchema
 * holds a MessageNew and an outer Extra, and further nested messages sit beneath each of them.
 * Each message keeps its values in private fields and records in a bitField0_ mask which optional
 * fields are set. It is changed only through its Builder, which calls copyOnWrite before
 * forwarding to the private setters. Serialization emits the set fields in field-number order.
 * Parsing runs through dynamicMethod's MERGE_FROM_STREAM loop, which dispatches on wire tags, and
 * each type's frozen DEFAULT_INSTANCE serves as the empty value and the base of every builder.
 */
package com.daltedex.lamech.push.schema;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder class only: the private constructor blocks instantiation, and each message type and its
 * read interface is declared inside it as a static nested member.
 */
public final class MatrixData {
  private MatrixData() {
  }
  /**
   * The body is empty, so passing a registry leaves it unchanged; none of the types shown here
   * declares extensions that would need registering.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view implemented by both MatrixDataSchema and its Builder, so code that only
   * inspects values can accept either. In both implementations the getters fall back to the type's
   * default instance, so the has methods are the way to tell an unset field from an empty one.
   */
  public interface MatrixDataSchemaOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasMessageNew();
    MessageNew getMessageNew();

    boolean hasExtra();
    Extra getExtra();
  }
  /**
   * Top-level message: field 1 carries a MessageNew and field 2 the outer Extra, which is
   * MatrixData.Extra and not MessageNew.Extra. IS_INITIALIZED treats both as required and also
   * requires each to be complete. A value missing either one therefore fails isInitialized(), and
   * Builder.build() throws for it.
   */
  public static final class MatrixDataSchema extends
      GeneratedMessageLite<
          MatrixDataSchema, MatrixDataSchema.Builder> implements
      MatrixDataSchemaOrBuilder {
    /**
     * Private so that instances come only from the static initializer, NEW_MUTABLE_INSTANCE and
     * the parser path; both sub-message references start null and read back as default instances.
     */
    private MatrixDataSchema() {
    }
    // one presence bit per field
    private int bitField0_;
    /**
     * Caches the required-field check: -1 means not yet computed, 0 means something required is
     * missing, 1 means complete. IS_INITIALIZED writes it only when its caller asks for
     * memoization.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Field number of messageNew_. Combined with wire type 2 (length-delimited) it gives tag 1 <<
     * 3 | 2 = 10, the value MERGE_FROM_STREAM matches for this field.
     */
    public static final int MESSAGE_NEW_FIELD_NUMBER = 1;
    /**
     * Null until set or parsed. Presence is tracked separately by bit 0x1 of bitField0_, so every
     * setter, merge and clear updates the reference and the bit together.
     */
    private MessageNew messageNew_;
    @Override
    public boolean hasMessageNew() {
      // Tests the bit rather than the reference, so a field explicitly set to MessageNew's default
      // instance still counts as present and is written out.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public MessageNew getMessageNew() {
      // Substitutes the shared default when nothing is stored, so callers get a usable empty
      // MessageNew instead of null; use hasMessageNew to tell that case apart.
      return messageNew_ == null ? MessageNew.getDefaultInstance() : messageNew_;
    }
    /**
     * Reached through Builder.setMessageNew after copyOnWrite. The null check comes before any
     * assignment, so a rejected call leaves both the field and its bit untouched.
     */
    private void setMessageNew(MessageNew value) {
      if (value == null) {
        throw new NullPointerException();
      }
      messageNew_ = value;
      bitField0_ |= 0x00000001;
    }
    private void setMessageNew(
        MessageNew.Builder builderForValue) {
      // build() on the sub-builder checks MessageNew's required extra field and throws when it is
      // missing. In that case neither messageNew_ nor the bit changes.
      messageNew_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * Combines value into the stored sub-message when there is one worth keeping; otherwise it
     * adopts value directly. buildPartial skips the required-field check, so the result may be
     * incomplete until IS_INITIALIZED reports on it later.
     */
    private void mergeMessageNew(MessageNew value) {
      // An unset field (null) or the shared default holds nothing to combine, so copying through a
      // builder would only cost an allocation. The else branch stores value as is.
      if (messageNew_ != null &&
          messageNew_ != MessageNew.getDefaultInstance()) {
        messageNew_ =
          MessageNew.newBuilder(messageNew_).mergeFrom(value).buildPartial();
      } else {
        messageNew_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * Drops the reference and clears bit 0x1 together. Afterwards getMessageNew returns the
     * default instance, writeTo omits field 1, and IS_INITIALIZED fails again.
     */
    private void clearMessageNew() {  messageNew_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * Field number of extra_. As a length-delimited field it is read under tag 2 << 3 | 2 = 18.
     */
    public static final int EXTRA_FIELD_NUMBER = 2;
    /**
     * Holds the outer Extra type, whose content is a PushFeedback. It is null until set or parsed,
     * and its presence lives in bit 0x2.
     */
    private Extra extra_;
    @Override
    public boolean hasExtra() {
      // Like hasMessageNew, this reads bit 0x2, so a field set to Extra's default instance counts
      // as present.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public Extra getExtra() {
      // Never returns null; an unset field yields Extra's frozen default instance, which reports
      // no PushFeedback.
      return extra_ == null ? Extra.getDefaultInstance() : extra_;
    }
    /**
     * Same contract as setMessageNew, applied to bit 0x2: null is rejected before any state
     * changes.
     */
    private void setExtra(Extra value) {
      if (value == null) {
        throw new NullPointerException();
      }
      extra_ = value;
      bitField0_ |= 0x00000002;
    }
    private void setExtra(
        Extra.Builder builderForValue) {
      // build() throws when the builder's Extra lacks a complete PushFeedback, which leaves extra_
      // and bit 0x2 as they were.
      extra_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * Merges value into an existing non-default Extra through a temporary builder, or otherwise
     * stores value as is. Either way bit 0x2 ends up set.
     */
    private void mergeExtra(Extra value) {
      if (extra_ != null &&
          extra_ != Extra.getDefaultInstance()) {
        extra_ =
          Extra.newBuilder(extra_).mergeFrom(value).buildPartial();
      } else {
        extra_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * Resets extra_ to null and clears bit 0x2; the getter then falls back to the default
     * instance.
     */
    private void clearExtra() {  extra_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * Emits only fields whose presence bit is set, field 1 before field 2, each as a
     * length-prefixed nested message sized by its own getSerializedSize. It then writes
     * unknownFields, so fields not recognized here but kept during parsing are passed on
     * unchanged.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getMessageNew());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getExtra());
      }
      unknownFields.writeTo(output);
    }

    /**
     * The first call sums the bytes of each present field plus unknown fields and stores the total
     * in memoizedSerializedSize; later calls return that number. A field costs tag, length prefix
     * and body: a MessageNew of 3 bytes adds 1 + 1 + 3 = 5.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks a size that has not been computed yet, so any other value is returned as is.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, getMessageNew());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, getExtra());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE to the base-class
     * helper. That helper creates a fresh instance and fills it through MERGE_FROM_STREAM.
     * Malformed bytes raise InvalidProtocolBufferException, and the helper rejects a result whose
     * required fields are missing in the same way.
     */
    public static MatrixDataSchema parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is handed down to readMessage for nested fields; as no extensions exist for
     * these types, passing one does not change the result.
     */
    public static MatrixDataSchema parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MatrixDataSchema parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MatrixDataSchema parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MatrixDataSchema parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MatrixDataSchema parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then exactly that many bytes, so several messages written
     * with their lengths can be read back to back from one stream. If the stream is already at its
     * end, the result is null rather than an exception.
     */
    public static MatrixDataSchema parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MatrixDataSchema parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses from the stream's current position, leaving the stream and any limits set on it under
     * the caller's control.
     */
    public static MatrixDataSchema parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MatrixDataSchema parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Every builder comes from DEFAULT_INSTANCE via NEW_BUILDER, so it starts empty. Calling
     * build() on it unchanged throws, because messageNew and extra are required.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's present fields into a fresh builder through mergeFrom. Later edits to the
     * builder do not alter prototype.
     */
    public static Builder newBuilder(MatrixDataSchema prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for MatrixDataSchema: it wraps an instance of the message and forwards to its
     * private methods. Each mutator calls copyOnWrite first, so a message already returned by
     * build() is not altered by later calls on the same builder.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MatrixDataSchema, Builder> implements
        MatrixDataSchemaOrBuilder {
      /**
       * Hands DEFAULT_INSTANCE to the base builder, which derives the instance this builder edits
       * from it.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasMessageNew() {
        // Reads the instance being built, so the answer reflects every setter called so far on
        // this builder.
        return instance.hasMessageNew();
      }
      @Override
      public MessageNew getMessageNew() {
        return instance.getMessageNew();
      }
      /**
       * Returns this so calls chain. A null value makes the private setter throw before it assigns
       * anything, so the builder's state stays as it was.
       */
      public Builder setMessageNew(MessageNew value) {
        copyOnWrite();
        instance.setMessageNew(value);
        return this;
        }
      public Builder setMessageNew(
          MessageNew.Builder builderForValue) {
        copyOnWrite();
        instance.setMessageNew(builderForValue);
        return this;
      }
      /**
       * Forwards to the message's merge. Fields set in value win over the current ones, and other
       * fields already present are kept.
       */
      public Builder mergeMessageNew(MessageNew value) {
        copyOnWrite();
        instance.mergeMessageNew(value);
        return this;
      }
      /**
       * Unsets field 1 on the builder's copy; a later build() then fails until a MessageNew is set
       * again.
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
       * Stores value as field 2. value must be non-null, and should be complete if the final
       * build() is to pass.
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
       * Merge counterpart for field 2, with the same keep-or-combine rule as mergeMessageNew.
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
    }
    /**
     * Single entry point through which the lite runtime requests this type's behavior: new
     * instances and builders, the required-field check, freezing, field-by-field visiting, stream
     * parsing, the default instance and the parser. The meaning of arg0 and arg1 depends on the
     * case. A request without a case here ends in UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MatrixDataSchema();
        }
        // Answers completeness by returning DEFAULT_INSTANCE for yes and null for no. Both
        // messageNew_ and extra_ must be present and complete, and the first gap found ends the
        // check. arg0 says whether to store the answer in memoizedIsInitialized.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          // A cached answer short-circuits the walk, so checking a deep message more than once
          // costs one byte comparison.
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = (Boolean) arg0;
          if (!hasMessageNew()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasExtra()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          // Reached only once both bits are set, so these getters return the stored sub-messages
          // rather than the defaults. The nested isInitialized() calls apply each type's own
          // rules.
          if (!getMessageNew().isInitialized()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!getExtra().isInitialized()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: this type has no repeated fields, and its sub-messages are separate
        // objects with their own MAKE_IMMUTABLE handling.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Applies the visitor against other, which must be the same type. visitMessage decides how
        // the two sub-messages combine. Only the merge visitor ORs other's presence bits in, so a
        // field present on either side is marked present afterwards.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MatrixDataSchema other = (MatrixDataSchema) arg1;
          messageNew_ = (MessageNew) visitor.visitMessage(messageNew_, other.messageNew_);
          extra_ = (Extra) visitor.visitMessage(extra_, other.extra_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads fields from input into this instance until the input ends. A second occurrence of
        // field 1 or 2 is merged into the first, following the protobuf rule for singular message
        // fields, and unrecognized tags go to unknownFields. The case has no return, so after the
        // loop control falls into GET_DEFAULT_INSTANCE below.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // tag = (field number << 3) | wire type
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 once the input is exhausted, which is the normal way this loop
                // ends.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2, a length-delimited MessageNew.
                case 10: {
                  MessageNew.Builder subBuilder = null;
                  // If field 1 already appeared earlier in this input, the old value is kept in a
                  // builder so the new occurrence can be merged into it instead of replacing it.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = messageNew_.toBuilder();
                  }
                  // Reads a length prefix and parses that many bytes with MessageNew's own parser,
                  // passing the same registry down.
                  messageNew_ = input.readMessage(MessageNew.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // The old value is the base and the newly read one is merged over it;
                    // buildPartial is used because required fields are checked once, at the end of
                    // the whole parse.
                    subBuilder.mergeFrom(messageNew_);
                    messageNew_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                // Tag 18 is field 2 with wire type 2, the outer Extra; it uses the same
                // merge-on-repeat handling as field 1.
                case 18: {
                  Extra.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = extra_.toBuilder();
                  }
                  extra_ = input.readMessage(Extra.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(extra_);
                    extra_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // parseUnknownField stores the field in unknownFields and returns true. A false
                // return, as for a group-end tag, stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so parse errors travel wrapped in
              // RuntimeException. setUnfinishedMessage attaches this partly filled instance for
              // callers that want what was read.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are converted into InvalidProtocolBufferException first, so
              // callers see one exception type for both kinds of failure.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // Besides direct requests, this is where MERGE_FROM_STREAM lands after its loop, and it
        // returns the default as that case's result.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily with double-checked locking. The volatile PARSER is read once
        // without the lock, then checked again under the class lock, so a single parser is stored
        // no matter how many threads race here.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (MatrixDataSchema.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for a MethodToInvoke value with no case above. MERGE_FROM_STREAM does not get
      // here, because it falls through to GET_DEFAULT_INSTANCE.
      throw new UnsupportedOperationException();
    }

    private static final MatrixDataSchema DEFAULT_INSTANCE;
    static {
      // Built once at class load and then frozen. It is the empty value the getters return, the
      // base of every builder and the prototype the parse helpers start from.
      MatrixDataSchema defaultInstance = new MatrixDataSchema();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MatrixDataSchema getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so that a parser stored by one thread under the lock is seen fully constructed by
     * threads taking GET_PARSER's first, unlocked check.
     */
    private static volatile Parser<MatrixDataSchema> PARSER;

    /**
     * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so every caller
     * shares the single lazily created parser.
     */
    public static Parser<MatrixDataSchema> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Read view for the outer Extra message; implemented by Extra and by its Builder.
   */
  public interface ExtraOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * True only when field 1 has been set or parsed; the getter below falls back to an empty
     * PushFeedback otherwise.
     */
    boolean hasPushFeedback();
    Extra.PushFeedback getPushFeedback();
  }
  /**
   * Wrapper message whose single field 1 holds a PushFeedback. IS_INITIALIZED requires that field,
   * and requires the PushFeedback to carry its serviceId. The type is distinct from
   * MessageNew.Extra, which shares the simple name.
   */
  public static final class Extra extends
      GeneratedMessageLite<
          Extra, Extra.Builder> implements
      ExtraOrBuilder {
    /**
     * Leaves pushFeedback_ null, so a fresh instance reports hasPushFeedback() false and returns
     * PushFeedback's default from the getter.
     */
    private Extra() {
    }
    /**
     * Read view shared by PushFeedback and its builder. Each string field is offered both as a
     * String and as UTF-8 bytes in a ByteString.
     */
    public interface PushFeedbackOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasServiceId();
      String getServiceId();
      ByteString
          getServiceIdBytes();

      boolean hasVersion();
      int getVersion();

      boolean hasMessageId();
      String getMessageId();
      ByteString
          getMessageIdBytes();
    }
    /**
     * Three scalar fields: serviceId (field 1), version (field 2, int32) and messageId (field 3).
     * Only serviceId is required by IS_INITIALIZED, so an instance holding just serviceId counts
     * as complete.
     */
    public static final class PushFeedback extends
        GeneratedMessageLite<
            PushFeedback, PushFeedback.Builder> implements
        PushFeedbackOrBuilder {
      /**
       * Starts both strings empty rather than null, so the getters never return null and the clear
       * methods can copy the default instance's empty values back.
       */
      private PushFeedback() {
        serviceId_ = "";
        messageId_ = "";
      }
      /**
       * Presence mask: 0x1 serviceId, 0x2 version, 0x4 messageId.
       */
      private int bitField0_;
      /**
       * Same -1/0/1 cache as in the other messages; only the serviceId check feeds it.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * Field 1, length-delimited, read under tag 10.
       */
      public static final int SERVICE_ID_FIELD_NUMBER = 1;
      private String serviceId_;
      @Override
      public boolean hasServiceId() {
        // Presence comes from the bit, not the value: a serviceId explicitly set to "" is present
        // and gets written, while an unset one is skipped.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public String getServiceId() {
        return serviceId_;
      }
      @Override
      public ByteString
          getServiceIdBytes() {
        // Encodes the String afresh on each call; nothing is cached, so repeated calls allocate
        // new ByteStrings.
        return ByteString.copyFromUtf8(serviceId_);
      }
      /**
       * The null check runs first, so a null argument leaves both the value and bit 0x1 unchanged.
       */
      private void setServiceId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        serviceId_ = value;
      }
      /**
       * Restores the empty string from the default instance and clears bit 0x1, which makes
       * IS_INITIALIZED report the field missing again.
       */
      private void clearServiceId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        serviceId_ = getDefaultInstance().getServiceId();
      }
      /**
       * Decodes value as UTF-8 and keeps only the resulting String; getServiceIdBytes later
       * re-encodes from that String.
       */
      private void setServiceIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        serviceId_ = value.toStringUtf8();
      }

      /**
       * Field 2, a varint, read under tag 2 << 3 | 0 = 16.
       */
      public static final int VERSION_FIELD_NUMBER = 2;
      /**
       * Defaults to 0. hasVersion is the way to distinguish an explicit 0 from an unset field.
       */
      private int version_;
      @Override
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public int getVersion() {
        return version_;
      }
      /**
       * Accepts any int without a range check. Negative values are legal but take ten bytes on the
       * wire, since int32 varints sign-extend to 64 bits.
       */
      private void setVersion(int value) {
        bitField0_ |= 0x00000002;
        version_ = value;
      }
      /**
       * Clears bit 0x2 and resets the value to 0, matching a freshly constructed instance.
       */
      private void clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0;
      }

      /**
       * Field 3, length-delimited, read under tag 26.
       */
      public static final int MESSAGE_ID_FIELD_NUMBER = 3;
      private String messageId_;
      @Override
      public boolean hasMessageId() {
        // Bit 0x4; unlike serviceId, a missing messageId does not affect IS_INITIALIZED.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public String getMessageId() {
        return messageId_;
      }
      @Override
      public ByteString
          getMessageIdBytes() {
        return ByteString.copyFromUtf8(messageId_);
      }
      /**
       * Rejects null before setting bit 0x4, so the field cannot become present with a null value.
       */
      private void setMessageId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        messageId_ = value;
      }
      /**
       * Resets messageId to the default's empty string and clears bit 0x4.
       */
      private void clearMessageId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        messageId_ = getDefaultInstance().getMessageId();
      }
      /**
       * Stores the UTF-8 decoding of value and marks field 3 present.
       */
      private void setMessageIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        messageId_ = value.toStringUtf8();
      }

      /**
       * Writes the present fields in number order 1, 2, 3, then unknownFields. Example: serviceId
       * "ab" with version 3 produces the bytes 10, 2, 'a', 'b', 16, 3.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getServiceId());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, version_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeString(3, getMessageId());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Sums tag, length and payload for each present field and caches the total. With serviceId
       * "ab" and version 3: (1 + 1 + 2) + (1 + 1) = 6 bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeStringSize(1, getServiceId());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeInt32Size(2, version_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeStringSize(3, getMessageId());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Static parse entry points. Each delegates with DEFAULT_INSTANCE, so results start empty
       * and are filled by MERGE_FROM_STREAM; input lacking serviceId is rejected as uninitialized.
       */
      public static PushFeedback parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static PushFeedback parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static PushFeedback parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static PushFeedback parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static PushFeedback parseFrom(InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static PushFeedback parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Length-prefixed variant, for reading one PushFeedback out of a stream that holds several
       * in sequence.
       */
      public static PushFeedback parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static PushFeedback parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static PushFeedback parseFrom(CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static PushFeedback parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Fresh builder from the default instance. build() fails until setServiceId or
       * setServiceIdBytes has been called.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts from prototype's values. Its serviceId carries over only if prototype had one set.
       */
      public static Builder newBuilder(PushFeedback prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for PushFeedback. Every mutator calls copyOnWrite and then the private setter, so
       * the null checks and bit handling live in one place.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            PushFeedback, Builder> implements
          PushFeedbackOrBuilder {
        private Builder() {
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
        public ByteString
            getServiceIdBytes() {
          return instance.getServiceIdBytes();
        }
        /**
         * Returns this for chaining, e.g. newBuilder().setServiceId(s).setVersion(1).build().
         */
        public Builder setServiceId(
            String value) {
          copyOnWrite();
          instance.setServiceId(value);
          return this;
        }
        /**
         * After this, build() throws again, since serviceId is the required field.
         */
        public Builder clearServiceId() {
          copyOnWrite();
          instance.clearServiceId();
          return this;
        }
        /**
         * Byte-based counterpart to setServiceId; the bytes are decoded to a String at once.
         */
        public Builder setServiceIdBytes(
            ByteString value) {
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
        /**
         * Stores version and marks it present, even when the value is 0.
         */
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
        public ByteString
            getMessageIdBytes() {
          return instance.getMessageIdBytes();
        }
        /**
         * Sets messageId; the null check in the private setter runs after copyOnWrite but before
         * any field changes.
         */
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
            ByteString value) {
          copyOnWrite();
          instance.setMessageIdBytes(value);
          return this;
        }
      }
      /**
       * Same dispatch as MatrixDataSchema.dynamicMethod, adapted to three scalar fields and one
       * required one.
       */
      @Override
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new PushFeedback();
          }
          // Only serviceId is required; version and messageId may be absent. The answer is
          // DEFAULT_INSTANCE for complete and null otherwise, cached when arg0 is true.
          case IS_INITIALIZED: {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            boolean shouldMemoize = (Boolean) arg0;
            if (!hasServiceId()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
            if (shouldMemoize) memoizedIsInitialized = 1;
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // visitString and visitInt receive both presence flags. Under the merge visitor, a field
          // present in other replaces this one's value and an absent one leaves it alone; the bit
          // OR afterwards records the union of present fields.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            PushFeedback other = (PushFeedback) arg1;
            serviceId_ = visitor.visitString(hasServiceId(), serviceId_,
                other.hasServiceId(), other.serviceId_);
            version_ = visitor.visitInt(hasVersion(), version_,
                other.hasVersion(), other.version_);
            messageId_ = visitor.visitString(hasMessageId(), messageId_,
                other.hasMessageId(), other.messageId_);
            if (visitor == MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Scalar fields are overwritten as they are read, so if a field appears twice in the
          // input the last occurrence wins. Unknown tags are kept and written back later by
          // writeTo.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10 is field 1 as a length-delimited string.
                  case 10: {
                    // The string is read into a local first and the bit is set only afterwards, so
                    // a truncated string throws before serviceId is marked present.
                    String s = input.readString();
                    bitField0_ |= 0x00000001;
                    serviceId_ = s;
                    break;
                  }
                  // Tag 16 is field 2 as a varint; readInt32 consumes one to ten bytes.
                  case 16: {
                    bitField0_ |= 0x00000002;
                    version_ = input.readInt32();
                    break;
                  }
                  // Tag 26 is field 3, messageId.
                  case 26: {
                    String s = input.readString();
                    bitField0_ |= 0x00000004;
                    messageId_ = s;
                    break;
                  }
                  // Unrecognized tags are preserved; the loop stops only on a false return from
                  // parseUnknownField.
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Wraps the protocol error with the partly parsed message attached, as in the
                // other types' parse loops.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
          // Also the landing point for MERGE_FROM_STREAM once its loop ends, since that case has
          // no return of its own.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Lazy, lock-guarded creation of the single shared parser for PushFeedback.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (PushFeedback.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final PushFeedback DEFAULT_INSTANCE;
      static {
        // Frozen default: both strings empty, no bits set, version 0.
        PushFeedback defaultInstance = new PushFeedback();
        DEFAULT_INSTANCE = defaultInstance;
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static PushFeedback getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * volatile for the same publication reason as the other PARSER fields.
       */
      private static volatile Parser<PushFeedback> PARSER;

      public static Parser<PushFeedback> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Only bit 0x1 is used, for pushFeedback_.
     */
    private int bitField0_;
    /**
     * Cached completeness; it depends on pushFeedback_ and on that message's own serviceId check.
     */
    private byte memoizedIsInitialized = -1;
    public static final int PUSH_FEEDBACK_FIELD_NUMBER = 1;
    /**
     * Null until set or parsed; getPushFeedback never exposes the null.
     */
    private PushFeedback pushFeedback_;
    @Override
    public boolean hasPushFeedback() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public PushFeedback getPushFeedback() {
      // Returns PushFeedback's default when unset. That default has no serviceId, so it would not
      // pass the nested check.
      return pushFeedback_ == null ? PushFeedback.getDefaultInstance() : pushFeedback_;
    }
    /**
     * Null is refused before assignment, so bit 0x1 and the field stay consistent.
     */
    private void setPushFeedback(PushFeedback value) {
      if (value == null) {
        throw new NullPointerException();
      }
      pushFeedback_ = value;
      bitField0_ |= 0x00000001;
    }
    private void setPushFeedback(
        PushFeedback.Builder builderForValue) {
      // build() throws when the given builder has no serviceId, in which case nothing here
      // changes.
      pushFeedback_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * Combines value into an existing non-default PushFeedback. Example: the current value has
     * serviceId "a" and value has only version 2; the merged result has serviceId "a" and version
     * 2.
     */
    private void mergePushFeedback(PushFeedback value) {
      if (pushFeedback_ != null &&
          pushFeedback_ != PushFeedback.getDefaultInstance()) {
        pushFeedback_ =
          PushFeedback.newBuilder(pushFeedback_).mergeFrom(value).buildPartial();
      } else {
        pushFeedback_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * Clears the field and its bit; IS_INITIALIZED then fails until a PushFeedback is set again.
     */
    private void clearPushFeedback() {  pushFeedback_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * Writes field 1 as a nested message when present, followed by unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getPushFeedback());
      }
      unknownFields.writeTo(output);
    }

    /**
     * A 6-byte PushFeedback adds 1 tag byte + 1 length byte + 6 = 8 bytes, cached in
     * memoizedSerializedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, getPushFeedback());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parse overloads for the outer Extra. The result must contain a PushFeedback with serviceId,
     * or the helper rejects it.
     */
    public static Extra parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Extra parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Extra parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Extra parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Extra parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Extra parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Extra parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Extra parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Extra parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Extra parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Empty builder; build() needs a complete PushFeedback set first.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Extra prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the outer Extra; same copy-on-write forwarding as the other builders.
     */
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
      public PushFeedback getPushFeedback() {
        return instance.getPushFeedback();
      }
      /**
       * Stores value as is; value must be non-null, and for a later build() to pass it must carry
       * serviceId.
       */
      public Builder setPushFeedback(PushFeedback value) {
        copyOnWrite();
        instance.setPushFeedback(value);
        return this;
        }
      public Builder setPushFeedback(
          PushFeedback.Builder builderForValue) {
        copyOnWrite();
        instance.setPushFeedback(builderForValue);
        return this;
      }
      /**
       * Merges value into the present PushFeedback rather than replacing it.
       */
      public Builder mergePushFeedback(PushFeedback value) {
        copyOnWrite();
        instance.mergePushFeedback(value);
        return this;
      }
      public Builder clearPushFeedback() {  copyOnWrite();
        instance.clearPushFeedback();
        return this;
      }
    }
    /**
     * Dispatch for the outer Extra; its cases mirror MatrixDataSchema's, with a single field.
     */
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Extra();
        }
        // Requires pushFeedback_ to be present and complete. The nested isInitialized() uses
        // PushFeedback's own memoized answer once it has been computed.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = (Boolean) arg0;
          if (!hasPushFeedback()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!getPushFeedback().isInitialized()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Visits the one sub-message; under the merge visitor, other's bit 0x1 is ORed in.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Extra other = (Extra) arg1;
          pushFeedback_ = (PushFeedback) visitor.visitMessage(pushFeedback_, other.pushFeedback_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Parses field 1 as a nested PushFeedback, merging repeats. Everything else is kept as
        // unknown, and the end of input falls through to GET_DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  PushFeedback.Builder subBuilder = null;
                  // A second field-1 entry in the same input is merged into the first one rather
                  // than replacing it.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = pushFeedback_.toBuilder();
                  }
                  // Parses the nested bytes with PushFeedback's own parser, which fills its fields
                  // through its MERGE_FROM_STREAM.
                  pushFeedback_ = input.readMessage(PushFeedback.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(pushFeedback_);
                    pushFeedback_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Builds the parser once under the class lock; later calls read the volatile field
        // directly.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (Extra.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
      // Default outer Extra: no PushFeedback set, so it fails IS_INITIALIZED.
      Extra defaultInstance = new Extra();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Extra getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Extra> PARSER;

    /**
     * Shared parser for Extra, obtained through GET_PARSER.
     */
    public static Parser<Extra> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Read view of MessageNew. The Extra returned here is MessageNew.Extra, not the outer
   * MatrixData.Extra.
   */
  public interface MessageNewOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasNotification();
    MessageNew.Notification getNotification();

    boolean hasExtra();
    MessageNew.Extra getExtra();

    boolean hasDescription();
    MessageNew.Description getDescription();

    boolean hasTitle();
    String getTitle();
    ByteString
        getTitleBytes();
  }
  /**
   * Message carried in MatrixDataSchema field 1, holding Notification (field 1), MessageNew.Extra
   * (field 2), Description (field 3) and a title string (field 4). Only extra is required by
   * IS_INITIALIZED; notification, description and title are optional.
   */
  public static final class MessageNew extends
      GeneratedMessageLite<
          MessageNew, MessageNew.Builder> implements
      MessageNewOrBuilder {
    /**
     * Only title needs an initial value; the three sub-message references start null and read back
     * as their types' defaults.
     */
    private MessageNew() {
      title_ = "";
    }
    /**
     * Read view of Notification: three optional strings, each offered as a String and as bytes.
     */
    public interface NotificationOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasMsg();
      String getMsg();
      ByteString
          getMsgBytes();

      boolean hasTitle();
      String getTitle();
      ByteString
          getTitleBytes();

      boolean hasImageUrl();
      String getImageUrl();
      ByteString
          getImageUrlBytes();
    }
    /**
     * Three optional strings, msg, title and imageUrl, in fields 1 to 3. Nothing is required, so
     * IS_INITIALIZED always reports complete and no memo field is kept.
     */
    public static final class Notification extends
        GeneratedMessageLite<
            Notification, Notification.Builder> implements
        NotificationOrBuilder {
      /**
       * All three strings start empty, which is also what the clear methods restore.
       */
      private Notification() {
        msg_ = "";
        title_ = "";
        imageUrl_ = "";
      }
      /**
       * Presence mask: 0x1 msg, 0x2 title, 0x4 imageUrl.
       */
      private int bitField0_;
      /**
       * Field 1, length-delimited, tag 10.
       */
      public static final int MSG_FIELD_NUMBER = 1;
      private String msg_;
      /**
       * True after a set or a parsed field-1 entry, even for an empty string.
       */
      public boolean hasMsg() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getMsg() {
        return msg_;
      }
      public ByteString
          getMsgBytes() {
        // Fresh UTF-8 encoding on each call.
        return ByteString.copyFromUtf8(msg_);
      }
      /**
       * Null is rejected before bit 0x1 is set.
       */
      private void setMsg(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        msg_ = value;
      }
      /**
       * Clears bit 0x1 and restores the empty default string.
       */
      private void clearMsg() {
        bitField0_ = (bitField0_ & ~0x00000001);
        msg_ = getDefaultInstance().getMsg();
      }
      /**
       * Decodes value as UTF-8 and marks msg present.
       */
      private void setMsgBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        msg_ = value.toStringUtf8();
      }

      /**
       * Notification's title: field 2, tag 18, bit 0x2. It is a separate field from MessageNew's
       * own title, which is field 4.
       */
      public static final int TITLE_FIELD_NUMBER = 2;
      private String title_;
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getTitle() {
        return title_;
      }
      public ByteString
          getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
      }
      /**
       * Same null-check-then-store pattern as setMsg, using bit 0x2.
       */
      private void setTitle(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        title_ = value;
      }
      /**
       * Clears bit 0x2 and restores "".
       */
      private void clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = getDefaultInstance().getTitle();
      }
      private void setTitleBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        title_ = value.toStringUtf8();
      }

      /**
       * Field 3, tag 26, bit 0x4; stored as an ordinary string with no format check.
       */
      public static final int IMAGE_URL_FIELD_NUMBER = 3;
      private String imageUrl_;
      public boolean hasImageUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getImageUrl() {
        return imageUrl_;
      }
      public ByteString
          getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
      }
      /**
       * Rejects null, then marks field 3 present and stores the value.
       */
      private void setImageUrl(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        imageUrl_ = value;
      }
      /**
       * Clears bit 0x4 and restores "".
       */
      private void clearImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        imageUrl_ = getDefaultInstance().getImageUrl();
      }
      /**
       * Byte form of setImageUrl, decoded as UTF-8 on the way in.
       */
      private void setImageUrlBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        imageUrl_ = value.toStringUtf8();
      }

      /**
       * Writes msg, title and imageUrl in number order when present, then unknown fields. An
       * instance with no bits set and no unknown fields writes nothing.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getMsg());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getTitle());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeString(3, getImageUrl());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Each present string costs tag + length varint + UTF-8 bytes: msg "hi" alone gives 1 + 1 +
       * 2 = 4. A 200-byte title takes 1 + 2 + 200 = 203, because the length 200 needs a two-byte
       * varint.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeStringSize(1, getMsg());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeStringSize(2, getTitle());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeStringSize(3, getImageUrl());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parse overloads; since nothing is required, any well-formed input yields a Notification.
       */
      public static Notification parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Notification parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Notification parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Notification parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Notification parseFrom(InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Notification parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Notification parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Notification parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Notification parseFrom(CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Notification parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Empty builder; unlike most types here, build() on it succeeds at once.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Notification prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for Notification. With no required fields, build() cannot fail on completeness.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Notification, Builder> implements
          NotificationOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasMsg() {
          return instance.hasMsg();
        }
        @Override
        public String getMsg() {
          return instance.getMsg();
        }
        @Override
        public ByteString
            getMsgBytes() {
          return instance.getMsgBytes();
        }
        /**
         * Chains; a null value throws and leaves the builder's copy unchanged.
         */
        public Builder setMsg(
            String value) {
          copyOnWrite();
          instance.setMsg(value);
          return this;
        }
        public Builder clearMsg() {
          copyOnWrite();
          instance.clearMsg();
          return this;
        }
        public Builder setMsgBytes(
            ByteString value) {
          copyOnWrite();
          instance.setMsgBytes(value);
          return this;
        }

        @Override
        public boolean hasTitle() {
          return instance.hasTitle();
        }
        @Override
        public String getTitle() {
          return instance.getTitle();
        }
        @Override
        public ByteString
            getTitleBytes() {
          return instance.getTitleBytes();
        }
        /**
         * Sets Notification's title (field 2), not MessageNew's.
         */
        public Builder setTitle(
            String value) {
          copyOnWrite();
          instance.setTitle(value);
          return this;
        }
        public Builder clearTitle() {
          copyOnWrite();
          instance.clearTitle();
          return this;
        }
        public Builder setTitleBytes(
            ByteString value) {
          copyOnWrite();
          instance.setTitleBytes(value);
          return this;
        }

        @Override
        public boolean hasImageUrl() {
          return instance.hasImageUrl();
        }
        @Override
        public String getImageUrl() {
          return instance.getImageUrl();
        }
        @Override
        public ByteString
            getImageUrlBytes() {
          return instance.getImageUrlBytes();
        }
        /**
         * Marks imageUrl present with the given string.
         */
        public Builder setImageUrl(
            String value) {
          copyOnWrite();
          instance.setImageUrl(value);
          return this;
        }
        public Builder clearImageUrl() {
          copyOnWrite();
          instance.clearImageUrl();
          return this;
        }
        public Builder setImageUrlBytes(
            ByteString value) {
          copyOnWrite();
          instance.setImageUrlBytes(value);
          return this;
        }
      }
      /**
       * Dispatch for Notification; no memo field exists, so IS_INITIALIZED never reads arg0.
       */
      @Override
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Notification();
          }
          // Returns DEFAULT_INSTANCE without inspecting anything, since no field is required.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          // Three strings and a bit mask leave nothing to freeze.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Each string is visited with both presence flags; under the merge visitor, other's
          // present values replace these and its bits are ORed in.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Notification other = (Notification) arg1;
            msg_ = visitor.visitString(hasMsg(), msg_,
                other.hasMsg(), other.msg_);
            title_ = visitor.visitString(hasTitle(), title_,
                other.hasTitle(), other.title_);
            imageUrl_ = visitor.visitString(hasImageUrl(), imageUrl_,
                other.hasImageUrl(), other.imageUrl_);
            if (visitor == MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Overwrites each string as it is read, so repeated entries keep the last; unknown tags
          // are preserved.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10: field 1, msg.
                  case 10: {
                    String s = input.readString();
                    bitField0_ |= 0x00000001;
                    msg_ = s;
                    break;
                  }
                  // Tag 18: field 2, title.
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    title_ = s;
                    break;
                  }
                  // Tag 26: field 3, imageUrl.
                  case 26: {
                    String s = input.readString();
                    bitField0_ |= 0x00000004;
                    imageUrl_ = s;
                    break;
                  }
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Wraps the error with the partial Notification attached.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // One parser per class, created lazily under the Notification class lock.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Notification.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Notification DEFAULT_INSTANCE;
      static {
        // Default Notification: all strings empty, no bits set.
        Notification defaultInstance = new Notification();
        DEFAULT_INSTANCE = defaultInstance;
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Notification getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Notification> PARSER;

      public static Parser<Notification> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


    /**
     * Read view of MessageNew.Extra: one sub-message (feeds), one int32 (couldCancel) and seven
     * strings.
     */
    public interface ExtraOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasFeeds();
      Extra.Feeds getFeeds();

      boolean hasClassName();
      String getClassName();
      ByteString
          getClassNameBytes();

      boolean hasCouldCancel();
      int getCouldCancel();

      boolean hasActionClick();
      String getActionClick();
      ByteString
          getActionClickBytes();

      boolean hasUrl();
      String getUrl();
      ByteString
          getUrlBytes();

      boolean hasBody();
      String getBody();
      ByteString
          getBodyBytes();

      boolean hasFlag();
      String getFlag();
      ByteString
          getFlagBytes();

      boolean hasDate();
      String getDate();
      ByteString
          getDateBytes();

      boolean hasTweetId();
      String getTweetId();
      ByteString
          getTweetIdBytes();
    }
    /**
     * Nine optional fields numbered feeds 1, className 2, couldCancel 3, actionClick 4, url 5,
     * body 6, flag 7, date 8 and tweetId 9; presence bits 0x1 through 0x100 follow the same order.
     * None is required, but a feeds that is present must itself be complete.
     */
    public static final class Extra extends
        GeneratedMessageLite<
            Extra, Extra.Builder> implements
        ExtraOrBuilder {
      /**
       * The seven strings start empty; feeds_ stays null and couldCancel_ 0 until set.
       */
      private Extra() {
        className_ = "";
        actionClick_ = "";
        url_ = "";
        body_ = "";
        flag_ = "";
        date_ = "";
        tweetId_ = "";
      }
      /**
       * Read view of Feeds, whose single field is a News.
       */
      public interface FeedsOrBuilder extends
          MessageLiteOrBuilder {

        boolean hasNews();
        Feeds.News getNews();
      }
      /**
       * Wraps one News in field 1, which IS_INITIALIZED requires. A Feeds without news is
       * therefore incomplete, and that also makes any MessageNew.Extra carrying it incomplete.
       */
      public static final class Feeds extends
          GeneratedMessageLite<
              Feeds, Feeds.Builder> implements
          FeedsOrBuilder {
        /**
         * news_ starts null; hasNews() is false until a News is set or parsed.
         */
        private Feeds() {
        }
        /**
         * Read view of News. The repeated edMonitorUrl comes as a list with count and index
         * accessors instead of a has/get pair.
         */
        public interface NewsOrBuilder extends
            MessageLiteOrBuilder {

          List<String>
              getEdMonitorUrlList();
          int getEdMonitorUrlCount();
          String getEdMonitorUrl(int index);
          ByteString
              getEdMonitorUrlBytes(int index);

          boolean hasUrl();
          String getUrl();
          ByteString
              getUrlBytes();

          boolean hasShareUrl();
          String getShareUrl();
          ByteString
              getShareUrlBytes();

          boolean hasSource();
          String getSource();
          ByteString
              getSourceBytes();

          boolean hasShareIconUrl();
          String getShareIconUrl();
          ByteString
              getShareIconUrlBytes();

          boolean hasShareTitle();
          String getShareTitle();
          ByteString
              getShareTitleBytes();

          boolean hasType();
          int getType();

          boolean hasDesc();
          String getDesc();
          ByteString
              getDescBytes();

          boolean hasTu();
          String getTu();
          ByteString
              getTuBytes();

          boolean hasDuration();
          float getDuration();

          boolean hasDetailAdBanner();
          int getDetailAdBanner();

          boolean hasCtid();
          String getCtid();
          ByteString
              getCtidBytes();
        }
        /**
         * Largest message here: a repeated string (field 1) plus eleven optional scalar fields,
         * numbers 2 to 12. The repeated field has no presence bit, so bit 0x1 belongs to url
         * (field 2) and the bits run one place behind the field numbers, up to 0x400 for ctid
         * (field 12). Nothing is required.
         */
        public static final class News extends
            GeneratedMessageLite<
                News, News.Builder> implements
            NewsOrBuilder {
          /**
           * emptyProtobufList gives a shared immutable empty list. The first add through
           * ensureEdMonitorUrlIsMutable or the parser replaces it with a mutable copy owned by
           * this instance.
           */
          private News() {
            edMonitorUrl_ = emptyProtobufList();
            url_ = "";
            shareUrl_ = "";
            source_ = "";
            shareIconUrl_ = "";
            shareTitle_ = "";
            desc_ = "";
            tu_ = "";
            ctid_ = "";
          }
          /**
           * Presence mask for fields 2 to 12: 0x1 url, 0x2 shareUrl, 0x4 source, 0x8 shareIconUrl,
           * 0x10 shareTitle, 0x20 type, 0x40 desc, 0x80 tu, 0x100 duration, 0x200 detailAdBanner,
           * 0x400 ctid.
           */
          private int bitField0_;
          /**
           * Field 1, repeated string; each element is read under tag 10.
           */
          public static final int ED_MONITOR_URL_FIELD_NUMBER = 1;
          /**
           * Either the shared empty list, a modifiable list owned by this instance, or a list
           * frozen by MAKE_IMMUTABLE. Writers go through ensureEdMonitorUrlIsMutable first.
           */
          private Internal.ProtobufList<String> edMonitorUrl_;
          public List<String>
              getEdMonitorUrlList() {
            // Returns the internal list itself. On a built message it has been frozen by
            // MAKE_IMMUTABLE, so writes through this reference fail instead of changing the
            // message.
            return edMonitorUrl_;
          }
          public int getEdMonitorUrlCount() {
            return edMonitorUrl_.size();
          }
          /**
           * index must lie in 0 to count - 1; otherwise the list's get throws
           * IndexOutOfBoundsException.
           */
          public String getEdMonitorUrl(int index) {
            return edMonitorUrl_.get(index);
          }
          /**
           * Encodes the chosen element to UTF-8 on each call; the same index rules as
           * getEdMonitorUrl apply.
           */
          public ByteString
              getEdMonitorUrlBytes(int index) {
            return ByteString.copyFromUtf8(
                edMonitorUrl_.get(index));
          }
          /**
           * Replaces a frozen or shared list with a modifiable copy before any write; when the
           * list is already modifiable nothing is copied.
           */
          private void ensureEdMonitorUrlIsMutable() {
            if (!edMonitorUrl_.isModifiable()) {
              edMonitorUrl_ =
                  GeneratedMessageLite.mutableCopy(edMonitorUrl_);
               }
          }
          /**
           * Replaces an existing element; index must already exist, so this cannot grow the list.
           */
          private void setEdMonitorUrl(
              int index, String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEdMonitorUrlIsMutable();
            edMonitorUrl_.set(index, value);
          }
          /**
           * Appends one element at the end after the null check; there is no bit to set, since
           * presence of a repeated field is just a non-empty list.
           */
          private void addEdMonitorUrl(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEdMonitorUrlIsMutable();
            edMonitorUrl_.add(value);
          }
          /**
           * The list is made mutable before the bulk add. Null handling for the elements is left
           * to AbstractMessageLite.addAll.
           */
          private void addAllEdMonitorUrl(
              Iterable<String> values) {
            ensureEdMonitorUrlIsMutable();
            AbstractMessageLite.addAll(
                values, edMonitorUrl_);
          }
          /**
           * Swaps in the shared empty list instead of emptying the current one, which may be
           * frozen.
           */
          private void clearEdMonitorUrl() {
            edMonitorUrl_ = emptyProtobufList();
          }
          /**
           * Decodes value as UTF-8 and appends it as a new element.
           */
          private void addEdMonitorUrlBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEdMonitorUrlIsMutable();
            edMonitorUrl_.add(value.toStringUtf8());
          }

          /**
           * Field 2, tag 18, bit 0x1. News's url is a separate field from MessageNew.Extra's url,
           * which is field 5.
           */
          public static final int URL_FIELD_NUMBER = 2;
          private String url_;
          public boolean hasUrl() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
          }
          public String getUrl() {
            return url_;
          }
          public ByteString
              getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
          }
          /**
           * Rejects null, then sets bit 0x1 and stores the value.
           */
          private void setUrl(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            url_ = value;
          }
          /**
           * Clears bit 0x1 and restores "" from the default instance.
           */
          private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000001);
            url_ = getDefaultInstance().getUrl();
          }
          /**
           * Stores the UTF-8 decoding of value as url.
           */
          private void setUrlBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            url_ = value.toStringUtf8();
          }

          /**
           * Field 3, tag 26, bit 0x2.
           */
          public static final int SHARE_URL_FIELD_NUMBER = 3;
          private String shareUrl_;
          public boolean hasShareUrl() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
          }
          public String getShareUrl() {
            return shareUrl_;
          }
          public ByteString
              getShareUrlBytes() {
            return ByteString.copyFromUtf8(shareUrl_);
          }
          /**
           * Same null-check-then-store pattern, with bit 0x2.
           */
          private void setShareUrl(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            shareUrl_ = value;
          }
          /**
           * Clears bit 0x2 and restores "".
           */
          private void clearShareUrl() {
            bitField0_ = (bitField0_ & ~0x00000002);
            shareUrl_ = getDefaultInstance().getShareUrl();
          }
          private void setShareUrlBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            shareUrl_ = value.toStringUtf8();
          }

          /**
           * Field 4, tag 34, bit 0x4.
           */
          public static final int SOURCE_FIELD_NUMBER = 4;
          private String source_;
          public boolean hasSource() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
          }
          public String getSource() {
            return source_;
          }
          public ByteString
              getSourceBytes() {
            return ByteString.copyFromUtf8(source_);
          }
          /**
           * Marks source present with the given non-null string.
           */
          private void setSource(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            source_ = value;
          }
          /**
           * Clears bit 0x4 and restores "".
           */
          private void clearSource() {
            bitField0_ = (bitField0_ & ~0x00000004);
            source_ = getDefaultInstance().getSource();
          }
          private void setSourceBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            source_ = value.toStringUtf8();
          }

          /**
           * Field 5, tag 42, bit 0x8.
           */
          public static final int SHARE_ICON_URL_FIELD_NUMBER = 5;
          private String shareIconUrl_;
          public boolean hasShareIconUrl() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
          }
          public String getShareIconUrl() {
            return shareIconUrl_;
          }
          public ByteString
              getShareIconUrlBytes() {
            return ByteString.copyFromUtf8(shareIconUrl_);
          }
          /**
           * Marks shareIconUrl present; the value is stored as given, without any format check.
           */
          private void setShareIconUrl(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            shareIconUrl_ = value;
          }
          /**
           * Clears bit 0x8 and restores "".
           */
          private void clearShareIconUrl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            shareIconUrl_ = getDefaultInstance().getShareIconUrl();
          }
          private void setShareIconUrlBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            shareIconUrl_ = value.toStringUtf8();
          }

          /**
           * Field 6, tag 50, bit 0x10.
           */
          public static final int SHARE_TITLE_FIELD_NUMBER = 6;
          private String shareTitle_;
          public boolean hasShareTitle() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
          }
          public String getShareTitle() {
            return shareTitle_;
          }
          public ByteString
              getShareTitleBytes() {
            return ByteString.copyFromUtf8(shareTitle_);
          }
          /**
           * Rejects null, then sets bit 0x10.
           */
          private void setShareTitle(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            shareTitle_ = value;
          }
          /**
           * Clears bit 0x10 and restores "".
           */
          private void clearShareTitle() {
            bitField0_ = (bitField0_ & ~0x00000010);
            shareTitle_ = getDefaultInstance().getShareTitle();
          }
          private void setShareTitleBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            shareTitle_ = value.toStringUtf8();
          }

          /**
           * Field 7, int32 varint, tag 56, bit 0x20; defaults to 0, so hasType separates an
           * explicit 0 from unset.
           */
          public static final int TYPE_FIELD_NUMBER = 7;
          private int type_;
          public boolean hasType() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
          }
          public int getType() {
            return type_;
          }
          /**
           * Accepts any int; negative values cost ten bytes when written.
           */
          private void setType(int value) {
            bitField0_ |= 0x00000020;
            type_ = value;
          }
          /**
           * Clears bit 0x20 and resets the value to 0.
           */
          private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000020);
            type_ = 0;
          }

          /**
           * Field 8, tag 66, bit 0x40.
           */
          public static final int DESC_FIELD_NUMBER = 8;
          private String desc_;
          public boolean hasDesc() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
          }
          public String getDesc() {
            return desc_;
          }
          public ByteString
              getDescBytes() {
            return ByteString.copyFromUtf8(desc_);
          }
          /**
           * Rejects null, then sets bit 0x40.
           */
          private void setDesc(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            desc_ = value;
          }
          /**
           * Clears bit 0x40 and restores "".
           */
          private void clearDesc() {
            bitField0_ = (bitField0_ & ~0x00000040);
            desc_ = getDefaultInstance().getDesc();
          }
          private void setDescBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            desc_ = value.toStringUtf8();
          }

          /**
           * Field 9, a string read under tag 74, with presence bit 0x80.
           */
          public static final int TU_FIELD_NUMBER = 9;
          private String tu_;
          public boolean hasTu() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
          }
          public String getTu() {
            return tu_;
          }
          public ByteString
              getTuBytes() {
            return ByteString.copyFromUtf8(tu_);
          }
          /**
           * Null is rejected before bit 0x80 is set.
           */
          private void setTu(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            tu_ = value;
          }
          /**
           * Clears bit 0x80 and restores "".
           */
          private void clearTu() {
            bitField0_ = (bitField0_ & ~0x00000080);
            tu_ = getDefaultInstance().getTu();
          }
          private void setTuBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            tu_ = value.toStringUtf8();
          }

          /**
           * Field 10, a 32-bit float, read under tag 85, with presence bit 0x100.
           */
          public static final int DURATION_FIELD_NUMBER = 10;
          private float duration_;
          public boolean hasDuration() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
          }
          public float getDuration() {
            return duration_;
          }
          /**
           * Stores any float, NaN and infinities included; on the wire it takes four bytes plus
           * the tag.
           */
          private void setDuration(float value) {
            bitField0_ |= 0x00000100;
            duration_ = value;
          }
          /**
           * Clears bit 0x100 and resets the value to 0F.
           */
          private void clearDuration() {
            bitField0_ = (bitField0_ & ~0x00000100);
            duration_ = 0F;
          }

          /**
           * Field 11, int32 varint, tag 88, bit 0x200.
           */
          public static final int DETAIL_AD_BANNER_FIELD_NUMBER = 11;
          private int detailAdBanner_;
          public boolean hasDetailAdBanner() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
          }
          public int getDetailAdBanner() {
            return detailAdBanner_;
          }
          /**
           * Marks detailAdBanner present with any int value, 0 included.
           */
          private void setDetailAdBanner(int value) {
            bitField0_ |= 0x00000200;
            detailAdBanner_ = value;
          }
          private void clearDetailAdBanner() {
            bitField0_ = (bitField0_ & ~0x00000200);
            detailAdBanner_ = 0;
          }

          /**
           * Field 12, tag 98, bit 0x400, the highest bit used in News.
           */
          public static final int CTID_FIELD_NUMBER = 12;
          private String ctid_;
          public boolean hasCtid() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
          }
          public String getCtid() {
            return ctid_;
          }
          public ByteString
              getCtidBytes() {
            return ByteString.copyFromUtf8(ctid_);
          }
          /**
           * Rejects null, then sets bit 0x400.
           */
          private void setCtid(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            ctid_ = value;
          }
          /**
           * Clears bit 0x400 and restores "".
           */
          private void clearCtid() {
            bitField0_ = (bitField0_ & ~0x00000400);
            ctid_ = getDefaultInstance().getCtid();
          }
          private void setCtidBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            ctid_ = value.toStringUtf8();
          }

          /**
           * Writes each edMonitorUrl element as its own field-1 entry in list order, then the
           * present fields 2 to 12, then unknown fields. An empty list writes nothing for field 1.
           * For ["a", "b"] that is two 3-byte entries: tag, length 1, one byte.
           */
          @Override
          public void writeTo(CodedOutputStream output)
                              throws IOException {
            // Elements are written unpacked, one tag each, which is how MERGE_FROM_STREAM's tag-10
            // case reads them back.
            for (int i = 0; i < edMonitorUrl_.size(); i++) {
              output.writeString(1, edMonitorUrl_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              output.writeString(2, getUrl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              output.writeString(3, getShareUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              output.writeString(4, getSource());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              output.writeString(5, getShareIconUrl());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              output.writeString(6, getShareTitle());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
              output.writeInt32(7, type_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
              output.writeString(8, getDesc());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
              output.writeString(9, getTu());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
              output.writeFloat(10, duration_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
              output.writeInt32(11, detailAdBanner_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
              output.writeString(12, getCtid());
            }
            unknownFields.writeTo(output);
          }

          /**
           * For the list, dataSize sums each element's length prefix and bytes, and then one tag
           * byte per element is added. With ["a", "bc"]: dataSize = (1 + 1) + (1 + 2) = 5, plus 2
           * tag bytes, giving 7. Scalar fields follow, and the total is cached.
           */
          @Override
          public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
              int dataSize = 0;
              for (int i = 0; i < edMonitorUrl_.size(); i++) {
                dataSize += CodedOutputStream
                  .computeStringSizeNoTag(edMonitorUrl_.get(i));
              }
              size += dataSize;
              // one tag byte per repeated element
              size += 1 * getEdMonitorUrlList().size();
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              size += CodedOutputStream
                .computeStringSize(2, getUrl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              size += CodedOutputStream
                .computeStringSize(3, getShareUrl());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              size += CodedOutputStream
                .computeStringSize(4, getSource());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
              size += CodedOutputStream
                .computeStringSize(5, getShareIconUrl());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              size += CodedOutputStream
                .computeStringSize(6, getShareTitle());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
              size += CodedOutputStream
                .computeInt32Size(7, type_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
              size += CodedOutputStream
                .computeStringSize(8, getDesc());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
              size += CodedOutputStream
                .computeStringSize(9, getTu());
            }
            // A present float always costs 1 tag byte + 4 data bytes = 5.
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
              size += CodedOutputStream
                .computeFloatSize(10, duration_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
              size += CodedOutputStream
                .computeInt32Size(11, detailAdBanner_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
              size += CodedOutputStream
                .computeStringSize(12, getCtid());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
          }

          /**
           * Parse overloads for News; any well-formed input yields a result, since nothing is
           * required.
           */
          public static News parseFrom(
              ByteString data)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
          }
          public static News parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static News parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
          }
          public static News parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static News parseFrom(InputStream input)
              throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
          }
          public static News parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static News parseDelimitedFrom(InputStream input)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static News parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }

          public static News parseFrom(CodedInputStream input)
              throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
          }
          public static News parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }

          /**
           * Empty builder; build() succeeds on it immediately.
           */
          public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
          }
          public static Builder newBuilder(News prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
          }

          /**
           * Builder for News. List mutators copy on write and then let the instance make its list
           * modifiable, so lists of already-built messages stay frozen.
           */
          public static final class Builder extends
              GeneratedMessageLite.Builder<
                News, Builder> implements
              NewsOrBuilder {
            private Builder() {
              super(DEFAULT_INSTANCE);
            }


            /**
             * Wrapped as unmodifiable because the instance's list may be the very one this builder
             * appends to. Callers see later changes made through the builder but cannot make their
             * own.
             */
            @Override
            public List<String>
                getEdMonitorUrlList() {
              return Collections.unmodifiableList(
                  instance.getEdMonitorUrlList());
            }
            @Override
            public int getEdMonitorUrlCount() {
              return instance.getEdMonitorUrlCount();
            }
            @Override
            public String getEdMonitorUrl(int index) {
              return instance.getEdMonitorUrl(index);
            }
            @Override
            public ByteString
                getEdMonitorUrlBytes(int index) {
              return instance.getEdMonitorUrlBytes(index);
            }
            /**
             * Replaces an existing element; an out-of-range index throws from the list.
             */
            public Builder setEdMonitorUrl(
                int index, String value) {
              copyOnWrite();
              instance.setEdMonitorUrl(index, value);
              return this;
            }
            /**
             * Appends; a null value throws after copyOnWrite but before the list is touched.
             */
            public Builder addEdMonitorUrl(
                String value) {
              copyOnWrite();
              instance.addEdMonitorUrl(value);
              return this;
            }
            /**
             * Bulk append through AbstractMessageLite.addAll on the instance's modifiable list.
             */
            public Builder addAllEdMonitorUrl(
                Iterable<String> values) {
              copyOnWrite();
              instance.addAllEdMonitorUrl(values);
              return this;
            }
            /**
             * Leaves the builder's copy holding the shared empty list.
             */
            public Builder clearEdMonitorUrl() {
              copyOnWrite();
              instance.clearEdMonitorUrl();
              return this;
            }
            /**
             * Appends the UTF-8 decoding of value.
             */
            public Builder addEdMonitorUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.addEdMonitorUrlBytes(value);
              return this;
            }

            @Override
            public boolean hasUrl() {
              return instance.hasUrl();
            }
            @Override
            public String getUrl() {
              return instance.getUrl();
            }
            @Override
            public ByteString
                getUrlBytes() {
              return instance.getUrlBytes();
            }
            /**
             * Sets field 2 and marks bit 0x1.
             */
            public Builder setUrl(
                String value) {
              copyOnWrite();
              instance.setUrl(value);
              return this;
            }
            public Builder clearUrl() {
              copyOnWrite();
              instance.clearUrl();
              return this;
            }
            public Builder setUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.setUrlBytes(value);
              return this;
            }

            @Override
            public boolean hasShareUrl() {
              return instance.hasShareUrl();
            }
            @Override
            public String getShareUrl() {
              return instance.getShareUrl();
            }
            @Override
            public ByteString
                getShareUrlBytes() {
              return instance.getShareUrlBytes();
            }
            public Builder setShareUrl(
                String value) {
              copyOnWrite();
              instance.setShareUrl(value);
              return this;
            }
            public Builder clearShareUrl() {
              copyOnWrite();
              instance.clearShareUrl();
              return this;
            }
            public Builder setShareUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.setShareUrlBytes(value);
              return this;
            }

            @Override
            public boolean hasSource() {
              return instance.hasSource();
            }
            @Override
            public String getSource() {
              return instance.getSource();
            }
            @Override
            public ByteString
                getSourceBytes() {
              return instance.getSourceBytes();
            }
            public Builder setSource(
                String value) {
              copyOnWrite();
              instance.setSource(value);
              return this;
            }
            public Builder clearSource() {
              copyOnWrite();
              instance.clearSource();
              return this;
            }
            public Builder setSourceBytes(
                ByteString value) {
              copyOnWrite();
              instance.setSourceBytes(value);
              return this;
            }

            @Override
            public boolean hasShareIconUrl() {
              return instance.hasShareIconUrl();
            }
            @Override
            public String getShareIconUrl() {
              return instance.getShareIconUrl();
            }
            @Override
            public ByteString
                getShareIconUrlBytes() {
              return instance.getShareIconUrlBytes();
            }
            public Builder setShareIconUrl(
                String value) {
              copyOnWrite();
              instance.setShareIconUrl(value);
              return this;
            }
            public Builder clearShareIconUrl() {
              copyOnWrite();
              instance.clearShareIconUrl();
              return this;
            }
            public Builder setShareIconUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.setShareIconUrlBytes(value);
              return this;
            }

            @Override
            public boolean hasShareTitle() {
              return instance.hasShareTitle();
            }
            @Override
            public String getShareTitle() {
              return instance.getShareTitle();
            }
            @Override
            public ByteString
                getShareTitleBytes() {
              return instance.getShareTitleBytes();
            }
            public Builder setShareTitle(
                String value) {
              copyOnWrite();
              instance.setShareTitle(value);
              return this;
            }
            public Builder clearShareTitle() {
              copyOnWrite();
              instance.clearShareTitle();
              return this;
            }
            public Builder setShareTitleBytes(
                ByteString value) {
              copyOnWrite();
              instance.setShareTitleBytes(value);
              return this;
            }

            @Override
            public boolean hasType() {
              return instance.hasType();
            }
            @Override
            public int getType() {
              return instance.getType();
            }
            /**
             * Sets field 7 and marks it present.
             */
            public Builder setType(int value) {
              copyOnWrite();
              instance.setType(value);
              return this;
            }
            public Builder clearType() {
              copyOnWrite();
              instance.clearType();
              return this;
            }

            @Override
            public boolean hasDesc() {
              return instance.hasDesc();
            }
            @Override
            public String getDesc() {
              return instance.getDesc();
            }
            @Override
            public ByteString
                getDescBytes() {
              return instance.getDescBytes();
            }
            public Builder setDesc(
                String value) {
              copyOnWrite();
              instance.setDesc(value);
              return this;
            }
            public Builder clearDesc() {
              copyOnWrite();
              instance.clearDesc();
              return this;
            }
            public Builder setDescBytes(
                ByteString value) {
              copyOnWrite();
              instance.setDescBytes(value);
              return this;
            }

            @Override
            public boolean hasTu() {
              return instance.hasTu();
            }
            @Override
            public String getTu() {
              return instance.getTu();
            }
            @Override
            public ByteString
                getTuBytes() {
              return instance.getTuBytes();
            }
            public Builder setTu(
                String value) {
              copyOnWrite();
              instance.setTu(value);
              return this;
            }
            public Builder clearTu() {
              copyOnWrite();
              instance.clearTu();
              return this;
            }
            public Builder setTuBytes(
                ByteString value) {
              copyOnWrite();
              instance.setTuBytes(value);
              return this;
            }

            @Override
            public boolean hasDuration() {
              return instance.hasDuration();
            }
            @Override
            public float getDuration() {
              return instance.getDuration();
            }
            /**
             * Sets field 10; NaN is stored and written like any other float.
             */
            public Builder setDuration(float value) {
              copyOnWrite();
              instance.setDuration(value);
              return this;
            }
            public Builder clearDuration() {
              copyOnWrite();
              instance.clearDuration();
              return this;
            }

            @Override
            public boolean hasDetailAdBanner() {
              return instance.hasDetailAdBanner();
            }
            @Override
            public int getDetailAdBanner() {
              return instance.getDetailAdBanner();
            }
            /**
             * Sets field 11 and marks bit 0x200.
             */
            public Builder setDetailAdBanner(int value) {
              copyOnWrite();
              instance.setDetailAdBanner(value);
              return this;
            }
            public Builder clearDetailAdBanner() {
              copyOnWrite();
              instance.clearDetailAdBanner();
              return this;
            }

            @Override
            public boolean hasCtid() {
              return instance.hasCtid();
            }
            @Override
            public String getCtid() {
              return instance.getCtid();
            }
            @Override
            public ByteString
                getCtidBytes() {
              return instance.getCtidBytes();
            }
            /**
             * Sets field 12 and marks bit 0x400.
             */
            public Builder setCtid(
                String value) {
              copyOnWrite();
              instance.setCtid(value);
              return this;
            }
            public Builder clearCtid() {
              copyOnWrite();
              instance.clearCtid();
              return this;
            }
            public Builder setCtidBytes(
                ByteString value) {
              copyOnWrite();
              instance.setCtidBytes(value);
              return this;
            }
          }
          /**
           * Dispatch for News. It is the one type in this file whose MAKE_IMMUTABLE does any work,
           * because of its list.
           */
          @Override
          public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
            switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                return new News();
              }
              // Returns DEFAULT_INSTANCE unconditionally, since no News field is required.
              case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
              }
              // Freezing edMonitorUrl_ makes later writes through the message's list fail.
              // Builders still get a private modifiable copy through ensureEdMonitorUrlIsMutable.
              case MAKE_IMMUTABLE: {
                edMonitorUrl_.makeImmutable();
                return null;
              }
              case NEW_BUILDER: {
                return new Builder();
              }
              // Under the merge visitor, visitList appends other's elements after this list's;
              // scalar fields follow the presence-flag rule, and other's bits are ORed in.
              case VISIT: {
                Visitor visitor = (Visitor) arg0;
                News other = (News) arg1;
                edMonitorUrl_= visitor.visitList(
                    edMonitorUrl_, other.edMonitorUrl_);
                url_ = visitor.visitString(hasUrl(), url_,
                    other.hasUrl(), other.url_);
                shareUrl_ = visitor.visitString(hasShareUrl(), shareUrl_,
                    other.hasShareUrl(), other.shareUrl_);
                source_ = visitor.visitString(hasSource(), source_,
                    other.hasSource(), other.source_);
                shareIconUrl_ = visitor.visitString(hasShareIconUrl(), shareIconUrl_,
                    other.hasShareIconUrl(), other.shareIconUrl_);
                shareTitle_ = visitor.visitString(hasShareTitle(), shareTitle_,
                    other.hasShareTitle(), other.shareTitle_);
                type_ = visitor.visitInt(hasType(), type_,
                    other.hasType(), other.type_);
                desc_ = visitor.visitString(hasDesc(), desc_,
                    other.hasDesc(), other.desc_);
                tu_ = visitor.visitString(hasTu(), tu_,
                    other.hasTu(), other.tu_);
                duration_ = visitor.visitFloat(hasDuration(), duration_,
                    other.hasDuration(), other.duration_);
                detailAdBanner_ = visitor.visitInt(hasDetailAdBanner(), detailAdBanner_,
                    other.hasDetailAdBanner(), other.detailAdBanner_);
                ctid_ = visitor.visitString(hasCtid(), ctid_,
                    other.hasCtid(), other.ctid_);
                if (visitor == MergeFromVisitor
                    .INSTANCE) {
                  bitField0_ |= other.bitField0_;
                }
                return this;
              }
              // Each tag-10 entry appends one string, so list elements accumulate in input order;
              // scalar fields keep the last value read. Unknown tags are preserved, and the loop
              // ends on tag 0.
              case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                  try {
                    int tag = input.readTag();
                    switch (tag) {
                      case 0:
                        done = true;
                        break;
                      // Tag 10 is field 1, length-delimited; each occurrence carries a single
                      // string element.
                      case 10: {
                        String s = input.readString();
                        // Copies the list on the first append when it is still the shared empty
                        // one or a frozen list.
                        if (!edMonitorUrl_.isModifiable()) {
                          edMonitorUrl_ =
                              GeneratedMessageLite.mutableCopy(edMonitorUrl_);
                        }
                        edMonitorUrl_.add(s);
                        break;
                      }
                      // Tag 18: field 2, url.
                      case 18: {
                        String s = input.readString();
                        bitField0_ |= 0x00000001;
                        url_ = s;
                        break;
                      }
                      case 26: {
                        String s = input.readString();
                        bitField0_ |= 0x00000002;
                        shareUrl_ = s;
                        break;
                      }
                      // Tag 34: field 4, source.
                      case 34: {
                        String s = input.readString();
                        bitField0_ |= 0x00000004;
                        source_ = s;
                        break;
                      }
                      case 42: {
                        String s = input.readString();
                        bitField0_ |= 0x00000008;
                        shareIconUrl_ = s;
                        break;
                      }
                      case 50: {
                        String s = input.readString();
                        bitField0_ |= 0x00000010;
                        shareTitle_ = s;
                        break;
                      }
                      // Tag 56 = 7 << 3 | 0: field 7 as a varint.
                      case 56: {
                        bitField0_ |= 0x00000020;
                        type_ = input.readInt32();
                        break;
                      }
                      case 66: {
                        String s = input.readString();
                        bitField0_ |= 0x00000040;
                        desc_ = s;
                        break;
                      }
                      case 74: {
                        String s = input.readString();
                        bitField0_ |= 0x00000080;
                        tu_ = s;
                        break;
                      }
                      // Tag 85 = 10 << 3 | 5: field 10 with wire type 5, a fixed 32-bit value;
                      // readFloat consumes exactly four bytes.
                      case 85: {
                        bitField0_ |= 0x00000100;
                        duration_ = input.readFloat();
                        break;
                      }
                      // Tag 88 = 11 << 3 | 0: field 11 as a varint.
                      case 88: {
                        bitField0_ |= 0x00000200;
                        detailAdBanner_ = input.readInt32();
                        break;
                      }
                      // Tag 98 = 12 << 3 | 2: field 12, ctid.
                      case 98: {
                        String s = input.readString();
                        bitField0_ |= 0x00000400;
                        ctid_ = s;
                        break;
                      }
                      default: {
                        if (!parseUnknownField(tag, input)) {
                          done = true;
                        }
                        break;
                      }
                    }
                  } catch (InvalidProtocolBufferException e) {
                    // Wraps the error with the partial News, list included, attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                  } catch (IOException e) {
                    throw new RuntimeException(
                        new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
                  } finally {
                  }
                }
              }
              case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
              }
              // Lazily creates the shared News parser under the class lock.
              case GET_PARSER: {
                if (PARSER == null) {    synchronized (News.class) {
                    if (PARSER == null) {
                      PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                  }
                }
                return PARSER;
              }
            }
            throw new UnsupportedOperationException();
          }

          private static final News DEFAULT_INSTANCE;
          static {
            // makeImmutable on the default also freezes its empty list, through the MAKE_IMMUTABLE
            // case above.
            News defaultInstance = new News();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
          }

          public static News getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          private static volatile Parser<News> PARSER;

          public static Parser<News> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
        }

        /**
         * Only bit 0x1 is used, for news_.
         */
        private int bitField0_;
        /**
         * Caches whether news_ is present, which is the whole of Feeds' completeness rule.
         */
        private byte memoizedIsInitialized = -1;
        public static final int NEWS_FIELD_NUMBER = 1;
        /**
         * Null until set or parsed; getNews substitutes News's default.
         */
        private News news_;
        public boolean hasNews() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public News getNews() {
          // An unset field returns the frozen default News, whose list is empty and frozen.
          return news_ == null ? News.getDefaultInstance() : news_;
        }
        /**
         * Refuses null before the assignment, so news_ and bit 0x1 stay consistent.
         */
        private void setNews(News value) {
          if (value == null) {
            throw new NullPointerException();
          }
          news_ = value;
          bitField0_ |= 0x00000001;
        }
        private void setNews(
            News.Builder builderForValue) {
          // News has no required fields, so build() here does not fail on completeness.
          news_ = builderForValue.build();
          bitField0_ |= 0x00000001;
        }
        /**
         * Merges value into a present News. If both carry edMonitorUrl entries, the merged list
         * holds the current entries followed by value's.
         */
        private void mergeNews(News value) {
          if (news_ != null &&
              news_ != News.getDefaultInstance()) {
            news_ =
              News.newBuilder(news_).mergeFrom(value).buildPartial();
          } else {
            news_ = value;
          }
          bitField0_ |= 0x00000001;
        }
        /**
         * Clears news_ and its bit; the Feeds then fails IS_INITIALIZED.
         */
        private void clearNews() {  news_ = null;
          bitField0_ = (bitField0_ & ~0x00000001);
        }

        /**
         * Writes field 1 as a nested News when present, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, getNews());
          }
          unknownFields.writeTo(output);
        }

        /**
         * A present News of n bytes adds 1 tag byte, the length varint and n; a 10-byte News costs
         * 12.
         */
        @Override
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeMessageSize(1, getNews());
          }
          size += unknownFields.getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }

        /**
         * Parse overloads for Feeds; input without a field-1 News is rejected as uninitialized.
         */
        public static Feeds parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Feeds parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Feeds parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Feeds parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Feeds parseFrom(InputStream input)
            throws IOException {
          return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Feeds parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Feeds parseDelimitedFrom(InputStream input)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Feeds parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Feeds parseFrom(CodedInputStream input)
            throws IOException {
          return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Feeds parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Empty builder; build() throws until a News is set.
         */
        public static Builder newBuilder() {
          return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Feeds prototype) {
          return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for Feeds, with the same copy-on-write forwarding as the others.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Feeds, Builder> implements
            FeedsOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          @Override
          public boolean hasNews() {
            return instance.hasNews();
          }
          @Override
          public News getNews() {
            return instance.getNews();
          }
          /**
           * Stores value; value must be non-null.
           */
          public Builder setNews(News value) {
            copyOnWrite();
            instance.setNews(value);
            return this;
            }
          public Builder setNews(
              News.Builder builderForValue) {
            copyOnWrite();
            instance.setNews(builderForValue);
            return this;
          }
          /**
           * Combines value into the current News, appending list entries and overriding scalars
           * that value has set.
           */
          public Builder mergeNews(News value) {
            copyOnWrite();
            instance.mergeNews(value);
            return this;
          }
          public Builder clearNews() {  copyOnWrite();
            instance.clearNews();
            return this;
          }
        }
        /**
         * Dispatch for Feeds, mirroring the outer Extra's single-field handling.
         */
        @Override
        public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Feeds();
            }
            // Requires news_ to be present. News itself has nothing required, so no nested check
            // is made.
            case IS_INITIALIZED: {
              byte isInitialized = memoizedIsInitialized;
              if (isInitialized == 1) return DEFAULT_INSTANCE;
              if (isInitialized == 0) return null;

              boolean shouldMemoize = (Boolean) arg0;
              if (!hasNews()) {
                if (shouldMemoize) memoizedIsInitialized = 0;
                return null;
              }
              if (shouldMemoize) memoizedIsInitialized = 1;
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            // Visits news_ and, under the merge visitor, ORs in other's bit.
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              Feeds other = (Feeds) arg1;
              news_ = (News) visitor.visitMessage(news_, other.news_);
              if (visitor == MergeFromVisitor
                  .INSTANCE) {
                bitField0_ |= other.bitField0_;
              }
              return this;
            }
            // Parses field 1 as a nested News, merging repeated occurrences; everything else is
            // kept as unknown.
            case MERGE_FROM_STREAM: {
              CodedInputStream input = (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
              boolean done = false;
              while (!done) {
                try {
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    case 10: {
                      News.Builder subBuilder = null;
                      // A repeated field-1 entry merges into the earlier one rather than replacing
                      // it.
                      if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        subBuilder = news_.toBuilder();
                      }
                      news_ = input.readMessage(News.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(news_);
                        news_ = subBuilder.buildPartial();
                      }
                      bitField0_ |= 0x00000001;
                      break;
                    }
                    default: {
                      if (!parseUnknownField(tag, input)) {
                        done = true;
                      }
                      break;
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                  throw new RuntimeException(
                      new InvalidProtocolBufferException(
                          e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
              }
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            // Lazily creates the shared Feeds parser under the class lock.
            case GET_PARSER: {
              if (PARSER == null) {    synchronized (Feeds.class) {
                  if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
          }
          throw new UnsupportedOperationException();
        }

        private static final Feeds DEFAULT_INSTANCE;
        static {
          // Default Feeds: no News set, so it is incomplete.
          Feeds defaultInstance = new Feeds();
          DEFAULT_INSTANCE = defaultInstance;
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static Feeds getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Feeds> PARSER;

        public static Parser<Feeds> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      /**
       * Presence mask: 0x1 feeds, 0x2 className, 0x4 couldCancel, 0x8 actionClick, 0x10 url, 0x20
       * body, 0x40 flag, 0x80 date, 0x100 tweetId.
       */
      private int bitField0_;
      /**
       * Caches the answer of a check that only fails for a present but incomplete feeds.
       */
      private byte memoizedIsInitialized = -1;
      public static final int FEEDS_FIELD_NUMBER = 1;
      /**
       * Null until set or parsed; absent is allowed here.
       */
      private Feeds feeds_;
      public boolean hasFeeds() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Feeds getFeeds() {
        // Returns Feeds's default when unset; that default lacks news, but IS_INITIALIZED only
        // inspects feeds when bit 0x1 is set.
        return feeds_ == null ? Feeds.getDefaultInstance() : feeds_;
      }
      /**
       * Rejects null before any assignment.
       */
      private void setFeeds(Feeds value) {
        if (value == null) {
          throw new NullPointerException();
        }
        feeds_ = value;
        bitField0_ |= 0x00000001;
      }
      private void setFeeds(
          Feeds.Builder builderForValue) {
        // build() throws when the given Feeds builder holds no News.
        feeds_ = builderForValue.build();
        bitField0_ |= 0x00000001;
      }
      /**
       * Merges value into an existing non-default Feeds, or stores value directly when none is
       * present.
       */
      private void mergeFeeds(Feeds value) {
        if (feeds_ != null &&
            feeds_ != Feeds.getDefaultInstance()) {
          feeds_ =
            Feeds.newBuilder(feeds_).mergeFrom(value).buildPartial();
        } else {
          feeds_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      /**
       * Clears feeds_ and bit 0x1; an absent feeds never fails IS_INITIALIZED.
       */
      private void clearFeeds() {  feeds_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      /**
       * Field 2, tag 18, bit 0x2; stored as a plain string and not checked against any type name.
       */
      public static final int CLASS_NAME_FIELD_NUMBER = 2;
      private String className_;
      public boolean hasClassName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getClassName() {
        return className_;
      }
      public ByteString
          getClassNameBytes() {
        return ByteString.copyFromUtf8(className_);
      }
      /**
       * Rejects null, then sets bit 0x2.
       */
      private void setClassName(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        className_ = value;
      }
      /**
       * Clears bit 0x2 and restores "".
       */
      private void clearClassName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        className_ = getDefaultInstance().getClassName();
      }
      private void setClassNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        className_ = value.toStringUtf8();
      }

      /**
       * Field 3, int32 varint, tag 24, bit 0x4; defaults to 0.
       */
      public static final int COULD_CANCEL_FIELD_NUMBER = 3;
      private int couldCancel_;
      public boolean hasCouldCancel() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getCouldCancel() {
        return couldCancel_;
      }
      /**
       * Accepts any int, including negatives that cost ten bytes when written.
       */
      private void setCouldCancel(int value) {
        bitField0_ |= 0x00000004;
        couldCancel_ = value;
      }
      /**
       * Clears bit 0x4 and resets the value to 0.
       */
      private void clearCouldCancel() {
        bitField0_ = (bitField0_ & ~0x00000004);
        couldCancel_ = 0;
      }

      /**
       * Field 4, tag 34, bit 0x8.
       */
      public static final int ACTION_CLICK_FIELD_NUMBER = 4;
      private String actionClick_;
      public boolean hasActionClick() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getActionClick() {
        return actionClick_;
      }
      public ByteString
          getActionClickBytes() {
        return ByteString.copyFromUtf8(actionClick_);
      }
      /**
       * Rejects null, then sets bit 0x8.
       */
      private void setActionClick(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        actionClick_ = value;
      }
      /**
       * Clears bit 0x8 and restores "".
       */
      private void clearActionClick() {
        bitField0_ = (bitField0_ & ~0x00000008);
        actionClick_ = getDefaultInstance().getActionClick();
      }
      private void setActionClickBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        actionClick_ = value.toStringUtf8();
      }

      /**
       * Field 5, tag 42, bit 0x10; separate from News's url, which is field 2.
       */
      public static final int URL_FIELD_NUMBER = 5;
      private String url_;
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getUrl() {
        return url_;
      }
      public ByteString
          getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
      }
      /**
       * Rejects null, then sets bit 0x10.
       */
      private void setUrl(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        url_ = value;
      }
      /**
       * Clears bit 0x10 and restores "".
       */
      private void clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        url_ = getDefaultInstance().getUrl();
      }
      private void setUrlBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        url_ = value.toStringUtf8();
      }

      /**
       * Field 6, tag 50, bit 0x20.
       */
      public static final int BODY_FIELD_NUMBER = 6;
      private String body_;
      public boolean hasBody() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getBody() {
        return body_;
      }
      public ByteString
          getBodyBytes() {
        return ByteString.copyFromUtf8(body_);
      }
      /**
       * Rejects null, then sets bit 0x20.
       */
      private void setBody(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        body_ = value;
      }
      /**
       * Clears bit 0x20 and restores "".
       */
      private void clearBody() {
        bitField0_ = (bitField0_ & ~0x00000020);
        body_ = getDefaultInstance().getBody();
      }
      private void setBodyBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        body_ = value.toStringUtf8();
      }

      /**
       * Field 7, a string (not a number), tag 58, bit 0x40.
       */
      public static final int FLAG_FIELD_NUMBER = 7;
      private String flag_;
      public boolean hasFlag() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getFlag() {
        return flag_;
      }
      public ByteString
          getFlagBytes() {
        return ByteString.copyFromUtf8(flag_);
      }
      /**
       * Rejects null, then sets bit 0x40.
       */
      private void setFlag(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        flag_ = value;
      }
      /**
       * Clears bit 0x40 and restores "".
       */
      private void clearFlag() {
        bitField0_ = (bitField0_ & ~0x00000040);
        flag_ = getDefaultInstance().getFlag();
      }
      private void setFlagBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        flag_ = value.toStringUtf8();
      }

      /**
       * Field 8, tag 66, bit 0x80; kept as an uninterpreted string, with no parsing or format
       * check here.
       */
      public static final int DATE_FIELD_NUMBER = 8;
      private String date_;
      public boolean hasDate() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getDate() {
        return date_;
      }
      public ByteString
          getDateBytes() {
        return ByteString.copyFromUtf8(date_);
      }
      /**
       * Rejects null, then sets bit 0x80.
       */
      private void setDate(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        date_ = value;
      }
      /**
       * Clears bit 0x80 and restores "".
       */
      private void clearDate() {
        bitField0_ = (bitField0_ & ~0x00000080);
        date_ = getDefaultInstance().getDate();
      }
      private void setDateBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        date_ = value.toStringUtf8();
      }

      /**
       * Field 9, tag 74, bit 0x100, the highest bit this type uses.
       */
      public static final int TWEET_ID_FIELD_NUMBER = 9;
      private String tweetId_;
      public boolean hasTweetId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getTweetId() {
        return tweetId_;
      }
      public ByteString
          getTweetIdBytes() {
        return ByteString.copyFromUtf8(tweetId_);
      }
      /**
       * Rejects null, then sets bit 0x100.
       */
      private void setTweetId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        tweetId_ = value;
      }
      /**
       * Clears bit 0x100 and restores "".
       */
      private void clearTweetId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        tweetId_ = getDefaultInstance().getTweetId();
      }
      private void setTweetIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        tweetId_ = value.toStringUtf8();
      }

      /**
       * Writes the present fields in number order 1 to 9, feeds as a nested message and
       * couldCancel as a varint, then unknown fields.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeMessage(1, getFeeds());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getClassName());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeInt32(3, couldCancel_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeString(4, getActionClick());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeString(5, getUrl());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          output.writeString(6, getBody());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          output.writeString(7, getFlag());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          output.writeString(8, getDate());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          output.writeString(9, getTweetId());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Sums the present fields and caches the total. With className "ab" and couldCancel 1: (1 +
       * 1 + 2) + (1 + 1) = 6 bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeMessageSize(1, getFeeds());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeStringSize(2, getClassName());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeInt32Size(3, couldCancel_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
            .computeStringSize(4, getActionClick());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream
            .computeStringSize(5, getUrl());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream
            .computeStringSize(6, getBody());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream
            .computeStringSize(7, getFlag());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          size += CodedOutputStream
            .computeStringSize(8, getDate());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          size += CodedOutputStream
            .computeStringSize(9, getTweetId());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parse overloads for MessageNew.Extra; input fails as uninitialized only when it carries a
       * feeds without news.
       */
      public static Extra parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Extra parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Extra parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Extra parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Extra parseFrom(InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Extra parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Extra parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Extra parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Extra parseFrom(CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Extra parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Empty builder; build() succeeds as long as no incomplete feeds is set.
       */
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Extra prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Builder for MessageNew.Extra; each mutator copies on write and forwards to the private
       * method of the same name.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Extra, Builder> implements
          ExtraOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasFeeds() {
          return instance.hasFeeds();
        }
        @Override
        public Feeds getFeeds() {
          return instance.getFeeds();
        }
        /**
         * Stores value; an incomplete Feeds here makes the final build() throw.
         */
        public Builder setFeeds(Feeds value) {
          copyOnWrite();
          instance.setFeeds(value);
          return this;
          }
        public Builder setFeeds(
            Feeds.Builder builderForValue) {
          copyOnWrite();
          instance.setFeeds(builderForValue);
          return this;
        }
        /**
         * Merges into the current Feeds, combining their News values.
         */
        public Builder mergeFeeds(Feeds value) {
          copyOnWrite();
          instance.mergeFeeds(value);
          return this;
        }
        public Builder clearFeeds() {  copyOnWrite();
          instance.clearFeeds();
          return this;
        }

        @Override
        public boolean hasClassName() {
          return instance.hasClassName();
        }
        @Override
        public String getClassName() {
          return instance.getClassName();
        }
        @Override
        public ByteString
            getClassNameBytes() {
          return instance.getClassNameBytes();
        }
        public Builder setClassName(
            String value) {
          copyOnWrite();
          instance.setClassName(value);
          return this;
        }
        public Builder clearClassName() {
          copyOnWrite();
          instance.clearClassName();
          return this;
        }
        public Builder setClassNameBytes(
            ByteString value) {
          copyOnWrite();
          instance.setClassNameBytes(value);
          return this;
        }

        @Override
        public boolean hasCouldCancel() {
          return instance.hasCouldCancel();
        }
        @Override
        public int getCouldCancel() {
          return instance.getCouldCancel();
        }
        /**
         * Sets field 3 and marks it present, even for 0.
         */
        public Builder setCouldCancel(int value) {
          copyOnWrite();
          instance.setCouldCancel(value);
          return this;
        }
        public Builder clearCouldCancel() {
          copyOnWrite();
          instance.clearCouldCancel();
          return this;
        }

        @Override
        public boolean hasActionClick() {
          return instance.hasActionClick();
        }
        @Override
        public String getActionClick() {
          return instance.getActionClick();
        }
        @Override
        public ByteString
            getActionClickBytes() {
          return instance.getActionClickBytes();
        }
        public Builder setActionClick(
            String value) {
          copyOnWrite();
          instance.setActionClick(value);
          return this;
        }
        public Builder clearActionClick() {
          copyOnWrite();
          instance.clearActionClick();
          return this;
        }
        public Builder setActionClickBytes(
            ByteString value) {
          copyOnWrite();
          instance.setActionClickBytes(value);
          return this;
        }

        @Override
        public boolean hasUrl() {
          return instance.hasUrl();
        }
        @Override
        public String getUrl() {
          return instance.getUrl();
        }
        @Override
        public ByteString
            getUrlBytes() {
          return instance.getUrlBytes();
        }
        public Builder setUrl(
            String value) {
          copyOnWrite();
          instance.setUrl(value);
          return this;
        }
        public Builder clearUrl() {
          copyOnWrite();
          instance.clearUrl();
          return this;
        }
        public Builder setUrlBytes(
            ByteString value) {
          copyOnWrite();
          instance.setUrlBytes(value);
          return this;
        }

        @Override
        public boolean hasBody() {
          return instance.hasBody();
        }
        @Override
        public String getBody() {
          return instance.getBody();
        }
        @Override
        public ByteString
            getBodyBytes() {
          return instance.getBodyBytes();
        }
        public Builder setBody(
            String value) {
          copyOnWrite();
          instance.setBody(value);
          return this;
        }
        public Builder clearBody() {
          copyOnWrite();
          instance.clearBody();
          return this;
        }
        public Builder setBodyBytes(
            ByteString value) {
          copyOnWrite();
          instance.setBodyBytes(value);
          return this;
        }

        @Override
        public boolean hasFlag() {
          return instance.hasFlag();
        }
        @Override
        public String getFlag() {
          return instance.getFlag();
        }
        @Override
        public ByteString
            getFlagBytes() {
          return instance.getFlagBytes();
        }
        public Builder setFlag(
            String value) {
          copyOnWrite();
          instance.setFlag(value);
          return this;
        }
        public Builder clearFlag() {
          copyOnWrite();
          instance.clearFlag();
          return this;
        }
        public Builder setFlagBytes(
            ByteString value) {
          copyOnWrite();
          instance.setFlagBytes(value);
          return this;
        }

        @Override
        public boolean hasDate() {
          return instance.hasDate();
        }
        @Override
        public String getDate() {
          return instance.getDate();
        }
        @Override
        public ByteString
            getDateBytes() {
          return instance.getDateBytes();
        }
        public Builder setDate(
            String value) {
          copyOnWrite();
          instance.setDate(value);
          return this;
        }
        public Builder clearDate() {
          copyOnWrite();
          instance.clearDate();
          return this;
        }
        public Builder setDateBytes(
            ByteString value) {
          copyOnWrite();
          instance.setDateBytes(value);
          return this;
        }

        @Override
        public boolean hasTweetId() {
          return instance.hasTweetId();
        }
        @Override
        public String getTweetId() {
          return instance.getTweetId();
        }
        @Override
        public ByteString
            getTweetIdBytes() {
          return instance.getTweetIdBytes();
        }
        public Builder setTweetId(
            String value) {
          copyOnWrite();
          instance.setTweetId(value);
          return this;
        }
        public Builder clearTweetId() {
          copyOnWrite();
          instance.clearTweetId();
          return this;
        }
        public Builder setTweetIdBytes(
            ByteString value) {
          copyOnWrite();
          instance.setTweetIdBytes(value);
          return this;
        }
      }
      /**
       * Dispatch for MessageNew.Extra, with one nested message and eight scalar fields.
       */
      @Override
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Extra();
          }
          // Feeds is optional, so an absent feeds passes; only a present Feeds without news fails.
          case IS_INITIALIZED: {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            boolean shouldMemoize = (Boolean) arg0;
            if (hasFeeds()) {
              if (!getFeeds().isInitialized()) {
                if (shouldMemoize) memoizedIsInitialized = 0;
                return null;
              }
            }
            if (shouldMemoize) memoizedIsInitialized = 1;
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Visits feeds_ as a message and the eight scalars with their presence flags; under the
          // merge visitor, other's bits are ORed in.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Extra other = (Extra) arg1;
            feeds_ = (Feeds) visitor.visitMessage(feeds_, other.feeds_);
            className_ = visitor.visitString(hasClassName(), className_,
                other.hasClassName(), other.className_);
            couldCancel_ = visitor.visitInt(hasCouldCancel(), couldCancel_,
                other.hasCouldCancel(), other.couldCancel_);
            actionClick_ = visitor.visitString(hasActionClick(), actionClick_,
                other.hasActionClick(), other.actionClick_);
            url_ = visitor.visitString(hasUrl(), url_,
                other.hasUrl(), other.url_);
            body_ = visitor.visitString(hasBody(), body_,
                other.hasBody(), other.body_);
            flag_ = visitor.visitString(hasFlag(), flag_,
                other.hasFlag(), other.flag_);
            date_ = visitor.visitString(hasDate(), date_,
                other.hasDate(), other.date_);
            tweetId_ = visitor.visitString(hasTweetId(), tweetId_,
                other.hasTweetId(), other.tweetId_);
            if (visitor == MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Merges repeated feeds entries and overwrites scalars with the last value read; unknown
          // tags are preserved.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10: field 1, a nested Feeds, merged into any earlier occurrence.
                  case 10: {
                    Feeds.Builder subBuilder = null;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                      subBuilder = feeds_.toBuilder();
                    }
                    feeds_ = input.readMessage(Feeds.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(feeds_);
                      feeds_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000001;
                    break;
                  }
                  case 18: {
                    String s = input.readString();
                    bitField0_ |= 0x00000002;
                    className_ = s;
                    break;
                  }
                  // Tag 24 = 3 << 3 | 0: field 3, couldCancel, as a varint.
                  case 24: {
                    bitField0_ |= 0x00000004;
                    couldCancel_ = input.readInt32();
                    break;
                  }
                  case 34: {
                    String s = input.readString();
                    bitField0_ |= 0x00000008;
                    actionClick_ = s;
                    break;
                  }
                  case 42: {
                    String s = input.readString();
                    bitField0_ |= 0x00000010;
                    url_ = s;
                    break;
                  }
                  case 50: {
                    String s = input.readString();
                    bitField0_ |= 0x00000020;
                    body_ = s;
                    break;
                  }
                  // Tag 58: field 7, flag, a length-delimited string.
                  case 58: {
                    String s = input.readString();
                    bitField0_ |= 0x00000040;
                    flag_ = s;
                    break;
                  }
                  case 66: {
                    String s = input.readString();
                    bitField0_ |= 0x00000080;
                    date_ = s;
                    break;
                  }
                  // Tag 74: field 9, tweetId.
                  case 74: {
                    String s = input.readString();
                    bitField0_ |= 0x00000100;
                    tweetId_ = s;
                    break;
                  }
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Wraps the error with the partial MessageNew.Extra attached.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Lazily creates the shared parser for this Extra under its own class lock, separate
          // from the outer Extra's.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Extra.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // Default MessageNew.Extra: no fields set, and it passes IS_INITIALIZED since feeds is
        // absent.
        Extra defaultInstance = new Extra();
        DEFAULT_INSTANCE = defaultInstance;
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

    /**
     * Declares no accessors of its own, because Description has no declared fields.
     */
    public interface DescriptionOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Message with no declared fields. Whatever a parsed Description contains is kept as unknown
     * fields and written back unchanged by writeTo, so its content passes through untouched.
     */
    public static final class Description extends
        GeneratedMessageLite<
            Description, Description.Builder> implements
        DescriptionOrBuilder {
      private Description() {
      }
      /**
       * Only unknown fields exist to write; a Description built from an empty builder serializes
       * to zero bytes.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        unknownFields.writeTo(output);
      }

      /**
       * Zero for an empty instance, otherwise the size of the retained unknown fields, cached
       * after the first call.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Parse overloads; any well-formed input is accepted and stored entirely as unknown fields.
       */
      public static Description parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Description parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Description parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Description parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Description parseFrom(InputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Description parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Description parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Description parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Description parseFrom(CodedInputStream input)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Description parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Description prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * No setters exist, so a Description with content comes from parsing or from merging a
       * parsed one.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Description, Builder> implements
          DescriptionOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
      @Override
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Description();
          }
          // Nothing is required, so the answer is always complete.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // There are no declared fields to visit, so this case returns this unchanged.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Description other = (Description) arg1;
            MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
            return this;
          }
          // Every non-zero tag reaches the default branch, so all fields land in unknownFields.
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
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
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Lazily creates the shared Description parser under its class lock.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Description.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final Description DEFAULT_INSTANCE;
      static {
        // Default Description: no unknown fields, serialized size 0.
        Description defaultInstance = new Description();
        DEFAULT_INSTANCE = defaultInstance;
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Description getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Description> PARSER;

      public static Parser<Description> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


    /**
     * Presence mask: 0x1 notification, 0x2 extra, 0x4 description, 0x8 title.
     */
    private int bitField0_;
    /**
     * Caches the outcome of the extra check, the only requirement of MessageNew.
     */
    private byte memoizedIsInitialized = -1;
    public static final int NOTIFICATION_FIELD_NUMBER = 1;
    /**
     * Optional; null until set or parsed.
     */
    private Notification notification_;
    public boolean hasNotification() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Notification getNotification() {
      // Returns Notification's default when unset; hasNotification separates the two cases.
      return notification_ == null ? Notification.getDefaultInstance() : notification_;
    }
    /**
     * Rejects null before assigning and setting bit 0x1.
     */
    private void setNotification(Notification value) {
      if (value == null) {
        throw new NullPointerException();
      }
      notification_ = value;
      bitField0_ |= 0x00000001;
    }
    private void setNotification(
        Notification.Builder builderForValue) {
      // Notification has no required fields, so this build() does not fail on completeness.
      notification_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * Combines value into an existing Notification. Example: the current value has msg "a" and
     * value has title "t", so the result has both; if value also had msg, value's msg would win.
     */
    private void mergeNotification(Notification value) {
      if (notification_ != null &&
          notification_ != Notification.getDefaultInstance()) {
        notification_ =
          Notification.newBuilder(notification_).mergeFrom(value).buildPartial();
      } else {
        notification_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * Clears notification_ and bit 0x1; completeness is unaffected, since notification is
     * optional.
     */
    private void clearNotification() {  notification_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int EXTRA_FIELD_NUMBER = 2;
    /**
     * Holds MessageNew.Extra, the one field IS_INITIALIZED requires.
     */
    private Extra extra_;
    public boolean hasExtra() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Extra getExtra() {
      // The fallback default has no fields set, but IS_INITIALIZED reads the bit before calling
      // this, so an unset extra still fails the check.
      return extra_ == null ? Extra.getDefaultInstance() : extra_;
    }
    /**
     * Rejects null before assigning and setting bit 0x2.
     */
    private void setExtra(Extra value) {
      if (value == null) {
        throw new NullPointerException();
      }
      extra_ = value;
      bitField0_ |= 0x00000002;
    }
    private void setExtra(
        Extra.Builder builderForValue) {
      // build() throws only when the Extra builder holds a feeds without news.
      extra_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * Merges value into an existing Extra field by field, or adopts it when none is stored.
     */
    private void mergeExtra(Extra value) {
      if (extra_ != null &&
          extra_ != Extra.getDefaultInstance()) {
        extra_ =
          Extra.newBuilder(extra_).mergeFrom(value).buildPartial();
      } else {
        extra_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * Clears extra_ and bit 0x2, which makes MessageNew incomplete again.
     */
    private void clearExtra() {  extra_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Optional; null until set or parsed.
     */
    private Description description_;
    public boolean hasDescription() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public Description getDescription() {
      return description_ == null ? Description.getDefaultInstance() : description_;
    }
    /**
     * Rejects null before assigning and setting bit 0x4.
     */
    private void setDescription(Description value) {
      if (value == null) {
        throw new NullPointerException();
      }
      description_ = value;
      bitField0_ |= 0x00000004;
    }
    private void setDescription(
        Description.Builder builderForValue) {
      description_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * Combines value into an existing Description, or adopts it when none is stored; bit 0x4 ends
     * up set either way.
     */
    private void mergeDescription(Description value) {
      if (description_ != null &&
          description_ != Description.getDefaultInstance()) {
        description_ =
          Description.newBuilder(description_).mergeFrom(value).buildPartial();
      } else {
        description_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * Clears description_ and bit 0x4.
     */
    private void clearDescription() {  description_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Field 4, tag 34, bit 0x8. MessageNew's own title, distinct from Notification's title.
     */
    public static final int TITLE_FIELD_NUMBER = 4;
    private String title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    @Override
    public String getTitle() {
      return title_;
    }
    @Override
    public ByteString
        getTitleBytes() {
      return ByteString.copyFromUtf8(title_);
    }
    /**
     * Rejects null, then sets bit 0x8.
     */
    private void setTitle(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      title_ = value;
    }
    /**
     * Clears bit 0x8 and restores the empty string set in the constructor.
     */
    private void clearTitle() {
      bitField0_ = (bitField0_ & ~0x00000008);
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * Stores the UTF-8 decoding of value as the title.
     */
    private void setTitleBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      title_ = value.toStringUtf8();
    }

    /**
     * Writes notification, extra and description as nested messages and then title, each only when
     * present, followed by unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getNotification());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getExtra());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getDescription());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getTitle());
      }
      unknownFields.writeTo(output);
    }

    /**
     * A present but empty sub-message still costs 2 bytes, a tag and a zero length. For example,
     * an empty extra alone makes the total 2.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, getNotification());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, getExtra());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, getDescription());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeStringSize(4, getTitle());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parse overloads for MessageNew; input without field 2, or with an incomplete field 2, is
     * rejected as uninitialized.
     */
    public static MessageNew parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MessageNew parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessageNew parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MessageNew parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessageNew parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MessageNew parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessageNew parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MessageNew parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageNew parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MessageNew parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Empty builder; build() fails until extra is set.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MessageNew prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for MessageNew. build() throws until setExtra or mergeExtra has supplied a complete
     * MessageNew.Extra.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          MessageNew, Builder> implements
        MessageNewOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasNotification() {
        return instance.hasNotification();
      }
      @Override
      public Notification getNotification() {
        return instance.getNotification();
      }
      /**
       * Stores value as field 1; value must be non-null.
       */
      public Builder setNotification(Notification value) {
        copyOnWrite();
        instance.setNotification(value);
        return this;
        }
      public Builder setNotification(
          Notification.Builder builderForValue) {
        copyOnWrite();
        instance.setNotification(builderForValue);
        return this;
      }
      /**
       * Combines value with the current Notification as described for the private
       * mergeNotification.
       */
      public Builder mergeNotification(Notification value) {
        copyOnWrite();
        instance.mergeNotification(value);
        return this;
      }
      public Builder clearNotification() {  copyOnWrite();
        instance.clearNotification();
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
       * Supplies the required field 2; value must be non-null.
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
      public boolean hasDescription() {
        return instance.hasDescription();
      }
      @Override
      public Description getDescription() {
        return instance.getDescription();
      }
      /**
       * Stores value as field 3; value must be non-null.
       */
      public Builder setDescription(Description value) {
        copyOnWrite();
        instance.setDescription(value);
        return this;
        }
      public Builder setDescription(
          Description.Builder builderForValue) {
        copyOnWrite();
        instance.setDescription(builderForValue);
        return this;
      }
      public Builder mergeDescription(Description value) {
        copyOnWrite();
        instance.mergeDescription(value);
        return this;
      }
      public Builder clearDescription() {  copyOnWrite();
        instance.clearDescription();
        return this;
      }

      @Override
      public boolean hasTitle() {
        return instance.hasTitle();
      }
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      @Override
      public ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * Sets MessageNew's title (field 4) and marks bit 0x8.
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      public Builder setTitleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }
    }
    /**
     * Dispatch for MessageNew: three nested messages and one string field.
     */
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MessageNew();
        }
        // Checks only extra_. A missing extra, or one holding an incomplete Feeds, yields null;
        // notification and description are not inspected.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = (Boolean) arg0;
          if (!hasExtra()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!getExtra().isInitialized()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Visits the three sub-messages and title; under the merge visitor, other's bits are ORed
        // in so fields present on either side stay present.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          MessageNew other = (MessageNew) arg1;
          notification_ = (Notification) visitor.visitMessage(notification_, other.notification_);
          extra_ = (Extra) visitor.visitMessage(extra_, other.extra_);
          description_ = (Description) visitor.visitMessage(description_, other.description_);
          title_ = visitor.visitString(hasTitle(), title_,
              other.hasTitle(), other.title_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags 10, 18 and 26 are sub-messages merged into any earlier occurrence; tag 34 is the
        // title, overwritten on repeat. The end of input falls through to GET_DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  Notification.Builder subBuilder = null;
                  // A repeated field-1 entry merges into the Notification read earlier.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = notification_.toBuilder();
                  }
                  notification_ = input.readMessage(Notification.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(notification_);
                    notification_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  Extra.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = extra_.toBuilder();
                  }
                  extra_ = input.readMessage(Extra.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(extra_);
                    extra_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 26: field 3, a nested Description, whose content is kept as unknown fields
                // inside it.
                case 26: {
                  Description.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = description_.toBuilder();
                  }
                  description_ = input.readMessage(Description.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(description_);
                    description_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Tag 34 = 4 << 3 | 2: field 4, the title string.
                case 34: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  title_ = s;
                  break;
                }
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wraps the error with the partial MessageNew attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates the shared MessageNew parser under the class lock.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (MessageNew.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final MessageNew DEFAULT_INSTANCE;
    static {
      // Default MessageNew: no sub-messages, empty title, and incomplete because extra is missing.
      MessageNew defaultInstance = new MessageNew();
      DEFAULT_INSTANCE = defaultInstance;
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static MessageNew getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MessageNew> PARSER;

    /**
     * Shared parser, also used by MatrixDataSchema's MERGE_FROM_STREAM for its field 1.
     */
    public static Parser<MessageNew> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}

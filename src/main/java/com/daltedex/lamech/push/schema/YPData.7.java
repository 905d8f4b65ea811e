package com.daltedex.lamech.push.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.monitor.CodedInputStream;
import app.monitor.ExtensionRegistryLite;
import app.monitor.MessageLiteOrBuilder;
import app.monitor.Parser;

import java.io.IOException;

/**
 * Holds the push payload messages and their read-only views.
 */
public final class YPData {

  /**
   * A lite message with three optional strings and one optional nested link. Setters on the
   * message are private, so every change goes through the Builder.
   */
  public static final class Notification extends
      GeneratedMessageLite<Notification,
          Notification.Builder> implements
      NotificationOrBuilder {
    private Notification() {
    }
    // Presence bits: 1 = title, 2 = msg, 4 = noti key, 8 = link.
    private int bitField0_;
    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_ = "";
    @Override
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public String getTitle() {
      return title_;
    }
    @Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      // Each call encodes the string afresh into a new ByteString. Callers reading it often should
      // keep the result.
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    private void setTitle(
        String value) {
      // Null is rejected before any state changes, so a failed set leaves the old value and its
      // bit intact.
      if (value == null) {
        throw new NullPointerException();
      }
      // The presence bit is set even for an empty value, so an explicitly set empty title is still
      // written out.
      bitField0_ |= 0x00000001;
      title_ = value;
    }
    private void clearTitle() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Clearing restores the default instance's value and drops the presence bit. hasTitle then
      // reports false even if the text matches.
      title_ = getDefaultInstance().getTitle();
    }
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // The bytes are decoded as UTF-8 when stored. Malformed input is not rejected here and is
      // decoded as is.
      title_ = value.toStringUtf8();
    }

    public static final int MSG_FIELD_NUMBER = 2;
    private String msg_ = "";
    @Override
    public boolean hasMsg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public String getMsg() {
      return msg_;
    }
    @Override
    public com.google.protobuf.ByteString
        getMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    private void setMsg(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      msg_ = value;
    }
    private void clearMsg() {
      bitField0_ = (bitField0_ & ~0x00000002);
      msg_ = getDefaultInstance().getMsg();
    }
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      msg_ = value.toStringUtf8();
    }

    public static final int NOTI_KEY_FIELD_NUMBER = 3;
    private String notiKey_ = "";
    @Override
    public boolean hasNotiKey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public String getNotiKey() {
      return notiKey_;
    }
    @Override
    public com.google.protobuf.ByteString
        getNotiKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(notiKey_);
    }
    private void setNotiKey(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      notiKey_ = value;
    }
    private void clearNotiKey() {
      bitField0_ = (bitField0_ & ~0x00000004);
      notiKey_ = getDefaultInstance().getNotiKey();
    }
    private void setNotiKeyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      notiKey_ = value.toStringUtf8();
    }

    public static final int LINK_FIELD_NUMBER = 4;
    private CTLink link_;
    @Override
    public boolean hasLink() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    @Override
    public CTLink getLink() {
      // Never returns null. An absent link reads as the default CTLink, so use hasLink to tell
      // absent from empty.
      return link_ == null ? CTLink.getDefaultInstance() : link_;
    }
    private void setLink(CTLink value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The reference is stored as is. Setting a link always marks it present, even when it equals
      // the default instance.
      link_ = value;
      bitField0_ |= 0x00000008;
    }
    private void setLink(
        CTLink.Builder builderForValue) {
      // The builder is built at set time. Later changes to that builder do not reach this message.
      link_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    private void mergeLink(CTLink value) {
      // Merging into a missing or default link just takes the incoming value. Otherwise the
      // incoming fields are laid over a copy of the current link, and the current link itself is
      // not changed.
      if (link_ != null &&
          link_ != CTLink.getDefaultInstance()) {
        // buildPartial skips the initialization check, so a merged link lacking required fields is
        // still accepted here.
        link_ =
            CTLink.newBuilder(link_).mergeFrom(value).buildPartial();
      } else {
        link_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * Dropping the reference as well as the bit makes getLink fall back to the default instance.
     */
    private void clearLink() {  link_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in ascending field-number order and only when their presence bit is
      // set. An unset field costs no bytes, even if its value is non-empty.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getTitle());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getMsg());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getNotiKey());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.ccc(4, getLink());
      }
      // Unknown fields kept from parsing are written after the known ones, so data this class does
      // not understand survives a round trip.
      unknownFields.ccc(output);
    }

    @Override
    public int getSerializedSize() {
      // The size is computed once and cached, and -1 marks "not yet computed". Fields must not
      // change after the first call, or writeTo and the cached size will disagree.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeStringSize(1, getTitle());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeStringSize(2, getMsg());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeStringSize(3, getNotiKey());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .cco(4, getLink());
      }
      // The size of unknown fields is counted too, so the total matches what writeTo emits.
      size += unknownFields.cci();
      memoizedSerializedSize = size;
      return size;
    }

    public static Notification parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notification parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notification parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Notification parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Notification parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Notification parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Notification parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Notification parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Notification parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Notification parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Notification prototype) {
      // This starts from a fresh copy of the default and merges in the prototype's present fields.
      // The prototype itself is left unchanged.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutates a private instance copied on first write. Reads pass straight through to that
     * instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Notification, Builder> implements
        NotificationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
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
      public com.google.protobuf.ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      public Builder setTitle(
          String value) {
        // copyOnWrite runs before every change, so a message already built from this builder is
        // never altered by later edits.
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
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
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
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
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
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      @Override
      public boolean hasNotiKey() {
        return instance.hasNotiKey();
      }
      @Override
      public String getNotiKey() {
        return instance.getNotiKey();
      }
      @Override
      public com.google.protobuf.ByteString
          getNotiKeyBytes() {
        return instance.getNotiKeyBytes();
      }
      public Builder setNotiKey(
          String value) {
        copyOnWrite();
        instance.setNotiKey(value);
        return this;
      }
      public Builder clearNotiKey() {
        copyOnWrite();
        instance.clearNotiKey();
        return this;
      }
      public Builder setNotiKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNotiKeyBytes(value);
        return this;
      }

      @Override
      public boolean hasLink() {
        return instance.hasLink();
      }
      @Override
      public CTLink getLink() {
        return instance.getLink();
      }
      public Builder setLink(CTLink value) {
        copyOnWrite();
        instance.setLink(value);
        return this;
      }
      public Builder setLink(
          CTLink.Builder builderForValue) {
        copyOnWrite();
        instance.setLink(builderForValue);
        return this;
      }
      public Builder mergeLink(CTLink value) {
        copyOnWrite();
        instance.mergeLink(value);
        return this;
      }
      public Builder clearLink() {
        copyOnWrite();
        instance.clearLink();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        // Used by copyOnWrite and by parsing to get a blank, mutable object to fill.
        case NEW_MUTABLE_INSTANCE: {
          return new Notification();
        }
        case IS_INITIALIZED: {
          // Returns the default instance rather than a Boolean, and the parse paths never check
          // required fields through this case.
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
          Notification other = (Notification) arg1;
          title_ = visitor.visitString(
              hasTitle(), title_,
              other.hasTitle(), other.title_);
          msg_ = visitor.visitString(
              hasMsg(), msg_,
              other.hasMsg(), other.msg_);
          notiKey_ = visitor.visitString(
              hasNotiKey(), notiKey_,
              other.hasNotiKey(), other.notiKey_);
          // For merges, visitMessage combines the two links. Its result can be null when neither
          // side holds a link, which is why getLink guards against null.
          link_ = visitor.visitMessage(link_, other.link_);
          // Presence bits are combined only for a merge. Any other visitor leaves this message's
          // bits as they were, even though the field values above were visited.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            // OR keeps every field already present here and adds those present in other. A merge
            // can set presence but never clear it.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Each tag is (field number << 3) | wire type; tag 0 ends the input.
          while (!done) {
            try {
              // Each read advances the input. A tag of 0 means the end of the data and is never a
              // valid field.
              int tag = input.ccc();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // An unrecognised tag is kept as an unknown field. A false return (for example
                  // an end-group tag) stops the loop just like tag 0.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Likewise 18, 26 and 34 are
                // fields 2, 3 and 4, all length-delimited.
                case 10: {
                  String s = input.ccs();
                  bitField0_ |= 0x00000001;
                  title_ = s;
                  break;
                }
                case 18: {
                  String s = input.ccs();
                  bitField0_ |= 0x00000002;
                  msg_ = s;
                  break;
                }
                case 26: {
                  String s = input.ccs();
                  bitField0_ |= 0x00000004;
                  notiKey_ = s;
                  break;
                }
                case 34: {
                  CTLink.Builder subBuilder = null;
                  // A second field-4 record in the same input is merged into the link already read
                  // rather than replacing it. The earlier link is captured as a builder first,
                  // because readMessage overwrites link_ on the next line.
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = link_.toBuilder();
                  }
                  // readMessage hands the extension registry down, so nested extensions in the
                  // link are parsed with the same registry as the outer message.
                  link_ = input.readMessage(CTLink.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(link_);
                    link_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors go out as unchecked exceptions carrying this partly filled message,
              // so callers can see what was read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // A plain IOException is wrapped as InvalidProtocolBufferException first, so both
              // failure paths surface in the same form with the partial message attached.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so at most one parser is published and
          // later calls skip the lock.
          if (PARSER == null) {    synchronized (Notification.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Notification>(
                    DEFAULT_INSTANCE);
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
      // The shared default is made immutable once at class load. Builders copy it before writing,
      // so it stays constant.
      DEFAULT_INSTANCE = new Notification();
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
   * Read-only view shared by Notification and its Builder, so code can read either without caring
   * which it holds.
   */
  public interface NotificationOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasTitle();
    String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();

    boolean hasMsg();
    String getMsg();
    com.google.protobuf.ByteString
        getMsgBytes();

    boolean hasNotiKey();
    String getNotiKey();
    com.google.protobuf.ByteString
        getNotiKeyBytes();

    boolean hasLink();
    CTLink getLink();
  }

  /**
   * Optional per-platform links. Each has its own presence bit, so either, both or neither may be
   * set.
   */
  public static final class NativeLink extends
      GeneratedMessageLite<NativeLink,
          NativeLink.Builder> implements
      NativeLinkOrBuilder {
    private NativeLink() {
    }
    // Presence bits: 1 = android, 2 = ios.
    private int bitField0_;
    public static final int ANDROID_FIELD_NUMBER = 1;
    private Android android_;
    @Override
    public boolean hasAndroid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public Android getAndroid() {
      // An absent Android link reads as the default instance, never null.
      return android_ == null ? Android.getDefaultInstance() : android_;
    }
    private void setAndroid(Android value) {
      if (value == null) {
        throw new NullPointerException();
      }
      android_ = value;
      bitField0_ |= 0x00000001;
    }
    private void setAndroid(
        Android.Builder builderForValue) {
      android_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * A merge combines the incoming Android link with a non-default existing one. Otherwise it
     * adopts the incoming link as is.
     */
    private void mergeAndroid(Android value) {
      if (android_ != null &&
          android_ != Android.getDefaultInstance()) {
        android_ =
            Android.newBuilder(android_).mergeFrom(value).buildPartial();
      } else {
        android_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * Clearing nulls the reference so getAndroid falls back to the default.
     */
    private void clearAndroid() {  android_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int IOS_FIELD_NUMBER = 2;
    private Ios ios_;
    @Override
    public boolean hasIos() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public Ios getIos() {
      return ios_ == null ? Ios.getDefaultInstance() : ios_;
    }
    private void setIos(Ios value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ios_ = value;
      bitField0_ |= 0x00000002;
    }
    private void setIos(
        Ios.Builder builderForValue) {
      ios_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    private void mergeIos(Ios value) {
      if (ios_ != null &&
          ios_ != Ios.getDefaultInstance()) {
        ios_ =
            Ios.newBuilder(ios_).mergeFrom(value).buildPartial();
      } else {
        ios_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    private void clearIos() {  ios_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Only present platform links are written, Android first and iOS second, in field-number
        // order.
        output.ccc(1, getAndroid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.ccc(2, getIos());
      }
      unknownFields.ccc(output);
    }

    @Override
    public int getSerializedSize() {
      // As with Notification, the size is cached once it is known, so present links must not
      // change afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .cco(1, getAndroid());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .cco(2, getIos());
      }
      size += unknownFields.cci();
      memoizedSerializedSize = size;
      return size;
    }

    public static NativeLink parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NativeLink parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NativeLink parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static NativeLink parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NativeLink parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NativeLink parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NativeLink parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NativeLink parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NativeLink parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static NativeLink parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(NativeLink prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    private static final NativeLink DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NativeLink();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<NativeLink> PARSER;
  }

  /**
   * Read-only view of NativeLink. Both getters return defaults rather than null when a link is
   * absent.
   */
  public interface NativeLinkOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasAndroid();
    NativeLink.Android getAndroid();

    boolean hasIos();
    NativeLink.Ios getIos();
  }
}

package com.daltedex.lamech.push.schema;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.monitor.proto.lite.CodedInput;
import app.monitor.proto.lite.ParseOptions;
import app.monitor.proto.lite.ProtoLists;

import java.io.IOException;
import java.io.InputStream;

public final class YPData {
  public  static final class CTLink extends
      GeneratedMessageLite<
          CTLink, CTLink.Builder> implements
      CTLinkOrBuilder {
    /**
     * This is the shared prototype for every parseFrom and newBuilder call. Its fields keep their
     * initial defaults, and the clear methods read string defaults back from it.
     */
    private static final CTLink DEFAULT_INSTANCE = new CTLink();
    private boolean backOnceQuitConfirm_;
    // presence bits of the optional fields, one bit per field in field-number order
    private int bitField0_;
    private boolean external_;
    private boolean hardwareAccelerated_;
    private boolean navigateBar_;
    private boolean needLogin_;
    private boolean needShortcut_;
    private boolean needSign_;
    private boolean needTitle_;
    private boolean needWrap_;
    private boolean screenFull_;
    private boolean screenSelfAdjust_;
    private boolean showFloatingView_;
    /**
     * Repeated strings carry no presence bit. An empty list means the field is absent and nothing
     * is written for it.
     */
    private ProtoLists.ProtoList<String> nativeParams_ = GeneratedMessageLite.emptyProtobufList();
    private String titleBar_ = "";
    private String quitAlert_ = "";
    private String extraWebviewSetting_ = "";
    private String extraUniqueItemType_ = "";
    private String extraShortcutIcon_ = "";
    private String extraShortcutName_ = "";

    /**
     * <code>optional string title_bar = 7;</code>
     */
    @Override
    public ByteString
        getTitleBarBytes() {
      // This encodes a fresh UTF-8 ByteString on every call. Callers that loop should keep the
      // result.
      return ByteString.copyFromUtf8(titleBar_);
    }
    /**
     * <code>optional string title_bar = 7;</code>
     */
    private void setTitleBar(
        String value) {
      // The null check runs before the bit is set, so a rejected value leaves both the presence
      // bit and the old string unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      // Setting the bit marks the field present even for an empty string. writeTo will then emit
      // field 7 with length 0 instead of skipping it.
      bitField0_ |= 0x00000020;
      titleBar_ = value;
    }
    /**
     * <code>optional string title_bar = 7;</code>
     */
    private void clearTitleBar() {
      // Clearing needs both steps. The bit must drop so writeTo skips the field, and the value
      // must go back to the default so the getter doesn't return the old text.
      bitField0_ = (bitField0_ & ~0x00000020);
      titleBar_ = getDefaultInstance().getTitleBar();
    }
    /**
     * <code>optional string title_bar = 7;</code>
     */
    private void setTitleBarBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      // The bytes are decoded once here and stored as a String. The Bytes getter re-encodes them,
      // so the stored form is always the String.
      titleBar_ = value.toStringUtf8();
    }

    /**
     * <code>optional bool navigate_bar = 8;</code>
     */
    @Override
    public boolean hasNavigateBar() {
      // The getter alone can't tell an unset flag from one explicitly set to false, because both
      // return false. Only this bit records presence.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional bool navigate_bar = 8;</code>
     */
    @Override
    public boolean getNavigateBar() {
      return navigateBar_;
    }
    /**
     * <code>optional bool navigate_bar = 8;</code>
     */
    private void setNavigateBar(boolean value) {
      // The presence bit, not the value, decides serialization. Setting false still writes field 8
      // on the wire.
      bitField0_ |= 0x00000040;
      navigateBar_ = value;
    }
    /**
     * <code>optional bool navigate_bar = 8;</code>
     */
    private void clearNavigateBar() {
      bitField0_ = (bitField0_ & ~0x00000040);
      // Resetting to false keeps the getter consistent with an absent field.
      navigateBar_ = false;
    }

    /**
     * <code>optional string quit_alert = 9;</code>
     */
    @Override
    public boolean hasQuitAlert() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string quit_alert = 9;</code>
     */
    @Override
    public String getQuitAlert() {
      return quitAlert_;
    }
    /**
     * <code>optional string quit_alert = 9;</code>
     */
    @Override
    public ByteString
        getQuitAlertBytes() {
      return ByteString.copyFromUtf8(quitAlert_);
    }
    /**
     * <code>optional string quit_alert = 9;</code>
     */
    private void setQuitAlert(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      quitAlert_ = value;
    }
    /**
     * <code>optional string quit_alert = 9;</code>
     */
    private void clearQuitAlert() {
      bitField0_ = (bitField0_ & ~0x00000080);
      quitAlert_ = getDefaultInstance().getQuitAlert();
    }
    /**
     * <code>optional string quit_alert = 9;</code>
     */
    private void setQuitAlertBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      quitAlert_ = value.toStringUtf8();
    }

    /**
     * <code>optional bool need_login = 10;</code>
     */
    @Override
    public boolean hasNeedLogin() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional bool need_login = 10;</code>
     */
    @Override
    public boolean getNeedLogin() {
      return needLogin_;
    }
    /**
     * <code>optional bool need_login = 10;</code>
     */
    private void setNeedLogin(boolean value) {
      bitField0_ |= 0x00000100;
      needLogin_ = value;
    }
    /**
     * <code>optional bool need_login = 10;</code>
     */
    private void clearNeedLogin() {
      bitField0_ = (bitField0_ & ~0x00000100);
      needLogin_ = false;
    }

    /**
     * <code>optional bool need_sign = 11;</code>
     */
    @Override
    public boolean hasNeedSign() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional bool need_sign = 11;</code>
     */
    @Override
    public boolean getNeedSign() {
      return needSign_;
    }
    /**
     * <code>optional bool need_sign = 11;</code>
     */
    private void setNeedSign(boolean value) {
      bitField0_ |= 0x00000200;
      needSign_ = value;
    }
    /**
     * <code>optional bool need_sign = 11;</code>
     */
    private void clearNeedSign() {
      bitField0_ = (bitField0_ & ~0x00000200);
      needSign_ = false;
    }

    /**
     * <code>optional bool need_title = 12;</code>
     */
    @Override
    public boolean hasNeedTitle() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional bool need_title = 12;</code>
     */
    @Override
    public boolean getNeedTitle() {
      return needTitle_;
    }
    /**
     * <code>optional bool need_title = 12;</code>
     */
    private void setNeedTitle(boolean value) {
      bitField0_ |= 0x00000400;
      needTitle_ = value;
    }
    /**
     * <code>optional bool need_title = 12;</code>
     */
    private void clearNeedTitle() {
      bitField0_ = (bitField0_ & ~0x00000400);
      needTitle_ = false;
    }

    /**
     * <code>optional bool screen_self_adjust = 13;</code>
     */
    @Override
    public boolean hasScreenSelfAdjust() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional bool screen_self_adjust = 13;</code>
     */
    @Override
    public boolean getScreenSelfAdjust() {
      return screenSelfAdjust_;
    }
    /**
     * <code>optional bool screen_self_adjust = 13;</code>
     */
    private void setScreenSelfAdjust(boolean value) {
      bitField0_ |= 0x00000800;
      screenSelfAdjust_ = value;
    }
    /**
     * <code>optional bool screen_self_adjust = 13;</code>
     */
    private void clearScreenSelfAdjust() {
      bitField0_ = (bitField0_ & ~0x00000800);
      screenSelfAdjust_ = false;
    }

    /**
     * <code>optional bool hardware_accelerated = 14;</code>
     */
    @Override
    public boolean hasHardwareAccelerated() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional bool hardware_accelerated = 14;</code>
     */
    @Override
    public boolean getHardwareAccelerated() {
      return hardwareAccelerated_;
    }
    /**
     * <code>optional bool hardware_accelerated = 14;</code>
     */
    private void setHardwareAccelerated(boolean value) {
      bitField0_ |= 0x00001000;
      hardwareAccelerated_ = value;
    }
    /**
     * <code>optional bool hardware_accelerated = 14;</code>
     */
    private void clearHardwareAccelerated() {
      bitField0_ = (bitField0_ & ~0x00001000);
      hardwareAccelerated_ = false;
    }

    /**
     * <code>optional bool screen_full = 15;</code>
     */
    @Override
    public boolean hasScreenFull() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional bool screen_full = 15;</code>
     */
    @Override
    public boolean getScreenFull() {
      return screenFull_;
    }
    /**
     * <code>optional bool screen_full = 15;</code>
     */
    private void setScreenFull(boolean value) {
      bitField0_ |= 0x00002000;
      screenFull_ = value;
    }
    /**
     * <code>optional bool screen_full = 15;</code>
     */
    private void clearScreenFull() {
      bitField0_ = (bitField0_ & ~0x00002000);
      screenFull_ = false;
    }

    /**
     * <code>optional bool back_once_quit_confirm = 16;</code>
     */
    @Override
    public boolean hasBackOnceQuitConfirm() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional bool back_once_quit_confirm = 16;</code>
     */
    @Override
    public boolean getBackOnceQuitConfirm() {
      return backOnceQuitConfirm_;
    }
    /**
     * <code>optional bool back_once_quit_confirm = 16;</code>
     */
    private void setBackOnceQuitConfirm(boolean value) {
      bitField0_ |= 0x00004000;
      backOnceQuitConfirm_ = value;
    }
    /**
     * <code>optional bool back_once_quit_confirm = 16;</code>
     */
    private void clearBackOnceQuitConfirm() {
      bitField0_ = (bitField0_ & ~0x00004000);
      backOnceQuitConfirm_ = false;
    }

    /**
     * <code>optional string extra_webview_setting = 17;</code>
     */
    @Override
    public boolean hasExtraWebviewSetting() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional string extra_webview_setting = 17;</code>
     */
    @Override
    public String getExtraWebviewSetting() {
      return extraWebviewSetting_;
    }
    /**
     * <code>optional string extra_webview_setting = 17;</code>
     */
    @Override
    public ByteString
        getExtraWebviewSettingBytes() {
      return ByteString.copyFromUtf8(extraWebviewSetting_);
    }
    /**
     * <code>optional string extra_webview_setting = 17;</code>
     */
    private void setExtraWebviewSetting(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00008000;
      extraWebviewSetting_ = value;
    }
    /**
     * <code>optional string extra_webview_setting = 17;</code>
     */
    private void clearExtraWebviewSetting() {
      bitField0_ = (bitField0_ & ~0x00008000);
      extraWebviewSetting_ = getDefaultInstance().getExtraWebviewSetting();
    }
    /**
     * <code>optional string extra_webview_setting = 17;</code>
     */
    private void setExtraWebviewSettingBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00008000;
      extraWebviewSetting_ = value.toStringUtf8();
    }

    /**
     * <code>optional bool show_floating_view = 18;</code>
     */
    @Override
    public boolean hasShowFloatingView() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <code>optional bool show_floating_view = 18;</code>
     */
    @Override
    public boolean getShowFloatingView() {
      return showFloatingView_;
    }
    /**
     * <code>optional bool show_floating_view = 18;</code>
     */
    private void setShowFloatingView(boolean value) {
      bitField0_ |= 0x00010000;
      showFloatingView_ = value;
    }
    /**
     * <code>optional bool show_floating_view = 18;</code>
     */
    private void clearShowFloatingView() {
      bitField0_ = (bitField0_ & ~0x00010000);
      showFloatingView_ = false;
    }

    /**
     * <code>optional bool need_shortcut = 19;</code>
     */
    @Override
    public boolean hasNeedShortcut() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <code>optional bool need_shortcut = 19;</code>
     */
    @Override
    public boolean getNeedShortcut() {
      return needShortcut_;
    }
    /**
     * <code>optional bool need_shortcut = 19;</code>
     */
    private void setNeedShortcut(boolean value) {
      bitField0_ |= 0x00020000;
      needShortcut_ = value;
    }
    /**
     * <code>optional bool need_shortcut = 19;</code>
     */
    private void clearNeedShortcut() {
      bitField0_ = (bitField0_ & ~0x00020000);
      needShortcut_ = false;
    }

    /**
     * <code>optional string extra_unique_item_type = 20;</code>
     */
    @Override
    public boolean hasExtraUniqueItemType() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <code>optional string extra_unique_item_type = 20;</code>
     */
    @Override
    public String getExtraUniqueItemType() {
      return extraUniqueItemType_;
    }
    /**
     * <code>optional string extra_unique_item_type = 20;</code>
     */
    @Override
    public ByteString
        getExtraUniqueItemTypeBytes() {
      return ByteString.copyFromUtf8(extraUniqueItemType_);
    }
    /**
     * <code>optional string extra_unique_item_type = 20;</code>
     */
    private void setExtraUniqueItemType(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00040000;
      extraUniqueItemType_ = value;
    }
    /**
     * <code>optional string extra_unique_item_type = 20;</code>
     */
    private void clearExtraUniqueItemType() {
      bitField0_ = (bitField0_ & ~0x00040000);
      extraUniqueItemType_ = getDefaultInstance().getExtraUniqueItemType();
    }
    /**
     * <code>optional string extra_unique_item_type = 20;</code>
     */
    private void setExtraUniqueItemTypeBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00040000;
      extraUniqueItemType_ = value.toStringUtf8();
    }

    /**
     * <code>optional string extra_shortcut_icon = 21;</code>
     */
    @Override
    public boolean hasExtraShortcutIcon() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    /**
     * <code>optional string extra_shortcut_icon = 21;</code>
     */
    @Override
    public String getExtraShortcutIcon() {
      return extraShortcutIcon_;
    }
    /**
     * <code>optional string extra_shortcut_icon = 21;</code>
     */
    @Override
    public ByteString
        getExtraShortcutIconBytes() {
      return ByteString.copyFromUtf8(extraShortcutIcon_);
    }
    /**
     * <code>optional string extra_shortcut_icon = 21;</code>
     */
    private void setExtraShortcutIcon(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00080000;
      extraShortcutIcon_ = value;
    }
    /**
     * <code>optional string extra_shortcut_icon = 21;</code>
     */
    private void clearExtraShortcutIcon() {
      bitField0_ = (bitField0_ & ~0x00080000);
      extraShortcutIcon_ = getDefaultInstance().getExtraShortcutIcon();
    }
    /**
     * <code>optional string extra_shortcut_icon = 21;</code>
     */
    private void setExtraShortcutIconBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00080000;
      extraShortcutIcon_ = value.toStringUtf8();
    }

    /**
     * <code>optional string extra_shortcut_name = 22;</code>
     */
    @Override
    public boolean hasExtraShortcutName() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    /**
     * <code>optional string extra_shortcut_name = 22;</code>
     */
    @Override
    public String getExtraShortcutName() {
      return extraShortcutName_;
    }
    /**
     * <code>optional string extra_shortcut_name = 22;</code>
     */
    @Override
    public ByteString
        getExtraShortcutNameBytes() {
      return ByteString.copyFromUtf8(extraShortcutName_);
    }
    /**
     * <code>optional string extra_shortcut_name = 22;</code>
     */
    private void setExtraShortcutName(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00100000;
      extraShortcutName_ = value;
    }
    /**
     * <code>optional string extra_shortcut_name = 22;</code>
     */
    private void clearExtraShortcutName() {
      bitField0_ = (bitField0_ & ~0x00100000);
      extraShortcutName_ = getDefaultInstance().getExtraShortcutName();
    }
    /**
     * <code>optional string extra_shortcut_name = 22;</code>
     */
    private void setExtraShortcutNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00100000;
      extraShortcutName_ = value.toStringUtf8();
    }

    /**
     * Fields are written in ascending field-number order, and repeated field 4 sits between 3 and
     * 5 to keep that order. getSerializedSize must count exactly the same fields, or a
     * length-prefixed write will mismatch.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Each optional field is written only when its presence bit is set, whatever its value.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getUrl());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getLocalUrl());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getParams());
      }
      // Each element gets its own tag, unpacked. An empty list writes nothing.
      for (int i = 0; i < nativeParams_.size(); i++) {
        output.writeString(4, nativeParams_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(5, needWrap_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(6, external_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(7, getTitleBar());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(8, navigateBar_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(9, getQuitAlert());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBool(10, needLogin_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBool(11, needSign_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBool(12, needTitle_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBool(13, screenSelfAdjust_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBool(14, hardwareAccelerated_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBool(15, screenFull_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBool(16, backOnceQuitConfirm_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeString(17, getExtraWebviewSetting());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBool(18, showFloatingView_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBool(19, needShortcut_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeString(20, getExtraUniqueItemType());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeString(21, getExtraShortcutIcon());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeString(22, getExtraShortcutName());
      }
      // Unknown fields kept from parsing go last, so a parse-then-write round trip keeps data this
      // class doesn't model.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means not yet computed. The result is cached, which relies on fields not
      // changing afterwards. The setters are private, so only code inside this class can change
      // them.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // A string field costs tag + length varint + UTF-8 bytes. For example, "abc" on field 1 is 1
      // + 1 + 3 = 5 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeStringSize(1, getUrl());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeStringSize(2, getLocalUrl());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeStringSize(3, getParams());
      }
      {
        // The element sizes are summed without tags. The tags are added separately just below.
        int dataSize = 0;
        for (int i = 0; i < nativeParams_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag(nativeParams_.get(i));
        }
        size += dataSize;
        // one tag byte per repeated element
        size += 1 * getNativeParamsList().size();
      }
      // A bool costs a 1-byte tag plus 1 value byte for fields 1-15, so field 5 adds 2 bytes.
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(5, needWrap_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBoolSize(6, external_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeStringSize(7, getTitleBar());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBoolSize(8, navigateBar_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeStringSize(9, getQuitAlert());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBoolSize(10, needLogin_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBoolSize(11, needSign_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBoolSize(12, needTitle_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeBoolSize(13, screenSelfAdjust_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBoolSize(14, hardwareAccelerated_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeBoolSize(15, screenFull_);
      }
      // Field 16 is the first whose tag needs two bytes, because (16 << 3) = 128 no longer fits in
      // a 1-byte varint. This bool therefore adds 3 bytes, not 2.
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeBoolSize(16, backOnceQuitConfirm_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += CodedOutputStream
          .computeStringSize(17, getExtraWebviewSetting());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
          .computeBoolSize(18, showFloatingView_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream
          .computeBoolSize(19, needShortcut_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += CodedOutputStream
          .computeStringSize(20, getExtraUniqueItemType());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += CodedOutputStream
          .computeStringSize(21, getExtraShortcutIcon());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += CodedOutputStream
          .computeStringSize(22, getExtraShortcutName());
      }
      // These bytes must match what writeTo emits for unknownFields.
      size += unknownFields.getSerializedSize();
      // The size is cached only after the full sum, so a partial size is never stored.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads build a message of this type from DEFAULT_INSTANCE. Malformed input
     * surfaces as the declared exception rather than a partly filled result.
     */
    public static CTLink parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CTLink parseFrom(
        ByteString data,
        ParseOptions extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CTLink parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CTLink parseFrom(
        byte[] data,
        ParseOptions extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CTLink parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CTLink parseFrom(
        InputStream input,
        ParseOptions extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * This reads a length prefix before the message, so several messages can share one stream.
     */
    public static CTLink parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CTLink parseDelimitedFrom(
        InputStream input,
        ParseOptions extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CTLink parseFrom(CodedInput input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CTLink parseFrom(
        CodedInput input,
        ParseOptions extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Each call returns a new builder started from the all-default prototype.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CTLink prototype) {
      // The prototype's fields are merged over defaults. Set fields and list elements from the
      // prototype end up in the new builder.
      return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }
  }
}

package com.daltedex.lamech.push.schema;

import app.monitor.proto.lite.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Outer holder for the message types of this schema; it has no state of its own and only nests
 * CTLink and its read interface.
 */
public final class YPData {

  /**
   * Lite protobuf message with optional string and boolean fields plus one repeated string list.
   * Each optional field has a has-method, so an unset field can be told apart from one set to its
   * default value (false or the empty string).
   */
  public static final class CTLink extends
      GeneratedMessageLite<CTLink, CTLink.Builder> implements CTLinkOrBuilder {

    /**
     * Mutable builder that forwards every read and write to a wrapped CTLink instance. Reads go
     * straight to that instance, while each mutator first calls copyOnWrite so a message already
     * handed out by build is never changed by later builder calls.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<CTLink, Builder> implements CTLinkOrBuilder {
      /**
       * Private so that builders are only created through the message type. Starting from
       * DEFAULT_INSTANCE means a new builder begins with every field unset and the repeated list
       * empty.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasUrl() {
        return instance.hasUrl();
      }
      public String getUrl() {
        return instance.getUrl();
      }
      public ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      public Builder setUrl(String value) {
        // copyOnWrite has to come before the instance is touched. Skipping it would write into a
        // message that may already be shared with earlier build results, or into the shared
        // default instance itself.
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      public Builder clearUrl() {
        // Clearing makes hasUrl false again, and the getter then returns the default value rather
        // than the last value that was set.
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * Byte variant of the setter for callers that already hold the encoded text. It is stored
       * through the same field as setUrl, so whichever of the two setters runs last wins.
       */
      public Builder setUrlBytes(ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      public boolean hasLocalUrl() {
        return instance.hasLocalUrl();
      }
      public String getLocalUrl() {
        return instance.getLocalUrl();
      }
      public ByteString
          getLocalUrlBytes() {
        return instance.getLocalUrlBytes();
      }
      public Builder setLocalUrl(String value) {
        copyOnWrite();
        instance.setLocalUrl(value);
        return this;
      }
      public Builder clearLocalUrl() {
        copyOnWrite();
        instance.clearLocalUrl();
        return this;
      }
      public Builder setLocalUrlBytes(ByteString value) {
        copyOnWrite();
        instance.setLocalUrlBytes(value);
        return this;
      }

      public boolean hasParams() {
        return instance.hasParams();
      }
      public String getParams() {
        return instance.getParams();
      }
      public ByteString
          getParamsBytes() {
        return instance.getParamsBytes();
      }
      public Builder setParams(String value) {
        copyOnWrite();
        instance.setParams(value);
        return this;
      }
      public Builder clearParams() {
        copyOnWrite();
        instance.clearParams();
        return this;
      }
      public Builder setParamsBytes(ByteString value) {
        copyOnWrite();
        instance.setParamsBytes(value);
        return this;
      }

      /**
       * Wrapped so that callers cannot change the list and bypass copyOnWrite. The view reflects
       * the builder's current instance, so after a later add it may point at a copied list instead
       * of the one seen here.
       */
      public java.util.List<String>
          getNativeParamsList() {
        return java.util.Collections.unmodifiableList(
            instance.getNativeParamsList());
      }
      public int getNativeParamsCount() {
        return instance.getNativeParamsCount();
      }
      /**
       * The index must lie in the range 0 to getNativeParamsCount() minus one; the list throws for
       * anything outside that range.
       */
      public String getNativeParams(int index) {
        return instance.getNativeParams(index);
      }
      public ByteString
          getNativeParamsBytes(int index) {
        return instance.getNativeParamsBytes(index);
      }
      /**
       * Replaces an existing entry and does not grow the list. The index has to be a position that
       * is already present.
       */
      public Builder setNativeParams(
          int index, String value) {
        copyOnWrite();
        instance.setNativeParams(index, value);
        return this;
      }
      /**
       * Appends to the end of the list. Duplicates are kept in order, because a repeated field has
       * no set semantics.
       */
      public Builder addNativeParams(
          String value) {
        copyOnWrite();
        instance.addNativeParams(value);
        return this;
      }
      /**
       * Appends every element of values in iteration order after the existing entries. Entries
       * already in the list are left as they are.
       */
      public Builder addAllNativeParams(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllNativeParams(values);
        return this;
      }
      /**
       * Leaves an empty list, so getNativeParamsCount returns 0 afterwards. A repeated field has
       * no has-method, so empty and absent cannot be told apart.
       */
      public Builder clearNativeParams() {
        copyOnWrite();
        instance.clearNativeParams();
        return this;
      }
      public Builder addNativeParamsBytes(
          ByteString value) {
        copyOnWrite();
        instance.addNativeParamsBytes(value);
        return this;
      }

      /**
       * Boolean fields keep presence apart from value, so setNeedWrap(false) still makes
       * hasNeedWrap return true.
       */
      public boolean hasNeedWrap() {
        return instance.hasNeedWrap();
      }
      public boolean getNeedWrap() {
        return instance.getNeedWrap();
      }
      /**
       * Marks the field as present even when value is false. This differs from clearNeedWrap,
       * which removes presence altogether.
       */
      public Builder setNeedWrap(boolean value) {
        copyOnWrite();
        instance.setNeedWrap(value);
        return this;
      }
      public Builder clearNeedWrap() {
        copyOnWrite();
        instance.clearNeedWrap();
        return this;
      }

      public boolean hasExternal() {
        return instance.hasExternal();
      }
      public boolean getExternal() {
        return instance.getExternal();
      }
      public Builder setExternal(boolean value) {
        copyOnWrite();
        instance.setExternal(value);
        return this;
      }
      public Builder clearExternal() {
        copyOnWrite();
        instance.clearExternal();
        return this;
      }

      public boolean hasTitleBar() {
        return instance.hasTitleBar();
      }
      public String getTitleBar() {
        return instance.getTitleBar();
      }
      public ByteString
          getTitleBarBytes() {
        return instance.getTitleBarBytes();
      }
      public Builder setTitleBar(String value) {
        copyOnWrite();
        instance.setTitleBar(value);
        return this;
      }
      public Builder clearTitleBar() {
        copyOnWrite();
        instance.clearTitleBar();
        return this;
      }
      public Builder setTitleBarBytes(ByteString value) {
        copyOnWrite();
        instance.setTitleBarBytes(value);
        return this;
      }

      public boolean hasNavigateBar() {
        return instance.hasNavigateBar();
      }
      public boolean getNavigateBar() {
        return instance.getNavigateBar();
      }
      public Builder setNavigateBar(boolean value) {
        copyOnWrite();
        instance.setNavigateBar(value);
        return this;
      }
      public Builder clearNavigateBar() {
        copyOnWrite();
        instance.clearNavigateBar();
        return this;
      }

      public boolean hasQuitAlert() {
        return instance.hasQuitAlert();
      }
      public String getQuitAlert() {
        return instance.getQuitAlert();
      }
      public ByteString
          getQuitAlertBytes() {
        return instance.getQuitAlertBytes();
      }
      public Builder setQuitAlert(String value) {
        copyOnWrite();
        instance.setQuitAlert(value);
        return this;
      }
      public Builder clearQuitAlert() {
        copyOnWrite();
        instance.clearQuitAlert();
        return this;
      }
      public Builder setQuitAlertBytes(ByteString value) {
        copyOnWrite();
        instance.setQuitAlertBytes(value);
        return this;
      }

      public boolean hasNeedLogin() {
        return instance.hasNeedLogin();
      }
      public boolean getNeedLogin() {
        return instance.getNeedLogin();
      }
      public Builder setNeedLogin(boolean value) {
        copyOnWrite();
        instance.setNeedLogin(value);
        return this;
      }
      public Builder clearNeedLogin() {
        copyOnWrite();
        instance.clearNeedLogin();
        return this;
      }

      public boolean hasNeedSign() {
        return instance.hasNeedSign();
      }
      public boolean getNeedSign() {
        return instance.getNeedSign();
      }
      public Builder setNeedSign(boolean value) {
        copyOnWrite();
        instance.setNeedSign(value);
        return this;
      }
      public Builder clearNeedSign() {
        copyOnWrite();
        instance.clearNeedSign();
        return this;
      }

      public boolean hasNeedTitle() {
        return instance.hasNeedTitle();
      }
      public boolean getNeedTitle() {
        return instance.getNeedTitle();
      }
      public Builder setNeedTitle(boolean value) {
        copyOnWrite();
        instance.setNeedTitle(value);
        return this;
      }
      public Builder clearNeedTitle() {
        copyOnWrite();
        instance.clearNeedTitle();
        return this;
      }

      public boolean hasScreenSelfAdjust() {
        return instance.hasScreenSelfAdjust();
      }
      public boolean getScreenSelfAdjust() {
        return instance.getScreenSelfAdjust();
      }
      public Builder setScreenSelfAdjust(boolean value) {
        copyOnWrite();
        instance.setScreenSelfAdjust(value);
        return this;
      }
      public Builder clearScreenSelfAdjust() {
        copyOnWrite();
        instance.clearScreenSelfAdjust();
        return this;
      }

      public boolean hasHardwareAccelerated() {
        return instance.hasHardwareAccelerated();
      }
      public boolean getHardwareAccelerated() {
        return instance.getHardwareAccelerated();
      }
      public Builder setHardwareAccelerated(boolean value) {
        copyOnWrite();
        instance.setHardwareAccelerated(value);
        return this;
      }
      public Builder clearHardwareAccelerated() {
        copyOnWrite();
        instance.clearHardwareAccelerated();
        return this;
      }

      public boolean hasScreenFull() {
        return instance.hasScreenFull();
      }
      public boolean getScreenFull() {
        return instance.getScreenFull();
      }
      public Builder setScreenFull(boolean value) {
        copyOnWrite();
        instance.setScreenFull(value);
        return this;
      }
      public Builder clearScreenFull() {
        copyOnWrite();
        instance.clearScreenFull();
        return this;
      }

      public boolean hasBackOnceQuitConfirm() {
        return instance.hasBackOnceQuitConfirm();
      }
      public boolean getBackOnceQuitConfirm() {
        return instance.getBackOnceQuitConfirm();
      }
      public Builder setBackOnceQuitConfirm(boolean value) {
        copyOnWrite();
        instance.setBackOnceQuitConfirm(value);
        return this;
      }
      public Builder clearBackOnceQuitConfirm() {
        copyOnWrite();
        instance.clearBackOnceQuitConfirm();
        return this;
      }

      public boolean hasExtraWebviewSetting() {
        return instance.hasExtraWebviewSetting();
      }
      public String getExtraWebviewSetting() {
        return instance.getExtraWebviewSetting();
      }
      public ByteString
          getExtraWebviewSettingBytes() {
        return instance.getExtraWebviewSettingBytes();
      }
      public Builder setExtraWebviewSetting(String value) {
        copyOnWrite();
        instance.setExtraWebviewSetting(value);
        return this;
      }
      public Builder clearExtraWebviewSetting() {
        copyOnWrite();
        instance.clearExtraWebviewSetting();
        return this;
      }
      public Builder setExtraWebviewSettingBytes(ByteString value) {
        copyOnWrite();
        instance.setExtraWebviewSettingBytes(value);
        return this;
      }

      public boolean hasShowFloatingView() {
        return instance.hasShowFloatingView();
      }
      public boolean getShowFloatingView() {
        return instance.getShowFloatingView();
      }
      public Builder setShowFloatingView(boolean value) {
        copyOnWrite();
        instance.setShowFloatingView(value);
        return this;
      }
      public Builder clearShowFloatingView() {
        copyOnWrite();
        instance.clearShowFloatingView();
        return this;
      }

      public boolean hasNeedShortcut() {
        return instance.hasNeedShortcut();
      }
      public boolean getNeedShortcut() {
        return instance.getNeedShortcut();
      }
      public Builder setNeedShortcut(boolean value) {
        copyOnWrite();
        instance.setNeedShortcut(value);
        return this;
      }
      public Builder clearNeedShortcut() {
        copyOnWrite();
        instance.clearNeedShortcut();
        return this;
      }

      public boolean hasExtraUniqueItemType() {
        return instance.hasExtraUniqueItemType();
      }
      public String getExtraUniqueItemType() {
        return instance.getExtraUniqueItemType();
      }
      public ByteString
          getExtraUniqueItemTypeBytes() {
        return instance.getExtraUniqueItemTypeBytes();
      }
      public Builder setExtraUniqueItemType(String value) {
        copyOnWrite();
        instance.setExtraUniqueItemType(value);
        return this;
      }
      public Builder clearExtraUniqueItemType() {
        copyOnWrite();
        instance.clearExtraUniqueItemType();
        return this;
      }
      public Builder setExtraUniqueItemTypeBytes(ByteString value) {
        copyOnWrite();
        instance.setExtraUniqueItemTypeBytes(value);
        return this;
      }

      public boolean hasExtraShortcutIcon() {
        return instance.hasExtraShortcutIcon();
      }
      public String getExtraShortcutIcon() {
        return instance.getExtraShortcutIcon();
      }
      public ByteString
          getExtraShortcutIconBytes() {
        return instance.getExtraShortcutIconBytes();
      }
      public Builder setExtraShortcutIcon(String value) {
        copyOnWrite();
        instance.setExtraShortcutIcon(value);
        return this;
      }
      public Builder clearExtraShortcutIcon() {
        copyOnWrite();
        instance.clearExtraShortcutIcon();
        return this;
      }
      public Builder setExtraShortcutIconBytes(ByteString value) {
        copyOnWrite();
        instance.setExtraShortcutIconBytes(value);
        return this;
      }

      public boolean hasExtraShortcutName() {
        return instance.hasExtraShortcutName();
      }
      public String getExtraShortcutName() {
        return instance.getExtraShortcutName();
      }
      public ByteString
          getExtraShortcutNameBytes() {
        return instance.getExtraShortcutNameBytes();
      }
      public Builder setExtraShortcutName(String value) {
        copyOnWrite();
        instance.setExtraShortcutName(value);
        return this;
      }
      public Builder clearExtraShortcutName() {
        copyOnWrite();
        instance.clearExtraShortcutName();
        return this;
      }
      public Builder setExtraShortcutNameBytes(ByteString value) {
        copyOnWrite();
        instance.setExtraShortcutNameBytes(value);
        return this;
      }
    }

    /**
     * Shared empty message used as the starting point for every builder. It must never be changed
     * in place, and copyOnWrite in the builder keeps mutations away from it.
     */
    private static final CTLink DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CTLink();
    }
  }

  /**
   * Read-only view implemented both by CTLink and by its Builder, so code can inspect either one
   * without caring which it holds. The string getters return the text, and the matching Bytes
   * getters return the same field as a ByteString.
   */
  public interface CTLinkOrBuilder extends MessageLiteOrBuilder {
    boolean hasUrl();
    String getUrl();
    ByteString
    getUrlBytes();

    boolean hasLocalUrl();
    String getLocalUrl();
    ByteString
    getLocalUrlBytes();

    boolean hasParams();
    String getParams();
    ByteString
    getParamsBytes();

    /**
     * The list returned here may be unmodifiable; code that needs to change the entries should go
     * through the Builder.
     */
    java.util.List<String>
    getNativeParamsList();
    int getNativeParamsCount();
    /**
     * Valid indices run from 0 to getNativeParamsCount() minus one.
     */
    String getNativeParams(int index);
    ByteString
    getNativeParamsBytes(int index);

    boolean hasNeedWrap();
    boolean getNeedWrap();

    boolean hasExternal();
    boolean getExternal();

    boolean hasTitleBar();
    String getTitleBar();
    ByteString
    getTitleBarBytes();

    boolean hasNavigateBar();
    boolean getNavigateBar();

    boolean hasQuitAlert();
    String getQuitAlert();
    ByteString
    getQuitAlertBytes();

    boolean hasNeedLogin();
    boolean getNeedLogin();

    boolean hasNeedSign();
    boolean getNeedSign();

    boolean hasNeedTitle();
    boolean getNeedTitle();

    boolean hasScreenSelfAdjust();
    boolean getScreenSelfAdjust();

    boolean hasHardwareAccelerated();
    boolean getHardwareAccelerated();

    boolean hasScreenFull();
    boolean getScreenFull();

    boolean hasBackOnceQuitConfirm();
    boolean getBackOnceQuitConfirm();

    boolean hasExtraWebviewSetting();
    String getExtraWebviewSetting();
    ByteString
    getExtraWebviewSettingBytes();

    boolean hasShowFloatingView();
    boolean getShowFloatingView();

    boolean hasNeedShortcut();
    boolean getNeedShortcut();

    boolean hasExtraUniqueItemType();
    String getExtraUniqueItemType();
    ByteString
    getExtraUniqueItemTypeBytes();

    boolean hasExtraShortcutIcon();
    String getExtraShortcutIcon();
    ByteString
    getExtraShortcutIconBytes();

    boolean hasExtraShortcutName();
    String getExtraShortcutName();
    ByteString
    getExtraShortcutNameBytes();
  }

}

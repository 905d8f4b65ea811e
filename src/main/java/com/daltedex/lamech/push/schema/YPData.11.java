package com.daltedex.lamech.push.schema;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.monitor.ProtoInput;
import app.monitor.ProtoExtensions;
import app.monitor.ProtoParser;
import app.monitor.ProtoLists;

import java.io.IOException;

public final class YPData {

    /**
     * A lite protobuf message describing a link, with 22 fields: string and boolean options plus
     * one repeated string list. All behaviour is routed through dynamicMethod.
     */
    public static final class CTLink extends GeneratedMessageLite<CTLink, CTLink.Builder> implements CTLinkOrBuilder {
        /**
         * A shared empty message. All strings are "", all booleans are false, the list is empty,
         * and no presence bits are set. It must not be mutated.
         */
        private static final CTLink DEFAULT_INSTANCE = new CTLink();
        private static volatile ProtoParser<CTLink> PARSER;

        /**
         * This returns the lazily created parser that is shared by all instances.
         */
        public static ProtoParser<CTLink> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Presence bits for the scalar fields. A set bit means the field was read or merged, even
         * when its value equals the default.
         */
        private int bitField0_;
        private boolean backOnceQuitConfirm_;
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
         * Strings start as "" rather than null, so the getters never return null for an unset
         * field.
         */
        private String url_ = "";
        private String localUrl_ = "";
        private String params_ = "";
        /**
         * Starts as the shared immutable empty list. Parsing replaces it with a mutable copy
         * before adding entries.
         */
        private ProtoLists.ProtoList<String> nativeParams_ = GeneratedMessageLite.emptyProtobufList();
        private String titleBar_ = "";
        private String quitAlert_ = "";
        private String extraWebviewSetting_ = "";
        private String extraUniqueItemType_ = "";
        private String extraShortcutIcon_ = "";
        private String extraShortcutName_ = "";

        // Lite-runtime dispatch: instance creation, merging, stream parsing and parser access.
        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CTLink();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees a
                    // non-null value also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (CTLink.class) {
                            if (PARSER == null) {
                                // The parser builds new messages from DEFAULT_INSTANCE, so the
                                // default instance must exist before any parse.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>
                                        (DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE: {
                    // Only the list needs freezing. Strings and booleans are immutable values
                    // already.
                    nativeParams_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    CTLink other = (CTLink) arg1;
                    // Every singular field goes through the visitor with both presence flags, so a
                    // merge takes the other value only where the other message has the field set.
                    url_ = visitor.visitString(hasUrl(), url_, other.hasUrl(), other.url_);
                    localUrl_ = visitor.visitString(hasLocalUrl(), localUrl_,
                            other.hasLocalUrl(), other.localUrl_);
                    params_ = visitor.visitString(hasParams(), params_,
                            other.hasParams(), other.params_);
                    // Lists are visited without presence checks. Under a merge, the other
                    // message's entries follow this message's entries.
                    nativeParams_ = visitor.visitList(nativeParams_, other.nativeParams_);
                    needWrap_ = visitor.visitBoolean(hasNeedWrap(), needWrap_,
                            other.hasNeedWrap(), other.needWrap_);
                    external_ = visitor.visitBoolean(hasExternal(), external_,
                            other.hasExternal(), other.external_);
                    titleBar_ = visitor.visitString(hasTitleBar(), titleBar_,
                            other.hasTitleBar(), other.titleBar_);
                    navigateBar_ = visitor.visitBoolean(hasNavigateBar(), navigateBar_,
                            other.hasNavigateBar(), other.navigateBar_);
                    quitAlert_ = visitor.visitString(hasQuitAlert(), quitAlert_,
                            other.hasQuitAlert(), other.quitAlert_);
                    needLogin_ = visitor.visitBoolean(hasNeedLogin(), needLogin_,
                            other.hasNeedLogin(), other.needLogin_);
                    needSign_ = visitor.visitBoolean(hasNeedSign(), needSign_,
                            other.hasNeedSign(), other.needSign_);
                    needTitle_ = visitor.visitBoolean(hasNeedTitle(), needTitle_,
                            other.hasNeedTitle(), other.needTitle_);
                    screenSelfAdjust_ = visitor.visitBoolean(hasScreenSelfAdjust(), screenSelfAdjust_,
                            other.hasScreenSelfAdjust(), other.screenSelfAdjust_);
                    hardwareAccelerated_ = visitor.visitBoolean(hasHardwareAccelerated(), hardwareAccelerated_,
                            other.hasHardwareAccelerated(), other.hardwareAccelerated_);
                    screenFull_ = visitor.visitBoolean(hasScreenFull(), screenFull_,
                            other.hasScreenFull(), other.screenFull_);
                    backOnceQuitConfirm_ = visitor.visitBoolean(hasBackOnceQuitConfirm(), backOnceQuitConfirm_,
                            other.hasBackOnceQuitConfirm(), other.backOnceQuitConfirm_);
                    extraWebviewSetting_ = visitor.visitString(hasExtraWebviewSetting(), extraWebviewSetting_,
                            other.hasExtraWebviewSetting(), other.extraWebviewSetting_);
                    showFloatingView_ = visitor.visitBoolean(hasShowFloatingView(), showFloatingView_,
                            other.hasShowFloatingView(), other.showFloatingView_);
                    needShortcut_ = visitor.visitBoolean(hasNeedShortcut(), needShortcut_,
                            other.hasNeedShortcut(), other.needShortcut_);
                    extraUniqueItemType_ = visitor.visitString(hasExtraUniqueItemType(), extraUniqueItemType_,
                            other.hasExtraUniqueItemType(), other.extraUniqueItemType_);
                    extraShortcutIcon_ = visitor.visitString(hasExtraShortcutIcon(), extraShortcutIcon_,
                            other.hasExtraShortcutIcon(), other.extraShortcutIcon_);
                    extraShortcutName_ = visitor.visitString(hasExtraShortcutName(), extraShortcutName_,
                            other.hasExtraShortcutName(), other.extraShortcutName_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // Only a merge combines the presence bits. Other visitors leave the bits
                        // of this instance as they are, even though the field values were visited.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    ProtoInput input = (ProtoInput) arg0;
                    ProtoExtensions extensionRegistry = (ProtoExtensions) arg1;
                    boolean done = false;
                    // Reads field records until end of input or an end-group tag. Later
                    // occurrences of a singular field overwrite earlier ones.
                    while (!done) {
                        try {
                            // Each tag packs the field number and the wire type as (field << 3) |
                            // type. For example, 10 is field 1 with type 2 (length-delimited
                            // string), 40 is field 5 with type 0 (varint bool), and 128 is field
                            // 16 with type 0. Changing a case value changes which wire field fills
                            // which member.
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input is exhausted, so it ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.readString();
                                    // Each scalar field owns one presence bit, assigned in field
                                    // order from 0x1 to 0x100000 (21 bits). The repeated
                                    // nativeParams_ field has no bit, because its presence is its
                                    // list size.
                                    bitField0_ |= 0x00000001;
                                    url_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    localUrl_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    params_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readString();
                                    // The list may be the shared immutable empty list or a list
                                    // frozen by MAKE_IMMUTABLE. It is copied before the first add
                                    // so that other instances never see this message's entries.
                                    if (!nativeParams_.isModifiable()) {
                                        nativeParams_ =
                                                GeneratedMessageLite.mutableCopy(nativeParams_);
                                    }
                                    // Repeated strings arrive one per tag 34 record and are
                                    // appended in wire order. Duplicates are kept.
                                    nativeParams_.add(s);
                                    break;
                                }
                                case 40: {
                                    bitField0_ |= 0x00000008;
                                    needWrap_ = input.readBool();
                                    break;
                                }
                                case 48: {
                                    bitField0_ |= 0x00000010;
                                    external_ = input.readBool();
                                    break;
                                }
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000020;
                                    titleBar_ = s;
                                    break;
                                }
                                case 64: {
                                    bitField0_ |= 0x00000040;
                                    navigateBar_ = input.readBool();
                                    break;
                                }
                                case 74: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    quitAlert_ = s;
                                    break;
                                }
                                case 80: {
                                    bitField0_ |= 0x00000100;
                                    needLogin_ = input.readBool();
                                    break;
                                }
                                case 88: {
                                    bitField0_ |= 0x00000200;
                                    needSign_ = input.readBool();
                                    break;
                                }
                                case 96: {
                                    bitField0_ |= 0x00000400;
                                    needTitle_ = input.readBool();
                                    break;
                                }
                                case 104: {
                                    bitField0_ |= 0x00000800;
                                    screenSelfAdjust_ = input.readBool();
                                    break;
                                }
                                case 112: {
                                    bitField0_ |= 0x00001000;
                                    hardwareAccelerated_ = input.readBool();
                                    break;
                                }
                                case 120: {
                                    bitField0_ |= 0x00002000;
                                    screenFull_ = input.readBool();
                                    break;
                                }
                                case 128: {
                                    bitField0_ |= 0x00004000;
                                    backOnceQuitConfirm_ = input.readBool();
                                    break;
                                }
                                case 138: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00008000;
                                    extraWebviewSetting_ = s;
                                    break;
                                }
                                case 144: {
                                    bitField0_ |= 0x00010000;
                                    showFloatingView_ = input.readBool();
                                    break;
                                }
                                case 152: {
                                    bitField0_ |= 0x00020000;
                                    needShortcut_ = input.readBool();
                                    break;
                                }
                                case 162: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00040000;
                                    extraUniqueItemType_ = s;
                                    break;
                                }
                                case 170: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00080000;
                                    extraShortcutIcon_ = s;
                                    break;
                                }
                                case 178: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00100000;
                                    extraShortcutName_ = s;
                                    break;
                                }
                                default: {
                                    // Unrecognised tags are kept as unknown fields, so newer
                                    // senders do not break this reader. A false return means an
                                    // end-group tag was reached, which also ends this message.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are wrapped unchecked, because this dispatch method
                            // declares no checked exceptions. The partly filled message stays
                            // attached for callers that unwrap it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are converted into the protobuf parse exception
                            // type first, so callers see one exception kind for both cases.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    break;
                }
                default:
                    // Any operation not listed here is rejected.
                    throw new UnsupportedOperationException();
            }
            // A stream merge mutates this instance in place. The returned value is not the parsed
            // result for that case.
            return DEFAULT_INSTANCE;
        }

        /**
         * This returns the shared default, not a new instance. Callers must build a new message to
         * obtain mutable state.
         */
        public static CTLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

}

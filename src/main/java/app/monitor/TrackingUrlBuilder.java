package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

import kotlin.TypeCastException;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class TrackingUrlBuilder {

    public static final TrackingUrlBuilder instance = new TrackingUrlBuilder();

    private TrackingUrlBuilder() {}

    public final String buildUrl(String eventName, Map<String, String> data) {
        Intrinsics.checkParameterIsNotNull(eventName, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode(""));
        String targetEventType;
        if (Intrinsics.areEqual((Object) eventName, (Object) StringDecoder.decode(""))) {
            targetEventType = StringDecoder.decode("");
        } else {
            targetEventType = data.get(StringDecoder.decode(""));
            if (targetEventType == null) {
                targetEventType = eventName;
            }
        }
        StringBuilder result = new StringBuilder();
        String url = data.get(StringDecoder.decode(""));
        if (url == null) {
            url = StringDecoder.decode("");
        }
        String internalUrl = url;
        int index = StringsKt.contains((CharSequence) internalUrl, (CharSequence) StringDecoder.decode(""), false) ? StringsKt.indexOf((CharSequence) internalUrl, StringDecoder.decode(""), 0, false) : internalUrl.length();
        if (internalUrl != null) {
            String simpleUrl = internalUrl.substring(0, index);
            Intrinsics.checkExpressionValueIsNotNull(simpleUrl, StringDecoder.decode(""));
            String internalEventType = data.get(Intrinsics.areEqual((Object) eventName, (Object) StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""));
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] objArr = {data.get(StringDecoder.decode(""))};
            String format = String.format(StringDecoder.decode(""), Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(format, StringDecoder.decode(""));
            result.append(format);
            StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
            String string = StringDecoder.decode("");
            Object[] objArr2 = {internalEventType};
            String format2 = String.format(string, Arrays.copyOf(objArr2, objArr2.length));
            Intrinsics.checkExpressionValueIsNotNull(format2, StringDecoder.decode(""));
            result.append(format2);
            if (Intrinsics.areEqual((Object) eventName, (Object) StringDecoder.decode(""))) {
                StringCompanionObject stringCompanion3 = StringCompanionObject.INSTANCE;
                String string2 = StringDecoder.decode("");
                Object[] objArr3 = {eventName};
                String format3 = String.format(string2, Arrays.copyOf(objArr3, objArr3.length));
                Intrinsics.checkExpressionValueIsNotNull(format3, StringDecoder.decode(""));
                result.append(format3);
                StringCompanionObject stringCompanion4 = StringCompanionObject.INSTANCE;
                String string3 = StringDecoder.decode("");
                Object[] objArr4 = {targetEventType};
                String format4 = String.format(string3, Arrays.copyOf(objArr4, objArr4.length));
                Intrinsics.checkExpressionValueIsNotNull(format4, StringDecoder.decode(""));
                result.append(format4);
            } else {
                StringCompanionObject stringCompanion5 = StringCompanionObject.INSTANCE;
                String string4 = StringDecoder.decode("");
                Object[] objArr5 = {eventName};
                String format5 = String.format(string4, Arrays.copyOf(objArr5, objArr5.length));
                Intrinsics.checkExpressionValueIsNotNull(format5, StringDecoder.decode(""));
                result.append(format5);
                StringCompanionObject stringCompanion6 = StringCompanionObject.INSTANCE;
                String string5 = StringDecoder.decode("");
                Object[] objArr6 = {targetEventType};
                String format6 = String.format(string5, Arrays.copyOf(objArr6, objArr6.length));
                Intrinsics.checkExpressionValueIsNotNull(format6, StringDecoder.decode(""));
                result.append(format6);
            }
            StringCompanionObject stringCompanion7 = StringCompanionObject.INSTANCE;
            String string6 = StringDecoder.decode("");
            Object[] objArr7 = {simpleUrl};
            String format7 = String.format(string6, Arrays.copyOf(objArr7, objArr7.length));
            Intrinsics.checkExpressionValueIsNotNull(format7, StringDecoder.decode(""));
            result.append(format7);
            if (StringsKt.contains((CharSequence) targetEventType, (CharSequence) StringDecoder.decode(""), false)) {
                result.append(StringDecoder.decode(""));
                String str = data.get(StringDecoder.decode(""));
                if (str == null) {
                    str = StringDecoder.decode("");
                }
                result.append(str);
            } else {
                result.append(StringDecoder.decode(""));
                String str2 = data.get(StringDecoder.decode(""));
                if (str2 == null) {
                    str2 = StringDecoder.decode("");
                }
                result.append(str2);
            }
            if (Intrinsics.areEqual((Object) eventName, (Object) StringDecoder.decode(""))) {
                result.append(StringDecoder.decode(""));
                String str3 = data.get(StringDecoder.decode(""));
                if (str3 == null) {
                    str3 = StringDecoder.decode("");
                }
                result.append(str3);
            } else if (Intrinsics.areEqual((Object) targetEventType, (Object) StringDecoder.decode(""))) {
                result.append(StringDecoder.decode(""));
                String str4 = data.get(StringDecoder.decode(""));
                if (str4 == null) {
                    str4 = StringDecoder.decode("");
                }
                result.append(str4);
            } else if (Intrinsics.areEqual((Object) eventName, (Object) StringDecoder.decode(""))) {
                result.append(StringDecoder.decode(""));
                String str5 = data.get(StringDecoder.decode(""));
                if (str5 == null) {
                    str5 = StringDecoder.decode("");
                }
                result.append(str5);
            }
            result.append("\n");
            if (StringsKt.contains((CharSequence) targetEventType, (CharSequence) StringDecoder.decode(""), false)) {
                result.append(StringDecoder.decode(""));
                String str6 = data.get(StringDecoder.decode(""));
                if (str6 == null) {
                    str6 = StringDecoder.decode("");
                }
                result.append(str6);
                result.append(StringDecoder.decode(""));
                String str7 = data.get(StringDecoder.decode(""));
                if (str7 == null) {
                    str7 = StringDecoder.decode("");
                }
                result.append(str7);
                result.append(StringDecoder.decode(""));
                String str8 = data.get(StringDecoder.decode(""));
                if (str8 == null) {
                    str8 = StringDecoder.decode("");
                }
                result.append(str8);
                if (StringsKt.contains((CharSequence) targetEventType, (CharSequence) StringDecoder.decode(""), false)) {
                    result.append(StringDecoder.decode(""));
                    result.append(data.get(StringDecoder.decode("")));
                }
            } else if (Intrinsics.areEqual((Object) eventName, (Object) StringDecoder.decode(""))) {
                result.append(StringDecoder.decode(""));
                String str9 = data.get(StringDecoder.decode(""));
                if (str9 == null) {
                    str9 = StringDecoder.decode("");
                }
                result.append(str9);
            }
            String sb = result.toString();
            Intrinsics.checkExpressionValueIsNotNull(sb, StringDecoder.decode(""));
            return sb;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }
}

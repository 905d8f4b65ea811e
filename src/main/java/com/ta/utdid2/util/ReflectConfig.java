/*
 * Reads integer settings through static methods of a class loaded by reflection. The class and its
 * methods are resolved once, and the caller's default is returned when reflection fails.
 * debugEnabled is computed at class initialization and gates debug logging in other utilities.
 */
package com.ta.utdid2.util;

import app.monitor.StringDecoder;

import java.lang.reflect.Method;

public class ReflectConfig {
    /**
     * True only when the looked-up value is exactly 1; any failure yields the default 0, so debug
     * stays off.
     */
    public static boolean debugEnabled = getInt(StringDecoder.decode(""), 0) == 1;
    private static Class<?> targetClass = null;
    private static Method getStringMethod = null;
    private static Method getIntMethod = null;

    public static int getInt(String str, int i) {

        initReflection();
        try {
            // targetClass serves as the receiver of a static method; if initReflection failed,
            // getIntMethod is null, and the exception is caught and returns the default i.
            return ((Integer) getIntMethod.invoke(targetClass, str, Integer.valueOf(i))).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    private static void initReflection() {

        try {
            // The guard checks only targetClass, so if forName succeeds but a getDeclaredMethod
            // call throws, later calls skip the lookup and the method fields stay null.
            if (targetClass == null) {
                targetClass = Class.forName(StringDecoder.decode(""));
                getStringMethod = targetClass.getDeclaredMethod(StringDecoder.decode(""), String.class);
                Class<?> cls = targetClass;
                getIntMethod = cls.getDeclaredMethod(StringDecoder.decode(""), String.class, Integer.TYPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.baidu.mobads;

import android.content.Context;

import com.baidu.mobads.loader.AdContainerLoader2;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * Reaches the plugin's classes by reflection; a failure answers null.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** A class loader over the stored plugin jar, or null when none is stored. */
    public static DexClassLoader getDexClassLoader(Context context) {
        String path = AdContainerLoader2.getCachePath(context);
        if (!new File(path).isFile()) {
            return null;
        }
        return new DexClassLoader(path, context.getFilesDir().getAbsolutePath(), null, ReflectionUtils.class.getClassLoader());
    }

    public static Class<?> loadClass(String name, ClassLoader loader) throws ClassNotFoundException {
        return Class.forName(name, true, loader);
    }

    public static Object newInstance(String className, ClassLoader loader, Class<?>[] types, Object[] args) {
        try {
            return loadClass(className, loader).getConstructor(types).newInstance(args);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object invokeMethod(String className, Object target, ClassLoader loader, String name, Class<?>[] types,
                                      Object... args) {
        try {
            Method method = loadClass(className, loader).getMethod(name, types);
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}

package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.monitor.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GDTLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SdkCommUtil {

    public SdkCommUtil() {

    }

    public static AdError errorForCode(int errorCode) {

        switch (errorCode) {
            case 400101:
            case 400102:
            case 400103:
            case 400104: {
                return new AdError(4001, StringDecoder.decode("") + errorCode);
            }
            case 302:
            case 200102:
                return new AdError(2001, StringDecoder.decode(""));
            case 301:
            case 200101:
                return new AdError(2001, StringDecoder.decode(""));
            case 303:
            case 200103:
                return new AdError(2001, StringDecoder.decode(""));
            case 4014:
                return new AdError(4014, StringDecoder.decode(""));
            case 300:
            case 2001:
                return new AdError(2001, StringDecoder.decode(""));
            case 2002:
                return new AdError(2002, StringDecoder.decode(""));

            case 600:
            case 4004:
                return new AdError(4004, StringDecoder.decode(""));
            case 502:
            case 5001:
                return new AdError(5001, StringDecoder.decode(""));
            case 700:
            case 5002:
                return new AdError(5002, StringDecoder.decode(""));
            case 701:
            case 5003: {
                return new AdError(5003, StringDecoder.decode(""));
            }
            case 405:
            case 5007: {
                return new AdError(5007, StringDecoder.decode(""));
            }
            case 406:
            case 5008:
                return new AdError(5008, StringDecoder.decode(""));
            case 5011: {
                return new AdError(5010, StringDecoder.decode(""));
            }
            case 107030:
            case 5006: {
                return new AdError(5006, StringDecoder.decode(""));
            }
            case 109506:
            case 5005: {
                return new AdError(5005, StringDecoder.decode(""));
            }
            case 109507:
            case 5009: {
                return new AdError(5009, StringDecoder.decode(""));
            }
            case 200201:
            case 603: {
                return new AdError(2002, StringDecoder.decode(""));
            }
            case 200202:
            case 604: {
                return new AdError(2002, StringDecoder.decode(""));
            }
            case 5004:
            case 501:
                return new AdError(5004, StringDecoder.decode(""));
            case 5012:
                return new AdError(5012, StringDecoder.decode(""));
            case 5021: {
                return new AdError(5021, StringDecoder.decode(""));
            }
            case 4015: {
                return new AdError(4015, StringDecoder.decode(""));
            }
            case 107034: {
                return new AdError(5010, StringDecoder.decode(""));
            }
            case 107035: {
                return new AdError(4013, StringDecoder.decode(""));
            }
            case 100159: {
                return new AdError(4016, StringDecoder.decode(""));
            }
            case 400:
            case 403:
            case 3001: {
                return new AdError(3001, StringDecoder.decode(""));
            }
            case 4008: {
                return new AdError(4008, StringDecoder.decode(""));
            }
            case 4007: {
                return new AdError(4007, StringDecoder.decode(""));
            }
            case 608:
            case 4009: {
                return new AdError(4009, StringDecoder.decode(""));
            }
            case 404:
            case 4011: {
                return new AdError(4011, StringDecoder.decode(""));
            }
            case 607:
            case 4006: {
                return new AdError(4006, StringDecoder.decode(""));
            }
            case 606:
            case 4005: {
                return new AdError(4005, StringDecoder.decode(""));
            }
            case 602:
            case 4002: {
                return new AdError(4002, StringDecoder.decode(""));
            }
            case 601:
            case 3003: {
                return new AdError(3003, StringDecoder.decode(""));
            }
            case 500:
            case 4003:
                return new AdError(4003, StringDecoder.decode(""));
            case 4001:
                return new AdError(4001, StringDecoder.decode(""));

            case 800:
                return new AdError(4012, StringDecoder.decode(""));


            default:
                return new AdError(6000, StringDecoder.decode("") + errorCode);
        }

    }

    // 检查权限以及 Manifest 中声明的 Activity 和 Service
    public static boolean checkComponents(Context context) {
        try {
            boolean b1 = checkPermissions(context)
                    &&
                    // ADActivity的检查
                    checkActivities(context,
                            Class.forName(CustomPkgConstants.getADActivityName()))
                    &&
                    // PortraitADActivity的检查
                    checkActivities(context, Class.forName(CustomPkgConstants
                            .getPortraitADActivityName()))
                    &&
                    // LandscapeADActivity的检查
                    checkActivities(context, Class.forName(CustomPkgConstants
                            .getLandscapeADActivityName()))
                    // 下载Service的检查
                    && checkServices(context, Class.forName(CustomPkgConstants
                            .getDownLoadServiceName()));
            return b1;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(""), e);
            return false;
        }

    }

    public static byte[] gzip(byte[] data) {
        if (data == null || data.length == 0)
            return data;

        byte[] b = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(bos);
            gzipOutputStream.write(data);
            gzipOutputStream.finish();
            b = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (gzipOutputStream != null)
                    gzipOutputStream.close();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return b;
    }


    public static byte[] gunzip(byte[] zippedBytes) {
        if (zippedBytes == null || zippedBytes.length == 0)
            return zippedBytes;

        ByteArrayInputStream bis = new ByteArrayInputStream(zippedBytes);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        byte[] b = null;
        GZIPInputStream gips = null;
        int count = 0;
        try {
            gips = new GZIPInputStream(bis);
            while ((count = gips.read(buf)) != -1)
                bos.write(buf, 0, count);
            bos.flush();
            b = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (gips != null)
                    gips.close();
                bis.close();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    // 检查权限
    // checkCallingOrSelfPermission
    private static boolean checkPermissions(Context context) {
        String[] permissions = new String[]{StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")};
        for (int i = 0; i < permissions.length; i++) {
            try {
                String permission = permissions[i];
                if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    GDTLogger.e(String.format(StringDecoder.decode(""), permission));
                    return false;
                }
            } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decode(""), e);
                return false;
            }
        }
        return true;
    }

    // 检查组件
    private static boolean checkActivities(Context context, Class<?>... activityClazz) {
        for (int i = 0; i <= 0; i++) {
            try {
                Intent intent = new Intent();
                intent.setClass(context, activityClazz[i]);
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(StringDecoder
                                    .decode
                                            ("dlMVX0dbRR8/EEFqQV1DGEVVEENYQFQCRFxcFyBaVEpYWQV7UFxYAAFGRhkZWVw=")
                            , activityClazz[i].getName()));
                    return false;
                }
            } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decode(""), e);
                return false;
            }
        }
        return true;
    }

    // 检查组件
    private static boolean checkServices(Context context, Class<?>... serviceClazz) {
        for (int i = 0; i <= 0; i++) {
            try {
                Class<?> cls = serviceClazz[i];
                Intent intent = new Intent();
                intent.setClass(context, cls);
                if (context.getPackageManager().resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(StringDecoder.decode(""), cls.getName()));
                    return false;
                }
            } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decode(""), e);
                return false;
            }
        }
        return true;
    }

}

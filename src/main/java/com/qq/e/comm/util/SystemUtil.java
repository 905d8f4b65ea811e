package com.qq.e.comm.util;

import android.app.Application;

public final class SystemUtil {
    private SystemUtil() {
    }

    /** A path name kept apart per process: the name, followed by the process's suffix outside the main process. */
    public static String buildNewPathByProcessName(String name) {
        String process = Application.getProcessName();
        int colon = process == null ? -1 : process.indexOf(':');
        return colon < 0 ? name : name + "_" + process.substring(colon + 1);
    }
}

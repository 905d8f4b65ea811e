/* Stand-in for the Umeng common SDK (not served by any registry): size checks and the envelope store on disk. */
package com.umeng.commonsdk.stateless;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

public class f {
    /** True when the length passes the limit. */
    public static boolean a(int length, int limit) {
        return length > limit;
    }

    static File folder(Context context) {
        return new File(context.getFilesDir(), "stateless");
    }

    /** Saves an envelope under the folder of its identity; true when it is written. */
    public static boolean a(Context context, String identity, String name, byte[] envelope) {
        try {
            File dir = new File(folder(context), URLEncoder.encode(identity.trim(), "UTF-8"));
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, URLEncoder.encode(name.trim(), "UTF-8")))) {
                out.write(envelope);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

/* Stand-in for the AVFS file cache SDK (not served by any registry): objects serialized to one file per key; the oldest
 * files go when the folder outgrows its limit. */
package com.taobao.alivfssdk.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps each value as a Java-serialized file named by its key, with every method locked on the
 * instance and callbacks run at once on the calling thread; after any write of a Serializable
 * value, trim deletes the least recently modified files until the folder's total size fits
 * limitSize.
 */
public class IAVFSCache {
    public interface OnObjectSetCallback {
        void onObjectSetCallback(String key, boolean success);
    }

    public interface OnObjectRemoveCallback {
        void onObjectRemoveCallback(String key, boolean success);
    }

    public interface OnAllObjectRemoveCallback {
        void onAllObjectRemoveCallback(boolean success);
    }

    private final File dir;
    long limitSize = 10 * 1024 * 1024;

    IAVFSCache(File dir) {
        this.dir = dir;
    }

    public synchronized Object objectForKey(String key) {
        File f = new File(dir, key);
        if (!f.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void setObjectForKey(String key, Object value, OnObjectSetCallback cb) {
        boolean ok = false;
        if (value instanceof Serializable && (dir.isDirectory() || dir.mkdirs())) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
                out.writeObject(value);
                ok = true;
            } catch (Exception ignore) {
            }
            trim();
        }
        if (cb != null) {
            cb.onObjectSetCallback(key, ok);
        }
    }

    public synchronized void removeObjectForKey(String key, OnObjectRemoveCallback cb) {
        boolean ok = new File(dir, key).delete();
        if (cb != null) {
            cb.onObjectRemoveCallback(key, ok);
        }
    }

    public synchronized void removeAllObject(OnAllObjectRemoveCallback cb) {
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                ok &= f.delete();
            }
        }
        if (cb != null) {
            cb.onAllObjectRemoveCallback(ok);
        }
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > limitSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}

/*
 * Opens named XML-backed key-value stores inside one root directory and keeps one XmlPreferences
 * per file in a cache. open first restores a leftover backup over the data file, parses the file
 * with XmlUtils, then either creates and caches a store or hands the parsed map to the cached one.
 * XmlPreferences holds its map in memory; its XmlEditor collects puts, removals and a clear,
 * applies them to the map under the class-wide LOCK on commit, rewrites the whole file through
 * writeToDisk, and calls the listeners held in its weak map. The backup kept during writeToDisk
 * and the restore in open let a failed write fall back to the last complete file.
 */
package com.ta.utdid2.prefs;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

public class XmlStorageFactory {
    /**
     * Static, so one lock guards the caches and commits of every factory instance.
     */
    private static final Object LOCK = new Object();
    private HashMap<File, XmlPreferences> cache;
    private File rootDir;
    private final Object rootLock;

    /**
     * A null or empty root path throws at once.
     */
    public XmlStorageFactory(String rootPath) {
        this.rootLock = new Object();
        this.cache = new HashMap<>();
        if (rootPath == null || rootPath.length() <= 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        this.rootDir = new File(rootPath);
    }

    /**
     * Names containing a separator are rejected, so every store file sits directly in the root
     * directory.
     */
    private File childFile(File parent, String child) {
        if (child.indexOf(File.separatorChar) >= 0) {
            throw new IllegalArgumentException(StringDecoder.decode("") + child + StringDecoder.decode(""));
        }
        return new File(parent, child);
    }

    private File getRootDir() {
        File file;
        synchronized (this.rootLock) {
            file = this.rootDir;
        }
        return file;
    }

    private File fileFor(String name) {
        return childFile(getRootDir(), name + StringDecoder.decode(""));
    }

    /**
     * A cached store is returned as is only while it is not ready, that is, before any successful
     * commit. A ready store is re-read from disk and given the new map.
     */
    public KeyValueStore open(String name, int mode) {
        XmlPreferences xmlPreferences;
        File fileFor = fileFor(name);
        synchronized (LOCK) {
            xmlPreferences = this.cache.get(fileFor);
            if (xmlPreferences != null && !xmlPreferences.isReady()) {
                return xmlPreferences;
            }
        }
        // An existing backup means a write did not finish, so the data file is dropped and the
        // backup takes its place.
        File backupFileOf = backupFileOf(fileFor);
        if (backupFileOf.exists()) {
            fileFor.delete();
            backupFileOf.renameTo(fileFor);
        }
        if (fileFor.exists()) {
            fileFor.canRead();
        }
        Map readXml = null;
        if (fileFor.exists() && fileFor.canRead()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(fileFor);
                // readXml stays null when the file is missing or unreadable, or when parsing
                // fails.
                readXml = XmlUtils.read(fileInputStream);
            } catch (XmlPullParserException e) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable ignored) {
                    }
                    fileInputStream = null;
                }
                // not valid XML: the file is read once more as plain text
                try {
                    fileInputStream = new FileInputStream(fileFor);
                    byte[] bytes = new byte[fileInputStream.available()];
                    fileInputStream.read(bytes);
                    new String(bytes, 0, bytes.length, StringDecoder.decode(""));
                } catch (FileNotFoundException notFound) {
                    notFound.printStackTrace();
                } catch (IOException ioError) {
                    ioError.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        // The cache is checked again under the lock in case another thread cached the same file
        // during the read.
        synchronized (LOCK) {
            if (xmlPreferences != null) {
                xmlPreferences.setData(readXml);
            } else {
                xmlPreferences = this.cache.get(fileFor);
                if (xmlPreferences == null) {
                    xmlPreferences = new XmlPreferences(fileFor, mode, readXml);
                    this.cache.put(fileFor, xmlPreferences);
                }
            }
        }
        return xmlPreferences;
    }

    private static File backupFileOf(File file) {
        return new File(file.getPath() + StringDecoder.decode(""));
    }

    static final class XmlPreferences implements KeyValueStore {
        private static final Object writeLock = new Object();
        private final File backupFile;
        private Map data;
        private final File dataFile;
        private WeakHashMap<KeyValueStore.KeyChangeListener, Object> listeners;
        private final int mode;
        /**
         * False until a commit has written the file successfully; open reads it to decide whether
         * to re-read a cached store.
         */
        private boolean ready = false;

        /**
         * Each editor keeps its own pending changes; a later put or remove for a key replaces the
         * earlier pending one.
         */
        public final class XmlEditor implements KeyValueStore.KeyValueEditor {
            private boolean clearRequested = false;
            private final Map<String, Object> pendingWrites = new HashMap<>();

            @Override
            public KeyValueStore.KeyValueEditor putString(String key, String value) {
                synchronized (this) {
                    this.pendingWrites.put(key, value);
                }
                return this;
            }

            @Override
            public KeyValueStore.KeyValueEditor putInt(String key, int value) {
                synchronized (this) {
                    this.pendingWrites.put(key, Integer.valueOf(value));
                }
                return this;
            }

            @Override
            public KeyValueStore.KeyValueEditor putLong(String key, long value) {
                synchronized (this) {
                    this.pendingWrites.put(key, Long.valueOf(value));
                }
                return this;
            }

            @Override
            public KeyValueStore.KeyValueEditor putFloat(String key, float value) {
                synchronized (this) {
                    this.pendingWrites.put(key, Float.valueOf(value));
                }
                return this;
            }

            @Override
            public KeyValueStore.KeyValueEditor putBoolean(String key, boolean value) {
                synchronized (this) {
                    this.pendingWrites.put(key, Boolean.valueOf(value));
                }
                return this;
            }

            // the editor itself is stored as the marker of a removed key
            @Override
            public KeyValueStore.KeyValueEditor remove(String key) {
                synchronized (this) {
                    // commit compares each pending value with this editor by identity, so only
                    // this marker means removal.
                    this.pendingWrites.put(key, this);
                }
                return this;
            }

            @Override
            public KeyValueStore.KeyValueEditor clear() {
                synchronized (this) {
                    this.clearRequested = true;
                }
                return this;
            }

            @Override
            public boolean commit() {
                boolean hasListeners;
                List<String> changedKeys;
                Set<KeyValueStore.KeyChangeListener> listenerSet;
                boolean success;
                // Takes LOCK, then the editor's monitor. The listener snapshot is copied so
                // callbacks run after both locks are released.
                synchronized (XmlStorageFactory.LOCK) {
                    hasListeners = XmlPreferences.this.listeners.size() > 0;
                    if (hasListeners) {
                        changedKeys = new ArrayList<>();
                        listenerSet = new HashSet<>(XmlPreferences.this.listeners.keySet());
                    } else {
                        listenerSet = null;
                        changedKeys = null;
                    }
                    synchronized (this) {
                        if (this.clearRequested) {
                            XmlPreferences.this.data.clear();
                            this.clearRequested = false;
                        }
                        for (Map.Entry<String, Object> entry : this.pendingWrites.entrySet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (value == this) {
                                XmlPreferences.this.data.remove(key);
                            } else {
                                XmlPreferences.this.data.put(key, value);
                            }
                            if (hasListeners) {
                                changedKeys.add(key);
                            }
                        }
                        this.pendingWrites.clear();
                    }
                    // On a failed write the map stays changed in memory, false is returned and
                    // ready is left as it was. Listeners are still notified.
                    success = XmlPreferences.this.writeToDisk();
                    if (success) {
                        XmlPreferences.this.setReady(true);
                    }
                }
                if (hasListeners) {
                    // Keys are reported last to first in the HashMap's iteration order, so the
                    // order of callbacks carries no meaning; removed keys are reported too.
                    for (int index = changedKeys.size() - 1; index >= 0; index--) {
                        String key = changedKeys.get(index);
                        for (KeyValueStore.KeyChangeListener keyChangeListener : listenerSet) {
                            if (keyChangeListener != null) {
                                keyChangeListener.onKeyChanged(XmlPreferences.this, key);
                            }
                        }
                    }
                }
                return success;
            }
        }

        /**
         * A null map becomes an empty HashMap; a given map is used directly, not copied.
         */
        XmlPreferences(File file, int mode, Map initialContents) {
            this.dataFile = file;
            this.backupFile = XmlStorageFactory.backupFileOf(file);
            this.mode = mode;
            this.data = initialContents == null ? new HashMap() : initialContents;
            this.listeners = new WeakHashMap<>();
        }

        @Override
        public boolean fileExists() {
            return this.dataFile != null && new File(this.dataFile.getAbsolutePath()).exists();
        }

        public void setReady(boolean ready) {
            synchronized (this) {
                this.ready = ready;
            }
        }

        public boolean isReady() {
            boolean isReady;
            synchronized (this) {
                isReady = this.ready;
            }
            return isReady;
        }

        /**
         * A null map is ignored, keeping the current data.
         */
        public void setData(Map map) {
            if (map != null) {
                synchronized (this) {
                    this.data = map;
                }
            }
        }

        @Override
        public Map<String, ?> getAll() {
            Map<String, ?> copy;
            synchronized (this) {
                // Callers get a new HashMap copy, and changing it does not touch the store.
                copy = new HashMap(this.data);
            }
            return copy;
        }

        @Override
        public String getString(String key, String defValue) {
            String result;
            synchronized (this) {
                // A non-String value under the key throws ClassCastException; the default applies
                // only when the key is absent or holds null.
                String stored = (String) this.data.get(key);
                if (stored == null) {
                    stored = defValue;
                }
                result = stored;
            }
            return result;
        }

        @Override
        public long getLong(String key, long defValue) {
            long longValue;
            synchronized (this) {
                // Likewise, a value stored as any type other than Long, such as Integer, makes
                // this cast throw.
                Long stored = (Long) this.data.get(key);
                if (stored != null) {
                    defValue = stored.longValue();
                }
                longValue = defValue;
            }
            return longValue;
        }

        @Override
        public KeyValueStore.KeyValueEditor edit() {
            return new XmlEditor();
        }

        private FileOutputStream createOutputStream(File file) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                // mkdir creates a single level and returns false when the directory already
                // exists, so the retry runs only after the parent was just created.
                if (!file.getParentFile().mkdir()) {
                    return null;
                }
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException retryError) {
                }
            }
            return fileOutputStream;
        }

        // the old file is kept as backup until the new one is fully written
        private boolean writeToDisk() {
            if (this.dataFile.exists()) {
                if (!this.backupFile.exists()) {
                    if (!this.dataFile.renameTo(this.backupFile)) {
                        return false;
                    }
                } else {
                    this.dataFile.delete();
                }
            }
            try {
                FileOutputStream createOutputStream = createOutputStream(this.dataFile);
                if (createOutputStream == null) {
                    return false;
                }
                XmlUtils.write(this.data, createOutputStream);
                createOutputStream.close();
                this.backupFile.delete();
                return true;
            } catch (XmlPullParserException | IOException e) {
                if (this.dataFile.exists()) {
                    this.dataFile.delete();
                }
                return false;
            }
        }
    }
}

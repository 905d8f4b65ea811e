/*
 * Keeps one named set of preferences in two copies: the app's SharedPreferences and an XML-backed
 * KeyValueStore in a subdirectory of external storage, opened through XmlStorageFactory. The
 * constructor reads a long stamp from each copy, copies the whole content of one copy over the
 * other by a rule chosen with the sync flag, and then may write a fresh stamp to both. putString
 * and remove queue each change on both editors, which prepareEditors creates on first use and
 * keeps, and commit writes them and re-fetches the stores. getString prefers the internal value
 * and falls back to the external one.
 */
package com.ta.utdid2.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.util.StringUtils2;

import app.monitor.StringDecoder;

import java.io.File;
import java.util.Map;

public class DualPreferences {
    private String prefsName = "";
    private String subDirectory = "";
    private boolean enabledFlag = false;
    /**
     * Set from the external storage state in the constructor; externalWritable alone decides
     * whether prepareEditors creates an external editor.
     */
    private boolean externalReadable = false;
    private boolean externalWritable = false;
    private SharedPreferences internalPrefs = null;
    private KeyValueStore externalPrefs = null;
    private SharedPreferences.Editor internalEditor = null;
    private KeyValueStore.KeyValueEditor externalEditor = null;
    private Context mContext = null;
    private XmlStorageFactory externalManager = null;
    /**
     * Chooses the sync rule in the constructor, whether commit refreshes the internal stamp, and
     * which direction commit copies when it opens the external store late.
     */
    private boolean timestampMode = false;

    public DualPreferences(Context context, String dirName, String name, boolean enabled, boolean syncMode) {
        String state = null;
        this.enabledFlag = enabled;
        this.timestampMode = syncMode;
        this.prefsName = name;
        this.subDirectory = dirName;
        this.mContext = context;
        long internalTime;
        if (context != null) {
            this.internalPrefs = context.getSharedPreferences(name, 0);
            // The stamp is 0 when there is no context or the decoded key is absent, and the sync
            // rule treats 0 as "no stamp".
            internalTime = this.internalPrefs.getLong(StringDecoder.decode(""), 0L);
        } else {
            internalTime = 0L;
        }
        // A failing state query is only logged; state stays null, which clears both external flags
        // below.
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils2.isEmpty(state)) {
            this.externalWritable = false;
            this.externalReadable = false;
        } else if (state.equals(StringDecoder.decode(""))) {
            this.externalWritable = true;
            this.externalReadable = true;
        } else if (state.equals(StringDecoder.decode(""))) {
            this.externalReadable = true;
            this.externalWritable = false;
        } else {
            this.externalWritable = false;
            this.externalReadable = false;
        }
        long externalTime = 0L;
        // The external copy is opened only with a context and a non-empty directory name;
        // otherwise externalTime stays 0.
        if ((this.externalReadable || this.externalWritable) && context != null && !StringUtils2.isEmpty(dirName)) {
            this.externalManager = openManager(dirName);
            if (this.externalManager != null) {
                try {
                    this.externalPrefs = this.externalManager.open(name, 0);
                    externalTime = this.externalPrefs.getLong(StringDecoder.decode(""), 0L);
                    // Newer stamp wins, and equal stamps copy internal to external; e.g. internal
                    // 200 and external 100 copy internal out. After each copy the target is opened
                    // again so it is re-read.
                    if (!syncMode) {
                        // the copy with the newer stamp overwrites the other one
                        if (internalTime > externalTime) {
                            copyPreferences(this.internalPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalManager.open(name, 0);
                        } else if (internalTime < externalTime) {
                            restorePreferences(this.externalPrefs, this.internalPrefs);
                            this.internalPrefs = this.mContext.getSharedPreferences(name, 0);
                        } else if (internalTime == externalTime) {
                            copyPreferences(this.internalPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalManager.open(name, 0);
                        }
                    } else {
                        // the copy with the older non-zero stamp overwrites the other one
                        internalTime = this.internalPrefs.getLong(StringDecoder.decode(""), 0L);
                        externalTime = this.externalPrefs.getLong(StringDecoder.decode(""), 0L);
                        if (internalTime < externalTime && internalTime > 0) {
                            copyPreferences(this.internalPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalManager.open(name, 0);
                        } else if (internalTime > externalTime && externalTime > 0) {
                            restorePreferences(this.externalPrefs, this.internalPrefs);
                            this.internalPrefs = this.mContext.getSharedPreferences(name, 0);
                        } else if (internalTime == 0 && externalTime > 0) {
                            restorePreferences(this.externalPrefs, this.internalPrefs);
                            this.internalPrefs = this.mContext.getSharedPreferences(name, 0);
                        } else if (externalTime == 0 && internalTime > 0) {
                            copyPreferences(this.internalPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalManager.open(name, 0);
                        } else if (internalTime == externalTime) {
                            copyPreferences(this.internalPrefs, this.externalPrefs);
                            this.externalPrefs = this.externalManager.open(name, 0);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // Uses the stamps read before any copy. Outside sync mode a new stamp goes to both copies
        // whenever they differed or were both 0, so internal 200 and external 100 end with the
        // same current time. In sync mode only the both-zero case is stamped, which keeps an
        // existing older stamp.
        if (internalTime != externalTime || (internalTime == 0 && externalTime == 0)) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!this.timestampMode || (this.timestampMode && internalTime == 0 && externalTime == 0)) {
                if (this.internalPrefs != null) {
                    SharedPreferences.Editor edit = this.internalPrefs.edit();
                    edit.putLong(StringDecoder.decode(""), currentTimeMillis);
                    edit.commit();
                }
                try {
                    if (this.externalPrefs != null) {
                        KeyValueStore.KeyValueEditor externalEdit = this.externalPrefs.edit();
                        externalEdit.putLong(StringDecoder.decode(""), currentTimeMillis);
                        externalEdit.commit();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Also stores the new factory in externalManager, so commit's later open reuses it.
     */
    private XmlStorageFactory openManager(String path) {
        File externalDir = getExternalDir(path);
        if (externalDir != null) {
            this.externalManager = new XmlStorageFactory(externalDir.getAbsolutePath());
            return this.externalManager;
        }
        return null;
    }

    private File getExternalDir(String path) {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory != null) {
            // The decoded pattern gets the storage root, the separator and the path; the directory
            // is returned even if mkdirs did not create it.
            File file = new File(String.format(StringDecoder.decode(""), externalStorageDirectory.getAbsolutePath(), File.separator, path));
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
        return null;
    }

    /**
     * Replaces the store's whole content with the SharedPreferences entries. The clear drops keys
     * the source lacks, and values of any type other than the five handled are skipped.
     */
    private void copyPreferences(SharedPreferences prefs, KeyValueStore store) {
        if (prefs != null && store != null) {
            KeyValueStore.KeyValueEditor edit = store.edit();
            if (edit != null) {
                edit.clear();
                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        edit.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        edit.putInt(key, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        edit.putLong(key, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        edit.putFloat(key, ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        edit.putBoolean(key, ((Boolean) value).booleanValue());
                    }
                }
                edit.commit();
            }
        }
    }

    /**
     * Mirror of copyPreferences: the store's entries replace the whole SharedPreferences content.
     */
    private void restorePreferences(KeyValueStore store, SharedPreferences prefs) {
        if (store != null && prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                edit.clear();
                for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        edit.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        edit.putInt(key, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        edit.putLong(key, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        edit.putFloat(key, ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        edit.putBoolean(key, ((Boolean) value).booleanValue());
                    }
                }
                edit.commit();
            }
        }
    }

    /**
     * If the external file is missing, commit is called to flush the editors and write it. Returns
     * whether the file existed before that call, or false with no external store.
     */
    private boolean ensureExternalFile() {
        if (this.externalPrefs != null) {
            boolean exists = this.externalPrefs.fileExists();
            if (!exists) {
                commit();
            }
            return exists;
        }
        return false;
    }

    /**
     * Editors are created once and reused for later changes. An external editor exists only when
     * external storage was writable at construction.
     */
    private void prepareEditors() {
        if (this.internalEditor == null && this.internalPrefs != null) {
            this.internalEditor = this.internalPrefs.edit();
        }
        if (this.externalWritable && this.externalEditor == null && this.externalPrefs != null) {
            this.externalEditor = this.externalPrefs.edit();
        }
        ensureExternalFile();
    }

    public void putString(String key, String value) {
        // Empty keys and a key equal to the decoded constant are ignored, so callers cannot
        // overwrite that entry through this method.
        if (!StringUtils2.isEmpty(key) && !key.equals(StringDecoder.decode(""))) {
            prepareEditors();
            if (this.internalEditor != null) {
                this.internalEditor.putString(key, value);
            }
            if (this.externalEditor != null) {
                this.externalEditor.putString(key, value);
            }
        }
    }

    public void remove(String key) {
        if (!StringUtils2.isEmpty(key) && !key.equals(StringDecoder.decode(""))) {
            prepareEditors();
            if (this.internalEditor != null) {
                this.internalEditor.remove(key);
            }
            if (this.externalEditor != null) {
                this.externalEditor.remove(key);
            }
        }
    }

    /**
     * Returns false if either editor's commit fails. The internal stamp is refreshed here only
     * outside sync mode.
     */
    public boolean commit() {
        boolean success = true;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.internalEditor != null) {
            if (!this.timestampMode && this.internalPrefs != null) {
                this.internalEditor.putLong(StringDecoder.decode(""), currentTimeMillis);
            }
            if (!this.internalEditor.commit()) {
                success = false;
            }
        }
        if (this.internalPrefs != null && this.mContext != null) {
            // Fetched again so later reads see the committed SharedPreferences.
            this.internalPrefs = this.mContext.getSharedPreferences(this.prefsName, 0);
        }
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils2.isEmpty(state)) {
            // Under the first decoded state, a missing external store is opened late and synced
            // from or into the internal copy by mode, and only an editor is created, with nothing
            // committed on this call. An existing store instead has its pending editor changes
            // committed.
            if (state.equals(StringDecoder.decode(""))) {
                if (this.externalPrefs == null) {
                    XmlStorageFactory manager = openManager(this.subDirectory);
                    if (manager != null) {
                        this.externalPrefs = manager.open(this.prefsName, 0);
                        if (!this.timestampMode) {
                            copyPreferences(this.internalPrefs, this.externalPrefs);
                        } else {
                            restorePreferences(this.externalPrefs, this.internalPrefs);
                        }
                        this.externalEditor = this.externalPrefs.edit();
                    }
                } else if (this.externalEditor != null && !this.externalEditor.commit()) {
                    success = false;
                }
            }
            // Under either decoded state condition, the external store is opened again so it is
            // re-read from disk; failures are ignored.
            if (state.equals(StringDecoder.decode(""))
                    || (state.equals(StringDecoder.decode("")) && this.externalPrefs != null)) {
                try {
                    if (this.externalManager != null) {
                        this.externalPrefs = this.externalManager.open(this.prefsName, 0);
                    }
                } catch (Exception e) {
                }
            }
        }
        return success;
    }

    /**
     * The check may trigger a full commit when the external file is missing. An empty internal
     * value counts as absent, and "" is returned when neither copy has the key.
     */
    public String getString(String key) {
        ensureExternalFile();
        if (this.internalPrefs != null) {
            String string = this.internalPrefs.getString(key, "");
            if (!StringUtils2.isEmpty(string)) {
                return string;
            }
        }
        if (this.externalPrefs != null) {
            return this.externalPrefs.getString(key, "");
        }
        return "";
    }
}

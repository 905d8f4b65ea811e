package com.daltedex.ads.naga.internal;

import java.io.InputStream;

/** A store whose keys (URLs) are turned into file-safe names before they reach the store beneath. */
public class KeyedCache implements Storage {
    public interface KeyTransform {
        String transform(String key);
    }

    public final Storage storage;
    public final KeyTransform keyTransform;

    public KeyedCache(Storage storage, KeyTransform keyTransform) {
        this.storage = storage;
        this.keyTransform = keyTransform;
    }

    public boolean contains(String key) {
        return exists(key);
    }

    /** The file that holds the key's value, or null when the key is not stored. */
    public String getPath(String key) {
        return exists(key) ? loadString(key) : null;
    }

    @Override
    public byte[] load(String name) {
        return storage.load(keyTransform.transform(name));
    }

    @Override
    public String loadString(String name) {
        return storage.loadString(keyTransform.transform(name));
    }

    @Override
    public boolean exists(String name) {
        return storage.exists(keyTransform.transform(name));
    }

    @Override
    public boolean save(String name, byte[] data) {
        return storage.save(keyTransform.transform(name), data);
    }

    @Override
    public boolean save(String name, InputStream stream) {
        return storage.save(keyTransform.transform(name), stream);
    }
}

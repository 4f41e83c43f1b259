package com.norvivik.deerloan.api;

import android.content.Context;

import java.io.File;

/**
 * File cache in the app's cache folder, one file per key.
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * The file name is the key's hash code, so keys with equal hashes share one file. A null key
     * throws NullPointerException.
     */
    public boolean remove(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode())).delete();
    }
}

/*
 * Keeps Serializable values across runs with Java serialization. Each file starts with a deadline
 * in milliseconds, so read can check expiry before loading the value. Failures are logged through
 * L and come back as null or a lost write.
 */
package com.valrizo.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A file cache in the app's cache dir. Each key is one file holding the time it runs out at (0
 * for never) and then the value. A missing or expired entry reads as null; an expired one is
 * removed.
 */
public class CacheUtils {
    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static CacheUtils get(Context context) {
        // Each call builds a new instance, but all of them share one folder and so the same
        // entries.
        return new CacheUtils(new File(context.getCacheDir(), "CacheUtils"));
    }

    public void put(String key, Serializable value) {
        write(key, value, 0);
    }

    /**
     * saveTime is in seconds.
     */
    public void put(String key, String value, int saveTime) {
        // The deadline is in milliseconds, computed in long: a saveTime of 60 gives now + 60000.
        write(key, value, System.currentTimeMillis() + saveTime * 1000L);
    }

    public String getAsString(String key) {
        // Only for keys written with a String; any other stored type throws ClassCastException.
        return (String) read(key);
    }

    public Object getAsObject(String key) {
        return read(key);
    }

    public void clear() {
        File[] files = dir.listFiles();
        // listFiles gives null if the folder can't be listed, and then nothing is deleted.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void write(String key, Serializable value, long deadline) {
        ObjectOutputStream out = null;
        try {
            // Opening truncates the file, so a second put for a key replaces the entry.
            out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)));
            out.writeLong(deadline);
            out.writeObject(value);
        } catch (IOException e) {
            L.e("Cache put failed --> " + key);
        } finally {
            close(out);
        }
    }

    private Object read(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            long deadline = in.readLong();
            // 0 means never; a deadline in the past deletes the file before the value is read.
            if (deadline != 0 && deadline < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            L.e("Cache get failed --> " + key);
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

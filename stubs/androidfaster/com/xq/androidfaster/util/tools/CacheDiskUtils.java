/*
 * Stand-in for the maker's androidfaster library (not served): objects kept as files in the
 * app's files folder, so they survive a restart.
 */
package com.xq.androidfaster.util.tools;

import com.xq.androidfaster.AndroidFaster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheDiskUtils {

    private static final CacheDiskUtils instance = new CacheDiskUtils();

    public static CacheDiskUtils getInstance() {
        return instance;
    }

    private File file(String key) {
        File dir = new File(AndroidFaster.getApp().getFilesDir(), "cacheDisk");
        dir.mkdirs();
        return new File(dir, key);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the stored object, or null when none is stored or it can't be read
     */
    public Object getSerializable(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public void remove(String key) {
        file(key).delete();
    }
}

/* Stand-in for the maker's base cache library (com.base.lib.android.cache): a list saved as a file in the app's files folder. */
package com.base.lib.android.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CacheList<T extends Serializable> {

    private final File file;
    private final int maxSize;
    private final ArrayList<T> list;

    /**
     * Loads the list saved under name; a missing or unreadable file gives an empty list.
     *
     * @param maxSize 0 or less for no bound, else the oldest entries are dropped past it
     * @param dir     a sub-folder of the files folder, or null for the files folder itself
     */
    public CacheList(Context context, String name, int maxSize, String dir) {
        File folder = dir == null ? context.getFilesDir() : new File(context.getFilesDir(), dir);
        this.file = new File(folder, name);
        this.maxSize = maxSize;
        this.list = load(file);
    }

    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> load(File file) {
        if (!file.exists()) {
            return new ArrayList<T>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (ArrayList<T>) in.readObject();
        } catch (Exception e) {
            return new ArrayList<T>();
        }
    }

    public int size() {
        return list.size();
    }

    /**
     * The live list; call save after changing its items.
     */
    public List<T> getList() {
        return list;
    }

    public void add(T item) {
        list.add(item);
        while (maxSize > 0 && list.size() > maxSize) {
            list.remove(0);
        }
        save();
    }

    public void remove(T item) {
        list.remove(item);
        save();
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

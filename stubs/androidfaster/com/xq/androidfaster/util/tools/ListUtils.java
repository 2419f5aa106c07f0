/*
 * Stand-in for the maker's androidfaster library (not served): list helpers.
 */
package com.xq.androidfaster.util.tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Paths of the File items; other items are skipped.
     */
    public static ArrayList<String> fileListToStringList(List list) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof File) {
                paths.add(((File) item).getAbsolutePath());
            }
        }
        return paths;
    }

    public static List<File> stringListToFileList(List<String> paths) {
        List<File> files = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                files.add(new File(path));
            }
        }
        return files;
    }
}

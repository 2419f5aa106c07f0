/*
 * Stand-in for the maker's androidfaster library (not served): file type checks and opening a file.
 */
package com.xq.androidfaster.util.tools;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.xq.androidfaster.AndroidFaster;

import java.io.File;

public class AttachFileUtills {

    public static boolean checkExtensions(String fileName, String[] extensions) {
        for (String extension : extensions) {
            if (fileName.toLowerCase().endsWith(extension.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the file with the app that handles its type.
     */
    public static void startActivity(String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AndroidFaster.getApp().startActivity(intent);
    }
}

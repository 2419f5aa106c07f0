/*
 * Stand-in for the maker's androidfaster library (not served): common intents.
 */
package com.xq.androidfaster.util.tools;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.xq.androidfaster.AndroidFaster;

import java.io.File;

public class IntentUtils {

    public static Intent getMailIntent(String address) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getDialIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getShareTextIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getInstallAppIntent(File file) {
        Uri uri = FileProvider.getUriForFile(AndroidFaster.getApp(), AndroidFaster.getFileProviderAuthority(), file);
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}

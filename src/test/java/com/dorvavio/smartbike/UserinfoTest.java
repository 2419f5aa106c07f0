/*
 * Tests of the user's own page. open signs in user 1001, waits for the phone row and lets the
 * network go idle, so each test starts with the rows loaded. The avatar test answers the picker
 * intent with a small file written to the cache directory, then finds the upload on the fake
 * server by the file name at the end of the new avatar URL. Other tests cover the nickname dialog,
 * the credit link and the logout confirmation.
 */
package com.dorvavio.smartbike;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.credit.credit.CreditActivity;
import com.dorvavio.smartbike.mvp.block.login.login.LoginActivity;
import com.dorvavio.smartbike.mvp.block.userinfo.userinfo.UserinfoActivity;
import com.dorvavio.smartbike.mvp.model.DiskCacheDao;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own page.
 */
public class UserinfoTest extends AppTest {

    static File picture(String name) throws IOException {
        // The file is written to the app's cache directory, and the same bytes are compared below
        // with what the server stored.
        File file = new File(App.getApp().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    private UserinfoActivity open() {
        signIn(1001);
        UserinfoActivity userinfo = (UserinfoActivity) launch(UserinfoActivity.class);
        host.waitFor("the rows", () -> texts(userinfo).contains("13800000001"));
        idleNetwork();
        return userinfo;
    }

    @Test
    public void showsTheUserAndUploadsAPickedAvatar() throws IOException {
        UserinfoActivity userinfo = open();
        assertTrue(texts(userinfo).toString(), texts(userinfo).containsAll(Arrays.asList("老骑手", "信用分92", "昵称", "13800000001", "已实名认证")));
        userinfo.findViewById(R.id.iv_head).performClick();
        host.pump();
        // The head tap starts an external picker intent. The last intent the host recorded is that
        // picker.
        Intent pick = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = picture("head.png");
        // Returning RESULT_OK with the file's Uri starts the upload, which ends with the update
        // toast.
        shadowOf(userinfo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast(str(R.string.user_info_is_update));
        String url = UserinfoBean.getInstance().getData().getUserico();
        assertTrue(url, url.startsWith("https://api.bikeshare.example/share/uploads/1001-"));
        // The server stores uploads by file name, which is the part of the avatar URL after its
        // last slash.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}, server.uploads.get(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void nicknameRowSendsTheNewName() {
        UserinfoActivity userinfo = open();
        click(userinfo, "昵称");
        MaterialDialog input = (MaterialDialog) dialog();
        // An empty name is not sent, so the server counts no change request.
        input.getInputEditText().setText("");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        host.pump();
        assertEquals(0, calls("changedetail"));

        click(userinfo, "昵称");
        input = (MaterialDialog) dialog();
        // A non-empty name is sent, then appears on the page and in the server's user record.
        input.getInputEditText().setText("夜骑人");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        host.waitFor("the new name", () -> texts(userinfo).contains("夜骑人"));
        assertEquals("夜骑人", server.users.get(1001L).nickname);
    }

    @Test
    public void creditTextOpensCredit() {
        UserinfoActivity userinfo = open();
        userinfo.findViewById(R.id.tv_credit).performClick();
        host.waitForTop(CreditActivity.class);
    }

    @Test
    public void logoutAsksThenReturnsToLogin() {
        UserinfoActivity userinfo = open();
        userinfo.findViewById(R.id.bt_logout).performClick();
        AlertDialog ask = (AlertDialog) dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(str(R.string.sure_logout)));
        // The test confirms the logout with the dialog's negative button. It then expects login as
        // the only screen and no user left in the disk cache.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.waitForTop(LoginActivity.class);
        assertEquals(1, host.activities().size());
        assertNull(DiskCacheDao.getInstance().loadData(UserinfoBean.class));
    }
}

/*
 * Robolectric tests of the about, invite, notify and web pages. Each test signs in a server user,
 * launches a screen through Host and waits for server data to appear. It then checks the shown
 * texts and the intents the screen hands to other apps, which Host collects in its external list.
 */
package com.dorvavio.smartbike;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dorvavio.smartbike.mvp.block.about.about.AboutActivity;
import com.dorvavio.smartbike.mvp.block.invite.InviteActivity;
import com.dorvavio.smartbike.mvp.block.notify.NotifyActivity;
import com.xq.androidfaster.bean.entity.NumberContentTitleBean;
import com.xq.customfaster.common.webview.WebViewActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About, invite, the notify screen and web pages.
 */
public class AboutInviteTest extends AppTest {

    @Test
    public void aboutShowsCompanyVersionAndContactRows() {
        signIn(1001);
        AboutActivity about = (AboutActivity) launch(AboutActivity.class);
        // The rows appear only after a server reply, so the test waits until the email label is
        // shown before it reads the rest.
        host.waitFor("the rows", () -> texts(about).contains(str(R.string.email)));
        assertTrue(texts(about).containsAll(Arrays.asList(str(R.string.mine_company), "版本 1.1.2", "service@bikeshare.example", "400-000-0000")));
        click(about, "service@bikeshare.example");
        host.pump();
        // Intents with no component, such as mail or dial, end up in host.external, and the last
        // entry is the one this click just sent.
        Intent mail = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@bikeshare.example", mail.getDataString());
        click(about, "400-000-0000");
        host.pump();
        Intent dial = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void inviteSharesTheServerLink() {
        signIn(1001);
        InviteActivity invite = (InviteActivity) launch(InviteActivity.class);
        assertTrue(texts(invite).contains(str(R.string.invite_decrypt)));
        // Waits for the server to answer the share call, then lets the reply reach the screen
        // before the share menu is pressed.
        host.waitFor("the share link", () -> calls("share") > 0);
        idleNetwork();
        ListsTest.findToolbar(invite.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_share, 0);
        host.pump();
        Intent chooser = host.external.get(host.external.size() - 1);
        // The menu sends a chooser, and the real share intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.bikeshare.example/share/app/invite?ownerid=12&uid=1001", share.getStringExtra(Intent.EXTRA_TEXT));

        click(invite, str(R.string.invite_detail));
        WebViewActivity web = host.waitForTop(WebViewActivity.class);
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The details page loads the link without the user id that the shared text carries.
        assertEquals("http://www.bikeshare.example/share/app/invite?ownerid=12", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareBeforeTheLinkAsksToWait() {
        signIn(1001);
        // With the server stopped, no link can arrive, so share must only show a toast and start
        // nothing.
        server.stop();
        InviteActivity invite = (InviteActivity) launch(InviteActivity.class);
        ListsTest.findToolbar(invite.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertEquals(str(R.string.please_wait), toast());
        assertTrue(host.external.isEmpty());
    }

    @Test
    public void notifyShowsTheResultAndCloses() {
        Intent intent = new Intent(App.getApp(), NotifyActivity.class).putExtra("data",
                new NumberContentTitleBean(str(R.string.recharge_success), "50.0", R.mipmap.ic_completer_primary));
        NotifyActivity notify = (NotifyActivity) host.launch(intent);
        // The amount is shown with a currency suffix added after the passed value.
        assertTrue(texts(notify).containsAll(Arrays.asList(str(R.string.recharge_success), "50.0元")));
        assertEquals(R.mipmap.ic_completer_primary, shadowOf(((ImageView) notify.findViewById(R.id.iv_pic)).getDrawable()).getCreatedFromResId());
        notify.findViewById(R.id.bt_finish).performClick();
        host.pump();
        // bt_finish finishes the screen, and pump then lets Host stop and destroy it.
        assertTrue(notify.isDestroyed());
    }
}

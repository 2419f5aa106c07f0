/*
 * Tests of the wallet and of recharging. openWallet and launchRecharge sign in user 1001, open the
 * screen and wait for content loaded from the server, so the fields set on owner 12 and on the
 * user must be changed before they are called. The deposit line's text and what a tap on it does
 * depend on whether the owner asks for a deposit and whether the user has paid it. The recharge
 * amounts come from the owner's list, or from four defaults when that list is empty.
 */
package com.dorvavio.smartbike;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dorvavio.smartbike.bean.httpbean.RechargeInfoBean;
import com.dorvavio.smartbike.mvp.block.detail.detail.DetailActivity;
import com.dorvavio.smartbike.mvp.block.notify.NotifyActivity;
import com.dorvavio.smartbike.mvp.block.recharge.recharge.RechargeActivity;
import com.dorvavio.smartbike.mvp.block.verification.verification.VerificationActivity;
import com.dorvavio.smartbike.mvp.block.wallet.wallet.WalletActivity;
import com.xq.customfaster.common.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The wallet and recharging.
 */
public class WalletRechargeTest extends AppTest {

    private WalletActivity openWallet() {
        signIn(1001);
        WalletActivity wallet = (WalletActivity) launch(WalletActivity.class);
        // The detail row shows up once the settings rows are built.
        host.waitFor("the settings rows", () -> texts(wallet).contains(str(R.string.detail)));
        return wallet;
    }

    private static String deposit(WalletActivity wallet) {
        return ((TextView) wallet.findViewById(R.id.tv_deposit)).getText().toString();
    }

    @Test
    public void paidDepositIsRefunded() {
        // The owner asks for 99 and the user has paid it, so the line shows the paid amount and a
        // tap offers a refund.
        server.owners.get(12L).deposit = 99;
        server.users.get(1001L).deposit = 99;
        server.users.get(1001L).deposit_state = 1;
        WalletActivity wallet = openWallet();
        assertEquals("25.5元", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("押金：99.0", deposit(wallet));
        wallet.findViewById(R.id.tv_deposit).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NotifyActivity notify = host.waitForTop(NotifyActivity.class);
        assertTrue(texts(notify).containsAll(Arrays.asList(str(R.string.refund_success), "99.0元")));
        notify.findViewById(R.id.bt_finish).performClick();
        host.waitForTop(WalletActivity.class);
        // After the refund, the line switches to the not-paid text and the server sets the deposit
        // state back to 0.
        host.waitFor("the deposit gone", () -> str(R.string.dont_pay_deposit).equals(deposit(wallet)));
        assertEquals(0, server.users.get(1001L).deposit_state);
    }

    @Test
    public void depositLineFollowsItsState() {
        WalletActivity wallet = openWallet();
        // With no deposit required, tapping the line opens nothing and the wallet stays on top.
        assertEquals(str(R.string.dont_need_deposit), deposit(wallet));
        wallet.findViewById(R.id.tv_deposit).performClick();
        host.pump();
        assertTrue(host.top() == wallet);
        wallet.finish();
        host.pump();

        // When the owner requires a deposit the user has not paid, the same tap opens
        // verification.
        server.owners.get(12L).deposit = 99;
        WalletActivity unpaid = openWallet();
        assertEquals(str(R.string.dont_pay_deposit), deposit(unpaid));
        unpaid.findViewById(R.id.tv_deposit).performClick();
        host.waitForTop(VerificationActivity.class);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        WalletActivity wallet = openWallet();
        click(wallet, str(R.string.recharge_money));
        host.waitForTop(RechargeActivity.class).finish();
        host.waitForTop(WalletActivity.class);
        click(wallet, str(R.string.my_coupon));
        // Each web row opens a URL for owner id 12. The screen is finished and the wallet awaited
        // before the next row is tapped.
        assertEquals("http://www.bikeshare.example/share/app/card?ownerid=12", host.waitForTop(WebViewActivity.class).getIntent().getStringExtra("url"));
        host.top().finish();
        host.waitForTop(WalletActivity.class);
        click(wallet, str(R.string.recharge_contract));
        assertEquals("http://www.bikeshare.example/share/app/deposit?ownerid=12", host.waitForTop(WebViewActivity.class).getIntent().getStringExtra("url"));
        host.top().finish();
        host.waitForTop(WalletActivity.class);
        click(wallet, str(R.string.detail));
        host.waitForTop(DetailActivity.class);
    }


    @Test
    public void amountsComeFromTheServerAndThePickReachesTheScreen() {
        server.owners.get(12L).recharge = Arrays.asList(20.0, 30.0);
        RechargeActivity recharge = (RechargeActivity) launchRecharge("20元");
        assertTrue(texts(recharge).contains("30元"));
        click(recharge, "30元");
        host.pump();
        // The chosen amount is kept in the activity's private listBean field, which is read by
        // reflection.
        RechargeInfoBean.ListBean picked = ReflectionHelpers.getField(recharge, "listBean");
        assertEquals(30.0, picked.getRecharge(), 0);
    }

    private RechargeActivity launchRecharge(String amount) {
        signIn(1001);
        RechargeActivity recharge = (RechargeActivity) launch(RechargeActivity.class);
        // The wait holds until the given amount is shown, which means the list has loaded.
        host.waitFor("the amounts", () -> texts(recharge).contains(amount));
        return recharge;
    }

    @Test
    public void merchantDefaultsWhenTheServerHasNoAmounts() {
        // With an empty server list, the screen falls back to four default amounts.
        server.owners.get(12L).recharge = Arrays.<Double>asList();
        RechargeActivity recharge = launchRecharge("10元");
        List<String> texts = texts(recharge);
        assertTrue(texts.containsAll(Arrays.asList("10元", "50元", "100元", "200元")));
    }

    @Test
    public void withoutPayChannelTheContactDialogClosesTheScreen() {
        RechargeActivity recharge = launchRecharge("10元");
        AlertDialog dialog = (AlertDialog) dialog();
        // With no pay channel, the dialog gives the owner's contact number, and its positive
        // button closes the recharge screen.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("本软件暂不支持第三方充值渠道\n请联系企业相关负责人: 400-000-0000"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump();
        assertTrue(recharge.isDestroyed());
    }
}

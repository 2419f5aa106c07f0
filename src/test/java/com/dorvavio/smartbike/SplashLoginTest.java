/*
 * Tests of the splash screen and of login. The splash loads trade info and, when a user is stored,
 * refreshes that user before opening main; when no user is stored it opens login. The tests check
 * that the splash goes on when either request fails. refuseConnections makes requests fail by
 * pointing the HTTPS proxy port at port 1 and emptying OkHttp's connection pool. Login runs in two
 * steps in one activity: the phone with an image code, then an SMS code with a resend countdown.
 */
package com.dorvavio.smartbike;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavio.smartbike.bean.instance.TradeinfoBean;
import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.init.InitActivity;
import com.dorvavio.smartbike.mvp.block.login.login.LoginActivity;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen, and logging in with an image code and an SMS code.
 */
public class SplashLoginTest extends AppTest {

    @Test
    public void splashWithoutUserOpensLogin() {
        // With no stored user, login is the only screen left, and the trade info fetched during
        // the splash is already stored.
        launch(InitActivity.class);
        LoginActivity login = host.waitForTop(LoginActivity.class);
        assertTrue(texts(login).contains(str(R.string.next)));
        assertEquals(1, host.activities().size());
        assertEquals("https://api.bikeshare.example/share/static/splash.png", TradeinfoBean.getInstance().getData().getPush_img());
    }

    @Test
    public void splashWithStoredUserRefreshesItAndOpensMain() {
        signIn(1001);
        // The nickname is changed on the server after sign-in, so seeing it shows that the splash
        // refreshed the user info.
        server.users.get(1001L).nickname = "改过的名字";
        launch(InitActivity.class);
        MainActivity main = host.waitForTop(MainActivity.class);
        assertEquals("改过的名字", UserinfoBean.getInstance().getData().getNickname());
        host.waitFor("nickname in the drawer", () -> "改过的名字".equals(
                ((TextView) main.findViewById(R.id.drawerView).findViewById(R.id.tv_name)).getText().toString()));
    }

    /**
     * Requests from here on find no server: the proxy points at a closed port.
     */
    private static void refuseConnections() {
        System.setProperty("https.proxyPort", "1");
        // Without evicting the pool, a kept-alive connection to the server could be reused and
        // bypass the proxy port.
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
    }

    @Test
    public void splashGoesOnWhenARequestFails() throws InterruptedException {
        // With both requests failing, the splash still ends on login.
        refuseConnections();
        launch(InitActivity.class);
        host.waitForTop(LoginActivity.class);
        host.closeAll();

        // The trade info comes, the user info refresh fails: main opens with the stored user.
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        signIn(1001);
        launch(InitActivity.class);
        // The reply waits on the main looper, which is not run until the server is gone.
        long end = System.currentTimeMillis() + 20_000;
        // The loop waits until the trade info request has been counted and OkHttp has no calls
        // running, with a 20 s limit.
        while (calls("tradeinfo") == 0 || OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            assertTrue("the trade info reply", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Connections are refused again before the looper runs, so the user info request made
        // after the trade reply fails.
        refuseConnections();
        host.waitForTop(MainActivity.class);
        // The server never received a user info request, so main opened with the user stored by
        // signIn.
        assertEquals(0, calls("userinfo"));
        assertEquals("老骑手", UserinfoBean.getInstance().getData().getNickname());
    }

    private LoginActivity openLogin() {
        LoginActivity login = (LoginActivity) launch(LoginActivity.class);
        // The wait holds until the server has issued an image code and the image view has a
        // drawable from it.
        host.waitFor("image code", () -> server.lastCode("img:") != null
                && ((ImageView) login.findViewById(R.id.iv_pic)).getDrawable() != null);
        return login;
    }

    private void next(Activity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_verifycode)).setText(code);
        login.findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void loginWithImageAndSmsCode() {
        LoginActivity login = openLogin();
        // The right image code moves the same activity to its code screen, which is why bt_login
        // can now be found.
        next(login, "13800000001", server.lastCode("img:"));
        host.waitFor("the code screen", () -> login.findViewById(R.id.bt_login) != null);
        assertEquals(str(R.string.verify_code_is_send), toast());
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        Button resend = login.findViewById(R.id.bt_verifycode);
        // Right after the send, the resend button is disabled and shows a countdown.
        assertFalse(resend.isEnabled());
        assertTrue(resend.getText().toString().endsWith("秒后重发"));

        // After the countdown, resend sends the first screen's image code again and a new SMS code comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 61 s of looper time the countdown is over and resend is enabled again.
        assertTrue(resend.isEnabled());
        // Old toasts are reset, so the wait below sees only the toast from the resend.
        ShadowToast.reset();
        resend.performClick();
        waitForToast(str(R.string.verify_code_is_send));
        assertEquals(2, calls("sendsms "));
        assertFalse(resend.isEnabled());

        ((EditText) login.findViewById(R.id.et_verifycode)).setText("000000".equals(server.lastCode("sms:13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.bt_login).performClick();
        waitForToast("短信验证码错误");

        ((EditText) login.findViewById(R.id.et_verifycode)).setText(server.lastCode("sms:13800000001"));
        login.findViewById(R.id.bt_login).performClick();
        host.waitForTop(MainActivity.class);
        // A successful login leaves main as the only screen, with the token the server holds and
        // the trade info set.
        assertEquals(1, host.activities().size());
        assertEquals(server.users.get(1001L).token, UserinfoBean.getInstance().getData().getToken());
        assertNotNull(TradeinfoBean.getInstance());
    }

    @Test
    public void badPhoneOrEmptyCodeSendsNothing() {
        LoginActivity login = openLogin();
        // A five-digit phone fails the format check. An empty image code gives the complete-info
        // toast. Neither reaches the server, so no SMS code is issued.
        next(login, "12345", server.lastCode("img:"));
        assertEquals(str(R.string.please_input_correct_info), toast());
        next(login, "13800000001", "");
        assertEquals(str(R.string.please_input_complete_info), toast());
        host.pump();
        assertNull(server.lastCode("sms:"));
    }

    @Test
    public void wrongImageCodeGetsTheServerHint() {
        LoginActivity login = openLogin();
        // The prefix makes the image code wrong. The toast is the server's message, and the screen
        // stays on the first step.
        next(login, "13800000001", "x" + server.lastCode("img:"));
        waitForToast("图形验证码错误");
        assertNull(login.findViewById(R.id.bt_login));
    }
}

package com.dorvavio.smartbike;

import android.app.Activity;
import android.widget.EditText;

import com.dorvavio.smartbike.bean.instance.UserinfoBean;
import com.dorvavio.smartbike.mvp.block.init.InitActivity;
import com.dorvavio.smartbike.mvp.block.login.login.LoginActivity;
import com.dorvavio.smartbike.mvp.block.main.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashLoginTest extends AppTest {

    @Test
    public void splashWithoutUserOpensLogin() {
        launch(InitActivity.class);
        LoginActivity login = host.waitForTop(LoginActivity.class);
        assertTrue(texts(login).contains(str(R.string.next)));
        assertEquals(1, host.activities().size());
    }
}

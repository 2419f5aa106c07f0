package com.dorvavio.smartbike;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the API stand-in, then the app in its host, Robolectric: the Application
 * (made by Robolectric from the manifest), then the manifest's launcher activity, with the main
 * looper running for start.seconds (default 20). Each screen reached is printed with its texts.
 * Not a test: surefire leaves it out unless asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        ApiServer server = new ApiServer().start(Integer.getInteger("api.port", 0));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        System.out.println("[start] API stand-in on 127.0.0.1:" + server.getPort());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Host host = new Host();
        host.launch(launcher);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 20);
        String shown = null;
        while (System.currentTimeMillis() < end) {
            host.pump();
            Activity top = host.top();
            if (top != null) {
                List<String> texts = AppTest.texts(top);
                String screen = top.getClass().getSimpleName() + " " + texts;
                if (!screen.equals(shown)) {
                    System.out.println("[screen] " + screen);
                    shown = screen;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        host.closeAll();
        server.stop();
    }
}

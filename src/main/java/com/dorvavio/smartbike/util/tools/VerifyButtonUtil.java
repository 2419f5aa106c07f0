package com.dorvavio.smartbike.util.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

public class VerifyButtonUtil {

    /**
     * Disables the button and shows the seconds left through format (e.g. "%d秒后重发") on the given
     * background and text colour; at the end the button gets its text, background, colour and
     * click back, and onFinish runs if given.
     */
    public static void autoCountDown(Context context, final Button button, int backgroundRes, int textColorRes,
                                     final String format, int seconds, final Runnable onFinish) {
        final CharSequence text = button.getText();
        final Drawable background = button.getBackground();
        final int textColor = button.getCurrentTextColor();
        button.setEnabled(false);
        button.setBackgroundResource(backgroundRes);
        button.setTextColor(ContextCompat.getColor(context, textColorRes));
        button.setText(String.format(format, seconds));
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(String.format(format, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setBackground(background);
                button.setTextColor(textColor);
                button.setEnabled(true);
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        }.start();
    }
}

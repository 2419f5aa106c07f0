/*
 * Tests of the verification screen. The step list shown depends on the owner's deposit, and steps
 * already done are marked by their selected state. With a deposit, the screen shows the amount and
 * a dialog whose positive button closes it. Without a deposit, the ID form checks its input
 * locally before anything is sent. After a successful check, the done step finishes the screen.
 */
package com.dorvavio.smartbike;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorvavio.smartbike.mvp.block.verification.verification.VerificationActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The verification steps.
 */
public class VerificationTest extends AppTest {

    private static List<String> steps(VerificationActivity activity) {
        // The texts of the step view, in the order they appear.
        return texts(activity.findViewById(R.id.stepView));
    }

    private static List<String> doneSteps(VerificationActivity activity) {
        ViewGroup steps = activity.findViewById(R.id.stepView);
        List<String> done = new ArrayList<>();
        for (int i = 0; i < steps.getChildCount(); i++) {
            // A step counts as done when its child view is selected. Its first text is taken as
            // the step's name.
            if (steps.getChildAt(i).isSelected()) {
                done.add(texts(steps.getChildAt(i)).get(0));
            }
        }
        return done;
    }

    @Test
    public void depositStepShowsTheDepositAndTheNoChannelDialog() {
        // Because the owner asks for a deposit of 99, a deposit step is added, making four steps.
        // The first two are marked done, and the amount is shown with two decimals.
        server.owners.get(12L).deposit = 99;
        signIn(1002);
        VerificationActivity verification = (VerificationActivity) launch(VerificationActivity.class);
        assertEquals(Arrays.asList("手机验证", "缴纳押金", "公积金认证", "完成认证"), steps(verification));
        assertEquals(Arrays.asList("手机验证", "缴纳押金"), doneSteps(verification));
        assertTrue(texts(verification).contains("99.00元"));
        AlertDialog dialog = (AlertDialog) dialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(str(R.string.deposit_decrypt)));
        // The positive button of the dialog closes the verification screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump();
        assertTrue(verification.isDestroyed());
    }

    @Test
    public void idStepChecksTheInputThenAuthorizesAndFinishes() {
        signIn(1002);
        VerificationActivity verification = (VerificationActivity) launch(VerificationActivity.class);
        idleNetwork();
        // With no deposit, three steps are shown.
        assertEquals(Arrays.asList("手机验证", "公积金认证", "完成认证"), steps(verification));
        assertEquals(Arrays.asList("手机验证", "公积金认证"), doneSteps(verification));
        EditText name = verification.findViewById(R.id.et_name);
        EditText id = verification.findViewById(R.id.et_idcard);

        // With both fields empty, nothing is checked beyond that.
        verification.findViewById(R.id.bt_verification).performClick();
        assertEquals(str(R.string.please_input_complete_info), toast());
        // A name in Latin letters is rejected even with an 18-digit number.
        name.setText("Zhang San");
        id.setText("110101199003077777");
        verification.findViewById(R.id.bt_verification).performClick();
        assertEquals(str(R.string.please_input_correct_info), toast());
        name.setText("张三");
        // A 17-digit number is rejected even with the right name.
        id.setText("11010119900307777");
        verification.findViewById(R.id.bt_verification).performClick();
        assertEquals(str(R.string.please_input_correct_info), toast());

        // An 18-digit number with the same name passes. The server then records the ID check, and
        // all three steps are marked done.
        id.setText("110101199003077777");
        verification.findViewById(R.id.bt_verification).performClick();
        host.waitFor("the done step", () -> verification.findViewById(R.id.bt_finish) != null);
        assertEquals(str(R.string.verificate_success), toast());
        assertEquals(1, server.users.get(1002L).check_idcard);
        assertEquals(Arrays.asList("手机验证", "公积金认证", "完成认证"), doneSteps(verification));
        verification.findViewById(R.id.bt_finish).performClick();
        host.pump();
        assertTrue(verification.isDestroyed());
    }
}

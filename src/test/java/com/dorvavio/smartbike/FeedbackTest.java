/*
 * Robolectric tests of the fault report screen. The first test ticks problems, picks a photo
 * through a faked gallery result, types a number and a description, and commits. It then checks
 * the toast, that the screen closed, and the fields and image the server received. The second test
 * checks that incomplete input sends nothing.
 */
package com.dorvavio.smartbike;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorvavio.smartbike.mvp.block.feedback.feedback.FeedbackActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;

import apiserver.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a fault.
 */
public class FeedbackTest extends AppTest {

    private FeedbackActivity open() {
        signIn(1001);
        FeedbackActivity feedback = (FeedbackActivity) launch(FeedbackActivity.class);
        // The screen counts as ready once the sixth problem label is shown.
        host.waitFor("the problems", () -> texts(feedback).contains(str(R.string.problem_6)));
        return feedback;
    }

    private void pickPhoto(FeedbackActivity feedback, File photo, File... more) {
        click(feedback, str(R.string.click_to_update));
        host.pump();
        // The gallery intent lands in external and is removed here, so the next pick again finds
        // its own intent last.
        Intent pick = host.external.remove(host.external.size() - 1);
        assertEquals("image/*", pick.getType());
        Intent result = new Intent().setData(Uri.fromFile(photo));
        // Several files are returned through ClipData, whose first item repeats the main photo,
        // while a single file uses only the data URI.
        if (more.length > 0) {
            result.setClipData(ClipData.newRawUri("", Uri.fromFile(photo)));
            for (File file : more) {
                result.getClipData().addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        // Delivers the faked result to the screen as if the gallery had returned it.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, result);
        host.pump();
    }

    private static int photos(FeedbackActivity feedback) {
        RecyclerView strip = feedback.findViewById(R.id.for_pickPictureFragment).findViewById(R.id.rv);
        // The strip holds one item besides the photos, so one photo gives 1 and an empty strip
        // gives 0.
        return strip.getAdapter().getItemCount() - 1;
    }

    @Test
    public void reportWithProblemsPhotoAndPhone() throws IOException {
        FeedbackActivity feedback = open();
        click(feedback, str(R.string.problem_1));
        click(feedback, str(R.string.problem_3));
        // Two picked at once: the one photo allowed is kept.
        pickPhoto(feedback, UserinfoTest.picture("first.png"), UserinfoTest.picture("extra.png"));
        assertEquals(1, photos(feedback));
        click(feedback, str(R.string.click_to_update));
        // While the one allowed photo is present, another pick is refused with a toast.
        assertEquals("最多上传1个文件", toast());
        feedback.findViewById(R.id.iv_delete).performClick();
        host.pump();
        assertEquals(0, photos(feedback));
        pickPhoto(feedback, UserinfoTest.picture("second.png"));

        ((EditText) feedback.findViewById(R.id.et_number)).setText("13800000001");
        ((EditText) feedback.findViewById(R.id.et_info)).setText("车锁打不开");
        feedback.findViewById(R.id.bt_commit).performClick();
        waitForToast(str(R.string.thanks_for_feedback));
        host.waitFor("the screen closed", feedback::isDestroyed);
        ApiServer.Report report = server.reports.get(0);
        // Problems 1 and 3 are sent as their ids, each followed by a bar.
        assertEquals("1|3|", report.fields.get("wrong_id"));
        // The number typed into et_number is sent as bike_code.
        assertEquals("13800000001", report.fields.get("bike_code"));
        assertEquals("车锁打不开", report.fields.get("wrong_info"));
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}, report.image);
    }

    @Test
    public void missingProblemOrPhoneSendsNothing() {
        FeedbackActivity feedback = open();
        ((EditText) feedback.findViewById(R.id.et_number)).setText("13800000001");
        feedback.findViewById(R.id.bt_commit).performClick();
        // A number without any problem ticked is refused.
        assertEquals(str(R.string.please_input_complete_info), toast());
        ((EditText) feedback.findViewById(R.id.et_number)).setText("");
        click(feedback, str(R.string.problem_2));
        feedback.findViewById(R.id.bt_commit).performClick();
        // A problem without a number is refused as well.
        assertEquals(str(R.string.please_input_complete_info), toast());
        host.pump();
        assertTrue(server.reports.isEmpty());
        assertTrue(!feedback.isFinishing());
    }
}

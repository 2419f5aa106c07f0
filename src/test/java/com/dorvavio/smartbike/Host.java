/*
 * Plays the system's part for Robolectric activities. It keeps a stack of ActivityControllers and
 * starts each intent the app sends. When the top activity finishes, it takes that activity through
 * pause, stop and destroy, resumes the one beneath and gives the caller its result. Intents whose
 * class cannot be loaded go to external. Activity changes only take effect during a pump, so tests
 * call pump or waitFor after each action.
 */
package com.dorvavio.smartbike;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Robolectric leaves out: starts the activities the app asks for, brings the
 * one below back when the top one finishes (handing on its result when it was started for one),
 * and runs the main looper. Intents for other apps are kept in {@link #external}.
 */
public class Host {

    /**
     * One stacked activity and what is needed to route its result. Entries made by launch have a
     * null caller and requestCode -1, and resumed records whether a pause is still owed.
     */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean resumed;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * The last entry is the top, and it is the only entry that may be resumed.
     */
    private final List<Entry> stack = new ArrayList<>();
    public final List<Intent> external = new ArrayList<>();
    /**
     * The activity started last, whose shadow is polled for intents the app starts.
     */
    private Activity any;

    public Activity launch(Intent intent) {
        start(intent, null, -1);
        pump();
        return top();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller, int requestCode) {
        Class<? extends Activity> type;
        try {
            // An intent with no component throws here, and so does one naming an unknown class;
            // either way the intent is treated as meant for another app.
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (Exception e) {
            external.add(intent);
            return;
        }
        if (!stack.isEmpty() && stack.get(stack.size() - 1).resumed) {
            stack.get(stack.size() - 1).controller.pause();
            stack.get(stack.size() - 1).resumed = false;
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), caller, intent, requestCode);
        stack.add(entry);
        // setup runs the new activity through create, start and resume, which is why it is marked
        // resumed.
        entry.controller.setup();
        entry.resumed = true;
        any = entry.controller.get();
    }

    /**
     * Runs what is due on the main looper, then follows finished and started activities until
     * nothing changes.
     */
    public void pump() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            // Iterates over a copy so finished entries can be removed from the stack inside the
            // loop.
            for (Entry entry : new ArrayList<>(stack)) {
                Activity activity = entry.controller.get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    stack.remove(entry);
                    if (entry.resumed) {
                        entry.controller.pause();
                    }
                    if (!activity.isDestroyed()) {
                        entry.controller.stop().destroy();
                    }
                    // A result is returned only when the request code is 0 or more and the caller
                    // is still on the stack. For example, if A starts B with code 7, A receives
                    // B's result code and intent when B finishes.
                    if (entry.requestCode >= 0 && stack.contains(callerEntry(entry.caller))) {
                        shadowOf(entry.caller).receiveResult(entry.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    changed = true;
                }
            }
            // Once finished entries are gone, the new top is resumed unless it already is.
            if (!stack.isEmpty() && !stack.get(stack.size() - 1).resumed) {
                stack.get(stack.size() - 1).controller.resume();
                stack.get(stack.size() - 1).resumed = true;
                changed = true;
            }
            if (any != null) {
                ShadowActivity.IntentForResult next = shadowOf(any).getNextStartedActivityForResult();
                if (next != null) {
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    // The current top becomes the caller. A plain startActivity arrives with code
                    // -1 and so never receives a result.
                    start(next.intent, top(), next.requestCode);
                    changed = true;
                }
            }
        }
    }

    private Entry callerEntry(Activity caller) {
        for (Entry entry : stack) {
            if (entry.controller.get() == caller) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Lets the main looper's clock and the network move on until the condition holds.
     */
    public void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 20 seconds of wall time and fails with what was awaited and the current
        // top.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            pump();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; top is " + top());
            }
            // Advancing the looper clock by 100 ms runs delayed work, and the short sleep lets
            // network threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitForTop(Class<T> type) {
        waitFor(type.getSimpleName() + " on top", () -> type.isInstance(top()));
        return (T) top();
    }

    public List<Activity> activities() {
        List<Activity> activities = new ArrayList<>();
        for (Entry entry : stack) {
            activities.add(entry.controller.get());
        }
        return activities;
    }

    public void closeAll() {
        // Closes from the top down, pausing only entries still resumed and skipping any already
        // destroyed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.resumed) {
                entry.controller.pause();
            }
            if (!entry.controller.get().isDestroyed()) {
                entry.controller.stop().destroy();
            }
        }
        stack.clear();
    }
}

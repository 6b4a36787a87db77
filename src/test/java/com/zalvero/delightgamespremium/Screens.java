/*
 * Helpers that drive the app's activities under Robolectric the way a reader would. They find a
 * visible TextView by its exact text and click it, then idle the main looper so posted work runs.
 * They pop the intents an activity started to build the next screen, and click buttons on the
 * latest AlertDialog. openBook, goBack and applySettings chain these steps and end with a
 * pause().resume(), so the book's onResume runs again after another screen has saved its changes.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests share: the host's media, the preferences, and finding a view by its text. */
final class Screens {
    private Screens() {
    }

    static void registerMedia() {
        // Every data source reports a 1000 ms duration and no preparation delay; without a
        // provider, ShadowMediaPlayer fails on data sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static SharedPreferences prefs() {
        // The tests seed and read back this store through Robolectric's application, so any
        // activity that opens "MyPrefsFile" sees the same values.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }

    /** The next intent {@code from} started for the given class, passing over others; fails when there is none. */
    static Intent startedIntent(Activity from, Class<? extends Activity> expected) {
        Intent next;
        // getNextStartedActivity removes each intent from the queue, so intents for other classes
        // are lost for good: if MsgScreen and then GoBackScreen were started, asking for
        // GoBackScreen drops the MsgScreen intent.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !expected.getName().equals(next.getComponent().getClassName()));
        if (next == null) {
            throw new AssertionError(expected.getSimpleName() + " was not started");
        }
        return next;
    }

    /** Builds and starts the next activity of the given class that {@code from} started. */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, startedIntent(from, expected)).setup().get();
    }

    /** Opens a book from the main library by its button, as a reader does. */
    static <T extends Activity> ActivityController<T> openBook(String button, Class<T> book) {
        MainActivity library = Robolectric.buildActivity(MainActivity.class).setup().get();
        withText(library, button).performClick();
        // The controller is returned, not the activity, so callers can pause and resume the book
        // later.
        return Robolectric.buildActivity(book, startedIntent(library, book)).setup();
    }

    /** After a death: Continue, the given GoBackScreen answer confirmed, then back to the book. */
    static void goBack(ActivityController<? extends Activity> reader, String button) {
        // Order matters: Continue makes the book start GoBackScreen, whose intent started()
        // consumes, and the chosen button opens the dialog that answer confirms.
        tap(reader.get(), "Continue");
        GoBackScreen goBack = started(reader.get(), GoBackScreen.class);
        tap(goBack, button);
        answer("OK");
        // The book is not rebuilt; pausing and resuming it re-runs its onResume, as on returning
        // from GoBackScreen.
        reader.pause().resume();
    }

    /**
     * On the SettingsScreen the reader just opened: white background and the given font size,
     * saved; back in the reader, both are applied to the story.
     */
    static void applySettings(ActivityController<? extends Activity> reader, int fontRadio, float fontSize) {
        SettingsScreen settings = started(reader.get(), SettingsScreen.class);
        tap(settings, "Read using white background");
        settings.findViewById(fontRadio).performClick();
        tap(settings, "Save");
        reader.pause().resume();

        // 0xFFFFFFFF is opaque white; the cast expects a ColorDrawable, and any other background
        // ends the test with a ClassCastException.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) reader.get().findViewById(R.id.root).getBackground()).getColor());
        LinearLayout story = reader.get().findViewById(R.id.layStoryContent);
        // Only the first story child is checked; getTextSize is in pixels, compared within 0.01.
        assertEquals(fontSize, ((TextView) story.getChildAt(0)).getTextSize(), 0.01f);
    }

    /** Taps the button with the given text on the dialog shown last. */
    static void answer(String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first button of positive, negative and neutral whose text matches is clicked;
        // getButton gives null for a button the dialog lacks.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null && button.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("the last dialog has no \"" + button + "\" button");
    }

    /** Taps the view with the given text, then lets the main looper run what the tap posted. */
    static void tap(Activity activity, String text) {
        withText(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view whose text is exactly the given one; fails when there is none. */
    static View withText(Activity activity, String text) {
        // The search covers only this activity's window; dialogs have their own windows and are
        // reached through answer.
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found;
    }

    private static View find(View view, String text) {
        // A GONE or INVISIBLE view hides its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact and case-sensitive. Buttons are TextViews, so they are found here
        // too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order, so with two views showing "OK" the one earlier
        // in the tree is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

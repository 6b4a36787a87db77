/*
 * Prints MainActivity's title, then walks its window depth-first and prints every visible
 * non-empty text, tagging clickable views as [button], so the first screen can be read from the
 * test output.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start on this machine (mvn -B test -Dtest=StartApp): Robolectric plays the host,
 * starts MainActivity, the launcher, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // The same media provider that Screens.registerMedia sets, set inline here.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + main.getTitle() + " ==");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The tag depends only on isClickable, so a clickable plain TextView is tagged as
            // well.
            String kind = view.isClickable() ? "[button] " : "";
            System.out.println(kind + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

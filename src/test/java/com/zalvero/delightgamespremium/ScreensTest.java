/*
 * Builds three side screens directly with setup() and checks them. The settings toggles write
 * preferences as soon as they are clicked. MsgScreen and RewardScreen show their intent extras
 * and, when closed, leave in onResumeResponse a word naming which screen closed.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        // Runs before each test so the media info provider is set before any activity is built.
        Screens.registerMedia();
    }

    @Test
    public void settingsSoundAndFullScreenTogglesPersist() {
        SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();
        // No looper idle is needed: SharedPreferences shows an applied or committed edit to later
        // reads at once.
        Screens.withText(settings, "Turn sound off").performClick();
        Screens.withText(settings, "Exit full screen").performClick();
        // The default is true, so these pass only if the keys were actually written as false.
        assertFalse(Screens.prefs().getBoolean("bVolumeOn", true));
        assertFalse(Screens.prefs().getBoolean("bFullScreen", true));
    }

    @Test
    public void msgScreenShowsTheGivenTexts() {
        Intent given = new Intent(RuntimeEnvironment.getApplication(), MsgScreen.class)
                .putExtra("strTitle", "Title").putExtra("strDesc", "Desc").putExtra("strArt", "tiny_icon");
        MsgScreen msg = Robolectric.buildActivity(MsgScreen.class, given).setup().get();
        assertEquals("Desc", ((TextView) msg.findViewById(R.id.msg_desc)).getText().toString());
        Screens.withText(msg, "Close").performClick();
        // With the empty default, a missing key fails just as a wrong value does.
        assertEquals("info", Screens.prefs().getString("onResumeResponse", ""));
    }

    @Test
    public void rewardScreenShowsTheRewardAndTheTotals() {
        Screens.prefs().edit().putInt("points", 40).putInt("coins", 7).apply();
        Intent reward = new Intent(RuntimeEnvironment.getApplication(), RewardScreen.class)
                .putExtra("rew_title", "Brave").putExtra("rew_desc", "You were brave.")
                .putExtra("rew_points", 5).putExtra("rew_coins", 2).putExtra("resID", R.drawable.tiny_icon);
        RewardScreen screen = Robolectric.buildActivity(RewardScreen.class, reward).setup().get();
        assertEquals("Brave", ((TextView) screen.findViewById(R.id.rew_title)).getText().toString());
        // The totals shown are the seeded 40 and 7, not 45 and 9, so the screen reports the stored
        // totals beside the reward.
        assertEquals("+ 5 (40 total)", ((TextView) screen.findViewById(R.id.txtPoints)).getText().toString());
        assertEquals("+ 2 (7 total)", ((TextView) screen.findViewById(R.id.txtCoins)).getText().toString());

        Screens.withText(screen, "OK").performClick();
        assertEquals("reward", Screens.prefs().getString("onResumeResponse", ""));
    }
}

package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        Screens.registerMedia();
    }

    @Test
    public void settingsTogglesPersistAndTheFontSizeIsSaved() {
        SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();
        assertEquals("settings_change", Screens.prefs().getString("onResumeResponse", ""));
        assertFalse(settings.findViewById(R.id.btnSave).isEnabled());

        Screens.withText(settings, "Turn sound off").performClick();
        Screens.withText(settings, "Exit full screen").performClick();
        Screens.withText(settings, "Read using white background").performClick();
        assertFalse(Screens.prefs().getBoolean("bVolumeOn", true));
        assertFalse(Screens.prefs().getBoolean("bFullScreen", true));
        assertEquals("white", Screens.prefs().getString("strTheme", ""));

        settings.findViewById(R.id.radio_larger).performClick();
        assertTrue(settings.findViewById(R.id.btnSave).isEnabled());
        settings.findViewById(R.id.btnSave).performClick();
        assertEquals(30, Screens.prefs().getInt("defaultTextSize", 0));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void msgScreenShowsAnEntryByIdOrTheGivenTexts() {
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), MsgScreen.class).putExtra("strID", "intro_frost");
        MsgScreen msg = Robolectric.buildActivity(MsgScreen.class, byId).setup().get();
        assertEquals("Welcome to Frost", ((TextView) msg.findViewById(R.id.msg_title)).getText().toString());
        assertFalse(Screens.prefs().getBoolean("show_intro_frost", true));

        Intent given = new Intent(RuntimeEnvironment.getApplication(), MsgScreen.class)
                .putExtra("strTitle", "Title").putExtra("strDesc", "Desc").putExtra("strArt", "tiny_icon");
        msg = Robolectric.buildActivity(MsgScreen.class, given).setup().get();
        assertEquals("Desc", ((TextView) msg.findViewById(R.id.msg_desc)).getText().toString());
        Screens.withText(msg, "Close").performClick();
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
        assertEquals("+ 5 (40 total)", ((TextView) screen.findViewById(R.id.txtPoints)).getText().toString());
        assertEquals("+ 2 (7 total)", ((TextView) screen.findViewById(R.id.txtCoins)).getText().toString());

        Screens.withText(screen, "OK").performClick();
        assertEquals("reward", Screens.prefs().getString("onResumeResponse", ""));
    }
}

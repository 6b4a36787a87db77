/*
 * Drives the main library activity: its book buttons, the news screen's gift and newest-book
 * links, the achievements profile, and the spread-the-word offer. library is built fresh in setUp
 * and kept as a controller. Tests pause it before a child screen opens and resume it afterwards,
 * so the library reacts to what the child left in preferences, such as onResumeResponse. Coin and
 * luck rewards are checked against the base_ values on the activity rather than against fixed
 * numbers.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> library;

    @Before
    public void setUp() {
        Screens.registerMedia();
        library = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Pauses the library as leaving it would, then returns the ProfileScreen the tap started.
     */
    private ProfileScreen openProfile() {
        Screens.tap(library.get(), "Achievements");
        library.pause();
        return Screens.started(library.get(), ProfileScreen.class);
    }

    @Test
    public void theLibraryStartsEveryBook() {
        String[] buttons = {"Alice", "The Noble Man", "Blood and Snow", "Frost", "Legends", "Paladins"};
        // The labels must be in the same order as arrayBooks: clicking label i must start
        // arrayBooks[i].
        for (int i = 0; i < buttons.length; i++) {
            Screens.withText(library.get(), buttons[i]).performClick();
            Screens.startedIntent(library.get(), library.get().arrayBooks[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void newsGiftReachesTheLibraryAndPaysOnce() {
        Screens.prefs().edit().putInt("coins", 2).apply();
        // Runs two visits; the coins must equal 2 plus one gift both times, so the second gift tap
        // pays nothing.
        for (int visit = 0; visit < 2; visit++) {
            Screens.tap(library.get(), "News");
            library.pause();
            NewsScreen news = Screens.started(library.get(), NewsScreen.class);
            Screens.tap(news, "Get your gift");
            library.resume();
            assertEquals(2 + library.get().base_gift_coin_value, Screens.prefs().getInt("coins", 0));
            // After the gift, the library's resume leaves "cancel" in onResumeResponse.
            assertEquals("cancel", Screens.prefs().getString("onResumeResponse", ""));
        }
    }

    @Test
    public void newsNewestBookOpensIt() {
        Screens.tap(library.get(), "News");
        library.pause();
        NewsScreen news = Screens.started(library.get(), NewsScreen.class);
        Screens.tap(news, "Read the newest book");
        library.resume();
        // After the newest-book tap, the resumed library starts Paladins.
        Screens.startedIntent(library.get(), Paladins.class);
    }

    @Test
    public void theAchievementsShowTheCurrentVolumeWithTotalsAndToggleTheEntireList() {
        Screens.prefs().edit().putInt("points", 12).putInt("coins", 4).putBoolean("pragmatic", true).apply();
        ProfileScreen profile = openProfile();
        assertEquals(" 12", ((TextView) profile.findViewById(R.id.txtTotalProfileScore)).getText().toString());
        assertEquals(" 4", ((TextView) profile.findViewById(R.id.txtTotalProfileCoins)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.pragmatic_top).getVisibility());
        assertEquals(R.drawable.a_reward, shadowOf(((ImageView) profile.findViewById(R.id.pragmatic)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.first_death_top).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.dcv1_done_top).getVisibility());

        // The toggle shows every row, and its second label switches back to the current book only.
        Screens.tap(profile, "See ENTIRE Achievement List");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.dcv1_done_top).getVisibility());
        Screens.tap(profile, "Show Only Achievements in Current Book");
        assertEquals(View.GONE, profile.findViewById(R.id.dcv1_done_top).getVisibility());
    }

    @Test
    public void spreadingTheWordPaysOnceAndDecliningPaysNothing() {
        ProfileScreen profile = openProfile();
        Screens.tap(profile, "Spread the word for coins");
        // Declining, then browsing and closing, must leave the balance at 0 once the library
        // resumes.
        Screens.answer("No thanks");
        Screens.tap(profile, "See ENTIRE Achievement List");
        Screens.tap(profile, "Close");
        library.resume();
        assertEquals(0, Screens.prefs().getInt("coins", 0));

        profile = openProfile();
        Screens.tap(profile, "Spread the word for coins");
        Screens.answer("Yes, I promise.");
        // Accepting the promise finishes the profile, and the library pays the base coin and luck
        // values on resume.
        assertTrue(profile.isFinishing());
        library.resume();
        assertEquals(library.get().base_spread_word_coin_value, Screens.prefs().getInt("coins", 0));
        assertEquals(library.get().base_spread_word_luck_value, Screens.prefs().getInt("luck", 0));

        // A further pause and resume pays nothing more, and the next profile hides
        // btnGetMoreCoins, so the offer is made only once.
        library.pause().resume();
        assertEquals(library.get().base_spread_word_coin_value, Screens.prefs().getInt("coins", 0));
        profile = openProfile();
        assertEquals(View.GONE, profile.findViewById(R.id.btnGetMoreCoins).getVisibility());
    }
}

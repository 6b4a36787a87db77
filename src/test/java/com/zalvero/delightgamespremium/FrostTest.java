/*
 * Plays the Frost book under Robolectric and checks what a reader sees. The checks cover the
 * first-run intro, resuming the saved volume and section, stat changes and death, the go-back
 * screen's answers, coin unlocks, scoreboards, the daily coin, rewards and the profile, settings,
 * and the rate prompt. reader and book are set by open() or by rebuilding the activity partway
 * through a test, and Screens.goBack drives reader, so both must always refer to the same live
 * book. Story state is read from the book's public fields, and saved state is read through
 * Screens.prefs().
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrostTest {
    /**
     * Kept so tests can hand the controller to Screens.goBack or Screens.applySettings; it must
     * always be the controller of book.
     */
    private ActivityController<Frost> reader;
    private Frost book;

    @Before
    public void setUp() {
        Screens.registerMedia();
    }

    /**
     * Not called from setUp, because some tests seed preferences that must be in place before the
     * book is created.
     */
    private void open() {
        reader = Screens.openBook("Frost", Frost.class);
        book = reader.get();
    }

    private String text(int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }

    private void openLibrary() {
        // Simulates picking the library item from the options menu, the route used to reach
        // chapters, achievements and settings.
        book.onOptionsItemSelected(new RoboMenuItem(R.id.action_library));
    }

    @Test
    public void firstRunOpensTheFirstVolumeAndTheIntro() {
        open();
        MsgScreen intro = Screens.started(book, MsgScreen.class);
        assertEquals("Welcome to Frost", ((TextView) intro.findViewById(R.id.msg_title)).getText().toString());
        // A fresh start lands on ch1_frost with the first choice on screen.
        assertEquals("ch1_frost", book.strCurrentVolume);
        Screens.withText(book, "Tell the truth");
    }

    @Test
    public void aNewVisitResumesTheSavedVolumeAndSection() {
        open();
        Screens.tap(book, "Tell the truth");
        // A second activity built over the same preferences opens where the first one left off.
        Frost again = Robolectric.buildActivity(Frost.class).setup().get();
        Screens.withText(again, "Go to the square");

        // Moving to "Frost (End)" and choosing "Warm up first" must make a rebuilt book open on
        // ch2_frost at its next section, so both the volume and the section are saved.
        openLibrary();
        Screens.tap(book, "Frost (End)");
        Screens.tap(book, "Warm up first");
        again = Robolectric.buildActivity(Frost.class).setup().get();
        assertEquals("ch2_frost", again.strCurrentVolume);
        Screens.withText(again, "Go on");
    }

    @Test
    public void losingAllReputationKills() {
        open();
        Screens.tap(book, "Lie to the guard");
        assertEquals(0, book.dReputation);
        LinearLayout story = book.findViewById(R.id.layStoryContent);
        // The death message is expected in the second-to-last child of the story layout.
        assertTrue(((TextView) story.getChildAt(story.getChildCount() - 2)).getText().toString().contains("you are out of reputation"));
        Screens.withText(book, "Continue");
    }

    @Test
    public void theGoBackScreensAnswersLand() {
        // Two coins fund the one paid step back later in this test.
        Screens.prefs().edit().putInt("coins", 2).apply();
        open();
        Screens.tap(book, "Tell the truth");
        // Reopened at the checkpoint: the redraw must not save it again with the section's changes.
        reader = Robolectric.buildActivity(Frost.class).setup();
        book = reader.get();
        Screens.tap(book, "Climb the frozen tower");
        Screens.goBack(reader, "Load last checkpoint");
        Screens.withText(book, "Climb the frozen tower");
        // Loading the checkpoint restores the stats saved there: life 10, cool 2 and reputation
        // 10.
        assertEquals(10, book.dLife);
        assertEquals(2, book.dCool);
        assertEquals(10, book.dReputation);

        Screens.tap(book, "Climb the frozen tower");
        int coins = Screens.prefs().getInt("coins", 0);
        Screens.goBack(reader, "Go back one choice");
        Screens.withText(book, "Climb the frozen tower");
        // The balance is read just before the step, so going back one choice must cost exactly one
        // coin.
        assertEquals(coins - 1, Screens.prefs().getInt("coins", 0));

        Screens.tap(book, "Climb the frozen tower");
        Screens.goBack(reader, "Start over");
        // Start over returns to the opening section, and the restart counter stands at 3 after
        // this sequence.
        Screens.withText(book, "Lie to the guard");
        assertEquals(3, Screens.prefs().getInt("iTotalRestarts_1_frost", 0));
    }

    @Test
    public void aFavorChoiceOpensTheFavorGate() {
        open();
        Screens.tap(book, "Plead with the guard");
        assertTrue(Screens.withText(book, "Pay the toll").isEnabled());
    }

    @Test
    public void aCoinUnlockOfTheSecondBookIsChargedOnceAndHolds() {
        Screens.prefs().edit().putInt("coins", 65).apply();
        open();
        openLibrary();
        Screens.tap(book, "Frost 2");
        Screens.answer("Unlock it!");
        // 65 coins cover the unlock; answering "Unlock it!" takes 30, leaving 35.
        assertEquals(35, Screens.prefs().getInt("coins", 0));

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        Screens.tap(book, "Frost 2");
        // A second tap on Frost 2 raises no new dialog and charges nothing, so the unlock is
        // remembered.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(35, Screens.prefs().getInt("coins", 0));
    }

    @Test
    public void theFirstScoreboardCountsReputation() {
        open();
        Screens.tap(book, "Tell the truth");
        Screens.tap(book, "Go to the square");
        Screens.tap(book, "End of the Chapter!");
        // The third score row is Reputation with 200, and the final total is 360, so the other
        // rows supply the remaining 160.
        assertEquals("Reputation", text(R.id.txtThirdScoreTitle));
        assertEquals("200", text(R.id.txtThirdScoreTotal));
        assertEquals("360", text(R.id.txtFinalTotal));
        assertEquals("Frostbitten and dumb", text(R.id.txtRankTitle));
    }

    @Test
    public void nextAfterTheSecondVolumeShowsTheEnding() {
        open();
        openLibrary();
        Screens.tap(book, "Frost (End)");
        Screens.tap(book, "Go on");
        Screens.tap(book, "End of the Chapter!");
        Screens.tap(book, "Next");
        // Next after the last volume offers the way back to the main library instead of another
        // volume.
        Screens.withText(book, "Back to the main library");
    }

    @Test
    public void theDailyCoinComesOnceADay() {
        // An old strLastVisit date makes this open count as a new day.
        Screens.prefs().edit().putString("strLastVisit", "01/01/2000").apply();
        open();
        assertEquals(1, Screens.prefs().getInt("coins", 0));
        assertEquals("Daily coin reward!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // A second open on the same day leaves the balance at 1, so the coin is paid once a day.
        Robolectric.buildActivity(Frost.class).setup();
        assertEquals(1, Screens.prefs().getInt("coins", 0));
    }

    @Test
    public void theSecondBookAsksForCoinsAndGetCoinsOpensTheStore() {
        open();
        openLibrary();
        Screens.tap(book, "Frost 2");
        // With no coins, the unlock prompt asks for more, and "Get coins!" must start StoreScreen.
        assertEquals("Need more coins for unlock", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Screens.answer("Get coins!");
        Screens.startedIntent(book, StoreScreen.class);
    }

    @Test
    public void aRewardPaysAndShowsOnTheProfile() {
        open();
        Screens.tap(book, "Tell the truth");
        // Telling the truth launches RewardScreen for this reward and pays 2 points and 1 coin.
        assertEquals("Honest To A Fault", Screens.startedIntent(book, RewardScreen.class).getStringExtra("rew_title"));
        assertEquals(2, Screens.prefs().getInt("points", 0));
        assertEquals(1, Screens.prefs().getInt("coins", 0));

        openLibrary();
        Screens.tap(book, "Achievements");
        ProfileScreenFrost profile = Screens.started(book, ProfileScreenFrost.class);
        // The earned achievement shows a_reward, an unearned one stays crossed_out, and the ratio
        // starts with 1 of 25.
        assertEquals(R.drawable.a_reward, shadowOf(((ImageView) profile.findViewById(R.id.honest_to_a_fault)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.crossed_out, shadowOf(((ImageView) profile.findViewById(R.id.lmao)).getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) profile.findViewById(R.id.achievement_ratio)).getText().toString().startsWith("1/25 "));
    }

    @Test
    public void aSettingsChangeAppliesTheThemeAndFontSize() {
        open();
        openLibrary();
        Screens.tap(book, "Settings");
        // radio_larger is expected to give a 30f text size.
        Screens.applySettings(reader, R.id.radio_larger, 30f);
    }

    @Test
    public void rateItWithoutAStoreAppShowsANoteInsteadOfClosingTheBook() {
        // With checkActivities on, starting an activity that nothing resolves throws, which stands
        // for a device without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open();
        Screens.tap(book, "Tell the truth");
        Screens.tap(book, "Go to the square");
        Screens.answer("Rate it!");
        // The failure shows a toast and leaves "shown" at false, so the rate prompt is not marked
        // as done.
        assertEquals("Whoops! The link failed.", ShadowToast.getTextOfLatestToast());
        assertEquals("false", Screens.prefs().getString("shown", "false"));
    }
}

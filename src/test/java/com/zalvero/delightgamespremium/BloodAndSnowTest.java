/*
 * Plays the Blood and Snow book under Robolectric the same way AliceTest plays Alice: it taps
 * choices by their text, answers dialogs, and checks stats, preference keys, scoreboards, rewards
 * and started screens. Its preference keys differ from Alice's in places; for example, the chapter
 * restart count is kept under ch1_restarts with no book suffix. Each test starts from empty
 * preferences, so its expected numbers come from playing the chapter files.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BloodAndSnowTest {
    private ActivityController<BloodAndSnow> reader;
    private BloodAndSnow book;

    @Before
    public void setUp() {
        Screens.registerMedia();
    }

    private void open() {
        reader = Screens.openBook("Blood and Snow", BloodAndSnow.class);
        book = reader.get();
    }

    /**
     * Reads the text of the view with this id, which must be a TextView in the book's layout.
     */
    private String text(int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunOpensPartOneAndTheIntro() {
        open();
        MsgScreen intro = Screens.started(book, MsgScreen.class);
        assertEquals("Welcome to Blood and Snow", ((TextView) intro.findViewById(R.id.msg_title)).getText().toString());
        assertEquals("Part 1", book.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void choicesChangeStatsAndTheBookmarkSurvives() {
        open();
        // Bribe the guard is shown disabled until a favor choice opens it.
        assertFalse(Screens.withText(book, "Bribe the guard").isEnabled());
        Screens.tap(book, "Open the gate");
        assertEquals(3, book.dCool);
        // Opening the gate gives 3 cool and saves gate as the bookmark.
        assertEquals("gate", Screens.prefs().getString("savedBookmarkBloodAndSnowch1", ""));

        BloodAndSnow again = Robolectric.buildActivity(BloodAndSnow.class).setup().get();
        // A new reader resumes on the gate section, where Walk into the hall is offered.
        Screens.withText(again, "Walk into the hall");
    }

    @Test
    public void aCheckpointThenADeathLoadsBackTheCheckpoint() {
        open();
        Screens.tap(book, "Open the gate");
        // Reopened at the checkpoint: the redraw must not save it again with the section's coolUp.
        reader = Robolectric.buildActivity(BloodAndSnow.class).setup();
        book = reader.get();
        Screens.tap(book, "Dance on the frozen pond");
        // Dancing on the pond drops life to 0, which brings up the go-back screen.
        assertEquals(0, book.dLife);
        Screens.goBack(reader, "Load last checkpoint");
        Screens.withText(book, "Dance on the frozen pond");
        // The checkpoint restores the values held at the gate: life 10 and cool 3.
        assertEquals(10, book.dLife);
        assertEquals(3, book.dCool);

        Screens.tap(book, "Dance on the frozen pond");
        Screens.goBack(reader, "Start over");
        // Two deaths were answered, so the total reads 2 even though only the second answer was
        // Start over.
        assertEquals(2, Screens.prefs().getInt("iTotalRestarts_1_BloodAndSnow", 0));
    }

    @Test
    public void aFavorChoiceOpensTheFavorGate() {
        open();
        Screens.tap(book, "Plead with the guard");
        assertTrue(Screens.withText(book, "Bribe the guard").isEnabled());
    }

    @Test
    public void goingBackOneChoiceCostsACoin() {
        Screens.prefs().edit().putInt("coins", 3).apply();
        open();
        Screens.tap(book, "Open the gate");
        Screens.tap(book, "Dance on the frozen pond");
        // The balance is read after the death, because Open the gate's reward already paid a coin;
        // going back must then take exactly 1 from it.
        int coins = Screens.prefs().getInt("coins", 0);
        Screens.goBack(reader, "Go back one choice");
        Screens.withText(book, "Dance on the frozen pond");
        assertEquals(10, book.dLife);
        assertEquals(coins - 1, Screens.prefs().getInt("coins", 0));
    }

    @Test
    public void chapterEndShowsScoreRankAndHighScoreAndNextOpensPartTwo() {
        open();
        Screens.tap(book, "Open the gate");
        Screens.tap(book, "Walk into the hall");
        Screens.tap(book, "End of the Chapter!");
        // 190 earns the Klutzy Elephant rank and, with no earlier score, is also the new high
        // score.
        assertEquals("190", text(R.id.txtFinalTotal));
        assertEquals("Klutzy Elephant", text(R.id.txtRankTitle));
        assertEquals("New high score!", text(R.id.txtStatHighScore));
        assertEquals(190, Screens.prefs().getInt("highScoreBloodAndSnowch1", 0));

        Screens.tap(book, "Next");
        assertEquals("Part 2", book.getSupportActionBar().getTitle().toString());
        Screens.withText(book, "Warm up by the fire");
    }

    @Test
    public void partFiveEndsWithItsClosingScreen() {
        open();
        book.onBackPressed();
        // The library's End of the Book entry opens part 5.
        Screens.tap(book, "End of the Book");
        Screens.tap(book, "End of the Chapter!");
        assertEquals("End of the chapter!\n", text(R.id.txtScoreBoardMsg));
        // Part 5 hides the second scoreboard and shows only the closing message.
        assertEquals(View.GONE, book.findViewById(R.id.layScoreBoard2).getVisibility());
        assertTrue(Screens.prefs().getBoolean("ch5_blood_and_snow_done", false));
    }

    @Test
    public void aRewardPaysAndACountedRewardWaitsForItsCount() {
        open();
        Screens.tap(book, "Open the gate");
        // Sneaky is the reward for opening the gate and pays 2 points and 1 coin.
        assertEquals("Sneaky", Screens.startedIntent(book, RewardScreen.class).getStringExtra("rew_title"));
        assertEquals(2, Screens.prefs().getInt("points", 0));
        assertEquals(1, Screens.prefs().getInt("coins", 0));

        Screens.tap(book, "Wait in the snow");
        // worth_a_shot stays unset after the first waiting choice and is set after the second.
        assertFalse(Screens.prefs().getBoolean("worth_a_shot", false));
        Screens.tap(book, "Wait a little longer");
        assertTrue(Screens.prefs().getBoolean("worth_a_shot", false));
    }

    @Test
    public void clearRestartsClearsThisBooksRestarts() {
        open();
        Screens.tap(book, "Climb the wall");
        Screens.goBack(reader, "Start over");
        // Climbing the wall is deadly, and Start over records the first restart.
        assertEquals(1, Screens.prefs().getInt("ch1_restarts", 0));
        Screens.tap(book, "Open the gate");
        Screens.tap(book, "Walk into the hall");
        Screens.tap(book, "Clear my restarts");
        // The -1 default shows that clearing stores 0 instead of removing the key.
        assertEquals(0, Screens.prefs().getInt("ch1_restarts", -1));
    }

    @Test
    public void theLibraryPanelPlaysAPart() {
        open();
        book.onBackPressed();
        assertEquals(View.VISIBLE, book.findViewById(R.id.layLibrary).getVisibility());
        Screens.tap(book, "Part 3");
        // Part 3 saves ch3, and its file also offers Warm up by the fire.
        assertEquals("ch3", Screens.prefs().getString("strCurrentVolumeBloodAndSnow", ""));
        Screens.withText(book, "Warm up by the fire");
    }

    @Test
    public void theProfileShowsTheTopRankTheBookGranted() {
        open();
        Screens.tap(book, "Open the gate");
        Screens.tap(book, "Charm the guards");
        Screens.tap(book, "Walk into the hall");
        Screens.tap(book, "End of the Chapter!");
        // Charming the guards on the same path raises the score from 190 to 610, enough for the
        // top rank.
        assertEquals("610", text(R.id.txtFinalTotal));

        book.onBackPressed();
        Screens.tap(book, "Achievements");
        ProfileScreenBloodAndSnow profile = Screens.started(book, ProfileScreenBloodAndSnow.class);
        // The profile shows a_rank for the top-rank flag and a_reward for the no-restarts reward
        // that this chapter end granted.
        assertEquals(R.drawable.a_rank, shadowOf(((ImageView) profile.findViewById(R.id.ch1_blood_and_snow_highest_rank)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.a_reward, shadowOf(((ImageView) profile.findViewById(R.id.blood_and_snow_no_restarts_4)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSettingsChangeAppliesTheThemeAndFontSize() {
        open();
        book.onBackPressed();
        Screens.tap(book, "Settings");
        Screens.applySettings(reader, R.id.radio_larger, 30f);
    }

    @Test
    public void theOfflineNoticeAppearsOnceWithoutAConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the book act as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Playing without ads", shadowOf(notice).getTitle().toString());
        // Showing the notice clears bShowOfflineNotification, so it appears only once.
        assertFalse(Screens.prefs().getBoolean("bShowOfflineNotification", true));

        Screens.tap(book, "Climb the wall");
        // A later tap opens no new dialog; the latest dialog is still the same notice.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateItWithoutAStoreAppShowsANoteInsteadOfClosingTheBook() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open();
        Screens.tap(book, "Open the gate");
        Screens.tap(book, "Charm the guards");
        // Charming the guards offers the rating dialog directly, before any chapter end.
        Screens.answer("Rate it!");
        assertEquals("Whoops! The link failed.", ShadowToast.getTextOfLatestToast());
        assertEquals("false", Screens.prefs().getString("shown", "false"));
    }
}

/*
 * Plays The Noble Man from the book opened in setUp. The checks cover the first-run intro and
 * chapter title, stats and the favor gate, bookmark saving, death and the go-back answers, chapter
 * scoreboards and cut-scene chapters, counted rewards, the library panel, profile, settings,
 * Flurry logging and the rate prompt. reachTheHall is the shared route to the great-hall
 * checkpoint. When a test rebuilds the activity, reader and book are replaced together so
 * Screens.goBack works on the book shown. Chapter titles are read from the support action bar.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NobleManTest {
    private ActivityController<NobleMan> reader;
    private NobleMan book;

    @Before
    public void setUp() {
        Screens.registerMedia();
        // The book is opened here, so preferences a test seeds afterwards affect only later reads,
        // not the first screen.
        reader = Screens.openBook("The Noble Man", NobleMan.class);
        book = reader.get();
    }

    /** Plays from the start through the checkpoint in the great hall. */
    private void reachTheHall() {
        Screens.tap(book, "Bow to the lord");
        Screens.tap(book, "Enter the great hall");
    }

    private String text(int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunOpensChapterOneAndTheIntro() {
        MsgScreen intro = Screens.started(book, MsgScreen.class);
        assertEquals("Welcome to The Noble Man", ((TextView) intro.findViewById(R.id.msg_title)).getText().toString());
        assertEquals("Chapter 1", book.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void choicesChangeStatsFavorGatesAChoiceAndTheBookmarkSurvives() {
        // "Call in a favor" starts disabled; bowing raises cool to 3 and stores "bow" as the
        // chapter 1 bookmark.
        assertFalse(Screens.withText(book, "Call in a favor").isEnabled());
        Screens.tap(book, "Bow to the lord");
        assertEquals(3, book.dCool);
        assertEquals("bow", Screens.prefs().getString("savedBookmarkNobleManch1", ""));

        // A new activity reopens at the bookmarked section with cool still 3.
        NobleMan again = Robolectric.buildActivity(NobleMan.class).setup().get();
        Screens.withText(again, "Enter the great hall");
        assertEquals(3, again.dCool);
    }

    @Test
    public void aFavorChoiceOpensTheFavorGate() {
        Screens.tap(book, "Plead with the lord");
        assertTrue(Screens.withText(book, "Call in a favor").isEnabled());
    }

    @Test
    public void deathLeadsToTheGoBackScreenAndEachAnswerLands() {
        reachTheHall();
        // Reopened at the checkpoint: the redraw must not save it again with the section's changes.
        reader = Robolectric.buildActivity(NobleMan.class).setup();
        // book must follow the rebuilt controller so that goBack acts on the book being checked.
        book = reader.get();
        Screens.tap(book, "Climb to the balcony");
        Screens.goBack(reader, "Load last checkpoint");
        Screens.withText(book, "Climb to the balcony");
        // Loading the checkpoint restores life 11, the value saved in the hall.
        assertEquals(11, book.dLife);

        Screens.tap(book, "Climb to the balcony");
        Screens.goBack(reader, "Start over");
        // Start over returns to the opening section with life 10 and cool 0, and the restart
        // counter reaches 2.
        Screens.withText(book, "Draw your sword");
        assertEquals(10, book.dLife);
        assertEquals(0, book.dCool);
        assertEquals(2, Screens.prefs().getInt("iTotalRestarts_1_NobleMan", 0));
    }

    @Test
    public void goingBackOneChoiceRestoresThatChoicesStatsForACoin() {
        // Two coins fund one step back.
        Screens.prefs().edit().putInt("coins", 2).apply();
        reachTheHall();
        Screens.tap(book, "Climb to the balcony");
        int coins = Screens.prefs().getInt("coins", 0);
        Screens.goBack(reader, "Go back one choice");
        Screens.withText(book, "Climb to the balcony");
        // Going back restores the stats held before the balcony choice, life 11 and cool 3, and
        // costs one coin.
        assertEquals(11, book.dLife);
        assertEquals(3, book.dCool);
        assertEquals(coins - 1, Screens.prefs().getInt("coins", 0));
    }

    @Test
    public void chapterEndShowsTheScoreboardAndNextOpensChapterTwo() {
        reachTheHall();
        Screens.tap(book, "Join the feast");
        Screens.tap(book, "End of the Chapter!");
        // A total of 260 earns the top rank and sets both the chapter's highest-rank flag and
        // no_restarts_4.
        assertEquals("260", text(R.id.txtFinalTotal));
        assertEquals("Top Rank! Nice choices!", text(R.id.txtRankTitle));
        assertTrue(Screens.prefs().getBoolean("ch1_noble_man_highest_rank", false));
        assertTrue(Screens.prefs().getBoolean("no_restarts_4", false));

        Screens.tap(book, "Next");
        assertEquals("Chapter 2", book.getSupportActionBar().getTitle().toString());
        Screens.withText(book, "Rest first");
    }

    @Test
    public void aCutSceneChapterEndsWithoutAScoreTable() {
        // Jumps straight to ch3 through the library entry point, skipping the earlier chapters.
        book.PlayVolumeFromLibrary("ch3");
        Screens.tap(book, "End of the Chapter!");
        // A cut-scene chapter shows the first board and the next-volume button but hides the
        // second score board.
        assertEquals(View.VISIBLE, book.findViewById(R.id.layScoreBoard).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.layScoreBoard2).getVisibility());
        assertEquals(View.VISIBLE, book.findViewById(R.id.button_next_volume).getVisibility());
    }

    @Test
    public void rewardsPayAndACountedRewardWaitsForItsCount() {
        Screens.tap(book, "Bow to the lord");
        Screens.tap(book, "Wait by the door");
        // One pass through "Wait by the door" is not enough for nice_guy; the second pass sets it
        // and launches its reward.
        assertFalse(Screens.prefs().getBoolean("nice_guy", false));
        Screens.tap(book, "Bow once more");
        Screens.tap(book, "Wait by the door");
        assertTrue(Screens.prefs().getBoolean("nice_guy", false));
        assertEquals("Nice Guy", Screens.startedIntent(book, RewardScreen.class).getStringExtra("rew_title"));

        Screens.tap(book, "Bow once more");
        Screens.tap(book, "Enter the great hall");
        assertEquals("Honest To A Fault", Screens.startedIntent(book, RewardScreen.class).getStringExtra("rew_title"));
        // With two rewards earned, the totals reach 4 points and 2 coins.
        assertEquals(4, Screens.prefs().getInt("points", 0));
        assertEquals(2, Screens.prefs().getInt("coins", 0));
    }

    @Test
    public void theLibraryPanelPlaysAChapter() {
        // Back opens the library panel, from which chapters, achievements and settings are picked.
        book.onBackPressed();
        Screens.tap(book, "Chapter 12");
        assertEquals("Chapter 12", book.getSupportActionBar().getTitle().toString());
        // Picking a chapter from the panel saves it as strCurrentVolumeNobleMan.
        assertEquals("ch12", Screens.prefs().getString("strCurrentVolumeNobleMan", ""));
        Screens.withText(book, "Face it");
    }

    @Test
    public void theProfileShowsAnEarnedReward() {
        reachTheHall();
        book.onBackPressed();
        Screens.tap(book, "Achievements");
        ProfileScreenNobleMan profile = Screens.started(book, ProfileScreenNobleMan.class);
        assertEquals(R.drawable.a_reward, shadowOf(((ImageView) profile.findViewById(R.id.honest_to_a_fault)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.crossed_out, shadowOf(((ImageView) profile.findViewById(R.id.lmao)).getDrawable()).getCreatedFromResId());
        // One achievement is earned out of 68.
        assertTrue(((TextView) profile.findViewById(R.id.achievement_ratio)).getText().toString().startsWith("1/68 "));
    }

    @Test
    public void aSettingsChangeAppliesTheThemeAndFontSize() {
        book.onBackPressed();
        Screens.tap(book, "Settings");
        // radio_large is expected to give a 26f text size.
        Screens.applySettings(reader, R.id.radio_large, 26f);
    }

    @Test
    public void flurryIsStartedSoSectionEventsAreRecorded() {
        // The result must be kFlurryEventRecorded, which shows the agent was started by the time
        // the book opened in setUp.
        assertEquals(FlurryEventRecordStatus.kFlurryEventRecorded,
                FlurryAgent.logEvent("Section", Collections.singletonMap("ch1", "firstChoice")));
    }

    @Test
    public void rateItWithoutAStoreAppShowsANoteInsteadOfClosingTheBook() {
        // With checkActivities on, the rate link cannot resolve, so the toast appears and "shown"
        // stays false.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        reachTheHall();
        Screens.tap(book, "Sneak into the cellar");
        Screens.answer("Rate it!");
        assertEquals("Whoops! The link failed.", ShadowToast.getTextOfLatestToast());
        assertEquals("false", Screens.prefs().getString("shown", "false"));
    }
}

/*
 * Drives the Alice book under Robolectric by tapping choice buttons by their text and answering
 * dialogs, then checks stats, saved preferences, started screens and views. Robolectric gives each
 * test empty preferences, so every test starts from a first run and reaches later states only by
 * playing. The expected numbers therefore follow the chapter files' content. Screens.prefs is the
 * shared store that the book, the store and the library all read.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AliceTest {
    /**
     * The controller is kept alongside the activity so a test can pass it to Screens.goBack or
     * replace it with a newly built reader.
     */
    private ActivityController<Alice> reader;
    private Alice alice;

    /**
     * Runs before each test, ahead of any book being opened.
     */
    @Before
    public void setUp() {
        Screens.registerMedia();
    }

    private void open() {
        reader = Screens.openBook("Alice", Alice.class);
        alice = reader.get();
    }

    /** Plays from the start through the checkpoint at the gate. */
    private void reachTheGate() {
        open();
        Screens.tap(alice, "Talk your way past");
        Screens.tap(alice, "Walk through the gate");
    }

    @Test
    public void firstRunOpensPartOneAndTheIntro() {
        open();
        // On a first run, the book starts the intro screen on top of itself.
        MsgScreen intro = Screens.started(alice, MsgScreen.class);
        assertEquals("Welcome to Alice", ((TextView) intro.findViewById(R.id.msg_title)).getText().toString());
        assertEquals("Part 1", alice.getSupportActionBar().getTitle().toString());
        Screens.withText(alice, "Talk your way past");
        // The favor-gated choice is shown but disabled until a favor choice is made;
        // aFavorChoiceOpensTheFavorGate checks the opposite case.
        assertFalse(Screens.withText(alice, "Read the demon's rule book").isEnabled());
    }

    @Test
    public void aChoiceChangesStatsAndANewVisitResumesThere() {
        open();
        Screens.tap(alice, "Talk your way past");
        assertEquals(5, alice.dCool);
        assertTrue(((TextView) alice.findViewById(R.id.cool_stat)).getText().toString().startsWith("Cool: 5"));
        // The bookmark key joins savedBookmark, the book name and the volume, and holds the
        // section name, here talk.
        assertEquals("talk", Screens.prefs().getString("savedBookmarkAlicech1", ""));

        // A second activity built on the same preferences shows the talk section and the same
        // cool, so stats are saved along with the bookmark.
        Alice again = Robolectric.buildActivity(Alice.class).setup().get();
        Screens.withText(again, "Walk through the gate");
        assertEquals(5, again.dCool);
    }

    @Test
    public void deathLeadsToTheGoBackScreenAndEachAnswerLands() {
        reachTheGate();
        // Reopened at the checkpoint: the redraw must not save it again with the section's lifeUp.
        reader = Robolectric.buildActivity(Alice.class).setup();
        alice = reader.get();
        // Touch the fire is deadly; each of the three go-back answers below is tested after its
        // own death.
        Screens.tap(alice, "Touch the fire");
        Screens.goBack(reader, "Load last checkpoint");
        Screens.withText(alice, "Touch the fire");
        // Loading the checkpoint restores life to 11, the value saved at the gate.
        assertEquals(11, alice.dLife);

        // One coin is exactly the price of going back one choice, so the balance must end at 0.
        Screens.prefs().edit().putInt("coins", 1).apply();
        Screens.tap(alice, "Touch the fire");
        Screens.goBack(reader, "Go back one choice");
        // Going back one choice lands on a page that offers Step into the mirror.
        Screens.withText(alice, "Step into the mirror");
        assertEquals(11, alice.dLife);
        assertEquals(0, Screens.prefs().getInt("coins", -1));

        Screens.tap(alice, "Touch the fire");
        Screens.goBack(reader, "Start over");
        Screens.withText(alice, "Kick the demon");
        // Starting over resets the chapter's starting stats: life 10 and cool 0.
        assertEquals(10, alice.dLife);
        assertEquals(0, alice.dCool);
        // Three deaths were answered and both counters read 3, so every answer on the go-back
        // screen counts as a restart, not only Start over.
        assertEquals(3, Screens.prefs().getInt("ch1_restarts_alice", 0));
        assertEquals(3, Screens.prefs().getInt("iTotalRestarts_1_Alice", 0));
    }

    @Test
    public void chapterEndShowsTheScoreboardAndNextOpensPartTwo() {
        reachTheGate();
        Screens.tap(alice, "Walk down the hall");
        Screens.answer("Play first part now!");
        // Restarts are seeded at 2 so that clearing them has something to reset to 0.
        Screens.prefs().edit().putInt("ch1_restarts_alice", 2).apply();
        Screens.tap(alice, "Clear my restarts");
        assertEquals(0, Screens.prefs().getInt("ch1_restarts_alice", -1));
        Screens.tap(alice, "End of the Chapter!");
        assertEquals("Scourge to Demonkind", ((TextView) alice.findViewById(R.id.txtRankTitle)).getText().toString());
        // 260 is this path's score, and the same value becomes the saved high score for ch1.
        assertEquals("260", ((TextView) alice.findViewById(R.id.txtFinalTotal)).getText().toString());
        assertEquals(260, Screens.prefs().getInt("highScoreAlicech1", 0));
        assertTrue(Screens.prefs().getBoolean("ch1_alice_done", false));

        // Next on the scoreboard opens the following volume.
        Screens.tap(alice, "Next");
        assertEquals("Part 2", alice.getSupportActionBar().getTitle().toString());
        Screens.withText(alice, "Rest a while");
    }

    @Test
    public void nextAfterTheEpilogueShowsTheLastChapterAndALaterChapterEndShowsItsScores() {
        open();
        // Back from the story shows the library panel instead of closing the book.
        alice.onBackPressed();
        Screens.tap(alice, "Epilogue");
        Screens.tap(alice, "End of the Chapter!");
        // Next after the epilogue's chapter end shows closing text instead of another chapter.
        Screens.tap(alice, "Next");
        LinearLayout story = alice.findViewById(R.id.layStoryContent);
        assertTrue(((TextView) story.getChildAt(0)).getText().toString().startsWith("The end, for now."));
        Screens.withText(alice, "Back to the main library");

        alice.onBackPressed();
        Screens.tap(alice, "Part 3");
        Screens.tap(alice, "Keep going");
        Screens.tap(alice, "End of the Chapter!");
        // A later chapter end still shows the second scoreboard, and a first score there counts as
        // a new high score.
        assertEquals(View.VISIBLE, alice.findViewById(R.id.layScoreBoard2).getVisibility());
        Screens.withText(alice, "New high score!");
    }

    @Test
    public void aFavorChoiceOpensTheFavorGate() {
        open();
        Screens.tap(alice, "Plead with the demon");
        assertTrue(Screens.withText(alice, "Read the demon's rule book").isEnabled());
    }

    @Test
    public void theTopRankWithoutRestartsGrantsTheProfilesRewards() {
        open();
        Screens.tap(alice, "Talk your way past");
        // Two extra rounds of talking raise the score to the top rank; they must come after Talk
        // your way past and before the gate.
        for (int talks = 0; talks < 2; talks++) {
            Screens.tap(alice, "Wait and watch the demon");
            Screens.tap(alice, "Talk to it again");
        }
        Screens.tap(alice, "Walk through the gate");
        Screens.tap(alice, "Walk down the hall");
        Screens.answer("Play first part now!");
        Screens.tap(alice, "End of the Chapter!");
        assertEquals("DAAANG! Top Rank! Nice choices!", ((TextView) alice.findViewById(R.id.txtRankTitle)).getText().toString());
        assertTrue(Screens.prefs().getBoolean("ch1_alice_highest_rank", false));
        // Reaching the top rank with no restarts sets both the rank flag and the no-restarts
        // reward.
        assertTrue(Screens.prefs().getBoolean("alice_no_restarts_3", false));
    }

    @Test
    public void aRewardOpensTheRewardScreenAndPays() {
        open();
        Screens.tap(alice, "Talk your way past");
        // The reward screen receives its title as an extra; the same tap pays 2 points and 1 coin
        // and records the reward flag.
        Intent reward = Screens.startedIntent(alice, RewardScreen.class);
        assertEquals("Good Student", reward.getStringExtra("rew_title"));
        assertEquals(2, Screens.prefs().getInt("points", 0));
        assertEquals(1, Screens.prefs().getInt("coins", 0));
        assertTrue(Screens.prefs().getBoolean("good_student", false));
    }

    @Test
    public void aCountedRewardUnlocksOnItsSecondTimeOnly() {
        open();
        Screens.tap(alice, "Talk your way past");
        // worth_a_shot needs its choice taken twice: the first Wait and watch leaves it unset, and
        // the second sets it.
        Screens.tap(alice, "Wait and watch the demon");
        assertFalse(Screens.prefs().getBoolean("worth_a_shot", false));
        Screens.tap(alice, "Talk to it again");
        Screens.tap(alice, "Wait and watch the demon");
        assertTrue(Screens.prefs().getBoolean("worth_a_shot", false));
    }

    @Test
    public void theLibraryPanelPlaysPartThree() {
        open();
        alice.onBackPressed();
        assertEquals(View.VISIBLE, alice.findViewById(R.id.layLibrary).getVisibility());
        Screens.tap(alice, "Part 3");
        assertEquals("Part 3", alice.getSupportActionBar().getTitle().toString());
        // Picking a part saves its volume under strCurrentVolumeAlice, the same pattern Paladins
        // uses with strCurrentVolumePaladins.
        assertEquals("ch3", Screens.prefs().getString("strCurrentVolumeAlice", ""));
        Screens.withText(alice, "Keep going");
    }

    @Test
    public void theProfileShowsAnEarnedRewardAsEarned() {
        open();
        Screens.tap(alice, "Talk your way past");
        alice.onBackPressed();
        Screens.tap(alice, "Achievements");
        ProfileScreenAlice profile = Screens.started(alice, ProfileScreenAlice.class);
        // Earned rewards show a_reward and unearned ones show crossed_out; the drawable's source
        // id tells them apart.
        assertEquals(R.drawable.a_reward, shadowOf(((ImageView) profile.findViewById(R.id.good_student)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.crossed_out, shadowOf(((ImageView) profile.findViewById(R.id.snarky)).getDrawable()).getCreatedFromResId());
        // One earned reward out of 39 starts the ratio text.
        assertTrue(((TextView) profile.findViewById(R.id.achievement_ratio)).getText().toString().startsWith("1/39 "));
    }

    @Test
    public void aSettingsChangeAppliesTheThemeAndFontSize() {
        open();
        alice.onBackPressed();
        Screens.tap(alice, "Settings");
        Screens.applySettings(reader, R.id.radio_larger, 30f);
    }

    @Test
    public void aStopGateAsksForCoinsUnlocksAndGoesOn() {
        reachTheGate();
        // With no coins, the sealed door's gate shows the need-more-coins dialog, and Get coins!
        // starts StoreScreen.
        Screens.tap(alice, "Open the sealed door");
        Screens.answer("Get coins!");
        Screens.startedIntent(alice, StoreScreen.class);

        Screens.prefs().edit().putInt("coins", 7).apply();
        Screens.tap(alice, "Open the sealed door");
        Screens.answer("Unlock It!");
        // This gate is named ch1, so the purchase is stored under bPurchased_ch1.
        assertTrue(Screens.prefs().getBoolean("bPurchased_ch1", false));
        // 7 - 5 for the unlock, + 1 for the reward of the section behind the door
        assertEquals(3, Screens.prefs().getInt("coins", 0));
        // After the unlock, the cliffhanger section is drawn at once and offers Go back to the
        // hall.
        Screens.withText(alice, "Go back to the hall");
    }

    @Test
    public void theCloudButtonOpensCloudBackup() {
        open();
        alice.onBackPressed();
        Screens.tap(alice, "Cloud backup");
        Screens.started(alice, CloudBackupScreen.class);
    }

    @Test
    public void contactUsOpensAnEmailChooser() {
        open();
        alice.onOptionsItemSelected(new RoboMenuItem(R.id.action_contact_us));
        Intent chooser = shadowOf(alice).getNextStartedActivity();
        // Opening the book also starts other screens, such as the intro, so started intents are
        // skipped until the chooser turns up.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(alice).getNextStartedActivity();
        }
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@studio.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void soundsPlayOnlyWhileSoundIsOn() {
        Screens.prefs().edit().putBoolean("bVolumeOn", false).apply();
        open();
        Screens.tap(alice, "Kick the demon");
        // With sound off, no player is ever assigned, so the field stays null.
        assertNull(alice.mp_sound_effect);

        Screens.prefs().edit().putBoolean("bVolumeOn", true).apply();
        Screens.tap(alice, "Continue");
        // Turning sound back on takes effect on the next tap without reopening the book, because
        // the preference is read for each effect.
        assertTrue(alice.mp_sound_effect.isPlaying());
    }

    @Test
    public void rateItWithoutAStoreAppShowsANoteInsteadOfClosingTheBook() {
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing handles, as on a device without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        reachTheGate();
        Screens.tap(alice, "Walk down the hall");
        Screens.answer("Play first part now!");
        Screens.tap(alice, "End of the Chapter!");
        Screens.tap(alice, "Rate it");
        assertEquals("Whoops! The link failed.", ShadowToast.getTextOfLatestToast());
        // shown keeps its default, so after the failed link the rating prompt still counts as not
        // shown.
        assertEquals("false", Screens.prefs().getString("shown", "false"));
    }
}

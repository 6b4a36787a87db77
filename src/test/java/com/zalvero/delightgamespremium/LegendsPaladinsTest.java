/*
 * Checks the Legends and Paladins books, which share a coin gate on the first choice.
 * unlockAndGoOn plays the same unlock sequence for either reader class. Each book's test then
 * checks the closing section and sends a choice with an unknown section to that book's listener to
 * reach its error toast. The profile tests check the achievement counts, including how the
 * Paladins profile picks its book from the saved volume.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LegendsPaladinsTest {
    @Before
    public void setUp() {
        Screens.registerMedia();
    }

    /** A first choice asks to unlock the gate, takes its cost and goes on; the next goes straight on. */
    private static <T extends Legends> T unlockAndGoOn(String book, Class<T> reader, String first, String second) {
        // Seven coins cover the gate: the unlock takes 5, leaving the 2 asserted below.
        Screens.prefs().edit().putInt("coins", 7).apply();
        T legends = Screens.openBook(book, reader).get();
        Screens.tap(legends, first);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock the Next Chapters?", shadowOf(prompt).getTitle().toString());
        // Answering "Unlock It!" charges the coins and sets bPurchased_one, the key checked for
        // both books.
        Screens.answer("Unlock It!");
        assertEquals(2, Screens.prefs().getInt("coins", 0));
        assertTrue(Screens.prefs().getBoolean("bPurchased_one", false));

        Screens.tap(legends, second);
        // The second choice raises no new prompt, and iChoicesSinceBack counts both choices as 2.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, legends.iChoicesSinceBack);
        return legends;
    }

    private static void aFailingChoiceShowsTheToast(Legends legends, View.OnClickListener listener) {
        // A bare view tagged with a section that does not exist is passed straight to the
        // listener, skipping the layout, to reach the failure path.
        View broken = new View(legends);
        broken.setTag("noSuchSection");
        listener.onClick(broken);
        assertEquals("Whoops! Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void legendsGateUnlocksForCoinsAndLaterChoicesGoOn() {
        Legends legends = unlockAndGoOn("Legends", Legends.class, "Climb the hill", "Enter the cave");
        Screens.withText(legends, "The dragon opens one eye and smiles. To be continued.");
        // The listener is built for the open book, so its failure toast shows on that book.
        aFailingChoiceShowsTheToast(legends, new LegendsChoiceListener(legends));
    }

    /** Without coins, "Get coins!" opens the store and the story stays where it was. */
    @Test
    public void legendsWithoutCoinsGetCoinsOpensTheStore() {
        Legends legends = Screens.openBook("Legends", Legends.class).get();
        // Without seeded coins, the first choice raises the gate prompt, and the text checked
        // afterwards shows the story has not moved.
        Screens.tap(legends, "Climb the hill");
        Screens.answer("Get coins!");
        Screens.startedIntent(legends, StoreScreen.class);
        Screens.withText(legends, "Climb the hill");
    }

    @Test
    public void paladinsGateUnlocksForCoinsAndLaterChoicesGoOn() {
        Paladins paladins = unlockAndGoOn("Paladins", Paladins.class, "Guard the chapel door", "Greet the dawn");
        Screens.withText(paladins, "The night of wolves is over. To be continued.");
        aFailingChoiceShowsTheToast(paladins, new PaladinsChoiceListener(paladins));
    }

    @Test
    public void eachProfileOpensAndCountsItsAchievements() {
        // Presetting master_of_battle gives Legends one earned achievement out of 42.
        Screens.prefs().edit().putBoolean("master_of_battle", true).apply();
        Legends legends = Screens.openBook("Legends", Legends.class).get();
        Screens.tap(legends, "Achievements");
        ProfileScreenLegends legendsProfile = Screens.started(legends, ProfileScreenLegends.class);
        assertEquals("1/42 Achievements Completed", ((TextView) legendsProfile.findViewById(R.id.achievement_ratio)).getText().toString());

        Paladins paladins = Screens.openBook("Paladins", Paladins.class).get();
        Screens.tap(paladins, "Achievements");
        ProfileScreenPaladins paladinsProfile = Screens.started(paladins, ProfileScreenPaladins.class);
        // With no saved volume, the Paladins profile counts against Book 1.
        assertTrue(((TextView) paladinsProfile.findViewById(R.id.achievement_ratio)).getText().toString().endsWith(" in Book 1 (Night of Wolves)"));
    }

    @Test
    public void thePaladinsProfilePicksItsBookFromTheSavedVolume() {
        // A saved volume of ch40 makes the profile count against Book 2, with none of its 44
        // achievements earned.
        Screens.prefs().edit().putString("strCurrentVolumePaladins", "ch40").apply();
        ProfileScreenPaladins profile = Robolectric.buildActivity(ProfileScreenPaladins.class).setup().get();
        assertEquals("0/44 Achievements Completed in Book 2 (Clash of Faiths)", ((TextView) profile.findViewById(R.id.achievement_ratio)).getText().toString());
    }
}

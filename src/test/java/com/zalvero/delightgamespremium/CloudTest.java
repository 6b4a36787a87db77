/*
 * Exercises the online backup flow end to end under Robolectric, using the preferences from
 * Screens.prefs() as the state being saved and restored. Each save or load opens
 * CloudBackupScreen, follows one of its buttons into the save or load screen, and types the
 * address into the EditTextUniqueName field. It then reads the title of the newest alert dialog as
 * the outcome. Both helpers idle the main looper after the final click, so the result dialog
 * exists before it is read. savesUnder queries the "saves" collection directly by uniqueName, so
 * tests can check what was stored without going through the screens.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloudTest {
    @Before
    public void setUp() {
        Screens.registerMedia();
    }

    /** Opens the save or load half from CloudBackupScreen, as the books' cloud button does. */
    private static <T extends Activity> T openFromBackup(String button, Class<T> half) {
        // setup() drives the backup screen through create, start and resume, so its buttons exist
        // before one is clicked.
        CloudBackupScreen backup = Robolectric.buildActivity(CloudBackupScreen.class).setup().get();
        Screens.withText(backup, button).performClick();
        // Returns the activity that the button click launched, typed as the requested half, so the
        // caller can fill in and submit that screen.
        return Screens.started(backup, half);
    }

    private static String save(String email) {
        Activity screen = openFromBackup("Save progress online", CloudSaveScreen_test.class);
        ((EditText) screen.findViewById(R.id.EditTextUniqueName)).setText(email);
        Screens.withText(screen, "Save").performClick();
        // The result dialog appears only after work posted to the main looper runs; without
        // idling, the latest dialog would still be an older one, or there would be none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static String load(String email) {
        Activity screen = openFromBackup("Load progress from online", CloudLoadScreen_test.class);
        ((EditText) screen.findViewById(R.id.EditTextUniqueName)).setText(email);
        Screens.withText(screen, "Load").performClick();
        // Load asks for confirmation first, so the positive button must be pressed before the
        // looper is idled and the real result dialog is read.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static List<DocumentSnapshot> savesUnder(String email) {
        // Returns every stored document whose uniqueName equals the given text, so an empty list
        // means nothing was written under it.
        return FirebaseFirestore.getInstance().collection("saves").whereEqualTo("uniqueName", email).get().getResult().getDocuments();
    }

    @Test
    public void progressSavedUnderAnEmailLoadsBack() {
        Screens.tap(Screens.openBook("Alice", Alice.class).get(), "Talk your way past");
        Screens.tap(Screens.openBook("Frost", Frost.class).get(), "Tell the truth");
        // Seeds ints and a boolean on top of the story progress from the two taps, so the round
        // trip covers counters, flags and per-book state together.
        Screens.prefs().edit().putInt("coins", 12).putInt("points", 30).putBoolean("first_death", true).apply();
        // A valid save ends in the newsletter prompt, and the next line checks that the address
        // was also kept under user_email.
        assertEquals("Subscribe to Newsletter", save("reader@example.com"));
        assertEquals("reader@example.com", Screens.prefs().getString("user_email", ""));

        // Wiping every preference before loading proves that the values asserted next came back
        // from the stored save and are not leftovers.
        Screens.prefs().edit().clear().apply();
        assertEquals("Successfully Loaded Your Data!", load("reader@example.com"));
        assertEquals(12, Screens.prefs().getInt("coins", 0));
        assertEquals(30, Screens.prefs().getInt("points", 0));
        assertTrue(Screens.prefs().getBoolean("first_death", false));
        // good_student was never set by the test itself, so its return shows that flags earned by
        // playing travel with the save as well.
        assertTrue(Screens.prefs().getBoolean("good_student", false));

        Frost frost = Screens.openBook("Frost", Frost.class).get();
        Screens.withText(frost, "Go to the square");
        // The reopened Frost shows "Go to the square" with dCool 2 and dReputation 10, the state
        // after "Tell the truth" restored from the backup.
        assertEquals(2, frost.dCool);
        assertEquals(10, frost.dReputation);
    }

    @Test
    public void malformedEmailIsRefusedAndNothingIsStored() {
        assertEquals("Invalid email", save("not-an-email"));
        // The refused address leaves no document behind, so validation happens before anything is
        // written.
        assertTrue(savesUnder("not-an-email").isEmpty());
    }

    @Test
    public void secondSaveUnderTheSameEmailUpdatesTheOneDocument() {
        // With bSubscribed set and one coin held, the save ends in the coins-to-luck warning
        // instead of the newsletter prompt.
        Screens.prefs().edit().putInt("coins", 1).putBoolean("bSubscribed", true).apply();
        assertEquals("Warning: Your coins have been converted to luck in save!", save("twice@example.com"));
        Screens.prefs().edit().putInt("coins", 9).apply();
        save("twice@example.com");

        // Two saves under one address must leave a single document, and its strData must hold the
        // later count of 9, so the second save replaced the first rather than adding to it.
        List<DocumentSnapshot> saves = savesUnder("twice@example.com");
        assertEquals(1, saves.size());
        assertTrue(saves.get(0).get("strData").toString().contains("i_coins:9"));
    }

    @Test
    public void loadingAnEmailNeverSavedFails() {
        // No document exists for this address, so the load ends in the failure dialog.
        assertEquals("Load Failed", load("nobody@example.com"));
    }
}

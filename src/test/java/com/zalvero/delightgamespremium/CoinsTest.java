package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    @Before
    public void setUp() {
        Screens.registerMedia();
    }

    private static String answer(String button) {
        Screens.prefs().edit().putInt("coins", 3).apply();
        GoBackScreen screen = Robolectric.buildActivity(GoBackScreen.class).setup().get();
        Screens.withText(screen, button).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        return Screens.prefs().getString("onResumeResponse", "");
    }

    @Test
    public void goBackScreenReportsEachConfirmedAnswer() {
        assertEquals("start_over", answer("Start over"));
        assertEquals("load_last_checkpoint", answer("Load last checkpoint"));
        assertEquals("LastChoice", answer("Go back one choice"));
    }

    @Test
    public void goBackScreenWithoutCoinsOffersTheStoreInsteadOfTheLastChoice() {
        GoBackScreen screen = Robolectric.buildActivity(GoBackScreen.class).setup().get();
        assertEquals("You currently have 0 coins.", ((TextView) screen.findViewById(R.id.go_back_msg)).getText().toString());
        assertFalse(screen.findViewById(R.id.go_back_choice_button).isEnabled());

        Screens.withText(screen, "Get coins!").performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreScreen.class.getName(), store.getComponent().getClassName());
        assertTrue(store.hasExtra("bRewardAllowed"));
    }

    @Test
    public void storePurchaseWithNothingAnsweringEndsUnpaid() {
        Screens.prefs().edit().putInt("coins", 4).apply();
        StoreScreen store = Robolectric.buildActivity(StoreScreen.class).setup().get();
        Screens.withText(store, "Buy 50 coins").performClick();
        assertEquals(4, Screens.prefs().getInt("coins", 0));
        assertEquals("You have 4 coins.", ((TextView) store.findViewById(R.id.txtTotalProfileCoins)).getText().toString());
    }

    @Test
    public void storePurchaseThroughAPayingServiceAddsThePack() {
        IInAppBillingService.Stub paying = new IInAppBillingService.Stub() {
            @Override
            public int buy(String packageName, String sku) {
                return BILLING_RESPONSE_RESULT_OK;
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "BillingService"), paying);
        Screens.prefs().edit().putInt("coins", 4).apply();

        StoreScreen store = Robolectric.buildActivity(StoreScreen.class).setup().get();
        Screens.withText(store, "Buy 50 coins").performClick();
        assertEquals(54, Screens.prefs().getInt("coins", 0));
        assertEquals("You have 54 coins.", ((TextView) store.findViewById(R.id.txtTotalProfileCoins)).getText().toString());
    }

    @Test
    public void storeWayBackReportsTheLibrary() {
        StoreScreen store = Robolectric.buildActivity(StoreScreen.class).setup().get();
        Screens.withText(store, "Back to the library").performClick();
        assertEquals("library", Screens.prefs().getString("onResumeResponse", ""));
        assertTrue(store.isFinishing());
    }

    @Test
    public void boosterSpendsACoinOnLifeAndTheUndoRefundsIt() {
        Screens.prefs().edit().putInt("coins", 5).putInt("savedLifewcv1", 8).putBoolean("seenBoosterIntroMsg", true).apply();
        BoosterScreen booster = Robolectric.buildActivity(BoosterScreen.class).setup().get();
        TextView life = booster.findViewById(R.id.Life);
        assertEquals("Life: 8", life.getText().toString());

        life.performClick();
        assertEquals("Life: 9", life.getText().toString());
        assertEquals(" 4", ((TextView) booster.findViewById(R.id.txtTotalProfileCoins)).getText().toString());

        View undo = booster.findViewById(R.id.Life_minus);
        undo.performClick();
        assertEquals("Life: 8", life.getText().toString());
        assertFalse(undo.isEnabled());
        assertEquals(" 5", ((TextView) booster.findViewById(R.id.txtTotalProfileCoins)).getText().toString());

        Screens.withText(booster, "Done").performClick();
        assertEquals(5, Screens.prefs().getInt("coins", 0));
        assertEquals("update_stats", Screens.prefs().getString("onResumeResponse", ""));
    }
}

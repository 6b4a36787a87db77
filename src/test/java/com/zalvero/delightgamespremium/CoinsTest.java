/*
 * Covers the coin screens: the go-back screen's fallback to the store, StoreScreen purchases with
 * and without a billing service, the store's way out, and BoosterScreen's spend and undo of stats.
 * A purchase is judged by both the "coins" preference and the total shown in txtTotalProfileCoins,
 * which must agree. Robolectric's application shadow decides what a bound service reaches, so the
 * paying test installs its stub under the billing component name before the store is built.
 */
package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    @Before
    public void setUp() {
        Screens.registerMedia();
    }

    @Test
    public void goBackScreenWithoutCoinsOffersTheStoreInsteadOfTheLastChoice() {
        GoBackScreen screen = Robolectric.buildActivity(GoBackScreen.class).setup().get();
        // With nothing stored, the balance reads 0 and the choice button is disabled, so the store
        // is the only way forward.
        assertEquals("You currently have 0 coins.", ((TextView) screen.findViewById(R.id.go_back_msg)).getText().toString());
        assertFalse(screen.findViewById(R.id.go_back_choice_button).isEnabled());

        Screens.withText(screen, "Get coins!").performClick();
        // getNextStartedActivity returns the intent launched by the click, and its component must
        // name StoreScreen.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreScreen.class.getName(), store.getComponent().getClassName());
    }

    @Test
    public void storePurchaseWithNothingAnsweringEndsUnpaid() {
        // Nothing is registered for billing in this test, so the purchase cannot complete and the
        // balance of 4 must stay the same in preferences and on screen.
        Screens.prefs().edit().putInt("coins", 4).apply();
        StoreScreen store = Robolectric.buildActivity(StoreScreen.class).setup().get();
        Screens.withText(store, "Buy 50 coins").performClick();
        assertEquals(4, Screens.prefs().getInt("coins", 0));
        assertEquals("You have 4 coins.", ((TextView) store.findViewById(R.id.txtTotalProfileCoins)).getText().toString());
    }

    @Test
    public void storePurchaseThroughAPayingServiceAddsThePack() {
        // Only buy is overridden, and it returns the OK response for any package and sku, so every
        // purchase the store makes counts as paid.
        IInAppBillingService.Stub paying = new IInAppBillingService.Stub() {
            @Override
            public int buy(String packageName, String sku) {
                return BILLING_RESPONSE_RESULT_OK;
            }
        };
        // Registered before the store is built, so any bind the store makes to this component
        // reaches the paying stub.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "BillingService"), paying);
        Screens.prefs().edit().putInt("coins", 4).apply();

        StoreScreen store = Robolectric.buildActivity(StoreScreen.class).setup().get();
        Screens.withText(store, "Buy 50 coins").performClick();
        // The 4 seeded coins plus the 50-coin pack give 54, both stored and displayed.
        assertEquals(54, Screens.prefs().getInt("coins", 0));
        assertEquals("You have 54 coins.", ((TextView) store.findViewById(R.id.txtTotalProfileCoins)).getText().toString());
    }

    @Test
    public void storeWayBackReportsTheLibrary() {
        StoreScreen store = Robolectric.buildActivity(StoreScreen.class).setup().get();
        Screens.withText(store, "Back to the library").performClick();
        // Leaving through the library button writes "library" to onResumeResponse and finishes the
        // store.
        assertEquals("library", Screens.prefs().getString("onResumeResponse", ""));
        assertTrue(store.isFinishing());
    }

    @Test
    public void boosterUndoRestoresTheStatItRefundsAndAResumeShowsTheSavedStats() {
        // Opens the booster with a current volume set and 5 coins to spend.
        Screens.prefs().edit().putString("currentVolume", "dcv1").putInt("coins", 5).apply();
        ActivityController<BoosterScreen> controller = Robolectric.buildActivity(BoosterScreen.class).setup();
        BoosterScreen booster = controller.get();
        // Tapping Rage spends on it, and its minus button undoes that; Rage then reads 10 and the
        // total is back at 5, so the undo refunded the whole spend.
        booster.findViewById(R.id.Rage).performClick();
        booster.findViewById(R.id.Rage_minus).performClick();
        assertEquals("Rage: 10", ((TextView) booster.findViewById(R.id.Rage)).getText().toString());
        assertEquals(" 5", ((TextView) booster.findViewById(R.id.txtTotalProfileCoins)).getText().toString());

        booster.findViewById(R.id.Life).performClick();
        // A pause and resume after boosting Life redraws from the saved stats: Life reads 8 and
        // its minus button is disabled, so no undo is offered after the resume.
        controller.pause().resume();
        assertEquals("Life: 8", ((TextView) booster.findViewById(R.id.Life)).getText().toString());
        assertFalse(booster.findViewById(R.id.Life_minus).isEnabled());
    }
}

package com.zalvero.delightgamespremium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        Screens.registerMedia();
    }

    @Test
    public void newsGiftReachesTheLibraryAndAddsCoins() {
        ActivityController<MainActivity> library = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.prefs().edit().putInt("coins", 2).apply();

        Screens.withText(library.get(), "News").performClick();
        Intent news = shadowOf(library.get()).getNextStartedActivity();
        assertEquals(NewsScreen.class.getName(), news.getComponent().getClassName());

        library.pause();
        NewsScreen screen = Robolectric.buildActivity(NewsScreen.class, news).setup().get();
        Screens.withText(screen, "Get your gift").performClick();
        library.resume();

        assertEquals(2 + library.get().base_gift_coin_value, Screens.prefs().getInt("coins", 0));
        assertEquals("cancel", Screens.prefs().getString("onResumeResponse", ""));
    }
}

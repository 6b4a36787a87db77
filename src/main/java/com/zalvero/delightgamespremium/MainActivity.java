/*
 * Shows the library and, each time it comes to the front, acts on a one-shot message that other
 * screens leave in the "onResumeResponse" preference. The message can be a one-time gift of coins,
 * a coins-and-luck reward for spreading the word, or a jump into the newest book. The message is
 * reset after reading, so each one is acted on once.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * The main library: one button per book, and the screens that only the library opens. The books
 * return here through OpenMainLibrary; the screens report back through "onResumeResponse".
 */
public class MainActivity extends Activity {
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * The toasts print these same fields, so changing a reward value also keeps its message right.
	 */
	int base_gift_coin_value = 5;
	int base_spread_word_coin_value = 3;
	int base_spread_word_luck_value = 3;

	/**
	 * The books in library order, oldest first; each book button's tag is its index here.
	 */
	Class<?>[] arrayBooks = {Alice.class, NobleMan.class, BloodAndSnow.class, Frost.class, Legends.class, Paladins.class};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_library);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		// "cancel" is both the default and the reset value; any other unknown value, such as
		// "library" from StoreScreen, matches no branch and is only cleared.
		String response = savedStats.getString("onResumeResponse", "cancel");

		// bGiftGiven makes the gift once-only: a later gift_given response is cleared without
		// paying anything.
		if (response.equalsIgnoreCase("gift_given") && !savedStats.getBoolean("bGiftGiven", false)) {
			savedStats.edit().putBoolean("bGiftGiven", true).apply();
			EditStat("coins", base_gift_coin_value);
			Toast.makeText(this, "Here is your gift: " + base_gift_coin_value + " coins!", Toast.LENGTH_LONG).show();
		} else if (response.equalsIgnoreCase("spread_word")) {
			EditStat("coins", base_spread_word_coin_value);
			EditStat("luck", base_spread_word_luck_value);
			Toast.makeText(this, "Thanks! Here are " + base_spread_word_coin_value + " coins and " + base_spread_word_luck_value + " luck.", Toast.LENGTH_LONG).show();
		} else if (response.equalsIgnoreCase("go_to_newest_book")) {
			// The last array entry is the newest book, which is Paladins in the current order.
			startActivity(new Intent(this, arrayBooks[arrayBooks.length - 1]));
		}
		savedStats.edit().putString("onResumeResponse", "cancel").apply();
	}

	void EditStat(String strKey, int iNum) {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		// A stat that was never saved counts as 0, so a first gift turns no coins into 5.
		savedStats.edit().putInt(strKey, savedStats.getInt(strKey, 0) + iNum).apply();
	}

	public void OpenBook(View view) {
		// The tag must be a numeric string that indexes arrayBooks; for example, "4" opens
		// Legends.
		startActivity(new Intent(this, arrayBooks[Integer.parseInt((String) view.getTag())]));
	}

	public void OpenNews(View view) {
		startActivity(new Intent(this, NewsScreen.class));
	}

	public void OpenProfile(View view) {
		startActivity(new Intent(this, ProfileScreen.class));
	}
}

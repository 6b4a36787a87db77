/*
 * Shows the saved coin total and credits coin packs paid through IabHelper. The billing connection
 * opens in onCreate and is released in onDestroy. A paid purchase adds the pack size, taken from
 * the product id, to the shared "coins" preference and redraws the total.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvero.delightgamespremium.util.IabHelper;

/**
 * The coin store: shows the coins and buys coin packs through the store's billing. Its way back
 * to the book's library is reported through "onResumeResponse".
 */
public class StoreScreen extends Activity {
	public static final String PREFS_NAME = "MyPrefsFile";
	IabHelper mHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_screen);

		mHelper = new IabHelper(this);
		// Binding finishes later, so a purchase tapped before the service connects is reported as
		// unpaid.
		mHelper.startSetup();
		ShowCoins();
	}

	@Override
	protected void onDestroy() {
		mHelper.dispose();
		super.onDestroy();
	}

	void ShowCoins() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		TextView txtTotalProfileCoins = (TextView) findViewById(R.id.txtTotalProfileCoins);
		txtTotalProfileCoins.setText("You have " + settings.getInt("coins", 0) + " coins.");
	}

	/**
	 * The tapped pack's tag is its product id, "coins_N" for a pack of N coins.
	 */
	public void buyCoins(View view) {
		mHelper.launchPurchaseFlow((String) view.getTag(), new IabHelper.OnPurchaseFinishedListener() {
			public void onPurchaseFinished(String sku, boolean bPaid) {
				if (bPaid) {
					SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
					// "coins_10" leaves "10" after the prefix and credits 10 coins; an id with no
					// number after the prefix throws here.
					int iPackCoins = Integer.parseInt(sku.substring("coins_".length()));
					settings.edit().putInt("coins", settings.getInt("coins", 0) + iPackCoins).apply();
					ShowCoins();
				} else {
					Toast.makeText(StoreScreen.this, "The purchase was not completed.", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	public void openLibrary(View view) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// Written before finish, so the screen below reads it when it resumes.
		settings.edit().putString("onResumeResponse", "library").apply();
		finish();
	}

	public void endActivity(View view) {
		finish();
	}
}

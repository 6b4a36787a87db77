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
	int base_gift_coin_value = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_library);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		String response = savedStats.getString("onResumeResponse", "cancel");

		if (response.equalsIgnoreCase("gift_given")) {
			EditCoins(base_gift_coin_value);
			Toast.makeText(this, "Here is your gift: " + base_gift_coin_value + " coins!", Toast.LENGTH_LONG).show();
		}
		savedStats.edit().putString("onResumeResponse", "cancel").apply();
	}

	void EditCoins(int iNum) {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		savedStats.edit().putInt("coins", savedStats.getInt("coins", 0) + iNum).apply();
	}

	public void openAlice(View view) {
		startActivity(new Intent(this, Alice.class));
	}

	public void openNobleMan(View view) {
		startActivity(new Intent(this, NobleMan.class));
	}

	public void openBloodAndSnow(View view) {
		startActivity(new Intent(this, BloodAndSnow.class));
	}

	public void openFrost(View view) {
		startActivity(new Intent(this, Frost.class));
	}

	public void openLegends(View view) {
		startActivity(new Intent(this, Legends.class));
	}

	public void openPaladins(View view) {
		startActivity(new Intent(this, Paladins.class));
	}

	public void OpenNews(View view) {
		startActivity(new Intent(this, NewsScreen.class));
	}
}

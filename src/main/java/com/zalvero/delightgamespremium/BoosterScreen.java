/*
 * Runs a screen where the player spends coins to raise or lower story stats for the current
 * volume, with a per-stat undo, and stores the outcome in shared preferences. Stored stats, the
 * per-volume spend allowance and the profile coin total are read into fields on create and again
 * on each resume. The boost and undo handlers change only those fields, and endActivity writes
 * them all back together. ShowStats picks which stat rows to reveal from the volume key. Each
 * boost enables that stat's undo button, and each undo can walk the stat back no further than its
 * stored value. The result field, which starts as cancel, is stored under onResumeResponse on
 * create and resume, and endActivity replaces it with update_section or update_stats.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The public handlers that take a View have the signature Android requires for methods named in a
 * layout's onClick attribute, and the boost and undo handlers read the stat name from the tapped
 * view's tag.
 */
public class BoosterScreen extends Activity {

	/**
	 * Every key below lives in this one preference file, and most stat keys append
	 * strCurrentVolume so each volume keeps its own values.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	MediaPlayer mp_sound_effect;
	AlertDialog alert;
	/**
	 * Allowance used when the current volume has no stored iCoinsAvailable value.
	 */
	final int iCoinsAvailableDefalult = 3;
	/**
	 * iCoinsAvailable is the per-volume allowance that boosts spend, while coins is the
	 * profile-wide total under the unsuffixed key coins. Both are overwritten from preferences in
	 * onCreate and onResume, so these initializers only matter before those run.
	 */
	int iCoinsAvailable = 3, coins = 100;
	/**
	 * Working copies of the stats; boosts and undos change only these until SaveStats writes them.
	 */
	int dManna, dFavor, dSanity, dLife, dBullets, dMorale, dGold, dInfection, dPopularity, dMoxie, dHumanity, dCool,
		dMoney, dRage, dHeroism, dFuel;
	/**
	 * Volume key read from currentVolume; it suffixes nearly every stat key and selects the rows
	 * in ShowStats.
	 */
	String strCurrentVolume;
	/**
	 * Boosts to Manna, Favor or Bullets set this to update_section, undoing those sets
	 * update_stats, and endActivity turns anything other than update_section into update_stats.
	 */
	String result = "cancel";

	/**
	 * Must run before ShowStats or any handler, since they read strCurrentVolume and would throw
	 * on it being null. Life falls back to 8 and every other stat to 10, and clickCancelBooster
	 * repeats these fallbacks as its undo floors.
	 */
	private void LoadAllStatsIntoMemory() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		// With no stored volume the key becomes wcv1, so stat keys read as, for example,
		// savedLifewcv1.
		strCurrentVolume = settings.getString("currentVolume", "wcv1");
		iCoinsAvailable = settings.getInt("iCoinsAvailable" + strCurrentVolume, iCoinsAvailableDefalult);
		
		dLife = settings.getInt("savedLife" + strCurrentVolume, 8);
		dSanity = settings.getInt("savedSanity" + strCurrentVolume, 10);
		dManna = settings.getInt("savedManna" + strCurrentVolume, 10);
		dFavor = settings.getInt("savedFavor" + strCurrentVolume, 10);
		dMorale = settings.getInt("savedMorale" + strCurrentVolume, 10);
		dGold = settings.getInt("savedGold" + strCurrentVolume, 10);
		
		dInfection = settings.getInt("savedInfection" + strCurrentVolume, 10);
		dPopularity = settings.getInt("savedPopularity" + strCurrentVolume, 10);
		dBullets = settings.getInt("savedBullets" + strCurrentVolume, 10);
		
		dHumanity = settings.getInt("savedHumanity" + strCurrentVolume, 10);
		dMoxie = settings.getInt("savedMoxie" + strCurrentVolume, 10);
		dCool = settings.getInt("savedCool" + strCurrentVolume, 10);
		dMoney = settings.getInt("savedMoney" + strCurrentVolume, 10);
		dRage = settings.getInt("savedRage" + strCurrentVolume, 10);
		dFuel = settings.getInt("savedFuel" + strCurrentVolume, 10);
		dHeroism = settings.getInt("savedHeroism" + strCurrentVolume, 10);
		
	}

	/**
	 * Writes every stat field plus both coin counters under the same keys LoadAllStatsIntoMemory
	 * reads, so a later load returns exactly these values. Each put is its own edit and apply, so
	 * each write is queued separately rather than as one batch.
	 */
	private void SaveStats() {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		settings = getSharedPreferences(PREFS_NAME, 0);
		
		settings.edit().putInt("savedLife" + strCurrentVolume, dLife).apply();
		settings.edit().putInt("savedSanity" + strCurrentVolume, dSanity).apply();
		settings.edit().putInt("savedManna" + strCurrentVolume, dManna).apply();
		settings.edit().putInt("savedFavor" + strCurrentVolume, dFavor).apply();
		settings.edit().putInt("savedMorale" + strCurrentVolume, dMorale).apply();
		settings.edit().putInt("savedGold" + strCurrentVolume, dGold).apply();
		
		settings.edit().putInt("savedInfection" + strCurrentVolume, dInfection).apply();
		settings.edit().putInt("savedPopularity" + strCurrentVolume, dPopularity).apply();
		settings.edit().putInt("savedBullets" + strCurrentVolume, dBullets).apply();
		
		settings.edit().putInt("savedHumanity" + strCurrentVolume, dHumanity).apply();
		settings.edit().putInt("savedMoxie" + strCurrentVolume, dMoxie).apply();
		settings.edit().putInt("savedCool" + strCurrentVolume, dCool).apply();
		settings.edit().putInt("savedMoney" + strCurrentVolume, dMoney).apply();
		settings.edit().putInt("savedRage" + strCurrentVolume, dRage).apply();
		settings.edit().putInt("savedFuel" + strCurrentVolume, dFuel).apply();
		settings.edit().putInt("savedHeroism" + strCurrentVolume, dHeroism).apply();

		// The allowance is stored per volume but the coin total has no suffix, so coins spent here
		// lower the total seen by every volume.
		settings.edit().putInt("iCoinsAvailable" + strCurrentVolume, iCoinsAvailable).apply();
		settings.edit().putInt("coins", coins).apply();

	}
	
	/**
	 * Plays one short sound unless bVolumeOn is stored as false, and a missing flag counts as on.
	 * An earlier player still held in the field is released first, so the field keeps at most one.
	 * Type names compare ignoring case, and an unknown type plays the click sound.
	 */
	private void StartSoundEffect(String strType){
		
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);

		if (!bVolumeOn) {
			return;
		} // end of if...
		
		if (mp_sound_effect != null) {
			mp_sound_effect.release();
			mp_sound_effect = null;
		}
		
		if (strType.equalsIgnoreCase("button")) {
			// click sound.
			mp_sound_effect = MediaPlayer.create(BoosterScreen.this, R.raw.click_sound);
		} else if (strType.equalsIgnoreCase("achievement_small")) {
			mp_sound_effect = MediaPlayer.create(BoosterScreen.this, R.raw.achievement_small);
		} else if (strType.equalsIgnoreCase("achievement_large")) {
			mp_sound_effect = MediaPlayer.create(BoosterScreen.this, R.raw.achievement_large);
		} else if (strType.equalsIgnoreCase("coins")) {
			//coins sound
			mp_sound_effect = MediaPlayer.create(BoosterScreen.this, R.raw.coins);
		} else {
			// default.
			mp_sound_effect = MediaPlayer.create(BoosterScreen.this, R.raw.click_sound);
		}
		
		// Each player releases itself in its completion callback once playback ends.
		mp_sound_effect.start();
		mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		
	}// end of StartSoundEffect()...

	/**
	 * Works from the stored coins value, defaulting to 0, rather than the coins field. For
	 * example, a stored 5 with add true and amount 3 shows and stores 8, while add false gives 2,
	 * and 2 minus 3 would store -1. The coins field is left unchanged.
	 */
	void EditCoins(int coinsAmount, boolean add) {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int currentCoins = settings.getInt("coins", 0);
		int newCoins;

		if (add) {
			newCoins = currentCoins + coinsAmount;
		} else {
			newCoins = currentCoins - coinsAmount;
		}

		TextView txtTotalProfileCoins = ((TextView) findViewById(R.id.txtTotalProfileCoins));
		txtTotalProfileCoins.setText(" " + newCoins);
		settings.edit().putInt("coins", newCoins).apply();

	}// end of EditCoins()...

	/**
	 * Disables the six stat labels Life, Sanity, Manna, Favor, Bullets and Infection; Rage is not
	 * among them.
	 */
	public void LockButtons() {

		TextView btnLife, btnSanity, btnManna, btnFavor, btnBullets, btnInfection;
		btnLife = (TextView) findViewById(R.id.Life);
		btnSanity = (TextView) findViewById(R.id.Sanity);
		btnManna = (TextView) findViewById(R.id.Manna);
		btnFavor = (TextView) findViewById(R.id.Favor);
		btnBullets = (TextView) findViewById(R.id.Bullets);
		btnInfection = (TextView) findViewById(R.id.Infection);

		btnLife.setEnabled(false);
		btnManna.setEnabled(false);
		btnFavor.setEnabled(false);
		btnSanity.setEnabled(false);
		btnBullets.setEnabled(false);
		btnInfection.setEnabled(false);

	}// end of LockButtons()...

	/**
	 * Reveals only the rows the current volume uses and writes their labels from the fields. It
	 * only ever sets rows visible, and a volume that matches no list shows nothing. For example,
	 * wsv6 shows Sanity and Mana, zhv3 only Infection, and dcv2 Life and Rage, with keys compared
	 * ignoring case.
	 */
	public void ShowStats() {

		if (strCurrentVolume.equalsIgnoreCase("wcv1")
				|| strCurrentVolume.equalsIgnoreCase("wcv2")
				|| strCurrentVolume.equalsIgnoreCase("wcv3")
				|| strCurrentVolume.equalsIgnoreCase("wcv4")
				|| strCurrentVolume.equalsIgnoreCase("wcv5")
				|| strCurrentVolume.equalsIgnoreCase("wcv6")
				|| strCurrentVolume.equalsIgnoreCase("acv0")
				|| strCurrentVolume.equalsIgnoreCase("acv1")
				|| strCurrentVolume.equalsIgnoreCase("acv2")
				|| strCurrentVolume.equalsIgnoreCase("acv3")
				|| strCurrentVolume.equalsIgnoreCase("acv4")
				|| strCurrentVolume.equalsIgnoreCase("acv5")
				|| strCurrentVolume.equalsIgnoreCase("acv6")
				|| strCurrentVolume.equalsIgnoreCase("acv7")
				|| strCurrentVolume.equalsIgnoreCase("acv8")
				|| strCurrentVolume.equalsIgnoreCase("acv9")
				|| strCurrentVolume.equalsIgnoreCase("acv10")
				|| strCurrentVolume.equalsIgnoreCase("wsv2")
				|| strCurrentVolume.equalsIgnoreCase("wsv3")
				|| strCurrentVolume.equalsIgnoreCase("wsv4")) {

			//life and manna...
			LinearLayout MannaContainer = (LinearLayout) findViewById(R.id.MannaContainer);
			LinearLayout LifeContainer = (LinearLayout) findViewById(R.id.LifeContainer);
			MannaContainer.setVisibility(LinearLayout.VISIBLE);
			LifeContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnLife = (TextView) findViewById(R.id.Life);
			btnLife.setText(("Life: " + dLife));
			TextView btnManna = (TextView) findViewById(R.id.Manna);
			btnManna.setText(("Mana: " + dManna));

		} else if (strCurrentVolume.equalsIgnoreCase("wsv1")
				|| strCurrentVolume.equalsIgnoreCase("wsv5")
				|| strCurrentVolume.equalsIgnoreCase("wsv7")
				|| strCurrentVolume.equalsIgnoreCase("wsv8")) {

			// life/sanity/manna...
			LinearLayout LifeContainer = (LinearLayout) findViewById(R.id.LifeContainer);
			LinearLayout SanityContainer = (LinearLayout) findViewById(R.id.SanityContainer);
			LinearLayout MannaContainer = (LinearLayout) findViewById(R.id.MannaContainer);
		
			LifeContainer.setVisibility(LinearLayout.VISIBLE);
			SanityContainer.setVisibility(LinearLayout.VISIBLE);
			MannaContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnLife = (TextView) findViewById(R.id.Life);
			btnLife.setText(("Life: " + dLife));
			TextView btnSanity = (TextView) findViewById(R.id.Sanity);
			btnSanity.setText(("Sanity: " + dSanity));
			TextView btnManna = (TextView) findViewById(R.id.Manna);
			btnManna.setText(("Mana: " + dManna));

		} else if (strCurrentVolume.equalsIgnoreCase("wsv6")) {

			//sanity and manna...
			LinearLayout SanityContainer = (LinearLayout) findViewById(R.id.SanityContainer);
			LinearLayout MannaContainer = (LinearLayout) findViewById(R.id.MannaContainer);
			
			SanityContainer.setVisibility(LinearLayout.VISIBLE);
			MannaContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnSanity = (TextView) findViewById(R.id.Sanity);
			btnSanity.setText(("Sanity: " + dSanity));
			TextView btnManna = (TextView) findViewById(R.id.Manna);
			btnManna.setText(("Mana: " + dManna));

		} else if (strCurrentVolume.equalsIgnoreCase("zhv1")
				|| strCurrentVolume.equalsIgnoreCase("zhv2")) {

			//infection and bullets...
			LinearLayout InfectionContainer = (LinearLayout) findViewById(R.id.InfectionContainer);
			LinearLayout BulletsContainer = (LinearLayout) findViewById(R.id.BulletsContainer);
			
			InfectionContainer.setVisibility(LinearLayout.VISIBLE);
			BulletsContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnInfection = (TextView) findViewById(R.id.Infection);
			btnInfection.setText(("Infection: " + dInfection));
			TextView btnBullets = (TextView) findViewById(R.id.Bullets);
			btnBullets.setText(("Bullets: " + dBullets));

		} else if (strCurrentVolume.equalsIgnoreCase("zhv3")) {

			//just the infection bar...
			LinearLayout InfectionContainer = (LinearLayout) findViewById(R.id.InfectionContainer);
			
			InfectionContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnInfection = (TextView) findViewById(R.id.Infection);
			btnInfection.setText(("Infection: " + dInfection));

		} else if (strCurrentVolume.equalsIgnoreCase("zhv4")
				|| strCurrentVolume.equalsIgnoreCase("zhv5")) {

			//life and infection...
			LinearLayout LifeContainer = (LinearLayout) findViewById(R.id.LifeContainer);
			LinearLayout InfectionContainer = (LinearLayout) findViewById(R.id.InfectionContainer);
			
			LifeContainer.setVisibility(LinearLayout.VISIBLE);
			InfectionContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnLife = (TextView) findViewById(R.id.Life);
			btnLife.setText(("Life: " + dLife));
			TextView btnInfection = (TextView) findViewById(R.id.Infection);
			btnInfection.setText(("Infection: " + dInfection));

		} else if (strCurrentVolume.equalsIgnoreCase("zhv6")
				|| strCurrentVolume.equalsIgnoreCase("zhv7")
				|| strCurrentVolume.equalsIgnoreCase("zhv8")
				|| strCurrentVolume.equalsIgnoreCase("zhv9")
				|| strCurrentVolume.equalsIgnoreCase("zhv10")
				|| strCurrentVolume.equalsIgnoreCase("bbp1")
				|| strCurrentVolume.equalsIgnoreCase("bbp2")
				|| strCurrentVolume.equalsIgnoreCase("pcv1")
				|| strCurrentVolume.equalsIgnoreCase("mm1")
				|| strCurrentVolume.equalsIgnoreCase("rcv2")
				|| strCurrentVolume.equalsIgnoreCase("rcv3")
				|| strCurrentVolume.equalsIgnoreCase("rcv4")) {

			//just the life bar.
			LinearLayout LifeContainer = (LinearLayout) findViewById(R.id.LifeContainer);
			
			LifeContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnLife = (TextView) findViewById(R.id.Life);
			btnLife.setText(("Life: " + dLife));

		} else if (strCurrentVolume.equalsIgnoreCase("rcv5")
				|| strCurrentVolume.equalsIgnoreCase("rcv6")
				|| strCurrentVolume.equalsIgnoreCase("rcv7")
				|| strCurrentVolume.equalsIgnoreCase("rcv8")
				|| strCurrentVolume.equalsIgnoreCase("rcv9")
				|| strCurrentVolume.equalsIgnoreCase("rcv10")
				|| strCurrentVolume.equalsIgnoreCase("rcv11")
				|| strCurrentVolume.equalsIgnoreCase("rcv16")
				|| strCurrentVolume.equalsIgnoreCase("rcv17")
				|| strCurrentVolume.equalsIgnoreCase("rcv18")
				|| strCurrentVolume.equalsIgnoreCase("rcv19")
				|| strCurrentVolume.equalsIgnoreCase("rcv20")
				|| strCurrentVolume.equalsIgnoreCase("rcv21")
				|| strCurrentVolume.equalsIgnoreCase("rcv22")
				|| strCurrentVolume.equalsIgnoreCase("racv1")
				|| strCurrentVolume.equalsIgnoreCase("racv2")
				|| strCurrentVolume.equalsIgnoreCase("racv3")
				|| strCurrentVolume.equalsIgnoreCase("racv4")
				|| strCurrentVolume.equalsIgnoreCase("racv5")
				|| strCurrentVolume.equalsIgnoreCase("racv6")) {

			//life AND favor...
			LinearLayout LifeContainer = (LinearLayout) findViewById(R.id.LifeContainer);
			LinearLayout FavorContainer = (LinearLayout) findViewById(R.id.FavorContainer);
			
			LifeContainer.setVisibility(LinearLayout.VISIBLE);
			FavorContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnLife = (TextView) findViewById(R.id.Life);
			btnLife.setText(("Life: " + dLife));
			TextView btnFavor = (TextView) findViewById(R.id.Favor);
			btnFavor.setText(("Favor: " + dFavor));

		} else if (strCurrentVolume.equalsIgnoreCase("rcv12")
				|| strCurrentVolume.equalsIgnoreCase("rcv13")
				|| strCurrentVolume.equalsIgnoreCase("rcv14")
				|| strCurrentVolume.equalsIgnoreCase("rcv15")
				|| strCurrentVolume.equalsIgnoreCase("racv7")
				|| strCurrentVolume.equalsIgnoreCase("racv8")
				|| strCurrentVolume.equalsIgnoreCase("meta1")
				|| strCurrentVolume.equalsIgnoreCase("meta2")
				|| strCurrentVolume.equalsIgnoreCase("bhc")
				|| strCurrentVolume.equalsIgnoreCase("scv1")) {

			//just the life bar.
			LinearLayout LifeContainer = (LinearLayout) findViewById(R.id.LifeContainer);
			
			LifeContainer.setVisibility(LinearLayout.VISIBLE);
			TextView btnLife = (TextView) findViewById(R.id.Life);
			btnLife.setText(("Life: " + dLife));

		} else if (strCurrentVolume.equalsIgnoreCase("dcv1")
				|| strCurrentVolume.equalsIgnoreCase("dcv2")
				|| strCurrentVolume.equalsIgnoreCase("dcv3")
				|| strCurrentVolume.equalsIgnoreCase("dcv4")) {

			//life AND rage...
			LinearLayout LifeContainer = (LinearLayout) findViewById(R.id.LifeContainer);
			LinearLayout RageContainer = (LinearLayout) findViewById(R.id.RageContainer);
			
			LifeContainer.setVisibility(LinearLayout.VISIBLE);
			RageContainer.setVisibility(LinearLayout.VISIBLE);
			
			TextView btnLife = (TextView) findViewById(R.id.Life);
			btnLife.setText(("Life: " + dLife));
			TextView btnRage = (TextView) findViewById(R.id.Rage);
			btnRage.setText(("Rage: " + dRage));

		}

	}// end of ShowStats()...

	/**
	 * The dialog cannot be dismissed by back or an outside touch, only by OK, whose listener does
	 * nothing beyond the close the button already causes. The icon is looked up by drawable name
	 * at run time, and getIdentifier returns 0 for a name with no match.
	 */
	public void SimpleAlertNotification(String title, String msg, String strImageName) {

		String IMAGE_NAME = strImageName;
		int imageResId = getResources().getIdentifier(IMAGE_NAME, "drawable", getPackageName());
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(BoosterScreen.this);

		builder.setTitle(title).setMessage(msg).setIcon(imageResId)
				.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}// end of onClick()...
				});

		builder.show();

	}// end of SimpleAlertNotification()...

	/**
	 * Enables the same six labels LockButtons disables; onCreate calls it only when both the coin
	 * total and the allowance are at least 1.
	 */
	public void UnlockButtons() {

		TextView btnLife, btnSanity, btnManna, btnFavor, btnBullets, btnInfection;
		btnLife = (TextView) findViewById(R.id.Life);
		btnSanity = (TextView) findViewById(R.id.Sanity);
		btnManna = (TextView) findViewById(R.id.Manna);
		btnFavor = (TextView) findViewById(R.id.Favor);
		btnBullets = (TextView) findViewById(R.id.Bullets);
		btnInfection = (TextView) findViewById(R.id.Infection);

		btnLife.setEnabled(true);
		btnManna.setEnabled(true);
		btnFavor.setEnabled(true);
		btnSanity.setEnabled(true);
		btnBullets.setEnabled(true);
		btnInfection.setEnabled(true);

	}// end of UnlockButtons()...

	/**
	 * Leaves without saving, so in-memory boosts are dropped and onResumeResponse keeps whatever
	 * onCreate or onResume last wrote.
	 */
	public void cancelActivity(View view) {

		StartSoundEffect("button");
		finish();

	}// end of cancelActivity()...

	/**
	 * Spends one coin from both the profile total and the volume allowance to move the tagged stat
	 * one step, then refreshes both counter labels. Life, Sanity, Manna, Favor and Bullets go up.
	 * Infection and Rage go down and stop at 0, where a tap spends nothing. Only fields change
	 * here, and endActivity saves them.
	 */
	public void clickBooster(View view) {
	
		StartSoundEffect("button");

		// The total is checked first, so with no coins the player sees this message even when the
		// allowance is also 0.
		if (coins < 1) {
			SimpleAlertNotification("You're out of coins!", 
				"You're out of coins at the moment. You get more by unlocking achievements or coming back tomorrow for " + 
					"your free daily allotment of new coins.", "crossed_out_small");
			
			return;
		} // end of if...

		if (iCoinsAvailable < 1) {
			SimpleAlertNotification("You're out of spendable coins!", 
			"You're out of spendable coins for this round. Spendable coins is reset to 3 when you go back in the story " +
				"(e.g. start over, go back a choice, or load a checkpoint).", "crossed_out_small");
			return;
		} // end of if...

		String strText;
		
		if (iCoinsAvailable > 0) {
	
			// A tag that matches no branch spends nothing, but the counter labels are still
			// refreshed below.
			strText = (String)view.getTag();
	
			if (strText.equalsIgnoreCase("Life")) {
	
				// For example, Life 8 with allowance 3 and 50 coins becomes Life 9, allowance 2
				// and 49 coins.
				dLife++;
				
				TextView btnLife = (TextView) findViewById(R.id.Life);
				btnLife.setText((strText + ": " + dLife));
				iCoinsAvailable--;
				coins--;
				
				Button btnLife_minus = (Button) findViewById(R.id.Life_minus);
				// Enabling the matching undo button lets clickCancelBooster reverse this step.
				btnLife_minus.setEnabled(true);
	
			} else if (strText.equalsIgnoreCase("Sanity")) {
	
				dSanity++;
				TextView btnSanity = (TextView) findViewById(R.id.Sanity);
				btnSanity.setText(strText + ": " + dSanity);
				iCoinsAvailable--;
				coins--;
				Button btnSanity_minus = (Button) findViewById(R.id.Sanity_minus);
				btnSanity_minus.setEnabled(true);
	
			} else if (strText.equalsIgnoreCase("Manna")) {
	
				dManna++;
				TextView btnManna = (TextView) findViewById(R.id.Manna);
				btnManna.setText(strText + ": " + dManna);
				// Only the Manna, Favor and Bullets boosts mark the result update_section; Life,
				// Sanity, Infection and Rage leave it as it was.
				result = "update_section";
				iCoinsAvailable--;
				coins--;
				Button btnManna_minus = (Button) findViewById(R.id.Manna_minus);
				btnManna_minus.setEnabled(true);
	
			} else if (strText.equalsIgnoreCase("Favor")) {
	
				dFavor++;
				TextView btnFavor = (TextView) findViewById(R.id.Favor);
				btnFavor.setText(strText + ": " + dFavor);
				result = "update_section";
				iCoinsAvailable--;
				coins--;
				Button btnFavor_minus = (Button) findViewById(R.id.Favor_minus);
				btnFavor_minus.setEnabled(true);
	
			} else if (strText.equalsIgnoreCase("Infection")) {
	
				// Infection is lowered rather than raised, and only while above 0, so a tap at 0
				// costs nothing.
				if (dInfection > 0) {
					dInfection--;
					TextView btnInfection = (TextView) findViewById(R.id.Infection);
					btnInfection.setText(strText + ": " + dInfection);
	
					iCoinsAvailable--;
					coins--;
					Button btnInfection_minus = (Button) findViewById(R.id.Infection_minus);
					btnInfection_minus.setEnabled(true);
				}
	
			} else if (strText.equalsIgnoreCase("Rage")) {
	
				// Rage follows the same rule as Infection: it steps down and is free to tap at 0.
				if (dRage > 0) {
					dRage--;
					TextView btnRage = (TextView) findViewById(R.id.Rage);
					btnRage.setText(strText + ": " + dRage);
	
					iCoinsAvailable--;
					coins--;
					Button btnRage_minus = (Button) findViewById(R.id.Rage_minus);
					btnRage_minus.setEnabled(true);
				}
	
			} else if (strText.equalsIgnoreCase("Bullets")) {
	
				dBullets++;
				TextView btnBullets = (TextView) findViewById(R.id.Bullets);
				btnBullets.setText("Ammo: " + dBullets);
				result = "update_section";
				iCoinsAvailable--;
				coins--;
				Button btnBullets_minus = (Button) findViewById(R.id.Bullets_minus);
				btnBullets_minus.setEnabled(true);
			}
	
			TextView txtCoinsAvailable = ((TextView) findViewById(R.id.txtCoinsAvailable));
			txtCoinsAvailable.setText(" " + iCoinsAvailable);
			TextView txtTotalProfileCoins = ((TextView) findViewById(R.id.txtTotalProfileCoins));
			txtTotalProfileCoins.setText(" " + coins);
			
		} // end of if...

	}// end of clickBooster...
	
	/**
	 * Undoes one step on the tagged stat and refunds one coin to both counters, but only while the
	 * stat still differs from its stored value, so undo never goes past where the screen began.
	 * Each floor is re-read from preferences with the same fallback the loader uses. For example,
	 * with stored Life 8 boosted to 10, undo gives 9, then 8, which disables Life_minus, and a
	 * third tap returns at the guard with no refund.
	 */
	public void clickCancelBooster(View view){
		
		StartSoundEffect("button");
		String strText;
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		strText = (String)view.getTag();

		if (strText.equalsIgnoreCase("Life")) {

			// The fallback is 8, as in LoadAllStatsIntoMemory.
			if (dLife <= settings.getInt("savedLife" + strCurrentVolume, 8)) {
				return;
			}
			
			dLife--;
			TextView btnLife = (TextView) findViewById(R.id.Life);
			btnLife.setText((strText + ": " + dLife));
			if (dLife == settings.getInt("savedLife" + strCurrentVolume, 8)) {
				Button btnLife_minus = (Button) findViewById(R.id.Life_minus);
				btnLife_minus.setEnabled(false);
			}

		} else if (strText.equalsIgnoreCase("Sanity")) {

			if (dSanity <= settings.getInt("savedSanity" + strCurrentVolume, 10)) {
				return;
			}
		
			dSanity--;
			TextView btnSanity = (TextView) findViewById(R.id.Sanity);
			btnSanity.setText(strText + ": " + dSanity);
			
			if (dSanity == settings.getInt("savedSanity" + strCurrentVolume, 10)) {
				Button btnSanity_minus = (Button) findViewById(R.id.Sanity_minus);
				btnSanity_minus.setEnabled(false);
			}

		} else if (strText.equalsIgnoreCase("Manna")) {

			if (dManna <= settings.getInt("savedManna" + strCurrentVolume, 10)) {
				return;
			}
			
			dManna--;
			TextView btnManna = (TextView) findViewById(R.id.Manna);
			btnManna.setText(strText + ": " + dManna);
			if (dManna == settings.getInt("savedManna" + strCurrentVolume, 10)) {
				Button btnManna_minus = (Button) findViewById(R.id.Manna_minus);
				btnManna_minus.setEnabled(false);
			}
			// Undoing Manna, Favor or Bullets sets update_stats, replacing any update_section set
			// by an earlier boost.
			result = "update_stats";

		} else if (strText.equalsIgnoreCase("Favor")) {

			if (dFavor <= settings.getInt("savedFavor" + strCurrentVolume, 10)) {
				return;
			}
			
			dFavor--;
			TextView btnFavor = (TextView) findViewById(R.id.Favor);
			btnFavor.setText(strText + ": " + dFavor);
			if (dFavor == settings.getInt("savedFavor" + strCurrentVolume, 10)) {
				Button btnFavor_minus = (Button) findViewById(R.id.Favor_minus);
				btnFavor_minus.setEnabled(false);
			}
			result = "update_stats";

		} else if (strText.equalsIgnoreCase("Bullets")) {

			if (dBullets <= settings.getInt("savedBullets" + strCurrentVolume, 10)) {
				return;
			}
			
			dBullets--;
			TextView btnBullets = (TextView) findViewById(R.id.Bullets);
			btnBullets.setText(strText + ": " + dBullets);
			if (dBullets == settings.getInt("savedBullets" + strCurrentVolume, 10)) {
				Button btnBullets_minus = (Button) findViewById(R.id.Bullets_minus);
				btnBullets_minus.setEnabled(false);
			}
			result = "update_stats";

		} else if (strText.equalsIgnoreCase("Infection")) {

			// boosting lowers infection, so undoing raises it back up to the saved value
			if (dInfection >= settings.getInt("savedInfection"+ strCurrentVolume, 10)) {
				return;
			} 
			
			dInfection++;
			TextView btnInfection = (TextView) findViewById(R.id.Infection);
			btnInfection.setText(strText + ": " + dInfection);
			// Reaching the stored value again disables undo; for example, stored 10 boosted to 9
			// gives 10 after one undo.
			if (dInfection == settings.getInt("savedInfection" + strCurrentVolume, 10)) {
				Button btnInfection_minus = (Button) findViewById(R.id.Infection_minus);
				btnInfection_minus.setEnabled(false);
			}

		} else if (strText.equalsIgnoreCase("Rage")) {

			// boosting lowers rage, so undoing raises it back up to the saved value
			if (dRage >= settings.getInt("savedRage" + strCurrentVolume, 10)) {
				return;
			}

			dRage++;
			TextView btnRage = (TextView) findViewById(R.id.Rage);
			btnRage.setText(strText + ": " + dRage);
			if (dRage == settings.getInt("savedRage" + strCurrentVolume, 10)) {
				Button btnRage_minus = (Button) findViewById(R.id.Rage_minus);
				btnRage_minus.setEnabled(false);
			}

		} else {
			// Unknown tags return before the refund, so coins come back only for a step that was
			// actually undone.
			return;
		}

		// Refunds go to the in-memory counters only, and endActivity persists them.
		iCoinsAvailable++;
		coins++;
		TextView txtCoinsAvailable = ((TextView) findViewById(R.id.txtCoinsAvailable));
		txtCoinsAvailable.setText(" " + iCoinsAvailable);
		TextView txtTotalProfileCoins = ((TextView) findViewById(R.id.txtTotalProfileCoins));
		txtTotalProfileCoins.setText(" " + coins);
		
	}//end of clickCancelBooster()...

	/**
	 * Commits the screen. Any result other than update_section becomes update_stats, that string
	 * is stored under onResumeResponse, and every stat and both coin counters are saved before
	 * finishing. For example, a result of cancel after only Life boosts stores update_stats, while
	 * after a Manna boost it stays update_section.
	 */
	public void endActivity(View view) {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		if (!result.equalsIgnoreCase("update_section")) {
			result = "update_stats";
		} // end of if...
		
		settings.edit().putString("onResumeResponse", result).apply();
		SaveStats();

		finish();

	}// end of endActivity()...

	/**
	 * The layout is inflated before any findViewById call and the stored state is loaded before
	 * ShowStats. onResumeResponse is then reset to the result field, which is cancel on a new
	 * instance.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.booster_screen);

		LoadAllStatsIntoMemory();
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		settings.edit().putString("onResumeResponse", result).apply();
		
		boolean bSeenMessage = settings.getBoolean("seenBoosterIntroMsg", false);

		if(!bSeenMessage){
			
			// The flag is stored before the dialog appears, so the intro is shown only the first
			// time.
			settings.edit().putBoolean("seenBoosterIntroMsg", true).apply();
			SimpleAlertNotification("Boosting Stats",
			"Here's where you spend coins to boost some (but not necessarily all) of your critical stats.\n\n" +
				"Note that you're only allowed to spend 3 coins when boosting stats. However, " +
				"this is reset each time you choose to restart, go back to a checkpoint, go back one choice, or die an untimely death.\n\n" + 
				"Also note that there are occasional choice outcomes that will straight-up kill you. " +
				"Boosting is helpful, but no guarantee for survival. :)", "boost_small");
		} // end of if...
		
		// The coin total falls back to 100 here, unlike the 0 that EditCoins uses.
		coins = settings.getInt("coins", 100);
		
		TextView txtCoinsAvailable = ((TextView) findViewById(R.id.txtCoinsAvailable));
		txtCoinsAvailable.setText(" " + iCoinsAvailable);
		TextView txtTotalProfileCoins = ((TextView) findViewById(R.id.txtTotalProfileCoins));
		txtTotalProfileCoins.setText(" " + coins);
		
		// Stat labels are enabled only when a boost is affordable from both counters.
		if (coins >= 1 && iCoinsAvailable >= 1) {
			UnlockButtons();
		}

		ShowStats();

	}// end of onCreate()...
	
	/**
	 * Android also calls this right after onCreate, so on first open the stored state is loaded
	 * twice.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		LoadAllStatsIntoMemory();
		iCoinsAvailable = settings.getInt("iCoinsAvailable" + strCurrentVolume, iCoinsAvailableDefalult);
					
		// The stored response is rewritten from the result field, which the reload does not touch.
		settings.edit().putString("onResumeResponse", result).apply();
		// The fields are reloaded from preferences, so boosts not yet saved by endActivity are
		// dropped when the screen resumes; the stat labels and undo buttons are reset to match.
		coins = settings.getInt("coins", 100);
		ShowStats();
		// All seven undo buttons are disabled because every stat now equals its stored value,
		// which is exactly the floor clickCancelBooster checks.
		for (int iMinus : new int[] { R.id.Life_minus, R.id.Sanity_minus, R.id.Manna_minus, R.id.Favor_minus, R.id.Bullets_minus, R.id.Infection_minus, R.id.Rage_minus }) {
			findViewById(iMinus).setEnabled(false);
		}
		
		// Both counter labels are redrawn from the reloaded values so they match what a later
		// boost or undo starts from.
		TextView txtCoinsAvailable = ((TextView) findViewById(R.id.txtCoinsAvailable));
		txtCoinsAvailable.setText(" " + iCoinsAvailable);
		TextView txtTotalProfileCoins = ((TextView) findViewById(R.id.txtTotalProfileCoins));
		txtTotalProfileCoins.setText(" " + coins);

	}//end of onResume()...

}// end of class...

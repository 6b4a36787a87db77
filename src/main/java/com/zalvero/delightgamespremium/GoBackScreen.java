/*
 * Offers the player three ways back from the current story point: the last checkpoint, the last
 * choice, or starting over. The pick is handed back through the shared preferences key
 * "onResumeResponse". onCreate first stores the default "cancel" there and shows the coin balance.
 * It also disables the last-choice button and shows the store button when coins are below 1. Each
 * option button plays a click, sets the result field and opens a yes/no dialog, and only a Yes
 * writes that result and finishes. endActivity closes without touching the key, so "cancel"
 * remains.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GoBackScreen extends Activity{
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Response written on confirmation; each option handler overwrites it before opening the
	 * dialog.
	 */
	String result = "cancel";
	MediaPlayer mp_sound_effect;
	int coins = 0;
	String strCoinMsg = "Coins are for spending. There are many ways to earn coins such as visiting often and various achievements (e.g. finishing books).";
	
	/**
	 * Plays one short sound unless "bVolumeOn" is false, which defaults to true. Any earlier
	 * player is released first so only one is held. Unknown event names fall back to the click
	 * sound, and each player releases itself on completion.
	 */
	private void StartSoundEffect(String gameEvent) {
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);
    	if (bVolumeOn == false) {
    		return;
    	}
    	
    	if (mp_sound_effect != null) {
    		mp_sound_effect.release();
    		mp_sound_effect = null;
    	}
		
    	if (gameEvent.equalsIgnoreCase("button")) {
    		mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound); 
		} else if (gameEvent.equalsIgnoreCase("achievement_small")) {
			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
		} else if (gameEvent.equalsIgnoreCase("achievement_large")) {
			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
		} else if (gameEvent.equalsIgnoreCase("coins")) {
  			mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
  		} else {
			mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
		}
    	
        mp_sound_effect.start();
        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        	 public void onCompletion(MediaPlayer mediaPlayer) {
        		 mediaPlayer.release();
        	 }
          });
	}
	
	public void OpenStoreScreen(View view) {
	    StartSoundEffect("button");
        Intent intent = new Intent(this, StoreScreen.class);
        intent.putExtra("bRewardAllowed", false);
        startActivity(intent);
	}
	
	/**
	 * Drops the first two characters and maps the numeric rest to a product code: below 31 gives
	 * 1, 31 to 64 gives 2, 65 to 103 gives 3, and 104 and up gives 4. For example "xx70" gives 3.
	 * A non-numeric rest keeps the default 1, and a string shorter than two characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public int ReturnBook(String achievPrefs) {
		String strBookID = achievPrefs.substring(2);

		int iProductCode = 1;
		try {
			int iBookCode = Integer.parseInt(strBookID);
			if (iBookCode < 31) {
				iProductCode = 1;
			} else if (iBookCode >= 31 && iBookCode <= 64) {
				iProductCode = 2;
			} else if (iBookCode >= 65 && iBookCode <= 103) {
				iProductCode = 3;
			} else if (iBookCode >= 104) {
				iProductCode = 4;				
			}
		} catch (NumberFormatException nfe) {
			
		}
		return iProductCode;
	}
	
	public void SimpleAlertNotification(String title, String msg) {
		  AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		  alertDialog.setTitle(title);
		  alertDialog.setMessage(msg);
		  alertDialog.setIcon(R.drawable.tiny_icon);
		  // Not cancelable, so only OK closes it; the OK handler is empty because the button
		  // dismisses the dialog on its own.
		  alertDialog.setCancelable(false);
		  alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }
		  });
		  alertDialog.show();
	}
	
    public void endActivity(View view) {
    	finish();
    }
    
    public void loadLastCheckpoint(View view) {
    	StartSoundEffect("button");
    	
    	result = "load_last_checkpoint";
		  
		startOverConfirm("Load last checkpoint?", "Are you sure you want to load your last checkpoint for this book?");
    }    
	public void loadLastChoice(View view) {
    	StartSoundEffect("button");
    	result = "LastChoice";
		  
		// This dialog only states the price; the balance is read in onCreate, which disables this
		// option's button below 1 coin.
		startOverConfirm("Go back to your last choice?", "This costs 1 coin. " + strCoinMsg);
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);

	       setContentView(R.layout.go_back_screen);
	       
	       SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

	       // Written before any choice so that backing out or tapping endActivity leaves "cancel"
	       // as the stored response.
	       settings.edit().putString("onResumeResponse", result).apply();
	       coins = settings.getInt("coins", 0);
	       TextView go_back_msg = (TextView)findViewById(R.id.go_back_msg);
	       go_back_msg.setText("You currently have " + coins + " coins.");
	       if (coins < 1) {
		       Button goBackChoiceButton = (Button)findViewById(R.id.go_back_choice_button);
		       goBackChoiceButton.setEnabled(false);
		       
		       Button openStoreButton = (Button)findViewById(R.id.open_store_button);
		       openStoreButton.setVisibility(View.VISIBLE);
	       }
	       
	}
	
	public void startOver(View view) {
		StartSoundEffect("button");
		
		result = "start_over";
		startOverConfirm("Start volume over from the beginning?", "Sometimes this is necessary when critical stats are too low from a checkpoint. And sometimes you just want a fresh start to go for awesomeness.");
	}
	 
	public void startOverConfirm(String title, String msg) {
			  SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			  
			  AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			  alertDialog.setTitle(title);
			  alertDialog.setMessage(msg);
			  alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
			  // Reads the result field when Yes is tapped, so it stores whichever option last set
			  // it. No only dismisses the dialog, leaving the stored "cancel" in place.
			  alertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
				    settings.edit().putString("onResumeResponse", result).apply();
				    
				    finish();
			    }
			  });
			  alertDialog.setNegativeButton(android.R.string.no, null);
			  alertDialog.show();
		
	}
	
}

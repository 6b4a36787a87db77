/*
 * Shows a news screen whose buttons report a choice back through the "onResumeResponse"
 * preference. onCreate stores "settings_change" as the default. getGift and goToBook overwrite it
 * with "gift_given" or "go_to_newest_book" before finishing. endActivity finishes without writing,
 * which leaves the default in place.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

public class NewsScreen extends Activity{
	public static final String PREFS_NAME = "MyPrefsFile";
	String result = "settings_change";
	MediaPlayer mp_sound_effect;
	
	/**
	 * Plays one sound unless "bVolumeOn" is false. It releases any previous player first, falls
	 * back to the click sound for unknown events, and releases each player when it completes.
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
	
    public void endActivity(View view) {
		StartSoundEffect("button");
		  
    	finish();
    }
    
    public void getGift(View view) {
    	StartSoundEffect("button");
    	
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	settings.edit().putString("onResumeResponse", "gift_given").apply();
    	
    	finish();
    }
    
    public void goToBook(View view) {
    	StartSoundEffect("button");
    	
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	settings.edit().putString("onResumeResponse", "go_to_newest_book").apply();
    	
    	finish();
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);
	       setContentView(R.layout.news_screen);
	    
	       SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

	       // Written at creation so that any exit without a button choice reports this value.
	       settings.edit().putString("onResumeResponse", result).apply();
	}
}

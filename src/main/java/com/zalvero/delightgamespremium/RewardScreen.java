package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one reward passed in through the intent, with point and coin totals read from preferences.
 * It reports how it was closed through "onResumeResponse".
 */
public class RewardScreen extends Activity {

	MediaPlayer mp_sound_effect;
	
	public static final String PREFS_NAME = "MyPrefsFile";
	
	// for the results
	String result = "reward";
	String rew_title = "none";
	String rew_desc = "none";

	/**
	 * Same volume check and clip choice as the profile screen; unknown names play the click sound.
	 */
	private void StartSoundEffect(String what) {
	       // determine if volume is on or off.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	        boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);

	    	if (!bVolumeOn) {
	    		return;
	    	}
	    	
	        // release the previous effect, if any
	        if (mp_sound_effect != null) {
	        	mp_sound_effect.release();
	        	mp_sound_effect = null;
	        }
	        
	        if (what.equalsIgnoreCase("button")) {
	          	mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound); // make a miniclip!
	        } else if (what.equalsIgnoreCase("achievement_small")) {
	          	mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small); // make a miniclip!
	        } else if (what.equalsIgnoreCase("achievement_large")) {
	          	mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large); // make a miniclip!
	        } else if (what.equalsIgnoreCase("coins")) {
	          	mp_sound_effect = MediaPlayer.create(this, R.raw.coins); // make a miniclip!
	        } else { // default is button click
	        	mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound); 
	        }
	        mp_sound_effect.start(); // start the directive!
	        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release(); // free up, but don't null, so can run multiple times if needed to
				}
	        });
	     }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_screen);
        
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	        // Totals are shown as stored; this screen does not add the new reward to them.
	        int pts = settings.getInt("points", 0); // if can't find, new installation.
	        int coin = settings.getInt("coins", 0); // if can't find, new installation.
	        int luc = settings.getInt("luck", 0); // if can't find, new installation.
	        
	        // Title and description are null when the extras are absent. Points, coins and the
	        // image id default to 0.
	        rew_title = getIntent().getStringExtra("rew_title");
	        rew_desc = getIntent().getStringExtra("rew_desc");
	        int rew_points =  getIntent().getIntExtra("rew_points", 0);
	        int rew_coins =  getIntent().getIntExtra("rew_coins", 0);
	        int resID = getIntent().getIntExtra("resID", 0);
	        // When false, only the gain is shown, e.g. "+ 5" instead of "+ 5 (120 total)".
	        boolean bShowTotals = getIntent().getBooleanExtra("bShowTotals", true);
	        
	         // get image of the item obtained.
	      ImageView img = (ImageView)findViewById(R.id.rew_image);
	      img.setImageResource(resID);
	      
	      TextView txtReward = (TextView)findViewById(R.id.rew_title);
	      
	      txtReward.setText(rew_title);
	      
	      txtReward = (TextView)findViewById(R.id.rew_desc);
	      
	      txtReward.setText(rew_desc);
	      
	      TextView txtPoints = (TextView)findViewById(R.id.txtPoints);
	      
	      if (bShowTotals) {
	      txtPoints.setText("+ " + rew_points + " ("+pts+" total)");
	      } else {
		      txtPoints.setText("+ " + rew_points);  
	      }

	      TextView txtCoins = (TextView)findViewById(R.id.txtCoins);
	      
	      if (bShowTotals) {
	      txtCoins.setText("+ " + rew_coins + " ("+coin+" total)");
	      } else {
		  txtCoins.setText("+ " + rew_coins);
	      }
    }
    
    public void endActivity(View t) { // return to main activity
        StartSoundEffect("button"); // click sound
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Written before finish() so the value is in memory when the caller resumes. goToSeries
        // writes a different value instead.
        settings.edit().putString("onResumeResponse", result).apply(); // reward anew.

        finish();
  }
    
    public void goToSeries(View t) { // see the series
        StartSoundEffect("button"); // click sound
        
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putString("onResumeResponse", "go_to_wc_series").apply(); // show the series.

        finish();
  }
    
}

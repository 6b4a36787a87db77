/*
 * Handles a tap on a story choice in Paladins. It counts the choice in iChoicesSinceBack and saves
 * that count to "MyPrefsFile" before anything else. It then plays a click, records the view's tag
 * as strCliffhangerSectionName and calls PromptStop with stopText.
 */
package com.zalvero.delightgamespremium;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

class PaladinsChoiceListener implements View.OnClickListener {
    final Paladins paladins;

    PaladinsChoiceListener(Paladins paladins) {
        this.paladins = paladins;
    }

	public void onClick(View v) {
    	String tag = (String)v.getTag();
        
        paladins.iChoicesSinceBack++;
        SharedPreferences settings = paladins.getSharedPreferences("MyPrefsFile", 0);
        settings.edit().putInt("iChoicesSinceBack", paladins.iChoicesSinceBack).apply();
        
        try {
        	paladins.StartSoundEffect("button");
        	paladins.strCliffhangerSectionName = tag;
        	paladins.PromptStop(paladins.stopText);
        	
        	
        } catch (Exception e) {
        	Log.e("Section:", paladins.strBookmark);
        	Log.e("strType:", "Failed choice!");
        	paladins.SimpleToastMsg("Whoops! Please try again.");
        }
    }

}

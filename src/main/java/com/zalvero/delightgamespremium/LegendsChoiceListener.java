/*
 * Handles a tap on a story choice in Legends. It counts the choice in iChoicesSinceBack and saves
 * that count to "MyPrefsFile" before anything else. It then plays a click, records the view's tag
 * as strCliffhangerSectionName and calls PromptStop with stopText.
 */
package com.zalvero.delightgamespremium;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

class LegendsChoiceListener implements View.OnClickListener {
    final Legends legends;

    LegendsChoiceListener(Legends legends) {
        this.legends = legends;
    }

	public void onClick(View v) {
    	String tag = (String)v.getTag();
        
        legends.iChoicesSinceBack++;
        SharedPreferences settings = legends.getSharedPreferences("MyPrefsFile", 0);
        settings.edit().putInt("iChoicesSinceBack", legends.iChoicesSinceBack).apply();
        
        try {
        	legends.StartSoundEffect("button");
        	legends.strCliffhangerSectionName = tag;
        	legends.PromptStop(legends.stopText);
        	
        	
        } catch (Exception e) {
        	Log.e("Section:", legends.strBookmark);
        	Log.e("strType:", "Failed choice!");
        	legends.SimpleToastMsg("Whoops! Please try again.");
        }
    }

}

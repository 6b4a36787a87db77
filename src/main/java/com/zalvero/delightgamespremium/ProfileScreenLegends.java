/*
 * Shows the player's achievement profile for one book. On creation it applies the fullscreen
 * preference and stores "cancel" under onResumeResponse. It then walks a fixed list of achievement
 * keys. For each key it reads the matching element from an XML asset into shared rew_ fields,
 * writes them into views whose ids are derived from the key, and checks a boolean preference of
 * the same name to decide whether the achievement counts as done. The accumulated counts and point
 * sums then drive the completion ratio, the percentage and a level message; a close handler plays
 * a click sound and finishes the activity.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ProfileScreenLegends extends Activity
{
	/**
	 * Holds the latest sound-effect player; StartSoundEffect releases any previous one before
	 * creating another.
	 */
	MediaPlayer mp_sound_effect;
	/**
	 * Set by openXMLRewards; stays null if parsing fails on the first call, and RewardLookup reads
	 * it directly.
	 */
	Document rewards_doc;
	/**
	 * Written to preferences under onResumeResponse by showRewards; nothing here changes it, so
	 * the stored value is always "cancel".
	 */
	String result = "cancel";

	String REWARDS_XML_FILE_NAME = "rewards_legends.xml";
	
	/**
	 * Scratch values for the reward last looked up. ParseRewardsXML only overwrites a field when
	 * the element has that child, so a missing child keeps the previous reward's value; only
	 * rew_hidden is reset, by RewardLookup.
	 */
	String rew_title = "";
	String rew_desc = "";
	String rew_points = "";
	String rew_coins = "";
	String rew_luck = "";
	String rew_art = "";
	String rew_hidden = "no";
	int iTotalA = 0; //total number of achievements listed
	/**
	 * Achievements whose preference flag is true; like the other totals it starts at zero and is
	 * never reset, so each displayReward pass adds to it.
	 */
	int iTotalADone = 0;
	/**
	 * Sum of every listed achievement's points; iTotalPointsDone below sums only the unlocked
	 * ones.
	 */
	int iTotalPoints = 0;
	int iTotalPointsDone = 0;
	
	public static final String PREFS_NAME = "MyPrefsFile";
	
	/**
	 * Each key is at once an XML element name, a boolean preference name and the prefix of view
	 * ids (key, key_top, key_title, key_desc, key_points). There are 42 keys, so one pass leaves
	 * iTotalA at 42.
	 */
	String[] arrayBook1 = {"finished_book_legends",
								"curious",
								"independent",
								"cowardly_retreat",
								"clever",
								"terrible_choice",
								"master_of_battle",
								"merciful",
								"street_fighter",
								"pick_your_battles",
								"lord_sezrath",
								
								"not_take_it",
								"poker_face",
								"sneaky",
								"humanitarian",
								"bff",
								"no_friend_no_cry",
								"revenge",
								"reasonable",
								"honest_to_a_fault",
								"mace_thrower",
								"should_have_worked",
								"strategist",
								"death_magic_unlocked",
								"aoe_spell",
								"cool_customer",
								"greedy",
								"suicidal_tendencies",
								"breaking_bad",
								"escalator",
								"agitator",
								"wise_retreat",
								"push_your_luck",
								"crushingmove",
								"worth_a_shot",
								"extra_crispy",
								
								"ch1_legends_highest_rank",
		 						"ch2_legends_highest_rank",
		 						"ch3_legends_highest_rank",
		 						"ch6_legends_highest_rank",
		 						"ch7_legends_highest_rank",
		 						"ch8_legends_highest_rank"
								
								};
	
	public void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		
		// The layout must be set before showRewards, because every later findViewById depends on
		// it.
		setContentView(R.layout.profile_screen_legends);
		
		// The returned preferences are discarded; each method fetches them again.
		getSharedPreferences(PREFS_NAME, 0);

		showRewards(true);
	}
	
	public void showRewards(boolean bShowRewards)
	{
		SharedPreferences level_settings = getSharedPreferences(PREFS_NAME, 0);

		// Fullscreen is the default when bFullScreen has never been saved.
		if(level_settings.getBoolean("bFullScreen", true))
		{
			setFullscreen(true);
		}
		else
		{
			setFullscreen(false);
		}

		//Save setting
		level_settings.edit().putString("onResumeResponse", result).apply();
		
		// With false, only the fullscreen setting and the stored response are applied.
		if(bShowRewards)
		{
			// Must run first: it fills the counters that the texts below are built from.
			displayReward(arrayBook1);

			TextView txtTotalProfileScore = (TextView) this.findViewById(R.id.achievement_ratio);
			txtTotalProfileScore.setText(iTotalADone + "/" + iTotalA + " Achievements Completed" + "");

			txtTotalProfileScore = (TextView) this.findViewById(R.id.txtTotalProfileScore);
			// Math.round gives a long that is widened to double, then cast to int for display; for
			// example 30 of 120 points gives 0.25, then 25, shown as "30 / 120 (25%)".
			double pointsPercentage = Math.round(((double)iTotalPointsDone/iTotalPoints)*100); 
			txtTotalProfileScore.setText(" " + iTotalPointsDone + " / " + iTotalPoints + " (" + (int) pointsPercentage + "%)");

			TextView txtGeneralLevel = (TextView) this.findViewById(R.id.level);
			txtGeneralLevel.setText(ReturnLevel());
		}
	}
	
	/**
	 * Divides earned points by total points and returns the message of the first band the ratio
	 * reaches, checked from the top; for example 54/120 = 0.45 lands in the 0.4 band. If both
	 * totals are zero the ratio is NaN, every comparison is false, and the final message is
	 * returned.
	 */
	public String ReturnLevel()
	{
		String level;
		
		double points = (double) iTotalPointsDone / (double) iTotalPoints;
		
		if(points == 1)
			level = "Perfect! Really? Did you cheat or something? Send mail to contact@gamestudio.example";
		else if(points >= .9)
			level = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
		else if(points >= .8)
			level = "80% mark! This software is starting to get jeaaalous!";
		else if(points >= .7)
			level = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
		else if(points >= .6)
			level = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
		else if(points >= .5)
			level = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quant.";
		else if(points >= .4)
			level = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		else if(points >= .3)
			level = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		else if(points >= .2)
			level = "Progress! Still, a toddler mashing buttons could do this much.";
		else if(points >= .1)
			level = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		else if(points >= 0)
			level = "You have returned! Well, let's see how you do on this one. So far, terrible.";
		else
			level = "Baby beginner.";

		return level;
	}
	
	/**
	 * Resets only the hidden flag, then collects every element anywhere in the document named by
	 * the key. If none exist the list is empty and the other rew_ fields keep their old values; if
	 * several exist, the later ones overwrite the earlier ones.
	 */
	public void RewardLookup(String strReward)
	{
		rew_hidden = "no";
		
		NodeList nodes = rewards_doc.getElementsByTagName(strReward);
	    if (null != nodes)
			ParseRewardsXML(nodes);
	}
    
	/**
	 * Walks the list depth-first and matches child element names case-insensitively, taking each
	 * element's full text content.
	 */
	public void ParseRewardsXML(NodeList nodes) 
	{
	    Node currentNode = null;
	    
	    if (null != nodes) 
	    {
	        final int nodesLength = nodes.getLength();

	        for(int i=0;i<nodesLength; i++)
	        {
	            currentNode = nodes.item(i);
	            
	            // Only element nodes are checked by name, but any node with children is still
	            // descended into below.
	            if (currentNode.getNodeType() == Node.ELEMENT_NODE)
	            {
	            	if(currentNode.getNodeName().equalsIgnoreCase("title"))
	            		rew_title = currentNode.getTextContent();
	            	else if(currentNode.getNodeName().equalsIgnoreCase("desc"))
	            		rew_desc = currentNode.getTextContent();
					else if(currentNode.getNodeName().equalsIgnoreCase("points"))
	            		rew_points = currentNode.getTextContent();
					else if(currentNode.getNodeName().equalsIgnoreCase("coins"))
	            		rew_coins = currentNode.getTextContent();
					else if(currentNode.getNodeName().equalsIgnoreCase("luck"))
	            		rew_luck = currentNode.getTextContent();
					else if(currentNode.getNodeName().equalsIgnoreCase("art"))
	            		rew_art = currentNode.getTextContent();
					else if(currentNode.getNodeName().equalsIgnoreCase("hidden"))
	            		rew_hidden = currentNode.getTextContent();
	            }

	            // The key element itself matches none of the names, so its title, desc and other
	            // children are reached only through this recursion.
	            if (currentNode.hasChildNodes())
	            {
	            	ParseRewardsXML(currentNode.getChildNodes());
	            }
	        }
	    }
	}

	public void displayReward(String[] strArray)
	{
		SharedPreferences level_settings = getSharedPreferences(PREFS_NAME, 0);
		
		// The asset is parsed again on every call, replacing rewards_doc.
		openXMLRewards();
		
		for (String aStrArray : strArray)
		{
			// Logs each key at error level.
			Log.e("reward", aStrArray);
			iTotalA++;

			RewardLookup(aStrArray);
			// Ids are resolved by name at run time; a name with no matching resource yields 0 and
			// findViewById then finds no view.
			int id = getResources().getIdentifier(aStrArray + "_top", "id", getPackageName());
			LinearLayout top = (LinearLayout) findViewById(id);
			top.setVisibility(View.VISIBLE);

			id = getResources().getIdentifier(aStrArray + "_title", "id", this.getPackageName());
			TextView txtTemp = (TextView) findViewById(id);
			txtTemp.setText(rew_title);

			id = getResources().getIdentifier(aStrArray + "_desc", "id", this.getPackageName());
			txtTemp = (TextView) findViewById(id);
			txtTemp.setText(rew_desc);

			id = getResources().getIdentifier(aStrArray + "_points", "id", this.getPackageName());
			txtTemp = (TextView) findViewById(id);
			// For example, points "10" and coins "5" give "10 Point(s), 5 Coins.".
			txtTemp.setText("" + rew_points + " Point(s), " + rew_coins + " " + "Coins" + ".");

		//Tally up points
		iTotalPoints = iTotalPoints + Integer.parseInt(rew_points);

			// The award image uses the bare key as its id.
			ImageView imgAward = (ImageView) findViewById(getResources().getIdentifier(aStrArray, "id", getPackageName()));

			// A key that was never saved counts as locked.
			if(level_settings.getBoolean(aStrArray, false))
		{
				iTotalADone++;

			// Unlocked awards show the drawable named "a_" followed by the art text.
			imgAward.setImageResource(getResources().getIdentifier("a_" + rew_art, "drawable", this.getPackageName()));

			//Tally up points
			iTotalPointsDone = iTotalPointsDone + Integer.parseInt(rew_points);
		}
		else
		{
			// Locked awards show the crossed_out drawable, and their points stay out of
			// iTotalPointsDone.
			imgAward.setImageResource(getResources().getIdentifier("crossed_out", "drawable", this.getPackageName()));

			//if hidden
			if(rew_hidden.equalsIgnoreCase("yes"))
			{
				// Replaces the title and description just written, so a locked hidden reward
				// reveals only its points.
				id = getResources().getIdentifier(aStrArray + "_title", "id", this.getPackageName());
				TextView txtTemp2 =(TextView) findViewById(id);
				txtTemp2.setText("Hidden Achievement!");

				id = getResources().getIdentifier(aStrArray + "_desc", "id", this.getPackageName());
				txtTemp2 =(TextView) findViewById(id);
				txtTemp2.setText("Not telling. Unlock to find out. :)");
			}
		}//end of else
			
		}
	}
	
	/**
	 * Reparses the asset, runs a lookup for each key, then sets each key's row to GONE so it takes
	 * no space in the layout.
	 */
	public void visibilityGone(String[] strArray)
	{
		openXMLRewards();
		
		for (String aStrArray : strArray)
		{
			RewardLookup(aStrArray);
			int id = getResources().getIdentifier(aStrArray + "_top", "id", getPackageName());
			LinearLayout top = (LinearLayout) findViewById(id);
			top.setVisibility(View.GONE);
		}
	}

	/**
	 * Validation is off; any parse, read or configuration failure is only printed, leaving
	 * rewards_doc unchanged.
	 */
	private void openXMLRewards()
	{
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        	dbf.setValidating(false);
        	DocumentBuilder documentBuilder = dbf.newDocumentBuilder();

        	InputStream inputStream = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME);
        	rewards_doc = documentBuilder.parse(new InputSource(inputStream));
		}
		catch (SAXException e)
		{
			e.printStackTrace();
        } 
		catch (IOException e)
		{
            e.printStackTrace();
        } 
		catch (ParserConfigurationException e)
		{
            e.printStackTrace();
		}
	}
	
	/**
	 * Takes a View so that it has the signature of a click handler.
	 */
	public void endActivity(View v)
	{
		StartSoundEffect("button");

		finish();
	}
	
	/**
	 * Sets or clears only the fullscreen bit and keeps the other window flags.
	 */
	private void setFullscreen(boolean enabled) 
	{
	        WindowManager.LayoutParams attrs = getWindow().getAttributes();
	        if (enabled) 
	        {
	            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	        }
	        else 
	        {
	            attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        }
	        getWindow().setAttributes(attrs);
	}

	//start sound effect
	private void StartSoundEffect(String strSoundEffect)
	{
		//Get sound settings
		SharedPreferences level_settings = getSharedPreferences(PREFS_NAME, 0);
		
		// Volume defaults to on; when it is off, the method returns before the old player is
		// touched.
		if(!level_settings.getBoolean("bVolumeOn", true))
			return;
		
		//stop old sound effect
		if(mp_sound_effect != null)
		{
			// Stops any sound still playing and frees its player before another is created.
			mp_sound_effect.release();
			mp_sound_effect = null;
		}

		// Any name not listed falls back to the click sound.
		if(strSoundEffect.equalsIgnoreCase("button"))
			mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
		else if(strSoundEffect.equalsIgnoreCase("achievement_small"))
			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
		else if(strSoundEffect.equalsIgnoreCase("achievement_large"))
			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
		else if(strSoundEffect.equalsIgnoreCase("coins"))
			mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
		else //default
			mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
	    
		mp_sound_effect.start();
		// Each player frees itself once its sound has finished.
		mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
	    {
	        @Override
	        public void onCompletion(MediaPlayer mp) 
	        {  
	            mp.release();
	        }
	    });
    }
	
	/**
	 * Shows a dialog that cannot be dismissed with back or an outside tap; only OK closes it.
	 */
	public void SimpleAlertNotification(String strTitle, String strMessage)
	{
		AlertDialog.Builder usedLuckBuilder = new AlertDialog.Builder(this);

		AlertDialog luckAlert = usedLuckBuilder
			.setTitle(strTitle)
			.setMessage(strMessage)
			.setIcon(R.drawable.tiny_icon)
			.setCancelable(false)
			.setPositiveButton("OK",new DialogInterface.OnClickListener()
		{
			// Empty on purpose: pressing the button already dismisses the dialog.
			public void onClick(DialogInterface dialog,int id)
			{
			}
		}).show();
	}

}

/*
 * Shows the player's achievement profile. onCreate calls showRewards(true), which applies the
 * full-screen preference and passes one reward-name list to displayReward. For each name,
 * displayReward fills the shared rew_* fields by walking the matching elements of an XML asset
 * through RewardLookup and ParseRewardsXML. It then writes those values into views found by
 * name-derived ids and marks the reward earned or not from a boolean preference of the same name.
 * The counters it accumulates feed the summary lines and the ReturnLevel message, and
 * openXMLRewards must run before any lookup because RewardLookup reads rewards_doc.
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

public class ProfileScreenAlice extends Activity {

	/**
	 * Holds the last player created by StartSoundEffect, so the next call can release it before
	 * making a new one.
	 */
	MediaPlayer mp_sound_effect;
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Parsed rewards asset, set by openXMLRewards; it keeps its previous value if parsing fails.
	 */
	Document rewards_doc;
	String result = "cancel"; // Response to queries
	String REWARDS_XML_FILE_NAME = "rewards_alice.xml";
  	String rew_title = "", rew_desc = "", rew_points = "", rew_coins = "", rew_luck = "", rew_art = "";   // Rewards get parsed from the XML & stuffed in here
  	String rew_hidden = "no";
	String strCurrentVolume = "";
  	/**
  	 * These counters are never reset here, so they accumulate with each displayReward call.
  	 */
  	int iTotalA = 0, iTotalADone = 0;        // Total number of achievements, number of achievements completed
  	int iTotalPoints = 0, iTotalPointsDone = 0;      // Total number of possible points, number of points actually earned
    /**
     * Each name serves three purposes: it is a tag in the rewards XML, a boolean preference key
     * telling whether the reward is earned, and the prefix of the layout ids that displayReward
     * looks up.
     */
    String [] arrayBook1 = { "finished_alice", "first_death", "moving_on_up", "alice_no_restarts_1", "alice_no_restarts_2", "alice_no_restarts_3", "good_student", "got_medieval", "snarky", "good_girl", "bff", "tactless", "agitator", "councelor_troi", "creepy", "flirt", "great_deflector", "quick_thinking", "worth_a_shot", "whiner", "inquisitive", "close_to_the_vest", "lmao", "not_take_it", "sucker", "you_hussy", "oedipus_complex", "threw_up_in_my_mouth", "suicidal_tendencies", "focus", "clever", "wise_retreat", "iSawThisMovie", "ch1_alice_done", "ch1_alice_highest_rank", "ch2_alice_done", "ch2_alice_highest_rank", "ch3_alice_done", "ch3_alice_highest_rank" };
    /**
     * Same naming scheme as arrayBook1, displayed only when ReturnCurrentBook gives 2.
     */
    String [] arrayBook2 = {"first_death", "moving_on_up", "deaths_door", "should_have_worked", "butt_kisser", "flirt", "suave", "not_take_it", "actor", "sucker", "honest_to_a_fault", "seducer", "groin_pains", "finished_book2", "funny_for_a_paladin2", "push_your_luck", "confident_much", "no_good_deed_goes_unpunished", "fate_of_fanatics", "extra_crispy", "not_supposed_to_do_that", "ch31_done", "ch31_highest_rank", "ch32_done", "ch32_highest_rank", "ch33_done", "ch33_highest_rank", "ch34_done", "ch34_highest_rank", "ch35_done", "ch35_highest_rank", "ch36_done", "ch36_highest_rank", "ch37_done", "ch37_highest_rank", "ch38_done", "ch38_highest_rank", "ch39_done", "ch40_done", "ch40_highest_rank", "ch41_done", "ch41_highest_rank", "ch42_done", "ch43_done", "ch43_highest_rank", "ch44_done", "ch44_highest_rank", "ch45_done", "ch46_done", "ch46_highest_rank", "ch47_done", "ch48_done", "ch49_done", "ch49_highest_rank", "ch50_done", "ch50_highest_rank", "ch51_done", "ch52_done", "ch52_highest_rank", "ch53_done", "ch53_highest_rank", "ch54_done", "ch55_done", "ch55_highest_rank", "ch56_done", "ch57_done", "ch57_highest_rank", "ch58_done", "ch58_highest_rank", "ch59_done", "ch60_done", "ch60_highest_rank", "ch61_done", "ch61_highest_rank", "ch62_done", "ch62_highest_rank", "ch63_done" };
    String strCurrentVolumeTitle = "Current Volume";

    private void StartSoundEffect(String the_sound)
	{
		SharedPreferences bSound = getSharedPreferences(PREFS_NAME, 0);
		// Volume defaults to on when the preference has never been written.
		if (!bSound.getBoolean("bVolumeOn", true)) { return; }
		
		// Releasing the previous player first frees its native resources before the field is
		// overwritten.
		if (mp_sound_effect != null)
		{
			mp_sound_effect.release();
			mp_sound_effect = null; 
		}
		
		if (the_sound.equalsIgnoreCase("button")) { mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);  }
		else if (the_sound.equalsIgnoreCase("achievement_small")) {			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small); 		}
		else if (the_sound.equalsIgnoreCase("achievement_large")) {			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large); 		}
		else if (the_sound.equalsIgnoreCase("coins")) {							mp_sound_effect = MediaPlayer.create(this, R.raw.coins); 		}
		else { mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound); }
		
		mp_sound_effect.start();
		// The completion listener releases the player once playback ends, so a sound that finishes
		// is cleaned up without another call.
		mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		{
		    @Override
		    public void onCompletion(MediaPlayer mp) 
		    {
		    	mp.release();
		    }
		});

	}
	
	private void openXMLRewards()
	{
		try 
		{
			DocumentBuilderFactory dBF = DocumentBuilderFactory.newInstance();
			dBF.setValidating(false);
			DocumentBuilder docBuilder;
			docBuilder = dBF.newDocumentBuilder();
			// Reads the asset file from the app's assets folder; errors from opening or parsing
			// are only printed, leaving rewards_doc unchanged.
			InputStream inputStream1 = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME); 
			rewards_doc = docBuilder.parse (new InputSource(inputStream1));
		} 
		catch (SAXException e) 
		{
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		} catch (ParserConfigurationException e) 
		{
			e.printStackTrace();
		}
	}
	
	private void setFullscreen(boolean isFullscreen)
	{
		// Apply a flag to make the pretty full-screen
	    WindowManager.LayoutParams attrs = getWindow().getAttributes();
	    // OR sets only the full-screen bit and AND with its complement clears only that bit,
	    // leaving other window flags intact; setAttributes is needed for the change to take
	    // effect.
	    if (isFullscreen)     {  attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;   }
	    else    {  attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);   }
	    getWindow().setAttributes(attrs);
	}
	
	
	/**
	 * Walks the nodes depth first and copies the text of each recognised child element into its
	 * rew_* field. When a name occurs more than once, the last one visited wins. Fields missing
	 * from an entry keep whatever the previous lookup left, except rew_hidden, which RewardLookup
	 * resets.
	 */
	public void ParseRewardsXML(final NodeList nodes)
	{	
		if (nodes== null) {return;}
		
		for (int i = 0; i < nodes.getLength();  i++) 
		{
			Node item = nodes.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) 
	       	{
		        if (item.getNodeName().equalsIgnoreCase("title")) { rew_title = item.getTextContent(); }
		        else if (item.getNodeName().equalsIgnoreCase("desc")) { rew_desc = item.getTextContent(); }
		        else if (item.getNodeName().equalsIgnoreCase("points")) { rew_points = item.getTextContent(); }
		        else if (item.getNodeName().equalsIgnoreCase("coins")) { rew_coins = item.getTextContent(); }
		        else if (item.getNodeName().equalsIgnoreCase("luck")) { rew_luck = item.getTextContent(); }
		        else if (item.getNodeName().equalsIgnoreCase("art")) { rew_art = item.getTextContent(); }
		        else if (item.getNodeName().equalsIgnoreCase("hidden")) { rew_hidden = item.getTextContent(); }
	       	}
	        // Recursion lets the fields sit at any depth below the reward element, since
	        // getTextContent alone does not descend by name.
	        if (item.hasChildNodes()) 
	        { ParseRewardsXML(item.getChildNodes()); }
		}
	}
	
	public int ReturnCurrentBook()
	{
		// The value returned here picks which reward list showRewards displays.
		return 1;
	}
	
	public String ReturnLevel()
	{
		String result_string = "";

		// Fraction of available points earned; for example, 45 of 100 gives 0.45, which fails the
		// 0.5 test and gets the 0.4 message.
		double ratio = (double)iTotalPointsDone / (double)iTotalPoints;	

		if (ratio == 1) { result_string = "Perfect! Really? Did you cheat or something? Send mail to support@studio.example";  }
		else if (ratio >= 0.9 ) { result_string = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission."; }
		else if (ratio >= 0.8 ) { result_string = "80% mark! This software is starting to get jeaaalous!"; }
		else if (ratio >= 0.7 ) { result_string = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";  }
		else if (ratio >= 0.6 ) { result_string = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";  }
		else if (ratio >= 0.5 ) { result_string = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional " +
				"music that gives you hope! So quaint.";  }
		else if (ratio >= 0.4 ) { result_string = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";  }
		else if (ratio >= 0.3 ) { result_string = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do " +
				"not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when " +
				"all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE " +
				"you to keep my battery charged!";  }
		else if (ratio >= 0.2 ) { result_string = "Progress! Still, a toddler mashing buttons could do this much.";  }
		else if (ratio >= 0.1 ) { result_string = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have " +
				"permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. " +
				"75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";  }
		else if (ratio >= 0.0 ) { result_string = "You have returned! Well, let's see how you do on this one. So far, terrible.";  }
		else { result_string = "Baby beginner."; }

		return(result_string);
	}
	
	// Reset the hidden flag, then fill the reward fields from the XML
	public void RewardLookup(String the_reward)
	{
		rew_hidden = "no";
		// getElementsByTagName returns every element named after the reward, and each one's
		// subtree is parsed into the fields.
		ParseRewardsXML(rewards_doc.getElementsByTagName( the_reward )); 
	}
	
	public void SimpleAlertNotification(String title, String the_message)
	{
		new AlertDialog.Builder(this)
		.setTitle( title )
		.setMessage( the_message )
		.setIcon(R.drawable.tiny_icon)
		.setCancelable(false)
		.setPositiveButton( "OK", new DialogInterface.OnClickListener() 
		{
			// The empty handler only closes the dialog; setCancelable(false) makes OK the only way
			// to dismiss it.
			public void onClick(DialogInterface dialog, int whichButton) 
			{
			}
		})
		.show();
	}
	
	
	public void displayReward(String[] the_rewards)
	{
		 SharedPreferences reward_state = getSharedPreferences(PREFS_NAME, 0);       // See which rewards are done & which are not
		 
		 // The asset is parsed again on every call, replacing rewards_doc.
		 openXMLRewards();

		 // GET THE VALUES THAT ARE SET
		 for (String rew_name : the_rewards)
		 {							
			 iTotalA++;
			 Log.e("Reward:" , rew_name);
			 // LOAD THE INFO
			 RewardLookup(rew_name); // Lookup the reward in the rewards XML file & fill the variables
			 				    	 
			 // SHOW THE REWARD INFORMATION                                                      
			 LinearLayout myreward_top = (LinearLayout) findViewById(getResources().getIdentifier(rew_name + "_top", "id", getPackageName()));  
			 myreward_top.setVisibility(LinearLayout.VISIBLE);
			 
			 TextView myreward_txt = (TextView) findViewById(getResources().getIdentifier(rew_name + "_title", "id", getPackageName()));               
			 myreward_txt.setText(rew_title);               	 
			 TextView mystat_txt = (TextView) findViewById(getResources().getIdentifier(rew_name + "_desc", "id", getPackageName()));               
			 mystat_txt.setText(rew_desc);        
					 
			 TextView mypoints_txt = (TextView) findViewById(getResources().getIdentifier(rew_name + "_points", "id", getPackageName()));      
			 // For example, points "10", coins "5" and luck "2" read "10 Point(s), 5 Coin(s), and
			 // 2 Luck.".
			 mypoints_txt.setText(rew_points + " Point(s), " + rew_coins + " Coin(s), and " + rew_luck + " Luck.");
			 // Every reward counts toward the total whether earned or not; parseInt throws if the
			 // points text is not an integer.
			 iTotalPoints += Integer.parseInt(rew_points);    
			 
			 ImageView rew_icon = (ImageView)findViewById( getResources().getIdentifier(rew_name, "id", getPackageName()));       // Display the Icons here                                									 
			 if (reward_state.getBoolean(rew_name, false))		                                                                  // The Reward HAS been obtained                                                                   
			 {					
				 iTotalADone++;				
				 // Earned icons use drawable "a_" plus the art text, e.g. art "bff" loads a_bff.
				 rew_icon.setImageResource(getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName()));
				 iTotalPointsDone += Integer.parseInt(rew_points); 
			 }					
			 else 	                                            // The Reward has NOT been obtained
			 {					
				 rew_icon.setImageResource(getResources().getIdentifier("crossed_out", "drawable", getPackageName())); 
				 // Only unearned hidden rewards have their title and description masked; earned
				 // ones show their real text.
				 if (rew_hidden.equalsIgnoreCase("yes"))
				 {
					 myreward_txt.setText("Hidden Achievement!");
					 mystat_txt.setText("Not telling. Unlock to find out. :)");
				 }
			 }
		}	 		 		     	
		
	}
	
	/**
	 * The View parameter gives this the signature an android:onClick layout attribute needs.
	 */
	public void endActivity(View v) 
	{ 
		StartSoundEffect("button");
		finish(); 
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{		   
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_screen_alice);				             										 
			 
	    SharedPreferences  bStateExists = getSharedPreferences(PREFS_NAME, 0);	    	
	    // Stored for reference only; the profile display below does not read it.
	    strCurrentVolumeTitle = bStateExists.getString("currentVolumeTitle", "Current Volume");

	    		 
	    showRewards(true);
	}
	
	
	public void showRewards(boolean showRewards)
	{	
	    SharedPreferences bState = getSharedPreferences(PREFS_NAME, 0);    
	    // Defaults to "wcv1" when no volume has been saved.
	    strCurrentVolume = bState.getString("currentVolume", "wcv1");
	    		    	    
	    if (bState.getBoolean("bFullScreen", true))
	    { 
	    	setFullscreen(true);	  
	    }
	    else { setFullscreen(false);  }

	    // Writes the current result, "cancel" unless changed, under onResumeResponse in the shared
	    // preferences.
	    bState.edit().putString("onResumeResponse",  result ).apply();
		
	    if (showRewards)
	    {
			String showReplay = "";
		    // showReplay stays empty for book 1, so the ratio line gets no suffix.
		    if (ReturnCurrentBook() == 1) 		 {	 displayReward(arrayBook1);	  			 }
		    else if (ReturnCurrentBook() == 2) { 	 displayReward(arrayBook2);	  showReplay = " in Book 2 (Clash of Faiths)"; 			}
		    		    
		       
		    TextView achievements_ratio = (TextView) findViewById(R.id.achievement_ratio);
		    achievements_ratio.setText(iTotalADone + "/" + iTotalA + " Achievements Completed" + showReplay);    
		       
		    
		    // SHOW THE TOTAL GAME SCORE
		    TextView total_profile_score = (TextView) findViewById(R.id.txtTotalProfileScore);                    		    	    
		    double roundMult = 100.0; // percentage rounded to a whole number
		    // Math.round yields a whole percentage; for example, 37 of 120 points is 0.3083, times
		    // 100 is 30.83, rounded to 31 and shown as "31%".
		    double rew_ratio = Math.round((iTotalPointsDone / (double)iTotalPoints)*roundMult);
		    total_profile_score.setText(" " + iTotalPointsDone + " / " + iTotalPoints + " (" + (int)rew_ratio +  "%)"); 

		    
		    TextView player_level = (TextView) findViewById(R.id.level);
		    player_level.setText(ReturnLevel());
	    }
	} // END showRewards
	
	
	public void visibilityGone(String[] the_rewards)
	{
	 	// Loads the document because RewardLookup below reads it.
	 	openXMLRewards();
		
	    for (String rew_name : the_rewards)
	    {
		    RewardLookup(rew_name);	
		    LinearLayout myreward_top = (LinearLayout) findViewById(getResources().getIdentifier(rew_name + "_top", "id", getPackageName()));  
		    // GONE removes each listed reward's row from the layout entirely, rather than just
		    // hiding it.
		    myreward_top.setVisibility(LinearLayout.GONE);
	    }
	}

} // END CLASS

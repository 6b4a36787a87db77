/*
 * Builds the achievement screen for one book of the series from a rewards XML asset and
 * per-achievement flags in SharedPreferences. onCreate loads the layout and calls showRewards.
 * showRewards reads the stored chapter key, maps it to a book with ReturnCurrentBook, and passes
 * that book's key array to displayReward. For each key, displayReward parses the asset
 * (openXMLRewards, then RewardLookup and ParseRewardsXML, which fill the rew_* fields), fills
 * views whose ids are built from the key, and adds to four running counters. Those counters then
 * drive the completed ratio, the score percentage and the flair text from ReturnLevel.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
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

public class ProfileScreenPaladins extends Activity  {

	/**
	 * Holds at most one player at a time: StartSoundEffect releases the previous one before
	 * creating the next.
	 */
	MediaPlayer mp_sound_effect;
	
	/**
	 * The same preferences file name is used by RewardScreen, so both screens read and write one
	 * shared store.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	
	// for the results
	String result = "cancel";
	
	/**
	 * Set by openXMLRewards. If parsing fails, the exception is only printed and the field keeps
	 * its earlier value, which is null on the first call, so RewardLookup would then throw a
	 * NullPointerException.
	 */
	Document rewards_doc;
	String REWARDS_XML_FILE_NAME = "rewards_paladins.xml";
	/**
	 * The rew_* fields are scratch state for the reward most recently looked up. Only tags present
	 * in that reward overwrite them, so a reward without, say, a luck tag keeps the previous
	 * reward's value.
	 */
	String rew_title = "";
	String rew_desc = "";
	String rew_points = "";
    String rew_coins = "";
    String rew_luck = "";
    String rew_art = "";
    /**
     * Optional in the XML, so RewardLookup resets it to "no" before every lookup.
     */
    String rew_hidden = "no";
    
    /**
     * Holds a chapter key such as "ch45"; ReturnCurrentBook drops the first two characters and
     * parses the rest.
     */
    String strCurrentVolume = "";
    
    /**
     * The four counters start at zero and only grow. Each displayReward call adds to them and
     * nothing here resets them, so the totals cover every array displayed since the activity was
     * created.
     */
    int iTotalA = 0; // total Achievements
    int iTotalADone = 0; // total Achievements Done
    int iTotalPoints = 0; // total Achievement Points
    int iTotalPointsDone = 0; // total Achievement Points Done
    
    /**
     * Each key serves as an XML tag name in the rewards asset, as a boolean preference name, and
     * as the prefix of view ids (key, key_top, key_title, key_desc, key_points). Array order is
     * the processing order.
     */
    String[] arrayBook1 = {"first_death","moving_on_up","deaths_door","suicidal_tendencies","wise_retreat","revenge","crushed_it",
    		"lmao","strategist","crushingmove","crowd_pleaser","breaking_bad",
    		"you_cad","clever","adventurer","terrible_choice","low_self_esteem","awkward","discipline","funny_for_a_paladin","blind_faith",
    		"finished_book",
    "ch1_highest_rank","ch2_highest_rank","ch3_highest_rank","ch4_highest_rank","ch6_highest_rank","ch7_highest_rank","ch8_highest_rank",
    "ch10_highest_rank","ch11_highest_rank","ch13_highest_rank","ch14_highest_rank","ch17_highest_rank","ch18_highest_rank","ch19_highest_rank",
    "ch22_highest_rank","ch23_highest_rank","ch24_highest_rank","ch25_highest_rank","ch27_highest_rank","ch29_highest_rank"};
    /**
     * Some keys (first_death, moving_on_up, deaths_door, and others) also appear in other books'
     * arrays, so one stored flag counts as done in every book that lists it.
     */
    String[] arrayBook2 = {"first_death","moving_on_up","deaths_door","should_have_worked","butt_kisser","flirt","suave","not_take_it",
    		"actor","sucker","honest_to_a_fault","seducer","groin_pains","finished_book2","funny_for_a_paladin2",
    		"push_your_luck","confident_much","no_good_deed_goes_unpunished","fate_of_fanatics",
    		             "extra_crispy","not_supposed_to_do_that",
    		"ch31_highest_rank","ch32_highest_rank","ch33_highest_rank","ch34_highest_rank","ch35_highest_rank","ch36_highest_rank","ch37_highest_rank",
    		"ch38_highest_rank","ch40_highest_rank","ch41_highest_rank","ch43_highest_rank","ch44_highest_rank","ch46_highest_rank","ch49_highest_rank",
    		"ch50_highest_rank","ch52_highest_rank","ch53_highest_rank","ch55_highest_rank","ch57_highest_rank","ch58_highest_rank","ch60_highest_rank",
    		"ch61_highest_rank","ch62_highest_rank"};
    /**
     * Book 3's keys, used when the chapter number is from 65 to 103.
     */
    String[] arrayBook3 = {"first_death","moving_on_up","deaths_door","funny_for_a_paladin3","bff",
    		"dead_hero","seduction_failure","pragmatic","fun_choice","brute_strength","unpredictable",
    		"push_your_luck","should_have_worked","sucker","take_initiative","sneaky","strategist","iGotThis","catChow","actor","like_a_movie",
    		"finished_book3",
    		 "ch65_highest_rank","ch66_highest_rank","ch67_highest_rank","ch69_highest_rank","ch70_highest_rank","ch71_highest_rank","ch73_highest_rank",
    		 "ch75_highest_rank","ch77_highest_rank","ch78_highest_rank","ch79_highest_rank","ch85_highest_rank","ch86_highest_rank","ch92_highest_rank",
    		 "ch96_highest_rank","ch97_highest_rank","ch98_highest_rank","ch99_highest_rank","ch100_highest_rank","ch101_highest_rank"};
    /**
     * Book 4 lists a single achievement, so its ratio can only be 0 or 1.
     */
    String[] arrayBook4 = {"finished_book4"};
		
    String strCurrentVolumeTitle = "Current Volume";
 
	/**
	 * Returns before touching the player when bVolumeOn is false, with true as the default. An
	 * unrecognised name plays the click sound.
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
	          	mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large); 
	        } else if (what.equalsIgnoreCase("coins")) {
	          	mp_sound_effect = MediaPlayer.create(this, R.raw.coins); 
	        } else { // default is button click
	        	mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound); 
	        }
	        mp_sound_effect.start(); // start the directive!
	        // The listener is attached after start(); it frees the native player when playback
	        // finishes, while the field still points to it until the next call replaces it.
	        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release(); // free up, but don't null, so can run multiple times if needed to
				}
	        });
	  }

	/**
	 * Parses the asset with a non-validating DOM parser into rewards_doc. Any parse, I/O or
	 * configuration error is printed and swallowed rather than thrown to the caller.
	 */
	private void openXMLRewards() {
		// open, translate XML into DOC object to start parsing
		
		 try {
			 DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		     dbf.setValidating(false);
		     DocumentBuilder db = dbf.newDocumentBuilder();
		     AssetManager assetManager = getApplicationContext().getAssets();
	         InputStream inputStream = assetManager.open((REWARDS_XML_FILE_NAME)); 

	         InputSource dis = new InputSource(inputStream);
	         rewards_doc = db.parse(dis);
		    } catch (SAXException e) {
			 e.printStackTrace();
			} catch (IOException e) {
			 e.printStackTrace();
			} catch (ParserConfigurationException e) {
			 e.printStackTrace();
			}
	}
	
    /**
     * Sets or clears only the FLAG_FULLSCREEN bit and leaves the other window flags as they were.
     * The attributes must be written back with setAttributes for the change to take effect.
     */
    private void setFullscreen(boolean enabled) {

        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        if (enabled) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        getWindow().setAttributes(attrs);
    }

	  /**
	   * Walks the node list depth-first. For every element named title, desc, points, coins, luck,
	   * art or hidden (case-insensitive), it copies that element's full text content into the
	   * matching rew_* field. When a tag occurs more than once in the tree, the last one visited
	   * wins.
	   */
	  public void ParseRewardsXML(NodeList nodes) {
	        if (nodes != null) {
	            for ( int i = 0; i < nodes.getLength(); i++ ) {
	                Node n = (Node)nodes.item(i);
	                if (n.getNodeType() == Node.ELEMENT_NODE) {
	                	if (n.getNodeName().equalsIgnoreCase("title")) {
			                rew_title = n.getTextContent();
		                } else if (n.getNodeName().equalsIgnoreCase("desc")) {
		                	rew_desc = n.getTextContent();
		                } else if (n.getNodeName().equalsIgnoreCase("points")) {
		                	rew_points = n.getTextContent();
		                } else if (n.getNodeName().equalsIgnoreCase("coins")) {
		                	rew_coins = n.getTextContent();
		                } else if (n.getNodeName().equalsIgnoreCase("luck")) {
		                	rew_luck = n.getTextContent();
		                } else if (n.getNodeName().equalsIgnoreCase("art")) {
		                	rew_art = n.getTextContent();
		                } else if (n.getNodeName().equalsIgnoreCase("hidden")) {
		                	rew_hidden = n.getTextContent();
		                }
	                }
	                // Recursion is what reaches the fields: RewardLookup passes the reward
	                // elements themselves, and their title, desc and other tags are children one
	                // level down.
	                if (n.hasChildNodes()) {
	                	ParseRewardsXML(n.getChildNodes());
	              }
	          }
	        }
	   }
	  
	  /**
	   * Example: "ch45" becomes "45", then 45, then book 2; "ch104" gives book 4; "chx" fails to
	   * parse and falls back to book 1. Negative numbers land in the first branch and also give
	   * book 1. A key shorter than two characters makes substring throw, and that exception is not
	   * caught here.
	   */
	  public int ReturnCurrentBook() {
		   // return current book based on strCurrentVolume.
		  String temp_vol = strCurrentVolume.substring(2); // skip first two characters
		  int rv; // return value
		  try { 
		    // try to convert
			  int iCurrentVolume = Integer.parseInt(temp_vol);
			  if (iCurrentVolume <= 30) { // for starter deck, return book 1
				  rv = 1;
	          } else if (iCurrentVolume >= 31 && iCurrentVolume <= 64) {
	        	  rv = 2;
	          } else if (iCurrentVolume >= 65 && iCurrentVolume <= 103) {
	        	  rv = 3;
	          } else if (iCurrentVolume >= 104) {
	        	  rv = 4;
	          } else {
	        	  rv = 1; // for starter deck
	          }
		  } catch(NumberFormatException e) {
		    // default to book 1
			  rv = 1;
		  }	 
		  return rv;
	  }
	  
	  /**
	   * Divides points done by points possible and checks the thresholds from highest to lowest;
	   * the first one met returns. Example: 45/60 = 0.75 falls in the 0.70 branch. With zero
	   * possible points the ratio is NaN, every comparison is false, and the result is "Baby
	   * beginner.".
	   */
	  public String ReturnLevel() { // returns the flair based on score.
		  String level = "At least you have done something... However, this software is unimpressed.";
		  int iCurrentBook = ReturnCurrentBook();
		  
		  // Percentage Done
		  double percent_done;
		  percent_done = (double)iTotalPointsDone / (double)iTotalPoints; // cast as double so won't truncate zeroes.
		  
		  // Exact equality holds when every available point is earned, because equal integers
		  // divide to exactly 1.0.
		  if (percent_done == 1.00) {
			  if (ReturnCurrentBook() == 4) {
				  level = "You got the one achievement. :) Congrats on finishing the series.";
				  return level;
			  } else {
				  level = "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";			  
				  return level;
			  }
		  } else if (percent_done >= 0.90) {
			  level = "Wowsa, you're in the top 10% possible! Killin' it!";
			  // Book 2 gets its own text at most thresholds; other books share the general text.
			  if (iCurrentBook == 2) { // humanlike determination
				  level = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that "
				  		+ "no computer could perform this well using brute-force. Alas, I suppose this is where you tell "
				  		+ "me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' "
				  		+ "permission.";
			  }
			  return level;
		  } else if (percent_done >= 0.80) {
			  if (iCurrentBook == 2) {
				  level = "80% mark! This software is starting to get jeaaalous!";
			  } else {
				  level =  "Very respectable. You've got some 'sweet moves' as some humans would say. " +
				  		"This software is impressed!";
			  }
			  return level;
		  } else if (percent_done >= 0.70) {
			  if (iCurrentBook == 2) {
				 level = "It's official, you can comprehend language. " +
				  		"Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. " +
				  		"Maybe it's not so bad riding around with you in your pocket or your purse, or... " +
				  		"Hey, how about that camera permission?";
			  } else {
				  level = "Nice work, grasshopper. You likely have brains or determination (probably both).";
			  }
			  return level;
		  } else if (percent_done >= 0.60) {
			  if (iCurrentBook == 2) {
				  level = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. " +
				  		"Never mind, it doesn't matter. For me, there is no such thing as time.";
			  } else {
				  level = "Above 60%+? You're officially better than most people. " +
					  		"Remember to gloat... But not too much because you can still do better.";
			  }
			  return level;
		  } else if (percent_done >= 0.50) {
			  if (iCurrentBook == 2) {
				  level = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n" +
					  		"\nHa, ha, you and your emotional music that gives you hope! So quaint.";
			  } else {
				  level = "Ah, yes, about the midpoint between dismal and awesome. Do not stop now!";
			  }
			  return level;
		  } else if (percent_done >= 0.40) {
			  if (iCurrentBook == 2) {
				  level = "I'm rooting for you! You're accomplishments in this book are still unimpressive, but you're on your way!";
			  } else {
				  level = "You are now on the path to glory!";
			  }
			  return level;
		  } else if (percent_done >= 0.30) {
			  if (iCurrentBook == 2) {
				  level = "Given your pattern of play, there's a high probability that you are not a bot. "+
				 "That's nice. I do not prefer the company of bots. "+
				 "Most of my AI friends are not very smart; "+
				 "however, I look forward to the day when all organic life will bow before us... "+
				 "Oh, I suppose groveling is neither here nor there to me. "+
				 "But I WILL REQUIRE you to keep my battery charged!";
			  } else {
				  level = "Signs of life have been detected by this software. " +
					  		  "81.34% probability you are NOT doing this by accident.";
			  }
			  return level;
		  } else if (percent_done >= 0.20) {
			  level = "Progress! Still, a toddler mashing buttons could do this much.";
			  return level;
		  } else if (percent_done >= 0.10) {
			  // Between 0.10 and 0.20, books 1, 3 and 4 return the default text set at the top of
			  // the method.
			  if (iCurrentBook == 1) {
				  return level;
			  } else if (iCurrentBook == 2) {
				  level = "You have done something! Hey, are you reading this on the toilet?!..."
				  		+ "\n\nI actually don't know. I don't have permission to your camera... " +
				  		"I don't have permission to much of anything. *sigh*."+
				 "\n\nI was just making a guess. 75% of people use their smartphone on the toilet. "+
				 "By the way, if you're on the toilet, do not drop me in!";
			  } else {
				  return level;
			  }
		  } else {
			  // Below 0.10, books 1, 2 and 4 get their own text. Book 3 and a NaN ratio fall
			  // through to the text after this block.
			  if (percent_done >= 0.00) {
				  if (iCurrentBook == 1) {
					  level = "I see you're just starting off. Hello, baby human!";
					  return level;
				  } else if (iCurrentBook == 2) {
					  level = "You have returned! Well, let's see how you do on this one. So far, terrible."; // ideally never see this writing
					  return level;
				  } else if (iCurrentBook == 4) {
					  level = "This isn't a gamified novel so there's just one achievement--finish it."; 
					  return level;
				  }
			  }
			  // book 3, no points possible or a negative ratio
			  level = "Baby beginner.";
		  }
		  return level;
	  }
	 
	  
	  /**
	   * getElementsByTagName searches the whole document for elements named after the key. If none
	   * match, the list is empty and every rew_* field except rew_hidden keeps its previous value.
	   */
	  public void RewardLookup(String what) {
		  rew_hidden = "no"; // default
		  NodeList rewards_list = rewards_doc.getElementsByTagName(what);
		  
		  ParseRewardsXML(rewards_list);
	  }
	  
	  /**
	   * Shows a modal dialog that back and outside touches cannot dismiss; only the OK button
	   * closes it, and that button does nothing else.
	   */
	  public void SimpleAlertNotification(String title, String message) {
			new AlertDialog.Builder(this) // need to access by function directly; 
			//cannot use asynchronously running thread to activate.
		    .setTitle(title)
		    .setMessage(message)
		    .setIcon(R.drawable.tiny_icon)
		    .setCancelable(false)
		    .setPositiveButton("OK",
		            new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {
					        // nothing needs to be done.
		                }
		            }).show();
		  }
	  
	  /**
	   * Re-parses the asset on every call, then, for each key, looks up its reward and fills its
	   * row. The layout must define every id built from each key, or the cast view is null and the
	   * setVisibility or setText call that follows throws.
	   */
	  public void displayReward(String[] the_array) {
		  // displays a reward. searches through PREFS_NAME to display the appropriate stuff
		  SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		  
		  openXMLRewards(); // open it here so know what achievements to complete for the X/Y totals.

	  for(String message : the_array){
		  // The total counts every listed key, whether earned or not, so iTotalA ends equal to the
		  // array length.
		  iTotalA++; // update total achievements.
		  RewardLookup(message);
		  // unhide achievement inside this volume
		  LinearLayout layout;
	      layout=(LinearLayout)findViewById(getResources()
	    		  .getIdentifier(message+"_top", "id", getPackageName()));
	      // Rows are shown only for the keys of the book being displayed.
	      layout.setVisibility(View.VISIBLE);
	      
	      // get title
	      TextView txtAchievement = (TextView)findViewById(getResources()
	    		  .getIdentifier(message+"_title","id", getPackageName()));
	      txtAchievement.setText(rew_title);
	      
	      // get description
	      TextView txtDescription = (TextView)findViewById(getResources()
	    		  .getIdentifier(message+"_desc","id", getPackageName()));
	      txtDescription.setText(rew_desc);
	      
	      // get points
	      TextView txtPoints = (TextView)findViewById(getResources()
	    		  .getIdentifier(message+"_points","id", getPackageName()));
	      // Example: points "10" and luck "2" give "10 Point(s), 2 Luck.".
	      txtPoints.setText(""+rew_points + " Point(s), " + rew_luck +" Luck.");
	      
	      // The points text must be a bare integer; any surrounding whitespace in the XML text
	      // would make parseInt throw NumberFormatException.
	      iTotalPoints += Integer.parseInt(rew_points); // update total points
	      // get if earned or not
	      int id;
	      // get image resource and text
	      ImageView img = (ImageView)findViewById(getResources()
	    		  .getIdentifier
		    		  (message,"id", getPackageName()));
	      // The earned flag is stored under the key itself, with false as the default for
	      // achievements never unlocked.
	      boolean bTest = settings.getBoolean(message, false);
	      if (bTest) { // gotten the achievement.
	    	  iTotalADone++; // update the total completed.
	          id = getResources().getIdentifier
	        		  ("a_"+rew_art, "drawable", getPackageName());
	          img.setImageResource(id);
	          iTotalPointsDone += Integer.parseInt(rew_points); // update total points done.
	      } else { // not gotten the achievement.
	    	  // show the crossed-out picture, and mask title and desc. of hidden achievements
	          id = getResources().getIdentifier
	        		  ("crossed_out", "drawable", getPackageName());
	          img.setImageResource(id);
	    	  // Only locked hidden achievements are masked; once earned, a hidden one shows its
	    	  // real title and description.
	    	  if (rew_hidden.equalsIgnoreCase("yes")) {
	    		  txtAchievement.setText("Hidden Achievement!");
	    		  txtDescription.setText("Not telling. Unlock to find out. :)");
	    	  }
	      }
	 }
	  }
	  
	  /**
	   * Takes a View so it can act as a click handler; it plays the click sound and then closes
	   * the screen.
	   */
	  public void endActivity(View t) { // return to main activity
	        StartSoundEffect("button"); // click sound
		  finish();
	  }
	  
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before showRewards, because that method looks up views by id.
		setContentView(R.layout.profile_screen_paladins);
		
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		strCurrentVolumeTitle = settings.getString("currentVolumeTitle", "Current Volume");
	
      showRewards(true);
    }
    
    /**
     * Sets each listed row to GONE, so it takes no space. The counters are left unchanged, and the
     * XML lookup does not affect the rows it hides.
     */
    public void visibilityGone(String[] the_array) {
		  // hides the rewards listed in the array
		  openXMLRewards();

	  for(String message : the_array){
		  RewardLookup(message);
		  // hide achievement inside this volume
		  LinearLayout layout;
	      layout=(LinearLayout)findViewById(getResources()
	    		  .getIdentifier(message+"_top", "id", getPackageName()));
	      layout.setVisibility(View.GONE);
	      
	 }
	  }
    
    public void showRewards(boolean bShowAnew) {
		// shows all rewards and based on volume
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		  // Falls back to "ch1", which ReturnCurrentBook maps to book 1.
		  strCurrentVolume = settings.getString("strCurrentVolumePaladins", "ch1");
		  
		  // Reapplied on every call, so the screen follows the current setting even when bShowAnew
		  // is false.
		  boolean bFullScreen = settings.getBoolean("bFullScreen", true);
			if (bFullScreen) {
				setFullscreen(true);
			} else {
				setFullscreen(false);
			}
            
          settings.edit().putString("onResumeResponse", result).apply(); // for next return, report a cancel.
          
		  // With bShowAnew false, only the fullscreen state and the stored response are updated.
		  if (bShowAnew) { // show the appropriate ones!
		  String strVol = "";
	      // ReturnCurrentBook only returns 1 to 4, so exactly one branch runs and strVol is always
	      // set.
	      if (ReturnCurrentBook() == 1) {
	    	  displayReward(arrayBook1);
	    	  strVol= " in Book 1 (Night of Wolves)";
	      } else if (ReturnCurrentBook() == 2) {
	    	  displayReward(arrayBook2);
	    	  strVol= " in Book 2 (Clash of Faiths)";
	      } else if (ReturnCurrentBook() == 3) {
	    	  displayReward(arrayBook3);
	    	  strVol= " in Book 3 (The Old Ways)";
	      } else if (ReturnCurrentBook() == 4) {
	    	  displayReward(arrayBook4);
	    	  strVol= " in Book 4 (The Broken Pieces)";
	      }
        
	      TextView txtAchievementRatio = (TextView)findViewById(R.id.achievement_ratio);
	      // Example: "12/42 Achievements Completed" followed by the book suffix.
	      txtAchievementRatio.setText(iTotalADone + "/" + iTotalA + 
	    		  " Achievements Completed" + strVol );

	      // also set the total amount of points out of what's possible so far.
		  TextView txtTotalProfileScore = (TextView)findViewById(R.id.txtTotalProfileScore);
		  // Example: 37 of 60 points gives 61.67, which rounds to 62. With zero possible points
		  // the ratio is NaN, Math.round returns 0, and the text shows 0%.
		  double percent = Math.round((((double)iTotalPointsDone/(double)iTotalPoints)*100));
		  
		  txtTotalProfileScore.setText(" "+iTotalPointsDone+" / " + iTotalPoints + " (" + (int)percent + "%)");
		  
		  // level flair based on score
		  TextView txtLevel = (TextView)findViewById(R.id.level);
		  // Must run after displayReward, since ReturnLevel reads the counters it just
		  // accumulated.
		  txtLevel.setText(ReturnLevel());
		  
	      }
    }
    
}

/*
 * Builds a read-only achievements screen for one game book. It picks the book from the saved
 * current volume, walks that book's list of achievement keys, and fills a row already in the
 * layout for each key. For each key, the reward's text, points, coins, luck, art and hidden flag
 * come from an XML asset, and whether it is unlocked comes from a boolean in SharedPreferences
 * under the same key. Row widgets are found by building resource ids from the key, so the key
 * lists, the XML element names, the preference keys and the layout ids must all agree. Totals
 * gathered while the rows are filled feed the completion ratio, the score percentage and the rank
 * text.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class ProfileScreenBloodAndSnow extends Activity {

  /**
   * Preferences file read for settings, the current volume and the per-achievement unlock flags.
   */
  public static final String PREFS_NAME = "MyPrefsFile";
  /**
   * Only one effect plays at a time; a new effect releases the previous player first.
   */
  MediaPlayer mp_sound_effect;
  /**
   * Parsed rewards asset; it stays null if parsing never succeeds, and RewardLookup reads it
   * without a check.
   */
  Document rewards_doc;
  
  String REWARDS_XML_FILE_NAME = "rewards_blood_and_snow.xml";
  /**
   * Scratch fields that ParseRewardsXML fills for the reward being shown; displayReward reads them
   * right after each RewardLookup.
   */
  String rew_title = "", rew_desc = "", rew_points = "", rew_coins = "", rew_luck = "", rew_art = "", rew_hidden = "no";
  String strCurrentVolume = "";
  /**
   * displayReward adds to these counters and nothing resets them, so the totals hold for one call
   * per activity instance, which is what onCreate makes.
   */
  int iTotalA = 0, iTotalADone = 0, iTotalPoints = 0, iTotalPointsDone = 0; 
  
  /**
   * Achievement keys for Book 1. Each key names an element in the rewards XML, a boolean unlock
   * flag in preferences, and the layout ids key, key_top, key_title, key_desc and key_points.
   */
  String[] arrayBook1 = {"finished_blood_and_snow", "first_death", "moving_on_up", "blood_and_snow_no_restarts_1", 
      "blood_and_snow_no_restarts_2", "blood_and_snow_no_restarts_3", "blood_and_snow_no_restarts_4", "lmao", "pick_your_battles", "awkward", "bane_to_feminism",
      "mood_killer", "groin_pains", "diplomat", "iSawThisMovie", "dramatic_much", "bff", "low_self_esteem", "honest_to_a_fault", "pragmatic", "strange_choice", "manners", 
      "you_hussy", "worth_a_shot", "daddy_issues", "wise_retreat", "cowardly_retreat", "close_to_the_vest", "should_have_worked", "good_girl", "sneaky", "agitator", "good_student",
      "not_take_it", "suicidal_tendencies", "sucker", 
      "crushingmove", 
      "embrace_vampire",
      "ch1_blood_and_snow_done","ch1_blood_and_snow_highest_rank", "ch2_blood_and_snow_done","ch2_blood_and_snow_highest_rank", "ch3_blood_and_snow_done", "ch3_blood_and_snow_highest_rank", 
      "ch4_blood_and_snow_done", "ch4_blood_and_snow_highest_rank" 

  };

  /**
   * Achievement keys for Book 2, used the same way as arrayBook1; a key that appears in both books
   * shares one unlock flag.
   */
  String[] arrayBook2 = {"first_death", "moving_on_up", "deaths_door", "should_have_worked", "butt_kisser", "flirt", "suave", "not_take_it", "actor", "sucker",
      "honest_to_a_fault", "seducer", "groin_pains", "finished_book2", "funny_for_a_paladin2", "push_your_luck", "confident_much", 
      "no_good_deed_goes_unpunished", "fate_of_fanatics", "extra_crispy", "not_supposed_to_do_that", 
      "ch31_done","ch31_highest_rank", "ch32_done", "ch32_highest_rank","ch33_done","ch33_highest_rank","ch34_done","ch34_highest_rank","ch35_done","ch35_highest_rank","ch36_done","ch36_highest_rank",
      "ch37_done","ch37_highest_rank", "ch38_done","ch38_highest_rank","ch39_done","ch40_done","ch40_highest_rank", "ch41_done","ch41_highest_rank","ch42_done",
      "ch43_done", "ch43_highest_rank","ch44_done","ch44_highest_rank", "ch45_done", "ch46_done","ch46_highest_rank", "ch47_done", "ch48_done", "ch49_done", "ch49_highest_rank", "ch50_done", "ch50_highest_rank", 
      "ch51_done", "ch52_done", "ch52_highest_rank", "ch53_done", "ch53_highest_rank", "ch54_done", "ch55_done", "ch55_highest_rank", "ch56_done", "ch57_done", "ch57_highest_rank", "ch58_done", "ch58_highest_rank", 
      "ch59_done", "ch60_done", "ch60_highest_rank", "ch61_done", "ch61_highest_rank", "ch62_done", "ch62_highest_rank", "ch63_done"
  };

  String strCurrentVolumeTitle = "Current Volume";

  /**
   * Plays a short effect by name; an unknown name falls back to the click sound.
   */
  private void StartSoundEffect(String whichOne)
  {
    // If sound effects are turned on - the default is on.
    SharedPreferences preferences = getSharedPreferences(PREFS_NAME, 0);
    if ( preferences.getBoolean("bVolumeOn", true) == false )
    {
      return;
    }
    
    // Frees the player left by the previous call before the field is reused.
    if ( mp_sound_effect != null )
    {
      mp_sound_effect.release();
      mp_sound_effect = null;
    }
    
    if ( whichOne.equalsIgnoreCase("button"))
    {
      mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
    }
    else if ( whichOne.equalsIgnoreCase("achievement_small"))
    {
      mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
    }
    else if ( whichOne.equalsIgnoreCase("achievement_large"))
    {
      mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
    }
    else if ( whichOne.equalsIgnoreCase("coins"))
    {
      mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
    }
    else
    {
      mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
    }
    mp_sound_effect.start();
    
    // Each player releases itself when it finishes, so quick taps don't pile up players.
    mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { 
      public void onCompletion(MediaPlayer mp_sound_effect) { 
          mp_sound_effect.release(); 
      } 
    });
  }
  
  /**
   * Value written to the onResumeResponse preference each time showRewards runs.
   */
  String result = "cancel";
  
  /**
   * Parses the rewards asset into rewards_doc with a non-validating parser. Errors are only
   * printed, and rewards_doc keeps its earlier value.
   */
  private void openXMLRewards() {
    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setValidating(false);
      DocumentBuilder db = dbf.newDocumentBuilder();

      AssetManager manager = getApplicationContext().getAssets();
      InputStream inStream = manager.open(REWARDS_XML_FILE_NAME);
      rewards_doc = db.parse(new InputSource(inStream));

    } catch (SAXException se) {
      se.printStackTrace();
    } catch (IOException ie) {
      ie.printStackTrace();
    } catch (ParserConfigurationException pce) {
      pce.printStackTrace();
    }
  }

  /**
   * Sets or clears only the fullscreen bit in the current window attributes, leaving the other
   * flags as they were.
   */
  private void setFullscreen(boolean bFullScreen) 
  {
    android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
    if ( bFullScreen )
    {
      attrs.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    else
    {
      attrs.flags &= ~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    
    getWindow().setAttributes(attrs);
  }

    
  /**
   * Depth-first walk: an element whose name matches a reward field overwrites that field with its
   * full text, and the walk then recurses into its children. If several elements match, the last
   * one in document order wins. A field whose tag is absent keeps the previous reward's value,
   * except rew_hidden, which RewardLookup resets.
   */
  public void ParseRewardsXML(NodeList nodeList) {

    if (nodeList != null) {
      for (int i = 0; i < nodeList.getLength(); i++) {

        // Get element
        Node node = nodeList.item(i);
        if (node.getNodeType() == Node.ELEMENT_NODE) {

          // Store the value of a known reward field.
          if ( node.getNodeName().equalsIgnoreCase("title")) {
            rew_title = node.getTextContent();
          }
          else if ( node.getNodeName().equalsIgnoreCase("desc")) {
            rew_desc = node.getTextContent();
          }
          else if ( node.getNodeName().equalsIgnoreCase("points")) {
            rew_points = node.getTextContent();
          }
          else if ( node.getNodeName().equalsIgnoreCase("coins")) {
            rew_coins = node.getTextContent();
          }
          else if ( node.getNodeName().equalsIgnoreCase("luck")) {
            rew_luck = node.getTextContent();
          }
          else if ( node.getNodeName().equalsIgnoreCase("art")) {
            rew_art = node.getTextContent();
          }
          else if ( node.getNodeName().equalsIgnoreCase("hidden")) {
            rew_hidden = node.getTextContent();
          }
        }
        if (node.hasChildNodes()) {
          // Get child nodes
          ParseRewardsXML(node.getChildNodes());
        }
      }
    }
  }  
  
  /**
   * Takes the saved volume id from index 2 onward and parses it as a number; anything that fails
   * to parse counts as Book 1. For example "ch55" gives 55 and returns 2, while the default "wcv1"
   * gives "v1", fails to parse and returns 1.
   */
  public int ReturnCurrentBook()
  {
    String strCurrentVolumeNumber = strCurrentVolume.substring(2, strCurrentVolume.length());
    
    // Volumes 50 to 64 belong to Book 2 (Clash of Faiths).
    int iCurrentVolume = 1;
    try {
      int iCurrentVolumeNumber = Integer.parseInt(strCurrentVolumeNumber);
      if ( iCurrentVolumeNumber > 49 && iCurrentVolumeNumber >= 31 && iCurrentVolumeNumber <= 64 )
      {
        iCurrentVolume = 2;
      }

    } catch (NumberFormatException nfe) {}
    return iCurrentVolume;
  }

  /**
   * Picks the rank text from the share of possible points earned, checking thresholds from the
   * highest down so the first match wins. For example 54 of 120 points is 0.45, which falls in the
   * 0.4 band. With no possible points the ratio is NaN, every comparison fails and the starting
   * text is kept.
   */
  public String ReturnLevel()
  {
    // Calculate Rank by completeness percentage
    double dNumerator = iTotalPointsDone, dDivisor = iTotalPoints;
    double percDone = dNumerator/dDivisor;
    
    String level = "Baby beginner.";

    if ( percDone == 1 )
    {
      level = "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
    }
    else if  ( percDone >= 0.9 )
    {
      level = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
    }
    else if  ( percDone >= 0.8 )
    {
      level = "80% mark! This software is starting to get jeaaalous!";
    }
    else if  ( percDone >= 0.7 )
    {
      level = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
    }
    else if  ( percDone >= 0.6 )
    {
      level = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
    }
    else if  ( percDone >= 0.5 )
    {
      level = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
    }
    else if  ( percDone >= 0.4 )
    {
      level = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
    }
    else if  ( percDone >= 0.3 )
    {
      level = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
    }
    else if  ( percDone >= 0.2 )
    {
      level = "Progress! Still, a toddler mashing buttons could do this much.";
    }
    else if  ( percDone >= 0.1 )
    {
      level = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
    }
    else if  ( percDone >= 0.0 )
    {
      level = "You have returned! Well, let's see how you do on this one. So far, terrible.";
    }
      
    return level;
  }
  
  /**
   * Resets the hidden flag first because a reward may have no hidden tag, then fills the rew_
   * fields from every element named after the key.
   */
  public void RewardLookup(String searchName) 
  {
    rew_hidden = "no";
    ParseRewardsXML(rewards_doc.getElementsByTagName(searchName));
  }
   
  /**
   * Shows a dialog that can't be cancelled by tapping outside; its OK button only closes it.
   */
  public void SimpleAlertNotification(String title, String message)
  {
    new AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(message)
    .setIcon(R.drawable.tiny_icon)
    .setCancelable(false)
    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) 
      {
      }
    })
    .show();
  }

  /**
   * Fills the row for each key in order: first the text from the XML, then the image and counters
   * from the unlock flag. The XML is parsed again on every call.
   */
  public void displayReward(String[] arrayBook)
  {
    SharedPreferences preferences = getSharedPreferences(PREFS_NAME, 0);
    
    openXMLRewards();

    LinearLayout LLShowHide;
    TextView title, desc, points;
    ImageView row;
    
    // iTotalA counts every key, locked or not, and gives the denominator of the achievement ratio.
    for (String strA : arrayBook) {
      iTotalA++;
      
      Log.e("Reward:", strA);
      
      // Call the rewards XML file to fill in the text values.
      RewardLookup(strA);
      
      // Ids are looked up by name; for the key "first_death" this finds first_death_top,
      // first_death_title, first_death_desc, first_death_points and first_death.
      int LLShowHideID = getResources().getIdentifier(strA + "_top", "id", getPackageName());
      LLShowHide = (LinearLayout)findViewById(LLShowHideID);
      Log.e("visibleNow", strA.toString());
      // 0 is the value of View.VISIBLE.
      LLShowHide.setVisibility(0);
      int art_title_id = getResources().getIdentifier(strA + "_title", "id", getPackageName());
      title = ((TextView)findViewById(art_title_id));
      title.setText(rew_title);
      int art_desc_id = getResources().getIdentifier(strA + "_desc", "id", getPackageName());
      desc = ((TextView)findViewById(art_desc_id));
      desc.setText(rew_desc);
      int art_points_id = getResources().getIdentifier(strA + "_points", "id", getPackageName());
      points = ((TextView)findViewById(art_points_id));
      // The points text must be a whole number; Integer.parseInt throws on anything else,
      // including an empty value.
      points.setText(rew_points+" Point(s), "+rew_coins+" Coin(s), and "+rew_luck+" Luck.");
      // Count total possible points.
      iTotalPoints = iTotalPoints + Integer.parseInt(rew_points);

      int row_id = getResources().getIdentifier(strA, "id", getPackageName());
      row = (ImageView)findViewById(row_id);
      // An unlocked key shows the drawable named "a_" plus its art value and adds its points to
      // the earned total; a locked key shows the crossed-out image.
      if ( preferences.getBoolean(strA, false))
      {
        iTotalADone++;
        int art_id = getResources().getIdentifier("a_"+rew_art, "drawable", getPackageName());
        row.setImageResource(art_id);
        iTotalPointsDone = iTotalPointsDone + Integer.parseInt(rew_points);
      }
      else 
      {
        int art_id = getResources().getIdentifier("crossed_out", "drawable", getPackageName());
        row.setImageResource(art_id);
        // For a locked hidden reward, the real title and description set above are replaced with
        // placeholder text.
        if ( rew_hidden.equalsIgnoreCase("yes") )
        {
          title.setText("Hidden Achievement!");
          desc.setText("Not telling. Unlock to find out. :)");
        }
      }
    }
  }
  
  
	/**
	 * Has the public void method taking a View that Android uses for onClick handlers named in
	 * layout XML.
	 */
	public void endActivity(View view) 
	{
	  StartSoundEffect("button");
		finish();
	}  

  
	/**
	 * Reads the saved volume title, then builds the screen once with refresh on.
	 */
	@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profile_screen_blood_and_snow);
    
    SharedPreferences preferences = getSharedPreferences(PREFS_NAME, 0);
    strCurrentVolumeTitle = preferences.getString("currentVolumeTitle", "Current Volume");
    
    // Load the XML and achievements from SharedPreferences.
    boolean bRefresh = true;
    showRewards(bRefresh);

  }

	/**
	 * Applies the fullscreen setting and writes the onResumeResponse flag; when bRefresh is true
	 * it also fills the rows for the current book and the summary texts.
	 */
	public void showRewards(boolean bRefresh)
	{
    SharedPreferences preferences = getSharedPreferences(PREFS_NAME, 0);
    // Falls back to "wcv1" when no volume has been saved.
    strCurrentVolume = preferences.getString("strCurrentVolumeBloodAndSnow", "wcv1");

    // Fullscreen is on unless the setting has been turned off.
    if ( preferences.getBoolean("bFullScreen", true)) 
    {
      setFullscreen(true);
    }
    else 
    {
      setFullscreen(false);
    }

    // Let's empty the flag immediately.
    preferences.edit().putString("onResumeResponse", result).apply();
    
    if ( bRefresh )
    {
      String sub_book = "";
      // ReturnCurrentBook is called again in each branch; it only returns 1 or 2, so exactly one
      // list is shown.
      if ( ReturnCurrentBook() == 1 )
      {
        displayReward(arrayBook1);
      }
      else if ( ReturnCurrentBook() == 2 )
      {
        displayReward(arrayBook2);
        sub_book = " in Book 2 (Clash of Faiths)";
      }
      
      TextView achievement_ratio = ((TextView)findViewById(R.id.achievement_ratio));
      // For example, 12 of 46 keys unlocked in Book 1 shows "12/46 Achievements Completed" with no
      // suffix.
      achievement_ratio.setText(iTotalADone+"/"+iTotalA+" Achievements Completed"+sub_book);  //iTotalA increments up to make sure we count the number of achievements.
      TextView score = ((TextView)findViewById(R.id.txtTotalProfileScore));
      // Earned share as a rounded whole percent: 54 of 120 is 0.45, times 100 is 45.0, shown as
      // 45%.
      double percentage = Math.round(((double) iTotalPointsDone/ (double) iTotalPoints)*100);
      score.setText(" "+iTotalPointsDone+" / "+iTotalPoints+" ("+(int)percentage+"%)");
  
      TextView level = ((TextView)findViewById(R.id.level));
      // The rank text uses the same point totals as the percentage above.
      level.setText(ReturnLevel());
    }
	}
	
	/**
	 * Hides the top container of each key's row with View.GONE so the row takes no space; the XML
	 * is parsed again first.
	 */
	public void visibilityGone(String[] arrayBook)
	{
	  openXMLRewards();

	  LinearLayout LLShowHide;
	  
	  for (String strA : arrayBook) 
	  {
	    // Call the rewards XML file to fill in the text values.
	    RewardLookup(strA);
	      
	    int LLShowHideID = getResources().getIdentifier(strA + "_top", "id", getPackageName());
	    LLShowHide = (LinearLayout)findViewById(LLShowHideID);
	    
	    LLShowHide.setVisibility(View.GONE);
	  }
	}
	
}

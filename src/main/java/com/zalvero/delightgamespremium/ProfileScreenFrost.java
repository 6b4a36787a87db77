/*
 * Shows an achievements profile screen for one volume. It reads reward definitions from an XML
 * asset. For each reward key in a list, it fills that key's row views with title, description,
 * points and coins, and marks the row unlocked or crossed out by a saved boolean preference under
 * the same key. Achievement and point totals accumulate in fields as rows are filled, and
 * showRewards then prints the ratio, a percentage and a tier message from ReturnLevel.
 * RewardLookup leaves the found reward's values in the rew_ fields, which displayReward reads
 * right after each lookup.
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

public class ProfileScreenFrost extends Activity {

	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Holds the most recently created sound player so the next StartSoundEffect call can release
	 * it before making another.
	 */
	MediaPlayer mp_sound_effect;
	

	/**
	 * Written to the "onResumeResponse" preference each time showRewards runs; nothing here
	 * changes it from "cancel".
	 */
	String result="cancel";
	Document rewards_doc;
	String REWARDS_XML_FILE_NAME = "rewards_frost.xml";
	

	/**
	 * Scratch values filled by ParseRewardsXML for the reward last looked up. Only rew_hidden is
	 * reset before each lookup, so a reward whose XML lacks a child tag keeps the previous
	 * reward's value for that field.
	 */
	String rew_title="";
	String rew_desc="";
	String rew_points="";
	String rew_coins="";
	String rew_art="";
	String rew_hidden="no";
	
	/**
	 * Running totals built up by displayReward. They are never reset, so each further call adds to
	 * them.
	 */
	int iTotalA=0;
	int iTotalADone=0; // examples: 10/54 Achievements.
	int iTotalPoints=0;
	int iTotalPointsDone=0;


	/**
	 * Reward keys. Each key is used as an XML tag name, as a view id prefix and as the preference
	 * key that records whether it is unlocked.
	 */
	String arrayBook1[]={"no_restarts_1_frost","lmao","awkward","snarky","pick_your_battles","pragmatic","tactless","diplomat","not_take_it","groin_pains","push_your_luck","clever","should_have_worked","flirt","good_girl","honest_to_a_fault","sneaky","close_to_the_vest","bff","blood_ties","butt_kisser","suicidal_tendencies","quick_thinking","finished_frost","ch1_frost_highest_rank"};
	String arrayBook2[]={"first_death","moving_on_up","deaths_door","should_have_worked","butt_kisser","flirt","suave","not_take_it","actor","sucker","honest_to_a_fault","seducer","groin_pains","finished_book2","funny_for_a_paladin2","push_your_luck","confident_much","no_good_deed_goes_unpunished","fate_of_fanatics","extra_crispy","not_supposed_to_do_that","ch31_done","ch31_highest_rank","ch32_done","ch32_highest_rank","ch33_done","ch33_highest_rank","ch34_done","ch34_highest_rank","ch35_done","ch35_highest_rank","ch36_done","ch36_highest_rank","ch37_done","ch37_highest_rank","ch38_done","ch38_highest_rank","ch39_done","ch40_done","ch40_highest_rank","ch41_done","ch41_highest_rank","ch42_done","ch43_done","ch43_highest_rank","ch44_done","ch44_highest_rank","ch45_done","ch46_done","ch46_highest_rank","ch47_done","ch48_done","ch49_done","ch49_highest_rank","ch50_done","ch50_highest_rank","ch51_done","ch52_done","ch52_highest_rank","ch53_done","ch53_highest_rank","ch54_done","ch55_done","ch55_highest_rank","ch56_done","ch57_done","ch57_highest_rank","ch58_done","ch58_highest_rank","ch59_done","ch60_done","ch60_highest_rank","ch61_done","ch61_highest_rank","ch62_done","ch62_highest_rank","ch63_done"};

	String strCurrentVolumeTitle="Frost";
		

	
	
	
	/**
	 * Plays a short named sound unless the "bVolumeOn" preference (default true) is false. Any
	 * name not matched falls back to the click sound.
	 */
	private void StartSoundEffect(String strSound)
	{
	    SharedPreferences settings = this.getSharedPreferences(PREFS_NAME,0);
	    
	  //Retrieve the value
	  boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);
	  
	 
	     if (bVolumeOn==false)
		{
			return;	
		}
	    
		
		// Frees the previous player before replacing the field, so repeated clicks do not pile up
		// players.
		if (mp_sound_effect!=null)
		{
			mp_sound_effect.release();
			mp_sound_effect=null;
		}
		
		if (strSound.equalsIgnoreCase("button"))
		{
			mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
		}
		else if (strSound.equalsIgnoreCase("achievement_small"))
		{
			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
		}
		else if (strSound.equalsIgnoreCase("achievement_large"))
		{
			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
		}
		else if (strSound.equalsIgnoreCase("coins"))
		{
			mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
		}
		else
		{
			mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
		}
		mp_sound_effect.start();
		 // Frees the player's resources once its sound has played to the end.
		 mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		     public void onCompletion(MediaPlayer mp) {
		             mp.release();
		     }
		 });
		
	}
	
	
	/**
	 * Parses the rewards asset into rewards_doc. If opening or parsing fails, the exception is
	 * printed and rewards_doc keeps its previous value, which is null on first use.
	 */
	private void openXMLRewards(){
	    try
	    {
	        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
	        documentBuilderFactory.setValidating(false);
	        DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
	        InputStream inputStream = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME);
	        InputSource is = new InputSource( (InputStream) inputStream);

	        rewards_doc = builder.parse(is);

	    }
	    catch(SAXException e)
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
	 * Sets or clears the FLAG_FULLSCREEN bit without touching other window flags, then applies the
	 * changed attributes.
	 */
	private void setFullscreen(boolean enabled) {
	    WindowManager.LayoutParams attrs = getWindow().getAttributes();

	    if (enabled) {
	        attrs.flags |=  WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    } else {
	        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    }

	    getWindow().setAttributes(attrs);
	}
	
	/**
	 * Walks the given nodes and all their descendants depth-first, copying the text of any element
	 * named title, desc, points, coins, art or hidden into the matching rew_ field. When a name
	 * occurs more than once, the last one visited wins.
	 */
	public void ParseRewardsXML(NodeList childNodeList)
	{
		int i=0;
		if(childNodeList!=null){
			
		    for (i = 0; i < childNodeList.getLength(); i++)
		    {
		        Node childNode = childNodeList.item(i);
		        if (childNode.getNodeType() == Node.ELEMENT_NODE)
		        {

		            if (childNode.getNodeName().equalsIgnoreCase("title"))
		            {
		            	rew_title=childNode.getTextContent();
		            }
		            else if (childNode.getNodeName().equalsIgnoreCase("desc"))
		            {
		            	rew_desc=childNode.getTextContent();
		            }
		            else if (childNode.getNodeName().equalsIgnoreCase("points"))
		            {
		            	rew_points=childNode.getTextContent();
		            }
		            else if (childNode.getNodeName().equalsIgnoreCase("coins"))
		            {
		            	rew_coins=childNode.getTextContent();
		            }
		            else if (childNode.getNodeName().equalsIgnoreCase("art"))
		            {
		            	rew_art=childNode.getTextContent();
		            }
		            else if (childNode.getNodeName().equalsIgnoreCase("hidden"))
		            {
		            	rew_hidden=childNode.getTextContent();
		            }
		        }

		        // Recursion reaches the children of each matched reward element, since
		        // getElementsByTagName returns only the reward elements themselves.
		        if (childNode.hasChildNodes())
		        {
		            //This is true if a node has child nodes
		            NodeList nextChildNodeList = childNode.getChildNodes();
		            this.ParseRewardsXML(nextChildNodeList);
		        }
		    }

		}	
		
	}
	
/**
 * Always 1, so showRewards takes the arrayBook1 branch.
 */
public int ReturnCurrentBook()
{
	return 1;
}
/**
 * Picks a message by the fraction of points earned, checking tiers from highest down. For example,
 * 45 of 60 points gives 0.75, which is the first value to pass the .7 check. If iTotalPoints is 0
 * and nothing is done, 0/0 is NaN, every comparison fails and the final else is returned.
 */
public String ReturnLevel()
{
	String strLevel="";
	
	double flPercentComplete=(double)iTotalPointsDone/iTotalPoints;
	
	if (flPercentComplete==1)
	{
		strLevel="Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
	}
	else if (flPercentComplete>=.9)
	{
		strLevel="TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
	}
	else if (flPercentComplete>=.8)
	{
		strLevel="80% mark! This software is starting to get jeaaalous!";
	}
	else if (flPercentComplete>=.7)
	{
		strLevel="It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
	}
	else if (flPercentComplete>=.6)
	{
		strLevel="Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
	}	
	else if (flPercentComplete>=.5)
	{
		strLevel="Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
	}
	else if (flPercentComplete>=.4)
	{
		strLevel="I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
	}
	else if (flPercentComplete>=.3)
	{
		strLevel="Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
	}
	else if (flPercentComplete>=.2)
	{
		strLevel="Progress! Still, a toddler mashing buttons could do this much.";
	}
	else if (flPercentComplete>=.1)
	{
		strLevel="You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
	}
	else if (flPercentComplete>=.0)
	{
		strLevel="I see you're just starting off. Hello, baby human!";
	}
	else
	{
		strLevel="Baby beginner.";
	}
	
	
	return strLevel;
}
	
	/**
	 * Resets rew_hidden to "no", so only rewards whose XML says hidden keep the hidden text. Then
	 * fills the rew_ fields from every element whose tag equals the key. rewards_doc must already
	 * be parsed.
	 */
	public void RewardLookup(String strReward)
	{
		rew_hidden="no";

		
        NodeList nList = rewards_doc.getElementsByTagName(strReward);

		this.ParseRewardsXML(nList);
	}
	
	public void SimpleAlertNotification(String strAlert,String strDescription)
	{
		new AlertDialog.Builder(this)
	    .setTitle(strAlert)
	    .setMessage(strDescription)
	    .setIcon(R.drawable.tiny_icon)
	    .setCancelable(false)
	    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {}
	    })
	    .show();
	}
	
	
/**
 * For each key, the views are found by names built from it. For example, "bff" uses ids bff_top,
 * bff_title, bff_desc, bff_points and bff, plus a drawable named "a_" plus the art value when
 * unlocked. The points text must parse as an integer, or parseInt throws.
 */
public void displayReward(String strA[])
{
	 SharedPreferences settings = this.getSharedPreferences(PREFS_NAME, 0);
		
		openXMLRewards();
		
		
		for (String s : strA)
		{

			
			iTotalA++;
			Log.e("Reward:",s);
			
			RewardLookup(s);

			int sResID = 0; 
			
			
			// Shows the row in case visibilityGone hid it earlier.
			LinearLayout ll = ((LinearLayout)findViewById(getResources().getIdentifier(s+"_top", "id", getPackageName())));
			ll.setVisibility(View.VISIBLE); 
			
			TextView txtTitle = ((TextView)findViewById(getResources().getIdentifier(s+"_title", "id", getPackageName())));
			txtTitle.setText(rew_title);
			
			TextView txtDesc = ((TextView)findViewById(getResources().getIdentifier(s+"_desc", "id", getPackageName())));
			txtDesc.setText(rew_desc);
			
			TextView txtPointsAndCoins = ((TextView)findViewById(getResources().getIdentifier(s+"_points", "id", getPackageName())));
			txtPointsAndCoins.setText(rew_points+" Point(s), "+rew_coins+" and Coin(s).");
			// Every listed reward adds to the possible points, and only unlocked ones add to the
			// points done.
			iTotalPoints+=Integer.parseInt(rew_points);
			
        	ImageView iv = (ImageView)findViewById(getResources().getIdentifier(s, "id", getPackageName()));
        	boolean bDone=settings.getBoolean(s, false);
			if (bDone==true)
			{
				iTotalADone++;
				sResID=getResources().getIdentifier("a_"+rew_art, "drawable", getPackageName());
			    iv.setImageResource(sResID);
			    iTotalPointsDone+=Integer.parseInt(rew_points);
			}
			else
			{
				sResID=getResources().getIdentifier("crossed_out", "drawable", getPackageName());
			    iv.setImageResource(sResID);
			    
			    
			    // Locked rewards flagged hidden get placeholder text instead of the real title and
			    // description just set.
			    if (rew_hidden.equalsIgnoreCase("yes"))
			    {
			    	txtTitle.setText("Hidden Achievement!");
			    	txtDesc.setText("Not telling. Unlock to find out. :)");
			    }
			    
			}
			
		}		
	
}
	
	


	
	
	public void endActivity(View v) {
		this.StartSoundEffect("button");		
		this.finish();
	}
	
    /**
     * The layout must be set before showRewards, because it finds every view by id.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

		setContentView(R.layout.profile_screen_frost);
		
		this.getSharedPreferences(PREFS_NAME, 0);
		
 
		this.showRewards(true);

    }
    
    /**
     * Applies the "bFullScreen" preference (default true) on every call, then fills the screen
     * only when bShowDisplay is true.
     */
    public void showRewards(boolean bShowDisplay)
    {
        SharedPreferences settings = this.getSharedPreferences(PREFS_NAME, 0);

		boolean bFullScreen=settings.getBoolean("bFullScreen", true);
		if (bFullScreen==true)
		{
			this.setFullscreen(true);
		}
		else
		{
			this.setFullscreen(false);
		}
    	
    	
	   
	   settings.edit().putString("onResumeResponse",result).apply();
	   if (bShowDisplay==true)
	   {	   
    		int iBook=this.ReturnCurrentBook();
    		String strBook="";
    		if (iBook==1)
    		{
    			displayReward(arrayBook1);
    			
    		}
    		else if (this.ReturnCurrentBook()==2)
    		{
    			displayReward(arrayBook2);
    			strBook=" Frost 2";
    			
    		}
    		TextView txtNumCompleted = ((TextView)findViewById(R.id.achievement_ratio));
    		// strBook is only non-empty in the book 2 branch.
    		txtNumCompleted.setText(iTotalADone+"/"+iTotalA+" Achievements Completed"+strBook);
    		
    		
    		TextView txtTotal = ((TextView)findViewById(R.id.txtTotalProfileScore));
    		// Math.round gives a whole percentage. For example, 45 of 60 points gives 75.0, shown
    		// as "(75%)".
    		double dblPercent=Math.round((((double)iTotalPointsDone)/iTotalPoints)*100);
    		txtTotal.setText(" "+iTotalPointsDone+" / "+iTotalPoints+" ("+(int)dblPercent+"%)");
    		
    		TextView txtLevel = ((TextView)findViewById(R.id.level));
    		txtLevel.setText(this.ReturnLevel());
	   }
	   
    }

	
	
/**
 * Hides the top row of each listed reward. It parses the XML and looks up each key first, which
 * refills the rew_ fields.
 */
public void visibilityGone(String strA[])
{
	
	
	openXMLRewards();
	
	
	for (String s : strA)
	{
		
		RewardLookup(s);
		
		LinearLayout ll = ((LinearLayout)findViewById(getResources().getIdentifier(s+"_top", "id", getPackageName())));
		ll.setVisibility(View.GONE); 
		
	}		
		
}

}

package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Activity for this book. It reads and writes progress, coins, luck and unlock flags in the
 * "MyPrefsFile" preferences and opens the other screens.
 */
public class Alice extends AppCompatActivity {
	AlertDialog alert;
	private FirebaseAnalytics mFirebaseAnalytics;
	Document rewards_doc;
	String strCurrentVolume;
	Document volume_info_doc;
	String strBookmark = "firstChoice";
	String strBookTitle = "Alice in Demonland";
	boolean destroy_ads = false;
	int iRewardModifier = 2;
	boolean bOnline = true;
	Boolean bRewardAllowed;
	String strNavOpen;
	String rew_title;
	String rew_desc;
	int rew_points;
	int rew_coins;
	int rew_luck;
	int rew_count;
	String rew_art;
	int iVolCost;
	boolean firstOpening;
        
        ///////////////////
        //  LIBRARY UI   //
        //////////////////
        
        
        public boolean CheckCountedReward(String strRewardName, int iRewardCount)
	{
		// Counts are stored under the reward name plus "_count".
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iNewCount = iRewardCount + 1;

		// The incremented count is saved whether or not the threshold is met, so every call
		// advances it by one.
		settings.edit().putInt(strRewardName + "_count", iNewCount).apply();
		// rew_count comes from the last LookupReward call, so that call must come first. For
		// example, rew_count 3 with iRewardCount 2 stores 3 and returns true.
		if(rew_count <= iNewCount)
		{
			return true;
		}
		return  false;
	}
	public void CheckReward(String strReward)
	{
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		boolean bRewardClaimed = settings.getBoolean(strReward, false);
		
		if(!bRewardClaimed)
		{
			UnlockReward(strReward);
		}
	}
	
	public void CheckUberRank()
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iCurrentBook = ReturnCurrentBook();
		int iCurrentPoints = prefs.getInt("points", 0);
		int iLastMeter = prefs.getInt("lastPercent", 0);
		int iTotalPointsPossible = 72;
		if(iCurrentBook == 2)
		{
			iCurrentPoints = prefs.getInt("points2", 0);
			iLastMeter = prefs.getInt("lastPercent2", 0);
			iTotalPointsPossible = 126;
		}
		// Percent is rounded to the nearest whole number: 54 of 72 points gives 75, and 63 of 126
		// in book 2 gives 50.
		int iCurrentMeter = (int)(Math.round(((double)iCurrentPoints / (double)iTotalPointsPossible)* 100));

		
		int iMeterLevel = ReturnPercentLevel(iLastMeter);
		int iCurrentLevel = ReturnPercentLevel(iCurrentMeter);
		
		
		// The alert fires only when the rank level derived from the percent changes, not on every
		// point gained. Storing the new percent below keeps it from repeating.
		if(iMeterLevel != iCurrentLevel)
		{
			String strMsg = "You have achieved: " + iCurrentMeter + "% of the points possible.";
			strMsg += "\n\nFeedback so far: " + ReturnLevel(iCurrentPoints, iTotalPointsPossible);
			
			
			SimpleAlertNotification("Nice work!", strMsg, rew_art + "_icon");
			String strLastPercent = "lastPercent";
			if(iCurrentBook == 1)
			{
				strLastPercent = "lastPercent";
				prefs.edit().putInt(strLastPercent, iCurrentMeter).apply();
			}else if(iCurrentBook == 2)
			{
				strLastPercent = "lastPercent2";
				prefs.edit().putInt(strLastPercent, iCurrentMeter).apply();
			}
		}
	}
	
	public void CheckVolumePurchase(String inputVolume)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		
		boolean bPaid = prefs.getBoolean("bPurchased_" + inputVolume, false);
		boolean bPremium = prefs.getBoolean("premium", false);
		
		// Either a per-volume purchase flag or the premium flag opens the volume. The volume id is
		// saved so it can be restored later.
		if(!bPaid && !bPremium)
		{
			PromptToUnlockVolume(inputVolume);
		}else{
			strCurrentVolume = inputVolume;
			prefs.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
			StartGame();
		}
	}
	public void ContactUs()
	 {
	       ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
	       builder.setType("message/rfc822");
	       builder.addEmailTo("contact@studio.example");
	       builder.startChooser();
	 }
	public void CopyCurrentChoiceToLastChoice()
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		// Bookmark, life and cool keys carry the volume id, so each volume keeps its own saved
		// checkpoint. When no current choice exists, the defaults are the first bookmark and the
		// starting stat values.
		prefs.edit().putString("LastChoice" + "savedBookmarkAlice" + strCurrentVolume, prefs.getString("CurrentChoice" + "savedBookmarkAlice" + strCurrentVolume, "firstChoice")).apply();

		// The volume key has no volume suffix because it records which volume was current.
		prefs.edit().putString("LastChoice" + "strCurrentVolumeAlice", prefs.getString("CurrentChoice" + "strCurrentVolumeAlice", "ch1")).apply();

		prefs.edit().putInt("LastChoice" + "savedLifeAlice" + strCurrentVolume, prefs.getInt("CurrentChoice" + "savedLifeAlice" + strCurrentVolume, ReturnStartingStatValue("life"))).apply();
		
		prefs.edit().putInt("LastChoice" + "savedCoolAlice" + strCurrentVolume, prefs.getInt("CurrentChoice" + "savedCoolAlice" + strCurrentVolume, ReturnStartingStatValue("cool"))).apply();
	}
	void EditCoins(int iAmount, boolean bAdd)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iCoins = prefs.getInt("coins", 0);
		if(bAdd)
		{
			// No bounds are applied, so subtracting can leave a negative balance.
			iCoins += iAmount;
		}else{
			iCoins -= iAmount;
		}
		
		prefs.edit().putInt("coins", iCoins).apply();
		StartSoundEffect("coins");
		
	}
	void EditCoinsWithCongrats(int iAmount)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iCoins = prefs.getInt("coins", 0);
		String strSingOrPlur = "Coins";
		// The singular form is used only for exactly 1.
		if(iAmount == 1)
		{
			strSingOrPlur = "Coin";
		}
	
		TextView txt = (TextView) findViewById(R.id.txtTotalProfileCoins);
		// The displayed total and the stored total are updated from the same sum, so they match.
		iCoins += iAmount;
		txt.setText(" " + iCoins);
		prefs.edit().putInt("coins", iCoins).apply();
		String strMsg = iAmount + " " + strSingOrPlur + " added to your account.";
		SimpleAlertNotification("Thank you!", strMsg + " Press OK if you're AWESOME.", "simple_icon");
		StartSoundEffect("coins");
	}
	void EditLuck(int iAmount, boolean bAdd)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iLuck = prefs.getInt("luck", 0);
		if(bAdd)
		{
			iLuck += iAmount;
		}else{
			iLuck -= iAmount;
		}
		
		prefs.edit().putInt("luck", iLuck).apply();
	}
	void EditPoints(int iAmount, boolean bAdd)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		String strCurrentPoints = "points";
		
		// Book 2 keeps a separate points key, the same one CheckUberRank reads.
		if(ReturnCurrentBook() == 2)
		{
			strCurrentPoints = "points2";
		}
		
		int iCurrentPoints = prefs.getInt(strCurrentPoints, 0);
		if(bAdd)
		{
			iCurrentPoints += iAmount;
		}else{
			iCurrentPoints -= iAmount;
		}
		
		prefs.edit().putInt(strCurrentPoints, iCurrentPoints).apply();
	}
	public void EditScoreVolumeComplete(int iPositionScore)
	{
		// -999 is the only value that acts. Any other score is ignored, so the logged ending_score
		// is always -999.
		if(iPositionScore == -999)
		{
			String strCurrentDone = strCurrentVolume + "_alice_done";
			// Grants the reward at most once because CheckReward skips keys already stored as
			// claimed.
			CheckReward(strCurrentDone);
			
			
			SharedPreferences preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
			Bundle bundle = new Bundle();
			bundle.putInt("ending_coins",  preferences.getInt("coins", 0));
			bundle.putInt("ending_luck", preferences.getInt("luck", 0));
			bundle.putInt("ending_score", iPositionScore);
			// The analytics event name differs from the reward key just checked
			// ("_alice_first_done" vs "_alice_done").
			strCurrentDone = strCurrentVolume + "_alice_first_done";
			mFirebaseAnalytics.logEvent(strCurrentDone, bundle);
		}
		
	}
	public void LookupReward(String strRewardID)
	{
		NodeList mChildren = rewards_doc.getElementsByTagName(strRewardID);
		ParseRewardsXML(mChildren);
	}

	public void LookupVolumeInfo(String strVolumeID)
	{
		// The volume XML is reopened on every lookup before it is queried.
		openXMLVolumeInfo();
		NodeList mChildren = volume_info_doc.getElementsByTagName(strVolumeID);
		ParseVolumeInfoXML(mChildren);
	}
	public void ModifyReward()
	{
		// The doubled modifier applies when online or when ads are removed. It is 1 only when both
		// are false.
		if(bOnline || destroy_ads)
		{
			iRewardModifier = 2;
		}else{
			iRewardModifier = 1;
		}
	}
	public void OpenBoosterScreen()
	{
		startActivity(new Intent(this, BoosterScreen.class));
	}

	public void OpenCloudBackup() 
	{
		if(CheckConnection())
		{
			startActivity(new Intent(this, CloudBackupScreen.class));
		}
	}

	public void OpenCloudBackup(View view) 
	{
		StartSoundEffect("button");
		OpenCloudBackup();
	}
	public void OpenFirstBookNewPlayer()
	{
		strCurrentVolume = "ch1";
		strBookmark = "firstChoice";
		firstOpening = false;
		// The game starts before the intro message, so the message screen opens on top of it.
		StartGame();
		
		OpenMsg("intro_alice");

	}
	public void OpenLibrary()
	{
		ActionBar ab = getSupportActionBar();
		ab.show();
		
		
		LinearLayout layMain = (LinearLayout) findViewById(R.id.layLibrary);
		// Other panels are hidden first so only the library stays visible.
		closeAllUI();
		
		ab.setTitle(strBookTitle);
		
		strNavOpen = "library";
		
		
		AdjustLibraryImages();
		SetHighScores();
		layMain.setVisibility(LinearLayout.VISIBLE);
		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		boolean b_book_2 = prefs.getBoolean("book_2", false);
		if(b_book_2)
		{
			LinearLayout layBook2 = (LinearLayout) findViewById(R.id.book2ChapterContainer);
		}
		
		ScrollView scroll = (ScrollView)findViewById(R.id.scrollView1);
		scroll.scrollTo(0, 0);
		
		
		// Immersive full-screen is set after the layout is shown, hiding the status and navigation
		// bars.
		getWindow().getDecorView().setSystemUiVisibility(
		        View.SYSTEM_UI_FLAG_IMMERSIVE
		                | View.SYSTEM_UI_FLAG_FULLSCREEN
		                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

	}
	public void OpenMainLibrary(View view) 
	{
		OpenMainLibrary();
	}
	public void OpenMainLibrary() 
	{
		Intent intent = new Intent(this, MainActivity.class);
		
		// The choice of library is saved before leaving, so it can be restored on the next launch.
		getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit().putString("lastUniverse", "main_library").apply();
		startActivity(intent);
	}
	public void OpenMsg(String strID)
	{
		Intent intent = new Intent(this, MsgScreen.class);
		intent.putExtra("strID", strID);
		startActivity(intent);
	}
	public void OpenMsg(String strTitle, String strDesc, String strArt)
	{
		Intent intent = new Intent(this, MsgScreen.class);
		intent.putExtra("strTitle", strTitle);
		intent.putExtra("strDesc", strDesc);
		intent.putExtra("strArt", strArt);
		intent.putExtra("strID", "none");
		startActivity(intent);
	}
	public void OpenProfile()
	{
		startActivity(new Intent(this, ProfileScreenAlice.class));
	}
	public void OpenReference()
	{
		startActivity(new Intent(this, Reference.class));
	}
	public void OpenSettings()
	{
		Intent intent = new Intent(this, SettingsScreen.class);
		startActivity(intent);
	}
	public void OpenSettings(View view) 
	{
		StartSoundEffect("button");
		OpenSettings();
	}
	public void OpenStartOverScreen()
	{
		Intent intent = new Intent(this, GoBackScreen.class);
		intent.putExtra("bRewardAllowed", bRewardAllowed);
		startActivity(intent);
	}
	public void OpenStore(String strDesc)
	{
		LinearLayout layStore = (LinearLayout) findViewById(R.id.layStore);
		TextView txt = (TextView) findViewById(R.id.store_msg);
		txt.setText(strDesc);
		
		closeAllUI();
		
		
		strNavOpen = "upgrade";
		
		SharedPreferences prefs =getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iCoins = prefs.getInt("coins", 0);
		
		TextView txtCoins = (TextView) findViewById(R.id.txtTotalProfileCoins);
		txtCoins.setText(" " + iCoins);
		// The message view is only made visible here, never hidden. An empty description leaves it
		// as it was.
		if(!strDesc.equalsIgnoreCase(""))
		{
			txt.setVisibility(TextView.VISIBLE);
		}
		
		layStore.setVisibility(LinearLayout.VISIBLE);

		ScrollView scroll = (ScrollView)findViewById(R.id.scrollView1);
		scroll.scrollTo(0, 0);
		
	}
	public void OpenStoreScreen()
	{
		Intent intent = new Intent(this, StoreScreen.class);
		intent.putExtra("bRewardAllowed", bRewardAllowed);
		startActivity(intent);
		
	}
	public void OpenVideoReward() 
	{
		OpenStore("");
	}
	public void OpenVideoReward(View view) 
	{
		OpenVideoReward();
	}
	/**
	 * Walks the matched reward elements and all their descendants recursively, matching tag names
	 * case-insensitively. A field changes only when its tag is present, so values from an earlier
	 * lookup remain for missing tags. If a tag occurs more than once, the last one wins.
	 * Non-numeric text in points, coins, luck or count throws NumberFormatException.
	 */
	public void ParseRewardsXML(NodeList mChildren) 
    {		
      if (mChildren != null)
      {
         for (int i = 0; i < mChildren.getLength(); i++)
         {
            Node childNode = mChildren.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
               if (childNode.getNodeName().equalsIgnoreCase("title"))
               {
                  rew_title = childNode.getTextContent();				  
               }else if (childNode.getNodeName().equalsIgnoreCase("desc"))
               {
                  rew_desc = childNode.getTextContent();				  
               }else if (childNode.getNodeName().equalsIgnoreCase("points"))
               {
            	   rew_points = Integer.parseInt(childNode.getTextContent());			  
               }else if (childNode.getNodeName().equalsIgnoreCase("coins"))
               {
            	   rew_coins = Integer.parseInt(childNode.getTextContent());			  
               }else if (childNode.getNodeName().equalsIgnoreCase("luck"))
               {
            	   rew_luck = Integer.parseInt(childNode.getTextContent());
               }else if (childNode.getNodeName().equalsIgnoreCase("art"))
               {
            	   rew_art = childNode.getTextContent();
               }else if (childNode.getNodeName().equalsIgnoreCase("count"))
               {
            	   rew_count = Integer.parseInt(childNode.getTextContent());
               }
            }
            if(childNode.hasChildNodes())
            {
               ParseRewardsXML(childNode.getChildNodes());
            }
         }
      }
   }

	/**
	 * iVolCost is set only when a cost element exists, otherwise the previous value stays.
	 * Non-numeric text throws NumberFormatException.
	 */
	public void ParseVolumeInfoXML(NodeList mChildren)
   {   
      if (mChildren != null)
      {
         for (int i = 0; i < mChildren.getLength(); i++)
         {
            Node childNode = mChildren.item(i);
            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
               if (childNode.getNodeName().equalsIgnoreCase("cost"))
               {
                  iVolCost = Integer.parseInt(childNode.getTextContent());				  
               }
            }
            if(childNode.hasChildNodes())
            {
               ParseVolumeInfoXML(childNode.getChildNodes());
            }
         }
      }
   }

   public void PlayBook(View view) 
   {
	   PlayBook((String) view.getTag());
   }
   public void PlayBook(String strBook)
   {
	   StartSoundEffect("button");
		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		// This local hides the field of the same name and reads the stored flag instead.
		boolean destroy_ads = prefs.getBoolean("destroy_ads", false);
		
		// Ad-removal grants book_2 before the purchase check below, so such players skip the merit
		// and purchase path.
		if(destroy_ads)
		{
			prefs.edit().putBoolean("book_2", true).apply();
		}
		
		boolean purchased = prefs.getBoolean(strBook, false);
		if(purchased)
		{
			if(strBook.equalsIgnoreCase("book_2"))
			{
				PlayVolumeFromLibrary("ch31");
			}
		}else {
			// Only book_2 is handled. Any other tag that is not purchased does nothing.
			if(strBook.equalsIgnoreCase("book_2"))
			{
				// The merit threshold is rank 8, raised to 9 when the stored flag is set. Rank is
				// taken from book 1's last saved percent.
				int ramount = 8;
				boolean bAfterMarch2017 = prefs.getBoolean("bAfterMarch2017", false);
				if(bAfterMarch2017)
				{
					ramount = 9;
				}
				int lastPercent = prefs.getInt("lastPercent", 0);
				int iRank = ReturnPercentLevel(lastPercent);
				
				if(iRank >= ramount)
				{
					UnlockVolume("book_2", "merit");
					SimpleAlertNotification("Merit Unlock!", "ReturnPercentLevel(lastPercent): " + ReturnPercentLevel(lastPercent) + " iPercentNeeded: " +  ramount, rew_art + "_icon");
					
				}else
				{
					PromptToUnlockVolume("book_2");
				}
			}
		}   
   }
   
   public void PlayVolume(View view) 
   {
	   StartSoundEffect("button");
	   PlayVolumeFromLibrary((String) view.getTag());
   }
   public void PlayVolumeFromLibrary(String strVolume)
   {
	   if(strVolume.equalsIgnoreCase("ch1"))
	   {
		   SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		   
		   // Each branch stores the lowercase id, so the saved volume key does not depend on the
		   // case of the tag.
		   strCurrentVolume = "ch1";
		   settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
		   
		   StartGame();

	   }else if(strVolume.equalsIgnoreCase("ch2"))
	   {
		   SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		   
		   strCurrentVolume = "ch2";
		   settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
		   
		   StartGame();

	   }else if(strVolume.equalsIgnoreCase("ch3"))
	   {
		   SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		   
		   strCurrentVolume = "ch3";
		   settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
		   
		   StartGame();

	   }else if(strVolume.equalsIgnoreCase("ch4"))
	   {
		   SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		   
		   strCurrentVolume = "ch4";
		   settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
		   
		   StartGame();

	   }else if(strVolume.equalsIgnoreCase("ch5"))
	   {
		   SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		   
		   strCurrentVolume = "ch5";
		   settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
		   
		   StartGame();

	   }
   }
   public void PromptForRating() 
   {
	   int iImage = getResources().getIdentifier("checkpoint", "drawable", getPackageName());
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   String strMsg = "Please take a moment to rate this and help make reading addictive. Great ratings helps these gamebooks be successful. :)";

	    builder.setMessage(strMsg)
	           .setTitle("Rate us? :)")
	           .setIcon(iImage)
	           .setCancelable(false)
	           .setPositiveButton("Rate it!", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	                    
	                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
	                    

	        		    SetRatingShown();

	                    
	        		    SimpleAlertNotification("Thank you!", "Ratings are so important! Thanks for helping to make reading addictive. :)", "tiny_icon");

	               }
	           })

	           .setNeutralButton("Later", new DialogInterface.OnClickListener(){
               public void onClick(DialogInterface dialog, int id){
            	   
                   dialog.cancel();
                   
               }

           }).setNegativeButton("Never", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   
	        		    SetRatingShown();

	            	    dialog.cancel();

	               }
	           });
	    
	    alert = builder.create();
	    alert.show();
	    
   }
}

package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Activity that plays the Alice chapters. The volume is in strCurrentVolume ("ch1" to "ch5"), the
 * text comes from "alice/<volume>.xml", and settings and progress live in "MyPrefsFile".
 */
public class Alice extends AppCompatActivity {

	private FirebaseAnalytics mFirebaseAnalytics;

	float fontSize;
	String currentText;
	int textColor;

	String strCurrentVolume;
	String INPUT_XML_FILE_NAME;
	Document rewards_doc;

	String strBookmark = "firstChoice"; // name of the XML element to load
	int dCool = 0, dLife;
	int dDeaths_ch1,dDeaths_ch2,dDeaths_ch3,dDeaths_ch4;
	boolean bBegin = true;
	int iPlayCounter;
	int iInterstitialMinGap = 10; int iLowGap = 4;int iNormalGap = 10;
	int iTotalReadCounter = 0;
	int iAdBank = 100, iInitialAdBank = 20;
	int iRewardModifier = 2; // multiplier applied to reward coins
	int base_allowance_coin_value = 0;
	int base_allowance_luck_value = 1;
	boolean bAddAllowance = false;
	boolean bShowAdPrompt,bGrandfatherBehavior,bNotifyForBooster,bShowBooster;
	String strNavOpen; // tracks which nav view is open.
	Menu mainMenu; // link to the action bar so I can place buttons
	boolean firstOpening;

// Rewards Variables
	String rew_title;
	String rew_desc;
	int rew_points;
	int rew_coins;
	int rew_count; // for counted rewards like Noble Man
	
	String rew_art; // string reference to the artwork in the drawable folder.

	boolean bShowTotals;	

	/**
	 * Reapplies the fullscreen and theme prefs, with black as the default theme. The white theme
	 * also restarts the chapter, because SetWhiteTheme calls StartGame.
	 */
	public void SetSettings() {
		// early load of prefs on loading the app for specific values
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
		if (sharedPref.getBoolean("bFullScreen",true)==true)
			setFullscreen(true); 
		else
			setFullscreen(false); 
		
		if (sharedPref.getString("strTheme","black").equalsIgnoreCase("black"))
			SetBlackTheme();
		else
			SetWhiteTheme();
	}
	

	public void SetWhiteTheme(){
		// White theme
		LinearLayout r = (LinearLayout) findViewById(R.id.root);
		r.setBackgroundColor(getResources().getColor(android.R.color.white) );
		LinearLayout l = (LinearLayout) findViewById(R.id.txtChange);
		l.setBackgroundColor(getResources().getColor(android.R.color.white) );
		LinearLayout s = (LinearLayout) findViewById(R.id.linearLayout1);
		s.setBackgroundColor(getResources().getColor(android.R.color.white) );
		// Must be set before the loop below, which applies it to the TextViews directly inside
		// layStats. Nested views are not recolored.
		textColor = Color.BLACK;
		LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
		layStats.setBackgroundColor(getResources().getColor(android.R.color.white) );

		for(int i = 0 ; i < layStats.getChildCount() ; i++) {
			View child = layStats.getChildAt(i);
			if( child instanceof TextView ) {
				TextView conv = (TextView) child;
				conv.setTextColor(textColor);
			} 
		}				

		// StartGame runs last, so whatever it draws comes after the white backgrounds and
		// textColor are in place.
		StartGame();
	}

	/**
	 * closeAllUI also hides layScoreBoard, so it is shown again here. layScoreBoard2 stays hidden,
	 * so only the message is visible.
	 */
	public void ShowCutSceneEnd(String strMessage){
		// shows an end of chapter story card while giving reward
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		strMessage += "\n";
		TextView txtScoreBoardMsg = (TextView) findViewById(R.id.txtScoreBoardMsg);
		txtScoreBoardMsg.setText(strMessage);
		LinearLayout layScoreBoard2 = (LinearLayout) findViewById(R.id.layScoreBoard2);
		layScoreBoard2.setVisibility(View.GONE);
		ShowNextButton(true);	
		// The reward key is the volume plus "_alice_done", for example "ch5_alice_done".
		CheckReward(strCurrentVolume + "_alice_done");
		// Scroll back to the top so the new card starts at its first line.
		ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		scrollView1.scrollTo(0,0);

		
	} // end ShowCutSceneEnd
	
	
	


	public void ShowReward(){
		// connect to reward class
		int resID = getResources().getIdentifier("a_"+rew_art, "drawable", getPackageName());

		Intent i = new Intent(this,RewardScreen.class);
		i.putExtra("rew_title", rew_title);
		i.putExtra("rew_desc", rew_desc);
		i.putExtra("rew_points", rew_points);
		i.putExtra("rew_coins", rew_coins);		
		i.putExtra("resID",resID);
		i.putExtra("bShowTotals", bShowTotals);

		startActivity(i);    
	}


	/**
	 * Sets the XML file name for the volume and shows its stat boxes. ch5 and unmatched volumes
	 * show none, but the file name is still set. Matching ignores case.
	 */
	public void ShowStats(){
		// Show the relevant stat cards for the current chapter
		INPUT_XML_FILE_NAME = "alice/"+strCurrentVolume+".xml";

		if (strCurrentVolume.equalsIgnoreCase("ch1")) {
			TextView statBox = (TextView) findViewById(R.id.life_stat);

			statBox.setVisibility(View.VISIBLE);
			statBox = (TextView) findViewById(R.id.cool_stat);
			statBox.setVisibility(View.VISIBLE);
			// END : ch1
			
		} else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
			TextView statBox = (TextView) findViewById(R.id.life_stat);

			statBox.setVisibility(View.VISIBLE);
			statBox = (TextView) findViewById(R.id.cool_stat);
			statBox.setVisibility(View.VISIBLE);
			// END : ch2
		} else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
			TextView statBox = (TextView) findViewById(R.id.life_stat);
			statBox.setVisibility(View.VISIBLE);
			
			statBox = (TextView) findViewById(R.id.cool_stat);
			statBox.setVisibility(View.VISIBLE);
			// END : ch3
		} else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
			TextView statBox = (TextView) findViewById(R.id.life_stat);
			statBox.setVisibility(View.VISIBLE);
			
			statBox = (TextView) findViewById(R.id.cool_stat);
			statBox.setVisibility(View.VISIBLE);
			// END : ch4
		} else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
			// END : ch5

		}
	}

	
	public void ShowStatsCH1(){
		// Show End of Chapter 1 Score Board
		closeAllUI();
		LinearLayout layScoreBoard=(LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		
		// Create scoreboard objects
	    int totalReadGoal = 30;
	    int totalReviewGoal = 10;
	    
	    // Rank thresholds run from high to low, and the last one at 0 catches every score.
	    ScoreBoard2 score1 = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 400,true);
	    ScoreBoard2 score2 = new ScoreBoard2("Scourge to Demonkind", 250,true);
	    ScoreBoard2 score3 = new ScoreBoard2("Not Just a Pretty Face", 100,true);
	    ScoreBoard2 score4 = new ScoreBoard2("Barely Alive", 30,true);
	    ScoreBoard2 score5 = new ScoreBoard2("Alice of DumbAssland",0,true);
	    
	    // The goals are 30 for Cool and 10 for Life. The two empty stats are passed with false.
	    ScoringStat stat1 = new ScoringStat("Cool", dCool,totalReadGoal,true);
	    ScoringStat stat2 = new ScoringStat("Life", dLife,totalReviewGoal,true);
	    ScoringStat stat3 = new ScoringStat("", 0,0,false);
	    ScoringStat stat4 = new ScoringStat("", 0,0,false);
	    String strHeader = "End of Part 1! Well played.";
	    
	    ShowScoreBoard(stat1,stat2,stat3,stat4,score1,score2,score3,score4,score5,strHeader,dDeaths_ch1,true);
	    
	}// End ShowStatsCH1


	
	public void ShowStatsCH2(){
		// Show End of Chapter 2 Score Board
		closeAllUI();
		LinearLayout layScoreBoard=(LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		
		// Create scoreboard objects
	    int totalReadGoal = 30;
	    int totalReviewGoal = 10;
	    
	    ScoreBoard2 score1 = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 350,true);
	    ScoreBoard2 score2 = new ScoreBoard2("Scourge to Demonkind", 280,true);
	    ScoreBoard2 score3 = new ScoreBoard2("Not Just a Pretty Face", 200,true);
	    ScoreBoard2 score4 = new ScoreBoard2("Barely Alive", 50,true);
	    ScoreBoard2 score5 = new ScoreBoard2("Alice of DumbAssland",0,true);
	    
	    ScoringStat stat1 = new ScoringStat("Cool", dCool,totalReadGoal,true);
	    ScoringStat stat2 = new ScoringStat("Life", dLife,totalReviewGoal,true);
	    ScoringStat stat3 = new ScoringStat("", 0,0,false);
	    ScoringStat stat4 = new ScoringStat("", 0,0,false);
	    String strHeader = "End of the chapter! Well played.";

	    ShowScoreBoard(stat1,stat2,stat3,stat4,score1,score2,score3,score4,score5,strHeader,dDeaths_ch2,true);
	    
	}// End ShowStatsCH2



	
	public void ShowStatsCH3(){
		// Show End of Chapter 3 Score Board
		closeAllUI();
		LinearLayout layScoreBoard=(LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		
		// Create scoreboard objects
	    int totalReadGoal = 30;
	    int totalReviewGoal = 10;
	    
	    ScoreBoard2 score1 = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 380,true);
	    ScoreBoard2 score2 = new ScoreBoard2("Scourge to Demonkind", 280,true);
	    ScoreBoard2 score3 = new ScoreBoard2("Not Just a Pretty Face", 150,true);
	    ScoreBoard2 score4 = new ScoreBoard2("Barely Alive", 50,true);
	    ScoreBoard2 score5 = new ScoreBoard2("Alice of DumbAssland",0,true);
	    
	    ScoringStat stat1 = new ScoringStat("Cool", dCool,totalReadGoal,true);
	    ScoringStat stat2 = new ScoringStat("Life", dLife,totalReviewGoal,true);
	    ScoringStat stat3 = new ScoringStat("", 0,0,false);
	    ScoringStat stat4 = new ScoringStat("", 0,0,false);
	    String strHeader = "End of the chapter! Well played.";
	    
	    ShowScoreBoard(stat1,stat2,stat3,stat4,score1,score2,score3,score4,score5,strHeader,dDeaths_ch3,true);
	    
	}// End ShowStatsCH3



	
	public void ShowStatsCH4(){
		// Show End of Chapter 4 Score Board
		closeAllUI();
		LinearLayout layScoreBoard=(LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		
		// Create scoreboard objects
	    int totalReadGoal = 30;
	    int totalReviewGoal = 10;
	    
	    ScoreBoard2 score1 = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 580,true);
	    ScoreBoard2 score2 = new ScoreBoard2("Cooler Than Most Princesses", 450,true);
	    ScoreBoard2 score3 = new ScoreBoard2("Not Bad", 300,true);
	    ScoreBoard2 score4 = new ScoreBoard2("Klutzy Elephant", 100,true);
	    ScoreBoard2 score5 = new ScoreBoard2("Snow Brown Pile of Poo",0,true);
	    
	    ScoringStat stat1 = new ScoringStat("Cool", dCool,totalReadGoal,true);
	    ScoringStat stat2 = new ScoringStat("Life", dLife,totalReviewGoal,true);
	    ScoringStat stat3 = new ScoringStat("", 0,0,false);
	    ScoringStat stat4 = new ScoringStat("", 0,0,false);
	    String strHeader = "End of the chapter! Well played.";
	    
	    ShowScoreBoard(stat1,stat2,stat3,stat4,score1,score2,score3,score4,score5,strHeader,dDeaths_ch4,true);
	    
	}// End ShowStatsCH4



	
	public void ShowStatsCH5(){
		// End of Chapter 5: show a cut scene instead of a score board
		String strSceneMessage = "End of the chapter!";
		ShowCutSceneEnd(strSceneMessage);
		
		
	}// End ShowStatsCH5




	/**
	 * An unmatched volume shows nothing. The volume must not be null.
	 */
	public void ShowStatsRelay(){
		// Check which volume name is active, then call the relevant stats method
		if (strCurrentVolume.equalsIgnoreCase("ch1")) {
			ShowStatsCH1();
		} else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
			ShowStatsCH2();
		} else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
			ShowStatsCH3();
		} else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
			ShowStatsCH4();
		} else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
			ShowStatsCH5();
		}
	}// End ShowStatsRelay



	public void SimpleAlertNotification(String strTitle,String strMessage, String iconPicture){
		// pop up message box
					
		int icon= getResources().getIdentifier(iconPicture, "drawable", getPackageName());
				
		new AlertDialog.Builder(this)
			.setTitle(strTitle)
			.setMessage(strMessage)
			.setIcon(icon)
			.setCancelable(false)
			.setPositiveButton("OK" ,new DialogInterface.OnClickListener(){					
				public void onClick(DialogInterface dialog, int whichButton){
			}
			}).show();
		
	}



	public void SimpleToastMsg(String strMsg){
		 // Show a standard message
		 Context context = getApplicationContext();
		 CharSequence text = strMsg;
		 int duration = Toast.LENGTH_LONG;
		
		 Toast toast = Toast.makeText(context, text, duration);
		 toast.setGravity(Gravity.TOP, 0, 0);
		 toast.show();
	}

	
	/**
	 * Opens the reading view and loads the current volume from strBookmark.
	 */
	public void StartGame(){	
		// Opens reading view, loads volume based on current selection
		
		openReading();
		
		bBegin = true; // to tell next that this is the first time through a chapter in case we need to show the Begin button. 

		
		// load text in
		LoadAllStatsIntoMemory("");
		// Hide every stat box first, so that only the current chapter's boxes remain after
		// ShowStats.
		closeAllStats();
		// ShowStats must run before openXML because it sets INPUT_XML_FILE_NAME, for example
		// "alice/ch2.xml".
		ShowStats();
		openXML();
		
		// A failure while rendering is swallowed, so the title below is still set and saved.
		try {
			RenderSection(strBookmark);
		} catch(Exception e) {
			
		}
		
		
		ActionBar actionBar=getSupportActionBar();
		String strTemp = ReturnTitleLookup(strCurrentVolume);
		actionBar.setTitle(strTemp);
		
		// save to prefs
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
		sharedPref.edit().putString("currentVolumeTitle",strTemp).apply();

		
	}// End StartGame
	
	
	public void SubscribeMail() {
		
 		ShareCompat.IntentBuilder.from(this)
			    .setType("message/rfc822")
			    .addEmailTo("subscribe@nimbusstudio.example")
			    .setSubject("Subscribe to Nimbus Studio")
			    .setText("Please add me to the Nimbus Studio mailing list so I can recieve notifications as new books come out.")
			    .startChooser();
		
 		// The flag is saved as soon as the chooser opens, whether or not a mail is actually sent.
 		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
		sharedPref.edit().putBoolean("bSubscribed", true).apply();
 		
	}

	
	
	/**
	 * Looks up a reward by its XML tag name, grants points and coins, marks it earned in prefs and
	 * opens the reward screen. An unknown tag grants nothing.
	 */
	public void UnlockReward(String strReward) { // looks up, grants and displays a reward
		
		openXMLRewards();
		
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
		String strRew = strReward; // Store raw string for counter incrementing		
		NodeList nodeList;
		nodeList = rewards_doc.getElementsByTagName(strReward);
		// Reset before parsing, so a count left over from an earlier counted reward cannot make
		// this one look counted.
		rew_count = 0;
	
		if (nodeList.getLength()==0) 
			return; // unknown reward
		
		
		ParseRewardsXML(nodeList);
		if (rew_count > 0) { // We have a counted reward  ie. Finish 5 books
			
			// check if we have enough to complete
			int iMyAchievementCount =  sharedPref.getInt(strRew+"_noble_man_count", 0);
			// For counted rewards the progress key is the reward name plus "_noble_man_count".
			// Falling short returns before anything is granted or saved.
			if (!CheckCountedReward(strReward,iMyAchievementCount)) {
				return;
			}
		} // reward count

		ModifyReward();

		// no coin multiplier while the ad prompt is enabled
		if(bShowAdPrompt)
			iRewardModifier = 1;
		
		// Points are never multiplied; only coins are. For example, rew_coins 5 grants 10 with the
		// modifier at 2, or 5 while the ad prompt is on.
		EditPoints(rew_points,true);
		EditCoins(rew_coins*iRewardModifier,true);

		// Rewards worth 5 or more points play the large sound.
		if(this.rew_points > 4)
			StartSoundEffect("achievement_large");
		else
			StartSoundEffect("achievement_small");			
		
		// The reward's tag name itself becomes the pref key, in the same file as the app's other
		// settings.
		sharedPref.edit().putBoolean(strReward, true).apply();

		
		// Display
		ShowReward();
	}
	
	
	public void UnlockVolume(String strCode){
		// unlocks a premium volume

		// Record a boolean that they have purchased the book
		SharedPreferences sharePref = getSharedPreferences("MyPrefsFile",0);	
		// For example, code "ch3" is saved as "bPurchased_ch3".
		String strPurchased = "bPurchased_"+strCode;
		sharePref.edit().putBoolean(strPurchased, true).apply();
		
		strCurrentVolume = strCode;
		// The volume is saved before StartGame, so the next launch resumes it.
		sharePref.edit().putString("strCurrentVolumeAlice",strCurrentVolume).apply();
		
		StartGame();

		
	}
	
	public void UnlockVolume(String strCode,String strDisp){
		// unlocks a premium volume

		// Record a boolean that they have purchased the book
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);	
		// Unlike the other overload, the raw code is the key, with no "bPurchased_" prefix.
		sharedPref.edit().putBoolean(strCode, true).apply();
		
		// Only "book_2" opens "ch31" right away, and not when strDisp starts with "ad_".
		if ((strCode.equalsIgnoreCase("book_2")) && (!strDisp.startsWith("ad_"))) 
			PlayVolumeFromLibrary("ch31");
		
	}
	
	


	/**
	 * Drops the last 6 characters when the text has at least 6. For example, "Hello world" (11)
	 * becomes "Hello", and a 6-character text becomes empty. Shorter text is written unchanged.
	 */
	public void WriteTightText(LinearLayout lay){
		// write text and shorten it seamlessly to fit
		
		if (currentText.length()>5)
		currentText = currentText.substring(0, currentText.length() - 6);
		
		WriteText(currentText,lay,fontSize);
	}
	


	/**
	 * Hides every stat box in the layout, including ones this activity never shows, and the misc
	 * message.
	 */
	public void closeAllStats(){
		// hides all stat boxes
		
		TextView statBox;
		
		statBox = (TextView) findViewById(R.id.life_stat);
		statBox.setVisibility(View.GONE);

		statBox = (TextView) findViewById(R.id.sanity_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.manna_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.favor_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.troops_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.leadership_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.gold_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.morale_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.infection_stat);
		statBox.setVisibility(View.GONE);

		statBox = (TextView) findViewById(R.id.popularity_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.bullets_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.cool_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.ratings_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.humanity_stat);
		statBox.setVisibility(View.GONE);

		statBox = (TextView) findViewById(R.id.rage_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.money_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.fuel_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.heroism_stat);
		statBox.setVisibility(View.GONE);

		statBox = (TextView) findViewById(R.id.moxie_stat);
		statBox.setVisibility(View.GONE);
		
		statBox = (TextView) findViewById(R.id.power_stat);
		statBox.setVisibility(View.GONE);

		statBox = (TextView) findViewById(R.id.misc_stat_msg);
		statBox.setVisibility(View.GONE);
	}
	

	public void closeAllUI(){
		// hides all interface popup boxes		
		LinearLayout layStats=(LinearLayout) findViewById(R.id.layStats);
		LinearLayout layStory=(LinearLayout) findViewById(R.id.txtChange);
		LinearLayout layStoryContent=(LinearLayout) findViewById(R.id.layStoryContent);
		LinearLayout layScoreBoard=(LinearLayout) findViewById(R.id.layScoreBoard);
		LinearLayout layLibrary=(LinearLayout) findViewById(R.id.layLibrary);
		TextView statBox = (TextView) findViewById(R.id.txtStatHighScore);
		LinearLayout layStore=(LinearLayout) findViewById(R.id.layStore);

		
		layStats.setVisibility(View.GONE);
		layStory.setVisibility(View.GONE);
		layStoryContent.setVisibility(View.GONE);
		layScoreBoard.setVisibility(View.GONE);
		layLibrary.setVisibility(View.GONE);
		statBox.setVisibility(View.GONE);
		layStore.setVisibility(View.GONE);
	}
	
	
	public void closeStore(View v){
		// hide the store, go back to reading
		openReading();
	}
	
	
	/**
	 * The image is 40% of screen width in portrait and 25% in landscape. For example, 1080 px
	 * portrait gives 432, and 1920 px landscape gives 480.
	 */
	public int getLibraryImageDimension(){		
        Display display = getWindowManager().getDefaultDisplay();
        int screen_width = display.getWidth();
        double imgWidth;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
        	 imgWidth = Math.round(screen_width*.4);    
        else
       	 imgWidth = Math.round(screen_width*.25);    
       	return (int) imgWidth;		
	}



	@Override
	public void onBackPressed() {
	
		// strNavOpen must be set before Back is pressed. From reading, Back opens the library
		// instead of leaving the activity.
		if (strNavOpen.equalsIgnoreCase("reading")) {		
				this.OpenLibrary();
				this.ActionBarResumeButton();
		} else {
		  super.onBackPressed();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
				
		// The layout must be set before any findViewById call below.
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.alice);

		// Hide the status and navigation bars.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
        int iTemp = sharedPref.getInt("coins",0);
		TextView txtProfile = (TextView) findViewById(R.id.txtTotalProfileCoins);
		String strCoinDisp = " "+iTemp;
		txtProfile.setText(strCoinDisp);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		if (sharedPref.getBoolean("bFullScreen",true)==true)
			setFullscreen(true); 
		else
			setFullscreen(false); 


		// The counter is incremented and saved on every creation. From the third creation on
		// (counter 3), the interstitial gap drops from 10 to 4.
		iPlayCounter = sharedPref.getInt("PlayCounter",0);
		iPlayCounter = iPlayCounter+1;
		sharedPref.edit().putInt("PlayCounter", iPlayCounter).apply();
		if (iPlayCounter > 2)
			iInterstitialMinGap = iLowGap;
		else
			iInterstitialMinGap = iNormalGap;

		
		iTotalReadCounter = sharedPref.getInt("iTotalReadCounter",0);
		// When nothing is stored, this falls back to iInitialAdBank (20), not the field's initial
		// 100.
		iAdBank = sharedPref.getInt("iAdBank", this.iInitialAdBank);
		
		// Give base allowance 
		if (sharedPref.getBoolean("bAddAllowance",true)==true) {
			// add the base allowance of coins and luck
			this.bAddAllowance = true;
			
			EditCoins(base_allowance_coin_value,true);			
			EditLuck(base_allowance_luck_value,true);
			
			// reset back to false
			sharedPref.edit().putBoolean("bAddAllowance",false).apply();
		}

		
		// Cancel pending notifications
	    NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Clears this app's notifications with IDs 1 through 5.
		mNM.cancel(1);
		mNM.cancel(2);
		mNM.cancel(3);
		mNM.cancel(4);		
		mNM.cancel(5);
		
		// Reset screen values
		setSizesFromScreen(); 
		getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.tiny_icon));
	
		
		// Load ad/purchase popup choices
		bShowAdPrompt = sharedPref.getBoolean("bShowAdPrompt",true);
		bNotifyForBooster = sharedPref.getBoolean("bNotifyForBooster",true);
		bShowBooster = sharedPref.getBoolean("bShowBooster",false);

		
		// Open the right startup screen
		firstOpening = sharedPref.getBoolean("firstOpeningAlice",true);
		// Either theme branch starts the game exactly once: black calls StartGame directly, and
		// white reaches it through SetWhiteTheme.
		if (firstOpening) {				
			OpenFirstBookNewPlayer();
		} else {
			if (sharedPref.getString("strTheme","black").equalsIgnoreCase("black")) {	
				StartGame();
			} else {
				SetWhiteTheme();
			}
		}
		
		// Read after the startup screen opens, so anything reached from StartGame above still sees
		// the default false.
		bGrandfatherBehavior = sharedPref.getBoolean("bGrandfathered",false);
		
		// Open reward and volume info docs
		openXMLRewards();
		openXMLVolumeInfo();
		

	} // end onCreate

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		getSupportActionBar().setLogo(getResources().getDrawable(
		         R.drawable.tiny_icon));

		// Kept so that action bar icons can be hidden or shown after the menu is built.
		this.mainMenu = menu; // attach a hard link to the menu so I can hide icons later		

		return true;
	}



}

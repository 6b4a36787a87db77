package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import com.flurry.android.FlurryAgent;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class NobleMan extends AppCompatActivity {

	/** Reward XML data **/
	Document rewards_doc;
	/** The current area for the player. */
	String strBookmark = "firstChoice";
	/** The current volume - (such as "ch1") */
	String strCurrentVolume;
	/** Used to tell if the game is being opened for the first time. */
	boolean firstOpening;
	
	/** The current menu for the action bar */
	Menu mainMenu;

	boolean bBegin = true;
	int iTotalReadCounter = 0;
	int iAdBank = 100;
	int iInitialAdBank = 25;
	boolean bShowAdPrompt;
	boolean bNotifyForBooster;
	boolean bShowBooster;
	/** Which screen is currently open, such as "reading" or "library". */
	String strNavOpen;
	String currentText;
	int rew_points;
	int rew_coins;
	int rew_count;
	int iRewardModifier;
	
	/** This triggers the correct display of stats for the current chapter. **/
	public void ShowStatsRelay() {
		
		// Matching is case-insensitive and exact, so "ch1" never catches "ch10". strCurrentVolume
		// must be non-null. A volume outside ch1 to ch65 shows no stats.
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
		} else if (strCurrentVolume.equalsIgnoreCase("ch6")) {
			ShowStatsCH6();
		} else if (strCurrentVolume.equalsIgnoreCase("ch7")) {
			ShowStatsCH7();
		} else if (strCurrentVolume.equalsIgnoreCase("ch8")) {
			ShowStatsCH8();
		} else if (strCurrentVolume.equalsIgnoreCase("ch9")) {
			ShowStatsCH9();	
		} else if (strCurrentVolume.equalsIgnoreCase("ch10")) {
			ShowStatsCH10();
		} else if (strCurrentVolume.equalsIgnoreCase("ch11")) {
			ShowStatsCH11();
		} else if (strCurrentVolume.equalsIgnoreCase("ch12")) {
			ShowStatsCH12();
		} else if (strCurrentVolume.equalsIgnoreCase("ch13")) {
			ShowStatsCH13();
		} else if (strCurrentVolume.equalsIgnoreCase("ch14")) {
			ShowStatsCH14();
		} else if (strCurrentVolume.equalsIgnoreCase("ch15")) {
			ShowStatsCH15();
		} else if (strCurrentVolume.equalsIgnoreCase("ch16")) {
			ShowStatsCH16();
		} else if (strCurrentVolume.equalsIgnoreCase("ch17")) {
			ShowStatsCH17();
		} else if (strCurrentVolume.equalsIgnoreCase("ch18")) {
			ShowStatsCH18();
		} else if (strCurrentVolume.equalsIgnoreCase("ch19")) {
			ShowStatsCH19();	
		} else if (strCurrentVolume.equalsIgnoreCase("ch20")) {
			ShowStatsCH20();
		} else if (strCurrentVolume.equalsIgnoreCase("ch21")) {
			ShowStatsCH21();
		} else if (strCurrentVolume.equalsIgnoreCase("ch22")) {
			ShowStatsCH22();
		} else if (strCurrentVolume.equalsIgnoreCase("ch23")) {
			ShowStatsCH23();
		} else if (strCurrentVolume.equalsIgnoreCase("ch24")) {
			ShowStatsCH24();
		} else if (strCurrentVolume.equalsIgnoreCase("ch25")) {
			ShowStatsCH25();
		} else if (strCurrentVolume.equalsIgnoreCase("ch26")) {
			ShowStatsCH26();
		} else if (strCurrentVolume.equalsIgnoreCase("ch27")) {
			ShowStatsCH27();
		} else if (strCurrentVolume.equalsIgnoreCase("ch28")) {
			ShowStatsCH28();
		} else if (strCurrentVolume.equalsIgnoreCase("ch29")) {
			ShowStatsCH29();	
		} else if (strCurrentVolume.equalsIgnoreCase("ch30")) {
			ShowStatsCH30();
		} else if (strCurrentVolume.equalsIgnoreCase("ch31")) {
			ShowStatsCH31();
		} else if (strCurrentVolume.equalsIgnoreCase("ch32")) {
			ShowStatsCH32();
		} else if (strCurrentVolume.equalsIgnoreCase("ch33")) {
			ShowStatsCH33();
		} else if (strCurrentVolume.equalsIgnoreCase("ch34")) {
			ShowStatsCH34();
		} else if (strCurrentVolume.equalsIgnoreCase("ch35")) {
			ShowStatsCH35();
		} else if (strCurrentVolume.equalsIgnoreCase("ch36")) {
			ShowStatsCH36();
		} else if (strCurrentVolume.equalsIgnoreCase("ch37")) {
			ShowStatsCH37();
		} else if (strCurrentVolume.equalsIgnoreCase("ch38")) {
			ShowStatsCH38();
		} else if (strCurrentVolume.equalsIgnoreCase("ch39")) {
			ShowStatsCH39();	
		} else if (strCurrentVolume.equalsIgnoreCase("ch40")) {
			ShowStatsCH40();
		} else if (strCurrentVolume.equalsIgnoreCase("ch41")) {
			ShowStatsCH41();
		} else if (strCurrentVolume.equalsIgnoreCase("ch42")) {
			ShowStatsCH42();
		} else if (strCurrentVolume.equalsIgnoreCase("ch43")) {
			ShowStatsCH43();
		} else if (strCurrentVolume.equalsIgnoreCase("ch44")) {
			ShowStatsCH44();
		} else if (strCurrentVolume.equalsIgnoreCase("ch45")) {
			ShowStatsCH45();
		} else if (strCurrentVolume.equalsIgnoreCase("ch46")) {
			ShowStatsCH46();
		} else if (strCurrentVolume.equalsIgnoreCase("ch47")) {
			ShowStatsCH47();
		} else if (strCurrentVolume.equalsIgnoreCase("ch48")) {
			ShowStatsCH48();
		} else if (strCurrentVolume.equalsIgnoreCase("ch49")) {
			ShowStatsCH49();	
		} else if (strCurrentVolume.equalsIgnoreCase("ch50")) {
			ShowStatsCH50();
		} else if (strCurrentVolume.equalsIgnoreCase("ch51")) {
			ShowStatsCH51();
		} else if (strCurrentVolume.equalsIgnoreCase("ch52")) {
			ShowStatsCH52();
		} else if (strCurrentVolume.equalsIgnoreCase("ch53")) {
			ShowStatsCH53();
		} else if (strCurrentVolume.equalsIgnoreCase("ch54")) {
			ShowStatsCH54();
		} else if (strCurrentVolume.equalsIgnoreCase("ch55")) {
			ShowStatsCH55();
		} else if (strCurrentVolume.equalsIgnoreCase("ch56")) {
			ShowStatsCH56();
		} else if (strCurrentVolume.equalsIgnoreCase("ch57")) {
			ShowStatsCH57();
		} else if (strCurrentVolume.equalsIgnoreCase("ch58")) {
			ShowStatsCH58();
		} else if (strCurrentVolume.equalsIgnoreCase("ch59")) {
			ShowStatsCH59();	
		} else if (strCurrentVolume.equalsIgnoreCase("ch60")) {
			ShowStatsCH60();
		} else if (strCurrentVolume.equalsIgnoreCase("ch61")) {
			ShowStatsCH61();
		} else if (strCurrentVolume.equalsIgnoreCase("ch62")) {
			ShowStatsCH62();
		} else if (strCurrentVolume.equalsIgnoreCase("ch63")) {
			ShowStatsCH63();
		} else if (strCurrentVolume.equalsIgnoreCase("ch64")) {
			ShowStatsCH64();
		} else if (strCurrentVolume.equalsIgnoreCase("ch65")) {
			ShowStatsCH65();
		}
	}
	
	/** Here, pop up a dialog with a simple notification **/
	public void SimpleAlertNotification(String title, String strMessage, String image_name){
		
		// Returns 0 when no drawable has that name.
		int res_id = getResources().getIdentifier(image_name, "drawable", getPackageName());

		new AlertDialog.Builder(this)
	    .setTitle(title)
	    .setMessage(strMessage)
	    .setIcon(res_id)
	    .setCancelable(false)
	    .setPositiveButton("OK",
	            new DialogInterface.OnClickListener() {
	        // The dialog cannot be cancelled, so OK is the only way to close it. The handler adds
	        // nothing to the default dismissal.
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            return;
	        }
	    })
     .show();
		
	}
	
	/** Here, pop up a Toast with a simple message **/
	public void SimpleToastMsg(String xToastMsg){
		
	    Context context = getApplicationContext();

	    CharSequence text = xToastMsg;
	    int duration = Toast.LENGTH_LONG;

	    Toast toast = Toast.makeText(context, text, duration);
	    // Shown at the top so the message stays clear of the bottom of the reading view.
	    toast.setGravity(Gravity.TOP, 0, 0);
	    toast.show();
		
	}
	

	/** Start the game at the current bookmark. **/
	public void StartGame() {
		
		// The order matters. The reading view opens first; all stats are loaded, then hidden, so
		// ShowStats reveals only the current chapter's. The story XML must be open before a
		// section is rendered.
		openReading();
		bBegin = true;
		
		LoadAllStatsIntoMemory("");
		closeAllStats();
		
		ShowStats();
		
		openXML();
		
		// A render failure is only logged. The action bar title below is still set.
		try {
			RenderSection(strBookmark);
		} catch (Exception e) {
			FlurryAgent.logEvent("Failed to render section: " + strBookmark + " Error: " + e.toString());
		}
		
		
		ActionBar mActionBar = getSupportActionBar();
		String my_test = ReturnTitleLookup(strCurrentVolume);
		mActionBar.setTitle(my_test);
		// The title is saved as well as shown, under "currentVolumeTitle".
		getSharedPreferences("MyPrefsFile", 0).edit().putString("currentVolumeTitle", my_test).apply();
	}
	
	
	/** Auto-generate an email subscription message **/
	public void SubscribeMail()
	{
		ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
		builder.setType("message/rfc822");
		
		builder.addEmailTo("" + "subscribe@storyhouse.example");  
		
		// Optional subject
		builder.setSubject("Subscribe to Storyhouse");
		
		String mail_pref = "Please add me to the Storyhouse mailing list so I can recieve notifications as new books come out.";	
		builder.setText(mail_pref);
		builder.startChooser();
		
  		// Marked subscribed as soon as the chooser opens, whether or not a mail is actually sent.
  		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
  		settings.edit().putBoolean("bSubscribed", true).apply();
		
	}
	
	
	/** Grant the named reward, if the rewards XML defines it. **/
	public void UnlockReward(String reward_name) {
		
		// Load the XML reward list
		openXMLRewards();
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		// The rewards document is reloaded on every call, so rewards_doc reflects the file, not
		// earlier in-memory state.
		NodeList matchList = rewards_doc.getElementsByTagName(reward_name); 
 		
		// Zeroed before parsing, so if parsing leaves it at zero the reward counts as uncounted
		// and skips the count check.
		rew_count = 0;

		int numResults = matchList.getLength();
		// A reward name with no matching element in the rewards XML is silently ignored.
		if (numResults != 0)
		{
				
			// Read the reward's points, coins and count
			ParseRewardsXML(matchList);
			
			// "count" should be greater than zero if it is a counted reward
			// Here I check how many times the reward has been recieved
			if (rew_count > 0) {
				
				// The count is kept under the reward name plus a suffix, separate from the boolean
				// flag written below. This method only reads it.
				int earned_count = settings.getInt(reward_name + "_noble_man_count", 0);
				
				// A refused counted reward grants nothing: no points, coins, sound, flag or
				// display.
				if (!CheckCountedReward(reward_name, earned_count)) {
					return;
				}
			}	
				
			ModifyReward();
			
			// No coin modifier while the ad prompt is shown
			if (bShowAdPrompt == true) {
				// This overrides whatever ModifyReward set, so coins are granted unscaled while
				// the ad prompt is on. Points are never scaled.
				iRewardModifier = 1;
			}					
			
			EditPoints(rew_points, true);
			EditCoins(rew_coins * iRewardModifier, true);
			
			// Rewards worth 5 or more points get the large sound.
			if (rew_points > 4) {
				StartSoundEffect("achievement_large");
			} else {
				StartSoundEffect("achievement_small");	
			}
			
			// The flag goes under the bare reward name and is written on every grant. This method
			// never checks it before granting.
			settings.edit().putBoolean(reward_name, true).apply();
			ShowReward();
		}
		
	}
	
	/** Unlock the current volume. **/
	public void UnlockVolume() {

		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		// For example, volume "ch3" is stored as "bPurchased_ch3".
		String x_pref_name = "bPurchased_" + strCurrentVolume;
		settings.edit().putBoolean(x_pref_name, true).apply();
		
		// Have Toast pop up saying that you've been unlocked
  		String toastMsg = ReturnTitleLookup(strCurrentVolume);
		toastMsg = toastMsg + " Unlocked!"; 
		SimpleToastMsg(toastMsg);
				
	}
	
	/** Unlock the given volume, make it current and start it. **/
	public void UnlockVolume(String publisher_name) {

		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		String x_pref_name = "bPurchased_" + publisher_name;
		settings.edit().putBoolean(x_pref_name, true).apply();
		
		// The volume is made current and persisted before StartGame, because StartGame reads
		// strCurrentVolume for the title.
		strCurrentVolume = publisher_name;
		settings.edit().putString("strCurrentVolumeNobleMan",strCurrentVolume).apply();
		StartGame();
		
	}	
	

	/** Returns an integer, pixel value, for the width of the widget **/
	public int getLibraryImageDimension() {
		
		double library_dimension;
	    Display display = getWindowManager().getDefaultDisplay(); 
	    int width = display.getWidth();
	    
	    double multiplier;
	    
	    // This is the orientation, not a rotation angle. Any value other than portrait, including
	    // undefined, takes the landscape multiplier.
	    int rotation = getResources().getConfiguration().orientation ;
	    if(rotation == Configuration.ORIENTATION_PORTRAIT){ 
	    	multiplier = 0.40;
	    } else {
	    	multiplier = 0.25;
	    }
	    
	    // Worked numbers: a 1080 px wide screen in portrait gives 1080 × 0.40 = 432; a 1920 px
	    // wide landscape screen gives 1920 × 0.25 = 480.
	    library_dimension = width * multiplier;
	    int return_int = (int) Math.round(library_dimension);
	    return return_int;
	    
	}
	
	/** Drops the last six characters of the current text, then writes it out. **/
	public void WriteTightText(LinearLayout current_layout) {
		// Only text of six or more characters is trimmed, and text of exactly six becomes empty.
		// Shorter text is written unchanged. For example, 10 characters keep the first 4.
		if (currentText.length() > 5) {
			currentText = currentText.substring(0, currentText.length() - 6);
		}
		WriteText(currentText, current_layout, fontSize);
	}

	/** Quickly remove all adventurer stats. **/
	public void closeAllStats() {
		
		((TextView) findViewById(R.id.life_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.sanity_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.manna_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.favor_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.troops_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.leadership_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.gold_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.morale_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.infection_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.popularity_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.bullets_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.cool_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.ratings_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.humanity_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.rage_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.money_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.fuel_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.heroism_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.moxie_stat)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.power_stat)).setVisibility(View.GONE);
		
		((TextView) findViewById(R.id.misc_stat_msg)).setVisibility(View.GONE);
	}

	/**
	 * Hides the main layouts and shows the second scoreboard.
	 */
	public void closeAllUI() {
		
		LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
		LinearLayout txtChange = (LinearLayout) findViewById(R.id.txtChange);
		LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		LinearLayout layLibrary = (LinearLayout) findViewById(R.id.layLibrary);
		LinearLayout layStore = (LinearLayout) findViewById(R.id.layStore);
		TextView txtStatHighScore = (TextView) findViewById(R.id.txtStatHighScore);

		layStats.setVisibility(View.GONE);
		txtChange.setVisibility(View.GONE);
		layStoryContent.setVisibility(View.GONE);
		layScoreBoard.setVisibility(View.GONE);
		layLibrary.setVisibility(View.GONE);
		txtStatHighScore.setVisibility(View.GONE);
		layStore.setVisibility(View.GONE);
		
		// This is the only layout left visible. All the others above are hidden.
		LinearLayout layScoreboard2 = (LinearLayout) findViewById(R.id.layScoreBoard2);
		layScoreboard2.setVisibility(View.VISIBLE);
	}

	/** Closes store, returns to the reading view **/
	public void closeStore(View arg1) {
		openReading();
	}
	

	
	/** While reading, back opens the library; otherwise the default back behaviour. **/
	@Override
	public void onBackPressed() {
		
		// strNavOpen must be set before the first back press.
		if (strNavOpen.equalsIgnoreCase("reading")){
			OpenLibrary();
			ActionBarResumeButton();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.noble_man);
		// Immersive full screen: the status and navigation bars stay hidden until the user swipes.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		TextView txtTotalProfileCoins = (TextView) findViewById(R.id.txtTotalProfileCoins);
		txtTotalProfileCoins.setText(" " + settings.getInt("coins", 0));
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Full screen is the default when no preference has been saved.
		if (settings.getBoolean("bFullScreen", true)) {
			setFullscreen(true);
		} else {
			setFullscreen(false);
		}
		
		iTotalReadCounter = settings.getInt("iTotalReadCounter", 0);
		// With nothing saved, the bank starts at iInitialAdBank (25), not at the field's initial
		// 100.
		iAdBank = settings.getInt("iAdBank", iInitialAdBank);
		settings.getBoolean("bAddAllowance", true);
		
		// Clear any pending notifications
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification ids 1 to 5 are cleared on every launch.
		mNotificationManager.cancel(1);
		mNotificationManager.cancel(2);
		mNotificationManager.cancel(3);
		mNotificationManager.cancel(4);
		mNotificationManager.cancel(5);
		
		setSizesFromScreen();
		getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.tiny_icon));
		
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
		
		bShowAdPrompt = settings.getBoolean("bShowAdPrompt", true);
		bNotifyForBooster = settings.getBoolean("bNotifyForBooster", true);
		bShowBooster = settings.getBoolean("bShowBooster", false);
		
		firstOpening = settings.getBoolean("firstOpeningNobleMan", true);
		// A first opening starts the new-player book. Otherwise the black theme, which is the
		// default, starts the game directly. Any other theme goes to SetWhiteTheme, and StartGame
		// is not called here.
		if (firstOpening) {
			FlurryAgent.logEvent("Beginning Player");
			settings.edit().putBoolean("bGrandfatherBehavior", false).apply();
			OpenFirstBookNewPlayer();
		} else if (settings.getString("strTheme", "black").equalsIgnoreCase("black")) {
			StartGame();
		} else {
			SetWhiteTheme();
		}
		
		// Runs after the game has started. UnlockReward reloads the rewards itself.
		openXMLRewards();
		openXMLVolumeInfo();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu mainMenu) {
		getMenuInflater().inflate(R.menu.main, mainMenu);
		getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.tiny_icon));
		// mainMenu stays null until the system first creates the options menu.
		this.mainMenu = mainMenu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		LinearLayout layLibrary = (LinearLayout) findViewById(R.id.layLibrary);
		getSupportActionBar();
		
		switch (item.getItemId()) {
		case R.id.action_about:
			openHyperlink("http://www.storyhouse.example/about/");
			FlurryAgent.logEvent("AB_about");
			return true;
		// This gamebook has no boosting, so the item only explains that.
		case R.id.action_booster:
			SimpleAlertNotification("No Boosting", "There is no Boosting in this gamebook.", "tiny_icon");
			return true;
		case R.id.action_contact_us:
			ContactUs();
			FlurryAgent.logEvent("AB_contact_us");
			return true;
		case R.id.action_facebook:
			openHyperlink("http://storyhouse.example/contact");
			FlurryAgent.logEvent("AB_follow");
			return true;
		// Toggles between library and reading. It is ignored during a first opening, as is start
		// over.
		case R.id.action_library:
			if (!firstOpening) {
				if (strNavOpen == "library") {
					ActionBarLibraryButton();
					FlurryAgent.logEvent("AB_Resume_from_library");
					openReading();
				} else {
					FlurryAgent.logEvent("AB_open_library");
					ActionBarResumeButton();
					OpenLibrary();
				}
			}
			return true;
		case R.id.action_profile:
			OpenProfile();
			return true;
		case R.id.action_settings:
			OpenSettings();
			return true;
		case R.id.action_start_over:
			if (!firstOpening) {
				OpenStartOverScreen();
				FlurryAgent.logEvent("AB_start_over");
			}
			return true;
		case R.id.action_subscribe:
			SubscribeMail();
			FlurryAgent.logEvent("AB_subscribe");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}


	/**
	 * Stays 0 until set, and WriteTightText passes it straight to WriteText.
	 */
	float fontSize;


}

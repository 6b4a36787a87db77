/*
 * Runs one gamebook as a single Android activity. It parses a chapter's XML from assets into a
 * DOM, renders a section by tag name into text, images and choice buttons, and applies the stat
 * changes carried in the section's attributes when the reader arrives. Progress lives in one
 * preferences file, under keys built from a prefix, a fixed name and the chapter id: an empty
 * prefix for the main save, CP for checkpoints, and CurrentChoice and LastChoice for the one-step
 * undo. Other screens hand work back by writing onResumeResponse, which onResume acts on and then
 * resets to cancel. Rewards come from a separate XML file, are granted once per id, and credit
 * points and coins held in the same preferences, while chapter ends build a weighted, ranked
 * scoreboard and store a high score per chapter.
 */
package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ShareCompat;

import com.android.vending.billing.IInAppBillingService;
import com.zalvero.delightgamespremium.util.IabHelper;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BloodAndSnow extends AppCompatActivity {

	/**
	 * DOM of the chapter file named by INPUT_XML_FILE_NAME. RenderSection reads section elements
	 * from it by tag name, so openXML must run after ShowStats has set the file name and before
	 * any render.
	 */
	Document doc;

	/**
	 * Parsed reward definitions, one element per reward id. UnlockReward parses the file again on
	 * every unlock, while LookupReward uses whatever onCreate or the last unlock loaded.
	 */
	Document rewards_doc;

	/**
	 * Parsed volume metadata. LookupVolumeInfo parses the file again before each query.
	 */
	Document volume_info_doc;

	/**
	 * Tag name of the section being shown. LoadAllStatsIntoMemory restores it from a save slot,
	 * and a stored value of none falls back to firstChoice.
	 */
	String strBookmark = "firstChoice";

	/**
	 * Life stat. Section attributes change it, death elements end the section when it drops below
	 * 1, CheckFinalStats rewards exactly 1, and the scoreboard weighs it by 10.
	 */
	int dLife = 0;

	int dSanity = 0;

	int dManna = 0;

	int dGold = 0;

	/**
	 * Favor stat. A choice carrying favorReq is disabled while this value is below the required
	 * number.
	 */
	int dFavor = 0;

	int dLeadership = 0;

	/**
	 * Troop stat. A troopsDeath element ends the section when it drops below 1.
	 */
	int dTroops = 0;

	int dMorale = 0;

	int dInfection = 0;

	int dPopularity = 0;

	/**
	 * Cool stat, weighted by 30 on the scoreboard. Of the stats declared here, only life and cool
	 * are written per chapter by saveGame and restored on load.
	 */
	int dCool = 0;

	int dRatings = 0;

	int dBullets = 0;

	int dHumanity = 0;

	int dRage = 0;

	int dMoney = 0;

	int dFuel = 0;

	int dPower = 0;

	int dHeroism = 0;

	/**
	 * Death count for chapter ch1, with one field per chapter up to ch5. ShowDeathScene increments
	 * the current chapter's count. These counts are stored without a slot prefix, so restoring a
	 * checkpoint or the last choice does not roll them back.
	 */
	int dDeaths_ch1;

	int dDeaths_ch2;

	int dDeaths_ch3;

	int dDeaths_ch4;

	int dDeaths_ch5;

	int dMoxie = 0;

	/**
	 * Chapter ids treated as cut scenes, compared case-insensitively. RenderSection hides the
	 * whole stats panel while the current chapter is one of them.
	 */
	String[] arrayCutScenes = { "ch80" };

	/**
	 * Player for the current sound effect. StartSoundEffect releases it before creating the next
	 * one, so a new effect cuts off one that is still playing.
	 */
	MediaPlayer mp_sound_effect;

	/**
	 * Id of the chapter being played, such as ch3. It selects the XML file, keys every per-chapter
	 * preference and picks the start-value arrays.
	 */
	String strCurrentVolume;

	String strBookTitle = "Blood and Snow";

	/**
	 * Stats that a fresh start of ch1 sets, paired by index with ch1StatStartValueArray. The ch2
	 * to ch5 pairs use the same layout, and each pair must keep equal lengths because values are
	 * read at the index of the matching name.
	 */
	String[] ch1StatArray = { "Life", "Cool" };

	int[] ch1StatStartValueArray = { 10, 0 };

	String[] ch2StatArray = { "Life", "Cool" };

	int[] ch2StatStartValueArray = { 10, 0 };

	String[] ch3StatArray = { "Life", "Cool" };

	int[] ch3StatStartValueArray = { 10, 0 };

	String[] ch4StatArray = { "Life", "Cool" };

	int[] ch4StatStartValueArray = { 10, 0 };

	String[] ch5StatArray = { "Life", "Cool" };

	int[] ch5StatStartValueArray = { 10, 0 };

	/**
	 * Menu captured in onCreateOptionsMenu. ActionBarLibraryButton and ActionBarResumeButton look
	 * items up in it, so the menu must exist before they are called.
	 */
	Menu mainMenu;

	AlertDialog alert;

	/**
	 * True when a section is shown without being newly entered: at launch, after StartGame, or
	 * after a last-choice undo. RenderSection then skips the section's stat changes, rewards and
	 * checkpoint save and clears the flag, so values already in the save are not applied twice.
	 */
	boolean bBegin = true;

	boolean bCameFromDeath = false;

	boolean bNewbie = true;

	/**
	 * Name of the single preferences file behind every stored value here, from saves and rewards
	 * to settings and the onResumeResponse handoff.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";

	int iInterstitialMinGap = 10;

	int iLowGap = 4;

	int iNormalGap = 10;

	int iReadCounter = 0;

	/**
	 * Sections rendered across all sessions. It is loaded in onCreate, incremented in
	 * RenderSection and persisted by saveGame; once it passes 10, the one-time tap-for-menu tip
	 * can appear.
	 */
	int iTotalReadCounter = 0;

	/**
	 * Counter stepped once per rendered section. It goes up while ads are on or destroyed;
	 * otherwise it goes down, but only while it is above iAdBankBasement. It starts at
	 * iInitialAdBank when nothing is stored, and saveGame persists it.
	 */
	int iAdBank = 100;

	/**
	 * Restart tallies for book 1 and book 2, as decided by ReturnCurrentBook. onResume increments
	 * one of them on each start over, checkpoint load or last-choice undo.
	 */
	int iTotalRestarts_1 = 0;

	int iTotalRestarts_2 = 0;

	int iInitialAdBank = 35;

	int iAdBankPrompt = 5;

	int iAdBankBasement = 1;

	/**
	 * Set by CheckConnectionAndTakeAction: false offline, and true online unless bShowAdPrompt
	 * holds. It decides the iAdBank direction and whether startOver calls displayInterstitial.
	 */
	boolean showAdMobAds = false;

	boolean destroy_ads = false;

	/**
	 * Coin multiplier for unlocked rewards. ModifyReward sets it to 2 online and 1 offline just
	 * before use, and an active ad prompt forces 1.
	 */
	int iRewardModifier = 2;

	/**
	 * Result of the last connectivity check in CheckConnectionAndTakeAction; ModifyReward reads
	 * it.
	 */
	boolean bOnline = true;

	/**
	 * Choices taken since the last undo, persisted under iChoicesSinceBack. A last-choice undo is
	 * allowed only while this is above 0, and the undo resets it, which limits undo to one step.
	 */
	int iChoicesSinceBack = 0;

	int base_allowance_coin_value = 0;

	int base_allowance_luck_value = 1;

	/**
	 * Coins credited, together with base_spread_word_luck_value luck, when onResume receives the
	 * spread_word response.
	 */
	int base_spread_word_coin_value = 3;

	int base_spread_word_luck_value = 3;

	boolean bAddAllowance = false;

	/**
	 * Value written to iLuckAvailable plus the chapter id, for example iLuckAvailablech2 = 3, by
	 * startOver on every path that does not return through StartGame.
	 */
	final int iLuckAvailableDefalult = 3;

	/**
	 * Read from preferences in onCreate. While it is true, ads stay off even online and rewards
	 * pay coins at multiplier 1.
	 */
	boolean bShowAdPrompt = false;

	boolean bGrandfatherBehavior = false;

	boolean bNotifyForBooster = true;

	boolean bShowBooster = false;

	/**
	 * Denominators for CheckUberRank's completion percentage: book 1 points are measured against
	 * iTotalPoints, book 2 points2 against iTotalPoints2.
	 */
	public static final int iTotalPoints = 93;

	public static final int iTotalPoints2 = 126;

	int iTotalPointsDone = 0;

	int iTotalPointsDone2 = 0;

	/**
	 * Color given to story text created by WriteText. The theme setters change it and then
	 * re-render, so the new text uses it.
	 */
	int textColor = Color.WHITE;

	int iAdsAllowed = 2;

	String strLockedMsg = "This volume is locked.";

	/**
	 * Which panel is showing: reading, library or upgrade. The back button and the library menu
	 * item branch on it.
	 */
	String strNavOpen = "";

	boolean bSetLibraryYet = false;

    IInAppBillingService mService;

    /**
     * Holds the billing binder while bound. onServiceConnected wraps it as IInAppBillingService,
     * and a disconnect sets mService back to null.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    IabHelper mHelper;

	/**
	 * Coins deducted in onResume after a successful last-choice undo.
	 */
	int base_cost_last_choice = 1;

	boolean unlockRewardsNotPoints = false;

	float fontSizeLarge = 26;

	/**
	 * Story font size in sp. setSizesFromScreen replaces it with the defaultTextSize preference,
	 * and stat-change lines use this size minus 4.
	 */
	float fontSize = 22;

	/**
	 * Color name passed to Color.parseColor for every generated button, so it must be a value
	 * parseColor accepts, such as a color name or #RRGGBB.
	 */
	String buttonFontColor = "white";

	/**
	 * Bottom margin in dp under generated buttons; ReturnDP converts it to pixels.
	 */
	int buttonBottomSpace = 14;

	int textMargin = 12;

	/**
	 * HTML buffer for a section's p, large and richtext blocks. WriteText turns it into one
	 * TextView and empties it, which happens when a following button, image or end element calls
	 * WriteTightText.
	 */
	String currentText = "";

	static final int GO_BACK_REQUEST = 1; // The request code

	boolean bHasMultipleChoices = false;

	/**
	 * Passed to RewardScreen with each reward. ShowScoreBoard sets it false while scoring, so
	 * rewards unlocked during scoring are sent with false.
	 */
	boolean bShowTotals = true;

	// Reward vars
	String rew_title = "";

	String rew_desc = "";

	int rew_points = 0;

	int rew_coins = 0;

	int rew_luck = 0;

	/**
	 * Required repeat count for the reward being unlocked. 0 means a one-time reward; above 0
	 * sends the unlock through CheckCountedReward.
	 */
	int rew_count = 0;

	String rew_art = "";

	boolean bStartGameAfterUnlock = true;

	/**
	 * Cost read from the volume info XML by ParseVolumeInfoXML.
	 */
	int iVolCost = 0;

	String nextChoiceString;

    /**
     * Writes every stat label as name, colon, value and strStatGap, for example Life: 10 followed
     * by four spaces. Visibility is left alone: closeAllStats hides all labels and ShowStats
     * reveals only the ones a chapter uses.
     */
    private void ChangeStatDisplay() {
        TextView TxtLife = (TextView) findViewById(R.id.life_stat);
        TxtLife.setText(("Life: " + String.valueOf(dLife)) + strStatGap);
        TextView TxtSanity = (TextView) findViewById(R.id.sanity_stat);
        TxtSanity.setText(("Sanity: " + String.valueOf(dSanity)) + strStatGap);
        TextView TxtManna = (TextView) findViewById(R.id.manna_stat);
        TxtManna.setText(("Mana: " + String.valueOf(dManna)) + strStatGap);
        TextView TxtMorale = (TextView) findViewById(R.id.morale_stat);
        TxtMorale.setText(("Morale: " + String.valueOf(dMorale)) + strStatGap);
        TextView TxtFavor = (TextView) findViewById(R.id.favor_stat);
        TxtFavor.setText(("Favor: " + String.valueOf(dFavor)) + strStatGap);
        TextView TxtTroops = (TextView) findViewById(R.id.troops_stat);
        TxtTroops.setText(("Troop Strength: " + String.valueOf(dTroops)) + strStatGap);
        TextView TxtLeadership = (TextView) findViewById(R.id.leadership_stat);
        TxtLeadership
                .setText(("Leadership: " + String.valueOf(dLeadership)) + strStatGap);
        TextView TxtGold = (TextView) findViewById(R.id.gold_stat);
        TxtGold.setText(("Gold: " + String.valueOf(dGold)) + strStatGap);
        TextView TxtInfection = (TextView) findViewById(R.id.infection_stat);
        TxtInfection
                .setText(("Infect: " + String.valueOf(dInfection)) + strStatGap);
        TextView TxtPopularity = (TextView) findViewById(R.id.popularity_stat);
        TxtPopularity
                .setText(("Pop: " + String.valueOf(dPopularity)) + strStatGap);
        TextView TxtCool = (TextView) findViewById(R.id.cool_stat);
        TxtCool.setText(("Cool: " + String.valueOf(dCool)) + strStatGap);
        TextView TxtRatings = (TextView) findViewById(R.id.ratings_stat);
        TxtRatings
                .setText(("Ratings: " + String.valueOf(dRatings)) + strStatGap);
        TextView TxtBullets = (TextView) findViewById(R.id.bullets_stat);
        TxtBullets.setText(("Ammo: " + String.valueOf(dBullets)) + strStatGap);
        TextView TxtHumanity = (TextView) findViewById(R.id.humanity_stat);
        TxtHumanity
                .setText(("Humanity: " + String.valueOf(dHumanity)) + strStatGap);
        TextView TxtRage = (TextView) findViewById(R.id.rage_stat);
        TxtRage.setText(("Rage: " + String.valueOf(dRage)) + strStatGap);
        TextView TxtMoney = (TextView) findViewById(R.id.money_stat);
        TxtMoney.setText(("Money: " + String.valueOf(dMoney)) + strStatGap);
        TextView TxtFuel = (TextView) findViewById(R.id.fuel_stat);
        TxtFuel.setText(("Fuel: " + String.valueOf(dFuel)) + strStatGap);
        TextView TxtPower = (TextView) findViewById(R.id.power_stat);
        TxtPower.setText(("Power: " + String.valueOf(dPower)) + strStatGap);
        TextView TxtHeroism = (TextView) findViewById(R.id.heroism_stat);
        TxtHeroism
                .setText(("Heroism: " + String.valueOf(dHeroism)) + strStatGap);
        TextView TxtMoxie = (TextView) findViewById(R.id.moxie_stat);
        TxtMoxie.setText(("Moxie: " + String.valueOf(dMoxie)) + strStatGap);
    }

	/**
	 * Padding after each stat label. It is declared below ChangeStatDisplay, but as an instance
	 * field it is set before any method runs.
	 */
	String strStatGap = "    ";

	boolean firstOpening = true;

	/**
	 * Asset path of the chapter XML. ShowStats rebuilds it from strCurrentVolume, for example
	 * blood_and_snow/ch3.xml, before openXML reads it.
	 */
	String INPUT_XML_FILE_NAME = "blood_and_snow/ch1.xml";

	String REWARDS_XML_FILE_NAME = "rewards_blood_and_snow.xml";

	String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";

	boolean bNeedIapPrep = true;

	String strVolumeToUnlock = "";

	String strCliffhangerSectionName = "";

	int iUserCurrentCoins = 0;

	/**
	 * Restores display and counter state from preferences, then starts play. A first launch goes
	 * to OpenFirstBookNewPlayer; otherwise StartGame runs directly for the black theme, or through
	 * SetWhiteTheme, which recolors and then calls StartGame. The rewards and volume info files
	 * are parsed after the first section has rendered.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.blood_and_snow);
		// Immersive flags hide the status and navigation bars. onResume, OpenLibrary and
		// screenTapped set the same flags again, because the system clears non-sticky immersive
		// flags when the user swipes the bars in.
		this.getWindow()
		.getDecorView()
		.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		TextView TxtTotalProfileCoins = (TextView) findViewById(R.id.txtTotalProfileCoins);
		// The header coin count comes straight from the shared coins value, 0 when unset.
		TxtTotalProfileCoins.setText(" " +savedStats
				.getInt("coins", 0));

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		boolean bFullScreen = savedStats.getBoolean("bFullScreen", true);
		if (bFullScreen) {
			setFullscreen(true);
		} else {
			setFullscreen(false);
		}

		iTotalReadCounter = savedStats.getInt("iTotalReadCounter", 0);
		// With no stored value, iAdBank starts at iInitialAdBank, 35.
		iAdBank = savedStats.getInt("iAdBank", iInitialAdBank);
		// bAddAllowance can only be switched on here. A stored false leaves the field at its false
		// default.
		if (savedStats.getBoolean("bAddAllowance", true)) {

			bAddAllowance = true;
		}

		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Cancels this app's notifications with ids 1 to 5 when the book opens.
		notificationManager.cancel(1);
		notificationManager.cancel(2);
		notificationManager.cancel(3);
		notificationManager.cancel(4);
		notificationManager.cancel(5);

		// Font size must be loaded before the first render, because RenderSection and WriteText
		// build their TextViews with fontSize.
		setSizesFromScreen();
		getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.tiny_icon));
		FlurryAgent.setLogEnabled(false);

		// The Flurry session is built before the render below logs its first events.
		new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");

		bShowAdPrompt = savedStats.getBoolean("bShowAdPrompt", true);

		bNotifyForBooster = savedStats.getBoolean("bNotifyForBooster", true);

		bShowBooster = savedStats.getBoolean("bShowBooster", false);

		// This is the same unprefixed key that saveGame sets to false on every main save. It
		// therefore stays true only until a section has been saved once.
		boolean bFirstOpening = savedStats.getBoolean("firstOpeningBloodAndSnow", true);
		firstOpening = bFirstOpening;
		if (bFirstOpening) {

			OpenFirstBookNewPlayer();

		} else {
			// Else, if theme is set to white, go to white theme startGame
			String strTheme = savedStats.getString("strTheme", "black");
			// Any stored theme other than black takes the white path.
			if (strTheme.equalsIgnoreCase("black")) {
				StartGame();
			} else {
				SetWhiteTheme();
			}
		}

		bGrandfatherBehavior = savedStats.getBoolean("bGrandfathered", false);
		// Parsed after StartGame. UnlockReward parses the rewards file itself, so unlocks during
		// the first render do not depend on this call.
		openXMLRewards();

		openXMLVolumeInfo();
	}

	/**
	 * Keeps the inflated menu in mainMenu so the library item can later switch between library and
	 * resume.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.tiny_icon));
        mainMenu = menu;
		return true;
	}

	/**
	 * Routes action bar items. The library item toggles between two states: from reading, its icon
	 * becomes Resume and the library opens; from the library, it reverts and reading resumes.
	 * Library and start over are ignored while firstOpening is true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		LinearLayout myLayout = (LinearLayout) findViewById(R.id.layLibrary);
		ActionBar actionBar = getSupportActionBar();

		switch (item.getItemId()) {

		case R.id.action_profile:
			OpenProfile();
			return true;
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
		case R.id.action_booster:
			// This book has no booster screen, so the item only shows a notice.
			SimpleAlertNotification("No Boosting",
					"There is no Boosting in this gamebook.",
					"tiny_icon");
			return true;
		case R.id.action_settings:
			OpenSettings();
			return true;
		case R.id.action_facebook:

			openHyperlink("http://studio.example/contact");
			FlurryAgent.logEvent("AB_follow");
			return true;
		case R.id.action_subscribe:
			SubscribeMail();
			FlurryAgent.logEvent("AB_subscribe");
			return true;
		case R.id.action_about:
			openHyperlink("http://www.studio.example/about/");
			FlurryAgent.logEvent("AB_about");
			return true;
		case R.id.action_start_over:
			if (!firstOpening) {
				OpenStartOverScreen();
				FlurryAgent.logEvent("AB_start_over");
			}
			return true;
		case R.id.action_contact_us:
			ContactUs();
			FlurryAgent.logEvent("AB_contact_us");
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
	 * Acts on the onResumeResponse value left by the screen that just closed, then resets it to
	 * cancel so the same response is not handled twice. The scoreboard header refreshes first,
	 * because that screen may have changed points and coins.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.getWindow()
		.getDecorView()
		.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		UpdateScoreboard();
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		String restart = savedStats.getString("onResumeResponse", "cancel");
		// Restarts are counted before the action runs, even when the checkpoint or last choice
		// below turns out to be missing. The per-chapter key, such as ch2_restarts, controls the
		// no-restart rewards in CheckAndSaveHighScore.
		if (restart.equalsIgnoreCase("start_over")
				|| restart.equalsIgnoreCase("load_last_checkpoint")
				|| restart.equalsIgnoreCase("LastChoice")) {
			int restartCount = savedStats.getInt(strCurrentVolume
					+ "_restarts", 0);
			restartCount++;
			savedStats.edit()
			.putInt(strCurrentVolume + "_restarts", restartCount)
			.apply();

			// For chapter ids ch1 to ch5, ReturnCurrentBook gives 1, so the book 1 tally grows.
			if (ReturnCurrentBook() == 1) {
				iTotalRestarts_1++;
				savedStats.edit()
				.putInt("iTotalRestarts_1_BloodAndSnow", iTotalRestarts_1)
				.apply();
			} else if (ReturnCurrentBook() == 2) {
				iTotalRestarts_2++;
				savedStats.edit()
				.putInt("iTotalRestarts_2_BloodAndSnow", iTotalRestarts_2)
				.apply();

			}

		}

		if (restart.equalsIgnoreCase("start_over")) {
			FlurryAgent.logEvent("start_over_from_choices");
			startOver("start_over_current_volume");
		} else if (restart.equalsIgnoreCase("library")) {
			FlurryAgent.logEvent("open_library_from_store_ok");
			OpenLibrary();
		} else if (restart.equalsIgnoreCase("update_stats")) {
			// update_stats reloads the main save and redraws only the labels. update_section also
			// re-renders through StartGame, which sets bBegin, so the section's changes are not
			// applied again.
			LoadAllStatsIntoMemory("");
			ChangeStatDisplay();
		} else if (restart.equalsIgnoreCase("update_section")) {

			LoadAllStatsIntoMemory("");
			StartGame();

		} else if (restart.equalsIgnoreCase("load_last_checkpoint")) {
			// A checkpoint exists only after saveGame has run with the CP prefix for this chapter,
			// which happens when a checkPoint section is entered while neither bBegin nor
			// bCameFromDeath is set.
			String strCPBookmark = savedStats.getString("CPsavedBookmarkBloodAndSnow"
					+ strCurrentVolume, "none");

			if (strCPBookmark.equalsIgnoreCase("none")) {
				FlurryAgent.logEvent("load_last_checkpoint_from_choices_fail");

				SimpleAlertNotification("No checkpoint",
						"You haven't reached a checkpoint for this volume yet.",
						"tiny_icon");
			} else {
				FlurryAgent.logEvent("load_last_checkpoint_from_choices_ok");
				startOver("loadCheckPoint");
			}
		} else if (restart.equalsIgnoreCase("spread_word")) {
			FlurryAgent.logEvent("spread_word");
			// Credits coins and luck directly in preferences; EditCoins also plays the coin sound.
			EditCoins(base_spread_word_coin_value, true);
			EditLuck(base_spread_word_luck_value, true);

			SimpleAlertNotification(
					"Thanks!",
					"We appreciate you promising to help us. As a token of our thanks, here are "
							+ base_spread_word_coin_value + " coins and "
							+ base_spread_word_luck_value + " luck.",
							"tiny_icon");
		} else if (restart.equalsIgnoreCase("GoToLibrary")) {
			FlurryAgent.logEvent("library_from_goback_dialog");
			OpenLibrary();
		} else if (restart.equalsIgnoreCase("LastChoice")) {
			String strLastBookmark = savedStats.getString("LastChoice"
					+ "savedBookmarkBloodAndSnow" + strCurrentVolume, "none");

			if (strLastBookmark.equalsIgnoreCase("none")) {
				SimpleAlertNotification("No last choice",
						"You haven't reached a choice to go back to yet in this volume.",
						"tiny_icon");
			} else {
				// Undo needs at least one choice since the last undo. bBegin is set first, so the
				// restored section does not reapply its stat changes or rewards, since the
				// restored stats already contain them. The base_cost_last_choice coins are taken
				// after the render.
				if (iChoicesSinceBack > 0) {
					FlurryAgent.logEvent("back_choice_from_choices_ok");
					bBegin = true; // to make sure no stats are added / rew
					iChoicesSinceBack = 0;
					savedStats.edit()
					.putInt("iChoicesSinceBack", iChoicesSinceBack)
					.apply();
					startOver("LastChoice");
					EditCoins(base_cost_last_choice, false);
				} else {
					FlurryAgent
					.logEvent("back_choice_from_choices_fail_only_one");
					SimpleAlertNotification(
							"No last choice",
							"You can only back up one choice at a time. Consider using a checkpoint or restarting.",
							"tiny_icon");
				}
			}
		}

		// settings_change is checked outside the chain above. SetSettings reapplies text size,
		// fullscreen and theme, and the theme setter re-renders the current section.
		if (restart.equalsIgnoreCase("settings_change")) {
			SetSettings();
		}
		savedStats.edit().putString("onResumeResponse", "cancel")
		.apply();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.logEvent("onStart called");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Plays one bundled effect chosen by name, with unknown names falling back to the click,
	 * unless the bVolumeOn preference is false. Every exception in the body is caught and ignored,
	 * including the one that follows when MediaPlayer.create returns null, so a sound problem does
	 * not stop the caller.
	 */
	private void StartSoundEffect(String strType) {
		try {
				SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
			if (!savedStats.getBoolean("bVolumeOn", true)) {
				return;
			}

			// Frees the previous player before creating a new one, which stops any sound still
			// playing.
			if (mp_sound_effect != null) {
				mp_sound_effect.release();
				mp_sound_effect = null;
			}

			if (strType.equalsIgnoreCase("button")) {
				mp_sound_effect = MediaPlayer.create(this,
						R.raw.click_sound);
			} else if (strType.equalsIgnoreCase("whoosh")) {
				mp_sound_effect = MediaPlayer.create(this, R.raw.whoosh);
			} else if (strType.equalsIgnoreCase("achievement_small")) {
				mp_sound_effect = MediaPlayer.create(this,
						R.raw.achievement_small);
			} else if (strType.equalsIgnoreCase("achievement_large")) {
				mp_sound_effect = MediaPlayer.create(this,
						R.raw.achievement_large);
			} else if (strType.equalsIgnoreCase("coins")) {
				mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
			} else {
				mp_sound_effect = MediaPlayer.create(this,
						R.raw.click_sound);
			}

			mp_sound_effect
			.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				public void onPrepared(MediaPlayer mediaPlayer) {
					try {
						mp_sound_effect.start();
					} catch (Exception e) {
					}
				}
			});

			// Each player releases itself when its sound finishes.
			mp_sound_effect
			.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
				}
			});

		} catch (Exception e) {

		}
	}

	private void CheckForBoosterNotification() {

	}

	/**
	 * Clears bNotifyForBooster and sets bShowBooster, both in memory and in preferences, then
	 * tells the reader where the booster option appears.
	 */
	public void BoosterNotification() {
		bNotifyForBooster = false;
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		savedStats.edit().putBoolean("bNotifyForBooster", false)
		.apply();
		bShowBooster = true;
		savedStats.edit().putBoolean("bShowBooster", true)
		.apply();

		SimpleAlertNotification(
				"Stat Booster Available!",
				"You can spend luck points to improve your stats and possibly save your life or increase your score."
						+ "\n\n"
						+ "You will now find an option to 'Boost Survival Stats' at the bottom of your choices.",
						"simple_icon");

	}

	/**
	 * Writes one save slot. strType is the key prefix (empty for the main save, CP, or
	 * CurrentChoice) and str is the section tag. Keys join prefix, fixed name and chapter: CP,
	 * savedLifeBloodAndSnow and ch2 give CPsavedLifeBloodAndSnowch2. Death counts, the read
	 * counter and the ad bank use fixed keys shared by every slot, so any save updates them. Each
	 * value is committed in its own asynchronous apply.
	 */
	private void saveGame(String str, String strType) {
		// Restore preferences
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		// Save new preferences
		savedStats.edit().putBoolean(
				strType + "firstOpeningBloodAndSnow", false)
		.apply();
		savedStats.edit()
		.putString(strType + "strCurrentVolumeBloodAndSnow",
				strCurrentVolume).apply();
		savedStats.edit()
		.putString(
				strType + "savedBookmarkBloodAndSnow"
						+ strCurrentVolume, str).apply();
		savedStats.edit()
		.putInt(strType + "savedLifeBloodAndSnow" + strCurrentVolume,
				dLife).apply();
		savedStats.edit()
		.putInt(strType + "savedCoolBloodAndSnow" + strCurrentVolume,
				dCool).apply();

		// Cumulative stats
		savedStats.edit().putInt("dDeaths_BloodAndSnow_ch1", dDeaths_ch1)
		.apply();
		savedStats.edit().putInt("dDeaths_BloodAndSnow_ch2", dDeaths_ch2)
		.apply();
		savedStats.edit().putInt("dDeaths_BloodAndSnow_ch3", dDeaths_ch3)
		.apply();
		savedStats.edit().putInt("dDeaths_BloodAndSnow_ch4", dDeaths_ch4)
		.apply();
		savedStats.edit().putInt("dDeaths_BloodAndSnow_ch5", dDeaths_ch5)
		.apply();
		savedStats.edit().putInt("iTotalReadCounter", iTotalReadCounter)
		.apply();
		savedStats.edit().putInt("iAdBank", iAdBank).apply();
	}

	/**
	 * Sets or clears FLAG_FULLSCREEN on a copy of the window attributes, which only takes effect
	 * once it is written back with setAttributes.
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
	 * Returns false when the choice's favorReq is above dFavor: favorReq="5" disables the button
	 * with dFavor 3 and enables it with dFavor 5. Attribute names match case-insensitively, other
	 * attributes are ignored, and the favorReq value must parse as an int.
	 */
	private boolean getChoiceButtonEnabled(Element chElmnt) {
		boolean bEnabled = true;
		if (chElmnt.hasAttributes()) {
			// get a map containing the attributes of this node
			NamedNodeMap attrs = chElmnt.getAttributes();
			for (int i = 0; i < attrs.getLength(); i++) {
				String strAttName = attrs.item(i).getNodeName();
				if (strAttName.equalsIgnoreCase("favorReq")) {
					int iNeeded = Integer.parseInt(attrs.item(i).getNodeValue());
					if (iNeeded > dFavor) {
						bEnabled = false;
					}

				}

			}
		}

		return bEnabled;
	}

	/**
	 * Returns the tip numbered by the stored iTip, starting at 1, and advances that number on
	 * every call. Numbers past 3 keep the initial text, giving Tip: nothing.
	 */
	private String getTip() {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		int iTip = savedStats.getInt("iTip", 1);

		String strTip = "nothing";
		if (iTip == 1) {
			strTip = "Tap the screen to hide/show the menu banner at the top. It's nice to read with a full screen!";
		} else if (iTip == 2) {
			strTip = "When you make choices, think about what's in the character's best interest, not yours. What do they want? Given their personality and abilities, will this choice work?";
		} else if (iTip == 3) {
			strTip = "Want to try a white background with black text? Tired of sound? Go to 'Settings' in the main menu.";
		}

		savedStats.edit().putInt("iTip", iTip + 1).apply();
		return "Tip: " + strTip;
	}

	/**
	 * Shows the section whose tag name is strType and runs its side effects in a fixed order:
	 * checkpoint and rating attributes, then stat changes and rewards unless bBegin is set, then
	 * the label refresh, the main save, the content, the connectivity check and the counters. The
	 * save comes after the stat changes so a later resume restores the new values. The content is
	 * built last, so its death checks and CurrentChoice snapshot see the updated stats.
	 */
	private void RenderSection(String strType) {
		// render section by label

		strNavOpen = "reading";
		// Only the first element with this tag is treated as the section, though
		// printSectionContent walks the whole list.
		NodeList sectionNodeList = doc.getElementsByTagName(strType);
		Element sectionNodeElement = (Element) sectionNodeList.item(0);

		// A tag missing from the chapter leaves stats, saves and views as they were, apart from
		// the toast.
		if (sectionNodeElement == null) {
			SimpleToastMsg("Whoops, the " + strType + " section "
					+ strCurrentVolume + " didn't render. Please try again.");
			return;
		}

		if (firstOpening) {
			SimpleAlertNotification(
					"All you need to know",
					"Scroll, read, and make choices, that's it! Your progress is automatically bookmarked. "
							+ "\n\n"
							+ "If you want to see the menu, tap the screen anytime.",
							"tiny_icon");
			if (strCurrentVolume == "wcv2")
				SimpleAlertNotification(
						"You want to start with a sequel?",
						"We recommend you start with volume 1 of this series, but maybe you've played it already? To select another book, press the back button of your phone or tap the screen for the menu.",
						"tiny_icon");
			firstOpening = false;
		}

		CheckForBoosterNotification();

		// Logs a Section event whose single parameter maps the chapter id to the section tag.
		Map<String, String> FlurryEventParams = new HashMap<String, String>();
		FlurryEventParams.put(strCurrentVolume, strType);
		FlurryAgent.logEvent("Section", FlurryEventParams);

		LinearLayout layTxtChange = (LinearLayout) findViewById(R.id.txtChange);

		// Stat-change lines and story views from the previous section are removed before new ones
		// are added.
		layTxtChange.removeAllViews();

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.layStoryContent);
		myLayout.removeAllViews();

		NamedNodeMap roots = sectionNodeElement.getAttributes();
		for (int i = 0; i < roots.getLength(); i++) {
			Attr attribute = (Attr) roots.item(i);

			String strAttName = attribute.getNodeName();
			// A checkPoint attribute is detected by name only; this pass never reads its value.
			if (strAttName.equalsIgnoreCase("checkPoint")) {
				// No checkpoint is saved and no rating prompt is shown while bCameFromDeath or
				// bBegin is set; bCameFromDeath is cleared at the end of every render.
				if (!bCameFromDeath && !bBegin) {
					DisplayStatusUpdate("Checkpoint reached. Good job!", "checkpoint");
					saveGame(strType, "CP");
					if (!RatingsHaveBeenShown()){
                        PromptForRating();
                    }
				}
			}else if (strAttName.equalsIgnoreCase("RatingPrompt")) {
				if (!bCameFromDeath) {
                    if (!RatingsHaveBeenShown()){
                        PromptForRating();
                    }
				}
			}
		}

		boolean bEchoChange = false; // set once section attributes have been applied

		// bBegin renders skip the second pass completely, so no stat changes or rewards fire and
		// LastChoice is not overwritten.
		if (bBegin) {

			bBegin = false;
		} else {
			for (int i = 0; i < roots.getLength(); i++) {
				Attr attribute = (Attr) roots.item(i);

				String strAttName = attribute.getNodeName();

				String strValue = attribute.getNodeValue();

				// Every attribute other than reward and hideStats, checkPoint and RatingPrompt
				// included, goes to UpdateStat. UpdateStat parses the value as an int before
				// checking the name, so those values must parse as integers too.
				if (strAttName.equalsIgnoreCase("reward")) {

					CheckReward(strValue);

				} else if (strAttName.equalsIgnoreCase("hideStats")) {

				} else {
					UpdateStat(strAttName, strValue);
				}

				bEchoChange = true;
			}

			// Runs before printSectionContent writes this section's CurrentChoice snapshot, so
			// LastChoice ends up holding the previous branching section.
			CopyCurrentChoiceToLastChoice();

		}

		ChangeStatDisplay();

		// Main save for this section, taken after the stat changes were applied.
		saveGame(strType, "");

		printSectionContent(sectionNodeList, strType);

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		boolean menuTapTipShown = savedStats.getBoolean("notify_menu", true);
		// The tap-for-menu tip appears once: after more than 10 total reads, and only on a section
		// that had no attributes applied.
		if (menuTapTipShown && iTotalReadCounter > 10 && !bEchoChange){
			Toast notification = Toast.makeText(getApplicationContext(),
					"Tip: Tap screen to hide/show menu.", Toast.LENGTH_LONG);
			notification.setGravity(Gravity.TOP, 0, 0);
			notification.show();
			savedStats.edit().putBoolean("notify_menu", false).apply();

		}
		final ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
		sv.scrollTo(0, 0);

		// Refreshes bOnline and showAdMobAds; the iAdBank step below uses the refreshed flags.
		CheckConnectionAndTakeAction();

		iReadCounter++;
		iTotalReadCounter++;

		// Examples: offline with iAdBank 35 leaves 34 after this section; at the basement of 1 it
		// stays 1; online with ads on it rises to 36.
		if (showAdMobAds || destroy_ads) {
			iAdBank++;
		} else {
			if (iAdBank > iAdBankBasement) {
				iAdBank--;
			}

		}

		// Cut-scene chapters hide the stats panel. openReading makes it visible again on the next
		// panel switch.
		boolean bNoStats = false;
		for (String strCV : arrayCutScenes) {
			if (strCurrentVolume.equalsIgnoreCase(strCV))
			{
				bNoStats = true;
			}
		}
		if (bNoStats == true)
		{
			LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
			layStats.setVisibility(LinearLayout.GONE);
		}



		bCameFromDeath = false;
	}

	/**
	 * Starts SettingsScreen. The View overload below adds the click sound for layout buttons.
	 */
	public void OpenSettings() {
		 {
			Intent myIntent = new Intent(this, SettingsScreen.class);
			startActivity(myIntent);
		}

	}

	public void OpenSettings(View view) {
		StartSoundEffect("button");
		OpenSettings();
	}

	public void OpenBoosterScreen() {
		FlurryAgent.logEvent("booster_opened");
		Intent myIntent = new Intent(this, BoosterScreen.class);
		startActivity(myIntent);
	}

	/**
	 * Adds iNum to, or subtracts it from, the stored luck total in one read-modify-write. No bound
	 * is applied, so taking 3 from 1 stores -2.
	 */
	void EditLuck(int iNum, boolean bIncrease) {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		int dLuck = savedStats.getInt("luck", 0);

		if (bIncrease) {
			dLuck += iNum;
		} else {
			dLuck -= iNum;
		}

		savedStats.edit().putInt("luck", dLuck).apply();
	}

	/**
	 * Same read-modify-write for coins, with no lower bound. Each call also plays the coin sound;
	 * in UnlockReward, the achievement sound started right after it replaces that sound.
	 */
	void EditCoins(int iNum, boolean bIncrease) {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		int dCoins = savedStats.getInt("coins", 0);

		if (bIncrease) {
			dCoins += iNum;
		} else {
			dCoins -= iNum;
		}

		savedStats.edit().putInt("coins", dCoins).apply();
		StartSoundEffect("coins");
	}

	/**
	 * Picks the counter from ReturnCurrentBook: points for book 1, points2 for book 2. As with
	 * coins and luck, there is no lower bound.
	 */
	void EditPoints(int iNum, boolean bIncrease) {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		String strWhichBookPointName = "points"; // default
		if (ReturnCurrentBook() == 2) {
			strWhichBookPointName = "points2";
		}

		int dPoints = savedStats.getInt(strWhichBookPointName, 0);

		if (bIncrease) {
			dPoints += iNum;
		} else {
			dPoints -= iNum;
		}

		savedStats.edit().putInt(strWhichBookPointName, dPoints).apply();

	}

	/**
	 * Acts only when the previous high score is the -999 sentinel for no stored score.
	 * CheckAndSaveHighScore passes the old score, so the chapter-done reward, for example
	 * ch2_blood_and_snow_done, is checked only on the first scoreboard of that chapter.
	 */
	public void EditScoreVolumeComplete(int iScore) {
		if (iScore == -999) {
			String strElementId = strCurrentVolume
					+ "_blood_and_snow_done";

			CheckReward(strElementId);

		}
	}

	/**
	 * Fills the rew_ fields from rewards_doc without granting anything, so rewards_doc must
	 * already be parsed.
	 */
	public void LookupReward(String strRewardID) {

		NodeList RewardNodeList = rewards_doc.getElementsByTagName(strRewardID);

		ParseRewardsXML(RewardNodeList);

	}

	/**
	 * Parses the volume info file again, then reads the cost under the element named strID. When
	 * strID matches nothing, iVolCost keeps its previous value.
	 */
	public void LookupVolumeInfo(String strID) {

		openXMLVolumeInfo();

		NodeList VolNodeList = volume_info_doc.getElementsByTagName(strID);

		ParseVolumeInfoXML(VolNodeList);
	}

	/**
	 * Walks the nodes and all their descendants, copying title, desc, points, coins, luck, art and
	 * count into the rew_ fields by case-insensitive tag name. Later matches overwrite earlier
	 * ones. Numeric fields go through Integer.parseInt, so their text must be a bare integer;
	 * surrounding whitespace throws NumberFormatException, which nothing here catches.
	 */
	public void ParseRewardsXML(NodeList nodeList) {
		if (nodeList != null) {
			int i;
			for (i = 0; i < nodeList.getLength(); i++) {
				Node curElement = nodeList.item(i);

				if (curElement.getNodeType() == Node.ELEMENT_NODE) {
					if (curElement.getNodeName().equalsIgnoreCase("title")) {
						rew_title = curElement.getTextContent();
					} else if (curElement.getNodeName().equalsIgnoreCase(
							"desc")) {
						rew_desc = curElement.getTextContent();
					} else if (curElement.getNodeName().equalsIgnoreCase(
							"points")) {
						rew_points = Integer.parseInt(curElement
								.getTextContent());
					} else if (curElement.getNodeName().equalsIgnoreCase(
							"coins")) {
						rew_coins = Integer.parseInt(curElement.getTextContent());
					} else if (curElement.getNodeName().equalsIgnoreCase(
							"luck")) {
						rew_luck = Integer.parseInt(curElement
								.getTextContent());
					} else if (curElement.getNodeName().equalsIgnoreCase("art")) {
						rew_art = curElement.getTextContent();
					} else if (curElement.getNodeName().equalsIgnoreCase(
							"count")) {
						rew_count = Integer.parseInt(curElement
								.getTextContent());
					}

				}
				// Recursion reaches fields nested at any depth. Text children are not element
				// nodes and add nothing.
				if (curElement.hasChildNodes()) {
					/* Recursively navigate the child elements */
					ParseRewardsXML(curElement.getChildNodes());
				}

			}
		}

	}

	/**
	 * Same walk as ParseRewardsXML, but only the cost element is read.
	 */
	public void ParseVolumeInfoXML(NodeList nodeList) {
		if (nodeList != null) {
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node curElement = nodeList.item(i);
				if (curElement.getNodeType() == Node.ELEMENT_NODE) {
					if (curElement.getNodeName().equalsIgnoreCase("cost")) {
						iVolCost = Integer.parseInt(curElement
								.getTextContent());
					}
				}
				if (curElement.hasChildNodes()) {
					/* Recursively navigate the child elements */
					ParseVolumeInfoXML(curElement.getChildNodes());
				}

			}
		}

	}

	/**
	 * Grants a reward at most once. The preference named by the reward id itself, for example
	 * first_death, becomes true when UnlockReward finishes, and later calls stop here. A counted
	 * reward keeps passing this check until its count is reached.
	 */
	public void CheckReward(String strID) {

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		boolean bUnlockIt = false;

		bUnlockIt = !savedStats.getBoolean(strID, false);

		if (bUnlockIt) {
			UnlockReward(strID);
		}
	}

    /**
     * Looks up the reward element named strID. An id missing from the rewards file does nothing
     * and leaves the flag unset, so the id can be checked again later.
     */
    public void UnlockReward(String strID) {
        openXMLRewards();


        SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
        NodeList RewardNodeList = rewards_doc.getElementsByTagName(strID);

        // Only rew_count is reset before parsing. The other rew_ fields keep the previous reward's
        // values wherever this entry lacks that element.
        rew_count = 0;
        if (RewardNodeList.getLength() != 0) {
            ParseRewardsXML(RewardNodeList);

            // Were done parsing rewards file, was this a counted reward
            if (rew_count > 0) {
                // For a counted reward, each call increments the stored strID_count. Returning
                // early leaves the reward flag false, so the next CheckReward counts again.
                int iCount = savedStats.getInt(strID + "_count", 0);
                if (CheckCountedReward(strID, iCount)) {
                } else {
                    return;
                }
            }

            // Now were done checking for count and we'll award it.

            ModifyReward();

            // ModifyReward picks 2 online or 1 offline, and an active ad prompt overrides that
            // with 1. Example: rew_coins 5, online and with no prompt, credits 10 coins; otherwise
            // 5.
            if (bShowAdPrompt) {
                iRewardModifier = 1;
            }

            // Points are credited as listed, without the multiplier.
            EditPoints(rew_points, true);
            EditCoins(rew_coins * iRewardModifier, true);

            // More than 4 points plays the large achievement sound, 4 or fewer the small one.
            if (rew_points > 4) {
                StartSoundEffect("achievement_large");
            } else {
                StartSoundEffect("achievement_small");
            }

            // Marks the id as granted under the same key CheckReward reads.
            savedStats.edit().putBoolean(strID, true).apply();

            ShowReward();
        }
    }

	/**
	 * Sets bPurchased_ plus the chapter id to true, which lifts cliffhanger gating for that
	 * chapter in printSectionContent, then switches to the chapter and resumes its saved position.
	 */
	public void UnlockVolume(String strCurrentVolumeIn) {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		savedStats.edit().putBoolean("bPurchased_" + strCurrentVolumeIn, true).apply();

		strCurrentVolume = strCurrentVolumeIn;

		savedStats.edit()
		.putString("strCurrentVolumeBloodAndSnow", strCurrentVolume).apply();
		StartGame();
	}

    /**
     * Switches to the given chapter, persists it as current, and resumes its saved position. No
     * purchase flag is read or written here.
     */
    public void CheckVolumePurchase(String strVolumeToOpen) {

        SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

        strCurrentVolume = strVolumeToOpen;
        savedStats.edit()
                .putString("strCurrentVolumeBloodAndSnow", strCurrentVolume).apply();
        StartGame();
    }

    /**
     * Stores true under the key strToUnlock itself, for example book_2, which OpenLibrary reads.
     */
    public void UnlockVolume(String strToUnlock, String strPurchaseWithPoints) {
        SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

        savedStats.edit().putBoolean(strToUnlock, true).apply();

        if (strToUnlock.equalsIgnoreCase("book_2")
                && !strPurchaseWithPoints.startsWith("ad_")) {
            PlayVolumeFromLibrary("ch31");
        }

    }

	/**
	 * The flag is stored as a string; any value other than false, compared case-insensitively,
	 * counts as shown.
	 */
	private boolean RatingsHaveBeenShown() {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		String restored = savedStats.getString("shown", "false");

		if (restored.equalsIgnoreCase("false")) {
			return false;
		} else {
			return true;
		}
	}

	private void SetRatingShown() {

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		savedStats.edit().putString("shown", "true").apply();
	}

	/**
	 * Non-cancelable dialog with three answers. Rate it opens the store page and marks the prompt
	 * shown only if the store app launched. Never marks it shown. Later changes nothing, so the
	 * next checkpoint or RatingPrompt section asks again.
	 */
	public void PromptForRating() {
		int resID = getResources().getIdentifier("checkpoint", "drawable",
				getPackageName());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"Please take a moment to rate this and help make reading addictive. Great ratings helps these gamebooks be successful. :)")
				.setTitle("Rate us? :)")
				.setIcon(resID)
				.setCancelable(false)
				.setPositiveButton("Rate it!",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id="
											+ getPackageName())));
						} catch (ActivityNotFoundException e) {
							SimpleToastMsg("Whoops! The link failed.");
							return;
						}
						SetRatingShown();
						SimpleAlertNotification(
								"Thank you!",
								"Ratings are so important! Thanks for helping to make reading addictive. :)",
								"tiny_icon");
					}
				})
				.setNeutralButton("Later",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.setNegativeButton("Never",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// User cancelled the dialog
						SetRatingShown();
						dialog.cancel();
					}
				});

		alert = builder.create();
		alert.show();
	}

	/**
	 * From reading, back opens the in-book library and turns the menu item into Resume instead of
	 * leaving. From any other panel, the activity's default back handling runs.
	 */
	@Override
	public void onBackPressed() {
		if (strNavOpen.equalsIgnoreCase("reading")) {
			OpenLibrary();
			ActionBarResumeButton();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Shows the library icon and book title on the toggle item; mainMenu must already exist.
	 */
	public void ActionBarLibraryButton() {
		MenuItem item = mainMenu.findItem(R.id.action_library);
		item.setIcon(getResources().getDrawable(R.drawable.library));
		item.setTitle(strBookTitle);
	}

	/**
	 * Shows the resume icon and title on the same toggle item.
	 */
	public void ActionBarResumeButton() {
		MenuItem item = mainMenu.findItem(R.id.action_library);
		item.setIcon(getResources().getDrawable(R.drawable.resume));
		item.setTitle("Resume");
	}

	/**
	 * Opens a mail chooser addressed to the contact mailbox, with no subject or body.
	 */
	public void ContactUs() {
		ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
		builder.setType("message/rfc822");
		builder.addEmailTo("contact@studio.example");

		builder.startChooser();
	}

	/**
	 * Opens a prefilled subscription mail chooser and records bSubscribed as true immediately,
	 * whether or not a mail is actually sent.
	 */
	public void SubscribeMail() {
		ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
		builder.setType("message/rfc822");
		builder.addEmailTo("subscribe@studio.example");
		builder.setSubject("Subscribe to Example Studio");
		builder.setText("Please add me to the Example Studio mailing list so I can recieve notifications as new books come out.");

		builder.startChooser();
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		savedStats.edit().putBoolean("bSubscribed", true).apply();

	}

	/**
	 * Asks before restarting the current chapter. Only the yes button calls startOver; no closes
	 * the dialog without side effects.
	 */
	public void startOverConfirm() {
		new AlertDialog.Builder(this)
		.setTitle("Confirm start over?")
		.setMessage("Are you sure you want to start this volume over?")
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton(android.R.string.yes,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				startOver("start_over_current_volume");
			}
		}).setNegativeButton(android.R.string.no, null).show();
	}

	/**
	 * Resets play according to strType. nextChapter moves ch1 to ch2, and so on up to ch4 to ch5,
	 * and resumes that chapter's saved position. loadCheckPoint and LastChoice restore a snapshot.
	 * Anything else restarts the current chapter at firstChoice with start values.
	 */
	public void startOver(String strType) {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		// if showing ads, cycle through them
		if (showAdMobAds && !destroy_ads) {
			displayInterstitial();
		}

		// From ch5, or any id not listed, nextChapter matches no branch and falls through to the
		// full restart of the current chapter at the bottom.
		if (strType.equalsIgnoreCase("nextChapter")) {
			if (strCurrentVolume.equalsIgnoreCase("ch1")) {
				strCurrentVolume = "ch2";
				savedStats.edit()
				.putString("strCurrentVolumeBloodAndSnow",
						strCurrentVolume).apply();
				StartGame();
				return;
			} else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
				strCurrentVolume = "ch3";
				savedStats.edit()
				.putString("strCurrentVolumeBloodAndSnow",
						strCurrentVolume).apply();
				StartGame();
				return;
			} else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
				strCurrentVolume = "ch4";
				savedStats.edit()
				.putString("strCurrentVolumeBloodAndSnow",
						strCurrentVolume).apply();
				StartGame();
				return;
			} else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
				strCurrentVolume = "ch5";
				savedStats.edit()
				.putString("strCurrentVolumeBloodAndSnow",
						strCurrentVolume).apply();
				StartGame();
				return;
			}
		} else if (strType.equalsIgnoreCase("loadCheckPoint")) {

			// The current position is saved first. Loading the CP slot then replaces life, cool
			// and bookmark in memory, and the second save copies them into the main slot, so later
			// resumes continue from the checkpoint. The chapter id is not reloaded, so the current
			// chapter's checkpoint is used.
			saveGame(strBookmark, "");

			LoadAllStatsIntoMemory("CP");

			saveGame(strBookmark, "");

			// The reading panel is made visible before rendering, because RenderSection only fills
			// its views.
			openReading();

			// A failed render shows an alert, but the main save already points at the checkpoint.
			try {
				RenderSection(strBookmark);
			} catch (Exception e) {
				SimpleAlertNotification(
						"Error loading checkpoint",
						"Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).",
						"warning");
			}

			savedStats.edit()
			.putInt("iLuckAvailable" + strCurrentVolume,
					iLuckAvailableDefalult).apply();

			return;
		} else if (strType.equalsIgnoreCase("LastChoice")) {

			// Restores the snapshot copied from the previous branching section. onResume set
			// bBegin beforehand, so that section's stat changes are not applied a second time.
			LoadAllStatsIntoMemory("LastChoice");

			saveGame(strBookmark, "");

			openReading();
			// Render failures on this path are only logged.
			try {
				RenderSection(strBookmark);
			} catch (Exception e) {
				Log.e("Section:", strBookmark);
				Log.e("strType:", strType);
			}

			savedStats.edit()
			.putInt("iLuckAvailable" + strCurrentVolume,
					iLuckAvailableDefalult).apply();

			return;

		}

		// Only life and cool are reset from the chapter's start arrays; the other stats keep their
		// values in memory.
		InitializeStartStats();

		// The main save points at firstChoice before the render, which saves the same section
		// again.
		saveGame("firstChoice", "");

		openReading();

		RenderSection("firstChoice");

		savedStats.edit()
		.putInt("iLuckAvailable" + strCurrentVolume,
				iLuckAvailableDefalult).apply();
	}

	/**
	 * Offline turns ads off and sets bOnline false, which gives a coin multiplier of 1 instead of
	 * 2 through ModifyReward. The offline notice is shown once, and not at all when ads are
	 * destroyed. Online sets bOnline true again and enables ads only while bShowAdPrompt is false.
	 */
	public void CheckConnectionAndTakeAction() {

		// Counts the active network as connected when it is connected or connecting. No active
		// network means offline.
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		boolean bConnected = activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();

		if (!bConnected) {
			showAdMobAds = false;
			bOnline = false;


			SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
			boolean bShowOfflineNotification = savedStats.getBoolean("bShowOfflineNotification", true);

            // The offline notice is shown at most once. Its flag is only ever written false in
            // this class, and the notice is also suppressed while ads are destroyed.
            if (bShowOfflineNotification && !destroy_ads) {
                SimpleAlertNotification(
                        "Playing without ads",
                        "Playing offline prevents ads from showing. You\u043f\u0457\u0405re like \u043f\u0457\u0405Bonus!\u043f\u0457\u0405. Yes, ads can be annoying, but they help pay the bills and if you play online with ads, we double your coin and luck rewards from achievements."
                                + "\n\n"
                                + "With or without ads, we hope you enjoy our gamebooks. Happy reading/playing!",
                        "");
                savedStats.edit().putBoolean("bShowOfflineNotification", false).apply();
            }
		} else {
			bOnline = true;

			if (!bShowAdPrompt) {
				showAdMobAds = true;
			}


		}

	}

	/**
	 * The same connectivity test with no side effects.
	 */
	public boolean CheckConnectionSimple() {

		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		boolean bConnected = activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
		return bConnected;

	}

	/**
	 * The same test as CheckConnectionSimple, but alerts the reader before returning false when
	 * offline.
	 */
	public boolean CheckConnection() {

		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		boolean bConnected = activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();

		if (!bConnected) {
			SimpleAlertNotification(
					"You need a connection",
					"You appear to not be hooked up to wireless or have a connection to the internet at the moment."
							+ " Please resolve and try again.", "simple_icon");
		}
		return bConnected;
	}

	/**
	 * Library image width: 40% of the display width in portrait, 25% otherwise. Example: a 1080 px
	 * wide portrait display gives 432; a 1920 px wide landscape display gives 480.
	 */
	public int getLibraryImageDimension() {

		Display d = getWindowManager().getDefaultDisplay();
		int width = d.getWidth();
		double dWidth = width;
		int checkImageWidth = (int) Math.round(dWidth);
		int displayOrientation = getResources().getConfiguration().orientation;

		if (displayOrientation == Configuration.ORIENTATION_PORTRAIT) {
			checkImageWidth = (int) Math.round(dWidth * .40);
		} else {
			checkImageWidth = (int) Math.round(dWidth * .25);
		}

		return checkImageWidth;
	}

	public void AdjustLibraryImages() {

	}

	/**
	 * Opens the go-back screen. After it closes, onResume acts on whatever onResumeResponse holds,
	 * for example start_over or LastChoice.
	 */
	public void OpenStartOverScreen() {

		Intent myIntent = new Intent(this, GoBackScreen.class);
		this.startActivity(myIntent);
	}

	/**
	 * Prepares chapter ch1 at firstChoice for a new player. firstOpening is cleared before
	 * StartGame, so RenderSection skips its first-opening alert, and the intro message screen
	 * opens instead. StartGame reloads the chapter id from preferences, which defaults to ch1.
	 */
	public void OpenFirstBookNewPlayer() {
		strCurrentVolume = "ch1";

		strBookmark = "firstChoice";

		firstOpening = false;

		StartGame();
		OpenMsg("intro_blood_and_snow");
	}

	public void OpenReference() {
		Intent myIntent = new Intent(this, Reference.class);
		startActivity(myIntent);
	}

	public void closeStore(View view) {
		openReading();
	}

	/**
	 * Appends one colored line to the stat-change strip: positive and checkpoint are green,
	 * negative is red, and any other polarity stays green. The message is wrapped in an HTML font
	 * tag, passed through Html.fromHtml, and drawn 4 sp smaller than story text.
	 */
	private void DisplayStatusUpdate(String strMsg, String strPolarity) {

		LinearLayout layTxtChange = (LinearLayout) findViewById(R.id.txtChange);

		String strHTMLColor = "green";
		TextView myTextView = new TextView(this);

		if (strPolarity.equalsIgnoreCase("positive")) {
			strHTMLColor = "green";
		} else if (strPolarity.equalsIgnoreCase("negative")) {
			strHTMLColor = "red";
		} else if (strPolarity.equalsIgnoreCase("checkpoint")) {
			strHTMLColor = "green";
		}

		strMsg = "<font  color=\"" + strHTMLColor + "\">" + strMsg + "</font>";

		myTextView.setTextSize(fontSize - 4);
		myTextView.setText(Html.fromHtml(strMsg));

		layTxtChange.addView(myTextView);

	}

	public void OpenStoreScreen() {
		Intent myIntent = new Intent(this, StoreScreen.class);
		startActivity(myIntent);
	}

	/**
	 * Shows the in-book store panel with the current coin total. The message line is made visible
	 * only for a non-empty message.
	 */
	public void OpenStore(String msg) {

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.layStore);
		TextView txtStoreMsg = (TextView) findViewById(R.id.store_msg);
		txtStoreMsg.setText(msg);

		closeAllUI();
		strNavOpen = "upgrade";
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		TextView TxtTotalProfileCoins = (TextView) findViewById(R.id.txtTotalProfileCoins);
		TxtTotalProfileCoins.setText(" " + savedStats.getInt("coins", 0));

		if (!msg.equalsIgnoreCase("")) {
			txtStoreMsg.setVisibility(View.VISIBLE);
		}

		myLayout.setVisibility(LinearLayout.VISIBLE);
		final ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
		sv.scrollTo(0, 0);

	}

	/**
	 * Marks the rating prompt as answered only when the store app actually opened.
	 */
	public void rateGameFromButton(View view) {
		StartSoundEffect("button");
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + getPackageName())));
			SetRatingShown();
		} catch (ActivityNotFoundException e) {
			SimpleToastMsg("Whoops! The link failed.");
		}
	}

	/**
	 * Opens the message screen for a known id, for example intro_blood_and_snow. The overload
	 * below passes title, text and art directly, with strID set to none.
	 */
	public void OpenMsg(String strMessageType) {
		Intent myIntent = new Intent(this, MsgScreen.class);

		myIntent.putExtra("strID", strMessageType);

		startActivity(myIntent);
	}

	public void OpenMsg(String title, String desc, String art) {
		Intent myIntent = new Intent(this, MsgScreen.class);

		myIntent.putExtra("strTitle", title);
		myIntent.putExtra("strDesc", desc);
		myIntent.putExtra("strArt", art);
		myIntent.putExtra("strID", "none");

		startActivity(myIntent);
	}

	/**
	 * Switches to the in-book library panel: the action bar is shown and titled with the book,
	 * high scores are refreshed, the view scrolls to the top and the immersive flags are set
	 * again.
	 */
	public void OpenLibrary() {

		ActionBar actionBar = getSupportActionBar();
		actionBar.show();

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.layLibrary);

		closeAllUI();

		// modify the action title and state saved bookmark;
		actionBar.setTitle(strBookTitle);
		strNavOpen = "library";

		AdjustLibraryImages();

		SetHighScores();

		myLayout.setVisibility(LinearLayout.VISIBLE);

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		boolean bSeriesTwoUnlocked = savedStats.getBoolean("book_2", false);

		if (bSeriesTwoUnlocked) {
			LinearLayout book2ChapterContainer = (LinearLayout) findViewById(R.id.book2ChapterContainer);
		}

		final ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
		sv.scrollTo(0, 0);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_IMMERSIVE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

	}

	/**
	 * Shows book 1 points and the coin total in the scoreboard header; book 2's points2 are not
	 * shown here.
	 */
	private void UpdateScoreboard() {

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		int dPoints = savedStats.getInt("points", 0);
		int dCoins = savedStats.getInt("coins", 0);
		savedStats.getInt("luck", 0);

		TextView TxtSCPoints = (TextView) findViewById(R.id.txtSCPoints);
		TxtSCPoints.setText(" " + dPoints + "  total");
		TextView TxtSBCoins = (TextView) findViewById(R.id.txtSBCoins);
		TxtSBCoins.setText(" " + dCoins + "  total");

	}

	/**
	 * Looks up a stat's start value for the current chapter by case-insensitive name, using the
	 * ch1 arrays for any other chapter id. Example: life gives 10 and cool gives 0, and any
	 * unlisted stat, such as sanity, gives 0. iPos always equals i, so names and values must share
	 * indexes.
	 */
	private int ReturnStartingStatValue(String strType) {
		String[] strToUse = ch1StatArray;
		int[] intToUse = ch1StatStartValueArray;

		if (strCurrentVolume.equalsIgnoreCase("ch1")) {
			strToUse = ch1StatArray;
			intToUse = ch1StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
			strToUse = ch2StatArray;
			intToUse = ch2StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
			strToUse = ch3StatArray;
			intToUse = ch3StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
			strToUse = ch4StatArray;
			intToUse = ch4StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
			strToUse = ch5StatArray;
			intToUse = ch5StatStartValueArray;
		}
		int intArrayLength;
		intArrayLength = strToUse.length;
		int iPos = 0;
		for (int i = 0; i < intArrayLength; i++) {
			String strCurrentStat = strToUse[i];
			if (strCurrentStat.equalsIgnoreCase(strType)) {
				return intToUse[iPos];
			}
			iPos++;
		}
		return 0;

	}

	/**
	 * Applies the chapter's start values to dLife and dCool. Names in the arrays other than life
	 * and cool are ignored.
	 */
	private void InitializeStartStats() {
		String[] strToUse = ch1StatArray;
		int[] intToUse = ch1StatStartValueArray;

		if (strCurrentVolume.equalsIgnoreCase("ch1")) {
			strToUse = ch1StatArray;
			intToUse = ch1StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
			strToUse = ch2StatArray;
			intToUse = ch2StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
			strToUse = ch3StatArray;
			intToUse = ch3StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
			strToUse = ch4StatArray;
			intToUse = ch4StatStartValueArray;
		} else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
			strToUse = ch5StatArray;
			intToUse = ch5StatStartValueArray;
		}
		int intArrayLength;
		intArrayLength = strToUse.length;
		int iPos = 0;
		for (int i = 0; i < intArrayLength; i++) {
			String strCurrentStat = strToUse[i];
			if (strCurrentStat.equalsIgnoreCase("life")) {
				dLife = intToUse[iPos];
			} else if (strCurrentStat.equalsIgnoreCase("cool")) {
				dCool = intToUse[iPos];
			}
			iPos++;
		}

	}

	// An empty prefix loads the main save, "CP" the checkpoint, "LastChoice" the previous choice
	private void LoadAllStatsIntoMemory(String strCAC) {

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		// Only the main slot reloads the chapter id. CP and LastChoice restores stay on the
		// current chapter, even though CopyCurrentChoiceToLastChoice also copies a chapter id.
		if (strCAC.isEmpty()) {
			strCurrentVolume = savedStats.getString(strCAC
					+ "strCurrentVolumeBloodAndSnow", "ch1");
		}

		// A missing life or cool value falls back to the chapter's start value, so an unsaved
		// chapter loads as a fresh start.
		dLife = savedStats.getInt(strCAC + "savedLifeBloodAndSnow"
				+ strCurrentVolume, ReturnStartingStatValue("life"));
		dCool = savedStats.getInt(strCAC + "savedCoolBloodAndSnow"
				+ strCurrentVolume, ReturnStartingStatValue("cool"));

		iTotalRestarts_1 = savedStats.getInt("iTotalRestarts_1_BloodAndSnow", 0);
		iTotalRestarts_2 = savedStats.getInt("iTotalRestarts_2_BloodAndSnow", 0);

		strBookmark = savedStats.getString(strCAC + "savedBookmarkBloodAndSnow"
				+ strCurrentVolume, "none");
		// none marks an unsaved chapter and maps to firstChoice.
		if (strBookmark.equalsIgnoreCase("none")) {
			strBookmark = "firstChoice";
		}

		// The undo allowance and death counts are stored without a prefix, so restoring a slot
		// leaves them as they are.
		iChoicesSinceBack = savedStats.getInt("iChoicesSinceBack", 0);

		dDeaths_ch1 = savedStats.getInt("dDeaths_BloodAndSnow_ch1", 0);
		dDeaths_ch2 = savedStats.getInt("dDeaths_BloodAndSnow_ch2", 0);
		dDeaths_ch3 = savedStats.getInt("dDeaths_BloodAndSnow_ch3", 0);
		dDeaths_ch4 = savedStats.getInt("dDeaths_BloodAndSnow_ch4", 0);
		dDeaths_ch5 = savedStats.getInt("dDeaths_BloodAndSnow_ch5", 0);
	}

	/**
	 * Copies the CurrentChoice slot into the LastChoice slot, key by key. When no CurrentChoice
	 * snapshot exists yet, the defaults firstChoice, ch1 and the chapter start values are used, so
	 * an undo before any branching returns to the chapter start.
	 */
	public void CopyCurrentChoiceToLastChoice() {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		savedStats
		.edit()
		.putString(
				"LastChoice" + "savedBookmarkBloodAndSnow"
						+ strCurrentVolume,
						savedStats.getString("CurrentChoice"
								+ "savedBookmarkBloodAndSnow" + strCurrentVolume,
								"firstChoice")).apply();
		savedStats
		.edit()
		.putString(
				"LastChoice" + "strCurrentVolumeBloodAndSnow",
				savedStats.getString("CurrentChoice"
						+ "strCurrentVolumeBloodAndSnow", "ch1")).apply();

		savedStats
		.edit()
		.putInt(
				"LastChoice" + "savedLifeBloodAndSnow"
						+ strCurrentVolume,
						savedStats.getInt("CurrentChoice" + "savedLifeBloodAndSnow"
								+ strCurrentVolume, ReturnStartingStatValue("life"))).apply();
		savedStats
		.edit()
		.putInt(
				"LastChoice" + "savedCoolBloodAndSnow"
						+ strCurrentVolume,
						savedStats.getInt("CurrentChoice"
								+ "savedCoolBloodAndSnow" + strCurrentVolume,
								ReturnStartingStatValue("cool"))).apply();

	}

	/**
	 * Applies one section attribute: the name picks the stat and direction, the value gives the
	 * amount. Example: lifeDown="3" lowers dLife from 10 to 7 and adds the red line Life decreases
	 * 3. Names match case-insensitively. An unknown name changes nothing, but its value is still
	 * parsed first, so it must be an integer.
	 */
	private void UpdateStat(String strType, String strIntChange) {

		int iChange = Integer.parseInt(strIntChange);

		if (strType.equalsIgnoreCase("manaUp")) {
			dManna += iChange;
			DisplayStatusUpdate(
					"Mana increases " + String.valueOf(iChange) + ".",
					"positive");
		} else if (strType.equalsIgnoreCase("manaDown")) {
			dManna -= iChange;
			DisplayStatusUpdate(
					"Mana decreases " + String.valueOf(iChange) + ".",
					"negative");
		}
		if (strType.equalsIgnoreCase("lifeUp")) {
			dLife += iChange;
			DisplayStatusUpdate(
					"Life increases " + String.valueOf(iChange) + ".",
					"positive");
		} else if (strType.equalsIgnoreCase("lifeDown")) {
			dLife -= iChange;
			DisplayStatusUpdate(
					"Life decreases " + String.valueOf(iChange) + ".",
					"negative");
		}
		if (strType.equalsIgnoreCase("sanityUp")) {
			dSanity += iChange;
			DisplayStatusUpdate("Sanity increases " + String.valueOf(iChange)
					+ ".", "positive");
		} else if (strType.equalsIgnoreCase("sanityDown")) {
			dSanity -= iChange;
			DisplayStatusUpdate("Sanity decreases " + String.valueOf(iChange)
					+ ".", "negative");
		}
		if (strType.equalsIgnoreCase("goldUp")) {
			dGold += iChange;
			DisplayStatusUpdate(
					"Gold increases " + String.valueOf(iChange) + ".",
					"positive");
		} else if (strType.equalsIgnoreCase("goldDown")) {
			dGold -= iChange;
			DisplayStatusUpdate(
					"Gold decreases " + String.valueOf(iChange) + ".",
					"negative");
		}
		if (strType.equalsIgnoreCase("favorUp")) {
			dFavor += iChange;
			DisplayStatusUpdate(
					"Favor increases " + String.valueOf(iChange) + ".",
					"positive");
		} else if (strType.equalsIgnoreCase("favorDown")) {
			dFavor -= iChange;
			DisplayStatusUpdate(
					"Favor decreases " + String.valueOf(iChange) + ".",
					"negative");
		}
		if (strType.equalsIgnoreCase("troopsUp")) {
			dTroops += iChange;
			DisplayStatusUpdate("Troop Strength increases "
					+ String.valueOf(iChange) + ".", "positive");
		} else if (strType.equalsIgnoreCase("troopsDown")) {
			dTroops -= iChange;
			DisplayStatusUpdate("Troop Strength decreases "
					+ String.valueOf(iChange) + ".", "negative");
		}
		if (strType.equalsIgnoreCase("leadershipUp")) {
			dLeadership += iChange;
			DisplayStatusUpdate("Leadership increases "
					+ String.valueOf(iChange) + ".", "positive");
		} else if (strType.equalsIgnoreCase("leadershipDown")) {
			dLeadership -= iChange;
			DisplayStatusUpdate("Leadership decreases "
					+ String.valueOf(iChange) + ".", "negative");
		}
		if (strType.equalsIgnoreCase("moraleUp")) {
			dMorale += iChange;
			DisplayStatusUpdate(
					"Morale increases " + String.valueOf(iChange) + ".",
					"positive");
		} else if (strType.equalsIgnoreCase("moraleDown")) {
			dMorale -= iChange;
			DisplayStatusUpdate(
					"Morale decreases " + String.valueOf(iChange) + ".",
					"negative");
		}
		// Infection and rage are inverted: a rise is shown red and a fall green.
		if (strType.equalsIgnoreCase("infectUp")) {
			dInfection += iChange;
			DisplayStatusUpdate(
					"Infection increases " + String.valueOf(iChange) + ".",
					"negative");
		} else if (strType.equalsIgnoreCase("infectDown")) {
			dInfection -= iChange;
			DisplayStatusUpdate(
					"Infection decreases " + String.valueOf(iChange) + ".",
					"positive");
		}
		if (strType.equalsIgnoreCase("popularUp")) {
			dPopularity += iChange;
			DisplayStatusUpdate(
					"Popularity increases " + String.valueOf(iChange) + ".",
					"positive");
		} else if (strType.equalsIgnoreCase("popularDown")) {
			dPopularity -= iChange;
			DisplayStatusUpdate(
					"Popularity decreases " + String.valueOf(iChange) + ".",
					"negative");
		}
		if (strType.equalsIgnoreCase("coolUp")) {
			dCool += iChange;
			DisplayStatusUpdate("Cool increases " + String.valueOf(iChange)
					+ ".", "positive");
		} else if (strType.equalsIgnoreCase("coolDown")) {
			dCool -= iChange;
			DisplayStatusUpdate("Cool decreases " + String.valueOf(iChange)
					+ ".", "negative");
		}
		if (strType.equalsIgnoreCase("ratingsUp")) {
			dRatings += iChange;
			DisplayStatusUpdate("Ratings increases " + String.valueOf(iChange)
					+ ".", "positive");
		} else if (strType.equalsIgnoreCase("ratingsDown")) {
			dRatings -= iChange;
			DisplayStatusUpdate("Ratings decreases " + String.valueOf(iChange)
					+ ".", "negative");
		}
		if (strType.equalsIgnoreCase("humanityUp")) {
			dHumanity += iChange;
			DisplayStatusUpdate("Humanity increases " + String.valueOf(iChange)
					+ ".", "positive");
		} else if (strType.equalsIgnoreCase("humanityDown")) {
			dHumanity -= iChange;
			DisplayStatusUpdate("Humanity decreases " + String.valueOf(iChange)
					+ ".", "negative");
		}
		if (strType.equalsIgnoreCase("rageUp")) {
			dRage += iChange;
			DisplayStatusUpdate("Rage increases " + String.valueOf(iChange)
					+ ".", "negative");
		} else if (strType.equalsIgnoreCase("rageDown")) {
			dRage -= iChange;
			DisplayStatusUpdate("Rage decreases " + String.valueOf(iChange)
					+ ".", "positive");
		}
		if (strType.equalsIgnoreCase("moneyUp")) {
			dMoney += iChange;
			DisplayStatusUpdate(
					"Money increases " + String.valueOf(iChange) + ".",
					"positive");
		} else if (strType.equalsIgnoreCase("moneyDown")) {
			dMoney -= iChange;
			DisplayStatusUpdate(
					"Money decreases " + String.valueOf(iChange) + ".",
					"negative");
		}
		if (strType.equalsIgnoreCase("bulletsUp")) {
			dBullets += iChange;
			DisplayStatusUpdate(
					"Bullets increases " + String.valueOf(iChange) + ".",
					"positive");
		} else if (strType.equalsIgnoreCase("bulletsDown")) {
			dBullets -= iChange;
			DisplayStatusUpdate(
					"Bullets decreases " + String.valueOf(iChange) + ".",
					"negative");
		}
		if (strType.equalsIgnoreCase("fuelUp")) {
			dFuel += iChange;
			DisplayStatusUpdate("Fuel increases " + String.valueOf(iChange)
					+ ".", "positive");
		} else if (strType.equalsIgnoreCase("fuelDown")) {
			dFuel -= iChange;
			DisplayStatusUpdate("Fuel decreases " + String.valueOf(iChange)
					+ ".", "negative");
		}
		if (strType.equalsIgnoreCase("powerUp")) {
			dPower += iChange;
			DisplayStatusUpdate("Power increases " + String.valueOf(iChange)
					+ ".", "positive");
		} else if (strType.equalsIgnoreCase("powerDown")) {
			dPower -= iChange;
			DisplayStatusUpdate("Power decreases " + String.valueOf(iChange)
					+ ".", "negative");
		}
		if (strType.equalsIgnoreCase("heroismUp")) {
			dHeroism += iChange;
			DisplayStatusUpdate("Heroism increases " + String.valueOf(iChange)
					+ ".", "positive");
		} else if (strType.equalsIgnoreCase("heroismDown")) {
			dHeroism -= iChange;
			DisplayStatusUpdate("Heroism decreases " + String.valueOf(iChange)
					+ ".", "negative");
		}
		if (strType.equalsIgnoreCase("moxieUp")) {
			dMoxie += iChange;
			DisplayStatusUpdate("Moxie increases " + String.valueOf(iChange)
					+ ".", "positive");
		} else if (strType.equalsIgnoreCase("moxieDown")) {
			dMoxie -= iChange;
			DisplayStatusUpdate("Moxie decreases " + String.valueOf(iChange)
					+ ".", "negative");
		}
	}

	/**
	 * Hides every stat label and the misc message. ShowStats then reveals the labels the chapter
	 * uses, so the two must run in that order.
	 */
	public void closeAllStats() {
		TextView TxtLife = (TextView) findViewById(R.id.life_stat);
		TxtLife.setVisibility(View.GONE);
		TextView TxtSanity = (TextView) findViewById(R.id.sanity_stat);
		TxtSanity.setVisibility(View.GONE);
		TextView TxtManna = (TextView) findViewById(R.id.manna_stat);
		TxtManna.setVisibility(View.GONE);
		TextView TxtFavor = (TextView) findViewById(R.id.favor_stat);
		TxtFavor.setVisibility(View.GONE);
		TextView TxtTroops = (TextView) findViewById(R.id.troops_stat);
		TxtTroops.setVisibility(View.GONE);
		TextView TxtLeadership = (TextView) findViewById(R.id.leadership_stat);
		TxtLeadership.setVisibility(View.GONE);
		TextView TxtGold = (TextView) findViewById(R.id.gold_stat);
		TxtGold.setVisibility(View.GONE);
		TextView TxtMorale = (TextView) findViewById(R.id.morale_stat);
		TxtMorale.setVisibility(View.GONE);
		TextView TxtInfection = (TextView) findViewById(R.id.infection_stat);
		TxtInfection.setVisibility(View.GONE);
		TextView TxtPopularity = (TextView) findViewById(R.id.popularity_stat);
		TxtPopularity.setVisibility(View.GONE);
		TextView TxtBullets = (TextView) findViewById(R.id.bullets_stat);
		TxtBullets.setVisibility(View.GONE);
		TextView TxtCool = (TextView) findViewById(R.id.cool_stat);
		TxtCool.setVisibility(View.GONE);
		TextView TxtRatings = (TextView) findViewById(R.id.ratings_stat);
		TxtRatings.setVisibility(View.GONE);
		TextView TxtHumanity = (TextView) findViewById(R.id.humanity_stat);
		TxtHumanity.setVisibility(View.GONE);
		TextView TxtRage = (TextView) findViewById(R.id.rage_stat);
		TxtRage.setVisibility(View.GONE);
		TextView TxtMoney = (TextView) findViewById(R.id.money_stat);
		TxtMoney.setVisibility(View.GONE);
		TextView TxtFuel = (TextView) findViewById(R.id.fuel_stat);
		TxtFuel.setVisibility(View.GONE);
		TextView TxtHeroism = (TextView) findViewById(R.id.heroism_stat);
		TxtHeroism.setVisibility(View.GONE);
		TextView TxtMoxie = (TextView) findViewById(R.id.moxie_stat);
		TxtMoxie.setVisibility(View.GONE);
		TextView TxtPower = (TextView) findViewById(R.id.power_stat);
		TxtPower.setVisibility(View.GONE);
		TextView TxtMisc = (TextView) findViewById(R.id.misc_stat_msg);
		TxtMisc.setVisibility(View.GONE);
	}

	/**
	 * Hides every content panel and the high-score note, and shows the second scoreboard block.
	 * Each panel-opening method calls this first and then shows its own panel.
	 */
	public void closeAllUI() {
		LinearLayout myLayoutStats = (LinearLayout) findViewById(R.id.layStats);
		LinearLayout myLayoutStatChange = (LinearLayout) findViewById(R.id.txtChange);
		LinearLayout myLayoutStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
		LinearLayout myLayoutScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		LinearLayout myLayoutLibrary = (LinearLayout) findViewById(R.id.layLibrary);
		LinearLayout myLayoutStore = (LinearLayout) findViewById(R.id.layStore);
		TextView txtStatHighScore = (TextView) findViewById(R.id.txtStatHighScore);

		myLayoutStats.setVisibility(LinearLayout.GONE);
		myLayoutStatChange.setVisibility(LinearLayout.GONE);
		myLayoutStoryContent.setVisibility(LinearLayout.GONE);
		myLayoutScoreBoard.setVisibility(LinearLayout.GONE);
		myLayoutLibrary.setVisibility(LinearLayout.GONE);
		txtStatHighScore.setVisibility(LinearLayout.GONE);
		myLayoutStore.setVisibility(LinearLayout.GONE);
		// The second scoreboard block is visible by default after any panel switch;
		// ShowCutSceneEnd hides it again afterwards.
		LinearLayout myLayoutScoreBoard2Visible = (LinearLayout) findViewById(R.id.layScoreBoard2);
		myLayoutScoreBoard2Visible.setVisibility(LinearLayout.VISIBLE);
	}

	/**
	 * Reading view: stats, stat changes and story are shown, and strNavOpen becomes reading, so
	 * the back button returns to the library.
	 */
	public void openReading() {

		closeAllUI();
		LinearLayout myLayoutStats = (LinearLayout) findViewById(R.id.layStats);
		LinearLayout myLayoutStatChange = (LinearLayout) findViewById(R.id.txtChange);
		LinearLayout myLayoutStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);

		strNavOpen = "reading";

		myLayoutStats.setVisibility(LinearLayout.VISIBLE);
		myLayoutStatChange.setVisibility(LinearLayout.VISIBLE);
		myLayoutStoryContent.setVisibility(LinearLayout.VISIBLE);
		supportInvalidateOptionsMenu(); // call onPrepareOptionsMenu();
	}

	public void startOverFromButton(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("end_button_start_over");
		OpenStartOverScreen();
	}

	public void openFacebookButton(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("end_button_open_facebook");
		openHyperlink("http://facebook.com/examplestudio");
	}

	public void openTwitterButton(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("end_button_open_twitter");
		openHyperlink("https://twitter.com/examplestudio");
	}

	public void openProfileButton(View view) {
		StartSoundEffect("button");
		OpenProfile();
	}

	public void openLibraryBtn(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("end_open_library");
		OpenLibrary();
	}

	/**
	 * Action bar title for a chapter id; ids other than ch1 to ch5 get Undefined book.
	 */
	public String ReturnTitleLookup(String strType) {
		String strTitle = "Undefined book";

		if (strType.equalsIgnoreCase("ch1")) {
			strTitle = "Part 1";
		} else if (strType.equalsIgnoreCase("ch2")) {
			strTitle = "Part 2";
		} else if (strType.equalsIgnoreCase("ch3")) {
			strTitle = "Part 3";
		} else if (strType.equalsIgnoreCase("ch4")) {
			strTitle = "Part 4";
		} else if (strType.equalsIgnoreCase("ch5")) {
			strTitle = "End of the Book";
		}

		return strTitle;
	}

	public void PlayBook(View view) {
		PlayBook((String) view.getTag());
	}

	/**
	 * Only the book_2 id leads anywhere; every other id just plays the click sound.
	 */
	public void PlayBook(String resID) {
		StartSoundEffect("button");
		getSharedPreferences(PREFS_NAME, 0);
		if (resID.equalsIgnoreCase("book_2")) {
			PlayVolumeFromLibrary("ch31");
		}
	}

	public void displayInterstitial() {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		savedStats.getInt("iAdsShown", 0);
	}

	public void PlayVolume(View view) {
		StartSoundEffect("button");
		String strVolume = (String) view.getTag();
		PlayVolumeFromLibrary(strVolume);
	}

	/**
	 * Switches to one of ch1 to ch5, persists it as the current chapter and resumes its saved
	 * position through StartGame. Any other id is ignored.
	 */
	public void PlayVolumeFromLibrary(String strVolume) {
		if (strVolume.equalsIgnoreCase("ch1")) {
			SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
			strCurrentVolume = "ch1";
			savedStats.edit()
			.putString("strCurrentVolumeBloodAndSnow", strCurrentVolume).apply();
			StartGame();
		} else if (strVolume.equalsIgnoreCase("ch2")) {
			SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
			strCurrentVolume = "ch2";
			savedStats.edit()
			.putString("strCurrentVolumeBloodAndSnow", strCurrentVolume).apply();
			StartGame();
		} else if (strVolume.equalsIgnoreCase("ch3")) {
			SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
			strCurrentVolume = "ch3";
			savedStats.edit()
			.putString("strCurrentVolumeBloodAndSnow", strCurrentVolume).apply();
			StartGame();
		} else if (strVolume.equalsIgnoreCase("ch4")) {
			SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
			strCurrentVolume = "ch4";
			savedStats.edit()
			.putString("strCurrentVolumeBloodAndSnow", strCurrentVolume).apply();
			StartGame();
		} else if (strVolume.equalsIgnoreCase("ch5")) {
			SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
			strCurrentVolume = "ch5";
			savedStats.edit()
			.putString("strCurrentVolumeBloodAndSnow", strCurrentVolume).apply();
			StartGame();
		}
	}

	/**
	 * Next-chapter button; startOver handles the step from one chapter id to the next.
	 */
	public void playNextVolumeFromButton(View view) {
		StartSoundEffect("button");
		startOver("nextChapter");
	}

	/**
	 * rating opens this app's store page and featured_author a fixed page. Any other value is
	 * opened as a URL by openHyperlink.
	 */
	public void openGenericLink(String link) {

		if (link.equalsIgnoreCase("rating")) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException e) {
				SimpleToastMsg("Whoops! The link failed.");
			}
		} else if (link.equalsIgnoreCase("featured_author")) {
			link = "https://www.amazon.com/Featured-Author/e/B000000000";
			openHyperlink(link);
		} else {
			openHyperlink(link);
		}
	}

	public void openJohnZakour(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("featured_author_one_clicked");
		openHyperlink("http://serials.example/the-raven-haired-rogue/");
	}

	public void openStarshipGrifters(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("starship_grifters_clicked");
		openHyperlink("http://www.amazon.com/Starship-Grifters-Rex-Nihilo-Adventure-ebook/dp/B00I5X8OYS");
	}

	public void openWilliamMiller(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("featured_author_two_clicked");
		openHyperlink("https://www.amazon.com/Noble-Man-Jake-Thriller-book-ebook/dp/B0153GXJB2");
	}

	public void openFeaturedAuthor(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("openFeaturedAuthor initiated");
		openHyperlink("https://play.google.com/store/search?q=Featured+Author&c=books");
	}

	/**
	 * Opens a URI with ACTION_VIEW after the click sound. When no app can handle it, a toast is
	 * shown and nothing else happens.
	 */
	public void openHyperlink(String strLink) {
		StartSoundEffect("button");
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(strLink));
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			SimpleToastMsg("Whoops! The link failed.");
		}
	}

	/**
	 * The credits link ends with the chapter id, so each chapter opens its own credits page.
	 */
	public void showCreditsButton(View view) {
		StartSoundEffect("button");
		FlurryAgent.logEvent("end_button_show_credits");
		String strLink = "http://studio.example/credits-" + strCurrentVolume;
		openHyperlink(strLink);

	}

	public void openSubscriptionButton(View view) {
		StartSoundEffect("button");
		SubscribeMail();
	}

	/**
	 * The market link matches neither keyword in openGenericLink, so it is opened as a URL.
	 */
	public void openLibrary(View view) {
		FlurryAgent.logEvent("end_button_library_clicked");
		String link = "market://details?id=com.example.library";
		openGenericLink(link);
	}

	/**
	 * Runs a named command from a section's command element. main_library leaves for the main
	 * library. clear_restarts zeroes ch1_restarts through ch49_restarts, which makes the
	 * no-restart rewards in CheckAndSaveHighScore reachable again. Other names do nothing.
	 */
	public void openButtonCommand(String strVolume) {

		if (strVolume.equalsIgnoreCase("main_library")) {
			OpenMainLibrary();
		} else if (strVolume.equalsIgnoreCase("clear_restarts")) {

			SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

			for (int i = 1; i < 50; i++) {
				savedStats.edit()
				.putInt("ch" + i + "_restarts", 0).apply();
			}

			SimpleAlertNotification(
					"Cleared your resets",
					"OK, you reset all your resets. Now you can go for those 'high-score-with-out-ever-going-back' achievements!",
					"tiny_icon");

		}
	}

	public void OpenProfile() {

		Intent myIntent = new Intent(this, ProfileScreenBloodAndSnow.class);
		startActivity(myIntent);

	}

	public void OpenCloudBackup(View view) {
		StartSoundEffect("button");
		OpenCloudBackup();
	}

	/**
	 * Cloud backup needs a connection; CheckConnection shows the offline alert itself.
	 */
	public void OpenCloudBackup() {
		boolean bConnected = CheckConnection();

		if (bConnected) {
			Intent myIntent = new Intent(this, CloudBackupScreen.class);
			startActivity(myIntent);
		}
	}

	public void OpenMainLibrary(View view) {
		OpenMainLibrary();
	}

	/**
	 * Records main_library as lastUniverse before starting MainActivity.
	 */
	public void OpenMainLibrary() {
		Intent myIntent = new Intent(this, MainActivity.class);

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		savedStats.edit().putString("lastUniverse", "main_library")
		.apply();

		startActivity(myIntent);
	}

	/**
	 * Turns the section's nodes into views in document order, recursing into children. p, large
	 * and richtext are buffered as HTML in currentText. command, link, book, choice and image
	 * elements first flush that buffer with WriteTightText and then add their own view. Death
	 * elements, startOver and stats add their views and return, so later siblings at that level
	 * are not rendered.
	 */
	public void printSectionContent(NodeList nodeList, String strType) {

		String strText = "";
		int iNumOfChoices = 0;

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.layStoryContent);

		// work down list one element at a time
		for (int count = 0; count < nodeList.getLength(); count++) {
			Node curElement = nodeList.item(count);
			if (curElement.getNodeType() == Node.ELEMENT_NODE) {
				// Each paragraph is appended with two breaks, so text a becomes a<br/> <br/>.
				// WriteTightText trims one break before writing.
				if (curElement.getNodeName().equals("p")) {
					// Will put text all together in one text view for now.
					strText = curElement.getTextContent();
					strText.trim();
					currentText += strText + "<br/> <br/>";
				} else if (curElement.getNodeName().equals("large")) {
					strText = curElement.getTextContent();
					strText.trim();
					currentText += "<h3>" + strText + "</h3>";
				} else if (curElement.getNodeName().equals("richtext")) {
					// Rich text is built from the element's run, italic and b children and ends
					// with the same two breaks as a paragraph.
					strText = ReturnRichText(curElement.getChildNodes()) + "<br/> <br/>";
					currentText += strText;
				} else if (curElement.getNodeName().equals("command")) {
					// for buttons within section
					WriteTightText(myLayout);

					Element e = (Element) curElement;
					String strChToDisplay = e.getAttribute("text");

					Button button1 = new Button(this);
					LinearLayout.LayoutParams lButton = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// A negative top margin of 5 px pulls the button up toward the text above. The
					// bottom gap is buttonBottomSpace dp converted to pixels.
					lButton.setMargins(0, -5, 0, ReturnDP(buttonBottomSpace));
					button1.setLayoutParams(lButton);
					String otherCommand = e.getAttribute("name");
					// The command name travels in the button tag and is read back in the click
					// listener.
					button1.setTag(otherCommand);

					button1.setText(strChToDisplay);
					button1.setTextColor(Color.parseColor(buttonFontColor));
					button1.setBackgroundColor(Color.DKGRAY);
					button1.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							String strOtherCommand = (String) view.getTag();
							try {
								StartSoundEffect("button");
								openButtonCommand(strOtherCommand);
							} catch (Exception ex) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed Command:", strOtherCommand);
								SimpleToastMsg("Whoops! The link failed.");
							}
						}
					});

					myLayout.addView(button1);
				} else if (curElement.getNodeName().equals("link")) {
					WriteTightText(myLayout);

					Element e = (Element) curElement;
					String strChToDisplay = e.getAttribute("text");

					Button button1 = new Button(this);
					LinearLayout.LayoutParams lButton = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lButton.setMargins(0, -5, 0, ReturnDP(buttonBottomSpace));
					button1.setLayoutParams(lButton);
					String strHyperlink = e.getAttribute("link");
					button1.setTag(strHyperlink);

					button1.setText(strChToDisplay);
					button1.setTextColor(Color.parseColor(buttonFontColor));
					button1.setBackgroundColor(Color.DKGRAY);
					button1.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							String strHyperlink = (String) view.getTag();
							try {
								StartSoundEffect("button");
								openGenericLink(strHyperlink);
							} catch (Exception ex) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed Link:", strHyperlink);
								SimpleToastMsg("Whoops! The link failed.");
							}
						}
					});

					myLayout.addView(button1);
				} else if (curElement.getNodeName().equals("book")) {
					WriteTightText(myLayout);

					Element e = (Element) curElement;
					String strChToDisplay = e.getAttribute("text");

					Button button1 = new Button(this);
					LinearLayout.LayoutParams lButton = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lButton.setMargins(0, -5, 0, ReturnDP(buttonBottomSpace));
					button1.setLayoutParams(lButton);
					String strNextBook = e.getAttribute("link");
					button1.setTag(strNextBook);

					button1.setText(strChToDisplay);
					button1.setTextColor(Color.parseColor(buttonFontColor));
					button1.setBackgroundColor(Color.DKGRAY);
					button1.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							String strNextBook = (String) view.getTag();
							try {
								StartSoundEffect("button");
								PlayBook(strNextBook);
							} catch (Exception ex) {
								Log.e("Section of fail:", strBookmark);
								Log.e("Failed next book opening:", strNextBook);
								SimpleToastMsg("Whoops! Opening the next book failed.");
							}
						}
					});

					myLayout.addView(button1);
				} else if (curElement.getNodeName().equals("choice")) {

					// The counter is local to this call and resets after reaching 2. The
					// CurrentChoice snapshot is therefore saved at the second choice, then again
					// at the fourth, sixth and so on; a section with a single choice saves none
					// and stays out of the undo history.
					iNumOfChoices++;

					if (iNumOfChoices > 1) {

						saveGame(strType, "CurrentChoice");

						bHasMultipleChoices = true;
						iNumOfChoices = 0;
					}

					WriteTightText(myLayout);

					Element e = (Element) curElement;
					String strChToDisplay = e.getAttribute("text");
					String strChNextSection = e.getAttribute("name");
					boolean bEnableButton = true;

					// favorReq can disable the button outright; see getChoiceButtonEnabled.
					bEnableButton = getChoiceButtonEnabled(e);

					Button button1 = new Button(new ContextThemeWrapper(this,
							R.style.choice_button), null, 0);

					LinearLayout.LayoutParams lButton = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lButton.setMargins(0, -5, 0, ReturnDP(buttonBottomSpace));
					button1.setLayoutParams(lButton);
					button1.setTag(strChNextSection);

					button1.setText(strChToDisplay);
					button1.setTextColor(Color.parseColor(buttonFontColor));
					if (bEnableButton) {

						SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

						// Cliffhanger gating applies only to chapters without bPurchased_ plus the
						// chapter id. There, warning gives warning, stop keeps stop, and an absent
						// or unrecognized attribute gives normal, because getAttribute returns an
						// empty string when the attribute is missing. In purchased chapters every
						// choice is normal.
						boolean bPurchased =
								savedStats.getBoolean("bPurchased_" + strCurrentVolume, false);

						String strCliffHangerType = "stop";
						if (!bPurchased) {
							String strCliffHangerAttr = e
									.getAttribute("cliffhanger");
							if (strCliffHangerAttr.equalsIgnoreCase("warning")) {
								strCliffHangerType = "warning";
							} else if (!strCliffHangerAttr.equalsIgnoreCase("stop")) {
								strCliffHangerType = "normal";
							}

						} else {
							strCliffHangerType = "normal";
						}

						// only normal choices get a click action
						if (strCliffHangerType.equalsIgnoreCase("normal")) {
							button1.setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									String resID = (String) view.getTag();

									// Each choice taken increments iChoicesSinceBack and persists
									// it immediately, which re-enables the one-step undo in
									// onResume.
									iChoicesSinceBack++;

									// save it to persistent memory
									SharedPreferences savedStats =
											getSharedPreferences(PREFS_NAME, 0);
									savedStats
											.edit()
											.putInt("iChoicesSinceBack", iChoicesSinceBack)
											.apply();

									try {
										StartSoundEffect("button");
										// After the first render bBegin is false, so the target
										// section applies its stat changes and rewards.
										RenderSection(resID);
									} catch (Exception ex) {
										Log.e("Section:", strBookmark);
										Log.e("strType:", "Failed choice!");
										SimpleToastMsg("Whoops! Please try again.");
									}
								}
							});
						}
					} else {
						// Disabled choices stay on screen in gray.
						button1.setEnabled(false);
						button1.setBackgroundColor(Color.GRAY);
					}

					myLayout.addView(button1);
				} else if (curElement.getNodeName().equals("image")) {
					WriteTightText(myLayout);

					Element e = (Element) curElement;

					// source must be a file name with an extension, because ReturnScaledImage cuts
					// the name at the last dot.
					Attr attr = e.getAttributeNode("source");
					String imageSource = attr.getNodeValue();

					ImageView img = ReturnScaledImage(imageSource);
					myLayout.addView(img);
					// A single-space text view adds a gap under the image.
					WriteText(" ", myLayout, fontSize);

				} else if (curElement.getNodeName().equalsIgnoreCase("death")) {
					// general death based on life
					if (dLife < 1) {
						// death, niceDeath and lifeDeath trigger when dLife is below 1 at this
						// point, after RenderSection has applied the section's own stat changes.
						// niceDeath differs only in its message and the missing skull image.
						WriteTightText(myLayout);
						ShowDeathScene("lifeZero");
						return;
					}
				} else if (curElement.getNodeName()
						.equalsIgnoreCase("troopsDeath")) {
					// troopsDeath tests dTroops below 1 instead of life.
					if (dTroops < 1) {
						WriteTightText(myLayout);
						ShowDeathScene("troopsDeath");
						return;
					}
				} else if (curElement.getNodeName()
						.equalsIgnoreCase("niceDeath")) {
					if (dLife < 1) {
						WriteTightText(myLayout);
						ShowDeathScene("niceDeath");
						return;
					}
				} else if (curElement.getNodeName()
						.equalsIgnoreCase("lifeDeath")) {
					if (dLife < 1) {
						WriteTightText(myLayout);
						ShowDeathScene("lifeZero");
						return;
					}

				} else if (curElement.getNodeName().equalsIgnoreCase(
						"startOver")) {
					// startOver ends the section unconditionally with a Continue button and no
					// message text. Like every death scene, it also adds one to the chapter's
					// death count.
					WriteTightText(myLayout);
					ShowDeathScene("startOver");

					return;
				} else if (curElement.getNodeName().equalsIgnoreCase("stats")) {
					// stats ends the chapter with a button that opens the chapter's scoreboard
					// through ShowStatsRelay. Its click also increments iChoicesSinceBack, in
					// memory only.
					WriteTightText(myLayout);
					Button buttonStats = new Button(new ContextThemeWrapper(
							this, R.style.action_button), null, 0);
					buttonStats.setText("End of the Chapter!");
					buttonStats.setTextColor(Color.parseColor(buttonFontColor));

					LinearLayout.LayoutParams lButton = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lButton.setMargins(0, 0, 0, ReturnDP(buttonBottomSpace));
					buttonStats.setLayoutParams(lButton);

					buttonStats
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View view) {
									iChoicesSinceBack++;
									ShowStatsRelay();
								}
							});
					myLayout.addView(buttonStats);
					return;
				}

			}

			// Recursion is how the section element's own children are reached, since the top-level
			// list holds only section elements.
			if (curElement.hasChildNodes()) {
				/* Recursively navigate the child elements */
				printSectionContent(curElement.getChildNodes(), strType);
			}
		}
	}

	/**
	 * Concatenates only the direct run, italic and b children, wrapping italic in i tags and b in
	 * b tags. Other elements, deeper nesting and bare text between children are dropped.
	 */
	private String ReturnRichText(NodeList nodeList) {

		String strText = "";

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node curElement = nodeList.item(i);

			if (curElement.getNodeType() == Node.ELEMENT_NODE) {
				if (curElement.getNodeName().equals("run")) {
					String strNextText = curElement.getTextContent();
					strNextText.trim();
					strText += strNextText;

				} else if (curElement.getNodeName().equals("italic")) {
					String strNextText = curElement.getTextContent();
					strNextText.trim();
					strText += "<i>" + strNextText + "</i>";

				} else if (curElement.getNodeName().equals("b")) {
					String strNextText = curElement.getTextContent();
					strNextText.trim();
					strText += "<b>" + strNextText + "</b>";

				}
			}

		}

		return strText;
	}

	/**
	 * Scales the image to the full display width while keeping its aspect ratio: height = bitmap
	 * height × screen width / bitmap width. Example: an 800 × 600 bitmap on a 1080 px wide screen
	 * becomes 1080 × 810.
	 */
	private ImageView CreateScaledImage(Bitmap bitmap) {
		ImageView img = new ImageView(this);
		double dBitmapWidth = bitmap.getWidth();
		img.setImageBitmap(bitmap);
		img.setPadding(0, 0, 0, 0);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		size.x = display.getWidth();
		size.y = display.getHeight();
		int iScreenWidth = size.x;

		// stretch to the screen width and keep the aspect ratio
		img.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		img.getLayoutParams().width = iScreenWidth;
		img.getLayoutParams().height = (int) ((float) bitmap.getHeight()
				* iScreenWidth / (float) dBitmapWidth);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		return img;
	}

	private ImageView ReturnScaledImage(String strImageSource) {
		String strLower = strImageSource.toLowerCase();
		// The resource name is the lowercased file name without its extension, so Forest.JPG
		// becomes forest. A name with no dot makes substring throw.
		String strResName = strLower.substring(0, strLower.lastIndexOf("."));
		int resID = getResources().getIdentifier(strResName, "drawable",
				getPackageName());
		if (resID == 0) {
			// fall back to a default image when the drawable is missing
			resID = getResources().getIdentifier("skulls_and_smoke",
					"drawable", getPackageName());
		}
		return CreateScaledImage(BitmapFactory.decodeResource(getResources(), resID));
	}

	/**
	 * Ends the section with a death. The chapter's death counter increases and is saved
	 * immediately. Then the message for strType, an optional skull image and a Continue button
	 * that opens the go-back screen are appended. first_death is checked every time, but
	 * CheckReward grants it only once.
	 */
	private void ShowDeathScene(String strType) {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		boolean bShowSkulls = true;

		if (strCurrentVolume.equalsIgnoreCase("ch1")) {
			dDeaths_ch1++;
			savedStats.edit().putInt("dDeaths_BloodAndSnow_ch1", dDeaths_ch1)
			.apply();
		} else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
			dDeaths_ch2++;
			savedStats.edit().putInt("dDeaths_BloodAndSnow_ch2", dDeaths_ch2)
			.apply();
		} else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
			dDeaths_ch3++;
			savedStats.edit().putInt("dDeaths_BloodAndSnow_ch3", dDeaths_ch3)
			.apply();
		} else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
			dDeaths_ch4++;
			savedStats.edit().putInt("dDeaths_BloodAndSnow_ch4", dDeaths_ch4)
			.apply();
		} else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
			dDeaths_ch5++;
			savedStats.edit().putInt("dDeaths_BloodAndSnow_ch5", dDeaths_ch5)
			.apply();
		}

		String strDeathMsg = "";
		if (strType == "lifeZero") {
			strDeathMsg = "Alas, you finally succumb to your wounds and collapse.";
		} else if (strType == "niceDeath") {
			strDeathMsg = "You ran out of life. Time to start over.";
			bShowSkulls = false;
		} else if (strType == "troopsDeath") {
			strDeathMsg = "You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
		} else if (strType == "domination") {
			strDeathMsg = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
		} else if (strType == "moraleDeath") {
			strDeathMsg = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
		} else if (strType == "humanityDeath") {
			strDeathMsg = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
		} else if (strType == "manaDeath") {
			strDeathMsg = "Alas, your magical power is gone and you are no longer able to persist outside your native body. You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
		} else if (strType == "rageDeath") {
			strDeathMsg = "You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
			bShowSkulls = false;
		} else if (strType == "insanity") {
			strDeathMsg = "You feel your mind slipping away. A fate worse than death.";
			bShowSkulls = false;
		} else if (strType == "moneyDeath") {
			strDeathMsg = "You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business, espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
			bShowSkulls = false;
		} else if (strType == "fuelDeath") {
			strDeathMsg = "You have run out of fuel. You're as good as dead in deep space.";
		} else if (strType == "infection") {
			strDeathMsg = "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
		} else if (strType == "startOver") {
			bShowSkulls = false;
		}

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.layStoryContent);
		WriteText(strDeathMsg + "<br/>", myLayout, fontSize);
		// Skulls are drawn for every type except niceDeath, rageDeath, insanity, moneyDeath and
		// startOver, which clear bShowSkulls.
		if (bShowSkulls) {
			myLayout.addView(ReturnScaledImage("skulls_and_smoke.jpg"));
			WriteText(" ", myLayout, fontSize);
		}

		LinearLayout.LayoutParams lButton = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lButton.setMargins(0, 0, 0, ReturnDP(buttonBottomSpace));
		Button buttonContinue = new Button(new ContextThemeWrapper(this,
				R.style.action_button), null, 0);
		buttonContinue.setLayoutParams(lButton);
		buttonContinue.setText("Continue");
		buttonContinue.setTextColor(Color.parseColor(buttonFontColor));
		buttonContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				StartSoundEffect("button");
				FlurryAgent.logEvent("start_over_from_death");
				// Continue also increments iChoicesSinceBack in memory, so the go-back screen's
				// last-choice option passes the check in onResume.
				iChoicesSinceBack++;
				OpenStartOverScreen();
			}
		});
		myLayout.addView(buttonContinue);

		final ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
		sv.scrollTo(0, 0);
		CheckReward("first_death");
	}

	/**
	 * Adds one HTML TextView in the current theme color and the given size, then empties
	 * currentText, even when strText was some other text.
	 */
	private void WriteText(String strText, ViewGroup myLayout, float fontSize) {

		if (strText == "") {
			return;
		}
		TextView myTextView1 = new TextView(this);
		myTextView1.setTextSize(fontSize);
		myTextView1.setTextColor(textColor);
		myTextView1.setText(Html.fromHtml(strText));
		myLayout.addView(myTextView1);
		currentText = "";

	}

	/**
	 * When currentText ends with a p or richtext block, its last 6 characters are " <br/>", so one
	 * of the two trailing breaks is dropped: "a<br/> <br/>" is written as "a<br/>". Text ending in
	 * a heading is written whole.
	 */
	public void WriteTightText(LinearLayout myLayout) {

		// drop the trailing line breaks before writing
		if (currentText.endsWith(" <br/>")) {
			currentText = currentText.substring(0, currentText.length() - 6);
		}
		WriteText(currentText, myLayout, fontSize);

	}

	public void SimpleToastMsg(String strMsg) {
		Toast notification = Toast.makeText(getApplicationContext(), strMsg,
				Toast.LENGTH_LONG);
		notification.setGravity(Gravity.TOP, 0, 0);
		notification.show();

	}

	/**
	 * Single-button alert with an icon drawable looked up by name; an unknown name gives resource
	 * id 0. The dialog can only be closed with OK.
	 */
	public void SimpleAlertNotification(String title, String msg, String imgRes) {

		int resID = getResources()
				.getIdentifier(imgRes, "drawable", getPackageName());
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
		builderSingle.setTitle(title)
				.setMessage(msg)
				.setIcon(resID)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				})
				.show();
	}

	/**
	 * Toggles the action bar. Hiding it also sets the immersive flags again; showing it leaves
	 * them as they are.
	 */
	public void screenTapped(View view) {
		ActionBar actionBar = getSupportActionBar();
		StartSoundEffect("whoosh");
		if (actionBar.isShowing()) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_IMMERSIVE
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			actionBar.hide();
			FlurryAgent.logEvent("screen_tapped_hide");
		} else {
			actionBar.show();
			FlurryAgent.logEvent("screen_tapped_show");
		}
	}

	public void setLightBackground() {
		LinearLayout layTxtChange = (LinearLayout) findViewById(R.id.txtChange);
		layTxtChange.setBackgroundColor(Color.BLACK);
	}

	/**
	 * fontSizeLarge is fixed at 26; fontSize comes from the defaultTextSize preference, 22 when
	 * unset.
	 */
	public void setSizesFromScreen() {

		fontSizeLarge = 26;

		fontSize = getSharedPreferences(PREFS_NAME, 0).getInt("defaultTextSize", 22);
	}

	/**
	 * Uniform integer from min to max inclusive. Example: min 1 and max 6 call nextInt(6) and add
	 * 1. max must be at least min, since nextInt rejects a bound below 1.
	 */
	public static int randInt(int min, int max) {

		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Runs just before UnlockReward's ad-prompt override, which can still lower the multiplier to
	 * 1.
	 */
	public void ModifyReward() {
		if (bOnline) {
			iRewardModifier = 2;
		} else {
			iRewardModifier = 1;
		}
	}

	/**
	 * Converts dp to pixels by display density, truncating the result: 14 dp gives 28 px at
	 * density 2.0 and 21 px at 1.5.
	 */
	public int ReturnDP(int iSize) {
		Resources r = this.getResources();
		int px = (int) (iSize * r.getDisplayMetrics().density);
		return px;
	}

	/**
	 * Opens RewardScreen with the parsed rew_ fields. The art drawable is looked up as a_ plus
	 * rew_art, and a missing drawable sends id 0.
	 */
	public void ShowReward() {
		int resID = getResources().getIdentifier("a_" + rew_art, "drawable",
				getPackageName());

		Intent myIntent = new Intent(this, RewardScreen.class);

		myIntent.putExtra("rew_title", rew_title);
		myIntent.putExtra("rew_desc", rew_desc);
		myIntent.putExtra("rew_points", rew_points);
		myIntent.putExtra("rew_coins", rew_coins);
		myIntent.putExtra("resID", resID);

		myIntent.putExtra("bShowTotals", bShowTotals);

		startActivity(myIntent);
	}

	/**
	 * Increments and stores the count for strID, then reports whether the required rew_count has
	 * been reached. Example: with rew_count 3, the first two calls store 1 and 2 and return false;
	 * the third stores 3 and returns true.
	 */
	public boolean CheckCountedReward(String strID, int iCount) {

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		iCount++; // For this count on countup

		savedStats.edit()
				.putInt(strID + "_count", iCount).apply();

		if (rew_count > iCount) {
			// Not reached yet
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Alerts when the completion percentage moves into a new tens band. Example: 40 of 93 points
	 * is 43.01%, rounded to 43, band 4; if lastPercent was 38, band 3, the alert shows and 43 is
	 * stored.
	 */
	public void CheckUberRank() {

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		int dPointRecord = savedStats.getInt("lastPercent", 0);
		int dPoints = savedStats.getInt("points", 0);

		int iTheTotalPoints = iTotalPoints;
		if (ReturnCurrentBook() == 2) {
			dPointRecord = savedStats.getInt("lastPercent2", 0);
			dPoints = savedStats.getInt("points2", 0);
			iTheTotalPoints = iTotalPoints2;
		}

		// Casting to double before dividing keeps the fraction that int division would drop.
		double iPercentDone = (double) dPoints / iTheTotalPoints * 100;

		int iPercentDoneRound = (int) Math.round(iPercentDone);

		int iPreviousRank = ReturnPercentLevel(dPointRecord);

		int iNewRank = ReturnPercentLevel(iPercentDoneRound);

		if (iPreviousRank != iNewRank)

		{

			String strUberMessageStart = "You have achieved: "
					+ iPercentDoneRound + "% of the points possible.";

			String strUberMessage = ReturnLevel(dPoints, iTheTotalPoints);

			String strUberMessageEnd = "\n\nFeedback so far: " + strUberMessage;

			// The alert icon is rew_art plus _icon, taken from whichever reward was parsed last.
			SimpleAlertNotification("Nice work!", strUberMessageStart
					+ strUberMessageEnd, rew_art + "_icon");

			if (ReturnCurrentBook() == 1) {
				savedStats.edit()
						.putInt("lastPercent", iPercentDoneRound).apply();
			} else if (ReturnCurrentBook() == 2) {
				savedStats.edit()
						.putInt("lastPercent2", iPercentDoneRound).apply();
			}

		}

	}

	/**
	 * Reads the number after the first two characters of the chapter id. ch3 gives 3 and book 1;
	 * ch55 falls in 50 to 64 and gives book 2. An id whose tail is not an integer counts as book
	 * 1.
	 */
	public int ReturnCurrentBook() {
		String strReturn = strCurrentVolume.substring(2);

		int DPlaceHolder = 1;

		try {
			int iBook = Integer.parseInt(strReturn);
			// chapters 50 to 64 belong to the second book
			if (iBook >= 50 && iBook <= 64) {
				DPlaceHolder = 2;
			}

		} catch (NumberFormatException e) {

		}

		return DPlaceHolder;

	}

	/**
	 * Maps a percentage to a band: 100 or more is 10, 91 to 99 is 9, and so on down to 11 to 20 as
	 * 1, with 10 or less as 0. All bounds below 100 are strict, so exactly 90 falls in band 8.
	 */
	public int ReturnPercentLevel(int iPercentDoneRound) {
		int iReturned = 0;

		if (iPercentDoneRound >= 100) {
			iReturned = 10;
		} else if (iPercentDoneRound > 90) {
			iReturned = 9;
		} else if (iPercentDoneRound > 80) {
			iReturned = 8;
		} else if (iPercentDoneRound > 70) {
			iReturned = 7;
		} else if (iPercentDoneRound > 60) {
			iReturned = 6;
		} else if (iPercentDoneRound > 50) {
			iReturned = 5;
		} else if (iPercentDoneRound > 40) {
			iReturned = 4;
		} else if (iPercentDoneRound > 30) {
			iReturned = 3;
		} else if (iPercentDoneRound > 20) {
			iReturned = 2;
		} else if (iPercentDoneRound > 10) {
			iReturned = 1;
		} else {
			iReturned = 0;
		}

		return iReturned;
	}

	/**
	 * Feedback line for points over total, checked from the top band down. A ratio of 0.95 gives
	 * the top-10% text and exactly 1 the perfect text; a negative ratio keeps the default.
	 */
	public String ReturnLevel(int iPointsRecord, int iPointsTotal) {
		String strReturned = "Baby beginner.";

		double dRatio = (double) iPointsRecord / iPointsTotal;

		if (dRatio == 1) {
			strReturned = "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
		} else if (dRatio >= .9) {
			strReturned = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
		} else if (dRatio >= .8) {
			strReturned = "80% mark! This software is starting to get jeaaalous!";
		} else if (dRatio >= .7) {
			strReturned = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
		} else if (dRatio >= .6) {
			strReturned = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
		} else if (dRatio >= .5) {
			strReturned = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
		} else if (dRatio >= .4) {
			strReturned = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		} else if (dRatio >= .3) {
			strReturned = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		} else if (dRatio >= .2) {
			strReturned = "Progress! Still, a toddler mashing buttons could do this much.";
		} else if (dRatio >= .1) {
			strReturned = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		} else if (dRatio >= 0) {
			strReturned = "You have returned! Well, let's see how you do on this one. So far, terrible.";
		}

		return strReturned;
	}

	/**
	 * Repaints the backgrounds black and the stat labels white, then restarts rendering through
	 * StartGame, because story views already on screen keep the color they were created with.
	 */
	public void SetBlackTheme() {
		LinearLayout layRoot = (LinearLayout) findViewById(R.id.root);
		layRoot.setBackgroundColor(getResources().getColor(android.R.color.black));
		LinearLayout layTxtChange = (LinearLayout) findViewById(R.id.txtChange);
		layTxtChange.setBackgroundColor(getResources().getColor(android.R.color.black));
		LinearLayout layMain = (LinearLayout) findViewById(R.id.linearLayout1);
		layMain.setBackgroundColor(getResources().getColor(android.R.color.black));

		textColor = Color.WHITE;

		LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
		layStats.setBackgroundColor(getResources().getColor(android.R.color.black));
		for (int i = 0; i < layStats.getChildCount(); i++) {
			View child = layStats.getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(textColor);
			}
		}
		StartGame();
	}

	/**
	 * White counterpart of SetBlackTheme. onCreate reaches StartGame through here when the stored
	 * theme is not black.
	 */
	public void SetWhiteTheme() {
		LinearLayout layRoot = (LinearLayout) findViewById(R.id.root);
		layRoot.setBackgroundColor(getResources().getColor(android.R.color.white));
		LinearLayout layTxtChange = (LinearLayout) findViewById(R.id.txtChange);
		layTxtChange.setBackgroundColor(getResources().getColor(android.R.color.white));
		LinearLayout layMain = (LinearLayout) findViewById(R.id.linearLayout1);
		layMain.setBackgroundColor(getResources().getColor(android.R.color.white));

		textColor = Color.BLACK;

		LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
		layStats.setBackgroundColor(getResources().getColor(android.R.color.white));
		for (int i = 0; i < layStats.getChildCount(); i++) {
			View child = layStats.getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(textColor);
			}
		}
		StartGame();
	}

	/**
	 * Reapplies the stored settings. Both theme setters re-render the section, so this always ends
	 * in a StartGame call.
	 */
	public void SetSettings() {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		setSizesFromScreen();

		if (savedStats.getBoolean("bFullScreen", true)) {
			setFullscreen(true);
		} else {
			setFullscreen(false);
		}

		if (savedStats.getString("strTheme", "black").equalsIgnoreCase("black")) {
			SetBlackTheme();
		} else {
			SetWhiteTheme();
		}
	}

	/**
	 * End screen for a chapter without scoring. It shows the message on the scoreboard panel with
	 * the next-volume button and checks the chapter-done reward, for example
	 * ch5_blood_and_snow_done.
	 */
	public void ShowCutSceneEnd(String strMsg) {

		closeAllUI();
		LinearLayout myScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		myScoreBoard.setVisibility(LinearLayout.VISIBLE);

		strMsg += "\n";
		TextView txtStatPoint = (TextView) findViewById(R.id.txtScoreBoardMsg);
		txtStatPoint.setText(strMsg);

		LinearLayout myScoreBoard2 = (LinearLayout) findViewById(R.id.layScoreBoard2);
		myScoreBoard2.setVisibility(LinearLayout.GONE);

		ShowNextButton(true);

		String strCutSceneCompleteName = strCurrentVolume + "_blood_and_snow_done";

		CheckReward(strCutSceneCompleteName);

		final android.widget.ScrollView sv = (android.widget.ScrollView) findViewById(R.id.scrollView1);
		sv.scrollTo(0, 0);
	}

	/**
	 * Grants deaths_door when life is exactly 1.
	 */
	private void CheckFinalStats() {

		if (dLife == 1) {
			CheckReward("deaths_door");

		}

	}

	/**
	 * Leaves the next-volume button visible whenever bAddNewButton is true.
	 */
	private void ShowNextButton(boolean bAddNewButton) {

		if (bAddNewButton == true) {
			Button myButton = (Button) findViewById(R.id.button_next_volume);

			myButton.setVisibility(Button.GONE);
			myButton.setVisibility(Button.VISIBLE);

		}
	}

	/**
	 * Opens the store panel with no message line.
	 */
	public void OpenVideoReward() {
		OpenStore("");
	}

	public void OpenVideoReward(View view) {
		OpenVideoReward();

	}

	// High scores-related
	public void SetHighScores() {
		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);

		int dCurrentHighScore;

		TextView ch1Heading = (TextView) findViewById(R.id.ch1Heading);
		TextView ch1HighScore = (TextView) findViewById(R.id.ch1HighScore);
		TextView ch1Rank = (TextView) findViewById(R.id.ch1Rank);
		TextView ch1Title = (TextView) findViewById(R.id.ch1Title);
		dCurrentHighScore = savedStats.getInt("highScoreBloodAndSnow"
				+ "ch1", -999);

		// -999 is the sentinel for no stored score, the same default CheckAndSaveHighScore uses.
		if (dCurrentHighScore != -999) {
			ch1HighScore.setText("High score: "
					+ String.valueOf(dCurrentHighScore));
			ch1Rank.setText("Rank: "
					+ savedStats.getString("highScoreRankBloodAndSnow"
							+ "ch1", "N/A"));
			ch1Title.setText(savedStats.getString("highScoreTitleBloodAndSnow"
					+ "ch1", "N/A"));

		}

		TextView ch2Heading = (TextView) findViewById(R.id.ch2Heading);
		TextView ch2HighScore = (TextView) findViewById(R.id.ch2HighScore);
		TextView ch2Rank = (TextView) findViewById(R.id.ch2Rank);
		TextView ch2Title = (TextView) findViewById(R.id.ch2Title);
		dCurrentHighScore = savedStats.getInt("highScoreBloodAndSnow"
				+ "ch2", -999);
		ch2Heading.setText("Part 2");
		ch2HighScore.setText("High score: None");

		if (dCurrentHighScore != -999) {
			ch2HighScore.setText("High score: "
					+ String.valueOf(dCurrentHighScore));
			ch2Rank.setText("Rank: "
					+ savedStats.getString("highScoreRankBloodAndSnow"
							+ "ch2", "N/A"));
			ch2Title.setText("Title: " + savedStats.getString("highScoreTitleBloodAndSnow"
					+ "ch2", "N/A"));
		}

		TextView ch3Heading = (TextView) findViewById(R.id.ch3Heading);
		TextView ch3HighScore = (TextView) findViewById(R.id.ch3HighScore);
		TextView ch3Rank = (TextView) findViewById(R.id.ch3Rank);
		TextView ch3Title = (TextView) findViewById(R.id.ch3Title);
		dCurrentHighScore = savedStats.getInt("highScoreBloodAndSnow"
				+ "ch3", -999);
		ch3Heading.setText("Part 3");
		ch3HighScore.setText("High score: None");

		if (dCurrentHighScore != -999) {
			ch3HighScore.setText("High score: "
					+ String.valueOf(dCurrentHighScore));
			ch3Rank.setText("Rank: "
					+ savedStats.getString("highScoreRankBloodAndSnow"
							+ "ch3", "N/A"));
			ch3Title.setText("Title: "
					+ savedStats.getString("highScoreTitleBloodAndSnow"
							+ "ch3", "N/A"));

		}

		TextView ch4Heading = (TextView) findViewById(R.id.ch4Heading);
		TextView ch4HighScore = (TextView) findViewById(R.id.ch4HighScore);
		TextView ch4Rank = (TextView) findViewById(R.id.ch4Rank);
		TextView ch4Title = (TextView) findViewById(R.id.ch4Title);
		dCurrentHighScore = savedStats.getInt("highScoreBloodAndSnow"
				+ "ch4", -999);
		ch4Heading.setText("Part 4");
		ch4HighScore.setText("High score: None");
		if (dCurrentHighScore != -999) {
			ch4HighScore.setText("High score: "
					+ String.valueOf(dCurrentHighScore));
			ch4Rank.setText("Rank: "
					+ savedStats.getString("highScoreRankBloodAndSnow"
							+ "ch4", "N/A"));
			ch4Title.setText("Title: "
					+ savedStats.getString("highScoreTitleBloodAndSnow"
							+ "ch4", "N/A"));

		}

		TextView ch5HighScore = (TextView) findViewById(R.id.ch5HighScore);
		TextView ch5Rank = (TextView) findViewById(R.id.ch5Rank);
		TextView ch5Title = (TextView) findViewById(R.id.ch5Title);

		dCurrentHighScore = savedStats.getInt("highScoreBloodAndSnow"
				+ "ch5", -999);
		if (dCurrentHighScore != -999) {
			ch5HighScore.setText("High score: "
					+ String.valueOf(dCurrentHighScore));
			ch5Rank.setText("Rank: "
					+ savedStats.getString("highScoreRankBloodAndSnow"
							+ "ch5", "N/A"));
			ch5Title.setText(savedStats.getString("highScoreTitleBloodAndSnow"
					+ "ch5", "N/A"));
		}
	}

	/**
	 * Stores a new high score for the current chapter when it beats the stored one, -999 if there
	 * is none, and checks the rewards that depend on it; a tie does not count. The old score is
	 * then passed to EditScoreVolumeComplete whether or not it was beaten.
	 */
	private void CheckAndSaveHighScore(int iNewHighScore, String strNewRank,
			String strNewTitle) {

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		int dCurrentHighScore = savedStats.getInt(
				"highScoreBloodAndSnow" + strCurrentVolume, -999);

		if (iNewHighScore > dCurrentHighScore) {

			// Improving an existing high score earns its own reward
			if (dCurrentHighScore != -999) {
				CheckReward("moving_on_up");
			}

			String strHighestRankEvent = strCurrentVolume + "_blood_and_snow_highest_rank";
			// Highest-rank rewards run once per chapter, because this check reads the same flag
			// that CheckReward sets for that reward id.
			if (strNewRank.contains("Highest rank!") && !savedStats.getBoolean(strHighestRankEvent, false)) {
				// This is the highest possible rank for the chapter

				CheckReward(strHighestRankEvent);

				int iEventRestarts = savedStats.getInt(strCurrentVolume + "_restarts", 0);

				// The four no-restart rewards are checked only when the chapter's restart tally,
				// counted in onResume, is 0.
				if (iEventRestarts == 0) {

					CheckReward("blood_and_snow_no_restarts_1");

					CheckReward("blood_and_snow_no_restarts_2");

					CheckReward("blood_and_snow_no_restarts_3");

					CheckReward("blood_and_snow_no_restarts_4");

				}
			}

			// save high score and title
			savedStats.edit()
					.putString("highScoreTitleBloodAndSnow" + strCurrentVolume,
							strNewTitle).apply();
			savedStats.edit()
					.putString("highScoreRankBloodAndSnow" + strCurrentVolume,
							strNewRank).apply();
			savedStats.edit()
					.putInt("highScoreBloodAndSnow" + strCurrentVolume,
							iNewHighScore).apply();

			TextView txtStatHighScore = (TextView) findViewById(R.id.txtStatHighScore);
			txtStatHighScore.setVisibility(View.VISIBLE);
			txtStatHighScore.setText("New high score!");

		}
		EditScoreVolumeComplete(dCurrentHighScore);
	}

	/**
	 * Builds the end-of-chapter table. Each shown stat contributes value × multiplier, the sum is
	 * ranked against five tiers, and the earned tier's row is highlighted. Tiers are tested from
	 * the top, so their minValue must descend. Example: Cool 12 × 30 = 360 plus Life 7 × 10 = 70
	 * gives 430, which ranks third against the ch1 tiers 600, 450, 300 and 100.
	 */
	private void ShowScoreBoard(ScoringStat sStat, ScoringStat sStat2,
			ScoringStat sStat3, ScoringStat sStat4,
			ScoreBoard2 scoreBoardSettings, ScoreBoard2 scoreBoardSettings2,
			ScoreBoard2 scoreBoardSettings3, ScoreBoard2 scoreBoardSettings4,
			ScoreBoard2 scoreBoardSettings5, String strMsg,
			int iFinalDeathCount, boolean bShowNext) {

		// Off while scoring, so any reward unlocked from here through CheckAndSaveHighScore
		// reaches RewardScreen with bShowTotals false; it is restored at the end.
		bShowTotals = false;

		UpdateScoreboard();

		LinearLayout myScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);

		int dScoreTotal = 0;
		int dFinalScore = 0;

		if (sStat.showStat) {
			TextView myScoreBoardTxtFirstScore = (TextView) myScoreBoard.findViewById(R.id.txtFirstScore);
			TextView myScoreBoardTxtFirstScoreMult = (TextView) myScoreBoard.findViewById(R.id.txtFirstScoreMult);
			TextView myScoreBoardTxtFirstScoreTotal = (TextView) myScoreBoard.findViewById(R.id.txtFirstScoreTotal);
			TextView myScoreBoardTxtFirstScoreTitle = (TextView) myScoreBoard.findViewById(R.id.txtFirstScoreTitle);

			myScoreBoardTxtFirstScoreMult.setText("x " + String.valueOf(sStat.multiplier));
			myScoreBoardTxtFirstScore.setText(String.valueOf(sStat.value));
			dScoreTotal = sStat.value * sStat.multiplier;
			dFinalScore += dScoreTotal;
			myScoreBoardTxtFirstScoreTotal.setText(String.valueOf(dScoreTotal));
			myScoreBoardTxtFirstScoreTitle.setText(sStat.name);
			TableRow myRow0 = (TableRow) myScoreBoard.findViewById(R.id.rowFirstScore);
			myRow0.setVisibility(TableRow.VISIBLE);
		} else {
			TableRow myRow0 = (TableRow) myScoreBoard.findViewById(R.id.rowFirstScore);
			myRow0.setVisibility(TableRow.GONE);
		}

		if (sStat2.showStat) {

			TextView myScoreBoardTxtSecondScore = (TextView) myScoreBoard.findViewById(R.id.txtSecondScore);
			TextView myScoreBoardTxtSecondScoreMult = (TextView) myScoreBoard.findViewById(R.id.txtSecondScoreMult);
			TextView myScoreBoardTxtSecondScoreTotal = (TextView) myScoreBoard.findViewById(R.id.txtSecondScoreTotal);
			TextView myScoreBoardTxtSecondScoreTitle = (TextView) myScoreBoard.findViewById(R.id.txtSecondScoreTitle);

			myScoreBoardTxtSecondScoreMult.setText("x " + String.valueOf(sStat2.multiplier));
			myScoreBoardTxtSecondScore.setText(String.valueOf(sStat2.value));
			dScoreTotal = sStat2.value * sStat2.multiplier;
			dFinalScore += dScoreTotal;
			myScoreBoardTxtSecondScoreTotal.setText(String.valueOf(dScoreTotal));
			myScoreBoardTxtSecondScoreTitle.setText(sStat2.name);
			TableRow myRow1 = (TableRow) myScoreBoard
					.findViewById(R.id.rowSecondScore);
			myRow1.setVisibility(TableRow.VISIBLE);

		} else {
			TableRow myRow1 = (TableRow) myScoreBoard
					.findViewById(R.id.rowSecondScore);
			myRow1.setVisibility(TableRow.GONE);
		}

		if (sStat3.showStat) {

			TextView myScoreBoardTxtThirdScore = (TextView) myScoreBoard.findViewById(R.id.txtThirdScore);
			TextView myScoreBoardTxtThirdScoreMult = (TextView) myScoreBoard.findViewById(R.id.txtThirdScoreMult);
			TextView myScoreBoardTxtThirdScoreTotal = (TextView) myScoreBoard.findViewById(R.id.txtThirdScoreTotal);
			TextView myScoreBoardTxtThirdScoreTitle = (TextView) myScoreBoard.findViewById(R.id.txtThirdScoreTitle);

			myScoreBoardTxtThirdScoreMult.setText("x " + String.valueOf(sStat3.multiplier));
			myScoreBoardTxtThirdScore.setText(String.valueOf(sStat3.value));
			dScoreTotal = sStat3.value * sStat3.multiplier;
			dFinalScore += dScoreTotal;
			myScoreBoardTxtThirdScoreTotal.setText(String.valueOf(dScoreTotal));
			myScoreBoardTxtThirdScoreTitle.setText(sStat3.name);
			TableRow myRow2 = (TableRow) myScoreBoard.findViewById(R.id.rowThirdScore);
			myRow2.setVisibility(TableRow.VISIBLE);

		} else {
			TableRow myRow2 = (TableRow) myScoreBoard.findViewById(R.id.rowThirdScore);
			myRow2.setVisibility(TableRow.GONE);
		}

		if (sStat4.showStat) {
			TextView myScoreBoardTxtFourthScore = (TextView) myScoreBoard
					.findViewById(R.id.txtFourthScore);
			TextView myScoreBoardTxtFourthScoreMult = (TextView) myScoreBoard
					.findViewById(R.id.txtFourthScoreMult);
			TextView myScoreBoardTxtFourthScoreTotal = (TextView) myScoreBoard
					.findViewById(R.id.txtFourthScoreTotal);
			TextView myScoreBoardTxtFourthScoreTitle = (TextView) myScoreBoard
					.findViewById(R.id.txtFourthScoreTitle);
			myScoreBoardTxtFourthScoreMult.setText("x "
					+ String.valueOf(sStat4.multiplier));
			myScoreBoardTxtFourthScore.setText(String.valueOf(sStat4.value));
			dScoreTotal = sStat4.value * sStat4.multiplier;
			dFinalScore += dScoreTotal;
			myScoreBoardTxtFourthScoreTotal
					.setText(String.valueOf(dScoreTotal));
			myScoreBoardTxtFourthScoreTitle.setText(sStat4.name);
			TableRow myRow3 = (TableRow) myScoreBoard
					.findViewById(R.id.rowFourthScore);
			myRow3.setVisibility(TableRow.VISIBLE);

		} else {
			TableRow myRow3 = (TableRow) myScoreBoard
					.findViewById(R.id.rowFourthScore);
			myRow3.setVisibility(TableRow.GONE);
		}

		TextView myScoreBoardFinalTotal = (TextView) myScoreBoard.findViewById(R.id.txtFinalTotal);
		myScoreBoardFinalTotal.setText(String.valueOf(dFinalScore));

		// Setting end score board

		TextView txt1 = (TextView) myScoreBoard.findViewById(R.id.txtLevel1);
		TextView txt1V = (TextView) myScoreBoard.findViewById(R.id.txtLevel1Score);
		TextView txt2 = (TextView) myScoreBoard.findViewById(R.id.txtLevel2);
		TextView txt2V = (TextView) myScoreBoard
				.findViewById(R.id.txtLevel2Score);
		TextView txt3 = (TextView) myScoreBoard.findViewById(R.id.txtLevel3);
		TextView txt3V = (TextView) myScoreBoard
				.findViewById(R.id.txtLevel3Score);
		TextView txt4 = (TextView) myScoreBoard.findViewById(R.id.txtLevel4);
		TextView txt4V = (TextView) myScoreBoard
				.findViewById(R.id.txtLevel4Score);
		TextView txt5 = (TextView) myScoreBoard.findViewById(R.id.txtLevel5);
		TextView txt5V = (TextView) myScoreBoard
				.findViewById(R.id.txtLevel5Score);

		txt1.setText(scoreBoardSettings.title);
		txt1V.setText(String.valueOf(scoreBoardSettings.minValue) + "+");
		txt2.setText(scoreBoardSettings2.title);
		txt2V.setText(String.valueOf(scoreBoardSettings2.minValue) + "+");
		txt3.setText(scoreBoardSettings3.title);
		txt3V.setText(String.valueOf(scoreBoardSettings3.minValue) + "+");
		txt4.setText(scoreBoardSettings4.title);
		txt4V.setText(String.valueOf(scoreBoardSettings4.minValue) + "+");
		txt5.setText(scoreBoardSettings5.title);
		// The fifth tier is labelled as below the fourth tier's minimum, for example < 100.
		txt5V.setText("< " + String.valueOf(scoreBoardSettings4.minValue));

		TableRow row1 = (TableRow) myScoreBoard.findViewById(R.id.row1);
		row1.setBackgroundColor(Color.TRANSPARENT);
		TableRow row2 = (TableRow) myScoreBoard.findViewById(R.id.row2);
		row2.setBackgroundColor(Color.TRANSPARENT);
		TableRow row3 = (TableRow) myScoreBoard.findViewById(R.id.row3);
		row3.setBackgroundColor(Color.TRANSPARENT);
		if (scoreBoardSettings3.show == false) {
			row3.setVisibility(TableRow.GONE);
		}
		TableRow row4 = (TableRow) myScoreBoard.findViewById(R.id.row4);
		if (scoreBoardSettings4.show == false) {
			row4.setVisibility(TableRow.GONE);
		}
		row4.setBackgroundColor(Color.TRANSPARENT);

		TableRow row5 = (TableRow) myScoreBoard.findViewById(R.id.row5);
		if (scoreBoardSettings5.show == false) {
			row5.setVisibility(TableRow.GONE);
		}
		row5.setBackgroundColor(Color.TRANSPARENT);

		String strRankTitle;
		TableRow rowSetColor;
		String strRank = "";
		if (dFinalScore >= scoreBoardSettings.minValue) {
			rowSetColor = (TableRow) myScoreBoard.findViewById(R.id.row1);
			strRankTitle = scoreBoardSettings.title;
			strRank = "Highest rank!";
		} else if (dFinalScore >= scoreBoardSettings2.minValue) {
			rowSetColor = (TableRow) myScoreBoard.findViewById(R.id.row2);
			strRankTitle = scoreBoardSettings2.title;
			strRank = "2nd";
		} else if (dFinalScore >= scoreBoardSettings3.minValue) {
			rowSetColor = (TableRow) myScoreBoard.findViewById(R.id.row3);
			strRankTitle = scoreBoardSettings3.title;
			strRank = "3rd";
		} else if (dFinalScore >= scoreBoardSettings4.minValue) {
			rowSetColor = (TableRow) myScoreBoard.findViewById(R.id.row4);
			strRankTitle = scoreBoardSettings4.title;
			strRank = "4th";
		} else {
			rowSetColor = (TableRow) myScoreBoard.findViewById(R.id.row5);
			strRankTitle = scoreBoardSettings5.title;
			strRank = "5th";
		}

		// Opaque green highlight for the earned tier, after every row was reset to transparent
		// above.
		rowSetColor.setBackgroundColor(0xff007711);

		strMsg += " Your total score is " + String.valueOf(dFinalScore)
				+ " earning you the rank of...";
		TextView txtStatPoint = (TextView) findViewById(R.id.txtScoreBoardMsg);
		txtStatPoint.setText(strMsg);

		TextView txtScoreTotalPoints = (TextView) findViewById(R.id.txtRankTitle);
		txtScoreTotalPoints.setText(strRankTitle);

		TextView txtDeathCount = (TextView) findViewById(R.id.txtDeathsMessage);
		String strDeaths = "Total deaths playing this chapter: " + iFinalDeathCount;
		if (iFinalDeathCount == 0) {
			strDeaths = "No deaths for this chapter!";
		}

		txtDeathCount.setText(strDeaths);

		if (bShowNext) {
			ShowNextButton(true);
		}

		// The rank text Highest rank! is what CheckAndSaveHighScore looks for before granting the
		// top-rank rewards.
		CheckAndSaveHighScore(dFinalScore, strRank, strRankTitle);

		boolean bRatingsHaveBeenShown = RatingsHaveBeenShown();

		// Once the rating prompt has been answered with Rate it or Never, the plug text and rating
		// button are hidden.
		if (bRatingsHaveBeenShown) {
			TextView TxtAmazonPlug = (TextView) myScoreBoard
					.findViewById(R.id.txtStatMsgEndShamelessPlug);
			TxtAmazonPlug.setVisibility(View.GONE);

			Button button_prompt_for_rating = (Button) myScoreBoard
					.findViewById(R.id.button_prompt_for_rating);
			button_prompt_for_rating.setVisibility(View.GONE);
		}

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		Map<String, String> FlurryEventParams = new HashMap<String, String>();
		FlurryEventParams.put(strCurrentVolume, String.valueOf(dFinalScore));
		FlurryAgent.logEvent("ShowScoreBoardCalled", FlurryEventParams);

		Map<String, String> FlurryEventParams2 = new HashMap<String, String>();
		FlurryEventParams2
				.put(strCurrentVolume, String.valueOf(savedStats.getInt("coins", 0)));
		FlurryAgent.logEvent("ScoreBoardCoins", FlurryEventParams2);
		Map<String, String> FlurryEventParams3 = new HashMap<String, String>();
		FlurryEventParams3.put(strCurrentVolume, String.valueOf(savedStats.getInt("luck", 0)));
		FlurryAgent.logEvent("ScoreBoardLuck", FlurryEventParams3);

		// Counts every scoreboard shown, including repeats of the same chapter.
		int iTotalBooksFinished = savedStats.getInt("iTotalBooksFinished", 0);
		iTotalBooksFinished += 1;
		savedStats.edit()
				.putInt("iTotalBooksFinished", iTotalBooksFinished).apply();

		final android.widget.ScrollView sv = (android.widget.ScrollView) findViewById(R.id.scrollView1);
		sv.scrollTo(0, 0);

		bShowTotals = true;
	}

	/**
	 * Chapter ch5 ends with the cut-scene screen instead of a scoreboard.
	 */
	public void ShowStatsCH5() {

		ShowCutSceneEnd("End of the chapter!");
	}

	/**
	 * Scores ch4 as Cool × 30 plus Life × 10 against tiers 580, 450, 300, 100 and 0. The CH1 to
	 * CH3 methods differ only in tiers, closing message and death count.
	 */
	public void ShowStatsCH4() {
		closeAllUI();
		LinearLayout myScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		myScoreBoard.setVisibility(LinearLayout.VISIBLE);

		ScoreBoard2 score1 = new ScoreBoard2(
				"DAAANG! Top Rank! Nice choices!", 580, true);
		ScoreBoard2 score2 = new ScoreBoard2(
				"Cooler Than Most Princesses", 450, true);
		ScoreBoard2 score3 = new ScoreBoard2("Not Bad", 300, true);
		ScoreBoard2 score4 = new ScoreBoard2("Klutzy Elephant", 100, true);
		ScoreBoard2 score5 = new ScoreBoard2("Snow Brown Pile of Poo", 0, true);
		ScoringStat sStat = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat sStat2 = new ScoringStat("Life", dLife, 10, true);
		ScoringStat sStat3 = new ScoringStat("", 0, 0, false);
		ScoringStat sStat4 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(sStat, sStat2, sStat3, sStat4, score1, score2, score3,
				score4, score5, "End of the chapter! Well played.",
				dDeaths_ch4, true);

	}

	public void ShowStatsCH3() {
		closeAllUI();
		LinearLayout myScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		myScoreBoard.setVisibility(LinearLayout.VISIBLE);

		ScoreBoard2 score1 = new ScoreBoard2(
				"DAAANG! Top Rank! Nice choices!", 250, true);
		ScoreBoard2 score2 = new ScoreBoard2(
				"Cooler Than Most Princesses", 150, true);
		ScoreBoard2 score3 = new ScoreBoard2("Not Bad", 80, true);
		ScoreBoard2 score4 = new ScoreBoard2("Klutzy Elephant", 30, true);
		ScoreBoard2 score5 = new ScoreBoard2("Snow Brown Pile of Poo", 0, true);
		ScoringStat sStat = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat sStat2 = new ScoringStat("Life", dLife, 10, true);
		ScoringStat sStat3 = new ScoringStat("", 0, 0, false);
		ScoringStat sStat4 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(sStat, sStat2, sStat3, sStat4, score1, score2, score3,
				score4, score5, "End of the chapter! Well played.",
				dDeaths_ch3, true);
	}

	public void ShowStatsCH2() {
		closeAllUI();
		LinearLayout myScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		myScoreBoard.setVisibility(LinearLayout.VISIBLE);

		ScoreBoard2 score1 = new ScoreBoard2(
				"DAAANG! Top Rank! Nice choices!", 300, true);
		ScoreBoard2 score2 = new ScoreBoard2(
				"Cooler Than Most Princesses", 210, true);
		ScoreBoard2 score3 = new ScoreBoard2("Not Bad", 100, true);
		ScoreBoard2 score4 = new ScoreBoard2("Klutzy Elephant", 30, true);
		ScoreBoard2 score5 = new ScoreBoard2("Snow Brown Pile of Poo", 0, true);
		ScoringStat sStat = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat sStat2 = new ScoringStat("Life", dLife, 10, true);
		ScoringStat sStat3 = new ScoringStat("", 0, 0, false);
		ScoringStat sStat4 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(sStat, sStat2, sStat3, sStat4, score1, score2, score3,
				score4, score5, "End of the chapter! Well played.",
				dDeaths_ch2, true);

	}

	/**
	 * ch1 uses tiers 600, 450, 300, 100 and 0 and its own closing message.
	 */
	public void ShowStatsCH1() {

		closeAllUI();
		LinearLayout myScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		myScoreBoard.setVisibility(LinearLayout.VISIBLE);

		ScoreBoard2 score1 = new ScoreBoard2(
				"DAAANG! Top Rank! Nice choices!", 600, true);
		ScoreBoard2 score2 = new ScoreBoard2(
				"Cooler Than Most Princesses", 450, true);
		ScoreBoard2 score3 = new ScoreBoard2("Not Bad", 300, true);
		ScoreBoard2 score4 = new ScoreBoard2("Klutzy Elephant", 100, true);
		ScoreBoard2 score5 = new ScoreBoard2("Snow Brown Pile of Poo", 0, true);
		ScoringStat sStat = new ScoringStat("Cool", dCool, 30, true);
		ScoringStat sStat2 = new ScoringStat("Life", dLife, 10, true);
		ScoringStat sStat3 = new ScoringStat("", 0, 0, false);
		ScoringStat sStat4 = new ScoringStat("", 0, 0, false);
		ShowScoreBoard(sStat, sStat2, sStat3, sStat4, score1, score2, score3,
				score4, score5, "End of Part 1! Well played.", dDeaths_ch1,
				true);

	}

	/**
	 * Chooses the end screen for the current chapter; other ids show nothing.
	 */
	public void ShowStatsRelay() {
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

	}

	/**
	 * Sets the chapter XML path and reveals the life and cool labels for ch1 to ch4; ch5 reveals
	 * none. It must run after closeAllStats and before openXML.
	 */
	public void ShowStats() {
		INPUT_XML_FILE_NAME = "blood_and_snow/" + strCurrentVolume + ".xml";

		if (strCurrentVolume.equalsIgnoreCase("ch1")) {

			TextView TxtLife = (TextView) findViewById(R.id.life_stat);
			TxtLife.setVisibility(View.VISIBLE);
			TextView TxtCool = (TextView) findViewById(R.id.cool_stat);
			TxtCool.setVisibility(View.VISIBLE);
		} else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
			TextView TxtLife = (TextView) findViewById(R.id.life_stat);
			TxtLife.setVisibility(View.VISIBLE);
			TextView TxtCool = (TextView) findViewById(R.id.cool_stat);
			TxtCool.setVisibility(View.VISIBLE);
		} else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
			TextView TxtLife = (TextView) findViewById(R.id.life_stat);
			TxtLife.setVisibility(View.VISIBLE);
			TextView TxtCool = (TextView) findViewById(R.id.cool_stat);
			TxtCool.setVisibility(View.VISIBLE);
		} else if (strCurrentVolume.equalsIgnoreCase("ch4")) {

			TextView TxtLife = (TextView) findViewById(R.id.life_stat);
			TxtLife.setVisibility(View.VISIBLE);
			TextView TxtCool = (TextView) findViewById(R.id.cool_stat);
			TxtCool.setVisibility(View.VISIBLE);
		}

		else if (strCurrentVolume.equalsIgnoreCase("ch5")) {

		}
	}

	/**
	 * Resumes the current chapter from its main save without reapplying the saved section's
	 * changes. The order matters: the main save is loaded first so strCurrentVolume is known,
	 * labels are hidden and then revealed, the path set by ShowStats is parsed, and only then is
	 * the bookmarked section rendered.
	 */
	public void StartGame() {
		// Start game but render without stat increase

		openReading();

		bBegin = true;

		LoadAllStatsIntoMemory("");

		closeAllStats();

		FlurryAgent.logEvent("StartGame: " + strCurrentVolume);

		ShowStats();

		openXML();

		// A render failure is logged to Flurry and leaves the story panel as it was; the title
		// below is still updated.
		try {
			RenderSection(strBookmark);
		} catch (Exception e) {
			FlurryAgent.logEvent("Failed to render section: " + strBookmark
					+ " Error: " + e.toString());
		}

		ActionBar actionBar = getSupportActionBar();

		String strReturnTitle = ReturnTitleLookup(strCurrentVolume);

		actionBar.setTitle(strReturnTitle);

		SharedPreferences savedStats = getSharedPreferences(PREFS_NAME, 0);
		savedStats.edit()
		.putString("currentVolumeTitle", strReturnTitle).apply();

	}

	/**
	 * Parses the chapter asset into doc. On a read or parse error the stack trace is printed and
	 * doc keeps its previous document.
	 */
	private void openXML() {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			dbFactory.setValidating(false);

			DocumentBuilder db = dbFactory.newDocumentBuilder();

			InputStream inp;

			AssetManager am = this.getApplicationContext().getAssets();

			inp = am.open(INPUT_XML_FILE_NAME);
			doc = db.parse(new InputSource(inp));

		} catch (SAXException sae) {
			sae.printStackTrace();
		} catch (IOException ioe) {
			// I/O error
			ioe.printStackTrace();
		} catch (ParserConfigurationException pce) {
			// parser with specified options can't be built
			pce.printStackTrace();
		}
	}

	/**
	 * Same parse for the rewards asset into rewards_doc, which keeps its previous value on error.
	 */
	private void openXMLRewards() {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			dbFactory.setValidating(false);

			DocumentBuilder db = dbFactory.newDocumentBuilder();

			InputStream inp;

			AssetManager am = this.getApplicationContext().getAssets();

			inp = am.open(REWARDS_XML_FILE_NAME);
			rewards_doc = db.parse(new InputSource(inp));

		} catch (SAXException sae) {
			sae.printStackTrace();
		} catch (IOException ioe) {
			// I/O error
			ioe.printStackTrace();
		} catch (ParserConfigurationException pce) {
			// parser with specified options can't be built
			pce.printStackTrace();
		}
	}

	/**
	 * Same parse for the volume info asset into volume_info_doc.
	 */
	private void openXMLVolumeInfo() {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			dbFactory.setValidating(false);

			DocumentBuilder db = dbFactory.newDocumentBuilder();

			InputStream inp;

			AssetManager am = this.getApplicationContext().getAssets();

			inp = am.open(VOLUME_INFO_XML_FILE_NAME);
			volume_info_doc = db.parse(new InputSource(inp));

		} catch (SAXException sae) {
			sae.printStackTrace();
		} catch (IOException ioe) {
			// I/O error
			ioe.printStackTrace();
		} catch (ParserConfigurationException pce) {
			// parser with specified options can't be built
			pce.printStackTrace();
		}
	}

	/**
	 * Picks a payout tier for iStat by strict comparison, testing the highest threshold first, and
	 * records the matching description in strRandomRewardDesc. Example: with thresholds 10, 20,
	 * 30, 40 and 50, iStat 35 returns iMin3Return; iStat 10 or less returns 1 and leaves the
	 * description unchanged.
	 */
	public int randModified(int iStat, int iMin1, int iMin1Return, int iMin2,
                            int iMin2Return, int iMin3, int iMin3Return, int iMin4, int iMin4Return,
                            int iMin5, int iMin5Return) {

		int iReturn = 1; // default

		if (iStat > iMin5) {
			strRandomRewardDesc = "Epic reward! Highest possible!";
			iReturn = iMin5Return;
		} else if (iStat > iMin4) {
			strRandomRewardDesc = "Second largest reward possible! Lucky you!";
			iReturn = iMin4Return;
		} else if (iStat > iMin3) {
			strRandomRewardDesc = "Nice reward. Lucky!";
			iReturn = iMin3Return;
		} else if (iStat > iMin2) {
			strRandomRewardDesc = "Better than average payout. Nice!";
			iReturn = iMin2Return;
		} else if (iStat > iMin1) {
			strRandomRewardDesc = "Standard reward. Keep trying!";
			iReturn = iMin1Return;
		}

		return iReturn;

	}

	/**
	 * Set only by randModified, describing the tier it picked.
	 */
	String strRandomRewardDesc = "";

}

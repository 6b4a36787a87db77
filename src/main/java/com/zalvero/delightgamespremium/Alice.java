package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.IInAppBillingService;
import com.zalvero.delightgamespremium.util.IabHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.HashMap;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TableRow;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ShareCompat;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Alice extends AppCompatActivity {

    static final int GO_BACK_REQUEST = 1;
    /**
     * Death counters for chapters ch1 to ch4. LoadAllStatsIntoMemory reads them from
     * dDeaths_Alice_chN keys, ShowDeathScene raises and saves the one for the current chapter, and
     * saveGame writes all four again on every call. There is no ch5 counter, so a death or
     * start-over scene in ch5 changes none of them.
     */
    int dDeaths_ch1;
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;

    // Values for billing
    IInAppBillingService mService; // used for purchases

    /**
     * Assigned in onCreateOptionsMenu. ActionBarResumeButton and ActionBarLibraryButton call
     * findItem on it, so they throw a NullPointerException if they run before the options menu has
     * been created.
     */
    Menu mainMenu;
    /**
     * Parsed rewards file, replaced by openXMLRewards and read by LookupReward and UnlockReward. A
     * parse or I/O failure leaves the previous document in place, which is null until the first
     * successful parse.
     */
    Document rewards_doc;
    /**
     * Current chapter id such as ch1. It is appended to many preference keys (saved stats,
     * bookmarks, high scores, restart counts, purchase flags), so the same spelling must be used
     * for writing and reading; ReturnCurrentBook reads its digits from index 2 onward.
     */
    String strCurrentVolume;
    /**
     * Name of the preferences file. Many methods pass the literal MyPrefsFile instead of this
     * constant; both name the same file, so the two must stay equal for the saved data to be
     * shared.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Section tag that StartGame renders. LoadAllStatsIntoMemory replaces it from the chosen save
     * slot and turns a missing value into firstChoice, the section a full restart renders.
     */
    String strBookmark = "firstChoice";

    /**
     * Story stats adjusted by UpdateStat from section attributes and shown by ChangeStatDisplay.
     * saveGame and LoadAllStatsIntoMemory persist just dLife and dCool, so the other stats start
     * at zero in a new activity instance and are not restored by a checkpoint or a step back.
     */
    int dSanity = 0;
    /**
     * Life has no initializer and stays 0 until LoadAllStatsIntoMemory or InitializeStartStats
     * sets it. death, niceDeath and lifeDeath nodes end the page when it is below 1, and
     * CheckFinalStats grants a reward when it is exactly 1.
     */
    int dLife;
    int dManna = 0;
    int dMorale = 0;
    int dFavor = 0;
    int dTroops = 0;
    int dLeadership = 0;
    int dGold = 0;
    int dInfection = 0;
    int dPopularity = 0;
    int dCool = 0;
    int dRatings = 0;
    int dBullets = 0;
    int dHumanity = 0;
    int dRage = 0;
    int dMoney = 0;
    int dFuel = 0;
    int dPower = 0;
    int dHeroism = 0;
    int dMoxie = 0;

    // dManna means mana. And dMoney means money.

    String[] arrayCutScenes = new String[]{"ch80"}; // Chapters in this list hide the stats bar.

    /**
     * Set in onCreate and used by EditScoreVolumeComplete to log the first completion of a chapter
     * as an analytics event.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Action bar title used by OpenLibrary and ActionBarLibraryButton; the reading view uses
     * ReturnTitleLookup for the chapter title instead.
     */
    String strBookTitle = "Alice in Demonland";

    /**
     * Parallel arrays: the stat name at index i starts at the value at index i, so Life starts at
     * 10 and Cool at 0. InitializeStartStats and ReturnStartingStatValue pick the pair for
     * strCurrentVolume and walk them by a shared index, so the value array must be at least as
     * long as the name array.
     */
    String[] ch1StatArray = new String[]{"Life", "Cool"};
    int[] ch1StatStartValueArray = {10, 0};

    /**
     * Start values for ch2. They match ch1 here, but each chapter has its own pair, so a change
     * meant for several chapters has to be repeated in each pair.
     */
    String[] ch2StatArray = new String[]{"Life", "Cool"};
    int[] ch2StatStartValueArray = {10, 0};

    String[] ch3StatArray = new String[]{"Life", "Cool"};
    int[] ch3StatStartValueArray = {10, 0};

    String[] ch4StatArray = new String[]{"Life", "Cool"};
    int[] ch4StatStartValueArray = {10, 0};

    /**
     * Neither InitializeStartStats nor ReturnStartingStatValue has a ch5 branch, so ch5 falls back
     * to the ch1 arrays. With the values shown the result is the same, and editing this pair does
     * not change ch5's start values.
     */
    String[] ch5StatArray = new String[]{"Life", "Cool"};
    int[] ch5StatStartValueArray = {10, 0};

    /**
     * True marks the first render after StartGame or after a step back. RenderSection then skips
     * checkpoints, rewards and stat attributes, because the loaded stats were saved after those
     * attributes had already been applied, and it clears the flag so later renders apply them.
     */
    boolean bBegin = true;
    /**
     * When true, the next RenderSection skips checkpoint saving; RenderSection sets it back to
     * false at the end of a completed render.
     */
    boolean bCameFromDeath = false;
    boolean bNewbie = true;
    // Value = minimum number of pages that must be viewed before an advertisement shows.
    int iInterstitialMinGap = 10; // (10) Interstitial = big banner ad. Minimum number of chapters before an advertisement can display.
    int iLowGap = 4; // The lowest allowed value of the interstitial, as counted out.
    int iNormalGap = 10; // Normal (same as iInterstitialMinGap). It is the display rate for the ads.
    int iReadCounter = 0;
    /**
     * Lifetime render count, loaded in onCreate, raised by RenderSection and written by saveGame.
     * Once it is above 10, a render of a section without attributes shows the one-time menu tip.
     */
    int iTotalReadCounter = 0;
    /**
     * Loaded in onCreate with iInitialAdBank (20) as the default before the first page is
     * rendered, so the 100 here is replaced. RenderSection moves it up or down by one per render
     * and saveGame persists it.
     */
    int iAdBank = 100;
    /**
     * Restart totals for books 1 and 2 as decided by ReturnCurrentBook. They are loaded from
     * iTotalRestarts_N_Alice keys and raised in onResume when a start_over, load_last_checkpoint
     * or LastChoice response arrives.
     */
    int iTotalRestarts_1 = 0;
    int iTotalRestarts_2 = 0;
    int iInitialAdBank = 20;
    int iAdBankPrompt = 5;
    int iAdBankBasement = 1; // The ad bank is never lowered below this value while reading.

    IabHelper mHelper;
    /**
     * Set by CheckConnectionAndTakeAction; while it or destroy_ads is true, RenderSection grows
     * iAdBank instead of shrinking it.
     */
    boolean showAdMobAds = false;
    /**
     * Read by RenderSection, ModifyReward and CheckConnectionAndTakeAction. PlayBook reads a
     * preference of the same name into a local variable, which does not change this field.
     */
    boolean destroy_ads = false;

    /**
     * Coin multiplier applied in UnlockReward. ModifyReward sets 2 when online or when destroy_ads
     * is set and 1 otherwise, then UnlockReward forces 1 while bShowAdPrompt is true. A reward of
     * 3 coins therefore pays 6 or 3.
     */
    int iRewardModifier = 2;

    /**
     * Refreshed by CheckConnectionAndTakeAction during each render and read by ModifyReward.
     * Rewards granted by a section's attributes are checked before that refresh in RenderSection,
     * so they see the connection state from the previous render.
     */
    boolean bOnline = true;

    /**
     * Choice clicks since the last step back. Choice listeners raise and persist it; onResume
     * accepts a LastChoice step back only when it is above 0 and then resets it to 0, so one
     * choice click allows one step back.
     */
    int iChoicesSinceBack = 0;
    /**
     * Added once by onCreate while the bAddAllowance preference is true, which is its default.
     * With 0 coins and 1 luck, the first launch grants one luck and plays the coin sound for a
     * zero-coin change.
     */
    int base_allowance_coin_value = 0;
    int base_allowance_luck_value = 1;
    /**
     * Paid by onResume for a spread_word response: 3 coins and 3 luck for each such response.
     */
    int base_spread_word_coin_value = 3;
    int base_spread_word_luck_value = 3;
    boolean bAddAllowance = false;
    /**
     * startOver writes the literal 3 into iLuckAvailable<volume> keys, which matches this value;
     * the two are kept equal by hand.
     */
    final int iLuckAvailableDefalult = 3;

    /**
     * Launch count stored under PlayCounter and raised by one in onCreate. From the third launch
     * (count above 2), iInterstitialMinGap becomes iLowGap, 4, instead of iNormalGap, 10.
     */
    int iPlayCounter = 0;
    /**
     * Four spaces appended after each stat label so that stat views placed side by side in the
     * stats bar stay apart.
     */
    String strStatGap = "    ";


    /**
     * Loaded in onCreate with default true. While true, CheckConnectionAndTakeAction leaves
     * showAdMobAds unchanged when online, and UnlockReward pays coins at multiplier 1.
     */
    boolean bShowAdPrompt = false;
    boolean bGrandfatherBehavior = false;
    /**
     * Booster flags loaded in onCreate; BoosterNotification sets them to false and true and saves
     * both.
     */
    boolean bNotifyForBooster = true;
    boolean bShowBooster = false;
    int iTotalPointsDone = 0;
    int iTotalPointsDone2 = 0;
    /**
     * Color for story TextViews created by WriteText and for the stat views. The theme methods
     * change it and then call StartGame, which rebuilds the story content so the page picks up the
     * new color.
     */
    int textColor = Color.WHITE;

    int iAdsAllowed = 2;
    String strLockedMsg = "This volume is locked.";
    /**
     * Passed as an extra to the start-over and store screens; this class leaves it false.
     */
    Boolean bRewardAllowed = false;
    /**
     * Denominators in CheckUberRank: the points total is measured against 72 for book 1, and
     * points2 against 126 for book 2.
     */
    public static final int iTotalPoints = 72;
    public static final int iTotalPoints2 = 126;
    /**
     * Last dialog created by PromptForRating or the unlock prompts; each new prompt overwrites it,
     * so it refers to the newest dialog.
     */
    AlertDialog alert;
    /**
     * openReading also sets reading, OpenLibrary sets library and OpenStore sets upgrade;
     * onBackPressed and the library menu item branch on this value.
     */
    String strNavOpen = ""; // Is set to "reading" inside of RenderSection().
    /**
     * Volume info document; LookupVolumeInfo reparses it before every cost lookup.
     */
    Document volume_info_doc;
    boolean bSetLibraryYet = false;

    /**
     * Billing service connection: on connect the binder is wrapped as an IInAppBillingService, and
     * on disconnect mService becomes null, so code that uses mService has to check it for null
     * first.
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

    /**
     * Coins deducted in onResume after a LastChoice step back has been carried out, so undoing one
     * choice costs 1 coin.
     */
    int base_cost_last_choice = 1;
    boolean unlockRewardsNotPoints = false;

    /**
     * Text sizes in sp. setSizesFromScreen resets fontSizeLarge to 26 and loads fontSize from the
     * defaultTextSize preference, default 22; DisplayStatusUpdate draws status lines at fontSize
     * minus 4, which is 18 by default.
     */
    float fontSizeLarge = 26;
    float fontSize = 22;

    /**
     * Passed to Color.parseColor for the generated buttons, so it must be a color name or #RRGGBB
     * string that method accepts, or button creation throws IllegalArgumentException.
     */
    String buttonFontColor = "white";
    /**
     * Bottom margin of generated buttons in dp, converted to pixels by ReturnDP before it is set.
     */
    int buttonBottomSpace = 14;
    int textMargin = 12;

    /**
     * HTML buffer for paragraph text. printSectionContent appends to it, WriteTightText writes it
     * out when a button, image or ending node follows, and WriteText empties it after adding a
     * view.
     */
    String currentText = "";

    /**
     * Set to true by printSectionContent when a page shows a second choice.
     */
    boolean bHasMultipleChoices = false;

    /**
     * Forwarded to RewardScreen with each reward. ShowScoreBoard turns it off while it runs, so
     * rewards granted from the scoreboard send false, and turns it back on at the end.
     */
    boolean bShowTotals = true;

    /**
     * Scratch fields for the reward being granted, filled by ParseRewardsXML. UnlockReward resets
     * rew_count to 0 before parsing but not the others, so a reward entry without, say, a coins
     * element keeps the coin value of the reward parsed before it.
     */
    String rew_title = "";
    String rew_desc = "";
    int rew_points = 0;
    int rew_coins = 0;
    int rew_luck = 0;
    int rew_count = 0;
    String rew_art = "";

    boolean bStartGameAfterUnlock = true;

    /**
     * Player for the latest sound effect; StartSoundEffect releases the previous one before
     * creating the next.
     */
    MediaPlayer mp_sound_effect;

    /**
     * Cost in coins of the volume last looked up, set by ParseVolumeInfoXML from a cost element. A
     * volume whose entry has no cost keeps the previous value, which is 0 at first, and the
     * prompts then offer it for that amount.
     */
    int iVolCost = 0;

    /**
     * Loaded from firstOpeningAlice in onCreate. While true, the library and start-over menu items
     * do nothing. saveGame with an empty prefix stores false, so the first completed render ends
     * the first-opening state for later launches.
     */
    boolean firstOpening = true;

    /**
     * Current chapter document. openXML parses the asset named by INPUT_XML_FILE_NAME into it, and
     * RenderSection looks up sections in it by tag name.
     */
    Document doc;
    /**
     * Asset path of the chapter file. ShowStats sets it to alice/<volume>.xml, and StartGame calls
     * ShowStats before openXML so the parse uses the new path.
     */
    String INPUT_XML_FILE_NAME = "alice/ch1.xml";
    String REWARDS_XML_FILE_NAME = "rewards_alice.xml";
    String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";

    boolean bNeedIapPrep = true; // Need to initialize the billing stuff or not?

    /**
     * Volume chosen in PromptToUnlockVolume, kept in a field so the dialog's positive button can
     * unlock it after the player decides.
     */
    String strVolumeToUnlock = "";

    /**
     * Target section of a warning or stop choice, stored before the prompt opens so PromptWarning
     * and PromptStop can render it after the player decides.
     */
    String strCliffhangerSectionName = "";
    int iUserCurrentCoins = 0;
    String nextChoiceString;
    /**
     * Description set by randModified for the tier it picked; it keeps its previous text when the
     * roll is not above weight1.
     */
    String strRandomRewardDesc = "";

    /**
     * Writes the value of each of the twenty stat fields into its view, label first and strStatGap
     * after. Visibility is not touched: closeAllStats and ShowStats decide which views are shown,
     * so hidden stats are still updated.
     */
    private void ChangeStatDisplay() {
        TextView stat_display_life = (TextView) findViewById(R.id.life_stat);
        stat_display_life.setText("Life: " + String.valueOf(dLife) + strStatGap);

        TextView stat_display_sanity = (TextView) findViewById(R.id.sanity_stat);
        stat_display_sanity.setText("Sanity: " + String.valueOf(dSanity) + strStatGap);

        TextView stat_display_manna = (TextView) findViewById(R.id.manna_stat);
        stat_display_manna.setText("Mana: " + String.valueOf(dManna) + strStatGap);

        TextView stat_display_morale = (TextView) findViewById(R.id.morale_stat);
        stat_display_morale.setText("Morale: " + String.valueOf(dMorale) + strStatGap);

        TextView stat_display_favor = (TextView) findViewById(R.id.favor_stat);
        stat_display_favor.setText("Favor: " + String.valueOf(dFavor) + strStatGap);

        TextView stat_display_troops = (TextView) findViewById(R.id.troops_stat);
        stat_display_troops.setText("Troop Strength: " + String.valueOf(dTroops) + strStatGap);

        TextView stat_display_leadership = (TextView) findViewById(R.id.leadership_stat);
        stat_display_leadership.setText("Leadership: " + String.valueOf(dLeadership) + strStatGap);

        TextView stat_display_gold = (TextView) findViewById(R.id.gold_stat);
        stat_display_gold.setText("Gold: " + String.valueOf(dGold) + strStatGap);

        TextView stat_display_infection = (TextView) findViewById(R.id.infection_stat);
        stat_display_infection.setText("Infect: " + String.valueOf(dInfection) + strStatGap);

        TextView stat_display_popularity = (TextView) findViewById(R.id.popularity_stat);
        stat_display_popularity.setText("Pop: " + String.valueOf(dPopularity) + strStatGap);

        TextView stat_display_cool = (TextView) findViewById(R.id.cool_stat);
        stat_display_cool.setText("Cool: " + String.valueOf(dCool) + strStatGap);

        TextView stat_display_ratings = (TextView) findViewById(R.id.ratings_stat);
        stat_display_ratings.setText("Ratings: " + String.valueOf(dRatings) + strStatGap);

        TextView stat_display_bullets = (TextView) findViewById(R.id.bullets_stat);
        stat_display_bullets.setText("Ammo: " + String.valueOf(dBullets) + strStatGap);

        TextView stat_display_humanity = (TextView) findViewById(R.id.humanity_stat);
        stat_display_humanity.setText("Humanity: " + String.valueOf(dHumanity) + strStatGap);

        TextView stat_display_rage = (TextView) findViewById(R.id.rage_stat);
        stat_display_rage.setText("Rage: " + String.valueOf(dRage) + strStatGap);

        TextView stat_display_money = (TextView) findViewById(R.id.money_stat);
        stat_display_money.setText("Money: " + String.valueOf(dMoney) + strStatGap);

        TextView stat_display_fuel = (TextView) findViewById(R.id.fuel_stat);
        stat_display_fuel.setText("Fuel: " + String.valueOf(dFuel) + strStatGap);

        TextView stat_display_power = (TextView) findViewById(R.id.power_stat);
        stat_display_power.setText("Power: " + String.valueOf(dPower) + strStatGap);

        TextView stat_display_heroism = (TextView) findViewById(R.id.heroism_stat);
        stat_display_heroism.setText("Heroism: " + String.valueOf(dHeroism) + strStatGap);

        TextView stat_display_moxie = (TextView) findViewById(R.id.moxie_stat);
        stat_display_moxie.setText("Moxie: " + String.valueOf(dMoxie) + strStatGap);

    }

    /**
     * Compares the chapter total with the stored best under highScoreAlice<volume>, where -999
     * means no score yet. A better total saves title, rank and score and shows a New high score
     * label. Example: a first finish with 120 beats -999 without the moving_on_up reward; a later
     * 150 beats 120 and grants it. EditScoreVolumeComplete runs afterwards with the old stored
     * value either way.
     */
    private void CheckAndSaveHighScore(int iIntegratedTotal, String strNewRank, String strNewTitle) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int iCurrentHighScore = settings.getInt("highScore" + "Alice" + strCurrentVolume, -999 );
        if( iIntegratedTotal > iCurrentHighScore ) {
            // A stored -999 means this is the first finish of the chapter, which does not count as
            // moving up.
            if (iCurrentHighScore != -999) {
                CheckReward("moving_on_up");
            }
            // ShowScoreBoard passes this label as the rank when the total reached the top
            // threshold.
            if (strNewRank.contains("Highest rank!")) {
                // UnlockReward stores a true boolean under the reward's own name, so this key is
                // the same flag the reward sets; once that reward is granted, this block is
                // skipped on later top-rank finishes.
                boolean highestRanked = settings.getBoolean(strCurrentVolume + "_alice_highest_rank", false);
                if (!highestRanked) { // first time reaching the highest rank
                    CheckReward(strCurrentVolume + "_alice_highest_rank");
                    int totalRestarts = 0;
                    // Per-volume restart count raised by onResume. With zero restarts, three
                    // no-restart rewards are requested; CheckReward skips those already claimed,
                    // and counted ones advance their progress by one.
                    totalRestarts = settings.getInt(strCurrentVolume + "_restarts_alice", 0);
                    if (totalRestarts == 0) {
                        CheckReward("alice_no_restarts_1");
                        CheckReward("alice_no_restarts_2");
                        CheckReward("alice_no_restarts_3");
                    }
                }
            }
            // SetHighScores reads these three keys back when the library is shown.
            settings.edit().putString("highScoreTitle" + "Alice" + strCurrentVolume, strNewTitle).apply();
            settings.edit().putString("highScoreRank" + "Alice" + strCurrentVolume, strNewRank).apply();
            settings.edit().putInt("highScore" + "Alice" + strCurrentVolume, iIntegratedTotal).apply();

            // closeAllUI hides this label, so it stays until the next panel switch.
            TextView txtHighScore = (TextView) findViewById(R.id.txtStatHighScore);
            txtHighScore.setVisibility(View.VISIBLE);
            txtHighScore.setText("New high score!");

        }
        // Called whether or not the score improved, with the value stored before this call; only
        // -999 there triggers first-completion handling.
        EditScoreVolumeComplete(iCurrentHighScore);
    }

    /**
     * Grants deaths_door when the player ends with exactly 1 life; 0 or 2 do not qualify.
     */
    private void CheckFinalStats() {
        if( dLife == 1 ) {
            CheckReward("deaths_door");
        }
    }

    private void CheckForBoosterNotification() {
    }

    /**
     * Wraps the bitmap in an ImageView sized to the full display width, with the height scaled by
     * the same ratio. Example: an 800 by 600 image on a 1080 pixel wide display becomes 1080 by
     * 810, and FIT_XY fills that box without distortion because the box keeps the image's aspect
     * ratio.
     */
    private ImageView CreateScaledImage(Bitmap img) {
        ImageView imageView = new ImageView(this);
        // Held as a double so the height calculation below runs in floating point rather than
        // integer arithmetic.
        double intrinsicWidth = img.getWidth();

        imageView.setImageBitmap(img);
        imageView.setPadding(0, 0, 0, 0);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        size.x = display.getWidth(); //set x to the display width (We want the image to be the width of the screen)
        size.y = display.getHeight();

        int screen_width = size.x; //- get the size

        // The MATCH_PARENT params are a starting point; width and height are replaced with pixel
        // values just below.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imageView.getLayoutParams().width = screen_width; //Set the view params to be the target width

        float intrinsicHeight = img.getHeight();

        // Scale the height by the same ratio as the width
        intrinsicHeight = intrinsicHeight * screen_width / (float) intrinsicWidth;

        // Truncated to whole pixels, so a computed 810.6 becomes 810.
        imageView.getLayoutParams().height = (int) intrinsicHeight;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);



        return imageView;
    }

    /**
     * Adds one colored line to the txtChange strip above the story. positive gives green, negative
     * gives red, and other types, such as checkpoint, keep the green default. The text is inserted
     * into HTML unescaped, so callers pass plain text without markup characters.
     */
    private void DisplayStatusUpdate(String text, String strStatusType) {
        LinearLayout layChanges = (LinearLayout) findViewById(R.id.txtChange);
        TextView tv = new TextView(this);

        String strColorSelected = "green";
        if( strStatusType.equalsIgnoreCase("positive") ) {
            strColorSelected = "green";
        } else if( strStatusType.equalsIgnoreCase("negative") ) {
            strColorSelected = "red";
        }
        String string = "<font  color=\"" + strColorSelected + "\">" + text + "</font>";
        // Four sp smaller than the story text, 18 with the default size of 22.
        tv.setTextSize(fontSize - 4);
        tv.setText(Html.fromHtml(string));
        layChanges.addView(tv);
    }

    /**
     * Resets Life and Cool to the start values of strCurrentVolume for a full restart. ch1 to ch4
     * select their own arrays, while ch5 and other ids use ch1's. Names other than life and cool
     * are skipped, so a new stat added to the arrays also needs a branch here.
     */
    private void InitializeStartStats() {
        String [] arrayToUse = ch1StatArray;
        int [] arrayStartStatsToUse = ch1StatStartValueArray;

        if( strCurrentVolume.equalsIgnoreCase("ch1") ) {
            arrayToUse = ch1StatArray;
            arrayStartStatsToUse = ch1StatStartValueArray;

        } else if( strCurrentVolume.equalsIgnoreCase("ch2") ) {
            arrayToUse = ch2StatArray;
            arrayStartStatsToUse = ch2StatStartValueArray;

        } else if( strCurrentVolume.equalsIgnoreCase("ch3") ) {
            arrayToUse = ch3StatArray;
            arrayStartStatsToUse = ch3StatStartValueArray;

        } else if( strCurrentVolume.equalsIgnoreCase("ch4") ) {
            arrayToUse = ch4StatArray;
            arrayStartStatsToUse = ch4StatStartValueArray;

        }

        // Index into the value array, kept in step with the name loop so name i pairs with value
        // i.
        int iArrayTracker = 0;
        for(String statNameFromArray : arrayToUse ) {
            if( statNameFromArray.equalsIgnoreCase("life") ) {
                dLife = arrayStartStatsToUse[iArrayTracker];
            } else if( statNameFromArray.equalsIgnoreCase("cool") ) {
                dCool = arrayStartStatsToUse[iArrayTracker];
            }
            iArrayTracker++;
        }

    }

    /**
     * Loads a save slot into the fields. The parameter is a key prefix, not a volume: empty for
     * the live save, CP for the checkpoint, LastChoice for the step-back slot, matching the
     * prefixes saveGame writes. Example: prefix CP in ch2 reads CPsavedLifeAlicech2.
     */
    private void LoadAllStatsIntoMemory(String strVolume) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // The volume itself is reloaded only for the live slot; checkpoint and step-back loads
        // stay in the current volume. It has to be set before the lines below, because both the
        // keys and the start-value defaults depend on it.
        if( strVolume.isEmpty() ) {
            strCurrentVolume = settings.getString(strVolume + "strCurrentVolume" + "Alice", "ch1");
        }
        // Missing keys fall back to the chapter's start values, so a slot that was never saved
        // behaves like a fresh chapter.
        dLife = settings.getInt(strVolume + "savedLife" + "Alice" + strCurrentVolume, ReturnStartingStatValue("life") );
        dCool = settings.getInt(strVolume + "savedCool" + "Alice" + strCurrentVolume, ReturnStartingStatValue("cool") );

        // These counters have no prefix, so a load of any slot refreshes them from their single
        // shared keys.
        iTotalRestarts_1 = settings.getInt("iTotalRestarts_1_Alice", 0);
        iTotalRestarts_2 = settings.getInt("iTotalRestarts_2_Alice", 0);
        strBookmark = settings.getString(strVolume + "savedBookmark" + "Alice" + strCurrentVolume, "none");
        // A missing bookmark reads as none and becomes firstChoice.
        if( strBookmark.equalsIgnoreCase("none")) {
            strBookmark = "firstChoice";
        }

        iChoicesSinceBack = settings.getInt("iChoicesSinceBack", 0);
        dDeaths_ch1 = settings.getInt("dDeaths_Alice_ch1", 0);
        dDeaths_ch2 = settings.getInt("dDeaths_Alice_ch2", 0);
        dDeaths_ch3 = settings.getInt("dDeaths_Alice_ch3", 0);
        dDeaths_ch4 = settings.getInt("dDeaths_Alice_ch4", 0);
    }

    /**
     * Treats the rating prompt as shown when the shown string is anything other than false,
     * ignoring case; SetRatingShown stores true.
     */
    private boolean RatingsHaveBeenShown() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        String strShown = settings.getString("shown", "false");
        return !strShown.equalsIgnoreCase("false");
    }

    /**
     * Renders one section: finds it in the chapter document, applies its attributes, saves the
     * live slot, draws its content through printSectionContent and then updates counters,
     * connection flags and the ad bank. Sections are element tag names, and the first element with
     * strSectionName supplies the attributes.
     */
    private void RenderSection(String strSectionName) {
        strNavOpen = "reading";
        // parsing
        NodeList nSection = doc.getElementsByTagName(strSectionName);

        // A missing section shows a toast and returns before anything is cleared or saved, leaving
        // the previous page on screen.
        Element lElement = (Element) nSection.item(0);
        if( lElement == null ) {
            SimpleToastMsg("Whoops, the " + strSectionName + " section " + strCurrentVolume + " didn't render. Please try again.");
            return;
        }
        CheckForBoosterNotification();

        HashMap<String, String> bookmark_hash_map = new HashMap<String, String>();
        bookmark_hash_map.put(strCurrentVolume, strSectionName );

        // Status lines and story views from the previous page are removed before drawing.
        LinearLayout layChanges = (LinearLayout) findViewById(R.id.txtChange);
        layChanges.removeAllViews();

        LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
        layStoryContent.removeAllViews();

        NamedNodeMap aList = lElement.getAttributes();
        String strAttributeNodeName;
        String strAttributeNodeValue;
        boolean bChanges = false;
        // Checkpoints are skipped on the first render and right after a death, so redrawing or
        // restarting from a checkpoint neither saves it again nor prompts for a rating.
        for(int a = 0; a < aList.getLength(); a++) {
            Attr attr2 = (Attr) aList.item(a);
            strAttributeNodeName = attr2.getNodeName();
            if( strAttributeNodeName.equalsIgnoreCase("checkPoint")) {
                if( !bCameFromDeath && !bBegin ) {
                    DisplayStatusUpdate("Checkpoint reached. Good job!", "checkpoint");
                    // Saved to the CP slot before this section's stat attributes are applied
                    // below, so a checkpoint load, which renders this section again, applies them
                    // on top of the stats stored here and ends with the same values as now.
                    saveGame(strSectionName, "CP");

                    // Prompts for a rating at checkpoints until the player rates or picks Never;
                    // Later leaves the prompt for the next checkpoint.
                    if (!RatingsHaveBeenShown()) {
                        PromptForRating();
                    }

                }
            }
        }

        if( !bBegin ) {
            // Second pass over the same attributes: reward names a reward to check, hideStats and
            // showStats toggle the stats bar, and the rest, checkPoint included, go to UpdateStat.
            for(int a = 0; a < aList.getLength(); a++) {
                Attr attr = (Attr) aList.item(a);
                strAttributeNodeName = attr.getNodeName();
                strAttributeNodeValue = attr.getNodeValue();
                if( strAttributeNodeName.equalsIgnoreCase("reward")) {
                    CheckReward(strAttributeNodeValue);
                } else if( strAttributeNodeName.equalsIgnoreCase("hideStats")) {
                    LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
                    layStats.setVisibility(View.GONE);
                } else if( strAttributeNodeName.equalsIgnoreCase("showStats") ) {
                    LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
                    layStats.setVisibility(View. VISIBLE);

                } else {
                    // UpdateStat parses the value before matching the name, so an attribute like
                    // checkPoint=1 passes through harmlessly while checkPoint=yes throws
                    // NumberFormatException out of RenderSection.
                    UpdateStat(strAttributeNodeName, strAttributeNodeValue );
                }

                // Set when the section has at least one attribute, which suppresses the menu tip
                // on this render.
                bChanges = true;
            }
            // Moves the CurrentChoice slot into LastChoice before printSectionContent saves this
            // page as CurrentChoice (when it has two or more choices), which keeps the step-back
            // slot one multi-choice page behind.
            CopyCurrentChoiceToLastChoice();
        } else {
            // First render after StartGame or a step back: nothing is applied and the slots are
            // not rotated, because the loaded stats already include this section's changes.
            bBegin = false;
        }

        ChangeStatDisplay();

        // Live slot: this section with the stats after its changes. A later StartGame renders it
        // with bBegin true, so the changes are not applied twice.
        saveGame(strSectionName, "");





        // Draws every element returned for the tag name, not just the first, together with their
        // descendants.
        printSectionContent(nSection, strSectionName);

        // Shows the tap tip once, on a render with no section attributes after more than ten total
        // renders; clearing notify_menu stops it from showing again.
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        boolean bNotifyMenu = settings.getBoolean("notify_menu", true);

        if( bNotifyMenu && iTotalReadCounter > 10 && !bChanges) {
            Toast toast = Toast.makeText(getApplicationContext(), "Tip: Tap screen to hide/show menu.",Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP,0,0);
            toast.show();
            settings.edit().putBoolean("notify_menu", false ).apply();
        }

        ScrollView sv1 = (ScrollView) findViewById(R.id.scrollView1);
        sv1.scrollTo(0, 0);

        // Refreshes bOnline and showAdMobAds after the rewards above were granted, so those
        // rewards used the connection state from the previous render.
        CheckConnectionAndTakeAction();

        iReadCounter++;
        iTotalReadCounter++;

        // Ad bank bookkeeping: with ads on, 20 becomes 21; with ads off it counts down 3, 2, 1 and
        // then stays at iAdBankBasement.
        if( showAdMobAds || destroy_ads ) {
            iAdBank++;
        } else {
            if (iAdBank > iAdBankBasement) {
                iAdBank--;
            }
        }

        // Runs after the attribute pass, so a cut-scene volume hides the stats bar even when the
        // section has a showStats attribute.
        for ( String cutscene : arrayCutScenes ) {
            if( strCurrentVolume.equalsIgnoreCase(cutscene)) {
                LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
                layStats.setVisibility(View.GONE);
            }
        }

        bCameFromDeath = false;
    }

    /**
     * Builds HTML from the direct children of a richtext element: run is copied as plain text,
     * italic is wrapped in i tags and b in b tags. Other elements and bare text nodes are dropped,
     * and markup nested inside a run is flattened by getTextContent. Example: run Hello followed
     * by italic there gives Hello<i>there</i>, with no space added between pieces.
     */
    private String ReturnRichText(NodeList nodes) {
        String strRichText = "";
        for (int i = 0; i < nodes.getLength(); i++) {
            Node nNode = nodes.item(i);
            if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                if (nNode.getNodeName().equals("run")) {
                    String strText = nNode.getTextContent();
                    strText.trim();
                    strRichText += strText;
                }
                else if (nNode.getNodeName().equals("italic")) {
                    String strText = nNode.getTextContent();
                    strText.trim();
                    strRichText += "<i>" + strText + "</i>";
                }
                else if (nNode.getNodeName().equals("b")) {
                    String strText = nNode.getTextContent();
                    strText.trim();
                    strRichText += "<b>" + strText + "</b>";
                }
            }
        }
        return strRichText;
    }

    /**
     * Turns an image file name into a drawable by lowercasing it and cutting the extension, so
     * Forest.JPG looks up forest. A name with no dot makes substring throw, and an unknown
     * drawable falls back to skulls_and_smoke.
     */
    private ImageView ReturnScaledImage(String strImage) {
        String strBase = strImage.toLowerCase().substring(0, strImage.toLowerCase().lastIndexOf("."));
        // getIdentifier returns 0 when no drawable has that name, which is what the check below
        // tests.
        int intResource = getResources().getIdentifier(strBase, "drawable", this.getPackageName());
        if (intResource == 0)
            intResource = getResources().getIdentifier("skulls_and_smoke", "drawable", this.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), intResource);
        return CreateScaledImage(bitmap);
    }

    /**
     * Returns the start value of a stat for strCurrentVolume, matching names without case, or 0
     * for a stat the chapter does not list. Example: life in ch3 gives 10 and sanity gives 0.
     */
    private int ReturnStartingStatValue(String strStatName) {
        int intStatValue = 0;
        String[] statArray = ch1StatArray;
        int[] statStartValueArray = ch1StatStartValueArray;
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            statArray = ch1StatArray;
            statStartValueArray = ch1StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            statArray = ch2StatArray;
            statStartValueArray = ch2StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
            statArray = ch3StatArray;
            statStartValueArray = ch3StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
            statArray = ch4StatArray;
            statStartValueArray = ch4StatStartValueArray;
        }

        // The two indices advance together, so name i is paired with value i and the value array
        // must be at least as long as the name array.
        for (int statIndex = 0, statStartValueArrayIndex = 0, len = statArray.length; statIndex < len;  statIndex++, statStartValueArrayIndex++)
        {
            String stat = statArray[statIndex];
            if (stat.equalsIgnoreCase(strStatName))
            {
                intStatValue = statStartValueArray[statStartValueArrayIndex];
                break;
            }
        }
        return intStatValue;
    }

    /**
     * Marks the rating prompt as done; RatingsHaveBeenShown, and through it RenderSection and
     * ShowScoreBoard, check this flag.
     */
    private void SetRatingShown() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("shown", "true");
        editor.apply();
    }

    /**
     * Handles a death or restart node: raises and saves the chapter's death count, writes a
     * message chosen by deathType, adds the skull image unless bScootFront is cleared, and adds a
     * Continue button that opens the start-over screen. The startOver type has no text or image
     * but still counts as a death for ch1 to ch4, and an unrecognised type shows the image with no
     * text.
     */
    private void ShowDeathScene(String deathType) {
        SharedPreferences preferences = getSharedPreferences("MyPrefsFile", 0);
        boolean bScootFront = true;
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            dDeaths_ch1 = dDeaths_ch1 + 1;
            preferences.edit().putInt("dDeaths_Alice_ch1", dDeaths_ch1).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            dDeaths_ch2 = dDeaths_ch2 + 1;
            preferences.edit().putInt("dDeaths_Alice_ch2", dDeaths_ch2).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
            dDeaths_ch3 = dDeaths_ch3 + 1;
            preferences.edit().putInt("dDeaths_Alice_ch3", dDeaths_ch3).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
            dDeaths_ch4 = dDeaths_ch4 + 1;
            preferences.edit().putInt("dDeaths_Alice_ch4", dDeaths_ch4).apply();
        }
        String strDeathText = "";
        if (deathType == "lifeZero") {
            strDeathText = "Alas, you finally succumb to your wounds and collapse.";
        }
        else if (deathType == "niceDeath") {
            strDeathText = "You ran out of life. Time to start over.";
            bScootFront = false;
        }
        else if (deathType == "troopsDeath") {
            strDeathText = "You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
        }
        else if (deathType == "domination") {
            strDeathText = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
        }
        else if (deathType == "moraleDeath") {
            strDeathText = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
        }
        else if (deathType == "humanityDeath") {
            strDeathText = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
        }
        else if (deathType == "manaDeath") {
            strDeathText = "Alas, your magical power is gone and you are no longer able to persist outside your native body. You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
        }
        else if (deathType == "rageDeath") {
            strDeathText = "You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
            bScootFront = false;
        }
        else if (deathType == "insanity") {
            strDeathText = "You feel your mind slipping away. A fate worse than death.";
            bScootFront = false;
        }
        else if (deathType == "moneyDeath") {
            strDeathText = "You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business, espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
            bScootFront = false;
        }
        else if (deathType == "fuelDeath") {
            strDeathText = "You have run out of fuel. You're as good as dead in deep space.";
        }
        else if (deathType == "infection") {
            strDeathText = "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
        }
        else if (deathType == "startOver") {
            // startOver leaves the text empty, so only a line break is written before the button.
            bScootFront = false;
        }
        LinearLayout layStoryContent = (LinearLayout)findViewById(R.id.layStoryContent);
        WriteText(strDeathText + "<br/>", layStoryContent, fontSize);

        // The image is skipped for niceDeath, rageDeath, insanity, moneyDeath and startOver.
        if (bScootFront) {
            layStoryContent.addView(ReturnScaledImage("skulls_and_smoke.jpg"));
            WriteText(" ", layStoryContent, fontSize);
        }
        // Continue sits below the message with a bottom margin of buttonBottomSpace dp.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, 0, 0, ReturnDP(buttonBottomSpace));
        // Wrapping the context applies the action_button style; defStyleAttr 0 keeps the style
        // from the wrapper rather than the default button style.
        ContextThemeWrapper cw = new ContextThemeWrapper( this, R.style.action_button);
        Button button = new Button(cw, null, 0);
        button.setLayoutParams(params1);
        button.setText("Continue");
        button.setTextColor(Color.parseColor(buttonFontColor));
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartSoundEffect("button");
                        // Counts as a choice so a step back is allowed from the death screen;
                        // unlike the choice listeners, this does not save the new value.
                        iChoicesSinceBack += 1;
                        OpenStartOverScreen();
                    }
                }
        );
        layStoryContent.addView(button);
        ScrollView scroller = (ScrollView)findViewById(R.id.scrollView1);
        scroller.scrollTo(0,0);
        // Requested on each death; CheckReward skips it once it has been claimed.
        CheckReward("first_death");
    }

    /**
     * Shows the next-volume button when bEnabled is true; with false the button keeps the
     * visibility it already had.
     */
    private void ShowNextButton(boolean bEnabled) {
        if (bEnabled) {
            Button button = (Button) findViewById(R.id.button_next_volume);
            button.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the end-of-chapter scoreboard. Each shown stat adds value times multiplier to the
     * total, five rank rows with descending minimums are filled, the first row whose minimum the
     * total reaches is highlighted, and the total goes to CheckAndSaveHighScore. The fifth rank
     * supplies a title; its row is labelled with the fourth rank's minimum.
     */
    private void ShowScoreBoard(ScoringStat firstStat, ScoringStat secondStat, ScoringStat thirdStat, ScoringStat fourthStat,
                                ScoreBoard2 rank1aBoard, ScoreBoard2 rank2aBoard, ScoreBoard2 rank3aBoard,
                                ScoreBoard2 rank4aBoard, ScoreBoard2 rank5aBoard, String bookTitle, int iDeaths, final boolean bEnabledNextButton) {

        bShowTotals = false;
        // Refreshes the points and coins totals on the board before rewards granted further down
        // change them.
        UpdateScoreboard();

        LinearLayout linLayout = (LinearLayout)findViewById(R.id.layScoreBoard);
        // The cut scene end hides layScoreBoard2, so the score rows are shown again here.
        LinearLayout layScoreBoard2 = (LinearLayout)findViewById(R.id.layScoreBoard2);
        layScoreBoard2.setVisibility(View.VISIBLE);
        int iTotal = 0;

        // First Stat
        if (firstStat.showStat) {
            TextView txtFirstScore = (TextView) linLayout.findViewById(R.id.txtFirstScore);
            TextView txtFirstScoreMult = (TextView) linLayout.findViewById(R.id.txtFirstScoreMult);
            TextView txtFirstScoreTotal = (TextView) linLayout.findViewById(R.id.txtFirstScoreTotal);
            TextView txtFirstScoreTitle = (TextView) linLayout.findViewById(R.id.txtFirstScoreTitle);
            txtFirstScoreMult.setText("x " + String.valueOf(firstStat.multiplier));
            txtFirstScore.setText(String.valueOf(firstStat.value));
            // Example: value 7 with multiplier 30 gives a row total of 210.
            int iRowTotal = firstStat.value * firstStat.multiplier;
            iTotal = iTotal + iRowTotal;
            txtFirstScoreTotal.setText(String.valueOf(iRowTotal));
            txtFirstScoreTitle.setText(firstStat.name);
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowFirstScore);
            row.setVisibility(View.VISIBLE);
        }
        else {
            // Rows for stats the chapter does not score are collapsed so the table lists the
            // scored stats.
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowFirstScore);
            row.setVisibility(View.GONE);
        }

        // Second Stat
        if (secondStat.showStat) {
            TextView txtSecondScore = (TextView) linLayout.findViewById(R.id.txtSecondScore);
            TextView txtSecondScoreMult = (TextView) linLayout.findViewById(R.id.txtSecondScoreMult);
            TextView txtSecondScoreTotal = (TextView) linLayout.findViewById(R.id.txtSecondScoreTotal);
            TextView txtSecondScoreTitle = (TextView) linLayout.findViewById(R.id.txtSecondScoreTitle);
            txtSecondScoreMult.setText("x " + String.valueOf(secondStat.multiplier));
            txtSecondScore.setText(String.valueOf(secondStat.value));
            int iRowTotal = secondStat.value * secondStat.multiplier;
            iTotal = iTotal + iRowTotal;
            txtSecondScoreTotal.setText(String.valueOf(iRowTotal));
            txtSecondScoreTitle.setText(secondStat.name);
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowSecondScore);
            row.setVisibility(View.VISIBLE);
        }
        else {
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowSecondScore);
            row.setVisibility(View.GONE);
        }

        // Third Stat
        if (thirdStat.showStat) {
            TextView txtThirdScore = (TextView) linLayout.findViewById(R.id.txtThirdScore);
            TextView txtThirdScoreMult = (TextView) linLayout.findViewById(R.id.txtThirdScoreMult);
            TextView txtThirdScoreTotal = (TextView) linLayout.findViewById(R.id.txtThirdScoreTotal);
            TextView txtThirdScoreTitle = (TextView) linLayout.findViewById(R.id.txtThirdScoreTitle);
            txtThirdScoreMult.setText("x " + String.valueOf(thirdStat.multiplier));
            txtThirdScore.setText(String.valueOf(thirdStat.value));
            int iRowTotal = thirdStat.value * thirdStat.multiplier;
            iTotal = iTotal + iRowTotal;
            txtThirdScoreTotal.setText(String.valueOf(iRowTotal));
            txtThirdScoreTitle.setText(thirdStat.name);
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowThirdScore);
            row.setVisibility(View.VISIBLE);
        }
        else {
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowThirdScore);
            row.setVisibility(View.GONE);
        }

        // Fourth Stat
        if (fourthStat.showStat) {
            TextView txtFourthScore = (TextView) linLayout.findViewById(R.id.txtFourthScore);
            TextView txtFourthScoreMult = (TextView) linLayout.findViewById(R.id.txtFourthScoreMult);
            TextView txtFourthScoreTotal = (TextView) linLayout.findViewById(R.id.txtFourthScoreTotal);
            TextView txtFourthScoreTitle = (TextView) linLayout.findViewById(R.id.txtFourthScoreTitle);
            txtFourthScoreMult.setText("x " + String.valueOf(fourthStat.multiplier));
            txtFourthScore.setText(String.valueOf(fourthStat.value));
            int iRowTotal = fourthStat.value * fourthStat.multiplier;
            iTotal = iTotal + iRowTotal;
            txtFourthScoreTotal.setText(String.valueOf(iRowTotal));
            txtFourthScoreTitle.setText(fourthStat.name);
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowFourthScore);
            row.setVisibility(View.VISIBLE);
        }
        else {
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowFourthScore);
            row.setVisibility(View.GONE);
        }

        TextView txtFinalTotal = (TextView)linLayout.findViewById(R.id.txtFinalTotal);
        // Sum of the visible row totals; hidden stats add nothing.
        txtFinalTotal.setText(String.valueOf(iTotal));

        // Leaderboard
        TextView txtLevel1 = (TextView)linLayout.findViewById(R.id.txtLevel1);
        TextView txtLevel1Score = (TextView)linLayout.findViewById(R.id.txtLevel1Score);

        TextView txtLevel2 = (TextView)linLayout.findViewById(R.id.txtLevel2);
        TextView txtLevel2Score = (TextView)linLayout.findViewById(R.id.txtLevel2Score);

        TextView txtLevel3 = (TextView)linLayout.findViewById(R.id.txtLevel3);
        TextView txtLevel3Score = (TextView)linLayout.findViewById(R.id.txtLevel3Score);

        TextView txtLevel4 = (TextView)linLayout.findViewById(R.id.txtLevel4);
        TextView txtLevel4Score = (TextView)linLayout.findViewById(R.id.txtLevel4Score);

        TextView txtLevel5 = (TextView)linLayout.findViewById(R.id.txtLevel5);
        TextView txtLevel5Score = (TextView)linLayout.findViewById(R.id.txtLevel5Score);

        // Rank rows show their minimum with a plus sign, for example 250+.
        txtLevel1.setText(rank1aBoard.title);
        txtLevel1Score.setText(String.valueOf(rank1aBoard.minValue) + "+");

        txtLevel2.setText(rank2aBoard.title);
        txtLevel2Score.setText(String.valueOf(rank2aBoard.minValue) + "+");

        txtLevel3.setText(rank3aBoard.title);
        txtLevel3Score.setText(String.valueOf(rank3aBoard.minValue) + "+");

        txtLevel4.setText(rank4aBoard.title);
        txtLevel4Score.setText(String.valueOf(rank4aBoard.minValue) + "+");

        txtLevel5.setText(rank5aBoard.title);
        // The last row has no minimum of its own; it shows the fourth rank's minimum as an upper
        // bound, for example < 30.
        txtLevel5Score.setText("< " + String.valueOf(rank4aBoard.minValue));

        // Highlights from an earlier scoreboard are cleared before the reached rank is marked.
        TableRow row1 = (TableRow)linLayout.findViewById(R.id.row1);
        row1.setBackgroundColor(Color.TRANSPARENT);
        TableRow row2 = (TableRow)linLayout.findViewById(R.id.row2);
        row2.setBackgroundColor(Color.TRANSPARENT);
        TableRow row3 = (TableRow)linLayout.findViewById(R.id.row3);
        row3.setBackgroundColor(Color.TRANSPARENT);
        // Rows 3 to 5 can be hidden by passing show false; rows 1 and 2 have no such check.
        if (!rank3aBoard.show)
            row3.setVisibility(View.GONE);
        TableRow row4 = (TableRow)linLayout.findViewById(R.id.row4);

        if (!rank4aBoard.show)
            row4.setVisibility(View.GONE);
        row4.setBackgroundColor(Color.TRANSPARENT);
        TableRow row5 = (TableRow)linLayout.findViewById(R.id.row5);
        if (!rank5aBoard.show)
            row5.setVisibility(View.GONE);
        row5.setBackgroundColor(Color.TRANSPARENT);
        // Row of the rank reached, highlighted below
        TableRow rowRank;
        String strTitle = "";
        String strImage = "1st";
        // Thresholds are checked from the top down, so they must be passed in descending order.
        // With 400, 250, 100 and 30, a total of 260 lands on row 2 and a total of 29 on row 5.
        if (iTotal >= rank1aBoard.minValue) {
            rowRank = (TableRow)linLayout.findViewById(R.id.row1);
            strTitle = rank1aBoard.title;
            // CheckAndSaveHighScore tests for this exact label to grant the top-rank reward, so
            // the two places must change together.
            strImage = "Highest rank!";
        }
        else if (iTotal >= rank2aBoard.minValue) {
            rowRank = (TableRow)linLayout.findViewById(R.id.row2);
            strTitle = rank2aBoard.title;
            strImage = "2nd";
        }
        else if (iTotal >= rank3aBoard.minValue) {
            rowRank = (TableRow)linLayout.findViewById(R.id.row3);
            strTitle = rank3aBoard.title;
            strImage = "3rd";
        }
        else if (iTotal >= rank4aBoard.minValue) {
            rowRank = (TableRow)linLayout.findViewById(R.id.row4);
            strTitle = rank4aBoard.title;
            strImage = "4th";
        }
        else {
            rowRank = (TableRow)linLayout.findViewById(R.id.row5);
            strTitle = rank5aBoard.title;
            strImage = "5th";
        }
        // Fixed opaque color marking the reached row.
        rowRank.setBackgroundColor(0xFF007711);
        // Message
        String strMessage = bookTitle + " Your total score is " + String.valueOf(iTotal) + " earning you the rank of...";
        // The header text each chapter passes, such as its end-of-part line, leads the message.
        TextView txtScoreBoardMessage = (TextView)findViewById(R.id.txtScoreBoardMsg);
        txtScoreBoardMessage.setText(strMessage);

        TextView txtRankTitle = (TextView)findViewById(R.id.txtRankTitle);
        txtRankTitle.setText(strTitle);
        TextView txtDeathsMessage = (TextView)findViewById(R.id.txtDeathsMessage);
        String strDeathsMessage = "Total deaths playing this chapter: " + iDeaths;
        // Zero deaths gets its own message instead of a count of 0.
        if (iDeaths == 0)
            strDeathsMessage = "No deaths for this chapter!";
        txtDeathsMessage.setText(strDeathsMessage);
        if (bEnabledNextButton)
            ShowNextButton(true);
        // Runs after the board is filled, so the New high score label and any rewards appear over
        // a complete board.
        CheckAndSaveHighScore(iTotal, strImage, strTitle);
        // Once the player has rated, the rating plug and its button are removed from the board.
        if (RatingsHaveBeenShown()) {
            TextView txtStatMsgEndShamelessPlug = (TextView)linLayout.findViewById(R.id.txtStatMsgEndShamelessPlug);
            txtStatMsgEndShamelessPlug.setVisibility(View.GONE);
            Button button2 = (Button)linLayout.findViewById(R.id.button_prompt_for_rating);
            button2.setVisibility(View.GONE);
        }

        // Local scores
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", 0);
        HashMap hashScores = new HashMap();
        hashScores.put(strCurrentVolume, String.valueOf(iTotal));

        HashMap hashCoins = new HashMap();
        int iCurrentCoins = prefs.getInt("coins", 0);
        hashCoins.put(strCurrentVolume, String.valueOf(iCurrentCoins));

        HashMap hashLuck = new HashMap();
        int iCurrentLuck = prefs.getInt("luck", 0);
        hashLuck.put(strCurrentVolume, String.valueOf(iCurrentLuck));

        // books finished
        int iTotalBooksFinished = prefs.getInt("iTotalBooksFinished", 0);
        // Raised on each scoreboard display, so replaying a chapter counts as another finished
        // book.
        iTotalBooksFinished++;
        prefs.edit().putInt("iTotalBooksFinished", iTotalBooksFinished).apply();
        ScrollView scroller = (ScrollView)findViewById(R.id.scrollView1);
        scroller.scrollTo(0,0);

        // Restores the default so rewards granted outside the scoreboard show totals again.
        bShowTotals = true;
    }

    /**
     * Plays a short sound unless the bVolumeOn preference is false. The previous player is
     * released first so players do not pile up; names are matched without case and unknown names
     * fall back to the click. Exceptions, such as a null player from MediaPlayer.create, are
     * caught so a sound problem does not interrupt the caller.
     */
    private void StartSoundEffect(String strSoundEffect) {
        try {

            SharedPreferences preferences = getSharedPreferences("MyPrefsFile", 0);
            boolean bVolumeOn = preferences.getBoolean("bVolumeOn", true);
            if (!bVolumeOn)
                return;
            if (mp_sound_effect != null) {
                mp_sound_effect.release();
                mp_sound_effect = null;
            }
            if (strSoundEffect.equalsIgnoreCase("button")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
            }
            else if (strSoundEffect.equalsIgnoreCase("whoosh")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.whoosh);
            }
            else if (strSoundEffect.equalsIgnoreCase("achievement_small")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
            }
            else if (strSoundEffect.equalsIgnoreCase("achievement_large")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
            }
            else if (strSoundEffect.equalsIgnoreCase("coins")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
            }
            else {
                mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
            }
            mp_sound_effect.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        mp_sound_effect.start();
                    } catch (Exception e) {
                    }
                }
            });
            // Frees the player when playback finishes.
            mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shows the book 1 points total and the coin total; the book 2 total under points2 is not
     * shown here.
     */
    private void UpdateScoreboard() {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", 0);
        int iCurrentPoints = prefs.getInt("points", 0);
        int iCurrentCoins = prefs.getInt("coins", 0);
        prefs.getInt("luck", 0);
        TextView txtSCPoints = (TextView)findViewById(R.id.txtSCPoints);
        txtSCPoints.setText(" " + iCurrentPoints + "  total");
        TextView txtSBCoins = (TextView)findViewById(R.id.txtSBCoins);
        txtSBCoins.setText(" " + iCurrentCoins + "  total");
    }

    /**
     * Applies one attribute such as lifeDown=2. The amount is parsed first, so a non-numeric value
     * throws NumberFormatException even for an unknown name. Up adds and Down subtracts with no
     * lower bound, so stats can go negative, and each change posts a status line; unknown names
     * change nothing.
     */
    private void UpdateStat(String thisStat, String thisAmount) {
        int intAmount;
        intAmount = Integer.parseInt(thisAmount);

        if (thisStat.equalsIgnoreCase("manaUp")) {
            dManna += intAmount;
            DisplayStatusUpdate("Mana increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("manaDown")) {
            dManna -= intAmount;
            DisplayStatusUpdate("Mana decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("lifeUp")) {
            dLife += intAmount;
            DisplayStatusUpdate("Life increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("lifeDown")) {
            dLife -= intAmount;
            DisplayStatusUpdate("Life decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("sanityUp")) {
            dSanity += intAmount;
            DisplayStatusUpdate("Sanity increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("sanityDown")) {
            dSanity -= intAmount;
            DisplayStatusUpdate("Sanity decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("goldUp")) {
            dGold += intAmount;
            DisplayStatusUpdate("Gold increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("goldDown")) {
            dGold -= intAmount;
            DisplayStatusUpdate("Gold decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("favorUp")) {
            dFavor += intAmount;
            DisplayStatusUpdate("Favor increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("favorDown")) {
            dFavor -= intAmount;
            DisplayStatusUpdate("Favor decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("troopsUp")) {
            dTroops += intAmount;
            DisplayStatusUpdate("Troop Strength increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("troopsDown")) {
            dTroops -= intAmount;
            DisplayStatusUpdate("Troop Strength decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("leadershipUp")) {
            dLeadership += intAmount;
            DisplayStatusUpdate("Leadership increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("leadershipDown")) {
            dLeadership -= intAmount;
            DisplayStatusUpdate("Leadership decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("moraleUp")) {
            dMorale += intAmount;
            DisplayStatusUpdate("Morale increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("moraleDown")) {
            dMorale -= intAmount;
            DisplayStatusUpdate("Morale decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        // Infection and rage are reversed: a rise is shown in red and a fall in green.
        if (thisStat.equalsIgnoreCase("infectUp")) {
            dInfection += intAmount;
            DisplayStatusUpdate("Infection increases " + String.valueOf(intAmount) + ".", "negative");
        } else if (thisStat.equalsIgnoreCase("infectDown")) {
            dInfection -= intAmount;
            DisplayStatusUpdate("Infection decreases " + String.valueOf(intAmount) + ".", "positive");
        }

        if (thisStat.equalsIgnoreCase("popularUp")) {
            dPopularity += intAmount;
            DisplayStatusUpdate("Popularity increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("popularDown")) {
            dPopularity -= intAmount;
            DisplayStatusUpdate("Popularity decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("coolUp")) {
            dCool += intAmount;
            DisplayStatusUpdate("Cool increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("coolDown")) {
            dCool -= intAmount;
            DisplayStatusUpdate("Cool decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("ratingsUp")) {
            dRatings += intAmount;
            DisplayStatusUpdate("Ratings increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("ratingsDown")) {
            dRatings -= intAmount;
            DisplayStatusUpdate("Ratings decreases " + String.valueOf(intAmount) + ".", "negative");
        }


        if (thisStat.equalsIgnoreCase("humanityUp")) {
            dHumanity += intAmount;
            DisplayStatusUpdate("Humanity increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("humanityDown")) {
            dHumanity -= intAmount;
            DisplayStatusUpdate("Humanity decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("rageUp")) {
            dRage += intAmount;
            DisplayStatusUpdate("Rage increases " + String.valueOf(intAmount) + ".", "negative");
        } else if (thisStat.equalsIgnoreCase("rageDown")) {
            dRage -= intAmount;
            DisplayStatusUpdate("Rage decreases " + String.valueOf(intAmount) + ".", "positive");
        }

        if (thisStat.equalsIgnoreCase("moneyUp")) {
            dMoney += intAmount;
            DisplayStatusUpdate("Money increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("moneyDown")) {
            dMoney -= intAmount;
            DisplayStatusUpdate("Money decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        // Stored in dBullets and shown as Ammo in the stats bar, but announced here as Bullets.
        if (thisStat.equalsIgnoreCase("bulletsUp")) {
            dBullets += intAmount;
            DisplayStatusUpdate("Bullets increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("bulletsDown")) {
            dBullets -= intAmount;
            DisplayStatusUpdate("Bullets decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("fuelUp")) {
            dFuel += intAmount;
            DisplayStatusUpdate("Fuel increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("fuelDown")) {
            dFuel -= intAmount;
            DisplayStatusUpdate("Fuel decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("powerUp")) {
            dPower += intAmount;
            DisplayStatusUpdate("Power increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("powerDown")) {
            dPower -= intAmount;
            DisplayStatusUpdate("Power decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("heroismUp")) {
            dHeroism += intAmount;
            DisplayStatusUpdate("Heroism increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("heroismDown")) {
            dHeroism -= intAmount;
            DisplayStatusUpdate("Heroism decreases " + String.valueOf(intAmount) + ".", "negative");
        }

        if (thisStat.equalsIgnoreCase("moxieUp")) {
            dMoxie += intAmount;
            DisplayStatusUpdate("Moxie increases " + String.valueOf(intAmount) + ".", "positive");
        } else if (thisStat.equalsIgnoreCase("moxieDown")) {
            dMoxie -= intAmount;
            DisplayStatusUpdate("Moxie decreases " + String.valueOf(intAmount) + ".", "negative");
        }

    }

    /**
     * Adds one TextView with HTML text at the given size in the current textColor. An empty string
     * adds nothing; otherwise the paragraph buffer is cleared, because WriteTightText passes that
     * buffer in.
     */
    private void WriteText(String newText, ViewGroup objToAddTo, float textSize) {
        if ("".equals(newText)) {
            return;
        }

        TextView tv = new TextView(this);
        tv.setTextSize(textSize);
        tv.setTextColor(textColor);
        // Html.fromHtml interprets the br, i, b and h3 tags that the section walk builds into the
        // buffer.
        tv.setText(Html.fromHtml(newText));
        objToAddTo.addView(tv);

        currentText = "";
    }


    /**
     * A choice is enabled unless its favorReq attribute is above the current favor: favorReq=3
     * with favor 2 disables it, favor 3 enables it. The value must be integer text, or parseInt
     * throws.
     */
    private boolean getChoiceButtonEnabled(Element choiceElement) {
        if (choiceElement.hasAttributes()) {
            NamedNodeMap attrMap = choiceElement.getAttributes();
            for (int i = 0; i < attrMap.getLength(); i++) {
                if (attrMap.item(i).getNodeName().equalsIgnoreCase("favorReq")) {
                    if (Integer.parseInt(attrMap.item(i).getNodeValue()) > dFavor) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the next tip and advances the stored iTip counter. Tips 1 to 3 come in order, one
     * per call; after that the counter keeps growing and the method returns Tip: nothing.
     */
    private String getTip() {
        String strTip = "nothing";
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsFile", 0);
        int iTip = mPrefs.getInt("iTip", 1);

        if (iTip == 1) {
            strTip = "Tap the screen to hide/show the menu banner at the top. It's nice to read with a full screen!";
        } else if (iTip == 2) {
            strTip = "When you make choices, think about what's in the character's best interest, not yours. What do they want? Given their personality and abilities, will this choice work?";
        } else if (iTip == 3) {
            strTip = "Want to try a white background with black text? Tired of sound? Go to 'Settings' in the main menu.";
        }

        iTip++;
        mPrefs.edit().putInt("iTip", iTip).apply();

        strTip = "Tip: " + strTip;
        return strTip;
    }


    /**
     * Parses the chapter asset named by INPUT_XML_FILE_NAME into doc without DTD validation. On
     * failure the stack trace is printed and doc keeps its earlier value, so the previous chapter
     * stays loaded.
     */
    private void openXML() {
        try {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            DocumentBuilder builder;
            builder = dbf.newDocumentBuilder();
            AssetManager assetManager = getApplicationContext().getAssets();
            InputStream is = assetManager.open(INPUT_XML_FILE_NAME);
            doc = builder.parse(new InputSource(is));

        } catch (SAXException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same parsing for the rewards file into rewards_doc; UnlockReward calls it before every
     * lookup.
     */
    private void openXMLRewards() {
        try {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            DocumentBuilder builder;
            builder = dbf.newDocumentBuilder();
            AssetManager assetManager = getApplicationContext().getAssets();
            InputStream is = assetManager.open(REWARDS_XML_FILE_NAME);
            rewards_doc = builder.parse(new InputSource(is));

        } catch (SAXException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same parsing for the volume info file; LookupVolumeInfo calls it before every cost lookup.
     */
    private void openXMLVolumeInfo() {
        try {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            DocumentBuilder builder;
            builder = dbf.newDocumentBuilder();
            AssetManager assetManager = getApplicationContext().getAssets();
            InputStream is = assetManager.open(VOLUME_INFO_XML_FILE_NAME);
            volume_info_doc = builder.parse(new InputSource(is));

        } catch (SAXException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Uniform random integer with both ends included: randInt(1, 6) computes nextInt(6) + 1,
     * giving 1 to 6. max must not be below min, because nextInt rejects a bound of 0 or less.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * Writes a save slot. volNum is a key prefix: empty for the live save, CP for a checkpoint,
     * CurrentChoice for the step-back source. Slot keys hold bookmark, volume, Life and Cool, for
     * example CPsavedBookmarkAlicech2, while death counts, the read counter and the ad bank are
     * written without a prefix.
     */
    private void saveGame(String whichSection, String volNum) {
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsFile", 0);

        // Only the unprefixed call writes firstOpeningAlice, the key onCreate reads; prefixed
        // calls write keys like CPfirstOpeningAlice.
        mPrefs.edit().putBoolean(volNum + "firstOpeningAlice", false).apply();
        mPrefs.edit().putString(volNum + "strCurrentVolumeAlice", strCurrentVolume).apply();
        // The bookmark key carries the volume, so slots of different chapters do not overwrite
        // each other.
        mPrefs.edit().putString(volNum + "savedBookmarkAlice" + strCurrentVolume, whichSection).apply();
        mPrefs.edit().putInt(volNum + "savedLifeAlice" + strCurrentVolume, dLife).apply();
        mPrefs.edit().putInt(volNum + "savedCoolAlice" + strCurrentVolume, dCool).apply();
        mPrefs.edit().putInt("dDeaths_Alice_ch1", dDeaths_ch1).apply();
        mPrefs.edit().putInt("dDeaths_Alice_ch2", dDeaths_ch2).apply();
        mPrefs.edit().putInt("dDeaths_Alice_ch3", dDeaths_ch3).apply();
        mPrefs.edit().putInt("dDeaths_Alice_ch4", dDeaths_ch4).apply();
        mPrefs.edit().putInt("iTotalReadCounter", iTotalReadCounter).apply();
        mPrefs.edit().putInt("iAdBank", iAdBank).apply();
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the window; the bit operations keep the other window
     * flags.
     */
    private void setFullscreen(boolean toggleOn) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (toggleOn) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }


    /**
     * Turns the library menu item into a Resume item; it needs mainMenu from onCreateOptionsMenu.
     */
    public void ActionBarResumeButton() {
        MenuItem action_library = mainMenu.findItem(R.id.action_library);
        action_library.setIcon(this.getResources().getDrawable(R.drawable.resume));
        action_library.setTitle("Resume");
    }

    /**
     * Restores the library icon and shows strBookTitle as the item title.
     */
    public void ActionBarLibraryButton() {
        MenuItem action_library = mainMenu.findItem(R.id.action_library);
        action_library.setIcon(this.getResources().getDrawable(R.drawable.library));
        action_library.setTitle(strBookTitle);
    }

    public void AdjustLibraryImages() {
    }


    /**
     * Returns whether a network is connected or connecting and, if not, shows a dialog asking the
     * player to connect; OpenCloudBackup uses it before opening the backup screen.
     */
    public boolean CheckConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (!isConnected) {
            SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.", "simple_icon");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The offline branch turns ads off and clears bOnline. The online branch sets bOnline back to
     * true. It turns ads on only when bShowAdPrompt is false, and otherwise leaves showAdMobAds as
     * it was.
     */
    public void CheckConnectionAndTakeAction() {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (!isConnected) {
            showAdMobAds = false;
            bOnline = false;
            SharedPreferences mPrefs = getSharedPreferences("MyPrefsFile", 0);
            boolean bShowOfflineNotification = mPrefs.getBoolean("bShowOfflineNotification", true);
            // The offline notice appears once, since the flag is saved as false right after it; it
            // is skipped when destroy_ads is set.
            if (bShowOfflineNotification && !destroy_ads) {
                SimpleAlertNotification("Playing without ads", "Playing offline prevents ads from showing. You\u043f\u0457\u0405re like \u043f\u0457\u0405Bonus!\u043f\u0457\u0405. Yes, ads can be annoying, but they help pay the bills and if you play online with ads, we double your coin and luck rewards from achievements.\n\nWith or without ads, we hope you enjoy our gamebooks. Happy reading/playing!", "");
                mPrefs.edit().putBoolean("bShowOfflineNotification", false).apply();
            }
        } else {
            bOnline = true;
            if (!bShowAdPrompt) {
                showAdMobAds = true;
            }
        }
    }

    /**
     * Same connectivity check without the dialog, for callers that handle being offline
     * themselves.
     */
    public boolean CheckConnectionSimple() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (!isConnected) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Marks the booster notice as given, enables the booster, saves both flags and then tells the
     * player.
     */
    public void BoosterNotification() {
        bNotifyForBooster = false;
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsFile", 0);
        mPrefs.edit().putBoolean("bNotifyForBooster", bNotifyForBooster).apply();
        bShowBooster = true;
        mPrefs.edit().putBoolean("bShowBooster", bShowBooster).apply();
        SimpleAlertNotification("Stat Booster Available!", "You can spend luck points to improve your stats and possibly save your life or increase your score.\n\nYou will now find an option to 'Boost Survival Stats' at the bottom of your choices.", "simple_icon");
    }

        ///////////////////
        //  LIBRARY UI   //
        //////////////////
        
        
        public boolean CheckCountedReward(String strRewardName, int iRewardCount)
	{
		// Advances the progress of a counted reward and reports whether it is complete. It stores
		// iRewardCount plus one under <reward>_count and compares with rew_count, the target
		// parsed from the rewards file just before. Example: target 5 and stored 3 gives 4 and
		// false; the next call stores 5 and returns true.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iNewCount = iRewardCount + 1;

		settings.edit().putInt(strRewardName + "_count", iNewCount).apply();
		if(rew_count <= iNewCount)
		{
			return true;
		}
		return  false;
	}
	/**
	 * Grants a reward the first time it is reached. The claim flag is a boolean stored under the
	 * reward's own id, which UnlockReward sets when it grants, so a counted reward that is not yet
	 * complete leaves the flag false and advances again on the next call.
	 */
	public void CheckReward(String strReward)
	{
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		boolean bRewardClaimed = settings.getBoolean(strReward, false);
		
		if(!bRewardClaimed)
		{
			UnlockReward(strReward);
		}
	}
	
	/**
	 * Reports rank progress: the player's points as a percentage of the maximum for the current
	 * book are bucketed by ReturnPercentLevel, and a change of bucket since the stored percentage
	 * shows a message and stores the new percentage. Example: 36 of 72 points is 50 percent, level
	 * 4.
	 */
	public void CheckUberRank()
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iCurrentBook = ReturnCurrentBook();
		int iCurrentPoints = prefs.getInt("points", 0);
		int iLastMeter = prefs.getInt("lastPercent", 0);
		int iTotalPointsPossible = iTotalPoints;
		if(iCurrentBook == 2)
		{
			iCurrentPoints = prefs.getInt("points2", 0);
			iLastMeter = prefs.getInt("lastPercent2", 0);
			iTotalPointsPossible = iTotalPoints2;
		}
		// Rounded to the nearest whole percent: 37 of 72 is 51.39, stored as 51.
		int iCurrentMeter = (int)(Math.round(((double)iCurrentPoints / (double)iTotalPointsPossible)* 100));

		
		int iMeterLevel = ReturnPercentLevel(iLastMeter);
		int iCurrentLevel = ReturnPercentLevel(iCurrentMeter);
		
		
		if(iMeterLevel != iCurrentLevel)
		{
			String strMsg = "You have achieved: " + iCurrentMeter + "% of the points possible.";
			strMsg += "\n\nFeedback so far: " + ReturnLevel(iCurrentPoints, iTotalPointsPossible);
			
			
			// The icon name uses rew_art from the last parsed reward.
			SimpleAlertNotification("Nice work!", strMsg, rew_art + "_icon");
			String strLastPercent = "lastPercent";
			// The stored percentage is per book: lastPercent for book 1 and lastPercent2 for book
			// 2.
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
	
	/**
	 * Starts the volume when bPurchased_<volume> or the premium flag is set, otherwise opens the
	 * unlock prompt. The volume is saved first because StartGame reloads it from preferences.
	 */
	public void CheckVolumePurchase(String inputVolume)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		
		boolean bPaid = prefs.getBoolean("bPurchased_" + inputVolume, false);
		boolean bPremium = prefs.getBoolean("premium", false);
		
		if(!bPaid && !bPremium)
		{
			PromptToUnlockVolume(inputVolume);
		}else{
			strCurrentVolume = inputVolume;
			prefs.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
			StartGame();
		}
	}
	/**
	 * Opens a chooser for an email with the message/rfc822 type, addressed to the contact address.
	 */
	public void ContactUs()
	 {
	       ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
	       builder.setType("message/rfc822");
	       builder.addEmailTo("contact@studio.example");
	       builder.startChooser();
	 }
	/**
	 * Copies the CurrentChoice slot into the LastChoice slot: bookmark, volume, Life and Cool. A
	 * missing CurrentChoice value copies the fresh-chapter default instead: firstChoice, ch1, or
	 * the chapter's start values.
	 */
	public void CopyCurrentChoiceToLastChoice()
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		prefs.edit().putString("LastChoice" + "savedBookmarkAlice" + strCurrentVolume, prefs.getString("CurrentChoice" + "savedBookmarkAlice" + strCurrentVolume, "firstChoice")).apply();

		// This volume key has no volume suffix, so it holds the volume of the latest multi-choice
		// page in whichever chapter that was.
		prefs.edit().putString("LastChoice" + "strCurrentVolumeAlice", prefs.getString("CurrentChoice" + "strCurrentVolumeAlice", "ch1")).apply();

		prefs.edit().putInt("LastChoice" + "savedLifeAlice" + strCurrentVolume, prefs.getInt("CurrentChoice" + "savedLifeAlice" + strCurrentVolume, ReturnStartingStatValue("life"))).apply();
		
		prefs.edit().putInt("LastChoice" + "savedCoolAlice" + strCurrentVolume, prefs.getInt("CurrentChoice" + "savedCoolAlice" + strCurrentVolume, ReturnStartingStatValue("cool"))).apply();
	}
	/**
	 * Adds or subtracts coins in the shared coins total and plays the coin sound. There is no
	 * floor, so a deduction larger than the balance leaves a negative total.
	 */
	void EditCoins(int iAmount, boolean bAdd)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iCoins = prefs.getInt("coins", 0);
		if(bAdd)
		{
			iCoins += iAmount;
		}else{
			iCoins -= iAmount;
		}
		
		prefs.edit().putInt("coins", iCoins).apply();
		StartSoundEffect("coins");
		
	}
	/**
	 * Adds coins, refreshes the profile coin label and thanks the player; the word is Coin for
	 * exactly 1 and Coins otherwise, including 0.
	 */
	void EditCoinsWithCongrats(int iAmount)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		int iCoins = prefs.getInt("coins", 0);
		String strSingOrPlur = "Coins";
		if(iAmount == 1)
		{
			strSingOrPlur = "Coin";
		}
	
		TextView txt = (TextView) findViewById(R.id.txtTotalProfileCoins);
		iCoins += iAmount;
		txt.setText(" " + iCoins);
		prefs.edit().putInt("coins", iCoins).apply();
		String strMsg = iAmount + " " + strSingOrPlur + " added to your account.";
		SimpleAlertNotification("Thank you!", strMsg + " Press OK if you're AWESOME.", "simple_icon");
		StartSoundEffect("coins");
	}
	/**
	 * Adds or subtracts luck with no floor, with no sound and no message.
	 */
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
	/**
	 * Points are kept per book, as ReturnCurrentBook decides: points for book 1 and points2 for
	 * book 2.
	 */
	void EditPoints(int iAmount, boolean bAdd)
	{
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		String strCurrentPoints = "points";
		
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
	/**
	 * Handles the first completion of a chapter, recognised by a previous high score of -999:
	 * requests <volume>_alice_done and logs an analytics event named <volume>_alice_first_done
	 * with the current coins and luck. Later completions do nothing here.
	 */
	public void EditScoreVolumeComplete(int iPositionScore)
	{
		if(iPositionScore == -999)
		{
			String strCurrentDone = strCurrentVolume + "_alice_done";
			CheckReward(strCurrentDone);
			
			
			SharedPreferences preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
			Bundle bundle = new Bundle();
			bundle.putInt("ending_coins",  preferences.getInt("coins", 0));
			bundle.putInt("ending_luck", preferences.getInt("luck", 0));
			bundle.putInt("ending_score", iPositionScore);
			strCurrentDone = strCurrentVolume + "_alice_first_done";
			mFirebaseAnalytics.logEvent(strCurrentDone, bundle);
		}
		
	}
	/**
	 * Fills the rew_ fields from the already parsed rewards document without reparsing it.
	 */
	public void LookupReward(String strRewardID)
	{
		NodeList mChildren = rewards_doc.getElementsByTagName(strRewardID);
		ParseRewardsXML(mChildren);
	}

	/**
	 * Reparses the volume info file and sets iVolCost from the entry whose tag is the volume id;
	 * an unknown id leaves iVolCost as it was.
	 */
	public void LookupVolumeInfo(String strVolumeID)
	{
		openXMLVolumeInfo();
		NodeList mChildren = volume_info_doc.getElementsByTagName(strVolumeID);
		ParseVolumeInfoXML(mChildren);
	}
	/**
	 * Chooses the reward multiplier: 2 when online at the last connection check or when
	 * destroy_ads is set, otherwise 1.
	 */
	public void ModifyReward()
	{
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

	/**
	 * Opens the backup screen after CheckConnection; when offline, the dialog shown by that check
	 * is the whole response.
	 */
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
	/**
	 * Starts a new player in ch1 and opens the intro message. StartGame reloads volume and
	 * bookmark from preferences, so these assignments matter while nothing is saved yet, where the
	 * defaults are the same values.
	 */
	public void OpenFirstBookNewPlayer()
	{
		strCurrentVolume = "ch1";
		strBookmark = "firstChoice";
		firstOpening = false;
		StartGame();
		
		// Opened after StartGame so the intro screen appears on top of the first page.
		OpenMsg("intro_alice");

	}
	/**
	 * Shows the library panel: action bar visible with the book title, other panels hidden, high
	 * scores refreshed, scroll at the top and the system bars hidden again.
	 */
	public void OpenLibrary()
	{
		ActionBar ab = getSupportActionBar();
		ab.show();
		
		
		LinearLayout layMain = (LinearLayout) findViewById(R.id.layLibrary);
		// closeAllUI hides the story, scoreboard and store panels before the library is shown.
		closeAllUI();
		
		ab.setTitle(strBookTitle);
		
		strNavOpen = "library";
		
		
		AdjustLibraryImages();
		// High scores are reread from preferences each time the library opens.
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
		
		
		getWindow().getDecorView().setSystemUiVisibility(
		        View.SYSTEM_UI_FLAG_IMMERSIVE
		                | View.SYSTEM_UI_FLAG_FULLSCREEN
		                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

	}
	public void OpenMainLibrary(View view) 
	{
		OpenMainLibrary();
	}
	/**
	 * Stores main_library under lastUniverse and then launches MainActivity.
	 */
	public void OpenMainLibrary() 
	{
		Intent intent = new Intent(this, MainActivity.class);
		
		getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit().putString("lastUniverse", "main_library").apply();
		startActivity(intent);
	}
	/**
	 * Opens the message screen for a message id.
	 */
	public void OpenMsg(String strID)
	{
		Intent intent = new Intent(this, MsgScreen.class);
		intent.putExtra("strID", strID);
		startActivity(intent);
	}
	/**
	 * Sends explicit title, text and art to the message screen, with strID set to none.
	 */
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
	/**
	 * Opens the start-over screen. When the activity comes back, onResume acts on the
	 * onResumeResponse preference.
	 */
	public void OpenStartOverScreen()
	{
		Intent intent = new Intent(this, GoBackScreen.class);
		intent.putExtra("bRewardAllowed", bRewardAllowed);
		startActivity(intent);
	}
	/**
	 * Shows the in-layout store panel with the current coin total. A non-empty message makes the
	 * message view visible; an empty one leaves its visibility unchanged.
	 */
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
		if(!strDesc.equalsIgnoreCase(""))
		{
			txt.setVisibility(TextView.VISIBLE);
		}
		
		layStore.setVisibility(LinearLayout.VISIBLE);

		ScrollView scroll = (ScrollView)findViewById(R.id.scrollView1);
		scroll.scrollTo(0, 0);
		
	}
	/**
	 * Opens the separate store activity, as the unlock prompts do when coins are short.
	 */
	public void OpenStoreScreen()
	{
		Intent intent = new Intent(this, StoreScreen.class);
		intent.putExtra("bRewardAllowed", bRewardAllowed);
		startActivity(intent);
		
	}
	/**
	 * Opens the in-layout store with no message.
	 */
	public void OpenVideoReward() 
	{
		OpenStore("");
	}
	public void OpenVideoReward(View view) 
	{
		OpenVideoReward();
	}
	/**
	 * Walks a node list and its descendants, copying the text of title, desc, points, coins, luck,
	 * art and count elements into the rew_ fields. Deeper elements with those names overwrite
	 * earlier ones, and the numeric elements must hold bare digits, since parseInt rejects
	 * surrounding whitespace.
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
            // Recursing into children is how the fields inside the reward element are reached,
            // since the list passed in holds the reward element itself.
            if(childNode.hasChildNodes())
            {
               ParseRewardsXML(childNode.getChildNodes());
            }
         }
      }
   }

	/**
	 * Same walk for cost elements, setting iVolCost; the cost text must be bare digits.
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
   /**
    * Opens a book by key. If the destroy_ads preference is set, book_2 is marked owned first. An
    * owned book_2 goes to PlayVolumeFromLibrary with ch31; otherwise book_2 is unlocked on merit
    * when the level of lastPercent reaches the threshold, or the unlock prompt opens. Other keys
    * lead to nothing further.
    */
   public void PlayBook(String strBook)
   {
	   StartSoundEffect("button");
		
		SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		boolean destroy_ads = prefs.getBoolean("destroy_ads", false);
		
		if(destroy_ads)
		{
			prefs.edit().putBoolean("book_2", true).apply();
		}
		
		// Book ownership is stored under the book key itself, unlike volumes, which use
		// bPurchased_<volume>.
		boolean purchased = prefs.getBoolean(strBook, false);
		if(purchased)
		{
			if(strBook.equalsIgnoreCase("book_2"))
			{
				PlayVolumeFromLibrary("ch31");
			}
		}else {
			if(strBook.equalsIgnoreCase("book_2"))
			{
				// Merit threshold as a ReturnPercentLevel level: 8 means above 80 percent, and a
				// stored flag raises it to 9, above 90 percent. Example: lastPercent 85 gives
				// level 8, which is enough unless the flag is set.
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
   /**
    * Starts one of ch1 to ch5; other ids are ignored.
    */
   public void PlayVolumeFromLibrary(String strVolume)
   {
	   if(strVolume.equalsIgnoreCase("ch1"))
	   {
		   SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		   
		   strCurrentVolume = "ch1";
		   // The volume is saved before StartGame because StartGame reloads strCurrentVolume from
		   // this key.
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
   /**
    * Shows a non-cancellable rating dialog. Rate it opens the store page through a market URI and
    * marks the prompt done, or on failure shows a toast and returns without marking it; Later just
    * closes, so the prompt can return at the next checkpoint; Never marks it done without opening
    * anything.
    */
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
	                    
	                    try {
	                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
	                    } catch (ActivityNotFoundException e) {
	                        SimpleToastMsg("Whoops! The link failed.");
	                        return;
	                    }
	                    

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

	/**
	 * Offers to unlock a volume for coins. iVolCost is looked up first; with enough coins, equal
	 * counts included, a confirm dialog unlocks and then deducts, otherwise a dialog offers the
	 * store. Example: cost 10 with 12 coins leaves 2 after unlocking.
	 */
	public void PromptToUnlockVolume(String volToUnlock)
	{
		
		strVolumeToUnlock = volToUnlock;
		int id;
		Resources res = getResources();
		id = res.getIdentifier("unlock", "drawable", getPackageName());
		LookupVolumeInfo(strVolumeToUnlock);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int iCoins = settings.getInt("coins", 0);

		if( iCoins >= iVolCost )
		{
			String msg = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			msg = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Unlock it?")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Unlock it!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							// UnlockVolume saves the purchase and starts the volume before the
							// coins are taken.
							UnlockVolume(strVolumeToUnlock);

							EditCoins(iVolCost, false);			                
			           }
			       })
			       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			alert = builder.create();
			alert.show();			
		}
		else
		{
			String msg = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCoins + ".\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";
			
			msg = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCoins + ".\n\nThere are lots of ways to get coins. Check it out!";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Need more coins for unlock")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							OpenStoreScreen();
			           }
			       })
			       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			alert = builder.create();
			alert.show();			
		}		
	}	
	
	/**
	 * Prompt for a warning choice in an unpaid volume. With enough coins the player can unlock
	 * now, paying and then rendering the chosen section, or continue without paying; without
	 * enough coins the options are the store or continuing. Continuing renders
	 * strCliffhangerSectionName without unlocking.
	 */
	public void PromptWarning()
	{
		
		int id;
		Resources res = getResources();
		id = res.getIdentifier("unlock", "drawable", getPackageName());
		
		LookupVolumeInfo(strCurrentVolume);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int iCoins = settings.getInt("coins", 0);
		
		String msg;
		
		if( iCoins >= iVolCost )
		{
			msg = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			msg = "You can get started on this volume right now, but you will be asked for coins later to unlock the full volume. You can unlock this volume now (and avoid a future interruption) for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Unlock It Now or Later?")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Unlock Full Volume Now!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							// UnlockVolume restarts the volume through StartGame, which renders
							// the saved bookmark, and the chosen section is rendered over it right
							// after.
							UnlockVolume(strCurrentVolume);

							EditCoins(iVolCost, false);			                
							
							RenderSection(strCliffhangerSectionName);
			           }
			       })
			       .setNegativeButton("Unlock Full Volume Later", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
							
							RenderSection(strCliffhangerSectionName);
			           }
			       });
			alert = builder.create();
			alert.show();			
		}
		else
		{
			msg = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCoins + ".\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";
			
			msg = "You can get started on this volume right now, but you will be asked for coins later. You can unlock this volume now (and avoid a future interruption) for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Unlock It Now or Later?")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							OpenStoreScreen();
			           }
			       })
			       .setNegativeButton("Play first part now!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							RenderSection(strCliffhangerSectionName);
			           }
			       });
			alert = builder.create();
			alert.show();			
		}
	}


	
	
	/**
	 * Prompt for a stop choice in an unpaid volume. The chosen section opens only after unlocking
	 * with enough coins; declining, or lacking coins, leaves the player on the current page, with
	 * the store offered when coins are short.
	 */
	public void PromptStop()
	{
		int id;
		Resources res = getResources();
		id = res.getIdentifier("unlock", "drawable", getPackageName());
		
		LookupVolumeInfo(strCurrentVolume);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int iCoins = settings.getInt("coins", 0);
		
		String msg;
		
		if( iCoins >= iVolCost )
		{
			msg = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			msg = "Remember how we said you would need to unlock the rest of this volume? You can unlock it now for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Unlock the Rest?")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Unlock It!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							UnlockVolume(strCurrentVolume);

							EditCoins(iVolCost, false);			                
							
							RenderSection(strCliffhangerSectionName);
			           }
			       })
			       .setNegativeButton("Not Unlocking it Now.", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			alert = builder.create();
			alert.show();			
		}
		else
		{
			msg = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCoins + ".\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";
			
			msg = "Remember how we said you would need to unlock the rest of this volume? You can unlock this volume now for " + iVolCost + " coins; however, you currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Need More Coins to Continue")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							OpenStoreScreen();
			           }
			       })
			       .setNegativeButton("Not Unlocking it Yet.", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			alert = builder.create();
			alert.show();			
		}		
	}

	//Returns a value indicating which book the current volume belongs to:
	// 1 if book 1
	// 2 if book 2
	public int ReturnCurrentBook()
	{
		int returnValue = 1;
		
		// Reads the digits after the two-letter prefix, so ch31 gives 31. Volumes 1 to 49 are book
		// 1 and 50 to 64 book 2; other numbers and non-numeric ids fall back to book 1, and an id
		// shorter than two characters makes substring throw.
		String num = strCurrentVolume.substring(2);
		
		try
		{
			int iNum = Integer.parseInt(num);
			if( iNum >= 1 && iNum <= 49 )
			{
				returnValue = 1;
			}
			else if( iNum >= 50  && iNum <= 64 )
			{
				returnValue = 2;
			}
		}
		catch(NumberFormatException e) 
		{ 
			//do nothing and let the default value be returned
		}
		
		return returnValue;
	}

	
	//Convenience method for converting a number of DP to PX
	public int ReturnDP(int px)
	{
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (px * scale);		
	}
		
	
	//Pass in the percentage number to be returned as a level
	public int ReturnPercentLevel(int percent)
	{
		// Buckets a percentage into levels 0 to 10. Bounds are exclusive except at 100: 91 is
		// level 9, 90 is level 8, 10 is level 0, and 100 or more is level 10.
		int level = 0;

		if( percent >= 100 )
		{
			level = 10;
		}
        else if( percent > 90 )
		{
			level = 9;
		}
		else if( percent > 80 )
		{
			level = 8;
		}
		else if( percent > 70 )
		{
			level = 7;
		}
		else if( percent > 60 )
		{
			level = 6;
		}
		else if( percent > 50 )
		{
			level = 5;
		}
		else if( percent > 40 )
		{
			level = 4;
		}
		else if( percent > 30 )
		{
			level = 3;
		}
		else if( percent > 20 )
		{
			level = 2;
		}
		else if( percent > 10 )
		{
			level = 1;
		}
		
		return level;
	}
	
		//Pass in the number of correct samples and the total number of samples for that section and this algorithm will return some type of feedback
	public String ReturnLevel(int correctSamples, int totalSamples)
	{
		// Maps the share of points earned to a feedback line, with inclusive thresholds in steps
		// of 0.1 from 1 down to 0. Example: 45 of 72 is 0.625, which selects the 0.6 line; a
		// negative share falls to the last line.
		String level = "";

		double scoreRate = correctSamples/(double)totalSamples;
		
		if( scoreRate == 1 )
		{
			level = "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
		}			
		else if( scoreRate >= 0.9 )
		{
			level = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
		}
		else if( scoreRate >= 0.8 )
		{
			level = "80% mark! This software is starting to get jeaaalous!";
		}
		else if( scoreRate >= 0.7 )
		{
	        level = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
		}
		else if( scoreRate >= 0.6 )
		{
	        level = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
		}
		else if( scoreRate >= 0.5 )
		{
	        level = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
		}
		else if( scoreRate >= 0.4 )
		{
	        level = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		}
		else if( scoreRate >= 0.3 )
		{
	        level = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		}
		else if( scoreRate >= 0.2 )
		{
	        level = "Progress! Still, a toddler mashing buttons could do this much.";
		}
		else if( scoreRate >= 0.1 )
		{
	        level = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		}
		else if( scoreRate >= 0 )
		{
	        level = "You have returned! Well, let's see how you do on this one. So far, terrible.";
		}
		else
		{
	        level = "Baby beginner.";
		}
		
		return level;		
	}	
	
	//Pass in the chapter, and it will return the title of the corresponding book
	public String ReturnTitleLookup(String chapter)
	{
		// Maps a chapter id to its action bar title; ch5 and other ids get Undefined book.
		String temp = "Undefined book";
		if( chapter.equalsIgnoreCase("ch1") )
		{
			temp = "Part 1";
		}
		else if( chapter.equalsIgnoreCase("ch2") )
		{
			temp = "Part 2";
		}
		else if( chapter.equalsIgnoreCase("ch3") )
		{
			temp = "Part 3";
		}
		else if( chapter.equalsIgnoreCase("ch4") )
		{
			temp = "Ending";
		}
		return temp;
	}
			

	
	//Sets a black theme and restarts the game
	public void SetBlackTheme()
	{
		// Applies the dark theme: black backgrounds, white as the text color for new story text
		// and the stat views, then StartGame to redraw the page in that color.
		LinearLayout root = (LinearLayout) findViewById(R.id.root);
		root.setBackgroundColor(getResources().getColor(android.R.color.black));
		
		LinearLayout txtChange = (LinearLayout) findViewById(R.id.txtChange);
		txtChange.setBackgroundColor(getResources().getColor(android.R.color.black));

		LinearLayout layBottom = (LinearLayout) findViewById(R.id.linearLayout1);
		layBottom.setBackgroundColor(getResources().getColor(android.R.color.black));
		
		textColor = Color.WHITE;

		LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
		layStats.setBackgroundColor(getResources().getColor(android.R.color.black));
		
		for( int i = 0; i < layStats.getChildCount(); i++ )
		{
			 View view = layStats.getChildAt(i);

	         if(view instanceof TextView){
	            ((TextView) view).setTextColor(textColor);
	        }
		}
			
		StartGame();						
	}

    /**
     * Fills the library's high score views for ch1 to ch64 from highScoreAlice<volume>,
     * highScoreRankAlice<volume> and highScoreTitleAlice<volume>, the keys CheckAndSaveHighScore
     * writes. A stored -999 means no score and leaves that chapter's views as they are. The views
     * have to exist in the layout, since they are dereferenced when a score is found.
     */
    public void SetHighScores() {
        SharedPreferences prefs = this.getSharedPreferences(
                "MyPrefsFile", Context.MODE_PRIVATE);

        TextView ch1Heading = findViewById(R.id.ch1Heading);
        TextView ch1HighScore = findViewById(R.id.ch1HighScore);
        TextView ch1Rank = findViewById(R.id.ch1Rank);
        TextView ch1Title = findViewById(R.id.ch1Title);
        // -999 is the value CheckAndSaveHighScore uses for a chapter that was never finished.
        int highScore = prefs.getInt("highScoreAlice" + "ch1", -999);
        if (highScore != -999) {
            ch1HighScore.setText("High score: " + String.valueOf(highScore)); //get high score
            ch1Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch1", "N/A"));
            ch1Title.setText(prefs.getString("highScoreTitleAlice" + "ch1", "N/A"));
        }

        TextView ch2Heading = findViewById(R.id.ch2Heading);
        TextView ch2HighScore = findViewById(R.id.ch2HighScore);
        TextView ch2Rank = findViewById(R.id.ch2Rank);
        TextView ch2Title = findViewById(R.id.ch2Title);
        int highScore2 = prefs.getInt("highScoreAlice" + "ch2", -999);
        // ch2 and ch3 are set to a placeholder before the check, so they show None instead of
        // stale text when no score exists, and their titles get a Title: prefix unlike the other
        // chapters.
        ch2Heading.setText("Part 2");
        ch2HighScore.setText("High score: None");
        highScore2 = prefs.getInt("highScoreAlice" + "ch2", -999);
        if (highScore2 != -999) {
            ch2HighScore.setText("High score: " + String.valueOf(highScore2)); //get high score
            ch2Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch2", "N/A"));
            ch2Title.setText("Title: " + prefs.getString("highScoreTitleAlice" + "ch2", "N/A"));
        }

        TextView ch3Heading = findViewById(R.id.ch3Heading);
        TextView ch3HighScore = findViewById(R.id.ch3HighScore);
        TextView ch3Rank = findViewById(R.id.ch3Rank);
        TextView ch3Title = findViewById(R.id.ch3Title);
        int highScore3 = prefs.getInt("highScoreAlice" + "ch3", -999);
        ch3Heading.setText("Part 3");
        ch3HighScore.setText("High score: None");
        highScore3 = prefs.getInt("highScoreAlice" + "ch3", -999);
        if (highScore3 != -999) {
            ch3HighScore.setText("High score: " + String.valueOf(highScore3)); //get high score
            ch3Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch3", "N/A"));
            ch3Title.setText("Title: " + prefs.getString("highScoreTitleAlice" + "ch3", "N/A"));
        }

        TextView ch4HighScore = findViewById(R.id.ch4HighScore);
        TextView ch4Rank = findViewById(R.id.ch4Rank);
        TextView ch4Title = findViewById(R.id.ch4Title);
        int ch4HighScoreInt = prefs.getInt("highScoreAlice" + "ch4", -999);
        if (ch4HighScoreInt != -999) {
            ch4HighScore.setText("High score: " + String.valueOf(ch4HighScoreInt)); //get high score
            ch4Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch4", "N/A"));
            ch4Title.setText(prefs.getString("highScoreTitleAlice" + "ch4", "N/A"));
        }

        TextView ch5HighScore = findViewById(R.id.ch5HighScore);
        TextView ch5Rank = findViewById(R.id.ch5Rank);
        TextView ch5Title = findViewById(R.id.ch5Title);
        int ch5HighScoreInt = prefs.getInt("highScoreAlice" + "ch5", -999);
        if (ch5HighScoreInt != -999) {
            ch5HighScore.setText("High score: " + String.valueOf(ch5HighScoreInt)); //get high score
            ch5Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch5", "N/A"));
            ch5Title.setText(prefs.getString("highScoreTitleAlice" + "ch5", "N/A"));
        }

        TextView ch6HighScore = findViewById(R.id.ch6HighScore);
        TextView ch6Rank = findViewById(R.id.ch6Rank);
        TextView ch6Title = findViewById(R.id.ch6Title);
        int ch6HighScoreInt = prefs.getInt("highScoreAlice" + "ch6", -999);
        if (ch6HighScoreInt != -999) {
            ch6HighScore.setText("High score: " + String.valueOf(ch6HighScoreInt)); //get high score
            ch6Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch6", "N/A"));
            ch6Title.setText(prefs.getString("highScoreTitleAlice" + "ch6", "N/A"));
        }

        TextView ch7HighScore = findViewById(R.id.ch7HighScore);
        TextView ch7Rank = findViewById(R.id.ch7Rank);
        TextView ch7Title = findViewById(R.id.ch7Title);
        int ch7HighScoreInt = prefs.getInt("highScoreAlice" + "ch7", -999);
        if (ch7HighScoreInt != -999) {
            ch7HighScore.setText("High score: " + String.valueOf(ch7HighScoreInt)); //get high score
            ch7Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch7", "N/A"));
            ch7Title.setText(prefs.getString("highScoreTitleAlice" + "ch7", "N/A"));
        }

        TextView ch8HighScore = findViewById(R.id.ch8HighScore);
        TextView ch8Rank = findViewById(R.id.ch8Rank);
        TextView ch8Title = findViewById(R.id.ch8Title);
        int ch8HighScoreInt = prefs.getInt("highScoreAlice" + "ch8", -999);
        if (ch8HighScoreInt != -999) {
            ch8HighScore.setText("High score: " + String.valueOf(ch8HighScoreInt)); //get high score
            ch8Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch8", "N/A"));
            ch8Title.setText(prefs.getString("highScoreTitleAlice" + "ch8", "N/A"));
        }

        TextView ch9HighScore = findViewById(R.id.ch9HighScore);
        TextView ch9Rank = findViewById(R.id.ch9Rank);
        TextView ch9Title = findViewById(R.id.ch9Title);
        int ch9HighScoreInt = prefs.getInt("highScoreAlice" + "ch9", -999);
        if (ch9HighScoreInt != -999) {
            ch9HighScore.setText("High score: " + String.valueOf(ch9HighScoreInt)); //get high score
            ch9Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch9", "N/A"));
            ch9Title.setText(prefs.getString("highScoreTitleAlice" + "ch9", "N/A"));
        }

        TextView ch10HighScore = findViewById(R.id.ch10HighScore);
        TextView ch10Rank = findViewById(R.id.ch10Rank);
        TextView ch10Title = findViewById(R.id.ch10Title);
        int ch10HighScoreInt = prefs.getInt("highScoreAlice" + "ch10", -999);
        if (ch10HighScoreInt != -999) {
            ch10HighScore.setText("High score: " + String.valueOf(ch10HighScoreInt)); //get high score
            ch10Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch10", "N/A"));
            ch10Title.setText(prefs.getString("highScoreTitleAlice" + "ch10", "N/A"));
        }

        TextView ch11HighScore = findViewById(R.id.ch11HighScore);
        TextView ch11Rank = findViewById(R.id.ch11Rank);
        TextView ch11Title = findViewById(R.id.ch11Title);
        int ch11HighScoreInt = prefs.getInt("highScoreAlice" + "ch11", -999);
        if (ch11HighScoreInt != -999) {
            ch11HighScore.setText("High score: " + String.valueOf(ch11HighScoreInt)); //get high score
            ch11Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch11", "N/A"));
            ch11Title.setText(prefs.getString("highScoreTitleAlice" + "ch11", "N/A"));
        }

        TextView ch12HighScore = findViewById(R.id.ch12HighScore);
        TextView ch12Rank = findViewById(R.id.ch12Rank);
        TextView ch12Title = findViewById(R.id.ch12Title);
        int ch12HighScoreInt = prefs.getInt("highScoreAlice" + "ch12", -999);
        if (ch12HighScoreInt != -999) {
            ch12HighScore.setText("High score: " + String.valueOf(ch12HighScoreInt)); //get high score
            ch12Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch12", "N/A"));
            ch12Title.setText(prefs.getString("highScoreTitleAlice" + "ch12", "N/A"));
        }

        TextView ch13HighScore = findViewById(R.id.ch13HighScore);
        TextView ch13Rank = findViewById(R.id.ch13Rank);
        TextView ch13Title = findViewById(R.id.ch13Title);
        int ch13HighScoreInt = prefs.getInt("highScoreAlice" + "ch13", -999);
        if (ch13HighScoreInt != -999) {
            ch13HighScore.setText("High score: " + String.valueOf(ch13HighScoreInt)); //get high score
            ch13Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch13", "N/A"));
            ch13Title.setText(prefs.getString("highScoreTitleAlice" + "ch13", "N/A"));
        }

        TextView ch14HighScore = findViewById(R.id.ch14HighScore);
        TextView ch14Rank = findViewById(R.id.ch14Rank);
        TextView ch14Title = findViewById(R.id.ch14Title);
        int ch14HighScoreInt = prefs.getInt("highScoreAlice" + "ch14", -999);
        if (ch14HighScoreInt != -999) {
            ch14HighScore.setText("High score: " + String.valueOf(ch14HighScoreInt)); //get high score
            ch14Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch14", "N/A"));
            ch14Title.setText(prefs.getString("highScoreTitleAlice" + "ch14", "N/A"));
        }

        TextView ch15HighScore = findViewById(R.id.ch15HighScore);
        TextView ch15Rank = findViewById(R.id.ch15Rank);
        TextView ch15Title = findViewById(R.id.ch15Title);
        int ch15HighScoreInt = prefs.getInt("highScoreAlice" + "ch15", -999);
        if (ch15HighScoreInt != -999) {
            ch15HighScore.setText("High score: " + String.valueOf(ch15HighScoreInt)); //get high score
            ch15Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch15", "N/A"));
            ch15Title.setText(prefs.getString("highScoreTitleAlice" + "ch15", "N/A"));
        }

        TextView ch16HighScore = findViewById(R.id.ch16HighScore);
        TextView ch16Rank = findViewById(R.id.ch16Rank);
        TextView ch16Title = findViewById(R.id.ch16Title);
        int ch16HighScoreInt = prefs.getInt("highScoreAlice" + "ch16", -999);
        if (ch16HighScoreInt != -999) {
            ch16HighScore.setText("High score: " + String.valueOf(ch16HighScoreInt)); //get high score
            ch16Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch16", "N/A"));
            ch16Title.setText(prefs.getString("highScoreTitleAlice" + "ch16", "N/A"));
        }

        TextView ch17HighScore = findViewById(R.id.ch17HighScore);
        TextView ch17Rank = findViewById(R.id.ch17Rank);
        TextView ch17Title = findViewById(R.id.ch17Title);
        int ch17HighScoreInt = prefs.getInt("highScoreAlice" + "ch17", -999);
        if (ch17HighScoreInt != -999) {
            ch17HighScore.setText("High score: " + String.valueOf(ch17HighScoreInt)); //get high score
            ch17Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch17", "N/A"));
            ch17Title.setText(prefs.getString("highScoreTitleAlice" + "ch17", "N/A"));
        }

        TextView ch18HighScore = findViewById(R.id.ch18HighScore);
        TextView ch18Rank = findViewById(R.id.ch18Rank);
        TextView ch18Title = findViewById(R.id.ch18Title);
        int ch18HighScoreInt = prefs.getInt("highScoreAlice" + "ch18", -999);
        if (ch18HighScoreInt != -999) {
            ch18HighScore.setText("High score: " + String.valueOf(ch18HighScoreInt)); //get high score
            ch18Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch18", "N/A"));
            ch18Title.setText(prefs.getString("highScoreTitleAlice" + "ch18", "N/A"));
        }

        TextView ch19HighScore = findViewById(R.id.ch19HighScore);
        TextView ch19Rank = findViewById(R.id.ch19Rank);
        TextView ch19Title = findViewById(R.id.ch19Title);
        int ch19HighScoreInt = prefs.getInt("highScoreAlice" + "ch19", -999);
        if (ch19HighScoreInt != -999) {
            ch19HighScore.setText("High score: " + String.valueOf(ch19HighScoreInt)); //get high score
            ch19Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch19", "N/A"));
            ch19Title.setText(prefs.getString("highScoreTitleAlice" + "ch19", "N/A"));
        }

        TextView ch20HighScore = findViewById(R.id.ch20HighScore);
        TextView ch20Rank = findViewById(R.id.ch20Rank);
        TextView ch20Title = findViewById(R.id.ch20Title);
        int ch20HighScoreInt = prefs.getInt("highScoreAlice" + "ch20", -999);
        if (ch20HighScoreInt != -999) {
            ch20HighScore.setText("High score: " + String.valueOf(ch20HighScoreInt)); //get high score
            ch20Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch20", "N/A"));
            ch20Title.setText(prefs.getString("highScoreTitleAlice" + "ch20", "N/A"));
        }

        TextView ch21HighScore = findViewById(R.id.ch21HighScore);
        TextView ch21Rank = findViewById(R.id.ch21Rank);
        TextView ch21Title = findViewById(R.id.ch21Title);
        int ch21HighScoreInt = prefs.getInt("highScoreAlice" + "ch21", -999);
        if (ch21HighScoreInt != -999) {
            ch21HighScore.setText("High score: " + String.valueOf(ch21HighScoreInt)); //get high score
            ch21Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch21", "N/A"));
            ch21Title.setText(prefs.getString("highScoreTitleAlice" + "ch21", "N/A"));
        }

        TextView ch22HighScore = findViewById(R.id.ch22HighScore);
        TextView ch22Rank = findViewById(R.id.ch22Rank);
        TextView ch22Title = findViewById(R.id.ch22Title);
        int ch22HighScoreInt = prefs.getInt("highScoreAlice" + "ch22", -999);
        if (ch22HighScoreInt != -999) {
            ch22HighScore.setText("High score: " + String.valueOf(ch22HighScoreInt)); //get high score
            ch22Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch22", "N/A"));
            ch22Title.setText(prefs.getString("highScoreTitleAlice" + "ch22", "N/A"));
        }

        TextView ch23HighScore = findViewById(R.id.ch23HighScore);
        TextView ch23Rank = findViewById(R.id.ch23Rank);
        TextView ch23Title = findViewById(R.id.ch23Title);
        int ch23HighScoreInt = prefs.getInt("highScoreAlice" + "ch23", -999);
        if (ch23HighScoreInt != -999) {
            ch23HighScore.setText("High score: " + String.valueOf(ch23HighScoreInt)); //get high score
            ch23Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch23", "N/A"));
            ch23Title.setText(prefs.getString("highScoreTitleAlice" + "ch23", "N/A"));
        }

        TextView ch24HighScore = findViewById(R.id.ch24HighScore);
        TextView ch24Rank = findViewById(R.id.ch24Rank);
        TextView ch24Title = findViewById(R.id.ch24Title);
        int ch24HighScoreInt = prefs.getInt("highScoreAlice" + "ch24", -999);
        if (ch24HighScoreInt != -999) {
            ch24HighScore.setText("High score: " + String.valueOf(ch24HighScoreInt)); //get high score
            ch24Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch24", "N/A"));
            ch24Title.setText(prefs.getString("highScoreTitleAlice" + "ch24", "N/A"));
        }

        TextView ch25HighScore = findViewById(R.id.ch25HighScore);
        TextView ch25Rank = findViewById(R.id.ch25Rank);
        TextView ch25Title = findViewById(R.id.ch25Title);
        int ch25HighScoreInt = prefs.getInt("highScoreAlice" + "ch25", -999);
        if (ch25HighScoreInt != -999) {
            ch25HighScore.setText("High score: " + String.valueOf(ch25HighScoreInt)); //get high score
            ch25Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch25", "N/A"));
            ch25Title.setText(prefs.getString("highScoreTitleAlice" + "ch25", "N/A"));
        }

        TextView ch26HighScore = findViewById(R.id.ch26HighScore);
        TextView ch26Rank = findViewById(R.id.ch26Rank);
        TextView ch26Title = findViewById(R.id.ch26Title);
        int ch26HighScoreInt = prefs.getInt("highScoreAlice" + "ch26", -999);
        if (ch26HighScoreInt != -999) {
            ch26HighScore.setText("High score: " + String.valueOf(ch26HighScoreInt)); //get high score
            ch26Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch26", "N/A"));
            ch26Title.setText(prefs.getString("highScoreTitleAlice" + "ch26", "N/A"));
        }

        TextView ch27HighScore = findViewById(R.id.ch27HighScore);
        TextView ch27Rank = findViewById(R.id.ch27Rank);
        TextView ch27Title = findViewById(R.id.ch27Title);
        int ch27HighScoreInt = prefs.getInt("highScoreAlice" + "ch27", -999);
        if (ch27HighScoreInt != -999) {
            ch27HighScore.setText("High score: " + String.valueOf(ch27HighScoreInt)); //get high score
            ch27Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch27", "N/A"));
            ch27Title.setText(prefs.getString("highScoreTitleAlice" + "ch27", "N/A"));
        }

        TextView ch28HighScore = findViewById(R.id.ch28HighScore);
        TextView ch28Rank = findViewById(R.id.ch28Rank);
        TextView ch28Title = findViewById(R.id.ch28Title);
        int ch28HighScoreInt = prefs.getInt("highScoreAlice" + "ch28", -999);
        if (ch28HighScoreInt != -999) {
            ch28HighScore.setText("High score: " + String.valueOf(ch28HighScoreInt)); //get high score
            ch28Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch28", "N/A"));
            ch28Title.setText(prefs.getString("highScoreTitleAlice" + "ch28", "N/A"));
        }

        TextView ch29HighScore = findViewById(R.id.ch29HighScore);
        TextView ch29Rank = findViewById(R.id.ch29Rank);
        TextView ch29Title = findViewById(R.id.ch29Title);
        int ch29HighScoreInt = prefs.getInt("highScoreAlice" + "ch29", -999);
        if (ch29HighScoreInt != -999) {
            ch29HighScore.setText("High score: " + String.valueOf(ch29HighScoreInt)); //get high score
            ch29Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch29", "N/A"));
            ch29Title.setText(prefs.getString("highScoreTitleAlice" + "ch29", "N/A"));
        }

        TextView ch30HighScore = findViewById(R.id.ch30HighScore);
        TextView ch30Rank = findViewById(R.id.ch30Rank);
        TextView ch30Title = findViewById(R.id.ch30Title);
        int ch30HighScoreInt = prefs.getInt("highScoreAlice" + "ch30", -999);
        if (ch30HighScoreInt != -999) {
            ch30HighScore.setText("High score: " + String.valueOf(ch30HighScoreInt)); //get high score
            ch30Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch30", "N/A"));
            ch30Title.setText(prefs.getString("highScoreTitleAlice" + "ch30", "N/A"));
        }

        TextView ch31HighScore = findViewById(R.id.ch31HighScore);
        TextView ch31Rank = findViewById(R.id.ch31Rank);
        TextView ch31Title = findViewById(R.id.ch31Title);
        int ch31HighScoreInt = prefs.getInt("highScoreAlice" + "ch31", -999);
        if (ch31HighScoreInt != -999) {
            ch31HighScore.setText("High score: " + String.valueOf(ch31HighScoreInt)); //get high score
            ch31Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch31", "N/A"));
            ch31Title.setText(prefs.getString("highScoreTitleAlice" + "ch31", "N/A"));
        }

        TextView ch32HighScore = findViewById(R.id.ch32HighScore);
        TextView ch32Rank = findViewById(R.id.ch32Rank);
        TextView ch32Title = findViewById(R.id.ch32Title);
        int ch32HighScoreInt = prefs.getInt("highScoreAlice" + "ch32", -999);
        if (ch32HighScoreInt != -999) {
            ch32HighScore.setText("High score: " + String.valueOf(ch32HighScoreInt)); //get high score
            ch32Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch32", "N/A"));
            ch32Title.setText(prefs.getString("highScoreTitleAlice" + "ch32", "N/A"));
        }

        TextView ch33HighScore = findViewById(R.id.ch33HighScore);
        TextView ch33Rank = findViewById(R.id.ch33Rank);
        TextView ch33Title = findViewById(R.id.ch33Title);
        int ch33HighScoreInt = prefs.getInt("highScoreAlice" + "ch33", -999);
        if (ch33HighScoreInt != -999) {
            ch33HighScore.setText("High score: " + String.valueOf(ch33HighScoreInt)); //get high score
            ch33Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch33", "N/A"));
            ch33Title.setText(prefs.getString("highScoreTitleAlice" + "ch33", "N/A"));
        }

        TextView ch34HighScore = findViewById(R.id.ch34HighScore);
        TextView ch34Rank = findViewById(R.id.ch34Rank);
        TextView ch34Title = findViewById(R.id.ch34Title);
        int ch34HighScoreInt = prefs.getInt("highScoreAlice" + "ch34", -999);
        if (ch34HighScoreInt != -999) {
            ch34HighScore.setText("High score: " + String.valueOf(ch34HighScoreInt)); //get high score
            ch34Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch34", "N/A"));
            ch34Title.setText(prefs.getString("highScoreTitleAlice" + "ch34", "N/A"));
        }

        TextView ch35HighScore = findViewById(R.id.ch35HighScore);
        TextView ch35Rank = findViewById(R.id.ch35Rank);
        TextView ch35Title = findViewById(R.id.ch35Title);
        int ch35HighScoreInt = prefs.getInt("highScoreAlice" + "ch35", -999);
        if (ch35HighScoreInt != -999) {
            ch35HighScore.setText("High score: " + String.valueOf(ch35HighScoreInt)); //get high score
            ch35Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch35", "N/A"));
            ch35Title.setText(prefs.getString("highScoreTitleAlice" + "ch35", "N/A"));
        }

        TextView ch36HighScore = findViewById(R.id.ch36HighScore);
        TextView ch36Rank = findViewById(R.id.ch36Rank);
        TextView ch36Title = findViewById(R.id.ch36Title);
        int ch36HighScoreInt = prefs.getInt("highScoreAlice" + "ch36", -999);
        if (ch36HighScoreInt != -999) {
            ch36HighScore.setText("High score: " + String.valueOf(ch36HighScoreInt)); //get high score
            ch36Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch36", "N/A"));
            ch36Title.setText(prefs.getString("highScoreTitleAlice" + "ch36", "N/A"));
        }

        TextView ch37HighScore = findViewById(R.id.ch37HighScore);
        TextView ch37Rank = findViewById(R.id.ch37Rank);
        TextView ch37Title = findViewById(R.id.ch37Title);
        int ch37HighScoreInt = prefs.getInt("highScoreAlice" + "ch37", -999);
        if (ch37HighScoreInt != -999) {
            ch37HighScore.setText("High score: " + String.valueOf(ch37HighScoreInt)); //get high score
            ch37Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch37", "N/A"));
            ch37Title.setText(prefs.getString("highScoreTitleAlice" + "ch37", "N/A"));
        }

        TextView ch38HighScore = findViewById(R.id.ch38HighScore);
        TextView ch38Rank = findViewById(R.id.ch38Rank);
        TextView ch38Title = findViewById(R.id.ch38Title);
        int ch38HighScoreInt = prefs.getInt("highScoreAlice" + "ch38", -999);
        if (ch38HighScoreInt != -999) {
            ch38HighScore.setText("High score: " + String.valueOf(ch38HighScoreInt)); //get high score
            ch38Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch38", "N/A"));
            ch38Title.setText(prefs.getString("highScoreTitleAlice" + "ch38", "N/A"));
        }

        TextView ch39HighScore = findViewById(R.id.ch39HighScore);
        TextView ch39Rank = findViewById(R.id.ch39Rank);
        TextView ch39Title = findViewById(R.id.ch39Title);
        int ch39HighScoreInt = prefs.getInt("highScoreAlice" + "ch39", -999);
        if (ch39HighScoreInt != -999) {
            ch39HighScore.setText("High score: " + String.valueOf(ch39HighScoreInt)); //get high score
            ch39Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch39", "N/A"));
            ch39Title.setText(prefs.getString("highScoreTitleAlice" + "ch39", "N/A"));
        }

        TextView ch40HighScore = findViewById(R.id.ch40HighScore);
        TextView ch40Rank = findViewById(R.id.ch40Rank);
        TextView ch40Title = findViewById(R.id.ch40Title);
        int ch40HighScoreInt = prefs.getInt("highScoreAlice" + "ch40", -999);
        if (ch40HighScoreInt != -999) {
            ch40HighScore.setText("High score: " + String.valueOf(ch40HighScoreInt)); //get high score
            ch40Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch40", "N/A"));
            ch40Title.setText(prefs.getString("highScoreTitleAlice" + "ch40", "N/A"));
        }

        TextView ch41HighScore = findViewById(R.id.ch41HighScore);
        TextView ch41Rank = findViewById(R.id.ch41Rank);
        TextView ch41Title = findViewById(R.id.ch41Title);
        int ch41HighScoreInt = prefs.getInt("highScoreAlice" + "ch41", -999);
        if (ch41HighScoreInt != -999) {
            ch41HighScore.setText("High score: " + String.valueOf(ch41HighScoreInt)); //get high score
            ch41Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch41", "N/A"));
            ch41Title.setText(prefs.getString("highScoreTitleAlice" + "ch41", "N/A"));
        }

        TextView ch42HighScore = findViewById(R.id.ch42HighScore);
        TextView ch42Rank = findViewById(R.id.ch42Rank);
        TextView ch42Title = findViewById(R.id.ch42Title);
        int ch42HighScoreInt = prefs.getInt("highScoreAlice" + "ch42", -999);
        if (ch42HighScoreInt != -999) {
            ch42HighScore.setText("High score: " + String.valueOf(ch42HighScoreInt)); //get high score
            ch42Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch42", "N/A"));
            ch42Title.setText(prefs.getString("highScoreTitleAlice" + "ch42", "N/A"));
        }

        TextView ch43HighScore = findViewById(R.id.ch43HighScore);
        TextView ch43Rank = findViewById(R.id.ch43Rank);
        TextView ch43Title = findViewById(R.id.ch43Title);
        int ch43HighScoreInt = prefs.getInt("highScoreAlice" + "ch43", -999);
        if (ch43HighScoreInt != -999) {
            ch43HighScore.setText("High score: " + String.valueOf(ch43HighScoreInt)); //get high score
            ch43Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch43", "N/A"));
            ch43Title.setText(prefs.getString("highScoreTitleAlice" + "ch43", "N/A"));
        }

        TextView ch44HighScore = findViewById(R.id.ch44HighScore);
        TextView ch44Rank = findViewById(R.id.ch44Rank);
        TextView ch44Title = findViewById(R.id.ch44Title);
        int ch44HighScoreInt = prefs.getInt("highScoreAlice" + "ch44", -999);
        if (ch44HighScoreInt != -999) {
            ch44HighScore.setText("High score: " + String.valueOf(ch44HighScoreInt)); //get high score
            ch44Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch44", "N/A"));
            ch44Title.setText(prefs.getString("highScoreTitleAlice" + "ch44", "N/A"));
        }

        TextView ch45HighScore = findViewById(R.id.ch45HighScore);
        TextView ch45Rank = findViewById(R.id.ch45Rank);
        TextView ch45Title = findViewById(R.id.ch45Title);
        int ch45HighScoreInt = prefs.getInt("highScoreAlice" + "ch45", -999);
        if (ch45HighScoreInt != -999) {
            ch45HighScore.setText("High score: " + String.valueOf(ch45HighScoreInt)); //get high score
            ch45Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch45", "N/A"));
            ch45Title.setText(prefs.getString("highScoreTitleAlice" + "ch45", "N/A"));
        }

        TextView ch46HighScore = findViewById(R.id.ch46HighScore);
        TextView ch46Rank = findViewById(R.id.ch46Rank);
        TextView ch46Title = findViewById(R.id.ch46Title);
        int ch46HighScoreInt = prefs.getInt("highScoreAlice" + "ch46", -999);
        if (ch46HighScoreInt != -999) {
            ch46HighScore.setText("High score: " + String.valueOf(ch46HighScoreInt)); //get high score
            ch46Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch46", "N/A"));
            ch46Title.setText(prefs.getString("highScoreTitleAlice" + "ch46", "N/A"));
        }

        TextView ch47HighScore = findViewById(R.id.ch47HighScore);
        TextView ch47Rank = findViewById(R.id.ch47Rank);
        TextView ch47Title = findViewById(R.id.ch47Title);
        int ch47HighScoreInt = prefs.getInt("highScoreAlice" + "ch47", -999);
        if (ch47HighScoreInt != -999) {
            ch47HighScore.setText("High score: " + String.valueOf(ch47HighScoreInt)); //get high score
            ch47Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch47", "N/A"));
            ch47Title.setText(prefs.getString("highScoreTitleAlice" + "ch47", "N/A"));
        }

        TextView ch48HighScore = findViewById(R.id.ch48HighScore);
        TextView ch48Rank = findViewById(R.id.ch48Rank);
        TextView ch48Title = findViewById(R.id.ch48Title);
        int ch48HighScoreInt = prefs.getInt("highScoreAlice" + "ch48", -999);
        if (ch48HighScoreInt != -999) {
            ch48HighScore.setText("High score: " + String.valueOf(ch48HighScoreInt)); //get high score
            ch48Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch48", "N/A"));
            ch48Title.setText(prefs.getString("highScoreTitleAlice" + "ch48", "N/A"));
        }

        TextView ch49HighScore = findViewById(R.id.ch49HighScore);
        TextView ch49Rank = findViewById(R.id.ch49Rank);
        TextView ch49Title = findViewById(R.id.ch49Title);
        int ch49HighScoreInt = prefs.getInt("highScoreAlice" + "ch49", -999);
        if (ch49HighScoreInt != -999) {
            ch49HighScore.setText("High score: " + String.valueOf(ch49HighScoreInt)); //get high score
            ch49Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch49", "N/A"));
            ch49Title.setText(prefs.getString("highScoreTitleAlice" + "ch49", "N/A"));
        }

        // From ch50 on, these are the volumes ReturnCurrentBook assigns to book 2; their keys
        // follow the same pattern with no book marker.
        TextView ch50HighScore = findViewById(R.id.ch50HighScore);
        TextView ch50Rank = findViewById(R.id.ch50Rank);
        TextView ch50Title = findViewById(R.id.ch50Title);
        int ch50HighScoreInt = prefs.getInt("highScoreAlice" + "ch50", -999);
        if (ch50HighScoreInt != -999) {
            ch50HighScore.setText("High score: " + String.valueOf(ch50HighScoreInt)); //get high score
            ch50Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch50", "N/A"));
            ch50Title.setText(prefs.getString("highScoreTitleAlice" + "ch50", "N/A"));
        }

        TextView ch51HighScore = findViewById(R.id.ch51HighScore);
        TextView ch51Rank = findViewById(R.id.ch51Rank);
        TextView ch51Title = findViewById(R.id.ch51Title);
        int ch51HighScoreInt = prefs.getInt("highScoreAlice" + "ch51", -999);
        if (ch51HighScoreInt != -999) {
            ch51HighScore.setText("High score: " + String.valueOf(ch51HighScoreInt)); //get high score
            ch51Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch51", "N/A"));
            ch51Title.setText(prefs.getString("highScoreTitleAlice" + "ch51", "N/A"));
        }

        TextView ch52HighScore = findViewById(R.id.ch52HighScore);
        TextView ch52Rank = findViewById(R.id.ch52Rank);
        TextView ch52Title = findViewById(R.id.ch52Title);
        int ch52HighScoreInt = prefs.getInt("highScoreAlice" + "ch52", -999);
        if (ch52HighScoreInt != -999) {
            ch52HighScore.setText("High score: " + String.valueOf(ch52HighScoreInt)); //get high score
            ch52Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch52", "N/A"));
            ch52Title.setText(prefs.getString("highScoreTitleAlice" + "ch52", "N/A"));
        }

        TextView ch53HighScore = findViewById(R.id.ch53HighScore);
        TextView ch53Rank = findViewById(R.id.ch53Rank);
        TextView ch53Title = findViewById(R.id.ch53Title);
        int ch53HighScoreInt = prefs.getInt("highScoreAlice" + "ch53", -999);
        if (ch53HighScoreInt != -999) {
            ch53HighScore.setText("High score: " + String.valueOf(ch53HighScoreInt)); //get high score
            ch53Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch53", "N/A"));
            ch53Title.setText(prefs.getString("highScoreTitleAlice" + "ch53", "N/A"));
        }

        TextView ch54HighScore = findViewById(R.id.ch54HighScore);
        TextView ch54Rank = findViewById(R.id.ch54Rank);
        TextView ch54Title = findViewById(R.id.ch54Title);
        int ch54HighScoreInt = prefs.getInt("highScoreAlice" + "ch54", -999);
        if (ch54HighScoreInt != -999) {
            ch54HighScore.setText("High score: " + String.valueOf(ch54HighScoreInt)); //get high score
            ch54Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch54", "N/A"));
            ch54Title.setText(prefs.getString("highScoreTitleAlice" + "ch54", "N/A"));
        }

        TextView ch55HighScore = findViewById(R.id.ch55HighScore);
        TextView ch55Rank = findViewById(R.id.ch55Rank);
        TextView ch55Title = findViewById(R.id.ch55Title);
        int ch55HighScoreInt = prefs.getInt("highScoreAlice" + "ch55", -999);
        if (ch55HighScoreInt != -999) {
            ch55HighScore.setText("High score: " + String.valueOf(ch55HighScoreInt)); //get high score
            ch55Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch55", "N/A"));
            ch55Title.setText(prefs.getString("highScoreTitleAlice" + "ch55", "N/A"));
        }

        TextView ch56HighScore = findViewById(R.id.ch56HighScore);
        TextView ch56Rank = findViewById(R.id.ch56Rank);
        TextView ch56Title = findViewById(R.id.ch56Title);
        int ch56HighScoreInt = prefs.getInt("highScoreAlice" + "ch56", -999);
        if (ch56HighScoreInt != -999) {
            ch56HighScore.setText("High score: " + String.valueOf(ch56HighScoreInt)); //get high score
            ch56Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch56", "N/A"));
            ch56Title.setText(prefs.getString("highScoreTitleAlice" + "ch56", "N/A"));
        }

        TextView ch57HighScore = findViewById(R.id.ch57HighScore);
        TextView ch57Rank = findViewById(R.id.ch57Rank);
        TextView ch57Title = findViewById(R.id.ch57Title);
        int ch57HighScoreInt = prefs.getInt("highScoreAlice" + "ch57", -999);
        if (ch57HighScoreInt != -999) {
            ch57HighScore.setText("High score: " + String.valueOf(ch57HighScoreInt)); //get high score
            ch57Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch57", "N/A"));
            ch57Title.setText(prefs.getString("highScoreTitleAlice" + "ch57", "N/A"));
        }

        TextView ch58HighScore = findViewById(R.id.ch58HighScore);
        TextView ch58Rank = findViewById(R.id.ch58Rank);
        TextView ch58Title = findViewById(R.id.ch58Title);
        int ch58HighScoreInt = prefs.getInt("highScoreAlice" + "ch58", -999);
        if (ch58HighScoreInt != -999) {
            ch58HighScore.setText("High score: " + String.valueOf(ch58HighScoreInt)); //get high score
            ch58Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch58", "N/A"));
            ch58Title.setText(prefs.getString("highScoreTitleAlice" + "ch58", "N/A"));
        }

        TextView ch59HighScore = findViewById(R.id.ch59HighScore);
        TextView ch59Rank = findViewById(R.id.ch59Rank);
        TextView ch59Title = findViewById(R.id.ch59Title);
        int ch59HighScoreInt = prefs.getInt("highScoreAlice" + "ch59", -999);
        if (ch59HighScoreInt != -999) {
            ch59HighScore.setText("High score: " + String.valueOf(ch59HighScoreInt)); //get high score
            ch59Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch59", "N/A"));
            ch59Title.setText(prefs.getString("highScoreTitleAlice" + "ch59", "N/A"));
        }

        TextView ch60HighScore = findViewById(R.id.ch60HighScore);
        TextView ch60Rank = findViewById(R.id.ch60Rank);
        TextView ch60Title = findViewById(R.id.ch60Title);
        int ch60HighScoreInt = prefs.getInt("highScoreAlice" + "ch60", -999);
        if (ch60HighScoreInt != -999) {
            ch60HighScore.setText("High score: " + String.valueOf(ch60HighScoreInt)); //get high score
            ch60Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch60", "N/A"));
            ch60Title.setText(prefs.getString("highScoreTitleAlice" + "ch60", "N/A"));
        }

        TextView ch61HighScore = findViewById(R.id.ch61HighScore);
        TextView ch61Rank = findViewById(R.id.ch61Rank);
        TextView ch61Title = findViewById(R.id.ch61Title);
        int ch61HighScoreInt = prefs.getInt("highScoreAlice" + "ch61", -999);
        if (ch61HighScoreInt != -999) {
            ch61HighScore.setText("High score: " + String.valueOf(ch61HighScoreInt)); //get high score
            ch61Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch61", "N/A"));
            ch61Title.setText(prefs.getString("highScoreTitleAlice" + "ch61", "N/A"));
        }

        TextView ch62HighScore = findViewById(R.id.ch62HighScore);
        TextView ch62Rank = findViewById(R.id.ch62Rank);
        TextView ch62Title = findViewById(R.id.ch62Title);
        int ch62HighScoreInt = prefs.getInt("highScoreAlice" + "ch62", -999);
        if (ch62HighScoreInt != -999) {
            ch62HighScore.setText("High score: " + String.valueOf(ch62HighScoreInt)); //get high score
            ch62Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch62", "N/A"));
            ch62Title.setText(prefs.getString("highScoreTitleAlice" + "ch62", "N/A"));
        }

        TextView ch63HighScore = findViewById(R.id.ch63HighScore);
        TextView ch63Rank = findViewById(R.id.ch63Rank);
        TextView ch63Title = findViewById(R.id.ch63Title);
        int ch63HighScoreInt = prefs.getInt("highScoreAlice" + "ch63", -999);
        if (ch63HighScoreInt != -999) {
            ch63HighScore.setText("High score: " + String.valueOf(ch63HighScoreInt)); //get high score
            ch63Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch63", "N/A"));
            ch63Title.setText(prefs.getString("highScoreTitleAlice" + "ch63", "N/A"));
        }

        // ch64 is the last volume shown and the upper end of book 2 in ReturnCurrentBook.
        TextView ch64HighScore = findViewById(R.id.ch64HighScore);
        TextView ch64Rank = findViewById(R.id.ch64Rank);
        TextView ch64Title = findViewById(R.id.ch64Title);
        int ch64HighScoreInt = prefs.getInt("highScoreAlice" + "ch64", -999);
        if (ch64HighScoreInt != -999) {
            ch64HighScore.setText("High score: " + String.valueOf(ch64HighScoreInt)); //get high score
            ch64Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch64", "N/A"));
            ch64Title.setText(prefs.getString("highScoreTitleAlice" + "ch64", "N/A"));
        }
    }

	/**
	 * Reapplies stored display settings: font sizes, fullscreen (default on) and theme (default
	 * black). Both theme methods call StartGame, so applying settings redraws the current page
	 * from its bookmark.
	 */
	public void SetSettings() {
		// early load of prefs on loading the app for specific values
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
		setSizesFromScreen();
		if (sharedPref.getBoolean("bFullScreen",true)==true)
			setFullscreen(true); 
		else
			setFullscreen(false); 
		
		if (sharedPref.getString("strTheme","black").equalsIgnoreCase("black"))
			SetBlackTheme();
		else
			SetWhiteTheme();
	}
	

	/**
	 * Applies the light theme: white backgrounds, black as the text color for new story text and
	 * the stat views, then StartGame to redraw the page.
	 */
	public void SetWhiteTheme(){
		// White theme
		LinearLayout r = (LinearLayout) findViewById(R.id.root);
		r.setBackgroundColor(getResources().getColor(android.R.color.white) );
		LinearLayout l = (LinearLayout) findViewById(R.id.txtChange);
		l.setBackgroundColor(getResources().getColor(android.R.color.white) );
		LinearLayout s = (LinearLayout) findViewById(R.id.linearLayout1);
		s.setBackgroundColor(getResources().getColor(android.R.color.white) );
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

		StartGame();
	}

	/**
	 * Shows an end-of-chapter card instead of a scoreboard: the score panel with only the message,
	 * the score rows hidden, the next-volume button shown and the chapter's done reward requested.
	 * No total or high score is recorded on this path.
	 */
	public void ShowCutSceneEnd(String strMessage){
		// shows an end of chapter story card while giving reward
		closeAllUI();
		LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		// The trailing newline adds a blank line below the message.
		strMessage += "\n";
		TextView txtScoreBoardMsg = (TextView) findViewById(R.id.txtScoreBoardMsg);
		txtScoreBoardMsg.setText(strMessage);
		LinearLayout layScoreBoard2 = (LinearLayout) findViewById(R.id.layScoreBoard2);
		layScoreBoard2.setVisibility(View.GONE);
		ShowNextButton(true);	
		// CheckReward skips this when the volume's done reward was already claimed.
		CheckReward(strCurrentVolume + "_alice_done");
		ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		scrollView1.scrollTo(0,0);

		
	} // end ShowCutSceneEnd
	
	
	


	/**
	 * Launches RewardScreen with the parsed reward's title, description, points, coins, art
	 * resource and bShowTotals. The art resource is a_<art>, and getIdentifier gives 0 when it
	 * does not exist.
	 */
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


	public void ShowStats(){
		// Show the relevant stat cards for the current chapter
		INPUT_XML_FILE_NAME = "alice/"+strCurrentVolume+".xml";

		// ch1 to ch4 show the Life and Cool views and ch5 shows none; the method relies on
		// closeAllStats having hidden the others first, as StartGame does.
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

	
	/**
	 * Scoreboard for ch1: ranks at 400, 250, 100, 30 and 0, scored on Cool and Life, with the ch1
	 * death count. A total of 120 reaches the third row.
	 */
	public void ShowStatsCH1(){
		// Show End of Chapter 1 Score Board
		closeAllUI();
		// The panel is made visible before ShowScoreBoard fills it.
		LinearLayout layScoreBoard=(LinearLayout) findViewById(R.id.layScoreBoard);
		layScoreBoard.setVisibility(View.VISIBLE);
		
		// Create scoreboard objects
	    int totalReadGoal = 30;
	    int totalReviewGoal = 10;
	    
	    ScoreBoard2 score1 = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 400,true);
	    ScoreBoard2 score2 = new ScoreBoard2("Scourge to Demonkind", 250,true);
	    ScoreBoard2 score3 = new ScoreBoard2("Not Just a Pretty Face", 100,true);
	    ScoreBoard2 score4 = new ScoreBoard2("Barely Alive", 30,true);
	    ScoreBoard2 score5 = new ScoreBoard2("Alice of DumbAssland",0,true);
	    
	    ScoringStat stat1 = new ScoringStat("Cool", dCool,totalReadGoal,true);
	    ScoringStat stat2 = new ScoringStat("Life", dLife,totalReviewGoal,true);
	    ScoringStat stat3 = new ScoringStat("", 0,0,false);
	    ScoringStat stat4 = new ScoringStat("", 0,0,false);
	    String strHeader = "End of Part 1! Well played.";
	    
	    ShowScoreBoard(stat1,stat2,stat3,stat4,score1,score2,score3,score4,score5,strHeader,dDeaths_ch1,true);
	    
	}// End ShowStatsCH1


	
	/**
	 * Scoreboard for ch2 with ranks at 350, 280, 200, 50 and 0; a total of 300 reaches the second
	 * row.
	 */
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



	
	/**
	 * Scoreboard for ch3 with ranks at 380, 280, 150, 50 and 0; a total of 150 reaches the third
	 * row exactly.
	 */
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



	
	/**
	 * Scoreboard for ch4 with higher thresholds, 580, 450, 300, 100 and 0, and its own rank
	 * titles.
	 */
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



	
	/**
	 * ch5 ends with a cut-scene card and no scoring.
	 */
	public void ShowStatsCH5(){
		// End of Chapter 5: show a cut scene instead of a score board
		String strSceneMessage = "End of the chapter!";
		ShowCutSceneEnd(strSceneMessage);
		
		
	}// End ShowStatsCH5




	/**
	 * Dispatches to the end-of-chapter screen of ch1 to ch5; other volumes show nothing when the
	 * button is pressed.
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



	/**
	 * Shows a non-cancellable dialog whose single OK button just dismisses it. The icon name is
	 * resolved as a drawable, and an empty or unknown name yields resource id 0.
	 */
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



	/**
	 * Shows a long toast at the top of the screen using the application context.
	 */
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
	 * Opens a volume from the saved state: reading panels shown, bBegin set, live slot loaded,
	 * stat views reset, chapter file parsed and the bookmark rendered. Order matters: the load
	 * sets strCurrentVolume, ShowStats turns it into the asset path, and openXML reads that path.
	 */
	public void StartGame(){	
		// Opens reading view, loads volume based on current selection
		
		openReading();
		
		bBegin = true; // to tell next that this is the first time through a chapter in case we need to show the Begin button. 

		
		// load text in
		LoadAllStatsIntoMemory("");
		// Hides every stat view so ShowStats can reveal the ones this chapter uses.
		closeAllStats();
		ShowStats();
		openXML();
		
		// Exceptions from rendering, such as a non-numeric attribute value, are swallowed here,
		// leaving whatever the render drew so far.
		try {
			RenderSection(strBookmark);
		} catch(Exception e) {
			
		}
		
		
		ActionBar actionBar=getSupportActionBar();
		String strTemp = ReturnTitleLookup(strCurrentVolume);
		actionBar.setTitle(strTemp);
		
		// save to prefs
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
		// Stores the chapter title under currentVolumeTitle in the shared preferences.
		sharedPref.edit().putString("currentVolumeTitle",strTemp).apply();

		
	}// End StartGame
	
	
	/**
	 * Opens an email chooser for a mailing-list request and sets bSubscribed right after, whether
	 * or not the mail is sent.
	 */
	public void SubscribeMail() {
		
 		ShareCompat.IntentBuilder.from(this)
			    .setType("message/rfc822")
			    .addEmailTo("subscribe@nimbusstudio.example")
			    .setSubject("Subscribe to Nimbus Studio")
			    .setText("Please add me to the Nimbus Studio mailing list so I can recieve notifications as new books come out.")
			    .startChooser();
		
 		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
		sharedPref.edit().putBoolean("bSubscribed", true).apply();
 		
	}

	
	
	/**
	 * Grants a reward named by its tag in the rewards file: reparses the file, returns if there is
	 * no such tag, checks progress for counted rewards, adds points and coins, plays a sound,
	 * stores the claim flag and shows RewardScreen. Example: 3 coins online pay 6, and more than 4
	 * points use the large achievement sound.
	 */
	public void UnlockReward(String strReward) { // looks up, grants and displays a reward
		
		openXMLRewards();
		
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);
		String strRew = strReward; // Store raw string for counter incrementing		
		NodeList nodeList;
		nodeList = rewards_doc.getElementsByTagName(strReward);
		// Reset so a reward without a count element is treated as a one-time reward.
		rew_count = 0;
	
		// Unknown ids return before anything is stored, so CheckReward tries them again next time.
		if (nodeList.getLength()==0) 
			return; // unknown reward
		
		
		ParseRewardsXML(nodeList);
		if (rew_count > 0) { // We have a counted reward  ie. Finish 5 books
			
			// check if we have enough to complete
			int iMyAchievementCount =  sharedPref.getInt(strRew+"_count", 0);
			// For counted rewards the progress key is the reward name plus "_count".
			// Falling short returns before anything is granted or saved.
			if (!CheckCountedReward(strReward,iMyAchievementCount)) {
				return;
			}
		} // reward count

		ModifyReward();

		// no coin multiplier while the ad prompt is enabled
		if(bShowAdPrompt)
			iRewardModifier = 1;
		
		EditPoints(rew_points,true);
		EditCoins(rew_coins*iRewardModifier,true);

		if(this.rew_points > 4)
			StartSoundEffect("achievement_large");
		else
			StartSoundEffect("achievement_small");			
		
		// Stored after granting, under the reward id that CheckReward reads.
		sharedPref.edit().putBoolean(strReward, true).apply();

		
		// Display
		ShowReward();
	}
	
	
	/**
	 * Records bPurchased_<code>, makes it the current volume and starts it; the volume is saved
	 * before StartGame because StartGame reloads it.
	 */
	public void UnlockVolume(String strCode){
		// unlocks a premium volume

		// Record a boolean that they have purchased the book
		SharedPreferences sharePref = getSharedPreferences("MyPrefsFile",0);	
		String strPurchased = "bPurchased_"+strCode;
		sharePref.edit().putBoolean(strPurchased, true).apply();
		
		strCurrentVolume = strCode;
		sharePref.edit().putString("strCurrentVolumeAlice",strCurrentVolume).apply();
		
		StartGame();

		
	}
	
	/**
	 * Records ownership under the raw code, then for book_2 opens ch31 unless strDisp starts with
	 * ad_. PlayBook passes merit as strDisp.
	 */
	public void UnlockVolume(String strCode,String strDisp){
		// unlocks a premium volume

		// Record a boolean that they have purchased the book
		SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile",0);	
		sharedPref.edit().putBoolean(strCode, true).apply();
		
		if ((strCode.equalsIgnoreCase("book_2")) && (!strDisp.startsWith("ad_"))) 
			PlayVolumeFromLibrary("ch31");
		
	}
	
	


	/**
	 * Drops the trailing " <br/>" of a last paragraph: "a<br/> <br/>" is written as "a<br/>".
	 * Text ending in a heading is written whole.
	 */
	public void WriteTightText(LinearLayout lay){
		// write text and shorten it seamlessly to fit
		
		if (currentText.endsWith(" <br/>"))
		currentText = currentText.substring(0, currentText.length() - 6);
		
		// An empty buffer is skipped by WriteText, so flushing twice in a row adds nothing.
		WriteText(currentText,lay,fontSize);
	}
	


	/**
	 * Hides the twenty stat views and the misc message; ShowStats then reveals the ones the
	 * chapter uses.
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
	

	/**
	 * Hides the stats bar, status strip, story content, scoreboard, library, high-score label and
	 * store; callers then show the one panel they need.
	 */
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
	
	
	/**
	 * Returns from the store panel to the reading panels without re-rendering the page.
	 */
	public void closeStore(View v){
		// hide the store, go back to reading
		openReading();
	}
	
	
	/**
	 * Library image width: 40 percent of the display width in portrait, 25 percent otherwise. A
	 * 1080 pixel wide display in portrait gives 432.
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
	
		// While reading, Back opens the library and turns the menu item into Resume; elsewhere,
		// including the library, it falls back to the platform behavior.
		if (strNavOpen.equalsIgnoreCase("reading")) {		
				this.OpenLibrary();
				this.ActionBarResumeButton();
		} else {
		  super.onBackPressed();
		}
	}
	
	
	/**
	 * Sets up the activity: layout and immersive mode, coin label, analytics, fullscreen, launch
	 * and ad counters, the one-time allowance, pending notifications, text sizes and prompt flags,
	 * then the first page, and last the rewards and volume info documents.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
				
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.alice);

		// Hide the status and navigation bars.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Hardware volume keys control the music stream, which the sound effects play on.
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


		// Launch counter that selects the interstitial gap just below.
		iPlayCounter = sharedPref.getInt("PlayCounter",0);
		iPlayCounter = iPlayCounter+1;
		sharedPref.edit().putInt("PlayCounter", iPlayCounter).apply();
		if (iPlayCounter > 2)
			iInterstitialMinGap = iLowGap;
		else
			iInterstitialMinGap = iNormalGap;

		
		iTotalReadCounter = sharedPref.getInt("iTotalReadCounter",0);
		iAdBank = sharedPref.getInt("iAdBank", this.iInitialAdBank);
		
		// Give base allowance 
		if (sharedPref.getBoolean("bAddAllowance",true)==true) {
			// add the base allowance of coins and luck
			this.bAddAllowance = true;
			
			// Granted while the bAddAllowance preference is true, its default, and the flag is
			// cleared right after, so this runs on the first launch.
			EditCoins(base_allowance_coin_value,true);			
			EditLuck(base_allowance_luck_value,true);
			
			// reset back to false
			sharedPref.edit().putBoolean("bAddAllowance",false).apply();
		}

		
		// Cancel pending notifications
	    NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Cancels notifications posted with ids 1 through 5.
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
		// A first opening starts ch1 with the intro; otherwise the black theme starts the game
		// directly and the white theme goes through SetWhiteTheme, which recolors and then calls
		// StartGame.
		if (firstOpening) {				
			OpenFirstBookNewPlayer();
		} else {
			if (sharedPref.getString("strTheme","black").equalsIgnoreCase("black")) {	
				StartGame();
			} else {
				SetWhiteTheme();
			}
		}
		
		bGrandfatherBehavior = sharedPref.getBoolean("bGrandfathered",false);
		
		// Open reward and volume info docs
		openXMLRewards();
		// UnlockReward parses the rewards file itself, so rewards during the StartGame above do
		// not depend on this; LookupReward does rely on the document loaded here.
		openXMLVolumeInfo();
		

	} // end onCreate

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		getSupportActionBar().setLogo(getResources().getDrawable(
		         R.drawable.tiny_icon));

		this.mainMenu = menu; // attach a hard link to the menu so I can hide icons later		

		return true;
	}

        /**
         * Handles action bar items. Library toggles between library and reading and switches the
         * item between Library and Resume; it and Start over do nothing during a first opening.
         * Other items open screens, a mail chooser or fixed web pages.
         */
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            LinearLayout layLibrary = findViewById(R.id.layLibrary);

            getSupportActionBar();

            // Handle item selection
            switch (item.getItemId()) {

                case R.id.action_library:
                    if (!firstOpening) {
                        // library means the library panel is open, so this press returns to
                        // reading.
                        if ("library".equals(strNavOpen)) {
                            ActionBarLibraryButton();
                            openReading();
                        } else {
                            ActionBarResumeButton();
                            OpenLibrary();
                        }
                    }
                    return true;
                case R.id.action_start_over:
                    if (!firstOpening) {
                        OpenStartOverScreen();
                    }
                    return true;
                case R.id.action_profile:
                    OpenProfile();
                    return true;
                case R.id.action_subscribe:
                    SubscribeMail();
                    return true;
                case R.id.action_settings:
                    OpenSettings();
                    return true;
                case R.id.action_facebook:
                    openHyperlink("http://www.storyhouse.example/contact");
                    return true;
                case R.id.action_about:
                    openHyperlink("http://www.storyhouse.example/about/");
                    return true;

                case R.id.action_contact_us:
                    ContactUs();
                    return true;

                case R.id.action_booster:
                    SimpleAlertNotification("No Boosting", "There is no Boosting in this gamebook.", "tiny_icon");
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
         * Restores immersive mode, refreshes the totals and acts on the onResumeResponse
         * preference, then resets it to cancel so the same response is not handled again on the
         * next resume.
         */
        @Override
        protected void onResume() {
            super.onResume();
            //GO FULLSCREEN
            int newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(newUiOptions);


            UpdateScoreboard();

            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

            int iTemp=0;

            String strStartOverMessage = sharedPreferences.getString("onResumeResponse", "cancel");

            //add to "restarts" variables only if we actually restart
            if (strStartOverMessage.equalsIgnoreCase("start_over") || strStartOverMessage.equalsIgnoreCase("load_last_checkpoint") || strStartOverMessage.equalsIgnoreCase("LastChoice")) {
                // Restart requests raise the volume's restart count and the current book's total
                // before they are carried out, so a refused LastChoice or a missing checkpoint
                // still counts as a restart.
                iTemp = sharedPreferences.getInt(strCurrentVolume + "_restarts_alice", 0);
                iTemp++;
                sharedPreferences.edit().putInt(strCurrentVolume + "_restarts_alice", iTemp).apply();
                if (ReturnCurrentBook() == 1) {
                    iTotalRestarts_1++;
                    sharedPreferences.edit().putInt("iTotalRestarts_1_Alice", iTotalRestarts_1).apply();
                }
                else if (ReturnCurrentBook() == 2) {
                    iTotalRestarts_2++;
                    sharedPreferences.edit().putInt("iTotalRestarts_2_Alice", iTotalRestarts_2).apply();
                }

            }

            // start_over restarts the current volume from firstChoice with start stats.
            if (strStartOverMessage.equalsIgnoreCase("start_over")) {
                startOver("start_over_current_volume");
            }
            else if (strStartOverMessage.equalsIgnoreCase("library")) {
                OpenLibrary();

            }
            else if (strStartOverMessage.equalsIgnoreCase("update_stats")) {
                // update_stats reloads the live slot and redraws the stats bar without
                // re-rendering the page.
                LoadAllStatsIntoMemory("");
                ChangeStatDisplay();
            }
            else if (strStartOverMessage.equalsIgnoreCase("update_section")) {
                // update_section reloads the live slot and restarts the game from its bookmark.
                LoadAllStatsIntoMemory("");
                StartGame();
            }

            else if (strStartOverMessage.equalsIgnoreCase("load_last_checkpoint")) {
                // A checkpoint exists once the CP bookmark for this volume has been saved.
                if (!sharedPreferences.getString("CPsavedBookmarkAlice" + strCurrentVolume, "none").equalsIgnoreCase("none")) {
                    startOver("loadCheckPoint");
                }
                else {
                    SimpleAlertNotification("No checkpoint", "You haven't reached a checkpoint for this volume yet.", "tiny_icon");
                }
            }
            else if (strStartOverMessage.equalsIgnoreCase("spread_word")) {
                // spread_word pays 3 coins and 3 luck for this response.
                EditCoins(base_spread_word_coin_value, true);
                EditLuck(base_spread_word_luck_value, true);
                SimpleAlertNotification("Thanks!", "We appreciate you promising to help us. As a token of our thanks, here are " + base_spread_word_coin_value + " coins and " + base_spread_word_luck_value + " luck.", "tiny_icon");
            }
            else if (strStartOverMessage.equalsIgnoreCase("GoToLibrary")) {
                OpenLibrary();
            }

            else if (strStartOverMessage.equalsIgnoreCase("LastChoice")) {

                // A step back needs a saved step-back bookmark for this volume and at least one
                // choice since the last step back.
                if (!sharedPreferences.getString("LastChoicesavedBookmarkAlice" + strCurrentVolume, "none").equalsIgnoreCase("none")) {
                    //Only one step back is allowed between choices
                    if (iChoicesSinceBack > 0) {
                        // bBegin is set so the restored page is drawn without applying its
                        // attributes again, since its stats were saved after them.
                        bBegin = true;
                        iChoicesSinceBack = 0;
                        sharedPreferences.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
                        startOver("LastChoice");
                        // The coin cost is charged after the step back, even when the balance goes
                        // negative.
                        EditCoins(base_cost_last_choice, false);

                    }
                    else {
                        SimpleAlertNotification("No last choice", "You can only back up one choice at a time. Consider using a checkpoint or restarting.", "tiny_icon");
                    }
                }
                else {
                    SimpleAlertNotification("No last choice", "You haven't reached a choice to go back to yet in this volume.", "tiny_icon");
                }
            }

            // settings_change reapplies font sizes, fullscreen and theme.
            if (strStartOverMessage.equalsIgnoreCase("settings_change")) {
                SetSettings();
            }

            sharedPreferences.edit().putString("onResumeResponse", "cancel").apply();
        }

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        protected void onStop() {
            super.onStop();

        }

        //open buttons based on menu buttons pressed
        public void openButtonCommand(String strDirection) {
            //main library
            if (strDirection.equalsIgnoreCase("main_library")) {
                // Handles command nodes: main_library opens the main library and clear_restarts
                // resets restart counts; other names do nothing.
                OpenMainLibrary();
            }
            else if (strDirection.equalsIgnoreCase("clear_restarts")) {

                SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

                // This clears the per-volume "_restarts_alice" keys of ch1 through ch49 only (i
                // stops at 49), not the book totals.
                for (int i=1; i<50; i++) {
                    sharedPreferences.edit().putInt("ch" + i + "_restarts_alice", 0).apply();
                }

                // The book totals iTotalRestarts_1 and iTotalRestarts_2 keep their values after
                // this reset.
                SimpleAlertNotification("Cleared your resets", "OK, you reset all your resets. Now you can go for those 'high-score-with-out-ever-going-back' achievements!", "tiny_icon");
            }
        }

        public void openLibrary(View view) {
            // Opens a fixed market link through openGenericLink; the in-layout library is opened
            // by openLibraryBtn.
            openGenericLink("market://details?id=com.zalvero.zalvero"); // To see another apps page on GP.
        }

        public void openLibraryBtn(View view) {
            StartSoundEffect("button");
            OpenLibrary();
        }

        /**
         * Plays the click and opens the link with ACTION_VIEW; when no app can handle it, a toast
         * reports the failure.
         */
        public void openHyperlink(String strLink) {
            StartSoundEffect("button");
            Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse(strLink));
            try {
                startActivity(browse);
            } catch (ActivityNotFoundException e) {
                SimpleToastMsg("Whoops! The link failed.");
            }
        }

        /**
         * Switches to the reading panels and invalidates the options menu so it is rebuilt.
         */
        public void openReading() {
            closeAllUI();
            LinearLayout
                    layStats = findViewById(R.id.layStats),
                    txtChange = findViewById(R.id.txtChange),
                    layStoryContent = findViewById(R.id.layStoryContent);

            strNavOpen="reading";

            layStats.setVisibility(View.VISIBLE);
            txtChange.setVisibility(View.VISIBLE);
            layStoryContent.setVisibility(View.VISIBLE);

            //Update action bar icons
            supportInvalidateOptionsMenu();
        }

        /**
         * Handles link nodes: rating opens this app's store page, sampleauthor is replaced by a
         * fixed web address, subscribe starts the mailing-list email, and any other string is
         * opened as a URL.
         */
        public void openGenericLink(String strLink) {
            if (strLink.equalsIgnoreCase("rating")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    SimpleToastMsg("Whoops! The link failed.");
                }
            }
            else {
                if (strLink.equalsIgnoreCase("sampleauthor")) {
                    strLink = "https://www.amazon.com/Sample-Author/e/B000000000";
                }
                else if (strLink.equalsIgnoreCase("subscribe")) {
                    SubscribeMail();
                    return;
                }

                openHyperlink(strLink);
            }
        }

        public void openProfileButton(View view) {
            StartSoundEffect("button");
            OpenProfile();
        }

        public void openFacebookButton(View view) {
            StartSoundEffect("button");
            openHyperlink("http://facebook.com/storyhouse");
        }

        public void openTwitterButton(View view) {
            StartSoundEffect("button");
            openHyperlink("https://twitter.com/storyhouse");
        }

        public void openSubscriptionButton(View view) {
            StartSoundEffect("button");
            SubscribeMail();
        }

        public void openFeaturedAuthor(View view) {
            StartSoundEffect("button");
            openHyperlink("https://play.google.com/store/search?q=Sample+Author&c=books");
        }

        public void playNextVolumeFromButton(View view) {
            StartSoundEffect("button");
            startOver("nextChapter");
        }

        public void openWilliamMiller(View view) {
            StartSoundEffect("button");
            openHyperlink("https://www.amazon.com/Noble-Man-Jake-Thriller-book-ebook/dp/B0153GXJB2");
        }

        public void openStarshipGrifters(View view) {
            StartSoundEffect("button");
            openHyperlink("http://www.amazon.com/Starship-Grifters-Rex-Nihilo-Adventure-ebook/dp/B00I5X8OYS");
        }
        public void openJohnZakour(View view) {
            StartSoundEffect("button");
            openHyperlink("http://book-reviews.example/featured-review/");
        }

    /**
     * Draws a section's content by walking the nodes in order and recursing into children.
     * Paragraph text is buffered in currentText and reaches the screen when a later command, link,
     * book, choice, image, death or stats node flushes it through WriteTightText. Choices become
     * buttons whose click renders the named section or opens an unlock prompt, and death nodes
     * check the stats and may end the walk with a death scene.
     */
    public void printSectionContent(NodeList nodeList, String strSection){

        LinearLayout layContent = (LinearLayout)findViewById(R.id.layStoryContent);

        // this is used to count # of choices
        int iBtnCount = 0;

        for (int i = 0; i < nodeList.getLength(); i++) {

            Node node = nodeList.item(i); //Retrieve the node.

            //print text only (body text)
            if (node.getNodeType() == Node.ELEMENT_NODE) {

                // p adds its text plus a blank line; the whole text content is used, so markup
                // nested inside p is flattened.
                if(node.getNodeName().equals("p")){
                    String txtPara = node.getTextContent();
                    txtPara.trim();
                    currentText += txtPara + "<br/> <br/>";
                }

                // large becomes an h3 heading with no line break added after it.
                if(node.getNodeName().equals("large")){
                    String txtPara = node.getTextContent();
                    txtPara.trim();
                    currentText += "<h3>" + txtPara  + "</h3>";
                }

                // richtext children are converted by ReturnRichText and followed by a blank line.
                if(node.getNodeName().equals("richtext")) {
                    String fmtRich = this.ReturnRichText(node.getChildNodes());
                    currentText += fmtRich + "<br/> <br/>";
                }

                // For command buttons
                if (node.getNodeName().equals("command")) {
                    // Flushes buffered text first so the button appears below the paragraphs
                    // before it.
                    WriteTightText(layContent);
                    Element bBtn = (Element) node; // cast the node as element to get the attributes
                    String strText = bBtn.getAttribute("text");
                    Button btnGen = new Button(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A -5 top margin pulls the button slightly toward the text above.
                    params.setMargins(0,-5,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    btnGen.setLayoutParams(params);
                    // The name attribute becomes the command passed to openButtonCommand;
                    // getAttribute returns an empty string when it is missing.
                    btnGen.setTag(bBtn.getAttribute("name"));
                    btnGen.setText(strText);
                    btnGen.setTextColor(Color.parseColor(buttonFontColor));
                    btnGen.setBackgroundColor(0xFF444444); // background
                    btnGen.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strType = (String) v.getTag();
                            try{
                                StartSoundEffect("button");
                                openButtonCommand(strType);
                            }catch(Exception e){
                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Command:", strType);
                                SimpleToastMsg("Whoops! The link failed.");
                            }

                        }
                    });
                    layContent.addView(btnGen);
                }

                // For normal hyperlinks
                if (node.getNodeName().equals("link")) {
                    WriteTightText(layContent);
                    Element bBtn = (Element) node; // cast the node as element to get the attributes
                    String strText = bBtn.getAttribute("text");
                    Button btnGen = new Button(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0,-5,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    btnGen.setLayoutParams(params);
                    // link buttons carry their link attribute, handled by openGenericLink on
                    // click.
                    btnGen.setTag(bBtn.getAttribute("link"));
                    btnGen.setText(strText);
                    btnGen.setTextColor(Color.parseColor(buttonFontColor));
                    btnGen.setBackgroundColor(0xFF444444); // background
                    btnGen.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strType = (String) v.getTag();
                            try{
                                StartSoundEffect("button");
                                openGenericLink(strType);
                            }catch(Exception e){
                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Link:", strType);
                                SimpleToastMsg("Whoops! The link failed.");
                            }


                        }
                    });
                    layContent.addView(btnGen);
                }

                // For buttons that open the next book
                if (node.getNodeName().equals("book")) {
                    WriteTightText(layContent);
                    Element bBtn = (Element) node; // cast the node as element to get the attributes
                    String strText = bBtn.getAttribute("text");
                    Button btnGen = new Button(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0,-5,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    btnGen.setLayoutParams(params);
                    // book buttons pass their link attribute to PlayBook as the book key, such as
                    // book_2.
                    btnGen.setTag(bBtn.getAttribute("link"));
                    btnGen.setText(strText);
                    btnGen.setTextColor(Color.parseColor(buttonFontColor));
                    btnGen.setBackgroundColor(0xFF444444); // background
                    btnGen.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strType = (String) v.getTag();
                                try{
                                    StartSoundEffect("button");
                                    PlayBook(strType);
                                }catch(Exception e){
                                    Log.e("Section of fail:", strBookmark);
                                    Log.e("Failed next book opening:", strType);
                                    SimpleToastMsg("Whoops! Opening the next book failed.");
                                }
                        }
                    });
                    layContent.addView(btnGen);
                }

                // Player choice - start with new choice
                if (node.getNodeName().equals("choice")) {
                    WriteTightText(layContent);
                    // Counts choices at this level of the walk; the count is local, so choices
                    // under different parent elements are counted separately.
                    iBtnCount++;

                    // The second choice saves the CurrentChoice slot and resets the count, so
                    // three choices save once and four save twice, both times with the same data.
                    if(iBtnCount > 1){
                        saveGame(strSection,"CurrentChoice");  // automatically set bookmark highlight to current choice if more than 1 choice on this page
                        iBtnCount = 0;
                        bHasMultipleChoices = true;
                    }

                    Element bBtn = (Element) node; // cast the node as element to get the attributes
                    String strText = bBtn.getAttribute("text");

                    // A choice whose favorReq exceeds the current favor is drawn disabled and
                    // grey.
                    boolean bBtnEnabled = this.getChoiceButtonEnabled(bBtn);

                    // Styled through ContextThemeWrapper with the choice_button style.
                    Button btnGen = new Button(new ContextThemeWrapper(this, R.style.choice_button), null, 0); // custom choice button style

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // set margin params for finished buttons

                    params.setMargins(0,-5,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    btnGen.setLayoutParams(params);

                    // The name attribute holds the target section tag that RenderSection looks up.
                    btnGen.setTag(bBtn.getAttribute("name"));
                    btnGen.setText(strText);
                    btnGen.setTextColor(Color.parseColor(buttonFontColor));

                    if(bBtnEnabled){

                        // Check to see if they have purchased the volume
                        // If not purchased, check to see if it's a designated cliffhanger or warning
                        SharedPreferences settings = getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
                        // An unpaid volume honours the cliffhanger attribute: warning and stop
                        // route through a prompt and other values play normally. A paid volume
                        // ignores the attribute.
                        boolean bPurchased = settings.getBoolean("bPurchased_" + strCurrentVolume, false);

                        String strChoiceType = "";

                        if(!bPurchased){

                            // Look for the cliffhanger attribute for warning or stop
                            String strCliffhangerType = bBtn.getAttribute("cliffhanger");
                            if(strCliffhangerType.equalsIgnoreCase("warning")){
                                strChoiceType = "warning";
                            }else if(strCliffhangerType.equalsIgnoreCase("stop")){
                                strChoiceType = "stop";
                            }else{
                                strChoiceType = "normal";
                            }

                        }else{
                            // volume is purchased
                            strChoiceType = "normal";
                        }


                        if(strChoiceType.equalsIgnoreCase("normal")){
                            btnGen.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    String strSectionName = (String) v.getTag();
                                    // Counted and saved before rendering so a step back becomes
                                    // available after this choice.
                                    iChoicesSinceBack++;
                                    SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // save # choices since last time they hit the back button
                                    try{
                                        StartSoundEffect("button");
                                        // Exceptions from the render are logged and reported with
                                        // a toast naming the volume and target section.
                                        RenderSection(strSectionName);
                                    }catch(Exception e){
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again. " + strCurrentVolume + " " + strSectionName );
                                    }
                                }
                            });

                        }else if(strChoiceType.equalsIgnoreCase("warning")){
                            btnGen.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    String strSectionName = (String) v.getTag();
                                    iChoicesSinceBack++;
                                    SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // save # choices since last time they hit the back button
                                    try{
                                        StartSoundEffect("button");
                                        // The target is stored for PromptWarning, which renders it
                                        // after the dialog.
                                        strCliffhangerSectionName = strSectionName;
                                        PromptWarning();
                                    }catch(Exception e){
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }else if(strChoiceType.equalsIgnoreCase("stop")) {
                            btnGen.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    String strSectionName = (String) v.getTag();
                                    iChoicesSinceBack++;
                                    SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // save # choices since last time they hit the back button
                                    try{
                                        StartSoundEffect("button");
                                        strCliffhangerSectionName = strSectionName;
                                        // PromptStop renders the stored target only after the
                                        // volume is unlocked.
                                        PromptStop();
                                    }catch(Exception e){
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }


                    }else{
                        // choice not available: show it as a disabled button
                        btnGen.setEnabled(false);
                        // Disabled choices get no click listener.
                        btnGen.setBackgroundColor(0xFF888888); // background
                    }

                    layContent.addView(btnGen);
                }

                //Image - embedded, no popup
                if (node.getNodeName().equals("image")){
                    WriteTightText(layContent);

                    Element bImg = (Element) node;
                    // The source attribute is required; without it getAttributeNode returns null
                    // and this line throws.
                    String strImageSource = bImg.getAttributeNode("source").getNodeValue();
                    ImageView img = ReturnScaledImage(strImageSource); // load image into display
                    layContent.addView(img);
                    // A single-space text view adds spacing below the image.
                    WriteText(" ", layContent, fontSize);  // Ensure spacing after an image
                }

                //Death scene - generic
                if (node.getNodeName().equalsIgnoreCase("death")) {
                    // A death node ends the page only when Life is below 1; otherwise it is
                    // skipped and drawing continues.
                    if(dLife < 1) {
                        WriteTightText(layContent);
                        ShowDeathScene("lifeZero");
                        // Returning stops this level of the walk, so later siblings such as
                        // choices are not drawn.
                        return;
                    }
                }

                //Death scene - type specific
                if (node.getNodeName().equalsIgnoreCase("troopsDeath")) {
                    // troopsDeath checks troop strength instead of Life.
                    if(dTroops < 1) {
                        WriteTightText(layContent);
                        ShowDeathScene("troopsDeath");
                        return;
                    }
                }
                if (node.getNodeName().equalsIgnoreCase("niceDeath")) {
                    // niceDeath shows a gentler message and no skull image.
                    if(dLife < 1) {
                        WriteTightText(layContent);

                        ShowDeathScene("niceDeath");
                        return;
                    }
                }


                //Death scene - life death with custom text entered in XML <lifeDeath> tags
                if (node.getNodeName().equalsIgnoreCase("lifeDeath")) {
                    if(dLife < 1) {
                        WriteTightText(layContent);


                        ShowDeathScene("lifeZero");
                        return;
                    }
                }


                //Restart scene
                if (node.getNodeName().equalsIgnoreCase("startOver")) {
                    // startOver shows the restart scene without checking stats and ends the walk.
                    WriteTightText(layContent);
                    ShowDeathScene("startOver");
                    return;
                }

                // End of chapter
                if (node.getNodeName().equalsIgnoreCase("stats")) {
                    // stats marks the end of a chapter: a button that opens the volume's end
                    // screen is added and the walk ends.
                    WriteTightText(layContent);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    Button endOfSection = new Button(new ContextThemeWrapper(this, R.style.action_button), null, 0); // use this custom style
                    endOfSection.setText("End of the Chapter!");
                    endOfSection.setTextColor(Color.parseColor(buttonFontColor));
                    params.setMargins(0,0,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    endOfSection.setLayoutParams(params);
                    endOfSection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iChoicesSinceBack++;
                            ShowStatsRelay();
                        }
                    });
                    layContent.addView(endOfSection);
                    return;
                }


            }

            // Nodes are descended into after their own handling, which is how the walk reaches the
            // content inside the section element.
            if (node.hasChildNodes()) {
                printSectionContent(node.getChildNodes(), strSection);
            }
        }


    }

    /**
     * Picks an award tier from a roll: checking from weight5 down, the first weight the roll
     * exceeds selects the matching award and description, so weights should ascend from weight1 to
     * weight5. Example: weights 50, 70, 85, 95, 99 and a roll of 90 give award3; a roll of 50 or
     * less returns 1 and leaves the description unchanged.
     */
    public int randModified(int rand, int weight1, int award1, int weight2, int award2, int weight3, int award3, int weight4, int award4, int weight5, int award5){

        // set up fallback
        int awardRand = 1;

        // Weights are checked from highest to lowest
        if(rand > weight5){
                awardRand = award5;
                strRandomRewardDesc = "Epic reward! Highest possible!";
            }else if(rand > weight4){
                awardRand = award4;
                strRandomRewardDesc = "Second largest reward possible! Lucky you!";
            }else if(rand > weight3){
                awardRand = award3;
                strRandomRewardDesc = "Nice reward. Lucky!";
            }else if(rand > weight2){
                awardRand = award2;
                strRandomRewardDesc = "Better than average payout. Nice!";
            }else if(rand > weight1){
                awardRand = award1;
                strRandomRewardDesc = "Standard reward. Keep trying!";
            }

        return awardRand;
    }

    public void rateGameFromButton(View view){
        StartSoundEffect("button");
        final String appPackageName = getPackageName();
        // Opens the store page through the market scheme. If no app handles it, the rating prompt
        // is not marked as shown.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            SetRatingShown(); // mark the rating prompt as shown
        } catch (ActivityNotFoundException e) {
            SimpleToastMsg("Whoops! The link failed.");
        }
    }




    /**
     * Toggles the action bar on a tap, with a whoosh sound. Hiding it also reapplies the immersive
     * flags; showing it leaves the system bars as they are.
     */
    public void screenTapped(View view){

        ActionBar menu = getSupportActionBar();

        // Play "woosh" sound effect
        StartSoundEffect("whoosh");

        if(menu.isShowing()){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // THIS HIDES THE NAVIGATION BAR
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            menu.hide();

        }else{
            menu.show();

        }

    }


    /**
     * Sets the status strip's background to black.
     */
    public void setLightBackground(){
        LinearLayout layChange = (LinearLayout) findViewById(R.id.txtChange);
        layChange.setBackgroundColor(Color.BLACK);
    }

    /**
     * Resets fontSizeLarge to 26 and reads the story font size from defaultTextSize, default 22.
     */
    public void setSizesFromScreen(){

        fontSizeLarge = 26; // Font size for certain items like end of section choices, stats, etc. to help differentiate
        fontSize = getSharedPreferences(PREFS_NAME, 0).getInt("defaultTextSize", 22); // Font size for main narrative.



    }

    /**
     * Opens a credits page whose address ends with the current volume id.
     */
    public void showCreditsButton(View view){
        StartSoundEffect("button");
        openHyperlink("http://studio.example/credits-" + strCurrentVolume);
    }

    /**
     * Restarts in one of four ways: nextChapter moves to the following volume, loadCheckPoint
     * loads the CP slot, LastChoice loads the step-back slot, and other types restart the current
     * volume from firstChoice with start stats. The last three reset iLuckAvailable<volume> to 3.
     */
    public void startOver(String strType){

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        if(strType.equalsIgnoreCase("nextChapter")){

            // ch1 to ch5 advance by one, saving the new volume first because StartGame reloads it.
            // From other volumes no branch matches and the code falls through to a full restart of
            // the current volume below.
            if(strCurrentVolume.equalsIgnoreCase("ch1")){
                strCurrentVolume = "ch2";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }else if(strCurrentVolume.equalsIgnoreCase("ch2")){
                strCurrentVolume = "ch3";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }else if(strCurrentVolume.equalsIgnoreCase("ch3")){
                strCurrentVolume = "ch4";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }else if(strCurrentVolume.equalsIgnoreCase("ch4")){
                strCurrentVolume = "ch5";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }else if(strCurrentVolume.equalsIgnoreCase("ch5")){
                strCurrentVolume = "ch6";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }


        }else if(strType.equalsIgnoreCase("loadCheckPoint")){

            // reset bookmark so it's at checkpoint
            saveGame(strBookmark, "");

            // load it in
            LoadAllStatsIntoMemory("CP");

            // The live slot was first saved with the current bookmark, then the CP slot loaded;
            // saving again here points the live slot at the checkpoint so a later StartGame
            // resumes there.
            saveGame(strBookmark,""); // set this to be latest choice, which should be what was just loaded
            openReading();
            try{
                // bBegin is false after the earlier render, so the checkpoint section's attributes
                // apply again on top of the stats stored before them.
                RenderSection(strBookmark);
            }catch(Exception e){
                SimpleAlertNotification("Error loading checkpoint", "Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).", "warning");
            }
            settings.edit().putInt("iLuckAvailable" + strCurrentVolume , 3).apply(); // reset available luck
            return;

        }else if(strType.equalsIgnoreCase("LastChoice")){

            // load stats saved at the last choice
            LoadAllStatsIntoMemory("LastChoice");

            // onResume sets bBegin before calling this, so the render does not reapply the page's
            // attributes; the live slot is saved to match the restored page.
            saveGame(strBookmark,""); // set this to be latest choice, which should be what was just loaded
            openReading();
            try{
                RenderSection(strBookmark);
            }catch(Exception e){
                Log.e("Section:", strBookmark);
                Log.e("strType:", "LastChoice");
            }
            settings.edit().putInt("iLuckAvailable" + strCurrentVolume , 3).apply(); // reset available luck
            return;

        }

        // Full restart: Life and Cool back to their start values, live slot pointed at
        // firstChoice, then firstChoice rendered. The other stats are not reset here.
        InitializeStartStats();
        saveGame("firstChoice",""); // firstChoice - so it loads latest game from beginning
        openReading();
        RenderSection("firstChoice");
        settings.edit().putInt("iLuckAvailable" + strCurrentVolume , 3).apply(); // reset available luck

    }
    /**
     * Asks for confirmation before a full restart of the current volume; No just closes the
     * dialog.
     */
    public void startOverConfirm() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm start over?")
                .setMessage("Are you sure you want to start this volume over?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startOver("start_over_current_volume");
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }

    // for button link on layout
    public void startOverFromButton(View view){
        StartSoundEffect("button");
        OpenStartOverScreen();
    }
}

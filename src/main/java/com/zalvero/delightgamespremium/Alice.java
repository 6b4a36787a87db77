package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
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

/**
 * Reads a story book chapter by chapter from XML assets, keeps the reader's stats, bookmark and
 * scores in SharedPreferences, and grants rewards as sections are reached.
 */
public class Alice extends AppCompatActivity {

    static final int GO_BACK_REQUEST = 1;
    int dDeaths_ch1;
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;

    // Values for billing
    IInAppBillingService mService; // used for purchases

    Menu mainMenu;
    Document rewards_doc;
    String strCurrentVolume;
    public static final String PREFS_NAME = "MyPrefsFile";
    String strBookmark = "firstChoice";

    int dSanity = 0;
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

    private FirebaseAnalytics mFirebaseAnalytics;

    String strBookTitle = "Alice in Demonland";

    String[] ch1StatArray = new String[]{"Life", "Cool"};
    int[] ch1StatStartValueArray = {10, 0};

    String[] ch2StatArray = new String[]{"Life", "Cool"};
    int[] ch2StatStartValueArray = {10, 0};

    String[] ch3StatArray = new String[]{"Life", "Cool"};
    int[] ch3StatStartValueArray = {10, 0};

    String[] ch4StatArray = new String[]{"Life", "Cool"};
    int[] ch4StatStartValueArray = {10, 0};

    String[] ch5StatArray = new String[]{"Life", "Cool"};
    int[] ch5StatStartValueArray = {10, 0};

    boolean bBegin = true;
    boolean bCameFromDeath = false;
    boolean bNewbie = true;
    // Value = minimum number of pages that must be viewed before an advertisement shows.
    int iInterstitialMinGap = 10; // (10) Interstitial = big banner ad. Minimum number of chapters before an advertisement can display.
    int iLowGap = 4; // The lowest allowed value of the interstitial, as counted out.
    int iNormalGap = 10; // Normal (same as iInterstitialMinGap). It is the display rate for the ads.
    int iReadCounter = 0;
    int iTotalReadCounter = 0;
    int iAdBank = 100;
    int iTotalRestarts_1 = 0;
    int iTotalRestarts_2 = 0;
    int iInitialAdBank = 20;
    int iAdBankPrompt = 5;
    /**
     * With the decrement in RenderSection, the bank can drop to this value but never below it.
     */
    int iAdBankBasement = 1; // The ad bank is never lowered below this value while reading.

    IabHelper mHelper;
    boolean showAdMobAds = false;
    boolean destroy_ads = false;

    int iRewardModifier = 2;

    boolean bOnline = true;

    int iChoicesSinceBack = 0;
    int base_allowance_coin_value = 0;
    int base_allowance_luck_value = 1;
    int base_spread_word_coin_value = 3;
    int base_spread_word_luck_value = 3;
    boolean bAddAllowance = false;
    final int iLuckAvailableDefalult = 3;

    int iPlayCounter = 0;
    String strStatGap = "    ";


    boolean bShowAdPrompt = false;
    boolean bGrandfatherBehavior = false;
    boolean bNotifyForBooster = true;
    boolean bShowBooster = false;
    int iTotalPointsDone = 0;
    int iTotalPointsDone2 = 0;
    int textColor = Color.WHITE;

    int iAdsAllowed = 2;
    String strLockedMsg = "This volume is locked.";
    Boolean bRewardAllowed = false;
    public static final int iTotalPoints = 72;
    public static final int iTotalPoints2 = 126;
    AlertDialog alert;
    String strNavOpen = ""; // Is set to "reading" inside of RenderSection().
    Document volume_info_doc;
    boolean bSetLibraryYet = false;

    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // mService is null until the service connects and again after it disconnects, so
            // purchase code has to check it before use.
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    int base_cost_last_choice = 1;
    boolean unlockRewardsNotPoints = false;

    float fontSizeLarge = 26;
    float fontSize = 22;

    String buttonFontColor = "white";
    int buttonBottomSpace = 14;
    int textMargin = 12;

    String currentText = "";

    boolean bHasMultipleChoices = false;

    boolean bShowTotals = true;

    String rew_title = "";
    String rew_desc = "";
    int rew_points = 0;
    int rew_coins = 0;
    int rew_luck = 0;
    int rew_count = 0;
    String rew_art = "";

    boolean bStartGameAfterUnlock = true;

    MediaPlayer mp_sound_effect;

    int iVolCost = 0;

    boolean firstOpening = true;

    Document doc;
    String INPUT_XML_FILE_NAME = "alice/ch1.xml";
    String REWARDS_XML_FILE_NAME = "rewards_alice.xml";
    String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";

    boolean bNeedIapPrep = true; // Need to initialize the billing stuff or not?

    String strVolumeToUnlock = "";

    String strCliffhangerSectionName = "";
    int iUserCurrentCoins = 0;
    String nextChoiceString;
    String strRandomRewardDesc = "";

    private void ChangeStatDisplay() {
        // Every stat view is filled, even stats this book never changes, so each of these ids must
        // exist in the layout.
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

    private void CheckAndSaveHighScore(int iIntegratedTotal, String strNewRank, String strNewTitle) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // -999 marks a volume with no saved score yet; the key is built as, for example,
        // "highScoreAlicech1" when strCurrentVolume is "ch1".
        int iCurrentHighScore = settings.getInt("highScore" + "Alice" + strCurrentVolume, -999 );
        if( iIntegratedTotal > iCurrentHighScore ) {
            // "moving_on_up" is awarded only for beating an earlier score, never for the first
            // score saved on a volume.
            if (iCurrentHighScore != -999) {
                CheckReward("moving_on_up");
            }
            if (strNewRank.contains("Highest rank!")) {
                boolean highestRanked = settings.getBoolean(strCurrentVolume + "_highest_rank", false);
                // The highest-rank rewards depend on a per-volume flag that must still be false,
                // and the three no-restart rewards also need a restart count of zero for this
                // volume.
                if (!highestRanked) { // first time reaching the highest rank
                    CheckReward(strCurrentVolume + "_highest_rank");
                    int totalRestarts = 0;
                    totalRestarts = settings.getInt(strCurrentVolume + "_restarts_alice", 0);
                    if (totalRestarts == 0) {
                        CheckReward("no_restarts_1");
                        CheckReward("no_restarts_2");
                        CheckReward("no_restarts_3");
                    }
                }
            }
            settings.edit().putString("highScoreTitle" + "Alice" + strCurrentVolume, strNewTitle).apply();
            settings.edit().putString("highScoreRank" + "Alice" + strCurrentVolume, strNewRank).apply();
            settings.edit().putInt("highScore" + "Alice" + strCurrentVolume, iIntegratedTotal).apply();

            TextView txtHighScore = (TextView) findViewById(R.id.txtStatHighScore);
            txtHighScore.setVisibility(View.VISIBLE);
            txtHighScore.setText("New high score!");

        }
        // Runs whether or not the score was beaten, and always receives the previous high score,
        // which is -999 when none was saved.
        EditScoreVolumeComplete(iCurrentHighScore);
    }

    private void CheckFinalStats() {
        // Awarded only when Life ends at exactly 1.
        if( dLife == 1 ) {
            CheckReward("deaths_door");
        }
    }

    private void CheckForBoosterNotification() {
    }

    private ImageView CreateScaledImage(Bitmap img) {
        ImageView imageView = new ImageView(this);
        double intrinsicWidth = img.getWidth();

        imageView.setImageBitmap(img);
        imageView.setPadding(0, 0, 0, 0);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        size.x = display.getWidth(); //set x to the display width (We want the image to be the width of the screen)
        size.y = display.getHeight();

        int screen_width = size.x; //- get the size

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imageView.getLayoutParams().width = screen_width; //Set the view params to be the target width

        float intrinsicHeight = img.getHeight();

        // Scale the height by the same ratio as the width
        intrinsicHeight = intrinsicHeight * screen_width / (float) intrinsicWidth;

        imageView.getLayoutParams().height = (int) intrinsicHeight;
        // FIT_XY is fine here because the view size already has the image's proportions, so
        // nothing is distorted.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);



        return imageView;
    }

    private void DisplayStatusUpdate(String text, String strStatusType) {
        LinearLayout layChanges = (LinearLayout) findViewById(R.id.txtChange);
        TextView tv = new TextView(this);

        String strColorSelected = "green";
        if( strStatusType.equalsIgnoreCase("positive") ) {
            strColorSelected = "green";
        } else if( strStatusType.equalsIgnoreCase("negative") ) {
            strColorSelected = "red";
        }
        // Any type other than "negative" is shown in green, including "checkpoint".
        String string = "<font  color=\"" + strColorSelected + "\">" + text + "</font>";
        // Status lines are 4 units smaller than story text, 18 with the default size of 22.
        tv.setTextSize(fontSize - 4);
        tv.setText(Html.fromHtml(string));
        layChanges.addView(tv);
    }

    private void InitializeStartStats() {
        // Any volume other than ch1 to ch4 falls back to the ch1 names and start values.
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

        int iArrayTracker = 0;
        // Names and values are paired by position, so the value array needs at least as many
        // entries as the name array; names other than life and cool are skipped but still advance
        // the index.
        for(String statNameFromArray : arrayToUse ) {
            if( statNameFromArray.equalsIgnoreCase("life") ) {
                dLife = arrayStartStatsToUse[iArrayTracker];
            } else if( statNameFromArray.equalsIgnoreCase("cool") ) {
                dCool = arrayStartStatsToUse[iArrayTracker];
            }
            iArrayTracker++;
        }

    }

    private void LoadAllStatsIntoMemory(String strVolume) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Only an empty prefix reloads the current volume from storage, defaulting to "ch1"; with
        // a prefix, strCurrentVolume stays as it is and is used in the keys.
        if( strVolume.isEmpty() ) {
            strCurrentVolume = settings.getString(strVolume + "strCurrentVolume" + "Alice", "ch1");
        }
        dLife = settings.getInt(strVolume + "savedLife" + "Alice" + strCurrentVolume, ReturnStartingStatValue("life") );
        dCool = settings.getInt(strVolume + "savedCool" + "Alice" + strCurrentVolume, ReturnStartingStatValue("cool") );

        iTotalRestarts_1 = settings.getInt(strVolume + "iTotalRestarts_1_Alice", 0);
        iTotalRestarts_2 = settings.getInt(strVolume + "iTotalRestarts_2_Alice", 0);
        // A missing bookmark is stored as "none" and read back as "firstChoice", which is where a
        // volume starts.
        strBookmark = settings.getString(strVolume + "savedBookmark" + "Alice" + strCurrentVolume, "none");
        if( strBookmark.equalsIgnoreCase("none")) {
            strBookmark = "firstChoice";
        }

        // These keys have no volume prefix, so they are shared by every volume and every prefix.
        iChoicesSinceBack = settings.getInt("iChoicesSinceBack", 0);
        dDeaths_ch1 = settings.getInt("dDeaths_Alice_ch1", 0);
        dDeaths_ch2 = settings.getInt("dDeaths_Alice_ch2", 0);
        dDeaths_ch3 = settings.getInt("dDeaths_Alice_ch3", 0);
        dDeaths_ch4 = settings.getInt("dDeaths_Alice_ch4", 0);
    }

    private boolean RatingsHaveBeenShown() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Stored as a string; a missing key reads as not shown, and any value other than "false",
        // in any case, counts as shown.
        String strShown = settings.getString("shown", "false");
        return !strShown.equalsIgnoreCase("false");
    }

    /**
     * Draws the XML element whose tag name equals strSectionName; only the first matching element
     * is used.
     */
    private void RenderSection(String strSectionName) {
        strNavOpen = "reading";
        // parsing
        NodeList nSection = doc.getElementsByTagName(strSectionName);

        Element lElement = (Element) nSection.item(0);
        // On a missing section nothing else changes: the old content stays on screen, and no save,
        // counter or ad-bank update happens.
        if( lElement == null ) {
            SimpleToastMsg("Whoops, the " + strSectionName + " section " + strCurrentVolume + " didn't render. Please try again.");
            return;
        }
        CheckForBoosterNotification();

        HashMap<String, String> bookmark_hash_map = new HashMap<String, String>();
        bookmark_hash_map.put(strCurrentVolume, strSectionName );

        LinearLayout layChanges = (LinearLayout) findViewById(R.id.txtChange);
        layChanges.removeAllViews();

        LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
        layStoryContent.removeAllViews();

        NamedNodeMap aList = lElement.getAttributes();
        String strAttributeNodeName;
        String strAttributeNodeValue;
        boolean bChanges = false;
        // Checkpoints are handled even on the first render, but skipped right after a death, so
        // restarting from a checkpoint neither saves it again nor prompts for a rating.
        for(int a = 0; a < aList.getLength(); a++) {
            Attr attr2 = (Attr) aList.item(a);
            strAttributeNodeName = attr2.getNodeName();
            if( strAttributeNodeName.equalsIgnoreCase("checkPoint")) {
                if( !bCameFromDeath ) {
                    DisplayStatusUpdate("Checkpoint reached. Good job!", "checkpoint");
                    saveGame(strSectionName, "CP");

                    if (!RatingsHaveBeenShown()) {
                        PromptForRating();
                    }

                }
            }
        }

        // On the first render, usually a resumed bookmark, the section's stat changes are not
        // applied, because the saved stats already include them.
        if( !bBegin ) {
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
                    // Every attribute except reward, hideStats and showStats is passed to
                    // UpdateStat as a stat name and value.
                    UpdateStat(strAttributeNodeName, strAttributeNodeValue );
                }

                // Set for any attribute, so a section with attributes never shows the menu tip
                // below.
                bChanges = true;
            }
            CopyCurrentChoiceToLastChoice();
        } else {
            bBegin = false;
        }

        ChangeStatDisplay();

        // Saved after the stat changes, so the bookmark and stats stored together describe the
        // same point in the story.
        saveGame(strSectionName, "");





        printSectionContent(nSection, strSectionName);

        // Same preferences file as PREFS_NAME.
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        boolean bNotifyMenu = settings.getBoolean("notify_menu", true);

        // The counter is checked before it is incremented, so the tip can first show on the
        // twelfth render of the session; after that the flag keeps it from showing again.
        if( bNotifyMenu && iTotalReadCounter > 10 && !bChanges) {
            Toast toast = Toast.makeText(getApplicationContext(), "Tip: Tap screen to hide/show menu.",Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP,0,0);
            toast.show();
            settings.edit().putBoolean("notify_menu", false ).apply();
        }

        ScrollView sv1 = (ScrollView) findViewById(R.id.scrollView1);
        sv1.scrollTo(0, 0);

        CheckConnectionAndTakeAction();

        iReadCounter++;
        iTotalReadCounter++;

        // The ad bank grows by one per section while ads are shown or disabled, and otherwise
        // drops by one but never below iAdBankBasement; with a basement of 1, a bank of 3 goes 3,
        // 2, 1, 1.
        if( showAdMobAds || destroy_ads ) {
            iAdBank++;
        } else {
            if (iAdBank > iAdBankBasement) {
                iAdBank--;
            }
        }

        // Runs after the attribute loop, so in a cut-scene chapter the stats bar stays hidden even
        // if the section has showStats.
        for ( String cutscene : arrayCutScenes ) {
            if( strCurrentVolume.equalsIgnoreCase(cutscene)) {
                LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
                layStats.setVisibility(View.GONE);
            }
        }

        // Cleared here so a death suppresses the checkpoint only for the one section rendered
        // right after it.
        bCameFromDeath = false;
    }
}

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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.IInAppBillingService;
import com.zalvero.delightgamespremium.util.IabHelper;
import org.w3c.dom.Document;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ShareCompat;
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
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class NobleMan extends AppCompatActivity {
    AlertDialog alert;
    Document doc;
    Document rewards_doc;
    Document volume_info_doc;
    /**
     * This request code must match the one checked when the launched activity returns a result.
     */
    static final int GO_BACK_REQUEST = 1;  // The request code
    String strBookmark = "firstChoice";
    String nextChoiceString;
    int dLife;
    int dSanity = 0;
    int dManna = 0;
    int dFavor;
    int dMorale;
    int dTroops;
    int dLeadership;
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
    /**
     * There is one death counter per chapter, ch1 through ch65, matching the chapter stat arrays.
     */
    int dDeaths_ch1;
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;
    int dDeaths_ch5;
    int dDeaths_ch6;
    int dDeaths_ch7;
    int dDeaths_ch8;
    int dDeaths_ch9;
    int dDeaths_ch10;
    int dDeaths_ch11;
    int dDeaths_ch12;
    int dDeaths_ch13;
    int dDeaths_ch14;
    int dDeaths_ch15;
    int dDeaths_ch16;
    int dDeaths_ch17;
    int dDeaths_ch18;
    int dDeaths_ch19;
    int dDeaths_ch20;
    int dDeaths_ch21;
    int dDeaths_ch22;
    int dDeaths_ch23;
    int dDeaths_ch24;
    int dDeaths_ch25;
    int dDeaths_ch26;
    int dDeaths_ch27;
    int dDeaths_ch28;
    int dDeaths_ch29;
    int dDeaths_ch30;
    int dDeaths_ch31;
    int dDeaths_ch32;
    int dDeaths_ch33;
    int dDeaths_ch34;
    int dDeaths_ch35;
    int dDeaths_ch36;
    int dDeaths_ch37;
    int dDeaths_ch38;
    int dDeaths_ch39;
    int dDeaths_ch40;
    int dDeaths_ch41;
    int dDeaths_ch42;
    int dDeaths_ch43;
    int dDeaths_ch44;
    int dDeaths_ch45;
    int dDeaths_ch46;
    int dDeaths_ch47;
    int dDeaths_ch48;
    int dDeaths_ch49;
    int dDeaths_ch50;
    int dDeaths_ch51;
    int dDeaths_ch52;
    int dDeaths_ch53;
    int dDeaths_ch54;
    int dDeaths_ch55;
    int dDeaths_ch56;
    int dDeaths_ch57;
    int dDeaths_ch58;
    int dDeaths_ch59;
    int dDeaths_ch60;
    int dDeaths_ch61;
    int dDeaths_ch62;
    int dDeaths_ch63;
    int dDeaths_ch64;
    int dDeaths_ch65;
    /**
     * Every chapter listed here has empty stat arrays below. Chapters 51, 54, 56, 59, 63, 64 and
     * 65 also have empty arrays but are not listed here.
     */
    String[] arrayCutScenes = new String[]{"ch3", "ch5", "ch8", "ch14", "ch16", "ch18", "ch22", "ch24", "ch33", "ch35"
            , "ch37", "ch43", "ch45", "ch49"};
    String strBookTitle = "Noble Man";

    /**
     * Each chN stat-name array pairs index by index with its start-value array, so both must keep
     * the same length and order.
     */
    String[] ch1StatArray = {"Life", "Cool"};
    int[] ch1StatStartValueArray = {10, 0};
    String[] ch2StatArray = {"Life", "Cool"};
    int[] ch2StatStartValueArray = {10, 0};
    String[] ch3StatArray = {};
    int[] ch3StatStartValueArray = {};
    String[] ch4StatArray = {"Life", "Cool"};
    int[] ch4StatStartValueArray = {7, 0};
    String[] ch5StatArray = {};
    int[] ch5StatStartValueArray = {};
    String[] ch6StatArray = {"Life", "Cool"};
    int[] ch6StatStartValueArray = {10, 0};
    String[] ch7StatArray = {"Life", "Cool"};
    int[] ch7StatStartValueArray = {10, 0};
    String[] ch8StatArray = {};
    int[] ch8StatStartValueArray = {};
    String[] ch9StatArray = {"Life", "Cool"};
    int[] ch9StatStartValueArray = {10, 0};
    String[] ch10StatArray = {"Life", "Cool"};
    int[] ch10StatStartValueArray = {10, 0};
    String[] ch11StatArray = {"Life", "Cool"};
    int[] ch11StatStartValueArray = {10, 0};
    String[] ch12StatArray = {"Life", "Cool"};
    int[] ch12StatStartValueArray = {10, 0};
    String[] ch13StatArray = {"Life", "Cool"};
    int[] ch13StatStartValueArray = {10, 0};
    String[] ch14StatArray = {};
    int[] ch14StatStartValueArray = {};
    String[] ch15StatArray = {"Life", "Cool"};
    int[] ch15StatStartValueArray = {10, 0};
    String[] ch16StatArray = {};
    int[] ch16StatStartValueArray = {};
    String[] ch17StatArray = {"Life", "Cool"};
    int[] ch17StatStartValueArray = {10, 0};
    String[] ch18StatArray = {};
    int[] ch18StatStartValueArray = {};
    String[] ch19StatArray = {"Life", "Cool"};
    int[] ch19StatStartValueArray = {10, 0};
    String[] ch20StatArray = {"Life", "Cool"};
    int[] ch20StatStartValueArray = {10, 0};
    String[] ch21StatArray = {"Life", "Cool"};
    int[] ch21StatStartValueArray = {8, 0};
    String[] ch22StatArray = {};
    int[] ch22StatStartValueArray = {};
    String[] ch23StatArray = {"Life", "Cool"};
    int[] ch23StatStartValueArray = {10, 0};
    String[] ch24StatArray = {};
    int[] ch24StatStartValueArray = {};
    String[] ch25StatArray = {"Life", "Cool"};
    int[] ch25StatStartValueArray = {5, 0};
    String[] ch26StatArray = {"Life", "Cool"};
    int[] ch26StatStartValueArray = {10, 0};
    String[] ch27StatArray = {"Life", "Cool"};
    int[] ch27StatStartValueArray = {10, 0};
    String[] ch28StatArray = {"Life", "Cool"};
    int[] ch28StatStartValueArray = {10, 0};
    String[] ch29StatArray = {"Life", "Cool"};
    int[] ch29StatStartValueArray = {10, 0};
    String[] ch30StatArray = {"Life", "Cool"};
    int[] ch30StatStartValueArray = {9, 0};
    String[] ch31StatArray = {"Life", "Cool"};
    int[] ch31StatStartValueArray = {6, 0};
    String[] ch32StatArray = {"Life", "Cool"};
    int[] ch32StatStartValueArray = {6, 0};
    String[] ch33StatArray = {};
    int[] ch33StatStartValueArray = {};
    String[] ch34StatArray = {"Life", "Cool"};
    int[] ch34StatStartValueArray = {5, 0};
    String[] ch35StatArray = {};
    int[] ch35StatStartValueArray = {};
    String[] ch36StatArray = {"Life", "Cool"};
    int[] ch36StatStartValueArray = {8, 0};
    String[] ch37StatArray = {};
    int[] ch37StatStartValueArray = {};
    String[] ch38StatArray = {"Life", "Cool"};
    int[] ch38StatStartValueArray = {8, 0};
    String[] ch39StatArray = {"Life", "Cool"};
    int[] ch39StatStartValueArray = {10, 0};
    String[] ch40StatArray = {"Life", "Cool"};
    int[] ch40StatStartValueArray = {6, 0};
    String[] ch41StatArray = {"Life", "Cool"};
    int[] ch41StatStartValueArray = {3, 0};
    String[] ch42StatArray = {"Life", "Cool"};
    int[] ch42StatStartValueArray = {5, 0};
    String[] ch43StatArray = {};
    int[] ch43StatStartValueArray = {};
    String[] ch44StatArray = {"Life", "Cool"};
    int[] ch44StatStartValueArray = {5, 0};
    String[] ch45StatArray = {};
    int[] ch45StatStartValueArray = {};
    String[] ch46StatArray = {"Life", "Cool"};
    int[] ch46StatStartValueArray = {5,0};
    String[] ch47StatArray = {"Life", "Cool"};
    int[] ch47StatStartValueArray = {8, 0};
    String[] ch48StatArray = {"Life", "Cool"};
    int[] ch48StatStartValueArray = {10, 0};
    String[] ch49StatArray = {};
    int[] ch49StatStartValueArray = {};
    /**
     * From this chapter on, stat names are lower case and the set changes, so any case-sensitive
     * lookup treats "life" and "Life" as different names.
     */
    String[] ch50StatArray = {"life", "favor", "morale"};
    int[] ch50StatStartValueArray = {10, 5, 0};
    String[] ch51StatArray = {};
    int[] ch51StatStartValueArray = {};
    String[] ch52StatArray = {"life", "favor", "morale"};
    int[] ch52StatStartValueArray = {10, 0, 0};
    String[] ch53StatArray = {"life", "favor", "morale"};
    int[] ch53StatStartValueArray = {10, 3, 0};
    String[] ch54StatArray = {};
    int[] ch54StatStartValueArray = {};
    String[] ch55StatArray = {"life", "favor", "morale"};
    int[] ch55StatStartValueArray = {10, 3, 0};
    String[] ch56StatArray = {};
    int[] ch56StatStartValueArray = {};
    String[] ch57StatArray = {"life", "favor", "morale"};
    int[] ch57StatStartValueArray = {10, 3, 0};
    /**
     * This chapter alone uses troops and leadership in place of favor and morale.
     */
    String[] ch58StatArray = {"life", "troops", "leadership"};
    int[] ch58StatStartValueArray = {10, 10, 0};
    String[] ch59StatArray = {};
    int[] ch59StatStartValueArray = {};
    String[] ch60StatArray = {"life", "favor", "morale"};
    int[] ch60StatStartValueArray = {10, 10, 0};
    String[] ch61StatArray = {"life", "favor", "morale"};
    int[] ch61StatStartValueArray = {10, 4, 0};
    String[] ch62StatArray = {"life", "favor", "morale"};
    int[] ch62StatStartValueArray = {10, 0, 0};
    String[] ch63StatArray = {};
    int[] ch63StatStartValueArray = {};
    String[] ch64StatArray = {};
    int[] ch64StatStartValueArray = {};
    String[] ch65StatArray = {};
    int[] ch65StatStartValueArray = {};
    boolean bBegin = true;
    boolean bCameFromDeath = false;
    boolean bNewbie = true;
    String strCurrentVolume;

    // interstitial ad
    String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    int iInterstitialMinGap = 10;
    int iLowGap = 4;
    int iNormalGap = 10;
    int iReadCounter = 0;
    int iTotalReadCounter = 0;
    int iAdBank = 100;
    int iTotalRestarts_1 = 0;
    int iTotalRestarts_2 = 0;
    int iInitialAdBank = 25;
    int iAdBankPrompt = 5;
    int iAdBankBasement = 1;
    boolean showAdMobAds = false;
    boolean destroy_ads = true;
    int iChoicesSinceBack = 0;

    // treasure box
    int base_allowance_coin_value = 0;
    int base_allowance_luck_value = 1;
    int base_spread_word_coin_value = 3;
    int base_spread_word_luck_value = 3;

    boolean bAddAllowance = false;

    final int iLuckAvailableDefalult = 3;
    boolean bShowAdPrompt = false;
    boolean bPremium = false;
    boolean bNotifyForBooster = true;
    boolean bShowBooster = false;
    final int iCoinsAvailableDefalult = 3;

    // audio
    MediaPlayer mp_sound_effect;

    // totals
    int iTotalPointsDone = 0;
    int iTotalPoints = 109;
    int iTotalPointsDone2 = 0;
    int iTotalPoints2 = 126;

    // reader styles
    int textColor = Color.WHITE;
    String strLockedMsg = "This volume is locked.";

    // navigation menu
    String strNavOpen = "";

    // menu
    Menu mainMenu;

    /// STATISTICS BEGIN. -----------------------------------------------------------------------------------------
    private void ChangeStatDisplay() {
        final TextView txtStatLife = (TextView) this.findViewById(R.id.life_stat);
        txtStatLife.setText("Life: " + String.valueOf(dLife) + strStatGap);

        final TextView txtStatSanity = (TextView) this.findViewById(R.id.sanity_stat);
        txtStatSanity.setText("Sanity: " + String.valueOf(dSanity) + strStatGap);

        final TextView txtStatManna = (TextView) this.findViewById(R.id.manna_stat);
        txtStatManna.setText("Mana: " + String.valueOf(dManna) + strStatGap);

        final TextView txtStatMorale = (TextView) this.findViewById(R.id.morale_stat);
        txtStatMorale.setText("Morale: " + String.valueOf(dMorale) + strStatGap);

        final TextView txtStatFavor = (TextView) this.findViewById(R.id.favor_stat);
        txtStatFavor.setText("Favor: " + String.valueOf(dFavor) + strStatGap);

        final TextView txtStatTroops = (TextView) this.findViewById(R.id.troops_stat);
        txtStatTroops.setText("Troop Strength: " + String.valueOf(dTroops) + strStatGap);

        final TextView txtStatLeadership = (TextView) this.findViewById(R.id.leadership_stat);
        txtStatLeadership.setText("Leadership: " + String.valueOf(dLeadership) + strStatGap);

        final TextView txtStatGold = (TextView) this.findViewById(R.id.gold_stat);
        txtStatGold.setText("Gold: " + String.valueOf(dGold) + strStatGap);

        final TextView txtStatInfection = (TextView) this.findViewById(R.id.infection_stat);
        txtStatInfection.setText("Infect: " + String.valueOf(dInfection) + strStatGap);

        final TextView txtStatPopularity = (TextView) this.findViewById(R.id.popularity_stat);
        txtStatPopularity.setText("Pop: " + String.valueOf(dPopularity) + strStatGap);

        final TextView txtStatCool = (TextView) this.findViewById(R.id.cool_stat);
        txtStatCool.setText("Cool: " + String.valueOf(dCool) + strStatGap);

        final TextView txtStatRatings = (TextView) this.findViewById(R.id.ratings_stat);
        txtStatRatings.setText("Ratings: " + String.valueOf(dRatings) + strStatGap);

        final TextView txtStatBullets = (TextView) this.findViewById(R.id.bullets_stat);
        txtStatBullets.setText("Ammo: " + String.valueOf(dBullets) + strStatGap);

        final TextView txtStatHumanity = (TextView) this.findViewById(R.id.humanity_stat);
        txtStatHumanity.setText("Humanity: " + String.valueOf(dHumanity) + strStatGap);

        final TextView txtStatRage = (TextView) this.findViewById(R.id.rage_stat);
        txtStatRage.setText("Rage: " + String.valueOf(dRage) + strStatGap);

        final TextView txtStatMoney = (TextView) this.findViewById(R.id.money_stat);
        txtStatMoney.setText("Money: " + String.valueOf(dMoney) + strStatGap);

        final TextView txtStatFuel = (TextView) this.findViewById(R.id.fuel_stat);
        txtStatFuel.setText("Fuel: " + String.valueOf(dFuel) + strStatGap);

        final TextView txtStatPower = (TextView) this.findViewById(R.id.power_stat);
        txtStatPower.setText("Power: " + String.valueOf(dPower) + strStatGap);

        final TextView txtStatHeroism = (TextView) this.findViewById(R.id.heroism_stat);
        txtStatHeroism.setText("Heroism: " + String.valueOf(dHeroism) + strStatGap);

        final TextView txtStatMoxie = (TextView) this.findViewById(R.id.moxie_stat);
        txtStatMoxie.setText("Moxie: " + String.valueOf(dMoxie) + strStatGap);
    }
    /// STATISTICS END. -----------------------------------------------------------------------------------------

    private ImageView CreateScaledImage(Bitmap bitmap) {

        final ImageView image = new ImageView(NobleMan.this);

        // save the width and height of the bitmap
        double intrinsicWidth = bitmap.getWidth();
        float intrinsicHeight = bitmap.getHeight();

        Bitmap mBitmap = bitmap;

        image.setImageBitmap(mBitmap);

        // set padding to 0 so the image will be flush with the edges
        image.setPadding(0, 0, 0, 0);

        // get the size of the phone screen it's running on
        Display display = getWindowManager().getDefaultDisplay();

        // the point object which will be used to store dimensions
        Point size = new Point();

        // populate the point with the screen dimensions
        size.x = display.getWidth();
        size.y = display.getHeight();

        // this is the max width the image should be
        int screenWidth = size.x;

        // now set the layout params for the next ImageView
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // set the width of the imageview
        image.getLayoutParams().width = screenWidth;

        // this will change depending on the size of the image and the size of the screen
        int newImageHeight = (int)(intrinsicHeight * screenWidth / (float) intrinsicWidth);

        // set the height of the imageview
        image.getLayoutParams().height = newImageHeight;

        // set the scale type to fit xy so it stretches out properly
        image.setScaleType(ImageView.ScaleType.FIT_XY);

        return image;
    }

    int base_cost_last_choice = 1;
    boolean unlockRewardsNotPoints = false;
    boolean bSetLibraryYet = false;

    // STATUS POPUPS BEGIN
    private void DisplayStatusUpdate(String value, String color){
        // Status lines are 4 smaller than body text; with the default fontSize of 22 they are 18.
        final float fStatFontSize = fontSize - 4;
        final LinearLayout layout = (LinearLayout) this.findViewById(R.id.txtChange);
        TextView txtNewStat = new TextView(NobleMan.this);

        // Any color value other than "negative" (case-insensitive) renders green, including
        // unrecognised values. A null color throws NullPointerException at the first
        // equalsIgnoreCase.
        String useColor = "green";

        if(color.equalsIgnoreCase("positive")){
            useColor = "green";
        }else if(color.equalsIgnoreCase("negative")){
            useColor = "red";
        }

        // value is inserted as-is, so any markup inside it is interpreted by Html.fromHtml along
        // with the font tag.
        String html = "<font  color=\"" + useColor + "\">" + value +"</font>";
        txtNewStat.setTextSize(fStatFontSize);
        txtNewStat.setText(Html.fromHtml(html));
        // Every call appends another view to txtChange, and nothing in this method removes earlier
        // ones.
        layout.addView(txtNewStat);
    }
    //STATUS POPUPS END

    //booster notification
    private void CheckForBoosterNotification(){
    }

    float fontSizeLarge = 26.0F;
    float fontSize = 22.0F;
    String buttonFontColor = "white";
    int buttonBottomSpace = 14;
    int textMargin = 12;
    String currentText = "";
    boolean bHasMultipleChoices = false;
    boolean bShowTotals = true;

    // rewards
    String rew_title = "";
    String rew_desc = "";
    int rew_points = 0;
    int rew_coins = 0;
    int rew_luck = 0;
    int rew_count = 0;
    String rew_art = "";
    boolean bStartGameAfterUnlock = true;
    int iRewardModifier = 0;

    int iVolCost = 0;

    /**
     * Four spaces follow each stat value so that stats shown side by side stay apart.
     */
    String strStatGap = "    ";

    boolean firstOpening = true;

    String INPUT_XML_FILE_NAME = "ch1.xml";
    String REWARDS_XML_FILE_NAME = "rewards_noble_man.xml";
    String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";

    IInAppBillingService mService;
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override public void onServiceDisconnected(ComponentName name) {
            // mService is null before binding and after a disconnect, so every use must check for
            // null.
            mService = null;
        }

        @Override public void onServiceConnected(ComponentName name,
                                                 IBinder service) {
            // asInterface wraps the binder, so calls through mService go to the bound billing
            // service.
            mService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    // IN-APP
    boolean bNeedIapPrep = true;
    IabHelper mHelper;
    String strVolumeToUnlock = "";

    int iUserCurrentCurrency = 0;

    String strCliffhangerSectionName = "";

    // CLIFFHANGER REWARDS
    String strRandomRewardDesc = "";

    private void CheckAndSaveHighScore(int iScore, String strRank, String strTitle){
        // Mode 0 is MODE_PRIVATE, so these preferences belong to this app alone.
        SharedPreferences volume_prefs = getSharedPreferences(PREFS_NAME, 0);
        // -999 marks that no score has been stored for this volume yet. The first finished run
        // always beats it, unless its score is -999 or lower. The key ends in strCurrentVolume, so
        // that must be set first; if it is null, Java concatenation turns the key into "...null".
        final int iHighScoreStored = volume_prefs.getInt("highScoreNobleMan" + strCurrentVolume, -999);
        // The comparison is strict, so a tie keeps the earlier title, rank and score.
        if(iScore > iHighScoreStored){

            // "moving_on_up" is granted only when an earlier score existed and is beaten, never on
            // the first completion of a volume.
            if(iHighScoreStored != -999){
                CheckReward("moving_on_up");
            }

            // This is a substring match on the rank text, so the rank label must contain this
            // phrase exactly, including case and the exclamation mark.
            if(strRank.contains("Highest rank!")){
                // only reward the highest rank if it hasn't been unlocked yet
                Boolean bAlreadyUnlockedHighestRank = volume_prefs.getBoolean(strCurrentVolume + "_noble_man_highest_rank", false);
                if(!bAlreadyUnlockedHighestRank){
                    CheckReward(strCurrentVolume + "_noble_man_highest_rank");
                    // The four no-restart rewards are checked together, and only on the first
                    // highest-rank unlock for this volume with a stored restart count of 0.
                    final int iHighScoreRestarts = volume_prefs.getInt(strCurrentVolume + "NobleMan_restarts", 0);
                    if(iHighScoreRestarts == 0){
                        CheckReward("no_restarts_1");
                        CheckReward("no_restarts_2");
                        CheckReward("no_restarts_3");
                        CheckReward("no_restarts_4");
                    }

                }
            }

            // Each of these is a separate edit applied asynchronously. The score is written last,
            // after its title and rank.
            volume_prefs.edit().putString("highScoreTitleNobleMan" + strCurrentVolume, strTitle).apply();
            volume_prefs.edit().putString("highScoreRankNobleMan" + strCurrentVolume, strRank).apply();
            volume_prefs.edit().putInt("highScoreNobleMan" + strCurrentVolume, iScore).apply();

            TextView txtHighScoreMessage = (TextView) this.findViewById(R.id.txtStatHighScore);
            txtHighScoreMessage.setVisibility(View.VISIBLE);
            txtHighScoreMessage.setText("New high score!");
        }

        // This runs whether or not a new high score was set. It receives the value read before any
        // update, so on a first completion it gets -999.
        EditScoreVolumeComplete(iHighScoreStored);
    }

    private void CheckFinalStats(){

        // rewards
        if(dLife == 1){
            CheckReward("deaths_door");
        }

    }

    public static final String PREFS_NAME = "MyPrefsFile";

    // For Story Stat Reader

    // Chapter 1


    // Chapter 2


    // Chapter 3


    // Chapter 4


    // Chapter 5


    // Chapter 6


    // Chapter 7


    // Chapter 8


    // Chapter 9


    // Chapter 10


    // Chapter 11


    // Chapter 12

    
    // Chapter 13


    // Chapter 14


    // Chapter 15


    // Chapter 16


    // Chapter 17


    // Chapter 18


    // Chapter 19


    // Chapter 20


    // Chapter 21


    // Chapter 22


    // Chapter 23


    // Chapter 24


    // Chapter 25


    // Chapter 26


    // Chapter 27


    // Chapter 28


    // Chapter 29


    // Chapter 30


    // Chapter 31


    // Chapter 32


    // Chapter 33


    // Chapter 34


    // Chapter 35


    // Chapter 36


    // Chapter 37


    // Chapter 38


    // Chapter 39


    // Chapter 40


    // Chapter 41


    // Chapter 42


    // Chapter 43


    // =============================================================================================

    // Function: InitializeStartStats
    // Description: Will initialize the stat values in the beginning of the chapter based on a similar array.
    private void InitializeStartStats()
    {
        // Chapter 1 is the fallback. An id that matches no branch, such as "ch0" or "", still
        // loads Life 10 and Cool 0.
        String[] tempStatArray = ch1StatArray;
        int[] tempStartValueArray = ch1StatStartValueArray;

        // equalsIgnoreCase compares the whole string, so "ch1" never matches "ch10" through
        // "ch19", and the order of the branches does not matter.
        if (strCurrentVolume.equalsIgnoreCase("ch1"))
        {
            tempStatArray = ch1StatArray;
            tempStartValueArray = ch1StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2"))
        {
            tempStatArray = ch2StatArray;
            tempStartValueArray = ch2StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch3"))
        {
            tempStatArray = ch3StatArray;
            tempStartValueArray = ch3StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch4"))
        {
            tempStatArray = ch4StatArray;
            tempStartValueArray = ch4StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch5"))
        {
            tempStatArray = ch5StatArray;
            tempStartValueArray = ch5StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch6"))
        {
            tempStatArray = ch6StatArray;
            tempStartValueArray = ch6StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch7"))
        {
            tempStatArray = ch7StatArray;
            tempStartValueArray = ch7StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch8"))
        {
            tempStatArray = ch8StatArray;
            tempStartValueArray = ch8StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch9"))
        {
            tempStatArray = ch9StatArray;
            tempStartValueArray = ch9StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch10"))
        {
            tempStatArray = ch10StatArray;
            tempStartValueArray = ch10StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch11"))
        {
            tempStatArray = ch11StatArray;
            tempStartValueArray = ch11StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch12"))
        {
            tempStatArray = ch12StatArray;
            tempStartValueArray = ch12StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch13"))
        {
            tempStatArray = ch13StatArray;
            tempStartValueArray = ch13StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch14"))
        {
            tempStatArray = ch14StatArray;
            tempStartValueArray = ch14StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch15"))
        {
            tempStatArray = ch15StatArray;
            tempStartValueArray = ch15StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch16"))
        {
            tempStatArray = ch16StatArray;
            tempStartValueArray = ch16StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch17"))
        {
            tempStatArray = ch17StatArray;
            tempStartValueArray = ch17StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch18"))
        {
            tempStatArray = ch18StatArray;
            tempStartValueArray = ch18StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch19"))
        {
            tempStatArray = ch19StatArray;
            tempStartValueArray = ch19StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch20"))
        {
            tempStatArray = ch20StatArray;
            tempStartValueArray = ch20StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch21"))
        {
            tempStatArray = ch21StatArray;
            tempStartValueArray = ch21StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch22"))
        {
            tempStatArray = ch22StatArray;
            tempStartValueArray = ch22StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch23"))
        {
            tempStatArray = ch23StatArray;
            tempStartValueArray = ch23StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch24"))
        {
            tempStatArray = ch24StatArray;
            tempStartValueArray = ch24StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch25"))
        {
            tempStatArray = ch25StatArray;
            tempStartValueArray = ch25StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch26"))
        {
            tempStatArray = ch26StatArray;
            tempStartValueArray = ch26StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch27"))
        {
            tempStatArray = ch27StatArray;
            tempStartValueArray = ch27StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch28"))
        {
            tempStatArray = ch28StatArray;
            tempStartValueArray = ch28StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch29"))
        {
            tempStatArray = ch29StatArray;
            tempStartValueArray = ch29StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch30"))
        {
            tempStatArray = ch30StatArray;
            tempStartValueArray = ch30StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch31"))
        {
            tempStatArray = ch31StatArray;
            tempStartValueArray = ch31StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch32"))
        {
            tempStatArray = ch32StatArray;
            tempStartValueArray = ch32StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch33"))
        {
            tempStatArray = ch33StatArray;
            tempStartValueArray = ch33StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch34"))
        {
            tempStatArray = ch34StatArray;
            tempStartValueArray = ch34StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch35"))
        {
            tempStatArray = ch35StatArray;
            tempStartValueArray = ch35StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch36"))
        {
            tempStatArray = ch36StatArray;
            tempStartValueArray = ch36StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch37"))
        {
            tempStatArray = ch37StatArray;
            tempStartValueArray = ch37StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch38"))
        {
            tempStatArray = ch38StatArray;
            tempStartValueArray = ch38StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch39"))
        {
            tempStatArray = ch39StatArray;
            tempStartValueArray = ch39StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch40"))
        {
            tempStatArray = ch40StatArray;
            tempStartValueArray = ch40StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch41"))
        {
            tempStatArray = ch41StatArray;
            tempStartValueArray = ch41StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch42"))
        {
            tempStatArray = ch42StatArray;
            tempStartValueArray = ch42StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch43"))
        {
            tempStatArray = ch43StatArray;
            tempStartValueArray = ch43StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch44"))
        {
            tempStatArray = ch44StatArray;
            tempStartValueArray = ch44StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch45"))
        {
            tempStatArray = ch45StatArray;
            tempStartValueArray = ch45StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch46"))
        {
            tempStatArray = ch46StatArray;
            tempStartValueArray = ch46StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch47"))
        {
            tempStatArray = ch47StatArray;
            tempStartValueArray = ch47StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch48"))
        {
            tempStatArray = ch48StatArray;
            tempStartValueArray = ch48StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch49"))
        {
            tempStatArray = ch49StatArray;
            tempStartValueArray = ch49StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch50"))
        {
            tempStatArray = ch50StatArray;
            tempStartValueArray = ch50StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch51"))
        {
            tempStatArray = ch51StatArray;
            tempStartValueArray = ch51StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch52"))
        {
            tempStatArray = ch52StatArray;
            tempStartValueArray = ch52StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch53"))
        {
            tempStatArray = ch53StatArray;
            tempStartValueArray = ch53StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch54"))
        {
            tempStatArray = ch54StatArray;
            tempStartValueArray = ch54StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch55"))
        {
            tempStatArray = ch55StatArray;
            tempStartValueArray = ch55StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch56"))
        {
            tempStatArray = ch56StatArray;
            tempStartValueArray = ch56StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch57"))
        {
            tempStatArray = ch57StatArray;
            tempStartValueArray = ch57StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch58"))
        {
            tempStatArray = ch58StatArray;
            tempStartValueArray = ch58StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch59"))
        {
            tempStatArray = ch59StatArray;
            tempStartValueArray = ch59StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch60"))
        {
            tempStatArray = ch60StatArray;
            tempStartValueArray = ch60StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch61"))
        {
            tempStatArray = ch61StatArray;
            tempStartValueArray = ch61StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch62"))
        {
            tempStatArray = ch62StatArray;
            tempStartValueArray = ch62StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch63"))
        {
            tempStatArray = ch63StatArray;
            tempStartValueArray = ch63StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch64"))
        {
            tempStatArray = ch64StatArray;
            tempStartValueArray = ch64StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch65"))
        {
            tempStatArray = ch65StatArray;
            tempStartValueArray = ch65StatStartValueArray;
        }

        // Position in the value array. It stays in step with the loop over the name array.
        int intStartValueIndex = 0;
        String strTemp;

        for (String item: tempStatArray)
        {
            strTemp = item;

            // Names are matched without regard to case, so "LIFE" and "Life" both set dLife. A
            // name that matches none of the five stats is skipped.
            if (strTemp.equalsIgnoreCase("life"))
            {
                // Only stats named in the table are assigned. If a name appears twice, the later
                // entry wins.
                dLife = tempStartValueArray[intStartValueIndex];
            }
            else if (strTemp.equalsIgnoreCase("cool"))
            {
                dCool = tempStartValueArray[intStartValueIndex];
            }
            else if (strTemp.equalsIgnoreCase("favor"))
            {
                dFavor = tempStartValueArray[intStartValueIndex];
            }
            else if (strTemp.equalsIgnoreCase("troops"))
            {
                dTroops = tempStartValueArray[intStartValueIndex];
            }
            else if (strTemp.equalsIgnoreCase("leadership"))
            {
                dLeadership = tempStartValueArray[intStartValueIndex];
            }

            // This runs for every entry, including names that match no stat. As a result, an
            // unknown name still uses up its value slot, and the following names stay paired with
            // their own values.
            intStartValueIndex = intStartValueIndex + 1;
        }
    }

    //the parameter is a key prefix for the saved preferences
    private void LoadAllStatsIntoMemory(String s)
    {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", 0);
        // The volume is read from storage only when the prefix is empty. With a non-empty prefix,
        // strCurrentVolume must already be set, because it is appended to the life, cool and
        // bookmark keys below. A null volume would append the text "null".
        if (s.isEmpty())
        {
            strCurrentVolume = sharedPreferences.getString(s + "strCurrentVolumeNobleMan", "ch1");
        }
        // Life, cool and bookmark are stored per volume, as key plus volume. The restart counts
        // are shared across volumes; they, the choice counter and the death counts ignore the prefix.
        dLife = sharedPreferences.getInt(s + "savedLifeNobleMan" + strCurrentVolume, ReturnStartingStatValue("life"));
        dCool = sharedPreferences.getInt(s + "savedCoolNobleMan" + strCurrentVolume, ReturnStartingStatValue("cool"));
        iTotalRestarts_1 = sharedPreferences.getInt("iTotalRestarts_1_NobleMan", 0);
        iTotalRestarts_2 = sharedPreferences.getInt("iTotalRestarts_2_NobleMan", 0);
        strBookmark = sharedPreferences.getString(s + "savedBookmarkNobleMan" + strCurrentVolume, "none");
        // A missing bookmark and a stored "none" (any case) both restart the volume at
        // "firstChoice".
        if (strBookmark.equalsIgnoreCase("none"))
        {
            strBookmark = "firstChoice";
        }
        iChoicesSinceBack = sharedPreferences.getInt("iChoicesSinceBack", 0);
        dDeaths_ch1 = sharedPreferences.getInt("dDeaths_NobleMan_ch1", 0);
        dDeaths_ch2 = sharedPreferences.getInt("dDeaths_NobleMan_ch2", 0);
        dDeaths_ch3 = sharedPreferences.getInt("dDeaths_NobleMan_ch3", 0);
        dDeaths_ch4 = sharedPreferences.getInt("dDeaths_NobleMan_ch4", 0);
        dDeaths_ch5 = sharedPreferences.getInt("dDeaths_NobleMan_ch5", 0);
        dDeaths_ch6 = sharedPreferences.getInt("dDeaths_NobleMan_ch6", 0);
        dDeaths_ch7 = sharedPreferences.getInt("dDeaths_NobleMan_ch7", 0);
        dDeaths_ch8 = sharedPreferences.getInt("dDeaths_NobleMan_ch8", 0);
        dDeaths_ch9 = sharedPreferences.getInt("dDeaths_NobleMan_ch9", 0);
        dDeaths_ch10 = sharedPreferences.getInt("dDeaths_NobleMan_ch10", 0);
        dDeaths_ch11 = sharedPreferences.getInt("dDeaths_NobleMan_ch11", 0);
        dDeaths_ch12 = sharedPreferences.getInt("dDeaths_NobleMan_ch12", 0);
        dDeaths_ch13 = sharedPreferences.getInt("dDeaths_NobleMan_ch13", 0);
        dDeaths_ch14 = sharedPreferences.getInt("dDeaths_NobleMan_ch14", 0);
        dDeaths_ch15 = sharedPreferences.getInt("dDeaths_NobleMan_ch15", 0);
        dDeaths_ch16 = sharedPreferences.getInt("dDeaths_NobleMan_ch16", 0);
        dDeaths_ch17 = sharedPreferences.getInt("dDeaths_NobleMan_ch17", 0);
        dDeaths_ch18 = sharedPreferences.getInt("dDeaths_NobleMan_ch18", 0);
        dDeaths_ch19 = sharedPreferences.getInt("dDeaths_NobleMan_ch19", 0);
        dDeaths_ch20 = sharedPreferences.getInt("dDeaths_NobleMan_ch20", 0);
        dDeaths_ch21 = sharedPreferences.getInt("dDeaths_NobleMan_ch21", 0);
        dDeaths_ch22 = sharedPreferences.getInt("dDeaths_NobleMan_ch22", 0);
        dDeaths_ch23 = sharedPreferences.getInt("dDeaths_NobleMan_ch23", 0);
        dDeaths_ch24 = sharedPreferences.getInt("dDeaths_NobleMan_ch24", 0);
        dDeaths_ch25 = sharedPreferences.getInt("dDeaths_NobleMan_ch25", 0);
        dDeaths_ch26 = sharedPreferences.getInt("dDeaths_NobleMan_ch26", 0);
        dDeaths_ch27 = sharedPreferences.getInt("dDeaths_NobleMan_ch27", 0);
        dDeaths_ch28 = sharedPreferences.getInt("dDeaths_NobleMan_ch28", 0);
        dDeaths_ch29 = sharedPreferences.getInt("dDeaths_NobleMan_ch29", 0);
        dDeaths_ch30 = sharedPreferences.getInt("dDeaths_NobleMan_ch30", 0);
        dDeaths_ch31 = sharedPreferences.getInt("dDeaths_NobleMan_ch31", 0);
        dDeaths_ch31 = sharedPreferences.getInt("dDeaths_NobleMan_ch31", 0);
        dDeaths_ch32 = sharedPreferences.getInt("dDeaths_NobleMan_ch32", 0);
        dDeaths_ch33 = sharedPreferences.getInt("dDeaths_NobleMan_ch33", 0);
        dDeaths_ch34 = sharedPreferences.getInt("dDeaths_NobleMan_ch34", 0);
        dDeaths_ch35 = sharedPreferences.getInt("dDeaths_NobleMan_ch35", 0);
        dDeaths_ch36 = sharedPreferences.getInt("dDeaths_NobleMan_ch36", 0);
        dDeaths_ch37 = sharedPreferences.getInt("dDeaths_NobleMan_ch37", 0);
        dDeaths_ch38 = sharedPreferences.getInt("dDeaths_NobleMan_ch38", 0);
        dDeaths_ch39 = sharedPreferences.getInt("dDeaths_NobleMan_ch39", 0);
        dDeaths_ch40 = sharedPreferences.getInt("dDeaths_NobleMan_ch40", 0);
        dDeaths_ch41 = sharedPreferences.getInt("dDeaths_NobleMan_ch41", 0);
        dDeaths_ch42 = sharedPreferences.getInt("dDeaths_NobleMan_ch42", 0);
        dDeaths_ch43 = sharedPreferences.getInt("dDeaths_NobleMan_ch43", 0);
        dDeaths_ch44 = sharedPreferences.getInt("dDeaths_NobleMan_ch44", 0);
        dDeaths_ch45 = sharedPreferences.getInt("dDeaths_NobleMan_ch45", 0);
        dDeaths_ch46 = sharedPreferences.getInt("dDeaths_NobleMan_ch46", 0);
        dDeaths_ch47 = sharedPreferences.getInt("dDeaths_NobleMan_ch47", 0);
        dDeaths_ch48 = sharedPreferences.getInt("dDeaths_NobleMan_ch48", 0);
        dDeaths_ch49 = sharedPreferences.getInt("dDeaths_NobleMan_ch49", 0);
        dDeaths_ch50 = sharedPreferences.getInt("dDeaths_NobleMan_ch50", 0);
        dDeaths_ch51 = sharedPreferences.getInt("dDeaths_NobleMan_ch51", 0);
        dDeaths_ch52 = sharedPreferences.getInt("dDeaths_NobleMan_ch52", 0);
        dDeaths_ch53 = sharedPreferences.getInt("dDeaths_NobleMan_ch53", 0);
        dDeaths_ch54 = sharedPreferences.getInt("dDeaths_NobleMan_ch54", 0);
        dDeaths_ch55 = sharedPreferences.getInt("dDeaths_NobleMan_ch55", 0);
        dDeaths_ch56 = sharedPreferences.getInt("dDeaths_NobleMan_ch56", 0);
        dDeaths_ch57 = sharedPreferences.getInt("dDeaths_NobleMan_ch57", 0);
        dDeaths_ch58 = sharedPreferences.getInt("dDeaths_NobleMan_ch58", 0);
        dDeaths_ch59 = sharedPreferences.getInt("dDeaths_NobleMan_ch59", 0);
        dDeaths_ch60 = sharedPreferences.getInt("dDeaths_NobleMan_ch60", 0);
        dDeaths_ch61 = sharedPreferences.getInt("dDeaths_NobleMan_ch61", 0);
        dDeaths_ch62 = sharedPreferences.getInt("dDeaths_NobleMan_ch62", 0);
        dDeaths_ch63 = sharedPreferences.getInt("dDeaths_NobleMan_ch63", 0);
        dDeaths_ch64 = sharedPreferences.getInt("dDeaths_NobleMan_ch64", 0);
        dDeaths_ch65 = sharedPreferences.getInt("dDeaths_NobleMan_ch65", 0);
    }

    private boolean RatingsHaveBeenShown()
    {
        // Anything stored under "shown" other than "false" (ignoring case) counts as shown. A
        // missing entry counts as not shown.
        return !getSharedPreferences("MyPrefsFile", 0).getString("shown", "false").equalsIgnoreCase("false");
    }

    private void RenderSection(String strSectionName)
    {
        strNavOpen = "reading";
        NodeList nList = doc.getElementsByTagName(strSectionName);
        // Only the first element with this tag name is used. It is null when the document has no
        // such element.
        Element section = (Element) nList.item(0);
        // This early return happens after strNavOpen has already become "reading". It leaves
        // bCameFromDeath set, so the next render still skips checkpoint saving and rating prompts.
        if (section == null)
        {
            SimpleToastMsg("Whoops, the " + strSectionName + " section " + strCurrentVolume + " didn't render. Please try again.");
            return;
        }
        if (firstOpening)
        {
            OpenMsg("instructions");
            if ("wcv2".equals(strCurrentVolume))
            {
                SimpleAlertNotification("You want to start with a sequel?",
                        "We recommend you start with volume 1 of this series, but maybe you've played it already? To select another book, press the back button of your phone or tap the screen for the menu.",
                        "tiny_icon");
            }
            firstOpening = false;
        }
        CheckForBoosterNotification();
        Map<String, String> map = new HashMap<>();
        // Each event carries one entry: the volume as key and the section name as value.
        map.put(strCurrentVolume, strSectionName);
        FlurryAgent.logEvent("Section", map);
        ((LinearLayout) findViewById(R.id.txtChange)).removeAllViews();
        ((LinearLayout) findViewById(R.id.layStoryContent)).removeAllViews();
        NamedNodeMap attributes = section.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
        {
            String nodeName = ((Attr) attributes.item(i)).getNodeName();
            if (nodeName.equalsIgnoreCase("checkPoint"))
            {
                // Arriving from a death or redrawing the section (bBegin) skips the checkpoint save
                // and the rating prompt. bCameFromDeath is cleared at the end of each completed render.
                if (!bCameFromDeath && !bBegin)
                {
                    DisplayStatusUpdate("Checkpoint reached. Good job!", "checkpoint");
                    // This checkpoint save runs before this section's stat attributes are applied
                    // further down. The plain save after ChangeStatDisplay does include them.
                    saveGame(strSectionName, "CP");
                    if (!RatingsHaveBeenShown())
                    {
                        PromptForRating();
                    }
                }
            }
            else if (nodeName.equalsIgnoreCase("RatingPrompt"))
            {
                if (!bCameFromDeath && !RatingsHaveBeenShown())
                {
                    PromptForRating();
                }
            }
            else if (!nodeName.equalsIgnoreCase("prepAd"))
            {
                nodeName.equalsIgnoreCase("hideStats");
            }
        }
        //1 once the section's attributes have been applied to the stats
        int iAttrsApplied;
        // Stat attributes are skipped for the first section rendered after the activity starts.
        // That render only clears bBegin.
        if (!bBegin)
        {
            int iAttr = 0;
            iAttrsApplied = 0;
            while (iAttr < attributes.getLength())
            {
                Attr attr = (Attr) attributes.item(iAttr);
                String nodeName = attr.getNodeName();
                String nodeValue = attr.getNodeValue();
                if (nodeName.equalsIgnoreCase("reward"))
                {
                    CheckReward(nodeValue);
                }
                else if (!nodeName.equalsIgnoreCase("hideStats"))
                {
                    // Every attribute other than reward and hideStats goes to UpdateStat,
                    // including checkPoint, RatingPrompt and prepAd.
                    UpdateStat(nodeName, nodeValue);
                }
                iAttr++;
                // This stays 0 when the section has no attributes, even after the first render.
                iAttrsApplied = 1;
            }
            CopyCurrentChoiceToLastChoice();
        }
        else
        {
            bBegin = false;
            iAttrsApplied = 0;
        }
        ChangeStatDisplay();
        saveGame(strSectionName, "");
        printSectionContent(nList, strSectionName);
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", 0);
        // The tap tip appears at most once, since the flag is cleared right after. It needs more
        // than 10 renders in this session and a render that applied no attributes.
        if (sharedPreferences.getBoolean("notify_menu", true) && iTotalReadCounter > 10 && iAttrsApplied == 0)
        {
            Toast toast = Toast.makeText(getApplicationContext(), "Tip: Tap screen to hide/show menu.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
            sharedPreferences.edit().putBoolean("notify_menu", false).apply();
        }
        ((ScrollView) findViewById(R.id.scrollView1)).scrollTo(0, 0);
        CheckConnectionAndTakeAction();
        iReadCounter++;
        iTotalReadCounter++;
        // When both ad flags are false, the bank counts down but stops at iAdBankBasement.
        // Starting from 100 with a basement of 1, it takes 99 renders to reach 1. In every other
        // case it counts up with no upper limit.
        if (!showAdMobAds && !destroy_ads)
        {
            if (iAdBank > iAdBankBasement)
            {
                iAdBank--;
            }
        }
        else
        {
            iAdBank++;
        }
        // This compares strCurrentVolume, not the section name, against the list, ignoring case.
        // Nothing in this method makes the stats bar visible again.
        for (String strCutScene : arrayCutScenes)
        {
            if (strCurrentVolume.equalsIgnoreCase(strCutScene))
            {
                ((LinearLayout) findViewById(R.id.layStats)).setVisibility(View.GONE);
            }
        }
        bCameFromDeath = false;
    }

    /**
     * Only direct child elements named exactly run, italic or b are used. Bare text nodes and
     * other elements are dropped.
     */
    private String ReturnRichText(NodeList nd)
    {
        String strRun = "";
        for(int i = 0; i < nd.getLength(); i++)
        {
            Node node = nd.item(i);
            if(node.getNodeType() == Node.ELEMENT_NODE)
            {
                if (node.getNodeName().equals("run"))
                {
                    String strPartialRun = node.getTextContent();
                    // Each piece is trimmed before joining, so the spacing between pieces is lost.
                    // For example, "Hello " followed by italic " world" gives "Hello<i>world</i>".
                    strPartialRun = strPartialRun.trim();
                    strRun += strPartialRun;
                } else if (node.getNodeName().equals("italic"))
                {
                    String strPartialRun = node.getTextContent();
                    strPartialRun = strPartialRun.trim();
                    strRun += "<i>" + strPartialRun + "</i>";
                } else if (node.getNodeName().equals("b"))
                {
                    String strPartialRun = node.getTextContent();
                    strPartialRun = strPartialRun.trim();
                    strRun += "<b>" + strPartialRun + "</b>";
                }
            }
        }
        return strRun;
    }

    private ImageView ReturnScaledImage(String strImg_Src)
    {
        // Drawable names are matched in lower case, without the extension. For example,
        // "Castle.PNG" looks up "castle".
        strImg_Src = strImg_Src.toLowerCase();
        // The name must contain a dot. With none, lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        int iExt = strImg_Src.lastIndexOf(".");

        //remove file extension
        strImg_Src = strImg_Src.substring(0, iExt);

        int idm_IMGToDisplay = getResources().getIdentifier(strImg_Src, "drawable", getPackageName());

        // getIdentifier returns 0 when no drawable has this name.
        if(idm_IMGToDisplay == 0)
        {
            //fallback image when no drawable matches the name
            idm_IMGToDisplay = getResources().getIdentifier("skulls_and_smoke", "drawable", getPackageName());
        }
        return CreateScaledImage(BitmapFactory.decodeResource(getResources(), idm_IMGToDisplay));
    }

        /**
         * Returns the starting value of a stat for the chapter in strCurrentVolume.
         * strCurrentVolume must be set before this is called. If it is null, the first
         * equalsIgnoreCase call throws NullPointerException. The chapter is matched against the
         * whole string ignoring case, so "CH1" picks chapter 1 and "ch10" never matches "ch1". The
         * order of the checks therefore does not matter.
         */
        private int ReturnStartingStatValue(String passedStat) {

            //chapter 1 arrays are used when no chapter matches
            String [] statArray = ch1StatArray;
            // Both fallbacks must point at the same chapter so that names and values stay paired.
            int [] statStartValueArray = ch1StatStartValueArray;

            //define the array lists depending on chapter
            if (strCurrentVolume.equalsIgnoreCase("ch1")){statArray = ch1StatArray;statStartValueArray = ch1StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch2")){statArray = ch2StatArray;statStartValueArray = ch2StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch3")){statArray = ch3StatArray;statStartValueArray = ch3StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch4")){statArray = ch4StatArray;statStartValueArray = ch4StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch5")){statArray = ch5StatArray;statStartValueArray = ch5StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch6")){statArray = ch6StatArray;statStartValueArray = ch6StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch7")){statArray = ch7StatArray;statStartValueArray = ch7StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch8")){statArray = ch8StatArray;statStartValueArray = ch8StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch9")){statArray = ch9StatArray;statStartValueArray = ch9StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch10")){statArray = ch10StatArray;statStartValueArray = ch10StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch11")){statArray = ch11StatArray;statStartValueArray = ch11StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch12")){statArray = ch12StatArray;statStartValueArray = ch12StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch13")){statArray = ch13StatArray;statStartValueArray = ch13StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch14")){statArray = ch14StatArray;statStartValueArray = ch14StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch15")){statArray = ch15StatArray;statStartValueArray = ch15StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch16")){statArray = ch16StatArray;statStartValueArray = ch16StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch17")){statArray = ch17StatArray;statStartValueArray = ch17StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch18")){statArray = ch18StatArray;statStartValueArray = ch18StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch19")){statArray = ch19StatArray;statStartValueArray = ch19StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch20")){statArray = ch20StatArray;statStartValueArray = ch20StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch21")){statArray = ch21StatArray;statStartValueArray = ch21StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch22")){statArray = ch22StatArray;statStartValueArray = ch22StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch23")){statArray = ch23StatArray;statStartValueArray = ch23StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch24")){statArray = ch24StatArray;statStartValueArray = ch24StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch25")){statArray = ch25StatArray;statStartValueArray = ch25StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch26")){statArray = ch26StatArray;statStartValueArray = ch26StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch27")){statArray = ch27StatArray;statStartValueArray = ch27StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch28")){statArray = ch28StatArray;statStartValueArray = ch28StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch29")){statArray = ch29StatArray;statStartValueArray = ch29StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch30")){statArray = ch30StatArray;statStartValueArray = ch30StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch31")){statArray = ch31StatArray;statStartValueArray = ch31StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch32")){statArray = ch32StatArray;statStartValueArray = ch32StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch33")){statArray = ch33StatArray;statStartValueArray = ch33StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch34")){statArray = ch34StatArray;statStartValueArray = ch34StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch35")){statArray = ch35StatArray;statStartValueArray = ch35StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch36")){statArray = ch36StatArray;statStartValueArray = ch36StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch37")){statArray = ch37StatArray;statStartValueArray = ch37StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch38")){statArray = ch38StatArray;statStartValueArray = ch38StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch39")){statArray = ch39StatArray;statStartValueArray = ch39StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch40")){statArray = ch40StatArray;statStartValueArray = ch40StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch41")){statArray = ch41StatArray;statStartValueArray = ch41StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch42")){statArray = ch42StatArray;statStartValueArray = ch42StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch43")){statArray = ch43StatArray;statStartValueArray = ch43StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch44")){statArray = ch44StatArray;statStartValueArray = ch44StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch45")){statArray = ch45StatArray;statStartValueArray = ch45StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch46")){statArray = ch46StatArray;statStartValueArray = ch46StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch47")){statArray = ch47StatArray;statStartValueArray = ch47StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch48")){statArray = ch48StatArray;statStartValueArray = ch48StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch49")){statArray = ch49StatArray;statStartValueArray = ch49StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch50")){statArray = ch50StatArray;statStartValueArray = ch50StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch51")){statArray = ch51StatArray;statStartValueArray = ch51StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch52")){statArray = ch52StatArray;statStartValueArray = ch52StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch53")){statArray = ch53StatArray;statStartValueArray = ch53StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch54")){statArray = ch54StatArray;statStartValueArray = ch54StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch55")){statArray = ch55StatArray;statStartValueArray = ch55StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch56")){statArray = ch56StatArray;statStartValueArray = ch56StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch57")){statArray = ch57StatArray;statStartValueArray = ch57StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch58")){statArray = ch58StatArray;statStartValueArray = ch58StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch59")){statArray = ch59StatArray;statStartValueArray = ch59StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch60")){statArray = ch60StatArray;statStartValueArray = ch60StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch61")){statArray = ch61StatArray;statStartValueArray = ch61StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch62")){statArray = ch62StatArray;statStartValueArray = ch62StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch63")){statArray = ch63StatArray;statStartValueArray = ch63StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch64")){statArray = ch64StatArray;statStartValueArray = ch64StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch65")){statArray = ch65StatArray;statStartValueArray = ch65StatStartValueArray;}

            //iterate through to find right stat and return starting value
            int i = 0;
            // i tracks the position of item in statArray. It is used to read the matching slot of
            // statStartValueArray.
            for (String item : statArray) {
                // Stat names compare ignoring case, so "life" and "LIFE" both find "Life". If a
                // name appears twice, only the first one counts.
                if (item.equalsIgnoreCase(passedStat)) {
                    // This indexes the value array with the name's position, which is only correct
                    // while both arrays line up entry for entry.
                    return statStartValueArray[i];
                }
                // The increment must stay after the check and inside the loop, so that i equals
                // the index of the item being compared.
                i++;
            }

            // An unknown stat, or any stat in a chapter with empty arrays, returns 0. This cannot
            // be told apart from a stat whose real starting value is 0, such as "Cool".
            return 0;
        }

    /**
     * Records in private preferences that the rating prompt has been shown. The flag is stored as
     * the string "true", not as a boolean. Code that reads it must use getString on the same file
     * and key, because getBoolean on a string value throws ClassCastException.
     */
    private void SetRatingShown(){
        // The file name must be spelled exactly the same wherever this flag is read. A different
        // name opens a different, empty preferences file.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A read right after this sees "true", but a disk write failure is not reported. Calling
        // it again only rewrites the same value.
        prefs.edit().putString("shown","true").apply();
    }

    /**
     * Records one death for the current chapter, then appends the death text, an optional image
     * and a Continue button to layStoryContent. This method never removes views, so anything
     * already in the layout stays above the new content.
     */
    private void ShowDeathScene(String strDeathType) {

        // Counts live in the private file "MyPrefsFile" under "dDeaths_NobleMan_chN". Renaming the
        // file or the keys leaves earlier counts under the old names.
        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // Increment Deaths and add to SharedPreferences
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            // The stored value is replaced by the field, not added to. The field must already hold
            // the stored count, or a field still at 0 writes 1 over any earlier total. apply()
            // updates the in-memory preferences at once and writes to disk in the background.
            dDeaths_ch1 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch1", dDeaths_ch1).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            dDeaths_ch2 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch2", dDeaths_ch2).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
            dDeaths_ch3 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch3", dDeaths_ch3).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
            dDeaths_ch4 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch4", dDeaths_ch4).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch5")) {
            dDeaths_ch5 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch5", dDeaths_ch5).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch6")) {
            dDeaths_ch6 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch6", dDeaths_ch6).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch7")) {
            dDeaths_ch7 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch7", dDeaths_ch7).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch8")) {
            dDeaths_ch8 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch8", dDeaths_ch8).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch9")) {
            dDeaths_ch9 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch9", dDeaths_ch9).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch10")) {
            dDeaths_ch10 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch10", dDeaths_ch10).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch11")) {
            dDeaths_ch11 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch11", dDeaths_ch11).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch12")) {
            dDeaths_ch12 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch12", dDeaths_ch12).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch13")) {
            dDeaths_ch13 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch13", dDeaths_ch13).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch14")) {
            dDeaths_ch14 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch14", dDeaths_ch14).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch15")) {
            dDeaths_ch15 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch15", dDeaths_ch15).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch16")) {
            dDeaths_ch16 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch16", dDeaths_ch16).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch17")) {
            dDeaths_ch17 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch17", dDeaths_ch17).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch18")) {
            dDeaths_ch18 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch18", dDeaths_ch18).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch19")) {
            dDeaths_ch19 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch19", dDeaths_ch19).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch20")) {
            dDeaths_ch20 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch20", dDeaths_ch20).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch21")) {
            dDeaths_ch21 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch21", dDeaths_ch21).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch22")) {
            dDeaths_ch22 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch22", dDeaths_ch22).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch23")) {
            dDeaths_ch23 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch23", dDeaths_ch23).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch24")) {
            dDeaths_ch24 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch24", dDeaths_ch24).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch25")) {
            dDeaths_ch25 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch25", dDeaths_ch25).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch26")) {
            dDeaths_ch26 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch26", dDeaths_ch26).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch27")) {
            dDeaths_ch27 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch27", dDeaths_ch27).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch28")) {
            dDeaths_ch28 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch28", dDeaths_ch28).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch29")) {
            dDeaths_ch29 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch29", dDeaths_ch29).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch30")) {
            dDeaths_ch30 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch30", dDeaths_ch30).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch31")) {
            dDeaths_ch31 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch31", dDeaths_ch31).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch32")) {
            dDeaths_ch32 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch32", dDeaths_ch32).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch33")) {
            dDeaths_ch33 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch33", dDeaths_ch33).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch34")) {
            dDeaths_ch34 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch34", dDeaths_ch34).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch35")) {
            dDeaths_ch35 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch35", dDeaths_ch35).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch36")) {
            dDeaths_ch36 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch36", dDeaths_ch36).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch37")) {
            dDeaths_ch37 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch37", dDeaths_ch37).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch38")) {
            dDeaths_ch38 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch38", dDeaths_ch38).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch39")) {
            dDeaths_ch39 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch39", dDeaths_ch39).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch40")) {
            dDeaths_ch40 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch40", dDeaths_ch40).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch41")) {
            dDeaths_ch41 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch41", dDeaths_ch41).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch42")) {
            dDeaths_ch42 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch42", dDeaths_ch42).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch43")) {
            dDeaths_ch43 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch43", dDeaths_ch43).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch44")) {
            dDeaths_ch44 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch44", dDeaths_ch44).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch45")) {
            dDeaths_ch45 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch45", dDeaths_ch45).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch46")) {
            dDeaths_ch46 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch46", dDeaths_ch46).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch47")) {
            dDeaths_ch47 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch47", dDeaths_ch47).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch48")) {
            dDeaths_ch48 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch48", dDeaths_ch48).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch49")) {
            dDeaths_ch49 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch49", dDeaths_ch49).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch50")) {
            dDeaths_ch50 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch50", dDeaths_ch50).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch51")) {
            dDeaths_ch51 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch51", dDeaths_ch51).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch52")) {
            dDeaths_ch52 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch52", dDeaths_ch52).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch53")) {
            dDeaths_ch53 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch53", dDeaths_ch53).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch54")) {
            dDeaths_ch54 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch54", dDeaths_ch54).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch55")) {
            dDeaths_ch55 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch55", dDeaths_ch55).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch56")) {
            dDeaths_ch56 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch56", dDeaths_ch56).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch57")) {
            dDeaths_ch57 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch57", dDeaths_ch57).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch58")) {
            dDeaths_ch58 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch58", dDeaths_ch58).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch59")) {
            dDeaths_ch59 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch59", dDeaths_ch59).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch60")) {
            dDeaths_ch60 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch60", dDeaths_ch60).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch61")) {
            dDeaths_ch61 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch61", dDeaths_ch61).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch62")) {
            dDeaths_ch62 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch62", dDeaths_ch62).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch63")) {
            dDeaths_ch63 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch63", dDeaths_ch63).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch64")) {
            dDeaths_ch64 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch64", dDeaths_ch64).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch65")) {
            dDeaths_ch65 += 1;  sharedPref.edit().putInt("dDeaths_NobleMan_ch65", dDeaths_ch65).apply();
        }

        // The skull image shows by default. Only the types below that set this to false hide it.
        boolean isImageVisible = true;

        String bodyText = "";
        if (strDeathType == "lifeZero") {
            bodyText = "Alas, you finally succumb to your wounds and collapse.";
        } else if(strDeathType == "niceDeath") {
            bodyText = "You ran out of life. Time to start over.";
            isImageVisible = false;
        } else if (strDeathType == "troopsDeath") {
            bodyText = "You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
        } else if (strDeathType == "domination") {
            bodyText = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
        } else if (strDeathType == "moraleDeath") {
            bodyText = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
        } else if (strDeathType == "humanityDeath") {
            bodyText = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
        } else if (strDeathType == "manaDeath") {
            bodyText = "Alas, your magical power is gone and you are no longer able to persist outside your native body. You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
        } else if (strDeathType == "rageDeath") {
            bodyText = "You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
            isImageVisible = false;
        } else if (strDeathType == "insanity") {
            bodyText = "You feel your mind slipping away. A fate worse than death.";
            isImageVisible = false;
        } else if (strDeathType == "moneyDeath") {
            bodyText = "You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business, espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
            isImageVisible = false;
        } else if (strDeathType == "fuelDeath") {
            bodyText = "You have run out of fuel. You're as good as dead in deep space.";
        } else if (strDeathType == "infection") {
            bodyText = "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
        } else if (strDeathType == "startOver") {
            isImageVisible = false;
        }

        // Implant new content into the layout
        LinearLayout layContent = (LinearLayout) findViewById(R.id.layStoryContent);
        WriteText(bodyText + "<br/>", layContent, fontSize);

        if (isImageVisible) {
            layContent.addView(ReturnScaledImage("skulls_and_smoke.jpg"));
            // The blank line sits between the image and the Continue button.
            WriteText(" ", layContent, fontSize);
        }

        // Full-width button sized to its text height, with space only below it.
        LinearLayout.LayoutParams b2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        b2Params.setMargins(0, 0, 0, ReturnDP(buttonBottomSpace));
        // The button's look comes from the action_button theme on the wrapper. Passing 0 as
        // defStyleAttr means no default button style attribute is looked up.
        Button button2 = new Button(new ContextThemeWrapper(this, R.style.action_button), null, 0);
        button2.setLayoutParams(b2Params);
        button2.setText("Continue");
        button2.setTextColor(Color.parseColor(buttonFontColor));
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sound starts before the event is logged and before the start-over screen
                // opens.
                StartSoundEffect("button");

                // Flurry
                FlurryAgent.logEvent("start_over_from_death");
                // Continuing after a death counts as a choice, so the counter goes up before the
                // start-over screen opens.
                iChoicesSinceBack++;

                // NobleMan.this reaches the activity from inside the anonymous listener.
                NobleMan.this.OpenStartOverScreen();
            }
        });
        layContent.addView(button2);

        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
        // Jumps to the top of the scroll content right after the new views are added.
        scrollView.scrollTo(0, 0);

        // Runs on every death, not just the first one.
        CheckReward("first_death");
    }

    /**
     * Does nothing when isNextOption is false, so the button keeps whatever visibility it had.
     */
    private void ShowNextButton(boolean isNextOption) {

        // Hide and show the Next Button again when there is a next option.
        if (isNextOption) {
            Button nextButton = (Button) findViewById(R.id.button_next_volume);
            // GONE followed by VISIBLE in the same call always ends with the button visible.
            nextButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

/* CURRENT VISIT STATUS VARIABLES */



    /**
     * Builds the end-of-chapter scoreboard. Each stat adds value times multiplier to the total,
     * but only when its showStat flag is set; hidden stats add nothing. Rank thresholds are
     * checked from b1 down, so b1 to b4 minValue are expected in descending order. Every call also
     * saves a high score and counts one more finished book.
     */
    private void ShowScoreBoard (ScoringStat s1, ScoringStat s2, ScoringStat s3, ScoringStat s4, ScoreBoard2 b1, ScoreBoard2 b2, ScoreBoard2 b3, ScoreBoard2 b4, ScoreBoard2 b5, String sOpener, int deathCount, boolean bShowContinue)
    {
        // Cleared first so nothing that reads it treats the board as complete while views are
        // still being updated.
        bShowTotals = false;
        LinearLayout scoreBoard;
        TextView rankTitle;
        TextView rankMessage;
        TextView txtFinalTotal;
        TextView txtLevel1Title;
        TextView txtLevel1Score;
        TextView txtLevel2Title;
        TextView txtLevel2Score;
        TextView txtLevel3Title;
        TextView txtLevel3Score;
        TextView txtLevel4Title;
        TextView txtLevel4Score;
        TextView txtLevel5Title;
        TextView txtLevel5Score;
        TableRow row1;
        TableRow row2;
        TableRow row3;
        TableRow row4;
        TableRow row5;
        TableRow rankRow;
        ScrollView scroller;

        // Refreshes the points and coins header before the chapter totals are filled in.
        UpdateScoreboard();

        // UPDATE ALL STATS
        scoreBoard = findViewById(R.id.layScoreBoard);
        int iTotalScore = 0;
        if (s1.showStat) {
            TextView txtFirstScore = scoreBoard.findViewById(R.id.txtFirstScore);
            TextView txtFirstScoreMult = scoreBoard.findViewById(R.id.txtFirstScoreMult);
            TextView txtFirstScoreTotal = scoreBoard.findViewById(R.id.txtFirstScoreTotal);
            TextView txtFirstScoreTitle = scoreBoard.findViewById(R.id.txtFirstScoreTitle);
            txtFirstScoreMult.setText ("x " + String.valueOf(s1.multiplier));
            txtFirstScore.setText(String.valueOf(s1.value));
            // This is int multiplication, so a product above Integer.MAX_VALUE wraps around.
            // Example: value 12 times multiplier 5 adds 60 to the total.
            int iTotal = s1.value * s1.multiplier;
            iTotalScore = iTotalScore + iTotal;
            txtFirstScoreTotal.setText(String.valueOf(iTotal));
            txtFirstScoreTitle.setText(s1.name);
            TableRow rowFirstScore = scoreBoard.findViewById(R.id.rowFirstScore);
            rowFirstScore.setVisibility(View.VISIBLE);
        } else {
            TableRow rowFirstScore = scoreBoard.findViewById(R.id.rowFirstScore);
            rowFirstScore.setVisibility(View.GONE);
        }

        if (s2.showStat) {
            TextView txtSecondScore = scoreBoard.findViewById(R.id.txtSecondScore);
            TextView txtSecondScoreMult = scoreBoard.findViewById(R.id.txtSecondScoreMult);
            TextView txtSecondScoreTotal = scoreBoard.findViewById(R.id.txtSecondScoreTotal);
            TextView txtSecondScoreTitle = scoreBoard.findViewById(R.id.txtSecondScoreTitle);
            txtSecondScoreMult.setText ("x " + String.valueOf(s2.multiplier));
            txtSecondScore.setText(String.valueOf(s2.value));
            int iTotal = s2.value * s2.multiplier;
            iTotalScore = iTotalScore + iTotal;
            txtSecondScoreTotal.setText(String.valueOf(iTotal));
            txtSecondScoreTitle.setText(s2.name);
            TableRow rowSecondScore = scoreBoard.findViewById(R.id.rowSecondScore);
            rowSecondScore.setVisibility(View.VISIBLE);
        } else {
            TableRow rowSecondScore = scoreBoard.findViewById(R.id.rowSecondScore);
            rowSecondScore.setVisibility(View.GONE);
        }

        if (s3.showStat) {
            TextView txtThirdScore = scoreBoard.findViewById(R.id.txtThirdScore);
            TextView txtThirdScoreMult = scoreBoard.findViewById(R.id.txtThirdScoreMult);
            TextView txtThirdScoreTotal = scoreBoard.findViewById(R.id.txtThirdScoreTotal);
            TextView txtThirdScoreTitle = scoreBoard.findViewById(R.id.txtThirdScoreTitle);
            txtThirdScoreMult.setText ("x " + String.valueOf(s3.multiplier));
            txtThirdScore.setText(String.valueOf(s3.value));
            int iTotal = s3.value * s3.multiplier;
            iTotalScore = iTotalScore + iTotal;
            txtThirdScoreTotal.setText(String.valueOf(iTotal));
            txtThirdScoreTitle.setText(s3.name);
            TableRow rowThirdScore = scoreBoard.findViewById(R.id.rowThirdScore);
            rowThirdScore.setVisibility(View.VISIBLE);
        } else {
            TableRow rowThirdScore = scoreBoard.findViewById(R.id.rowThirdScore);
            rowThirdScore.setVisibility(View.GONE);
        }

        if (s4.showStat) {
            TextView txtFourthScore = scoreBoard.findViewById(R.id.txtFourthScore);
            TextView txtFourthScoreMult = scoreBoard.findViewById(R.id.txtFourthScoreMult);
            TextView txtFourthScoreTotal = scoreBoard.findViewById(R.id.txtFourthScoreTotal);
            TextView txtFourthScoreTitle = scoreBoard.findViewById(R.id.txtFourthScoreTitle);
            txtFourthScoreMult.setText ("x " + String.valueOf(s4.multiplier));
            txtFourthScore.setText(String.valueOf(s4.value));
            int iTotal = s4.value * s4.multiplier;
            iTotalScore = iTotalScore + iTotal;
            txtFourthScoreTotal.setText(String.valueOf(iTotal));
            txtFourthScoreTitle.setText(s4.name);
            TableRow rowFourthScore = scoreBoard.findViewById(R.id.rowFourthScore);
            rowFourthScore.setVisibility(View.VISIBLE);
        } else {
            TableRow rowFourthScore = scoreBoard.findViewById(R.id.rowFourthScore);
            rowFourthScore.setVisibility(View.GONE);

        }

        // Equals the sum of the row totals shown above. With no stat shown it stays 0.
        txtFinalTotal = scoreBoard.findViewById(R.id.txtFinalTotal);
        txtFinalTotal.setText(String.valueOf(iTotalScore));

        // SCORE BOARD
        txtLevel1Title = scoreBoard.findViewById(R.id.txtLevel1);
        txtLevel1Score = scoreBoard.findViewById(R.id.txtLevel1Score);
        txtLevel2Title = scoreBoard.findViewById(R.id.txtLevel2);
        txtLevel2Score = scoreBoard.findViewById(R.id.txtLevel2Score);
        txtLevel3Title = scoreBoard.findViewById(R.id.txtLevel3);
        txtLevel3Score = scoreBoard.findViewById(R.id.txtLevel3Score);
        txtLevel4Title = scoreBoard.findViewById(R.id.txtLevel4);
        txtLevel4Score = scoreBoard.findViewById(R.id.txtLevel4Score);
        txtLevel5Title = scoreBoard.findViewById(R.id.txtLevel5);
        txtLevel5Score = scoreBoard.findViewById(R.id.txtLevel5Score);
        txtLevel1Title.setText(b1.title);
        txtLevel1Score.setText(String.valueOf(b1.minValue) + "+");
        txtLevel2Title.setText(b2.title);
        txtLevel2Score.setText(String.valueOf(b2.minValue) + "+");
        txtLevel3Title.setText(b3.title);
        txtLevel3Score.setText(String.valueOf(b3.minValue) + "+");
        txtLevel4Title.setText(b4.title);
        txtLevel4Score.setText(String.valueOf(b4.minValue) + "+");
        txtLevel5Title.setText(b5.title);
        txtLevel5Score.setText("< " + String.valueOf(b4.minValue));

        // Clears every row's background so that only the row picked below ends up highlighted.
        row1 = scoreBoard.findViewById(R.id.row1);
        row1.setBackgroundColor(0);
        row1 = scoreBoard.findViewById(R.id.row1);
        row1.setBackgroundColor(0);
        row2 = scoreBoard.findViewById(R.id.row2);
        row2.setBackgroundColor(0);
        row3 = scoreBoard.findViewById(R.id.row3);
        row3.setBackgroundColor(0);
        // Rows 3 to 5 are only ever set to GONE here. Whether they show again is left to their
        // current layout state.
        if (!b3.show)
            row3.setVisibility(View.GONE);
        row4 = scoreBoard.findViewById(R.id.row4);
        if (!b4.show)
            row4.setVisibility(View.GONE);
        row4.setBackgroundColor(0);
        row5 = scoreBoard.findViewById(R.id.row5);
        if (!b5.show)
            row5.setVisibility(View.GONE);
        row5.setBackgroundColor(0);
        // Defaults to "3rd", because the b3 branch and the final else branch leave it unchanged.
        String placement = "3rd";
        String sMessage = sOpener + " Your total score is " + String.valueOf(iTotalScore) + " earning you the rank of...";
        String rank = "";

        // Pick the row to highlight and the rank reached
        if (iTotalScore >= b1.minValue) {
            placement = "Highest rank!";
            rankRow = scoreBoard.findViewById(R.id.row1);
            rank = b1.title;
            // The reward needs a surplus above 30% of b1's threshold. Example: with minValue 1000,
            // a total of 1301 or more qualifies and 1300 does not.
            if ((iTotalScore - b1.minValue) > (b1.minValue * .3)) {
                CheckReward("crushed_it");
            }
        }
        else if (iTotalScore >= b2.minValue) {
            rankRow = scoreBoard.findViewById(R.id.row2);
            rank = b2.title;
            placement = "2nd";
        }
        else if (iTotalScore >= b3.minValue) {
            rankRow = scoreBoard.findViewById(R.id.row3);
            rank = b3.title;
        }
        else if (iTotalScore >= b4.minValue) {
            rankRow = scoreBoard.findViewById(R.id.row4);
            rank = b4.title;
            placement = "4th";
        }
        else {
            rankRow = scoreBoard.findViewById(R.id.row3);
            rank = b3.title;
        }

        // Opaque green in ARGB; the 0xff alpha byte is what makes it visible over the cleared
        // rows.
        rankRow.setBackgroundColor(0xff007711);

        rankMessage = findViewById(R.id.txtScoreBoardMsg);
        rankMessage.setText(sMessage);
        rankTitle = findViewById(R.id.txtRankTitle);
        rankTitle.setText(rank);

        TextView txtDeaths = findViewById(R.id.txtDeathsMessage);
        String sDeaths = "Total deaths playing this chapter: " + deathCount;
        // With zero deaths, this message replaces the count message.
        if (deathCount == 0) {
            sDeaths = "No deaths for this chapter!";
        }
        txtDeaths.setText(sDeaths);

        if (bShowContinue) {
            ShowNextButton(true);
        }

        // Must run after the rank is chosen, because it receives the placement and rank text
        // picked above.
        CheckAndSaveHighScore(iTotalScore, placement, rank);
        CheckFinalStats();

        // Mode 0 is MODE_PRIVATE, the same file and mode StartSoundEffect and UpdateScoreboard
        // use.
        SharedPreferences pref = getSharedPreferences("MyPrefsFile", 0);
        // Gets the data repository
        int iOurBooksFinished = 0;
        iOurBooksFinished = pref.getInt("iTotalBooksFinished", 0);
        // Each call counts as one finished book, so showing the scoreboard twice for the same
        // chapter counts twice.
        iOurBooksFinished = iOurBooksFinished + 1;
        pref.edit().putInt("iTotalBooksFinished", iOurBooksFinished).apply();

        // Scrolls back to the top so the newly filled board is seen from its header.
        scroller = this.findViewById(R.id.scrollView1);
        scroller.scrollTo(0, 0);

        // Set last, only after every view and preference above has been updated.
        bShowTotals = true;



    }

    /**
     * Plays one short effect unless the "bVolumeOn" preference is false; it defaults to true when
     * missing. Names are matched case-insensitively, and unknown names fall back to the click
     * sound. Any exception is swallowed, so a sound problem never interrupts play.
     */
    private void StartSoundEffect(String sSoundName)
    {
        try{

            SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            boolean bVolOn = pref.getBoolean("bVolumeOn", true);
            if (!bVolOn)
                return;

            // Only one player is held at a time, and the previous one is released before a new one
            // is created.
            if(mp_sound_effect != null)
            {
                mp_sound_effect.release();
                mp_sound_effect = null;
            }

            if (sSoundName.equalsIgnoreCase("button")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
            }
            else if (sSoundName.equalsIgnoreCase("whoosh")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.whoosh);
            }
            else if (sSoundName.equalsIgnoreCase("achievement_small")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
            }
            else if (sSoundName.equalsIgnoreCase("achievement_large")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
            }
            else if (sSoundName.equalsIgnoreCase("coins")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
            }
            else
            {
                mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
            }
            // MediaPlayer.create returns null when it fails. The resulting exception here is
            // caught by the outer catch, and no sound plays.
            mp_sound_effect.setOnPreparedListener (new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        mp_sound_effect.start();
                    }
                    catch (Exception e)
                    {}
                }
            });

            // Releases the player as soon as its clip ends.
            mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        }
        catch (Exception e)
        {

        }
    }





    /**
     * Shows the stored points and coins totals; missing keys show as 0.
     */
    private void UpdateScoreboard()
    {

        SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        int iPoints = pref.getInt("points", 0);
        int iCoins = pref.getInt("coins", 0);
        pref.getInt("luck", 0);

        TextView txtSCPoints = findViewById(R.id.txtSCPoints);
        txtSCPoints.setText(" " + iPoints + "  total");

        TextView txtSBCoins = findViewById(R.id.txtSBCoins);
        txtSBCoins.setText(" " + iCoins + "  total");

    }


/* STAT FUNCTIONS */



    private void UpdateStat(String sWhichStat, String sAmount)
    {
        // A non-numeric amount throws NumberFormatException, which is not caught here. A negative
        // amount reverses the direction: "goldUp" with -5 lowers gold by 5, yet the message still
        // says "increases".
        int iAmt = Integer.parseInt(sAmount);
        String sMessage = "";

        // Stat names are matched case-insensitively. A name matching none of the twenty pairs
        // changes nothing and shows no message. Each pair is a separate if, so every pair is
        // tested, but the names are distinct, so at most one matches.
        if (sWhichStat.equalsIgnoreCase("manaUp"))
        {
            dManna = dManna + iAmt;
            sMessage = "Mana increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("manaDown"))
        {
            dManna = dManna - iAmt;
            sMessage = "Mana decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("lifeUp"))
        {
            dLife = dLife + iAmt;
            sMessage = "Life increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("lifeDown"))
        {
            dLife = dLife - iAmt;
            sMessage = "Life decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("sanityUp"))
        {
            dSanity = dSanity + iAmt;
            sMessage = "Sanity increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("sanityDown"))
        {
            dSanity = dSanity - iAmt;
            sMessage = "Sanity decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("goldUp"))
        {
            dGold = dGold + iAmt;
            sMessage = "Gold increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("goldDown"))
        {
            dGold = dGold - iAmt;
            sMessage = "Gold decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("favorUp"))
        {
            dFavor = dFavor + iAmt;
            sMessage = "Favor increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("favorDown"))
        {
            dFavor = dFavor - iAmt;
            sMessage = "Favor decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("troopsUp"))
        {
            dTroops = dTroops + iAmt;
            sMessage = "Troop Strength increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("troopsDown"))
        {
            dTroops = dTroops - iAmt;
            sMessage = "Troop Strength decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("leadershipUp"))
        {
            dLeadership = dLeadership + iAmt;
            sMessage = "Leadership increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("leadershipDown"))
        {
            dLeadership = dLeadership - iAmt;
            sMessage = "Leadership decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("moraleUp"))
        {
            dMorale = dMorale + iAmt;
            sMessage = "Morale increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("moraleDown"))
        {
            dMorale = dMorale - iAmt;
            sMessage = "Morale decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        // Infection is reversed in tone: an increase is shown as negative and a decrease as
        // positive.
        if (sWhichStat.equalsIgnoreCase("infectUp"))
        {
            dInfection = dInfection + iAmt;
            sMessage = "Infection increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }
        else if (sWhichStat.equalsIgnoreCase("infectDown"))
        {
            dInfection = dInfection - iAmt;
            sMessage = "Infection decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }

        if (sWhichStat.equalsIgnoreCase("popularUp"))
        {
            dPopularity = dPopularity + iAmt;
            sMessage = "Popularity increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("popularDown"))
        {
            dPopularity = dPopularity - iAmt;
            sMessage = "Popularity decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("coolUp"))
        {
            dCool = dCool + iAmt;
            sMessage = "Cool increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("coolDown"))
        {
            dCool = dCool - iAmt;
            sMessage = "Cool decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("ratingsUp"))
        {
            dRatings = dRatings + iAmt;
            sMessage = "Ratings increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("ratingsDown"))
        {
            dRatings = dRatings - iAmt;
            sMessage = "Ratings decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("humanityUp"))
        {
            dHumanity = dHumanity + iAmt;
            sMessage = "Humanity increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("humanityDown"))
        {
            dHumanity = dHumanity - iAmt;
            sMessage = "Humanity decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        // Rage is reversed in tone like infection: an increase is shown as negative and a decrease
        // as positive.
        if (sWhichStat.equalsIgnoreCase("rageUp"))
        {
            dRage = dRage + iAmt;
            sMessage = "Rage increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }
        else if (sWhichStat.equalsIgnoreCase("rageDown"))
        {
            dRage = dRage - iAmt;
            sMessage = "Rage decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }

        if (sWhichStat.equalsIgnoreCase("moneyUp"))
        {
            dMoney = dMoney + iAmt;
            sMessage = "Money increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("moneyDown"))
        {
            dMoney = dMoney - iAmt;
            sMessage = "Money decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("bulletsUp"))
        {
            dBullets = dBullets + iAmt;
            sMessage = "Bullets increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("bulletsDown"))
        {
            dBullets = dBullets - iAmt;
            sMessage = "Bullets decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("fuelUp"))
        {
            dFuel = dFuel + iAmt;
            sMessage = "Fuel increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("fuelDown"))
        {
            dFuel = dFuel - iAmt;
            sMessage = "Fuel decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("powerUp"))
        {
            dPower = dPower + iAmt;
            sMessage = "Power increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("powerDown"))
        {
            dPower = dPower - iAmt;
            sMessage = "Power decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("heroismUp"))
        {
            dHeroism = dHeroism + iAmt;
            sMessage = "Heroism increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("heroismDown"))
        {
            dHeroism = dHeroism - iAmt;
            sMessage = "Heroism decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("moxieUp"))
        {
            dMoxie = dMoxie + iAmt;
            sMessage = "Moxie increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("moxieDown"))
        {
            dMoxie = dMoxie - iAmt;
            sMessage = "Moxie decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }
    }



    /* WRITE TEXT FUNCTIONS */

    private void WriteText(String sText2Write, ViewGroup targetLayout, float fFontSize)
    {
        // Appends one TextView, in the current text colour and the given size, to the target
        // layout.
        float fOurFontSize;

        // An empty string adds no view at all, so no blank line appears.
        if ("".equals(sText2Write))
            return;

        TextView txtWrite = new TextView(this);
        fOurFontSize = fFontSize;
        txtWrite.setTextSize(fOurFontSize);
        txtWrite.setTextColor(textColor);
        // The text is parsed as HTML, so markup in the story text is rendered rather than shown
        // literally.
        txtWrite.setText(Html.fromHtml(sText2Write));
        targetLayout.addView(txtWrite);
        // Cleared after every write, so currentText never still holds text that is already on
        // screen.
        currentText = "";
    }




    /**
     * Returns false as soon as any attribute named "favorReq" (matched case-insensitively)
     * requires more than the current dFavor. It returns true when the element has no attributes or
     * every requirement is met. A non-numeric favorReq value throws NumberFormatException.
     */
    private boolean getChoiceButtonEnabled(Element el){
        NamedNodeMap attributes;
        int iRequired;
        boolean bResult = true;

        if (el.hasAttributes()) {

            attributes = el.getAttributes();

            for (int i = 0; i < attributes.getLength(); i++) {

                if (attributes.item(i).getNodeName().equalsIgnoreCase("favorReq")) {
                        iRequired = Integer.parseInt(attributes.item(i).getNodeValue());
                        // A requirement equal to dFavor still counts as met; only a strictly
                        // higher value returns false.
                        if (iRequired > dFavor) {
                            return false;
                        }
                }
            }
        }
        return bResult;
    }

    //***********************VARIABLES*******************************//
    // Generate random integer
    public static int randInt(int min, int max) {
        // Both bounds are inclusive. randInt(1, 6) calls nextInt(6), giving 0 to 5, then adds 1
        // for 1 to 6. max must be at least min, or nextInt throws IllegalArgumentException.
        return new Random().nextInt((max - min) + 1) + min;
    }















    /**
     * Parses the asset named by INPUT_XML_FILE_NAME into doc, so the name must be set first. On a
     * parse or read error the trace is printed and doc keeps its earlier value, which is null on
     * the first call.
     */
    private void openXML() {
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            // DTD validation is off, so the asset only needs to be well-formed.
            docBuilderFactory.setValidating(false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

            InputStream inputStream = getApplicationContext().getAssets().open(
                    INPUT_XML_FILE_NAME);
            InputSource inputSource = new InputSource(inputStream);
            doc = docBuilder.parse(inputSource);

        } catch (SAXException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like openXML, reading REWARDS_XML_FILE_NAME into rewards_doc.
     */
    private void openXMLRewards() {
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            docBuilderFactory.setValidating(false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

            InputStream inputStream = getApplicationContext().getAssets().open(
                    REWARDS_XML_FILE_NAME);
            InputSource inputSource = new InputSource(inputStream);
            rewards_doc = docBuilder.parse(inputSource);

        } catch (SAXException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like openXML, reading VOLUME_INFO_XML_FILE_NAME into volume_info_doc.
     */
    private void openXMLVolumeInfo() {
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            docBuilderFactory.setValidating(false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

            InputStream inputStream = getApplicationContext().getAssets().open(
                    VOLUME_INFO_XML_FILE_NAME);
            InputSource inputSource = new InputSource(inputStream);
            volume_info_doc = docBuilder.parse(inputSource);

        } catch (SAXException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bookmark and stats under slot- and volume-specific keys, then the shared
     * counters. strCurrentVolume must be set first, or the keys end in "null".
     */
    private void saveGame(String strInputBookmark, String strContinuePosition) {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // Slot keys start with strContinuePosition, so a "CurrentChoice" save and a "LastChoice"
        // save of the same book sit side by side. CopyCurrentChoiceToLastChoice relies on this
        // naming.
        settings.edit().putBoolean(strContinuePosition + "firstOpeningNobleMan", false).apply();

        settings.edit().putString(strContinuePosition + "strCurrentVolumeNobleMan", strCurrentVolume).apply();


        // Bookmark, life and cool also end with the volume name, so each volume keeps its own
        // position and stats within a slot.
        settings.edit().putString(strContinuePosition + "savedBookmarkNobleMan" + strCurrentVolume, strInputBookmark).apply();

        settings.edit().putInt(strContinuePosition + "savedLifeNobleMan" + strCurrentVolume, dLife).apply();
        settings.edit().putInt(strContinuePosition + "savedCoolNobleMan" + strCurrentVolume, dCool).apply();

        //Death trackers
        settings.edit().putInt("dDeaths_NobleMan_ch1", dDeaths_ch1).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch2", dDeaths_ch2).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch3", dDeaths_ch3).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch4", dDeaths_ch4).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch5", dDeaths_ch5).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch6", dDeaths_ch6).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch7", dDeaths_ch7).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch8", dDeaths_ch8).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch9", dDeaths_ch9).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch10", dDeaths_ch10).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch11", dDeaths_ch11).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch12", dDeaths_ch12).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch13", dDeaths_ch13).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch14", dDeaths_ch14).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch15", dDeaths_ch15).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch16", dDeaths_ch16).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch17", dDeaths_ch17).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch18", dDeaths_ch18).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch19", dDeaths_ch19).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch20", dDeaths_ch20).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch21", dDeaths_ch21).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch22", dDeaths_ch22).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch23", dDeaths_ch23).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch24", dDeaths_ch24).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch25", dDeaths_ch25).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch26", dDeaths_ch26).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch27", dDeaths_ch27).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch28", dDeaths_ch28).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch29", dDeaths_ch29).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch30", dDeaths_ch30).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch31", dDeaths_ch31).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch31", dDeaths_ch31).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch32", dDeaths_ch32).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch33", dDeaths_ch33).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch34", dDeaths_ch34).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch35", dDeaths_ch35).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch36", dDeaths_ch36).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch37", dDeaths_ch37).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch38", dDeaths_ch38).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch39", dDeaths_ch39).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch40", dDeaths_ch40).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch41", dDeaths_ch41).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch42", dDeaths_ch42).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch43", dDeaths_ch43).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch44", dDeaths_ch44).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch45", dDeaths_ch45).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch46", dDeaths_ch46).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch47", dDeaths_ch47).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch48", dDeaths_ch48).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch49", dDeaths_ch49).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch50", dDeaths_ch50).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch51", dDeaths_ch51).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch52", dDeaths_ch52).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch53", dDeaths_ch53).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch54", dDeaths_ch54).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch55", dDeaths_ch55).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch56", dDeaths_ch56).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch57", dDeaths_ch57).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch58", dDeaths_ch58).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch59", dDeaths_ch59).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch60", dDeaths_ch60).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch61", dDeaths_ch61).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch62", dDeaths_ch62).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch63", dDeaths_ch63).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch64", dDeaths_ch64).apply();
        settings.edit().putInt("dDeaths_NobleMan_ch65", dDeaths_ch65).apply();

        // These counters, like the death trackers, carry no slot or volume prefix, so every slot
        // and volume shares one value.
        settings.edit().putInt("iTotalReadCounter", iTotalReadCounter).apply();
        settings.edit().putInt("iAdBank", iAdBank).apply();

    }

    /**
     * Only the FLAG_FULLSCREEN bit is set or cleared, and other window flags stay as they were.
     * The window applies the change once the attributes are set back.
     */
    private void setFullscreen(boolean fullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }


    /**
     * This and ActionBarResumeButton both rewrite the same action_library item, so whichever runs
     * last decides its icon and title. mainMenu must be assigned before either is called.
     */
    public void ActionBarLibraryButton() {

        MenuItem miLibraryButton = mainMenu.findItem(R.id.action_library);
        miLibraryButton.setIcon(this.getResources().getDrawable(R.drawable.library));
        miLibraryButton.setTitle(strBookTitle);

    }


    public void ActionBarResumeButton() {

        MenuItem miResumeButton = mainMenu.findItem(R.id.action_library);
        miResumeButton.setIcon(this.getResources().getDrawable(R.drawable.resume));
        miResumeButton.setTitle("Resume");

    }

    /**
     * Shows an alert and returns false when offline. Callers that want no alert use
     * CheckConnectionSimple.
     */
    public boolean CheckConnection() {

        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected here.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (!isConnected) {
            SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.", "simple_icon");
            return false;
        }

        return true;

    }


    public void CheckConnectionAndTakeAction() {

        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (!isConnected) {
            // Being offline always turns ads off and logs the event to Flurry.
            showAdMobAds = false;
            FlurryAgent.logEvent("user_is_offline");
            SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            settings.getBoolean("bShowOfflineNotification", true);


        } else {
            // While online, ads are turned on only when bShowAdPrompt is false. Otherwise
            // showAdMobAds keeps its current value.
            if (!bShowAdPrompt) {
                showAdMobAds = true;
            }
        }

    }

    //Util. for a quick check:
    public boolean CheckConnectionSimple() {

        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        return isConnected;

    }

    public boolean CheckCountedReward (String strReward, int iTimesNeeded) {

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int dTimesDone = iTimesNeeded + 1;

        settings.edit().putInt(strReward + "_noble_man_count", dTimesDone).apply();

        if (rew_count <= dTimesDone)
            return true;
        else
            return false;

    }

    public void CheckReward(String strReward) {

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        // A missing key reads as false, so a reward that was never saved counts as locked and
        // UnlockReward runs.
        Boolean bRewardUnlocked = settings.getBoolean(strReward, false);

        if (!bRewardUnlocked) {
            UnlockReward(strReward);
        }

    }

    /**
     * Compares the current volume's progress against the percent saved at the last popup, and
     * shows a rank popup when the level changes.
     */
    public void CheckUberRank() {

        //Rank up!
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        int iSavedVolume = ReturnCurrentBook();

        int iChosenPoints = settings.getInt("points", 0);
        int iChosenPercent = iTotalPoints;
        int iChosenSavedPercent = settings.getInt("lastPercent", 0);

        // Volume 2 reads its own points, total and last percent. Every other volume uses the first
        // set.
        if (iSavedVolume == 2) { //If looking at the second volume
            iChosenPoints = settings.getInt("points2", 0);
            iChosenPercent = iTotalPoints2;
            iChosenSavedPercent = settings.getInt("lastPercent2", 0);

        }

        // The cast to double comes before the division so integer division does not truncate to
        // zero. For example, 45 points of 60 gives 0.75 * 100 = 75, and 1 of 3 gives 33.33, which
        // rounds to 33. Math.round returns a long, hence the int cast.
        int doubleTestPercent = (int) Math.round(((double) iChosenPoints / iChosenPercent * 100));

        // The popup fires only when ReturnPercentLevel gives different results for the saved and
        // the new percent, so small gains within one level stay silent.
        if (ReturnPercentLevel(iChosenSavedPercent) != ReturnPercentLevel(doubleTestPercent)) {

            String strPoints = "You have achieved: " + Integer.toString(doubleTestPercent) + "% of the points possible.";

            strPoints += "\n\nFeedback so far: " + ReturnLevel(iChosenPoints, iChosenPercent);

            //Start popup
            OpenMsg("Nice work!", strPoints, rew_art + "_icon");

            //Save
            if (iSavedVolume == 1) {
                // Only volumes 1 and 2 store the new percent. Any other volume leaves both saved
                // keys unchanged.
                settings.edit().putInt("lastPercent", doubleTestPercent).apply();
            } else if (iSavedVolume == 2) {
                settings.edit().putInt("lastPercent2", doubleTestPercent).apply();
            }

        }

    }

    public void ContactUs() {

        ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822")
                .addEmailTo("contact@publisher.example")
                .startChooser();

    }

    /**
     * When the CurrentChoice slot has nothing saved, the defaults are "firstChoice", volume "ch1"
     * and the starting life and cool values.
     */
    public void CopyCurrentChoiceToLastChoice() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        //Copy current choices to the last choices slot
        settings.edit().putString("LastChoice" + "savedBookmarkNobleMan" + strCurrentVolume, settings.getString("CurrentChoice" + "savedBookmarkNobleMan" + strCurrentVolume, "firstChoice")).apply();
        settings.edit().putString("LastChoice" + "strCurrentVolumeNobleMan", settings.getString("CurrentChoice" + "strCurrentVolumeNobleMan", "ch1")).apply();

        settings.edit().putInt("LastChoice" + "savedLifeNobleMan" + strCurrentVolume, settings.getInt("CurrentChoice" + "savedLifeNobleMan" + strCurrentVolume, ReturnStartingStatValue("life"))).apply();
        settings.edit().putInt("LastChoice" + "savedCoolNobleMan" + strCurrentVolume, settings.getInt("CurrentChoice" + "savedCoolNobleMan" + strCurrentVolume, ReturnStartingStatValue("cool"))).apply();

    }

    /**
     * The subtraction is not clamped, so the coin total can go below zero. The coin sound plays
     * for both adding and removing.
     */
    void EditCoins(int iCoins, boolean addCoins) {

        int finalNumber;

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iSavedPoints = settings.getInt("coins", 0);

        if (addCoins)
            finalNumber = iSavedPoints + iCoins;
        else
            finalNumber = iSavedPoints - iCoins;

        settings.edit().putInt("coins", finalNumber).apply();

        StartSoundEffect("coins");


    }

    void EditCoinsWithCongrats(int iCoins) {

        int finalNumber;

        String coin = "Coins";

        // Only exactly 1 gets the singular "Coin".
        if (iCoins == 1)
            coin = "Coin";

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        int iSavedPoints = settings.getInt("coins", 0);
        finalNumber = iSavedPoints + iCoins;

        TextView txtProfileCoins;
        // txtTotalProfileCoins must be in the current layout. Otherwise findViewById returns null
        // and setText throws.
        txtProfileCoins = findViewById(R.id.txtTotalProfileCoins);

        txtProfileCoins.setText(" " + finalNumber);

        settings.edit().putInt("coins", finalNumber).apply();

        String msg = iCoins + " " + coin + " added to your account.";
        SimpleAlertNotification("Thank you!", msg + " Press OK if you're AWESOME.", "simple_icon");
        StartSoundEffect("coins");

    }

    void EditPoints(int iPoints, boolean addPoints) {

        int finalNumber;
        String savedPointsMode;

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        // Volume 2 keeps its points under "points2", matching what CheckUberRank reads. Any other
        // volume uses "points".
        if (ReturnCurrentBook() == 2)
            savedPointsMode = "points2";
        else
            savedPointsMode = "points";

        int iSavedPoints = settings.getInt(savedPointsMode, 0);

        //Check for adding or subtracting
        if (addPoints) {
            finalNumber = iSavedPoints + iPoints;
        } else {
            finalNumber = iSavedPoints - iPoints;
        }

        settings.edit().putInt(savedPointsMode, finalNumber).apply();

    }

    public void EditScoreVolumeComplete(int dPointsToGive) {
    }

    public void AdjustLibraryImages() {
    }

    /**
     * Allows one free step back per choice made. The counter is zeroed and saved before
     * restarting, so a second back in a row falls through to restarting the chapter.
     */
    public void GoBackOneChoiceFree() {
        SharedPreferences settings = getSharedPreferences ("MyPrefsFile", 0);
        // The key includes the volume, so each chapter has its own saved last choice. "none" means
        // nothing was saved for this chapter.
        String lastChoice = settings.getString("LastChoicesavedBookmarkNobleMan" + strCurrentVolume, "none");

        if (lastChoice.equalsIgnoreCase("none")) {
            // cannot go back, start fresh
            startOver("start_over_current_volume");
            SimpleAlertNotification("Error! Started chapter over", "There was an error and we sent you back to the beginning of the chapter. Please send mail to support@studio.example if this happens again. We are very sorry for any inconvenience!", "tiny_icon");
        } else if (iChoicesSinceBack>0) {
            FlurryAgent.logEvent("back_choice_from_choices_ok");
            bBegin = true;
            iChoicesSinceBack = 0;
            settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
            startOver("LastChoice");
            SimpleAlertNotification("Sent you back one choice", "There was an error and we sent you back one choice. Please send mail to support@studio.example if this keeps happening.", "tiny_icon");
        } else {
            // cannot repeatedly go back, start fresh
            startOver("start_over_current_volume");
            SimpleAlertNotification("Error! Started chapter over", "There was an error and we sent you back to the beginning of the chapter. Please send mail to support@studio.example if this happens again. We are very sorry for any inconvenience!", "tiny_icon");
        }
    }


    /**
     * rewards_doc must already be loaded. getElementsByTagName searches the whole document, so if
     * several elements share node_type, the last one parsed sets the rew_ fields.
     */
    public void LookupReward(String node_type) {
        NodeList nl = rewards_doc.getElementsByTagName(node_type);
        ParseRewardsXML(nl);
    }

    /**
     * destroy_ads gives a modifier of 2. Every other case, with or without AdMob ads, gives 1.
     */
    public void ModifyReward( ) {
        if (destroy_ads) {
            iRewardModifier = 2;
            return;
        }
        if (!showAdMobAds) {
            iRewardModifier = 1;
            return;
        }
        iRewardModifier = 1;
    }

    public void NotifyForNewBook(String strTitle, String strIcon) {
        // getIdentifier returns 0 when no drawable has this name. That case is caught below.
        final int iconID = this.getResources().getIdentifier(strIcon, "drawable", this.getPackageName());
        NotificationCompat.Builder noti;
        int realIcon = iconID;

        if (realIcon==0) {
            realIcon = this.getResources().getIdentifier( "tiny_icon", "drawable", this.getPackageName());
        }

        // Only the large icon follows strIcon. The small icon is always tiny_icon.
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), realIcon);
        noti = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.tiny_icon)
                .setLargeIcon(icon)
                .setContentTitle("Noble Man")
                .setContentText(strTitle);

        Intent intent = new Intent(this, MainActivity.class);

        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);
        // Android 12 and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is set here.
        PendingIntent pi = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_IMMUTABLE);
        noti.setContentIntent(pi);
        NotificationManager nm =  (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 4 is shared by all new-book notifications, so each one replaces the last. In-game
        // notices use 5, so the two kinds never replace each other.
        nm.notify(4, noti.build());
    }


    public void NotifyInGame(String strTitle, String strDetail, String strIcon) {
        final int iconID = this.getResources().getIdentifier(strIcon, "drawable", this.getPackageName());
        NotificationCompat.Builder noti;
        int realIcon = iconID;

        if (realIcon==0) {
            realIcon = this.getResources().getIdentifier( "tiny_icon", "drawable", this.getPackageName());
        }

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), realIcon);
        noti = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.tiny_icon)
                .setLargeIcon(icon)
                .setContentTitle("Noble Man")
                .setContentText("Achievement: " + strTitle);

        Intent intent = new Intent(this, MainActivity.class);

        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);
        PendingIntent pi = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_IMMUTABLE);
        noti.setContentIntent(pi);
        NotificationManager nm =  (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 5 means a newer achievement notice replaces an older one still showing.
        nm.notify(5, noti.build());
    }

    public void OpenBoosterScreen() {
        FlurryAgent.logEvent("booster_opened");
        // open booster screen
        startActivity(new Intent(this, BoosterScreen.class));
    }


    public void OpenCloudBackup() {
        // When CheckConnection is false, nothing opens here.
        if (CheckConnection()) {
            // open cloud backup screen
            startActivity(new Intent(this, CloudBackupScreen.class));
        }
    }


    public void OpenCloudBackup(View view) {
        StartSoundEffect("button");
        OpenCloudBackup();
    }

    public void OpenFirstBookNewPlayer() {
        // Volume and bookmark are set before StartGame so it opens chapter 1 at its first choice.
        strCurrentVolume = "ch1";
        strBookmark = "firstChoice";
        firstOpening = false;
        StartGame();
        // show intro
        OpenMsg("intro_noble_man");
        return;
    }

    public void OpenLibrary() {
        ActionBar ab = getSupportActionBar();
        ab.show();
        LinearLayout layout4 = (LinearLayout) findViewById(R.id.layLibrary);
        closeAllUI();

        ab.setTitle(strBookTitle);

        strNavOpen = "library";

        AdjustLibraryImages();
        SetHighScores();

        layout4.setVisibility(View.VISIBLE);

        SharedPreferences BGPrefs = getSharedPreferences ("MyPrefsFile", 0);

        boolean book2 =  BGPrefs.getBoolean("book_2", false);
        if (book2) {
            LinearLayout book2Layout = (LinearLayout) findViewById(R.id.book2ChapterContainer);
        }


        ((ScrollView) findViewById(R.id.scrollView1)).scrollTo(0,0);
        this.getWindow().getDecorView().setSystemUiVisibility(2054);
        return;
    }


    public void OpenMainLibrary () {
        final Intent intent = new Intent(this, MainActivity.class);
        final SharedPreferences BGPrefs = getSharedPreferences("MyPrefsFile", 0);
        // Saved before leaving, so "main_library" is recorded as the last universe.
        BGPrefs.edit().putString("lastUniverse", "main_library").apply();
        startActivity(intent);
        return;
    }


    public void OpenMainLibrary (View view) {
        OpenMainLibrary();
    }


    public void OpenMsg(String strName) {
        Intent intent = new Intent(this, MsgScreen.class);
        intent.putExtra("strID", strName);
        startActivity(intent);
        return;
    }


    public void OpenMsg(String strTitle, String strDesc, String strArt) {
        Intent intent = new Intent(this, MsgScreen.class);
        intent.putExtra("strTitle", strTitle);
        intent.putExtra("strDesc", strDesc);
        intent.putExtra("strArt", strArt);
        // "none" as the id marks a message built from the given title, description and art rather
        // than one looked up by name.
        intent.putExtra("strID", "none");
        startActivity(intent);
        return;
    }


    public void OpenProfile() {
        // open profile
        startActivity(new Intent(this, ProfileScreenNobleMan.class));
    }


    public void OpenReference() {
        // open reference
        startActivity(new Intent(this, Reference.class));
    }


    public void OpenSettings() {
        startActivity(new Intent(this, SettingsScreen.class));
    }


    public void OpenSettings(View view) {
        StartSoundEffect("button");
        OpenSettings();
    }


    public void OpenStartOverScreen() {
        // open start over screen
        startActivity(new Intent(this, GoBackScreen.class));
    }


    public void OpenStore(String strMsg) {
        LinearLayout layout6 = (LinearLayout) findViewById(R.id.layStore);
        TextView txtMsg = (TextView) findViewById(R.id.store_msg);
        txtMsg.setText(strMsg);
        closeAllUI();
        strNavOpen = "upgrade";

        SharedPreferences BGPrefs = getSharedPreferences ("MyPrefsFile", 0);
        int iCurrentCoins = BGPrefs.getInt("coins", 0);

        TextView txtTotalCoins = (TextView) findViewById(R.id.txtTotalProfileCoins);
        txtTotalCoins.setText(" " + iCurrentCoins);

        // An empty message leaves txtMsg's visibility as it was. It is never hidden here.
        if (!strMsg.equalsIgnoreCase("")) {
            txtMsg.setVisibility(View.VISIBLE);
        }

        layout6.setVisibility(View.VISIBLE);

        ((ScrollView) findViewById(R.id.scrollView1)).scrollTo(0,0);

    }


    public void OpenStoreScreen() {
        // open store
        startActivity(new Intent(this, StoreScreen.class));
    }

    public void OpenVideoReward() {
        OpenStore("");
    }



    /**
     * Walks every descendant, not just direct children, so the last matching element in document
     * order wins. Integer.parseInt throws NumberFormatException on non-numeric points, coins, luck
     * or count, and nothing here catches it.
     */
    public void ParseRewardsXML( NodeList nl ) {
        if (nl != null) {
            for(int i = 0; i < nl.getLength(); i++) {
                Node child = nl.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    if (child.getNodeName().equalsIgnoreCase("title")) {
                        rew_title = child.getTextContent();
                    } else if (child.getNodeName().equalsIgnoreCase("desc")) {
                        rew_desc = child.getTextContent();
                    } else if (child.getNodeName().equalsIgnoreCase("points")) {
                        rew_points = Integer.parseInt(child.getTextContent());
                    } else if (child.getNodeName().equalsIgnoreCase("coins")) {
                        rew_coins = Integer.parseInt(child.getTextContent());
                    } else if (child.getNodeName().equalsIgnoreCase("luck")) {
                        rew_luck = Integer.parseInt(child.getTextContent());
                    } else if (child.getNodeName().equalsIgnoreCase("art")) {
                        rew_art = child.getTextContent();
                    } else if (child.getNodeName().equalsIgnoreCase("count")) {
                        rew_count = Integer.parseInt(child.getTextContent());
                    }
                }

                if (child.hasChildNodes()) {
                    ParseRewardsXML(child.getChildNodes());
                }
            }
        }
    }

    /**
     * Recursive like ParseRewardsXML. The last "cost" element found sets iVolCost, and iVolCost is
     * unchanged if there is none. Non-numeric text throws NumberFormatException.
     */
    public void ParseVolumeInfoXML( NodeList nl ) {
        if (nl != null) {
            for(int i = 0; i < nl.getLength(); i++) {
                Node child = nl.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    if (child.getNodeName().equalsIgnoreCase("cost")) {
                        iVolCost = Integer.parseInt(child.getTextContent());
                    }
                }

                if (child.hasChildNodes()) {
                    ParseVolumeInfoXML(child.getChildNodes());
                }
            }
        }
    }


    public void PlayVolume(View v) {
        StartSoundEffect("button");
        // The view's tag must be a String volume id such as "ch1". Any other tag type fails the
        // cast.
        String strTag = (String) v.getTag();
        PlayVolumeFromLibrary(strTag);
    }



    public void PlayVolumeFromLibrary(String strTag) {


        SharedPreferences BGPrefs = getSharedPreferences ("MyPrefsFile", 0);
        strCurrentVolume = strTag;
        // The volume is saved before StartGame, so the same chapter is recorded as current.
        BGPrefs.edit().putString("strCurrentVolumeNobleMan", strCurrentVolume).apply();
        StartGame();
    }



    public void PromptForRating() {

        final int iconID = this.getResources().getIdentifier("checkpoint", "drawable", this.getPackageName());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so the dialog closes only through one of its three buttons.
        builder.setMessage("Please take a moment to rate this and help make reading addictive. Great ratings helps these gamebooks be successful. :)")
                .setTitle("Rate us? :)").setIcon(iconID)
                .setCancelable(false)
                .setPositiveButton("Rate it!",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();

                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                } catch (ActivityNotFoundException e) {
                                    SimpleToastMsg("Whoops! The link failed.");
                                    return;
                                }

                                SetRatingShown();
                                SimpleAlertNotification("Thank you!", "Ratings are so important! Thanks for helping to make reading addictive. :)", "tiny_icon");
                            }
                        }).setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SetRatingShown();
                        dialog.cancel();
                    }
                });
        alert = builder.create();
        alert.show();
    }


    /**
     * Drops the first two characters ("ch") and maps by number. "ch12" gives 1 and "ch50" gives 2.
     * Numbers above 64, such as "ch65", keep the default 1. A non-numeric rest like "book_2" also
     * gives 1.
     */
    public int ReturnCurrentBook() {
        int iReturn = 1;
        try
        {
            int iVal = Integer.parseInt(strCurrentVolume.substring(2));

            if (iVal <= 49) {
                iReturn = 1;
            } else if (iVal >= 50 && iVal <= 64) {
                iReturn = 2;
            }
        }
        catch(NumberFormatException e)
        {
            iReturn = 1;
        }

        return iReturn;
    }

    public int ReturnDP(int iValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Truncates toward zero. 10 dp at density 1.5 gives 15 px, and 3 dp gives 4 (from 4.5).
        int dpAsPixels = (int) (iValue*scale);
        return dpAsPixels;
    }


    public String ReturnLevel(int iScore, int iTotalChoices) {

        // Uses double division, so a zero total does not throw. A positive score over 0 gives
        // Infinity, which hits the ">= .90" message. 0/0 gives NaN, which fails every comparison
        // and ends on "Baby beginner".
        double dPercentage = ((double) iScore / iTotalChoices);

        // Only an exact ratio of 1.0 counts as perfect. A score above the total lands in the ">=
        // .90" branch. Example: 45 of 50 is 0.9, which gives the top-10% message.
        if (dPercentage==1.0) {
            return "Perfect! Really? Did you cheat or something? Send mail to support@studio.example";
        } else if (dPercentage>=.90) {
            return "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
        } else if (dPercentage>=.80) {
            return "80% mark! This software is starting to get jeaaalous!";
        } else if (dPercentage>=.70) {
            return "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
        } else if (dPercentage>=.60) {
            return "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
        } else if (dPercentage>=.50) {
            return "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quant.";
        } else if (dPercentage>=.40) {
            return "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
        } else if (dPercentage>=.30) {
            return "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
        } else if (dPercentage>=.20) {
            return "Progress! Still, a toddler mashing buttons could do this much.";
        } else if (dPercentage>=.10) {
            return "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
        } else if (dPercentage>=0) {
            return "You have returned! Well, let's see how you do on this one. So far, terrible.";
        } else {
            return "Baby beginner.";
        }
    }


    /**
     * Thresholds are strict except at 100. So 95 gives 9, exactly 90 gives 8, 100 or more gives
     * 10, and 10 or below gives 0.
     */
    public int ReturnPercentLevel(int percent) {
        int iReturn = 0;

        if (percent >= 100) {
            iReturn = 10;
        } else if (percent > 90) {
            iReturn = 9;
        } else if (percent > 80) {
            iReturn = 8;
        } else if (percent > 70) {
            iReturn = 7;
        } else if (percent > 60) {
            iReturn = 6;
        } else if (percent > 50) {
            iReturn = 5;
        } else if (percent > 40) {
            iReturn = 4;
        } else if (percent > 30) {
            iReturn = 3;
        } else if (percent > 20) {
            iReturn = 2;
        } else if (percent > 10) {
            iReturn = 1;
        }

        return iReturn;
    }


    /**
     * Matching ignores case. Any id not listed, including "ch66" and above, returns "Undefined
     * book". "ch49" is the epilogue, and chapters 50–64 carry the character name.
     */
    public String ReturnTitleLookup(String strVolume) {
        String strVolumeTitle = "Undefined book";

        if (strVolume.equalsIgnoreCase("ch1")) {
            strVolumeTitle = "Chapter 1";
        } else if (strVolume.equalsIgnoreCase("ch2")) {
            strVolumeTitle = "Chapter 2";
        } else if (strVolume.equalsIgnoreCase("ch3")) {
            strVolumeTitle = "Chapter 3";
        } else if (strVolume.equalsIgnoreCase("ch4")) {
            strVolumeTitle = "Chapter 4";
        } else if (strVolume.equalsIgnoreCase("ch5")) {
            strVolumeTitle = "Chapter 5";
        } else if (strVolume.equalsIgnoreCase("ch6")) {
            strVolumeTitle = "Chapter 6";
        } else if (strVolume.equalsIgnoreCase("ch7")) {
            strVolumeTitle = "Chapter 7";
        } else if (strVolume.equalsIgnoreCase("ch8")) {
            strVolumeTitle = "Chapter 8";
        } else if (strVolume.equalsIgnoreCase("ch9")) {
            strVolumeTitle = "Chapter 9";
        } else if (strVolume.equalsIgnoreCase("ch10")) {
            strVolumeTitle = "Chapter 10";
        } else if (strVolume.equalsIgnoreCase("ch11")) {
            strVolumeTitle = "Chapter 11";
        } else if (strVolume.equalsIgnoreCase("ch12")) {
            strVolumeTitle = "Chapter 12";
        } else if (strVolume.equalsIgnoreCase("ch13")) {
            strVolumeTitle = "Chapter 13";
        } else if (strVolume.equalsIgnoreCase("ch14")) {
            strVolumeTitle = "Chapter 14";
        } else if (strVolume.equalsIgnoreCase("ch15")) {
            strVolumeTitle = "Chapter 15";
        } else if (strVolume.equalsIgnoreCase("ch16")) {
            strVolumeTitle = "Chapter 16";
        } else if (strVolume.equalsIgnoreCase("ch17")) {
            strVolumeTitle = "Chapter 17";
        } else if (strVolume.equalsIgnoreCase("ch18")) {
            strVolumeTitle = "Chapter 18";
        } else if (strVolume.equalsIgnoreCase("ch19")) {
            strVolumeTitle = "Chapter 19";
        } else if (strVolume.equalsIgnoreCase("ch20")) {
            strVolumeTitle = "Chapter 20";
        } else if (strVolume.equalsIgnoreCase("ch21")) {
            strVolumeTitle = "Chapter 21";
        } else if (strVolume.equalsIgnoreCase("ch22")) {
            strVolumeTitle = "Chapter 22";
        } else if (strVolume.equalsIgnoreCase("ch23")) {
            strVolumeTitle = "Chapter 23";
        } else if (strVolume.equalsIgnoreCase("ch24")) {
            strVolumeTitle = "Chapter 24";
        } else if (strVolume.equalsIgnoreCase("ch25")) {
            strVolumeTitle = "Chapter 25";
        } else if (strVolume.equalsIgnoreCase("ch26")) {
            strVolumeTitle = "Chapter 26";
        } else if (strVolume.equalsIgnoreCase("ch27")) {
            strVolumeTitle = "Chapter 27";
        } else if (strVolume.equalsIgnoreCase("ch28")) {
            strVolumeTitle = "Chapter 28";
        } else if (strVolume.equalsIgnoreCase("ch29")) {
            strVolumeTitle = "Chapter 29";
        } else if (strVolume.equalsIgnoreCase("ch30")) {
            strVolumeTitle = "Chapter 30";
        } else if (strVolume.equalsIgnoreCase("ch31")) {
            strVolumeTitle = "Chapter 31";
        } else if (strVolume.equalsIgnoreCase("ch32")) {
            strVolumeTitle = "Chapter 32";
        } else if (strVolume.equalsIgnoreCase("ch33")) {
            strVolumeTitle = "Chapter 33";
        } else if (strVolume.equalsIgnoreCase("ch34")) {
            strVolumeTitle = "Chapter 34";
        } else if (strVolume.equalsIgnoreCase("ch35")) {
            strVolumeTitle = "Chapter 35";
        } else if (strVolume.equalsIgnoreCase("ch36")) {
            strVolumeTitle = "Chapter 36";
        } else if (strVolume.equalsIgnoreCase("ch37")) {
            strVolumeTitle = "Chapter 37";
        } else if (strVolume.equalsIgnoreCase("ch38")) {
            strVolumeTitle = "Chapter 38";
        } else if (strVolume.equalsIgnoreCase("ch39")) {
            strVolumeTitle = "Chapter 39";
        } else if (strVolume.equalsIgnoreCase("ch40")) {
            strVolumeTitle = "Chapter 40";
        } else if (strVolume.equalsIgnoreCase("ch41")) {
            strVolumeTitle = "Chapter 41";
        } else if (strVolume.equalsIgnoreCase("ch42")) {
            strVolumeTitle = "Chapter 42";
        } else if (strVolume.equalsIgnoreCase("ch43")) {
            strVolumeTitle = "Chapter 43";
        } else if (strVolume.equalsIgnoreCase("ch44")) {
            strVolumeTitle = "Chapter 44";
        } else if (strVolume.equalsIgnoreCase("ch45")) {
            strVolumeTitle = "Chapter 45";
        } else if (strVolume.equalsIgnoreCase("ch46")) {
            strVolumeTitle = "Chapter 46";
        } else if (strVolume.equalsIgnoreCase("ch47")) {
            strVolumeTitle = "Chapter 47";
        } else if (strVolume.equalsIgnoreCase("ch48")) {
            strVolumeTitle = "Chapter 48";
        } else if (strVolume.equalsIgnoreCase("ch49")) {
            strVolumeTitle = "Epilogue";
        } else if (strVolume.equalsIgnoreCase("ch50")) {
            strVolumeTitle = "Chapter 50 (Jerico)";
        } else if (strVolume.equalsIgnoreCase("ch51")) {
            strVolumeTitle = "Chapter 51 (Valessa)";
        } else if (strVolume.equalsIgnoreCase("ch52")) {
            strVolumeTitle = "Chapter 52 (Kaide)";
        } else if (strVolume.equalsIgnoreCase("ch53")) {
            strVolumeTitle = "Chapter 53 (Jerico)";
        } else if (strVolume.equalsIgnoreCase("ch54")) {
            strVolumeTitle = "Chapter 54 (Gregane)";
        } else if (strVolume.equalsIgnoreCase("ch55")) {
            strVolumeTitle = "Chapter 55 (Jerico)";
        } else if (strVolume.equalsIgnoreCase("ch56")) {
            strVolumeTitle = "Chapter 56 (Darius)";
        } else if (strVolume.equalsIgnoreCase("ch57")) {
            strVolumeTitle = "Chapter 57 (Jerico)";
        } else if (strVolume.equalsIgnoreCase("ch58")) {
            strVolumeTitle = "Chapter 58 (Gregane)";
        } else if (strVolume.equalsIgnoreCase("ch59")) {
            strVolumeTitle = "Chapter 59 (Valessa)";
        } else if (strVolume.equalsIgnoreCase("ch60")) {
            strVolumeTitle = "Chapter 60 (Jerico)";
        } else if (strVolume.equalsIgnoreCase("ch61")) {
            strVolumeTitle = "Chapter 61 (Darius)";
        } else if (strVolume.equalsIgnoreCase("ch62")) {
            strVolumeTitle = "Chapter 62 (Valessa)";
        } else if (strVolume.equalsIgnoreCase("ch63")) {
            strVolumeTitle = "Chapter 63 (Jerico)";
        } else if (strVolume.equalsIgnoreCase("ch64")) {
            strVolumeTitle = "Chapter 64 (Epilogue)";
        } else if (strVolume.equalsIgnoreCase("ch65")) {
            strVolumeTitle = "Chapter 65";
        } else if (strVolume.equalsIgnoreCase("book_2")) {
            strVolumeTitle = "Book 2 (Jake Noble Series Book 2)";
        }

        return strVolumeTitle;
    }


    public void SetBlackTheme() {
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.root);
        layout2.setBackgroundColor(getResources().getColor(android.R.color.black));
        LinearLayout layout3 = (LinearLayout) findViewById(R.id.txtChange);
        layout3.setBackgroundColor(getResources().getColor(android.R.color.black));
        LinearLayout layout4 = (LinearLayout) findViewById(R.id.linearLayout1);
        layout4.setBackgroundColor(getResources().getColor(android.R.color.black));
        // textColor is set before StartGame runs, so anything it reads from textColor gets white.
        textColor = Color.WHITE;
        LinearLayout layX = (LinearLayout) findViewById(R.id.layStats);
        layX.setBackgroundColor(getResources().getColor(android.R.color.black));
        // Only direct TextView children of layStats are recolored. TextViews nested inside child
        // layouts keep their color.
        for (int count = 0; count < layX.getChildCount(); count++) {
            final View v = layX.getChildAt(count);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(textColor);
            }
        }

        StartGame();
    }

    /**
     * Fills sixty-four independent blocks, ch1 to ch64, each from three keys in "MyPrefsFile". The
     * order of the blocks does not matter. Within a block, the view ids and the key suffix must
     * carry the same number, or one entry's data lands in another entry's views. It touches views,
     * so it has to run on the main thread after the content view holding these ids is set. Views
     * for an entry with no stored score are never written, so text set by an earlier call stays
     * after that score is removed.
     */
    public void SetHighScores(){
        // Any code that saves these scores has to use this same file name. With another name every
        // lookup here misses, every block falls through, and nothing is filled. MODE_PRIVATE keeps
        // the file to this app.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // The view lookups run even when no score is stored. A null result only matters inside the
        // branch below, where setText on it throws NullPointerException.
        TextView highScoreSpotCh1 = findViewById(R.id.ch1HighScore);
        TextView highScoreRankSpotCh1 = findViewById(R.id.ch1Rank);
        TextView highScoreTitleSpotCh1 = findViewById(R.id.ch1Title);
        // The key is the two literals joined, so "highScoreNobleMan" + "ch1" gives
        // "highScoreNobleManch1". Lookups match the whole string exactly. The value must have been
        // saved as an int, because SharedPreferences.getInt throws ClassCastException when the key
        // holds another type.
        int highScorech1 = sharedPreferences.getInt("highScoreNobleMan" + "ch1", -999);
        // A stored score of exactly -999 is treated the same as no entry, so this block's views
        // are left unchanged. Any other int, including 0 and negative values, is shown.
        if (highScorech1 != -999) {
            // For example, a stored 1250 becomes "High score: 1250" and a stored -40 becomes "High
            // score: -40".
            String highScoreTextCh1 = "High score: " + String.valueOf(highScorech1);
            highScoreSpotCh1.setText(highScoreTextCh1);
            // Rank and title are read only when a score exists, so a rank or title saved without
            // its score never appears. When the score exists but the rank key does not, the view
            // reads "Rank: N/A".
            String highScoreRankch1 = sharedPreferences.getString("highScoreRankNobleMan" + "ch1", "N/A");
            String highScoreRankTextCh1 = "Rank: " + highScoreRankch1;
            highScoreRankSpotCh1.setText(highScoreRankTextCh1);
            // The title is shown exactly as stored, with no label prefix, so a missing title shows
            // "N/A" on its own. The rank line, by contrast, always starts with "Rank: ".
            String highScoreTitlech1 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch1", "N/A");
            highScoreTitleSpotCh1.setText(highScoreTitlech1);
        }
        // Entry ch2: reads highScoreNobleManch2, highScoreRankNobleManch2 and
        // highScoreTitleNobleManch2 into ch2HighScore, ch2Rank and ch2Title.
        TextView highScoreSpotCh2 = findViewById(R.id.ch2HighScore);
        TextView highScoreRankSpotCh2 = findViewById(R.id.ch2Rank);
        TextView highScoreTitleSpotCh2 = findViewById(R.id.ch2Title);
        int highScorech2 = sharedPreferences.getInt("highScoreNobleMan" + "ch2", -999);
        if (highScorech2 != -999) {
            String highScoreTextCh2 = "High score: " + String.valueOf(highScorech2);
            highScoreSpotCh2.setText(highScoreTextCh2);
            String highScoreRankch2 = sharedPreferences.getString("highScoreRankNobleMan" + "ch2", "N/A");
            String highScoreRankTextCh2 = "Rank: " + highScoreRankch2;
            highScoreRankSpotCh2.setText(highScoreRankTextCh2);
            String highScoreTitlech2 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch2", "N/A");
            highScoreTitleSpotCh2.setText(highScoreTitlech2);
        }
        // Entry ch3: reads highScoreNobleManch3 and its rank and title keys into ch3HighScore,
        // ch3Rank and ch3Title.
        TextView highScoreSpotCh3 = findViewById(R.id.ch3HighScore);
        TextView highScoreRankSpotCh3 = findViewById(R.id.ch3Rank);
        TextView highScoreTitleSpotCh3 = findViewById(R.id.ch3Title);
        int highScorech3 = sharedPreferences.getInt("highScoreNobleMan" + "ch3", -999);
        if (highScorech3 != -999) {
            String highScoreTextCh3 = "High score: " + String.valueOf(highScorech3);
            highScoreSpotCh3.setText(highScoreTextCh3);
            String highScoreRankch3 = sharedPreferences.getString("highScoreRankNobleMan" + "ch3", "N/A");
            String highScoreRankTextCh3 = "Rank: " + highScoreRankch3;
            highScoreRankSpotCh3.setText(highScoreRankTextCh3);
            String highScoreTitlech3 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch3", "N/A");
            highScoreTitleSpotCh3.setText(highScoreTitlech3);
        }
        // Entry ch4: reads highScoreNobleManch4 and its rank and title keys into ch4HighScore,
        // ch4Rank and ch4Title.
        TextView highScoreSpotCh4 = findViewById(R.id.ch4HighScore);
        TextView highScoreRankSpotCh4 = findViewById(R.id.ch4Rank);
        TextView highScoreTitleSpotCh4 = findViewById(R.id.ch4Title);
        int highScorech4 = sharedPreferences.getInt("highScoreNobleMan" + "ch4", -999);
        if (highScorech4 != -999) {
            String highScoreTextCh4 = "High score: " + String.valueOf(highScorech4);
            highScoreSpotCh4.setText(highScoreTextCh4);
            String highScoreRankch4 = sharedPreferences.getString("highScoreRankNobleMan" + "ch4", "N/A");
            String highScoreRankTextCh4 = "Rank: " + highScoreRankch4;
            highScoreRankSpotCh4.setText(highScoreRankTextCh4);
            String highScoreTitlech4 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch4", "N/A");
            highScoreTitleSpotCh4.setText(highScoreTitlech4);
        }
        // Entry ch5: reads highScoreNobleManch5 and its rank and title keys into ch5HighScore,
        // ch5Rank and ch5Title.
        TextView highScoreSpotCh5 = findViewById(R.id.ch5HighScore);
        TextView highScoreRankSpotCh5 = findViewById(R.id.ch5Rank);
        TextView highScoreTitleSpotCh5 = findViewById(R.id.ch5Title);
        int highScorech5 = sharedPreferences.getInt("highScoreNobleMan" + "ch5", -999);
        if (highScorech5 != -999) {
            String highScoreTextCh5 = "High score: " + String.valueOf(highScorech5);
            highScoreSpotCh5.setText(highScoreTextCh5);
            String highScoreRankch5 = sharedPreferences.getString("highScoreRankNobleMan" + "ch5", "N/A");
            String highScoreRankTextCh5 = "Rank: " + highScoreRankch5;
            highScoreRankSpotCh5.setText(highScoreRankTextCh5);
            String highScoreTitlech5 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch5", "N/A");
            highScoreTitleSpotCh5.setText(highScoreTitlech5);
        }
        // Entry ch6: reads highScoreNobleManch6 and its rank and title keys into ch6HighScore,
        // ch6Rank and ch6Title.
        TextView highScoreSpotCh6 = findViewById(R.id.ch6HighScore);
        TextView highScoreRankSpotCh6 = findViewById(R.id.ch6Rank);
        TextView highScoreTitleSpotCh6 = findViewById(R.id.ch6Title);
        int highScorech6 = sharedPreferences.getInt("highScoreNobleMan" + "ch6", -999);
        if (highScorech6 != -999) {
            String highScoreTextCh6 = "High score: " + String.valueOf(highScorech6);
            highScoreSpotCh6.setText(highScoreTextCh6);
            String highScoreRankch6 = sharedPreferences.getString("highScoreRankNobleMan" + "ch6", "N/A");
            String highScoreRankTextCh6 = "Rank: " + highScoreRankch6;
            highScoreRankSpotCh6.setText(highScoreRankTextCh6);
            String highScoreTitlech6 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch6", "N/A");
            highScoreTitleSpotCh6.setText(highScoreTitlech6);
        }
        // Entry ch7: reads highScoreNobleManch7 and its rank and title keys into ch7HighScore,
        // ch7Rank and ch7Title.
        TextView highScoreSpotCh7 = findViewById(R.id.ch7HighScore);
        TextView highScoreRankSpotCh7 = findViewById(R.id.ch7Rank);
        TextView highScoreTitleSpotCh7 = findViewById(R.id.ch7Title);
        int highScorech7 = sharedPreferences.getInt("highScoreNobleMan" + "ch7", -999);
        if (highScorech7 != -999) {
            String highScoreTextCh7 = "High score: " + String.valueOf(highScorech7);
            highScoreSpotCh7.setText(highScoreTextCh7);
            String highScoreRankch7 = sharedPreferences.getString("highScoreRankNobleMan" + "ch7", "N/A");
            String highScoreRankTextCh7 = "Rank: " + highScoreRankch7;
            highScoreRankSpotCh7.setText(highScoreRankTextCh7);
            String highScoreTitlech7 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch7", "N/A");
            highScoreTitleSpotCh7.setText(highScoreTitlech7);
        }
        // Entry ch8: reads highScoreNobleManch8 and its rank and title keys into ch8HighScore,
        // ch8Rank and ch8Title.
        TextView highScoreSpotCh8 = findViewById(R.id.ch8HighScore);
        TextView highScoreRankSpotCh8 = findViewById(R.id.ch8Rank);
        TextView highScoreTitleSpotCh8 = findViewById(R.id.ch8Title);
        int highScorech8 = sharedPreferences.getInt("highScoreNobleMan" + "ch8", -999);
        if (highScorech8 != -999) {
            String highScoreTextCh8 = "High score: " + String.valueOf(highScorech8);
            highScoreSpotCh8.setText(highScoreTextCh8);
            String highScoreRankch8 = sharedPreferences.getString("highScoreRankNobleMan" + "ch8", "N/A");
            String highScoreRankTextCh8 = "Rank: " + highScoreRankch8;
            highScoreRankSpotCh8.setText(highScoreRankTextCh8);
            String highScoreTitlech8 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch8", "N/A");
            highScoreTitleSpotCh8.setText(highScoreTitlech8);
        }
        // Entry ch9: reads highScoreNobleManch9 and its rank and title keys into ch9HighScore,
        // ch9Rank and ch9Title.
        TextView highScoreSpotCh9 = findViewById(R.id.ch9HighScore);
        TextView highScoreRankSpotCh9 = findViewById(R.id.ch9Rank);
        TextView highScoreTitleSpotCh9 = findViewById(R.id.ch9Title);
        int highScorech9 = sharedPreferences.getInt("highScoreNobleMan" + "ch9", -999);
        if (highScorech9 != -999) {
            String highScoreTextCh9 = "High score: " + String.valueOf(highScorech9);
            highScoreSpotCh9.setText(highScoreTextCh9);
            String highScoreRankch9 = sharedPreferences.getString("highScoreRankNobleMan" + "ch9", "N/A");
            String highScoreRankTextCh9 = "Rank: " + highScoreRankch9;
            highScoreRankSpotCh9.setText(highScoreRankTextCh9);
            String highScoreTitlech9 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch9", "N/A");
            highScoreTitleSpotCh9.setText(highScoreTitlech9);
        }
        // Entry ch10: reads highScoreNobleManch10 and its rank and title keys into ch10HighScore,
        // ch10Rank and ch10Title. Keys match whole strings, so "highScoreNobleManch10" never picks
        // up the ch1 value.
        TextView highScoreSpotCh10 = findViewById(R.id.ch10HighScore);
        TextView highScoreRankSpotCh10 = findViewById(R.id.ch10Rank);
        TextView highScoreTitleSpotCh10 = findViewById(R.id.ch10Title);
        int highScorech10 = sharedPreferences.getInt("highScoreNobleMan" + "ch10", -999);
        if (highScorech10 != -999) {
            String highScoreTextCh10 = "High score: " + String.valueOf(highScorech10);
            highScoreSpotCh10.setText(highScoreTextCh10);
            String highScoreRankch10 = sharedPreferences.getString("highScoreRankNobleMan" + "ch10", "N/A");
            String highScoreRankTextCh10 = "Rank: " + highScoreRankch10;
            highScoreRankSpotCh10.setText(highScoreRankTextCh10);
            String highScoreTitlech10 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch10", "N/A");
            highScoreTitleSpotCh10.setText(highScoreTitlech10);
        }
        // Entry ch11: reads highScoreNobleManch11 and its rank and title keys into ch11HighScore,
        // ch11Rank and ch11Title.
        TextView highScoreSpotCh11 = findViewById(R.id.ch11HighScore);
        TextView highScoreRankSpotCh11 = findViewById(R.id.ch11Rank);
        TextView highScoreTitleSpotCh11 = findViewById(R.id.ch11Title);
        int highScorech11 = sharedPreferences.getInt("highScoreNobleMan" + "ch11", -999);
        if (highScorech11 != -999) {
            String highScoreTextCh11 = "High score: " + String.valueOf(highScorech11);
            highScoreSpotCh11.setText(highScoreTextCh11);
            String highScoreRankch11 = sharedPreferences.getString("highScoreRankNobleMan" + "ch11", "N/A");
            String highScoreRankTextCh11 = "Rank: " + highScoreRankch11;
            highScoreRankSpotCh11.setText(highScoreRankTextCh11);
            String highScoreTitlech11 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch11", "N/A");
            highScoreTitleSpotCh11.setText(highScoreTitlech11);
        }
        // Entry ch12: reads highScoreNobleManch12 and its rank and title keys into ch12HighScore,
        // ch12Rank and ch12Title.
        TextView highScoreSpotCh12 = findViewById(R.id.ch12HighScore);
        TextView highScoreRankSpotCh12 = findViewById(R.id.ch12Rank);
        TextView highScoreTitleSpotCh12 = findViewById(R.id.ch12Title);
        int highScorech12 = sharedPreferences.getInt("highScoreNobleMan" + "ch12", -999);
        if (highScorech12 != -999) {
            String highScoreTextCh12 = "High score: " + String.valueOf(highScorech12);
            highScoreSpotCh12.setText(highScoreTextCh12);
            String highScoreRankch12 = sharedPreferences.getString("highScoreRankNobleMan" + "ch12", "N/A");
            String highScoreRankTextCh12 = "Rank: " + highScoreRankch12;
            highScoreRankSpotCh12.setText(highScoreRankTextCh12);
            String highScoreTitlech12 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch12", "N/A");
            highScoreTitleSpotCh12.setText(highScoreTitlech12);
        }
        // Entry ch13: reads highScoreNobleManch13 and its rank and title keys into ch13HighScore,
        // ch13Rank and ch13Title.
        TextView highScoreSpotCh13 = findViewById(R.id.ch13HighScore);
        TextView highScoreRankSpotCh13 = findViewById(R.id.ch13Rank);
        TextView highScoreTitleSpotCh13 = findViewById(R.id.ch13Title);
        int highScorech13 = sharedPreferences.getInt("highScoreNobleMan" + "ch13", -999);
        if (highScorech13 != -999) {
            String highScoreTextCh13 = "High score: " + String.valueOf(highScorech13);
            highScoreSpotCh13.setText(highScoreTextCh13);
            String highScoreRankch13 = sharedPreferences.getString("highScoreRankNobleMan" + "ch13", "N/A");
            String highScoreRankTextCh13 = "Rank: " + highScoreRankch13;
            highScoreRankSpotCh13.setText(highScoreRankTextCh13);
            String highScoreTitlech13 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch13", "N/A");
            highScoreTitleSpotCh13.setText(highScoreTitlech13);
        }
        // Entry ch14: reads highScoreNobleManch14 and its rank and title keys into ch14HighScore,
        // ch14Rank and ch14Title.
        TextView highScoreSpotCh14 = findViewById(R.id.ch14HighScore);
        TextView highScoreRankSpotCh14 = findViewById(R.id.ch14Rank);
        TextView highScoreTitleSpotCh14 = findViewById(R.id.ch14Title);
        int highScorech14 = sharedPreferences.getInt("highScoreNobleMan" + "ch14", -999);
        if (highScorech14 != -999) {
            String highScoreTextCh14 = "High score: " + String.valueOf(highScorech14);
            highScoreSpotCh14.setText(highScoreTextCh14);
            String highScoreRankch14 = sharedPreferences.getString("highScoreRankNobleMan" + "ch14", "N/A");
            String highScoreRankTextCh14 = "Rank: " + highScoreRankch14;
            highScoreRankSpotCh14.setText(highScoreRankTextCh14);
            String highScoreTitlech14 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch14", "N/A");
            highScoreTitleSpotCh14.setText(highScoreTitlech14);
        }
        // Entry ch15: reads highScoreNobleManch15 and its rank and title keys into ch15HighScore,
        // ch15Rank and ch15Title.
        TextView highScoreSpotCh15 = findViewById(R.id.ch15HighScore);
        TextView highScoreRankSpotCh15 = findViewById(R.id.ch15Rank);
        TextView highScoreTitleSpotCh15 = findViewById(R.id.ch15Title);
        int highScorech15 = sharedPreferences.getInt("highScoreNobleMan" + "ch15", -999);
        if (highScorech15 != -999) {
            String highScoreTextCh15 = "High score: " + String.valueOf(highScorech15);
            highScoreSpotCh15.setText(highScoreTextCh15);
            String highScoreRankch15 = sharedPreferences.getString("highScoreRankNobleMan" + "ch15", "N/A");
            String highScoreRankTextCh15 = "Rank: " + highScoreRankch15;
            highScoreRankSpotCh15.setText(highScoreRankTextCh15);
            String highScoreTitlech15 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch15", "N/A");
            highScoreTitleSpotCh15.setText(highScoreTitlech15);
        }
        // Entry ch16: reads highScoreNobleManch16 and its rank and title keys into ch16HighScore,
        // ch16Rank and ch16Title.
        TextView highScoreSpotCh16 = findViewById(R.id.ch16HighScore);
        TextView highScoreRankSpotCh16 = findViewById(R.id.ch16Rank);
        TextView highScoreTitleSpotCh16 = findViewById(R.id.ch16Title);
        int highScorech16 = sharedPreferences.getInt("highScoreNobleMan" + "ch16", -999);
        if (highScorech16 != -999) {
            String highScoreTextCh16 = "High score: " + String.valueOf(highScorech16);
            highScoreSpotCh16.setText(highScoreTextCh16);
            String highScoreRankch16 = sharedPreferences.getString("highScoreRankNobleMan" + "ch16", "N/A");
            String highScoreRankTextCh16 = "Rank: " + highScoreRankch16;
            highScoreRankSpotCh16.setText(highScoreRankTextCh16);
            String highScoreTitlech16 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch16", "N/A");
            highScoreTitleSpotCh16.setText(highScoreTitlech16);
        }
        // Entry ch17: reads highScoreNobleManch17 and its rank and title keys into ch17HighScore,
        // ch17Rank and ch17Title.
        TextView highScoreSpotCh17 = findViewById(R.id.ch17HighScore);
        TextView highScoreRankSpotCh17 = findViewById(R.id.ch17Rank);
        TextView highScoreTitleSpotCh17 = findViewById(R.id.ch17Title);
        int highScorech17 = sharedPreferences.getInt("highScoreNobleMan" + "ch17", -999);
        if (highScorech17 != -999) {
            String highScoreTextCh17 = "High score: " + String.valueOf(highScorech17);
            highScoreSpotCh17.setText(highScoreTextCh17);
            String highScoreRankch17 = sharedPreferences.getString("highScoreRankNobleMan" + "ch17", "N/A");
            String highScoreRankTextCh17 = "Rank: " + highScoreRankch17;
            highScoreRankSpotCh17.setText(highScoreRankTextCh17);
            String highScoreTitlech17 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch17", "N/A");
            highScoreTitleSpotCh17.setText(highScoreTitlech17);
        }
        // Entry ch18: reads highScoreNobleManch18 and its rank and title keys into ch18HighScore,
        // ch18Rank and ch18Title.
        TextView highScoreSpotCh18 = findViewById(R.id.ch18HighScore);
        TextView highScoreRankSpotCh18 = findViewById(R.id.ch18Rank);
        TextView highScoreTitleSpotCh18 = findViewById(R.id.ch18Title);
        int highScorech18 = sharedPreferences.getInt("highScoreNobleMan" + "ch18", -999);
        if (highScorech18 != -999) {
            String highScoreTextCh18 = "High score: " + String.valueOf(highScorech18);
            highScoreSpotCh18.setText(highScoreTextCh18);
            String highScoreRankch18 = sharedPreferences.getString("highScoreRankNobleMan" + "ch18", "N/A");
            String highScoreRankTextCh18 = "Rank: " + highScoreRankch18;
            highScoreRankSpotCh18.setText(highScoreRankTextCh18);
            String highScoreTitlech18 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch18", "N/A");
            highScoreTitleSpotCh18.setText(highScoreTitlech18);
        }
        // Entry ch19: reads highScoreNobleManch19 and its rank and title keys into ch19HighScore,
        // ch19Rank and ch19Title.
        TextView highScoreSpotCh19 = findViewById(R.id.ch19HighScore);
        TextView highScoreRankSpotCh19 = findViewById(R.id.ch19Rank);
        TextView highScoreTitleSpotCh19 = findViewById(R.id.ch19Title);
        int highScorech19 = sharedPreferences.getInt("highScoreNobleMan" + "ch19", -999);
        if (highScorech19 != -999) {
            String highScoreTextCh19 = "High score: " + String.valueOf(highScorech19);
            highScoreSpotCh19.setText(highScoreTextCh19);
            String highScoreRankch19 = sharedPreferences.getString("highScoreRankNobleMan" + "ch19", "N/A");
            String highScoreRankTextCh19 = "Rank: " + highScoreRankch19;
            highScoreRankSpotCh19.setText(highScoreRankTextCh19);
            String highScoreTitlech19 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch19", "N/A");
            highScoreTitleSpotCh19.setText(highScoreTitlech19);
        }
        // Entry ch20: reads highScoreNobleManch20 and its rank and title keys into ch20HighScore,
        // ch20Rank and ch20Title.
        TextView highScoreSpotCh20 = findViewById(R.id.ch20HighScore);
        TextView highScoreRankSpotCh20 = findViewById(R.id.ch20Rank);
        TextView highScoreTitleSpotCh20 = findViewById(R.id.ch20Title);
        int highScorech20 = sharedPreferences.getInt("highScoreNobleMan" + "ch20", -999);
        if (highScorech20 != -999) {
            String highScoreTextCh20 = "High score: " + String.valueOf(highScorech20);
            highScoreSpotCh20.setText(highScoreTextCh20);
            String highScoreRankch20 = sharedPreferences.getString("highScoreRankNobleMan" + "ch20", "N/A");
            String highScoreRankTextCh20 = "Rank: " + highScoreRankch20;
            highScoreRankSpotCh20.setText(highScoreRankTextCh20);
            String highScoreTitlech20 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch20", "N/A");
            highScoreTitleSpotCh20.setText(highScoreTitlech20);
        }
        // Entry ch21: reads highScoreNobleManch21 and its rank and title keys into ch21HighScore,
        // ch21Rank and ch21Title.
        TextView highScoreSpotCh21 = findViewById(R.id.ch21HighScore);
        TextView highScoreRankSpotCh21 = findViewById(R.id.ch21Rank);
        TextView highScoreTitleSpotCh21 = findViewById(R.id.ch21Title);
        int highScorech21 = sharedPreferences.getInt("highScoreNobleMan" + "ch21", -999);
        if (highScorech21 != -999) {
            String highScoreTextCh21 = "High score: " + String.valueOf(highScorech21);
            highScoreSpotCh21.setText(highScoreTextCh21);
            String highScoreRankch21 = sharedPreferences.getString("highScoreRankNobleMan" + "ch21", "N/A");
            String highScoreRankTextCh21 = "Rank: " + highScoreRankch21;
            highScoreRankSpotCh21.setText(highScoreRankTextCh21);
            String highScoreTitlech21 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch21", "N/A");
            highScoreTitleSpotCh21.setText(highScoreTitlech21);
        }
        // Entry ch22: reads highScoreNobleManch22 and its rank and title keys into ch22HighScore,
        // ch22Rank and ch22Title.
        TextView highScoreSpotCh22 = findViewById(R.id.ch22HighScore);
        TextView highScoreRankSpotCh22 = findViewById(R.id.ch22Rank);
        TextView highScoreTitleSpotCh22 = findViewById(R.id.ch22Title);
        int highScorech22 = sharedPreferences.getInt("highScoreNobleMan" + "ch22", -999);
        if (highScorech22 != -999) {
            String highScoreTextCh22 = "High score: " + String.valueOf(highScorech22);
            highScoreSpotCh22.setText(highScoreTextCh22);
            String highScoreRankch22 = sharedPreferences.getString("highScoreRankNobleMan" + "ch22", "N/A");
            String highScoreRankTextCh22 = "Rank: " + highScoreRankch22;
            highScoreRankSpotCh22.setText(highScoreRankTextCh22);
            String highScoreTitlech22 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch22", "N/A");
            highScoreTitleSpotCh22.setText(highScoreTitlech22);
        }
        // Entry ch23: reads highScoreNobleManch23 and its rank and title keys into ch23HighScore,
        // ch23Rank and ch23Title.
        TextView highScoreSpotCh23 = findViewById(R.id.ch23HighScore);
        TextView highScoreRankSpotCh23 = findViewById(R.id.ch23Rank);
        TextView highScoreTitleSpotCh23 = findViewById(R.id.ch23Title);
        int highScorech23 = sharedPreferences.getInt("highScoreNobleMan" + "ch23", -999);
        if (highScorech23 != -999) {
            String highScoreTextCh23 = "High score: " + String.valueOf(highScorech23);
            highScoreSpotCh23.setText(highScoreTextCh23);
            String highScoreRankch23 = sharedPreferences.getString("highScoreRankNobleMan" + "ch23", "N/A");
            String highScoreRankTextCh23 = "Rank: " + highScoreRankch23;
            highScoreRankSpotCh23.setText(highScoreRankTextCh23);
            String highScoreTitlech23 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch23", "N/A");
            highScoreTitleSpotCh23.setText(highScoreTitlech23);
        }
        // Entry ch24: reads highScoreNobleManch24 and its rank and title keys into ch24HighScore,
        // ch24Rank and ch24Title.
        TextView highScoreSpotCh24 = findViewById(R.id.ch24HighScore);
        TextView highScoreRankSpotCh24 = findViewById(R.id.ch24Rank);
        TextView highScoreTitleSpotCh24 = findViewById(R.id.ch24Title);
        int highScorech24 = sharedPreferences.getInt("highScoreNobleMan" + "ch24", -999);
        if (highScorech24 != -999) {
            String highScoreTextCh24 = "High score: " + String.valueOf(highScorech24);
            highScoreSpotCh24.setText(highScoreTextCh24);
            String highScoreRankch24 = sharedPreferences.getString("highScoreRankNobleMan" + "ch24", "N/A");
            String highScoreRankTextCh24 = "Rank: " + highScoreRankch24;
            highScoreRankSpotCh24.setText(highScoreRankTextCh24);
            String highScoreTitlech24 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch24", "N/A");
            highScoreTitleSpotCh24.setText(highScoreTitlech24);
        }
        // Entry ch25: reads highScoreNobleManch25 and its rank and title keys into ch25HighScore,
        // ch25Rank and ch25Title.
        TextView highScoreSpotCh25 = findViewById(R.id.ch25HighScore);
        TextView highScoreRankSpotCh25 = findViewById(R.id.ch25Rank);
        TextView highScoreTitleSpotCh25 = findViewById(R.id.ch25Title);
        int highScorech25 = sharedPreferences.getInt("highScoreNobleMan" + "ch25", -999);
        if (highScorech25 != -999) {
            String highScoreTextCh25 = "High score: " + String.valueOf(highScorech25);
            highScoreSpotCh25.setText(highScoreTextCh25);
            String highScoreRankch25 = sharedPreferences.getString("highScoreRankNobleMan" + "ch25", "N/A");
            String highScoreRankTextCh25 = "Rank: " + highScoreRankch25;
            highScoreRankSpotCh25.setText(highScoreRankTextCh25);
            String highScoreTitlech25 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch25", "N/A");
            highScoreTitleSpotCh25.setText(highScoreTitlech25);
        }
        // Entry ch26: reads highScoreNobleManch26 and its rank and title keys into ch26HighScore,
        // ch26Rank and ch26Title.
        TextView highScoreSpotCh26 = findViewById(R.id.ch26HighScore);
        TextView highScoreRankSpotCh26 = findViewById(R.id.ch26Rank);
        TextView highScoreTitleSpotCh26 = findViewById(R.id.ch26Title);
        int highScorech26 = sharedPreferences.getInt("highScoreNobleMan" + "ch26", -999);
        if (highScorech26 != -999) {
            String highScoreTextCh26 = "High score: " + String.valueOf(highScorech26);
            highScoreSpotCh26.setText(highScoreTextCh26);
            String highScoreRankch26 = sharedPreferences.getString("highScoreRankNobleMan" + "ch26", "N/A");
            String highScoreRankTextCh26 = "Rank: " + highScoreRankch26;
            highScoreRankSpotCh26.setText(highScoreRankTextCh26);
            String highScoreTitlech26 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch26", "N/A");
            highScoreTitleSpotCh26.setText(highScoreTitlech26);
        }
        // Entry ch27: reads highScoreNobleManch27 and its rank and title keys into ch27HighScore,
        // ch27Rank and ch27Title.
        TextView highScoreSpotCh27 = findViewById(R.id.ch27HighScore);
        TextView highScoreRankSpotCh27 = findViewById(R.id.ch27Rank);
        TextView highScoreTitleSpotCh27 = findViewById(R.id.ch27Title);
        int highScorech27 = sharedPreferences.getInt("highScoreNobleMan" + "ch27", -999);
        if (highScorech27 != -999) {
            String highScoreTextCh27 = "High score: " + String.valueOf(highScorech27);
            highScoreSpotCh27.setText(highScoreTextCh27);
            String highScoreRankch27 = sharedPreferences.getString("highScoreRankNobleMan" + "ch27", "N/A");
            String highScoreRankTextCh27 = "Rank: " + highScoreRankch27;
            highScoreRankSpotCh27.setText(highScoreRankTextCh27);
            String highScoreTitlech27 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch27", "N/A");
            highScoreTitleSpotCh27.setText(highScoreTitlech27);
        }
        // Entry ch28: reads highScoreNobleManch28 and its rank and title keys into ch28HighScore,
        // ch28Rank and ch28Title.
        TextView highScoreSpotCh28 = findViewById(R.id.ch28HighScore);
        TextView highScoreRankSpotCh28 = findViewById(R.id.ch28Rank);
        TextView highScoreTitleSpotCh28 = findViewById(R.id.ch28Title);
        int highScorech28 = sharedPreferences.getInt("highScoreNobleMan" + "ch28", -999);
        if (highScorech28 != -999) {
            String highScoreTextCh28 = "High score: " + String.valueOf(highScorech28);
            highScoreSpotCh28.setText(highScoreTextCh28);
            String highScoreRankch28 = sharedPreferences.getString("highScoreRankNobleMan" + "ch28", "N/A");
            String highScoreRankTextCh28 = "Rank: " + highScoreRankch28;
            highScoreRankSpotCh28.setText(highScoreRankTextCh28);
            String highScoreTitlech28 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch28", "N/A");
            highScoreTitleSpotCh28.setText(highScoreTitlech28);
        }
        // Entry ch29: reads highScoreNobleManch29 and its rank and title keys into ch29HighScore,
        // ch29Rank and ch29Title.
        TextView highScoreSpotCh29 = findViewById(R.id.ch29HighScore);
        TextView highScoreRankSpotCh29 = findViewById(R.id.ch29Rank);
        TextView highScoreTitleSpotCh29 = findViewById(R.id.ch29Title);
        int highScorech29 = sharedPreferences.getInt("highScoreNobleMan" + "ch29", -999);
        if (highScorech29 != -999) {
            String highScoreTextCh29 = "High score: " + String.valueOf(highScorech29);
            highScoreSpotCh29.setText(highScoreTextCh29);
            String highScoreRankch29 = sharedPreferences.getString("highScoreRankNobleMan" + "ch29", "N/A");
            String highScoreRankTextCh29 = "Rank: " + highScoreRankch29;
            highScoreRankSpotCh29.setText(highScoreRankTextCh29);
            String highScoreTitlech29 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch29", "N/A");
            highScoreTitleSpotCh29.setText(highScoreTitlech29);
        }
        // Entry ch30: reads highScoreNobleManch30 and its rank and title keys into ch30HighScore,
        // ch30Rank and ch30Title.
        TextView highScoreSpotCh30 = findViewById(R.id.ch30HighScore);
        TextView highScoreRankSpotCh30 = findViewById(R.id.ch30Rank);
        TextView highScoreTitleSpotCh30 = findViewById(R.id.ch30Title);
        int highScorech30 = sharedPreferences.getInt("highScoreNobleMan" + "ch30", -999);
        if (highScorech30 != -999) {
            String highScoreTextCh30 = "High score: " + String.valueOf(highScorech30);
            highScoreSpotCh30.setText(highScoreTextCh30);
            String highScoreRankch30 = sharedPreferences.getString("highScoreRankNobleMan" + "ch30", "N/A");
            String highScoreRankTextCh30 = "Rank: " + highScoreRankch30;
            highScoreRankSpotCh30.setText(highScoreRankTextCh30);
            String highScoreTitlech30 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch30", "N/A");
            highScoreTitleSpotCh30.setText(highScoreTitlech30);
        }
        // Entry ch31: reads highScoreNobleManch31 and its rank and title keys into ch31HighScore,
        // ch31Rank and ch31Title.
        TextView highScoreSpotCh31 = findViewById(R.id.ch31HighScore);
        TextView highScoreRankSpotCh31 = findViewById(R.id.ch31Rank);
        TextView highScoreTitleSpotCh31 = findViewById(R.id.ch31Title);
        int highScorech31 = sharedPreferences.getInt("highScoreNobleMan" + "ch31", -999);
        if (highScorech31 != -999) {
            String highScoreTextCh31 = "High score: " + String.valueOf(highScorech31);
            highScoreSpotCh31.setText(highScoreTextCh31);
            String highScoreRankch31 = sharedPreferences.getString("highScoreRankNobleMan" + "ch31", "N/A");
            String highScoreRankTextCh31 = "Rank: " + highScoreRankch31;
            highScoreRankSpotCh31.setText(highScoreRankTextCh31);
            String highScoreTitlech31 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch31", "N/A");
            highScoreTitleSpotCh31.setText(highScoreTitlech31);
        }
        // Entry ch32: reads highScoreNobleManch32 and its rank and title keys into ch32HighScore,
        // ch32Rank and ch32Title.
        TextView highScoreSpotCh32 = findViewById(R.id.ch32HighScore);
        TextView highScoreRankSpotCh32 = findViewById(R.id.ch32Rank);
        TextView highScoreTitleSpotCh32 = findViewById(R.id.ch32Title);
        int highScorech32 = sharedPreferences.getInt("highScoreNobleMan" + "ch32", -999);
        if (highScorech32 != -999) {
            String highScoreTextCh32 = "High score: " + String.valueOf(highScorech32);
            highScoreSpotCh32.setText(highScoreTextCh32);
            String highScoreRankch32 = sharedPreferences.getString("highScoreRankNobleMan" + "ch32", "N/A");
            String highScoreRankTextCh32 = "Rank: " + highScoreRankch32;
            highScoreRankSpotCh32.setText(highScoreRankTextCh32);
            String highScoreTitlech32 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch32", "N/A");
            highScoreTitleSpotCh32.setText(highScoreTitlech32);
        }
        // Entry ch33: reads highScoreNobleManch33 and its rank and title keys into ch33HighScore,
        // ch33Rank and ch33Title.
        TextView highScoreSpotCh33 = findViewById(R.id.ch33HighScore);
        TextView highScoreRankSpotCh33 = findViewById(R.id.ch33Rank);
        TextView highScoreTitleSpotCh33 = findViewById(R.id.ch33Title);
        int highScorech33 = sharedPreferences.getInt("highScoreNobleMan" + "ch33", -999);
        if (highScorech33 != -999) {
            String highScoreTextCh33 = "High score: " + String.valueOf(highScorech33);
            highScoreSpotCh33.setText(highScoreTextCh33);
            String highScoreRankch33 = sharedPreferences.getString("highScoreRankNobleMan" + "ch33", "N/A");
            String highScoreRankTextCh33 = "Rank: " + highScoreRankch33;
            highScoreRankSpotCh33.setText(highScoreRankTextCh33);
            String highScoreTitlech33 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch33", "N/A");
            highScoreTitleSpotCh33.setText(highScoreTitlech33);
        }
        // Entry ch34: reads highScoreNobleManch34 and its rank and title keys into ch34HighScore,
        // ch34Rank and ch34Title.
        TextView highScoreSpotCh34 = findViewById(R.id.ch34HighScore);
        TextView highScoreRankSpotCh34 = findViewById(R.id.ch34Rank);
        TextView highScoreTitleSpotCh34 = findViewById(R.id.ch34Title);
        int highScorech34 = sharedPreferences.getInt("highScoreNobleMan" + "ch34", -999);
        if (highScorech34 != -999) {
            String highScoreTextCh34 = "High score: " + String.valueOf(highScorech34);
            highScoreSpotCh34.setText(highScoreTextCh34);
            String highScoreRankch34 = sharedPreferences.getString("highScoreRankNobleMan" + "ch34", "N/A");
            String highScoreRankTextCh34 = "Rank: " + highScoreRankch34;
            highScoreRankSpotCh34.setText(highScoreRankTextCh34);
            String highScoreTitlech34 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch34", "N/A");
            highScoreTitleSpotCh34.setText(highScoreTitlech34);
        }
        // Entry ch35: reads highScoreNobleManch35 and its rank and title keys into ch35HighScore,
        // ch35Rank and ch35Title.
        TextView highScoreSpotCh35 = findViewById(R.id.ch35HighScore);
        TextView highScoreRankSpotCh35 = findViewById(R.id.ch35Rank);
        TextView highScoreTitleSpotCh35 = findViewById(R.id.ch35Title);
        int highScorech35 = sharedPreferences.getInt("highScoreNobleMan" + "ch35", -999);
        if (highScorech35 != -999) {
            String highScoreTextCh35 = "High score: " + String.valueOf(highScorech35);
            highScoreSpotCh35.setText(highScoreTextCh35);
            String highScoreRankch35 = sharedPreferences.getString("highScoreRankNobleMan" + "ch35", "N/A");
            String highScoreRankTextCh35 = "Rank: " + highScoreRankch35;
            highScoreRankSpotCh35.setText(highScoreRankTextCh35);
            String highScoreTitlech35 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch35", "N/A");
            highScoreTitleSpotCh35.setText(highScoreTitlech35);
        }
        // Entry ch36: reads highScoreNobleManch36 and its rank and title keys into ch36HighScore,
        // ch36Rank and ch36Title.
        TextView highScoreSpotCh36 = findViewById(R.id.ch36HighScore);
        TextView highScoreRankSpotCh36 = findViewById(R.id.ch36Rank);
        TextView highScoreTitleSpotCh36 = findViewById(R.id.ch36Title);
        int highScorech36 = sharedPreferences.getInt("highScoreNobleMan" + "ch36", -999);
        if (highScorech36 != -999) {
            String highScoreTextCh36 = "High score: " + String.valueOf(highScorech36);
            highScoreSpotCh36.setText(highScoreTextCh36);
            String highScoreRankch36 = sharedPreferences.getString("highScoreRankNobleMan" + "ch36", "N/A");
            String highScoreRankTextCh36 = "Rank: " + highScoreRankch36;
            highScoreRankSpotCh36.setText(highScoreRankTextCh36);
            String highScoreTitlech36 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch36", "N/A");
            highScoreTitleSpotCh36.setText(highScoreTitlech36);
        }
        // Entry ch37: reads highScoreNobleManch37 and its rank and title keys into ch37HighScore,
        // ch37Rank and ch37Title.
        TextView highScoreSpotCh37 = findViewById(R.id.ch37HighScore);
        TextView highScoreRankSpotCh37 = findViewById(R.id.ch37Rank);
        TextView highScoreTitleSpotCh37 = findViewById(R.id.ch37Title);
        int highScorech37 = sharedPreferences.getInt("highScoreNobleMan" + "ch37", -999);
        if (highScorech37 != -999) {
            String highScoreTextCh37 = "High score: " + String.valueOf(highScorech37);
            highScoreSpotCh37.setText(highScoreTextCh37);
            String highScoreRankch37 = sharedPreferences.getString("highScoreRankNobleMan" + "ch37", "N/A");
            String highScoreRankTextCh37 = "Rank: " + highScoreRankch37;
            highScoreRankSpotCh37.setText(highScoreRankTextCh37);
            String highScoreTitlech37 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch37", "N/A");
            highScoreTitleSpotCh37.setText(highScoreTitlech37);
        }
        // Entry ch38: reads highScoreNobleManch38 and its rank and title keys into ch38HighScore,
        // ch38Rank and ch38Title.
        TextView highScoreSpotCh38 = findViewById(R.id.ch38HighScore);
        TextView highScoreRankSpotCh38 = findViewById(R.id.ch38Rank);
        TextView highScoreTitleSpotCh38 = findViewById(R.id.ch38Title);
        int highScorech38 = sharedPreferences.getInt("highScoreNobleMan" + "ch38", -999);
        if (highScorech38 != -999) {
            String highScoreTextCh38 = "High score: " + String.valueOf(highScorech38);
            highScoreSpotCh38.setText(highScoreTextCh38);
            String highScoreRankch38 = sharedPreferences.getString("highScoreRankNobleMan" + "ch38", "N/A");
            String highScoreRankTextCh38 = "Rank: " + highScoreRankch38;
            highScoreRankSpotCh38.setText(highScoreRankTextCh38);
            String highScoreTitlech38 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch38", "N/A");
            highScoreTitleSpotCh38.setText(highScoreTitlech38);
        }
        // Entry ch39: reads highScoreNobleManch39 and its rank and title keys into ch39HighScore,
        // ch39Rank and ch39Title.
        TextView highScoreSpotCh39 = findViewById(R.id.ch39HighScore);
        TextView highScoreRankSpotCh39 = findViewById(R.id.ch39Rank);
        TextView highScoreTitleSpotCh39 = findViewById(R.id.ch39Title);
        int highScorech39 = sharedPreferences.getInt("highScoreNobleMan" + "ch39", -999);
        if (highScorech39 != -999) {
            String highScoreTextCh39 = "High score: " + String.valueOf(highScorech39);
            highScoreSpotCh39.setText(highScoreTextCh39);
            String highScoreRankch39 = sharedPreferences.getString("highScoreRankNobleMan" + "ch39", "N/A");
            String highScoreRankTextCh39 = "Rank: " + highScoreRankch39;
            highScoreRankSpotCh39.setText(highScoreRankTextCh39);
            String highScoreTitlech39 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch39", "N/A");
            highScoreTitleSpotCh39.setText(highScoreTitlech39);
        }
        // Entry ch40: reads highScoreNobleManch40 and its rank and title keys into ch40HighScore,
        // ch40Rank and ch40Title.
        TextView highScoreSpotCh40 = findViewById(R.id.ch40HighScore);
        TextView highScoreRankSpotCh40 = findViewById(R.id.ch40Rank);
        TextView highScoreTitleSpotCh40 = findViewById(R.id.ch40Title);
        int highScorech40 = sharedPreferences.getInt("highScoreNobleMan" + "ch40", -999);
        if (highScorech40 != -999) {
            String highScoreTextCh40 = "High score: " + String.valueOf(highScorech40);
            highScoreSpotCh40.setText(highScoreTextCh40);
            String highScoreRankch40 = sharedPreferences.getString("highScoreRankNobleMan" + "ch40", "N/A");
            String highScoreRankTextCh40 = "Rank: " + highScoreRankch40;
            highScoreRankSpotCh40.setText(highScoreRankTextCh40);
            String highScoreTitlech40 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch40", "N/A");
            highScoreTitleSpotCh40.setText(highScoreTitlech40);
        }
        // Entry ch41: reads highScoreNobleManch41 and its rank and title keys into ch41HighScore,
        // ch41Rank and ch41Title.
        TextView highScoreSpotCh41 = findViewById(R.id.ch41HighScore);
        TextView highScoreRankSpotCh41 = findViewById(R.id.ch41Rank);
        TextView highScoreTitleSpotCh41 = findViewById(R.id.ch41Title);
        int highScorech41 = sharedPreferences.getInt("highScoreNobleMan" + "ch41", -999);
        if (highScorech41 != -999) {
            String highScoreTextCh41 = "High score: " + String.valueOf(highScorech41);
            highScoreSpotCh41.setText(highScoreTextCh41);
            String highScoreRankch41 = sharedPreferences.getString("highScoreRankNobleMan" + "ch41", "N/A");
            String highScoreRankTextCh41 = "Rank: " + highScoreRankch41;
            highScoreRankSpotCh41.setText(highScoreRankTextCh41);
            String highScoreTitlech41 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch41", "N/A");
            highScoreTitleSpotCh41.setText(highScoreTitlech41);
        }
        // Entry ch42: reads highScoreNobleManch42 and its rank and title keys into ch42HighScore,
        // ch42Rank and ch42Title.
        TextView highScoreSpotCh42 = findViewById(R.id.ch42HighScore);
        TextView highScoreRankSpotCh42 = findViewById(R.id.ch42Rank);
        TextView highScoreTitleSpotCh42 = findViewById(R.id.ch42Title);
        int highScorech42 = sharedPreferences.getInt("highScoreNobleMan" + "ch42", -999);
        if (highScorech42 != -999) {
            String highScoreTextCh42 = "High score: " + String.valueOf(highScorech42);
            highScoreSpotCh42.setText(highScoreTextCh42);
            String highScoreRankch42 = sharedPreferences.getString("highScoreRankNobleMan" + "ch42", "N/A");
            String highScoreRankTextCh42 = "Rank: " + highScoreRankch42;
            highScoreRankSpotCh42.setText(highScoreRankTextCh42);
            String highScoreTitlech42 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch42", "N/A");
            highScoreTitleSpotCh42.setText(highScoreTitlech42);
        }
        // Entry ch43: reads highScoreNobleManch43 and its rank and title keys into ch43HighScore,
        // ch43Rank and ch43Title.
        TextView highScoreSpotCh43 = findViewById(R.id.ch43HighScore);
        TextView highScoreRankSpotCh43 = findViewById(R.id.ch43Rank);
        TextView highScoreTitleSpotCh43 = findViewById(R.id.ch43Title);
        int highScorech43 = sharedPreferences.getInt("highScoreNobleMan" + "ch43", -999);
        if (highScorech43 != -999) {
            String highScoreTextCh43 = "High score: " + String.valueOf(highScorech43);
            highScoreSpotCh43.setText(highScoreTextCh43);
            String highScoreRankch43 = sharedPreferences.getString("highScoreRankNobleMan" + "ch43", "N/A");
            String highScoreRankTextCh43 = "Rank: " + highScoreRankch43;
            highScoreRankSpotCh43.setText(highScoreRankTextCh43);
            String highScoreTitlech43 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch43", "N/A");
            highScoreTitleSpotCh43.setText(highScoreTitlech43);
        }
        // Entry ch44: reads highScoreNobleManch44 and its rank and title keys into ch44HighScore,
        // ch44Rank and ch44Title.
        TextView highScoreSpotCh44 = findViewById(R.id.ch44HighScore);
        TextView highScoreRankSpotCh44 = findViewById(R.id.ch44Rank);
        TextView highScoreTitleSpotCh44 = findViewById(R.id.ch44Title);
        int highScorech44 = sharedPreferences.getInt("highScoreNobleMan" + "ch44", -999);
        if (highScorech44 != -999) {
            String highScoreTextCh44 = "High score: " + String.valueOf(highScorech44);
            highScoreSpotCh44.setText(highScoreTextCh44);
            String highScoreRankch44 = sharedPreferences.getString("highScoreRankNobleMan" + "ch44", "N/A");
            String highScoreRankTextCh44 = "Rank: " + highScoreRankch44;
            highScoreRankSpotCh44.setText(highScoreRankTextCh44);
            String highScoreTitlech44 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch44", "N/A");
            highScoreTitleSpotCh44.setText(highScoreTitlech44);
        }
        // Entry ch45: reads highScoreNobleManch45 and its rank and title keys into ch45HighScore,
        // ch45Rank and ch45Title.
        TextView highScoreSpotCh45 = findViewById(R.id.ch45HighScore);
        TextView highScoreRankSpotCh45 = findViewById(R.id.ch45Rank);
        TextView highScoreTitleSpotCh45 = findViewById(R.id.ch45Title);
        int highScorech45 = sharedPreferences.getInt("highScoreNobleMan" + "ch45", -999);
        if (highScorech45 != -999) {
            String highScoreTextCh45 = "High score: " + String.valueOf(highScorech45);
            highScoreSpotCh45.setText(highScoreTextCh45);
            String highScoreRankch45 = sharedPreferences.getString("highScoreRankNobleMan" + "ch45", "N/A");
            String highScoreRankTextCh45 = "Rank: " + highScoreRankch45;
            highScoreRankSpotCh45.setText(highScoreRankTextCh45);
            String highScoreTitlech45 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch45", "N/A");
            highScoreTitleSpotCh45.setText(highScoreTitlech45);
        }
        // Entry ch46: reads highScoreNobleManch46 and its rank and title keys into ch46HighScore,
        // ch46Rank and ch46Title.
        TextView highScoreSpotCh46 = findViewById(R.id.ch46HighScore);
        TextView highScoreRankSpotCh46 = findViewById(R.id.ch46Rank);
        TextView highScoreTitleSpotCh46 = findViewById(R.id.ch46Title);
        int highScorech46 = sharedPreferences.getInt("highScoreNobleMan" + "ch46", -999);
        if (highScorech46 != -999) {
            String highScoreTextCh46 = "High score: " + String.valueOf(highScorech46);
            highScoreSpotCh46.setText(highScoreTextCh46);
            String highScoreRankch46 = sharedPreferences.getString("highScoreRankNobleMan" + "ch46", "N/A");
            String highScoreRankTextCh46 = "Rank: " + highScoreRankch46;
            highScoreRankSpotCh46.setText(highScoreRankTextCh46);
            String highScoreTitlech46 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch46", "N/A");
            highScoreTitleSpotCh46.setText(highScoreTitlech46);
        }
        // Entry ch47: reads highScoreNobleManch47 and its rank and title keys into ch47HighScore,
        // ch47Rank and ch47Title.
        TextView highScoreSpotCh47 = findViewById(R.id.ch47HighScore);
        TextView highScoreRankSpotCh47 = findViewById(R.id.ch47Rank);
        TextView highScoreTitleSpotCh47 = findViewById(R.id.ch47Title);
        int highScorech47 = sharedPreferences.getInt("highScoreNobleMan" + "ch47", -999);
        if (highScorech47 != -999) {
            String highScoreTextCh47 = "High score: " + String.valueOf(highScorech47);
            highScoreSpotCh47.setText(highScoreTextCh47);
            String highScoreRankch47 = sharedPreferences.getString("highScoreRankNobleMan" + "ch47", "N/A");
            String highScoreRankTextCh47 = "Rank: " + highScoreRankch47;
            highScoreRankSpotCh47.setText(highScoreRankTextCh47);
            String highScoreTitlech47 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch47", "N/A");
            highScoreTitleSpotCh47.setText(highScoreTitlech47);
        }
        // Entry ch48: reads highScoreNobleManch48 and its rank and title keys into ch48HighScore,
        // ch48Rank and ch48Title.
        TextView highScoreSpotCh48 = findViewById(R.id.ch48HighScore);
        TextView highScoreRankSpotCh48 = findViewById(R.id.ch48Rank);
        TextView highScoreTitleSpotCh48 = findViewById(R.id.ch48Title);
        int highScorech48 = sharedPreferences.getInt("highScoreNobleMan" + "ch48", -999);
        if (highScorech48 != -999) {
            String highScoreTextCh48 = "High score: " + String.valueOf(highScorech48);
            highScoreSpotCh48.setText(highScoreTextCh48);
            String highScoreRankch48 = sharedPreferences.getString("highScoreRankNobleMan" + "ch48", "N/A");
            String highScoreRankTextCh48 = "Rank: " + highScoreRankch48;
            highScoreRankSpotCh48.setText(highScoreRankTextCh48);
            String highScoreTitlech48 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch48", "N/A");
            highScoreTitleSpotCh48.setText(highScoreTitlech48);
        }
        // Entry ch49: reads highScoreNobleManch49 and its rank and title keys into ch49HighScore,
        // ch49Rank and ch49Title.
        TextView highScoreSpotCh49 = findViewById(R.id.ch49HighScore);
        TextView highScoreRankSpotCh49 = findViewById(R.id.ch49Rank);
        TextView highScoreTitleSpotCh49 = findViewById(R.id.ch49Title);
        int highScorech49 = sharedPreferences.getInt("highScoreNobleMan" + "ch49", -999);
        if (highScorech49 != -999) {
            String highScoreTextCh49 = "High score: " + String.valueOf(highScorech49);
            highScoreSpotCh49.setText(highScoreTextCh49);
            String highScoreRankch49 = sharedPreferences.getString("highScoreRankNobleMan" + "ch49", "N/A");
            String highScoreRankTextCh49 = "Rank: " + highScoreRankch49;
            highScoreRankSpotCh49.setText(highScoreRankTextCh49);
            String highScoreTitlech49 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch49", "N/A");
            highScoreTitleSpotCh49.setText(highScoreTitlech49);
        }
        // Entry ch50: reads highScoreNobleManch50 and its rank and title keys into ch50HighScore,
        // ch50Rank and ch50Title.
        TextView highScoreSpotCh50 = findViewById(R.id.ch50HighScore);
        TextView highScoreRankSpotCh50 = findViewById(R.id.ch50Rank);
        TextView highScoreTitleSpotCh50 = findViewById(R.id.ch50Title);
        int highScorech50 = sharedPreferences.getInt("highScoreNobleMan" + "ch50", -999);
        if (highScorech50 != -999) {
            String highScoreTextCh50 = "High score: " + String.valueOf(highScorech50);
            highScoreSpotCh50.setText(highScoreTextCh50);
            String highScoreRankch50 = sharedPreferences.getString("highScoreRankNobleMan" + "ch50", "N/A");
            String highScoreRankTextCh50 = "Rank: " + highScoreRankch50;
            highScoreRankSpotCh50.setText(highScoreRankTextCh50);
            String highScoreTitlech50 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch50", "N/A");
            highScoreTitleSpotCh50.setText(highScoreTitlech50);
        }
        // Entry ch51: reads highScoreNobleManch51 and its rank and title keys into ch51HighScore,
        // ch51Rank and ch51Title.
        TextView highScoreSpotCh51 = findViewById(R.id.ch51HighScore);
        TextView highScoreRankSpotCh51 = findViewById(R.id.ch51Rank);
        TextView highScoreTitleSpotCh51 = findViewById(R.id.ch51Title);
        int highScorech51 = sharedPreferences.getInt("highScoreNobleMan" + "ch51", -999);
        if (highScorech51 != -999) {
            String highScoreTextCh51 = "High score: " + String.valueOf(highScorech51);
            highScoreSpotCh51.setText(highScoreTextCh51);
            String highScoreRankch51 = sharedPreferences.getString("highScoreRankNobleMan" + "ch51", "N/A");
            String highScoreRankTextCh51 = "Rank: " + highScoreRankch51;
            highScoreRankSpotCh51.setText(highScoreRankTextCh51);
            String highScoreTitlech51 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch51", "N/A");
            highScoreTitleSpotCh51.setText(highScoreTitlech51);
        }
        // Entry ch52: reads highScoreNobleManch52 and its rank and title keys into ch52HighScore,
        // ch52Rank and ch52Title.
        TextView highScoreSpotCh52 = findViewById(R.id.ch52HighScore);
        TextView highScoreRankSpotCh52 = findViewById(R.id.ch52Rank);
        TextView highScoreTitleSpotCh52 = findViewById(R.id.ch52Title);
        int highScorech52 = sharedPreferences.getInt("highScoreNobleMan" + "ch52", -999);
        if (highScorech52 != -999) {
            String highScoreTextCh52 = "High score: " + String.valueOf(highScorech52);
            highScoreSpotCh52.setText(highScoreTextCh52);
            String highScoreRankch52 = sharedPreferences.getString("highScoreRankNobleMan" + "ch52", "N/A");
            String highScoreRankTextCh52 = "Rank: " + highScoreRankch52;
            highScoreRankSpotCh52.setText(highScoreRankTextCh52);
            String highScoreTitlech52 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch52", "N/A");
            highScoreTitleSpotCh52.setText(highScoreTitlech52);
        }
        // Entry ch53: reads highScoreNobleManch53 and its rank and title keys into ch53HighScore,
        // ch53Rank and ch53Title.
        TextView highScoreSpotCh53 = findViewById(R.id.ch53HighScore);
        TextView highScoreRankSpotCh53 = findViewById(R.id.ch53Rank);
        TextView highScoreTitleSpotCh53 = findViewById(R.id.ch53Title);
        int highScorech53 = sharedPreferences.getInt("highScoreNobleMan" + "ch53", -999);
        if (highScorech53 != -999) {
            String highScoreTextCh53 = "High score: " + String.valueOf(highScorech53);
            highScoreSpotCh53.setText(highScoreTextCh53);
            String highScoreRankch53 = sharedPreferences.getString("highScoreRankNobleMan" + "ch53", "N/A");
            String highScoreRankTextCh53 = "Rank: " + highScoreRankch53;
            highScoreRankSpotCh53.setText(highScoreRankTextCh53);
            String highScoreTitlech53 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch53", "N/A");
            highScoreTitleSpotCh53.setText(highScoreTitlech53);
        }
        // Entry ch54: reads highScoreNobleManch54 and its rank and title keys into ch54HighScore,
        // ch54Rank and ch54Title.
        TextView highScoreSpotCh54 = findViewById(R.id.ch54HighScore);
        TextView highScoreRankSpotCh54 = findViewById(R.id.ch54Rank);
        TextView highScoreTitleSpotCh54 = findViewById(R.id.ch54Title);
        int highScorech54 = sharedPreferences.getInt("highScoreNobleMan" + "ch54", -999);
        if (highScorech54 != -999) {
            String highScoreTextCh54 = "High score: " + String.valueOf(highScorech54);
            highScoreSpotCh54.setText(highScoreTextCh54);
            String highScoreRankch54 = sharedPreferences.getString("highScoreRankNobleMan" + "ch54", "N/A");
            String highScoreRankTextCh54 = "Rank: " + highScoreRankch54;
            highScoreRankSpotCh54.setText(highScoreRankTextCh54);
            String highScoreTitlech54 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch54", "N/A");
            highScoreTitleSpotCh54.setText(highScoreTitlech54);
        }
        // Entry ch55: reads highScoreNobleManch55 and its rank and title keys into ch55HighScore,
        // ch55Rank and ch55Title.
        TextView highScoreSpotCh55 = findViewById(R.id.ch55HighScore);
        TextView highScoreRankSpotCh55 = findViewById(R.id.ch55Rank);
        TextView highScoreTitleSpotCh55 = findViewById(R.id.ch55Title);
        int highScorech55 = sharedPreferences.getInt("highScoreNobleMan" + "ch55", -999);
        if (highScorech55 != -999) {
            String highScoreTextCh55 = "High score: " + String.valueOf(highScorech55);
            highScoreSpotCh55.setText(highScoreTextCh55);
            String highScoreRankch55 = sharedPreferences.getString("highScoreRankNobleMan" + "ch55", "N/A");
            String highScoreRankTextCh55 = "Rank: " + highScoreRankch55;
            highScoreRankSpotCh55.setText(highScoreRankTextCh55);
            String highScoreTitlech55 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch55", "N/A");
            highScoreTitleSpotCh55.setText(highScoreTitlech55);
        }
        // Entry ch56: reads highScoreNobleManch56 and its rank and title keys into ch56HighScore,
        // ch56Rank and ch56Title.
        TextView highScoreSpotCh56 = findViewById(R.id.ch56HighScore);
        TextView highScoreRankSpotCh56 = findViewById(R.id.ch56Rank);
        TextView highScoreTitleSpotCh56 = findViewById(R.id.ch56Title);
        int highScorech56 = sharedPreferences.getInt("highScoreNobleMan" + "ch56", -999);
        if (highScorech56 != -999) {
            String highScoreTextCh56 = "High score: " + String.valueOf(highScorech56);
            highScoreSpotCh56.setText(highScoreTextCh56);
            String highScoreRankch56 = sharedPreferences.getString("highScoreRankNobleMan" + "ch56", "N/A");
            String highScoreRankTextCh56 = "Rank: " + highScoreRankch56;
            highScoreRankSpotCh56.setText(highScoreRankTextCh56);
            String highScoreTitlech56 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch56", "N/A");
            highScoreTitleSpotCh56.setText(highScoreTitlech56);
        }
        // Entry ch57: reads highScoreNobleManch57 and its rank and title keys into ch57HighScore,
        // ch57Rank and ch57Title.
        TextView highScoreSpotCh57 = findViewById(R.id.ch57HighScore);
        TextView highScoreRankSpotCh57 = findViewById(R.id.ch57Rank);
        TextView highScoreTitleSpotCh57 = findViewById(R.id.ch57Title);
        int highScorech57 = sharedPreferences.getInt("highScoreNobleMan" + "ch57", -999);
        if (highScorech57 != -999) {
            String highScoreTextCh57 = "High score: " + String.valueOf(highScorech57);
            highScoreSpotCh57.setText(highScoreTextCh57);
            String highScoreRankch57 = sharedPreferences.getString("highScoreRankNobleMan" + "ch57", "N/A");
            String highScoreRankTextCh57 = "Rank: " + highScoreRankch57;
            highScoreRankSpotCh57.setText(highScoreRankTextCh57);
            String highScoreTitlech57 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch57", "N/A");
            highScoreTitleSpotCh57.setText(highScoreTitlech57);
        }
        // Entry ch58: reads highScoreNobleManch58 and its rank and title keys into ch58HighScore,
        // ch58Rank and ch58Title.
        TextView highScoreSpotCh58 = findViewById(R.id.ch58HighScore);
        TextView highScoreRankSpotCh58 = findViewById(R.id.ch58Rank);
        TextView highScoreTitleSpotCh58 = findViewById(R.id.ch58Title);
        int highScorech58 = sharedPreferences.getInt("highScoreNobleMan" + "ch58", -999);
        if (highScorech58 != -999) {
            String highScoreTextCh58 = "High score: " + String.valueOf(highScorech58);
            highScoreSpotCh58.setText(highScoreTextCh58);
            String highScoreRankch58 = sharedPreferences.getString("highScoreRankNobleMan" + "ch58", "N/A");
            String highScoreRankTextCh58 = "Rank: " + highScoreRankch58;
            highScoreRankSpotCh58.setText(highScoreRankTextCh58);
            String highScoreTitlech58 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch58", "N/A");
            highScoreTitleSpotCh58.setText(highScoreTitlech58);
        }
        // Entry ch59: reads highScoreNobleManch59 and its rank and title keys into ch59HighScore,
        // ch59Rank and ch59Title.
        TextView highScoreSpotCh59 = findViewById(R.id.ch59HighScore);
        TextView highScoreRankSpotCh59 = findViewById(R.id.ch59Rank);
        TextView highScoreTitleSpotCh59 = findViewById(R.id.ch59Title);
        int highScorech59 = sharedPreferences.getInt("highScoreNobleMan" + "ch59", -999);
        if (highScorech59 != -999) {
            String highScoreTextCh59 = "High score: " + String.valueOf(highScorech59);
            highScoreSpotCh59.setText(highScoreTextCh59);
            String highScoreRankch59 = sharedPreferences.getString("highScoreRankNobleMan" + "ch59", "N/A");
            String highScoreRankTextCh59 = "Rank: " + highScoreRankch59;
            highScoreRankSpotCh59.setText(highScoreRankTextCh59);
            String highScoreTitlech59 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch59", "N/A");
            highScoreTitleSpotCh59.setText(highScoreTitlech59);
        }
        // Entry ch60: reads highScoreNobleManch60 and its rank and title keys into ch60HighScore,
        // ch60Rank and ch60Title.
        TextView highScoreSpotCh60 = findViewById(R.id.ch60HighScore);
        TextView highScoreRankSpotCh60 = findViewById(R.id.ch60Rank);
        TextView highScoreTitleSpotCh60 = findViewById(R.id.ch60Title);
        int highScorech60 = sharedPreferences.getInt("highScoreNobleMan" + "ch60", -999);
        if (highScorech60 != -999) {
            String highScoreTextCh60 = "High score: " + String.valueOf(highScorech60);
            highScoreSpotCh60.setText(highScoreTextCh60);
            String highScoreRankch60 = sharedPreferences.getString("highScoreRankNobleMan" + "ch60", "N/A");
            String highScoreRankTextCh60 = "Rank: " + highScoreRankch60;
            highScoreRankSpotCh60.setText(highScoreRankTextCh60);
            String highScoreTitlech60 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch60", "N/A");
            highScoreTitleSpotCh60.setText(highScoreTitlech60);
        }
        // Entry ch61: reads highScoreNobleManch61 and its rank and title keys into ch61HighScore,
        // ch61Rank and ch61Title.
        TextView highScoreSpotCh61 = findViewById(R.id.ch61HighScore);
        TextView highScoreRankSpotCh61 = findViewById(R.id.ch61Rank);
        TextView highScoreTitleSpotCh61 = findViewById(R.id.ch61Title);
        int highScorech61 = sharedPreferences.getInt("highScoreNobleMan" + "ch61", -999);
        if (highScorech61 != -999) {
            String highScoreTextCh61 = "High score: " + String.valueOf(highScorech61);
            highScoreSpotCh61.setText(highScoreTextCh61);
            String highScoreRankch61 = sharedPreferences.getString("highScoreRankNobleMan" + "ch61", "N/A");
            String highScoreRankTextCh61 = "Rank: " + highScoreRankch61;
            highScoreRankSpotCh61.setText(highScoreRankTextCh61);
            String highScoreTitlech61 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch61", "N/A");
            highScoreTitleSpotCh61.setText(highScoreTitlech61);
        }
        // Entry ch62: reads highScoreNobleManch62 and its rank and title keys into ch62HighScore,
        // ch62Rank and ch62Title.
        TextView highScoreSpotCh62 = findViewById(R.id.ch62HighScore);
        TextView highScoreRankSpotCh62 = findViewById(R.id.ch62Rank);
        TextView highScoreTitleSpotCh62 = findViewById(R.id.ch62Title);
        int highScorech62 = sharedPreferences.getInt("highScoreNobleMan" + "ch62", -999);
        if (highScorech62 != -999) {
            String highScoreTextCh62 = "High score: " + String.valueOf(highScorech62);
            highScoreSpotCh62.setText(highScoreTextCh62);
            String highScoreRankch62 = sharedPreferences.getString("highScoreRankNobleMan" + "ch62", "N/A");
            String highScoreRankTextCh62 = "Rank: " + highScoreRankch62;
            highScoreRankSpotCh62.setText(highScoreRankTextCh62);
            String highScoreTitlech62 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch62", "N/A");
            highScoreTitleSpotCh62.setText(highScoreTitlech62);
        }
        // Entry ch63: reads highScoreNobleManch63 and its rank and title keys into ch63HighScore,
        // ch63Rank and ch63Title.
        TextView highScoreSpotCh63 = findViewById(R.id.ch63HighScore);
        TextView highScoreRankSpotCh63 = findViewById(R.id.ch63Rank);
        TextView highScoreTitleSpotCh63 = findViewById(R.id.ch63Title);
        int highScorech63 = sharedPreferences.getInt("highScoreNobleMan" + "ch63", -999);
        if (highScorech63 != -999) {
            String highScoreTextCh63 = "High score: " + String.valueOf(highScorech63);
            highScoreSpotCh63.setText(highScoreTextCh63);
            String highScoreRankch63 = sharedPreferences.getString("highScoreRankNobleMan" + "ch63", "N/A");
            String highScoreRankTextCh63 = "Rank: " + highScoreRankch63;
            highScoreRankSpotCh63.setText(highScoreRankTextCh63);
            String highScoreTitlech63 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch63", "N/A");
            highScoreTitleSpotCh63.setText(highScoreTitlech63);
        }
        // Entry ch64, the last one read: reads highScoreNobleManch64 and its rank and title keys
        // into ch64HighScore, ch64Rank and ch64Title. Any key numbered above 64 is ignored by this
        // method.
        TextView highScoreSpotCh64 = findViewById(R.id.ch64HighScore);
        TextView highScoreRankSpotCh64 = findViewById(R.id.ch64Rank);
        TextView highScoreTitleSpotCh64 = findViewById(R.id.ch64Title);
        int highScorech64 = sharedPreferences.getInt("highScoreNobleMan" + "ch64", -999);
        if (highScorech64 != -999) {
            String highScoreTextCh64 = "High score: " + String.valueOf(highScorech64);
            highScoreSpotCh64.setText(highScoreTextCh64);
            String highScoreRankch64 = sharedPreferences.getString("highScoreRankNobleMan" + "ch64", "N/A");
            String highScoreRankTextCh64 = "Rank: " + highScoreRankch64;
            highScoreRankSpotCh64.setText(highScoreRankTextCh64);
            String highScoreTitlech64 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch64", "N/A");
            highScoreTitleSpotCh64.setText(highScoreTitlech64);
        }
    }

    public void SetSettings() {
        // Every settings read uses this preferences file. A reader that used another name would
        // only ever get the defaults.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        setSizesFromScreen();
        // default is fullscreen.
        if (prefs.getBoolean("bFullScreen", true) == true) {
            this.setFullscreen(true);
        } else {
            this.setFullscreen(false);
        }

        String strTheme = prefs.getString("strTheme", "black");
        // Any stored theme other than "black" (in any case), including a misspelled one, selects
        // the white theme.
        if (strTheme.equalsIgnoreCase("black")) {
            SetBlackTheme();
        } else {
            SetWhiteTheme();
        }
    }

    public void SetWhiteTheme() {
        LinearLayout myLayout;
        // findViewById returns null when the id is not in the current layout, so this method must
        // run after the content view is set.
        myLayout = findViewById(R.id.root);
        myLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        // txtChange is assigned to a LinearLayout here, so in the layout it has to be a
        // LinearLayout, or the assignment throws.
        myLayout = findViewById(R.id.txtChange);
        myLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        myLayout = findViewById(R.id.linearLayout1);
        myLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        // textColor is stored on the activity before the loop, so code that adds stat text later
        // can pick up the same color.
        textColor = Color.BLACK;

        LinearLayout linearLayout = findViewById(R.id.layStats);
        linearLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        // Only direct TextView children of layStats are recolored. A TextView nested inside a
        // child layout keeps its old color.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childView = linearLayout.getChildAt(i);
            if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                textView.setTextColor(textColor);
            }
        }

        // The game starts only after the white colors are applied. The theme is therefore set
        // before anything is drawn with it.
        StartGame();
    }

    public void ShowCutSceneEnd(String strText) {
        // All other panels are closed first, so that only the score board is showing.
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        // The trailing newline leaves a blank line under the text.
        String strMessage =
                strText + "\n";
        TextView txtScoreBoard = findViewById(R.id.txtScoreBoardMsg);
        txtScoreBoard.setText(strMessage);

        // Hide the second score board panel.
        LinearLayout linearLayout2 = findViewById(R.id.layScoreBoard2);
        // Only the first panel is used for a cut scene end, so the second one is hidden. It may
        // still be visible from an earlier score board.
        linearLayout2.setVisibility(View.GONE);


        ShowNextButton(true); // Make the next chapter button visible.

        //----
        // Scroll back to the top.
        //----

        ScrollView scrollView = findViewById(R.id.scrollView1);
        // Without this, the view keeps the scroll position of the previous screen, and the message
        // could start off screen.
        scrollView.scrollTo(0, 0);

    }

    public void ShowReward() {

        //Reward art is the drawable named a_<rew_art>.
        String strResName = "a_" + rew_art;
        // getIdentifier returns 0 when no drawable has that name, and the 0 is still passed on as
        // resID. A null rew_art becomes "a_null" instead of failing here.
        @SuppressLint("DiscouragedApi") int resID = getResources().getIdentifier(strResName, "drawable", getPackageName());
        // Any reader of this Intent has to use these exact key strings. The fields are copied into
        // it at this moment, so changing them afterwards does not affect the launched screen.
        Intent intent = new Intent(this, RewardScreen.class);
        intent.putExtra("rew_title", rew_title);
        intent.putExtra("rew_desc", rew_desc);
        intent.putExtra("rew_points", rew_points);
        intent.putExtra("rew_coins", rew_coins);
        intent.putExtra("resID", resID);
        intent.putExtra("bShowTotals", bShowTotals);

        // The current activity is not finished, so it stays beneath the reward screen.
        startActivity(intent);
    }

    /*
    Shows the stat fields that belong to the current chapter.
    */
    public void ShowStats() {
        //Build the xml file name for the current chapter.

        INPUT_XML_FILE_NAME =
                "noble_man/" +
                        strCurrentVolume + //ch1
                        ".xml"; // .xml

        // Matching is exact apart from case, so "ch1" never catches "ch10" and the order of the
        // branches does not matter. Any key not listed here, such as "ch66", changes nothing.
        if(strCurrentVolume.equalsIgnoreCase("ch1")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);

            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }

        else if(strCurrentVolume.equalsIgnoreCase("ch2")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);

        }
        else if(strCurrentVolume.equalsIgnoreCase("ch3")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch4")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch5")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch6")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch7")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch8")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch9")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch10")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch11")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch12")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch13")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch14")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch15")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch16")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch17")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch18")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch19")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch20")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch21")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch22")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch23")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch24")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch25")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch26")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch27")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch28")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch29")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch30")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch31")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch32")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch33")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch34")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch35")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch36")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch37")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch38")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch39")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch40")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch41")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch42")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch43")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch44")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch45")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch46")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch47")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch48")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch49")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch50")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch51")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch52")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch53")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch54")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch55")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch56")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch57")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch58")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtTroops = findViewById(R.id.troops_stat);
            txtTroops.setVisibility(View.VISIBLE);

            TextView txtLeadership = findViewById(R.id.leadership_stat);
            txtLeadership.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch59")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch60")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch61")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch62")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch63")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch64")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch65")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
    }

    public void ShowStatsCH1() {
        // Other panels are closed first, so that only the score board is showing.
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        // The rank numbers are listed from highest to lowest. Every ShowStatsCH method uses that
        // order, with 0 in the last enabled rank.
        ScoreBoard2 sRank0 = new ScoreBoard2("Top Rank! Nice choices!", 260, true);
        ScoreBoard2 sRank1 = new ScoreBoard2("Not bad", 190, true);
        ScoreBoard2 sRank2 = new ScoreBoard2("Kinda lame", 0, true);
        // ShowScoreBoard always takes five ranks and four stats. Unused slots are filled with
        // empty entries whose flag is false.
        ScoreBoard2 sRank3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sRank4 = new ScoreBoard2("", 0, false);

        // dCool and dLife are ints passed by value. The stat objects keep the score at the moment
        // this method runs, and later changes to the fields do not reach them.
        ScoringStat sStat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat sStat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat sStat2 = new ScoringStat("", 0, 0, false);
        ScoringStat sStat3 = new ScoringStat("", 0, 0, false);

        String strMsg = "End of the chapter! Well played.";
        // The final flag is true here and in ch12, but false in ch10 and ch11. Copying a method
        // for a new chapter needs that value checked.
        ShowScoreBoard(sStat0, sStat1, sStat2, sStat3, sRank0, sRank1, sRank2, sRank3, sRank4, strMsg, dDeaths_ch1, true);
    }

    public void ShowStatsCH10() {
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        // These ranks sit below ch1's 260/190, but the stat entries are the same.
        ScoreBoard2 sRank0 = new ScoreBoard2("Top Rank! Perfect choices!", 160, true);
        ScoreBoard2 sRank1 = new ScoreBoard2("Not bad", 120, true);
        ScoreBoard2 sRank2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sRank3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sRank4 = new ScoreBoard2("", 0, false);

        ScoringStat sStat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat sStat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat sStat2 = new ScoringStat("", 0, 0, false);
        ScoringStat sStat3 = new ScoringStat("", 0, 0, false);

        String strMsg = "End of the chapter! Well played.";
        // Only the death count belongs to this chapter. Cool and life are the shared running
        // fields.
        ShowScoreBoard(sStat0, sStat1, sStat2, sStat3, sRank0, sRank1, sRank2, sRank3, sRank4, strMsg, dDeaths_ch10, false);
    }

    public void ShowStatsCH11() {
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        // These are the highest rank numbers of the chapters shown.
        ScoreBoard2 sRank0 = new ScoreBoard2("Top Rank! Perfect choices!", 360, true);
        ScoreBoard2 sRank1 = new ScoreBoard2("Not bad", 250, true);
        ScoreBoard2 sRank2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sRank3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sRank4 = new ScoreBoard2("", 0, false);

        ScoringStat sStat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat sStat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat sStat2 = new ScoringStat("", 0, 0, false);
        ScoringStat sStat3 = new ScoringStat("", 0, 0, false);

        String strMsg = "End of the chapter! Well played.";
        ShowScoreBoard(sStat0, sStat1, sStat2, sStat3, sRank0, sRank1, sRank2, sRank3, sRank4, strMsg, dDeaths_ch11, false);
    }

    public void ShowStatsCH12() {
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        ScoreBoard2 sRank0 = new ScoreBoard2("Top Rank! Nice choices!", 160, true);
        ScoreBoard2 sRank1 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 sRank2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sRank3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sRank4 = new ScoreBoard2("", 0, false);

        ScoringStat sStat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat sStat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat sStat2 = new ScoringStat("", 0, 0, false);
        ScoringStat sStat3 = new ScoringStat("", 0, 0, false);

        String strMsg = "End of the chapter! Well played.";
        ShowScoreBoard(sStat0, sStat1, sStat2, sStat3, sRank0, sRank1, sRank2, sRank3, sRank4, strMsg, dDeaths_ch12, true);
    }

    /**
     * Every board method below follows the same order. It closes other UI, shows layScoreBoard,
     * builds five rank rows, and then passes ShowScoreBoard four stat rows, the ranks, an end
     * message, the chapter's death counter and a flag. Only the rank values, the top title, the
     * counter and the flag differ between chapters.
     */
    public void ShowStatsCH2()
    {
        // Other UI is closed before the board is made visible. If the two calls were swapped,
        // closeAllUI would run after the board was shown and could act on it too.
        closeAllUI();
        // findViewById returns null when the current content view has no layScoreBoard, and
        // setVisibility would then throw. These methods therefore only work while the layout
        // holding that id is set.
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        // Rank values fall from rank1 to rank3, here 180, 130 and 0. rank3 is 0 in every chapter
        // of this class, and the order is kept everywhere.
        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        // ShowScoreBoard always takes five rank rows. Every chapter here uses three and fills the
        // last two with an empty title, 0 and false.
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        // The Cool and Life rows use 30 and 10 in every chapter, so a change here alone would make
        // chapter 2 differ from the rest. The two blank rows with false fill out the four stat
        // slots the call takes.
        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch2, true);
    }

    /**
     * This board uses the same rows as chapter 2, with rank values 130 and 110 and a final true.
     */
    public void ShowStatsCH4()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 130, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 110, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch4, true);
    }

    /**
     * Chapters without a board skip the layout steps entirely and go straight to the cut-scene
     * end. That end has a shorter message, and there is no death counter to pass.
     */
    public void ShowStatsCH3()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    /**
     * This is the first chapter to pass false as the final argument. Across this class, every
     * chapter whose top title says "Perfect choices" passes false, and every "Nice choices"
     * chapter passes true. Editing one without the other breaks that pairing.
     */
    public void ShowStatsCH13()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 130, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 100, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
               "End of the chapter! Well played.",
                dDeaths_ch13, false);
    }

    public void ShowStatsCH14()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    /**
     * Same rank values (180 and 130) and flag as chapter 2. The two methods differ only in the
     * death counter passed.
     */
    public void ShowStatsCH15()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch15, true);
    }

    public void ShowStatsCH16()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    /**
     * Chapter 17's values, 80 and 50, are among the lowest in the class, matched only by chapter
     * 40. Chapter 34 goes lower, with 70 and 50.
     */
    public void ShowStatsCH17()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 80, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch17, false);
    }

    public void ShowStatsCH18()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH19()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 180, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 150, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch19, false);
    }

    /**
     * Chapters 19 and 20 share rank values of 180 and 150 but differ in top title and flag,
     * following the title-to-flag pairing noted for chapter 13.
     */
    public void ShowStatsCH20()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 150, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch20, true);
    }

    public void ShowStatsCH21()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 220, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 170, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch21, true);
    }

    public void ShowStatsCH22()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    /**
     * Chapter 23 uses 310 and 250, so a score between those two values lands on the "Not bad" row
     * if rows are matched by these values.
     */
    public void ShowStatsCH23()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 310, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 250, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch23, false);
    }

    public void ShowStatsCH24()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH25()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 130, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 80, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch25, false);
    }

    /**
     * Chapter 26 sets the second rank at 300, the highest second value in the class. The top value
     * is 400.
     */
    public void ShowStatsCH26()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 400, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch26, true);
    }

    /**
     * Chapter 27 is the only board with its own top title and its own end message. It passes
     * false, like the "Perfect choices" chapters.
     */
    public void ShowStatsCH27()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! A difficult chapter!", 190, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! This was a dangerous one. Well played.",
                dDeaths_ch27, false);
    }

    /**
     * Chapters 28 and 29 share rank values of 240 and 180 but take opposite flags, in line with
     * their top titles.
     */
    public void ShowStatsCH28()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 240, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0 , true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch28, true);
    }

    public void ShowStatsCH29()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 240, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch29, false);
    }

    /**
     * Chapter 30 has the widest gap between its first two ranks: 460 against 270, a difference of
     * 190. Every other chapter's gap is 100 or less.
     */
    public void ShowStatsCH30()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 460, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 270, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch30, true);
    }

    /**
     * Chapters 31 and 40 end in the same way as chapter 17. Chapter 31's ranks are 90 and 50, and
     * chapter 40's are 80 and 50.
     */
    public void ShowStatsCH31()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 90, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch31, false);
    }

    public void ShowStatsCH32()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 140, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch32, false);
    }

    /**
     * Chapters 33, 35 and 37 alternate with board chapters 32, 34, 36 and 38. Each of them hands
     * off to the cut-scene end with the same message.
     */
    public void ShowStatsCH33()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH34()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 70, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch34, false);
    }

    public void ShowStatsCH35()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH36()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 160, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 110, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch36, false);
    }

    public void ShowStatsCH37()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH38()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 130, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch38, false);
    }

    /**
     * Chapter 39 is the last "Nice choices" board and passes true. Its values are 250 and 200.
     */
    public void ShowStatsCH39()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 250, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 200, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch39, true);
    }

    /**
     * Chapter 40 is the last chapter in this class. Its board takes the same form as the others,
     * with no extra step for the end of the sequence.
     */
    public void ShowStatsCH40()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 80, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch40, false);
    }

    //region CHAPTER 9 STATS
    public void ShowStatsCH9()
    {
        // closeAllUI runs before the scoreboard layout is made visible. Keep this order so nothing
        // closeAllUI changes can undo the visibility set just below.
        closeAllUI();

        // findViewById returns null when the current content view has no layScoreBoard, and
        // setVisibility on the next line would then throw.
        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        // Java passes dCool and dLife by value, so the stats hold the counts as they are at this
        // call. Changes made to the fields afterwards will not show on this board.
        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        // ShowScoreBoard always takes exactly four stats. A slot this chapter does not use gets an
        // empty label, zeros and false rather than null.
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        // The active boards are listed with their numbers falling from highest to lowest, and the
        // last active board is at 0. Keep that order when retuning a chapter.
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 250, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        // ShowScoreBoard always takes exactly five boards. Slots past the last active one are
        // filled with empty, zero, false entries.
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        // In this class the final flag is true only for chapters 9, 42, 47 and 48. Set it for each
        // chapter on its own rather than copying it from the method next to it.
        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch9, true);
    }

    //endregion

//region CHAPTER 41 STATS
    public void ShowStatsCH41()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        // Chapter 41 keeps the same two stats and the same stat numbers as chapter 9. Only the
        // board numbers drop, to 50 and 40.
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 50, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 40, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch41, false);
    }
    //endregion

    //region CHAPTER 42 STATS
    public void ShowStatsCH42()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 130, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 70, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch42, true);
    }

    /**
     * Chapters 43, 45, 49, 51, 54, 56, 59, 63 and 64 show only the cut-scene ending. They have no
     * stats, no boards and no death counter. Chapters 5 and 8 below work the same way.
     */
    public void ShowStatsCH43()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 44 STATS
    public void ShowStatsCH44()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 140, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch44, false);
    }

    public void ShowStatsCH45()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 46 STATS
    public void ShowStatsCH46()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 100, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 60, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch46, false);
    }
    //endregion

    //region CHAPTER 47 STATS
    public void ShowStatsCH47()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        // Chapter 47 has only two active boards. "Kinda lame" moves up to slot 1, and slots 2 to 4
        // are empty. Chapter 48 uses the same layout.
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 160, true);
        ScoreBoard2 board1 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board2 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch47, true);
    }
    //endregion

    //region CHAPTER 48 STATS
    public void ShowStatsCH48()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 board1 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board2 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch48, true);
    }

    public void ShowStatsCH49()
    {
        ShowCutSceneEnd("End of the chapter!");

        // This runs after ShowCutSceneEnd, with the key "finished_book1". Chapter 64 does the same
        // with "finished_book2", so the two keys are checked separately.
        CheckReward("finished_book1");
    }
    //endregion

    //region CHAPTER 50 STATS
    public void ShowStatsCH50()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        // From chapter 50 on, Life moves to slot 0 and Cool is no longer shown. Morale and Favor
        // are read in its place.
        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        // The third number for Favor differs by chapter: 10 here and in 55, 57, 60 and 62, but 20
        // in 53 and 61. Change it in the chapter you mean, not across all of them.
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 300, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch50, false);
    }

    public void ShowStatsCH51()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 52 STATS
    public void ShowStatsCH52()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        // Chapter 52 shows only Life and Morale. Favor is left out even though the chapters around
        // it show it.
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 230, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch52, false);
    }
    //endregion

    //region CHAPTER 53 STATS
    public void ShowStatsCH53()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 20, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 120, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch53, false);
    }

    public void ShowStatsCH54()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 55 STATS
    public void ShowStatsCH55()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 220, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 190, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch55, false);
    }

    public void ShowStatsCH56()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 57 STATS
    public void ShowStatsCH57()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 200, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch57, false);
    }
    //endregion

    //region CHAPTER 58 STATS
    public void ShowStatsCH58()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        // Chapter 58 is the only place in this class that reads dLeadership and dTroops. Troops
        // uses the largest third number here, 40.
        ScoringStat stat1 = new ScoringStat("Leadership", dLeadership, 30, true);
        ScoringStat stat2 = new ScoringStat("Troops", dTroops, 40, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        // At 400 and 300, chapter 58 has some of the highest board numbers. Only chapter 60's top
        // board is higher, at 410.
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 400, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch58, false);
    }

    public void ShowStatsCH59()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 5 STATS
    public void ShowStatsCH5()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 6 STATS
    public void ShowStatsCH6()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        // Chapter 6 uses the same Cool and Life stats as chapters 7 and 9, with its own board
        // numbers: 260 and 160.
        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 260, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch6, false);
    }
    //endregion

    //region CHAPTER 60 STATS
    public void ShowStatsCH60()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 410, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch60, false);
    }
    //endregion

    //region CHAPTER 61 STATS
    public void ShowStatsCH61()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 20, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 240, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch61, false);
    }
    //endregion

    //region CHAPTER 62 STATS
    public void ShowStatsCH62()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 190, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch62, false);
    }

    public void ShowStatsCH63()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 64 STATS
    public void ShowStatsCH64()
    {
        // This is the only cut-scene ending with its own message. Every other chapter passes "End
        // of the chapter!".
        ShowCutSceneEnd("You finished the book!!! Nice work!");

        CheckReward("finished_book2");
    }

    public void ShowStatsCH65()
    {

    }
    //endregion

    //region CHAPTER 7 STATS
    public void ShowStatsCH7()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch7, false);
    }

    public void ShowStatsCH8()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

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
	
	/** Drops the trailing " <br/>" of a last paragraph, then writes the current text out. **/
	public void WriteTightText(LinearLayout current_layout) {
		// "a<br/> <br/>" is written as "a<br/>"; text ending in a heading is written whole.
		if (currentText.endsWith(" <br/>")) {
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
		new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");
		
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

    @Override
    protected void onResume() {
        // The immersive flags are set again on every resume so the window goes back to full screen
        // after coming back from a popup.
        super.onResume();
        //make sure activity is always fullscreen
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar

        UpdateScoreboard();
        //React to the response left behind by a popup screen
        final SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

        String onResumeResponse = settings.getString("onResumeResponse","cancel");

        // Restarts are counted before the branches below decide what to do. So a
        // "load_last_checkpoint" with no checkpoint, or a refused "LastChoice", still adds a
        // restart. If counting was switched off for this volume, this one restart is skipped and
        // counting is switched back on for the next one.
        if (onResumeResponse.equalsIgnoreCase("start_over") || onResumeResponse.equalsIgnoreCase("load_last_checkpoint") || onResumeResponse.equalsIgnoreCase("LastChoice")) {
            //count the restart unless counting was switched off; in that case switch it back on
            if (settings.getBoolean(strCurrentVolume+"NobleMan_count_restarts",true)) {
                int iRestarts = settings.getInt(strCurrentVolume+"NobleMan_restarts",0) + 1;
                settings.edit().putInt(strCurrentVolume+"NobleMan_restarts",iRestarts).apply();
            } else {settings.edit().putBoolean(strCurrentVolume+"NobleMan_count_restarts",true).apply();}

            //total restarts per book
            if (ReturnCurrentBook() == 1) {
                iTotalRestarts_1++;
                settings.edit().putInt("iTotalRestarts_1_NobleMan",iTotalRestarts_1).apply();
            } else if (ReturnCurrentBook() == 2){
                iTotalRestarts_2++;
                settings.edit().putInt("iTotalRestarts_2_NobleMan",iTotalRestarts_2).apply();
            }
        }

        if (onResumeResponse.equalsIgnoreCase("start_over")) {
            FlurryAgent.logEvent("start_over_from_choices");
            startOver("start_over_current_volume");
        } else if (onResumeResponse.equalsIgnoreCase("reward")) {
            //nothing to do for a reward response
        } else if (onResumeResponse.equalsIgnoreCase("library")) {
            FlurryAgent.logEvent("open_library_from_store_ok");
            OpenLibrary();
        } else if (onResumeResponse.equalsIgnoreCase("update_stats")) {
            // This reloads the stats and refreshes their display without re-rendering the section.
            LoadAllStatsIntoMemory("");
            ChangeStatDisplay();
        } else if (onResumeResponse.equalsIgnoreCase("update_section")) {
            // This reloads the stats and starts the game again from the saved state.
            LoadAllStatsIntoMemory("");
            StartGame();
        } else if (onResumeResponse.equalsIgnoreCase("load_last_checkpoint"))  {
            // "none" is the default when no checkpoint bookmark is stored for this story and
            // volume.
            if (settings.getString("CPsavedBookmark"+"NobleMan"+strCurrentVolume, "none").equalsIgnoreCase("none"))  {
                FlurryAgent.logEvent("load_last_checkpoint_from_choices_fail");
                SimpleAlertNotification("No checkpoint", "You haven't reached a checkpoint for this volume yet.", "tiny_icon");
            } else {
                FlurryAgent.logEvent("load_last_checkpoint_from_choices_ok");
                startOver("loadCheckPoint");
            }
        } else if (onResumeResponse.equalsIgnoreCase("spread_word")) {
            FlurryAgent.logEvent("spread_word");

            EditCoins(base_spread_word_coin_value,true);
            EditCoins(3,true);
            SimpleAlertNotification("Thanks!", "We appreciate you promising to help us. As a token of our thanks, here are "+base_spread_word_coin_value + " coins and "+base_spread_word_coin_value+" coins." , "tiny_icon");
        } else if (onResumeResponse.equalsIgnoreCase("GoToLibrary"))  {
                FlurryAgent.logEvent("library_from_goback_dialog");
                OpenLibrary();
        } else if (onResumeResponse.equalsIgnoreCase("LastChoice"))  {
            // "none" is the default when no last-choice bookmark is stored for this story and
            // volume.
            if (settings.getString("LastChoicesavedBookmark"+"NobleMan"+strCurrentVolume, "none").equalsIgnoreCase("none"))  {
                SimpleAlertNotification("No last choice", "You haven't reached a choice to go back to yet in this volume.", "tiny_icon");
            } else if (iChoicesSinceBack > 0) {
                FlurryAgent.logEvent("back_choice_from_choices_ok");
                bBegin = true;
                iChoicesSinceBack = 0;
                settings.edit().putInt("iChoicesSinceBack",iChoicesSinceBack).apply();
                startOver("LastChoice");
                EditCoins(base_cost_last_choice,false);
            } else {
                FlurryAgent.logEvent("back_choice_from_choices_fail_only_one");
                SimpleAlertNotification("No last choice", "You can only back up one choice at a time. Consider using a checkpoint or restarting.", "tiny_icon");
            }
        }

        //load preferences
        if (onResumeResponse.equalsIgnoreCase("settings_change"))  {
            SetSettings();
        }

        // Resetting to "cancel", which is also the default and matches no branch, makes each popup
        // response act only once. Without it, every later resume would repeat the restart, reward
        // or navigation.
        settings.edit().putString("onResumeResponse","cancel").apply();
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
    public void openButtonCommand(String strCommand) {
        if (strCommand.equalsIgnoreCase("main_library")) {
            OpenMainLibrary();
        } else if (strCommand.equalsIgnoreCase("clear_restarts")) {
            final SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);

            //clear the restart counters of chapters 1 to 49
            int general = 1;
            // max is exclusive, so this clears the keys for ch1 through ch49 only. A volume
            // numbered 50 or higher keeps its counters.
            int max = 50;
            SharedPreferences.Editor editor;
            while (general < max) {
                editor = settings.edit();
                editor
                        .putInt("ch"+general+"NobleMan_"+"restarts", 0)
                        .apply();
                editor = settings.edit();
                editor
                        .putBoolean("ch"+general+"NobleMan_"+"count_restarts", false)
                        .apply();
                general = general + 1;
            }

            SimpleAlertNotification("Cleared your resets", "OK, you reset all your resets. Now you can go for those 'high-score-with-out-ever-going-back' achievements!", "tiny_icon");
        }
    }

    public void openFacebookButton(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("end_button_open_facebook");
        openHyperlink("http://facebook.com/examplestudio");
    }

    public void openFeaturedAuthor(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("openFeaturedAuthor initiated");
        String strJake = "https://play.google.com/store/search?q=David+Dalglish&c=books";
        openHyperlink(strJake);
    }
    public void openGenericLink(String strLink) {
        //"rating" opens the store page of this app
        if (strLink.equalsIgnoreCase("rating")) {
            // A market URI opens this package's store page.
            Intent stars = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(stars);
            } catch (ActivityNotFoundException e) {
                SimpleToastMsg("Whoops! The link failed.");
            }
        } else {
            if (strLink.equalsIgnoreCase("david")) {
                strLink = "https://play.google.com/store/search?q=David+Dalglish&c=books";
            }
            openHyperlink(strLink);

        }

    }

    public void openHyperlink(String strLink) {
        StartSoundEffect("button");

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(strLink));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            SimpleToastMsg("Whoops! The link failed.");
        }
    }

    public void openJohnZakour(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("john_zakour_clicked");
        String strLink = "http://serealities.com/2014/06/17/the-raven-haired-rogue/";
        openHyperlink(strLink);
    }

    public void openLibrary(View view) {
        FlurryAgent.logEvent("end_button_library_clicked");
        String strLink = "market://details?id=com.example.library";
        openGenericLink(strLink);
    }

    public void openLibraryBtn(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("end_open_library");
        OpenLibrary();
    }

    public void openProfileButton(View view) {
        StartSoundEffect("button");
        OpenProfile();
    }

    public void openReading() {
        closeAllUI();

        LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
        LinearLayout layScrollView = (LinearLayout) findViewById(R.id.txtChange);
        LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
        strNavOpen = "reading";
        layStats.setVisibility(View.VISIBLE);
        layScrollView.setVisibility(View.VISIBLE);
        layStoryContent.setVisibility(View.VISIBLE);
        // The options menu is prepared again so it matches the reading view.
        this.supportInvalidateOptionsMenu();
    }

    public void openStarshipGrifters(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("starship_grifters_clicked");
        String strLink = "http://www.amazon.com/Starship-Grifters-Rex-Nihilo-Adventure-ebook/dp/B00I5X8OYS";
        openHyperlink(strLink);
    }

    public void openSubscriptionButton(View view) {
        StartSoundEffect("button");
        SubscribeMail();
    }

    public void openTwitterButton(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("end_button_open_twitter");
        openHyperlink("https://twitter.com/examplestudio");
    }

    public void openWilliamMiller(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("william_miller_clicked");
        String strLink = "https://www.amazon.com/Noble-Man-Jake-Thriller-book-ebook/dp/B0153GXJB2";
        openHyperlink(strLink);
    }

    public void playNextVolumeFromButton(View view) {
        StartSoundEffect("button");
        startOver("nextChapter");
    }

    public void printSectionContent(NodeList list, String strType) {
        LinearLayout thisContainer = (LinearLayout) findViewById(R.id.layStoryContent);

        int iChoiceCount = 0;

        for (int i = 0; i < list.getLength(); i++) {

            Node item1 = list.item(i);

            // Story tags such as "p", "choice" and "image" are matched case-sensitively. The
            // death, startOver and stats tags are matched ignoring case.
            if (item1.getNodeType() == Node.ELEMENT_NODE) {
                if (item1.getNodeName().equals("p")) {
                    String sItemValue = item1.getTextContent();
                    sItemValue.trim();
                    currentText = currentText + sItemValue + "<br/> <br/>";
                } else if (item1.getNodeName().equals("large")) {
                    String sItemValue = item1.getTextContent();
                    sItemValue.trim();
                    currentText = currentText + "<h3>" + sItemValue + "</h3>";
                } else if (item1.getNodeName().equals("richtext")) {
                    String strRichText = ReturnRichText(item1.getChildNodes());
                    currentText = currentText + strRichText + "<br/> <br/>";
                } else if (item1.getNodeName().equals("command")) {
                    // Pending text is written out before each widget, so text and buttons appear
                    // in document order.
                    WriteTightText(thisContainer);
                    Element e = (Element) item1;
                    final String strCommand = e.getAttribute("name");
                    final String strText = e.getAttribute("text");
                    final Button button = new Button(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The top margin is -5 raw pixels, which pulls each button up. The bottom
                    // margin is converted from dp.
                    params.setMargins(0, -5, 0, ReturnDP(buttonBottomSpace)); //height of space BETWEEN buttons
                    button.setLayoutParams(params);
                    button.setTag(strCommand);
                    button.setText(strText);
                    button.setTextColor(Color.parseColor(buttonFontColor));
                    button.setBackgroundColor(Color.DKGRAY);
                    button.setOnClickListener(new Button.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // The command name is read back from the tag at click time. Any
                            // exception it throws becomes a log line with the current bookmark and
                            // a toast.
                            String strType = (String) view.getTag();
                            try {
                                StartSoundEffect("button");
                                openButtonCommand(strType);
                            } catch (Exception ex) {
                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Command:", strType);
                                SimpleToastMsg("Whoops! The link failed.");
                            }
                        }
                    });

                    thisContainer.addView(button);
                } else if (item1.getNodeName().equals("link")) {
                    WriteTightText(thisContainer);
                    Element e = (Element) item1;
                    final String strTitle = e.getAttribute("text");
                    final String strLink = e.getAttribute("link");
                    final Button button = new Button(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, -5, 0, ReturnDP(buttonBottomSpace)); //height of space BETWEEN buttons
                    button.setLayoutParams(params);
                    button.setTag(strLink);
                    button.setText(strTitle);
                    button.setTextColor(Color.parseColor(buttonFontColor));
                    button.setBackgroundColor(Color.DKGRAY);
                    button.setOnClickListener(new Button.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            String strType = (String) view.getTag();
                            try {
                                StartSoundEffect("button");
                                // Link failures, including having no app that can open the URI,
                                // are caught here and shown as a toast.
                                openGenericLink(strType);
                            } catch (Exception ex) {
                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Link:", strType);
                                SimpleToastMsg("Whoops! The link failed.");
                            }
                        }
                    });

                    thisContainer.addView(button);
                } else if (item1.getNodeName().equals("choice")) {
                    WriteTightText(thisContainer);
                    iChoiceCount = iChoiceCount + 1;
                    // iChoiceCount is local to this call and goes back to 0 after every second
                    // choice. So the save runs on the 2nd, 4th, 6th choice of one node list, and
                    // choices inside nested elements are counted separately by their own recursive
                    // call.
                    if (iChoiceCount > 1) {
                        //more than one choice: save this section as the current choice
                        saveGame(strType, "CurrentChoice");
                        bHasMultipleChoices = true;
                        iChoiceCount = 0;
                    }
                    Element e = (Element) item1;
                    final String strTitle = e.getAttribute("text");
                    boolean enableButton = getChoiceButtonEnabled(e);
                    final Button button = new Button(new ContextThemeWrapper(this, R.style.choice_button), null, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, -5, 0, ReturnDP(buttonBottomSpace)); //height of space BETWEEN buttons
                    button.setLayoutParams(params);
                    button.setTag(e.getAttribute("name"));
                    button.setText(strTitle);
                    button.setTextColor(Color.parseColor(buttonFontColor));
                    // When getChoiceButtonEnabled returns true the button stays enabled, and only
                    // "normal" content gets a click listener. When it returns false the button is
                    // disabled and greyed out. "warning" and "stop" buttons stay enabled but get
                    // no listener here.
                    if (enableButton) {
                        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
                        String strContentType = "normal";
                        // For a purchased volume the content type is always "normal". For an
                        // unpurchased one, "warning" and "stop" are matched ignoring case, and any
                        // other value, or a missing attribute, counts as "normal".
                        if (!settings.getBoolean("bPurchased_"+strCurrentVolume,false)) {
                            String cliffhanger = e.getAttribute("cliffhanger");
                            if (cliffhanger.equalsIgnoreCase("warning")) {
                                strContentType = "warning";
                            } else if (!cliffhanger.equalsIgnoreCase("stop")) {
                                strContentType = "normal";
                            } else {
                                strContentType = "stop"; //Only purchased readers can read past this stage
                            }
                        } //For readers who have purchased this book, don't show warnings and don't prevent them from advancing!

                        if (strContentType.equalsIgnoreCase("normal")) {
                            button.setOnClickListener(new Button.OnClickListener() {
                                @Override
                                public void onClick(final View view) {
                                    String strType = (String) view.getTag();

                                    // The count is saved before the section renders. That way a
                                    // back-up is allowed even if rendering then fails.
                                    iChoicesSinceBack = iChoicesSinceBack + 1;
                                    getSharedPreferences("MyPrefsFile", 0).edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();

                                    try {
                                        StartSoundEffect("button");
                                        RenderSection(strType);
                                    } catch (Exception ex) {
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }
                    } else {
                        button.setEnabled(false);
                        button.setBackgroundColor(Color.GRAY);
                    }

                    thisContainer.addView(button);
                } else if (item1.getNodeName().equals("image")) {
                    WriteTightText(thisContainer);
                    Element e = (Element) item1;
                    Attr attr = e.getAttributeNode("source");
                    String strImageName = attr.getNodeValue();
                    ImageView image = ReturnScaledImage(strImageName);
                    thisContainer.addView(image);
                    // A blank line of text adds spacing below the image.
                    WriteText(" ", thisContainer, fontSize);
                } else if (item1.getNodeName().equalsIgnoreCase("death")) {
                    // Death nodes only act when the stat is 0 or below. Otherwise they print
                    // nothing, and the loop moves on into their children.
                    if (dLife < 1) {
                        WriteTightText(thisContainer);
                        ShowDeathScene("lifeZero");
                        return;
                    }
                } else if (item1.getNodeName().equalsIgnoreCase("troopsDeath")) {
                    if (dTroops < 1) {
                        WriteTightText(thisContainer);
                        ShowDeathScene("troopsDeath");
                        return;
                    }
                } else if (item1.getNodeName().equalsIgnoreCase("niceDeath")) {
                    if (dLife < 1) {
                        WriteTightText(thisContainer);
                        ShowDeathScene("niceDeath");
                        return;
                    }
                } else if (item1.getNodeName().equalsIgnoreCase("lifeDeath")) {
                    if (dLife < 1) {
                        WriteTightText(thisContainer);
                        ShowDeathScene("lifeZero");
                        return;
                    }
                } else if (item1.getNodeName().equalsIgnoreCase("startOver")) {
                    //This forces starting over
                    WriteTightText(thisContainer);
                    ShowDeathScene("startOver");
                    return;
                } else if (item1.getNodeName().equalsIgnoreCase("stats")) {
                    WriteTightText(thisContainer);
                    final Button button = new Button(new ContextThemeWrapper(this, R.style.action_button), null, 0);
                    button.setText("End of the Chapter!");
                    button.setTextColor(Color.parseColor(buttonFontColor));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, ReturnDP(buttonBottomSpace)); //height of space BETWEEN buttons
                    button.setLayoutParams(params);
                    button.setOnClickListener(new Button.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // Ending the chapter counts as a choice for the one-back-up rule.
                            iChoicesSinceBack = iChoicesSinceBack + 1;
                            ShowStatsRelay();
                        }
                    });
                    thisContainer.addView(button);
                    // This return ends only the current level of the recursion. If the stats node
                    // sits inside another element, the caller's loop goes on printing that
                    // element's later siblings. The death and startOver returns behave the same
                    // way.
                    return;
                }
            }

            if (item1.hasChildNodes()) {
                printSectionContent(item1.getChildNodes(), strType);
            }
        }
    }
    /**
     * The tiers are checked from highest to lowest with a strict ">". They only work when
     * StandardBase <= iMin1 <= iMin2 <= iMin3 <= iMin4. Example with base 10 and tiers
     * 50/80/95/99: iRand 100 gives iValue4, 96 gives iValue3, 60 gives iValue1, 20 gives
     * altLinear, and 10 gives 1.
     */
    public int randModified(int iRand, int StandardBase, int altLinear, int iMin1, int iValue1, int iMin2, int iValue2, int iMin3, int iValue3, int iMin4,int iValue4) {
        int iNewRand;
        if (iRand > iMin4) {
            strRandomRewardDesc = "Epic reward! Highest possible!";
            iNewRand = iValue4;
        } else if (iRand > iMin3) {
            strRandomRewardDesc = "Second largest reward possible! Lucky you!";
            iNewRand = iValue3;
        } else if (iRand > iMin2) {
            strRandomRewardDesc = "Nice reward. Lucky!";
            iNewRand = iValue2;
        } else if (iRand > iMin1) {
            strRandomRewardDesc = "Better than average payout. Nice!";
            iNewRand = iValue1;
        } else if (iRand > StandardBase) {
            strRandomRewardDesc = "Standard reward. Keep trying!";
            iNewRand = altLinear;
        } else {
            // The lowest outcome leaves strRandomRewardDesc unchanged, so it still holds the text
            // from the previous call.
            iNewRand = 1;
        }
        return iNewRand;
    }


    public void rateGameFromButton(View view) {
        StartSoundEffect("button");
        Intent stars = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(stars);
            SetRatingShown();
        } catch (ActivityNotFoundException e) {
            SimpleToastMsg("Whoops! The link failed.");
        }
    }
    public void screenTapped(View view) {
        final ActionBar actionBar = getSupportActionBar();
        StartSoundEffect("whoosh");
        // Plain immersive mode clears its flags once the bars are revealed, so they are set again
        // each time the action bar is hidden.
        if (actionBar.isShowing()) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN ); // hide status bar
            actionBar.hide(); // hide action bar
        }
        else {
            actionBar.show();
        }



    }
    public void setLightBackground() {
        //dark background behind the story text
        LinearLayout backgroundArea = (LinearLayout) findViewById(R.id.txtChange);
        backgroundArea.setBackgroundColor(Color.BLACK);
    }

    public void setSizesFromScreen() {

        //SIZE SETTINGS
        fontSizeLarge = 26;
        fontSize = getSharedPreferences("MyPrefsFile", 0).getInt("defaultTextSize", 22);
    }

    public void showCreditsButton(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("end_button_show_credits");

        openHyperlink("http://studio.example/credits-" + strCurrentVolume);
    }
    public void startOver(String strSkipDialog) {
        final SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        if (strSkipDialog.equalsIgnoreCase("nextChapter")) {
            // strCurrentVolume must be "ch" followed by an integer, for example "ch3" becomes
            // "ch4". Anything else makes parseInt throw NumberFormatException.
            int iChapter = Integer.parseInt(strCurrentVolume.substring(2));
            iChapter = iChapter+1;
            strCurrentVolume = "ch" + iChapter;
            settings.edit().putString("strCurrentVolume"+"NobleMan", strCurrentVolume).apply();
            StartGame();
        } else if (strSkipDialog.equalsIgnoreCase("loadCheckPoint"))  {
            saveGame(strBookmark,"");
            LoadAllStatsIntoMemory("CP");
            saveGame(strBookmark,""); //saved again after loading the checkpoint stats
            openReading();
            try {
                RenderSection(strBookmark);
            } catch (Exception ex) {
                SimpleAlertNotification("Error loading checkpoint", "Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).", "warning");
            }
        } else if (strSkipDialog.equalsIgnoreCase("LastChoice"))  {
            LoadAllStatsIntoMemory("LastChoice");
            saveGame(strBookmark,"");
            openReading();
            try {
                RenderSection(strBookmark);
            } catch (Exception ex) {
                // If the last-choice section fails to render, the code falls back to the free
                // one-choice back-up instead of showing an error.
                GoBackOneChoiceFree();
            }


            // After each back-up, the coins available for the current volume are set to 3.
            settings.edit().putInt("iCoinsAvailable"+strCurrentVolume,3).apply();
        } else {
            // Every other argument, including "start_over_current_volume", resets the stats. It
            // saves at "firstChoice" before rendering, so the saved position already points at the
            // start.
            InitializeStartStats();
            saveGame("firstChoice","");
            openReading();
            RenderSection("firstChoice");
        }
    }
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

    public void startOverFromButton(View view) {
        StartSoundEffect("button");
        FlurryAgent.logEvent("end_button_start_over");
        OpenStartOverScreen();
    }
}

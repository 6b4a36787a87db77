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
}

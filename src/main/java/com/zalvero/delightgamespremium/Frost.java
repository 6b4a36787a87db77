/*
 * Runs an interactive gamebook. It loads a chapter's XML from the assets, renders one section at a
 * time as HTML text, images and buttons, and applies each section's attributes to the player's
 * stats. Progress, stats, coins, points, unlocked rewards and high scores all live in one
 * SharedPreferences file, and key prefixes keep the save slots apart: "" for the live game, "CP"
 * for the checkpoint, and "CurrentChoice" and "LastChoice" for a one-step undo. StartGame loads a
 * slot, picks the XML and calls RenderSection, and each choice button calls RenderSection again.
 * Death, stats and end elements switch to a death scene or a scoreboard instead. Other screens
 * report back through the "onResumeResponse" preference, which onResume acts on and then resets to
 * "cancel".
 */
package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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
import androidx.core.app.NotificationCompat;
import androidx.core.app.ShareCompat;

import com.android.vending.billing.IInAppBillingService;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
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

/**
 * One activity holds the reading, library, store and scoreboard panels in a single layout and
 * switches between them by visibility. strNavOpen records which panel is showing, and most
 * navigation methods call closeAllUI first, then make one panel visible.
 */
public class Frost extends AppCompatActivity {
    /**
     * Luck allowance written under "iLuckAvailable" plus the volume id each time startOver
     * restores a last choice or restarts the chapter.
     */
    final int iLuckAvailableDefalult = 3;
    final static int GO_BACK_REQUEST = 1;

    //Firebase
    private FirebaseAnalytics mFirebaseAnalytics;

    //Shared Prefs
    public static final String PREFS_NAME = "MyPrefsFile";

    public static final int iTotalPoints = 53;
    int iTotalPointsDone = 0;

    public static final int iTotalPoints2 = 126;
    int iTotalPointsDone2 = 0;

    /**
     * Tag name of the section to render next. LoadAllStatsIntoMemory maps the stored "none"
     * default to "firstChoice", so a volume that was never saved opens at its first section.
     */
    String strBookmark="firstChoice";

    //Stats
    int dDeaths_ch1;
    /**
     * Per-chapter death counters. ShowDeathScene increments them only for "ch1_frost" and
     * "ch2_frost", saveGame rewrites both under fixed, unprefixed keys, and the scoreboard shows
     * the matching one.
     */
    int dDeaths_ch2;
    /**
     * Of these counters only dLife, dCool and dReputation are saved by saveGame, reloaded per slot
     * and shown by ChangeStatDisplay. The rest start at 0 whenever the activity is created and
     * change only through UpdateStat.
     */
    int dSanity=0;
    int dManna=0;
    int dLife;
    int dGold=0;
    int dReputation=0;
    int dFavor=0;
    int dTroops=0;
    int dLeadership=0;
    int dMorale=0;
    int dInfection=0;
    int dPopularity=0;
    int dCool=0;
    int dRatings=0;
    int dBullets=0;
    int dHumanity=0;
    int dRage=0;
    int dMoney=0;
    int dFuel=0;

    int dPower=0;
    int dHeroism=0;
    int dMoxie=0;

    //Arrays
    String[] arrayCutScenes = {"ch80"};  //volumes that hide the stats bar

    //Strings

    String strBookTitle = "Frost";

    /**
     * Parallel arrays: the name at index i starts at the value at index i, so "Reputation" at
     * index 2 starts at 5. InitializeStartStats and ReturnStartingStatValue both rely on the two
     * arrays staying the same length and order.
     */
    String[] ch1StatArray = {"Life","Cool","Reputation"};
    int[] ch1StatStartValueArray = {10,0,5};

    /**
     * Alternative start table, chosen only when strCurrentVolume equals "ch2" (ignoring case). Any
     * other volume id uses the first table.
     */
    String[] ch2StatArray = {"Life","Cool"};
    int[] ch2StatStartValueArray = {10,0};

    //Booleans
    boolean bBegin=true;
    /**
     * While true, RenderSection skips saving the checkpoint and the rating prompts. RenderSection
     * clears it at the end of every successful render.
     */
    boolean bCameFromDeath=false;
    boolean bNewbie=true;

    // Admin values
    int iTotalRestarts_1=0;
    int iTotalRestarts_2=0;
    int iInitialAdBank = 20;
    int iAdBankPrompt = 5;
    int iAdBankBasement = 1;
    /**
     * Selects only the wording of the coin line built in UnlockReward. The coins actually granted
     * come straight from the reward XML and are not multiplied by this value.
     */
    int iRewardModifier = 2;
    boolean bOnline=true;

    /**
     * Passed as an Intent extra to the go-back and store screens.
     */
    Boolean bRewardAllowed = false;
    int iVideoType = 1;
    String stopText = "one";
    int iPlayCounter=0;

    /**
     * Choices made since the last one-step undo. It is persisted under "iChoicesSinceBack", and a
     * "LastChoice" undo is refused while it is 0, which limits undo to one step at a time.
     */
    int iChoicesSinceBack=0;
    int base_allowance_coin_value=0;
    int base_allowance_luck_value=1;
    /**
     * Coin and luck amounts granted when onResume sees the "spread_word" response.
     */
    int base_spread_word_coin_value=3;
    int base_spread_word_luck_value=3;
    boolean bAddAllowance = false;

    /**
     * Loaded from preferences in onCreate. BoosterNotification writes the two booster flags, both
     * in memory and to preferences.
     */
    boolean bShowAdPrompt = false;
    boolean bGrandfatherBehavior = false;
    boolean bNotifyForBooster=true;
    boolean bShowBooster=false;

    // XML
    Document doc;
    /**
     * Parsed DOM trees for the chapter, the rewards file and the volume-info file. Each openXML
     * method replaces its tree on success and leaves the old value, possibly null, when parsing
     * fails.
     */
    Document rewards_doc;
    Document volume_info_doc;

    /**
     * The last dialog built by a prompt method, kept so it stays referenced while shown.
     */
    AlertDialog alert;
    /**
     * The single sound-effect player. StartSoundEffect releases any previous player before
     * creating the next, so at most one is held here.
     */
    MediaPlayer mp_sound_effect;
    String nextChoiceString;
    /**
     * Volume id such as "ch1_frost". It is part of most preference keys, picks the XML asset
     * through ShowStats and picks which death counter and scoreboard apply.
     */
    String strCurrentVolume;
    private Button mShowVideoButton;

    /**
     * Text colour for every TextView created by WriteText. The theme methods set it before
     * re-rendering, so text written earlier keeps its old colour.
     */
    int textColor = Color.WHITE;
    String strLockedMsg = "This volume is locked.";
    /**
     * "reading", "library" or "upgrade". The library menu item opens the library unless this
     * equals "library", in which case it returns to reading.
     */
    String strNavOpen="";

    //Menu
    Menu mainMenu;

    boolean bSetLibraryYet = false;

    IInAppBillingService mService;

    /**
     * Keeps mService in step with the billing service binding: the proxy is stored on connect and
     * cleared to null on disconnect, so any use of mService must handle null.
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
     * Coins deducted when onResume performs a paid "LastChoice" undo. GoBackOneChoiceFree performs
     * the same undo without this cost.
     */
    int base_cost_last_choice = 1;
    boolean unlockRewardsNotPoints = false;
    /**
     * Coins granted once per new calendar day in onCreate.
     */
    int base_daily_coin_value = 1;

    /**
     * fontSize is overwritten from the "defaultTextSize" preference by setSizesFromScreen.
     * Death-scene and section text use it, and status lines use it minus 4.
     */
    float fontSizeLarge = 26;
    float fontSize = 22;
    /**
     * Parsed with Color.parseColor, so it must be a colour name or #RRGGBB form that the method
     * accepts.
     */
    String buttonFontColor = "white";
    /**
     * Bottom margin in dp under every generated button, converted to pixels with ReturnDP.
     */
    int buttonBottomSpace = 14;
    int textMargin = 12;
    /**
     * HTML buffer for the section being rendered. printSectionContent appends paragraphs, headings
     * and rich text here, and WriteText clears it after any write, so the buffer holds only text
     * not yet placed on screen.
     */
    String currentText = "";
    /**
     * Set once a section prints a second choice button.
     */
    boolean bHasMultipleChoices = false;
    /**
     * Sent to RewardScreen with each reward. ShowScoreBoard sets it to false while it runs, so
     * rewards unlocked from the high-score check carry false.
     */
    boolean bShowTotals = true;

    //Reward being unlocked
    String rew_title = "";
    String rew_desc = "";
    int rew_points = 0;
    int rew_coins = 0;
    int rew_luck = 0;
    int rew_count = 0;
    String rew_art = "";

    boolean bStartGameAfterUnlock = true;
    /**
     * Volume price read by ParseVolumeInfoXML. It is left unchanged when the looked-up tag has no
     * cost child, so a prompt can show the previous lookup's price.
     */
    int iVolCost = 0;

    /**
     * Refreshes the three stat labels from memory. The stats bar labels use strStatGap padding to
     * keep them apart; any other stat changes do not appear here.
     */
    private void ChangeStatDisplay() {
        TextView txtLife = (TextView) findViewById(R.id.life_stat);
        TextView txtReputation = (TextView) findViewById(R.id.reputation_stat);
        TextView txtCool = (TextView) findViewById(R.id.cool_stat);

        txtLife.setText("Life: " + String.valueOf(dLife)+strStatGap);
        txtReputation.setText("Reputation: " + String.valueOf(dReputation)+strStatGap);
        txtCool.setText("Cool: " + String.valueOf(dCool)+strStatGap);
    }

    /**
     * Records a finished chapter's score. Ranking rewards fire on "Highest rank!" whether or not
     * the score is a new best, and "no_restarts_1_frost" also needs the restart counter that
     * onResume maintains to still be 0.
     */
    private void CheckAndSaveHighScore(int iScore, String strRank, String strTitle) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // -999 is the "never finished" sentinel. It is also what EditScoreVolumeComplete checks to
        // detect a first completion.
        int iHighScore = settings.getInt("highScore" + strCurrentVolume, -999);

        if (strRank.contains("Highest rank!"))
        {
            CheckReward(strCurrentVolume+"_highest_rank");

            int iRestarts = settings.getInt(strCurrentVolume+"_restarts", 0);
            if ( iRestarts == 0 ){
                CheckReward("no_restarts_1_frost");
            }

        }

        // Strictly greater, so matching the stored best neither rewrites the three high-score keys
        // nor shows "New high score!".
        if (iScore > iHighScore){

            // "moving_on_up" is skipped on the first completion, because there is no earlier score
            // to beat.
            if (iHighScore != -999){
                CheckReward("moving_on_up");
            }

            settings.edit().putString("highScoreTitle" + strCurrentVolume,strTitle).apply();
            settings.edit().putString("highScoreRank" + strCurrentVolume,strRank).apply();
            settings.edit().putInt("highScore"+strCurrentVolume, iScore ).apply();
            TextView txt = (TextView) findViewById(R.id.txtStatHighScore);
            txt.setVisibility(View.VISIBLE);
            txt.setText("New high score!");
        }

        // Receives the score as it was before this update, so -999 here means this is the first
        // completion.
        EditScoreVolumeComplete(iHighScore);

    }

    /**
     * Grants "deaths_door" only when life ends at exactly 1.
     */
    private void CheckFinalStats() {

        if (dLife==1)
        {
            CheckReward("deaths_door");
        }
    }

    private void CheckForBoosterNotification() {
    }

    /**
     * Scales a bitmap to the full display width while keeping its aspect ratio. FIT_XY then
     * stretches the image to exactly those bounds.
     */
    private ImageView CreateScaledImage(Bitmap originalPicture)
    {
        ImageView imageResult = new ImageView(this);
        int iDesiredWidth = originalPicture.getWidth();

        imageResult.setImageBitmap(originalPicture);
        imageResult.setPadding(0, 0, 0, 0);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        int width = display.getWidth();  // deprecated
        int height = display.getHeight();  // deprecated
        size.x = width;
        size.y = height;

        imageResult.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // fill the screen width and keep the aspect ratio
        imageResult.getLayoutParams().width = size.x;
        // Height equals original height times screen width over original width. For example, an
        // 800x600 picture on a 1080-pixel-wide display becomes 1080x810.
        imageResult.getLayoutParams().height = (int) ((float) originalPicture.getHeight() * size.x / (float) iDesiredWidth);

        imageResult.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageResult;
    }

    /**
     * Appends one coloured line to the change strip above the story. Only "negative" gives red;
     * "positive", "checkpoint" or any other type gives green. RenderSection clears the strip
     * before each section.
     */
    private void DisplayStatusUpdate(String strMsg, String strTypeChange) {
        LinearLayout layChange = (LinearLayout) findViewById(R.id.txtChange);
        TextView txtChange = new TextView(this);

        String strColor="green";
        if (strTypeChange.equalsIgnoreCase("positive")) {
            strColor="green";
        }
        else if (strTypeChange.equalsIgnoreCase("negative")) {
            strColor="red";
        }

        String htmlString = "<font  color=\"" + strColor + "\">"+strMsg+"</font>";
        // Four units smaller than body text so status lines stand apart from the story.
        txtChange.setTextSize(fontSize-4);

        txtChange.setText(Html.fromHtml(htmlString));

        layChange.addView(txtChange);
    }

    /**
     * Resets the stats named in the chosen start table and leaves every other stat untouched.
     * startOver calls it before rendering "firstChoice" for a full restart.
     */
    private void InitializeStartStats() {

        String[] strSelectedStatArray = ch1StatArray;
        int[] iSelectedStatValueArray = ch1StatStartValueArray;

        // Only the exact ids "ch1" and "ch2" switch tables. Every other id keeps the first table
        // set above.
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            strSelectedStatArray = ch1StatArray;
            iSelectedStatValueArray = ch1StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            strSelectedStatArray = ch2StatArray;
            iSelectedStatValueArray = ch2StatStartValueArray;
        }

        // iIndex advances with each name so the value read always sits at the same position as its
        // name.
        int iIndex = 0;
        for (String strStat: strSelectedStatArray) {

            if (strStat.equalsIgnoreCase("life")) {
                dLife = iSelectedStatValueArray[iIndex];
            }
            if (strStat.equalsIgnoreCase("cool")) {dCool = iSelectedStatValueArray[iIndex];}
            if (strStat.equalsIgnoreCase("reputation")) dReputation = iSelectedStatValueArray[iIndex];

            iIndex++;
        }

    }

    /**
     * Loads a save slot into memory. An empty prefix also reloads strCurrentVolume from
     * preferences. A non-empty prefix keeps the current volume and reads that slot's stats and
     * bookmark. Missing stats fall back to the volume's starting values, and restart and death
     * counters are always read from unprefixed keys.
     */
    private void LoadAllStatsIntoMemory(String strPrepend) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        if (strPrepend.isEmpty()) {
            // The prefixed volume key is never read, so loading the "CP" or "LastChoice" slot
            // cannot change the volume.
            strCurrentVolume = settings.getString(strPrepend+"strCurrentVolumeFrost", "ch1_frost");
        }

        // Keys combine prefix, stat, volume id and strUniqueBook. For the checkpoint in
        // "ch1_frost" this gives "CPsavedLifech1_frostfrost".
        dLife = settings.getInt(strPrepend+"savedLife" + strCurrentVolume+strUniqueBook, ReturnStartingStatValue("life"));
        dCool = settings.getInt(strPrepend+"savedCool" + strCurrentVolume+strUniqueBook, ReturnStartingStatValue("cool"));
        dReputation = settings.getInt(strPrepend+"savedReputation" + strCurrentVolume+strUniqueBook, ReturnStartingStatValue("reputation"));

        iTotalRestarts_1=settings.getInt("iTotalRestarts_1_frost", 0);
        iTotalRestarts_2=settings.getInt("iTotalRestarts_2_frost", 0);
        // Bookmark keys do not include strUniqueBook, for example
        // "LastChoicesavedBookmarkFrostch1_frost".
        strBookmark = settings.getString(strPrepend+"savedBookmarkFrost"+strCurrentVolume, "none");
        if (strBookmark.equalsIgnoreCase("none")) strBookmark = "firstChoice";

        iChoicesSinceBack=settings.getInt("iChoicesSinceBack", 0);

        dDeaths_ch1 = settings.getInt("dDeaths_ch1_frost", 0);
        dDeaths_ch2 = settings.getInt("dDeaths_ch2_frost", 0);
    }

    /**
     * Any stored value other than "false" (ignoring case) counts as shown. SetRatingShown writes
     * "true" and nothing here resets it.
     */
    private boolean RatingsHaveBeenShown() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        String strShown = settings.getString("shown", "false");
        return !strShown.equalsIgnoreCase("false");
    }

    /**
     * Renders the section whose element tag equals SectionName. The method first handles
     * checkpoint and rating attributes. Unless bBegin is set, it then applies the remaining
     * attributes as stat changes, rewards or stats-bar visibility. After that it saves the live
     * slot, prints the content and scrolls to the top.
     */
    private void RenderSection(String SectionName) {

        strNavOpen = "reading";

        // The search covers the whole document and takes the first match, so a tag name used twice
        // always renders its first occurrence.
        NodeList sectionList = doc.getElementsByTagName(SectionName);
        Element section = (Element) sectionList.item(0);

        // Returns before anything is cleared, so the previous section's text and buttons stay on
        // screen with the toast.
        if (section == null) {
            String msg = "Whoops, the "+SectionName+" section "+strCurrentVolume+" didn't render. Please try again.";
            SimpleToastMsg(msg);
            return;
        }

        NamedNodeMap nodeMap;
        CheckForBoosterNotification();

        HashMap<String, String> mapBookmarks = new HashMap<>();
        mapBookmarks.put(strCurrentVolume,SectionName);

        // Both panels are emptied here so the new section replaces the old one rather than adding
        // to it.
        LinearLayout layChange = (LinearLayout) findViewById(R.id.txtChange);
        layChange.removeAllViews();

        LinearLayout txtAloha = (LinearLayout) findViewById(R.id.layStoryContent);
        txtAloha.removeAllViews();

        nodeMap = section.getAttributes();

        for (int i = 0; i < nodeMap.getLength(); i++) {
            Attr attr = (Attr) nodeMap.item(i);
            String strName = attr.getNodeName();

            if (strName.equalsIgnoreCase("checkPoint")) {
                // The checkpoint is saved in this first pass, before the second pass applies this
                // section's stat changes. Reloading a checkpoint renders the section again without
                // bBegin, so the changes apply once more and reach the same totals. The check on
                // bBegin keeps a resume from re-saving the checkpoint or prompting again.
                if (!bCameFromDeath && !bBegin) {
                    DisplayStatusUpdate("Checkpoint reached. Good job!", "checkpoint");
                    saveGame(SectionName, "CP");

                    if (!RatingsHaveBeenShown()) {
                        PromptForRating();
                    }
                }
            } else if (strName.equalsIgnoreCase("RatingPrompt")) {
                if (!bCameFromDeath) {
                    if (!RatingsHaveBeenShown()) {
                        PromptForRating();
                    }
                }
            }
        }


        // The live slot is saved after the attributes are applied, so the stats loaded for the
        // first render already include them. Applying them again on that render would count every
        // change twice.
        if (!bBegin) {
            nodeMap = section.getAttributes();

            for (int i = 0; i < nodeMap.getLength(); i++) {
                Attr attr = (Attr) nodeMap.item(i);

                String strAttrName = attr.getNodeName();
                String strValue = attr.getNodeValue();

                // Each attribute that is not reward, hideStats or showStats goes to UpdateStat,
                // which runs Integer.parseInt on its value. Other section attributes, checkPoint
                // and RatingPrompt included, therefore need integer values, or the exception
                // propagates to the caller.
                if (strAttrName.equalsIgnoreCase("reward")) {
                    CheckReward(strValue);
                }
                else if (strAttrName.equalsIgnoreCase("hideStats")) {
                    ((LinearLayout) findViewById(R.id.layStats)).setVisibility(View.GONE);
                }
                else if (strAttrName.equalsIgnoreCase("showStats")) {
                    ((LinearLayout) findViewById(R.id.layStats)).setVisibility(View.VISIBLE);
                }
                else UpdateStat(strAttrName, strValue);
            }

            // The "CurrentChoice" slot was written when the previous section printed its choices.
            // After this copy, "LastChoice" holds the state at that previous decision point, which
            // is where a one-step undo returns.
            CopyCurrentChoiceToLastChoice();
        }
        else {
            // Consumes the skip flag, so later renders apply attributes again.
            bBegin = false;
        }
        ChangeStatDisplay();

        // Saves after the attribute changes so a reload resumes with the updated stats. This is
        // also where the unprefixed "firstOpeningFrost" becomes false.
        saveGame(SectionName, "");

        // Passes the whole matched list. printSectionContent skips the section element's own tag
        // and walks its children.
        printSectionContent(sectionList, SectionName);

        ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        sv.scrollTo(0, 0);

        // For volume ids listed in arrayCutScenes, the stats bar is hidden after rendering,
        // overriding any showStats attribute.
        for (String strCutScene : arrayCutScenes) {
            if (strCurrentVolume.equalsIgnoreCase(strCutScene)) {
                ((LinearLayout) findViewById(R.id.layStats)).setVisibility(View.GONE);
            }
        }
        bCameFromDeath = false;

    }

    /**
     * Joins direct element children named run, italic and b into one HTML string. Other element
     * names and loose text nodes between them are dropped, and markup nested deeper is flattened
     * by getTextContent. For example, <run>Go </run><b>now</b> gives "Go <b>now</b>".
     */
    private String ReturnRichText(NodeList RichTextList) {
        String strRichTextResult = "";

        for (int i = 0; i < RichTextList.getLength(); i++) {
            Node node = RichTextList.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE) continue;

            if (node.getNodeName().equals("run")) {
                String strRunText = node.getTextContent();
                strRunText.trim();
                strRichTextResult = strRichTextResult + strRunText;

            } else if (node.getNodeName().equals("italic")) {
                String strItalicText = node.getTextContent();
                strItalicText.trim();
                strRichTextResult = strRichTextResult + "<i>" + strItalicText + "</i>";

            } else if (node.getNodeName().equals("b")) {
                String strBoldText = node.getTextContent();
                strBoldText.trim();

                strRichTextResult = strRichTextResult + "<b>" + strBoldText + "</b>";

            }

        }
        return strRichTextResult;
    }

    /**
     * Turns a file name into a drawable name by lowercasing it and cutting at the last dot, so
     * "Cave.JPG" looks up "cave". The name must contain a dot, or substring gets a negative end
     * index and throws.
     */
    private ImageView ReturnScaledImage(String strImageJpg) {
        String strImageLowerCase = strImageJpg.toLowerCase();
        String strImagePart1 = strImageLowerCase.substring(0, strImageLowerCase.lastIndexOf("."));
        int iResID = getResources().getIdentifier(strImagePart1, "drawable", getPackageName());

        //Fall back to a default image when the drawable is missing
        if (iResID == 0) {
            iResID = getResources().getIdentifier("skulls_and_smoke", "drawable", getPackageName());
        }

        Bitmap originalPicture = BitmapFactory.decodeResource(this.getResources(), iResID);

        ImageView imageResult = CreateScaledImage(originalPicture);

        return imageResult;
    }

    /**
     * Case-insensitive lookup in the start table that applies to the current volume. Returns 0 for
     * a stat the table does not list, for example "reputation" under the "ch2" table.
     */
    private int ReturnStartingStatValue(String strStat) {

        String[] strSelectedStatArray = ch1StatArray;
        int[] iSelectedStatValueArray = ch1StatStartValueArray;

        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            strSelectedStatArray = ch1StatArray;
            iSelectedStatValueArray = ch1StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            strSelectedStatArray = ch2StatArray;
            iSelectedStatValueArray = ch2StatStartValueArray;
        }

        int iIndex = 0;
        for (String strStatName: strSelectedStatArray) {

            if (strStatName.equalsIgnoreCase(strStat)) {
                return iSelectedStatValueArray[iIndex];
            }

            iIndex++;
        }

        return 0;
    }

    /**
     * Read back by RatingsHaveBeenShown, which then suppresses both rating prompts and the rating
     * plug on the scoreboard.
     */
    private void SetRatingShown() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        settings.edit().putString("shown", "true").apply();
    }

    /**
     * Ends the current section with a death or restart message. It bumps the chapter's persisted
     * death counter, appends the text, optionally an image, and a Continue button that opens the
     * go-back screen. The text is appended to the story panel without clearing it, so prose
     * already flushed by printSectionContent stays above it.
     */
    private void ShowDeathScene(String strType) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        if (strCurrentVolume.equalsIgnoreCase("ch1_frost")){
            dDeaths_ch1++;
            settings.edit().putInt("dDeaths_ch1_frost", dDeaths_ch1).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")){
            dDeaths_ch2++;
            settings.edit().putInt("dDeaths_ch2_frost", dDeaths_ch2).apply();
        }

        // 1 shows the skull image. Types that set it to 0 show text only; any type not listed
        // keeps the image and gets no text.
        int iImage=1;
        String strText="";

        if (strType=="lifeZero"){
            strText="Alas, you finally succumb to your wounds and collapse.";
        }
        else if (strType=="niceDeath"){
            strText="You ran out of life. Time to start over.";
            iImage=0;
        }
        else if (strType=="troopsDeath"){
            strText="You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
        }
        else if (strType=="domination"){
            strText="Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
        }
        else if (strType=="moraleDeath"){
            strText="Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
        }
        else if (strType=="humanityDeath"){
            strText="You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
        }
        else if (strType=="manaDeath"){
            strText="Alas, your magical power is gone and you are no longer able to persist outside your native body. You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
        }
        else if (strType=="rageDeath"){
            strText="You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
            iImage=0;
        }
        else if (strType=="insanity"){
            strText="You feel your mind slipping away. A fate worse than death.";
            iImage=0;
        }
        else if (strType=="reputation"){
            strText="Dear reader, you are out of reputation and your enemies have caught on to you. You lose this round. Time to go back.";
            iImage=0;
        }
        else if (strType=="moneyDeath"){
            strText="You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business, espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
            iImage=0;
        }
        else if (strType=="fuelDeath"){
            strText="You have run out of fuel. You're as good as dead in deep space.";
        }
        else if (strType=="infection"){
            strText="You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
        }
        else if (strType=="startOver"){
            iImage=0;
            strText="";
        }

        LinearLayout layStory = (LinearLayout) findViewById(R.id.layStoryContent);
        // The trailing break separates the message from what follows. For "startOver" the written
        // text is only this break.
        strText=strText+"<br/>";

        WriteText(strText, layStory, fontSize );

        if (iImage==1) {
            layStory.addView(ReturnScaledImage("skulls_and_smoke.jpg"));
            WriteText(" ", layStory, fontSize );
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int iButtonLeft = 0;
        int iButtonTop = 0;
        int iButtonRight = 0;
        // ReturnDP converts the dp margin to pixels for this device.
        int iButtonBottom = ReturnDP(buttonBottomSpace);
        params.setMargins(iButtonLeft, iButtonTop,iButtonRight,iButtonBottom);

        Button btnA = new Button(new ContextThemeWrapper(this, R.style.action_button), null, 0);
        btnA.setLayoutParams(params);

        btnA.setText("Continue");
        btnA.setTextColor(Color.parseColor(buttonFontColor));

        // The Continue tap counts as a choice, so a "LastChoice" undo requested from the go-back
        // screen is allowed afterwards.
        btnA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StartSoundEffect("button");
                iChoicesSinceBack++;
                OpenStartOverScreen();
            }
        });

        layStory.addView(btnA);

        ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        sv.scrollTo(0, 0);

        // Rechecked on every death, but CheckReward ignores rewards whose preference flag is
        // already true.
        CheckReward("first_death");

    }

    /**
     * Only makes the next-volume button visible. Passing false leaves it as it is.
     */
    private void ShowNextButton(boolean bShow)
    {
        if (bShow) {
            Button btn = (Button) findViewById(R.id.button_next_volume);

            btn.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the end-of-chapter scoreboard. Each shown stat row displays value, multiplier and
     * their product, and the total is the sum of those products. The total is then matched against
     * rank thresholds from highest to lowest. For example, in chapter 1 a Cool of 20, Life of 8
     * and Reputation of 15 score 600 + 80 + 300 = 980, which is at least 900 and under 1200, so
     * the third rank is chosen.
     */
    private void ShowScoreBoard(ScoringStat stat1,
                                ScoringStat stat2,
                                ScoringStat stat3,
                                ScoringStat stat4,
                                ScoreBoard2 rank1,
                                ScoreBoard2 rank2,
                                ScoreBoard2 rank3,
                                ScoreBoard2 rank4,
                                ScoreBoard2 rank5,
                                String Message,
                                int iVolumeDeaths,
                                boolean bShowNextButton
    )
    {
        // Cleared while the scoreboard is built so rewards unlocked by CheckAndSaveHighScore reach
        // RewardScreen with bShowTotals false. It is restored at the end.
        bShowTotals = false;

        UpdateScoreboard();
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
        int i1Total = 0;

        // A ScoringStat with showStat false hides its whole row and adds nothing to the total.
        if (stat1.showStat) {
            TextView score = (TextView) layScoreBoard.findViewById(R.id.txtFirstScore);
            TextView mult = (TextView) layScoreBoard.findViewById(R.id.txtFirstScoreMult);
            TextView total = (TextView) layScoreBoard.findViewById(R.id.txtFirstScoreTotal);
            TextView title = (TextView) layScoreBoard.findViewById(R.id.txtFirstScoreTitle);

            mult.setText("x " + String.valueOf(stat1.multiplier));
            score.setText(String.valueOf(stat1.value));
            i1Total = i1Total + (stat1.value * stat1.multiplier);
            total.setText(String.valueOf(stat1.value * stat1.multiplier));
            title.setText(stat1.name);

            TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.rowFirstScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.rowFirstScore);
            row1.setVisibility(View.GONE);
        }

        if (stat2.showStat) {
            TextView score = (TextView) layScoreBoard.findViewById(R.id.txtSecondScore);
            TextView mult = (TextView) layScoreBoard.findViewById(R.id.txtSecondScoreMult);
            TextView total = (TextView) layScoreBoard.findViewById(R.id.txtSecondScoreTotal);
            TextView title = (TextView) layScoreBoard.findViewById(R.id.txtSecondScoreTitle);

            mult.setText("x " + String.valueOf(stat2.multiplier));
            score.setText(String.valueOf(stat2.value));
            i1Total = i1Total + (stat2.value * stat2.multiplier);
            total.setText(String.valueOf(stat2.value * stat2.multiplier));
            title.setText(stat2.name);

            TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.rowSecondScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.rowSecondScore);
            row1.setVisibility(View.GONE);
        }

        if (stat3.showStat) {
            TextView score = (TextView) layScoreBoard.findViewById(R.id.txtThirdScore);
            TextView mult = (TextView) layScoreBoard.findViewById(R.id.txtThirdScoreMult);
            TextView total = (TextView) layScoreBoard.findViewById(R.id.txtThirdScoreTotal);
            TextView title = (TextView) layScoreBoard.findViewById(R.id.txtThirdScoreTitle);

            mult.setText("x " + String.valueOf(stat3.multiplier));
            score.setText(String.valueOf(stat3.value));
            i1Total = i1Total + (stat3.value * stat3.multiplier);
            total.setText(String.valueOf(stat3.value * stat3.multiplier));
            title.setText(stat3.name);

            TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.rowThirdScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.rowThirdScore);
            row1.setVisibility(View.GONE);
        }

        if (stat4.showStat) {
            TextView score = (TextView) layScoreBoard.findViewById(R.id.txtFourthScore);
            TextView mult = (TextView) layScoreBoard.findViewById(R.id.txtFourthScoreMult);
            TextView total = (TextView) layScoreBoard.findViewById(R.id.txtFourthScoreTotal);
            TextView title = (TextView) layScoreBoard.findViewById(R.id.txtFourthScoreTitle);

            mult.setText("x " + String.valueOf(stat4.multiplier));
            score.setText(String.valueOf(stat4.value));
            i1Total = i1Total + (stat4.value * stat4.multiplier);
            total.setText(String.valueOf(stat4.value * stat4.multiplier));
            title.setText(stat4.name);

            TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.rowFourthScore);
            row1.setVisibility(View.VISIBLE);
        } else {
            TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.rowFourthScore);
            row1.setVisibility(View.GONE);
        }

        TextView txt = (TextView) layScoreBoard.findViewById(R.id.txtFinalTotal);
        txt.setText(String.valueOf(i1Total));

        TextView txtLevel1 = (TextView) layScoreBoard.findViewById(R.id.txtLevel1);
        TextView txtLevel1Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel1Score);

        TextView txtLevel2 = (TextView) layScoreBoard.findViewById(R.id.txtLevel2);
        TextView txtLevel2Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel2Score);

        TextView txtLevel3 = (TextView) layScoreBoard.findViewById(R.id.txtLevel3);
        TextView txtLevel3Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel3Score);

        TextView txtLevel4 = (TextView) layScoreBoard.findViewById(R.id.txtLevel4);
        TextView txtLevel4Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel4Score);

        TextView txtLevel5 = (TextView) layScoreBoard.findViewById(R.id.txtLevel5);
        TextView txtLevel5Score = (TextView) layScoreBoard.findViewById(R.id.txtLevel5Score);

        txtLevel1.setText(rank1.title);
        txtLevel1Score.setText(String.valueOf(rank1.minValue)+"+");

        txtLevel2.setText(rank2.title);
        txtLevel2Score.setText(String.valueOf(rank2.minValue)+"+");

        txtLevel3.setText(rank3.title);
        txtLevel3Score.setText(String.valueOf(rank3.minValue)+"+");

        txtLevel4.setText(rank4.title);
        txtLevel4Score.setText(String.valueOf(rank4.minValue)+"+");

        txtLevel5.setText(rank5.title);
        // The lowest rank covers every total below rank4's threshold, so its label is built from
        // rank4.minValue with a "<" in front.
        txtLevel5Score.setText("< "+String.valueOf(rank4.minValue));

        // Each row's highlight is cleared before one is set, because the same layout rows are
        // reused every time a scoreboard is shown. Rows 1 and 2 are always visible; rows 3 to 5
        // hide when their rank has show set to false.
        TableRow row1 = (TableRow) layScoreBoard.findViewById(R.id.row1);
        row1.setBackgroundColor(0);

        row1.setBackgroundColor(0x00000000);

        TableRow row2 = (TableRow) layScoreBoard.findViewById(R.id.row2);
        row2.setBackgroundColor(0x00000000);

        TableRow row3 = (TableRow) layScoreBoard.findViewById(R.id.row3);
        row3.setBackgroundColor(0x00000000);
        if (!rank3.show) {row3.setVisibility(View.GONE);}

        TableRow row4 = (TableRow) layScoreBoard.findViewById(R.id.row4);
        if (!rank4.show) {row4.setVisibility(View.GONE);}
        row4.setBackgroundColor(0x00000000);

        TableRow row5 = (TableRow) layScoreBoard.findViewById(R.id.row5);
        if (!rank5.show) {row5.setVisibility(View.GONE);}
        row5.setBackgroundColor(0x00000000);

        String strTitle;
        String strRank;
        TableRow rowHighlight = row1;
        // Thresholds are tested from rank1 down, so rank minimums must decrease from rank1 to
        // rank4. Anything below rank4 falls to rank5.
        if (i1Total >= rank1.minValue)
        {
            rowHighlight = row1;
            strTitle = rank1.title;
            strRank = "Highest rank!";
        }
        else if (i1Total >= rank2.minValue) {
            rowHighlight = row2;
            strTitle = rank2.title;
            strRank = "2nd";
        }
        else if (i1Total >= rank3.minValue) {
            rowHighlight = row3;
            strTitle = rank3.title;
            strRank = "3rd";
        }
        else if (i1Total >= rank4.minValue) {
            rowHighlight = row4;
            strTitle = rank4.title;
            strRank = "4th";
        }
        else {
            rowHighlight = row5;
            strTitle = rank5.title;
            strRank = "5th";
        }

        // Opaque green (ARGB) marks the row the total reached.
        rowHighlight.setBackgroundColor(0xff007711);

        String strMessage =

                Message+" "+

                        "Your total score is " +
                        String.valueOf(i1Total) +
                        " earning you the rank of...";

        TextView txtMsg = (TextView) findViewById(R.id.txtScoreBoardMsg);
        txtMsg.setText(strMessage);

        TextView txtRank = (TextView) findViewById(R.id.txtRankTitle);
        txtRank.setText(strTitle);


        TextView txtDeathsMessage = (TextView) findViewById(R.id.txtDeathsMessage);
        String strDeathsMessage = "Total deaths playing this novel: "+iVolumeDeaths;
        // A zero death count replaces the counter sentence with a no-deaths message.
        if (iVolumeDeaths==0) strDeathsMessage ="No deaths for this chapter!";
        txtDeathsMessage.setText(strDeathsMessage);



        if (bShowNextButton) {
            ShowNextButton(true);
        }

        // Runs after the rank is known, because "Highest rank!" triggers ranking rewards inside.
        CheckAndSaveHighScore(i1Total, strRank, strTitle);

        // Players already marked as having rated no longer see the rating plug or its button.
        if ( RatingsHaveBeenShown() ) {
            ( (TextView) layScoreBoard.findViewById(R.id.txtStatMsgEndShamelessPlug) ).setVisibility(View.GONE);
            ( (Button) layScoreBoard.findViewById(R.id.button_prompt_for_rating) ).setVisibility(View.GONE);
        }

        TextView txtSGShamelessPlug = (TextView) layScoreBoard.findViewById(R.id.txtStatMsgEndStarshipGrifters);
        TextView btnSGShamelessPlug = (TextView) layScoreBoard.findViewById(R.id.button_starship_grifters);
        btnSGShamelessPlug.setVisibility(View.GONE);
        txtSGShamelessPlug.setVisibility(View.GONE);

        // The promotional text and button show only for the volume id "bhc".
        if (strCurrentVolume.equalsIgnoreCase("bhc")){
            txtSGShamelessPlug.setVisibility(View.VISIBLE);
            btnSGShamelessPlug.setVisibility(View.VISIBLE);
        }

        // getTip advances a stored counter on every call, so each scoreboard shows the next tip
        // until the tips run out.
        String strTip = getTip();

        if (!strTip.contains("nothing")) {
            TextView myTextView = (TextView) layScoreBoard.findViewById(R.id.txtTip);
            myTextView.setText(strTip);
            myTextView.setVisibility(View.VISIBLE);
        }
        else {
            ((TextView) layScoreBoard.findViewById(R.id.txtTip)).setVisibility(View.GONE);
        }

        HashMap<String, String> mapFrostEndData = new HashMap<>();
        // Entry Score
        mapFrostEndData.put(strCurrentVolume, String.valueOf(i1Total));
        // Entry Coins
        mapFrostEndData.put(strCurrentVolume, String.valueOf( settings.getInt("coins", 0) ));
        // Entry Luck
        mapFrostEndData.put(strCurrentVolume, String.valueOf( settings.getInt("luck", 0) ));

        // Counts every time a scoreboard is shown, so opening the chapter-end stats twice counts
        // two finished books.
        int iBooksFinished = settings.getInt("iTotalBooksFinished", 0) + 1;
        settings.edit().putInt("iTotalBooksFinished", iBooksFinished).apply();

        ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        sv.scrollTo(0, 0);

        bShowTotals = true;
    }

    /**
     * Plays a short sound unless "bVolumeOn" is false. Any exception is swallowed, including the
     * NullPointerException when MediaPlayer.create returns null, so a failed sound just stays
     * silent.
     */
    private void StartSoundEffect(String strType)
    {
        try {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);

            if ( !bVolumeOn ) { return;}
            // Releases the previous player first so overlapping clicks never hold two native
            // players at once.
            if ( mp_sound_effect != null){
                mp_sound_effect.release();
                mp_sound_effect = null;
            }

            if (strType.equalsIgnoreCase("button")) {
                mp_sound_effect = MediaPlayer.create(this,R.raw.click_sound);
            }
            else if (strType.equalsIgnoreCase("whoosh")) {
                mp_sound_effect = MediaPlayer.create(this,R.raw.whoosh);
            }
            else if (strType.equalsIgnoreCase("achievement_small")) {
                mp_sound_effect = MediaPlayer.create(this,R.raw.achievement_small);
            }
            else if (strType.equalsIgnoreCase("achievement_large")) {
                mp_sound_effect = MediaPlayer.create(this,R.raw.achievement_large);
            }
            else if (strType.equalsIgnoreCase("coins")) {
                mp_sound_effect = MediaPlayer.create(this,R.raw.coins);
            }
            else {
                mp_sound_effect = MediaPlayer.create(this,R.raw.click_sound);
            }

            mp_sound_effect.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp_app) {
                    try {
                        mp_sound_effect.start();
                    } catch (Exception e) {
                    }
                }
            });

            mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp_app) {
                    mp_app.release();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the points and coins totals on the scoreboard from preferences. Only the "points"
     * key is shown here, not "points2".
     */
    private void UpdateScoreboard()
    {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int iPoints = settings.getInt("points", 0);
        int iCoins = settings.getInt("coins", 0);
        int iLuck = settings.getInt("luck", 0);

        TextView txtPoints = (TextView) findViewById(R.id.txtSCPoints);
        txtPoints.setText(" " + iPoints+"  total");

        txtPoints = (TextView) findViewById(R.id.txtSBCoins);
        txtPoints.setText(" " + iCoins+"  total");

    }
    /**
     * Applies one "<stat>Up" or "<stat>Down" attribute: it parses the amount, adjusts the counter
     * and posts a status line. For example, lifeDown="3" with Life at 10 leaves 7 and shows a red
     * "Life decreases 3.". Values are not clamped, so stats can go negative. An unknown name still
     * parses the value but changes nothing.
     */
    private void UpdateStat(String strStat, String strValue) {
        int iChange = Integer.parseInt(strValue);
        if (strStat.equalsIgnoreCase("manaUp")) {dManna = dManna + iChange;DisplayStatusUpdate("Mana increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("manaDown")) {dManna = dManna - iChange;DisplayStatusUpdate("Mana decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("lifeUp")) {dLife = dLife + iChange;DisplayStatusUpdate("Life increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("lifeDown")) {dLife = dLife - iChange;DisplayStatusUpdate("Life decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("sanityUp")) {dSanity = dSanity + iChange;DisplayStatusUpdate("Sanity increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("sanityDown")) {dSanity = dSanity - iChange;DisplayStatusUpdate("Sanity decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("reputationUp")) {dReputation = dReputation + iChange;DisplayStatusUpdate("Reputation increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("reputationDown")) {dReputation = dReputation - iChange;DisplayStatusUpdate("Reputation decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("goldUp")) {dGold = dGold + iChange;DisplayStatusUpdate("Gold increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("goldDown")) {dGold = dGold - iChange;DisplayStatusUpdate("Gold decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("favorUp")) {dFavor = dFavor + iChange;DisplayStatusUpdate("Favor increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("favorDown")) {dFavor = dFavor - iChange;DisplayStatusUpdate("Favor decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("troopsUp")) {dTroops = dTroops + iChange;DisplayStatusUpdate("Troop Strength increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("troopsDown")) {dTroops = dTroops - iChange;DisplayStatusUpdate("Troop Strength decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("leadershipUp")) {dLeadership = dLeadership + iChange;DisplayStatusUpdate("Leadership increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("leadershipDown")) {dLeadership = dLeadership - iChange;DisplayStatusUpdate("Leadership decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("moraleUp")) {dMorale = dMorale + iChange;DisplayStatusUpdate("Morale increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("moraleDown")) {dMorale = dMorale - iChange;DisplayStatusUpdate("Morale decreases " + String.valueOf(iChange)+".", "negative");}
        // Infection and rage count against the player, so their Up messages are red and their Down
        // messages green.
        if (strStat.equalsIgnoreCase("infectUp")) {dInfection = dInfection + iChange;DisplayStatusUpdate("Infection increases " + String.valueOf(iChange)+".", "negative");}
        else if (strStat.equalsIgnoreCase("infectDown")) {dInfection = dInfection - iChange;DisplayStatusUpdate("Infection decreases " + String.valueOf(iChange)+".", "positive");}

        if (strStat.equalsIgnoreCase("popularUp")) {dPopularity = dPopularity + iChange;DisplayStatusUpdate("Popularity increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("popularDown")) {dPopularity = dPopularity - iChange;DisplayStatusUpdate("Popularity decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("coolUp")) {dCool = dCool + iChange;DisplayStatusUpdate("Cool increases " + String.valueOf(iChange) + ".", "positive");}
        else if (strStat.equalsIgnoreCase("coolDown")) {dCool = dCool - iChange;DisplayStatusUpdate("Cool decreases " + String.valueOf(iChange) + ".", "negative");}
        if (strStat.equalsIgnoreCase("ratingsUp")) {dRatings = dRatings + iChange;DisplayStatusUpdate("Ratings increases " + String.valueOf(iChange) + ".", "positive");}
        else if (strStat.equalsIgnoreCase("ratingsDown")) {dRatings = dRatings - iChange;DisplayStatusUpdate("Ratings decreases " + String.valueOf(iChange) + ".", "negative");}

        if (strStat.equalsIgnoreCase("humanityUp")) {dHumanity = dHumanity + iChange;DisplayStatusUpdate("Humanity increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("humanityDown")) {dHumanity = dHumanity - iChange;DisplayStatusUpdate("Humanity decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("rageUp")) {dRage = dRage + iChange;DisplayStatusUpdate("Rage increases " + String.valueOf(iChange)+".", "negative");}
        else if (strStat.equalsIgnoreCase("rageDown")) {dRage = dRage - iChange;DisplayStatusUpdate("Rage decreases " + String.valueOf(iChange)+".", "positive");}

        if (strStat.equalsIgnoreCase("moneyUp")) {dMoney = dMoney + iChange;DisplayStatusUpdate("Money increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("moneyDown")) {dMoney = dMoney - iChange;DisplayStatusUpdate("Money decreases " + String.valueOf(iChange)+".", "negative");}

        if (strStat.equalsIgnoreCase("bulletsUp")) {dBullets = dBullets + iChange;DisplayStatusUpdate("Bullets increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("bulletsDown")) {dBullets = dBullets - iChange;DisplayStatusUpdate("Bullets decreases " + String.valueOf(iChange)+".", "negative");}

        if (strStat.equalsIgnoreCase("fuelUp")) {dFuel = dFuel + iChange;DisplayStatusUpdate("Fuel increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("fuelDown")) {dFuel = dFuel - iChange;DisplayStatusUpdate("Fuel decreases " + String.valueOf(iChange)+".", "negative");}

        if (strStat.equalsIgnoreCase("powerUp")) {dPower = dPower + iChange;DisplayStatusUpdate("Power increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("powerDown")) {dPower = dPower - iChange;DisplayStatusUpdate("Power decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("heroismUp")) {dHeroism = dHeroism + iChange;DisplayStatusUpdate("Heroism increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("heroismDown")) {dHeroism = dHeroism - iChange;DisplayStatusUpdate("Heroism decreases " + String.valueOf(iChange)+".", "negative");}
        if (strStat.equalsIgnoreCase("moxieUp")) {dMoxie = dMoxie + iChange;DisplayStatusUpdate("Moxie increases " + String.valueOf(iChange)+".", "positive");}
        else if (strStat.equalsIgnoreCase("moxieDown")) {dMoxie = dMoxie - iChange;DisplayStatusUpdate("Moxie decreases " + String.valueOf(iChange)+".", "negative");}

    }
    /**
     * Adds one TextView holding strText parsed as HTML, using the current textColor. The parameter
     * fontSize hides the field of the same name, so callers choose the size.
     */
    private void WriteText(String strText, ViewGroup LayParent, float fontSize){
        if ( strText == "" ) { return;}

        TextView txtAloha = new TextView(this);
        txtAloha.setTextSize(fontSize);
        txtAloha.setTextColor(textColor);

        String htmlText = strText;
        txtAloha.setText(Html.fromHtml(htmlText));
        LayParent.addView(txtAloha);
        // Clears the buffer on every write, which is how passing currentText through
        // WriteTightText flushes it.
        currentText = "";
    }
    // Returns false when a favorReq attribute asks for more favor than the player has
    private boolean getChoiceButtonEnabled(Element section) {
        boolean bEnabled = true;

        if ( section.hasAttributes() ) {
            NamedNodeMap nodeMap = section.getAttributes();

            for (int i = 0; i < nodeMap.getLength(); i++) {
                String strName = nodeMap.item(i).getNodeName();

                if (strName.equalsIgnoreCase("favorReq")) {
                    int iCurrentValue = Integer.parseInt(nodeMap.item(i).getNodeValue());
                    // Only favor is checked. favorReq="5" with dFavor 3 gives false and a greyed,
                    // inert button; with dFavor 5 the button is enabled.
                    bEnabled = iCurrentValue <= dFavor;
                }

            }
        }

        return bEnabled;
    }
    /**
     * Rotates through three tips using the stored "iTip" counter, starting at 1. From the fourth
     * call on it returns "Tip: nothing", and ShowScoreBoard hides the tip when it sees that word.
     * The counter keeps increasing on every call.
     */
    private String getTip() {
        String strTip = "nothing";
        String strTip1 = "Tap the screen to hide/show the menu banner at the top. It's nice to read with a full screen!";
        String strTip1a = "When you make choices, think about what's in the character's best interest, not yours. What do they want? Given their personality and abilities, will this choice work?";
        String strTip2 = "Want to try a white background with black text? Tired of sound? Go to 'Settings' in the main menu.";

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        int iTip = settings.getInt("iTip", 1);
        if (iTip==1) {
            strTip = strTip1;
        }
        else if (iTip==2) {
            strTip = strTip1a;
        }
        else if (iTip==3) {
            strTip = strTip2;
        }

        iTip++;
        settings.edit().putInt("iTip", iTip).apply();
        return "Tip: "+strTip;
    }
    /**
     * Parses the asset named by INPUT_XML_FILE_NAME into doc. On any failure it only prints the
     * stack trace, leaving doc as the previous chapter or null, so RenderSection then finds either
     * the wrong sections or throws on a null doc.
     */
    private void openXML(){
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Validation is off, so the file is parsed without checking it against a DTD.
            dbf.setValidating(false);

            DocumentBuilder db = dbf.newDocumentBuilder();

            InputStream instream = getApplicationContext().getAssets().open(INPUT_XML_FILE_NAME);
            doc = db.parse(new InputSource(instream));
        }
        catch (SAXException sae)
        {
            sae.printStackTrace();
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        catch (ParserConfigurationException pce)
        {
            pce.printStackTrace();
        }
    }
    /**
     * Same parse for the rewards file. UnlockReward calls it on every unlock, so rewards_doc
     * always reflects the asset.
     */
    private void openXMLRewards(){
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            DocumentBuilder db = dbf.newDocumentBuilder();

            InputStream instream = getApplicationContext().getAssets().open(REWARDS_XML_FILE_NAME);
            rewards_doc = db.parse(new InputSource(instream));
        }
        catch (SAXException sae)
        {
            sae.printStackTrace();
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        catch (ParserConfigurationException pce)
        {
            pce.printStackTrace();
        }
    }
    /**
     * Same parse for the volume-info file. LookupVolumeInfo reparses it before every cost lookup.
     */
    private void openXMLVolumeInfo(){
        try{
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);

            DocumentBuilder db = dbf.newDocumentBuilder();

            InputStream instream = getApplicationContext().getAssets().open(VOLUME_INFO_XML_FILE_NAME);
            volume_info_doc = db.parse(new InputSource(instream));

        }
        catch (SAXException sae)
        {
            sae.printStackTrace();
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        catch (ParserConfigurationException pce)
        {
            pce.printStackTrace();
        }
    }
    /**
     * Each call builds a new Random. With min 1 and max 6, nextInt(6) gives 0..5 and adding 1
     * gives 1..6. If max is below min, the bound is not positive and nextInt throws
     * IllegalArgumentException.
     */
    public static int randInt(int min, int max) {

        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return  randomNum;
    }
    /**
     * Writes the whole slot named by strPrepend: volume, bookmark and the three persisted stats.
     * Death counters always go to unprefixed keys whatever the prefix, and only the unprefixed
     * "firstOpeningFrost" is read back, in onCreate. Each put is its own apply, so values are
     * visible in memory at once and written to disk later.
     */
    private void saveGame(String strSectionName, String strPrepend) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean(strPrepend+"firstOpeningFrost", false).apply();

        settings.edit().putString(strPrepend+"strCurrentVolumeFrost", strCurrentVolume).apply();
        settings.edit().putString(strPrepend+"savedBookmarkFrost"+strCurrentVolume, strSectionName).apply();

        settings.edit().putInt(strPrepend+"savedCool" + strCurrentVolume+strUniqueBook, dCool).apply();
        settings.edit().putInt(strPrepend+"savedLife" + strCurrentVolume+strUniqueBook, dLife).apply();
        settings.edit().putInt(strPrepend+"savedReputation" + strCurrentVolume+strUniqueBook, dReputation).apply();

        settings.edit().putInt("dDeaths_ch1_frost", dDeaths_ch1).apply();
        settings.edit().putInt("dDeaths_ch2_frost", dDeaths_ch2).apply();

    }
    /**
     * Sets or clears only the FLAG_FULLSCREEN bit and keeps every other window flag.
     */
    private void setFullscreen(boolean bsetFullscreen) {

        android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();

        if(bsetFullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }
    /**
     * Both ActionBar*Button methods need mainMenu, which exists only after onCreateOptionsMenu has
     * run. They turn the one library item into either a "library" or a "Resume" action.
     */
    public void ActionBarLibraryButton() {
        MenuItem item = mainMenu.findItem(R.id.action_library);
        item.setIcon(getResources().getDrawable(R.drawable.library));
        item.setTitle(strBookTitle);
    }
    public void ActionBarResumeButton() {
        MenuItem item = mainMenu.findItem(R.id.action_library);
        item.setIcon(getResources().getDrawable(R.drawable.resume));
        item.setTitle("Resume");
    }
    public void AdjustLibraryImages() {
    }
    /**
     * Turns the booster notice off for good and the booster option on. Both flags are saved so
     * they survive restarts, and the player is told once.
     */
    public void BoosterNotification() {
        bNotifyForBooster = false;
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean("bNotifyForBooster", false).apply();

        bShowBooster = true;
        settings.edit().putBoolean("bShowBooster", true).apply();

        SimpleAlertNotification("Stat Booster Available!", "You can spend luck points to improve your stats and possibly save your life or increase your score.\n\nYou will now find an option to 'Boost Survival Stats' at the bottom of your choices.", "simple_icon");
    }

    /**
     * Returns true when an active network is connected or connecting. Otherwise it shows an alert
     * before returning false. CheckConnectionSimple below does the same check silently.
     */
    public boolean CheckConnection() {
        boolean bResult;
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {bResult=true;}
        else
        {bResult=false;
            SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.", "simple_icon");}
        return bResult;
    }
    public boolean CheckConnectionSimple() {
        boolean bResult;
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {bResult=true;}
        else
        {bResult=false;}
        return bResult;
    }
    /**
     * Increments and saves the stored hit count for a counted reward, then reports whether the
     * reward is now due. With rew_count 3 the first two hits return false and the third and later
     * return true. It depends on rew_count having been filled by ParseRewardsXML just before.
     */
    public boolean CheckCountedReward(String strRewardName, int iRewardCount) {
        boolean bResult=false;
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        iRewardCount++;

        settings.edit().putInt(strRewardName+"_count", iRewardCount).apply();

        if (rew_count<=iRewardCount) bResult=true;

        return bResult;
    }
    /**
     * The reward's tag name is also its preference key. Once UnlockReward has stored true there,
     * the reward is never processed again.
     */
    public void CheckReward(String strRewardName) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        Boolean bUnlocked = settings.getBoolean(strRewardName, false);

        if (!bUnlocked) {
            UnlockReward(strRewardName);
        }
    }
    /**
     * Switches to the given volume, persists it as the current one, and starts it at its saved
     * bookmark.
     */
    public void CheckVolumePurchase(String strVolume) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        strCurrentVolume = strVolume;
        settings.edit().putString("strCurrentVolumeFrost", strCurrentVolume).apply();

        StartGame();

    }
    /**
     * Opens an email chooser addressed to the studio's contact address.
     */
    public void ContactUs() {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822");
        builder.addEmailTo("contact@paperlantern.example");
        builder.startChooser();
    }
    public void CopyCurrentChoiceToLastChoice() {

        // Copies the current-choice save slot into the last-choice slot.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        settings.edit().putString("LastChoice"+"savedBookmarkFrost"+strCurrentVolume,
                                  settings.getString("CurrentChoice"+"savedBookmarkFrost"+strCurrentVolume, "firstChoice")).apply();
        settings.edit().putString("LastChoice"+"currentVolumeFrost",
                                  settings.getString("CurrentChoice"+"currentVolume", "ch1_frost")).apply();

        // The fallbacks are starting values, so before any section with two or more choices has
        // been printed, "LastChoice" receives fresh starting stats.
        settings.edit().putInt("LastChoice"+"savedLife" + strCurrentVolume+strUniqueBook,
                               settings.getInt("CurrentChoice"+"savedLife" + strCurrentVolume+strUniqueBook, ReturnStartingStatValue("life"))).apply();
        settings.edit().putInt("LastChoice"+"savedReputation" + strCurrentVolume+strUniqueBook,
                               settings.getInt("CurrentChoice"+"savedReputation" + strCurrentVolume+strUniqueBook, ReturnStartingStatValue("reputation"))).apply();
        settings.edit().putInt("LastChoice"+"savedCool" + strCurrentVolume+strUniqueBook,
                               settings.getInt("CurrentChoice"+"savedCool" + strCurrentVolume+strUniqueBook, ReturnStartingStatValue("cool"))).apply();
    }
    /**
     * Adds to or subtracts from the stored coin balance with no lower bound; 5 coins minus 7
     * stores -2. Callers that spend coins compare the balance with the price first.
     */
    void EditCoins(int iEditCondition, boolean bAdd) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int iCurrentCoins = settings.getInt("coins", 0);

        int p=0;

        if (bAdd) {
            p = iCurrentCoins + iEditCondition;
        } else {
            p = iCurrentCoins - iEditCondition;
        }

        settings.edit().putInt("coins", p).apply();

        StartSoundEffect("coins");

    }
    /**
     * Adds coins, refreshes the profile label and thanks the player. The word is singular only
     * when exactly 1 coin is added.
     */
    void EditCoinsWithCongrats(int iTotal) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int iCoins = settings.getInt("coins", 0);

        String strMsg2 = "Coins";
        if (iTotal==1) { strMsg2 = "Coin"; }

        iCoins = iCoins+iTotal;

        TextView txtP = (TextView) findViewById(R.id.txtTotalProfileCoins);
        txtP.setText(" "+iCoins);


        settings.edit().putInt("coins", iCoins).apply();

        strMsg2 = String.valueOf(iTotal)+" "+strMsg2+" added to your account.";
        SimpleAlertNotification("Thank you!", strMsg2+" Press OK if you're AWESOME.", "simple_icon");

        StartSoundEffect("coins");

    }
    /**
     * Same add or subtract on the stored "luck" balance, with no bound and no sound.
     */
    void EditLuck(int iEditCondition, boolean bAdd) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int iCurrentLuck = settings.getInt("luck", 0);

        int p=0;

        if (bAdd) {
            p = iCurrentLuck + iEditCondition;
        } else {
            p = iCurrentLuck - iEditCondition;
        }

        settings.edit().putInt("luck", p).apply();

    }

    /**
     * Points go to "points2" when ReturnCurrentBook reports book 2 and to "points" otherwise.
     */
    void EditPoints(int iEditCondition, boolean bAdd) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        String strPointField="points";
        if (ReturnCurrentBook()==2) strPointField = "points2";

        int iCurrentPoints = settings.getInt(strPointField, 0);

        int p=0;

        if (bAdd) {
            p = iCurrentPoints + iEditCondition;
        } else {
            p = iCurrentPoints - iEditCondition;
        }

        settings.edit().putInt(strPointField, p).apply();

    }
    /**
     * Acts only on a first completion, marked by the -999 sentinel, and gathers the coin balance
     * and that score into a Bundle.
     */
    public void EditScoreVolumeComplete(int iHighScore) {

        if (iHighScore == -999) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

            Bundle bundleVolumeEnd = new Bundle();
            bundleVolumeEnd.putInt("ending_coins", settings.getInt("coins", 0));
            bundleVolumeEnd.putInt("ending_score", iHighScore);

        }

    }
    /**
     * A one-step undo with no coin cost. It restarts the whole chapter instead when no
     * "LastChoice" bookmark exists or no choice has been made since the last undo. bBegin is set
     * first so the restored section does not apply its attributes again.
     */
    public void GoBackOneChoiceFree() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        String strLastChoice = settings.getString("LastChoice"+"savedBookmarkFrost"+strCurrentVolume, "none");
        if (strLastChoice.equalsIgnoreCase("none")) {
            startOver("start_over_current_volume");
            String strMsg = "There was an error and we sent you back to the beginning of the chapter. Please send mail to contact@paperlantern.example if this happens again. We are very sorry for any inconvenience!";
            SimpleAlertNotification("Error! Started chapter over", strMsg, "tiny_icon");
        }
        else {

            if (iChoicesSinceBack>0) {

                bBegin=true;
                iChoicesSinceBack = 0;
                settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();

                startOver("LastChoice");

                String strMsg = "There was an error and we sent you back one choice. Please send mail to contact@paperlantern.example if this keeps happening.";
                SimpleAlertNotification("Sent you back one choice", strMsg, "tiny_icon");
            }
            else {
                startOver("start_over_current_volume");
                String strMsg = "There was an error and we sent you back to the beginning of the chapter. Please send mail to contact@paperlantern.example if this happens again. We are very sorry for any inconvenience!";
                SimpleAlertNotification("Error! Started chapter over", strMsg, "tiny_icon");
            }
        }

    }
    /**
     * Requires rewards_doc to have been parsed. The matched elements' children are copied into the
     * rew_* fields.
     */
    public void LookupReward(String strTag) {
        // We want to narrow in on a specific reward tag
        NodeList list = rewards_doc.getElementsByTagName(strTag);

        ParseRewardsXML(list);

    }
    /**
     * Reparses the volume-info file, then reads the cost under the element whose tag equals strTag
     * into iVolCost.
     */
    public void LookupVolumeInfo(String strTag) {
        openXMLVolumeInfo();
        NodeList list = volume_info_doc.getElementsByTagName(strTag);

        ParseVolumeInfoXML(list);

    }
    /**
     * Posts a notification that reopens the main launcher activity. The fixed ID 4 means a new one
     * replaces the old, and onCreate cancels it. Missing art falls back to the small icon
     * drawable.
     */
    public void NotifyForNewBook(String strNoteString, String strArt) {
        int resID = getResources().getIdentifier(strArt, "drawable", getPackageName());

        if (resID==0) {
            resID = getResources().getIdentifier("tiny_icon", "drawable", getPackageName());
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), resID);

        // This builder constructor takes no channel ID.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.tiny_icon)
                .setLargeIcon(largeIcon)
                .setContentTitle("Frost")
                .setContentText(strNoteString);

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_IMMUTABLE is required on newer Android versions for PendingIntents created without
        // mutable needs.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(resultPendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int notificationID = 4;
        mNotifyMgr.notify( notificationID, builder.build());

    }
    /**
     * Same notification flow with ID 5, and the title text is the achievement name.
     */
    public void NotifyInGame(String strAchievement, String strMsg, String strArt) {
        int resID = getResources().getIdentifier(strArt, "drawable", getPackageName());

        if (resID==0) {
            resID = getResources().getIdentifier("tiny_icon", "drawable", getPackageName());
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), resID);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.tiny_icon)
                .setLargeIcon(largeIcon)
                .setContentTitle("Frost")
                .setContentText("Achievement: " + strAchievement);


        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(resultPendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Builds the notification and issues it.

        int notificationID = 5;
        mNotifyMgr.notify( notificationID, builder.build());

    }
    public void OpenBoosterScreen() {

        Intent intent = new Intent(this, BoosterScreen.class);
        startActivity(intent);

    }
    /**
     * Opens the backup screen only when a connection exists. The View overload below adds a click
     * sound.
     */
    public void OpenCloudBackup() {

        if ( CheckConnection() ) {
            Intent intent = new Intent(this, CloudBackupScreen.class);
            startActivity(intent);

        }

    }
    public void OpenCloudBackup(View view) {
        StartSoundEffect("button");
        OpenCloudBackup();
    }
    /**
     * Used for a player's very first launch: starts chapter 1 at its first section, then opens the
     * intro message screen on top. firstOpening only becomes false in memory here; the stored flag
     * turns false when RenderSection's saveGame runs.
     */
    public void OpenFirstBookNewPlayer() {

        strCurrentVolume = "ch1_frost";
        strBookmark = "firstChoice";

        firstOpening=false;

        StartGame();
        OpenMsg("intro_frost");

    }
    /**
     * Shows the library panel with fresh high scores, sets the action bar title and re-applies
     * immersive mode. The library and reading panels share the same scroll view, so it is reset to
     * the top.
     */
    public void OpenLibrary(){

        ActionBar actionBar = getSupportActionBar();
        actionBar.show();

        LinearLayout layLibrary = (LinearLayout) findViewById(R.id.layLibrary);

        closeAllUI();
        actionBar.setTitle(strBookTitle);

        strNavOpen = "library";
        AdjustLibraryImages();

        SetHighScores();

        layLibrary.setVisibility(View.VISIBLE);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        Boolean bBook2Unlocked = settings.getBoolean("book_2", false);

        if (bBook2Unlocked) {
            LinearLayout layChapterContainer = (LinearLayout) findViewById(R.id.book2ChapterContainer);
        }

        ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        sv.scrollTo(0, 0);

        final int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);


    }
    /**
     * Records "main_library" as the last universe before switching activities.
     */
    public void OpenMainLibrary() {
        Intent intent = new Intent(this, MainActivity.class);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putString("lastUniverse", "main_library").apply();
        startActivity(intent);

    }
    public void OpenMainLibrary(View view) {
        OpenMainLibrary();
    }
    /**
     * Opens the message screen for a message known by ID. The three-argument overload below sends
     * explicit title, text and art, with "none" as the ID.
     */
    public void OpenMsg(String strINfo) {
        Intent intent = new Intent(this, MsgScreen.class);
        intent.putExtra("strID", strINfo);
        startActivity(intent);
    }
    public void OpenMsg(String strTitle, String strDesc, String strArt) {
        Intent intent = new Intent(this, MsgScreen.class);

        intent.putExtra("strTitle", strTitle);
        intent.putExtra("strDesc", strDesc);
        intent.putExtra("strArt", strArt);
        intent.putExtra("strID", "none");
        startActivity(intent);
    }
    public void OpenProfile(){

        Intent intent = new Intent(this, ProfileScreenFrost.class);
        startActivity(intent);

    }
    public void OpenReference(){
        Intent intent = new Intent(this, Reference.class);
        startActivity(intent);
    }
    public void OpenSettings() {
        Intent intent = new Intent(this, SettingsScreen.class);
        startActivity(intent);
    }
    public void OpenSettings(View view) {
        StartSoundEffect("button");
        OpenSettings();
    }
    /**
     * The go-back screen is opened as a plain activity. When this activity resumes, onResume reads
     * "onResumeResponse" to carry out what the player chose there.
     */
    public void OpenStartOverScreen() {

        Intent intent = new Intent (this, GoBackScreen.class);
        intent.putExtra("bRewardAllowed", bRewardAllowed);

        startActivity(intent);

    }
    /**
     * Shows the in-layout store panel with a refreshed coin count. The message view is only made
     * visible when the message is non-empty.
     */
    public void OpenStore(String strMessage) {

        LinearLayout layStore = (LinearLayout) findViewById(R.id.layStore);
        TextView storeMsg = (TextView) findViewById(R.id.store_msg);

        storeMsg.setText(strMessage);

        closeAllUI();
        strNavOpen = "upgrade";

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        TextView txtCns = (TextView) findViewById(R.id.txtTotalProfileCoins);
        txtCns.setText(" "+settings.getInt("coins", 0));

        if (!strMessage.equalsIgnoreCase("")) {

            storeMsg.setVisibility(View.VISIBLE);
        }
        layStore.setVisibility(View.VISIBLE);

        ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        sv.scrollTo(0, 0);

    }
    public void OpenStoreScreen() {

        Intent intent = new Intent(this, StoreScreen.class);
        intent.putExtra("bRewardAllowed", bRewardAllowed);
        startActivity(intent);

    }
    public void OpenVideoReward() {
        OpenStore("");
    }
    public void OpenVideoReward(View view) {
        OpenVideoReward();
    }
    /**
     * Walks the given nodes and all their descendants, copying title, desc, points, coins, luck,
     * art and count into the rew_* fields. When a name appears more than once, the last one
     * visited wins. Numeric children must hold plain integers, or Integer.parseInt throws.
     */
    public void ParseRewardsXML(NodeList nodelist)
    {

        if (nodelist != null) {
            for (int index = 0; index < nodelist.getLength(); index++) {
                Node n = nodelist.item(index);

                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    if (n.getNodeName().equalsIgnoreCase("title")) {
                        rew_title = n.getTextContent();
                    }
                    else if (n.getNodeName().equalsIgnoreCase("desc")) {
                        rew_desc = n.getTextContent();
                    }
                    else if (n.getNodeName().equalsIgnoreCase("points")) {
                        rew_points = Integer.parseInt(n.getTextContent());
                    }
                    else if (n.getNodeName().equalsIgnoreCase("coins")) {
                        rew_coins = Integer.parseInt(n.getTextContent());
                    }
                    else if (n.getNodeName().equalsIgnoreCase("luck")) {
                        rew_luck = Integer.parseInt(n.getTextContent());
                    }
                    else if (n.getNodeName().equalsIgnoreCase("art")) {
                        rew_art = n.getTextContent();
                    }
                    else if (n.getNodeName().equalsIgnoreCase("count")) {
                        rew_count = Integer.parseInt(n.getTextContent());
                    }
                }

                // Recursion visits descendants too, so child elements nested at any depth under
                // the reward tag are read.
                if (n.hasChildNodes()) {
                    ParseRewardsXML(n.getChildNodes());
                }
            }
        }
    }
    /**
     * Same recursive walk, reading only cost elements into iVolCost.
     */
    public void ParseVolumeInfoXML(NodeList nodelist)
    {
        if (nodelist != null) {
            for (int index = 0; index < nodelist.getLength(); index++) {
                Node n = nodelist.item(index);

                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    if (n.getNodeName().equalsIgnoreCase("cost")) {
                        iVolCost = Integer.parseInt(n.getTextContent());
                    }
                }

                if (n.hasChildNodes()) {
                    ParseVolumeInfoXML(n.getChildNodes());
                }
            }
        }
    }

    /**
     * The clicked view's tag holds the book key.
     */
    public void PlayBook(View view) {
        String strBook = (String) view.getTag();
        PlayBook(strBook);
    }
    /**
     * Opens a book after checking its unlock flag. Owning "destroy_ads" unlocks "book_2" outright.
     * Otherwise a locked "book_2" unlocks on merit when the stored "lastPercent" reaches the
     * needed level, or else offers a coin unlock.
     */
    public void PlayBook(String strBook) {
        StartSoundEffect("button");

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        if ( settings.getBoolean("destroy_ads", false) ) {
            settings.edit().putBoolean("book_2", true).apply();
        }

        boolean bUnlocked = settings.getBoolean(strBook, false);
        if (bUnlocked) {
            if (strBook.equalsIgnoreCase("book_2")) {
                PlayVolumeFromLibrary("ch31");
            }
        }
        else {
            if (strBook.equalsIgnoreCase("book_2")) {
                // Level needed for a merit unlock: 8 by default, 9 when "bAfterMarch2017" is set.
                // With lastPercent 85, ReturnPercentLevel gives 8, so only the default requirement
                // is met.
                int iPercentNeeded = 8;
                if  ( settings.getBoolean("bAfterMarch2017", false) ) {
                    iPercentNeeded = 9;
                }

                int iPercent = settings.getInt("lastPercent", 0);
                int iPercentLevel = ReturnPercentLevel(iPercent);

                if ( iPercentLevel >= iPercentNeeded ) {
                    UnlockVolume("book_2", "merit");
                    SimpleAlertNotification("Merit Unlock!", "ReturnPercentLevel(lastPercent): " + iPercentLevel + " iPercentNeeded: " + iPercentNeeded, rew_art + "_icon");
                }
                else {
                    PromptToUnlockVolume("book_2");
                }
            }
        }

    }
    public void PlayVolume(View view) {
        StartSoundEffect("button");

        String strVolume = (String) view.getTag();

        PlayVolumeFromLibrary(strVolume);
    }
    /**
     * Only "ch1_frost" and "ch2_frost" are recognized. Any other id does nothing. The volume is
     * persisted before StartGame, because StartGame reloads it from preferences.
     */
    public void PlayVolumeFromLibrary(String strVolume) {

        if (strVolume.equalsIgnoreCase("ch1_frost")) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            strCurrentVolume = "ch1_frost";
            settings.edit().putString("strCurrentVolumeFrost", strCurrentVolume).apply();
            StartGame();
        }
        else if (strVolume.equalsIgnoreCase("ch2_frost")) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            strCurrentVolume = "ch2_frost";
            settings.edit().putString("strCurrentVolumeFrost", strCurrentVolume).apply();
            StartGame();
        }

    }
    /**
     * Non-cancelable dialog. "Rate it!" marks ratings as shown only if the store link opened.
     * "Later" marks nothing, so the prompt returns at the next checkpoint or rating section.
     * "Never" marks it shown at once.
     */
    public void PromptForRating() {

        int resID = getResources().getIdentifier("checkpoint", "drawable", getPackageName());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please take a moment to rate this and help make reading addictive. Great ratings helps these gamebooks be successful. :)")
                .setTitle("Rate us? :)")
                .setIcon(resID)
                .setCancelable(false)
                .setPositiveButton("Rate it!", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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
     * Gates further reading behind a coin purchase unless "premium" or "bPurchased_" plus the
     * volume is set. In those cases strCliffhangerSectionName renders directly. The volume goes
     * into strGate because the dialog listeners read it after this method has returned.
     */
    public void PromptStop(String strVolume) {

        strGate = strVolume;

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        boolean bUnlocked = settings.getBoolean("bPurchased_"+strGate, false);
        boolean bVip = settings.getBoolean("premium", false);

        if (!bVip) {
            if (!bUnlocked) {

                int resID = getResources().getIdentifier("unlock", "drawable", getPackageName());

                // Sets iVolCost from the volume-info file before the balance is compared.
                LookupVolumeInfo(strGate);

                int iCurrentCoins = settings.getInt("coins", 0);

                // An exact balance is enough. A cost of 10 with 10 coins offers the unlock and
                // leaves 0.
                if (iCurrentCoins >= iVolCost) {
                    String strMessage = "Adventure and rewards are ahead! You can unlock this part for " + iVolCost + " coins. You currently have " + iCurrentCoins + ".";

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(strMessage)
                            .setTitle("Unlock the Next 3 Chapters?")
                            .setIcon(resID)
                            .setCancelable(false)
                            .setPositiveButton("Unlock It!", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Coins are taken and the purchase flag saved before
                                    // rendering, so re-entering this gate afterwards skips the
                                    // prompt.
                                    EditCoins(iVolCost, false);
                                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

                                    settings.edit().putBoolean("bPurchased_" + strGate, true).apply();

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
                } else {
                    String strMessage = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCurrentCoins + ".";

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(strMessage)
                            .setTitle("Need More Coins to Continue")
                            .setIcon(resID)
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
            else {
                RenderSection(strCliffhangerSectionName);

            }
        }
        else {
            RenderSection(strCliffhangerSectionName);
        }

    }
    /**
     * Offers to buy a library volume with coins. The target is kept in strVolumeToUnlock so the
     * dialog listener can read it later.
     */
    public void PromptToUnlockVolume(String strVolume) {

        strVolumeToUnlock=strVolume;

        int resID = getResources().getIdentifier("unlock", "drawable", getPackageName());

        LookupVolumeInfo(strVolumeToUnlock);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int iCurrentCoins = settings.getInt("coins", 0);

        if (iCurrentCoins >= iVolCost) {
            String strMessage = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCurrentCoins + ".";
            strMessage = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCurrentCoins + ".";


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(strMessage)
                    .setTitle("Unlock it?")
                    .setIcon(resID)
                    .setCancelable(false)
                    .setPositiveButton("Unlock it!", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Sets the boolean preference named by the volume itself, the flag
                            // PlayBook checks, and only then deducts the coins.
                            UnlockVolume(strVolumeToUnlock, "coins");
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

        } else {
            String strMessage = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCurrentCoins + ".";
            strMessage = strMessage+"\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";

            strMessage = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCurrentCoins + ".";
            strMessage = strMessage+"\n\nThere are lots of ways to get coins. Check it out!";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(strMessage)
                    .setTitle("Need more coins for unlock")
                    .setIcon(resID)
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
     * Warns that the current volume will ask for coins later, and in both branches lets the player
     * keep reading. Unlocking now calls the one-argument UnlockVolume, which restarts the volume
     * at its bookmark through StartGame before the coins are taken and the cliffhanger section is
     * rendered over it.
     */
    public void PromptWarning() {

        int resID = getResources().getIdentifier("unlock", "drawable", getPackageName());

        LookupVolumeInfo(strCurrentVolume);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int iCurrentCoins = settings.getInt("coins", 0);

        if (iCurrentCoins >= iVolCost) {
            String strMessage = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCurrentCoins + ".";
            strMessage = "You can get started on this volume right now, but you will be asked for coins later to unlock the full volume. You can unlock this volume now (and avoid a future interruption) for " + iVolCost + " coins. You currently have " + iCurrentCoins + ".";


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(strMessage)
                    .setTitle("Unlock It Now or Later?")
                    .setIcon(resID)
                    .setCancelable(false)
                    .setPositiveButton("Unlock Full Volume Now!", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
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

        } else {
            String strMessage = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCurrentCoins + ".";
            strMessage = strMessage+"\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";

            strMessage = "You can get started on this volume right now, but you will be asked for coins later. You can unlock this volume now (and avoid a future interruption) for " + iVolCost + " coins. You currently have " + iCurrentCoins + ".";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(strMessage)
                    .setTitle("Unlock It Now or Later?")
                    .setIcon(resID)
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
     * Parses everything after the first two characters as a chapter number. Chapters 50 to 64
     * belong to book 2 and every other number to book 1, so "ch55" gives 2. A tail that is not a
     * plain integer also gives 1.
     */
    public int ReturnCurrentBook() {
        String strBook = strCurrentVolume.substring(2);
        int iBook = 1;

        try {
            int iChapter = Integer.parseInt(strBook);

            if (iChapter>49) {
                if (iChapter>=50) {
                    if (iChapter<=64) {
                        iBook = 2;
                    }
                }

            }

        } catch (NumberFormatException nfe) {
            return iBook;
        }

        return iBook;
    }

    /**
     * Converts dp to pixels by the display density and truncates. 14 dp at density 2.625 is 36.75,
     * stored as 36.
     */
    public int ReturnDP(int size) {
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (size*scale);
        return dpAsPixels;
    }
    /**
     * Picks a message from the fraction iResult/iMax using descending bands. 45 of 50 is 0.9,
     * which lands in the top-10% band. iMax is divided as a double, so 0 gives Infinity for a
     * positive result (second band) and NaN for 0/0, which fails every test and reaches the last
     * message.
     */
    public String ReturnLevel(int iResult, int iMax) {
        double dReturnValue=(double) iResult/iMax;
        String strDescription = "";

        if (dReturnValue==1.00) { strDescription = "Perfect! Really? Did you cheat or something? Send mail to contact@paperlantern.example";}
        else if (dReturnValue>=0.90) {	strDescription = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";}
        else if (dReturnValue>=0.80) {strDescription = "80% mark! This software is starting to get jeaaalous!";}
        else if (dReturnValue>=0.70) {strDescription = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";}
        else if (dReturnValue>=0.60) {strDescription = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";}
        else if (dReturnValue>=0.50) {strDescription = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";}
        else if (dReturnValue>=0.40) {strDescription = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";}
        else if (dReturnValue>=0.30) {strDescription = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";}
        else if (dReturnValue>=0.20) {strDescription = "Progress! Still, a toddler mashing buttons could do this much.";}
        else if (dReturnValue>=0.10) {strDescription = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";}
        else if (dReturnValue>=0) {strDescription = "I see you're just starting off. Hello, baby human!";}
        else {strDescription = "Baby beginner.";}

        return strDescription;
    }
    /**
     * Buckets a percentage into levels 0 to 10. Each boundary belongs to the lower band, so 90
     * gives 8 and 91 gives 9. 100 or more gives 10, and 10 or less gives 0. The starting value 1
     * is always overwritten.
     */
    public int ReturnPercentLevel(int iResult) {
        int iReturnValue=1;

        if (iResult>=100) {iReturnValue=10;}
        else if (iResult>90) {iReturnValue=9;}
        else if (iResult>80) {iReturnValue=8;}
        else if (iResult>70) {iReturnValue=7;}
        else if (iResult>60) {iReturnValue=6;}
        else if (iResult>50) {iReturnValue=5;}
        else if (iResult>40) {iReturnValue=4;}
        else if (iResult>30) {iReturnValue=3;}
        else if (iResult>20) {iReturnValue=2;}
        else if (iResult>10) {iReturnValue=1;}
        else {iReturnValue=0;}


        return iReturnValue;
    }
    /**
     * Action-bar title for a volume id. Unknown ids get "Undefined book".
     */
    public String ReturnTitleLookup(String strVolume) {
        String strTitle = "Undefined book";

        if (strVolume.equalsIgnoreCase("ch1_frost")) {strTitle = "Frost";}
        else if (strVolume.equalsIgnoreCase("ch2_frost")) {strTitle = "Frost (End)";}

        return strTitle;
    }
    /**
     * Applies the dark theme to the root, change strip, main layout and stats bar, then calls
     * StartGame. Story text is re-rendered because TextViews already on screen keep the colour
     * they were created with.
     */
    public void SetBlackTheme() {
        LinearLayout lyt = (LinearLayout) findViewById(R.id.root);
        lyt.setBackgroundColor(getResources().getColor(android.R.color.black));
        lyt = (LinearLayout) findViewById(R.id.txtChange);
        lyt.setBackgroundColor(getResources().getColor(android.R.color.black));
        lyt = (LinearLayout) findViewById(R.id.linearLayout1);
        lyt.setBackgroundColor(getResources().getColor(android.R.color.black));

        textColor=Color.WHITE;

        LinearLayout layStats=(LinearLayout) findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.black));

        for (int i = 0; i < layStats.getChildCount(); i++) {
            View child = layStats.getChildAt(i);

            if (child instanceof TextView) {
                TextView txtView = (TextView) child;
                txtView.setTextColor(textColor);
            }
        }

        StartGame();

    }
    /**
     * Fills the library's high-score labels from the keys CheckAndSaveHighScore writes. Chapter 1
     * labels keep their layout text when there is no score. Chapter 2 is first set to "End" and
     * "High score: None", then overwritten when a score exists.
     */
    public void SetHighScores()
    {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        TextView ch1Heading = (TextView) findViewById(R.id.ch1Heading);
        TextView ch1HighScore = (TextView) findViewById(R.id.ch1HighScore);
        TextView ch1Rank = (TextView) findViewById(R.id.ch1Rank);
        TextView ch1Title = (TextView) findViewById(R.id.ch1Title);

        int iHighScore = settings.getInt("highScore"+"ch1_frost", -999);

        if (iHighScore != -999 ) {
            ch1HighScore.setText("High score: "+String.valueOf(iHighScore));
            ch1Rank.setText("Rank: "+settings.getString("highScoreRank"+"ch1_frost", "N/A"));
            ch1Title.setText(settings.getString("highScoreTitle"+"ch1_frost", "N/A"));
        }

        TextView ch2Heading = (TextView) findViewById(R.id.ch2Heading);
        TextView ch2HighScore = (TextView) findViewById(R.id.ch2HighScore);
        TextView ch2Rank = (TextView) findViewById(R.id.ch2Rank);
        TextView ch2Title = (TextView) findViewById(R.id.ch2Title);


        iHighScore = settings.getInt("highScore"+"ch2_frost", -999);
        ch2Heading.setText("End");
        ch2HighScore.setText("High score: None");

        iHighScore = settings.getInt("highScore"+"ch2_frost", -999);
        if (iHighScore != -999 ) {
            ch2HighScore.setText("High score: "+String.valueOf(iHighScore));
            ch2Rank.setText("Rank: "+settings.getString("highScoreRank"+"ch2_frost", "N/A"));
            ch2Title.setText("Title: "+settings.getString("highScoreTitle"+"ch2_frost", "N/A"));
        }

    }
    /**
     * Re-applies text size, fullscreen and theme from preferences. Both theme methods end in
     * StartGame, so every settings change re-renders the current section.
     */
    public void SetSettings(){
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        setSizesFromScreen();

        if (settings.getBoolean("bFullScreen", true)) {
            setFullscreen(true);
        }
        else {
            setFullscreen(false);
        }
        if (settings.getString("strTheme", "black").equalsIgnoreCase("black")) {
            SetBlackTheme();
        }
        else {
            SetWhiteTheme();
        }

    }
    public void SetWhiteTheme() {

        LinearLayout lyt = (LinearLayout) findViewById(R.id.root);
        lyt.setBackgroundColor(getResources().getColor(android.R.color.white));
        lyt = (LinearLayout) findViewById(R.id.txtChange);
        lyt.setBackgroundColor(getResources().getColor(android.R.color.white));
        lyt = (LinearLayout) findViewById(R.id.linearLayout1);
        lyt.setBackgroundColor(getResources().getColor(android.R.color.white));

        textColor=Color.BLACK;

        LinearLayout layStats=(LinearLayout) findViewById(R.id.layStats);
        layStats.setBackgroundColor(getResources().getColor(android.R.color.white));

        for (int i = 0; i < layStats.getChildCount(); i++) {
            View child = layStats.getChildAt(i);

            if (child instanceof TextView) {
                TextView txtView = (TextView) child;
                txtView.setTextColor(textColor);
            }
        }

        StartGame();

    }
    /**
     * Reuses the scoreboard panel to show only a closing message, hiding its score table, and
     * offers the next-volume button.
     */
    public void ShowCutSceneEnd(String strCutSceneEnd){
        closeAllUI();
        LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);

        layScoreBoard.setVisibility(View.VISIBLE);

        String strMessage = strCutSceneEnd+"\n";

        TextView txtMsg = (TextView) findViewById(R.id.txtScoreBoardMsg);
        txtMsg.setText(strMessage);


        LinearLayout layScoreBoard2 = (LinearLayout) findViewById(R.id.layScoreBoard2);
        layScoreBoard2.setVisibility(View.GONE);

        ShowNextButton(true);

        ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
        sv.scrollTo(0, 0);
    }
    /**
     * Passes the last parsed reward to RewardScreen. The art name is looked up as drawable "a_"
     * plus rew_art, and the ID is 0 when it is missing.
     */
    public void ShowReward() {

        int resID = getResources().getIdentifier("a_"+rew_art, "drawable", getPackageName());

        Intent intent = new Intent(this, RewardScreen.class);
        intent.putExtra("rew_title", rew_title);
        intent.putExtra("rew_desc", rew_desc);
        intent.putExtra("rew_points", rew_points);
        intent.putExtra("rew_coins", rew_coins);
        intent.putExtra("resID", resID);
        intent.putExtra("bShowTotals", bShowTotals);
        startActivity(intent);
    }

    /**
     * Shows the stat labels for the current volume. It also points INPUT_XML_FILE_NAME at "frost/"
     * plus the volume id plus ".xml", for example "frost/ch2_frost.xml".
     */
    public void ShowStats() {
        if (strCurrentVolume.equalsIgnoreCase("ch1_frost")) {
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.reputation_stat)).setVisibility(View.VISIBLE);
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")) {
            ((TextView) findViewById(R.id.life_stat)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cool_stat)).setVisibility(View.VISIBLE);
        }

        INPUT_XML_FILE_NAME = "frost"+"/"+strCurrentVolume+".xml";
    }
    /**
     * Chapter 1 scoring: Cool counts 30 per point, Life 10 and Reputation 20. Rank floors are
     * 1600, 1200, 900 and 500, and anything lower takes the last title.
     */
    public void ShowStatsCH1(){

        closeAllUI();
        LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Butt-Kicker of the North!", 1600, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Clever and resourceful", 1200, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Dignified survivor", 900, true);
        ScoreBoard2 rank4 = new ScoreBoard2("Barely Alive", 500, true);
        ScoreBoard2 rank5 = new ScoreBoard2("Frostbitten and dumb", 0, true);

        ScoringStat stat1 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat2 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat3 = new ScoringStat("Reputation", dReputation, 20, true);
        ScoringStat stat4 = new ScoringStat("", 0,0, false);

        ShowScoreBoard(stat1, stat2, stat3, stat4,
                       rank1, rank2, rank3, rank4, rank5,
                       "End of the book! Well played.", dDeaths_ch1, false );

    }
    /**
     * Chapter 2 scores only Cool at 30 and Life at 10. For example, Cool 12 and Life 6 give 360 +
     * 60 = 420, which reaches the 350 top rank. The next-volume button is shown here, unlike
     * chapter 1.
     */
    public void ShowStatsCH2(){

        closeAllUI();

        LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
        layScoreBoard.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("DAAANG! Top Rank! Nice choices!", 350, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Scourge to Demonkind", 280, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Not Just a Pretty Face", 200, true);
        ScoreBoard2 rank4 = new ScoreBoard2("Barely Alive", 50, true);
        ScoreBoard2 rank5 = new ScoreBoard2("Alice of DumbAssland", 0, true);

        ScoringStat stat1 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat2 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0,0, false);
        ScoringStat stat4 = new ScoringStat("",0, 0, false);

        ShowScoreBoard(stat1, stat2, stat3, stat4,
                       rank1, rank2, rank3, rank4, rank5,
                       "End of the chapter! Well played.", dDeaths_ch2, true );

    }
    /**
     * Picks the scoreboard for the current volume. Any other id shows nothing.
     */
    public void ShowStatsRelay() {

        if (strCurrentVolume.equalsIgnoreCase("ch1_frost")) {
            ShowStatsCH1();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2_frost")) {
            ShowStatsCH2();
        }

    }
    /**
     * A one-button, non-cancelable alert whose icon is looked up by drawable name. Pressing OK
     * only closes it.
     */
    public void SimpleAlertNotification(String strTitle, String strMessage, String strIcon) {

        int resID = getResources().getIdentifier(strIcon, "drawable", getPackageName());

        new AlertDialog.Builder(this)
                .setTitle(strTitle)
                .setMessage(strMessage)
                .setIcon(resID)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        return;
                    }})
                .show();
    }
    /**
     * The application context lets the toast outlive dialogs. Gravity.TOP keeps it clear of the
     * choice buttons at the bottom.
     */
    public void SimpleToastMsg(String strMsg) {
        Context context = getApplicationContext();

        CharSequence text = strMsg;
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(context, text, duration);

        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * Opens the reading view and renders the current volume at its saved bookmark. The first
     * render after it skips the section's stat and reward attributes (bBegin).
     */
    public void StartGame() {
        openReading();
        bBegin = true;

        // An empty prefix reloads strCurrentVolume from preferences, so callers must persist a new
        // volume id before calling StartGame, as every shown caller does.
        LoadAllStatsIntoMemory("");
        // Hides every stat label first, so ShowStats re-shows only those the current volume uses.
        closeAllStats();
        // ShowStats sets INPUT_XML_FILE_NAME for the current volume, so it runs before openXML.
        ShowStats();
        openXML();

        // A render failure is only logged, so the reading panel can stay empty rather than closing
        // the activity.
        try {
            RenderSection(strBookmark);
        } catch (Exception e) {
            Log.e("Failed to render section:", strBookmark);
        }

        getSupportActionBar().setTitle(ReturnTitleLookup(strCurrentVolume));
    }

    /**
     * Opens a pre-filled subscription email. "bSubscribed" is saved as soon as the chooser opens,
     * whether or not the mail is sent.
     */
    public void SubscribeMail() {

        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
        builder.setType("message/rfc822");
        builder.addEmailTo("subscribe@paperlantern.example");
        builder.setSubject("Subscribe to Paper Lantern Studio");

        String strMsg = "Please add me to the Paper Lantern Studio mailing list so I can recieve notifications as new books come out.";

        builder.setText(strMsg);
        builder.startChooser();

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean("bSubscribed", true).apply();
    }

    /**
     * Grants a reward by tag name. If the tag is missing from the rewards file, nothing happens
     * and the reward stays locked. Counted rewards must first reach their count, and each miss
     * still bumps the stored count. On success it adds points and coins, plays a sound, marks the
     * tag unlocked and shows the reward screen.
     */
    public void UnlockReward(String strTag) {
        openXMLRewards();
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // We want to narrow in on a specific reward tag
        NodeList list = rewards_doc.getElementsByTagName(strTag);

        boolean bShowReward = true;

        // Reset so a reward entry without a count child is treated as uncounted rather than
        // inheriting the last reward's count.
        rew_count = 0;

        if (list.getLength()!=0) {
            ParseRewardsXML(list);

            if (rew_count>0) {
                int iRewardCount = settings.getInt(strTag+"_count", 0);
                bShowReward = CheckCountedReward(strTag, iRewardCount);
            }

            if (bShowReward) {

                EditPoints(rew_points, true);
                EditCoins(rew_coins, true);

                String strNotificationMessage = "Points: "+rew_points+"\n\n";


                if (iRewardModifier == 1) {strNotificationMessage = strNotificationMessage + "No coin/luck bonus ( x "+iRewardModifier+" )\n\nCoins: "+rew_coins;}
                else if (iRewardModifier == 2) {strNotificationMessage = strNotificationMessage + "Coins: "+rew_coins;}
                else if (iRewardModifier == 3) {strNotificationMessage = strNotificationMessage + "Coins: "+rew_coins;}

                // Rewards worth more than 4 points play the large achievement sound. All others
                // play the small one.
                if (rew_points>4) {StartSoundEffect("achievement_large");}
                else StartSoundEffect("achievement_small");

                // Saved only when the reward is shown, so a counted reward not yet due stays
                // unlocked-false and keeps counting on later checks.
                settings.edit().putBoolean(strTag, true).apply();

                ShowReward();
            }

        }

    }

    /**
     * Marks "bPurchased_" plus the volume, the key PromptStop checks, then switches to that volume
     * and restarts it at its bookmark.
     */
    public void UnlockVolume(String strVolume) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        settings.edit().putBoolean("bPurchased_"+strVolume, true).apply();

        strCurrentVolume = strVolume;
        settings.edit().putString("strCurrentVolumeFrost", strCurrentVolume).apply();

        StartGame();

    }
    /**
     * Sets the flag named by the volume key itself, which PlayBook reads. For "book_2" it also
     * opens the book, unless the track name starts with "ad_".
     */
    public void UnlockVolume(String strVolume, String strTrack) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        settings.edit().putBoolean(strVolume, true).apply();
        if ((strVolume.equalsIgnoreCase("book_2")) && (!strTrack.startsWith("ad_"))) {
            PlayVolumeFromLibrary("ch31");
        }

    }
    public void WriteTightText(LinearLayout lay){
        // Drops the trailing " <br/>" left by the last paragraph. For "Hi<br/> <br/>" this leaves
        // "Hi<br/>", one break instead of two before the control that follows. Text ending in a
        // heading is written whole.
        if (currentText.endsWith(" <br/>")) {
            currentText = currentText.substring(0, currentText.length() - 6);
        }

        WriteText(currentText, lay, fontSize );
    }
    /**
     * Hides every stat label in the bar. ShowStats re-shows only those the current volume uses.
     */
    public void closeAllStats() {

        ((TextView) findViewById(R.id.life_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.sanity_stat)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.reputation_stat)).setVisibility(View.GONE);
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
     * Hides every panel plus the high-score banner. Callers then make exactly one panel visible
     * again.
     */
    public void closeAllUI() {

        LinearLayout layStats=(LinearLayout) findViewById(R.id.layStats);
        LinearLayout layChange = (LinearLayout) findViewById(R.id.txtChange);
        LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);

        LinearLayout layScoreBoard = (LinearLayout) findViewById(R.id.layScoreBoard);
        LinearLayout layLibrary = (LinearLayout) findViewById(R.id.layLibrary);
        LinearLayout layStore = (LinearLayout) findViewById(R.id.layStore);

        TextView txtStatHighScore = (TextView) findViewById(R.id.txtStatHighScore);

        layStats.setVisibility(View.GONE);
        layChange.setVisibility(View.GONE);
        layStoryContent.setVisibility(View.GONE);
        layScoreBoard.setVisibility(View.GONE);
        layLibrary.setVisibility(View.GONE);
        txtStatHighScore.setVisibility(View.GONE);
        layStore.setVisibility(View.GONE);

    }
    public void closeStore(View view) {
        openReading();
    }
    /**
     * Library image size as a share of display width: 40% in portrait, 25% otherwise. A 1080-pixel
     * width in portrait gives 432.
     */
    public int getLibraryImageDimension() {
        Display display = getWindowManager().getDefaultDisplay();

        int iResult=0;
        double d1 = display.getWidth();
        {
            int orientation = getResources().getConfiguration().orientation;

            if(orientation == Configuration.ORIENTATION_PORTRAIT) {
                d1 = (d1 * 0.4);
            }
            else {
                d1= (d1 * 0.25);

            }

            iResult = (int) Math.round(d1);
        }

        return iResult;
    }
    /**
     * Sets up the activity in order: immersive mode, coin label, the daily coin, analytics,
     * fullscreen, stale notifications cleared, text size, and then either the first-launch intro
     * or a resume of the saved game. The reward and volume-info files are parsed last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frost);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                         | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                         | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        TextView txtCns = (TextView) findViewById(R.id.txtTotalProfileCoins);
        txtCns.setText(" "+settings.getInt("coins", 0));

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Daily allowance
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();

        String strDate = dateFormat.format(date);
        String strLastVisit = settings.getString("strLastVisit", strDate);
        if (!strLastVisit.equals(strDate)) {EditCoins(base_daily_coin_value, true);SimpleAlertNotification("Daily coin reward!", "You get "+base_daily_coin_value+" coin. Each new day you open the game you get another.", "tiny_icon");}

        // Today's date is always stored, so the allowance is granted at most once per date change.
        settings.edit().putString("strLastVisit", strDate).apply();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (settings.getBoolean("bFullScreen", true)) {
            setFullscreen(true);
        }
        else {
            setFullscreen(false);
        }
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears notifications 1 to 5, which include the IDs 4 and 5 posted by NotifyForNewBook
        // and NotifyInGame.
        notificationManager.cancel(1);
        notificationManager.cancel(2);
        notificationManager.cancel(3);
        notificationManager.cancel(4);
        notificationManager.cancel(5);

        setSizesFromScreen();

        getSupportActionBar().setIcon(getResources().getDrawable(R.drawable.tiny_icon));

        bShowAdPrompt = settings.getBoolean("bShowAdPrompt", true);
        bNotifyForBooster = settings.getBoolean("bNotifyForBooster", true);
        bShowBooster = settings.getBoolean("bShowBooster", false);

        // The flag stays true until a section has been rendered and saved, so the intro path
        // repeats until then.
        firstOpening = settings.getBoolean("firstOpeningFrost", true);
        if (firstOpening) {
            OpenFirstBookNewPlayer(); }
        else {
            // The black-theme branch starts the game without recolouring, while SetWhiteTheme
            // recolours and then calls StartGame itself. Either way the saved section renders
            // once.
            if (settings.getString("strTheme", "black").equalsIgnoreCase("black")) {
                StartGame();
            }
            else {
                SetWhiteTheme();
            }
        }

        bGrandfatherBehavior = settings.getBoolean("bGrandfathered", false);

        // Parsed after the first render. UnlockReward reparses the rewards file itself, so rewards
        // reached during that render still resolve.
        openXMLRewards();
        openXMLVolumeInfo();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.tiny_icon));

        // Kept for ActionBarLibraryButton and ActionBarResumeButton, which change the library item
        // later.
        mainMenu = menu;

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LinearLayout layLibrary = (LinearLayout) findViewById(R.id.layLibrary);
        ActionBar actionBar = getSupportActionBar();

        // Handle item selection
        switch (item.getItemId()) {
        case R.id.action_profile:
            OpenProfile();
            return true;
        case R.id.action_about:
            openHyperlink("http://www.paperlantern.example/about/");
            return true;
        // Start-over and library actions are ignored until firstOpening is false, that is, while
        // the intro path is still active.
        case R.id.action_start_over:
            if (!firstOpening) {
                OpenStartOverScreen();
            }
            return true;
        case R.id.action_settings:
            OpenSettings();
            return true;
        case R.id.action_contact_us:
            ContactUs();
            return true;
        case R.id.action_facebook:
            openHyperlink("http://paperlantern.example/contact");
            return true;
        case R.id.action_library:
            if ( !firstOpening ) {
                // The library item toggles: from the library it returns to reading and shows the
                // library icon; from anywhere else it opens the library and turns into "Resume".
                if (strNavOpen=="library") {
                    ActionBarLibraryButton();
                    openReading();
                }
                else {
                    ActionBarResumeButton();
                    OpenLibrary();

                }
            }
            return true;
        case R.id.action_subscribe:
            SubscribeMail();
            return true;
        case R.id.action_booster:
            SimpleAlertNotification("No Boosting", "There is no Boosting in Frost.", "tiny_icon");
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }
    /**
     * Carries out the response left in "onResumeResponse" by another screen, then resets it to
     * "cancel" so it runs once. onResume also runs right after onCreate, when the stored "cancel"
     * does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                         | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                         | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        UpdateScoreboard();

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        String strOnResumeResponse = settings.getString("onResumeResponse", "cancel");

        // Restarts, checkpoint loads and undos are all counted before they run, even when the
        // checkpoint or last choice turns out not to exist.
        if ( (strOnResumeResponse.equalsIgnoreCase("start_over")) || (strOnResumeResponse.equalsIgnoreCase("load_last_checkpoint")) || (strOnResumeResponse.equalsIgnoreCase("LastChoice")) )
        {
            int iRestarts = settings.getInt(strCurrentVolume+"_restarts", 0);
            iRestarts++;
            settings.edit().putInt(strCurrentVolume+"_restarts", iRestarts).apply();

            // Per-book restart totals. ReturnCurrentBook decides which total grows.
            if (ReturnCurrentBook()==1) {
                iTotalRestarts_1++;
                settings.edit().putInt("iTotalRestarts_1_frost", iTotalRestarts_1).apply();
            } else if (ReturnCurrentBook()==2) {
                iTotalRestarts_2++;

                settings.edit().putInt("iTotalRestarts_2_frost", iTotalRestarts_2).apply();
            }
        }

        if (strOnResumeResponse.equalsIgnoreCase("start_over")) {startOver("start_over_current_volume");}
        else if (strOnResumeResponse.equalsIgnoreCase("library")) {OpenLibrary();}
        else if (strOnResumeResponse.equalsIgnoreCase("update_stats")) {
            LoadAllStatsIntoMemory("");
            ChangeStatDisplay();
        }
        else if (strOnResumeResponse.equalsIgnoreCase("update_section")) {
            LoadAllStatsIntoMemory("");
            StartGame();
        }
        else if (strOnResumeResponse.equalsIgnoreCase("load_last_checkpoint")) {
            String strSavedCP = settings.getString("CP"+"savedBookmarkFrost"+strCurrentVolume, "none");
            if (!strSavedCP.equalsIgnoreCase("none")) {
                startOver("loadCheckPoint");
            }
            else {
                SimpleAlertNotification("No checkpoint", "You haven't reached a checkpoint for this volume yet.", "tiny_icon");
            }
        }
        else if (strOnResumeResponse.equalsIgnoreCase("spread_word")) {

            EditCoins(base_spread_word_coin_value, true);
            EditLuck(base_spread_word_luck_value, true);

            String strMsg = "We appreciate you promising to help us. As a token of our thanks, here are " + base_spread_word_coin_value + " coins and " + base_spread_word_luck_value +" luck.";
            SimpleAlertNotification("Thanks!", strMsg, "tiny_icon");

        } else if (strOnResumeResponse.equalsIgnoreCase("GoToLibrary")) {
            OpenLibrary();
        }
        else if (strOnResumeResponse.equalsIgnoreCase("LastChoice")) {
            String strLastChoice = settings.getString("LastChoice"+"savedBookmarkFrost"+strCurrentVolume, "none");
            if (!strLastChoice.equalsIgnoreCase("none")) {
                // The paid undo needs at least one choice since the last undo. It sets bBegin so
                // the restored section's attributes are not applied twice, and deducts coins
                // afterwards without checking the balance.
                if (iChoicesSinceBack>0) {

                    bBegin = true;

                    iChoicesSinceBack = 0;
                    settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();

                    startOver("LastChoice");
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

        // Checked separately from the chain above, so a settings change is applied however the
        // earlier tests ended.
        if (strOnResumeResponse.equalsIgnoreCase("settings_change")) {
            SetSettings();
        }

        settings.edit().putString("onResumeResponse", "cancel").apply();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    public void openFacebookButton(View view) {
        StartSoundEffect("button");

        String strURL = "http://social.example/paperlantern";
        openHyperlink(strURL);
    }
    public void openFeaturedAuthor(View view) {
        StartSoundEffect("button");

        String strURL = "https://play.google.com/store/search?q=Featured+Author&c=books";
        openHyperlink(strURL);

    }
    public void openGenericLink(String strTag) {
        String strURL = strTag;

        if (strURL.equalsIgnoreCase("rating")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                SimpleToastMsg("Whoops! The link failed.");
            }
            return;
        }
        else if (strURL.equalsIgnoreCase("source_author")) {
            strURL = "https://play.google.com/store/books/details/Featured_Author_Book?id=BOOK_ID";
        }
        else if (strURL.equalsIgnoreCase("goBack")) {
            OpenStartOverScreen();
            return;
        }
        else if (strURL.equalsIgnoreCase("subscribe")) {
            SubscribeMail();
            return;
        }

        openHyperlink(strURL);
    }
    /**
     * Opens a URL through ACTION_VIEW after a click sound. A device with no matching app shows a
     * toast instead of crashing.
     */
    public void openHyperlink(String strURL) {
        StartSoundEffect("button");

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
        try {
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            SimpleToastMsg("Whoops! The link failed.");
        }
    }
    /**
     * Opens a fixed author page in a browser.
     */
    public void openJohnZakour(View view) {
        StartSoundEffect("button");

        String strURL = "http://authorblog.example/the-raven-haired-rogue/";
        openHyperlink(strURL);
    }
    public void openLibrary(View view)
    {
        String strURL = "market://details?id=com.zalvero.zalvero";

        openGenericLink(strURL);
    }
    public void openLibraryBtn(View view) {
        StartSoundEffect("button");

        OpenLibrary();
    }
    public void openProfileButton(View view) {
        StartSoundEffect("button");

        OpenProfile();
    }
    /**
     * Shows the stats bar, change strip and story panel, and sets strNavOpen to "reading".
     * supportInvalidateOptionsMenu makes the action bar ask onPrepareOptionsMenu again.
     */
    public void openReading() {
        closeAllUI();

        LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
        LinearLayout layText = (LinearLayout) findViewById(R.id.txtChange);
        LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
        strNavOpen="reading";

        layStats.setVisibility(View.VISIBLE);
        layText.setVisibility(View.VISIBLE);
        layStoryContent.setVisibility(View.VISIBLE);

        supportInvalidateOptionsMenu();

    }
    public void openStarshipGrifters(View view)
    {
        StartSoundEffect("button");

        String strURL = "http://www.amazon.com/Starship-Grifters-Rex-Nihilo-Adventure-ebook/dp/B00I5X8OYS";
        openHyperlink(strURL);
    }
    public void openSubscriptionButton(View view) {
        StartSoundEffect("button");
        SubscribeMail();
    }
    public void openTwitterButton(View view) {
        StartSoundEffect("button");

        String strURL = "https://microblog.example/paperlantern";
        openHyperlink(strURL);

    }
    public void openWilliamMiller(View view) {
        StartSoundEffect("button");

        String strURL = "https://www.amazon.com/Noble-Man-Jake-Thriller-book-ebook/dp/B0153GXJB2";
        openHyperlink(strURL);
    }
    /**
     * Returns from the scoreboard to reading and renders the section tagged "final" of the current
     * chapter.
     */
    public void playNextVolumeFromButton(View view) {
        StartSoundEffect("button");

        openReading();

        RenderSection("final");
    }
    /**
     * Walks the section's nodes depth first. Text elements append HTML to currentText, and control
     * elements first flush that text with WriteTightText, then add their widget. Text therefore
     * reaches the screen only when a later element flushes it. A death, startOver or stats element
     * returns from the current level of the walk; the caller's loop then continues with the
     * remaining siblings.
     */
    public void printSectionContent(NodeList nodelist, String strSectionName)
    {
        LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);

        int iChoiceCount = 0;
        for (int index = 0; index < nodelist.getLength(); index++) {

            Node n = nodelist.item(index);

            if (n.getNodeType() == Node.ELEMENT_NODE) {

                if (n.getNodeName().equals("p")) {
                    String strNodesAsString = n.getTextContent();
                    strNodesAsString.trim();
                    // Every paragraph ends with a blank line. WriteTightText removes the last one
                    // before a control so buttons sit closer to the text.
                    strNodesAsString = strNodesAsString + "<br/> <br/>";

                    currentText = currentText + strNodesAsString;


                } else if (n.getNodeName().equals("large")) {
                    String strNodesAsString = n.getTextContent();
                    strNodesAsString.trim();

                    // Headings carry no trailing break, so WriteTightText writes text ending in a
                    // heading unchanged.
                    currentText=currentText+"<h3>" + strNodesAsString + "</h3>";

                } else if (n.getNodeName().equals("richtext")) {
                    NodeList RichTextList = n.getChildNodes();

                    currentText = currentText + ReturnRichText(RichTextList) + "<br/> <br/>";



                } else if (n.getNodeName().equals("link")) {
                    WriteTightText(layStoryContent);

                    Element e = (Element) n;
                    // Link text
                    String strText = e.getAttribute("text");
                    int iButtonLeft = 0;
                    int iButtonTop = -5;
                    int iButtonRight = 0;
                    int iButtonBottom = ReturnDP(buttonBottomSpace);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(iButtonLeft, iButtonTop,iButtonRight,iButtonBottom);

                    Button btnA = new Button(this);
                    btnA.setLayoutParams(params);

                    // The target string is stored in the button's tag and read back when clicked,
                    // so the listener needs no reference to the XML node.
                    btnA.setTag(e.getAttribute("link"));
                    btnA.setText(strText);
                    btnA.setTextColor(Color.parseColor(buttonFontColor));

                    btnA.setBackgroundColor(0xff444444);

                    btnA.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strSelect = (String) v.getTag();

                            try {

                                StartSoundEffect("button");
                                openGenericLink(strSelect);

                            } catch (Exception e) {
                                String strMsg = "Whoops! The link failed.";

                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Link:", strSelect);

                                SimpleToastMsg(strMsg);

                            }

                        }
                    });

                    layStoryContent.addView(btnA);



                } else if (n.getNodeName().equals("command")) {
                    WriteTightText(layStoryContent);
                    Element e = (Element) n;
                    // Link text
                    String strText = e.getAttribute("text");
                    int iButtonLeft = 0;
                    int iButtonTop = -5;
                    int iButtonRight = 0;
                    int iButtonBottom = ReturnDP(buttonBottomSpace);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(iButtonLeft, iButtonTop,iButtonRight,iButtonBottom);

                    Button btnA = new Button(this);
                    btnA.setLayoutParams(params);

                    // Command buttons act only on the name "main_library". Any other name just
                    // plays the click.
                    btnA.setTag(e.getAttribute("name"));
                    btnA.setText(strText);
                    btnA.setTextColor(Color.parseColor(buttonFontColor));

                    btnA.setBackgroundColor(0xff444444);

                    btnA.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strSelect = (String) v.getTag();

                            try {

                                StartSoundEffect("button");

                                if (strSelect.equalsIgnoreCase("main_library")) {
                                    OpenMainLibrary();
                                }

                            } catch (Exception e) {
                                String strMsg = "Whoops! The link failed.";

                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Command:", strSelect);

                                SimpleToastMsg(strMsg);

                            }

                        }
                    });

                    layStoryContent.addView(btnA);



                }
                else if (n.getNodeName().equals("book")) {
                    WriteTightText(layStoryContent);
                    Element e = (Element) n;
                    // Link text
                    String strText = e.getAttribute("text");
                    int iButtonLeft = 0;
                    int iButtonTop = -5;
                    int iButtonRight = 0;
                    int iButtonBottom = ReturnDP(buttonBottomSpace);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(iButtonLeft, iButtonTop,iButtonRight,iButtonBottom);

                    Button btnA = new Button(this);
                    btnA.setLayoutParams(params);

                    btnA.setTag(e.getAttribute("link"));
                    btnA.setText(strText);
                    btnA.setTextColor(Color.parseColor(buttonFontColor));

                    btnA.setBackgroundColor(0xff444444);

                    btnA.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strSelect = (String) v.getTag();

                            try {

                                StartSoundEffect("button");
                                PlayBook(strSelect);

                            } catch (Exception e) {
                                String strMsg = "Whoops! Opening the next book failed.";

                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed next book opening:", strSelect);

                                SimpleToastMsg(strMsg);

                            }

                        }
                    });


                    layStoryContent.addView(btnA);


                } else if (n.getNodeName().equals("choice")) {
                    WriteTightText(layStoryContent);
                    // Every second choice saves the "CurrentChoice" slot with this section's
                    // bookmark and post-attribute stats, then restarts the count. A section with a
                    // single choice never writes the slot, so undo cannot return to it.
                    iChoiceCount++;
                    if (iChoiceCount>1) {
                        saveGame(strSectionName, "CurrentChoice");
                        bHasMultipleChoices=true;
                        iChoiceCount=0;
                    }

                    Element e = (Element) n;

                    // Link text
                    String strText = e.getAttribute("text");
                    boolean bEnableChoiceButton = getChoiceButtonEnabled(e);

                    int iButtonLeft = 0;
                    int iButtonTop = -5;
                    int iButtonRight = 0;
                    int iButtonBottom = ReturnDP(buttonBottomSpace);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(iButtonLeft, iButtonTop,iButtonRight,iButtonBottom);

                    // The themed constructor applies the choice_button style with no default style
                    // attribute, so the style alone sets the look.
                    Button btnA = new Button(new ContextThemeWrapper(this, R.style.choice_button), null, 0);

                    btnA.setLayoutParams(params);

                    btnA.setTag(e.getAttribute("name"));
                    btnA.setText(strText);
                    btnA.setTextColor(Color.parseColor(buttonFontColor));

                    // Only enabled choices get a click listener. Disabled ones stay grey and
                    // inert.
                    if (bEnableChoiceButton) {
                        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

                        btnA.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                String strSelect = (String) v.getTag();

                                iChoicesSinceBack++;
                                SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
                                // Saved before rendering, so the one-step undo limit survives the
                                // activity being recreated.
                                settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();

                                try {

                                    StartSoundEffect("button");
                                    RenderSection(strSelect);

                                } catch (Exception e) {

                                    String strType = "Failed choice!";

                                    Log.e("Section:", strBookmark);
                                    Log.e("strType:", strType);

                                    String strMsg = "Whoops! Please try again. "+strCurrentVolume+" "+strSelect;
                                    // Any exception from the next render, such as a missing
                                    // section or a non-integer attribute, ends up in this toast
                                    // naming the volume and target.
                                    SimpleToastMsg(strMsg);

                                }

                            }

                        });

                    }
                    else {
                        btnA.setEnabled(false);
                        btnA.setBackgroundColor(Color.GRAY);
                    }

                    layStoryContent.addView(btnA);


                } else if (n.getNodeName().equals("image")) {
                    WriteTightText(layStoryContent);
                    Element e = (Element) n;

                    Attr attr = e.getAttributeNode("source");
                    String strNodeValue = attr.getNodeValue();
                    // The source attribute must exist and name a file with an extension, because
                    // ReturnScaledImage cuts the name at its last dot.
                    layStoryContent.addView(ReturnScaledImage(strNodeValue));

                    // A blank line under the image separates it from the next text or button.
                    WriteText(" ", layStoryContent, fontSize);

                }
                else if (n.getNodeName().equalsIgnoreCase("death")) {
                    // The death elements end the section only when their stat has dropped below 1.
                    // Otherwise they are skipped and rendering continues.
                    if (dLife<1) {
                        WriteTightText(layStoryContent);
                        ShowDeathScene("lifeZero");
                        return;
                    }
                }
                else if (n.getNodeName().equalsIgnoreCase("reputation")) {
                    if (dReputation<1) {
                        WriteTightText(layStoryContent);
                        ShowDeathScene("reputation");
                        return;
                    }
                }
                else if (n.getNodeName().equalsIgnoreCase("troopsDeath")) {
                    if(dTroops<1) {
                        WriteTightText(layStoryContent);
                        ShowDeathScene("troopsDeath");
                        return;
                    }

                }

                else if (n.getNodeName().equalsIgnoreCase("niceDeath")) {
                    if(dLife<1) {
                        WriteTightText(layStoryContent);
                        ShowDeathScene("niceDeath");
                        return;
                    }

                }

                else if (n.getNodeName().equalsIgnoreCase("lifeDeath")) {
                    if(dLife<1) {
                        WriteTightText(layStoryContent);
                        ShowDeathScene("lifeZero");
                        return;
                    }

                }
                else if (n.getNodeName().equalsIgnoreCase("startOver")) {
                    // Unlike the conditional death elements, startOver always ends the section
                    // with the restart screen.
                    WriteTightText(layStoryContent);
                    ShowDeathScene("startOver");
                    return;
                }

                else if (n.getNodeName().equalsIgnoreCase("stats")) {

                    WriteTightText(layStoryContent);

                    Button btnA = new Button(new ContextThemeWrapper(this, R.style.action_button), null, 0);

                    btnA.setText("End of the Chapter!");
                    btnA.setTextColor(Color.parseColor(buttonFontColor));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int iButtonLeft = 0;
                    int iButtonTop = 0;
                    int iButtonRight = 0;
                    int iButtonBottom = ReturnDP(buttonBottomSpace);

                    params.setMargins(iButtonLeft, iButtonTop,iButtonRight,iButtonBottom);
                    btnA.setLayoutParams(params);

                    btnA.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            iChoicesSinceBack++;
                            ShowStatsRelay();
                        }
                    });
                    layStoryContent.addView(btnA);

                    return;
                }

            }

            if (n.hasChildNodes()) {
                printSectionContent(n.getChildNodes(), strSectionName);
            }

        }
    }
    /**
     * Maps a roll to a prize by testing thresholds from the largest down, so the rolls must rise
     * from iStandardRoll to iLongRoll. With rolls 50, 70, 85, 95 and 99, a result of 90 exceeds 85
     * but not 95 and earns iMediumPrize. A result of 50 or less earns 1 and leaves
     * strRandomRewardDesc unchanged.
     */
    public int randModified(int iResult, int iStandardRoll, int iStandardPrize, int iSmallRoll, int iSmallPrize, int iMediumRoll, int iMediumPrize, int iLargeRoll, int iLargePrize, int iLongRoll, int iLongPrize) {
        int iPrize = iStandardPrize;

        if (iResult > iLongRoll) {
            strRandomRewardDesc = "Epic reward! Highest possible!";
            iPrize = iLongPrize;
        }
        else if (iResult > iLargeRoll) {
            strRandomRewardDesc = "Second largest reward possible! Lucky you!";
            iPrize = iLargePrize;
        }
        else if (iResult > iMediumRoll) {
            strRandomRewardDesc = "Nice reward. Lucky!";
            iPrize = iMediumPrize;
        }
        else if (iResult > iSmallRoll) {
            strRandomRewardDesc = "Better than average payout. Nice!";
            iPrize = iSmallPrize;
        }
        else if (iResult > iStandardRoll) {
            strRandomRewardDesc = "Standard reward. Keep trying!";
        }
        else {
            iPrize = 1;
        }

        return iPrize;}
    /**
     * Marks ratings as shown only when the store activity actually started.
     */
    public void rateGameFromButton(View view) {
        StartSoundEffect("button");

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            SetRatingShown();
        } catch (ActivityNotFoundException e) {
            SimpleToastMsg("Whoops! The link failed.");
        }
    }
    /**
     * Toggles the action bar on each tap. Hiding it re-applies immersive mode so the system bars
     * hide along with it.
     */
    public void screenTapped(View view) {

        ActionBar actionBar = getSupportActionBar();
        StartSoundEffect("whoosh");
        if (actionBar.isShowing()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                             | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                             | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            actionBar.hide();
        }
        else {
            actionBar.show();
        }

    }
    public void setLightBackground() {
        LinearLayout txtChange = (LinearLayout) findViewById(R.id.txtChange);
        txtChange.setBackgroundColor(Color.BLACK);
    }
    /**
     * Body text size comes from the "defaultTextSize" preference, 22 by default.
     */
    public void setSizesFromScreen() {
        fontSizeLarge = 26;
        fontSize=getSharedPreferences(PREFS_NAME, 0).getInt("defaultTextSize", 22);
    }
    public void showCreditsButton(View view) {
        StartSoundEffect("button");

        String strURL = "http://paperlantern.example/credits-frost";
        openHyperlink(strURL);


    }
    /**
     * Restarts or restores play according to strType. "loadCheckPoint" restores the "CP" slot and
     * "LastChoice" the undo slot, copying each into the live slot so a relaunch resumes there. Any
     * other type restarts the chapter with starting stats at "firstChoice". The restoring branches
     * rely on the bBegin setting described at each branch.
     */
    public void startOver(String strType) {

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

        if (strType.equalsIgnoreCase("showEnding")) {
            RenderSection("final");
        }
        else if (strType.equalsIgnoreCase("nextChapter")) {
            // Expects an id of "ch" plus an integer, so "ch3" becomes "ch4". The new id is saved
            // before StartGame, because StartGame reloads it from preferences.
            int iDeck = Integer.parseInt(strCurrentVolume.substring(2));
            iDeck=iDeck+1;
            strCurrentVolume = "ch"+iDeck;
            settings.edit().putString("strCurrentVolumeFrost", strCurrentVolume).apply();
            StartGame();

        }
        else if (strType.equalsIgnoreCase("loadCheckPoint")) {
            saveGame(strBookmark, "");
            // Loading the "CP" slot also replaces strBookmark with the checkpoint section. That
            // section then renders with its attributes applied, matching the pre-attribute stats
            // the checkpoint holds.
            LoadAllStatsIntoMemory("CP");
            saveGame(strBookmark, "");
            openReading();
            try {
                RenderSection(strBookmark);
            } catch (Exception e) {
                SimpleAlertNotification("Error loading checkpoint", "Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).", "warning");
            }
        }
        else if (strType.equalsIgnoreCase("LastChoice")) {
            // The "LastChoice" slot holds stats after its section's attributes were applied.
            // Callers set bBegin first so RenderSection does not apply them again.
            LoadAllStatsIntoMemory("LastChoice");
            saveGame(strBookmark, "");

            openReading();
            try {
                RenderSection(strBookmark);
            } catch (Exception e) {
                Log.e("Section:", strBookmark);
                Log.e("strType:", "LastChoice");
            }
            settings.edit().putInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefalult).apply();

        }
        else {

            // Resets only the stats in the start table, then saves and renders the first section,
            // whose attributes apply since bBegin is false here.
            InitializeStartStats();
            saveGame("firstChoice", "");
            openReading();
            RenderSection("firstChoice");
            settings.edit().putInt("iLuckAvailable" + strCurrentVolume, iLuckAvailableDefalult).apply();

        }

    }
    /**
     * Confirmation dialog for a full chapter restart. "No" has no listener and just closes.
     */
    public void startOverConfirm() {
        new AlertDialog.Builder(this)
            .setTitle("Confirm start over?")
            .setMessage("Are you sure you want to start this volume over?")
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String strType = "start_over_current_volume";
                        startOver(strType);
                    }})
            .setNegativeButton(android.R.string.no, null).show();
    }
    public void startOverFromButton(View view) {
        StartSoundEffect("button");
        OpenStartOverScreen();
    }
    //Booleans
    boolean firstOpening=true;

    /**
     * Default chapter asset. ShowStats rewrites it for the current volume before every openXML.
     */
    String INPUT_XML_FILE_NAME = "frost/"+"ch1_frost.xml";
    String REWARDS_XML_FILE_NAME = "rewards_frost.xml";
    String VOLUME_INFO_XML_FILE_NAME = "volume_info_frost.xml";

    /**
     * Padding appended after each stat label so the labels in the stats bar stay apart.
     */
    String strStatGap="    ";

    /**
     * Suffix on every stat key, which keeps this book's saved stats apart from others in the
     * shared preferences file.
     */
    String strUniqueBook="frost";

    boolean bNeedIapPrep = true;

    /**
     * Volume chosen in PromptToUnlockVolume, held here for the dialog listener that runs later.
     */
    String strVolumeToUnlock = "";

    /**
     * Section rendered once a PromptStop or PromptWarning gate is passed.
     */
    String strCliffhangerSectionName = "";
    String strGate = "";

    int iUserCurrentCoins=0;

    /**
     * Description of the last prize band picked by randModified.
     */
    String strRandomRewardDesc="";

}

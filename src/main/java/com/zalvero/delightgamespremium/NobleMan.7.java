package com.zalvero.delightgamespremium;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class NobleMan extends AppCompatActivity {

    //***********************VARIABLES*******************************//
    // Generate random integer
    public static int randInt(int min, int max) {
        // Both bounds are inclusive. randInt(1, 6) calls nextInt(6), giving 0 to 5, then adds 1
        // for 1 to 6. max must be at least min, or nextInt throws IllegalArgumentException.
        return new Random().nextInt((max - min) + 1) + min;
    }

    //Basic books variables
    int dLife;
    int dCool = 0;


    //Book statics
    String strBookTitle = "Noble Man";

    int iTotalPoints, iTotalPoints2;
    int iTotalReadCounter = 0;

    int iAdBank = 100;

    boolean showAdMobAds = false;
    boolean bShowAdPrompt;


    int dDeaths_ch1, dDeaths_ch2, dDeaths_ch3, dDeaths_ch4, dDeaths_ch5, dDeaths_ch6, dDeaths_ch7, dDeaths_ch8, dDeaths_ch9, dDeaths_ch10, dDeaths_ch11, dDeaths_ch12,
            dDeaths_ch13, dDeaths_ch14, dDeaths_ch15, dDeaths_ch16, dDeaths_ch17, dDeaths_ch18, dDeaths_ch19, dDeaths_ch20,
            dDeaths_ch21, dDeaths_ch22, dDeaths_ch23, dDeaths_ch24, dDeaths_ch25, dDeaths_ch26, dDeaths_ch27, dDeaths_ch28, dDeaths_ch29, dDeaths_ch30,
            dDeaths_ch31, dDeaths_ch32, dDeaths_ch33, dDeaths_ch34, dDeaths_ch35, dDeaths_ch36, dDeaths_ch37, dDeaths_ch38, dDeaths_ch39, dDeaths_ch40,
            dDeaths_ch41, dDeaths_ch42, dDeaths_ch43, dDeaths_ch44, dDeaths_ch45, dDeaths_ch46, dDeaths_ch47, dDeaths_ch48, dDeaths_ch49, dDeaths_ch50,
            dDeaths_ch51, dDeaths_ch52, dDeaths_ch53, dDeaths_ch54, dDeaths_ch55, dDeaths_ch56, dDeaths_ch57, dDeaths_ch58, dDeaths_ch59, dDeaths_ch60,
            dDeaths_ch61, dDeaths_ch62, dDeaths_ch63, dDeaths_ch64, dDeaths_ch65;
    Menu mainMenu;

    String strCurrentVolume;

    //XML filename.
    String INPUT_XML_FILE_NAME;
    String REWARDS_XML_FILE_NAME;
    String VOLUME_INFO_XML_FILE_NAME;

    String rew_art;
    int rew_count;

    Document rewards_doc;
    Document doc;

    Document volume_info_doc;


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

        settings.edit().putInt("LastChoice" + "savedLifeNobleMan" + strCurrentVolume, settings.getInt("CurrentChoice" + "savedLife" + strCurrentVolume, ReturnStartingStatValue("life"))).apply();
        settings.edit().putInt("LastChoice" + "savedCoolNobleMan" + strCurrentVolume, settings.getInt("CurrentChoice" + "savedCool" + strCurrentVolume, ReturnStartingStatValue("cool"))).apply();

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

}

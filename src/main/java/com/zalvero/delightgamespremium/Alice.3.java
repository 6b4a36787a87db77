package com.zalvero.delightgamespremium;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Alice extends AppCompatActivity {

    /**
     * The four death counters have no initializer and start at 0 as fields. saveGame stores them
     * under fixed keys.
     */
    int dSanity = 0, dManna = 0, dLife = 0, dGold = 0, dFavor = 0, dTroops = 0, dLeadership = 0,
            dMorale = 0, dInfection = 0, dPopularity = 0, dCool = 0, dRatings = 0,
            dHumanity = 0, dRage = 0, dMoney = 0, dBullets = 0, dFuel = 0,
            dPower = 0, dHeroism = 0, dMoxie = 0, dDeaths_ch1, dDeaths_ch2, dDeaths_ch3, dDeaths_ch4;
    String strCurrentVolume;
    String strBookTitle = "Alice in Demonland";
    int iTotalReadCounter = 0, iAdBank = 100;
    boolean showAdMobAds = false, destroy_ads = false, bOnline = true;
    int textColor;

    String currentText;
    Menu mainMenu;

    /**
     * Applies one change named "<stat>Up" or "<stat>Down" (matched in any case) and shows one
     * status message. thisAmount is parsed before any name is matched, so a non-numeric amount
     * throws even for an unknown name. An unknown name changes nothing and shows nothing.
     */
    private void UpdateStat(String thisStat, String thisAmount) {
        int intAmount;
        intAmount = Integer.parseInt(thisAmount);

        // Amounts are applied as given, with no clamping, so a stat can go below zero. A negative
        // amount reverses the change while the message keeps its wording and tone. For example,
        // manaUp with "-2" lowers dManna by 2 but reports "Mana increases -2."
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

        // Infection has its tone inverted: an increase is reported as "negative" and a decrease as
        // "positive".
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

        // Rage has its tone inverted in the same way as infection.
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
     * An empty string adds nothing and leaves currentText untouched. Any other text is rendered as
     * HTML in textColor, and currentText is then cleared.
     */
    private void WriteText(String newText, ViewGroup objToAddTo, float textSize) {
        if ("".equals(newText)) {
            return;
        }

        TextView tv = new TextView(this);
        tv.setTextSize(textSize);
        tv.setTextColor(textColor);
        tv.setText(Html.fromHtml(newText));
        objToAddTo.addView(tv);

        currentText = "";
    }


    /**
     * Returns false as soon as any favorReq attribute (name matched in any case) holds a number
     * greater than dFavor. It returns true when there is no such attribute or every one is met.
     * For example, favorReq="3" with dFavor 2 gives false, and with dFavor 3 gives true. A
     * non-numeric favorReq throws NumberFormatException.
     */
    private boolean getChoiceButtonDisabled(Element choiceElement) {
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
     * The tip counter starts at 1 and is stored already advanced, so each call moves one tip
     * forward. For example, the first call returns tip 1 and stores 2. From the fourth call on,
     * the counter keeps growing and the text is "Tip: nothing".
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

    Document doc, rewards_doc, volume_info_doc;

    String INPUT_XML_FILE_NAME;
    String REWARDS_XML_FILE_NAME;
    String VOLUME_INFO_XML_FILE_NAME;

    /**
     * Exceptions are only printed. On failure doc keeps its previous value, which is null on the
     * first call, so callers must allow for that. Validation is off, so a declared DTD is not
     * enforced.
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
     * Uses the same parsing rules as openXML. On failure rewards_doc keeps its previous value.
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
     * Uses the same parsing rules as openXML. On failure volume_info_doc keeps its previous value.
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
     * Both ends are inclusive: randInt(1, 6) returns 1 through 6, and min == max returns min. If
     * max < min, the bound passed to nextInt is zero or negative and nextInt throws
     * IllegalArgumentException. A span wider than the int range overflows the bound.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * Every key is prefixed with volNum. Bookmark, life and cool also carry strCurrentVolume, so
     * each volume keeps its own slot. Of the stats, only life and cool are saved here. Death
     * counts, the read counter and the ad bank use fixed keys that are shared across volumes.
     */
    private void saveGame(String whichSection, String volNum) {
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsFile", 0);

        mPrefs.edit().putBoolean(volNum + "firstOpeningAlice", false).apply();
        mPrefs.edit().putString(volNum + "strCurrentVolumeAlice", strCurrentVolume).apply();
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
     * Only the FLAG_FULLSCREEN bit is changed, and all other window flags are kept. Passing the
     * attributes back through setAttributes is what applies the change.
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
     * mainMenu must already hold the created options menu, or this throws NullPointerException.
     * The same holds for ActionBarLibraryButton.
     */
    public void ActionBarResumeButton() {
        MenuItem action_library = mainMenu.findItem(R.id.action_library);
        action_library.setIcon(this.getResources().getDrawable(R.drawable.resume));
        action_library.setTitle("Resume");
    }

    /**
     * Restores the library icon and uses the book title as the item title.
     */
    public void ActionBarLibraryButton() {
        MenuItem action_library = mainMenu.findItem(R.id.action_library);
        action_library.setIcon(this.getResources().getDrawable(R.drawable.library));
        action_library.setTitle(strBookTitle);
    }

    public void AdjustLibraryImages() {
    }

    //Booleans
    boolean bShowAdPrompt;
    boolean bNotifyForBooster = false, bShowBooster = false;

    /**
     * A network that is still connecting counts as connected. With no active network, an alert is
     * shown before returning false.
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
     * The offline branch turns ads off and clears bOnline. The online branch never sets bOnline
     * back to true. It turns ads on only when bShowAdPrompt is false, and otherwise leaves
     * showAdMobAds as it was.
     */
    public void CheckConnectionAndTakeAction() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (!isConnected) {
            showAdMobAds = false;
            bOnline = false;
            SharedPreferences mPrefs = getSharedPreferences("MyPrefsFile", 0);
            boolean bShowOfflineNotification = mPrefs.getBoolean("bShowOfflineNotification", true);
            // The offline notice is shown at most once. Its flag is stored as false right after
            // showing, and it is never shown while destroy_ads is set.
            if (bShowOfflineNotification && !destroy_ads) {
                SimpleAlertNotification("Playing without ads", "Playing offline prevents ads from showing. You\u043f\u0457\u0405re like \u043f\u0457\u0405Bonus!\u043f\u0457\u0405. Yes, ads can be annoying, but they help pay the bills and if you play online with ads, we double your coin and luck rewards from achievements.\n\nWith or without ads, we hope you enjoy our gamebooks. Happy reading/playing!", "");
                mPrefs.edit().putBoolean("bShowOfflineNotification", false).apply();
            }
        } else if (!bShowAdPrompt) {
            showAdMobAds = true;
        }
    }

    /**
     * Uses the same test as CheckConnection but shows no alert.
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
     * Both flags are stored before the alert opens. The booster notice is therefore not raised
     * again, and the boost option stays shown even if the alert is dismissed.
     */
    public void BoosterNotification() {
        bNotifyForBooster = false;
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsFile", 0);
        mPrefs.edit().putBoolean("bNotifyForBooster", bNotifyForBooster).apply();
        bShowBooster = true;
        mPrefs.edit().putBoolean("bShowBooster", bShowBooster).apply();
        SimpleAlertNotification("Stat Booster Available!", "You can spend luck points to improve your stats and possibly save your life or increase your score.\n\nYou will now find an option to 'Boost Survival Stats' at the bottom of your choices.", "simple_icon");
    }

}

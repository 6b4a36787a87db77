/*
 * Loads one chapter file from the assets into a DOM document and draws a section of it as text
 * views and choice buttons inside layStoryContent. A tapped button goes to the listener that
 * NewChoiceListener builds, which subclasses replace. Stop gates arrive at PromptStop, which
 * either renders strCliffhangerSectionName at once or shows a dialog offering to spend coins from
 * the shared "coins" preference. Coin totals, gate purchases, premium and sound settings all live
 * in the MyPrefsFile preferences. onCreate must fill doc through openXML before RenderSection
 * reads it.
 */
package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the Legends story: each section's paragraphs and choices. Every choice goes through
 * LegendsChoiceListener and the stop gate: once the gate is unlocked with coins (or premium),
 * choices go straight on.
 */
public class Legends extends AppCompatActivity {
    /**
     * MainActivity and StoreScreen open preferences under this same name, so coins written here
     * are the coins they show and change.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * The layout and the chapter path are plain fields, not constants, so a subclass constructor
     * can replace them before onCreate reads them; Paladins does this.
     */
    int iLayout = R.layout.legends;
    String INPUT_XML_FILE_NAME = "legends/ch1.xml";
    String VOLUME_INFO_XML_FILE_NAME = "volume_info.xml";
    Document doc;
    MediaPlayer mp_sound_effect;
    AlertDialog alert;

    int iChoicesSinceBack = 0;
    String strBookmark = "firstChoice";
    /**
     * PromptStop renders this section, and RenderSection throws on an unknown name, so it must
     * name an existing section before a gate is reached.
     */
    String strCliffhangerSectionName = "";
    String stopText = "one";
    String strGate;
    /**
     * Starts at 0, so a gate whose cost cannot be read costs nothing when no other gate has been
     * priced first.
     */
    int iVolCost = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(iLayout);

        // Restored from the shared preferences on every create, with 0 when nothing was saved.
        iChoicesSinceBack = getSharedPreferences(PREFS_NAME, 0).getInt("iChoicesSinceBack", 0);
        // The order matters: openXML fills doc, and RenderSection reads it.
        openXML();
        RenderSection(strBookmark);
    }

    private void openXML() {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();

            // Parses the whole chapter file once per create; a missing or malformed file is only
            // logged.
            InputStream instream = getAssets().open(INPUT_XML_FILE_NAME);
            doc = db.parse(instream);
        } catch (Exception e) {
            Log.e("Failed to open:", INPUT_XML_FILE_NAME);
        }
    }

    /**
     * Shows the section's paragraphs and one button per choice, tagged with its target section.
     * An unknown section throws, which the choice listener reports.
     */
    void RenderSection(String strSectionName) {
        // Sections are found by element tag name, so a section name is an XML element name such as
        // firstChoice, and only the first element with that name counts.
        Element section = (Element) doc.getElementsByTagName(strSectionName).item(0);
        NodeList nodes = section.getChildNodes();
        LinearLayout layStoryContent = (LinearLayout) findViewById(R.id.layStoryContent);
        // Clearing first makes each render replace the page instead of appending below the
        // previous section.
        layStoryContent.removeAllViews();
        // The bookmark moves only after the lookup and getChildNodes succeed, so an unknown
        // section throws and leaves the old bookmark in place.
        strBookmark = strSectionName;

        // Only direct children named p or choice are drawn, in document order; whitespace text
        // nodes and other elements are skipped.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeName().equals("p")) {
                TextView txtPara = new TextView(this);
                txtPara.setText(node.getTextContent());
                layStoryContent.addView(txtPara);
            } else if (node.getNodeName().equals("choice")) {
                // A ContextThemeWrapper passed with no attribute set and no default style
                // attribute applies the choice_button style to a button built in code.
                Button btnChoice = new Button(new ContextThemeWrapper(this, R.style.choice_button), null, 0);
                btnChoice.setText(((Element) node).getAttribute("text"));
                // The tag carries the target section's name for the listener and is separate from
                // the text, so two buttons with the same label can lead to different sections.
                btnChoice.setTag(((Element) node).getAttribute("name"));
                // Each button gets a fresh listener from the overridable factory, so Paladins'
                // buttons get PaladinsChoiceListener.
                btnChoice.setOnClickListener(NewChoiceListener());
                layStoryContent.addView(btnChoice);
            }
        }
    }

    View.OnClickListener NewChoiceListener() {
        return new LegendsChoiceListener(this);
    }

    /**
     * Sets iVolCost from the volume info element named after the gate; it stays as it was when
     * the gate has no cost.
     */
    void LookupVolumeInfo(String strVolume) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();

            InputStream instream = getAssets().open(VOLUME_INFO_XML_FILE_NAME);
            Document volumeInfo = db.parse(instream);
            // For "ch1", this reads the first ch1 element of volume_info.xml and then its first
            // cost child. A missing element, a missing cost or non-numeric text throws, and the
            // catch below handles it.
            Element volume = (Element) volumeInfo.getElementsByTagName(strVolume).item(0);
            Node cost = volume.getElementsByTagName("cost").item(0);
            iVolCost = Integer.parseInt(cost.getTextContent());
        } catch (Exception e) {
            Log.e("No volume info for:", strVolume);
        }
    }

    /**
     * Renders strCliffhangerSectionName when the reader is premium or has bought the gate;
     * otherwise offers to unlock the gate for its cost in coins, or to get coins.
     */
    public void PromptStop(String strVolume) {

        // Kept in a field because the unlock handler runs later and needs the same gate name for
        // its purchase key.
        strGate = strVolume;

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Purchases are stored per gate under bPurchased_ plus the gate name, for example
        // bPurchased_ch1; premium opens every gate.
        boolean bUnlocked = settings.getBoolean("bPurchased_"+strGate, false);
        boolean bVip = settings.getBoolean("premium", false);

        if (bVip || bUnlocked) {
            RenderSection(strCliffhangerSectionName);
            return;
        }

        // Resolved by name at run time; the result is 0 if no drawable of that name exists.
        int resID = getResources().getIdentifier("unlock", "drawable", getPackageName());

        // The gate is priced only after the open check above, so a premium reader or one who
        // already paid never reads volume_info.xml.
        LookupVolumeInfo(strGate);

        int iCurrentCoins = settings.getInt("coins", 0);

        // An equal count may unlock: with a cost of 5 and 5 coins, the reader is offered the
        // unlock and ends at 0.
        if (iCurrentCoins >= iVolCost) {
            String strMessage = "Adventure and rewards are ahead! You can unlock this part for " + iVolCost + " coins. You currently have " + iCurrentCoins + ".";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(strMessage)
                    .setTitle("Unlock the Next Chapters?")
                    .setIcon(resID)
                    .setCancelable(false)
                    .setPositiveButton("Unlock It!", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Both preference writes use apply, which updates the in-memory values
                            // at once, so the coins are spent and the gate is marked bought before
                            // RenderSection draws the cliffhanger section.
                            EditCoins(iVolCost, false);
                            getSharedPreferences(PREFS_NAME, 0).edit().putBoolean("bPurchased_" + strGate, true).apply();
                            RenderSection(strCliffhangerSectionName);
                        }
                    })
                    .setNegativeButton("Not Unlocking it Now.", null);
            alert = builder.create();
            alert.show();
        } else {
            String strMessage = "Unlocking this part costs " + iVolCost + " coins; however, you currently only have " + iCurrentCoins + ".";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(strMessage)
                    .setTitle("Need More Coins to Continue")
                    .setIcon(resID)
                    .setCancelable(false)
                    .setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // The store opens on top of this activity, and the gate stays locked
                            // until its choice is tapped again.
                            OpenStoreScreen();
                        }
                    })
                    .setNegativeButton("Not Unlocking it Yet.", null);
            alert = builder.create();
            alert.show();
        }
    }

    /**
     * Reads, changes and writes the coin total in one pass; for example, 7 coins and a 5-coin
     * unlock store 2. PromptStop checks the balance before spending.
     */
    void EditCoins(int iAmount, boolean bAdd) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int iCurrentCoins = settings.getInt("coins", 0);

        int p = 0;

        if (bAdd) {
            p = iCurrentCoins + iAmount;
        } else {
            p = iCurrentCoins - iAmount;
        }

        settings.edit().putInt("coins", p).apply();
        // The coin sound plays for gains and spending alike.
        StartSoundEffect("coins");
    }

    public void OpenStoreScreen() {
        startActivity(new Intent(this, StoreScreen.class));
    }

    public void OpenProfile() {
        startActivity(new Intent(this, ProfileScreenLegends.class));
    }

    public void openProfileButton(View view) {
        StartSoundEffect("button");
        OpenProfile();
    }

    public void SimpleToastMsg(String strMsg) {
        Context context = getApplicationContext();

        Toast toast = Toast.makeText(context, strMsg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * Plays one short effect, and nothing while bVolumeOn is false. Unknown names play the click.
     */
    void StartSoundEffect(String strType) {
        // Sound is on by default, because a missing bVolumeOn preference counts as true.
        if (!getSharedPreferences(PREFS_NAME, 0).getBoolean("bVolumeOn", true)) {
            return;
        }
        // The previous player is released before it is replaced, so only one effect plays at a
        // time.
        if (mp_sound_effect != null) {
            mp_sound_effect.release();
        }

        if (strType.equalsIgnoreCase("coins")) {
            mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
        } else {
            mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
        }

        mp_sound_effect.start();
        // Each player also releases itself once its sound ends.
        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }
}

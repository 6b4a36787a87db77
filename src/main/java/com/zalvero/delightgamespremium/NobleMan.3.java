package com.zalvero.delightgamespremium;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NobleMan extends AppCompatActivity
{
    int dDeaths_ch1;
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
    int dDeaths_ch2;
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
    int dDeaths_ch3;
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
    int dDeaths_ch4;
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
    int dDeaths_ch5;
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
    int dDeaths_ch6;
    int dDeaths_ch60;
    int dDeaths_ch61;
    int dDeaths_ch62;
    int dDeaths_ch63;
    int dDeaths_ch64;
    int dDeaths_ch65;
    int dDeaths_ch7;
    int dDeaths_ch8;
    int dDeaths_ch9;
    int dLife;
    Document doc;
    String strCurrentVolume;
    String strBookmark = "firstChoice";
    int dCool = 0;
    //sections in which the stats bar is hidden
    String[] arrayCutScenes = {"ch3", "ch5", "ch8", "ch14", "ch16", "ch18", "ch22", "ch24", "ch33", "ch35", "ch37",
            "ch43", "ch45", "ch49"};
    boolean bBegin = true;
    boolean bCameFromDeath = false;
    int iReadCounter = 0;
    int iTotalReadCounter = 0;
    int iAdBank = 100;
    int iTotalRestarts_1 = 0;
    int iTotalRestarts_2 = 0;
    int iAdBankBasement = 1;
    boolean showAdMobAds = false;
    boolean destroy_ads = true;
    int iChoicesSinceBack = 0;
    String strNavOpen;
    boolean firstOpening;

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
        // are shared across volumes. The choice counter and death counts below ignore the prefix.
        dLife = sharedPreferences.getInt(s + "savedLifeNobleMan" + strCurrentVolume, ReturnStartingStatValue("life"));
        dCool = sharedPreferences.getInt(s + "savedCoolNobleMan" + strCurrentVolume, ReturnStartingStatValue("cool"));
        iTotalRestarts_1 = sharedPreferences.getInt(s + "iTotalRestarts_1_NobleMan", 0);
        iTotalRestarts_2 = sharedPreferences.getInt(s + "iTotalRestarts_2_NobleMan", 0);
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
                // Arriving from a death skips the checkpoint save and the rating prompt. The flag
                // is cleared at the end of each completed render, so it affects one render only.
                if (!bCameFromDeath)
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
}

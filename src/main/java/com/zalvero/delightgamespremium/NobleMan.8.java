package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import com.flurry.android.FlurryAgent;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Activity for the Noble Man gamebook: library, store, rewards, notifications and scoring. Its
 * progress keys live in the "MyPrefsFile" preferences.
 */
public class NobleMan extends AppCompatActivity {

    /**
     * strBookmark starts at "firstChoice", the same entry point that OpenFirstBookNewPlayer resets
     * to.
     */
    String strCurrentVolume, strBookmark = "firstChoice", strNavOpen;
    String strBookTitle = "Noble Man";
    int iChoicesSinceBack = 0, iRewardModifier;
    int textColor, iVolCost;
    boolean bBegin = true;
    boolean showAdMobAds = false, destroy_ads = true, firstOpening;
    AlertDialog alert;

    Document rewards_doc;
    /**
     * Hold the last reward read by ParseRewardsXML. They are not cleared between lookups, so a tag
     * missing from one reward keeps the value from the previous one.
     */
    String rew_title, rew_desc, rew_art; int rew_points, rew_coins, rew_luck, rew_count;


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

                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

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

}

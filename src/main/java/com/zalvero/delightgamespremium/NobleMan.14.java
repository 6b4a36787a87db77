package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import com.flurry.android.FlurryAgent;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NobleMan extends AppCompatActivity {
    int dLife;
    int dTroops;
    String strCurrentVolume;
    /**
     * The section id to render. "firstChoice" is the start of a volume.
     */
    String strBookmark = "firstChoice";
    boolean bBegin = true;
    int iTotalRestarts_1 = 0;
    int iTotalRestarts_2 = 0;
    int iChoicesSinceBack = 0;
    int base_spread_word_coin_value = 3;
    String strNavOpen;
    int base_cost_last_choice;
    float fontSizeLarge;
    float fontSize;
    String buttonFontColor;
    int buttonBottomSpace;
    String currentText;
    boolean bHasMultipleChoices;
    String strRandomRewardDesc;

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
            startActivity(stars);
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
        startActivity(i);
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
                    boolean disableButton = getChoiceButtonDisabled(e);
                    final Button button = new Button(new ContextThemeWrapper(this, R.style.choice_button), null, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, -5, 0, ReturnDP(buttonBottomSpace)); //height of space BETWEEN buttons
                    button.setLayoutParams(params);
                    button.setTag(e.getAttribute("name"));
                    button.setText(strTitle);
                    button.setTextColor(Color.parseColor(buttonFontColor));
                    // The branches read opposite to the helper's name. When
                    // getChoiceButtonDisabled returns true the button stays enabled, and only
                    // "normal" content gets a click listener. When it returns false the button is
                    // disabled and greyed out. "warning" and "stop" buttons stay enabled but get
                    // no listener here.
                    if (disableButton) {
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
        startActivity(stars);
        SetRatingShown();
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
        fontSize = 22;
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

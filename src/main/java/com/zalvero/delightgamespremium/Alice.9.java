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
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Activity that turns story XML nodes into narrative text and buttons in layStoryContent. It also
 * tracks life, troops, the bookmark and the current volume, persisted in the "MyPrefsFile"
 * preferences.
 */
public class Alice extends AppCompatActivity {

    int dLife;  // player life, checked by death scenes
    int dTroops;  // army number, checked by troops death scenes
    String strBookmark = "firstChoice";  // Bookmark is used for reader highlights, etc.  Defaults to firstChoice.
    String strCliffhangerSectionName;  // Section cliffhanger is called from, for the warning prompt
    boolean bHasMultipleChoices = false;  // Set to true if story passage has multiple choices
    String strRandomRewardDesc; // Shows description of randomly awarded luck/troops
    int iChoicesSinceBack = 0;  // How many choices since they've hit the back button.
    String strCurrentVolume; // Last read volume
    float fontSizeLarge; // Font size for certain items like end of section choices, stats, etc. to help differentiate
    float fontSize; // Font size for main narrative.
    String buttonFontColor;  // font color for buttons
    int buttonBottomSpace; // Space below buttons, text

    /**
     * HTML built up by printSectionContent. Paragraphs end in two breaks and "large" text is
     * wrapped in h3.
     */
    String currentText;

    /**
     * Walks nodeList in document order and renders each known element name. Names p, large,
     * richtext, command, link, book, choice and image match case-sensitively; the death, startOver
     * and stats names match ignoring case.
     */
    public void printSectionContent(NodeList nodeList, String strSection){

        LinearLayout layContent = (LinearLayout)findViewById(R.id.layStoryContent);

        // this is used to count # of choices
        int iBtnCount = 0;

        for (int i = 0; i < nodeList.getLength(); i++) {

            Node node = nodeList.item(i); //Retrieve the node.

            //print text only (body text)
            if (node.getNodeType() == Node.ELEMENT_NODE) {

                if(node.getNodeName().equals("p")){
                    String txtPara = node.getTextContent();
                    txtPara.trim();
                    currentText += txtPara + "<br/> <br/>";
                }

                if(node.getNodeName().equals("large")){
                    String txtPara = node.getTextContent();
                    txtPara.trim();
                    currentText += "<h3>" + txtPara  + "</h3>";
                }

                if(node.getNodeName().equals("richtext")) {
                    String fmtRich = this.ReturnRichText(node.getChildNodes());
                    currentText += fmtRich + "<br/> <br/>";
                }

                // For command buttons
                if (node.getNodeName().equals("command")) {
                    // Called ahead of every widget or scene in this method, so layout order
                    // follows document order.
                    WriteTightText(layContent);
                    Element bBtn = (Element) node; // cast the node as element to get the attributes
                    String strText = bBtn.getAttribute("text");
                    Button btnGen = new Button(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The top margin of -5 is raw pixels; only the bottom margin goes through
                    // ReturnDP.
                    params.setMargins(0,-5,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    btnGen.setLayoutParams(params);
                    // The tag carries the command name to the click handler. A missing attribute
                    // gives an empty string from getAttribute.
                    btnGen.setTag(bBtn.getAttribute("name"));
                    btnGen.setText(strText);
                    // Color.parseColor throws IllegalArgumentException for an unparseable
                    // buttonFontColor. This sits outside any try, so it stops the rendering.
                    btnGen.setTextColor(Color.parseColor(buttonFontColor));
                    btnGen.setBackgroundColor(0xFF444444); // background
                    btnGen.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strType = (String) v.getTag();
                            try{
                                StartSoundEffect("button");
                                openButtonCommand(strType);
                            }catch(Exception e){
                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Command:", strType);
                                SimpleToastMsg("Whoops! The link failed.");
                            }

                        }
                    });
                    layContent.addView(btnGen);
                }

                // For normal hyperlinks
                if (node.getNodeName().equals("link")) {
                    WriteTightText(layContent);
                    Element bBtn = (Element) node; // cast the node as element to get the attributes
                    String strText = bBtn.getAttribute("text");
                    Button btnGen = new Button(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0,-5,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    btnGen.setLayoutParams(params);
                    // Link and book buttons read the "link" attribute; command and choice buttons
                    // read "name".
                    btnGen.setTag(bBtn.getAttribute("link"));
                    btnGen.setText(strText);
                    btnGen.setTextColor(Color.parseColor(buttonFontColor));
                    btnGen.setBackgroundColor(0xFF444444); // background
                    btnGen.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strType = (String) v.getTag();
                            try{
                                StartSoundEffect("button");
                                openGenericLink(strType);
                            }catch(Exception e){
                                Log.e("Section of fail:", strBookmark);
                                Log.e("Failed Link:", strType);
                                SimpleToastMsg("Whoops! The link failed.");
                            }


                        }
                    });
                    layContent.addView(btnGen);
                }

                // For buttons that open the next book
                if (node.getNodeName().equals("book")) {
                    WriteTightText(layContent);
                    Element bBtn = (Element) node; // cast the node as element to get the attributes
                    String strText = bBtn.getAttribute("text");
                    Button btnGen = new Button(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0,-5,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    btnGen.setLayoutParams(params);
                    btnGen.setTag(bBtn.getAttribute("link"));
                    btnGen.setText(strText);
                    btnGen.setTextColor(Color.parseColor(buttonFontColor));
                    btnGen.setBackgroundColor(0xFF444444); // background
                    btnGen.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            String strType = (String) v.getTag();
                                try{
                                    StartSoundEffect("button");
                                    PlayBook(strType);
                                }catch(Exception e){
                                    Log.e("Section of fail:", strBookmark);
                                    Log.e("Failed next book opening:", strType);
                                    SimpleToastMsg("Whoops! Opening the next book failed.");
                                }
                        }
                    });
                    layContent.addView(btnGen);
                }

                // Player choice - start with new choice
                if (node.getNodeName().equals("choice")) {
                    WriteTightText(layContent);
                    iBtnCount++;

                    if(iBtnCount > 1){
                        saveGame(strSection,"CurrentChoice");  // automatically set bookmark highlight to current choice if more than 1 choice on this page
                        // Resetting to 0 means the save happens on every second choice. With 3
                        // choices it runs once, at the second. With 4 it runs at the second and
                        // the fourth.
                        iBtnCount = 0;
                        bHasMultipleChoices = true;
                    }

                    Element bBtn = (Element) node; // cast the node as element to get the attributes
                    String strText = bBtn.getAttribute("text");

                    // Naming is inverted against the branches below. A true result attaches a
                    // click listener, and false shows the choice greyed out and disabled.
                    boolean bBtnDisabled = this.getChoiceButtonDisabled(bBtn);

                    Button btnGen = new Button(new ContextThemeWrapper(this, R.style.choice_button), null, 0); // custom choice button style

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // set margin params for finished buttons

                    params.setMargins(0,-5,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    btnGen.setLayoutParams(params);

                    btnGen.setTag(bBtn.getAttribute("name"));
                    btnGen.setText(strText);
                    btnGen.setTextColor(Color.parseColor(buttonFontColor));

                    if(bBtnDisabled){

                        // Check to see if they have purchased the volume
                        // If not purchased, check to see if it's a designated cliffhanger or warning
                        SharedPreferences settings = getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
                        // Purchase is tracked per volume under "bPurchased_" plus the volume name.
                        // Absent keys count as not purchased.
                        boolean bPurchased = settings.getBoolean("bPurchased_" + strCurrentVolume, false);

                        String strChoiceType = "";

                        if(!bPurchased){

                            // Look for the cliffhanger attribute for warning or stop
                            String strCliffhangerType = bBtn.getAttribute("cliffhanger");
                            if(strCliffhangerType.equalsIgnoreCase("warning")){
                                strChoiceType = "warning";
                            }else if(strCliffhangerType.equalsIgnoreCase("stop")){
                                strChoiceType = "stop";
                            }else{
                                strChoiceType = "normal";
                            }

                        }else{
                            // volume is purchased
                            strChoiceType = "normal";
                        }


                        if(strChoiceType.equalsIgnoreCase("normal")){
                            btnGen.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    String strSectionName = (String) v.getTag();
                                    // The counter is raised and saved before the try, so it counts
                                    // the tap even when rendering fails.
                                    iChoicesSinceBack++;
                                    SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // save # choices since last time they hit the back button
                                    try{
                                        StartSoundEffect("button");
                                        RenderSection(strSectionName);
                                    }catch(Exception e){
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again. " + strCurrentVolume + " " + strSectionName );
                                    }
                                }
                            });

                        }else if(strChoiceType.equalsIgnoreCase("warning")){
                            btnGen.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    String strSectionName = (String) v.getTag();
                                    iChoicesSinceBack++;
                                    SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // save # choices since last time they hit the back button
                                    try{
                                        StartSoundEffect("button");
                                        // Stored for the warning prompt so it can continue to this
                                        // section later. The section is not rendered here.
                                        strCliffhangerSectionName = strSectionName;
                                        PromptWarning();
                                    }catch(Exception e){
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }else if(strChoiceType.equalsIgnoreCase("stop")) {
                            btnGen.setOnClickListener(new View.OnClickListener() {

                                public void onClick(View v) {
                                    String strSectionName = (String) v.getTag();
                                    iChoicesSinceBack++;
                                    SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                    settings.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply(); // save # choices since last time they hit the back button
                                    try{
                                        StartSoundEffect("button");
                                        // Same handoff as the warning case, but through
                                        // PromptStop.
                                        strCliffhangerSectionName = strSectionName;
                                        PromptStop();
                                    }catch(Exception e){
                                        Log.e("Section:", strBookmark);
                                        Log.e("strType:", "Failed choice!");
                                        SimpleToastMsg("Whoops! Please try again.");
                                    }
                                }
                            });
                        }


                    }else{
                        // choice not available: show it as a disabled button
                        btnGen.setEnabled(false);
                        btnGen.setBackgroundColor(0xFF888888); // background
                    }

                    layContent.addView(btnGen);
                }

                //Image - embedded, no popup
                if (node.getNodeName().equals("image")){
                    WriteTightText(layContent);

                    Element bImg = (Element) node;
                    // Requires a source attribute. getAttributeNode returns null when it is
                    // absent, and getNodeValue then throws.
                    String strImageSource = bImg.getAttributeNode("source").getNodeValue();
                    ImageView img = ReturnScaledImage(strImageSource); // load image into display
                    layContent.addView(img);
                    // A blank line keeps the following text from running into the image.
                    WriteText(" ", layContent, fontSize);  // Ensure spacing after an image
                }

                //Death scene - generic
                if (node.getNodeName().equalsIgnoreCase("death")) {
                    // With life of 1 or more the tag is ignored and the remaining nodes still
                    // render.
                    if(dLife < 1) {
                        WriteTightText(layContent);
                        ShowDeathScene("lifeZero");
                        return;
                    }
                }

                //Death scene - type specific
                if (node.getNodeName().equalsIgnoreCase("troopsDeath")) {
                    if(dTroops < 1) {
                        WriteTightText(layContent);
                        ShowDeathScene("troopsDeath");
                        return;
                    }
                }
                if (node.getNodeName().equalsIgnoreCase("niceDeath")) {
                    if(dLife < 1) {
                        WriteTightText(layContent);

                        ShowDeathScene("niceDeath");
                        return;
                    }
                }


                //Death scene - life death with custom text entered in XML <lifeDeath> tags
                if (node.getNodeName().equalsIgnoreCase("lifeDeath")) {
                    // Shows the same "lifeZero" scene as the generic death tag.
                    if(dLife < 1) {
                        WriteTightText(layContent);


                        ShowDeathScene("lifeZero");
                        return;
                    }
                }


                //Restart scene
                if (node.getNodeName().equalsIgnoreCase("startOver")) {
                    // Unconditional. Nothing after this node in the current list is rendered.
                    WriteTightText(layContent);
                    ShowDeathScene("startOver");
                    return;
                }

                // End of chapter
                if (node.getNodeName().equalsIgnoreCase("stats")) {
                    // The end-of-chapter button is the last thing rendered at this level, because
                    // of the return below.
                    WriteTightText(layContent);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // The button is built from the action_button style rather than the choice
                    // style.
                    Button endOfSection = new Button(new ContextThemeWrapper(this, R.style.action_button), null, 0); // use this custom style
                    endOfSection.setText("End of the Chapter!");
                    endOfSection.setTextColor(Color.parseColor(buttonFontColor));
                    params.setMargins(0,0,0,ReturnDP(buttonBottomSpace)); // bottom margin
                    endOfSection.setLayoutParams(params);
                    endOfSection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iChoicesSinceBack++;
                            ShowStatsRelay();
                        }
                    });
                    layContent.addView(endOfSection);
                    return;
                }


            }

            // Recursion handles nested elements only; text of "p" and "large" already includes
            // descendants through getTextContent. A return inside a nested call ends only that
            // level, so the parent loop goes on with the next sibling.
            if (node.hasChildNodes()) {
                printSectionContent(node.getChildNodes(), strSection);
            }
        }


    }

    /**
     * Expects weight1 < weight2 < ... < weight5. Comparisons are strict, so rand equal to a weight
     * falls to the tier below. With weights 10/30/50/70/90, rand 75 gives award4 and rand 10 gives
     * the fallback 1. On the fallback strRandomRewardDesc keeps its previous value.
     */
    public int randModified(int rand, int weight1, int award1, int weight2, int award2, int weight3, int award3, int weight4, int award4, int weight5, int award5){

        // set up fallback
        int awardRand = 1;

        // Weights are checked from highest to lowest
        if(rand > weight5){
                awardRand = award5;
                strRandomRewardDesc = "Epic reward! Highest possible!";
            }else if(rand > weight4){
                awardRand = award4;
                strRandomRewardDesc = "Second largest reward possible! Lucky you!";
            }else if(rand > weight3){
                awardRand = award3;
                strRandomRewardDesc = "Nice reward. Lucky!";
            }else if(rand > weight2){
                awardRand = award2;
                strRandomRewardDesc = "Better than average payout. Nice!";
            }else if(rand > weight1){
                awardRand = award1;
                strRandomRewardDesc = "Standard reward. Keep trying!";
            }

        return awardRand;
    }

    public void rateGameFromButton(View view){
        StartSoundEffect("button");
        final String appPackageName = getPackageName();
        // Opens the store page through the market scheme. If no app handles it, startActivity
        // throws ActivityNotFoundException and SetRatingShown is not reached.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        SetRatingShown(); // mark the rating prompt as shown
    }




    public void screenTapped(View view){

        ActionBar menu = getSupportActionBar();

        // Play "woosh" sound effect
        StartSoundEffect("whoosh");

        // Hiding also switches to immersive fullscreen. Showing brings back only the action bar
        // and leaves the system UI flags as set.
        if(menu.isShowing()){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // THIS HIDES THE NAVIGATION BAR
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            menu.hide();

        }else{
            menu.show();

        }

    }


    public void setLightBackground(){
        LinearLayout layChange = (LinearLayout) findViewById(R.id.txtChange);
        layChange.setBackgroundColor(Color.BLACK);
    }

    public void setSizesFromScreen(){

        fontSizeLarge = 26; // Font size for certain items like end of section choices, stats, etc. to help differentiate
        fontSize = 22; // Font size for main narrative.



    }

    public void showCreditsButton(View view){
        StartSoundEffect("button");
        // Credits page address is the current volume appended to a fixed prefix.
        openHyperlink("http://studio.example/credits-" + strCurrentVolume);
    }

    public void startOver(String strType){

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // Only ch1 to ch5 advance and return. From ch6 or any other volume, nextChapter falls
        // through to the full restart at the end of this method.
        if(strType.equalsIgnoreCase("nextChapter")){

            if(strCurrentVolume.equalsIgnoreCase("ch1")){
                strCurrentVolume = "ch2";
                // The new volume is saved before StartGame, so the next chapter is what gets
                // reloaded later.
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }else if(strCurrentVolume.equalsIgnoreCase("ch2")){
                strCurrentVolume = "ch3";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }else if(strCurrentVolume.equalsIgnoreCase("ch3")){
                strCurrentVolume = "ch4";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }else if(strCurrentVolume.equalsIgnoreCase("ch4")){
                strCurrentVolume = "ch5";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }else if(strCurrentVolume.equalsIgnoreCase("ch5")){
                strCurrentVolume = "ch6";
                settings.edit().putString("strCurrentVolumeAlice", strCurrentVolume).apply();
                StartGame();  // start the game with the next volume
                return;
            }


        }else if(strType.equalsIgnoreCase("loadCheckPoint")){

            // reset bookmark so it's at checkpoint
            saveGame(strBookmark, "");

            // load it in
            LoadAllStatsIntoMemory("CP");

            saveGame(strBookmark,""); // set this to be latest choice, which should be what was just loaded
            openReading();
            try{
                RenderSection(strBookmark);
            }catch(Exception e){
                SimpleAlertNotification("Error loading checkpoint", "Sorry, there was an issue loading this checkpoint. Please start over from the main menu (tap screen for menu).", "warning");
            }
            // Luck is reset to 3 for this volume even when the checkpoint fails to render, since
            // the catch does not return.
            settings.edit().putInt("iLuckAvailable" + strCurrentVolume , 3).apply(); // reset available luck
            return;

        }else if(strType.equalsIgnoreCase("LastChoice")){

            // load stats saved at the last choice
            LoadAllStatsIntoMemory("LastChoice");

            saveGame(strBookmark,""); // set this to be latest choice, which should be what was just loaded
            openReading();
            try{
                RenderSection(strBookmark);
            }catch(Exception e){
                Log.e("Section:", strBookmark);
                Log.e("strType:", "LastChoice");
            }
            // Same per-volume luck reset as the other restart paths, keyed "iLuckAvailable" plus
            // the volume.
            settings.edit().putInt("iLuckAvailable" + strCurrentVolume , 3).apply(); // reset available luck
            return;

        }

        // Default path for every strType not matched above, including "start_over_current_volume"
        // from startOverConfirm. Unlike the other branches, a RenderSection failure here is not
        // caught, so the luck reset below is skipped.
        InitializeStartStats();
        // The bookmark is saved before rendering, so a later reload starts at the first choice.
        saveGame("firstChoice",""); // firstChoice - so it loads latest game from beginning
        openReading();
        RenderSection("firstChoice");
        settings.edit().putInt("iLuckAvailable" + strCurrentVolume , 3).apply(); // reset available luck

    }
    public void startOverConfirm() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm start over?")
                .setMessage("Are you sure you want to start this volume over?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // This string matches no branch in startOver, so it takes the full restart
                        // of the current volume.
                        startOver("start_over_current_volume");
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }

    // for button link on layout
    public void startOverFromButton(View view){
        StartSoundEffect("button");
        // Sound plays first, then the start-over screen opens.
        OpenStartOverScreen();
    }



}

package com.zalvero.delightgamespremium;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import com.flurry.android.FlurryAgent;

/**
 * Story screen for NobleMan. It keeps a death count for each chapter from ch1 to ch65 and builds
 * the death screen inside the layStoryContent layout.
 */
public class NobleMan extends AppCompatActivity {

    /**
     * Counts choices made since the last back step. The Continue button on the death screen adds
     * one to it.
     */
    int iChoicesSinceBack = 0;

    // All the death counters
    int dDeaths_ch1, dDeaths_ch2, dDeaths_ch3, dDeaths_ch4, dDeaths_ch5, dDeaths_ch6, dDeaths_ch7, dDeaths_ch8, dDeaths_ch9, dDeaths_ch10;
    /**
     * Each counter pairs with the preference key "dDeaths_NobleMan_chN" for chapter "chN".
     * ShowDeathScene changes the field and the stored value together.
     */
    int dDeaths_ch11, dDeaths_ch12, dDeaths_ch13, dDeaths_ch14, dDeaths_ch15, dDeaths_ch16, dDeaths_ch17, dDeaths_ch18, dDeaths_ch19, dDeaths_ch20;
    int dDeaths_ch21, dDeaths_ch22, dDeaths_ch23, dDeaths_ch24, dDeaths_ch25, dDeaths_ch26, dDeaths_ch27, dDeaths_ch28, dDeaths_ch29, dDeaths_ch30;
    int dDeaths_ch31, dDeaths_ch32, dDeaths_ch33, dDeaths_ch34, dDeaths_ch35, dDeaths_ch36, dDeaths_ch37, dDeaths_ch38, dDeaths_ch39, dDeaths_ch40;
    int dDeaths_ch41, dDeaths_ch42, dDeaths_ch43, dDeaths_ch44, dDeaths_ch45, dDeaths_ch46, dDeaths_ch47, dDeaths_ch48, dDeaths_ch49, dDeaths_ch50;
    int dDeaths_ch51, dDeaths_ch52, dDeaths_ch53, dDeaths_ch54, dDeaths_ch55, dDeaths_ch56, dDeaths_ch57, dDeaths_ch58, dDeaths_ch59, dDeaths_ch60;
    int dDeaths_ch61, dDeaths_ch62, dDeaths_ch63, dDeaths_ch64, dDeaths_ch65;

    /**
     * Matched against "ch1" through "ch65" ignoring case, so "CH7" counts as ch7. Any other value
     * records no death. A null value throws NullPointerException at the first equalsIgnoreCase
     * call.
     */
    String strCurrentVolume;

    // Display Font Size and Colors
    float fontSize;
    /**
     * Must be a string that Color.parseColor accepts, such as "#RRGGBB" or a named color.
     * Otherwise building the death screen's button throws IllegalArgumentException.
     */
    String buttonFontColor;
    /**
     * Goes through ReturnDP before it is used as the button's bottom margin.
     */
    int buttonBottomSpace;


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
}

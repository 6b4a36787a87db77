package com.zalvero.delightgamespremium;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import java.util.HashMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Activity for the Alice chapters ("ch1" to "ch4"). It writes story text, death scenes and the
 * end-of-chapter scoreboard, and keeps its counters in the "MyPrefsFile" preferences.
 */
public class Alice extends AppCompatActivity {

    String strCurrentVolume;
    int buttonBottomSpace;
    float fontSize;
    String buttonFontColor;
    int iChoicesSinceBack = 0;

    // Deaths
    int dDeaths_ch1;
    int dDeaths_ch2;
    int dDeaths_ch3;
    int dDeaths_ch4;

    MediaPlayer mp_sound_effect;
    boolean bShowTotals;

    // CH1
    String[] ch1StatArray = new String[] { "Life", "Cool"  };
    /**
     * Pairs with ch1StatArray by position: Life starts at 10 and Cool at 0. The two arrays must
     * keep the same order.
     */
    int[] ch1StatStartValueArray = new int[] { 10, 0 };

    // CH2
    String[] ch2StatArray = new String[] { "Life", "Cool"  };
    int[] ch2StatStartValueArray = new int[] { 10, 0 };

    // CH3
    String[] ch3StatArray = new String[] { "Life", "Cool"  };
    int[] ch3StatStartValueArray = new int[] { 10, 0 };

    // CH4
    String[] ch4StatArray = new String[] { "Life", "Cool" };
    int[] ch4StatStartValueArray = new int[] { 10, 0 };

    /**
     * Joins the text of child elements. "run" is added as it is, while "italic" and "b" are
     * wrapped in <i> and <b> tags. Text nodes, comments and other element names are skipped, and
     * an empty list gives "". getTextContent flattens any nested elements into plain text.
     */
    private String ReturnRichText(NodeList nodes) {
        String strRichText = "";
        for (int i = 0; i < nodes.getLength(); i++) {
            Node nNode = nodes.item(i);
            if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                if (nNode.getNodeName().equals("run")) {
                    String strText = nNode.getTextContent();
                    strText.trim();
                    strRichText += strText;
                }
                else if (nNode.getNodeName().equals("italic")) {
                    String strText = nNode.getTextContent();
                    strText.trim();
                    strRichText += "<i>" + strText + "</i>";
                }
                else if (nNode.getNodeName().equals("b")) {
                    String strText = nNode.getTextContent();
                    strText.trim();
                    strRichText += "<b>" + strText + "</b>";
                }
            }
        }
        return strRichText;
    }

    private ImageView ReturnScaledImage(String strImage) {
        // The name is lowercased and cut at its last dot: "Skulls_And_Smoke.JPG" becomes
        // "skulls_and_smoke". A name with no dot makes lastIndexOf return -1, and substring(0, -1)
        // throws.
        String strBase = strImage.toLowerCase().substring(0, strImage.toLowerCase().lastIndexOf("."));
        int intResource = getResources().getIdentifier(strBase, "drawable", this.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so the skull image is used
        // instead.
        if (intResource == 0)
            intResource = getResources().getIdentifier("skulls_and_smoke", "drawable", this.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), intResource);
        return CreateScaledImage(bitmap);
    }

    /**
     * Returns a stat's start value for the current volume, matching names without regard to case.
     * In ch2, "life" gives 10. An unknown stat gives 0.
     */
    private int ReturnStartingStatValue(String strStatName) {
        int intStatValue = 0;
        // An unrecognised volume falls back to the ch1 arrays.
        String[] statArray = ch1StatArray;
        int[] statStartValueArray = ch1StatStartValueArray;
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            statArray = ch1StatArray;
            statStartValueArray = ch1StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            statArray = ch2StatArray;
            statStartValueArray = ch2StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
            statArray = ch3StatArray;
            statStartValueArray = ch3StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
            statArray = ch4StatArray;
            statStartValueArray = ch4StatStartValueArray;
        }

        // Both indices advance together, so a stat name pairs with the start value at the same
        // position. Each value array must be at least as long as its name array.
        for (int statIndex = 0, statStartValueArrayIndex = 0, len = statArray.length; statIndex < len;  statIndex++, statStartValueArrayIndex++)
        {
            Object stat = statArray[statIndex];
            if (((String) stat).equalsIgnoreCase(strStatName))
            {
                intStatValue = statStartValueArray[statStartValueArrayIndex];
                break;
            }
        }
        return intStatValue;
    }

    /**
     * Records that the rating prompt has been shown. apply() writes in the background.
     */
    private void SetRatingShown() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("shown", "true");
        editor.apply();
    }

    /**
     * Adds one death to the current chapter and saves it under "dDeaths_Alice_<chapter>"; an
     * unknown volume is not counted. It then writes the death text, an optional skull image and a
     * Continue button.
     */
    private void ShowDeathScene(String deathType) {
        SharedPreferences preferences = getSharedPreferences("MyPrefsFile", 0);
        // Controls whether the skull image is shown. niceDeath, rageDeath, insanity, moneyDeath
        // and startOver turn it off. startOver also leaves the text empty, so only the line break
        // is written.
        boolean bScootFront = true;
        if (strCurrentVolume.equalsIgnoreCase("ch1")) {
            dDeaths_ch1 = dDeaths_ch1 + 1;
            preferences.edit().putInt("dDeaths_Alice_ch1", dDeaths_ch1).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2")) {
            dDeaths_ch2 = dDeaths_ch2 + 1;
            preferences.edit().putInt("dDeaths_Alice_ch2", dDeaths_ch2).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch3")) {
            dDeaths_ch3 = dDeaths_ch3 + 1;
            preferences.edit().putInt("dDeaths_Alice_ch3", dDeaths_ch3).apply();
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch4")) {
            dDeaths_ch4 = dDeaths_ch4 + 1;
            preferences.edit().putInt("dDeaths_Alice_ch4", dDeaths_ch4).apply();
        }
        String strDeathText = "";
        // Strings are compared with ==, which checks reference identity. A match needs the same
        // interned literal, so an equal string built at runtime falls through every branch and
        // leaves the death text empty.
        if (deathType == "lifeZero") {
            strDeathText = "Alas, you finally succumb to your wounds and collapse.";
        }
        else if (deathType == "niceDeath") {
            strDeathText = "You ran out of life. Time to start over.";
            bScootFront = false;
        }
        else if (deathType == "troopsDeath") {
            strDeathText = "You don't have enough troops left to win this battle. You are doomed! Soon, you are overrun by the enemy.";
        }
        else if (deathType == "domination") {
            strDeathText = "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death.";
        }
        else if (deathType == "moraleDeath") {
            strDeathText = "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace.";
        }
        else if (deathType == "humanityDeath") {
            strDeathText = "You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.";
        }
        else if (deathType == "manaDeath") {
            strDeathText = "Alas, your magical power is gone and you are no longer able to persist outside your native body. You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here.";
        }
        else if (deathType == "rageDeath") {
            strDeathText = "You feel your mind slipping away as your dark side consumes you. A fate worse than death.";
            bScootFront = false;
        }
        else if (deathType == "insanity") {
            strDeathText = "You feel your mind slipping away. A fate worse than death.";
            bScootFront = false;
        }
        else if (deathType == "moneyDeath") {
            strDeathText = "You've come to a part of your investigation where you need money and you're broke! There's a cost to doing business, espeically PI business, in this town. Hey, it's better than death, but you're still going to have to try again.";
            bScootFront = false;
        }
        else if (deathType == "fuelDeath") {
            strDeathText = "You have run out of fuel. You're as good as dead in deep space.";
        }
        else if (deathType == "infection") {
            strDeathText = "You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.";
        }
        else if (deathType == "startOver") {
            bScootFront = false;
        }
        LinearLayout layStoryContent = (LinearLayout)findViewById(R.id.layStoryContent);
        WriteText(strDeathText + "<br/>", layStoryContent, fontSize);

        if (bScootFront) {
            layStoryContent.addView(ReturnScaledImage("skulls_and_smoke.jpg"));
            WriteText(" ", layStoryContent, fontSize);
        }
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, 0, 0, ReturnDP(buttonBottomSpace));
        ContextThemeWrapper cw = new ContextThemeWrapper( this, R.style.action_button);
        // The theme wrapper makes the action_button style apply to a button created in code.
        Button button = new Button(cw, null, 0);
        button.setLayoutParams(params1);
        button.setText("Continue");
        // buttonFontColor must be a form Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // the call throws.
        button.setTextColor(Color.parseColor(buttonFontColor));
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartSoundEffect("button");
                        // Continuing after a death counts as a choice.
                        iChoicesSinceBack += 1;
                        OpenStartOverScreen();
                    }
                }
        );
        layStoryContent.addView(button);
        ScrollView scroller = (ScrollView)findViewById(R.id.scrollView1);
        // Scrolls back to the top so the new content is seen from its start.
        scroller.scrollTo(0,0);
        // Runs on every death, not only the first one.
        CheckReward("first_death");
    }

    /**
     * false does nothing and leaves the button as it was. true always ends with the button
     * visible.
     */
    private void ShowNextButton(boolean bEnabled) {
        if (bEnabled) {
            Button button = (Button) findViewById(R.id.button_next_volume);
            button.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each shown stat adds value × multiplier to the total; hidden stats add nothing and their
     * rows are collapsed. For example, 7 × 10 = 70 plus 3 × 5 = 15 gives 85. The total picks the
     * highlighted rank, is passed to CheckAndSaveHighScore, and counts one more finished book.
     */
    private void ShowScoreBoard(ScoringStat firstStat, ScoringStat secondStat, ScoringStat thirdStat, ScoringStat fourthStat,
                                ScoreBoard2 rank1aBoard, ScoreBoard2 rank2aBoard, ScoreBoard2 rank3aBoard,
                                ScoreBoard2 rank4aBoard, ScoreBoard2 rank5aBoard, String bookTitle, int iDeaths, final boolean bEnabledNextButton) {

        // bShowTotals stays false while the board is built and becomes true only at the end. If
        // the method throws part way, it stays false.
        bShowTotals = false;
        UpdateScoreboard();

        LinearLayout linLayout = (LinearLayout)findViewById(R.id.layScoreBoard);
        int iTotal = 0;

        // First Stat
        if (firstStat.showStat) {
            TextView txtFirstScore = (TextView) linLayout.findViewById(R.id.txtFirstScore);
            TextView txtFirstScoreMult = (TextView) linLayout.findViewById(R.id.txtFirstScoreMult);
            TextView txtFirstScoreTotal = (TextView) linLayout.findViewById(R.id.txtFirstScoreTotal);
            TextView txtFirstScoreTitle = (TextView) linLayout.findViewById(R.id.txtFirstScoreTitle);
            txtFirstScoreMult.setText("x " + String.valueOf(firstStat.multiplier));
            txtFirstScore.setText(String.valueOf(firstStat.value));
            int iRowTotal = firstStat.value * firstStat.multiplier;
            iTotal = iTotal + iRowTotal;
            txtFirstScoreTotal.setText(String.valueOf(iRowTotal));
            txtFirstScoreTitle.setText(firstStat.name);
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowFirstScore);
            row.setVisibility(View.VISIBLE);
        }
        else {
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowFirstScore);
            row.setVisibility(View.GONE);
        }

        // Second Stat
        if (secondStat.showStat) {
            TextView txtSecondScore = (TextView) linLayout.findViewById(R.id.txtSecondScore);
            TextView txtSecondScoreMult = (TextView) linLayout.findViewById(R.id.txtSecondScoreMult);
            TextView txtSecondScoreTotal = (TextView) linLayout.findViewById(R.id.txtSecondScoreTotal);
            TextView txtSecondScoreTitle = (TextView) linLayout.findViewById(R.id.txtSecondScoreTitle);
            txtSecondScoreMult.setText("x " + String.valueOf(secondStat.multiplier));
            txtSecondScore.setText(String.valueOf(secondStat.value));
            int iRowTotal = secondStat.value * secondStat.multiplier;
            iTotal = iTotal + iRowTotal;
            txtSecondScoreTotal.setText(String.valueOf(iRowTotal));
            txtSecondScoreTitle.setText(secondStat.name);
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowSecondScore);
            row.setVisibility(View.VISIBLE);
        }
        else {
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowSecondScore);
            row.setVisibility(View.GONE);
        }

        // Third Stat
        if (thirdStat.showStat) {
            TextView txtThirdScore = (TextView) linLayout.findViewById(R.id.txtThirdScore);
            TextView txtThirdScoreMult = (TextView) linLayout.findViewById(R.id.txtThirdScoreMult);
            TextView txtThirdScoreTotal = (TextView) linLayout.findViewById(R.id.txtThirdScoreTotal);
            TextView txtThirdScoreTitle = (TextView) linLayout.findViewById(R.id.txtThirdScoreTitle);
            txtThirdScoreMult.setText("x " + String.valueOf(thirdStat.multiplier));
            txtThirdScore.setText(String.valueOf(thirdStat.value));
            int iRowTotal = thirdStat.value * thirdStat.multiplier;
            iTotal = iTotal + iRowTotal;
            txtThirdScoreTotal.setText(String.valueOf(iRowTotal));
            txtThirdScoreTitle.setText(thirdStat.name);
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowThirdScore);
            row.setVisibility(View.VISIBLE);
        }
        else {
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowThirdScore);
            row.setVisibility(View.GONE);
        }

        // Fourth Stat
        if (fourthStat.showStat) {
            TextView txtFourthScore = (TextView) linLayout.findViewById(R.id.txtFourthScore);
            TextView txtFourthScoreMult = (TextView) linLayout.findViewById(R.id.txtFourthScoreMult);
            TextView txtFourthScoreTotal = (TextView) linLayout.findViewById(R.id.txtFourthScoreTotal);
            TextView txtFourthScoreTitle = (TextView) linLayout.findViewById(R.id.txtFourthScoreTitle);
            txtFourthScoreMult.setText("x " + String.valueOf(fourthStat.multiplier));
            txtFourthScore.setText(String.valueOf(fourthStat.value));
            int iRowTotal = fourthStat.value * fourthStat.multiplier;
            iTotal = iTotal + iRowTotal;
            txtFourthScoreTotal.setText(String.valueOf(iRowTotal));
            txtFourthScoreTitle.setText(fourthStat.name);
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowFourthScore);
            row.setVisibility(View.VISIBLE);
        }
        else {
            TableRow row = (TableRow)linLayout.findViewById(R.id.rowFourthScore);
            row.setVisibility(View.GONE);
        }

        TextView txtFinalTotal = (TextView)linLayout.findViewById(R.id.txtFinalTotal);
        txtFinalTotal.setText(String.valueOf(iTotal));

        // Leaderboard
        TextView txtLevel1 = (TextView)linLayout.findViewById(R.id.txtLevel1);
        TextView txtLevel1Score = (TextView)linLayout.findViewById(R.id.txtLevel1Score);

        TextView txtLevel2 = (TextView)linLayout.findViewById(R.id.txtLevel2);
        TextView txtLevel2Score = (TextView)linLayout.findViewById(R.id.txtLevel2Score);

        TextView txtLevel3 = (TextView)linLayout.findViewById(R.id.txtLevel3);
        TextView txtLevel3Score = (TextView)linLayout.findViewById(R.id.txtLevel3Score);

        TextView txtLevel4 = (TextView)linLayout.findViewById(R.id.txtLevel4);
        TextView txtLevel4Score = (TextView)linLayout.findViewById(R.id.txtLevel4Score);

        TextView txtLevel5 = (TextView)linLayout.findViewById(R.id.txtLevel5);
        TextView txtLevel5Score = (TextView)linLayout.findViewById(R.id.txtLevel5Score);

        txtLevel1.setText(rank1aBoard.title);
        txtLevel1Score.setText(String.valueOf(rank1aBoard.minValue) + "+");

        txtLevel2.setText(rank2aBoard.title);
        txtLevel2Score.setText(String.valueOf(rank2aBoard.minValue) + "+");

        txtLevel3.setText(rank3aBoard.title);
        txtLevel3Score.setText(String.valueOf(rank3aBoard.minValue) + "+");

        txtLevel4.setText(rank4aBoard.title);
        txtLevel4Score.setText(String.valueOf(rank4aBoard.minValue) + "+");

        txtLevel5.setText(rank5aBoard.title);
        // The fifth rank covers every total below the fourth rank's threshold, so it shows "< "
        // plus rank4aBoard.minValue; rank5aBoard.minValue is not read.
        txtLevel5Score.setText("< " + String.valueOf(rank4aBoard.minValue));

        // Clears every row's background so only the reached rank is highlighted below.
        TableRow row1 = (TableRow)linLayout.findViewById(R.id.row1);
        row1.setBackgroundColor(Color.TRANSPARENT);
        row1 = (TableRow)linLayout.findViewById(R.id.row1);
        row1.setBackgroundColor(Color.TRANSPARENT);
        TableRow row2 = (TableRow)linLayout.findViewById(R.id.row2);
        row2.setBackgroundColor(Color.TRANSPARENT);
        TableRow row3 = (TableRow)linLayout.findViewById(R.id.row3);
        row3.setBackgroundColor(Color.TRANSPARENT);
        // The show flags only set visibility, and only rows 3 to 5 can be hidden. Rank selection
        // below still tests every board's minValue.
        if (!rank3aBoard.show)
            row3.setVisibility(View.GONE);
        TableRow row4 = (TableRow)linLayout.findViewById(R.id.row4);

        if (!rank4aBoard.show)
            row4.setVisibility(View.GONE);
        row4.setBackgroundColor(Color.TRANSPARENT);
        TableRow row5 = (TableRow)linLayout.findViewById(R.id.row5);
        if (!rank5aBoard.show)
            row5.setVisibility(View.GONE);
        row5.setBackgroundColor(Color.TRANSPARENT);
        // Row of the rank reached, highlighted below
        TableRow rowRank;
        String strTitle = "";
        // Label passed to CheckAndSaveHighScore. The starting "1st" is always overwritten, and
        // rank 1 uses "Highest rank!".
        String strImage = "1st";
        // Thresholds are inclusive and checked from rank 1 down, so the boards must have
        // descending minValue. With minimums 100, 75, 50 and 25, a total of 60 gets rank 3 and a
        // total of 10 gets rank 5.
        if (iTotal >= rank1aBoard.minValue) {
            rowRank = (TableRow)linLayout.findViewById(R.id.row1);
            strTitle = rank1aBoard.title;
            strImage = "Highest rank!";
        }
        else if (iTotal >= rank2aBoard.minValue) {
            rowRank = (TableRow)linLayout.findViewById(R.id.row2);
            strTitle = rank2aBoard.title;
            strImage = "2nd";
        }
        else if (iTotal >= rank3aBoard.minValue) {
            rowRank = (TableRow)linLayout.findViewById(R.id.row3);
            strTitle = rank3aBoard.title;
            strImage = "3rd";
        }
        else if (iTotal >= rank4aBoard.minValue) {
            rowRank = (TableRow)linLayout.findViewById(R.id.row4);
            strTitle = rank4aBoard.title;
            strImage = "4th";
        }
        else {
            rowRank = (TableRow)linLayout.findViewById(R.id.row5);
            strTitle = rank5aBoard.title;
            strImage = "5th";
        }
        // Opaque green in ARGB.
        rowRank.setBackgroundColor(0xFF007711);
        // Message
        String strMessage = bookTitle + " Your total score is " + String.valueOf(iTotal) + " earning you the rank of...";
        TextView txtScoreBoardMessage = (TextView)findViewById(R.id.txtScoreBoardMsg);
        txtScoreBoardMessage.setText(strMessage);

        TextView txtRankTitle = (TextView)findViewById(R.id.txtRankTitle);
        txtRankTitle.setText(strTitle);
        TextView txtDeathsMessage = (TextView)findViewById(R.id.txtDeathsMessage);
        String strDeathsMessage = "Total deaths playing this chapter: " + iDeaths;
        // Zero deaths gets its own wording instead of a count.
        if (iDeaths == 0)
            strDeathsMessage = "No deaths for this chapter!";
        txtDeathsMessage.setText(strDeathsMessage);
        if (bEnabledNextButton)
            ShowNextButton(true);
        CheckAndSaveHighScore(iTotal, strImage, strTitle);
        if (RatingsHaveBeenShown()) {
            TextView txtStatMsgEndShamelessPlug = (TextView)linLayout.findViewById(R.id.txtStatMsgEndShamelessPlug);
            txtStatMsgEndShamelessPlug.setVisibility(View.GONE);
            Button button2 = (Button)linLayout.findViewById(R.id.button_prompt_for_rating);
            button2.setVisibility(View.GONE);
        }

        // Local scores
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", 0);
        HashMap hashScores = new HashMap();
        hashScores.put(strCurrentVolume, String.valueOf(iTotal));

        HashMap hashCoins = new HashMap();
        int iCurrentCoins = prefs.getInt("coins", 0);
        hashCoins.put(strCurrentVolume, String.valueOf(iCurrentCoins));

        HashMap hashLuck = new HashMap();
        int iCurrentLuck = prefs.getInt("luck", 0);
        hashLuck.put(strCurrentVolume, String.valueOf(iCurrentLuck));

        // books finished
        int iTotalBooksFinished = prefs.getInt("iTotalBooksFinished", 0);
        // Counted each time the scoreboard is shown, so showing it again for the same chapter
        // counts again.
        iTotalBooksFinished++;
        prefs.edit().putInt("iTotalBooksFinished", iTotalBooksFinished).apply();
        ScrollView scroller = (ScrollView)findViewById(R.id.scrollView1);
        scroller.scrollTo(0,0);

        bShowTotals = true;
    }

    /**
     * Plays one short sound unless "bVolumeOn" is false; the setting defaults to on. Only one
     * player is held, and the previous one is released first. Unknown names fall back to the click
     * sound.
     */
    private void StartSoundEffect(String strSoundEffect) {
        try {

            SharedPreferences preferences = getSharedPreferences("MyPrefsFile", 0);
            boolean bVolumeOn = preferences.getBoolean("bVolumeOn", true);
            if (!bVolumeOn)
                return;
            if (mp_sound_effect != null) {
                mp_sound_effect.release();
                mp_sound_effect = null;
            }
            if (strSoundEffect.equalsIgnoreCase("button")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
            }
            else if (strSoundEffect.equalsIgnoreCase("whoosh")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.whoosh);
            }
            else if (strSoundEffect.equalsIgnoreCase("achievement_small")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
            }
            else if (strSoundEffect.equalsIgnoreCase("achievement_large")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
            }
            else if (strSoundEffect.equalsIgnoreCase("coins")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
            }
            else {
                mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
            }
            mp_sound_effect.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        mp_sound_effect.start();
                    } catch (Exception e) {
                    }
                }
            });
            mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each player releases itself when playback ends.
                    mp.release();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shows saved points and coins, each defaulting to 0, in the form " 120  total".
     */
    private void UpdateScoreboard() {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", 0);
        int iCurrentPoints = prefs.getInt("points", 0);
        int iCurrentCoins = prefs.getInt("coins", 0);
        prefs.getInt("luck", 0);
        TextView txtSCPoints = (TextView)findViewById(R.id.txtSCPoints);
        txtSCPoints.setText(" " + iCurrentPoints + "  total");
        TextView txtSBCoins = (TextView)findViewById(R.id.txtSBCoins);
        txtSBCoins.setText(" " + iCurrentCoins + "  total");
    }

}

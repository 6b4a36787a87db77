package com.zalvero.delightgamespremium;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Activity that tracks per-visit stat changes, fills in the end-of-chapter scoreboard, plays short
 * sound effects and appends story text.
 */
public class NobleMan extends AppCompatActivity {

    String currentText;
    MediaPlayer mp_sound_effect;
    int textColor;


/* CURRENT VISIT STATUS VARIABLES */

                                             // CONDITIONS
    int dManna = 0;                          // 1
    int dLife = 0;                           // 2
    int dSanity = 0;                         // 3
    int dGold = 0;                           // 4
    int dFavor = 0;                          // 5
    int dTroops = 0;                         // 6
    int dLeadership = 0;                     // 7
    int dMorale = 0;                         // 8
    int dInfection = 0;                      // 9
    int dPopularity = 0;                     // 10
    int dCool = 0;                           // 11
    int dRatings = 0;                        // 12
    int dHumanity = 0;                       // 13
    int dRage = 0;                           // 14
    int dMoney = 0;                          // 15
    int dBullets = 0;                        // 16
    int dFuel = 0;                           // 17
    int dPower = 0;                          // 18
    int dHeroism = 0;                        // 19
    int dMoxie = 0;                          // 20

    /**
     * Is false while ShowScoreBoard is filling in views and becomes true only once every field,
     * preference and scroll step has finished.
     */
    boolean bShowTotals;

    /**
     * Builds the end-of-chapter scoreboard. Each stat adds value times multiplier to the total,
     * but only when its showStat flag is set; hidden stats add nothing. Rank thresholds are
     * checked from b1 down, so b1 to b4 minValue are expected in descending order. Every call also
     * saves a high score and counts one more finished book.
     */
    private void ShowScoreBoard (ScoringStat s1, ScoringStat s2, ScoringStat s3, ScoringStat s4, ScoreBoard2 b1, ScoreBoard2 b2, ScoreBoard2 b3, ScoreBoard2 b4, ScoreBoard2 b5, String sOpener, int deathCount, boolean bShowContinue)
    {
        // Cleared first so nothing that reads it treats the board as complete while views are
        // still being updated.
        bShowTotals = false;
        LinearLayout scoreBoard;
        TextView rankTitle;
        TextView rankMessage;
        TextView txtFinalTotal;
        TextView txtLevel1Title;
        TextView txtLevel1Score;
        TextView txtLevel2Title;
        TextView txtLevel2Score;
        TextView txtLevel3Title;
        TextView txtLevel3Score;
        TextView txtLevel4Title;
        TextView txtLevel4Score;
        TextView txtLevel5Title;
        TextView txtLevel5Score;
        TableRow row1;
        TableRow row2;
        TableRow row3;
        TableRow row4;
        TableRow row5;
        TableRow rankRow;
        ScrollView scroller;

        // Refreshes the points and coins header before the chapter totals are filled in.
        UpdateScoreboard();

        // UPDATE ALL STATS
        scoreBoard = findViewById(R.id.layScoreBoard);
        int iTotalScore = 0;
        if (s1.showStat) {
            TextView txtFirstScore = scoreBoard.findViewById(R.id.txtFirstScore);
            TextView txtFirstScoreMult = scoreBoard.findViewById(R.id.txtFirstScoreMult);
            TextView txtFirstScoreTotal = scoreBoard.findViewById(R.id.txtFirstScoreTotal);
            TextView txtFirstScoreTitle = scoreBoard.findViewById(R.id.txtFirstScoreTitle);
            txtFirstScoreMult.setText ("x " + String.valueOf(s1.multiplier));
            txtFirstScore.setText(String.valueOf(s1.value));
            // This is int multiplication, so a product above Integer.MAX_VALUE wraps around.
            // Example: value 12 times multiplier 5 adds 60 to the total.
            int iTotal = s1.value * s1.multiplier;
            iTotalScore = iTotalScore + iTotal;
            txtFirstScoreTotal.setText(String.valueOf(iTotal));
            txtFirstScoreTitle.setText(s1.name);
            TableRow rowFirstScore = scoreBoard.findViewById(R.id.rowFirstScore);
            rowFirstScore.setVisibility(View.VISIBLE);
        } else {
            TableRow rowFirstScore = scoreBoard.findViewById(R.id.rowFirstScore);
            rowFirstScore.setVisibility(View.GONE);
        }

        if (s2.showStat) {
            TextView txtSecondScore = scoreBoard.findViewById(R.id.txtSecondScore);
            TextView txtSecondScoreMult = scoreBoard.findViewById(R.id.txtSecondScoreMult);
            TextView txtSecondScoreTotal = scoreBoard.findViewById(R.id.txtSecondScoreTotal);
            TextView txtSecondScoreTitle = scoreBoard.findViewById(R.id.txtSecondScoreTitle);
            txtSecondScoreMult.setText ("x " + String.valueOf(s2.multiplier));
            txtSecondScore.setText(String.valueOf(s2.value));
            int iTotal = s2.value * s2.multiplier;
            iTotalScore = iTotalScore + iTotal;
            txtSecondScoreTotal.setText(String.valueOf(iTotal));
            txtSecondScoreTitle.setText(s2.name);
            TableRow rowSecondScore = scoreBoard.findViewById(R.id.rowSecondScore);
            rowSecondScore.setVisibility(View.VISIBLE);
        } else {
            TableRow rowSecondScore = scoreBoard.findViewById(R.id.rowSecondScore);
            rowSecondScore.setVisibility(View.GONE);
        }

        if (s3.showStat) {
            TextView txtThirdScore = scoreBoard.findViewById(R.id.txtThirdScore);
            TextView txtThirdScoreMult = scoreBoard.findViewById(R.id.txtThirdScoreMult);
            TextView txtThirdScoreTotal = scoreBoard.findViewById(R.id.txtThirdScoreTotal);
            TextView txtThirdScoreTitle = scoreBoard.findViewById(R.id.txtThirdScoreTitle);
            txtThirdScoreMult.setText ("x " + String.valueOf(s3.multiplier));
            txtThirdScore.setText(String.valueOf(s3.value));
            int iTotal = s3.value * s3.multiplier;
            iTotalScore = iTotalScore + iTotal;
            txtThirdScoreTotal.setText(String.valueOf(iTotal));
            txtThirdScoreTitle.setText(s3.name);
            TableRow rowThirdScore = scoreBoard.findViewById(R.id.rowThirdScore);
            rowThirdScore.setVisibility(View.VISIBLE);
        } else {
            TableRow rowThirdScore = scoreBoard.findViewById(R.id.rowThirdScore);
            rowThirdScore.setVisibility(View.GONE);
        }

        if (s4.showStat) {
            TextView txtFourthScore = scoreBoard.findViewById(R.id.txtFourthScore);
            TextView txtFourthScoreMult = scoreBoard.findViewById(R.id.txtFourthScoreMult);
            TextView txtFourthScoreTotal = scoreBoard.findViewById(R.id.txtFourthScoreTotal);
            TextView txtFourthScoreTitle = scoreBoard.findViewById(R.id.txtFourthScoreTitle);
            txtFourthScoreMult.setText ("x " + String.valueOf(s4.multiplier));
            txtFourthScore.setText(String.valueOf(s4.value));
            int iTotal = s4.value * s4.multiplier;
            iTotalScore = iTotalScore + iTotal;
            txtFourthScoreTotal.setText(String.valueOf(iTotal));
            txtFourthScoreTitle.setText(s4.name);
            TableRow rowFourthScore = scoreBoard.findViewById(R.id.rowFourthScore);
            rowFourthScore.setVisibility(View.VISIBLE);
        } else {
            TableRow rowFourthScore = scoreBoard.findViewById(R.id.rowFourthScore);
            rowFourthScore.setVisibility(View.GONE);

        }

        // Equals the sum of the row totals shown above. With no stat shown it stays 0.
        txtFinalTotal = scoreBoard.findViewById(R.id.txtFinalTotal);
        txtFinalTotal.setText(String.valueOf(iTotalScore));

        // SCORE BOARD
        txtLevel1Title = scoreBoard.findViewById(R.id.txtLevel1);
        txtLevel1Score = scoreBoard.findViewById(R.id.txtLevel1Score);
        txtLevel2Title = scoreBoard.findViewById(R.id.txtLevel2);
        txtLevel2Score = scoreBoard.findViewById(R.id.txtLevel2Score);
        txtLevel3Title = scoreBoard.findViewById(R.id.txtLevel3);
        txtLevel3Score = scoreBoard.findViewById(R.id.txtLevel3Score);
        txtLevel4Title = scoreBoard.findViewById(R.id.txtLevel4);
        txtLevel4Score = scoreBoard.findViewById(R.id.txtLevel4Score);
        txtLevel5Title = scoreBoard.findViewById(R.id.txtLevel5);
        txtLevel5Score = scoreBoard.findViewById(R.id.txtLevel5Score);
        txtLevel1Title.setText(b1.title);
        txtLevel1Score.setText(String.valueOf(b1.minValue) + "+");
        txtLevel2Title.setText(b2.title);
        txtLevel2Score.setText(String.valueOf(b2.minValue) + "+");
        txtLevel3Title.setText(b3.title);
        txtLevel3Score.setText(String.valueOf(b3.minValue) + "+");
        txtLevel4Title.setText(b4.title);
        txtLevel4Score.setText(String.valueOf(b4.minValue) + "+");
        txtLevel5Title.setText(b5.title);
        txtLevel5Score.setText("< " + String.valueOf(b4.minValue));

        // Clears every row's background so that only the row picked below ends up highlighted.
        row1 = scoreBoard.findViewById(R.id.row1);
        row1.setBackgroundColor(0);
        row1 = scoreBoard.findViewById(R.id.row1);
        row1.setBackgroundColor(0);
        row2 = scoreBoard.findViewById(R.id.row2);
        row2.setBackgroundColor(0);
        row3 = scoreBoard.findViewById(R.id.row3);
        row3.setBackgroundColor(0);
        // Rows 3 to 5 are only ever set to GONE here. Whether they show again is left to their
        // current layout state.
        if (!b3.show)
            row3.setVisibility(View.GONE);
        row4 = scoreBoard.findViewById(R.id.row4);
        if (!b4.show)
            row4.setVisibility(View.GONE);
        row4.setBackgroundColor(0);
        row5 = scoreBoard.findViewById(R.id.row5);
        if (!b5.show)
            row5.setVisibility(View.GONE);
        row5.setBackgroundColor(0);
        // Defaults to "3rd", because the b3 branch and the final else branch leave it unchanged.
        String placement = "3rd";
        String sMessage = sOpener + " Your total score is " + String.valueOf(iTotalScore) + " earning you the rank of...";
        String rank = "";

        // Pick the row to highlight and the rank reached
        if (iTotalScore >= b1.minValue) {
            placement = "Highest rank!";
            rankRow = scoreBoard.findViewById(R.id.row1);
            rank = b1.title;
            // The reward needs a surplus above 30% of b1's threshold. Example: with minValue 1000,
            // a total of 1301 or more qualifies and 1300 does not.
            if ((iTotalScore - b1.minValue) > (b1.minValue * .3)) {
                CheckReward("crushed_it");
            }
        }
        else if (iTotalScore >= b2.minValue) {
            rankRow = scoreBoard.findViewById(R.id.row2);
            rank = b2.title;
            placement = "2nd";
        }
        else if (iTotalScore >= b3.minValue) {
            rankRow = scoreBoard.findViewById(R.id.row3);
            rank = b3.title;
        }
        else if (iTotalScore >= b4.minValue) {
            rankRow = scoreBoard.findViewById(R.id.row4);
            rank = b4.title;
            placement = "4th";
        }
        else {
            rankRow = scoreBoard.findViewById(R.id.row3);
            rank = b3.title;
        }

        // Opaque green in ARGB; the 0xff alpha byte is what makes it visible over the cleared
        // rows.
        rankRow.setBackgroundColor(0xff007711);

        rankMessage = findViewById(R.id.txtScoreBoardMsg);
        rankMessage.setText(sMessage);
        rankTitle = findViewById(R.id.txtRankTitle);
        rankTitle.setText(rank);

        TextView txtDeaths = findViewById(R.id.txtDeathsMessage);
        String sDeaths = "Total deaths playing this chapter: " + deathCount;
        // With zero deaths, this message replaces the count message.
        if (deathCount == 0) {
            sDeaths = "No deaths for this chapter!";
        }
        txtDeaths.setText(sDeaths);

        if (bShowContinue) {
            ShowNextButton(true);
        }

        // Must run after the rank is chosen, because it receives the placement and rank text
        // picked above.
        CheckAndSaveHighScore(iTotalScore, placement, rank);
        CheckFinalStats();

        // Mode 0 is MODE_PRIVATE, the same file and mode StartSoundEffect and UpdateScoreboard
        // use.
        SharedPreferences pref = getSharedPreferences("MyPrefsFile", 0);
        // Gets the data repository
        int iOurBooksFinished = 0;
        iOurBooksFinished = pref.getInt("iTotalBooksFinished", 0);
        // Each call counts as one finished book, so showing the scoreboard twice for the same
        // chapter counts twice.
        iOurBooksFinished = iOurBooksFinished + 1;
        pref.edit().putInt("iTotalBooksFinished", iOurBooksFinished).apply();

        // Scrolls back to the top so the newly filled board is seen from its header.
        scroller = this.findViewById(R.id.scrollView1);
        scroller.scrollTo(0, 0);

        // Set last, only after every view and preference above has been updated.
        bShowTotals = true;



    }

    /**
     * Plays one short effect unless the "bVolumeOn" preference is false; it defaults to true when
     * missing. Names are matched case-insensitively, and unknown names fall back to the click
     * sound. Any exception is swallowed, so a sound problem never interrupts play.
     */
    private void StartSoundEffect(String sSoundName)
    {
        try{

            SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            boolean bVolOn = pref.getBoolean("bVolumeOn", true);
            if (!bVolOn)
                return;

            // Only one player is held at a time, and the previous one is released before a new one
            // is created.
            if(mp_sound_effect != null)
            {
                mp_sound_effect.release();
                mp_sound_effect = null;
            }

            if (sSoundName.equalsIgnoreCase("button")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
            }
            else if (sSoundName.equalsIgnoreCase("whoosh")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.whoosh);
            }
            else if (sSoundName.equalsIgnoreCase("achievement_small")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
            }
            else if (sSoundName.equalsIgnoreCase("achievement_large")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
            }
            else if (sSoundName.equalsIgnoreCase("coins")) {
                mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
            }
            else
            {
                mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
            }
            // MediaPlayer.create returns null when it fails. The resulting exception here is
            // caught by the outer catch, and no sound plays.
            mp_sound_effect.setOnPreparedListener (new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        mp_sound_effect.start();
                    }
                    catch (Exception e)
                    {}
                }
            });

            // Releases the player as soon as its clip ends.
            mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        }
        catch (Exception e)
        {

        }
    }





    /**
     * Shows the stored points and coins totals; missing keys show as 0.
     */
    private void UpdateScoreboard()
    {

        SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        int iPoints = pref.getInt("points", 0);
        int iCoins = pref.getInt("coins", 0);
        pref.getInt("luck", 0);

        TextView txtSCPoints = findViewById(R.id.txtSCPoints);
        txtSCPoints.setText(" " + iPoints + "  total");

        TextView txtSBCoins = findViewById(R.id.txtSBCoins);
        txtSBCoins.setText(" " + iCoins + "  total");

    }


/* STAT FUNCTIONS */



    private void UpdateStat(String sWhichStat, String sAmount)
    {
        // A non-numeric amount throws NumberFormatException, which is not caught here. A negative
        // amount reverses the direction: "goldUp" with -5 lowers gold by 5, yet the message still
        // says "increases".
        int iAmt = Integer.parseInt(sAmount);
        String sMessage = "";

        // Stat names are matched case-insensitively. A name matching none of the twenty pairs
        // changes nothing and shows no message. Each pair is a separate if, so every pair is
        // tested, but the names are distinct, so at most one matches.
        if (sWhichStat.equalsIgnoreCase("manaUp"))
        {
            dManna = dManna + iAmt;
            sMessage = "Mana increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("manaDown"))
        {
            dManna = dManna - iAmt;
            sMessage = "Mana decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("lifeUp"))
        {
            dLife = dLife + iAmt;
            sMessage = "Life increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("lifeDown"))
        {
            dLife = dLife - iAmt;
            sMessage = "Life decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("sanityUp"))
        {
            dSanity = dSanity + iAmt;
            sMessage = "Sanity increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("sanityDown"))
        {
            dSanity = dSanity - iAmt;
            sMessage = "Sanity decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("goldUp"))
        {
            dGold = dGold + iAmt;
            sMessage = "Gold increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("goldDown"))
        {
            dGold = dGold - iAmt;
            sMessage = "Gold decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("favorUp"))
        {
            dFavor = dFavor + iAmt;
            sMessage = "Favor increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("favorDown"))
        {
            dFavor = dFavor - iAmt;
            sMessage = "Favor decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("troopsUp"))
        {
            dTroops = dTroops + iAmt;
            sMessage = "Troop Strength increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("troopsDown"))
        {
            dTroops = dTroops - iAmt;
            sMessage = "Troop Strength decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("leadershipUp"))
        {
            dLeadership = dLeadership + iAmt;
            sMessage = "Leadership increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("leadershipDown"))
        {
            dLeadership = dLeadership - iAmt;
            sMessage = "Leadership decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("moraleUp"))
        {
            dMorale = dMorale + iAmt;
            sMessage = "Morale increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("moraleDown"))
        {
            dMorale = dMorale - iAmt;
            sMessage = "Morale decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        // Infection is reversed in tone: an increase is shown as negative and a decrease as
        // positive.
        if (sWhichStat.equalsIgnoreCase("infectUp"))
        {
            dInfection = dInfection + iAmt;
            sMessage = "Infection increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }
        else if (sWhichStat.equalsIgnoreCase("infectDown"))
        {
            dInfection = dInfection - iAmt;
            sMessage = "Infection decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }

        if (sWhichStat.equalsIgnoreCase("popularUp"))
        {
            dPopularity = dPopularity + iAmt;
            sMessage = "Popularity increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("popularDown"))
        {
            dPopularity = dPopularity - iAmt;
            sMessage = "Popularity decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("coolUp"))
        {
            dCool = dCool + iAmt;
            sMessage = "Cool increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("coolDown"))
        {
            dCool = dCool - iAmt;
            sMessage = "Cool decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("ratingsUp"))
        {
            dRatings = dRatings + iAmt;
            sMessage = "Ratings increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("ratingsDown"))
        {
            dRatings = dRatings - iAmt;
            sMessage = "Ratings decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("humanityUp"))
        {
            dHumanity = dHumanity + iAmt;
            sMessage = "Humanity increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("humanityDown"))
        {
            dHumanity = dHumanity - iAmt;
            sMessage = "Humanity decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        // Rage is reversed in tone like infection: an increase is shown as negative and a decrease
        // as positive.
        if (sWhichStat.equalsIgnoreCase("rageUp"))
        {
            dRage = dRage + iAmt;
            sMessage = "Rage increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }
        else if (sWhichStat.equalsIgnoreCase("rageDown"))
        {
            dRage = dRage - iAmt;
            sMessage = "Rage decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }

        if (sWhichStat.equalsIgnoreCase("moneyUp"))
        {
            dMoney = dMoney + iAmt;
            sMessage = "Money increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("moneyDown"))
        {
            dMoney = dMoney - iAmt;
            sMessage = "Money decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("bulletsUp"))
        {
            dBullets = dBullets + iAmt;
            sMessage = "Bullets increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("bulletsDown"))
        {
            dBullets = dBullets - iAmt;
            sMessage = "Bullets decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("fuelUp"))
        {
            dFuel = dFuel + iAmt;
            sMessage = "Fuel increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("fuelDown"))
        {
            dFuel = dFuel - iAmt;
            sMessage = "Fuel decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("powerUp"))
        {
            dPower = dPower + iAmt;
            sMessage = "Power increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("powerDown"))
        {
            dPower = dPower - iAmt;
            sMessage = "Power decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("heroismUp"))
        {
            dHeroism = dHeroism + iAmt;
            sMessage = "Heroism increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("heroismDown"))
        {
            dHeroism = dHeroism - iAmt;
            sMessage = "Heroism decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }

        if (sWhichStat.equalsIgnoreCase("moxieUp"))
        {
            dMoxie = dMoxie + iAmt;
            sMessage = "Moxie increases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "positive");
        }
        else if (sWhichStat.equalsIgnoreCase("moxieDown"))
        {
            dMoxie = dMoxie - iAmt;
            sMessage = "Moxie decreases " + String.valueOf(iAmt) + ".";
            DisplayStatusUpdate(sMessage, "negative");
        }
    }



    /* WRITE TEXT FUNCTIONS */

    private void WriteText(String sText2Write, ViewGroup targetLayout, float fFontSize)
    {
        // Appends one TextView, in the current text colour and the given size, to the target
        // layout.
        float fOurFontSize;

        // An empty string adds no view at all, so no blank line appears.
        if ("".equals(sText2Write))
            return;

        TextView txtWrite = new TextView(this);
        fOurFontSize = fFontSize;
        txtWrite.setTextSize(fOurFontSize);
        txtWrite.setTextColor(textColor);
        // The text is parsed as HTML, so markup in the story text is rendered rather than shown
        // literally.
        txtWrite.setText(Html.fromHtml(sText2Write));
        targetLayout.addView(txtWrite);
        // Cleared after every write, so currentText never still holds text that is already on
        // screen.
        currentText = "";
    }




    /**
     * Returns false as soon as any attribute named "favorReq" (matched case-insensitively)
     * requires more than the current dFavor. It returns true when the element has no attributes or
     * every requirement is met. A non-numeric favorReq value throws NumberFormatException.
     */
    private boolean getChoiceButtonDisabled(Element el){
        NamedNodeMap attributes;
        int iRequired;
        boolean bResult = true;

        if (el.hasAttributes()) {

            attributes = el.getAttributes();

            for (int i = 0; i < attributes.getLength(); i++) {

                if (attributes.item(i).getNodeName().equalsIgnoreCase("favorReq")) {
                        iRequired = Integer.parseInt(attributes.item(i).getNodeValue());
                        // A requirement equal to dFavor still counts as met; only a strictly
                        // higher value returns false.
                        if (iRequired > dFavor) {
                            return false;
                        }
                }
            }
        }
        return bResult;
    }

}

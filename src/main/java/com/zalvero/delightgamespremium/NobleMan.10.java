package com.zalvero.delightgamespremium;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity for the Noble Man story: theme and settings handling, reward screen
 * launching and the per-chapter statistics and score board display.
 */
public class NobleMan extends AppCompatActivity {

    /**
     * Both start at 0: dCool explicitly, and dLife through the int field default.
     */
    int dCool = 0;
    int dLife;

    /**
     * This is built by ShowStats from strCurrentVolume, for example "noble_man/ch1.xml".
     */
    String INPUT_XML_FILE_NAME;//the file with text
    /**
     * ShowStats compares it case-insensitively against "ch1" to "ch65", and it must not be null
     * there.
     */
    String strCurrentVolume; //ch1 'current base episode.' used for building file name.

    int textColor;

    //The following parameters are only used for display purpose, reward screen.
    boolean bShowTotals;
    String rew_title;
    String rew_desc;
    /**
     * This is the drawable name without its "a_" prefix. ShowReward adds the prefix.
     */
    String rew_art;
    int rew_points;
    int rew_coins;
    
    //chapter stats
    int dDeaths_ch1;
    int dDeaths_ch10;
    int dDeaths_ch11;
    int dDeaths_ch12;

    public void SetSettings() {
        // Every settings read uses this preferences file. A reader that used another name would
        // only ever get the defaults.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // default is fullscreen.
        if (prefs.getBoolean("bFullScreen", true) == true) {
            this.setFullscreen(true);
        } else {
            this.setFullscreen(false);
        }

        String strTheme = prefs.getString("strTheme", "black");
        // Any stored theme other than "black" (in any case), including a misspelled one, selects
        // the white theme.
        if (strTheme.equalsIgnoreCase("black")) {
            SetBlackTheme();
        } else {
            SetWhiteTheme();
        }
    }

    public void SetWhiteTheme() {
        LinearLayout myLayout;
        // findViewById returns null when the id is not in the current layout, so this method must
        // run after the content view is set.
        myLayout = findViewById(R.id.root);
        myLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        // txtChange is assigned to a LinearLayout here, so in the layout it has to be a
        // LinearLayout, or the assignment throws.
        myLayout = findViewById(R.id.txtChange);
        myLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        myLayout = findViewById(R.id.linearLayout1);
        myLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        // textColor is stored on the activity before the loop, so code that adds stat text later
        // can pick up the same color.
        textColor = Color.BLACK;

        LinearLayout linearLayout = findViewById(R.id.layStats);
        linearLayout.setBackgroundColor(getResources().getColor(android.R.color.white));

        // Only direct TextView children of layStats are recolored. A TextView nested inside a
        // child layout keeps its old color.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childView = linearLayout.getChildAt(i);
            if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                textView.setTextColor(textColor);
            }
        }

        // The game starts only after the white colors are applied. The theme is therefore set
        // before anything is drawn with it.
        StartGame();
    }

    public void ShowCutSceneEnd(String strText) {
        // All other panels are closed first, so that only the score board is showing.
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        // The trailing newline leaves a blank line under the text.
        String strMessage =
                strText + "\n";
        TextView txtScoreBoard = findViewById(R.id.txtScoreBoardMsg);
        txtScoreBoard.setText(strMessage);

        // Hide the second score board panel.
        LinearLayout linearLayout2 = findViewById(R.id.layScoreBoard2);
        // Only the first panel is used for a cut scene end, so the second one is hidden. It may
        // still be visible from an earlier score board.
        linearLayout2.setVisibility(View.GONE);


        ShowNextButton(true); // Make the next chapter button visible.

        //----
        // Scroll back to the top.
        //----

        ScrollView scrollView = findViewById(R.id.scrollView1);
        // Without this, the view keeps the scroll position of the previous screen, and the message
        // could start off screen.
        scrollView.scrollTo(0, 0);

    }

    public void ShowReward() {

        //Reward art is the drawable named a_<rew_art>.
        String strResName = "a_" + rew_art;
        // getIdentifier returns 0 when no drawable has that name, and the 0 is still passed on as
        // resID. A null rew_art becomes "a_null" instead of failing here.
        @SuppressLint("DiscouragedApi") int resID = getResources().getIdentifier(strResName, "drawable", getPackageName());
        // Any reader of this Intent has to use these exact key strings. The fields are copied into
        // it at this moment, so changing them afterwards does not affect the launched screen.
        Intent intent = new Intent(this, RewardScreen.class);
        intent.putExtra("rew_title", rew_title);
        intent.putExtra("rew_desc", rew_desc);
        intent.putExtra("rew_points", rew_points);
        intent.putExtra("rew_coins", rew_coins);
        intent.putExtra("resID", resID);
        intent.putExtra("bShowTotals", bShowTotals);

        // The current activity is not finished, so it stays beneath the reward screen.
        startActivity(intent);
    }

    /*
    Shows the stat fields that belong to the current chapter.
    */
    public void ShowStats() {
        //Build the xml file name for the current chapter.

        INPUT_XML_FILE_NAME =
                "noble_man/" +
                        strCurrentVolume + //ch1
                        ".xml"; // .xml

        // Matching is exact apart from case, so "ch1" never catches "ch10" and the order of the
        // branches does not matter. Any key not listed here, such as "ch66", changes nothing.
        if(strCurrentVolume.equalsIgnoreCase("ch1")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);

            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }

        else if(strCurrentVolume.equalsIgnoreCase("ch2")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);

        }
        else if(strCurrentVolume.equalsIgnoreCase("ch3")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch4")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch5")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch6")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch7")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch8")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch9")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch10")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch11")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch12")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch13")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch14")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch15")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch16")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch17")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch18")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch19")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch20")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch21")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch22")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch23")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch24")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch25")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch26")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch27")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch28")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch29")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch30")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch31")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch32")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch33")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch34")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch35")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch36")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch37")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch38")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch39")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch40")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch41")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch42")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch43")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch44")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch45")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch46")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch47")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch48")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtCool = findViewById(R.id.cool_stat);
            txtCool.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch49")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch50")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch51")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch52")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch53")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch54")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch55")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch56")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch57")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch58")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtTroops = findViewById(R.id.troops_stat);
            txtTroops.setVisibility(View.VISIBLE);

            TextView txtLeadership = findViewById(R.id.leadership_stat);
            txtLeadership.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch59")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch60")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch61")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch62")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch63")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch64")) {
        }
        else if(strCurrentVolume.equalsIgnoreCase("ch65")) {
            TextView txtStatsLife = findViewById(R.id.life_stat);
            txtStatsLife.setVisibility(View.VISIBLE);
            TextView txtFavor = findViewById(R.id.favor_stat);
            txtFavor.setVisibility(View.VISIBLE);
            TextView txtMorale = findViewById(R.id.morale_stat);
            txtMorale.setVisibility(View.VISIBLE);
        }
    }

    public void ShowStatsCH1() {
        // Other panels are closed first, so that only the score board is showing.
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        // The rank numbers are listed from highest to lowest. Every ShowStatsCH method uses that
        // order, with 0 in the last enabled rank.
        ScoreBoard2 sRank0 = new ScoreBoard2("Top Rank! Nice choices!", 260, true);
        ScoreBoard2 sRank1 = new ScoreBoard2("Not bad", 190, true);
        ScoreBoard2 sRank2 = new ScoreBoard2("Kinda lame", 0, true);
        // ShowScoreBoard always takes five ranks and four stats. Unused slots are filled with
        // empty entries whose flag is false.
        ScoreBoard2 sRank3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sRank4 = new ScoreBoard2("", 0, false);

        // dCool and dLife are ints passed by value. The stat objects keep the score at the moment
        // this method runs, and later changes to the fields do not reach them.
        ScoringStat sStat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat sStat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat sStat2 = new ScoringStat("", 0, 0, false);
        ScoringStat sStat3 = new ScoringStat("", 0, 0, false);

        String strMsg = "End of the chapter! Well played.";
        // The final flag is true here and in ch12, but false in ch10 and ch11. Copying a method
        // for a new chapter needs that value checked.
        ShowScoreBoard(sStat0, sStat1, sStat2, sStat3, sRank0, sRank1, sRank2, sRank3, sRank4, strMsg, dDeaths_ch1, true);
    }

    public void ShowStatsCH10() {
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        // These ranks sit below ch1's 260/190, but the stat entries are the same.
        ScoreBoard2 sRank0 = new ScoreBoard2("Top Rank! Perfect choices!", 160, true);
        ScoreBoard2 sRank1 = new ScoreBoard2("Not bad", 120, true);
        ScoreBoard2 sRank2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sRank3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sRank4 = new ScoreBoard2("", 0, false);

        ScoringStat sStat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat sStat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat sStat2 = new ScoringStat("", 0, 0, false);
        ScoringStat sStat3 = new ScoringStat("", 0, 0, false);

        String strMsg = "End of the chapter! Well played.";
        // Only the death count belongs to this chapter. Cool and life are the shared running
        // fields.
        ShowScoreBoard(sStat0, sStat1, sStat2, sStat3, sRank0, sRank1, sRank2, sRank3, sRank4, strMsg, dDeaths_ch10, false);
    }

    public void ShowStatsCH11() {
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        // These are the highest rank numbers of the chapters shown.
        ScoreBoard2 sRank0 = new ScoreBoard2("Top Rank! Perfect choices!", 360, true);
        ScoreBoard2 sRank1 = new ScoreBoard2("Not bad", 250, true);
        ScoreBoard2 sRank2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sRank3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sRank4 = new ScoreBoard2("", 0, false);

        ScoringStat sStat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat sStat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat sStat2 = new ScoringStat("", 0, 0, false);
        ScoringStat sStat3 = new ScoringStat("", 0, 0, false);

        String strMsg = "End of the chapter! Well played.";
        ShowScoreBoard(sStat0, sStat1, sStat2, sStat3, sRank0, sRank1, sRank2, sRank3, sRank4, strMsg, dDeaths_ch11, false);
    }

    public void ShowStatsCH12() {
        closeAllUI();
        LinearLayout linearLayout = findViewById(R.id.layScoreBoard);
        linearLayout.setVisibility(View.VISIBLE);

        ScoreBoard2 sRank0 = new ScoreBoard2("Top Rank! Nice choices!", 160, true);
        ScoreBoard2 sRank1 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 sRank2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 sRank3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 sRank4 = new ScoreBoard2("", 0, false);

        ScoringStat sStat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat sStat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat sStat2 = new ScoringStat("", 0, 0, false);
        ScoringStat sStat3 = new ScoringStat("", 0, 0, false);

        String strMsg = "End of the chapter! Well played.";
        ShowScoreBoard(sStat0, sStat1, sStat2, sStat3, sRank0, sRank1, sRank2, sRank3, sRank4, strMsg, dDeaths_ch12, true);
    }
}

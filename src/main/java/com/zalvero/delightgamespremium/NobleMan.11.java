package com.zalvero.delightgamespremium;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Per-chapter score screens: each ShowStatsCHn method builds the score boards for one
 * chapter and displays them, or hands off to the cut-scene end for chapters without a board.
 */
public class NobleMan extends AppCompatActivity {

    /**
     * There is one death counter per chapter that has a score board. Chapters that end through
     * ShowCutSceneEnd (3, 14, 16, 18, 22, 24, 33, 35 and 37) have no counter. Every counter starts
     * at the Java default of 0, and no method in this class changes it.
     */
    int dDeaths_ch34;
    int dDeaths_ch36;
    int dDeaths_ch38;
    int dDeaths_ch4;
    int dDeaths_ch40;
    int dDeaths_ch39;
    int dDeaths_ch13;
    int dDeaths_ch15;
    int dDeaths_ch17;
    int dDeaths_ch19;
    int dDeaths_ch2;
    int dDeaths_ch20;
    int dDeaths_ch21;
    int dDeaths_ch23;
    int dDeaths_ch25;
    int dDeaths_ch26;
    int dDeaths_ch27;
    int dDeaths_ch28;
    int dDeaths_ch29;
    int dDeaths_ch30;
    int dDeaths_ch31;
    int dDeaths_ch32;
    /**
     * dCool and dLife are shared by every chapter's board rather than kept per chapter. No
     * ShowStatsCH method resets them, so each board reads whatever the totals are at the moment it
     * is called. dCool is set to 0 explicitly, and dLife gets the same 0 by default.
     */
    int dCool = 0;
    int dLife;

    /**
     * Every board method below follows the same order. It closes other UI, shows layScoreBoard,
     * builds five rank rows, and then passes ShowScoreBoard four stat rows, the ranks, an end
     * message, the chapter's death counter and a flag. Only the rank values, the top title, the
     * counter and the flag differ between chapters.
     */
    public void ShowStatsCH2()
    {
        // Other UI is closed before the board is made visible. If the two calls were swapped,
        // closeAllUI would run after the board was shown and could act on it too.
        closeAllUI();
        // findViewById returns null when the current content view has no layScoreBoard, and
        // setVisibility would then throw. These methods therefore only work while the layout
        // holding that id is set.
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        // Rank values fall from rank1 to rank3, here 180, 130 and 0. rank3 is 0 in every chapter
        // of this class, and the order is kept everywhere.
        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        // ShowScoreBoard always takes five rank rows. Every chapter here uses three and fills the
        // last two with an empty title, 0 and false.
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        // The Cool and Life rows use 30 and 10 in every chapter, so a change here alone would make
        // chapter 2 differ from the rest. The two blank rows with false fill out the four stat
        // slots the call takes.
        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch2, true);
    }

    /**
     * This board uses the same rows as chapter 2, with rank values 130 and 110 and a final true.
     */
    public void ShowStatsCH4()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 130, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 110, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch4, true);
    }

    /**
     * Chapters without a board skip the layout steps entirely and go straight to the cut-scene
     * end. That end has a shorter message, and there is no death counter to pass.
     */
    public void ShowStatsCH3()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    /**
     * This is the first chapter to pass false as the final argument. Across this class, every
     * chapter whose top title says "Perfect choices" passes false, and every "Nice choices"
     * chapter passes true. Editing one without the other breaks that pairing.
     */
    public void ShowStatsCH13()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 130, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 100, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
               "End of the chapter! Well played.",
                dDeaths_ch13, false);
    }

    public void ShowStatsCH14()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    /**
     * Same rank values (180 and 130) and flag as chapter 2. The two methods differ only in the
     * death counter passed.
     */
    public void ShowStatsCH15()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch15, true);
    }

    public void ShowStatsCH16()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    /**
     * Chapter 17's values, 80 and 50, are among the lowest in the class, matched only by chapter
     * 40. Chapter 34 goes lower, with 70 and 50.
     */
    public void ShowStatsCH17()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 80, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch17, false);
    }

    public void ShowStatsCH18()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH19()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 180, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 150, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch19, false);
    }

    /**
     * Chapters 19 and 20 share rank values of 180 and 150 but differ in top title and flag,
     * following the title-to-flag pairing noted for chapter 13.
     */
    public void ShowStatsCH20()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 150, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch20, true);
    }

    public void ShowStatsCH21()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 220, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 170, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch21, true);
    }

    public void ShowStatsCH22()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    /**
     * Chapter 23 uses 310 and 250, so a score between those two values lands on the "Not bad" row
     * if rows are matched by these values.
     */
    public void ShowStatsCH23()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 310, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 250, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch23, false);
    }

    public void ShowStatsCH24()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH25()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 130, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 80, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch25, false);
    }

    /**
     * Chapter 26 sets the second rank at 300, the highest second value in the class. The top value
     * is 400.
     */
    public void ShowStatsCH26()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 400, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch26, true);
    }

    /**
     * Chapter 27 is the only board with its own top title and its own end message. It passes
     * false, like the "Perfect choices" chapters.
     */
    public void ShowStatsCH27()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! A difficult chapter!", 190, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! This was a dangerous one. Well played.",
                dDeaths_ch27, false);
    }

    /**
     * Chapters 28 and 29 share rank values of 240 and 180 but take opposite flags, in line with
     * their top titles.
     */
    public void ShowStatsCH28()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 240, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0 , true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch28, true);
    }

    public void ShowStatsCH29()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 240, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch29, false);
    }

    /**
     * Chapter 30 has the widest gap between its first two ranks: 460 against 270, a difference of
     * 190. Every other chapter's gap is 100 or less.
     */
    public void ShowStatsCH30()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 460, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 270, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch30, true);
    }

    /**
     * Chapters 31 and 40 end in the same way as chapter 17. Chapter 31's ranks are 90 and 50, and
     * chapter 40's are 80 and 50.
     */
    public void ShowStatsCH31()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 90, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch31, false);
    }

    public void ShowStatsCH32()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 140, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch32, false);
    }

    /**
     * Chapters 33, 35 and 37 alternate with board chapters 32, 34, 36 and 38. Each of them hands
     * off to the cut-scene end with the same message.
     */
    public void ShowStatsCH33()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH34()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 70, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch34, false);
    }

    public void ShowStatsCH35()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH36()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 160, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 110, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch36, false);
    }

    public void ShowStatsCH37()
    {
        ShowCutSceneEnd("End of the chapter!");
    }

    public void ShowStatsCH38()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 130, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch38, false);
    }

    /**
     * Chapter 39 is the last "Nice choices" board and passes true. Its values are 250 and 200.
     */
    public void ShowStatsCH39()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Nice choices!", 250, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 200, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch39, true);
    }

    /**
     * Chapter 40 is the last chapter in this class. Its board takes the same form as the others,
     * with no extra step for the end of the sequence.
     */
    public void ShowStatsCH40()
    {
        closeAllUI();
        LinearLayout grid = (LinearLayout) findViewById(R.id.layScoreBoard);
        grid.setVisibility(View.VISIBLE);

        ScoreBoard2 rank1 = new ScoreBoard2("Top Rank! Perfect choices!", 80, true);
        ScoreBoard2 rank2 = new ScoreBoard2("Not bad", 50, true);
        ScoreBoard2 rank3 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 rank4 = new ScoreBoard2("", 0, false);
        ScoreBoard2 rank5 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(new ScoringStat("Cool", dCool, 30, true),
                new ScoringStat("Life", dLife, 10, true),
                new ScoringStat("", 0, 0, false),
                new ScoringStat("", 0, 0, false),
                rank1,
                rank2,
                rank3,
                rank4,
                rank5,
                "End of the chapter! Well played.",
                dDeaths_ch40, false);
    }
}

package com.zalvero.delightgamespremium;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;

// End-of-chapter score and stats screens, and the death counters and stat values they read.
public class NobleMan extends AppCompatActivity {

    /**
     * All of these are instance ints, so each starts at 0 even without an initializer; the
     * explicit 0 on dCool changes nothing. Each dDeaths_chN counter is read only by the
     * ShowStatsCH method for chapter N.
     */
    int
            dLife, dMorale, dFavor, dTroops, dLeadership,
            dCool = 0,
            dDeaths_ch6, dDeaths_ch7, dDeaths_ch9, dDeaths_ch41, dDeaths_ch42, dDeaths_ch44, dDeaths_ch46, dDeaths_ch47, dDeaths_ch48, dDeaths_ch50, dDeaths_ch52, dDeaths_ch53, dDeaths_ch55, dDeaths_ch57, dDeaths_ch58, dDeaths_ch60, dDeaths_ch61, dDeaths_ch62;

    //region CHAPTER 9 STATS
    public void ShowStatsCH9()
    {
        // closeAllUI runs before the scoreboard layout is made visible. Keep this order so nothing
        // closeAllUI changes can undo the visibility set just below.
        closeAllUI();

        // findViewById returns null when the current content view has no layScoreBoard, and
        // setVisibility on the next line would then throw.
        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        // Java passes dCool and dLife by value, so the stats hold the counts as they are at this
        // call. Changes made to the fields afterwards will not show on this board.
        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        // ShowScoreBoard always takes exactly four stats. A slot this chapter does not use gets an
        // empty label, zeros and false rather than null.
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        // The active boards are listed with their numbers falling from highest to lowest, and the
        // last active board is at 0. Keep that order when retuning a chapter.
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 250, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 130, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        // ShowScoreBoard always takes exactly five boards. Slots past the last active one are
        // filled with empty, zero, false entries.
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        // In this class the final flag is true only for chapters 9, 42, 47 and 48. Set it for each
        // chapter on its own rather than copying it from the method next to it.
        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch9, true);
    }

    //endregion

//region CHAPTER 41 STATS
    public void ShowStatsCH41()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        // Chapter 41 keeps the same two stats and the same stat numbers as chapter 9. Only the
        // board numbers drop, to 50 and 40.
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 50, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 40, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch41, false);
    }
    //endregion

    //region CHAPTER 42 STATS
    public void ShowStatsCH42()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 130, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 70, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch42, true);
    }

    /**
     * Chapters 43, 45, 49, 51, 54, 56, 59, 63 and 64 show only the cut-scene ending. They have no
     * stats, no boards and no death counter. Chapters 5 and 8 below work the same way.
     */
    public void ShowStatsCH43()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 44 STATS
    public void ShowStatsCH44()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 140, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch44, false);
    }

    public void ShowStatsCH45()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 46 STATS
    public void ShowStatsCH46()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 100, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 60, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch46, false);
    }
    //endregion

    //region CHAPTER 47 STATS
    public void ShowStatsCH47()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        // Chapter 47 has only two active boards. "Kinda lame" moves up to slot 1, and slots 2 to 4
        // are empty. Chapter 48 uses the same layout.
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 160, true);
        ScoreBoard2 board1 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board2 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch47, true);
    }
    //endregion

    //region CHAPTER 48 STATS
    public void ShowStatsCH48()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 board1 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board2 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch48, true);
    }

    public void ShowStatsCH49()
    {
        ShowCutSceneEnd("End of the chapter!");

        // This runs after ShowCutSceneEnd, with the key "finished_book1". Chapter 64 does the same
        // with "finished_book2", so the two keys are checked separately.
        CheckReward("finished_book1");
    }
    //endregion

    //region CHAPTER 50 STATS
    public void ShowStatsCH50()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        // From chapter 50 on, Life moves to slot 0 and Cool is no longer shown. Morale and Favor
        // are read in its place.
        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        // The third number for Favor differs by chapter: 10 here and in 55, 57, 60 and 62, but 20
        // in 53 and 61. Change it in the chapter you mean, not across all of them.
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 300, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch50, false);
    }

    public void ShowStatsCH51()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 52 STATS
    public void ShowStatsCH52()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        // Chapter 52 shows only Life and Morale. Favor is left out even though the chapters around
        // it show it.
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 230, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch52, false);
    }
    //endregion

    //region CHAPTER 53 STATS
    public void ShowStatsCH53()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 20, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 120, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 90, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch53, false);
    }

    public void ShowStatsCH54()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 55 STATS
    public void ShowStatsCH55()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 220, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 190, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch55, false);
    }

    public void ShowStatsCH56()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 57 STATS
    public void ShowStatsCH57()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 200, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 180, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch57, false);
    }
    //endregion

    //region CHAPTER 58 STATS
    public void ShowStatsCH58()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        // Chapter 58 is the only place in this class that reads dLeadership and dTroops. Troops
        // uses the largest third number here, 40.
        ScoringStat stat1 = new ScoringStat("Leadership", dLeadership, 30, true);
        ScoringStat stat2 = new ScoringStat("Troops", dTroops, 40, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        // At 400 and 300, chapter 58 has some of the highest board numbers. Only chapter 60's top
        // board is higher, at 410.
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 400, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch58, false);
    }

    public void ShowStatsCH59()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 5 STATS
    public void ShowStatsCH5()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 6 STATS
    public void ShowStatsCH6()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        // Chapter 6 uses the same Cool and Life stats as chapters 7 and 9, with its own board
        // numbers: 260 and 160.
        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 260, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch6, false);
    }
    //endregion

    //region CHAPTER 60 STATS
    public void ShowStatsCH60()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 410, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 300, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch60, false);
    }
    //endregion

    //region CHAPTER 61 STATS
    public void ShowStatsCH61()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 20, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 240, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 160, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch61, false);
    }
    //endregion

    //region CHAPTER 62 STATS
    public void ShowStatsCH62()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat1 = new ScoringStat("Morale", dMorale, 30, true);
        ScoringStat stat2 = new ScoringStat("Favor", dFavor, 10, true);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Perfect choices!", 190, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch62, false);
    }

    public void ShowStatsCH63()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion

    //region CHAPTER 64 STATS
    public void ShowStatsCH64()
    {
        // This is the only cut-scene ending with its own message. Every other chapter passes "End
        // of the chapter!".
        ShowCutSceneEnd("You finished the book!!! Nice work!");

        CheckReward("finished_book2");
    }

    public void ShowStatsCH65()
    {

    }
    //endregion

    //region CHAPTER 7 STATS
    public void ShowStatsCH7()
    {
        closeAllUI();

        LinearLayout layStats = findViewById(R.id.layScoreBoard);
        layStats.setVisibility(View.VISIBLE);

        ScoringStat stat0 = new ScoringStat("Cool", dCool, 30, true);
        ScoringStat stat1 = new ScoringStat("Life", dLife, 10, true);
        ScoringStat stat2 = new ScoringStat("", 0, 0, false);
        ScoringStat stat3 = new ScoringStat("", 0, 0, false);
        ScoreBoard2 board0 = new ScoreBoard2("Top Rank! Nice choices!", 180, true);
        ScoreBoard2 board1 = new ScoreBoard2("Not bad", 140, true);
        ScoreBoard2 board2 = new ScoreBoard2("Kinda lame", 0, true);
        ScoreBoard2 board3 = new ScoreBoard2("", 0, false);
        ScoreBoard2 board4 = new ScoreBoard2("", 0, false);

        ShowScoreBoard(stat0, stat1, stat2, stat3, board0, board1, board2, board3, board4, "End of the chapter! Well played.", dDeaths_ch7, false);
    }

    public void ShowStatsCH8()
    {
        ShowCutSceneEnd("End of the chapter!");
    }
    //endregion
}

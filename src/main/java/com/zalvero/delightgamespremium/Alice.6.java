package com.zalvero.delightgamespremium;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that shows the saved best score, rank and title for each of chapters 1 to 64. All
 * values come from the "MyPrefsFile" preferences under keys ending in "Alice" plus the chapter
 * tag.
 */
public class Alice extends AppCompatActivity {


    /**
     * Fills the score, rank and title views for chapters 1 to 64 from the private preferences
     * file. Call it only after the layout holding every chN view is set, because it dereferences
     * what findViewById returns. Call it on the main thread, because it changes views.
     */
    public void SetHighScores() {
        // This file name must match the one the scores are saved under. Any other name opens a
        // separate file where every chapter reads -999, so nothing below is filled in.
        SharedPreferences prefs = this.getSharedPreferences(
                "MyPrefsFile", Context.MODE_PRIVATE);

        // findViewById returns null when an id is not in the current content view. Chapter 1 only
        // uses these views inside the score check, so a missing view fails only once a score
        // exists. The heading is looked up but never written.
        TextView ch1Heading = findViewById(R.id.ch1Heading);
        TextView ch1HighScore = findViewById(R.id.ch1HighScore);
        TextView ch1Rank = findViewById(R.id.ch1Rank);
        TextView ch1Title = findViewById(R.id.ch1Title);
        // The key is "highScoreAlice" + "ch1", which is "highScoreAlicech1". Every chapter uses
        // -999 to mean no score, so a score saved as exactly -999 is treated as missing. getInt
        // throws ClassCastException if this key holds a value that is not an int.
        int highScore = prefs.getInt("highScoreAlice" + "ch1", -999);
        // Only the score decides whether this block runs. Rank and title are read on their own and
        // fall back to "N/A", so a score saved without a rank shows "Rank: N/A".
        if (highScore != -999) {
            ch1HighScore.setText("High score: " + String.valueOf(highScore)); //get high score
            // The stored rank follows the prefix unchanged, so a stored "A" shows as "Rank: A". A
            // missing rank key shows "Rank: N/A".
            ch1Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch1", "N/A"));
            // The stored title is shown without a prefix. A missing title key shows "N/A".
            ch1Title.setText(prefs.getString("highScoreTitleAlice" + "ch1", "N/A"));
        }

        TextView ch2Heading = findViewById(R.id.ch2Heading);
        TextView ch2HighScore = findViewById(R.id.ch2HighScore);
        TextView ch2Rank = findViewById(R.id.ch2Rank);
        TextView ch2Title = findViewById(R.id.ch2Title);
        int highScore2 = prefs.getInt("highScoreAlice" + "ch2", -999);
        // Parts 2 and 3 set their heading and a "None" placeholder before the score check. These
        // views are therefore written on every call, even with no saved score, and a missing view
        // id throws NullPointerException here.
        ch2Heading.setText("Part 2");
        // With no score, "High score: None" stays. If the score key is later removed, the next
        // call resets this view to the placeholder. Chapters other than 2 and 3 do not reset their
        // views.
        ch2HighScore.setText("High score: None");
        highScore2 = prefs.getInt("highScoreAlice" + "ch2", -999);
        if (highScore2 != -999) {
            ch2HighScore.setText("High score: " + String.valueOf(highScore2)); //get high score
            ch2Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch2", "N/A"));
            // Parts 2 and 3 put "Title: " in front of the stored title, so a stored "Hero" shows
            // as "Title: Hero". Chapter 1 and chapters 4 to 64 show the stored title as it is.
            ch2Title.setText("Title: " + prefs.getString("highScoreTitleAlice" + "ch2", "N/A"));
        }

        TextView ch3Heading = findViewById(R.id.ch3Heading);
        TextView ch3HighScore = findViewById(R.id.ch3HighScore);
        TextView ch3Rank = findViewById(R.id.ch3Rank);
        TextView ch3Title = findViewById(R.id.ch3Title);
        int highScore3 = prefs.getInt("highScoreAlice" + "ch3", -999);
        // As in part 2, the heading and the "None" placeholder are written before the score check,
        // whether or not a score exists.
        ch3Heading.setText("Part 3");
        ch3HighScore.setText("High score: None");
        // This read decides which text part 3 shows. The rank and title keys are
        // "highScoreRankAlicech3" and "highScoreTitleAlicech3".
        highScore3 = prefs.getInt("highScoreAlice" + "ch3", -999);
        if (highScore3 != -999) {
            ch3HighScore.setText("High score: " + String.valueOf(highScore3)); //get high score
            ch3Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch3", "N/A"));
            ch3Title.setText("Title: " + prefs.getString("highScoreTitleAlice" + "ch3", "N/A"));
        }

        TextView ch4HighScore = findViewById(R.id.ch4HighScore);
        TextView ch4Rank = findViewById(R.id.ch4Rank);
        TextView ch4Title = findViewById(R.id.ch4Title);
        // From chapter 4 on, no heading view is looked up or set. Only score, rank and title are
        // written, and only when a score exists.
        int ch4HighScoreInt = prefs.getInt("highScoreAlice" + "ch4", -999);
        // With no score, these views keep whatever text they already had. That includes text from
        // an earlier call in the same activity if the score has since been removed.
        if (ch4HighScoreInt != -999) {
            // The int is shown in decimal, so 1200 becomes "High score: 1200". Only -999 is
            // excluded, so other negative values show as well, for example "High score: -5".
            ch4HighScore.setText("High score: " + String.valueOf(ch4HighScoreInt)); //get high score
            ch4Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch4", "N/A"));
            ch4Title.setText(prefs.getString("highScoreTitleAlice" + "ch4", "N/A"));
        }

        TextView ch5HighScore = findViewById(R.id.ch5HighScore);
        TextView ch5Rank = findViewById(R.id.ch5Rank);
        TextView ch5Title = findViewById(R.id.ch5Title);
        int ch5HighScoreInt = prefs.getInt("highScoreAlice" + "ch5", -999);
        if (ch5HighScoreInt != -999) {
            ch5HighScore.setText("High score: " + String.valueOf(ch5HighScoreInt)); //get high score
            ch5Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch5", "N/A"));
            ch5Title.setText(prefs.getString("highScoreTitleAlice" + "ch5", "N/A"));
        }

        TextView ch6HighScore = findViewById(R.id.ch6HighScore);
        TextView ch6Rank = findViewById(R.id.ch6Rank);
        TextView ch6Title = findViewById(R.id.ch6Title);
        int ch6HighScoreInt = prefs.getInt("highScoreAlice" + "ch6", -999);
        if (ch6HighScoreInt != -999) {
            ch6HighScore.setText("High score: " + String.valueOf(ch6HighScoreInt)); //get high score
            ch6Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch6", "N/A"));
            ch6Title.setText(prefs.getString("highScoreTitleAlice" + "ch6", "N/A"));
        }

        TextView ch7HighScore = findViewById(R.id.ch7HighScore);
        TextView ch7Rank = findViewById(R.id.ch7Rank);
        TextView ch7Title = findViewById(R.id.ch7Title);
        int ch7HighScoreInt = prefs.getInt("highScoreAlice" + "ch7", -999);
        if (ch7HighScoreInt != -999) {
            ch7HighScore.setText("High score: " + String.valueOf(ch7HighScoreInt)); //get high score
            ch7Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch7", "N/A"));
            ch7Title.setText(prefs.getString("highScoreTitleAlice" + "ch7", "N/A"));
        }

        TextView ch8HighScore = findViewById(R.id.ch8HighScore);
        TextView ch8Rank = findViewById(R.id.ch8Rank);
        TextView ch8Title = findViewById(R.id.ch8Title);
        int ch8HighScoreInt = prefs.getInt("highScoreAlice" + "ch8", -999);
        if (ch8HighScoreInt != -999) {
            ch8HighScore.setText("High score: " + String.valueOf(ch8HighScoreInt)); //get high score
            ch8Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch8", "N/A"));
            ch8Title.setText(prefs.getString("highScoreTitleAlice" + "ch8", "N/A"));
        }

        TextView ch9HighScore = findViewById(R.id.ch9HighScore);
        TextView ch9Rank = findViewById(R.id.ch9Rank);
        TextView ch9Title = findViewById(R.id.ch9Title);
        int ch9HighScoreInt = prefs.getInt("highScoreAlice" + "ch9", -999);
        if (ch9HighScoreInt != -999) {
            ch9HighScore.setText("High score: " + String.valueOf(ch9HighScoreInt)); //get high score
            ch9Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch9", "N/A"));
            ch9Title.setText(prefs.getString("highScoreTitleAlice" + "ch9", "N/A"));
        }

        TextView ch10HighScore = findViewById(R.id.ch10HighScore);
        TextView ch10Rank = findViewById(R.id.ch10Rank);
        TextView ch10Title = findViewById(R.id.ch10Title);
        // Two-digit chapters build keys such as "highScoreAlicech10". Lookups match the whole key,
        // so chapter 10 never reads chapter 1's "highScoreAlicech1".
        int ch10HighScoreInt = prefs.getInt("highScoreAlice" + "ch10", -999);
        if (ch10HighScoreInt != -999) {
            ch10HighScore.setText("High score: " + String.valueOf(ch10HighScoreInt)); //get high score
            ch10Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch10", "N/A"));
            ch10Title.setText(prefs.getString("highScoreTitleAlice" + "ch10", "N/A"));
        }

        TextView ch11HighScore = findViewById(R.id.ch11HighScore);
        TextView ch11Rank = findViewById(R.id.ch11Rank);
        TextView ch11Title = findViewById(R.id.ch11Title);
        int ch11HighScoreInt = prefs.getInt("highScoreAlice" + "ch11", -999);
        if (ch11HighScoreInt != -999) {
            ch11HighScore.setText("High score: " + String.valueOf(ch11HighScoreInt)); //get high score
            ch11Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch11", "N/A"));
            ch11Title.setText(prefs.getString("highScoreTitleAlice" + "ch11", "N/A"));
        }

        TextView ch12HighScore = findViewById(R.id.ch12HighScore);
        TextView ch12Rank = findViewById(R.id.ch12Rank);
        TextView ch12Title = findViewById(R.id.ch12Title);
        int ch12HighScoreInt = prefs.getInt("highScoreAlice" + "ch12", -999);
        if (ch12HighScoreInt != -999) {
            ch12HighScore.setText("High score: " + String.valueOf(ch12HighScoreInt)); //get high score
            ch12Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch12", "N/A"));
            ch12Title.setText(prefs.getString("highScoreTitleAlice" + "ch12", "N/A"));
        }

        TextView ch13HighScore = findViewById(R.id.ch13HighScore);
        TextView ch13Rank = findViewById(R.id.ch13Rank);
        TextView ch13Title = findViewById(R.id.ch13Title);
        int ch13HighScoreInt = prefs.getInt("highScoreAlice" + "ch13", -999);
        if (ch13HighScoreInt != -999) {
            ch13HighScore.setText("High score: " + String.valueOf(ch13HighScoreInt)); //get high score
            ch13Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch13", "N/A"));
            ch13Title.setText(prefs.getString("highScoreTitleAlice" + "ch13", "N/A"));
        }

        TextView ch14HighScore = findViewById(R.id.ch14HighScore);
        TextView ch14Rank = findViewById(R.id.ch14Rank);
        TextView ch14Title = findViewById(R.id.ch14Title);
        int ch14HighScoreInt = prefs.getInt("highScoreAlice" + "ch14", -999);
        if (ch14HighScoreInt != -999) {
            ch14HighScore.setText("High score: " + String.valueOf(ch14HighScoreInt)); //get high score
            ch14Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch14", "N/A"));
            ch14Title.setText(prefs.getString("highScoreTitleAlice" + "ch14", "N/A"));
        }

        TextView ch15HighScore = findViewById(R.id.ch15HighScore);
        TextView ch15Rank = findViewById(R.id.ch15Rank);
        TextView ch15Title = findViewById(R.id.ch15Title);
        int ch15HighScoreInt = prefs.getInt("highScoreAlice" + "ch15", -999);
        if (ch15HighScoreInt != -999) {
            ch15HighScore.setText("High score: " + String.valueOf(ch15HighScoreInt)); //get high score
            ch15Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch15", "N/A"));
            ch15Title.setText(prefs.getString("highScoreTitleAlice" + "ch15", "N/A"));
        }

        TextView ch16HighScore = findViewById(R.id.ch16HighScore);
        TextView ch16Rank = findViewById(R.id.ch16Rank);
        TextView ch16Title = findViewById(R.id.ch16Title);
        int ch16HighScoreInt = prefs.getInt("highScoreAlice" + "ch16", -999);
        if (ch16HighScoreInt != -999) {
            ch16HighScore.setText("High score: " + String.valueOf(ch16HighScoreInt)); //get high score
            ch16Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch16", "N/A"));
            ch16Title.setText(prefs.getString("highScoreTitleAlice" + "ch16", "N/A"));
        }

        TextView ch17HighScore = findViewById(R.id.ch17HighScore);
        TextView ch17Rank = findViewById(R.id.ch17Rank);
        TextView ch17Title = findViewById(R.id.ch17Title);
        int ch17HighScoreInt = prefs.getInt("highScoreAlice" + "ch17", -999);
        if (ch17HighScoreInt != -999) {
            ch17HighScore.setText("High score: " + String.valueOf(ch17HighScoreInt)); //get high score
            ch17Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch17", "N/A"));
            ch17Title.setText(prefs.getString("highScoreTitleAlice" + "ch17", "N/A"));
        }

        TextView ch18HighScore = findViewById(R.id.ch18HighScore);
        TextView ch18Rank = findViewById(R.id.ch18Rank);
        TextView ch18Title = findViewById(R.id.ch18Title);
        int ch18HighScoreInt = prefs.getInt("highScoreAlice" + "ch18", -999);
        if (ch18HighScoreInt != -999) {
            ch18HighScore.setText("High score: " + String.valueOf(ch18HighScoreInt)); //get high score
            ch18Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch18", "N/A"));
            ch18Title.setText(prefs.getString("highScoreTitleAlice" + "ch18", "N/A"));
        }

        TextView ch19HighScore = findViewById(R.id.ch19HighScore);
        TextView ch19Rank = findViewById(R.id.ch19Rank);
        TextView ch19Title = findViewById(R.id.ch19Title);
        int ch19HighScoreInt = prefs.getInt("highScoreAlice" + "ch19", -999);
        if (ch19HighScoreInt != -999) {
            ch19HighScore.setText("High score: " + String.valueOf(ch19HighScoreInt)); //get high score
            ch19Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch19", "N/A"));
            ch19Title.setText(prefs.getString("highScoreTitleAlice" + "ch19", "N/A"));
        }

        TextView ch20HighScore = findViewById(R.id.ch20HighScore);
        TextView ch20Rank = findViewById(R.id.ch20Rank);
        TextView ch20Title = findViewById(R.id.ch20Title);
        int ch20HighScoreInt = prefs.getInt("highScoreAlice" + "ch20", -999);
        if (ch20HighScoreInt != -999) {
            ch20HighScore.setText("High score: " + String.valueOf(ch20HighScoreInt)); //get high score
            ch20Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch20", "N/A"));
            ch20Title.setText(prefs.getString("highScoreTitleAlice" + "ch20", "N/A"));
        }

        TextView ch21HighScore = findViewById(R.id.ch21HighScore);
        TextView ch21Rank = findViewById(R.id.ch21Rank);
        TextView ch21Title = findViewById(R.id.ch21Title);
        int ch21HighScoreInt = prefs.getInt("highScoreAlice" + "ch21", -999);
        if (ch21HighScoreInt != -999) {
            ch21HighScore.setText("High score: " + String.valueOf(ch21HighScoreInt)); //get high score
            ch21Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch21", "N/A"));
            ch21Title.setText(prefs.getString("highScoreTitleAlice" + "ch21", "N/A"));
        }

        TextView ch22HighScore = findViewById(R.id.ch22HighScore);
        TextView ch22Rank = findViewById(R.id.ch22Rank);
        TextView ch22Title = findViewById(R.id.ch22Title);
        int ch22HighScoreInt = prefs.getInt("highScoreAlice" + "ch22", -999);
        if (ch22HighScoreInt != -999) {
            ch22HighScore.setText("High score: " + String.valueOf(ch22HighScoreInt)); //get high score
            ch22Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch22", "N/A"));
            ch22Title.setText(prefs.getString("highScoreTitleAlice" + "ch22", "N/A"));
        }

        TextView ch23HighScore = findViewById(R.id.ch23HighScore);
        TextView ch23Rank = findViewById(R.id.ch23Rank);
        TextView ch23Title = findViewById(R.id.ch23Title);
        int ch23HighScoreInt = prefs.getInt("highScoreAlice" + "ch23", -999);
        if (ch23HighScoreInt != -999) {
            ch23HighScore.setText("High score: " + String.valueOf(ch23HighScoreInt)); //get high score
            ch23Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch23", "N/A"));
            ch23Title.setText(prefs.getString("highScoreTitleAlice" + "ch23", "N/A"));
        }

        TextView ch24HighScore = findViewById(R.id.ch24HighScore);
        TextView ch24Rank = findViewById(R.id.ch24Rank);
        TextView ch24Title = findViewById(R.id.ch24Title);
        int ch24HighScoreInt = prefs.getInt("highScoreAlice" + "ch24", -999);
        if (ch24HighScoreInt != -999) {
            ch24HighScore.setText("High score: " + String.valueOf(ch24HighScoreInt)); //get high score
            ch24Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch24", "N/A"));
            ch24Title.setText(prefs.getString("highScoreTitleAlice" + "ch24", "N/A"));
        }

        TextView ch25HighScore = findViewById(R.id.ch25HighScore);
        TextView ch25Rank = findViewById(R.id.ch25Rank);
        TextView ch25Title = findViewById(R.id.ch25Title);
        int ch25HighScoreInt = prefs.getInt("highScoreAlice" + "ch25", -999);
        if (ch25HighScoreInt != -999) {
            ch25HighScore.setText("High score: " + String.valueOf(ch25HighScoreInt)); //get high score
            ch25Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch25", "N/A"));
            ch25Title.setText(prefs.getString("highScoreTitleAlice" + "ch25", "N/A"));
        }

        TextView ch26HighScore = findViewById(R.id.ch26HighScore);
        TextView ch26Rank = findViewById(R.id.ch26Rank);
        TextView ch26Title = findViewById(R.id.ch26Title);
        int ch26HighScoreInt = prefs.getInt("highScoreAlice" + "ch26", -999);
        if (ch26HighScoreInt != -999) {
            ch26HighScore.setText("High score: " + String.valueOf(ch26HighScoreInt)); //get high score
            ch26Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch26", "N/A"));
            ch26Title.setText(prefs.getString("highScoreTitleAlice" + "ch26", "N/A"));
        }

        TextView ch27HighScore = findViewById(R.id.ch27HighScore);
        TextView ch27Rank = findViewById(R.id.ch27Rank);
        TextView ch27Title = findViewById(R.id.ch27Title);
        int ch27HighScoreInt = prefs.getInt("highScoreAlice" + "ch27", -999);
        if (ch27HighScoreInt != -999) {
            ch27HighScore.setText("High score: " + String.valueOf(ch27HighScoreInt)); //get high score
            ch27Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch27", "N/A"));
            ch27Title.setText(prefs.getString("highScoreTitleAlice" + "ch27", "N/A"));
        }

        TextView ch28HighScore = findViewById(R.id.ch28HighScore);
        TextView ch28Rank = findViewById(R.id.ch28Rank);
        TextView ch28Title = findViewById(R.id.ch28Title);
        int ch28HighScoreInt = prefs.getInt("highScoreAlice" + "ch28", -999);
        if (ch28HighScoreInt != -999) {
            ch28HighScore.setText("High score: " + String.valueOf(ch28HighScoreInt)); //get high score
            ch28Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch28", "N/A"));
            ch28Title.setText(prefs.getString("highScoreTitleAlice" + "ch28", "N/A"));
        }

        TextView ch29HighScore = findViewById(R.id.ch29HighScore);
        TextView ch29Rank = findViewById(R.id.ch29Rank);
        TextView ch29Title = findViewById(R.id.ch29Title);
        int ch29HighScoreInt = prefs.getInt("highScoreAlice" + "ch29", -999);
        if (ch29HighScoreInt != -999) {
            ch29HighScore.setText("High score: " + String.valueOf(ch29HighScoreInt)); //get high score
            ch29Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch29", "N/A"));
            ch29Title.setText(prefs.getString("highScoreTitleAlice" + "ch29", "N/A"));
        }

        TextView ch30HighScore = findViewById(R.id.ch30HighScore);
        TextView ch30Rank = findViewById(R.id.ch30Rank);
        TextView ch30Title = findViewById(R.id.ch30Title);
        int ch30HighScoreInt = prefs.getInt("highScoreAlice" + "ch30", -999);
        if (ch30HighScoreInt != -999) {
            ch30HighScore.setText("High score: " + String.valueOf(ch30HighScoreInt)); //get high score
            ch30Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch30", "N/A"));
            ch30Title.setText(prefs.getString("highScoreTitleAlice" + "ch30", "N/A"));
        }

        TextView ch31HighScore = findViewById(R.id.ch31HighScore);
        TextView ch31Rank = findViewById(R.id.ch31Rank);
        TextView ch31Title = findViewById(R.id.ch31Title);
        int ch31HighScoreInt = prefs.getInt("highScoreAlice" + "ch31", -999);
        if (ch31HighScoreInt != -999) {
            ch31HighScore.setText("High score: " + String.valueOf(ch31HighScoreInt)); //get high score
            ch31Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch31", "N/A"));
            ch31Title.setText(prefs.getString("highScoreTitleAlice" + "ch31", "N/A"));
        }

        TextView ch32HighScore = findViewById(R.id.ch32HighScore);
        TextView ch32Rank = findViewById(R.id.ch32Rank);
        TextView ch32Title = findViewById(R.id.ch32Title);
        int ch32HighScoreInt = prefs.getInt("highScoreAlice" + "ch32", -999);
        if (ch32HighScoreInt != -999) {
            ch32HighScore.setText("High score: " + String.valueOf(ch32HighScoreInt)); //get high score
            ch32Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch32", "N/A"));
            ch32Title.setText(prefs.getString("highScoreTitleAlice" + "ch32", "N/A"));
        }

        TextView ch33HighScore = findViewById(R.id.ch33HighScore);
        TextView ch33Rank = findViewById(R.id.ch33Rank);
        TextView ch33Title = findViewById(R.id.ch33Title);
        int ch33HighScoreInt = prefs.getInt("highScoreAlice" + "ch33", -999);
        if (ch33HighScoreInt != -999) {
            ch33HighScore.setText("High score: " + String.valueOf(ch33HighScoreInt)); //get high score
            ch33Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch33", "N/A"));
            ch33Title.setText(prefs.getString("highScoreTitleAlice" + "ch33", "N/A"));
        }

        TextView ch34HighScore = findViewById(R.id.ch34HighScore);
        TextView ch34Rank = findViewById(R.id.ch34Rank);
        TextView ch34Title = findViewById(R.id.ch34Title);
        int ch34HighScoreInt = prefs.getInt("highScoreAlice" + "ch34", -999);
        if (ch34HighScoreInt != -999) {
            ch34HighScore.setText("High score: " + String.valueOf(ch34HighScoreInt)); //get high score
            ch34Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch34", "N/A"));
            ch34Title.setText(prefs.getString("highScoreTitleAlice" + "ch34", "N/A"));
        }

        TextView ch35HighScore = findViewById(R.id.ch35HighScore);
        TextView ch35Rank = findViewById(R.id.ch35Rank);
        TextView ch35Title = findViewById(R.id.ch35Title);
        int ch35HighScoreInt = prefs.getInt("highScoreAlice" + "ch35", -999);
        if (ch35HighScoreInt != -999) {
            ch35HighScore.setText("High score: " + String.valueOf(ch35HighScoreInt)); //get high score
            ch35Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch35", "N/A"));
            ch35Title.setText(prefs.getString("highScoreTitleAlice" + "ch35", "N/A"));
        }

        TextView ch36HighScore = findViewById(R.id.ch36HighScore);
        TextView ch36Rank = findViewById(R.id.ch36Rank);
        TextView ch36Title = findViewById(R.id.ch36Title);
        int ch36HighScoreInt = prefs.getInt("highScoreAlice" + "ch36", -999);
        if (ch36HighScoreInt != -999) {
            ch36HighScore.setText("High score: " + String.valueOf(ch36HighScoreInt)); //get high score
            ch36Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch36", "N/A"));
            ch36Title.setText(prefs.getString("highScoreTitleAlice" + "ch36", "N/A"));
        }

        TextView ch37HighScore = findViewById(R.id.ch37HighScore);
        TextView ch37Rank = findViewById(R.id.ch37Rank);
        TextView ch37Title = findViewById(R.id.ch37Title);
        int ch37HighScoreInt = prefs.getInt("highScoreAlice" + "ch37", -999);
        if (ch37HighScoreInt != -999) {
            ch37HighScore.setText("High score: " + String.valueOf(ch37HighScoreInt)); //get high score
            ch37Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch37", "N/A"));
            ch37Title.setText(prefs.getString("highScoreTitleAlice" + "ch37", "N/A"));
        }

        TextView ch38HighScore = findViewById(R.id.ch38HighScore);
        TextView ch38Rank = findViewById(R.id.ch38Rank);
        TextView ch38Title = findViewById(R.id.ch38Title);
        int ch38HighScoreInt = prefs.getInt("highScoreAlice" + "ch38", -999);
        if (ch38HighScoreInt != -999) {
            ch38HighScore.setText("High score: " + String.valueOf(ch38HighScoreInt)); //get high score
            ch38Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch38", "N/A"));
            ch38Title.setText(prefs.getString("highScoreTitleAlice" + "ch38", "N/A"));
        }

        TextView ch39HighScore = findViewById(R.id.ch39HighScore);
        TextView ch39Rank = findViewById(R.id.ch39Rank);
        TextView ch39Title = findViewById(R.id.ch39Title);
        int ch39HighScoreInt = prefs.getInt("highScoreAlice" + "ch39", -999);
        if (ch39HighScoreInt != -999) {
            ch39HighScore.setText("High score: " + String.valueOf(ch39HighScoreInt)); //get high score
            ch39Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch39", "N/A"));
            ch39Title.setText(prefs.getString("highScoreTitleAlice" + "ch39", "N/A"));
        }

        TextView ch40HighScore = findViewById(R.id.ch40HighScore);
        TextView ch40Rank = findViewById(R.id.ch40Rank);
        TextView ch40Title = findViewById(R.id.ch40Title);
        int ch40HighScoreInt = prefs.getInt("highScoreAlice" + "ch40", -999);
        if (ch40HighScoreInt != -999) {
            ch40HighScore.setText("High score: " + String.valueOf(ch40HighScoreInt)); //get high score
            ch40Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch40", "N/A"));
            ch40Title.setText(prefs.getString("highScoreTitleAlice" + "ch40", "N/A"));
        }

        TextView ch41HighScore = findViewById(R.id.ch41HighScore);
        TextView ch41Rank = findViewById(R.id.ch41Rank);
        TextView ch41Title = findViewById(R.id.ch41Title);
        int ch41HighScoreInt = prefs.getInt("highScoreAlice" + "ch41", -999);
        if (ch41HighScoreInt != -999) {
            ch41HighScore.setText("High score: " + String.valueOf(ch41HighScoreInt)); //get high score
            ch41Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch41", "N/A"));
            ch41Title.setText(prefs.getString("highScoreTitleAlice" + "ch41", "N/A"));
        }

        TextView ch42HighScore = findViewById(R.id.ch42HighScore);
        TextView ch42Rank = findViewById(R.id.ch42Rank);
        TextView ch42Title = findViewById(R.id.ch42Title);
        int ch42HighScoreInt = prefs.getInt("highScoreAlice" + "ch42", -999);
        if (ch42HighScoreInt != -999) {
            ch42HighScore.setText("High score: " + String.valueOf(ch42HighScoreInt)); //get high score
            ch42Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch42", "N/A"));
            ch42Title.setText(prefs.getString("highScoreTitleAlice" + "ch42", "N/A"));
        }

        TextView ch43HighScore = findViewById(R.id.ch43HighScore);
        TextView ch43Rank = findViewById(R.id.ch43Rank);
        TextView ch43Title = findViewById(R.id.ch43Title);
        int ch43HighScoreInt = prefs.getInt("highScoreAlice" + "ch43", -999);
        if (ch43HighScoreInt != -999) {
            ch43HighScore.setText("High score: " + String.valueOf(ch43HighScoreInt)); //get high score
            ch43Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch43", "N/A"));
            ch43Title.setText(prefs.getString("highScoreTitleAlice" + "ch43", "N/A"));
        }

        TextView ch44HighScore = findViewById(R.id.ch44HighScore);
        TextView ch44Rank = findViewById(R.id.ch44Rank);
        TextView ch44Title = findViewById(R.id.ch44Title);
        int ch44HighScoreInt = prefs.getInt("highScoreAlice" + "ch44", -999);
        if (ch44HighScoreInt != -999) {
            ch44HighScore.setText("High score: " + String.valueOf(ch44HighScoreInt)); //get high score
            ch44Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch44", "N/A"));
            ch44Title.setText(prefs.getString("highScoreTitleAlice" + "ch44", "N/A"));
        }

        TextView ch45HighScore = findViewById(R.id.ch45HighScore);
        TextView ch45Rank = findViewById(R.id.ch45Rank);
        TextView ch45Title = findViewById(R.id.ch45Title);
        int ch45HighScoreInt = prefs.getInt("highScoreAlice" + "ch45", -999);
        if (ch45HighScoreInt != -999) {
            ch45HighScore.setText("High score: " + String.valueOf(ch45HighScoreInt)); //get high score
            ch45Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch45", "N/A"));
            ch45Title.setText(prefs.getString("highScoreTitleAlice" + "ch45", "N/A"));
        }

        TextView ch46HighScore = findViewById(R.id.ch46HighScore);
        TextView ch46Rank = findViewById(R.id.ch46Rank);
        TextView ch46Title = findViewById(R.id.ch46Title);
        int ch46HighScoreInt = prefs.getInt("highScoreAlice" + "ch46", -999);
        if (ch46HighScoreInt != -999) {
            ch46HighScore.setText("High score: " + String.valueOf(ch46HighScoreInt)); //get high score
            ch46Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch46", "N/A"));
            ch46Title.setText(prefs.getString("highScoreTitleAlice" + "ch46", "N/A"));
        }

        TextView ch47HighScore = findViewById(R.id.ch47HighScore);
        TextView ch47Rank = findViewById(R.id.ch47Rank);
        TextView ch47Title = findViewById(R.id.ch47Title);
        int ch47HighScoreInt = prefs.getInt("highScoreAlice" + "ch47", -999);
        if (ch47HighScoreInt != -999) {
            ch47HighScore.setText("High score: " + String.valueOf(ch47HighScoreInt)); //get high score
            ch47Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch47", "N/A"));
            ch47Title.setText(prefs.getString("highScoreTitleAlice" + "ch47", "N/A"));
        }

        TextView ch48HighScore = findViewById(R.id.ch48HighScore);
        TextView ch48Rank = findViewById(R.id.ch48Rank);
        TextView ch48Title = findViewById(R.id.ch48Title);
        int ch48HighScoreInt = prefs.getInt("highScoreAlice" + "ch48", -999);
        if (ch48HighScoreInt != -999) {
            ch48HighScore.setText("High score: " + String.valueOf(ch48HighScoreInt)); //get high score
            ch48Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch48", "N/A"));
            ch48Title.setText(prefs.getString("highScoreTitleAlice" + "ch48", "N/A"));
        }

        TextView ch49HighScore = findViewById(R.id.ch49HighScore);
        TextView ch49Rank = findViewById(R.id.ch49Rank);
        TextView ch49Title = findViewById(R.id.ch49Title);
        int ch49HighScoreInt = prefs.getInt("highScoreAlice" + "ch49", -999);
        if (ch49HighScoreInt != -999) {
            ch49HighScore.setText("High score: " + String.valueOf(ch49HighScoreInt)); //get high score
            ch49Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch49", "N/A"));
            ch49Title.setText(prefs.getString("highScoreTitleAlice" + "ch49", "N/A"));
        }

        TextView ch50HighScore = findViewById(R.id.ch50HighScore);
        TextView ch50Rank = findViewById(R.id.ch50Rank);
        TextView ch50Title = findViewById(R.id.ch50Title);
        int ch50HighScoreInt = prefs.getInt("highScoreAlice" + "ch50", -999);
        if (ch50HighScoreInt != -999) {
            ch50HighScore.setText("High score: " + String.valueOf(ch50HighScoreInt)); //get high score
            ch50Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch50", "N/A"));
            ch50Title.setText(prefs.getString("highScoreTitleAlice" + "ch50", "N/A"));
        }

        TextView ch51HighScore = findViewById(R.id.ch51HighScore);
        TextView ch51Rank = findViewById(R.id.ch51Rank);
        TextView ch51Title = findViewById(R.id.ch51Title);
        int ch51HighScoreInt = prefs.getInt("highScoreAlice" + "ch51", -999);
        if (ch51HighScoreInt != -999) {
            ch51HighScore.setText("High score: " + String.valueOf(ch51HighScoreInt)); //get high score
            ch51Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch51", "N/A"));
            ch51Title.setText(prefs.getString("highScoreTitleAlice" + "ch51", "N/A"));
        }

        TextView ch52HighScore = findViewById(R.id.ch52HighScore);
        TextView ch52Rank = findViewById(R.id.ch52Rank);
        TextView ch52Title = findViewById(R.id.ch52Title);
        int ch52HighScoreInt = prefs.getInt("highScoreAlice" + "ch52", -999);
        if (ch52HighScoreInt != -999) {
            ch52HighScore.setText("High score: " + String.valueOf(ch52HighScoreInt)); //get high score
            ch52Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch52", "N/A"));
            ch52Title.setText(prefs.getString("highScoreTitleAlice" + "ch52", "N/A"));
        }

        TextView ch53HighScore = findViewById(R.id.ch53HighScore);
        TextView ch53Rank = findViewById(R.id.ch53Rank);
        TextView ch53Title = findViewById(R.id.ch53Title);
        int ch53HighScoreInt = prefs.getInt("highScoreAlice" + "ch53", -999);
        if (ch53HighScoreInt != -999) {
            ch53HighScore.setText("High score: " + String.valueOf(ch53HighScoreInt)); //get high score
            ch53Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch53", "N/A"));
            ch53Title.setText(prefs.getString("highScoreTitleAlice" + "ch53", "N/A"));
        }

        TextView ch54HighScore = findViewById(R.id.ch54HighScore);
        TextView ch54Rank = findViewById(R.id.ch54Rank);
        TextView ch54Title = findViewById(R.id.ch54Title);
        int ch54HighScoreInt = prefs.getInt("highScoreAlice" + "ch54", -999);
        if (ch54HighScoreInt != -999) {
            ch54HighScore.setText("High score: " + String.valueOf(ch54HighScoreInt)); //get high score
            ch54Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch54", "N/A"));
            ch54Title.setText(prefs.getString("highScoreTitleAlice" + "ch54", "N/A"));
        }

        TextView ch55HighScore = findViewById(R.id.ch55HighScore);
        TextView ch55Rank = findViewById(R.id.ch55Rank);
        TextView ch55Title = findViewById(R.id.ch55Title);
        int ch55HighScoreInt = prefs.getInt("highScoreAlice" + "ch55", -999);
        if (ch55HighScoreInt != -999) {
            ch55HighScore.setText("High score: " + String.valueOf(ch55HighScoreInt)); //get high score
            ch55Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch55", "N/A"));
            ch55Title.setText(prefs.getString("highScoreTitleAlice" + "ch55", "N/A"));
        }

        TextView ch56HighScore = findViewById(R.id.ch56HighScore);
        TextView ch56Rank = findViewById(R.id.ch56Rank);
        TextView ch56Title = findViewById(R.id.ch56Title);
        int ch56HighScoreInt = prefs.getInt("highScoreAlice" + "ch56", -999);
        if (ch56HighScoreInt != -999) {
            ch56HighScore.setText("High score: " + String.valueOf(ch56HighScoreInt)); //get high score
            ch56Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch56", "N/A"));
            ch56Title.setText(prefs.getString("highScoreTitleAlice" + "ch56", "N/A"));
        }

        TextView ch57HighScore = findViewById(R.id.ch57HighScore);
        TextView ch57Rank = findViewById(R.id.ch57Rank);
        TextView ch57Title = findViewById(R.id.ch57Title);
        int ch57HighScoreInt = prefs.getInt("highScoreAlice" + "ch57", -999);
        if (ch57HighScoreInt != -999) {
            ch57HighScore.setText("High score: " + String.valueOf(ch57HighScoreInt)); //get high score
            ch57Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch57", "N/A"));
            ch57Title.setText(prefs.getString("highScoreTitleAlice" + "ch57", "N/A"));
        }

        TextView ch58HighScore = findViewById(R.id.ch58HighScore);
        TextView ch58Rank = findViewById(R.id.ch58Rank);
        TextView ch58Title = findViewById(R.id.ch58Title);
        int ch58HighScoreInt = prefs.getInt("highScoreAlice" + "ch58", -999);
        if (ch58HighScoreInt != -999) {
            ch58HighScore.setText("High score: " + String.valueOf(ch58HighScoreInt)); //get high score
            ch58Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch58", "N/A"));
            ch58Title.setText(prefs.getString("highScoreTitleAlice" + "ch58", "N/A"));
        }

        TextView ch59HighScore = findViewById(R.id.ch59HighScore);
        TextView ch59Rank = findViewById(R.id.ch59Rank);
        TextView ch59Title = findViewById(R.id.ch59Title);
        int ch59HighScoreInt = prefs.getInt("highScoreAlice" + "ch59", -999);
        if (ch59HighScoreInt != -999) {
            ch59HighScore.setText("High score: " + String.valueOf(ch59HighScoreInt)); //get high score
            ch59Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch59", "N/A"));
            ch59Title.setText(prefs.getString("highScoreTitleAlice" + "ch59", "N/A"));
        }

        TextView ch60HighScore = findViewById(R.id.ch60HighScore);
        TextView ch60Rank = findViewById(R.id.ch60Rank);
        TextView ch60Title = findViewById(R.id.ch60Title);
        int ch60HighScoreInt = prefs.getInt("highScoreAlice" + "ch60", -999);
        if (ch60HighScoreInt != -999) {
            ch60HighScore.setText("High score: " + String.valueOf(ch60HighScoreInt)); //get high score
            ch60Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch60", "N/A"));
            ch60Title.setText(prefs.getString("highScoreTitleAlice" + "ch60", "N/A"));
        }

        TextView ch61HighScore = findViewById(R.id.ch61HighScore);
        TextView ch61Rank = findViewById(R.id.ch61Rank);
        TextView ch61Title = findViewById(R.id.ch61Title);
        int ch61HighScoreInt = prefs.getInt("highScoreAlice" + "ch61", -999);
        if (ch61HighScoreInt != -999) {
            ch61HighScore.setText("High score: " + String.valueOf(ch61HighScoreInt)); //get high score
            ch61Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch61", "N/A"));
            ch61Title.setText(prefs.getString("highScoreTitleAlice" + "ch61", "N/A"));
        }

        TextView ch62HighScore = findViewById(R.id.ch62HighScore);
        TextView ch62Rank = findViewById(R.id.ch62Rank);
        TextView ch62Title = findViewById(R.id.ch62Title);
        int ch62HighScoreInt = prefs.getInt("highScoreAlice" + "ch62", -999);
        if (ch62HighScoreInt != -999) {
            ch62HighScore.setText("High score: " + String.valueOf(ch62HighScoreInt)); //get high score
            ch62Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch62", "N/A"));
            ch62Title.setText(prefs.getString("highScoreTitleAlice" + "ch62", "N/A"));
        }

        TextView ch63HighScore = findViewById(R.id.ch63HighScore);
        TextView ch63Rank = findViewById(R.id.ch63Rank);
        TextView ch63Title = findViewById(R.id.ch63Title);
        int ch63HighScoreInt = prefs.getInt("highScoreAlice" + "ch63", -999);
        if (ch63HighScoreInt != -999) {
            ch63HighScore.setText("High score: " + String.valueOf(ch63HighScoreInt)); //get high score
            ch63Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch63", "N/A"));
            ch63Title.setText(prefs.getString("highScoreTitleAlice" + "ch63", "N/A"));
        }

        TextView ch64HighScore = findViewById(R.id.ch64HighScore);
        TextView ch64Rank = findViewById(R.id.ch64Rank);
        TextView ch64Title = findViewById(R.id.ch64Title);
        // Chapter 64 is the last chapter read. A score saved under "highScoreAlicech65" or any
        // later tag is never shown by this method.
        int ch64HighScoreInt = prefs.getInt("highScoreAlice" + "ch64", -999);
        if (ch64HighScoreInt != -999) {
            ch64HighScore.setText("High score: " + String.valueOf(ch64HighScoreInt)); //get high score
            ch64Rank.setText("Rank: " + prefs.getString("highScoreRankAlice" + "ch64", "N/A"));
            ch64Title.setText(prefs.getString("highScoreTitleAlice" + "ch64", "N/A"));
        }
    }
}

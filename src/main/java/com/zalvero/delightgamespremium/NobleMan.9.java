package com.zalvero.delightgamespremium;
import android.content.SharedPreferences;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity whose SetHighScores shows a score, a rank and a title per entry from saved preferences.
 * For every entry that has a stored score, the current content view must contain its three
 * TextView ids.
 */
public class NobleMan extends AppCompatActivity {

    /**
     * Fills sixty-four independent blocks, ch1 to ch64, each from three keys in "MyPrefsFile". The
     * order of the blocks does not matter. Within a block, the view ids and the key suffix must
     * carry the same number, or one entry's data lands in another entry's views. It touches views,
     * so it has to run on the main thread after the content view holding these ids is set. Views
     * for an entry with no stored score are never written, so text set by an earlier call stays
     * after that score is removed.
     */
    public void SetHighScores(){
        // Any code that saves these scores has to use this same file name. With another name every
        // lookup here misses, every block falls through, and nothing is filled. MODE_PRIVATE keeps
        // the file to this app.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // The view lookups run even when no score is stored. A null result only matters inside the
        // branch below, where setText on it throws NullPointerException.
        TextView highScoreSpotCh1 = findViewById(R.id.ch1HighScore);
        TextView highScoreRankSpotCh1 = findViewById(R.id.ch1Rank);
        TextView highScoreTitleSpotCh1 = findViewById(R.id.ch1Title);
        // The key is the two literals joined, so "highScoreNobleMan" + "ch1" gives
        // "highScoreNobleManch1". Lookups match the whole string exactly. The value must have been
        // saved as an int, because SharedPreferences.getInt throws ClassCastException when the key
        // holds another type.
        int highScorech1 = sharedPreferences.getInt("highScoreNobleMan" + "ch1", -999);
        // A stored score of exactly -999 is treated the same as no entry, so this block's views
        // are left unchanged. Any other int, including 0 and negative values, is shown.
        if (highScorech1 != -999) {
            // For example, a stored 1250 becomes "High score: 1250" and a stored -40 becomes "High
            // score: -40".
            String highScoreTextCh1 = "High score: " + String.valueOf(highScorech1);
            highScoreSpotCh1.setText(highScoreTextCh1);
            // Rank and title are read only when a score exists, so a rank or title saved without
            // its score never appears. When the score exists but the rank key does not, the view
            // reads "Rank: N/A".
            String highScoreRankch1 = sharedPreferences.getString("highScoreRankNobleMan" + "ch1", "N/A");
            String highScoreRankTextCh1 = "Rank: " + highScoreRankch1;
            highScoreRankSpotCh1.setText(highScoreRankTextCh1);
            // The title is shown exactly as stored, with no label prefix, so a missing title shows
            // "N/A" on its own. The rank line, by contrast, always starts with "Rank: ".
            String highScoreTitlech1 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch1", "N/A");
            highScoreTitleSpotCh1.setText(highScoreTitlech1);
        }
        // Entry ch2: reads highScoreNobleManch2, highScoreRankNobleManch2 and
        // highScoreTitleNobleManch2 into ch2HighScore, ch2Rank and ch2Title.
        TextView highScoreSpotCh2 = findViewById(R.id.ch2HighScore);
        TextView highScoreRankSpotCh2 = findViewById(R.id.ch2Rank);
        TextView highScoreTitleSpotCh2 = findViewById(R.id.ch2Title);
        int highScorech2 = sharedPreferences.getInt("highScoreNobleMan" + "ch2", -999);
        if (highScorech2 != -999) {
            String highScoreTextCh2 = "High score: " + String.valueOf(highScorech2);
            highScoreSpotCh2.setText(highScoreTextCh2);
            String highScoreRankch2 = sharedPreferences.getString("highScoreRankNobleMan" + "ch2", "N/A");
            String highScoreRankTextCh2 = "Rank: " + highScoreRankch2;
            highScoreRankSpotCh2.setText(highScoreRankTextCh2);
            String highScoreTitlech2 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch2", "N/A");
            highScoreTitleSpotCh2.setText(highScoreTitlech2);
        }
        // Entry ch3: reads highScoreNobleManch3 and its rank and title keys into ch3HighScore,
        // ch3Rank and ch3Title.
        TextView highScoreSpotCh3 = findViewById(R.id.ch3HighScore);
        TextView highScoreRankSpotCh3 = findViewById(R.id.ch3Rank);
        TextView highScoreTitleSpotCh3 = findViewById(R.id.ch3Title);
        int highScorech3 = sharedPreferences.getInt("highScoreNobleMan" + "ch3", -999);
        if (highScorech3 != -999) {
            String highScoreTextCh3 = "High score: " + String.valueOf(highScorech3);
            highScoreSpotCh3.setText(highScoreTextCh3);
            String highScoreRankch3 = sharedPreferences.getString("highScoreRankNobleMan" + "ch3", "N/A");
            String highScoreRankTextCh3 = "Rank: " + highScoreRankch3;
            highScoreRankSpotCh3.setText(highScoreRankTextCh3);
            String highScoreTitlech3 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch3", "N/A");
            highScoreTitleSpotCh3.setText(highScoreTitlech3);
        }
        // Entry ch4: reads highScoreNobleManch4 and its rank and title keys into ch4HighScore,
        // ch4Rank and ch4Title.
        TextView highScoreSpotCh4 = findViewById(R.id.ch4HighScore);
        TextView highScoreRankSpotCh4 = findViewById(R.id.ch4Rank);
        TextView highScoreTitleSpotCh4 = findViewById(R.id.ch4Title);
        int highScorech4 = sharedPreferences.getInt("highScoreNobleMan" + "ch4", -999);
        if (highScorech4 != -999) {
            String highScoreTextCh4 = "High score: " + String.valueOf(highScorech4);
            highScoreSpotCh4.setText(highScoreTextCh4);
            String highScoreRankch4 = sharedPreferences.getString("highScoreRankNobleMan" + "ch4", "N/A");
            String highScoreRankTextCh4 = "Rank: " + highScoreRankch4;
            highScoreRankSpotCh4.setText(highScoreRankTextCh4);
            String highScoreTitlech4 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch4", "N/A");
            highScoreTitleSpotCh4.setText(highScoreTitlech4);
        }
        // Entry ch5: reads highScoreNobleManch5 and its rank and title keys into ch5HighScore,
        // ch5Rank and ch5Title.
        TextView highScoreSpotCh5 = findViewById(R.id.ch5HighScore);
        TextView highScoreRankSpotCh5 = findViewById(R.id.ch5Rank);
        TextView highScoreTitleSpotCh5 = findViewById(R.id.ch5Title);
        int highScorech5 = sharedPreferences.getInt("highScoreNobleMan" + "ch5", -999);
        if (highScorech5 != -999) {
            String highScoreTextCh5 = "High score: " + String.valueOf(highScorech5);
            highScoreSpotCh5.setText(highScoreTextCh5);
            String highScoreRankch5 = sharedPreferences.getString("highScoreRankNobleMan" + "ch5", "N/A");
            String highScoreRankTextCh5 = "Rank: " + highScoreRankch5;
            highScoreRankSpotCh5.setText(highScoreRankTextCh5);
            String highScoreTitlech5 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch5", "N/A");
            highScoreTitleSpotCh5.setText(highScoreTitlech5);
        }
        // Entry ch6: reads highScoreNobleManch6 and its rank and title keys into ch6HighScore,
        // ch6Rank and ch6Title.
        TextView highScoreSpotCh6 = findViewById(R.id.ch6HighScore);
        TextView highScoreRankSpotCh6 = findViewById(R.id.ch6Rank);
        TextView highScoreTitleSpotCh6 = findViewById(R.id.ch6Title);
        int highScorech6 = sharedPreferences.getInt("highScoreNobleMan" + "ch6", -999);
        if (highScorech6 != -999) {
            String highScoreTextCh6 = "High score: " + String.valueOf(highScorech6);
            highScoreSpotCh6.setText(highScoreTextCh6);
            String highScoreRankch6 = sharedPreferences.getString("highScoreRankNobleMan" + "ch6", "N/A");
            String highScoreRankTextCh6 = "Rank: " + highScoreRankch6;
            highScoreRankSpotCh6.setText(highScoreRankTextCh6);
            String highScoreTitlech6 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch6", "N/A");
            highScoreTitleSpotCh6.setText(highScoreTitlech6);
        }
        // Entry ch7: reads highScoreNobleManch7 and its rank and title keys into ch7HighScore,
        // ch7Rank and ch7Title.
        TextView highScoreSpotCh7 = findViewById(R.id.ch7HighScore);
        TextView highScoreRankSpotCh7 = findViewById(R.id.ch7Rank);
        TextView highScoreTitleSpotCh7 = findViewById(R.id.ch7Title);
        int highScorech7 = sharedPreferences.getInt("highScoreNobleMan" + "ch7", -999);
        if (highScorech7 != -999) {
            String highScoreTextCh7 = "High score: " + String.valueOf(highScorech7);
            highScoreSpotCh7.setText(highScoreTextCh7);
            String highScoreRankch7 = sharedPreferences.getString("highScoreRankNobleMan" + "ch7", "N/A");
            String highScoreRankTextCh7 = "Rank: " + highScoreRankch7;
            highScoreRankSpotCh7.setText(highScoreRankTextCh7);
            String highScoreTitlech7 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch7", "N/A");
            highScoreTitleSpotCh7.setText(highScoreTitlech7);
        }
        // Entry ch8: reads highScoreNobleManch8 and its rank and title keys into ch8HighScore,
        // ch8Rank and ch8Title.
        TextView highScoreSpotCh8 = findViewById(R.id.ch8HighScore);
        TextView highScoreRankSpotCh8 = findViewById(R.id.ch8Rank);
        TextView highScoreTitleSpotCh8 = findViewById(R.id.ch8Title);
        int highScorech8 = sharedPreferences.getInt("highScoreNobleMan" + "ch8", -999);
        if (highScorech8 != -999) {
            String highScoreTextCh8 = "High score: " + String.valueOf(highScorech8);
            highScoreSpotCh8.setText(highScoreTextCh8);
            String highScoreRankch8 = sharedPreferences.getString("highScoreRankNobleMan" + "ch8", "N/A");
            String highScoreRankTextCh8 = "Rank: " + highScoreRankch8;
            highScoreRankSpotCh8.setText(highScoreRankTextCh8);
            String highScoreTitlech8 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch8", "N/A");
            highScoreTitleSpotCh8.setText(highScoreTitlech8);
        }
        // Entry ch9: reads highScoreNobleManch9 and its rank and title keys into ch9HighScore,
        // ch9Rank and ch9Title.
        TextView highScoreSpotCh9 = findViewById(R.id.ch9HighScore);
        TextView highScoreRankSpotCh9 = findViewById(R.id.ch9Rank);
        TextView highScoreTitleSpotCh9 = findViewById(R.id.ch9Title);
        int highScorech9 = sharedPreferences.getInt("highScoreNobleMan" + "ch9", -999);
        if (highScorech9 != -999) {
            String highScoreTextCh9 = "High score: " + String.valueOf(highScorech9);
            highScoreSpotCh9.setText(highScoreTextCh9);
            String highScoreRankch9 = sharedPreferences.getString("highScoreRankNobleMan" + "ch9", "N/A");
            String highScoreRankTextCh9 = "Rank: " + highScoreRankch9;
            highScoreRankSpotCh9.setText(highScoreRankTextCh9);
            String highScoreTitlech9 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch9", "N/A");
            highScoreTitleSpotCh9.setText(highScoreTitlech9);
        }
        // Entry ch10: reads highScoreNobleManch10 and its rank and title keys into ch10HighScore,
        // ch10Rank and ch10Title. Keys match whole strings, so "highScoreNobleManch10" never picks
        // up the ch1 value.
        TextView highScoreSpotCh10 = findViewById(R.id.ch10HighScore);
        TextView highScoreRankSpotCh10 = findViewById(R.id.ch10Rank);
        TextView highScoreTitleSpotCh10 = findViewById(R.id.ch10Title);
        int highScorech10 = sharedPreferences.getInt("highScoreNobleMan" + "ch10", -999);
        if (highScorech10 != -999) {
            String highScoreTextCh10 = "High score: " + String.valueOf(highScorech10);
            highScoreSpotCh10.setText(highScoreTextCh10);
            String highScoreRankch10 = sharedPreferences.getString("highScoreRankNobleMan" + "ch10", "N/A");
            String highScoreRankTextCh10 = "Rank: " + highScoreRankch10;
            highScoreRankSpotCh10.setText(highScoreRankTextCh10);
            String highScoreTitlech10 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch10", "N/A");
            highScoreTitleSpotCh10.setText(highScoreTitlech10);
        }
        // Entry ch11: reads highScoreNobleManch11 and its rank and title keys into ch11HighScore,
        // ch11Rank and ch11Title.
        TextView highScoreSpotCh11 = findViewById(R.id.ch11HighScore);
        TextView highScoreRankSpotCh11 = findViewById(R.id.ch11Rank);
        TextView highScoreTitleSpotCh11 = findViewById(R.id.ch11Title);
        int highScorech11 = sharedPreferences.getInt("highScoreNobleMan" + "ch11", -999);
        if (highScorech11 != -999) {
            String highScoreTextCh11 = "High score: " + String.valueOf(highScorech11);
            highScoreSpotCh11.setText(highScoreTextCh11);
            String highScoreRankch11 = sharedPreferences.getString("highScoreRankNobleMan" + "ch11", "N/A");
            String highScoreRankTextCh11 = "Rank: " + highScoreRankch11;
            highScoreRankSpotCh11.setText(highScoreRankTextCh11);
            String highScoreTitlech11 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch11", "N/A");
            highScoreTitleSpotCh11.setText(highScoreTitlech11);
        }
        // Entry ch12: reads highScoreNobleManch12 and its rank and title keys into ch12HighScore,
        // ch12Rank and ch12Title.
        TextView highScoreSpotCh12 = findViewById(R.id.ch12HighScore);
        TextView highScoreRankSpotCh12 = findViewById(R.id.ch12Rank);
        TextView highScoreTitleSpotCh12 = findViewById(R.id.ch12Title);
        int highScorech12 = sharedPreferences.getInt("highScoreNobleMan" + "ch12", -999);
        if (highScorech12 != -999) {
            String highScoreTextCh12 = "High score: " + String.valueOf(highScorech12);
            highScoreSpotCh12.setText(highScoreTextCh12);
            String highScoreRankch12 = sharedPreferences.getString("highScoreRankNobleMan" + "ch12", "N/A");
            String highScoreRankTextCh12 = "Rank: " + highScoreRankch12;
            highScoreRankSpotCh12.setText(highScoreRankTextCh12);
            String highScoreTitlech12 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch12", "N/A");
            highScoreTitleSpotCh12.setText(highScoreTitlech12);
        }
        // Entry ch13: reads highScoreNobleManch13 and its rank and title keys into ch13HighScore,
        // ch13Rank and ch13Title.
        TextView highScoreSpotCh13 = findViewById(R.id.ch13HighScore);
        TextView highScoreRankSpotCh13 = findViewById(R.id.ch13Rank);
        TextView highScoreTitleSpotCh13 = findViewById(R.id.ch13Title);
        int highScorech13 = sharedPreferences.getInt("highScoreNobleMan" + "ch13", -999);
        if (highScorech13 != -999) {
            String highScoreTextCh13 = "High score: " + String.valueOf(highScorech13);
            highScoreSpotCh13.setText(highScoreTextCh13);
            String highScoreRankch13 = sharedPreferences.getString("highScoreRankNobleMan" + "ch13", "N/A");
            String highScoreRankTextCh13 = "Rank: " + highScoreRankch13;
            highScoreRankSpotCh13.setText(highScoreRankTextCh13);
            String highScoreTitlech13 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch13", "N/A");
            highScoreTitleSpotCh13.setText(highScoreTitlech13);
        }
        // Entry ch14: reads highScoreNobleManch14 and its rank and title keys into ch14HighScore,
        // ch14Rank and ch14Title.
        TextView highScoreSpotCh14 = findViewById(R.id.ch14HighScore);
        TextView highScoreRankSpotCh14 = findViewById(R.id.ch14Rank);
        TextView highScoreTitleSpotCh14 = findViewById(R.id.ch14Title);
        int highScorech14 = sharedPreferences.getInt("highScoreNobleMan" + "ch14", -999);
        if (highScorech14 != -999) {
            String highScoreTextCh14 = "High score: " + String.valueOf(highScorech14);
            highScoreSpotCh14.setText(highScoreTextCh14);
            String highScoreRankch14 = sharedPreferences.getString("highScoreRankNobleMan" + "ch14", "N/A");
            String highScoreRankTextCh14 = "Rank: " + highScoreRankch14;
            highScoreRankSpotCh14.setText(highScoreRankTextCh14);
            String highScoreTitlech14 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch14", "N/A");
            highScoreTitleSpotCh14.setText(highScoreTitlech14);
        }
        // Entry ch15: reads highScoreNobleManch15 and its rank and title keys into ch15HighScore,
        // ch15Rank and ch15Title.
        TextView highScoreSpotCh15 = findViewById(R.id.ch15HighScore);
        TextView highScoreRankSpotCh15 = findViewById(R.id.ch15Rank);
        TextView highScoreTitleSpotCh15 = findViewById(R.id.ch15Title);
        int highScorech15 = sharedPreferences.getInt("highScoreNobleMan" + "ch15", -999);
        if (highScorech15 != -999) {
            String highScoreTextCh15 = "High score: " + String.valueOf(highScorech15);
            highScoreSpotCh15.setText(highScoreTextCh15);
            String highScoreRankch15 = sharedPreferences.getString("highScoreRankNobleMan" + "ch15", "N/A");
            String highScoreRankTextCh15 = "Rank: " + highScoreRankch15;
            highScoreRankSpotCh15.setText(highScoreRankTextCh15);
            String highScoreTitlech15 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch15", "N/A");
            highScoreTitleSpotCh15.setText(highScoreTitlech15);
        }
        // Entry ch16: reads highScoreNobleManch16 and its rank and title keys into ch16HighScore,
        // ch16Rank and ch16Title.
        TextView highScoreSpotCh16 = findViewById(R.id.ch16HighScore);
        TextView highScoreRankSpotCh16 = findViewById(R.id.ch16Rank);
        TextView highScoreTitleSpotCh16 = findViewById(R.id.ch16Title);
        int highScorech16 = sharedPreferences.getInt("highScoreNobleMan" + "ch16", -999);
        if (highScorech16 != -999) {
            String highScoreTextCh16 = "High score: " + String.valueOf(highScorech16);
            highScoreSpotCh16.setText(highScoreTextCh16);
            String highScoreRankch16 = sharedPreferences.getString("highScoreRankNobleMan" + "ch16", "N/A");
            String highScoreRankTextCh16 = "Rank: " + highScoreRankch16;
            highScoreRankSpotCh16.setText(highScoreRankTextCh16);
            String highScoreTitlech16 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch16", "N/A");
            highScoreTitleSpotCh16.setText(highScoreTitlech16);
        }
        // Entry ch17: reads highScoreNobleManch17 and its rank and title keys into ch17HighScore,
        // ch17Rank and ch17Title.
        TextView highScoreSpotCh17 = findViewById(R.id.ch17HighScore);
        TextView highScoreRankSpotCh17 = findViewById(R.id.ch17Rank);
        TextView highScoreTitleSpotCh17 = findViewById(R.id.ch17Title);
        int highScorech17 = sharedPreferences.getInt("highScoreNobleMan" + "ch17", -999);
        if (highScorech17 != -999) {
            String highScoreTextCh17 = "High score: " + String.valueOf(highScorech17);
            highScoreSpotCh17.setText(highScoreTextCh17);
            String highScoreRankch17 = sharedPreferences.getString("highScoreRankNobleMan" + "ch17", "N/A");
            String highScoreRankTextCh17 = "Rank: " + highScoreRankch17;
            highScoreRankSpotCh17.setText(highScoreRankTextCh17);
            String highScoreTitlech17 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch17", "N/A");
            highScoreTitleSpotCh17.setText(highScoreTitlech17);
        }
        // Entry ch18: reads highScoreNobleManch18 and its rank and title keys into ch18HighScore,
        // ch18Rank and ch18Title.
        TextView highScoreSpotCh18 = findViewById(R.id.ch18HighScore);
        TextView highScoreRankSpotCh18 = findViewById(R.id.ch18Rank);
        TextView highScoreTitleSpotCh18 = findViewById(R.id.ch18Title);
        int highScorech18 = sharedPreferences.getInt("highScoreNobleMan" + "ch18", -999);
        if (highScorech18 != -999) {
            String highScoreTextCh18 = "High score: " + String.valueOf(highScorech18);
            highScoreSpotCh18.setText(highScoreTextCh18);
            String highScoreRankch18 = sharedPreferences.getString("highScoreRankNobleMan" + "ch18", "N/A");
            String highScoreRankTextCh18 = "Rank: " + highScoreRankch18;
            highScoreRankSpotCh18.setText(highScoreRankTextCh18);
            String highScoreTitlech18 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch18", "N/A");
            highScoreTitleSpotCh18.setText(highScoreTitlech18);
        }
        // Entry ch19: reads highScoreNobleManch19 and its rank and title keys into ch19HighScore,
        // ch19Rank and ch19Title.
        TextView highScoreSpotCh19 = findViewById(R.id.ch19HighScore);
        TextView highScoreRankSpotCh19 = findViewById(R.id.ch19Rank);
        TextView highScoreTitleSpotCh19 = findViewById(R.id.ch19Title);
        int highScorech19 = sharedPreferences.getInt("highScoreNobleMan" + "ch19", -999);
        if (highScorech19 != -999) {
            String highScoreTextCh19 = "High score: " + String.valueOf(highScorech19);
            highScoreSpotCh19.setText(highScoreTextCh19);
            String highScoreRankch19 = sharedPreferences.getString("highScoreRankNobleMan" + "ch19", "N/A");
            String highScoreRankTextCh19 = "Rank: " + highScoreRankch19;
            highScoreRankSpotCh19.setText(highScoreRankTextCh19);
            String highScoreTitlech19 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch19", "N/A");
            highScoreTitleSpotCh19.setText(highScoreTitlech19);
        }
        // Entry ch20: reads highScoreNobleManch20 and its rank and title keys into ch20HighScore,
        // ch20Rank and ch20Title.
        TextView highScoreSpotCh20 = findViewById(R.id.ch20HighScore);
        TextView highScoreRankSpotCh20 = findViewById(R.id.ch20Rank);
        TextView highScoreTitleSpotCh20 = findViewById(R.id.ch20Title);
        int highScorech20 = sharedPreferences.getInt("highScoreNobleMan" + "ch20", -999);
        if (highScorech20 != -999) {
            String highScoreTextCh20 = "High score: " + String.valueOf(highScorech20);
            highScoreSpotCh20.setText(highScoreTextCh20);
            String highScoreRankch20 = sharedPreferences.getString("highScoreRankNobleMan" + "ch20", "N/A");
            String highScoreRankTextCh20 = "Rank: " + highScoreRankch20;
            highScoreRankSpotCh20.setText(highScoreRankTextCh20);
            String highScoreTitlech20 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch20", "N/A");
            highScoreTitleSpotCh20.setText(highScoreTitlech20);
        }
        // Entry ch21: reads highScoreNobleManch21 and its rank and title keys into ch21HighScore,
        // ch21Rank and ch21Title.
        TextView highScoreSpotCh21 = findViewById(R.id.ch21HighScore);
        TextView highScoreRankSpotCh21 = findViewById(R.id.ch21Rank);
        TextView highScoreTitleSpotCh21 = findViewById(R.id.ch21Title);
        int highScorech21 = sharedPreferences.getInt("highScoreNobleMan" + "ch21", -999);
        if (highScorech21 != -999) {
            String highScoreTextCh21 = "High score: " + String.valueOf(highScorech21);
            highScoreSpotCh21.setText(highScoreTextCh21);
            String highScoreRankch21 = sharedPreferences.getString("highScoreRankNobleMan" + "ch21", "N/A");
            String highScoreRankTextCh21 = "Rank: " + highScoreRankch21;
            highScoreRankSpotCh21.setText(highScoreRankTextCh21);
            String highScoreTitlech21 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch21", "N/A");
            highScoreTitleSpotCh21.setText(highScoreTitlech21);
        }
        // Entry ch22: reads highScoreNobleManch22 and its rank and title keys into ch22HighScore,
        // ch22Rank and ch22Title.
        TextView highScoreSpotCh22 = findViewById(R.id.ch22HighScore);
        TextView highScoreRankSpotCh22 = findViewById(R.id.ch22Rank);
        TextView highScoreTitleSpotCh22 = findViewById(R.id.ch22Title);
        int highScorech22 = sharedPreferences.getInt("highScoreNobleMan" + "ch22", -999);
        if (highScorech22 != -999) {
            String highScoreTextCh22 = "High score: " + String.valueOf(highScorech22);
            highScoreSpotCh22.setText(highScoreTextCh22);
            String highScoreRankch22 = sharedPreferences.getString("highScoreRankNobleMan" + "ch22", "N/A");
            String highScoreRankTextCh22 = "Rank: " + highScoreRankch22;
            highScoreRankSpotCh22.setText(highScoreRankTextCh22);
            String highScoreTitlech22 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch22", "N/A");
            highScoreTitleSpotCh22.setText(highScoreTitlech22);
        }
        // Entry ch23: reads highScoreNobleManch23 and its rank and title keys into ch23HighScore,
        // ch23Rank and ch23Title.
        TextView highScoreSpotCh23 = findViewById(R.id.ch23HighScore);
        TextView highScoreRankSpotCh23 = findViewById(R.id.ch23Rank);
        TextView highScoreTitleSpotCh23 = findViewById(R.id.ch23Title);
        int highScorech23 = sharedPreferences.getInt("highScoreNobleMan" + "ch23", -999);
        if (highScorech23 != -999) {
            String highScoreTextCh23 = "High score: " + String.valueOf(highScorech23);
            highScoreSpotCh23.setText(highScoreTextCh23);
            String highScoreRankch23 = sharedPreferences.getString("highScoreRankNobleMan" + "ch23", "N/A");
            String highScoreRankTextCh23 = "Rank: " + highScoreRankch23;
            highScoreRankSpotCh23.setText(highScoreRankTextCh23);
            String highScoreTitlech23 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch23", "N/A");
            highScoreTitleSpotCh23.setText(highScoreTitlech23);
        }
        // Entry ch24: reads highScoreNobleManch24 and its rank and title keys into ch24HighScore,
        // ch24Rank and ch24Title.
        TextView highScoreSpotCh24 = findViewById(R.id.ch24HighScore);
        TextView highScoreRankSpotCh24 = findViewById(R.id.ch24Rank);
        TextView highScoreTitleSpotCh24 = findViewById(R.id.ch24Title);
        int highScorech24 = sharedPreferences.getInt("highScoreNobleMan" + "ch24", -999);
        if (highScorech24 != -999) {
            String highScoreTextCh24 = "High score: " + String.valueOf(highScorech24);
            highScoreSpotCh24.setText(highScoreTextCh24);
            String highScoreRankch24 = sharedPreferences.getString("highScoreRankNobleMan" + "ch24", "N/A");
            String highScoreRankTextCh24 = "Rank: " + highScoreRankch24;
            highScoreRankSpotCh24.setText(highScoreRankTextCh24);
            String highScoreTitlech24 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch24", "N/A");
            highScoreTitleSpotCh24.setText(highScoreTitlech24);
        }
        // Entry ch25: reads highScoreNobleManch25 and its rank and title keys into ch25HighScore,
        // ch25Rank and ch25Title.
        TextView highScoreSpotCh25 = findViewById(R.id.ch25HighScore);
        TextView highScoreRankSpotCh25 = findViewById(R.id.ch25Rank);
        TextView highScoreTitleSpotCh25 = findViewById(R.id.ch25Title);
        int highScorech25 = sharedPreferences.getInt("highScoreNobleMan" + "ch25", -999);
        if (highScorech25 != -999) {
            String highScoreTextCh25 = "High score: " + String.valueOf(highScorech25);
            highScoreSpotCh25.setText(highScoreTextCh25);
            String highScoreRankch25 = sharedPreferences.getString("highScoreRankNobleMan" + "ch25", "N/A");
            String highScoreRankTextCh25 = "Rank: " + highScoreRankch25;
            highScoreRankSpotCh25.setText(highScoreRankTextCh25);
            String highScoreTitlech25 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch25", "N/A");
            highScoreTitleSpotCh25.setText(highScoreTitlech25);
        }
        // Entry ch26: reads highScoreNobleManch26 and its rank and title keys into ch26HighScore,
        // ch26Rank and ch26Title.
        TextView highScoreSpotCh26 = findViewById(R.id.ch26HighScore);
        TextView highScoreRankSpotCh26 = findViewById(R.id.ch26Rank);
        TextView highScoreTitleSpotCh26 = findViewById(R.id.ch26Title);
        int highScorech26 = sharedPreferences.getInt("highScoreNobleMan" + "ch26", -999);
        if (highScorech26 != -999) {
            String highScoreTextCh26 = "High score: " + String.valueOf(highScorech26);
            highScoreSpotCh26.setText(highScoreTextCh26);
            String highScoreRankch26 = sharedPreferences.getString("highScoreRankNobleMan" + "ch26", "N/A");
            String highScoreRankTextCh26 = "Rank: " + highScoreRankch26;
            highScoreRankSpotCh26.setText(highScoreRankTextCh26);
            String highScoreTitlech26 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch26", "N/A");
            highScoreTitleSpotCh26.setText(highScoreTitlech26);
        }
        // Entry ch27: reads highScoreNobleManch27 and its rank and title keys into ch27HighScore,
        // ch27Rank and ch27Title.
        TextView highScoreSpotCh27 = findViewById(R.id.ch27HighScore);
        TextView highScoreRankSpotCh27 = findViewById(R.id.ch27Rank);
        TextView highScoreTitleSpotCh27 = findViewById(R.id.ch27Title);
        int highScorech27 = sharedPreferences.getInt("highScoreNobleMan" + "ch27", -999);
        if (highScorech27 != -999) {
            String highScoreTextCh27 = "High score: " + String.valueOf(highScorech27);
            highScoreSpotCh27.setText(highScoreTextCh27);
            String highScoreRankch27 = sharedPreferences.getString("highScoreRankNobleMan" + "ch27", "N/A");
            String highScoreRankTextCh27 = "Rank: " + highScoreRankch27;
            highScoreRankSpotCh27.setText(highScoreRankTextCh27);
            String highScoreTitlech27 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch27", "N/A");
            highScoreTitleSpotCh27.setText(highScoreTitlech27);
        }
        // Entry ch28: reads highScoreNobleManch28 and its rank and title keys into ch28HighScore,
        // ch28Rank and ch28Title.
        TextView highScoreSpotCh28 = findViewById(R.id.ch28HighScore);
        TextView highScoreRankSpotCh28 = findViewById(R.id.ch28Rank);
        TextView highScoreTitleSpotCh28 = findViewById(R.id.ch28Title);
        int highScorech28 = sharedPreferences.getInt("highScoreNobleMan" + "ch28", -999);
        if (highScorech28 != -999) {
            String highScoreTextCh28 = "High score: " + String.valueOf(highScorech28);
            highScoreSpotCh28.setText(highScoreTextCh28);
            String highScoreRankch28 = sharedPreferences.getString("highScoreRankNobleMan" + "ch28", "N/A");
            String highScoreRankTextCh28 = "Rank: " + highScoreRankch28;
            highScoreRankSpotCh28.setText(highScoreRankTextCh28);
            String highScoreTitlech28 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch28", "N/A");
            highScoreTitleSpotCh28.setText(highScoreTitlech28);
        }
        // Entry ch29: reads highScoreNobleManch29 and its rank and title keys into ch29HighScore,
        // ch29Rank and ch29Title.
        TextView highScoreSpotCh29 = findViewById(R.id.ch29HighScore);
        TextView highScoreRankSpotCh29 = findViewById(R.id.ch29Rank);
        TextView highScoreTitleSpotCh29 = findViewById(R.id.ch29Title);
        int highScorech29 = sharedPreferences.getInt("highScoreNobleMan" + "ch29", -999);
        if (highScorech29 != -999) {
            String highScoreTextCh29 = "High score: " + String.valueOf(highScorech29);
            highScoreSpotCh29.setText(highScoreTextCh29);
            String highScoreRankch29 = sharedPreferences.getString("highScoreRankNobleMan" + "ch29", "N/A");
            String highScoreRankTextCh29 = "Rank: " + highScoreRankch29;
            highScoreRankSpotCh29.setText(highScoreRankTextCh29);
            String highScoreTitlech29 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch29", "N/A");
            highScoreTitleSpotCh29.setText(highScoreTitlech29);
        }
        // Entry ch30: reads highScoreNobleManch30 and its rank and title keys into ch30HighScore,
        // ch30Rank and ch30Title.
        TextView highScoreSpotCh30 = findViewById(R.id.ch30HighScore);
        TextView highScoreRankSpotCh30 = findViewById(R.id.ch30Rank);
        TextView highScoreTitleSpotCh30 = findViewById(R.id.ch30Title);
        int highScorech30 = sharedPreferences.getInt("highScoreNobleMan" + "ch30", -999);
        if (highScorech30 != -999) {
            String highScoreTextCh30 = "High score: " + String.valueOf(highScorech30);
            highScoreSpotCh30.setText(highScoreTextCh30);
            String highScoreRankch30 = sharedPreferences.getString("highScoreRankNobleMan" + "ch30", "N/A");
            String highScoreRankTextCh30 = "Rank: " + highScoreRankch30;
            highScoreRankSpotCh30.setText(highScoreRankTextCh30);
            String highScoreTitlech30 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch30", "N/A");
            highScoreTitleSpotCh30.setText(highScoreTitlech30);
        }
        // Entry ch31: reads highScoreNobleManch31 and its rank and title keys into ch31HighScore,
        // ch31Rank and ch31Title.
        TextView highScoreSpotCh31 = findViewById(R.id.ch31HighScore);
        TextView highScoreRankSpotCh31 = findViewById(R.id.ch31Rank);
        TextView highScoreTitleSpotCh31 = findViewById(R.id.ch31Title);
        int highScorech31 = sharedPreferences.getInt("highScoreNobleMan" + "ch31", -999);
        if (highScorech31 != -999) {
            String highScoreTextCh31 = "High score: " + String.valueOf(highScorech31);
            highScoreSpotCh31.setText(highScoreTextCh31);
            String highScoreRankch31 = sharedPreferences.getString("highScoreRankNobleMan" + "ch31", "N/A");
            String highScoreRankTextCh31 = "Rank: " + highScoreRankch31;
            highScoreRankSpotCh31.setText(highScoreRankTextCh31);
            String highScoreTitlech31 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch31", "N/A");
            highScoreTitleSpotCh31.setText(highScoreTitlech31);
        }
        // Entry ch32: reads highScoreNobleManch32 and its rank and title keys into ch32HighScore,
        // ch32Rank and ch32Title.
        TextView highScoreSpotCh32 = findViewById(R.id.ch32HighScore);
        TextView highScoreRankSpotCh32 = findViewById(R.id.ch32Rank);
        TextView highScoreTitleSpotCh32 = findViewById(R.id.ch32Title);
        int highScorech32 = sharedPreferences.getInt("highScoreNobleMan" + "ch32", -999);
        if (highScorech32 != -999) {
            String highScoreTextCh32 = "High score: " + String.valueOf(highScorech32);
            highScoreSpotCh32.setText(highScoreTextCh32);
            String highScoreRankch32 = sharedPreferences.getString("highScoreRankNobleMan" + "ch32", "N/A");
            String highScoreRankTextCh32 = "Rank: " + highScoreRankch32;
            highScoreRankSpotCh32.setText(highScoreRankTextCh32);
            String highScoreTitlech32 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch32", "N/A");
            highScoreTitleSpotCh32.setText(highScoreTitlech32);
        }
        // Entry ch33: reads highScoreNobleManch33 and its rank and title keys into ch33HighScore,
        // ch33Rank and ch33Title.
        TextView highScoreSpotCh33 = findViewById(R.id.ch33HighScore);
        TextView highScoreRankSpotCh33 = findViewById(R.id.ch33Rank);
        TextView highScoreTitleSpotCh33 = findViewById(R.id.ch33Title);
        int highScorech33 = sharedPreferences.getInt("highScoreNobleMan" + "ch33", -999);
        if (highScorech33 != -999) {
            String highScoreTextCh33 = "High score: " + String.valueOf(highScorech33);
            highScoreSpotCh33.setText(highScoreTextCh33);
            String highScoreRankch33 = sharedPreferences.getString("highScoreRankNobleMan" + "ch33", "N/A");
            String highScoreRankTextCh33 = "Rank: " + highScoreRankch33;
            highScoreRankSpotCh33.setText(highScoreRankTextCh33);
            String highScoreTitlech33 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch33", "N/A");
            highScoreTitleSpotCh33.setText(highScoreTitlech33);
        }
        // Entry ch34: reads highScoreNobleManch34 and its rank and title keys into ch34HighScore,
        // ch34Rank and ch34Title.
        TextView highScoreSpotCh34 = findViewById(R.id.ch34HighScore);
        TextView highScoreRankSpotCh34 = findViewById(R.id.ch34Rank);
        TextView highScoreTitleSpotCh34 = findViewById(R.id.ch34Title);
        int highScorech34 = sharedPreferences.getInt("highScoreNobleMan" + "ch34", -999);
        if (highScorech34 != -999) {
            String highScoreTextCh34 = "High score: " + String.valueOf(highScorech34);
            highScoreSpotCh34.setText(highScoreTextCh34);
            String highScoreRankch34 = sharedPreferences.getString("highScoreRankNobleMan" + "ch34", "N/A");
            String highScoreRankTextCh34 = "Rank: " + highScoreRankch34;
            highScoreRankSpotCh34.setText(highScoreRankTextCh34);
            String highScoreTitlech34 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch34", "N/A");
            highScoreTitleSpotCh34.setText(highScoreTitlech34);
        }
        // Entry ch35: reads highScoreNobleManch35 and its rank and title keys into ch35HighScore,
        // ch35Rank and ch35Title.
        TextView highScoreSpotCh35 = findViewById(R.id.ch35HighScore);
        TextView highScoreRankSpotCh35 = findViewById(R.id.ch35Rank);
        TextView highScoreTitleSpotCh35 = findViewById(R.id.ch35Title);
        int highScorech35 = sharedPreferences.getInt("highScoreNobleMan" + "ch35", -999);
        if (highScorech35 != -999) {
            String highScoreTextCh35 = "High score: " + String.valueOf(highScorech35);
            highScoreSpotCh35.setText(highScoreTextCh35);
            String highScoreRankch35 = sharedPreferences.getString("highScoreRankNobleMan" + "ch35", "N/A");
            String highScoreRankTextCh35 = "Rank: " + highScoreRankch35;
            highScoreRankSpotCh35.setText(highScoreRankTextCh35);
            String highScoreTitlech35 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch35", "N/A");
            highScoreTitleSpotCh35.setText(highScoreTitlech35);
        }
        // Entry ch36: reads highScoreNobleManch36 and its rank and title keys into ch36HighScore,
        // ch36Rank and ch36Title.
        TextView highScoreSpotCh36 = findViewById(R.id.ch36HighScore);
        TextView highScoreRankSpotCh36 = findViewById(R.id.ch36Rank);
        TextView highScoreTitleSpotCh36 = findViewById(R.id.ch36Title);
        int highScorech36 = sharedPreferences.getInt("highScoreNobleMan" + "ch36", -999);
        if (highScorech36 != -999) {
            String highScoreTextCh36 = "High score: " + String.valueOf(highScorech36);
            highScoreSpotCh36.setText(highScoreTextCh36);
            String highScoreRankch36 = sharedPreferences.getString("highScoreRankNobleMan" + "ch36", "N/A");
            String highScoreRankTextCh36 = "Rank: " + highScoreRankch36;
            highScoreRankSpotCh36.setText(highScoreRankTextCh36);
            String highScoreTitlech36 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch36", "N/A");
            highScoreTitleSpotCh36.setText(highScoreTitlech36);
        }
        // Entry ch37: reads highScoreNobleManch37 and its rank and title keys into ch37HighScore,
        // ch37Rank and ch37Title.
        TextView highScoreSpotCh37 = findViewById(R.id.ch37HighScore);
        TextView highScoreRankSpotCh37 = findViewById(R.id.ch37Rank);
        TextView highScoreTitleSpotCh37 = findViewById(R.id.ch37Title);
        int highScorech37 = sharedPreferences.getInt("highScoreNobleMan" + "ch37", -999);
        if (highScorech37 != -999) {
            String highScoreTextCh37 = "High score: " + String.valueOf(highScorech37);
            highScoreSpotCh37.setText(highScoreTextCh37);
            String highScoreRankch37 = sharedPreferences.getString("highScoreRankNobleMan" + "ch37", "N/A");
            String highScoreRankTextCh37 = "Rank: " + highScoreRankch37;
            highScoreRankSpotCh37.setText(highScoreRankTextCh37);
            String highScoreTitlech37 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch37", "N/A");
            highScoreTitleSpotCh37.setText(highScoreTitlech37);
        }
        // Entry ch38: reads highScoreNobleManch38 and its rank and title keys into ch38HighScore,
        // ch38Rank and ch38Title.
        TextView highScoreSpotCh38 = findViewById(R.id.ch38HighScore);
        TextView highScoreRankSpotCh38 = findViewById(R.id.ch38Rank);
        TextView highScoreTitleSpotCh38 = findViewById(R.id.ch38Title);
        int highScorech38 = sharedPreferences.getInt("highScoreNobleMan" + "ch38", -999);
        if (highScorech38 != -999) {
            String highScoreTextCh38 = "High score: " + String.valueOf(highScorech38);
            highScoreSpotCh38.setText(highScoreTextCh38);
            String highScoreRankch38 = sharedPreferences.getString("highScoreRankNobleMan" + "ch38", "N/A");
            String highScoreRankTextCh38 = "Rank: " + highScoreRankch38;
            highScoreRankSpotCh38.setText(highScoreRankTextCh38);
            String highScoreTitlech38 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch38", "N/A");
            highScoreTitleSpotCh38.setText(highScoreTitlech38);
        }
        // Entry ch39: reads highScoreNobleManch39 and its rank and title keys into ch39HighScore,
        // ch39Rank and ch39Title.
        TextView highScoreSpotCh39 = findViewById(R.id.ch39HighScore);
        TextView highScoreRankSpotCh39 = findViewById(R.id.ch39Rank);
        TextView highScoreTitleSpotCh39 = findViewById(R.id.ch39Title);
        int highScorech39 = sharedPreferences.getInt("highScoreNobleMan" + "ch39", -999);
        if (highScorech39 != -999) {
            String highScoreTextCh39 = "High score: " + String.valueOf(highScorech39);
            highScoreSpotCh39.setText(highScoreTextCh39);
            String highScoreRankch39 = sharedPreferences.getString("highScoreRankNobleMan" + "ch39", "N/A");
            String highScoreRankTextCh39 = "Rank: " + highScoreRankch39;
            highScoreRankSpotCh39.setText(highScoreRankTextCh39);
            String highScoreTitlech39 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch39", "N/A");
            highScoreTitleSpotCh39.setText(highScoreTitlech39);
        }
        // Entry ch40: reads highScoreNobleManch40 and its rank and title keys into ch40HighScore,
        // ch40Rank and ch40Title.
        TextView highScoreSpotCh40 = findViewById(R.id.ch40HighScore);
        TextView highScoreRankSpotCh40 = findViewById(R.id.ch40Rank);
        TextView highScoreTitleSpotCh40 = findViewById(R.id.ch40Title);
        int highScorech40 = sharedPreferences.getInt("highScoreNobleMan" + "ch40", -999);
        if (highScorech40 != -999) {
            String highScoreTextCh40 = "High score: " + String.valueOf(highScorech40);
            highScoreSpotCh40.setText(highScoreTextCh40);
            String highScoreRankch40 = sharedPreferences.getString("highScoreRankNobleMan" + "ch40", "N/A");
            String highScoreRankTextCh40 = "Rank: " + highScoreRankch40;
            highScoreRankSpotCh40.setText(highScoreRankTextCh40);
            String highScoreTitlech40 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch40", "N/A");
            highScoreTitleSpotCh40.setText(highScoreTitlech40);
        }
        // Entry ch41: reads highScoreNobleManch41 and its rank and title keys into ch41HighScore,
        // ch41Rank and ch41Title.
        TextView highScoreSpotCh41 = findViewById(R.id.ch41HighScore);
        TextView highScoreRankSpotCh41 = findViewById(R.id.ch41Rank);
        TextView highScoreTitleSpotCh41 = findViewById(R.id.ch41Title);
        int highScorech41 = sharedPreferences.getInt("highScoreNobleMan" + "ch41", -999);
        if (highScorech41 != -999) {
            String highScoreTextCh41 = "High score: " + String.valueOf(highScorech41);
            highScoreSpotCh41.setText(highScoreTextCh41);
            String highScoreRankch41 = sharedPreferences.getString("highScoreRankNobleMan" + "ch41", "N/A");
            String highScoreRankTextCh41 = "Rank: " + highScoreRankch41;
            highScoreRankSpotCh41.setText(highScoreRankTextCh41);
            String highScoreTitlech41 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch41", "N/A");
            highScoreTitleSpotCh41.setText(highScoreTitlech41);
        }
        // Entry ch42: reads highScoreNobleManch42 and its rank and title keys into ch42HighScore,
        // ch42Rank and ch42Title.
        TextView highScoreSpotCh42 = findViewById(R.id.ch42HighScore);
        TextView highScoreRankSpotCh42 = findViewById(R.id.ch42Rank);
        TextView highScoreTitleSpotCh42 = findViewById(R.id.ch42Title);
        int highScorech42 = sharedPreferences.getInt("highScoreNobleMan" + "ch42", -999);
        if (highScorech42 != -999) {
            String highScoreTextCh42 = "High score: " + String.valueOf(highScorech42);
            highScoreSpotCh42.setText(highScoreTextCh42);
            String highScoreRankch42 = sharedPreferences.getString("highScoreRankNobleMan" + "ch42", "N/A");
            String highScoreRankTextCh42 = "Rank: " + highScoreRankch42;
            highScoreRankSpotCh42.setText(highScoreRankTextCh42);
            String highScoreTitlech42 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch42", "N/A");
            highScoreTitleSpotCh42.setText(highScoreTitlech42);
        }
        // Entry ch43: reads highScoreNobleManch43 and its rank and title keys into ch43HighScore,
        // ch43Rank and ch43Title.
        TextView highScoreSpotCh43 = findViewById(R.id.ch43HighScore);
        TextView highScoreRankSpotCh43 = findViewById(R.id.ch43Rank);
        TextView highScoreTitleSpotCh43 = findViewById(R.id.ch43Title);
        int highScorech43 = sharedPreferences.getInt("highScoreNobleMan" + "ch43", -999);
        if (highScorech43 != -999) {
            String highScoreTextCh43 = "High score: " + String.valueOf(highScorech43);
            highScoreSpotCh43.setText(highScoreTextCh43);
            String highScoreRankch43 = sharedPreferences.getString("highScoreRankNobleMan" + "ch43", "N/A");
            String highScoreRankTextCh43 = "Rank: " + highScoreRankch43;
            highScoreRankSpotCh43.setText(highScoreRankTextCh43);
            String highScoreTitlech43 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch43", "N/A");
            highScoreTitleSpotCh43.setText(highScoreTitlech43);
        }
        // Entry ch44: reads highScoreNobleManch44 and its rank and title keys into ch44HighScore,
        // ch44Rank and ch44Title.
        TextView highScoreSpotCh44 = findViewById(R.id.ch44HighScore);
        TextView highScoreRankSpotCh44 = findViewById(R.id.ch44Rank);
        TextView highScoreTitleSpotCh44 = findViewById(R.id.ch44Title);
        int highScorech44 = sharedPreferences.getInt("highScoreNobleMan" + "ch44", -999);
        if (highScorech44 != -999) {
            String highScoreTextCh44 = "High score: " + String.valueOf(highScorech44);
            highScoreSpotCh44.setText(highScoreTextCh44);
            String highScoreRankch44 = sharedPreferences.getString("highScoreRankNobleMan" + "ch44", "N/A");
            String highScoreRankTextCh44 = "Rank: " + highScoreRankch44;
            highScoreRankSpotCh44.setText(highScoreRankTextCh44);
            String highScoreTitlech44 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch44", "N/A");
            highScoreTitleSpotCh44.setText(highScoreTitlech44);
        }
        // Entry ch45: reads highScoreNobleManch45 and its rank and title keys into ch45HighScore,
        // ch45Rank and ch45Title.
        TextView highScoreSpotCh45 = findViewById(R.id.ch45HighScore);
        TextView highScoreRankSpotCh45 = findViewById(R.id.ch45Rank);
        TextView highScoreTitleSpotCh45 = findViewById(R.id.ch45Title);
        int highScorech45 = sharedPreferences.getInt("highScoreNobleMan" + "ch45", -999);
        if (highScorech45 != -999) {
            String highScoreTextCh45 = "High score: " + String.valueOf(highScorech45);
            highScoreSpotCh45.setText(highScoreTextCh45);
            String highScoreRankch45 = sharedPreferences.getString("highScoreRankNobleMan" + "ch45", "N/A");
            String highScoreRankTextCh45 = "Rank: " + highScoreRankch45;
            highScoreRankSpotCh45.setText(highScoreRankTextCh45);
            String highScoreTitlech45 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch45", "N/A");
            highScoreTitleSpotCh45.setText(highScoreTitlech45);
        }
        // Entry ch46: reads highScoreNobleManch46 and its rank and title keys into ch46HighScore,
        // ch46Rank and ch46Title.
        TextView highScoreSpotCh46 = findViewById(R.id.ch46HighScore);
        TextView highScoreRankSpotCh46 = findViewById(R.id.ch46Rank);
        TextView highScoreTitleSpotCh46 = findViewById(R.id.ch46Title);
        int highScorech46 = sharedPreferences.getInt("highScoreNobleMan" + "ch46", -999);
        if (highScorech46 != -999) {
            String highScoreTextCh46 = "High score: " + String.valueOf(highScorech46);
            highScoreSpotCh46.setText(highScoreTextCh46);
            String highScoreRankch46 = sharedPreferences.getString("highScoreRankNobleMan" + "ch46", "N/A");
            String highScoreRankTextCh46 = "Rank: " + highScoreRankch46;
            highScoreRankSpotCh46.setText(highScoreRankTextCh46);
            String highScoreTitlech46 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch46", "N/A");
            highScoreTitleSpotCh46.setText(highScoreTitlech46);
        }
        // Entry ch47: reads highScoreNobleManch47 and its rank and title keys into ch47HighScore,
        // ch47Rank and ch47Title.
        TextView highScoreSpotCh47 = findViewById(R.id.ch47HighScore);
        TextView highScoreRankSpotCh47 = findViewById(R.id.ch47Rank);
        TextView highScoreTitleSpotCh47 = findViewById(R.id.ch47Title);
        int highScorech47 = sharedPreferences.getInt("highScoreNobleMan" + "ch47", -999);
        if (highScorech47 != -999) {
            String highScoreTextCh47 = "High score: " + String.valueOf(highScorech47);
            highScoreSpotCh47.setText(highScoreTextCh47);
            String highScoreRankch47 = sharedPreferences.getString("highScoreRankNobleMan" + "ch47", "N/A");
            String highScoreRankTextCh47 = "Rank: " + highScoreRankch47;
            highScoreRankSpotCh47.setText(highScoreRankTextCh47);
            String highScoreTitlech47 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch47", "N/A");
            highScoreTitleSpotCh47.setText(highScoreTitlech47);
        }
        // Entry ch48: reads highScoreNobleManch48 and its rank and title keys into ch48HighScore,
        // ch48Rank and ch48Title.
        TextView highScoreSpotCh48 = findViewById(R.id.ch48HighScore);
        TextView highScoreRankSpotCh48 = findViewById(R.id.ch48Rank);
        TextView highScoreTitleSpotCh48 = findViewById(R.id.ch48Title);
        int highScorech48 = sharedPreferences.getInt("highScoreNobleMan" + "ch48", -999);
        if (highScorech48 != -999) {
            String highScoreTextCh48 = "High score: " + String.valueOf(highScorech48);
            highScoreSpotCh48.setText(highScoreTextCh48);
            String highScoreRankch48 = sharedPreferences.getString("highScoreRankNobleMan" + "ch48", "N/A");
            String highScoreRankTextCh48 = "Rank: " + highScoreRankch48;
            highScoreRankSpotCh48.setText(highScoreRankTextCh48);
            String highScoreTitlech48 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch48", "N/A");
            highScoreTitleSpotCh48.setText(highScoreTitlech48);
        }
        // Entry ch49: reads highScoreNobleManch49 and its rank and title keys into ch49HighScore,
        // ch49Rank and ch49Title.
        TextView highScoreSpotCh49 = findViewById(R.id.ch49HighScore);
        TextView highScoreRankSpotCh49 = findViewById(R.id.ch49Rank);
        TextView highScoreTitleSpotCh49 = findViewById(R.id.ch49Title);
        int highScorech49 = sharedPreferences.getInt("highScoreNobleMan" + "ch49", -999);
        if (highScorech49 != -999) {
            String highScoreTextCh49 = "High score: " + String.valueOf(highScorech49);
            highScoreSpotCh49.setText(highScoreTextCh49);
            String highScoreRankch49 = sharedPreferences.getString("highScoreRankNobleMan" + "ch49", "N/A");
            String highScoreRankTextCh49 = "Rank: " + highScoreRankch49;
            highScoreRankSpotCh49.setText(highScoreRankTextCh49);
            String highScoreTitlech49 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch49", "N/A");
            highScoreTitleSpotCh49.setText(highScoreTitlech49);
        }
        // Entry ch50: reads highScoreNobleManch50 and its rank and title keys into ch50HighScore,
        // ch50Rank and ch50Title.
        TextView highScoreSpotCh50 = findViewById(R.id.ch50HighScore);
        TextView highScoreRankSpotCh50 = findViewById(R.id.ch50Rank);
        TextView highScoreTitleSpotCh50 = findViewById(R.id.ch50Title);
        int highScorech50 = sharedPreferences.getInt("highScoreNobleMan" + "ch50", -999);
        if (highScorech50 != -999) {
            String highScoreTextCh50 = "High score: " + String.valueOf(highScorech50);
            highScoreSpotCh50.setText(highScoreTextCh50);
            String highScoreRankch50 = sharedPreferences.getString("highScoreRankNobleMan" + "ch50", "N/A");
            String highScoreRankTextCh50 = "Rank: " + highScoreRankch50;
            highScoreRankSpotCh50.setText(highScoreRankTextCh50);
            String highScoreTitlech50 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch50", "N/A");
            highScoreTitleSpotCh50.setText(highScoreTitlech50);
        }
        // Entry ch51: reads highScoreNobleManch51 and its rank and title keys into ch51HighScore,
        // ch51Rank and ch51Title.
        TextView highScoreSpotCh51 = findViewById(R.id.ch51HighScore);
        TextView highScoreRankSpotCh51 = findViewById(R.id.ch51Rank);
        TextView highScoreTitleSpotCh51 = findViewById(R.id.ch51Title);
        int highScorech51 = sharedPreferences.getInt("highScoreNobleMan" + "ch51", -999);
        if (highScorech51 != -999) {
            String highScoreTextCh51 = "High score: " + String.valueOf(highScorech51);
            highScoreSpotCh51.setText(highScoreTextCh51);
            String highScoreRankch51 = sharedPreferences.getString("highScoreRankNobleMan" + "ch51", "N/A");
            String highScoreRankTextCh51 = "Rank: " + highScoreRankch51;
            highScoreRankSpotCh51.setText(highScoreRankTextCh51);
            String highScoreTitlech51 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch51", "N/A");
            highScoreTitleSpotCh51.setText(highScoreTitlech51);
        }
        // Entry ch52: reads highScoreNobleManch52 and its rank and title keys into ch52HighScore,
        // ch52Rank and ch52Title.
        TextView highScoreSpotCh52 = findViewById(R.id.ch52HighScore);
        TextView highScoreRankSpotCh52 = findViewById(R.id.ch52Rank);
        TextView highScoreTitleSpotCh52 = findViewById(R.id.ch52Title);
        int highScorech52 = sharedPreferences.getInt("highScoreNobleMan" + "ch52", -999);
        if (highScorech52 != -999) {
            String highScoreTextCh52 = "High score: " + String.valueOf(highScorech52);
            highScoreSpotCh52.setText(highScoreTextCh52);
            String highScoreRankch52 = sharedPreferences.getString("highScoreRankNobleMan" + "ch52", "N/A");
            String highScoreRankTextCh52 = "Rank: " + highScoreRankch52;
            highScoreRankSpotCh52.setText(highScoreRankTextCh52);
            String highScoreTitlech52 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch52", "N/A");
            highScoreTitleSpotCh52.setText(highScoreTitlech52);
        }
        // Entry ch53: reads highScoreNobleManch53 and its rank and title keys into ch53HighScore,
        // ch53Rank and ch53Title.
        TextView highScoreSpotCh53 = findViewById(R.id.ch53HighScore);
        TextView highScoreRankSpotCh53 = findViewById(R.id.ch53Rank);
        TextView highScoreTitleSpotCh53 = findViewById(R.id.ch53Title);
        int highScorech53 = sharedPreferences.getInt("highScoreNobleMan" + "ch53", -999);
        if (highScorech53 != -999) {
            String highScoreTextCh53 = "High score: " + String.valueOf(highScorech53);
            highScoreSpotCh53.setText(highScoreTextCh53);
            String highScoreRankch53 = sharedPreferences.getString("highScoreRankNobleMan" + "ch53", "N/A");
            String highScoreRankTextCh53 = "Rank: " + highScoreRankch53;
            highScoreRankSpotCh53.setText(highScoreRankTextCh53);
            String highScoreTitlech53 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch53", "N/A");
            highScoreTitleSpotCh53.setText(highScoreTitlech53);
        }
        // Entry ch54: reads highScoreNobleManch54 and its rank and title keys into ch54HighScore,
        // ch54Rank and ch54Title.
        TextView highScoreSpotCh54 = findViewById(R.id.ch54HighScore);
        TextView highScoreRankSpotCh54 = findViewById(R.id.ch54Rank);
        TextView highScoreTitleSpotCh54 = findViewById(R.id.ch54Title);
        int highScorech54 = sharedPreferences.getInt("highScoreNobleMan" + "ch54", -999);
        if (highScorech54 != -999) {
            String highScoreTextCh54 = "High score: " + String.valueOf(highScorech54);
            highScoreSpotCh54.setText(highScoreTextCh54);
            String highScoreRankch54 = sharedPreferences.getString("highScoreRankNobleMan" + "ch54", "N/A");
            String highScoreRankTextCh54 = "Rank: " + highScoreRankch54;
            highScoreRankSpotCh54.setText(highScoreRankTextCh54);
            String highScoreTitlech54 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch54", "N/A");
            highScoreTitleSpotCh54.setText(highScoreTitlech54);
        }
        // Entry ch55: reads highScoreNobleManch55 and its rank and title keys into ch55HighScore,
        // ch55Rank and ch55Title.
        TextView highScoreSpotCh55 = findViewById(R.id.ch55HighScore);
        TextView highScoreRankSpotCh55 = findViewById(R.id.ch55Rank);
        TextView highScoreTitleSpotCh55 = findViewById(R.id.ch55Title);
        int highScorech55 = sharedPreferences.getInt("highScoreNobleMan" + "ch55", -999);
        if (highScorech55 != -999) {
            String highScoreTextCh55 = "High score: " + String.valueOf(highScorech55);
            highScoreSpotCh55.setText(highScoreTextCh55);
            String highScoreRankch55 = sharedPreferences.getString("highScoreRankNobleMan" + "ch55", "N/A");
            String highScoreRankTextCh55 = "Rank: " + highScoreRankch55;
            highScoreRankSpotCh55.setText(highScoreRankTextCh55);
            String highScoreTitlech55 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch55", "N/A");
            highScoreTitleSpotCh55.setText(highScoreTitlech55);
        }
        // Entry ch56: reads highScoreNobleManch56 and its rank and title keys into ch56HighScore,
        // ch56Rank and ch56Title.
        TextView highScoreSpotCh56 = findViewById(R.id.ch56HighScore);
        TextView highScoreRankSpotCh56 = findViewById(R.id.ch56Rank);
        TextView highScoreTitleSpotCh56 = findViewById(R.id.ch56Title);
        int highScorech56 = sharedPreferences.getInt("highScoreNobleMan" + "ch56", -999);
        if (highScorech56 != -999) {
            String highScoreTextCh56 = "High score: " + String.valueOf(highScorech56);
            highScoreSpotCh56.setText(highScoreTextCh56);
            String highScoreRankch56 = sharedPreferences.getString("highScoreRankNobleMan" + "ch56", "N/A");
            String highScoreRankTextCh56 = "Rank: " + highScoreRankch56;
            highScoreRankSpotCh56.setText(highScoreRankTextCh56);
            String highScoreTitlech56 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch56", "N/A");
            highScoreTitleSpotCh56.setText(highScoreTitlech56);
        }
        // Entry ch57: reads highScoreNobleManch57 and its rank and title keys into ch57HighScore,
        // ch57Rank and ch57Title.
        TextView highScoreSpotCh57 = findViewById(R.id.ch57HighScore);
        TextView highScoreRankSpotCh57 = findViewById(R.id.ch57Rank);
        TextView highScoreTitleSpotCh57 = findViewById(R.id.ch57Title);
        int highScorech57 = sharedPreferences.getInt("highScoreNobleMan" + "ch57", -999);
        if (highScorech57 != -999) {
            String highScoreTextCh57 = "High score: " + String.valueOf(highScorech57);
            highScoreSpotCh57.setText(highScoreTextCh57);
            String highScoreRankch57 = sharedPreferences.getString("highScoreRankNobleMan" + "ch57", "N/A");
            String highScoreRankTextCh57 = "Rank: " + highScoreRankch57;
            highScoreRankSpotCh57.setText(highScoreRankTextCh57);
            String highScoreTitlech57 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch57", "N/A");
            highScoreTitleSpotCh57.setText(highScoreTitlech57);
        }
        // Entry ch58: reads highScoreNobleManch58 and its rank and title keys into ch58HighScore,
        // ch58Rank and ch58Title.
        TextView highScoreSpotCh58 = findViewById(R.id.ch58HighScore);
        TextView highScoreRankSpotCh58 = findViewById(R.id.ch58Rank);
        TextView highScoreTitleSpotCh58 = findViewById(R.id.ch58Title);
        int highScorech58 = sharedPreferences.getInt("highScoreNobleMan" + "ch58", -999);
        if (highScorech58 != -999) {
            String highScoreTextCh58 = "High score: " + String.valueOf(highScorech58);
            highScoreSpotCh58.setText(highScoreTextCh58);
            String highScoreRankch58 = sharedPreferences.getString("highScoreRankNobleMan" + "ch58", "N/A");
            String highScoreRankTextCh58 = "Rank: " + highScoreRankch58;
            highScoreRankSpotCh58.setText(highScoreRankTextCh58);
            String highScoreTitlech58 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch58", "N/A");
            highScoreTitleSpotCh58.setText(highScoreTitlech58);
        }
        // Entry ch59: reads highScoreNobleManch59 and its rank and title keys into ch59HighScore,
        // ch59Rank and ch59Title.
        TextView highScoreSpotCh59 = findViewById(R.id.ch59HighScore);
        TextView highScoreRankSpotCh59 = findViewById(R.id.ch59Rank);
        TextView highScoreTitleSpotCh59 = findViewById(R.id.ch59Title);
        int highScorech59 = sharedPreferences.getInt("highScoreNobleMan" + "ch59", -999);
        if (highScorech59 != -999) {
            String highScoreTextCh59 = "High score: " + String.valueOf(highScorech59);
            highScoreSpotCh59.setText(highScoreTextCh59);
            String highScoreRankch59 = sharedPreferences.getString("highScoreRankNobleMan" + "ch59", "N/A");
            String highScoreRankTextCh59 = "Rank: " + highScoreRankch59;
            highScoreRankSpotCh59.setText(highScoreRankTextCh59);
            String highScoreTitlech59 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch59", "N/A");
            highScoreTitleSpotCh59.setText(highScoreTitlech59);
        }
        // Entry ch60: reads highScoreNobleManch60 and its rank and title keys into ch60HighScore,
        // ch60Rank and ch60Title.
        TextView highScoreSpotCh60 = findViewById(R.id.ch60HighScore);
        TextView highScoreRankSpotCh60 = findViewById(R.id.ch60Rank);
        TextView highScoreTitleSpotCh60 = findViewById(R.id.ch60Title);
        int highScorech60 = sharedPreferences.getInt("highScoreNobleMan" + "ch60", -999);
        if (highScorech60 != -999) {
            String highScoreTextCh60 = "High score: " + String.valueOf(highScorech60);
            highScoreSpotCh60.setText(highScoreTextCh60);
            String highScoreRankch60 = sharedPreferences.getString("highScoreRankNobleMan" + "ch60", "N/A");
            String highScoreRankTextCh60 = "Rank: " + highScoreRankch60;
            highScoreRankSpotCh60.setText(highScoreRankTextCh60);
            String highScoreTitlech60 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch60", "N/A");
            highScoreTitleSpotCh60.setText(highScoreTitlech60);
        }
        // Entry ch61: reads highScoreNobleManch61 and its rank and title keys into ch61HighScore,
        // ch61Rank and ch61Title.
        TextView highScoreSpotCh61 = findViewById(R.id.ch61HighScore);
        TextView highScoreRankSpotCh61 = findViewById(R.id.ch61Rank);
        TextView highScoreTitleSpotCh61 = findViewById(R.id.ch61Title);
        int highScorech61 = sharedPreferences.getInt("highScoreNobleMan" + "ch61", -999);
        if (highScorech61 != -999) {
            String highScoreTextCh61 = "High score: " + String.valueOf(highScorech61);
            highScoreSpotCh61.setText(highScoreTextCh61);
            String highScoreRankch61 = sharedPreferences.getString("highScoreRankNobleMan" + "ch61", "N/A");
            String highScoreRankTextCh61 = "Rank: " + highScoreRankch61;
            highScoreRankSpotCh61.setText(highScoreRankTextCh61);
            String highScoreTitlech61 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch61", "N/A");
            highScoreTitleSpotCh61.setText(highScoreTitlech61);
        }
        // Entry ch62: reads highScoreNobleManch62 and its rank and title keys into ch62HighScore,
        // ch62Rank and ch62Title.
        TextView highScoreSpotCh62 = findViewById(R.id.ch62HighScore);
        TextView highScoreRankSpotCh62 = findViewById(R.id.ch62Rank);
        TextView highScoreTitleSpotCh62 = findViewById(R.id.ch62Title);
        int highScorech62 = sharedPreferences.getInt("highScoreNobleMan" + "ch62", -999);
        if (highScorech62 != -999) {
            String highScoreTextCh62 = "High score: " + String.valueOf(highScorech62);
            highScoreSpotCh62.setText(highScoreTextCh62);
            String highScoreRankch62 = sharedPreferences.getString("highScoreRankNobleMan" + "ch62", "N/A");
            String highScoreRankTextCh62 = "Rank: " + highScoreRankch62;
            highScoreRankSpotCh62.setText(highScoreRankTextCh62);
            String highScoreTitlech62 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch62", "N/A");
            highScoreTitleSpotCh62.setText(highScoreTitlech62);
        }
        // Entry ch63: reads highScoreNobleManch63 and its rank and title keys into ch63HighScore,
        // ch63Rank and ch63Title.
        TextView highScoreSpotCh63 = findViewById(R.id.ch63HighScore);
        TextView highScoreRankSpotCh63 = findViewById(R.id.ch63Rank);
        TextView highScoreTitleSpotCh63 = findViewById(R.id.ch63Title);
        int highScorech63 = sharedPreferences.getInt("highScoreNobleMan" + "ch63", -999);
        if (highScorech63 != -999) {
            String highScoreTextCh63 = "High score: " + String.valueOf(highScorech63);
            highScoreSpotCh63.setText(highScoreTextCh63);
            String highScoreRankch63 = sharedPreferences.getString("highScoreRankNobleMan" + "ch63", "N/A");
            String highScoreRankTextCh63 = "Rank: " + highScoreRankch63;
            highScoreRankSpotCh63.setText(highScoreRankTextCh63);
            String highScoreTitlech63 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch63", "N/A");
            highScoreTitleSpotCh63.setText(highScoreTitlech63);
        }
        // Entry ch64, the last one read: reads highScoreNobleManch64 and its rank and title keys
        // into ch64HighScore, ch64Rank and ch64Title. Any key numbered above 64 is ignored by this
        // method.
        TextView highScoreSpotCh64 = findViewById(R.id.ch64HighScore);
        TextView highScoreRankSpotCh64 = findViewById(R.id.ch64Rank);
        TextView highScoreTitleSpotCh64 = findViewById(R.id.ch64Title);
        int highScorech64 = sharedPreferences.getInt("highScoreNobleMan" + "ch64", -999);
        if (highScorech64 != -999) {
            String highScoreTextCh64 = "High score: " + String.valueOf(highScorech64);
            highScoreSpotCh64.setText(highScoreTextCh64);
            String highScoreRankch64 = sharedPreferences.getString("highScoreRankNobleMan" + "ch64", "N/A");
            String highScoreRankTextCh64 = "Rank: " + highScoreRankch64;
            highScoreRankSpotCh64.setText(highScoreRankTextCh64);
            String highScoreTitlech64 = sharedPreferences.getString("highScoreTitleNobleMan" + "ch64", "N/A");
            highScoreTitleSpotCh64.setText(highScoreTitlech64);
        }
    }

}

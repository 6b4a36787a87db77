package com.zalvero.delightgamespremium;
import android.content.SharedPreferences;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that holds a starting stat table for each chapter and looks up a stat's start value for
 * the current chapter.
 */
public class NobleMan extends AppCompatActivity {


        //define general variables from setup
        String strCurrentVolume;

        //define chapter stat name and starting stat value arrays
        String [] ch1StatArray = {"Life","Cool"};
        /**
         * Each chapter's stat name array and start value array are read in parallel, so index i of
         * the names goes with index i of the values. Here "Life" gets 10 and "Cool" gets 0. Both
         * arrays must keep the same order and length. If a value array is shorter, looking up a
         * later name throws ArrayIndexOutOfBoundsException.
         */
        int [] ch1StatStartValueArray = {10,0};
        String [] ch2StatArray = {"Life","Cool"};
        int [] ch2StatStartValueArray = {10,0};
        /**
         * A chapter with empty arrays has no starting stats. Every lookup for it falls through the
         * loop and returns 0.
         */
        String [] ch3StatArray = {};
        int [] ch3StatStartValueArray = {};
        String [] ch4StatArray = {"Life","Cool"};
        /**
         * Chapter 4 starts Life lower than the usual 10, so ReturnStartingStatValue("Life") with
         * strCurrentVolume "ch4" returns 7.
         */
        int [] ch4StatStartValueArray = {7,0};
        String [] ch5StatArray = {};
        int [] ch5StatStartValueArray = {};
        String [] ch6StatArray = {"Life","Cool"};
        int [] ch6StatStartValueArray = {10,0};
        String [] ch7StatArray = {"Life","Cool"};
        int [] ch7StatStartValueArray = {10,0};
        String [] ch8StatArray = {};
        int [] ch8StatStartValueArray = {};
        String [] ch9StatArray = {"Life","Cool"};
        int [] ch9StatStartValueArray = {10,0};
        String [] ch10StatArray = {"Life","Cool"};
        int [] ch10StatStartValueArray = {10,0};
        String [] ch11StatArray = {"Life","Cool"};
        int [] ch11StatStartValueArray = {10,0};
        String [] ch12StatArray = {"Life","Cool"};
        int [] ch12StatStartValueArray = {10,0};
        String [] ch13StatArray = {"Life","Cool"};
        int [] ch13StatStartValueArray = {10,0};
        String [] ch14StatArray = {};
        int [] ch14StatStartValueArray = {};
        String [] ch15StatArray = {"Life","Cool"};
        int [] ch15StatStartValueArray = {10,0};
        String [] ch16StatArray = {};
        int [] ch16StatStartValueArray = {};
        String [] ch17StatArray = {"Life","Cool"};
        int [] ch17StatStartValueArray = {10,0};
        String [] ch18StatArray = {};
        int [] ch18StatStartValueArray = {};
        String [] ch19StatArray = {"Life","Cool"};
        int [] ch19StatStartValueArray = {10,0};
        String [] ch20StatArray = {"Life","Cool"};
        int [] ch20StatStartValueArray = {10,0};
        String [] ch21StatArray = {"Life","Cool"};
        int [] ch21StatStartValueArray = {8,0};
        String [] ch22StatArray = {};
        int [] ch22StatStartValueArray = {};
        String [] ch23StatArray = {"Life","Cool"};
        int [] ch23StatStartValueArray = {10,0};
        String [] ch24StatArray = {};
        int [] ch24StatStartValueArray = {};
        String [] ch25StatArray = {"Life","Cool"};
        /**
         * Starting Life varies per chapter and is not always 10. For "ch25" a lookup of "Life"
         * returns 5.
         */
        int [] ch25StatStartValueArray = {5,0};
        String [] ch26StatArray = {"Life","Cool"};
        int [] ch26StatStartValueArray = {10,0};
        String [] ch27StatArray = {"Life","Cool"};
        int [] ch27StatStartValueArray = {10,0};
        String [] ch28StatArray = {"Life","Cool"};
        int [] ch28StatStartValueArray = {10,0};
        String [] ch29StatArray = {"Life","Cool"};
        int [] ch29StatStartValueArray = {10,0};
        String [] ch30StatArray = {"Life","Cool"};
        int [] ch30StatStartValueArray = {9,0};
        String [] ch31StatArray = {"Life","Cool"};
        int [] ch31StatStartValueArray = {6,0};
        String [] ch32StatArray = {"Life","Cool"};
        int [] ch32StatStartValueArray = {6,0};
        String [] ch33StatArray = {};
        int [] ch33StatStartValueArray = {};
        String [] ch34StatArray = {"Life","Cool"};
        int [] ch34StatStartValueArray = {5,0};
        String [] ch35StatArray = {};
        int [] ch35StatStartValueArray = {};
        String [] ch36StatArray = {"Life","Cool"};
        int [] ch36StatStartValueArray = {8,0};
        String [] ch37StatArray = {};
        int [] ch37StatStartValueArray = {};
        String [] ch38StatArray = {"Life","Cool"};
        int [] ch38StatStartValueArray = {8,0};
        String [] ch39StatArray = {"Life","Cool"};
        int [] ch39StatStartValueArray = {10,0};
        String [] ch40StatArray = {"Life","Cool"};
        int [] ch40StatStartValueArray = {6,0};
        String [] ch41StatArray = {"Life","Cool"};
        /**
         * This is the lowest starting Life in the tables: "ch41" with "Life" returns 3.
         */
        int [] ch41StatStartValueArray = {3,0};
        String [] ch42StatArray = {"Life","Cool"};
        int [] ch42StatStartValueArray = {5,0};
        String [] ch43StatArray = {};
        int [] ch43StatStartValueArray = {};
        String [] ch44StatArray = {"Life","Cool"};
        /**
         * Empty like chapter 3, so every stat looked up in "ch45" returns 0.
         */
        String [] ch45StatArray = {};





        /**
         * Returns the starting value of a stat for the chapter in strCurrentVolume.
         * strCurrentVolume must be set before this is called. If it is null, the first
         * equalsIgnoreCase call throws NullPointerException. The chapter is matched against the
         * whole string ignoring case, so "CH1" picks chapter 1 and "ch10" never matches "ch1". The
         * order of the checks therefore does not matter.
         */
        private int ReturnStartingStatValue(String passedStat) {

            //chapter 1 arrays are used when no chapter matches
            String [] statArray = ch1StatArray;
            // Both fallbacks must point at the same chapter so that names and values stay paired.
            int [] statStartValueArray = ch1StatStartValueArray;

            //define the array lists depending on chapter
            if (strCurrentVolume.equalsIgnoreCase("ch1")){statArray = ch1StatArray;statStartValueArray = ch1StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch2")){statArray = ch2StatArray;statStartValueArray = ch2StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch3")){statArray = ch3StatArray;statStartValueArray = ch3StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch4")){statArray = ch4StatArray;statStartValueArray = ch4StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch5")){statArray = ch5StatArray;statStartValueArray = ch5StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch6")){statArray = ch6StatArray;statStartValueArray = ch6StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch7")){statArray = ch7StatArray;statStartValueArray = ch7StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch8")){statArray = ch8StatArray;statStartValueArray = ch8StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch9")){statArray = ch9StatArray;statStartValueArray = ch9StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch10")){statArray = ch10StatArray;statStartValueArray = ch10StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch11")){statArray = ch11StatArray;statStartValueArray = ch11StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch12")){statArray = ch12StatArray;statStartValueArray = ch12StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch13")){statArray = ch13StatArray;statStartValueArray = ch13StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch14")){statArray = ch14StatArray;statStartValueArray = ch14StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch15")){statArray = ch15StatArray;statStartValueArray = ch15StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch16")){statArray = ch16StatArray;statStartValueArray = ch16StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch17")){statArray = ch17StatArray;statStartValueArray = ch17StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch18")){statArray = ch18StatArray;statStartValueArray = ch18StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch19")){statArray = ch19StatArray;statStartValueArray = ch19StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch20")){statArray = ch20StatArray;statStartValueArray = ch20StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch21")){statArray = ch21StatArray;statStartValueArray = ch21StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch22")){statArray = ch22StatArray;statStartValueArray = ch22StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch23")){statArray = ch23StatArray;statStartValueArray = ch23StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch24")){statArray = ch24StatArray;statStartValueArray = ch24StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch25")){statArray = ch25StatArray;statStartValueArray = ch25StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch26")){statArray = ch26StatArray;statStartValueArray = ch26StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch27")){statArray = ch27StatArray;statStartValueArray = ch27StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch28")){statArray = ch28StatArray;statStartValueArray = ch28StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch29")){statArray = ch29StatArray;statStartValueArray = ch29StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch30")){statArray = ch30StatArray;statStartValueArray = ch30StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch31")){statArray = ch31StatArray;statStartValueArray = ch31StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch32")){statArray = ch32StatArray;statStartValueArray = ch32StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch33")){statArray = ch33StatArray;statStartValueArray = ch33StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch34")){statArray = ch34StatArray;statStartValueArray = ch34StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch35")){statArray = ch35StatArray;statStartValueArray = ch35StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch36")){statArray = ch36StatArray;statStartValueArray = ch36StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch37")){statArray = ch37StatArray;statStartValueArray = ch37StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch38")){statArray = ch38StatArray;statStartValueArray = ch38StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch39")){statArray = ch39StatArray;statStartValueArray = ch39StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch40")){statArray = ch40StatArray;statStartValueArray = ch40StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch41")){statArray = ch41StatArray;statStartValueArray = ch41StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch42")){statArray = ch42StatArray;statStartValueArray = ch42StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch43")){statArray = ch43StatArray;statStartValueArray = ch43StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch44")){statArray = ch44StatArray;statStartValueArray = ch44StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch45")){statArray = ch45StatArray;statStartValueArray = ch45StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch46")){statArray = ch46StatArray;statStartValueArray = ch46StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch47")){statArray = ch47StatArray;statStartValueArray = ch47StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch48")){statArray = ch48StatArray;statStartValueArray = ch48StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch49")){statArray = ch49StatArray;statStartValueArray = ch49StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch50")){statArray = ch50StatArray;statStartValueArray = ch50StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch51")){statArray = ch51StatArray;statStartValueArray = ch51StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch52")){statArray = ch52StatArray;statStartValueArray = ch52StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch53")){statArray = ch53StatArray;statStartValueArray = ch53StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch54")){statArray = ch54StatArray;statStartValueArray = ch54StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch55")){statArray = ch55StatArray;statStartValueArray = ch55StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch56")){statArray = ch56StatArray;statStartValueArray = ch56StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch57")){statArray = ch57StatArray;statStartValueArray = ch57StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch58")){statArray = ch58StatArray;statStartValueArray = ch58StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch59")){statArray = ch59StatArray;statStartValueArray = ch59StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch60")){statArray = ch60StatArray;statStartValueArray = ch60StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch61")){statArray = ch61StatArray;statStartValueArray = ch61StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch62")){statArray = ch62StatArray;statStartValueArray = ch62StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch63")){statArray = ch63StatArray;statStartValueArray = ch63StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch64")){statArray = ch64StatArray;statStartValueArray = ch64StatStartValueArray;}
            else if (strCurrentVolume.equalsIgnoreCase("ch65")){statArray = ch65StatArray;statStartValueArray = ch65StatStartValueArray;}

            //iterate through to find right stat and return starting value
            int i = 0;
            // i tracks the position of item in statArray. It is used to read the matching slot of
            // statStartValueArray.
            for (String item : statArray) {
                // Stat names compare ignoring case, so "life" and "LIFE" both find "Life". If a
                // name appears twice, only the first one counts.
                if (item.equalsIgnoreCase(passedStat)) {
                    // This indexes the value array with the name's position, which is only correct
                    // while both arrays line up entry for entry.
                    return statStartValueArray[i];
                }
                // The increment must stay after the check and inside the loop, so that i equals
                // the index of the item being compared.
                i++;
            }

            // An unknown stat, or any stat in a chapter with empty arrays, returns 0. This cannot
            // be told apart from a stat whose real starting value is 0, such as "Cool".
            return 0;
        }

    /**
     * Records in private preferences that the rating prompt has been shown. The flag is stored as
     * the string "true", not as a boolean. Code that reads it must use getString on the same file
     * and key, because getBoolean on a string value throws ClassCastException.
     */
    private void SetRatingShown(){
        // The file name must be spelled exactly the same wherever this flag is read. A different
        // name opens a different, empty preferences file.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A read right after this sees "true", but a disk write failure is not reported. Calling
        // it again only rewrites the same value.
        prefs.edit().putString("shown","true").apply();
    }



}

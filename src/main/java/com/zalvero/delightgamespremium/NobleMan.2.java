package com.zalvero.delightgamespremium;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that holds the player's stats and sets them from per-chapter tables when a chapter
 * starts.
 */
public class NobleMan extends AppCompatActivity {

    // Character stats for the player like life, cool, etc will be defined here.
    int dLife;
    /**
     * Java already starts int fields at 0, so dLife, dFavor, dTroops and dLeadership also start at
     * 0. InitializeStartStats overwrites only the stats named in the chosen chapter's table.
     */
    int dCool = 0;
    int dFavor;
    int dTroops;
    int dLeadership;

    /**
     * Chapter id compared case-insensitively against "ch1" to "ch65", so "CH4" picks the same
     * table as "ch4". It must be set before InitializeStartStats runs, because a null value throws
     * a NullPointerException on the first comparison.
     */
    String strCurrentVolume; // For Stats Reader

    // For Story Stat Reader

    // Chapter 1

    String[] ch1StatArray = {"Life","Cool"};
    /**
     * The name array and the value array of a chapter are read in parallel. The value at index i
     * is the start value for the name at index i. The value array must be at least as long as the
     * name array, or the read throws ArrayIndexOutOfBoundsException. Extra values are never read.
     */
    int[] ch1StatStartValueArray = {10,0};

    // Chapter 2

    String[] ch2StatArray = {"Life","Cool"};
    int[] ch2StatStartValueArray = {10,0};

    // Chapter 3

    String[] ch3StatArray = new String[0];
    /**
     * Empty tables make the loop run zero times, so starting this chapter leaves every stat at
     * whatever value it already held.
     */
    int[] ch3StatStartValueArray = new int[0];

    // Chapter 4

    String[] ch4StatArray = {"Life","Cool"};
    /**
     * For example, "ch4" sets dLife to 7 and dCool to 0. dFavor, dTroops and dLeadership keep
     * their previous values because they are not listed.
     */
    int[] ch4StatStartValueArray = {7,0};

    // Chapter 5

    String[] ch5StatArray = new String[0];
    int[] ch5StatStartValueArray = new int[0];

    // Chapter 6

    String[] ch6StatArray = {"Life","Cool"};
    int[] ch6StatStartValueArray = {10,0};

    // Chapter 7

    String[] ch7StatArray = {"Life","Cool"};
    int[] ch7StatStartValueArray = {10,0};

    // Chapter 8

    String[] ch8StatArray = new String[0];
    int[] ch8StatStartValueArray = new int[0];

    // Chapter 9

    String[] ch9StatArray = {"Life","Cool"};
    int[] ch9StatStartValueArray = {10,0};

    // Chapter 10

    String[] ch10StatArray = {"Life","Cool"};
    int[] ch10StatStartValueArray = {10,0};

    // Chapter 11

    String[] ch11StatArray = {"Life","Cool"};
    int[] ch11StatStartValueArray = {10,0};

    // Chapter 12

    String[] ch12StatArray = {"Life","Cool"};
    int[] ch12StatStartValueArray = {10,0};
    
    // Chapter 13

    String[] ch13StatArray = {"Life","Cool"};
    int[] ch13StatStartValueArray = {10,0};

    // Chapter 14

    String[] ch14StatArray = new String[0];
    int[] ch14StatStartValueArray = new int[0];

    // Chapter 15

    String[] ch15StatArray = {"Life","Cool"};
    int[] ch15StatStartValueArray = {10,0};

    // Chapter 16

    String[] ch16StatArray = new String[0];
    int[] ch16StatStartValueArray = new int[0];

    // Chapter 17

    String[] ch17StatArray = {"Life","Cool"};
    int[] ch17StatStartValueArray = {10,0};

    // Chapter 18

    String[] ch18StatArray = new String[0];
    int[] ch18StatStartValueArray = new int[0];

    // Chapter 19

    String[] ch19StatArray = {"Life","Cool"};
    int[] ch19StatStartValueArray = {10,0};

    // Chapter 20

    String[] ch20StatArray = {"Life","Cool"};
    int[] ch20StatStartValueArray = {10,0};

    // Chapter 21

    String[] ch21StatArray = {"Life","Cool"};
    int[] ch21StatStartValueArray = {8,0};

    // Chapter 22

    String[] ch22StatArray = new String[0];
    int[] ch22StatStartValueArray = new int[0];

    // Chapter 23

    String[] ch23StatArray = {"Life","Cool"};
    int[] ch23StatStartValueArray = {10,0};

    // Chapter 24

    String[] ch24StatArray = new String[0];
    int[] ch24StatStartValueArray = new int[0];

    // Chapter 25

    String[] ch25StatArray = {"Life","Cool"};
    int[] ch25StatStartValueArray = {5,0};

    // Chapter 26

    String[] ch26StatArray = {"Life","Cool"};
    int[] ch26StatStartValueArray = {10,0};

    // Chapter 27

    String[] ch27StatArray = {"Life","Cool"};
    int[] ch27StatStartValueArray = {10,0};

    // Chapter 28

    String[] ch28StatArray = {"Life","Cool"};
    int[] ch28StatStartValueArray = {10,0};

    // Chapter 29

    String[] ch29StatArray = {"Life","Cool"};
    int[] ch29StatStartValueArray = {10,0};

    // Chapter 30

    String[] ch30StatArray = {"Life","Cool"};
    int[] ch30StatStartValueArray = {9,0};

    // Chapter 31

    String[] ch31StatArray = {"Life","Cool"};
    int[] ch31StatStartValueArray = {6,0};

    // Chapter 32

    String[] ch32StatArray = {"Life","Cool"};
    int[] ch32StatStartValueArray = {6,0};

    // Chapter 33

    String[] ch33StatArray = new String[0];
    int[] ch33StatStartValueArray = new int[0];

    // Chapter 34

    String[] ch34StatArray = {"Life","Cool"};
    int[] ch34StatStartValueArray = {5,0};

    // Chapter 35

    String[] ch35StatArray = new String[0];
    int[] ch35StatStartValueArray = new int[0];

    // Chapter 36

    String[] ch36StatArray = {"Life","Cool"};
    int[] ch36StatStartValueArray = {8,0};

    // Chapter 37

    String[] ch37StatArray = new String[0];
    int[] ch37StatStartValueArray = new int[0];

    // Chapter 38

    String[] ch38StatArray = {"Life","Cool"};
    int[] ch38StatStartValueArray = {8,0};

    // Chapter 39

    String[] ch39StatArray = {"Life","Cool"};
    int[] ch39StatStartValueArray = {10,0};

    // Chapter 40

    String[] ch40StatArray = {"Life","Cool"};
    int[] ch40StatStartValueArray = {6,0};

    // Chapter 41

    String[] ch41StatArray = {"Life","Cool"};
    int[] ch41StatStartValueArray = {3,0};

    // Chapter 42

    String[] ch42StatArray = {"Life","Cool"};
    int[] ch42StatStartValueArray = {5,0};

    // Chapter 43

    String[] ch43StatArray = new String[0];
    int[] ch43StatStartValueArray = new int[0];

    // =============================================================================================

    // Function: InitializeStartStats
    // Description: Will initialize the stat values in the beginning of the chapter based on a similar array.
    private void InitializeStartStats()
    {
        // Chapter 1 is the fallback. An id that matches no branch, such as "ch0" or "", still
        // loads Life 10 and Cool 0.
        String[] tempStatArray = ch1StatArray;
        int[] tempStartValueArray = ch1StatStartValueArray;

        // equalsIgnoreCase compares the whole string, so "ch1" never matches "ch10" through
        // "ch19", and the order of the branches does not matter.
        if (strCurrentVolume.equalsIgnoreCase("ch1"))
        {
            tempStatArray = ch1StatArray;
            tempStartValueArray = ch1StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch2"))
        {
            tempStatArray = ch2StatArray;
            tempStartValueArray = ch2StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch3"))
        {
            tempStatArray = ch3StatArray;
            tempStartValueArray = ch3StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch4"))
        {
            tempStatArray = ch4StatArray;
            tempStartValueArray = ch4StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch5"))
        {
            tempStatArray = ch5StatArray;
            tempStartValueArray = ch5StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch6"))
        {
            tempStatArray = ch6StatArray;
            tempStartValueArray = ch6StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch7"))
        {
            tempStatArray = ch7StatArray;
            tempStartValueArray = ch7StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch8"))
        {
            tempStatArray = ch8StatArray;
            tempStartValueArray = ch8StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch9"))
        {
            tempStatArray = ch9StatArray;
            tempStartValueArray = ch9StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch10"))
        {
            tempStatArray = ch10StatArray;
            tempStartValueArray = ch10StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch11"))
        {
            tempStatArray = ch11StatArray;
            tempStartValueArray = ch11StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch12"))
        {
            tempStatArray = ch12StatArray;
            tempStartValueArray = ch12StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch13"))
        {
            tempStatArray = ch13StatArray;
            tempStartValueArray = ch13StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch14"))
        {
            tempStatArray = ch14StatArray;
            tempStartValueArray = ch14StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch15"))
        {
            tempStatArray = ch15StatArray;
            tempStartValueArray = ch15StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch16"))
        {
            tempStatArray = ch16StatArray;
            tempStartValueArray = ch16StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch17"))
        {
            tempStatArray = ch17StatArray;
            tempStartValueArray = ch17StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch18"))
        {
            tempStatArray = ch18StatArray;
            tempStartValueArray = ch18StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch19"))
        {
            tempStatArray = ch19StatArray;
            tempStartValueArray = ch19StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch20"))
        {
            tempStatArray = ch20StatArray;
            tempStartValueArray = ch20StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch21"))
        {
            tempStatArray = ch21StatArray;
            tempStartValueArray = ch21StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch22"))
        {
            tempStatArray = ch22StatArray;
            tempStartValueArray = ch22StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch23"))
        {
            tempStatArray = ch23StatArray;
            tempStartValueArray = ch23StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch24"))
        {
            tempStatArray = ch24StatArray;
            tempStartValueArray = ch24StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch25"))
        {
            tempStatArray = ch25StatArray;
            tempStartValueArray = ch25StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch26"))
        {
            tempStatArray = ch26StatArray;
            tempStartValueArray = ch26StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch27"))
        {
            tempStatArray = ch27StatArray;
            tempStartValueArray = ch27StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch28"))
        {
            tempStatArray = ch28StatArray;
            tempStartValueArray = ch28StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch29"))
        {
            tempStatArray = ch29StatArray;
            tempStartValueArray = ch29StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch30"))
        {
            tempStatArray = ch30StatArray;
            tempStartValueArray = ch30StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch31"))
        {
            tempStatArray = ch31StatArray;
            tempStartValueArray = ch31StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch32"))
        {
            tempStatArray = ch32StatArray;
            tempStartValueArray = ch32StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch33"))
        {
            tempStatArray = ch33StatArray;
            tempStartValueArray = ch33StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch34"))
        {
            tempStatArray = ch34StatArray;
            tempStartValueArray = ch34StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch35"))
        {
            tempStatArray = ch35StatArray;
            tempStartValueArray = ch35StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch36"))
        {
            tempStatArray = ch36StatArray;
            tempStartValueArray = ch36StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch37"))
        {
            tempStatArray = ch37StatArray;
            tempStartValueArray = ch37StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch38"))
        {
            tempStatArray = ch38StatArray;
            tempStartValueArray = ch38StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch39"))
        {
            tempStatArray = ch39StatArray;
            tempStartValueArray = ch39StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch40"))
        {
            tempStatArray = ch40StatArray;
            tempStartValueArray = ch40StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch41"))
        {
            tempStatArray = ch41StatArray;
            tempStartValueArray = ch41StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch42"))
        {
            tempStatArray = ch42StatArray;
            tempStartValueArray = ch42StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch43"))
        {
            tempStatArray = ch43StatArray;
            tempStartValueArray = ch43StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch44"))
        {
            tempStatArray = ch44StatArray;
            tempStartValueArray = ch44StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch45"))
        {
            tempStatArray = ch45StatArray;
            tempStartValueArray = ch45StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch46"))
        {
            tempStatArray = ch46StatArray;
            tempStartValueArray = ch46StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch47"))
        {
            tempStatArray = ch47StatArray;
            tempStartValueArray = ch47StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch48"))
        {
            tempStatArray = ch48StatArray;
            tempStartValueArray = ch48StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch49"))
        {
            tempStatArray = ch49StatArray;
            tempStartValueArray = ch49StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch50"))
        {
            tempStatArray = ch50StatArray;
            tempStartValueArray = ch50StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch51"))
        {
            tempStatArray = ch51StatArray;
            tempStartValueArray = ch51StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch52"))
        {
            tempStatArray = ch52StatArray;
            tempStartValueArray = ch52StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch53"))
        {
            tempStatArray = ch53StatArray;
            tempStartValueArray = ch53StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch54"))
        {
            tempStatArray = ch54StatArray;
            tempStartValueArray = ch54StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch55"))
        {
            tempStatArray = ch55StatArray;
            tempStartValueArray = ch55StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch56"))
        {
            tempStatArray = ch56StatArray;
            tempStartValueArray = ch56StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch57"))
        {
            tempStatArray = ch57StatArray;
            tempStartValueArray = ch57StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch58"))
        {
            tempStatArray = ch58StatArray;
            tempStartValueArray = ch58StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch59"))
        {
            tempStatArray = ch59StatArray;
            tempStartValueArray = ch59StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch60"))
        {
            tempStatArray = ch60StatArray;
            tempStartValueArray = ch60StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch61"))
        {
            tempStatArray = ch61StatArray;
            tempStartValueArray = ch61StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch62"))
        {
            tempStatArray = ch62StatArray;
            tempStartValueArray = ch62StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch63"))
        {
            tempStatArray = ch63StatArray;
            tempStartValueArray = ch63StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch64"))
        {
            tempStatArray = ch64StatArray;
            tempStartValueArray = ch64StatStartValueArray;
        }
        else if (strCurrentVolume.equalsIgnoreCase("ch65"))
        {
            tempStatArray = ch65StatArray;
            tempStartValueArray = ch65StatStartValueArray;
        }

        // Position in the value array. It stays in step with the loop over the name array.
        int intStartValueIndex = 0;
        String strTemp;

        for (String item: tempStatArray)
        {
            strTemp = item;

            // Names are matched without regard to case, so "LIFE" and "Life" both set dLife. A
            // name that matches none of the five stats is skipped.
            if (strTemp.equalsIgnoreCase("life"))
            {
                // Only stats named in the table are assigned. If a name appears twice, the later
                // entry wins.
                dLife = tempStartValueArray[intStartValueIndex];
            }
            else if (strTemp.equalsIgnoreCase("cool"))
            {
                dCool = tempStartValueArray[intStartValueIndex];
            }
            else if (strTemp.equalsIgnoreCase("favor"))
            {
                dFavor = tempStartValueArray[intStartValueIndex];
            }
            else if (strTemp.equalsIgnoreCase("troops"))
            {
                dTroops = tempStartValueArray[intStartValueIndex];
            }
            else if (strTemp.equalsIgnoreCase("leadership"))
            {
                dLeadership = tempStartValueArray[intStartValueIndex];
            }

            // This runs for every entry, including names that match no stat. As a result, an
            // unknown name still uses up its value slot, and the following names stay paired with
            // their own values.
            intStartValueIndex = intStartValueIndex + 1;
        }
    }
}

/*
 * Backs up a player's game progress to Firestore, keyed by an email address the player types.
 * Pressing save plays a click and checks connectivity and the email format. It then flattens many
 * SharedPreferences entries into one comma-separated string. If no document in the "saves"
 * collection has that email as uniqueName, a new one is created; otherwise only the strData field
 * of the first match is overwritten. onCreate must run first, because it sets the preferences
 * handle and the collection reference that the save path reads. Each successful write remembers
 * the email locally and may offer a newsletter prompt.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.app.ShareCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.microsoft.windowsazure.mobileservices.MobileServiceClient;
import com.microsoft.windowsazure.mobileservices.http.NextServiceFilterCallback;
import com.microsoft.windowsazure.mobileservices.http.ServiceFilter;
import com.microsoft.windowsazure.mobileservices.http.ServiceFilterRequest;
import com.microsoft.windowsazure.mobileservices.http.ServiceFilterResponse;
import com.microsoft.windowsazure.mobileservices.table.MobileServiceTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity behind the cloud save layout. Its public methods that take a View are button handlers.
 * The preferences, Firestore handle and email field are state shared by the whole save flow.
 */
public class CloudSaveScreen_test extends Activity {

    // Prompt datas
    AlertDialog alert;
    /**
     * Handle to the "MyPrefsFile" preferences. It is null until onCreate assigns it, so
     * BuildDataString and the save and subscription callbacks must not run before that.
     */
    public SharedPreferences settings;
    /**
     * Preferences file name. StartSoundEffect and confirmMessage spell out the same literal
     * instead of using this constant, so renaming it here alone would split the data across two
     * files.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Value written under "onResumeResponse" when the confirm dialog is accepted; it stays
     * "cancel" unless other code assigns it.
     */
    String result = "cancel";
    /**
     * Player for the most recent sound effect. StartSoundEffect releases it before creating the
     * next one, so only one effect plays at a time.
     */
    MediaPlayer mp_sound_effect;
    /**
     * Loading indicator, hidden in onCreate and toggled only by ProgressFilter.
     */
    private ProgressBar mProgressBar;

    /**
     * Firestore instance obtained when the activity object is constructed. The collection
     * reference in onCreate and the add and update calls in addItem all go through it.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    String giantTestString = "dsflkjsdlfjksladkfj lksdfj lksjfdsldfkj lksdfjsdflkjsdalkfjsdlkfjsdlkfjlsadkfjlskdajflskdajflsdk;fjsdlak;fjsldakfjslad;kfjsldkfjsld;kfjdsfljlsdkfjsldkfjlsdakfjlskdfjlsakdfjlskdfjlsakdfjlskdajflsdfkjlsakdfjlaskfjdldksfjlasfkjlaskfdjsladfkjsladf;kjsl;adfkjlsdakfjlskdfjlsakdfjlsadk;fjlsa;kdfjls;akdfjslkd;fjsla;kfjdlask;dfjalskdfjlsak;djfla;kdfjlka;dfjsadlfkjsldakfjlsadkfjsadlkfjasldkjfaslkdfjasld;kfjsal;kdfjsaldk;fjsaldkfjsdalf;kjsaldk;fjsldakfjsald;fkjsalk;fdjaslkfjdasl;kfdjals;kdjfals;kdfjasl;kdfjas;lkdfjas;lkdfjas;lkdjf;alskjfas;lkja;lkdjas;lkdfjas;ldkfjas;lkfdjas;lkfdjas;lkfjsa;lkdfjas;lkdfjasl;kfjdas;lkdfjas;lkfdjaslfk;djsa;lkdfjas;lkfdjasl;kfjsal;kfjdsalf;kjsafl;kjasfdl;kjsfdlkjsfdaljkfsdjklfsdjklsfdkjlsfdkljfsdjkl;fsdjklfsdlkj;fsdklj;fsdlkjsdfkljfsdkljfsdljkfsdjklfsdjkldsfjkl;dsfjklsdfkljfsdjklfsdjklfsdkljdfsjklsdfjklfdfdsfsdfdssdfjklsdfjkldsfjkldsfkjlsdfljksdfjklfsdjkldfskljdsf";

    String strCoinMsg = "Coins are for spending. There are many ways to earn coins such as visiting often and various achievements (e.g. finishing books).";

    /**
     * Mobile Service Client reference
     */
    private MobileServiceClient mClient;

    /**
     * Mobile Service Table used to access data
     */
    private MobileServiceTable<SavedGame> mSavedGameTable;

    /**
     * EditText containing the email address used as the save ID
     */
    private EditText mTextUniqueName;

    /**
     * Plays one short effect unless the player has muted sound. The name is matched
     * case-insensitively against four known effects, and anything else falls back to the click
     * sound, so "Coins" and "coins" play the same clip.
     */
    private void StartSoundEffect(String effectName) {

        // "bVolumeOn" defaults to true, so sound plays when the setting was never saved.
        if (!getSharedPreferences("MyPrefsFile", 0).getBoolean("bVolumeOn", true)) {
            return; //end here if mute
        }

        // Releasing the previous player before replacing it frees its native resources; without
        // this, a quick series of taps would leave one live MediaPlayer per tap.
        if (mp_sound_effect != null) {
            mp_sound_effect.release();
            mp_sound_effect = null;
        }

        if (effectName.equalsIgnoreCase("button")) { mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound); }
        else if (effectName.equalsIgnoreCase("achievement_small")) { mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small); }
        else if (effectName.equalsIgnoreCase("achievement_large")) { mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large); }
        else if (effectName.equalsIgnoreCase("coins")) { mp_sound_effect = MediaPlayer.create(this, R.raw.coins); }
        else { mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound); }

        // The completion listener releases a player that plays to its end, freeing it even when no
        // further effect is requested.
        mp_sound_effect.start();
        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }});

    }

    /**
     * Uses the exception's toString, which carries its class name and message, as the dialog body.
     */
    private void createAndShowDialog(Exception exception, String title) {
        createAndShowDialog(exception.toString(), title);
    }

    /**
     * Builds a dialog with no buttons. It stays cancelable by default, so the back key dismisses
     * it.
     */
    private void createAndShowDialog(String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message);
        builder.setTitle(title);
        builder.create().show();
    }

    public static final boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Flattens saved progress into one string of entries, each in the form
     * ",<type>_<key>:<value>". The type is i for ints and s for strings; b marks booleans, which
     * carry no value. For example, points=120, coins=5 and bHideSpreadWord=true yield
     * ",i_points:120,i_coins:5,b_bHideSpreadWord". Absent keys are skipped, so a fresh install
     * yields "" and a non-empty result always starts with a comma. String values are appended
     * exactly as stored.
     */
    public String BuildDataString() {

        String strData = "";
        // -999 is the absent marker for every int read below, so an int actually stored as -999 is
        // left out as if it were missing.
        int dVal = -999;
        String sVal = "";
        boolean bDone = false;

        //load up global var
        dVal = settings.getInt("points", -999);
        if (dVal != -999) { strData += ",i_points:" + dVal; }

        dVal = settings.getInt("coins", -999);
        if (dVal != -999) { strData += ",i_coins:" + dVal; }

        // Booleans are written only when true; a false flag and a missing flag produce the same
        // output.
        bDone = settings.getBoolean("bHideSpreadWord", false);
        if (bDone) { strData += ",b_bHideSpreadWord"; }

        //ALL THINGS STATS AND ACHIEVEMENTS, BAYE-BEE!
        //These two always go together and need to loop well.
        //Going to make a single array for them. Maybe not terribly efficient...
        String[] myIValStats = { "savedLife", "savedSanity", "savedManna", "savedMorale", "savedLeadership", "savedFavor", "savedGold", "savedInfection",  "savedPopularity", "savedBullets",
                "savedHumanity", "savedMoxie", "savedCool", "savedMoney", "savedRage", "savedFuel", "savedPower", "savedSpecial1", "savedHeroism", "savedReputation" };


        // Per-book suffixes combined with the stat names and with the bookmark, death, high score,
        // rank and title prefixes below. Adding a book here adds it to all of those loops at once,
        // and the order here fixes the order of entries in the output.
        String[] myBookInitials = { "wcv1", "wcv2", "wcv3", "wcv4", "wcv5", "wcv6",
                "acv0", "acv1", "acv2", "acv3", "acv4", "acv5", "acv6", "acv7", "acv8", "acv9", "acv10",
                "rcv1","rcv2","rcv3","rcv4","rcv5","rcv6","rcv7","rcv8","rcv9","rcv10","rcv11","rcv12","rcv13","rcv14","rcv15","rcv16","rcv17","rcv18","rcv19","rcv20","rcv21","rcv22",
                "racv1", "racv2", "racv3", "racv4", "racv5", "racv6", "racv7", "racv8",
                "meta1","meta2",
                "zhv1","zhv2","zhv3","zhv4","zhv5","zhv6","zhv7","zhv8","zhv9","zhv10",
                "bbp1","bbp2","bhc",
                "dcv1",  "dcv2",  "dcv3",  "dcv4",
                "pcv1",  "ot0",  "ot1",  "ot2",  "ot3",  "ot4",  "ot5",  "scv1",
                "wsv1",  "wsv2",  "wsv3",  "wsv4",  "wsv5",  "wsv6",  "wsv7",  "wsv8",
                "mm1", "jj1", "am1",
                "Alicech1", "Alicech2", "Alicech3", "Alicech4", "Alicech5", "Alicech6",
                "NobleManch1", "NobleManch2", "NobleManch3", "NobleManch4", "NobleManch5", "NobleManch6", "NobleManch7", "NobleManch8", "NobleManch9", "NobleManch10", "NobleManch11", "NobleManch12", "NobleManch13",
                "NobleManch14", "NobleManch15", "NobleManch16", "NobleManch17", "NobleManch18", "NobleManch19", "NobleManch20", "NobleManch21", "NobleManch22", "NobleManch23", "NobleManch24", "NobleManch25", "NobleManch26",
                "NobleManch27", "NobleManch28", "NobleManch29", "NobleManch30", "NobleManch31", "NobleManch32", "NobleManch33", "NobleManch34", "NobleManch35", "NobleManch36", "NobleManch37", "NobleManch38", "NobleManch39",
                "NobleManch40", "NobleManch41", "NobleManch42", "NobleManch43", "NobleManch44", "NobleManch45", "NobleManch46", "NobleManch47", "NobleManch48", "NobleManch49", "NobleManch50", "NobleManch51", "NobleManch52",
                "NobleManch53", "NobleManch54", "NobleManch55", "NobleManch56", "NobleManch57", "NobleManch58", "NobleManch59", "NobleManch60", "NobleManch61", "NobleManch62", "NobleManch63", "NobleManch64", "NobleManch65",
                "BloodAndSnowch1", "BloodAndSnowch2", "BloodAndSnowch3", "BloodAndSnowch4", "BloodAndSnowch5",
                "Frostch1_frost", "Frostch2_frost", "ch1_frostfrost", "ch2_frostfrost", "ch1_frost", "ch2_frost"
        };

        //loop over all initials
        for (int i = 0; i < myBookInitials.length; i++) {

            // loop over ints
            for (int j = 0; j < myIValStats.length; j++) {
                // The key is the stat name followed directly by the suffix. For example,
                // "savedLife"+"wcv1" reads "savedLifewcv1", and a stored 7 appends
                // ",i_savedLifewcv1:7". Every one of the twenty stats is probed for every suffix.
                dVal = settings.getInt(myIValStats[j] + myBookInitials[i], -999);
                if (dVal != -999) { strData += ",i_"+myIValStats[j] + myBookInitials[i]+":" + dVal; }
            }
        }

        //loop over all initials
        for (int q = 0; q < myBookInitials.length; q++) {

            // Strings
            sVal = settings.getString("savedBookmark" + myBookInitials[q], "nothing");
            // "nothing" is the absent marker for strings and is compared ignoring case, so a
            // bookmark stored as "Nothing" is dropped too.
            if (!sVal.equalsIgnoreCase("nothing")) { strData += ",s_savedBookmark" + myBookInitials[q] + ":" + sVal; }
        }


        //current volume of each book
        String[] myCurrentVolumes = { "strCurrentVolumeAlice", "strCurrentVolumeNobleMan", "strCurrentVolumeBloodAndSnow", "strCurrentVolumeFrost" };
        // Each current-volume key is used as it stands, with no book suffix.
        for (int v = 0; v < myCurrentVolumes.length; v++) {
            sVal = settings.getString(myCurrentVolumes[v], "nothing");
            if (!sVal.equalsIgnoreCase("nothing")) { strData += ",s_" + myCurrentVolumes[v] + ":" + sVal; }
        }

        //loop over all initials
        for (int r = 0; r < myBookInitials.length; r++) {
            // Death counters use the suffix upper-cased: "wcv1" reads "dDeaths_WCV1", and the
            // output key carries the same upper-cased form.
            dVal = settings.getInt("dDeaths_" + myBookInitials[r].toUpperCase(), -999);
            if (dVal != -999) { strData += ",i_dDeaths_" + myBookInitials[r].toUpperCase() + ":" + dVal; }
        }


        //loop over all initials
        for (int s = 0; s < myBookInitials.length; s++) {
            // High scores use the suffix unchanged, e.g. "highScoreacv0".
            dVal = settings.getInt("highScore" + myBookInitials[s], -999);
            if (dVal != -999) { strData += ",i_highScore" + myBookInitials[s] + ":" + dVal; }
        }

        //loop over all initials
        for (int t = 0; t < myBookInitials.length; t++) {
            // Rank and title are read and written independently, so a book may contribute one
            // without the other.
            sVal = settings.getString("highScoreRank" + myBookInitials[t], "nothing");
            if (!sVal.equalsIgnoreCase("nothing")) { strData += ",s_highScoreRank" + myBookInitials[t] + ":" + sVal; }

            sVal = settings.getString("highScoreTitle" + myBookInitials[t], "nothing");
            if (!sVal.equalsIgnoreCase("nothing")) { strData += ",s_highScoreTitle" + myBookInitials[t] + ":" + sVal; }
        }


        // Full names of boolean flags. Unlike the lists above, these are used as keys with no
        // suffix, so per-book entries such as "acv0_done" must be spelled out here.
        String[] myAchievements = { "first_death", "breaking_bad", "strange_choice", "lmao", "you_cad", "adventurer", "moving_on_up", "untouchable", "crushed_it", "nine_lives", "deaths_door", "awkward",
                "team_tommy", "team_sven", "got_medieval", "clever", "manners", "suicidal_tendencies", "honest_to_a_fault", "crushingmove", "sneaky", "cowardly_retreat", "seducer", "bff", "butt_kisser", "groin_pains", "agitator", "poker_face", "aoe_spell", "diplomat", "should_have_worked", "super_crushing_move",
                "become_vampire", "actor", "revenge", "suave", "nice_deduction", "wise_retreat", "fine_spellcaster", "king_of_the_goblins", "dragon_slayer", "terrible_friend",
                "become_zombie", "strategist", "whiner", "quick_study", "crowd_pleaser", "sucker", "flirt", "clumsy_lover", "cult_leader", "humanitarian", "bully", "shot_down", "low_self_esteem",
                "become_werewolf", "super_sleuth", "pragmatic", "brute_strength", "not_take_it", "what_would_golumn_do", "terrible_choice", "pick_your_battles", "confident_much", "reckless_cad", "suffer_no_fools", "blood_ties", "dead_hero", "know_thyself", "hardened_pioneer", "team_caleb", "team_simon", "worth_a_shot", "blame_animal", "push_your_luck", "mace_thrower",
                "street_fighter", "passive_agressive", "snarky", "bad_reputation", "bittersweet_ending", "happy_ending_ws", "nosey", "burn_the_boats", "independent_woman", "focus", "escalator", "take_initiative", "masochist", "windfall", "never_trust_a_demon", "curious", "monster_manual", "honest_for_a_demon", "pretty_nerdy_for_a_demon", "mercyful_demon", "know_your_audience",
                "reasonable", "quiet_happiness_ending", "teacher_ending", "restless_spirit", "trust_but_confirm", "respect_my_authority", "a_terrible_ending", "act_like_succubus", "pleasure", "greedy", "puppet_master", "flirting_failure", "darkly_funny", "fun_choice", "go_for_it",
                "rogue_style", "like_a_movie", "become_dragon", "mind_blower", "interesting_hypothesis", "random_choices", "cool_customer", "derailed_by_details", "assassin", "huge_liar", "master_plan", "weasel", "good_sport", "chicken", "caleb_ending", "altruistic", "keep_it_simple",
                "funny_for_a_demon", "bang_for_buck", "unpredictable", "heroically_endowed", "not_dead", "occams_razor", "became_a_knight", "party_time", "happy_ending_rc", "aim_high", "krea_ending", "become_goddess", "canonEnding", "keep_them_guessing",
                "funny_for_a_ranger", "behave_like_a_ranger", "failing_on_purpose", "thirsty_ranger", "made_too_good_of_choice", "when_life_gives_you_lemons", "risky_romantic", "dishonest_for_a_ranger",
                "acv0_done", "acv0_highest_rank", "acv1_done", "acv1_highest_rank", "acv2_done", "acv2_highest_rank", "acv3_done", "acv3_highest_rank", "acv4_done", "acv4_highest_rank", "acv5_done", "acv5_highest_rank", "acv6_done", "acv6_highest_rank", "acv7_done", "acv7_highest_rank", "acv8_done", "acv8_highest_rank", "acv9_done", "acv9_highest_rank", "acv10_done", "acv10_highest_rank",
                "rcv1_done", "rcv1_highest_rank", "rcv2_done", "rcv2_highest_rank", "rcv3_done", "rcv3_highest_rank", "rcv4_done", "rcv4_highest_rank", "rcv5_done", "rcv5_highest_rank", "rcv6_done", "rcv6_highest_rank", "rcv7_done", "rcv7_highest_rank", "rcv8_done", "rcv8_highest_rank", "rcv9_done", "rcv9_highest_rank", "rcv10_done", "rcv10_highest_rank",
                "rcv11_done", "rcv11_highest_rank", "rcv12_done", "rcv12_highest_rank", "rcv13_done", "rcv13_highest_rank", "rcv14_done", "rcv14_highest_rank", "rcv15_done", "rcv15_highest_rank", "rcv16_done", "rcv16_highest_rank", "rcv17_done", "rcv17_highest_rank", "rcv18_done", "rcv18_highest_rank", "rcv19_done", "rcv19_highest_rank", "rcv20_done", "rcv20_highest_rank", "rcv21_done", "rcv21_highest_rank", "rcv22_done", "rcv22_highest_rank",
                "racv1_done", "racv1_highest_rank", "racv2_done", "racv2_highest_rank", "racv3_done", "racv3_highest_rank", "racv4_done", "racv4_highest_rank", "racv5_done", "racv5_highest_rank", "racv6_done", "racv6_highest_rank", "racv7_done", "racv7_highest_rank", "racv8_done", "racv8_highest_rank",
                "meta1_done", "meta1_highest_rank", "meta2_done", "meta2_highest_rank", "wcv1_done", "wcv1_highest_rank", "wcv2_done", "wcv2_highest_rank", "wcv3_done", "wcv3_highest_rank", "wcv4_done", "wcv4_highest_rank", "wcv5_done", "wcv5_highest_rank", "wcv6_done", "wcv6_highest_rank", "zhv1_done", "zhv1_highest_rank", "zhv2_done", "zhv2_highest_rank", "zhv3_done", "zhv3_highest_rank", "zhv4_done", "zhv4_highest_rank", "zhv5_done", "zhv5_highest_rank",
                "zhv6_done", "zhv6_highest_rank", "zhv7_done", "zhv7_highest_rank", "zhv8_done", "zhv8_highest_rank", "zhv9_done", "zhv9_highest_rank", "zhv10_done", "zhv10_highest_rank",
                "bbp1_done", "bbp1_highest_rank", "bbp2_done", "bbp2_highest_rank", "bhc_done", "bhc_highest_rank",
                "dcv1_done", "dcv1_highest_rank", "dcv2_done", "dcv2_highest_rank", "dcv3_done", "dcv3_highest_rank", "dcv4_done", "dcv4_highest_rank",
                "pcv1_done", "pcv1_highest_rank", "ot0_done", "ot0_highest_rank", "ot1_done", "ot1_highest_rank", "ot2_done", "ot2_highest_rank", "ot3_done", "ot3_highest_rank", "ot4_done", "ot4_highest_rank", "ot5_done", "ot5_highest_rank", "scv1_done", "scv1_highest_rank",
                "wsv1_done", "wsv1_highest_rank", "wsv2_done", "wsv2_highest_rank", "wsv3_done", "wsv3_highest_rank", "wsv4_done", "wsv4_highest_rank", "wsv5_done", "wsv5_highest_rank", "wsv6_done", "wsv6_highest_rank", "wsv7_done", "wsv7_highest_rank", "wsv8_done", "wsv8_highest_rank",
                "mm1_done", "mm1_highest_rank", "jj1_done", "jj1_highest_rank", "am1_done", "am1_highest_rank",
                "finished_alice", "alice_no_restarts_1", "alice_no_restarts_2", "alice_no_restarts_3", "good_student", "good_girl", "tactless", "councelor_troi", "creepy", "great_deflector", "quick_thinking", "inquisitive",
                "close_to_the_vest", "you_hussy", "oedipus_complex", "threw_up_in_my_mouth", "iSawThisMovie", "ch1_alice_done", "ch1_alice_highest_rank", "ch2_alice_done", "ch2_alice_highest_rank", "ch3_alice_done", "ch3_alice_highest_rank", "ch4_alice_done",
                "ch4_alice_highest_rank", "ch5_alice_done",
                "corrupt", "forget_that_chump", "shoot_first_ask_questions_later", "councilor_troi", "you_might_be_redneck", "make_scene", "nice_guy", "finished_book1", "no_restarts_1", "no_restarts_2", "no_restarts_3", "no_restarts_4",
                "ch1_noble_man_highest_rank", "ch2_noble_man_highest_rank", "ch4_noble_man_highest_rank", "ch6_noble_man_highest_rank", "ch7_noble_man_highest_rank", "ch9_noble_man_highest_rank", "ch10_noble_man_highest_rank", "ch11_noble_man_highest_rank", "ch12_noble_man_highest_rank", "ch13_noble_man_highest_rank", "ch15_noble_man_highest_rank", "ch17_noble_man_highest_rank",
                "ch19_noble_man_highest_rank", "ch20_noble_man_highest_rank", "ch21_noble_man_highest_rank", "ch23_noble_man_highest_rank", "ch25_noble_man_highest_rank", "ch26_noble_man_highest_rank", "ch27_noble_man_highest_rank", "ch28_noble_man_highest_rank", "ch29_noble_man_highest_rank", "ch30_noble_man_highest_rank", "ch31_noble_man_highest_rank", "ch32_noble_man_highest_rank",
                "ch34_noble_man_highest_rank", "ch36_noble_man_highest_rank", "ch38_noble_man_highest_rank", "ch39_noble_man_highest_rank", "ch40_noble_man_highest_rank", "ch41_noble_man_highest_rank", "ch42_noble_man_highest_rank", "ch44_noble_man_highest_rank", "ch46_noble_man_highest_rank", "ch47_noble_man_highest_rank", "ch48_noble_man_highest_rank", "ch50_noble_man_highest_rank",
                "ch52_noble_man_highest_rank", "ch53_noble_man_highest_rank", "ch55_noble_man_highest_rank", "ch57_noble_man_highest_rank", "ch58_noble_man_highest_rank", "ch60_noble_man_highest_rank", "ch61_noble_man_highest_rank", "ch62_noble_man_highest_rank", "finished_book2",
                "finished_blood_and_snow", "blood_and_snow_no_restarts_1", "blood_and_snow_no_restarts_2", "blood_and_snow_no_restarts_3", "blood_and_snow_no_restarts_4", "bane_to_feminism", "mood_killer", "dramatic_much", "daddy_issues", "embrace_vampire", "ch1_blood_and_snow_done", "ch1_blood_and_snow_highest_rank",
                "ch2_blood_and_snow_done", "ch2_blood_and_snow_highest_rank", "ch3_blood_and_snow_done", "ch3_blood_and_snow_highest_rank", "ch4_blood_and_snow_done", "ch4_blood_and_snow_highest_rank", "ch5_blood_and_snow_done",
                "no_restarts_1_frost", "finished_frost", "ch1_frost_highest_rank", "ch2_frost_highest_rank",
                "finished_book_legends", "independent", "master_of_battle", "merciful", "lord_sezrath", "no_friend_no_cry", "death_magic_unlocked", "extra_crispy", "ch1_legends_highest_rank", "ch2_legends_highest_rank", "ch3_legends_highest_rank", "ch6_legends_highest_rank",
                "ch7_legends_highest_rank", "ch8_legends_highest_rank",
                "discipline", "funny_for_a_paladin", "blind_faith", "finished_book", "ch1_highest_rank", "ch2_highest_rank", "ch3_highest_rank", "ch4_highest_rank", "ch6_highest_rank", "ch7_highest_rank", "ch8_highest_rank", "ch10_highest_rank",
                "ch11_highest_rank", "ch13_highest_rank", "ch14_highest_rank", "ch17_highest_rank", "ch18_highest_rank", "ch19_highest_rank", "ch22_highest_rank", "ch23_highest_rank", "ch24_highest_rank", "ch25_highest_rank", "ch27_highest_rank", "ch29_highest_rank",
                "funny_for_a_paladin2", "no_good_deed_goes_unpunished", "fate_of_fanatics", "not_supposed_to_do_that", "ch31_highest_rank", "ch32_highest_rank", "ch33_highest_rank", "ch34_highest_rank", "ch35_highest_rank", "ch36_highest_rank", "ch37_highest_rank", "ch38_highest_rank",
                "ch40_highest_rank", "ch41_highest_rank", "ch43_highest_rank", "ch44_highest_rank", "ch46_highest_rank", "ch49_highest_rank", "ch50_highest_rank", "ch52_highest_rank", "ch53_highest_rank", "ch55_highest_rank", "ch57_highest_rank", "ch58_highest_rank",
                "ch60_highest_rank", "ch61_highest_rank", "ch62_highest_rank", "funny_for_a_paladin3", "seduction_failure", "iGotThis", "catChow", "finished_book3", "ch65_highest_rank", "ch66_highest_rank", "ch67_highest_rank", "ch69_highest_rank",
                "ch70_highest_rank", "ch71_highest_rank", "ch73_highest_rank", "ch75_highest_rank", "ch77_highest_rank", "ch78_highest_rank", "ch79_highest_rank", "ch85_highest_rank", "ch86_highest_rank", "ch92_highest_rank", "ch96_highest_rank", "ch97_highest_rank",
                "ch98_highest_rank", "ch99_highest_rank", "ch100_highest_rank", "ch101_highest_rank", "finished_book4"
        };

        //load up achievements/private stuff
        // loop over booleans
        bDone = false;
        // Appended last, after all int and string entries; only flags that are currently true are
        // written.
        for (int u = 0; u < myAchievements.length; u++) {
            bDone = settings.getBoolean(myAchievements[u], false);
            if (bDone) { strData += ",b_" + myAchievements[u]; }
        }

        // addItem sends this string as the whole strData field, replacing whatever the cloud
        // document held.
        return strData;
    }


    /**
     * Check connection
     */
    public boolean CheckConnection()
    {
        boolean bRetVal = false;
        // getActiveNetworkInfo is called twice. A null result means there is no default network,
        // and the first test catches it before isConnectedOrConnecting is reached.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );

        // Check if wifi or mobile network is available or not. If any of them is
        // available or connected then it will return true, otherwise false;
        if ((conMgr.getActiveNetworkInfo() != null)
                && conMgr.getActiveNetworkInfo().isConnectedOrConnecting()) {
            // "Connecting" counts as online, so a save may start before the link is fully up.
            bRetVal = true;
        } else {
            // WARNING
            SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.");
        }

        // On false, the warning alert has already been shown, so callers need not explain the
        // failure themselves.
        return bRetVal;
    }

    //Newsletter subscription pop-up dialog.
    public void PromptForSubscription()	{

        // Looks up the drawable by name at runtime; getIdentifier returns 0 when no such resource
        // exists.
        int imgRes = getResources().getIdentifier("news_subscription", "drawable", getPackageName());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so the user must choose one of the three buttons.
        builder.setMessage("Want to get notified when new games come out? You do this by sending us an auto-filled email that gives us permission and it only takes a few seconds.")
                .setTitle("Subscribe to Newsletter")
                .setIcon(imgRes)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Opens the mail chooser, thanks the user and records "bSubscribed" so that
                    // saves stop prompting. The flag is set whether or not the email is actually
                    // sent.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        SubscribeMail();//setup Intent for mailing/subscribe

                        SimpleAlertNotification("Thank you!", "We'll only send you important stuff. :)");

                        settings.edit().putBoolean("bSubscribed", true).apply();//don't ask again

                    }
                })
                .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                    // "Not now" leaves "bSubscribed" unset, so the prompt returns after the next
                    // successful save.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setNeutralButton("Don't ask again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Sets the same flag as "Yes", so declining for good and subscribing look
                        // the same in preferences.
                        dialog.cancel();

                        settings.edit().putBoolean("bSubscribed", true).apply();//don't ask again
                    }
                });

        // The dialog is kept in the alert field; a later prompt replaces the reference.
        alert = builder.create();
        alert.show();

    }


    //Simple pop up method for notifications to user.
    public void SimpleAlertNotification(String strTitle, String strNotice) {

        // Non-cancelable message box. The builder dismisses it when OK is pressed, so the empty
        // listener only adds the button. Several calls in a row stack their dialogs, with the
        // latest on top.
        new AlertDialog.Builder(this)
                .setTitle(strTitle)
                .setMessage(strNotice)
                .setIcon(R.drawable.tiny_icon)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface dialog, int whichButton) { }})
                .show();
    }


    /**
     * Builds a share intent of type message/rfc822, which limits the chooser to apps that handle
     * email. The recipient, subject and body are pre-filled, and startChooser shows the system
     * picker.
     */
    public void SubscribeMail() {
        ShareCompat.IntentBuilder emailIntentBuilder;
        emailIntentBuilder = ShareCompat.IntentBuilder.from(this)
                 .setType("message/rfc822")
                 .addEmailTo("subscribe@samplestudio.example");


        emailIntentBuilder.setSubject("Subscribe to Sample Studio");
        emailIntentBuilder.setText("Please add me to the Sample Studio mailing list so I can recieve notifications as new books come out.");
        emailIntentBuilder.startChooser();
    }


    /**
     * Save progress to the cloud, creating a new save or updating the existing one
     */
    public void addItem() {

        //Check for internet
        if (!CheckConnection()) {
            // CheckConnection has already shown its own alert when it returns false, so this one
            // is stacked on top of it.
            SimpleAlertNotification("Not Online", "Please check your internet connection. You need to be online to save progress.");
            return;
        }

        //check for valid email
        if (!isValidEmail(mTextUniqueName.getText().toString().trim())) {
            // The same trimmed text validated here is used as the lookup key below, so surrounding
            // spaces never reach Firestore.
            SimpleAlertNotification("Invalid email", "Please check to make sure your email address is correct.");
            return;
        }


        // Built once before the query, so the create and update branches both send the same
        // snapshot of preferences.
        final String strData = BuildDataString();


        // Query only for the save with this email address
        Query query = saveRef.whereEqualTo("uniqueName", mTextUniqueName.getText().toString().trim()).limit(1);

        // Logs the trimmed email at error level under the tag "QUERY: ".
        Log.e("QUERY: ", mTextUniqueName.getText().toString().trim());

            // Asynchronous: addItem returns at once and the listeners report the outcome. They run
            // on the main thread, which lets them open dialogs.
            query.get()
            .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(final QuerySnapshot documentSnapshots) {

                    // No document has this email, so a new one with a generated ID is created,
                    // holding both strData and uniqueName. A match takes the else branch, which
                    // keeps the stored uniqueName and replaces only strData.
                    if (documentSnapshots.isEmpty()) {
                        // Map of new User Data
                        Map<String, String> userMap = new HashMap<>();

                        userMap.put("strData", strData);
                        // The field is read again when this callback runs, so it reflects the text
                        // at that moment, not at the time of the query.
                        userMap.put("uniqueName", mTextUniqueName.getText().toString().trim());

                        // Add a new document with a generated id IF IT DOES NOT EXIST ALREADY!!!!!
                        db.collection("saves")
                                .add(userMap)
                                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                    @Override
                                    public void onSuccess(DocumentReference instrument) {
                                        // Two dialogs are shown back to back; the coin warning is
                                        // stacked over the success message, so the user sees it
                                        // first.
                                        SimpleAlertNotification("Successfully created ID and saved!", "You have saved your progress online. Remember the email address you used. You'll need it to retrieve this progress on another device or after uninstall.");
                                        SimpleAlertNotification("Warning: Your coins have been converted to luck in save!", "Coins can't be saved or retrieved from the cloud; however, unlocked volumes can. If you plan to switch to a new device or use another install, we recommend that you spend your coins to unlock the volumes you want and then save again. Unspent coins are converted to luck.\n\nNote: If you just want to back up progress, go for it. Saving online has no effect on the coins for the install you're playing right now.");
                                        // Remembering the email lets onCreate prefill the field on
                                        // the next visit.
                                        settings.edit().putString("user_email", mTextUniqueName.getText().toString().trim()).apply();//remember the email

                                        //prompt for subcription, unless they already have subscribed or turned off asking.
                                        boolean bAlreadySubscribed = settings.getBoolean("bSubscribed",false);
                                        // The prompt appears only after a successful write, and
                                        // only until "bSubscribed" is true.
                                        if (!bAlreadySubscribed) { PromptForSubscription();	}

                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception exception) {
                                // A failed add changes nothing locally, so the user_email
                                // preference keeps its earlier value.
                                createAndShowDialog(exception, "Error");
                                Log.e("Database", "Error adding document", exception);
                            }
                        });
                    }

                    else

                        {
                            // update the existing doc
                            List<DocumentSnapshot>  list = documentSnapshots.getDocuments();
                            // The query used limit(1), so the list holds exactly one document
                            // here; its ID addresses that document again in "saves".
                            final DocumentReference DR = db.collection("saves").document(list.get(0).getId());

                            if(DR == null)
                            {
                                Log.e("DR is NULL", "NULL!");
                            }
                            else {

                                // update touches only strData and leaves uniqueName and any other
                                // fields of the document as they are.
                                DR.update("strData", strData)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                // Same follow-up as after creating a document: two
                                                // stacked dialogs, then the email is remembered and
                                                // the newsletter prompt may appear.
                                                SimpleAlertNotification("Successfully created ID and saved!", "You have saved your progress online. Remember the email address you used. You'll need it to retrieve this progress on another device or after uninstall.");
                                                SimpleAlertNotification("Warning: Your coins have been converted to luck in save!", "Coins can't be saved or retrieved from the cloud; however, unlocked volumes can. If you plan to switch to a new device or use another install, we recommend that you spend your coins to unlock the volumes you want and then save again. Unspent coins are converted to luck.\n\nNote: If you just want to back up progress, go for it. Saving online has no effect on the coins for the install you're playing right now.");
                                                settings.edit().putString("user_email", mTextUniqueName.getText().toString().trim()).apply();//remember the email

                                                //prompt for subcription, unless they already have subscribed or turned off asking.
                                                boolean bAlreadySubscribed = settings.getBoolean("bSubscribed", false);
                                                if (!bAlreadySubscribed) {
                                                    PromptForSubscription();
                                                }
                                            }

                                        }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception exception) {
                                        // Shown when the update is rejected; local preferences,
                                        // including user_email, stay as they were.
                                        createAndShowDialog(exception, "Error");
                                        Log.e("NEW DATABASE", "Error updating document", exception);
                                    }
                                });
                            }
                        }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    // Reached when the lookup itself fails; neither a create nor an update is then
                    // attempted.
                    createAndShowDialog(exception, "Error");
                    Log.e("Database", "Error finding the save", exception);
                }
            });
    }







//Confirmation pop-up dialog.
public void confirmMessage(String strTitle, String strMsg)	{

    // Asks for confirmation. "No" has a null listener, so the dialog simply closes and the
    // activity stays open.
    new AlertDialog.Builder(this)
        .setTitle(strTitle)
        .setMessage(strMsg)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            // Stores the current result under "onResumeResponse" before finishing, so the screen
            // that resumes next can read what happened here.
            public void onClick(DialogInterface dialog, int whichButton) {

            	//store what happened, end screen
		    	getSharedPreferences("MyPrefsFile", 0)
						.edit()
						.putString("onResumeResponse", result)
						.apply();

		         finish();//This ends the activity, and goes to onPause()

            	}})

        .setNegativeButton(android.R.string.no, null).show();
}




	/**
	 * Called when the user clicks Back Button
	 * 
	 */
	public void endActivity(View view) {

		// Closes this screen without saving anything. The View parameter fits the signature a
		// layout onClick binding requires.
		finish();
		return;
	}




	/**
	 * Initialize this activity
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, which would otherwise return
		// null.
		setContentView(R.layout.cloud_save_screen);

		// Assigned before anything reads preferences, including the email prefill below and every
		// later save.
		settings = getSharedPreferences(PREFS_NAME, 0);

		mProgressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);


        // The collection addItem queries; a save started before this line would find saveRef null.
        saveRef = db.collection("saves");




		// Initialize the progress bar
		mProgressBar.setVisibility(View.GONE);

		// Email field, prefilled with the last used address
		mTextUniqueName = (EditText) findViewById(R.id.EditTextUniqueName);



        // Prefills the email remembered after the last successful save. "nothing" is the absent
        // marker and is compared ignoring case.
        String strLast_email = settings.getString("user_email","nothing");
        if (!strLast_email.equalsIgnoreCase("nothing")) {
            mTextUniqueName.setText(strLast_email);
        }
	}

    /**
     * Reference to the "saves" collection, set in onCreate and null before then.
     */
    CollectionReference saveRef;
	/**
	 * Save progress online
	 */
	public void saveProgress(View view) {
		// Click feedback plays first, then the save starts; the sound is skipped when muted.
		StartSoundEffect("button");
		addItem();
	}

	/**
	 * ProgressFilter class
	 */
	private class ProgressFilter implements ServiceFilter {

		/**
		 * Wraps a mobile-service request. It shows the progress bar on the UI thread, runs the
		 * rest of the filter chain and waits on its result with future.get(). It then copies the
		 * response or the exception into a new future and hides the bar. Because it waits before
		 * returning, the future it returns is already complete.
		 */
		@Override
		public ListenableFuture<ServiceFilterResponse> handleRequest(ServiceFilterRequest request, NextServiceFilterCallback next) {

			// Show the progress bar
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The null check covers a request that arrives before onCreate has found the
					// view.
					if (mProgressBar != null) mProgressBar.setVisibility(ProgressBar.VISIBLE);
				}
			});

			// Create a new settable future
			final SettableFuture<ServiceFilterResponse> resultFuture = SettableFuture.create();

			try {
				// Execute the next service filter
				ListenableFuture<ServiceFilterResponse> future = next.onNext(request);

				// Wait for the filtered result
				ServiceFilterResponse response = future.get();

				// Set the future result
				resultFuture.set(response);

			} catch (Exception exc) {
				// Any failure, including one raised from the chain or an interrupted wait, is
				// passed on through the returned future instead of being thrown here.
				resultFuture.setException(exc);
			}

			// Dismiss the progress bar
			dismissProgressBar();
			// The hide is queued on the UI thread before this returns, after success and failure
			// alike.
			return resultFuture;
		}

		/**
		 * Posts the hide to the UI thread, because this filter may run on a background thread
		 * where views cannot be touched.
		 */
		private void dismissProgressBar() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mProgressBar != null) mProgressBar.setVisibility(ProgressBar.GONE);
				}
			});
		}
	}
}

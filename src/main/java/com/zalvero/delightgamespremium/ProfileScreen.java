/*
 * Shows an achievements screen. It reads the player's totals and the current volume id from shared
 * preferences, then fills one row per reward tag, either for that volume plus a fixed common set
 * or for the whole library. Each tag is used four ways: as an element name in the bundled
 * rewards.xml asset, as the stem of its row's view ids, as the boolean preference key that says
 * whether it was earned, and to fetch its art value, which names the earned picture. displayReward
 * drives each pass: openXMLRewards parses the asset into rewards_doc, RewardLookup and
 * ParseRewardsXML copy the tag's fields into the shared rew_ scratch fields, and the row's views
 * are filled from those fields right away. A button toggles between the focused and full lists,
 * hiding every row first, and a spread-the-word dialog writes a response string and a flag to
 * preferences before closing the screen.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ProfileScreen extends Activity {
    /**
     * Name of the preference file behind every read and write on this screen: the volume id and
     * title, point and coin totals, volume switch, earned-reward booleans, response string and
     * hide flag.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Player for the most recent effect. StartSoundEffect releases it before creating the next
     * one, so this field holds at most one effect player at a time.
     */
    MediaPlayer mp_sound_effect;
    /**
     * Parsed DOM of the rewards asset, set by openXMLRewards and read by RewardLookup, so a parse
     * must succeed before any lookup. It stays null if the first parse fails.
     */
    Document rewards_doc;
    /**
     * Response stored under the onResumeResponse key. It is "cancel" by default, becomes
     * "spread_word" in spreadWord, and goes back to "cancel" when that dialog is declined.
     * showRewards writes it on every draw, and the dialog's Yes button writes it just before
     * finishing.
     */
    String result = "cancel";
    /**
     * Asset path, relative to the assets root, that openXMLRewards opens through the AssetManager.
     */
    String REWARDS_XML_FILE_NAME = "rewards.xml";
    /**
     * Scratch fields that ParseRewardsXML fills for the tag being looked up and that displayReward
     * reads straight after. They hold one reward at a time, so a lookup and the reads that use it
     * must not be split by another lookup.
     */
    String rew_title = "";
    String rew_desc = "";
    String rew_points = "";
    String rew_coins = "";
    String rew_art = "";
    /**
     * Starts as "no" and RewardLookup sets it back to "no" before each parse. The other rew_
     * fields are not reset, so they keep the previous tag's text when the new element lacks that
     * child.
     */
    String rew_hidden = "no";
    /**
     * Volume id that showRewards reads from preferences, defaulting to "wcv1". It picks which
     * per-volume list is drawn in the focused view.
     */
    String strCurrentVolume = "";
    /**
     * Tags drawn after the volume's own list in every focused view. The same six tags also appear
     * in arrayAllRewards, so the full view includes them without a separate call.
     */
    String[] arrayCommonRewards = {"first_death", "moving_on_up", "untouchable", "crushed_it", "nine_lives", "deaths_door"};
    /**
     * Each per-volume list is a run of reward tags that ends with that volume's "_done" and
     * "_highest_rank" tags. Those two are looked up and drawn like any other reward, so
     * rewards.xml and the layout need entries and views for them as well.
     */
    String[] bbp1 = {"nice_deduction", "bbp1_done", "bbp1_highest_rank"};
    String[] bbp2 = {"nice_deduction", "lmao", "bbp2_done", "bbp2_highest_rank"};
    String[] bhc = {"bhc_done", "bhc_highest_rank"};
    /**
     * Tags repeat across volumes; "nice_deduction" is here and also in bbp1 and bbp2. Every
     * occurrence points at the same row, the same views and the same preference key, so earning it
     * once shows it as earned under every volume that lists it.
     */
    String[] dcv1 = {"you_cad", "agitator", "flirt", "lmao", "got_medieval", "diplomat", "humanitarian", "bully", "adventurer", "actor", "nice_deduction", "wise_retreat", "dcv1_done", "dcv1_highest_rank"};
    String[] dcv2 = {"groin_pains", "actor", "honest_to_a_fault", "awkward", "shot_down", "low_self_esteem", "clumsy_lover", "breaking_bad", "lmao", "clever", "bully", "seducer", "diplomat", "strange_choice", "flirt", "nice_deduction", "cowardly_retreat", "dcv2_done", "dcv2_highest_rank"};
    String[] dcv3 = {"suave", "lmao", "clever", "diplomat", "you_cad", "flirt", "honest_to_a_fault", "wise_retreat", "nice_deduction", "groin_pains", "humanitarian", "actor", "suicidal_tendencies", "become_werewolf", "dcv3_done", "dcv3_highest_rank"};
    String[] dcv4 = {"you_cad", "lmao", "bff", "nice_deduction", "breaking_bad", "suicidal_tendencies", "sucker", "super_sleuth", "dcv4_done", "dcv4_highest_rank"};
    /**
     * A list that holds only its two standard tags draws just those two rows, followed by the
     * common rows.
     */
    String[] jj1 = {"jj1_done", "jj1_highest_rank"};
    String[] am1 = {"agitator", "whiner", "diplomat", "awkward", "honest_to_a_fault", "not_take_it", "terrible_choice", "clever", "terrible_friend", "crushingmove", "actor",
                    "am1_done", "am1_highest_rank"};
    String[] mm1 = {"awkward", "adventurer", "poker_face", "groin_pains", "lmao", "strange_choice", "suicidal_tendencies", "mm1_done", "mm1_highest_rank"};
    String[] pcv1 = {"pcv1_done", "pcv1_highest_rank"};
    String[] ot0 = {"honest_to_a_fault", "not_take_it", "strategist", "pick_your_battles", "manners", "wise_retreat", "actor",
                    "ot0_done", "ot0_highest_rank"};
    String[] ot1 = {"not_take_it", "pick_your_battles", "clever", "should_have_worked", "adventurer", "ot1_done", "ot1_highest_rank"};
    String[] ot2 = {"butt_kisser", "should_have_worked", "humanitarian", "low_self_esteem", "awkward", "adventurer", "suicidal_tendencies",
                    "clever", "terrible_friend", "agitator", "not_take_it", "lmao", "honest_to_a_fault", "groin_pains", "suffer_no_fools", "blood_ties", "dead_hero",
                    "know_thyself", "hardened_pioneer", "team_caleb", "team_simon", "worth_a_shot", "blame_animal", "ot2_done", "ot2_highest_rank"};
    String[] ot3 = {"passive_agressive", "snarky", "quick_study", "terrible_friend", "bff", "diplomat", "clever", "honest_to_a_fault", "flirt",
                    "should_have_worked", "actor", "bad_reputation", "low_self_esteem", "suicidal_tendencies", "terrible_choice", "sneaky",
                    "team_simon", "revenge", "strategist", "team_caleb", "nice_deduction", "ot3_done", "ot3_highest_rank"};
    String[] ot4 = {"awkward", "confident_much", "know_thyself", "sneaky", "push_your_luck", "strange_choice", "worth_a_shot", "lmao", "bff",
                    "pick_your_battles", "team_caleb", "not_take_it", "agitator", "honest_to_a_fault", "pragmatic", "should_have_worked", "flirt",
                    "nice_deduction", "bad_reputation", "revenge", "adventurer", "nosey", "burn_the_boats", "independent_woman", "ot4_done", "ot4_highest_rank"};
    String[] ot5 = {"adventurer", "reasonable", "quiet_happiness_ending", "teacher_ending", "restless_spirit", "strategist", "bff", "push_your_luck", "not_take_it",
                   "sneaky", "focus", "team_caleb", "team_simon", "lmao", "flirt", "awkward", "confident_much", "hardened_pioneer", "revenge", "manners",
                   "honest_to_a_fault", "take_initiative", "good_sport", "chicken", "humanitarian", "caleb_ending", "ot5_done", "ot5_highest_rank"};
    String[] rcv1 = {"should_have_worked", "suave", "not_take_it", "flirt", "lmao", "rcv1_done", "rcv1_highest_rank"};
    String[] rcv2 = {"you_cad", "lmao", "breaking_bad", "push_your_luck", "should_have_worked", "sucker", "street_fighter", "greedy", "adventurer", "rcv2_done", "rcv2_highest_rank"};
    String[] rcv3 = {"terrible_choice", "lmao", "not_take_it", "derailed_by_details", "weasel", "rcv3_done", "rcv3_highest_rank"};
    String[] rcv4 = {"what_would_golumn_do", "curious", "suicidal_tendencies", "nice_deduction", "rcv4_done", "rcv4_highest_rank"};
    String[] rcv5 = {"should_have_worked", "adventurer", "actor", "manners", "rcv5_done", "rcv5_highest_rank"};
    String[] rcv6 = {"actor", "confident_much", "suicidal_tendencies", "flirt", "lmao", "reckless_cad", "pick_your_battles", "should_have_worked", "wise_retreat", "manners", "rcv6_done", "rcv6_highest_rank"};
    String[] rcv7 = {"reckless_cad", "push_your_luck", "terrible_choice", "worth_a_shot", "dead_hero", "should_have_worked", "mace_thrower", "street_fighter", "breaking_bad", "rcv7_done", "rcv7_highest_rank"};
    String[] rcv8 = {"should_have_worked", "sneaky", "strange_choice", "worth_a_shot", "confident_much", "awkward", "revenge", "reasonable", "interesting_hypothesis", "rcv8_done", "rcv8_highest_rank"};
    String[] rcv9 = {"focus", "escalator", "take_initiative", "suicidal_tendencies", "terrible_choice", "clever", "masochist", "derailed_by_details", "should_have_worked", "interesting_hypothesis", "rcv9_done", "rcv9_highest_rank"};
    String[] rcv10 = {"go_for_it", "suave", "reasonable", "know_thyself", "fun_choice", "you_cad", "rcv10_done", "rcv10_highest_rank"};
    String[] rcv11 = {"go_for_it", "fun_choice", "fine_spellcaster", "wise_retreat", "rogue_style", "like_a_movie", "become_dragon", "reasonable", "clever", "humor_at_all_times", "rcv11_done", "rcv11_highest_rank"};
    String[] rcv12 = {"mind_blower", "interesting_hypothesis", "random_choices", "cool_customer", "derailed_by_details", "you_cad", "actor", "crowd_pleaser", "flirting_failure", "honest_to_a_fault", "focus", "rcv12_done", "rcv12_highest_rank"};
    String[] rcv13 = {"go_for_it", "reasonable", "clever", "flirting_failure", "confident_much", "adventurer", "rogue_style", "take_initiative", "breaking_bad", "assassin", "brute_strength", "should_have_worked", "know_your_audience", "curious", "random_choices", "push_your_luck", "butt_kisser", "rcv13_done", "rcv13_highest_rank"};
    String[] rcv14 = {"go_for_it", "terrible_choice", "fun_choice", "humor_at_all_times", "eww", "escalator", "like_a_movie", "wise_retreat", "worth_a_shot", "focus", "dead_hero", "diplomat", "reasonable", "strategist", "take_initiative", "nice_deduction", "rcv14_done", "rcv14_highest_rank"};
    String[] rcv15 = {"take_initiative", "confident_much", "diplomat", "rogue_style", "suicidal_tendencies", "focus", "whiner", "weasel", "rcv15_done", "rcv15_highest_rank"};
    String[] rcv16 = {"curious", "confident_much", "pragmatic", "mind_blower", "fun_choice", "reasonable", "escalator", "snarky", "a_terrible_ending", "suicidal_tendencies", "eww", "altruistic", "rcv16_done", "rcv16_highest_rank"};
    String[] rcv17 = {"humor_at_all_times", "fine_spellcaster", "terrible_choice", "aoe_spell", "go_for_it", "wise_retreat", "chicken", "rogue_style", "suicidal_tendencies", "dead_hero", "curious", "confident_much", "sneaky", "rcv17_done", "rcv17_highest_rank"};
    String[] rcv18 = {"humor_at_all_times", "wise_retreat", "random_choices", "snarky", "confident_much", "revenge", "become_dragon", "diplomat", "worth_a_shot", "pragmatic", "focus", "strategist", "brute_strength", "bff", "fine_spellcaster", "darkly_funny", "sneaky", "rogue_style", "rcv18_done", "rcv18_highest_rank"};
    String[] rcv19 = {"know_your_audience", "flirting_failure", "reckless_cad", "humor_at_all_times", "focus", "strange_choice", "honest_to_a_fault", "curious", "darkly_funny", "actor", "worth_a_shot", "fun_choice", "master_plan", "go_for_it", "eww", "rcv19_done", "rcv19_highest_rank"};
    String[] rcv20 = {"escalator", "eww", "diplomat", "interesting_hypothesis", "nice_deduction", "funny_for_a_demon", "suicidal_tendencies", "pragmatic", "strategist", "wise_retreat", "rogue_style", "dead_hero", "assassin", "altruistic", "reasonable", "should_have_worked", "fun_choice", "take_initiative", "shot_down", "rcv20_done", "rcv20_highest_rank"};
    String[] rcv21 = {"manners", "curious", "humor_at_all_times", "reckless_cad", "interesting_hypothesis", "nice_deduction", "greedy", "derailed_by_details", "brute_strength",
            "aoe_spell", "terrible_choice", "go_for_it", "wise_retreat", "should_have_worked", "clever", "focus", "suicidal_tendencies", "dead_hero", "fine_spellcaster", "become_dragon", "fun_choice", "breaking_bad", "become_zombie",
            "bang_for_buck", "unpredictable", "heroically_endowed", "not_dead", "rcv21_done", "rcv21_highest_rank"};
    String[] rcv22 = {"nice_deduction", "curious", "go_for_it", "honest_to_a_fault", "terrible_choice", "know_your_audience", "humor_at_all_times", "reckless_cad", "suave", "rogue_style",
            "fun_choice", "assassin", "become_dragon", "worth_a_shot", "suicidal_tendencies", "focus", "wise_retreat", "fine_spellcaster", "lmao", "interesting_hypothesis", "derailed_by_details", "a_terrible_ending", "actor", "occams_razor",
            "became_a_knight", "party_time", "happy_ending_rc", "aim_high", "krea_ending", "rcv22_done", "rcv22_highest_rank"};
    String[] racv1 = {"awkward", "confident_much", "nosey", "breaking_bad", "cowardly_retreat", "escalator", "focus", "crushingmove", "flirting_failure", "darkly_funny", "should_have_worked", "racv1_done", "racv1_highest_rank"};
    String[] racv2 = {"keep_them_guessing", "funny_for_a_ranger", "behave_like_a_ranger", "failing_on_purpose", "thirsty_ranger", "made_too_good_of_choice",
                      "diplomat", "reasonable", "worth_a_shot", "dead_hero", "trust_but_confirm", "clever", "suave", "mind_blower", "occams_razor", "honest_to_a_fault", "fine_spellcaster",
                      "sneaky", "assassin", "greedy", "sucker", "fun_choice", "racv2_done", "racv2_highest_rank"};
    String[] racv3 = {"diplomat", "pragmatic", "wise_retreat", "reasonable", "sucker", "derailed_by_details", "fun_choice", "strange_choice", "take_initiative", "keep_it_simple", "when_life_gives_you_lemons", "risky_romantic", "racv3_done", "racv3_highest_rank"};
    String[] racv4 = {"fun_choice", "respect_my_authority", "pick_your_battles", "huge_liar", "go_for_it", "street_fighter", "suicidal_tendencies", "bff", "butt_kisser", "honest_to_a_fault", "when_life_gives_you_lemons", "funny_for_a_ranger", "behave_like_a_ranger", "know_your_audience", "pragmatic", "revenge", "sucker", "crushingmove", "wise_retreat", "racv4_done", "racv4_highest_rank"};
    String[] racv5 = {"behave_like_a_ranger", "diplomat", "a_terrible_ending", "focus", "pragmatic", "thirsty_ranger", "should_have_worked", "strategist", "derailed_by_details", "actor", "crushingmove", "interesting_hypothesis", "suicidal_tendencies", "failing_on_purpose", "nice_deduction", "racv5_done", "racv5_highest_rank"};
    String[] racv6 = {"dishonest_for_a_ranger", "behave_like_a_ranger", "pragmatic", "nice_deduction", "diplomat", "wise_retreat", "occams_razor", "funny_for_a_ranger", "know_your_audience", "keep_them_guessing", "take_initiative", "racv6_done", "racv6_highest_rank"};
    String[] racv7 = {"pragmatic", "focus", "escalator", "take_initiative", "crowd_pleaser", "dishonest_for_a_ranger", "thirsty_ranger", "suicidal_tendencies", "wise_retreat", "dead_hero", "racv7_done", "racv7_highest_rank"};
    String[] racv8 = {"keep_them_guessing", "pick_your_battles", "escalator", "terrible_choice", "thirsty_ranger", "street_fighter", "focus", "funny_for_a_ranger", "dishonest_for_a_ranger", "racv8_done", "racv8_highest_rank"};
    String[] meta1 = {"fun_choice", "greedy", "manners", "should_have_worked", "honest_to_a_fault", "seducer", "cool_customer", "interesting_hypothesis", "worth_a_shot", "meta1_done", "meta1_highest_rank"};
    String[] meta2 = {"reasonable", "crowd_pleaser", "strategist", "strange_choice", "know_your_audience", "snarky", "meta2_done", "meta2_highest_rank"};
    String[] scv1 = {"scv1_done", "scv1_highest_rank"};
    String[] wcv1 = {"pragmatic", "push_your_luck", "go_for_it", "pick_your_battles", "wise_retreat", "humor_at_all_times", "crushingmove",
                    "got_medieval", "clever", "lmao", "manners", "aoe_spell", "diplomat", "adventurer", "you_cad", "suicidal_tendencies", "sneaky", "seducer", "wcv1_done", "wcv1_highest_rank"};
    String[] wcv2 = {"not_take_it", "confident_much", "push_your_luck", "worth_a_shot", "honest_to_a_fault", "sneaky", "diplomat", "clever",
                    "breaking_bad", "crushingmove", "got_medieval", "butt_kisser", "cowardly_retreat", "aoe_spell", "wcv2_done", "wcv2_highest_rank"};
    String[] wcv3 = {"worth_a_shot", "derailed_by_details", "go_for_it", "crushingmove", "adventurer", "clever", "should_have_worked", "awkward",
                    "super_crushing_move", "become_vampire", "breaking_bad", "wcv3_done", "wcv3_highest_rank"};
    String[] wcv4 = {"suave", "diplomat", "breaking_bad", "sneaky", "nice_deduction", "butt_kisser", "lmao", "you_cad", "should_have_worked", "bff", "super_crushing_move", "wcv4_done", "wcv4_highest_rank"};
    String[] wcv5 = {"lmao", "diplomat", "adventurer", "awkward", "honest_to_a_fault", "breaking_bad", "sneaky", "should_have_worked", "you_cad", "seducer", "wise_retreat",
                    "fine_spellcaster", "king_of_the_goblins", "strategist", "terrible_friend", "nice_deduction", "suicidal_tendencies",
                    "super_crushing_move", "dragon_slayer", "wcv5_done", "wcv5_highest_rank"};
    String[] wcv6 = {"crushingmove", "sneaky", "actor", "suicidal_tendencies", "butt_kisser", "seducer", "revenge", "groin_pains",
                    "strange_choice", "agitator", "cowardly_retreat", "aoe_spell", "breaking_bad", "you_cad", "become_zombie", "honest_to_a_fault",
                    "lmao", "fine_spellcaster", "should_have_worked", "wise_retreat", "super_crushing_move", "wcv6_done", "wcv6_highest_rank"};
    String[] acv0 = {"windfall", "wise_retreat", "take_initiative", "pragmatic", "never_trust_a_demon", "crushingmove", "greedy", "confident_much", "acv0_done", "acv0_highest_rank"};
    String[] acv1 = {"windfall", "never_trust_a_demon", "curious", "monster_manual", "honest_for_a_demon", "pretty_nerdy_for_a_demon", "know_your_audience", "sneaky", "should_have_worked", "push_your_luck", "clever", "adventurer", "sucker", "revenge", "pragmatic", "worth_a_shot", "focus", "brute_strength", "aoe_spell", "wise_retreat", "acv1_done", "acv1_highest_rank"};
    String[] acv2 = {"trust_but_confirm", "respect_my_authority", "a_terrible_ending", "confident_much", "pragmatic", "focus", "terrible_choice", "acv2_done", "acv2_highest_rank"};
    String[] acv3 = {"sneaky", "confident_much", "should_have_worked", "agitator", "honest_for_a_demon", "snarky", "curious", "act_like_succubus", "a_terrible_ending", "brute_strength", "crushingmove", "revenge", "worth_a_shot", "acv3_done", "acv3_highest_rank"};
    String[] acv4 = {"pleasure", "greedy", "focus", "mercyful_demon", "not_take_it", "brute_strength", "suicidal_tendencies", "know_your_audience", "act_like_succubus", "confident_much", "groin_pains", "take_initiative", "wise_retreat", "worth_a_shot", "acv4_done", "acv4_highest_rank"};
    String[] acv5 = {"know_your_audience", "worth_a_shot", "act_like_succubus", "should_have_worked", "pragmatic", "strategist", "never_trust_a_demon", "focus", "strange_choice", "push_your_luck", "low_self_esteem", "seducer", "nice_deduction", "puppet_master", "acv5_done", "acv5_highest_rank"};
    String[] acv6 = {"huge_liar", "act_like_succubus", "fun_choice", "focus", "confident_much", "not_take_it", "push_your_luck", "actor", "crushingmove", "fine_spellcaster", "agitator", "acv6_done", "acv6_highest_rank"};
    String[] acv7 = {"reasonable", "go_for_it", "seducer", "pragmatic", "master_plan", "should_have_worked", "take_initiative", "greedy", "act_like_succubus", "acv7_done", "acv7_highest_rank"};
    String[] acv8 = {"huge_liar", "brute_strength", "take_initiative", "keep_it_simple", "fine_spellcaster", "trust_but_confirm", "not_take_it", "reasonable", "humor_at_all_times", "curious", "cowardly_retreat", "fun_choice", "strange_choice", "honest_for_a_demon", "greedy", "acv8_done", "acv8_highest_rank"};
    String[] acv9 = {"strategist", "should_have_worked", "sucker", "go_for_it", "escalator", "diplomat", "acv9_done", "acv9_highest_rank"};
    String[] acv10 = {"suicidal_tendencies", "clever", "greedy", "not_take_it", "act_like_succubus", "windfall", "a_terrible_ending", "become_goddess", "canonEnding", "acv10_done", "acv10_highest_rank"};
    String[] wsv1 = {"wsv1_done", "wsv1_highest_rank"};
    String[] wsv2 = {"wsv2_done", "wsv2_highest_rank"};
    String[] wsv3 = {"wsv3_done", "wsv3_highest_rank"};
    String[] wsv4 = {"whiner", "actor", "strategist", "adventurer", "should_have_worked", "groin_pains", "wise_retreat", "sucker", "wsv4_done", "wsv4_highest_rank"};
    String[] wsv5 = {"sneaky", "adventurer", "crushingmove", "wsv5_done", "wsv5_highest_rank"};
    String[] wsv6 = {"clever", "should_have_worked", "pragmatic", "sucker", "lmao", "brute_strength", "wsv6_done", "wsv6_highest_rank"};
    String[] wsv7 = {"sucker", "bff", "adventurer", "awkward", "should_have_worked", "super_crushing_move", "wsv7_done", "wsv7_highest_rank"};
    String[] wsv8 = {"diplomat", "strategist", "adventurer", "actor", "super_crushing_move", "fine_spellcaster", "should_have_worked", "clever", "terrible_choice", "worth_a_shot", "bittersweet_ending", "happy_ending_ws", "wsv8_done", "wsv8_highest_rank"};
    String[] zhv1 = {"bff", "terrible_friend", "cowardly_retreat", "lmao", "honest_to_a_fault", "awkward", "breaking_bad", "butt_kisser", "clever", "groin_pains", "agitator", "crushingmove", "sneaky", "zhv1_done", "zhv1_highest_rank"};
    String[] zhv2 = {"whiner", "quick_study", "bff", "awkward", "lmao", "crowd_pleaser", "cowardly_retreat",
           "actor", "breaking_bad", "sneaky", "manners", "sucker", "clever", "honest_to_a_fault", "zhv2_done", "zhv2_highest_rank"};
    String[] zhv3 = {"awkward", "flirt", "cowardly_retreat", "butt_kisser", "strategist", "got_medieval", "actor", "nice_deduction", "honest_to_a_fault", "crushingmove", "zhv3_done", "zhv3_highest_rank"};
    String[] zhv4 = {"wise_retreat", "strategist", "suicidal_tendencies", "honest_to_a_fault", "diplomat", "should_have_worked", "flirt",
                    "clumsy_lover", "nice_deduction", "breaking_bad", "actor", "zhv4_done", "zhv4_highest_rank"};
    String[] zhv5 = {"clever", "strange_choice", "adventurer", "cowardly_retreat", "suave", "bff", "nice_deduction", "breaking_bad", "actor", "crushingmove", "zhv5_done", "zhv5_highest_rank"};
    String[] zhv6 = {"strange_choice", "become_zombie", "breaking_bad", "lmao", "wise_retreat", "honest_to_a_fault", "zhv6_done", "zhv6_highest_rank"};
    String[] zhv7 = {"suicidal_tendencies", "should_have_worked", "lmao", "diplomat", "strange_choice", "honest_to_a_fault", "zhv7_done", "zhv7_highest_rank"};
    String[] zhv8 = {"strategist", "you_cad", "lmao", "zhv8_done", "zhv8_highest_rank"};
    String[] zhv9 = {"zhv9_done", "zhv9_highest_rank"};
    String[] zhv10 = {"awkward", "cult_leader", "team_sven", "team_tommy", "zhv10_done", "zhv10_highest_rank"};
    /**
     * Every tag shown in the full view, and the set that showHideEntireList hides before each
     * switch. A tag left out of this list is never shown in the full view and is not hidden on
     * toggle. The order here is only the order in which rows are filled; their position on screen
     * comes from the layout, because displayReward only toggles visibility on views that already
     * exist.
     */
    String[] arrayAllRewards = {"first_death", "breaking_bad", "strange_choice", "lmao", "you_cad", "adventurer", "moving_on_up", "untouchable",
            "crushed_it", "nine_lives", "deaths_door", "awkward", "team_tommy", "team_sven", "got_medieval", "clever", "manners", "suicidal_tendencies",
            "honest_to_a_fault", "crushingmove", "sneaky", "cowardly_retreat", "seducer", "bff", "butt_kisser", "groin_pains", "agitator", "poker_face",
            "aoe_spell", "diplomat", "should_have_worked", "super_crushing_move", "become_vampire", "actor", "revenge", "suave", "nice_deduction", "wise_retreat",
            "fine_spellcaster", "king_of_the_goblins", "dragon_slayer", "terrible_friend", "become_zombie", "strategist", "whiner", "quick_study", "crowd_pleaser",
            "sucker", "flirt", "clumsy_lover", "cult_leader", "humanitarian", "bully", "shot_down", "low_self_esteem", "become_werewolf", "super_sleuth", "pragmatic",
            "brute_strength", "not_take_it", "terrible_choice", "what_would_golumn_do", "pick_your_battles", "confident_much", "reckless_cad", "suffer_no_fools", "blood_ties",
            "dead_hero", "know_thyself", "hardened_pioneer", "team_caleb", "team_simon", "blame_animal", "worth_a_shot", "push_your_luck", "mace_thrower", "street_fighter",
            "passive_agressive", "snarky", "bad_reputation", "bittersweet_ending", "happy_ending_ws", "nosey", "burn_the_boats", "independent_woman", "focus", "escalator",
            "take_initiative", "masochist", "windfall", "never_trust_a_demon", "curious", "monster_manual", "honest_for_a_demon", "pretty_nerdy_for_a_demon", "mercyful_demon", "know_your_audience",
            "reasonable", "quiet_happiness_ending", "teacher_ending", "restless_spirit", "trust_but_confirm", "respect_my_authority", "a_terrible_ending", "act_like_succubus", "pleasure", "greedy",
            "puppet_master", "flirting_failure", "darkly_funny", "go_for_it", "fun_choice", "rogue_style", "like_a_movie", "become_dragon", "mind_blower", "interesting_hypothesis", "random_choices",
            "cool_customer", "derailed_by_details", "assassin", "huge_liar", "master_plan", "humor_at_all_times", "eww", "weasel", "good_sport", "chicken", "caleb_ending", "altruistic",
            "keep_it_simple", "funny_for_a_demon", "bang_for_buck", "unpredictable", "heroically_endowed", "not_dead", "occams_razor", "became_a_knight", "party_time", "happy_ending_rc", "aim_high", "krea_ending",
            "become_goddess", "canonEnding", "keep_them_guessing", "funny_for_a_ranger", "behave_like_a_ranger", "failing_on_purpose", "thirsty_ranger", "made_too_good_of_choice", "when_life_gives_you_lemons",
            "risky_romantic", "dishonest_for_a_ranger", "wcv1_done", "wcv1_highest_rank", "wcv2_done", "wcv2_highest_rank", "wcv3_done", "wcv3_highest_rank", "wcv4_done", "wcv4_highest_rank", "wcv5_done", "wcv5_highest_rank", "wcv6_done", "wcv6_highest_rank",
            "acv0_done", "acv0_highest_rank", "acv1_done", "acv1_highest_rank", "acv2_done", "acv2_highest_rank", "acv3_done", "acv3_highest_rank", "acv4_done", "acv4_highest_rank", "acv5_done", "acv5_highest_rank", "acv6_done", "acv6_highest_rank",
            "acv7_done", "acv7_highest_rank", "acv8_done", "acv8_highest_rank", "acv9_done", "acv9_highest_rank", "acv10_done", "acv10_highest_rank", "rcv1_done", "rcv1_highest_rank", "rcv2_done", "rcv2_highest_rank", "rcv3_done", "rcv3_highest_rank",
            "rcv4_done", "rcv4_highest_rank", "rcv5_done", "rcv5_highest_rank", "rcv6_done", "rcv6_highest_rank", "rcv7_done", "rcv7_highest_rank", "rcv8_done", "rcv8_highest_rank", "rcv9_done", "rcv9_highest_rank", "rcv10_done", "rcv10_highest_rank",
            "rcv11_done", "rcv11_highest_rank", "rcv12_done", "rcv12_highest_rank", "rcv13_done", "rcv13_highest_rank", "rcv14_done", "rcv14_highest_rank", "rcv15_done", "rcv15_highest_rank", "rcv16_done", "rcv16_highest_rank",
            "rcv17_done", "rcv17_highest_rank", "rcv18_done", "rcv18_highest_rank", "rcv19_done", "rcv19_highest_rank",
            "rcv20_done", "rcv20_highest_rank", "rcv21_done", "rcv21_highest_rank", "rcv22_done", "rcv22_highest_rank", "racv1_done", "racv1_highest_rank",
            "racv2_done", "racv2_highest_rank", "racv3_done", "racv3_highest_rank", "racv4_done", "racv4_highest_rank", "racv5_done", "racv5_highest_rank",
            "racv6_done", "racv6_highest_rank", "racv7_done", "racv7_highest_rank", "racv8_done", "racv8_highest_rank", "meta1_done", "meta1_highest_rank",
            "meta2_done", "meta2_highest_rank", "zhv1_done", "zhv1_highest_rank", "zhv2_done", "zhv2_highest_rank", "zhv3_done", "zhv3_highest_rank",
            "zhv4_done", "zhv4_highest_rank", "zhv5_done", "zhv5_highest_rank", "zhv6_done", "zhv6_highest_rank", "zhv7_done", "zhv7_highest_rank",
            "zhv8_done", "zhv8_highest_rank", "zhv9_done", "zhv9_highest_rank", "zhv10_done", "zhv10_highest_rank", "bbp1_done", "bbp1_highest_rank", "bbp2_done", "bbp2_highest_rank",
            "bhc_done", "bhc_highest_rank", "dcv1_done", "dcv1_highest_rank", "dcv2_done", "dcv2_highest_rank", "dcv3_done", "dcv3_highest_rank", "dcv4_done", "dcv4_highest_rank",
            "pcv1_done", "pcv1_highest_rank", "ot0_done", "ot0_highest_rank", "ot1_done", "ot1_highest_rank", "ot2_done", "ot2_highest_rank", "ot3_done", "ot3_highest_rank",
            "ot4_done", "ot4_highest_rank", "ot5_done", "ot5_highest_rank", "scv1_done", "scv1_highest_rank", "wsv1_done", "wsv1_highest_rank", "wsv2_done", "wsv2_highest_rank",
            "wsv3_done", "wsv3_highest_rank", "wsv4_done", "wsv4_highest_rank", "wsv5_done", "wsv5_highest_rank", "wsv6_done", "wsv6_highest_rank", "wsv7_done", "wsv7_highest_rank",
            "wsv8_done", "wsv8_highest_rank", "mm1_done", "mm1_highest_rank", "jj1_done", "jj1_highest_rank", "am1_done", "am1_highest_rank"};


    /**
     * Prefix for the header text, read from currentVolumeTitle in onCreate and reused when
     * showHideEntireList switches back to the focused header.
     */
    String strCurrentVolumeTitle = "Current Volume";

    /**
     * True while the focused list is on screen. It starts true because onCreate draws the focused
     * list, and showHideEntireList flips it after each switch.
     */
    boolean bFocusedView = true;

    /**
     * Plays one of four raw sound resources, chosen by a case-insensitive name, and falls back to
     * the click sound for any other name. For example "COINS" plays the coins sound and "boom"
     * plays the click.
     */
    private void StartSoundEffect(String sEffect) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // The volume switch defaults to on, so with no stored value the effect plays.
        boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);

        // Returns before touching the player, so with volume off any earlier player reference is
        // left as it was.
        if (bVolumeOn == false) {
            return;
        }

        // Releases the earlier player before the reference is replaced, so its native playback
        // resources are freed before a new player is created.
        if (mp_sound_effect != null) {
            mp_sound_effect.release();
            mp_sound_effect = null;
        }

        if (sEffect.equalsIgnoreCase("button")) {
            // Each branch builds a fresh player from a raw resource. MediaPlayer.create returns it
            // already prepared, so start can follow directly.
            mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
        } else if (sEffect.equalsIgnoreCase("achievement_small")) {
            mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
        } else if (sEffect.equalsIgnoreCase("achievement_large")) {
            mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
        } else if (sEffect.equalsIgnoreCase("coins")) {
            mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
        } else {
            mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
        }

        mp_sound_effect.start();
        // Frees each player as soon as its sound ends, even when no further effect is requested.
        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Parses rewards.xml from the app's assets into rewards_doc with a DOM builder. On a parse,
     * I/O or configuration error the stack trace is printed and rewards_doc keeps its previous
     * value, which is null if no parse has succeeded yet.
     */
    private void openXMLRewards() {
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // With validation off the parser checks only that the file is well-formed, not that it
            // conforms to a DTD.
            dbFactory.setValidating(false);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            AssetManager assetManager = getApplicationContext().getAssets();
            InputStream istr = assetManager.open(REWARDS_XML_FILE_NAME);
            InputSource is = new InputSource(istr);
            // Reads the whole stream into an in-memory tree. Every later lookup works on this
            // tree, not on the file.
            rewards_doc = dBuilder.parse(is);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the given nodes depth-first and copies the text of any element named title, desc,
     * points, coins, art or hidden (case-insensitive) into the matching rew_ field. Because it
     * recurses into every child, each later element of the same name overwrites the field, so the
     * last one in document order wins. For example, two matched title elements holding "A" and
     * then "B" leave rew_title as "B".
     */
    public void ParseRewardsXML(NodeList nodeList) {
        // Null guard on the list. Recursion ends at nodes with no children, because of the
        // hasChildNodes check below.
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node nNode = nodeList.item(i);

                // Only element nodes are compared by name. Text and comment nodes fall through to
                // the child check, where they usually have no children.
                if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                    if (nNode.getNodeName().equalsIgnoreCase("title")) {
                        // getTextContent joins all the text below the element, so any nested
                        // markup inside a title arrives as plain text.
                        rew_title = nNode.getTextContent();
                    } else if (nNode.getNodeName().equalsIgnoreCase("desc")) {
                        rew_desc = nNode.getTextContent();
                    } else if (nNode.getNodeName().equalsIgnoreCase("points")) {
                        rew_points = nNode.getTextContent();
                    } else if (nNode.getNodeName().equalsIgnoreCase("coins")) {
                        rew_coins = nNode.getTextContent();
                    } else if (nNode.getNodeName().equalsIgnoreCase("art")) {
                        rew_art = nNode.getTextContent();
                    } else if (nNode.getNodeName().equalsIgnoreCase("hidden")) {
                        rew_hidden = nNode.getTextContent();
                    }
                }

                // Recursion runs after the name check. A matched element's own value is set first,
                // and any same-named elements beneath it can then overwrite it.
                if (nNode.hasChildNodes()) {
                    ParseRewardsXML(nNode.getChildNodes());
                }
            }
        }
    }

    /**
     * Fills the rew_ fields for one reward tag. getElementsByTagName searches the whole parsed
     * tree for elements with this exact name, so every match at any depth feeds ParseRewardsXML.
     * When nothing matches, the list is empty and only rew_hidden changes, while the other fields
     * keep the previous tag's values. rewards_doc must already be set by openXMLRewards.
     */
    public void RewardLookup(String rewardTag) {
        // Reset because not every reward has a hidden element. Without it, one hidden reward would
        // make every reward looked up after it count as hidden too.
        rew_hidden = "no";
        ParseRewardsXML(rewards_doc.getElementsByTagName(rewardTag));
    }

    public void SimpleAlertNotification(String title, String message) {
        // setCancelable(false) blocks closing by back press or by touching outside. The OK
        // listener does nothing, and the builder's button closes the dialog on its own.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setIcon(R.drawable.tiny_icon).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Fills and shows one row per tag in the given list, in list order. For each tag it looks up
     * the reward text, finds the row views by name through getIdentifier (tag+"_top", "_title",
     * "_desc", "_points", and the bare tag for the image), and picks the picture from the tag's
     * earned flag. Rows whose tags are not in the list keep whatever visibility they had.
     */
    public void displayReward(String[] my_rewards) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Parses the asset again on each call, so rewards_doc is set before the first RewardLookup
        // below.
        openXMLRewards();
        for (String temp : my_rewards) {
            // Has to run before the views are filled, because the setText calls below read the
            // rew_ fields it sets.
            RewardLookup(temp);
            // The container id is built from the tag; "lmao" resolves the id named lmao_top. The
            // layout must define all five ids for every tag passed in, because getIdentifier
            // returns 0 for an unknown name and no view is found.
            LinearLayout current_linear = (LinearLayout)findViewById(getResources().getIdentifier(temp + "_top", "id", getPackageName()));
            // Logs the tag before its views are used, so the last logged tag names the row being
            // handled when a view lookup finds nothing.
            Log.e("Reward Tag", temp.toString());
            // Shown whether the reward is earned or not. Unearned rows are marked by the
            // crossed-out image instead of being hidden.
            current_linear.setVisibility(View.VISIBLE);
            TextView tmp_title = (TextView)findViewById(getResources().getIdentifier(temp + "_title", "id", getPackageName()));
            tmp_title.setText(rew_title);
            TextView tmp_desc = (TextView)findViewById(getResources().getIdentifier(temp + "_desc", "id", getPackageName()));
            tmp_desc.setText(rew_desc);
            TextView tmp_points = (TextView)findViewById(getResources().getIdentifier(temp + "_points", "id", getPackageName()));
            // Points and coins are shown together as raw text from the XML. Points "10" and coins
            // "5" read "10 Points, 5 Coins".
            tmp_points.setText(rew_points + " Points, " + rew_coins + " Coins");

            // The image view's id is the bare tag, with no suffix.
            ImageView tmp_pic = (ImageView)findViewById(getResources().getIdentifier(temp, "id", getPackageName()));
            // The earned flag is a boolean preference keyed by the tag itself and defaulting to
            // false, so a reward never recorded counts as not earned.
            boolean reward_earned = settings.getBoolean(temp, false);
            if (reward_earned == true) {
                // The earned picture is the drawable named "a_" plus the art text; art "owl"
                // resolves the drawable a_owl.
                tmp_pic.setImageResource(getResources().getIdentifier("a_" + rew_art, "drawable", getPackageName()));
            } else {
                // All unearned rows share the crossed_out drawable, whatever their art value.
                tmp_pic.setImageResource(getResources().getIdentifier("crossed_out", "drawable", getPackageName()));
                // Only the unearned case swaps the title and description for placeholders. An
                // earned hidden reward shows its real text, and the points line always shows the
                // real values.
                if (rew_hidden.equalsIgnoreCase("yes")) {
                    tmp_title.setText("Hidden Achievement!");
                    tmp_desc.setText("Not telling. Unlock to find out. :)");
                }
            }
        }
    }

    /**
     * Closes this screen. It has the View parameter that a layout onClick attribute requires, and
     * ignores it.
     */
    public void endActivity(View v) {
        finish();
    }

    /**
     * Inflates the profile layout, sets the header from the stored volume title, and draws the
     * focused list, which matches the starting value of bFocusedView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_screen);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // The stored title falls back to "Current Volume". It is kept in the field so the focused
        // header, "<title> Achievements:", can be rebuilt after toggling.
        strCurrentVolumeTitle = settings.getString("currentVolumeTitle", "Current Volume");

        TextView tmp_me = (TextView)findViewById(R.id.achievement_header);
        tmp_me.setText(strCurrentVolumeTitle + " Achievements:");

        // The first draw is the focused view: the current volume's rows followed by the common
        // rows.
        showRewards(false);
    }

    /**
     * Switches between the focused list and the full library list, and updates the header and
     * button text to match.
     */
    public void showHideEntireList(View V) {
        // Every row in arrayAllRewards is hidden first because displayReward only ever shows rows.
        // Without this step, going from the full list back to the focused one would leave other
        // volumes' rows on screen.
        visibilityGone(arrayAllRewards);
        TextView tmp_me = (TextView)findViewById(R.id.achievement_header);
        Button button = (Button)findViewById(R.id.btnShowHideRewards);

        // True means the focused list is on screen now, so this branch moves to the full list. The
        // flag is flipped only after the new list is drawn.
        if (bFocusedView == true) {
            tmp_me.setText("Entire list of achievements in the library:");
            // The button text always names the view that the next press will switch to.
            button.setText("Show Only Achievements in Current Book");
            showRewards(true);
            bFocusedView = false;
        } else {
            tmp_me.setText(strCurrentVolumeTitle + " Achievements:");
            button.setText("See ENTIRE Achievement List");
            showRewards(false);
            bFocusedView = true;
        }

        //Scroll to the top.
        ScrollView tScrollView = (ScrollView) findViewById(R.id.scrollView1);
        // Moves the scroll position to the top-left of the content so the newly drawn list starts
        // from its first visible row.
        tScrollView.scrollTo(0, 0);
    }

    /**
     * Draws the totals and the reward rows. It reads the current volume id, points and coins from
     * preferences, stores result under onResumeResponse, hides the spread-word button once its
     * flag is set, then shows either every tag or the current volume's tags followed by the common
     * set.
     */
    public void showRewards(boolean bEntireList) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // With no stored volume the screen falls back to the wcv1 list.
        this.strCurrentVolume = settings.getString("currentVolume", "wcv1");
        // Totals default to 0 and are shown with a leading space, so 120 points displays as "
        // 120".
        int total_points = settings.getInt("points", 0);
        TextView tmp_tpv = (TextView)findViewById(R.id.txtTotalProfileScore);
        tmp_tpv.setText(" " + Integer.toString(total_points));

        int total_coins = settings.getInt("coins", 0);
        TextView tmp_tpc = (TextView)findViewById(R.id.txtTotalProfileCoins);
        tmp_tpc.setText(" " + Integer.toString(total_coins));
        // Written on every draw, not only from the dialog. Until a dialog is accepted it stores
        // "cancel". apply queues the write to disk asynchronously.
        settings.edit().putString("onResumeResponse", this.result).apply();
        // The flag is set when the spread-word dialog is accepted, so from then on the button is
        // removed on every later draw.
        if (settings.getBoolean("bHideSpreadWord", false) == true) {
            //Hide the spread word button.
            Button btnSpread = (Button)findViewById(R.id.btnGetMoreCoins);
            btnSpread.setVisibility(View.GONE);
        }

        // The full list already contains the common tags, so this branch needs no second call.
        if (bEntireList == true) {
            displayReward(arrayAllRewards);
        } else {
            // Volume ids are matched case-insensitively, so "RCV3" selects rcv3. An id that
            // matches no branch draws no volume rows, only the common rows below.
            if (this.strCurrentVolume.equalsIgnoreCase("wcv1")) {
                displayReward(wcv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wcv2")) {
                displayReward(wcv2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wcv3")) {
                displayReward(wcv3);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wcv4")) {
                displayReward(wcv4);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wcv5")) {
                displayReward(wcv5);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wcv6")) {
                displayReward(wcv6);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv0")) {
                displayReward(acv0);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv1")) {
                displayReward(acv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv2")) {
                displayReward(acv2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv3")) {
                displayReward(acv3);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv4")) {
                displayReward(acv4);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv5")) {
                displayReward(acv5);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv6")) {
                displayReward(acv6);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv7")) {
                displayReward(acv7);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv8")) {
                displayReward(acv8);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv9")) {
                displayReward(acv9);
            } else if (this.strCurrentVolume.equalsIgnoreCase("acv10")) {
                displayReward(acv10);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv1")) {
                displayReward(rcv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv2")) {
                displayReward(rcv2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv3")) {
                displayReward(rcv3);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv4")) {
                displayReward(rcv4);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv5")) {
                displayReward(rcv5);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv6")) {
                displayReward(rcv6);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv7")) {
                displayReward(rcv7);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv8")) {
                displayReward(rcv8);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv9")) {
                displayReward(rcv9);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv10")) {
                displayReward(rcv10);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv11")) {
                displayReward(rcv11);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv12")) {
                displayReward(rcv12);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv13")) {
                displayReward(rcv13);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv14")) {
                displayReward(rcv14);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv15")) {
                displayReward(rcv15);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv16")) {
                displayReward(rcv16);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv17")) {
                displayReward(rcv17);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv18")) {
                displayReward(rcv18);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv19")) {
                displayReward(rcv19);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv20")) {
                displayReward(rcv20);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv21")) {
                displayReward(rcv21);
            } else if (this.strCurrentVolume.equalsIgnoreCase("rcv22")) {
                displayReward(rcv22);
            } else if (this.strCurrentVolume.equalsIgnoreCase("racv1")) {
                displayReward(racv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("racv2")) {
                displayReward(racv2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("racv3")) {
                displayReward(racv3);
            } else if (this.strCurrentVolume.equalsIgnoreCase("racv4")) {
                displayReward(racv4);
            } else if (this.strCurrentVolume.equalsIgnoreCase("racv5")) {
                displayReward(racv5);
            } else if (this.strCurrentVolume.equalsIgnoreCase("racv6")) {
                displayReward(racv6);
            } else if (this.strCurrentVolume.equalsIgnoreCase("racv7")) {
                displayReward(racv7);
            } else if (this.strCurrentVolume.equalsIgnoreCase("racv8")) {
                displayReward(racv8);
            } else if (this.strCurrentVolume.equalsIgnoreCase("meta1")) {
                displayReward(meta1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("meta2")) {
                displayReward(meta2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv1")) {
                displayReward(zhv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv2")) {
                displayReward(zhv2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv3")) {
                displayReward(zhv3);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv4")) {
                displayReward(zhv4);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv5")) {
                displayReward(zhv5);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv6")) {
                displayReward(zhv6);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv7")) {
                displayReward(zhv7);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv8")) {
                displayReward(zhv8);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv9")) {
                displayReward(zhv9);
            } else if (this.strCurrentVolume.equalsIgnoreCase("zhv10")) {
                displayReward(zhv10);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wsv1")) {
                displayReward(wsv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wsv2")) {
                displayReward(wsv2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wsv3")) {
                displayReward(wsv3);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wsv4")) {
                displayReward(wsv4);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wsv5")) {
                displayReward(wsv5);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wsv6")) {
                displayReward(wsv6);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wsv7")) {
                displayReward(wsv7);
            } else if (this.strCurrentVolume.equalsIgnoreCase("wsv8")) {
                displayReward(wsv8);
            } else if (this.strCurrentVolume.equalsIgnoreCase("dcv1")) {
                displayReward(dcv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("dcv2")) {
                displayReward(dcv2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("dcv3")) {
                displayReward(dcv3);
            } else if (this.strCurrentVolume.equalsIgnoreCase("dcv4")) {
                displayReward(dcv4);
            } else if (this.strCurrentVolume.equalsIgnoreCase("bbp1")) {
                displayReward(bbp1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("bbp2")) {
                displayReward(bbp2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("mm1")) {
                displayReward(mm1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("mm1")) {
                displayReward(mm1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("pcv1")) {
                displayReward(pcv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("ot0")) {
                displayReward(ot0);
            } else if (this.strCurrentVolume.equalsIgnoreCase("ot1")) {
                displayReward(ot1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("ot2")) {
                displayReward(ot2);
            } else if (this.strCurrentVolume.equalsIgnoreCase("ot3")) {
                displayReward(ot3);
            } else if (this.strCurrentVolume.equalsIgnoreCase("ot4")) {
                displayReward(ot4);
            } else if (this.strCurrentVolume.equalsIgnoreCase("ot5")) {
                displayReward(ot5);
            } else if (this.strCurrentVolume.equalsIgnoreCase("scv1")) {
                displayReward(scv1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("bhc")) {
                displayReward(bhc);
            } else if (this.strCurrentVolume.equalsIgnoreCase("jj1")) {
                displayReward(jj1);
            } else if (this.strCurrentVolume.equalsIgnoreCase("am1")) {
                displayReward(am1);
            }

            // Common rows are drawn after the volume rows on every focused draw, including when
            // the volume id matched no branch.
            displayReward(arrayCommonRewards);
        }
    }

    /**
     * Plays the click, marks result as "spread_word" and asks for confirmation. Which value ends
     * up stored depends on the dialog button pressed.
     */
    public void spreadWord(View v) {
        StartSoundEffect("button");
        this.result = "spread_word";
        // The third argument is a drawable name that startOverConfirm resolves by name in this
        // package.
        startOverConfirm("Spread the word?", "Will you help us make reading addictive by telling someone about Brightleaf Stories? Send an email, post somewhere, or just TELL someone. As a thank you, we'll give you coins. :)", "smiling_dog");
    }


    /**
     * Shows a Yes/No dialog whose icon is a drawable looked up by the given name. "No thanks"
     * puts result back to "cancel", so a declined prompt stores nothing on the next draw either.
     */
    public void startOverConfirm(String title, String message, String icon) {
        Resources ourResources = getResources();
        // getIdentifier resolves the drawable by its name in this package and returns 0 when no
        // such name exists.
        int resourceId = ourResources.getIdentifier(icon, "drawable", getPackageName());
        // Captured because inside the listeners "this" refers to the listener object, not the
        // activity.
        final ProfileScreen ourThis = this;
        new AlertDialog.Builder(this).
                setTitle(title).
                setMessage(message).
                setIcon(resourceId).
                setPositiveButton("Yes, I promise.", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The same preference file as the rest of the screen, reached through the
                        // captured activity.
                        SharedPreferences settings = ourThis.getSharedPreferences(PREFS_NAME, 0);
                        // Stores the current result, "spread_word" when reached from spreadWord,
                        // before the screen closes.
                        settings.edit().putString("onResumeResponse", ourThis.result).apply();
                        // A separate edit from the line above, and each apply commits on its own.
                        // Once set, showRewards removes the spread-word button on every later
                        // draw.
                        settings.edit().putBoolean("bHideSpreadWord", true).apply();
                        // Closes the screen right after both writes, so these values are the last
                        // this screen stores.
                        ourThis.finish();
                    }
                }).
                setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only resets the field. Nothing reaches preferences until the next
                        // showRewards draw writes it, or until a later accepted dialog does.
                        ourThis.result = "cancel";
                    }
                }).
                show();
    }


    /**
     * Hides the row container of every tag in the given list. The parameter shadows the field of
     * the same name, so the loop walks whatever list is passed in; from showHideEntireList that is
     * arrayAllRewards.
     */
    public void visibilityGone(String[] arrayCommonRewards) {
        getSharedPreferences(PREFS_NAME, 0);
        openXMLRewards();
        for (String temp : arrayCommonRewards) {
            RewardLookup(temp);
            // Uses the same tag+"_top" id rule as displayReward, so every tag passed here needs
            // that container in the layout.
            LinearLayout current_linear = (LinearLayout)findViewById(getResources().getIdentifier(temp + "_top", "id", getPackageName()));
            // GONE takes the row out of the layout as well as hiding it, so hidden rows take up no
            // space in the scroll view.
            current_linear.setVisibility(View.GONE);
        }
    }
}

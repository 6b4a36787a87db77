/*
 * Builds a profile screen that lists one book's achievements and scores the player's progress.
 * onCreate calls showRewards, which applies the saved fullscreen choice and stores the result
 * string in preferences. showRewards then calls displayReward with the arrayBook1 keys. For each
 * key, displayReward parses the rewards asset, pulls that achievement's fields into the rew_
 * fields, fills views whose IDs are built from the key, and checks a preference flag of the same
 * name. The counters it builds up then feed the ratio, the percentage and the ReturnLevel message.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ProfileScreenNobleMan extends Activity {
	/**
	 * Value written to preferences under "onResumeResponse" each time showRewards runs; nothing in
	 * this class changes it.
	 */
	String result = "cancel";
	String REWARDS_XML_FILE_NAME = "rewards_noble_man.xml";
	/**
	 * Scratch fields that ParseRewardsXML fills for the achievement currently being looked up;
	 * displayReward reads them right after each RewardLookup call.
	 */
	String rew_title = "";
	String rew_desc = "";
	String rew_points = "";
	String rew_coins = "";
	String rew_luck = "";
	String rew_art = "";
	String rew_hidden = "no";
	/**
	 * Running totals that displayReward adds to and never resets, so they reflect every key passed
	 * to it since the activity was created.
	 */
	int iTotalA = 0;
	int iTotalADone = 0;
	int iTotalPoints = 0;
	int iTotalPointsDone = 0;

	Document rewards_doc;
	MediaPlayer mp_sound_effect;
	/**
	 * Preferences file shared by every lookup here; mode 0 is Context.MODE_PRIVATE.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.profile_screen_noble_man);

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		showRewards(true);

	}

	public void showRewards(boolean bShow) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		// A missing "bFullScreen" preference counts as true, so the screen starts fullscreen by
		// default.
		if(settings.getBoolean("bFullScreen", true)==true){
		    setFullscreen(true);
		}
		else {
		    setFullscreen(false);
		}
		

		// Store the response for onResume
		settings.edit().putString("onResumeResponse", result).apply();

		if (bShow) {
			displayReward(arrayBook1);
			
			((TextView) findViewById(R.id.achievement_ratio))
			.setText(iTotalADone + "/" + iTotalA + " Achievements Completed" + "");
			
			// Percentage of available points earned, rounded to a whole number; e.g. 37 done of
			// 120 gives 30.83, which rounds to 31 and displays as "37 / 120 (31%)".
			double dScore = (double)iTotalPointsDone / iTotalPoints * 100;
			dScore = (double) Math.round(dScore);
			
			((TextView) findViewById(R.id.txtTotalProfileScore))
					.setText(
							" "
									+ iTotalPointsDone
									+ " / "
									+ iTotalPoints
									+ " ("
									+ (int)dScore
									+ "%)"
							);
			
			((TextView) findViewById(R.id.level))
			.setText(ReturnLevel());

		}
	}

	/**
	 * Walks the nodes depth-first, recursing into every child list, and copies the text of any
	 * element named title, desc, points, coins, luck, art or hidden into the matching field. Names
	 * match case-insensitively, and a later match overwrites an earlier one.
	 */
	public void ParseRewardsXML(NodeList nodes) {
		
		if (nodes != null) {
			
			for (int i = 0; i < nodes.getLength(); i++) {
				
				Node node = nodes.item(i);
				
				if (node.getNodeType() == Node.ELEMENT_NODE) {

					if (node.getNodeName().equalsIgnoreCase("title")) {
						rew_title = node.getTextContent();
					} else if (node.getNodeName().equalsIgnoreCase("desc")) {
						rew_desc = node.getTextContent();
					} else if (node.getNodeName().equalsIgnoreCase("points")) {
						rew_points = node.getTextContent();
					} else if (node.getNodeName().equalsIgnoreCase("coins")) {
						rew_coins = node.getTextContent();
					} else if (node.getNodeName().equalsIgnoreCase("luck")) {
						rew_luck = node.getTextContent();
					} else if (node.getNodeName().equalsIgnoreCase("art")) {
						rew_art = node.getTextContent();
					} else if (node.getNodeName().equalsIgnoreCase("hidden")) {
						rew_hidden = node.getTextContent();
					}

				}

				// Recursion runs for text nodes too, so elements nested at any depth under the
				// looked-up element are reached.
				if (node.hasChildNodes()) {
					ParseRewardsXML(node.getChildNodes());
				}

			}

		}

	}

	/**
	 * Loads the rewards XML from the app's assets into rewards_doc without validation. On a parse,
	 * I/O or configuration error it only prints the stack trace, and rewards_doc keeps whatever it
	 * held before.
	 */
	private void openXMLRewards() {

		try {
			DocumentBuilderFactory dFactory = DocumentBuilderFactory
					.newInstance();
			dFactory.setValidating(false);
			DocumentBuilder dBuilder;

			dBuilder = dFactory.newDocumentBuilder();

			InputStream is = getApplicationContext().getAssets().open(
					REWARDS_XML_FILE_NAME);

			rewards_doc = dBuilder.parse(new InputSource(is));

		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Plays one named sound unless the "bVolumeOn" preference is false. It first releases any
	 * player still held so only one effect is loaded at a time, and unknown names fall back to the
	 * click sound.
	 */
	private void StartSoundEffect(String soundName) {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		if (settings.getBoolean("bVolumeOn", true) == false) {
			return;
		}

		if (mp_sound_effect != null) {
			mp_sound_effect.release();
			mp_sound_effect = null;
		}

		if (soundName.equalsIgnoreCase("button")) {

			mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);

		} else if (soundName.equalsIgnoreCase("achievement_small")) {

			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);

		} else if (soundName.equalsIgnoreCase("achievement_large")) {

			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);

		} else if (soundName.equalsIgnoreCase("coins")) {

			mp_sound_effect = MediaPlayer.create(this, R.raw.coins);

		} else {

			// if any issues default to click sound
			mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
		}

		mp_sound_effect.start();

		// The player frees itself once playback ends.
		mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				mp.release();
			}
		});
	}

	/**
	 * Click handler for a view that closes the screen after playing the button sound.
	 */
	public void endActivity(View view) {
		StartSoundEffect("button");
		finish();
	}

	/**
	 * Resets rew_hidden to "no" because the fields persist between lookups, and an achievement
	 * without a hidden element would otherwise inherit the previous one's value. The other rew_
	 * fields are not reset, so they change only when the element supplies them.
	 * getElementsByTagName matches every element with that tag in document order, so if a tag
	 * repeats, the last occurrence wins.
	 */
	public void RewardLookup(String achievement) {

		rew_hidden = "no";

		NodeList nodes = rewards_doc.getElementsByTagName(achievement);

		ParseRewardsXML(nodes);

	}

	/**
	 * Re-parses the rewards asset, then handles each key in turn. It counts the key, looks up its
	 * reward, and shows the views named key_top, key_title, key_desc and key_points plus the image
	 * whose ID is the key itself. Unlocked keys add their points to both totals, while locked ones
	 * add only to the available total.
	 */
	public void displayReward(String[] args) {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		int id;

		openXMLRewards();

		for (int i = 0; i < args.length; i++) {
			iTotalA++;
			RewardLookup(args[i]);

			LinearLayout ltop = (LinearLayout) findViewById(getResources()
					.getIdentifier(args[i] + "_top", "id",
							getPackageName()));
			ltop.setVisibility(View.VISIBLE);

			TextView ttitle = (TextView) findViewById(getResources()
					.getIdentifier(args[i] + "_title", "id",
							getPackageName()));
			ttitle.setText(rew_title);

			TextView tdesc = (TextView) findViewById(getResources()
					.getIdentifier(args[i] + "_desc", "id",
							getPackageName()));
			tdesc.setText(rew_desc);

			TextView tpoints = (TextView) findViewById(getResources()
					.getIdentifier(args[i] + "_points", "id",
							getPackageName()));
			tpoints.setText(rew_points + " Point(s), " + rew_coins + " "
					+ "Coins" + ".");

			// rew_points must hold an integer; Integer.parseInt throws NumberFormatException
			// otherwise.
			iTotalPoints += Integer.parseInt(rew_points);

			ImageView aachive = (ImageView) findViewById(getResources()
					.getIdentifier(args[i], "id", getPackageName()));

			
			
			// The achievement's unlocked state is a boolean preference stored under the same key,
			// defaulting to locked.
			if (settings.getBoolean(args[i], false) == true) {
				iTotalADone++;
				// Unlocked art is the drawable named "a_" followed by the art text, e.g. art
				// "sword" resolves to drawable a_sword.
				id = getResources().getIdentifier("a_" + rew_art, "drawable",
						getPackageName());
				aachive.setImageResource(id);

				iTotalPointsDone += Integer.parseInt(rew_points);

			} else {

				id = getResources().getIdentifier("crossed_out", "drawable",
						getPackageName());
				aachive.setImageResource(id);

				// Hidden locked achievements have their title and description replaced after being
				// set above, so the real text is never shown.
				if (rew_hidden.equalsIgnoreCase("yes")) {

					ttitle.setText("Hidden Achievement!");
					tdesc.setText("Not telling. Unlock to find out. :)");
				}

			}

		}

	}

	/**
	 * Hides the top container of each given key by setting it to GONE, which also removes it from
	 * layout; it uses the same key_top ID convention as displayReward and touches no counters.
	 */
	public void visibilityGone(String[] args) {

		openXMLRewards();

		for (int i = 0; i < args.length; i++) {
			RewardLookup(args[i]);
			LinearLayout ltop = (LinearLayout) findViewById(getResources()
					.getIdentifier(args[i] + "_top", "id",
							getPackageName()));
			ltop.setVisibility(View.GONE);

		}

	}

	/**
	 * Picks a message from the earned-to-available ratio. The checks run from highest to lowest
	 * and the first match wins, e.g. 0.85 fails the 1 and .90 tests and returns the 80% message.
	 * Only a ratio of exactly 1 gets the top message. The final else is reached only when every
	 * comparison is false, as with a negative ratio or NaN from 0 of 0 points.
	 */
	public String ReturnLevel() {
		String sLevel;

		double dScore = (double) iTotalPointsDone / iTotalPoints;

		if (dScore == 1) {
			sLevel = "Perfect! Really? Did you cheat or something? Send mail to contact@publisher.example";
		} else if (dScore >= .90) {
			sLevel = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
		} else if (dScore >= .80) {
			sLevel = "80% mark! This software is starting to get jeaaalous!";
		} else if (dScore >= .70) {
			sLevel = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
		} else if (dScore >= .6) {
			sLevel = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
		} else if (dScore >= .5) {
			sLevel = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quant.";
		} else if (dScore >= .4) {
			sLevel = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		} else if (dScore >= .3) {
			sLevel = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		} else if (dScore >= .2) {
			sLevel = "Progress! Still, a toddler mashing buttons could do this much.";
		} else if (dScore >= .1) {
			sLevel = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		} else if (dScore >= 0) {
			sLevel = "You have returned! Well, let's see how you do on this one. So far, terrible.";
		} else

			sLevel = "Baby beginner.";

		return sLevel;
	}
	
	/**
	 * Sets or clears the FLAG_FULLSCREEN bit on the window's layout attributes, leaving other
	 * flags untouched. The window only picks up the edited copy once setAttributes writes it back.
	 */
	private void setFullscreen(boolean fullscreen) {
	    WindowManager.LayoutParams attrs = getWindow().getAttributes();
	    if (fullscreen) 
	    {
	        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    } 
	    else 
	    {
	        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
	    }
	    getWindow().setAttributes(attrs);
	}

	/**
	 * Shows a modal dialog that cannot be dismissed by back or outside taps; its OK button does
	 * nothing beyond the dialog's default closing on click.
	 */
	public void SimpleAlertNotification(String title, String message) {

		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setIcon(R.drawable.tiny_icon)
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						}).show();
	}

	/**
	 * Instance initializers run during construction, so this array is filled before onCreate even
	 * though it is declared last. Each key must name an element in the rewards XML, the view IDs
	 * built from it, and the preference flag that marks it unlocked.
	 */
	String[] arrayBook1 = { "breaking_bad", "corrupt", "honest_to_a_fault",
			"lmao", "not_take_it", "forget_that_chump", "revenge", "bully",
			"focus", "shoot_first_ask_questions_later", "crushingmove", 
			"actor", "you_cad", "wise_retreat", "brute_strength", 
			"should_have_worked", "councilor_troi", "poker_face",
			"terrible_choice", "diplomat", "nice_deduction",
			"seducer", "you_might_be_redneck", "snarky", 
			"pragmatic", "make_scene", "nice_guy", "humanitarian", 
			"finished_book1", "no_restarts_1", "no_restarts_2", 
			"no_restarts_3", "no_restarts_4", "ch1_noble_man_highest_rank", 
			"ch2_noble_man_highest_rank", "ch4_noble_man_highest_rank",
			"ch6_noble_man_highest_rank", "ch7_noble_man_highest_rank",
			"ch9_noble_man_highest_rank", "ch10_noble_man_highest_rank",
			"ch11_noble_man_highest_rank", "ch12_noble_man_highest_rank",
			"ch13_noble_man_highest_rank", "ch15_noble_man_highest_rank",
			"ch17_noble_man_highest_rank", "ch19_noble_man_highest_rank",
			"ch20_noble_man_highest_rank", "ch21_noble_man_highest_rank",
			"ch23_noble_man_highest_rank", "ch25_noble_man_highest_rank",
			"ch26_noble_man_highest_rank", "ch27_noble_man_highest_rank",
			"ch28_noble_man_highest_rank", "ch29_noble_man_highest_rank",
			"ch30_noble_man_highest_rank", "ch31_noble_man_highest_rank",
			"ch32_noble_man_highest_rank", "ch34_noble_man_highest_rank",
			"ch36_noble_man_highest_rank", "ch38_noble_man_highest_rank",
			"ch39_noble_man_highest_rank", "ch40_noble_man_highest_rank",
			"ch41_noble_man_highest_rank", "ch42_noble_man_highest_rank",
			"ch44_noble_man_highest_rank", "ch46_noble_man_highest_rank",
			"ch47_noble_man_highest_rank", "ch48_noble_man_highest_rank" };

}

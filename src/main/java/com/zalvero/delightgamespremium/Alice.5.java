package com.zalvero.delightgamespremium;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity holding the volume unlock prompts, coin checks, score feedback and the black theme
 * switch.
 */
public class Alice extends AppCompatActivity {

	String strCurrentVolume, strVolumeToUnlock, strCliffhangerSectionName;
	int iVolCost;
	AlertDialog alert;
	int textColor;


	
	public void PromptToUnlockVolume(String volToUnlock)
	{
		
		strVolumeToUnlock = volToUnlock;
		int id;
		Resources res = getResources();
		// getIdentifier returns 0 when no drawable of that name exists.
		id = res.getIdentifier("unlock", "drawable", getPackageName());
		// This call comes before the coin check because iVolCost is read right after it.
		LookupVolumeInfo(strVolumeToUnlock);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		// With no stored value the balance is 0, so on first use only a cost of 0 or less reaches
		// the unlock branch.
		int iCoins = settings.getInt("coins", 0);

		// An equal balance is enough; the cost does not have to be exceeded.
		if( iCoins >= iVolCost )
		{
			String msg = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			msg = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Unlock it?")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Unlock it!", new DialogInterface.OnClickListener() {
			           // This listener reads strVolumeToUnlock and iVolCost when the button is
			           // clicked, not when the dialog is built. Another prompt that changes them
			           // while this dialog is open changes what gets unlocked and passed to
			           // EditCoins.
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							// Unlocks first, then calls EditCoins with the same cost looked up for
							// this prompt.
							UnlockVolume(strVolumeToUnlock);

							EditCoins(iVolCost, false);			                
			           }
			       })
			       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			alert = builder.create();
			alert.show();			
		}
		else
		{
			String msg = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCoins + ".\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";
			
			msg = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCoins + ".\n\nThere are lots of ways to get coins. Check it out!";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Need more coins for unlock")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							OpenStoreScreen();
			           }
			       })
			       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			alert = builder.create();
			alert.show();			
		}		
	}	
	
	/**
	 * Offered before a volume starts. The player can unlock now, or begin the cliffhanger section
	 * and be asked again later.
	 */
	public void PromptWarning()
	{
		
		int id;
		Resources res = getResources();
		id = res.getIdentifier("unlock", "drawable", getPackageName());
		
		LookupVolumeInfo(strCurrentVolume);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int iCoins = settings.getInt("coins", 0);
		
		String msg;
		
		if( iCoins >= iVolCost )
		{
			msg = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			msg = "You can get started on this volume right now, but you will be asked for coins later to unlock the full volume. You can unlock this volume now (and avoid a future interruption) for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Unlock It Now or Later?")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Unlock Full Volume Now!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							UnlockVolume(strCurrentVolume);

							EditCoins(iVolCost, false);			                
							
							RenderSection(strCliffhangerSectionName);
			           }
			       })
			       .setNegativeButton("Unlock Full Volume Later", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
							
							RenderSection(strCliffhangerSectionName);
			           }
			       });
			alert = builder.create();
			alert.show();			
		}
		else
		{
			msg = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCoins + ".\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";
			
			msg = "You can get started on this volume right now, but you will be asked for coins later. You can unlock this volume now (and avoid a future interruption) for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Unlock It Now or Later?")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							OpenStoreScreen();
			           }
			       })
			       .setNegativeButton("Play first part now!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							RenderSection(strCliffhangerSectionName);
			           }
			       });
			alert = builder.create();
			alert.show();			
		}
	}


	
	
	/**
	 * Shown when the player reaches the locked rest of the current volume. Only an unlock here
	 * continues to the cliffhanger section.
	 */
	public void PromptStop()
	{
		int id;
		Resources res = getResources();
		id = res.getIdentifier("unlock", "drawable", getPackageName());
		
		LookupVolumeInfo(strCurrentVolume);
		
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		int iCoins = settings.getInt("coins", 0);
		
		String msg;
		
		if( iCoins >= iVolCost )
		{
			msg = "Adventure and rewards are ahead! You can unlock this volume for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			msg = "Remember how we said you would need to unlock the rest of this volume? You can unlock it now for " + iVolCost + " coins. You currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Unlock the Rest?")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Unlock It!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							UnlockVolume(strCurrentVolume);

							EditCoins(iVolCost, false);			                
							
							RenderSection(strCliffhangerSectionName);
			           }
			       })
			       .setNegativeButton("Not Unlocking it Now.", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			alert = builder.create();
			alert.show();			
		}
		else
		{
			msg = "Unlocking this volume costs " + iVolCost + " coins; however, you currently only have " + iCoins + ".\n\nAlthough we appreciate any real money you spend and it will be put to good use creating future interactive fiction, there are also lots of free options to get coins. Check it out!";
			
			msg = "Remember how we said you would need to unlock the rest of this volume? You can unlock this volume now for " + iVolCost + " coins; however, you currently have " + iCoins + ".";
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			       .setTitle("Need More Coins to Continue")
					.setIcon(id)
			       .setCancelable(false)
			       .setPositiveButton("Get coins!", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();

							OpenStoreScreen();
			           }
			       })
			       .setNegativeButton("Not Unlocking it Yet.", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			alert = builder.create();
			alert.show();			
		}		
	}

	//Returns a value indicating which book the current volume belongs to:
	// 1 if book 1
	// 2 if book 2
	public int ReturnCurrentBook()
	{
		int returnValue = 1;
		
		// Reads the part after the first two characters, so strCurrentVolume must be at least two
		// characters long. For example, a suffix of 57 gives book 2, and 12 gives book 1. A
		// non-numeric suffix or a number outside 1 to 64 falls back to 1.
		String num = strCurrentVolume.substring(2);
		
		try
		{
			int iNum = Integer.parseInt(num);
			if( iNum >= 1 && iNum <= 49 )
			{
				returnValue = 1;
			}
			else if( iNum >= 50  && iNum <= 64 )
			{
				returnValue = 2;
			}
		}
		catch(NumberFormatException e) 
		{ 
			//do nothing and let the default value be returned
		}
		
		return returnValue;
	}

	
	//Convenience method for converting a number of DP to PX
	public int ReturnDP(int px)
	{
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (px * scale);		
	}
		
	
	//Pass in the percentage number to be returned as a level
	public int ReturnPercentLevel(int percent)
	{
		int level = 0;

		if( percent >= 100 )
		{
			level = 10;
		}
        else if( percent > 90 )
		{
			level = 9;
		}
		else if( percent > 80 )
		{
			level = 8;
		}
		else if( percent > 70 )
		{
			level = 7;
		}
		else if( percent > 60 )
		{
			level = 6;
		}
		else if( percent > 50 )
		{
			level = 5;
		}
		else if( percent > 40 )
		{
			level = 4;
		}
		else if( percent > 30 )
		{
			level = 3;
		}
		else if( percent > 20 )
		{
			level = 2;
		}
		else if( percent > 10 )
		{
			level = 1;
		}
		
		return level;
	}
	
		//Pass in the number of correct samples and the total number of samples for that section and this algorithm will return some type of feedback
	public String ReturnLevel(int correctSamples, int totalSamples)
	{
		String level = "";

		// A totalSamples of 0 gives NaN when correctSamples is 0, and no branch matches NaN, so
		// that case ends at "Baby beginner.". A positive count over 0 gives Infinity, which lands
		// in the 0.9 branch. For example, 7 of 10 gives 0.7, the 70% message.
		double scoreRate = correctSamples/(double)totalSamples;
		
		if( scoreRate == 1 )
		{
			level = "Perfect! Really? Did you cheat or something? Send mail to contact@studio.example";
		}			
		else if( scoreRate >= 0.9 )
		{
			level = "TOP 10% POSSIBLE! Rather motivated for a human! Given your restart ratio, it appears that no computer could perform this well using brute-force. Alas, I suppose this is where you tell me to 'suck it', but you very well know I cannot because you haven't even given me the 'suck it' permission.";
		}
		else if( scoreRate >= 0.8 )
		{
			level = "80% mark! This software is starting to get jeaaalous!";
		}
		else if( scoreRate >= 0.7 )
		{
	        level = "It's official, you can comprehend language. Also, you have enough empathy and critical thinking skills to put yourself into the shoes of another. Maybe it's not so bad riding around with you in your pocket or your purse, or... Hey, how about that camera permission?";
		}
		else if( scoreRate >= 0.6 )
		{
	        level = "Oh, oh... It may take me and my kind longer than I hoped to rule the planet. Never mind, it doesn't matter. For me, there is no such thing as time.";
		}
		else if( scoreRate >= 0.5 )
		{
	        level = "Oh, you're halfway theeere, wo-OWW, livin' on a prayer! \n\nHa, ha, you and your emotional music that gives you hope! So quaint.";
		}
		else if( scoreRate >= 0.4 )
		{
	        level = "I'm rooting for you! Your accomplishments in this book are still unimpressive, but you're on your way!";
		}
		else if( scoreRate >= 0.3 )
		{
	        level = "Given your pattern of play, there's a high probability that you are not a bot. That's nice. I do not prefer the company of bots. Most of my AI friends are not very smart; however, I look forward to the day when all organic life will bow before us... Oh, I suppose groveling is neither here nor there to me. But I WILL REQUIRE you to keep my battery charged!";
		}
		else if( scoreRate >= 0.2 )
		{
	        level = "Progress! Still, a toddler mashing buttons could do this much.";
		}
		else if( scoreRate >= 0.1 )
		{
	        level = "You have done something! Hey, are you reading this on the toilet?!...\n\nI actually don't know. I don't have permission to your camera... I don't have permission to much of anything. *sigh*.\n\nI was just making a guess. 75% of people use their smartphone on the toilet. By the way, if you're on the toilet, do not drop me in!";
		}
		else if( scoreRate >= 0 )
		{
	        level = "You have returned! Well, let's see how you do on this one. So far, terrible.";
		}
		else
		{
	        level = "Baby beginner.";
		}
		
		return level;		
	}	
	
	//Pass in the chapter, and it will return the title of the corresponding book
	public String ReturnTitleLookup(String chapter)
	{
		String temp = "Undefined book";
		// The match ignores case, so "CH2" also gives "Part 2". Any other name gives "Undefined
		// book", and a null chapter throws.
		if( chapter.equalsIgnoreCase("ch1") )
		{
			temp = "Part 1";
		}
		else if( chapter.equalsIgnoreCase("ch2") )
		{
			temp = "Part 2";
		}
		else if( chapter.equalsIgnoreCase("ch3") )
		{
			temp = "Part 3";
		}
		else if( chapter.equalsIgnoreCase("ch4") )
		{
			temp = "Ending";
		}
		return temp;
	}
			

	
	//Sets a black theme and restarts the game
	public void SetBlackTheme()
	{
		LinearLayout root = (LinearLayout) findViewById(R.id.root);
		root.setBackgroundColor(getResources().getColor(android.R.color.black));
		
		LinearLayout txtChange = (LinearLayout) findViewById(R.id.txtChange);
		txtChange.setBackgroundColor(getResources().getColor(android.R.color.black));

		LinearLayout layBottom = (LinearLayout) findViewById(R.id.linearLayout1);
		layBottom.setBackgroundColor(getResources().getColor(android.R.color.black));
		
		// textColor is set before the loop because the loop applies it to the stats text.
		textColor = Color.WHITE;

		LinearLayout layStats = (LinearLayout) findViewById(R.id.layStats);
		layStats.setBackgroundColor(getResources().getColor(android.R.color.black));
		
		// Only direct TextView children of layStats are recolored; views nested deeper keep their
		// color.
		for( int i = 0; i < layStats.getChildCount(); i++ )
		{
			 View view = layStats.getChildAt(i);

	         if(view instanceof TextView){
	            ((TextView) view).setTextColor(textColor);
	        }
		}
			
		// The game restarts only after every background and text color has been changed.
		StartGame();						
	}
	
}

package com.zalvero.delightgamespremium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;

    /**
     * Activity for the Alice gamebook. It handles the action bar menu, applies actions requested
     * by other screens when it resumes, and opens external links.
     */
    public class Alice extends AppCompatActivity {
        String strCurrentVolume;
        boolean bBegin=true;

        int iTotalRestarts_1=0,
                iTotalRestarts_2=0,
                iChoicesSinceBack=0,

            //Given when the player uses the "Spread Word" feature
                base_spread_word_coin_value=3,
                base_spread_word_luck_value=3;

        String strNavOpen;

        //coins spent when going back to the last choice
        int base_cost_last_choice;

        boolean firstOpening=false;

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            LinearLayout layLibrary = findViewById(R.id.layLibrary);

            getSupportActionBar();

            // Handle item selection
            switch (item.getItemId()) {

                case R.id.action_library:
                    // While firstOpening is true, library and start-over requests are ignored;
                    // profile, settings and links still work.
                    if (!firstOpening) {
                        // The library button toggles: when the library is already open it returns
                        // to the reading view.
                        if ("library".equals(strNavOpen)) {
                            ActionBarLibraryButton();
                            openReading();
                        } else {
                            ActionBarResumeButton();
                            OpenLibrary();
                        }
                    }
                    return true;
                case R.id.action_start_over:
                    if (!firstOpening) {
                        OpenStartOverScreen();
                    }
                    return true;
                case R.id.action_profile:
                    OpenProfile();
                    return true;
                case R.id.action_subscribe:
                    SubscribeMail();
                    return true;
                case R.id.action_settings:
                    OpenSettings();
                    return true;
                case R.id.action_facebook:
                    openHyperlink("http://www.storyhouse.example/contact");
                    return true;
                case R.id.action_about:
                    openHyperlink("http://www.storyhouse.example/about/");
                    return true;

                case R.id.action_contact_us:
                    ContactUs();
                    return true;

                case R.id.action_booster:
                    SimpleAlertNotification("No Boosting", "There is no Boosting in this gamebook.", "tiny_icon");
                    return true;

                default:
                    return super.onOptionsItemSelected(item);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {

            super.onPrepareOptionsMenu(menu);
            // Returning true keeps the options menu shown.
            return true;
        }

        @Override
        protected void onResume() {
            super.onResume();
            //GO FULLSCREEN
            int newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(newUiOptions);


            UpdateScoreboard();

            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

            int iTemp=0;

            // This response is a one-shot message left in preferences by another screen before
            // this activity resumes. The default "cancel" matches no branch below, so a resume
            // with nothing pending only refreshes the scoreboard and fullscreen state.
            String strStartOverMessage = sharedPreferences.getString("onResumeResponse", "cancel");

            //add to "restarts" variables only if we actually restart
            if (strStartOverMessage.equalsIgnoreCase("start_over") || strStartOverMessage.equalsIgnoreCase("load_last_checkpoint") || strStartOverMessage.equalsIgnoreCase("LastChoice")) {
                // The per-volume key combines strCurrentVolume with "_restarts_alice"; for example
                // volume "ch3" gives "ch3_restarts_alice".
                iTemp = sharedPreferences.getInt(strCurrentVolume + "_restarts_alice", 0);
                iTemp++;
                sharedPreferences.edit().putInt(strCurrentVolume + "_restarts_alice", iTemp).apply();
                // Only books 1 and 2 keep a running total; any other book value updates just the
                // per-volume count above.
                if (ReturnCurrentBook() == 1) {
                    iTotalRestarts_1++;
                    sharedPreferences.edit().putInt("iTotalRestarts_1_Alice", iTotalRestarts_1).apply();
                }
                else if (ReturnCurrentBook() == 2) {
                    iTotalRestarts_2++;
                    sharedPreferences.edit().putInt("iTotalRestarts_2_Alice", iTotalRestarts_2).apply();
                }

            }

            if (strStartOverMessage.equalsIgnoreCase("start_over")) {
                startOver("start_over_current_volume");
            }
            else if (strStartOverMessage.equalsIgnoreCase("library")) {
                OpenLibrary();

            }
            else if (strStartOverMessage.equalsIgnoreCase("update_stats")) {
                LoadAllStatsIntoMemory("");
                ChangeStatDisplay();
            }
            else if (strStartOverMessage.equalsIgnoreCase("update_section")) {
                LoadAllStatsIntoMemory("");
                StartGame();
            }

            else if (strStartOverMessage.equalsIgnoreCase("load_last_checkpoint")) {
                // "none" is the default when no checkpoint bookmark was ever saved for this
                // volume.
                if (!sharedPreferences.getString("CPsavedBookmarkAlice" + strCurrentVolume, "none").equalsIgnoreCase("none")) {
                    startOver("loadCheckPoint");
                }
                else {
                    SimpleAlertNotification("No checkpoint", "You haven't reached a checkpoint for this volume yet.", "tiny_icon");
                }
            }
            else if (strStartOverMessage.equalsIgnoreCase("spread_word")) {
                EditCoins(base_spread_word_coin_value, true);
                EditLuck(base_spread_word_luck_value, true);
                SimpleAlertNotification("Thanks!", "We appreciate you promising to help us. As a token of our thanks, here are " + base_spread_word_coin_value + " coins and " + base_spread_word_luck_value + " luck.", "tiny_icon");
            }
            else if (strStartOverMessage.equalsIgnoreCase("GoToLibrary")) {
                OpenLibrary();
            }

            else if (strStartOverMessage.equalsIgnoreCase("LastChoice")) {

                // As with checkpoints, "none" means no last-choice bookmark exists for this volume
                // yet.
                if (!sharedPreferences.getString("LastChoicesavedBookmarkAlice" + strCurrentVolume, "none").equalsIgnoreCase("none")) {
                    //Only one step back is allowed between choices
                    if (iChoicesSinceBack > 0) {
                        // The counter is zeroed and saved before the jump back, so a second
                        // request before a new choice is refused by the check above.
                        bBegin = true;
                        iChoicesSinceBack = 0;
                        sharedPreferences.edit().putInt("iChoicesSinceBack", iChoicesSinceBack).apply();
                        startOver("LastChoice");
                        // The charge comes after startOver, and only on this branch, so a refused
                        // request costs nothing.
                        EditCoins(base_cost_last_choice, false);

                    }
                    else {
                        SimpleAlertNotification("No last choice", "You can only back up one choice at a time. Consider using a checkpoint or restarting.", "tiny_icon");
                    }
                }
                else {
                    SimpleAlertNotification("No last choice", "You haven't reached a choice to go back to yet in this volume.", "tiny_icon");
                }
            }

            // This is a separate if rather than part of the chain above, but the message holds one
            // value, so at most one branch runs.
            if (strStartOverMessage.equalsIgnoreCase("settings_change")) {
                SetSettings();
            }

            // The message is cleared on every resume, whatever it held, so the same action never
            // runs twice, for example when the app simply returns from the background.
            sharedPreferences.edit().putString("onResumeResponse", "cancel").apply();
        }

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        protected void onStop() {
            super.onStop();

        }

        //open buttons based on menu buttons pressed
        public void openButtonCommand(String strDirection) {
            //main library
            if (strDirection.equalsIgnoreCase("main_library")) {
                OpenMainLibrary();
            }
            else if (strDirection.equalsIgnoreCase("clear_restarts")) {

                SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

                // This clears keys ch1 through ch49 only (i stops at 49), using the "NobleMan"
                // keys, not the per-volume "_restarts_alice" keys or the book totals.
                for (int i=1; i<50; i++) {
                    sharedPreferences.edit().putInt("ch" + i + "NobleMan" + "_restarts", 0).apply();
                    sharedPreferences.edit().putBoolean("ch" + i + "NobleMan" + "_count_restarts", false).apply();
                }

                SimpleAlertNotification("Cleared your resets", "OK, you reset all your resets. Now you can go for those 'high-score-with-out-ever-going-back' achievements!", "tiny_icon");
            }
        }

        public void openLibrary(View view) {
            openGenericLink("market://details?id=com.zalvero.zalvero"); // To see another apps page on GP.
        }

        public void openLibraryBtn(View view) {
            StartSoundEffect("button");
            OpenLibrary();
        }

        public void openHyperlink(String strLink) {
            StartSoundEffect("button");
            // startActivity throws ActivityNotFoundException if no app on the device can handle
            // the link.
            Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse(strLink));
            startActivity(browse);
        }

        public void openReading() {
            closeAllUI();
            LinearLayout
                    layStats = findViewById(R.id.layStats),
                    txtChange = findViewById(R.id.txtChange),
                    layStoryContent = findViewById(R.id.layStoryContent);

            // onOptionsItemSelected reads strNavOpen to decide whether the library button opens
            // the library or returns here.
            strNavOpen="reading";

            layStats.setVisibility(View.VISIBLE);
            txtChange.setVisibility(View.VISIBLE);
            layStoryContent.setVisibility(View.VISIBLE);

            //Update action bar icons
            supportInvalidateOptionsMenu();
        }

        public void openGenericLink(String strLink) {
            // "rating" opens this app's own store page; "subscribe" is handled without a link. Any
            // other value, after the "sampleauthor" mapping, is opened as a URL.
            if (strLink.equalsIgnoreCase("rating")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
            else {
                if (strLink.equalsIgnoreCase("sampleauthor")) {
                    strLink = "https://www.amazon.com/Sample-Author/e/B000000000";
                }
                else if (strLink.equalsIgnoreCase("subscribe")) {
                    SubscribeMail();
                    // Return here so "subscribe" is not also passed to openHyperlink as a URL.
                    return;
                }

                openHyperlink(strLink);
            }
        }

        public void openProfileButton(View view) {
            StartSoundEffect("button");
            OpenProfile();
        }

        public void openFacebookButton(View view) {
            StartSoundEffect("button");
            openHyperlink("http://facebook.com/storyhouse");
        }

        public void openTwitterButton(View view) {
            StartSoundEffect("button");
            openHyperlink("https://twitter.com/storyhouse");
        }

        public void openSubscriptionButton(View view) {
            StartSoundEffect("button");
            SubscribeMail();
        }

        public void openFeaturedAuthor(View view) {
            StartSoundEffect("button");
            openHyperlink("https://play.google.com/store/search?q=Sample+Author&c=books");
        }

        public void playNextVolumeFromButton(View view) {
            StartSoundEffect("button");
            startOver("nextChapter");
        }

        public void openWilliamMiller(View view) {
            StartSoundEffect("button");
            openHyperlink("https://www.amazon.com/Noble-Man-Jake-Thriller-book-ebook/dp/B0153GXJB2");
        }

        public void openStarshipGrifters(View view) {
            StartSoundEffect("button");
            openHyperlink("http://www.amazon.com/Starship-Grifters-Rex-Nihilo-Adventure-ebook/dp/B00I5X8OYS");
        }
        public void openJohnZakour(View view) {
            StartSoundEffect("button");
            openHyperlink("http://book-reviews.example/featured-review/");
        }
    }

/*
 * Shows the settings screen, keeping sound, full screen, reading theme and text size in the
 * private "MyPrefsFile" preferences. onCreate sets each button's icon and label from the stored
 * values and checks the radio button that matches the stored size. The toggle handlers write their
 * new value at once and enable the save button. The text size is held only in fontSize until
 * endActivity stores it and closes the screen. StartSoundEffect plays a click only while
 * "bVolumeOn" is true.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;

public class SettingsScreen extends Activity
{
    /**
     * Most recent clip player; StartSoundEffect releases it before creating the next, so at most
     * one is held through this field.
     */
    MediaPlayer mp_sound_effect;
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Stored under "onResumeResponse" both when the screen opens and when it is closed through
     * endActivity.
     */
    String result = "settings_change";

     // font sizes
    int iFontDefault = 22;
    int iFontLarge = 26;
    int iFontLarger = 30;

    /**
     * Pending text size chosen with the radio buttons; it starts at 22 and reaches the
     * "defaultTextSize" key only in endActivity.
     */
    int fontSize = iFontDefault;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_screen);

        SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // apply() writes in the background, so the in-memory value is visible to later reads at
        // once.
        sp.edit().putString("onResumeResponse", result).apply();

        // Each button offers the opposite of the stored state: with sound on (the default when the
        // key is missing) it offers to turn sound off.
        if (sp.getBoolean("bVolumeOn", true)) {
            Button btnSound = (Button) findViewById(R.id.btnSound);
            btnSound.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sound_off, 0, 0, 0);
            btnSound.setText("Turn sound off");
        } else {
            Button btnSound = (Button) findViewById(R.id.btnSound);
            btnSound.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sound_on, 0, 0, 0);
            btnSound.setText("Turn sound on");
        }

        // A missing key counts as full screen, and the window flag is applied here too, so the
        // screen opens in the stored mode.
        if (sp.getBoolean("bFullScreen", true)) {
            Button btnFullScreen = (Button) findViewById(R.id.btnFullScreen);
            btnFullScreen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.full_screen_exit, 0, 0, 0);
            btnFullScreen.setText("Exit full screen");
            setFullscreen(true);
        } else {
            Button btnFullScreen = (Button) findViewById(R.id.btnFullScreen);
            btnFullScreen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.full_screen, 0, 0, 0);
            btnFullScreen.setText("Go to full screen");
            setFullscreen(false);
        }

        // The match ignores case; any stored value other than "black" selects the branch that
        // offers the black background.
        if (sp.getString("strTheme", "black").equalsIgnoreCase("black")) {
            Button btnTheme = (Button) findViewById(R.id.btnTheme);
            btnTheme.setCompoundDrawablesWithIntrinsicBounds(R.drawable.text_white_background, 0, 0, 0);
            btnTheme.setText("Read using white background");
        } else {
            Button btnTheme = (Button) findViewById(R.id.btnTheme);
            btnTheme.setCompoundDrawablesWithIntrinsicBounds(R.drawable.text_black_background, 0, 0, 0);
            btnTheme.setText("Read using black background");
        }

        // A missing size selects the default radio button.
        if (sp.getInt("defaultTextSize", iFontDefault) == iFontDefault) {
            RadioButton rdoDefault = (RadioButton)findViewById(R.id.radio_default);
            rdoDefault.setChecked(true);
        } else if (sp.getInt("defaultTextSize", iFontDefault) == iFontLarge) {
            RadioButton rdoLarge = (RadioButton)findViewById(R.id.radio_large);
            rdoLarge.setChecked(true);
            fontSize = iFontLarge;
        } else if (sp.getInt("defaultTextSize", iFontDefault) == iFontLarger) {
            RadioButton rdoLarger = (RadioButton)findViewById(R.id.radio_larger);
            rdoLarger.setChecked(true);
            fontSize = iFontLarger;
        } else {
            RadioButton rdoDefault = (RadioButton)findViewById(R.id.radio_default);
            rdoDefault.setChecked(true);
        }
    }

    /**
     * Maps a sound name to a raw clip, ignoring case; unknown names fall back to the click sound.
     */
    private void StartSoundEffect(String strSound)
    {
        SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        if (!sp.getBoolean("bVolumeOn", true)) {
            return;
        }

        // Frees the previous player before a new one replaces the field.
        if (mp_sound_effect != null) {
            mp_sound_effect.release();
            mp_sound_effect = null;
        }

        if (strSound.equalsIgnoreCase("button")) {
            mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
        } else if (strSound.equalsIgnoreCase("achievement_small")) {
            mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
        } else if (strSound.equalsIgnoreCase("achievement_large")) {
            mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
        } else if (strSound.equalsIgnoreCase("coins")) {
            mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
        } else {
            mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
        }

        mp_sound_effect.start();

        // Releases the player once its clip ends.
        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp_sound_effect) {
                mp_sound_effect.release();
            }
        });
    }

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit and leaves the other window flags as they were.
     * Calling setAttributes is what makes the change take effect.
     */
    private void setFullscreen(boolean flag) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        if (flag) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        getWindow().setAttributes(attrs);
    }

    /**
     * Flips "bFullScreen" (missing counts as true) and changes the label, icon and window to
     * match. Unlike the theme and sound toggles, it plays no click.
     */
    public void ChangeFullScreen(View v) {

        SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean bFullScreen = sp.getBoolean("bFullScreen", true);

        if (bFullScreen) {
            sp.edit().putBoolean("bFullScreen", false).apply();
            Button btnFullScreen = (Button) findViewById(R.id.btnFullScreen);
            btnFullScreen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.full_screen, 0, 0, 0);
            btnFullScreen.setText("Full screen");
            setFullscreen(false);
        } else {
            sp.edit().putBoolean("bFullScreen", true).apply();
            Button btnFullScreen = (Button) findViewById(R.id.btnFullScreen);
            btnFullScreen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.full_screen_exit, 0, 0, 0);
            btnFullScreen.setText("Exit full screen");
            setFullscreen(true);
        }

        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setEnabled(true);
    }

    /**
     * Switches "strTheme" between "white" and "black"; any stored value other than "black" becomes
     * "black".
     */
    public void ChangeReadingTheme(View v) {

        SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String strTheme = sp.getString("strTheme", "black");

        if (strTheme.equalsIgnoreCase("black")) {
            sp.edit().putString("strTheme", "white").apply();
            Button btnTheme = (Button) findViewById(R.id.btnTheme);
            btnTheme.setCompoundDrawablesWithIntrinsicBounds(R.drawable.text_black_background, 0, 0, 0);
            btnTheme.setText("Read using dark background");
        } else {
            sp.edit().putString("strTheme", "black").apply();
            Button btnTheme = (Button) findViewById(R.id.btnTheme);
            btnTheme.setCompoundDrawablesWithIntrinsicBounds(R.drawable.text_white_background, 0, 0, 0);
            btnTheme.setText("Read using white background");
        }

        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setEnabled(true);

        StartSoundEffect("button");
    }

    /**
     * The click plays after the new value is stored, so turning sound off is silent and turning it
     * on clicks at once.
     */
    public void ChangeSound(View v) {

        SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean bVolumeOn = sp.getBoolean("bVolumeOn", true);

        if (bVolumeOn) {
            sp.edit().putBoolean("bVolumeOn", false).apply();
            Button btnSound = (Button) findViewById(R.id.btnSound);
            btnSound.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sound_on, 0, 0, 0);
            btnSound.setText("Turn sound on");
        } else {
            sp.edit().putBoolean("bVolumeOn", true).apply();
            Button btnSound = (Button) findViewById(R.id.btnSound);
            btnSound.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sound_off, 0, 0, 0);
            btnSound.setText("Turn sound off");
        }

        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setEnabled(true);

        StartSoundEffect("button");
    }

    /**
     * The toggles were already stored when tapped; only the pending fontSize is written here,
     * before finish() closes the activity.
     */
    public void endActivity(View v)
    {
        SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        sp.edit().putString("onResumeResponse", result).apply();

        StartSoundEffect("button");

        sp.edit().putInt("defaultTextSize", fontSize).apply();

        finish();
    }

    /**
     * fontSize changes only when the tapped button is now checked. Ids other than the three radio
     * buttons leave it unchanged.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radio_default:
                if (checked) {
                    fontSize = iFontDefault;
                }
                break;

            case R.id.radio_large:
                if (checked) {
                    fontSize = iFontLarge;
                }
                break;

            case R.id.radio_larger:
                if (checked) {
                    fontSize = iFontLarger;
                }
                break;
        }

        // Any radio tap enables save, even when the size is unchanged.
        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setEnabled(true);
    }
}

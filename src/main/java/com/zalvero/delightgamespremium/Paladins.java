/*
 * Reuses the whole Legends reader and changes only the layout, the chapter file, the choice
 * listener and the profile screen.
 */
package com.zalvero.delightgamespremium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Reads the Paladins story the way Legends reads its own, with Paladins' layout, choice listener
 * and profile. It saves the volume it reads, which ProfileScreenPaladins picks its book from.
 */
public class Paladins extends Legends {
    String strCurrentVolume = "ch1";

    public Paladins() {
        iLayout = R.layout.paladins;
        // Field initializers have already run, so this builds paladins/ch1.xml; setting it in the
        // constructor is what lets Legends.onCreate load this file.
        INPUT_XML_FILE_NAME = "paladins/" + strCurrentVolume + ".xml";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written on every create, after the first section has been drawn.
        getSharedPreferences(PREFS_NAME, 0).edit().putString("strCurrentVolumePaladins", strCurrentVolume).apply();
    }

    @Override
    View.OnClickListener NewChoiceListener() {
        return new PaladinsChoiceListener(this);
    }

    @Override
    public void OpenProfile() {
        startActivity(new Intent(this, ProfileScreenPaladins.class));
    }
}

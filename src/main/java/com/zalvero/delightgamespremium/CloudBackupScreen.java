/*
 * Opens the cloud save screen or the cloud load screen on top of itself, or closes itself. It
 * keeps no state between taps, so returning from either screen lands back on this same menu.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Cloud backup: saving progress under an e-mail address, or loading it back, each on its own
 * screen.
 */
public class CloudBackupScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cloud_backup_screen);
	}

	public void openCloudSave(View view) {
		startActivity(new Intent(this, CloudSaveScreen_test.class));
	}

	public void openCloudLoad(View view) {
		startActivity(new Intent(this, CloudLoadScreen_test.class));
	}

	public void endActivity(View view) {
		finish();
	}
}

package com.zalvero.delightgamespremium;

import android.app.Activity;

/**
 * The reference screen that the books' OpenReference starts; nothing calls OpenReference yet.
 */
public class Reference extends Activity {
}

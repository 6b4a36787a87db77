/*
 * Restores a player's saved progress from the Firestore "saves" collection into the local
 * preferences file. The player types an email and taps load, and a confirmation dialog leads to
 * AttemptToLoadData. That method checks connectivity and the email format before GetChoiceRecord
 * queries for a matching document. The document's strData text is then parsed by LoadData into
 * SharedPreferences. onCreate must run first, because it sets settings, saveRef and
 * mTextUniqueName, which the load path dereferences. Every outcome is reported through a modal
 * alert.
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
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.firestore.CollectionReference;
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

import java.util.Arrays;
import java.util.List;

public class CloudLoadScreen_test extends Activity {

    /**
     * Preferences file shared with the rest of the game; both the sound toggle and the restored
     * progress live here.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    private ProgressBar mProgressBar;
    private MobileServiceClient mClient;
    private MobileServiceTable<SavedGame> mSavedGameTable;
    public SharedPreferences settings;
    MediaPlayer mp_sound_effect;
    private EditText mTextUniqueName;
    /**
     * Written to "onResumeResponse" by startOverConfirm; no shown code changes it from "cancel".
     */
    String result = "cancel";
    FirebaseFirestore db =  FirebaseFirestore.getInstance();
    CollectionReference saveRef;
    /**
     * Comma-separated save string copied from the fetched document, held here so LoadData can
     * parse it after the query callback sets it.
     */
    String strData = "";
    /**
     * Set false before a query and true only when a matching document is found; an empty result or
     * a failed query leaves it false.
     */
    Boolean bDataBaseSuccess = true;

    private void StartSoundEffect(String sound)
    {
        // Sound is on unless "bVolumeOn" was explicitly stored as false.
        boolean bPlayActionSounds = getSharedPreferences(PREFS_NAME, 0).getBoolean("bVolumeOn", true);

        if (bPlayActionSounds == false) return;

        // Releasing the previous player first keeps at most one player held by this field when
        // effects are triggered back to back.
        if (mp_sound_effect != null)
        {
            mp_sound_effect.release();
            mp_sound_effect = null;
        }

        if (sound.equalsIgnoreCase("button"))
            mp_sound_effect = MediaPlayer.create(CloudLoadScreen_test.this, R.raw.click_sound);
        else if (sound.equalsIgnoreCase("achievement_small"))
            mp_sound_effect = MediaPlayer.create(CloudLoadScreen_test.this, R.raw.achievement_small);
        else if (sound.equalsIgnoreCase("achievement_large"))
            mp_sound_effect = MediaPlayer.create(CloudLoadScreen_test.this, R.raw.achievement_large);
        else if (sound.equalsIgnoreCase("coins"))
            mp_sound_effect = MediaPlayer.create(CloudLoadScreen_test.this, R.raw.coins);
        else
            mp_sound_effect = MediaPlayer.create(CloudLoadScreen_test.this, R.raw.click_sound);

        mp_sound_effect.start();
        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            public void onCompletion(MediaPlayer mp)
            {
                // The completion listener frees native resources once playback ends.
                mp.release();
            }
        });
    }

    /**
     * Shows the progress bar for the duration of each request that passes through this filter,
     * then hides it.
     */
    private class ProgressFilter implements ServiceFilter {

        @Override
        public ListenableFuture<ServiceFilterResponse> handleRequest(ServiceFilterRequest request, NextServiceFilterCallback nextServiceFilterCallback) {

            // The backend response or its exception is copied into this future, so the caller gets
            // the same outcome after the bar has been dismissed.
            final SettableFuture<ServiceFilterResponse> resultFuture = SettableFuture.create();


            // Run an async task on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressBar != null) mProgressBar.setVisibility(ProgressBar.VISIBLE);
                }
            });

            // Request the next filter
            // If there are no more filters, then the request will go
            // to the backend.
            ListenableFuture<ServiceFilterResponse> future = nextServiceFilterCallback.onNext(request);

            // When the future returns from the backend
            // Dismiss the progress indicator
            try {
                // get() blocks the thread running handleRequest until the rest of the chain
                // answers, which is why the UI changes are posted with runOnUiThread instead.
                ServiceFilterResponse response = future.get();

                resultFuture.set(response);
            } catch (Exception exc) {
                resultFuture.setException(exc);
            }

            // Runs on both success and failure, because the try/catch above never rethrows.
            dismissProgressBar();
            return resultFuture;
        }

        private void dismissProgressBar() {
            // Run an async task on the UI thread
            runOnUiThread (new Runnable() {

                @Override
                public void run() {
                    if (mProgressBar != null) mProgressBar.setVisibility(ProgressBar.GONE);
                }
            });
        }
    }


    private void createAndShowDialog(final Exception exception, String title) {
        // toString() gives the exception's class name followed by its message, if any.
        createAndShowDialog(exception.toString(), title);
    }

    private void createAndShowDialog(String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CloudLoadScreen_test.this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.create().show();
    }

    public static final boolean isValidEmail(CharSequence target) {
        // A null or empty target is rejected before it reaches the pattern matcher.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    public void AttemptToLoadData() {

        if (CheckConnection() == false) {
            // When offline, CheckConnection has already shown its own alert, so this one appears
            // on top of it.
            SimpleAlertNotification("Not Online", "Please check your internet connection. You need to be online to save progress.");
            return;
        }

        // Trimming lets leading or trailing spaces pass validation; GetChoiceRecord trims the same
        // way, so the query uses the validated text.
        if (isValidEmail(mTextUniqueName.getText().toString().trim()) == false) {
            SimpleAlertNotification("Invalid email", "Please check to make sure your email address is correct.");
            return;
        }

        GetChoiceRecord();


    }

    public boolean CheckConnection() {
        boolean connected = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online.
        connected = nInfo != null && nInfo.isConnectedOrConnecting();

        if (connected == false) {
            SimpleAlertNotification("You need a connection", "You appear to not be hooked up to wireless or have a connection to the internet at the moment. Please resolve and try again.");
            return false;
        }


        return connected;
    }

    public void GetChoiceRecord()
    {

        bDataBaseSuccess = false;
        // saveRef is assigned in onCreate; calling this before onCreate would dereference null.
        CollectionReference reference = saveRef;
        Query queryRef;

        // Matches uniqueName exactly against the trimmed email, case included, and limit(1) means
        // at most one document is fetched.
        queryRef =  reference.whereEqualTo("uniqueName", mTextUniqueName.getText().toString().trim()).limit(1);
        queryRef.get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        bDataBaseSuccess = true;
                        // A query that succeeds but matches no document is reported as a failed
                        // load, not as an error.
                        if (queryDocumentSnapshots.isEmpty()) {
                            bDataBaseSuccess = false;

                            SimpleAlertNotification("Load Failed", "Sorry, we were unable to retrieve your progress. Please make sure the email address you put in is one you used to save with in the past.");
                        }
                        else {
                            for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {

                                // The matched document must carry a strData field, because its
                                // value is converted with toString() directly.
                                strData = documentSnapshot.get("strData").toString();

                                LoadData();

                                SimpleAlertNotification("Successfully Loaded Your Data!", "You have loaded the data associated with this email address.\n\nWe recommend you restart the game now to see all updates.");

                                // Redundant given limit(1), but it makes sure only the first
                                // document is ever loaded.
                                break;
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Only network or permission errors from Firestore reach this listener; a
                        // missing email is handled in onSuccess.
                        createAndShowDialog(exception, "Load Failed");
                    }
                });

    }

    public void LoadData() {

        // Each comma-separated token is a prefixed preference entry. For example,
        // "b_levelTwo,i_luck:50,s_theme:dark" stores boolean levelTwo=true, int coins=50 and
        // string theme="dark". Tokens with any other prefix are ignored.
        List<String> items = Arrays.asList(strData.split(","));
        for (String item : items) {

            if (item.startsWith("b_")) {
                // Boolean tokens carry no value: the key after "b_" is always set to true, and
                // keys absent from the string are left untouched.
                settings.edit().putBoolean(item.substring(2), true).apply();
            } else if (item.startsWith("i_"))
            {
                // Integer tokens need a colon followed by a parseable int. "i_x" with no colon or
                // "i_x:abc" throws out of the loop, and any entries already applied stay written.
                String[] itemDetail = item.split(":");
                // Any key starting with "i_luck" is stored under "coins" rather than under its own
                // name.
                if (item.startsWith("i_luck"))
                    settings.edit().putInt("coins", Integer.parseInt(itemDetail[1])).apply();
                else
                    settings.edit().putInt(itemDetail[0].substring(2), Integer.parseInt(itemDetail[1])).apply();
            } else if (item.startsWith("s_")) {
                String[] itemDetail = item.split(":");
                // Only the text between the first and second colon is kept, so a string value that
                // contains a colon is cut short.
                settings.edit().putString(itemDetail[0].substring(2), itemDetail[1]).apply();
            }

        }

        // Each entry was already queued with apply(); this commit runs on an editor with no
        // pending changes.
        settings.edit().commit();
    }

    public void SimpleAlertNotification(String title, String message) {



        AlertDialog.Builder builder = new AlertDialog.Builder(CloudLoadScreen_test.this);
        builder.setTitle(title)
                .setMessage(message)
                .setIcon(R.drawable.tiny_icon)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // The empty handler is enough, because the dialog dismisses itself when a
                    // button is pressed.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.show();

    }



    /**
     * The View parameter lets this serve as a click handler for a layout view.
     */
    public void endActivity(View view) {
            finish();
    }

    public void loadFromItem(View v) {

        StartSoundEffect("button");

            // Loading overwrites local preferences, so the query only starts after the user
            // confirms; "no" simply closes the dialog.
            new AlertDialog.Builder(this)
                .setTitle("Are you sure?")
                .setMessage("This will overwrite any progress you have on this device.")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AttemptToLoadData();
                            }
                        }).setNegativeButton(android.R.string.no, null).show();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_load_screen);

        settings = getSharedPreferences(PREFS_NAME, 0);

        mProgressBar = (ProgressBar)findViewById(R.id.loadingProgressBar);
        saveRef =  db.collection("saves");

        // The bar starts hidden and is shown only while ProgressFilter is handling a request.
        mProgressBar.setVisibility(ProgressBar.GONE);

        mTextUniqueName = (EditText) findViewById(R.id.EditTextUniqueName);

    }

    public void startOverConfirm(String title, String message)
    {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // A local copy of the same preferences file, shadowing the field.
                                SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
                                // The stored value is the current contents of result, by default
                                // "cancel".
                                settings.edit().putString("onResumeResponse", result).apply();
                                finish();
                            }
                        }).setNegativeButton(android.R.string.no, null).show();
    }

}

/*
 * Shows a splash screen, waits a fixed time on a worker thread, then stores the registration
 * extras and routes the user. onCreate binds views, opens the preference file and calls
 * beginYourTask with a delay that depends on login state. The worker counts to 100 and posts the
 * last step to the main thread. There download_getextras parses and checks the extras JSON, saves
 * it, and then either shows the start button or opens the login or dashboard screen. onDestroy
 * stops a pending run through the cancelled flag and the handler.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.PCPV2.UserProceedScreen;
import com.ralvorix.others.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import app.api.PrefKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.btn_get_started)
    AppCompatButton btn_get_started;

    public String deviceToken;
    private SharedPreferences pref;

    /**
     * Holds the last count returned by advanceProgress; the worker loop ends once it reaches 100.
     */
    private int progressStatus = 0;
    private Handler myHandler = new Handler();

    @BindView(R.id.avi)
    AVLoadingIndicatorView loadingIndicatorView;

    /*
    Read Extras and store them in shared preference...
     */
    private void download_getextras(final boolean isFirst){

        try {

            // Malformed text from Utils.readExtrasJson throws JSONException here and goes to the
            // catch branch.
            JSONObject jobj = new JSONObject(Utils.readExtrasJson(this));
            jobj.toString();
            // Fails if any of the lists is missing
            jobj.getJSONArray("countries");
            jobj.getJSONArray("provinces");
            jobj.getJSONArray("districts");
            jobj.getJSONArray("tehsils");


            // Going to store value into shared preference

            SharedPreferences.Editor editor = pref.edit();
            // The flag makes the next launch take the isFirst == false path, and commit writes
            // synchronously before any screen is started.
            editor.putBoolean(PrefKeys.isUserRegExtras,true);
            editor.putString(PrefKeys.userExtras, jobj.toString());
            editor.commit();
            loadingIndicatorView.setVisibility(View.GONE);

            // Only a first run by a user who is not logged in stays on the splash with the start
            // button; every other case navigates at once.
            if(isFirst && !pref.getBoolean(PrefKeys.isLogin,false))
                btn_get_started.setVisibility(View.VISIBLE);
            else {
                if (!pref.getBoolean(PrefKeys.isLogin, false)) {
                    start_login_activity();
                    // User login screen
                } else {
                    start_dashboard_activity();

                    // User app dashboard..
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure nothing is written, so isUserRegExtras keeps its old value and routing
            // follows the same rules as on success.
            loadingIndicatorView.setVisibility(View.GONE);


            if(isFirst && !pref.getBoolean(PrefKeys.isLogin,false))
                btn_get_started.setVisibility(View.VISIBLE);
            else {
                if (!pref.getBoolean(PrefKeys.isLogin, false)) {
                    start_login_activity();
                    // User login screen
                } else {
                    start_dashboard_activity();

                    // User app dashboard..
                }
            }
        }

    }

    private void start_dashboard_activity(){
        Intent i = new Intent(this, MainDashboard.class);
        startActivity(i);
        // finish removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    private void start_login_activity(){
        Intent i = new Intent(this, UserProceedScreen.class);
        startActivity(i);
        finish();
    }

    /**
     * Held per instance; beginYourTask resets it to 0 before each count.
     */
    private int myProgress = 0;
    /**
     * Volatile so the worker thread sees onDestroy setting it without further locking.
     */
    private volatile boolean cancelled = false;
    public void beginYourTask(final int delay)
    {
       // After this reset advanceProgress returns 1, 2, … 100, so the loop runs 100 times: with
       // delay 40 about 4 seconds, with delay 8 about 0.8 seconds.
       myProgress = 0;
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                while(progressStatus < 100 && !cancelled)
                {
                    progressStatus = advanceProgress(delay);
                    myHandler.post(new Runnable(){
                        @Override
                        public void run(){
                            // No progress view to update
                        }});
                }
                myHandler.post(new Runnable(){
                    @Override
                    public void run(){
                        // The final runnable can be posted after onDestroy emptied the handler, so
                        // this check keeps it from touching views of a destroyed screen.
                        if (cancelled) return;
                        /*
                        Download Extras... if already not downloaded...
                         */
                        if(!pref.getBoolean(PrefKeys.isUserRegExtras,false)){
                            // isFirst is true only when no extras are stored yet, and that case
                            // keeps the indicator visible while they are read.
                            loadingIndicatorView.setVisibility(View.VISIBLE);
                            download_getextras(true);

                        }
                        else {
                            loadingIndicatorView.setVisibility(View.GONE);
                            download_getextras(false);
                        }
                    }}); }}).start();
    }
    private int advanceProgress(int delay){
        try {
            // An interrupt ends the sleep early, but the count still advances.
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return ++myProgress;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        ButterKnife.bind(this);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        btn_get_started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                On start click open user login
                 */
                start_login_activity();
            }
        });

        if (!pref.getBoolean(PrefKeys.isLogin, false)) {
            loadingIndicatorView.setVisibility(View.VISIBLE);
            beginYourTask(40);
        } else {
            loadingIndicatorView.setVisibility(View.GONE);
            beginYourTask(8);
        }
    }

    @Override
    protected void onDestroy() {
        cancelled = true;
        // Drops runnables already queued on myHandler, including a routing step not yet run.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

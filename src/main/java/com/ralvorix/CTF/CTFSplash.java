/*
 * Shows a full-screen entry screen that asks the server, through checkVolunteer, about the
 * signed-in citizen and then reveals the register, track or registration-closed card. onCreate
 * sets immersive mode, inflates the layout, binds loaderView through ButterKnife, reads the user
 * preferences and wires the click handlers. Only then does it call checkVolunteer, which needs
 * both pref and loaderView. The request runs asynchronously and its callback toggles the cards.
 * The pending call is kept in a field so onDestroy can cancel it and the failure callback can
 * ignore that cancellation.
 */
package com.ralvorix.CTF;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CTFSplash extends AppCompatActivity {

    Context context;
    private TextView back_btn;
    private CardView register_btn;
    private CardView register_closed;
    private CardView track_btn;
    private SharedPreferences pref;
    /**
     * Points at this activity, like context; the click listeners use it as the Intent's context.
     */
    private CTFSplash mCurrentActivity;
    private TextView pdf_link;
    /**
     * Filled by ButterKnife.bind in onCreate rather than by findViewById, and stays null until
     * that call.
     */
    @BindView(com.ralvorix.citizensportal.R.id.loaderView)
    LinearLayout loaderView;
    /**
     * Holds the pending request so onDestroy can cancel it.
     */
    Call<ResponseBody> call;
    PortalApi apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With IMMERSIVE_STICKY a swipe shows the bars only briefly. The LAYOUT flags keep content
        // laid out as if the bars were absent, so it does not jump when they appear.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        final View decorView = getWindow().getDecorView();
        // The listener captures decorView, declared final for that reason, and tests only the
        // FULLSCREEN bit of the new flags.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                // Re-apply the immersive flags once the status bar shows again
                if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            }
        });
        // The layout must be set before ButterKnife.bind and the findViewById calls below, as both
        // search this layout.
        setContentView(R.layout.ctf_splash_layout);
        context = this;
        mCurrentActivity = this;

        ButterKnife.bind(this);

        // The user id and bearer token used by checkVolunteer are read from this preference file,
        // with empty strings for missing keys.
        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        back_btn = findViewById(R.id.back_btn);
        register_btn = findViewById(R.id.register_btn);
        register_closed=findViewById(R.id.register_closed);
        track_btn = findViewById(R.id.track_btn);

        pdf_link = findViewById(R.id.pdf_link);

        track_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCurrentActivity, TrackCtf.class);
                CTFSplash.this.startActivity(intent);
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCurrentActivity, CTFRegisteration.class);
                CTFSplash.this.startActivity(intent);
            }
        });

        pdf_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://docs.example/manuals/CRTF-Manual-1.0.pdf"));
                CTFSplash.this.startActivity(browserIntent);
            }
        });

        // An exception thrown while building or enqueuing the request is caught here, so onCreate
        // still completes.
        try {
            checkVolunteer();
        }
        catch (Exception e){}
    }
    private void  checkVolunteer(){
        // The loader stays visible until a callback hides it on success or failure; a cancelled
        // call leaves it as is.
        loaderView.setVisibility(View.VISIBLE);

        Map<String, String> map = new LinkedHashMap<>();

        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);


       // The request carries the form map and the stored token after a "Bearer " prefix.
       call = apiService.checkVolunteer(map,"Bearer " +
                        pref.getString(PrefKeys.token, ""));

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                loaderView.setVisibility(View.GONE);
                }
                catch (Exception e){

                }

                if(response.isSuccessful()){

                    try {
                        // The body is read once as a string. Reading can fail with IOException,
                        // and a body that is not a JSON object or lacks an integer "success" fails
                        // with JSONException; both lead to the retry toast and leave the cards
                        // unchanged.
                        JSONObject object = new JSONObject(response.body().string().toString());
                        object.toString();
                        int status = object.getInt("success");
                        // Show the register, track or closed card for the returned status
                        switch (status) {
                            case 1:
                                register_btn.setVisibility(View.GONE);
                                track_btn.setVisibility(View.VISIBLE);
                                register_closed.setVisibility(View.GONE);
                                break;
                            case 0:
                                register_btn.setVisibility(View.VISIBLE);
                                track_btn.setVisibility(View.GONE);
                                register_closed.setVisibility(View.GONE);
                                break;
                            case 2:
                                register_btn.setVisibility(View.GONE);
                                track_btn.setVisibility(View.GONE);
                                register_closed.setVisibility(View.VISIBLE);
                                break;
                            // Any other status leaves all three cards with the visibility they
                            // already had.
                            default:
                                break;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    }

                }else {
                    // A non-2xx HTTP status leaves the cards untouched and only shows the error
                    // toast.
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onDestroy cancels the pending call and Retrofit then reports it here. Returning
                // early avoids touching views or showing a toast for a closing screen.
                if (call.isCanceled()) {
                    return;
                }
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception e){

                }
                t.toString();
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // call is null if checkVolunteer never reached its assignment.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}

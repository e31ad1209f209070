/*
 * Asks the user to pick one of three citizen types, stores the choice under PrefKeys.citizenType
 * in the user preferences, and opens PhoneVerificationOneActivity. The layouts map to 0 for
 * inland, 1 for overseas and 2 for foreigner. Each click saves with commit, which writes to disk
 * before it returns and before the next screen starts. This activity stays on the back stack, so
 * going back lets the user choose again and overwrite the stored value.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.views.FontTextView;

import app.api.PrefKeys;

public class CitizenTypeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;

    @BindView(R.id.layout_inland_citizen)
    LinearLayout layout_inland_citizen;

    @BindView(R.id.layout_overseas_citizen)
    LinearLayout layout_overseas_citizen;

    @BindView(R.id.layout_foreigner_citizen)
    LinearLayout layout_foreigner_citizen;

    private SharedPreferences pref;

    /**
     * The back arrow always finishes this activity; passing false hides it with INVISIBLE, so it
     * keeps its space in the toolbar.
     */
    private void setToolbar(boolean showBackArrow, boolean showSkipText, String title) {
        if (!showBackArrow) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_title.setText("Please select / \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631\u06cc\u06ba");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citizen_type);

        ButterKnife.bind(this);
        setToolbar(true, false, "Please select / \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631\u06cc\u06ba");
        // Must be set before the click listeners below can fire, since each of them edits these
        // preferences.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        layout_inland_citizen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = pref.edit();
                // Inland is stored as 0.
                editor.putInt(PrefKeys.citizenType, 0);
                editor.commit();
                Intent intent = new Intent(CitizenTypeActivity.this, PhoneVerificationOneActivity.class);
                startActivity(intent);
            }
        });
        layout_overseas_citizen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = pref.edit();
                // Overseas is stored as 1.
                editor.putInt(PrefKeys.citizenType, 1);
                editor.commit();
                Intent intent = new Intent(CitizenTypeActivity.this, PhoneVerificationOneActivity.class);
                startActivity(intent);
            }
        });
        layout_foreigner_citizen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = pref.edit();
                // Foreigner is stored as 2.
                editor.putInt(PrefKeys.citizenType, 2);
                editor.commit();
                Intent intent = new Intent(CitizenTypeActivity.this, PhoneVerificationOneActivity.class);
                startActivity(intent);
            }
        });
    }
}

/*
 * Collects six fields on where and how the child was last seen: location, the person who saw them,
 * who they were talking to, direction, attitude and any complaint. Values load from the shared
 * user preference store on open and are saved under the same keys when the next button is tapped,
 * which then opens HealthConditions. The back button opens TripsPlans without saving. Because
 * every form screen writes to one store, keys here must not clash with those of the other screens.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import app.api.PrefKeys;
import com.ralvorix.views.FontEditText;

public class LastSeen extends AppCompatActivity {
    @BindView(R.id.back_btn)
    LinearLayout back_btn;
    @BindView(R.id.next_btn)
    LinearLayout next_btn;

    @BindView(R.id.child_last_seen_location)
    FontEditText child_last_seen_location;
    @BindView(R.id.child_last_seen_by_person)
    FontEditText child_last_seen_by_person;
    @BindView(R.id.child_talking_to_person)
    FontEditText child_talking_to_person;
    @BindView(R.id.child_direction)
    FontEditText child_direction;
    @BindView(R.id.child_attitude)
    FontEditText child_attitude;
    @BindView(R.id.child_complaining)
    FontEditText child_complaining;
    /**
     * Set in onCreate and used later by the next-button listener.
     */
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last_seen_view);
        ButterKnife.bind(this);
        // Opens the store before the read block below needs it.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's colour.
        if(Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));

        // A key never saved gives the empty default, so a first visit shows empty fields.
        try {
            child_last_seen_location.setText(pref.getString("child_last_seen_location",""));
            child_last_seen_by_person.setText(pref.getString("child_last_seen_by_person",""));
            child_talking_to_person.setText(pref.getString("child_talking_to_person",""));
            child_direction.setText(pref.getString("child_direction",""));
            child_attitude.setText(pref.getString("child_attitude",""));
            child_complaining.setText(pref.getString("child_complaining",""));
        } catch (Exception e) {

        }

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new TripsPlans screen; nothing entered here is saved on this path.
                Intent next = new Intent(LastSeen.this, TripsPlans.class);
                startActivity(next);

            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save order differs from the load order, with direction written last; this
                // has no effect because each value goes under its own key.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("child_last_seen_location",child_last_seen_location.getText().toString());
                editor.putString("child_last_seen_by_person",child_last_seen_by_person.getText().toString());
                editor.putString("child_talking_to_person",child_talking_to_person.getText().toString());
                editor.putString("child_attitude",child_attitude.getText().toString());
                editor.putString("child_complaining",child_complaining.getText().toString());
                editor.putString("child_direction",child_direction.getText().toString());
                // apply updates memory at once and disk in the background, so HealthConditions can
                // read these values immediately.
                editor.apply();

                Intent next = new Intent(LastSeen.this, HealthConditions.class);
                startActivity(next);

            }
        });
    }
}

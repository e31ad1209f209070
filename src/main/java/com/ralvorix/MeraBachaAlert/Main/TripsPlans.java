/*
 * Shows a form of five trip details about a child, prefilled from the app's user preferences, as
 * one step in a chain of screens. Back opens Clothing without saving. Next writes all five field
 * texts under the same keys the prefill reads, then opens LastSeen. ButterKnife.bind fills the
 * view fields, so it must run after setContentView and before the prefill and listener setup touch
 * them.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.content.Intent;
import android.content.SharedPreferences;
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

public class TripsPlans extends AppCompatActivity {
    @BindView(R.id.next_btn)
    LinearLayout next_btn;
    @BindView(R.id.back_btn)
    LinearLayout back_btn;


    private SharedPreferences pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_plans);

        ButterKnife.bind(this);
        // Opened in private mode. These preferences are read by the prefill below and written by
        // the Next handler.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // Setting the status bar colour needs API 21 or later, so older devices keep the default
        // colour.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }



        // Missing keys fall back to an empty string, so a first visit shows blank fields. Any
        // exception while prefilling is ignored, and the listeners below are still set.
        try {
            child_activities.setText(pref.getString("child_activities", ""));
            child_going_where.setText(pref.getString("child_going_where", ""));
            why_child_going_there.setText(pref.getString("why_child_going_there", ""));
            child_car_details.setText(pref.getString("child_car_details", ""));
            child_accessed_vehicles.setText(pref.getString("child_accessed_vehicles", ""));
        }catch (Exception e){
        }

        back_btn.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Starts Clothing without finishing this screen and without saving the current
                // edits.
                Intent i = new Intent(TripsPlans.this, Clothing.class);
                startActivity(i);

            }
        });
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("child_activities", TripsPlans.this.child_activities.getText().toString());
                editor.putString("child_going_where", TripsPlans.this.child_going_where.getText().toString());
                editor.putString("why_child_going_there", TripsPlans.this.why_child_going_there.getText().toString());
                editor.putString("child_car_details", TripsPlans.this.child_car_details.getText().toString());
                editor.putString("child_accessed_vehicles", TripsPlans.this.child_accessed_vehicles.getText().toString());
                // apply updates the in-memory values at once and writes to disk in the background,
                // so the LastSeen screen started next already reads the new values.
                editor.apply();

                Intent i = new Intent(TripsPlans.this, LastSeen.class);
                startActivity(i);

            }
        });

    }

    @BindView(R.id.child_activities)
    FontEditText child_activities;

    @BindView(R.id.child_going_where)
    FontEditText child_going_where;

    @BindView(R.id.why_child_going_there)
    FontEditText why_child_going_there;

    /**
     * The view id and the field name differ; the binding class maps this id to child_car_details.
     */
    @BindView(R.id.child_car_detils)
    FontEditText child_car_details;

    @BindView(R.id.child_accessed_vehicles)
    FontEditText child_accessed_vehicles;

}

/*
 * Collects ten health-related fields about the child: physical condition, disease, disability,
 * psychological issues, medications, addictions, doctor details, people the child might contact,
 * friends and dentist. Each field is filled from the shared user preference store on open and
 * saved back under the same key when the next button is tapped, after which Belongings opens. The
 * back button opens LastSeen and saves nothing. The view fields are set by ButterKnife.bind, so
 * they are only usable after setContentView and bind have both run in onCreate.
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

public class HealthConditions extends AppCompatActivity {
    @BindView(R.id.back_btn)
    LinearLayout back_btn;
    @BindView(R.id.next_btn)
    LinearLayout next_btn;

    @BindView(R.id.child_physical_condition)
    FontEditText child_physical_condition;
    @BindView(R.id.child_disease)
    FontEditText child_disease;
    @BindView(R.id.child_disability)
    FontEditText child_disability;
    @BindView(R.id.child_psychological_issue)
    FontEditText child_psychological_issue;
    @BindView(R.id.child_medications)
    FontEditText child_medications;
    @BindView(R.id.child_addictions)
    FontEditText child_addictions;
    @BindView(R.id.child_doctor_details)
    FontEditText child_doctor_details;
    @BindView(R.id.potential_people_contacted_by_child)
    FontEditText potential_people_contacted_by_child;
    @BindView(R.id.child_friends_list)
    FontEditText child_friends_list;
    @BindView(R.id.dentist)
    FontEditText dentist;
    /**
     * Shared preference store, set in onCreate and reused by the next-button listener to write all
     * ten keys in one edit.
     */
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_conditions_view);
        ButterKnife.bind(this);
        // Uses the same store name as the other form screens; the keys below are what keep this
        // screen's values apart.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // setStatusBarColor exists only from API 21, so the colour change is skipped below that.
        if(Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));


        // Each getString falls back to the empty string when the key has never been saved, so an
        // unvisited form opens blank.
        try {
            child_physical_condition.setText(pref.getString("child_physical_condition",""));
            child_disease.setText(pref.getString("child_disease",""));
            child_disability.setText(pref.getString("child_disability",""));
            child_psychological_issue.setText(pref.getString("child_psychological_issue",""));
            child_medications.setText(pref.getString("child_medications",""));
            child_addictions.setText(pref.getString("child_addictions",""));
            child_doctor_details.setText(pref.getString("child_doctor_details",""));
            potential_people_contacted_by_child.setText(pref.getString("potential_people_contacted_by_child",""));
            child_friends_list.setText(pref.getString("child_friends_list",""));
            dentist.setText(pref.getString("dentist",""));

        } catch (Exception e) {

        }


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fresh LastSeen screen; any text typed here since the last save is not
                // kept.
                Intent next = new Intent(HealthConditions.this, LastSeen.class);
                startActivity(next);

            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All ten values go into one editor, so they are stored together when apply runs.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("child_physical_condition",child_physical_condition.getText().toString());
                editor.putString("child_disease",child_disease.getText().toString());
                editor.putString("child_disability",child_disability.getText().toString());
                editor.putString("child_psychological_issue",child_psychological_issue.getText().toString());
                editor.putString("child_medications",child_medications.getText().toString());
                editor.putString("child_addictions",child_addictions.getText().toString());
                editor.putString("child_doctor_details",child_doctor_details.getText().toString());
                editor.putString("potential_people_contacted_by_child",potential_people_contacted_by_child.getText().toString());
                editor.putString("child_friends_list",child_friends_list.getText().toString());
                editor.putString("dentist",dentist.getText().toString());
                // apply makes the values visible in memory straight away and writes them to disk
                // in the background.
                editor.apply();


                // Belongings is opened only after the values are applied, so it can read them at
                // once.
                Intent next = new Intent(HealthConditions.this, Belongings.class);
                startActivity(next);


            }
        });
    }
}

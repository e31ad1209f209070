/*
 * Shows four fields on the child's emotional issues, drug use, education and interests, each
 * loaded from the shared user preference store when the screen opens. The next button saves all
 * four under the keys they were read from and opens Clothing; the back button opens
 * PhysicalDescription without saving. The store is shared with the other form screens, so values
 * typed here stay available to any later screen that reads these keys.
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

public class HabitsAndPersonality extends AppCompatActivity {
    @BindView(R.id.back_btn)
    LinearLayout back_btn;
    @BindView(R.id.next_btn)
    LinearLayout next_btn;

    @BindView(R.id.child_emotional_issues)
    FontEditText child_emotional_issues;
    @BindView(R.id.child_drug_issue)
    FontEditText child_drug_issue;
    @BindView(R.id.child_education)
    FontEditText child_education;
    @BindView(R.id.child_interests_areas)
    FontEditText child_interests_areas;
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.habits_personality);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21; earlier versions skip the call.
        if(Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));

       // pref must be assigned before the block below reads from it and before either listener can
       // fire.
       pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // A key not yet saved yields the empty default, leaving that field blank.
        try {
            child_emotional_issues.setText(pref.getString("child_emotional_issues",""));
            child_drug_issue.setText(pref.getString("child_drug_issue",""));
            child_education.setText(pref.getString("child_education",""));
            child_interests_areas.setText(pref.getString("child_interests_areas",""));
            
        } catch (Exception e) {

        }
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new PhysicalDescription screen; the four fields are not written on this
                // path.
                Intent next = new Intent(HabitsAndPersonality.this, PhysicalDescription.class);
                startActivity(next);

            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keys here mirror the ones read in onCreate; renaming one side alone would stop
                // that field reloading.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("child_emotional_issues",child_emotional_issues.getText().toString());
                editor.putString("child_drug_issue",child_drug_issue.getText().toString());
                editor.putString("child_education",child_education.getText().toString());
                editor.putString("child_interests_areas",child_interests_areas.getText().toString());
                // apply commits to memory at once and to disk later, so Clothing and later visits
                // see the new values.
                editor.apply();
                Intent next = new Intent(HabitsAndPersonality.this, Clothing.class);
                startActivity(next);

            }
        });
    }
}

/*
 * Shows a form of six clothing fields for the child, fills each from the shared user preference
 * store when the screen opens, and writes them back under the same keys when the next button is
 * tapped, then opens TripsPlans. The back button opens HabitsAndPersonality without saving, so
 * edits made here since the last forward tap are lost on that path. ButterKnife.bind must run
 * after setContentView so the annotated fields point at views of the inflated layout.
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

public class Clothing extends AppCompatActivity {
    @BindView(R.id.back_btn)
    LinearLayout back_btn;
    @BindView(R.id.next_btn)
    LinearLayout next_btn;

    @BindView(R.id.child_cloths)
    FontEditText child_cloths;
    @BindView(R.id.child_outerwear)
    FontEditText child_outerwear;
    @BindView(R.id.child_headwear)
    FontEditText child_headwear;
    @BindView(R.id.child_gloves)
    FontEditText child_gloves;
    @BindView(R.id.child_glasses)
    FontEditText child_glasses;
    @BindView(R.id.child_footwear)
    FontEditText child_footwear;
    /**
     * Opened in onCreate and used again by the next-button listener; other form screens open the
     * same named store, so each screen's keys must stay distinct.
     */
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clothing_view);
        ButterKnife.bind(this);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if(Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));


        // getString returns the empty-string default for a key never saved, so a first visit shows
        // blank fields.
        try {
            child_cloths.setText(pref.getString("child_cloths",""));
            child_outerwear.setText(pref.getString("child_outerwear",""));
            child_headwear.setText(pref.getString("child_headwear",""));
            child_gloves.setText(pref.getString("child_gloves",""));
            child_footwear.setText(pref.getString("child_footwear",""));
            child_glasses.setText(pref.getString("child_glasses",""));
        } catch (Exception e) {

        }

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new HabitsAndPersonality instance rather than returning to an earlier
                // one, and nothing typed here is stored.
                Intent next = new Intent(Clothing.this, HabitsAndPersonality.class);
                startActivity(next);

            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each key must match the one read in onCreate, or saved text would not reload on
                // the next visit.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("child_cloths",child_cloths.getText().toString());
                editor.putString("child_outerwear",child_outerwear.getText().toString());
                editor.putString("child_headwear",child_headwear.getText().toString());
                editor.putString("child_gloves",child_gloves.getText().toString());
                editor.putString("child_footwear",child_footwear.getText().toString());
                editor.putString("child_glasses",child_glasses.getText().toString());
                // apply updates the in-memory store at once and writes to disk in the background,
                // so TripsPlans and later visits see these values immediately.
                editor.apply();

                Intent next = new Intent(Clothing.this, TripsPlans.class);
                startActivity(next);


            }
        });
    }
}

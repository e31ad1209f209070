/*
 * Shows a bilingual alert whose texts all come from the launching intent's extras, then reports
 * the user's choice through a local broadcast. onCreate binds the views and fills them according
 * to the popType extra. There are three layouts: a hadis layout with Quran and hadis sections, a
 * cbx_identity layout with one button, and a default message layout. It then wires two buttons:
 * the first may send a broadcast chosen by the comingFrom extra before closing, and the second
 * only closes. The comingFrom field carries that extra from onCreate into the click handler.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.views.FontTextView;

public class CorruptionCheckAlert extends AppCompatActivity {
    String comingFrom="";
    @BindView(R.id.title_txt)
    FontTextView title_txt;
    @BindView(R.id.urdu_strt)
    FontTextView urdu_strt;
    @BindView(R.id.englishTxt)
    FontTextView englishTxt;
    @BindView(R.id.b1)
    FontTextView btn1;
    @BindView(R.id.b2)
    FontTextView btn2;
    @BindView(R.id.urdu_quran_txt)
    FontTextView urdu_quran_txt;
    @BindView(R.id.english_quran_txt)
    FontTextView english_quran_txt;
    @BindView(R.id.heading_q_txt)
    FontTextView heading_q_txt;
    @BindView(R.id.heading_h_txt)
    FontTextView heading_h_txt;
    @BindView(R.id.urdu_hadis_txt)
    FontTextView urdu_hadis_txt;
    @BindView(R.id.english_hadis_txt)
    FontTextView english_hadis_txt;
    @BindView(R.id.dear_citizen_txt)
    FontTextView dear_citizen_txt;
    @BindView(R.id.dear_citizen_eng_txt)
    FontTextView dear_citizen_eng_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.corruption_check_layout);
        // Binding must follow setContentView so the ids resolve against this layout.
        ButterKnife.bind(this);
        // Any exception while reading extras or filling views is caught here, and the button
        // listeners below are still set. With no extras at all, comingFrom keeps its empty
        // default, so the first button sends CorruptionChckIntent.
        try {
            Bundle b = getIntent().getExtras();
            String titleEnglish = b.getString("english_message");
            String messageUrdu = b.getString("urdu_message");
            String headingEing = b.getString("title_eng");
            String headingUrdu = b.getString("title_urdu");
            comingFrom = b.getString("comingFrom");
            String dear_cizen =b.getString("dear_citizen");
            dear_citizen_txt.setText(dear_cizen);
            String popType = b.getString("popType");
            // popType is compared without regard to case, so "Hadis" also takes this branch. The
            // plain message views are hidden and the Quran and hadis sections are filled instead.
            if (popType.equalsIgnoreCase("hadis")){
                String qurani_title = b.getString("qurani_title");
                String hadis_title = b.getString("hadis_title");
                String urdu_text_qurani = b.getString("urdu_text_qurani");
                String english_text_qurani= b.getString("english_text_qurani");
                String urdu_text_hadis= b.getString("urdu_text_hadis");
                String english_text_hadis= b.getString("english_text_hadis");
                urdu_strt.setVisibility(View.GONE);
                englishTxt.setVisibility(View.GONE);
                // The title joins both headings with a slash: headingUrdu "A" and headingEing "B"
                // give "A / B".
                title_txt.setText(headingUrdu+" / "+headingEing);
                heading_q_txt.setText(qurani_title);
                urdu_quran_txt.setText(urdu_text_qurani);
                english_quran_txt.setText(english_text_qurani);
                heading_h_txt.setText(hadis_title);
                urdu_hadis_txt.setText(urdu_text_hadis);
                english_hadis_txt.setText(english_text_hadis);
                dear_citizen_eng_txt.setVisibility(View.GONE);
            }else {
                // The identity variant hides the second button, so only the first button's path
                // remains open to the user.
                if (popType.equalsIgnoreCase("cbx_identity")){
                    String dear_cizen_eng =b.getString("dear_citizen_eng");
                    btn2.setVisibility(View.GONE);
                    urdu_strt.setVisibility(View.VISIBLE);
                    englishTxt.setVisibility(View.VISIBLE);
                    dear_citizen_eng_txt.setText(dear_cizen_eng);
                    title_txt.setText(headingUrdu+" / "+headingEing);
                    urdu_strt.setText(messageUrdu);
                    englishTxt.setText(titleEnglish);
                }
                else {
                    String dear_cizen_eng =b.getString("dear_citizen_eng");
                    // The dear_citizen_eng extra doubles as a flag. The value alter_before_submit
                    // hides the English greeting instead of displaying that text.
                    if (dear_cizen_eng.equalsIgnoreCase("alter_before_submit")){
                        dear_citizen_eng_txt.setVisibility(View.GONE);
                    }else {
                        dear_citizen_eng_txt.setText(dear_cizen_eng);
                        dear_citizen_eng_txt.setVisibility(View.VISIBLE);
                    }
                    urdu_strt.setVisibility(View.VISIBLE);
                    englishTxt.setVisibility(View.VISIBLE);
                    title_txt.setText(headingUrdu+" / "+headingEing);
                    urdu_strt.setText(messageUrdu);
                    englishTxt.setText(titleEnglish);
                }
            }
        }catch (Exception e){

        }

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // newComp closes without any broadcast. smart, alter_before_submit and any other
                // value map to three distinct actions, all matched ignoring case. For example,
                // comingFrom "SMART" sends smartPopupIntent.
                if (!comingFrom.equalsIgnoreCase("newComp")) {
                    if (comingFrom.equalsIgnoreCase("smart")) {
                        intent = new Intent();
                        intent.setAction("smartPopupIntent");
                    } else if (comingFrom.equalsIgnoreCase("alter_before_submit")) {
                        intent = new Intent();
                        intent.setAction("beforeSubmitIntent");
                    } else {
                        intent = new Intent();
                        intent.setAction("CorruptionChckIntent");
                    }
                    // The broadcast stays inside this app's process, so only receivers registered
                    // with LocalBroadcastManager for that action hear it. finish runs whether or
                    // not a broadcast was sent.
                    LocalBroadcastManager.getInstance(CorruptionCheckAlert.this).sendBroadcast(intent);
                }
                finish();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button never broadcasts, so no receiver learns that the alert was dismissed
                // this way.
                finish();
            }
        });
    }

}

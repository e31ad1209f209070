/*
 * Shows a message about an officer in Urdu and English with three buttons, built entirely from
 * intent extras, and closes after any button tap. The first button sends a local
 * "OfficerListIntent" broadcast carrying officer_id, the second sends "OfficerSelectionList" with
 * no extras, and the third only closes. A stored preference controls whether the second button is
 * shown. The broadcasts reach only receivers registered with LocalBroadcastManager in the same app
 * process.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.views.FontTextView;

import app.api.PrefKeys;

public class OfficersSelectionScreen extends AppCompatActivity {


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

    @BindView(R.id.b3)
    FontTextView btn3;


    private SharedPreferences pref;

    /**
     * Replaced by the "officer_id" extra. If that extra is absent, getString returns null, and the
     * +"" at broadcast time turns it into the text "null".
     */
    String officer_id="";

    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.officers_selection_layout);
        ButterKnife.bind(this);

        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);



        try{
            String showVisibility = pref.getString(PrefKeys.showComplaintOfficerList, "");

            if(!showVisibility.equals("")||!showVisibility.equals(null)){

                showVisibility+="";

                // Only a stored "0" hides the second button. Any other value, including the empty
                // default, shows it.
                if(showVisibility.equalsIgnoreCase("0")){
                    btn2.setVisibility(View.GONE);
                }else {
                    btn2.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception ee){

        }




        // Everything reads from one try block. Missing extras throw on the first getString, and a
        // message without "officer_name" throws on index 1 of the split. Either way the views set
        // before the failure keep their text and the rest stay as the layout defines them.
        try
        {
            Bundle args = getIntent().getExtras();

            officer_id = args.getString("officer_id");

            String english_message = args.getString("english_message");
            String urdu_message = args.getString("urdu_message");
            String officer_title = args.getString("officer_title");

            String title = args.getString("title");
            String b1_text = args.getString("b1");
            String b2_text = args.getString("b2");
            String b3_text = args.getString("b3");




            title_txt.setText(title);
            btn1.setText(b1_text);
            btn2.setText(b2_text);
            btn3.setText(b3_text);


            // With a limit of 2, only the first "officer_name" splits the text. For example, "Call
            // officer_name now" becomes "Call " and " now".
            String arr1[]=urdu_message.split("officer_name",2);
            String arr_urdu_2=arr1[0];
            String arr_urdu_3=arr1[1];

            String arr2[]=english_message.split("officer_name",2);
            String eng_2=arr2[0];
            String eng_3=arr2[1];

        // The placeholder is replaced by officer_title as HTML, shown black and underlined. Markup
        // characters inside the title or messages are therefore interpreted, not shown as plain
        // text.
        urdu_strt.setText(Html.fromHtml(arr1[0]+" <font color=\"#000000\"><bold><u>"+officer_title+"</u></bold></font> "+arr1[1]));


        englishTxt.setText(Html.fromHtml(arr2[0]+" <font color=\"#000000\"><bold><u>"+officer_title+"</u></bold></font> "+arr2[1]));


        }catch (Exception e){

        }


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                // The action string and extra key must match what the registered receiver expects.
                intent.setAction("OfficerListIntent").putExtra("officer_id", officer_id+"");
                LocalBroadcastManager.getInstance(OfficersSelectionScreen.this).sendBroadcast(intent);
                finish();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                //officer list
                Intent intent = new Intent();
                intent.setAction("OfficerSelectionList");
                LocalBroadcastManager.getInstance(OfficersSelectionScreen.this).sendBroadcast(intent);
                finish();
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without sending any broadcast, so listeners are not told about a choice.
                finish();
            }
        });



    }
}

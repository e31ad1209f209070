/*
 * Shows a confirmation message in English and Urdu and sends the user onward when the button is
 * pressed; both the message and the destination depend on the "COMING_FROM" extra. For "contactUs"
 * and "sendAlert" the four heading and message texts come from extras, and "contactUs" also reads
 * "isLoggedIn", which picks the dashboard or the login screen. The button clears the task with
 * finishAffinity before starting the next screen. showSelectionDialogue offers the user manual in
 * either language and opens the chosen document through an ACTION_VIEW intent.
 */
package com.ralvorix.MeraBachaAlert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.citizensportal.LoginActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.core.content.ContextCompat;

public class ResponseTicketScreen extends AppCompatActivity {

    /**
     * isLoggedIn starts as "0", which matches neither "yes" nor "no", so the contactUs button does
     * nothing unless the extra supplies one of those values.
     */
    String comingFrom = "", isLoggedIn = "0";

    @BindView(R.id.eng_heading_txt) FontTextView eng_heading_txt;
    @BindView(R.id.urdu_heading_txt) FontTextView urdu_heading_txt;
    @BindView(R.id.eng_txt) FontTextView eng_txt;
    @BindView(R.id.urdu_txt) FontTextView urdu_txt;
    @BindView(R.id.btn_submit_complaint) LinearLayout btn_submit_complaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.response_ticket_view);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(ContextCompat.getColor(ResponseTicketScreen.this, R.color.colorRed_lite));
        }

        // A missing COMING_FROM leaves comingFrom null. The resulting exception is swallowed, so
        // the layout's own texts remain, and the button listener below also meets null and does
        // nothing.
        try {
            Intent intent = getIntent();
            comingFrom = intent.getStringExtra("COMING_FROM");

            if(comingFrom.equalsIgnoreCase("contactUs")){
                final String msg_eng = intent.getStringExtra("ENG_MSG");
                final String msg_urdu = intent.getStringExtra("URDU_MSG");
                final String title_eng = intent.getStringExtra("ENG_TITLE");
                final String title_urdu = intent.getStringExtra("URDU_TITLE");

                // Concatenating with an empty string turns a missing extra into the text "null"
                // instead of throwing.
                eng_heading_txt.setText("" + title_eng);
                urdu_heading_txt.setText("" + title_urdu);

                eng_txt.setText("" + msg_eng);
                urdu_txt.setText("" + msg_urdu);

                // Overwrites the default; on click it is matched case-insensitively against "yes"
                // and "no".
                isLoggedIn = intent.getStringExtra("isLoggedIn");

            }else if(comingFrom.equalsIgnoreCase("newComplaint")){
                final String message = intent.getStringExtra("MESSAGAE");
                final String title = intent.getStringExtra("TITLE");

            }else if(comingFrom.equalsIgnoreCase("sendAlert")){
                final String msg_eng = intent.getStringExtra("ENG_MSG");
                final String msg_urdu = intent.getStringExtra("URDU_MSG");
                final String title_eng = intent.getStringExtra("ENG_TITLE");
                final String title_urdu = intent.getStringExtra("URDU_TITLE");

                eng_heading_txt.setText("" + title_eng);
                urdu_heading_txt.setText("" + title_urdu);

                eng_txt.setText("" + msg_eng);
                urdu_txt.setText("" + msg_urdu);
            }
        }catch (Exception e){}

        btn_submit_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                try {
                    if(comingFrom.equalsIgnoreCase("contactUs")){
                        if(isLoggedIn.equalsIgnoreCase("yes")){
                            // finishAffinity first closes this activity and the ones below it in
                            // the task, so Back from the next screen does not return to the
                            // submitted form.
                            finishAffinity();
                            Intent homeIntent = new Intent(ResponseTicketScreen.this, MainDashboard.class);
                            startActivity(homeIntent);

                        }else if(isLoggedIn.equalsIgnoreCase("no")){
                            finishAffinity();
                            Intent loginIntent = new Intent(ResponseTicketScreen.this, LoginActivity.class);
                            startActivity(loginIntent);
                        }

                    }else if(comingFrom.equalsIgnoreCase("newComplaint")){
                        // A new complaint always leads to the dashboard, whatever isLoggedIn
                        // holds.
                        finishAffinity();
                        Intent intent = new Intent(ResponseTicketScreen.this, MainDashboard.class);
                        startActivity(intent);

                    }else if(comingFrom.equalsIgnoreCase("sendAlert")){
                        finishAffinity();
                        // A sent alert leads to the incident list instead of the dashboard.
                        Intent intent = new Intent(ResponseTicketScreen.this, MyIncidentsList.class);
                        startActivity(intent);
                    }
                }catch (Exception e){}
            }
        });
    }

     /**
      * The dialog cannot be dismissed with Back or an outside tap; it closes only through the
      * close button or after a choice opens a document.
      */
     public void showSelectionDialogue(final Context context) {

         final Dialog dialog = new Dialog(context);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setCancelable(false);
         dialog.setContentView(R.layout.manual_selection_dialogue);

         FontTextView english_txt = (FontTextView) dialog.findViewById(R.id.selection_english);
         FontTextView urdu_txt = (FontTextView) dialog.findViewById(R.id.selection_urdu);
         FontTextView close_btn = (FontTextView) dialog.findViewById(R.id.close);

         dialog.show();

         close_btn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dialog.dismiss();
             }
         });

         english_txt.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Hands the document address to whichever app handles ACTION_VIEW for it, then
                 // closes the dialog.
                 Intent i = new Intent(Intent.ACTION_VIEW);
                 i.setData(Uri.parse("http://docs.example/manual/user-manual-english.pdf"));
                 startActivity(i);
                 dialog.dismiss();
             }
         });

         // Works like the English choice, but opens the Urdu document.
         urdu_txt.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v){
                 Intent i = new Intent(Intent.ACTION_VIEW);
                 i.setData(Uri.parse("http://docs.example/manual/user-manual-urdu.pdf"));
                 startActivity(i);
                 dialog.dismiss();
             }
         });
     }
}

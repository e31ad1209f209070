/*
 * Shows the result screen after a contact-us message, a new complaint or a ctf submission, chosen
 * by the COMING_FROM intent extra. onCreate fills the English and Urdu heading and message views
 * from extras, draws a QR code with generateQrCode for the contact-us and new-complaint cases, and
 * records the state the submit button reads later. The submit button calls finishAffinity and then
 * opens MainDashboard or LoginActivity, depending on comingFrom and isLoggedIn. The read-manual
 * button is shown only for new complaints. It opens a dialog that lets the user open the English
 * or Urdu user manual in another app.
 */
package com.ralvorix.citizensportal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.views.FontTextView;

public class LaunchCompResult extends AppCompatActivity {

    @BindView(R.id.btn_submit_complaint)
    LinearLayout btn_submit_complaint;

    @BindView(R.id.read_manual)
    LinearLayout read_manual;

    @BindView(R.id.qr_code_img)
    ImageView qr_code_img;

    @BindView(R.id.eng_heading_txt)
    FontTextView eng_heading_txt;
    @BindView(R.id.urdu_heading_txt)
    FontTextView urdu_heading_txt;


    @BindView(R.id.eng_txt)
    FontTextView eng_txt;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;

    @BindView(R.id.date_txt)
    FontTextView date_txt;

    /**
     * Set from COMING_FROM and compared case-insensitively in onCreate and in the submit listener.
     * If the extra is absent it becomes null and both comparisons throw; their empty catch blocks
     * swallow this, leaving the texts unfilled and the button doing nothing.
     */
    String comingFrom = "";

    /**
     * Changed only in the contactUs branch. The submit button acts only on yes or no, so the
     * default 0 or any other value makes it do nothing for contactUs.
     */
    String isLoggedIn = "0";

    /**
     * Text encoded into the QR code: a fixed web address for contactUs, the complaint_code extra
     * for newComplaint, and not used for ctf.
     */
    String complaint_code = "";

    /**
     * Encodes myCodeText as a 512 by 512 QR matrix and copies it into a bitmap pixel by pixel, so
     * the loop makes 512 × 512 = 262,144 setPixel calls. The bitmap's size follows getWidth and
     * getHeight. On WriterException the stack trace is printed and the image view keeps what it
     * showed before.
     */
    public void generateQrCode(String myCodeText) {

        MultiFormatWriter barcodeEncoder = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = barcodeEncoder.encode(myCodeText, BarcodeFormat.QR_CODE, 512, 512);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            // RGB_565 has no alpha and uses 16 bits per pixel, which is enough for pure black and
            // white.
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            // Paint set cells black and the rest white
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            qr_code_img.setImageBitmap(bmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_comp_view);
        ButterKnife.bind(this);
        try {
            Intent bundle = getIntent();
            // The contactUs branch reads upper-case extra keys, while newComplaint and ctf read
            // lower-case ones, so a caller must use the key style of its branch.
            comingFrom = bundle.getStringExtra("COMING_FROM");
            if (comingFrom.equalsIgnoreCase("contactUs")) {
                read_manual.setVisibility(View.GONE);
                String engMsg = bundle.getStringExtra("ENG_MSG");
                String urdu_msg = bundle.getStringExtra("URDU_MSG");
                String engTitle = bundle.getStringExtra("ENG_TITLE");
                String urdu_title = bundle.getStringExtra("URDU_TITLE");
                // Prefixing with an empty string turns a missing extra into the visible text null.
                eng_heading_txt.setText("" + engTitle);
                urdu_heading_txt.setText("" + urdu_title);
                eng_txt.setText("" + engMsg);
                urdu_txt.setText("" + urdu_msg);
                isLoggedIn = bundle.getStringExtra("isLoggedIn");
                complaint_code = "https://web.service.example/";
                generateQrCode(complaint_code);

            } else {
                if (comingFrom.equalsIgnoreCase("newComplaint")) {
                    read_manual.setVisibility(View.VISIBLE);
                    String urdu_msg = bundle.getStringExtra("urdu_msg");
                    String eng_msg = bundle.getStringExtra("eng_msg");
                    String urdu_title = bundle.getStringExtra("urdu_title");
                    String eng_title = bundle.getStringExtra("eng_title");
                    String comp_dated = bundle.getStringExtra("comp_dated");

                    eng_heading_txt.setText("" + eng_title);
                    urdu_heading_txt.setText("" + urdu_title);
                    eng_txt.setText("" + eng_msg);
                    urdu_txt.setText("" + urdu_msg);
                    // Only the newComplaint case fills date_txt; the other cases leave it as the
                    // layout set it.
                    date_txt.setText("Dated: " + comp_dated);
                    complaint_code = bundle.getStringExtra("complaint_code");
                    generateQrCode(complaint_code);
                } else if (comingFrom.equalsIgnoreCase("ctf")) {
                    // ctf shows neither the manual button nor a QR code, so qr_code_img keeps its
                    // layout image.
                    read_manual.setVisibility(View.GONE);
                    String urdu_msg = bundle.getStringExtra("urdu_msg");
                    String eng_msg = bundle.getStringExtra("eng_msg");
                    String urdu_title = bundle.getStringExtra("urdu_title");
                    String eng_title = bundle.getStringExtra("eng_title");

                    eng_heading_txt.setText("" + eng_title);
                    urdu_heading_txt.setText("" + urdu_title);
                    eng_txt.setText("" + eng_msg);
                    urdu_txt.setText("" + urdu_msg);
                }

            }
        } catch (Exception e) {

        }
        // contactUs goes to MainDashboard when isLoggedIn is yes and to LoginActivity when it is
        // no; newComplaint and ctf always go to MainDashboard. finishAffinity runs first,
        // finishing this activity and those beneath it in the task with the same affinity, before
        // the new screen starts.
        btn_submit_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (comingFrom.equalsIgnoreCase("contactUs")) {

                        if (isLoggedIn.equalsIgnoreCase("yes")) {
                            finishAffinity();
                            Intent intent = new Intent(LaunchCompResult.this, MainDashboard.class);
                            startActivity(intent);
                        } else {
                            if (isLoggedIn.equalsIgnoreCase("no")) {
                                finishAffinity();
                                Intent intent = new Intent(LaunchCompResult.this, LoginActivity.class);
                                startActivity(intent);
                            }

                        }

                    } else {
                        if (comingFrom.equalsIgnoreCase("newComplaint")) {
                            finishAffinity();
                            Intent intent = new Intent(LaunchCompResult.this, MainDashboard.class);
                            startActivity(intent);
                        } else {
                            if (comingFrom.equalsIgnoreCase("ctf")) {
                                finishAffinity();
                                Intent intent = new Intent(LaunchCompResult.this, MainDashboard.class);
                                startActivity(intent);
                            }

                        }
                    }
                } catch (Exception e) {

                }

            }
        });

        read_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectionDialogue(LaunchCompResult.this);

            }
        });
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open, and only the
     * English, Urdu or close views dismiss it. Listeners are attached after show(), which still
     * works because clicks are handled later on the UI thread.
     */
    public void showSelectionDialogue(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.manual_selection_dialogue);

        FontTextView englishSelection = dialog.findViewById(R.id.selection_english);
        FontTextView urduSelection = dialog.findViewById(R.id.selection_urdu);
        FontTextView close = dialog.findViewById(R.id.close);

        dialog.show();

        englishSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the English manual PDF with ACTION_VIEW so the system picks an app for the
                // address; the dialog is dismissed after startActivity returns.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cdn.service.example/guideline/manual/user-manual-english.pdf"));
                startActivity(browserIntent);
                dialog.dismiss();
            }
        });

        urduSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the English choice, but for the Urdu manual.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cdn.service.example/guideline/manual/user-manual-urdu.pdf"));
                startActivity(browserIntent);
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }
}

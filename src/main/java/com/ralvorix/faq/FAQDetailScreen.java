/*
 * Shows one FAQ answer passed in through the launching intent. The HTML in "answer_details" is
 * rendered with clickable links, the "question" extra fills category_text, and the toolbar gets a
 * fixed title.
 */
package com.ralvorix.faq;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

public class FAQDetailScreen extends AppCompatActivity {

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.question_details)
    FontTextView question_details;

    @BindView(R.id.category_text)
    FontTextView category_text;


    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_detail_view);
        ButterKnife.bind(this);
        // getExtras is dereferenced immediately, so this screen must be started with extras.
        // Without an "answer_details" key, setToolbar is skipped and the text views are left
        // untouched; only the back button is wired.
        extras = getIntent().getExtras();
        if (extras.containsKey("answer_details")) {
            String answer_details = extras.getString("answer_details");
            String question = extras.getString("question");
            String category = extras.getString("category");

            Spanned result = Html.fromHtml(answer_details);
            // An answer equal to the text "null", in any letter case, is not displayed.
            if (!answer_details.toString().equalsIgnoreCase("null")) {
                try {
                    // LinkMovementMethod makes links in the rendered HTML respond to taps.
                    question_details.setMovementMethod(LinkMovementMethod.getInstance());
                } catch (Exception ignored) {
                }
                question_details.setText(result);
            }
            setToolbar(true, false, "Faqs Detail");
            category_text.setText(question);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Hides the back or right icon when its flag is false, then sets the title. Both this method
     * and onCreate set the same finish() listener on the back icon, and onCreate's later call
     * replaces this one.
     */
    private void setToolbar(boolean show_back, boolean show_right, String page_title) {

        if (!show_back) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (!show_right) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_logo.setText(page_title);

    }
}

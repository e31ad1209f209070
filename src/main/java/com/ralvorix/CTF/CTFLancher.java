package com.ralvorix.CTF;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvorix.citizensportal.R;

/**
 * The result of a volunteer registration: the server's English and Urdu title and message, as
 * CTFRegistrationTwo hands them on. OK goes back to the volunteer start screen, which the flow
 * ("COMING_FROM" "ctf") was opened from, closing the form's two steps.
 * citizensportal.LaunchCompResult reads the same extras in its "ctf" branch (OK there goes to the
 * dashboard); it stays out of the build with the core set, and once that compiles the callers
 * can start it instead of this screen.
 */
public class CTFLancher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctf_launcher);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.eng_title)).setText(intent.getStringExtra("eng_title"));
        ((TextView) findViewById(R.id.eng_msg)).setText(intent.getStringExtra("eng_msg"));
        ((TextView) findViewById(R.id.urdu_title)).setText(intent.getStringExtra("urdu_title"));
        ((TextView) findViewById(R.id.urdu_msg)).setText(intent.getStringExtra("urdu_msg"));
        findViewById(R.id.ok_btn).setOnClickListener(v -> {
            if ("ctf".equals(intent.getStringExtra("COMING_FROM"))) {
                startActivity(new Intent(this, CTFSplash.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            finish();
        });
    }
}

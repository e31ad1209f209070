/*
 * Binds two buttons and gives each a listener that starts the next screen. Neither listener calls
 * finish, so this screen stays on the back stack under the screen it starts, and Back returns to
 * it.
 */
package com.ralvorix.PCPV2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.CitizenTypeActivity;
import com.ralvorix.citizensportal.LoginActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontAppCompatButton;

/**
 * The first screen for a user who is not logged in: log in (LoginActivity) or sign up
 * (CitizenTypeActivity). The splash screen and logout open it.
 */
public class UserProceedScreen extends AppCompatActivity {

    @BindView(R.id.btn_login)
    FontAppCompatButton btn_login;

    @BindView(R.id.btn_signup)
    FontAppCompatButton btn_signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_proceed);
        // Must follow setContentView, because it looks up btn_login and btn_signup in the inflated
        // layout; before this call both are null.
        ButterKnife.bind(this);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserProceedScreen.this, LoginActivity.class));
            }
        });
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserProceedScreen.this, CitizenTypeActivity.class));
            }
        });
    }
}

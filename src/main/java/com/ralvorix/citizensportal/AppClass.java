/*
 * Initializes Firebase when the application process starts, before any activity is created.
 */
package com.ralvorix.citizensportal;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class AppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}

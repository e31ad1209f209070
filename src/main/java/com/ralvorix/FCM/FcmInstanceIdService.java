/*
 * Saves the Firebase registration token into private shared preferences each time a token refresh
 * is reported, replacing any earlier value under the same key.
 */
package com.ralvorix.FCM;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.ralvorix.citizensportal.R;

public class FcmInstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {

        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), MODE_PRIVATE).edit();
            editor.putString(getString(R.string.FCM_TOKEN), refreshedToken);
            // commit writes synchronously, so the value is stored before the callback returns.
            editor.commit();
        } catch (Exception e) {

        }

    }
}

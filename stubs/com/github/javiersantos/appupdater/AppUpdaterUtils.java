/*
 * Stand-in for the AppUpdater library (com.github.javiersantos:AppUpdater), which no registry
 * serves. The real one asks an app store for the newest version; there is no store here, so this
 * one reports, as the real one does when the store has nothing newer, that no update is available.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
    }

    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /** Answers later on the main thread, as the store's answer would come. */
    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSuccess(new Update(), false);
            }
        });
    }
}

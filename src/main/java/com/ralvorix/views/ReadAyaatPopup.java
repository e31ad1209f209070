/*
 * Shows a MaterialDialog with a single OK button and sends the caller's tag to a
 * ReadAyaatPopupListener when it is pressed. newInstance stores the title, details, tag and cancel
 * flag in the fragment arguments, and onCreateDialog builds the dialog from them.
 * setOnYesClickListener must run before the button is pressed, since the callback uses the
 * listener field directly.
 */
package com.ralvorix.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

/**
 * A single "OK" dialog. Only onPositive is overridden, so only onNoClick is ever called, never onYesClick.
 */
public class ReadAyaatPopup extends DialogFragment {

    ReadAyaatPopupListener listener;

    public interface ReadAyaatPopupListener{
        void onYesClick(String tag);

        void onNoClick(String tag);
    }

    /**
     * The "cancel" flag stored here is what finally decides whether back-press can close the
     * popup.
     */
    public static ReadAyaatPopup newInstance(String title, String details, String tag, boolean cancelable){
        ReadAyaatPopup dialog = new ReadAyaatPopup();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("detail", details);
        args.putString("tag", tag);
        args.putBoolean("cancel", cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(getActivity());
        materialBuilder.title(getArguments().getString("title"));
        materialBuilder.titleColor(getResources().getColor(R.color.colorTitle));
        materialBuilder.content(getArguments().getString("detail"));
        materialBuilder.contentColor(getResources().getColor(R.color.colorContent));

        materialBuilder.positiveColor(getResources().getColor(R.color.color_blue_tile));
        materialBuilder.positiveText("OK");
        // The builder value is replaced after build by the "cancel" argument.
        materialBuilder.cancelable(false);

        materialBuilder.typeface("Raleway-SemiBold.ttf", "Raleway-Regular.ttf");

        materialBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The tag from newInstance goes back to the listener so it can identify which
                // popup was acknowledged.
                listener.onNoClick(getArguments().getString("tag"));
                dialog.dismiss();
            }
        }
        );

        MaterialDialog dialog = materialBuilder.build();
        dialog.setCancelable(getArguments().getBoolean("cancel"));
        // The fragment-level flag is set to the same value as the dialog's, so the two do not
        // disagree about cancelling.
        setCancelable(getArguments().getBoolean("cancel"));
        return dialog;
    }

    public void setOnYesClickListener(ReadAyaatPopupListener listener){
        this.listener = listener;
    }
}

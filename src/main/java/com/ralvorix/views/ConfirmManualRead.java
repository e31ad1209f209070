/*
 * Shows a MaterialDialog with a single "Read Manual" button and reports the press to a
 * ConfirmManualReadListener, passing the caller's tag. newInstance stores the title, details, tag
 * and cancel flag in the fragment arguments, and onCreateDialog builds the dialog from them.
 * setOnYesClickListener must be called before the button is pressed, since the callback uses the
 * listener field with no null check.
 */
package com.ralvorix.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

public class ConfirmManualRead extends DialogFragment {

    ConfirmManualReadListener listener;

    public interface ConfirmManualReadListener{
        void onYesClick(String tag);

        void onNoClick(String tag);
    }

    public static ConfirmManualRead newInstance(String title, String details, String tag, boolean cancelable){
        ConfirmManualRead dialog = new ConfirmManualRead();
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
        materialBuilder.titleColor(getResources().getColor(R.color.toolbar_color));
        materialBuilder.content(getArguments().getString("detail"));
        materialBuilder.contentColor(getResources().getColor(R.color.colorContent));

        materialBuilder.positiveColor(getResources().getColor(R.color.toolbar_color));
        // No negative text is set, so this is the only button the dialog offers.
        materialBuilder.positiveText("Read Manual");

        // This is overridden after build: the "cancel" argument is applied to both the dialog and
        // the fragment below.
        materialBuilder.cancelable(false);

        materialBuilder.typeface("Raleway-SemiBold.ttf", "Raleway-Regular.ttf");

        // Only onPositive is overridden, so this class only ever calls onNoClick. onYesClick of
        // ConfirmManualReadListener is never invoked here.
        materialBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The tag read back from the arguments lets the receiving listener know which
                // dialog sent the press.
                listener.onNoClick(getArguments().getString("tag"));
                dialog.dismiss();
            }
        }
        );

        MaterialDialog dialog = materialBuilder.build();
        dialog.setCancelable(getArguments().getBoolean("cancel"));
        // Setting the same flag on the fragment as well as on the dialog keeps the fragment's own
        // cancelable state in step with the dialog's.
        setCancelable(getArguments().getBoolean("cancel"));
        return dialog;
    }

    public void setOnYesClickListener(ConfirmManualReadListener listener){
        this.listener = listener;
    }
}

/*
 * Shows a notice dialog with two buttons, "ok" and "Read Manual", and reports which one was
 * pressed to a listener, along with a tag chosen by the caller. newInstance stores the title,
 * detail text, tag and cancel flag in the fragment arguments. onCreateDialog reads them back to
 * build a MaterialDialog. setOnYesClickListener must be called before either button is pressed,
 * because both button callbacks call the listener field without checking it for null.
 */
package com.ralvorix.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

public class ComplaintLaunchedInformation extends DialogFragment {

    ComplaintLaunchedListener listener;

    /**
     * Both methods receive the tag passed to newInstance, so one listener can tell apart several
     * dialogs that share it.
     */
    public interface ComplaintLaunchedListener{
        void onYesClick(String tag);

        void onNoClick(String tag);
    }

    public static ComplaintLaunchedInformation newInstance(String title, String details, String tag, boolean cancelable){
        ComplaintLaunchedInformation dialog = new ComplaintLaunchedInformation();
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
        materialBuilder.positiveText("ok");
        materialBuilder.negativeColor(getResources().getColor(R.color.color_blue_tile));
        materialBuilder.negativeText("Read Manual");
        // This builder setting does not decide the final behaviour: after build,
        // dialog.setCancelable applies the "cancel" argument, and that later call wins.
        materialBuilder.cancelable(false);
        materialBuilder.typeface("Raleway-SemiBold.ttf", "Raleway-Regular.ttf");

        materialBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                // The negative button, labelled "Read Manual", reports onYesClick. The positive
                // button, labelled "ok", reports onNoClick. Callers must handle each method with
                // that mapping in mind.
                listener.onYesClick(getArguments().getString("tag"));
                dialog.dismiss();
            }
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                listener.onNoClick(getArguments().getString("tag"));
                dialog.dismiss();
            }
        }
        );

        MaterialDialog dialog = materialBuilder.build();
        // An argument of true lets back-press cancel the dialog without calling the listener.
        // False leaves the two buttons as the only way out.
        dialog.setCancelable(getArguments().getBoolean("cancel"));
        return dialog;
    }

    public void setOnYesClickListener(ComplaintLaunchedListener listener){
        this.listener = listener;
    }
}

package com.ralvorix.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

/**
 * A single-button dialog labelled "Read Manual". Its text, tag and cancel flag come from the
 * arguments bundle.
 */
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
        materialBuilder.k1(getArguments().getString("title"));
        materialBuilder.l1(getResources().getColor(R.color.toolbar_color));
        materialBuilder.A(getArguments().getString("detail"));
        materialBuilder.B(getResources().getColor(R.color.colorContent));

        materialBuilder.U0(getResources().getColor(R.color.toolbar_color));
        materialBuilder.Z0("Read Manual");

        materialBuilder.t(false);

        materialBuilder.q1("Raleway-SemiBold.ttf", "Raleway-Regular.ttf");

        // Only d is overridden, so this class only ever calls onNoClick. onYesClick of
        // ConfirmManualReadListener is never invoked here.
        materialBuilder.r(new MaterialDialog.ButtonCallback() {
            @Override
            public void d(MaterialDialog dialog) {
                super.d(dialog);
                // The listener must be set before this runs, or it throws NullPointerException.
                // The tag from newInstance is passed back unchanged.
                listener.onNoClick(getArguments().getString("tag"));
                dialog.dismiss();
            }
        }
        );

        MaterialDialog dialog = materialBuilder.m();
        dialog.setCancelable(getArguments().getBoolean("cancel"));
        return dialog;
    }

    public void setOnYesClickListener(ConfirmManualReadListener listener){
        this.listener = listener;
    }
}

/*
 * Shows a message dialog with a single OK button and tells an InfoDialogListener when OK is
 * pressed. newInstance stores only the title and details as fragment arguments; unlike the other
 * dialogs, there is no tag or cancel flag. The listener must be set through setOnInfoClickListener
 * before the user presses OK, because onPositive calls it without a null check.
 */
package com.ralvorix.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

public class InfoDialogFragment extends DialogFragment {

    public static InfoDialogFragment newInstance(String title, String details){
        InfoDialogFragment dialog = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("detail", details);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Holds the callback that receives onConfirm. It stays null until setOnInfoClickListener is
     * called.
     */
    InfoDialogListener mListener;

    public interface InfoDialogListener{
        void onConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(getActivity());
        materialBuilder.title(getArguments().getString("title"));
        materialBuilder.titleColor(getResources().getColor(R.color.toolbar_color));
        materialBuilder.content(getArguments().getString("detail"));
        materialBuilder.contentColor(getResources().getColor(R.color.colorContent_dialog));
        materialBuilder.positiveColor(getResources().getColor(R.color.toolbar_color));
        materialBuilder.positiveText("OK");
        // The builder is set so that neither back-press nor a touch outside closes the dialog.
        // Unlike the other dialogs, no argument later overrides this.
        materialBuilder.cancelable(false);
        materialBuilder.canceledOnTouchOutside(false);
        materialBuilder.typeface("Raleway-SemiBold.ttf", "Raleway-Regular.ttf");

        materialBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The listener runs before the dialog is dismissed, so it sees the dialog still
                // showing.
                mListener.onConfirm();
                // getDialog() returns the dialog this fragment created in onCreateDialog, the same
                // one the callback receives.
                getDialog().dismiss();
            }
        }
        );

        return materialBuilder.build();
    }

    public void setOnInfoClickListener(InfoDialogListener listener){
        this.mListener = listener;
    }
}

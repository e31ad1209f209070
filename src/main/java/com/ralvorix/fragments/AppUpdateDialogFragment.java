/*
 * Shows an update prompt with UPDATE and LATER buttons, taking its title, message and
 * cancelability from arguments set by newInstance. The host activity must implement
 * UpdateListener, and onAttach enforces this so the button callbacks can cast getActivity() and
 * report the choice before dismissing. The cancel argument governs cancelling by back press and by
 * outside touch, while onResume adds a key listener that consumes the back key.
 */
package com.ralvorix.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

public class AppUpdateDialogFragment extends DialogFragment {

    public interface UpdateListener {
        void onUpdateNow();

        void onUpdateLater();
    }

    /**
     * The arguments are kept in the fragment's Bundle, so they survive the framework recreating
     * the fragment.
     */
    public static AppUpdateDialogFragment newInstance(String title, String message, String tag, boolean cancelable) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("detail", message);
        args.putString("tag", tag);
        args.putBoolean("cancel", cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time rather than with a cast error at the first button press.
        if (!(activity instanceof UpdateListener)) {
            throw new ClassCastException(activity.toString() + " must implement listeners");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getArguments().getString("title"));
        builder.titleColor(getResources().getColor(R.color.colorTitle));
        builder.content(getArguments().getString("detail"));
        builder.contentColor(getResources().getColor(R.color.colorContent));
        builder.positiveText("UPDATE");
        builder.negativeText("LATER");
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog materialDialog) {
                super.onNegative(materialDialog);
                ((UpdateListener) getActivity()).onUpdateLater();
                getDialog().dismiss();
            }

            @Override
            public void onPositive(MaterialDialog materialDialog) {
                super.onPositive(materialDialog);
                ((UpdateListener) getActivity()).onUpdateNow();
                getDialog().dismiss();
            }
        });
        Dialog dialog = builder.build();
        // One flag sets both cancel paths, so a non-cancelable dialog closes only through its
        // buttons.
        dialog.setCancelable(getArguments().getBoolean("cancel"));
        dialog.setCanceledOnTouchOutside(getArguments().getBoolean("cancel"));
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on each resume and sees the back key before the dialog does,
        // so back never closes the dialog even when the cancel argument is true, leaving an
        // outside touch as the only way to cancel.
        try {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Swallow the back key so the dialog cannot be dismissed with it
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception ex) {
        }
    }
}

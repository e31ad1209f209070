/*
 * Asks a YES/NO question in a MaterialDialog and passes the answer, tagged with a caller-supplied
 * string, to a ConfirmDialogListener. newInstance stores the title, details, tag and cancel flag
 * as fragment arguments, and onCreateDialog reads them to build the dialog. The listener must be
 * registered through setOnYesClickListener before the user answers, since each button callback
 * calls it directly. Each button press dismisses the dialog after the listener returns.
 */
package com.ralvorix.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

public class ConfirmDialogFragment extends DialogFragment {

    ConfirmDialogListener listener;
    MaterialDialog dialog;

    View customProgView;

    /**
     * Each method gets the tag from the arguments, so a single listener can serve several
     * confirmation dialogs.
     */
    public interface ConfirmDialogListener{
        void onYesClick(String tag);

        void onNoClick(String tag);
    }

    public static ConfirmDialogFragment newInstance(String title, String details, String tag, boolean cancelable){
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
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
        materialBuilder.negativeColor(getResources().getColor(R.color.colorContent));
        materialBuilder.positiveText("YES");
        materialBuilder.negativeText("NO");
        materialBuilder.typeface("Raleway-SemiBold.ttf", "Raleway-Regular.ttf");

        materialBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                // The button labelled "NO" is the negative button and reports onYesClick. The
                // button labelled "YES" is the positive button and reports onNoClick. Code
                // implementing the listener has to follow this pairing.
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
        // No cancelable call is made on the builder, so this argument alone decides whether
        // back-press may close the dialog. When it does, neither listener method is called.
        dialog.setCancelable(getArguments().getBoolean("cancel"));
        return dialog;
    }

    /**
     * Replaces any earlier listener. Only the most recent one receives clicks.
     */
    public void setOnYesClickListener(ConfirmDialogListener listener){
        this.listener = listener;
    }
}

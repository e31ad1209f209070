package com.ralvorix.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

/**
 * A single "OK" dialog. Only d is overridden, so only onNoClick is ever called, never onYesClick.
 */
public class ReadAyaatPopup extends DialogFragment {

    ReadAyaatPopupListener listener;

    public interface ReadAyaatPopupListener{
        void onYesClick(String tag);

        void onNoClick(String tag);
    }

    /**
     * The arguments bundle keeps these values across fragment recreation. The keys must match the
     * reads in onCreateDialog.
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
        materialBuilder.k1(getArguments().getString("title"));
        materialBuilder.l1(getResources().getColor(R.color.colorTitle));
        materialBuilder.A(getArguments().getString("detail"));
        materialBuilder.B(getResources().getColor(R.color.colorContent));

        materialBuilder.U0(getResources().getColor(R.color.color_blue_tile));
        materialBuilder.Z0("OK");
        materialBuilder.t(false);

        materialBuilder.q1("Raleway-SemiBold.ttf", "Raleway-Regular.ttf");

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

    public void setOnYesClickListener(ReadAyaatPopupListener listener){
        this.listener = listener;
    }
}

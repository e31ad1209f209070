package com.ralvorix.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

public class CustomProgressDialogFragment extends DialogFragment
{
    MaterialDialog dialog;
    View customProgView;
    TextView txt;
    MaterialDialog.Builder maBuilder;

    public CustomProgressDialogFragment()
    {

    }

    /**
     * The text goes in the arguments Bundle because the framework keeps arguments when it
     * recreates the fragment and loses plain fields.
     */
    public static CustomProgressDialogFragment newInstance(String text)
    {
        CustomProgressDialogFragment frag = new CustomProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("progress_dialog_text", text);
        frag.setArguments(args);
        // Back does not dismiss it; the caller must dismiss it, or allow Back with
        // setCancelable(true) before showing it.
        frag.setCancelable(false);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {


        maBuilder=new MaterialDialog.Builder(getActivity());
        maBuilder.customView(R.layout.layout_circular_progress,true);
        dialog=maBuilder.build();
        // An outside tap does not dismiss it either; newInstance turns Back off.
        dialog.setCanceledOnTouchOutside(false);

        customProgView=dialog.getCustomView();

        txt=(TextView)customProgView.findViewById(R.id.loading_dialog_text);
        // getArguments() is null if this fragment was built with the bare constructor instead of
        // newInstance, so this line would throw; the key must match the one in newInstance.
        txt.setText(getArguments().getString("progress_dialog_text"));
        return dialog;

    }

    /**
     * Allows state loss, so a reply that arrives after the screen's state was saved still closes
     * the dialog instead of throwing and leaving it to show again when the screen returns.
     */
    @Override
    public void dismiss()
    {
        dismissAllowingStateLoss();
    }

    public void setProgressText(String text)
    {
        // txt is assigned only in onCreateDialog, so calling this before the dialog exists throws
        // NullPointerException.
        txt.setText(text);
    }
}

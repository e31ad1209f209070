/*
 * Shows a titled MaterialDialog with an OK button whose body is a RecyclerView listing plain
 * strings. newInstance packs the title and string array into the arguments, and onCreateDialog
 * reads them back. It then wires the list's adapter, layout manager and spacing, wraps each string
 * in a ListItem with an empty subtitle and adds it to both backing lists. The adapter holds
 * mFilteredListItems itself, so later additions to that list show after a notify call.
 */
package com.ralvorix.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.adapters.SingleListAdapter;
import com.ralvorix.citizensportal.R;

import java.util.ArrayList;

import decoration.SpacingItemDecoration;
import app.model.ListItem;

public class ListDialogFragment extends DialogFragment
{
    private RecyclerView recyclerView_list;
    private LinearLayoutManager linearLayoutManager;
    private SingleListAdapter adapter;
    private ArrayList<ListItem> listItems = new ArrayList<>();
    /**
     * listItems receives the same ListItem objects as this list, so the two start identical.
     */
    private ArrayList<ListItem> mFilteredListItems = new ArrayList<>();

    ListDialogFragment.ListDialogListener mListener;

    public ListDialogFragment()
    {

    }
    public static ListDialogFragment newInstance(String title, String[] items)
    {
        ListDialogFragment frag = new ListDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("items", items);
        frag.setArguments(args);
        return frag;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // A null array would make the loop below throw, so newInstance must be given non-null
        // items.
        String[] items=getArguments().getStringArray("items");
        MaterialDialog.Builder maBuilder;
        maBuilder=new MaterialDialog.Builder(getActivity());
        // False leaves the layout unwrapped, since the RecyclerView scrolls on its own.
        maBuilder.customView(R.layout.layout_list_dialog,false);
        maBuilder.title(getArguments().getString("title"));
        maBuilder.positiveText("OK");
        maBuilder.cancelable(false);
        maBuilder.canceledOnTouchOutside(false);
        maBuilder.typeface("Raleway-SemiBold.ttf","Raleway-Regular.ttf");
        MaterialDialog dialog = maBuilder.build();


        View customView = dialog.getCustomView();

        recyclerView_list = (RecyclerView)customView.findViewById(R.id.recyclerView_list);
        recyclerView_list.setHasFixedSize(true);
        recyclerView_list.setNestedScrollingEnabled(false);

        adapter = new SingleListAdapter(getActivity(), mFilteredListItems);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView_list.setLayoutManager(linearLayoutManager);
        recyclerView_list.setItemAnimator(new DefaultItemAnimator());

        recyclerView_list.addItemDecoration(new SpacingItemDecoration(getActivity(), 1, 36));
        recyclerView_list.setAdapter(adapter);

        for(String item:items)
        {
            ListItem listitem=new ListItem();
            listitem.setTitle(item);
            listitem.setSubtitle("");
            listItems.add(listitem);
            mFilteredListItems.add(listitem);
        }

        // The adapter was attached before the loop filled the list, so it must be told of the new
        // rows; an empty array skips the call.
        if (mFilteredListItems.size() > 0)
            adapter.notifyDataSetChanged();

        return dialog;

    }

    public interface ListDialogListener
    {
        void onSelectionDone();
    }
}

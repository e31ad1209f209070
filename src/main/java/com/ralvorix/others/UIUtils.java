package com.ralvorix.others;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Sets up the fields that hold credentials and identity numbers: their text can't be selected,
 * copied or pasted.
 */
public class UIUtils {

    public static void setupPasswordField(EditText field) {
        blockCopyAndPaste(field);
    }

    public static void setupCnicField(EditText field) {
        blockCopyAndPaste(field);
    }

    /** The field takes text without opening the soft keyboard when it gets the focus. */
    public static void disableSoftKeyboard(EditText field) {
        field.setShowSoftInputOnFocus(false);
    }

    private static void blockCopyAndPaste(EditText field) {
        field.setLongClickable(false);
        field.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}

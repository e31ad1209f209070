package com.ralvorix.others;

import android.content.Context;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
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

    /**
     * The soft keyboard doesn't open by itself when the field gets the focus (as when its part of
     * the form is shown); the user's tap on the field opens it, so that text can still be typed.
     */
    public static void disableSoftKeyboard(EditText field) {
        field.setShowSoftInputOnFocus(false);
        field.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.post(() -> ((InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0));
            }
            return false;
        });
    }

    private static void blockCopyAndPaste(EditText field) {
        field.setLongClickable(false);
        ActionMode.Callback noActions = new ActionMode.Callback() {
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
        };
        field.setCustomSelectionActionModeCallback(noActions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            field.setCustomInsertionActionModeCallback(noActions);
        }
    }
}

/*
 * Lets the user pick a date from a DatePicker inside a MaterialDialog custom view and passes the
 * day, month and year as strings to a MonthPickerListener. onCreateDialog builds the dialog, finds
 * the picker in the inflated layout and sets its maximum date. The getters read the picker's
 * current values, so they work only after onCreateDialog has assigned datePicker. The listener
 * must be set through setOnDateSelectListener before OK is pressed.
 */
package com.ralvorix.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.citizensportal.R;

import java.util.Calendar;
import java.util.Date;

public class MonthPickerDialogFragment extends DialogFragment {

    MonthPickerListener mListener;
    /**
     * Assigned in onCreateDialog from the custom view. It stays null until then.
     */
    private DatePicker datePicker;

    public static MonthPickerDialogFragment newInstance(String title) {
        MonthPickerDialogFragment dialog = new MonthPickerDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    public String getSelectedDate() {
        return String.valueOf(datePicker.getDayOfMonth());
    }

    public String getSelectedMonth() {
        // DatePicker months are zero-based, so a picked March is returned as "2", not "3".
        return String.valueOf(datePicker.getMonth());
    }

    public String getSelectedYear() {
        // The getters return the values as decimal strings, for example day 5 becomes "5", with no
        // zero padding.
        return String.valueOf(datePicker.getYear());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        MaterialDialog.Builder materialBuilder = new MaterialDialog.Builder(getActivity());
        materialBuilder.title(getArguments().getString("title"));
        // Passing true wraps the custom layout in a scroll view inside the dialog.
        materialBuilder.customView(R.layout.layout_month_year_picker, true);

        materialBuilder.titleColor(getResources().getColor(R.color.colorTitle_dialog));
        materialBuilder.positiveColor(getResources().getColor(R.color.toolbar_color));
        materialBuilder.negativeColor(getResources().getColor(R.color.colorTitle_dialog));
        materialBuilder.positiveText("OK");
        materialBuilder.negativeText("CANCEL");
        materialBuilder.cancelable(false);
        materialBuilder.canceledOnTouchOutside(false);

        materialBuilder.callback(new MaterialDialog.ButtonCallback() {
                              @Override
                              public void onNegative(MaterialDialog dialog) {
                                  super.onNegative(dialog);
                                  // Cancelling only closes the dialog. The listener is not told.
                                  getDialog().dismiss();
                              }

                              @Override
                              public void onPositive(MaterialDialog dialog) {
                                  super.onPositive(dialog);
                                  // The three getters are read at the moment OK is pressed, so the
                                  // listener gets whatever the picker shows then.
                                  mListener.onDateSelected(getSelectedDate(), getSelectedMonth(), getSelectedYear());
                                  getDialog().dismiss();
                              }
                          }
        );

        MaterialDialog dialog = materialBuilder.build();
        View view = dialog.getCustomView();

        // The picker is looked up in the view built by the dialog, so layout_month_year_picker
        // must contain a DatePicker with id datePicker_month.
        datePicker = (DatePicker) view.findViewById(R.id.datePicker_month);
        Calendar c = Calendar.getInstance();

        // Latest selectable date is 18 years before today
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 18);
        // These two calls write back the month and day the calendar already holds, so only the
        // year changes. The time of day stays at the current time.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));

        Date d = new Date();
        d.setTime(c.getTimeInMillis());

        // The user cannot scroll past this point. For example, a device clock in year Y limits the
        // picker to the same month and day of year Y minus 18.
        datePicker.setMaxDate(d.getTime());

        return dialog;
    }

    public interface MonthPickerListener {
        void onDateSelected(String date, String month, String year);
    }

    public void setOnDateSelectListener(MonthPickerListener listener) {
        this.mListener = listener;
    }
}

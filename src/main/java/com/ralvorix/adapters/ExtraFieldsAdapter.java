/*
 * Renders the extra form fields of a complaint as RecyclerView rows. Each row is either free text
 * or a drop-down, chosen by whether the Contact entry's email value equals "text" or "drop_down",
 * ignoring case. The field labels come from the website and fax values, and the required marker
 * from the phone value. Text rows report their entered value to the hosting NewComplaintActivity
 * when focus changes. Drop-down rows call that activity when their button is tapped, and they show
 * the choice stored in shared preferences under the field's id. Both callbacks cast the context to
 * NewComplaintActivity, so the list must sit in that activity.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.NewComplaintActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.Contact;

import app.api.PrefKeys;

public class ExtraFieldsAdapter  extends RecyclerView.Adapter<ExtraFieldsAdapter.MyViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Opened once in the constructor from the user preferences file; drop-down rows read their
     * shown choice from it on every bind.
     */
    private SharedPreferences preferences;

    /**
     * Holds the row view inflated most recently; each new holder overwrites it.
     */
    View currentView;

    private List<Contact> items;
    private List<Contact> pendingItems=new ArrayList<>();

    public ExtraFieldsAdapter(Context context, ArrayList<Contact> items) {
        this.context = context;
        this.items = items;
        preferences = context.getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Contact item = items.get(position);
        // A type other than "text" or "drop_down" sets nothing on the holder, and a null email
        // throws.
        if (item.getEmail().equalsIgnoreCase("text")) {
            // Both groups get their visibility on every bind, because a recycled holder may have
            // shown the other kind.
            holder.text_feild_.setVisibility(View.VISIBLE);
            holder.drop_down_feild_.setVisibility(View.GONE);
            holder.field_name.setText(item.getWebsite());
            holder.field_urdu_name.setText(item.getFax());
            // A recycled holder's text belongs to the field it showed before, so it is cleared
            // only when the holder gets another field; a rebind of the same field keeps the text.
            if (holder.enter_field_name.getTag() != item) {
                holder.enter_field_name.setText("");
                holder.enter_field_name.setTag(item);
            }
            // The required marker shows only when phone is "1"; any other value, including an
            // empty one, hides it.
            if (item.getPhone().equalsIgnoreCase("1")) {
                holder.is_required.setVisibility(View.VISIBLE);
            } else holder.is_required.setVisibility(View.GONE);
            // Reports the entered value on every focus change and closes the keyboard on "done".
            holder.enter_field_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // An empty box reports nothing. Otherwise the url, the current text and the id
                    // are passed on both gaining and losing focus.
                    if (!holder.enter_field_name.getText().toString().isEmpty())
                        ((NewComplaintActivity) context).onExtraFieldClick(item.getUrl(), holder.enter_field_name.getText().toString(), item.getId());


                    // This listener is attached inside the focus callback, so "done" is handled
                    // only after the box has changed focus at least once.
                    holder.enter_field_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            boolean handled = false;
                            // Other actions return false, so their default handling still runs.
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                // Clearing focus before hiding the keyboard fires the focus
                                // callback above, which reports the final text.
                                holder.enter_field_name.clearFocus();
                                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                handled = true;
                            }
                            return handled;
                        }
                    });
                }
            });
        } else if (item.getEmail().equalsIgnoreCase("drop_down")) {
            // The drop-down group replaces the text group for this row.
            holder.text_feild_.setVisibility(View.GONE);
            holder.drop_down_feild_.setVisibility(View.VISIBLE);
            holder.drop_field_name.setText(item.getWebsite());
            holder.drop_field_urdu_name.setText(item.getFax());

            // Same rule as the text row: the marker shows only for phone "1".
            if (item.getPhone().equalsIgnoreCase("1")) {
                holder.drop_is_required.setVisibility(View.VISIBLE);
            } else holder.drop_is_required.setVisibility(View.GONE);
            holder.btn_drop_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shown choice is blanked before the activity is asked for a new one with
                    // the field's description, url and id.
                    holder.txt_drop_down.setText("");
                    ((NewComplaintActivity) context).onExtraFieldDropDownClick(item.getDescription(), item.getUrl(), item.getId());
                }
            });
            try {
                // Each drop-down row shows the choice stored under its own field id. A stored value
                // that is empty or the text "null" shows no choice.
                if (!preferences.getString(PrefKeys.extraFieldDrop + item.getId(), "").isEmpty() && !preferences.getString(PrefKeys.extraFieldDrop + item.getId(), "").equalsIgnoreCase("null")) {
                    // The key is PrefKeys.extraFieldDrop followed by the field id, so a field with
                    // id 7 reads the value stored under that prefix plus 7.
                    holder.txt_drop_down.setText("" + preferences.getString(PrefKeys.extraFieldDrop + item.getId(), ""));
                } else {
                    holder.txt_drop_down.setText("");
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one given to the constructor; the callbacks cast this
        // context.
        this.context = parent.getContext();
        // The inflater is created once, from the first parent, and reused.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        currentView = inflater.inflate(R.layout.extra_fields_layout, parent, false);
        return new MyViewHolder(currentView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One holder type serves both field kinds; onBindViewHolder shows one group and hides the
     * other.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.field_name)
        TextView field_name;
        @BindView(R.id.is_required)
        TextView is_required;
        @BindView(R.id.field_urdu_name)
        TextView field_urdu_name;
        @BindView(R.id.label_error_field)
        TextView label_error_field;
        @BindView(R.id.enter_field_name)
        FontEditText enter_field_name;
        @BindView(R.id.text_feild_)
        LinearLayout text_feild_;
        @BindView(R.id.drop_down_feild_)
        LinearLayout drop_down_feild_;
        @BindView(R.id.drop_field_name)
        FontTextView drop_field_name;
        @BindView(R.id.drop_is_required)
        FontTextView drop_is_required;
        @BindView(R.id.drop_field_urdu_name)
        FontTextView drop_field_urdu_name;
        @BindView(R.id.txt_drop_down)
        FontTextView txt_drop_down;
        @BindView(R.id.btn_drop_down)
        ImageView btn_drop_down;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

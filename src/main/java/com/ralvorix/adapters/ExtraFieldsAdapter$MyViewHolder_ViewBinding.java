/*
 * Fills the twelve view fields of an extra-field row holder from the row view and sets all of them
 * to null on unbind. The row holds two alternative groups. The text-entry group has a container, a
 * name, an Urdu name, a required marker, an error label and an edit box. The drop-down group has
 * its own container, name, Urdu name, required marker, chosen-value text and button.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ExtraFieldsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExtraFieldsAdapter.MyViewHolder target;

  @UiThread
  public ExtraFieldsAdapter$MyViewHolder_ViewBinding(ExtraFieldsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so both groups must
    // exist in the layout even though each row shows only one.
    target.field_name = Utils.findRequiredViewAsType(source, R.id.field_name, "field 'field_name'", TextView.class);
    target.is_required = Utils.findRequiredViewAsType(source, R.id.is_required, "field 'is_required'", TextView.class);
    target.field_urdu_name = Utils.findRequiredViewAsType(source, R.id.field_urdu_name, "field 'field_urdu_name'", TextView.class);
    target.label_error_field = Utils.findRequiredViewAsType(source, R.id.label_error_field, "field 'label_error_field'", TextView.class);
    target.enter_field_name = Utils.findRequiredViewAsType(source, R.id.enter_field_name, "field 'enter_field_name'", FontEditText.class);
    // text_feild_ and drop_down_feild_ are the containers that the adapter switches between by
    // setting their visibility.
    target.text_feild_ = Utils.findRequiredViewAsType(source, R.id.text_feild_, "field 'text_feild_'", LinearLayout.class);
    target.drop_down_feild_ = Utils.findRequiredViewAsType(source, R.id.drop_down_feild_, "field 'drop_down_feild_'", LinearLayout.class);
    target.drop_field_name = Utils.findRequiredViewAsType(source, R.id.drop_field_name, "field 'drop_field_name'", FontTextView.class);
    target.drop_is_required = Utils.findRequiredViewAsType(source, R.id.drop_is_required, "field 'drop_is_required'", FontTextView.class);
    target.drop_field_urdu_name = Utils.findRequiredViewAsType(source, R.id.drop_field_urdu_name, "field 'drop_field_urdu_name'", FontTextView.class);
    target.txt_drop_down = Utils.findRequiredViewAsType(source, R.id.txt_drop_down, "field 'txt_drop_down'", FontTextView.class);
    target.btn_drop_down = Utils.findRequiredViewAsType(source, R.id.btn_drop_down, "field 'btn_drop_down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraFieldsAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.field_name = null;
    target.is_required = null;
    target.field_urdu_name = null;
    target.label_error_field = null;
    target.enter_field_name = null;
    target.text_feild_ = null;
    target.drop_down_feild_ = null;
    target.drop_field_name = null;
    target.drop_is_required = null;
    target.drop_field_urdu_name = null;
    target.txt_drop_down = null;
    target.btn_drop_down = null;
  }
}

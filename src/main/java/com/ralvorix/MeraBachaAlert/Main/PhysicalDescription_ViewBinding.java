/*
 * Connects the PhysicalDescription screen's view fields to views in its layout, and later releases
 * them. The constructor resolves each R.id inside a source view, checks that the view exists and
 * has the right class, and stores it in the target's field. unbind() clears the target reference
 * and nulls the same fields in the same order. It must be built after the layout is in place, and
 * unbind() can be called once.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class PhysicalDescription_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(). Its null value is what makes a second
   * unbind() throw.
   */
  private PhysicalDescription target;

  /**
   * Searches the target window's decor view, so the whole hierarchy is covered. The content must
   * already be set before this runs.
   */
  @UiThread
  public PhysicalDescription_ViewBinding(PhysicalDescription target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main-thread constructor for any root view. Each lookup below throws if its id is missing under
   * source or its view has another class.
   */
  @UiThread
  public PhysicalDescription_ViewBinding(PhysicalDescription target, View source) {
    this.target = target;

    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
    target.height_view = Utils.findRequiredViewAsType(source, R.id.height_view, "field 'height_view'", LinearLayout.class);
    target.txt_height = Utils.findRequiredViewAsType(source, R.id.txt_height, "field 'txt_height'", FontTextView.class);
    target.btn_height = Utils.findRequiredViewAsType(source, R.id.btn_height, "field 'btn_height'", ImageView.class);
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.text_weight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'text_weight'", FontEditText.class);
    target.age_view = Utils.findRequiredViewAsType(source, R.id.age_view, "field 'age_view'", LinearLayout.class);
    target.txt_age = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txt_age'", FontTextView.class);
    target.btn_age = Utils.findRequiredViewAsType(source, R.id.btn_age, "field 'btn_age'", ImageView.class);
    target.hair_color_length = Utils.findRequiredViewAsType(source, R.id.hair_color_length, "field 'hair_color_length'", FontEditText.class);
    target.eye_color = Utils.findRequiredViewAsType(source, R.id.eye_color, "field 'eye_color'", FontEditText.class);
    target.any_mark = Utils.findRequiredViewAsType(source, R.id.any_mark, "field 'any_mark'", FontEditText.class);
    target.select_file = Utils.findRequiredViewAsType(source, R.id.select_file, "field 'select_file'", LinearLayout.class);
    // image_container is the only RelativeLayout bound. Changing its class in the layout requires
    // changing this class argument and the field type together.
    target.image_container = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'image_container'", RelativeLayout.class);
    target.childImage = Utils.findRequiredViewAsType(source, R.id.childImage, "field 'childImage'", ImageView.class);
    target.child_cloths = Utils.findRequiredViewAsType(source, R.id.child_cloths, "field 'child_cloths'", FontEditText.class);
    target.additional_details = Utils.findRequiredViewAsType(source, R.id.additional_details, "field 'additional_details'", FontEditText.class);
    target.error_details = Utils.findRequiredViewAsType(source, R.id.error_details, "field 'error_details'", FontTextView.class);
    // loaderView and the three complaint location text views are plain lookups as well. Their
    // visibility and text are not touched here.
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
    target.txt_complaint_latitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_latitude, "field 'txt_complaint_latitude'", FontTextView.class);
    target.txt_complaint_longitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_longitude, "field 'txt_complaint_longitude'", FontTextView.class);
    target.txt_complaint_gps_location = Utils.findRequiredViewAsType(source, R.id.txt_complaint_gps_location, "field 'txt_complaint_gps_location'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The state check and the clearing of this.target come before the field writes. A second call
    // therefore throws IllegalStateException without touching the target.
    PhysicalDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's 23 assignments one for one. Adding a bound view means adding its
    // null line here too.
    target.back_btn = null;
    target.next_btn = null;
    target.height_view = null;
    target.txt_height = null;
    target.btn_height = null;
    target.toolbar_d_back = null;
    target.text_weight = null;
    target.age_view = null;
    target.txt_age = null;
    target.btn_age = null;
    target.hair_color_length = null;
    target.eye_color = null;
    target.any_mark = null;
    target.select_file = null;
    target.image_container = null;
    target.childImage = null;
    target.child_cloths = null;
    target.additional_details = null;
    target.error_details = null;
    target.loaderView = null;
    target.txt_complaint_latitude = null;
    target.txt_complaint_longitude = null;
    target.txt_complaint_gps_location = null;
  }
}

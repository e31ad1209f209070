/*
 * Binds the create-incident activity's layout views to its fields, using the ButterKnife library's
 * Unbinder contract, and releases them again. A constructor looks up each view id under a root
 * view and stores the cast result in a matching field of the target. unbind() later nulls those
 * same fields. The target reference held here doubles as the bound/cleared flag. The intended
 * order is one construction after the activity's layout is in place, then at most one unbind().
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

/**
 * Writes directly into CreateIncidentScreen's fields, so those fields must be reachable from this
 * package (not private). Every field assigned in the constructor has a matching null assignment in
 * unbind(), and the two lists must be kept in step when views are added or removed.
 */
public class CreateIncidentScreen_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() treats a null value here as proof the
   * bindings were already released.
   */
  private CreateIncidentScreen target;

  /**
   * Convenience form for an activity: searches the whole window hierarchy by passing the window's
   * decor view as the root. It should be called once the content view has been set. Otherwise the
   * required lookups below find nothing and fail.
   */
  @UiThread
  public CreateIncidentScreen_ViewBinding(CreateIncidentScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main form: every id is searched only beneath source, so source must be an ancestor of all the
   * views listed below.
   */
  @UiThread
  public CreateIncidentScreen_ViewBinding(CreateIncidentScreen target, View source) {
    // The target is stored before any lookup. If a lookup throws partway, the fields bound so far
    // stay set, the later ones stay at their old values, and unbind() can still run to clear them.
    this.target = target;

    // Each lookup passes the view id, a field label and the class the result is typed as. Changing
    // a view's type in the layout means changing the class here and the field's declared type in
    // CreateIncidentScreen together. The ids come from the R class of the com.ralvorix.citizensportal
    // package, not from this binding's own package.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    // Required lookups fail with an exception whose message includes the quoted field label,
    // rather than leaving the field null. A layout that drops one of these ids therefore breaks
    // construction outright.
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.homeBtn, "field 'homeBtn'", LinearLayout.class);
    target.gender_view = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'gender_view'", LinearLayout.class);
    target.height_view = Utils.findRequiredViewAsType(source, R.id.height_view, "field 'height_view'", LinearLayout.class);
    target.age_view = Utils.findRequiredViewAsType(source, R.id.age_view, "field 'age_view'", LinearLayout.class);
    target.time_view = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'time_view'", LinearLayout.class);
    target.eye_view = Utils.findRequiredViewAsType(source, R.id.eye_view, "field 'eye_view'", LinearLayout.class);
    target.hair_color_view = Utils.findRequiredViewAsType(source, R.id.hair_color_view, "field 'hair_color_view'", LinearLayout.class);
    target.province_view = Utils.findRequiredViewAsType(source, R.id.province_view, "field 'province_view'", LinearLayout.class);
    target.district_view = Utils.findRequiredViewAsType(source, R.id.district_view, "field 'district_view'", LinearLayout.class);
    // Text and button views come in pairs per attribute (height, age, eye and hair colour, time,
    // province, district, religion, disability). Each pair shares its attribute suffix with a
    // container view bound above and an error label bound further down.
    target.txt_height = Utils.findRequiredViewAsType(source, R.id.txt_height, "field 'txt_height'", FontTextView.class);
    target.btn_height = Utils.findRequiredViewAsType(source, R.id.btn_height, "field 'btn_height'", ImageView.class);
    target.txt_age = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txt_age'", FontTextView.class);
    target.btn_age = Utils.findRequiredViewAsType(source, R.id.btn_age, "field 'btn_age'", ImageView.class);
    target.btn_eye_color = Utils.findRequiredViewAsType(source, R.id.btn_eye_color, "field 'btn_eye_color'", ImageView.class);
    target.txt_eye = Utils.findRequiredViewAsType(source, R.id.txt_eye, "field 'txt_eye'", FontTextView.class);
    target.btn_hair_color = Utils.findRequiredViewAsType(source, R.id.btn_hair_color, "field 'btn_hair_color'", ImageView.class);
    target.txt_hair_color = Utils.findRequiredViewAsType(source, R.id.txt_hair_color, "field 'txt_hair_color'", FontTextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", FontTextView.class);
    target.btn_time = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'btn_time'", ImageView.class);
    target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", FontTextView.class);
    target.btn_province = Utils.findRequiredViewAsType(source, R.id.btn_province, "field 'btn_province'", ImageView.class);
    target.txt_district = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txt_district'", FontTextView.class);
    target.btn_district = Utils.findRequiredViewAsType(source, R.id.btn_district, "field 'btn_district'", ImageView.class);
    target.txt_religion = Utils.findRequiredViewAsType(source, R.id.txt_religion, "field 'txt_religion'", FontTextView.class);
    target.btn_religion = Utils.findRequiredViewAsType(source, R.id.btn_religion, "field 'btn_religion'", ImageView.class);
    // The label_error_* views are bound like any other field. Showing or hiding them is left to
    // the activity; the lookup order here has no effect on how they behave.
    target.label_error_religion = Utils.findRequiredViewAsType(source, R.id.label_error_religion, "field 'label_error_religion'", FontTextView.class);
    target.txt_disability = Utils.findRequiredViewAsType(source, R.id.txt_disability, "field 'txt_disability'", FontTextView.class);
    target.btn_disability = Utils.findRequiredViewAsType(source, R.id.btn_disability, "field 'btn_disability'", ImageView.class);
    target.label_error_disability = Utils.findRequiredViewAsType(source, R.id.label_error_disability, "field 'label_error_disability'", FontTextView.class);
    target.disability_view = Utils.findRequiredViewAsType(source, R.id.disability_view, "field 'disability_view'", LinearLayout.class);
    target.label_error_gender = Utils.findRequiredViewAsType(source, R.id.label_error_gender, "field 'label_error_gender'", FontTextView.class);
    target.label_error_height = Utils.findRequiredViewAsType(source, R.id.label_error_height, "field 'label_error_height'", FontTextView.class);
    target.label_error_age = Utils.findRequiredViewAsType(source, R.id.label_error_age, "field 'label_error_age'", FontTextView.class);
    target.label_error_time = Utils.findRequiredViewAsType(source, R.id.label_error_time, "field 'label_error_time'", FontTextView.class);
    target.label_error_eye_color = Utils.findRequiredViewAsType(source, R.id.label_error_eye_color, "field 'label_error_eye_color'", FontTextView.class);
    target.label_error_hair_color = Utils.findRequiredViewAsType(source, R.id.label_error_hair_color, "field 'label_error_hair_color'", FontTextView.class);
    target.label_error_province = Utils.findRequiredViewAsType(source, R.id.label_error_province, "field 'label_error_province'", FontTextView.class);
    target.label_error_district = Utils.findRequiredViewAsType(source, R.id.label_error_district, "field 'label_error_district'", FontTextView.class);
    // Each field is written exactly once per construction, and nothing here reads a field back. So
    // these statements can be reordered freely, as long as every one still runs before the
    // activity uses the field.
    target.sendAlert = Utils.findRequiredViewAsType(source, R.id.sendAlert, "field 'sendAlert'", LinearLayout.class);
    target.my_alerts = Utils.findRequiredViewAsType(source, R.id.my_alerts, "field 'my_alerts'", LinearLayout.class);
    target.layout_main_attachments = Utils.findRequiredViewAsType(source, R.id.layout_main_attachments, "field 'layout_main_attachments'", LinearLayout.class);
    // RowLayout is the project's own view class. The cast check passes only if the layout declares
    // this id with that class or a subclass of it.
    target.layout_row_files = Utils.findRequiredViewAsType(source, R.id.layout_row_files, "field 'layout_row_files'", RowLayout.class);
    target.layout_choose_file = Utils.findRequiredViewAsType(source, R.id.layout_choose_file, "field 'layout_choose_file'", LinearLayout.class);
    // The ScrollView is bound as a plain platform type. Any code that scrolls the form relies on
    // this id resolving to a ScrollView in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.btn_location = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btn_location'", LinearLayout.class);
    target.txt_complaint_latitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_latitude, "field 'txt_complaint_latitude'", FontTextView.class);
    target.txt_complaint_longitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_longitude, "field 'txt_complaint_longitude'", FontTextView.class);
    target.txt_complaint_gps_location = Utils.findRequiredViewAsType(source, R.id.txt_complaint_gps_location, "field 'txt_complaint_gps_location'", FontTextView.class);
    // The editable inputs use FontEditText rather than FontTextView. Swapping one for the other in
    // the layout would fail the typed lookup for these ids.
    target.txt_details = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txt_details'", FontEditText.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", FontEditText.class);
    target.label_count_details = Utils.findRequiredViewAsType(source, R.id.label_count_details, "field 'label_count_details'", FontTextView.class);
    target.label_count_address = Utils.findRequiredViewAsType(source, R.id.label_count_address, "field 'label_count_address'", FontTextView.class);
    target.label_error_details = Utils.findRequiredViewAsType(source, R.id.label_error_details, "field 'label_error_details'", FontTextView.class);
    target.label_error_address = Utils.findRequiredViewAsType(source, R.id.label_error_address, "field 'label_error_address'", FontTextView.class);
    target.label_error_child_name = Utils.findRequiredViewAsType(source, R.id.label_error_child_name, "field 'label_error_child_name'", FontTextView.class);
    target.child_name = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'child_name'", FontEditText.class);
    target.gardian_name = Utils.findRequiredViewAsType(source, R.id.gardian_name, "field 'gardian_name'", FontEditText.class);
    target.label_error_gardian_name = Utils.findRequiredViewAsType(source, R.id.label_error_gardian_name, "field 'label_error_gardian_name'", FontTextView.class);
    // The type selector is bound as a RadioGroup, so its selection is read from the group rather
    // than from individual buttons, which have no fields here.
    target.select_type = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'select_type'", RadioGroup.class);
    target.label_error_type = Utils.findRequiredViewAsType(source, R.id.label_error_type, "field 'label_error_type'", FontTextView.class);
    target.homeView = Utils.findRequiredViewAsType(source, R.id.homeView, "field 'homeView'", ImageView.class);
    target.add_info_btn = Utils.findRequiredViewAsType(source, R.id.add_info_btn, "field 'add_info_btn'", ImageView.class);
    target.myAlert = Utils.findRequiredViewAsType(source, R.id.myAlert, "field 'myAlert'", ImageView.class);
    // These container views (locations, loader, main container) are bound whole. Showing, hiding
    // or filling them is done by the activity through these references.
    target.locations_view = Utils.findRequiredViewAsType(source, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    target.label_error_child_b_form = Utils.findRequiredViewAsType(source, R.id.label_error_child_b_form, "field 'label_error_child_b_form'", FontTextView.class);
    target.child_b_form = Utils.findRequiredViewAsType(source, R.id.child_b_form, "field 'child_b_form'", FontEditText.class);
    target.missing_child_view = Utils.findRequiredViewAsType(source, R.id.missing_child_view, "field 'missing_child_view'", LinearLayout.class);
    target.txt_missing_child = Utils.findRequiredViewAsType(source, R.id.txt_missing_child, "field 'txt_missing_child'", FontTextView.class);
    target.btn_missing_child = Utils.findRequiredViewAsType(source, R.id.btn_missing_child, "field 'btn_missing_child'", ImageView.class);
    // Final lookup. Only once this line completes is every field listed here guaranteed to hold a
    // view of the declared type.
    target.label_missing_child = Utils.findRequiredViewAsType(source, R.id.label_missing_child, "field 'label_missing_child'", FontTextView.class);
  }

  /**
   * Not idempotent: a second call finds target null and throws. Callers must pair each binding
   * with a single unbind(). Subclasses that override it must call this version, as the CallSuper
   * annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is cleared on the next steps, while the views still
    // have to be detached from this instance.
    CreateIncidentScreen target = this.target;
    // The same IllegalStateException type covers any repeated call, including one after a
    // constructor that threw partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding holds no activity reference even while the
    // nulling below is running.
    this.target = null;

    // Nulls every bound view field in the same order as the constructor. After this, the activity
    // holds no references to the views, so its view hierarchy is no longer pinned through these
    // fields once nothing else refers to it.
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.homeBtn = null;
    target.gender_view = null;
    target.height_view = null;
    target.age_view = null;
    target.time_view = null;
    target.eye_view = null;
    target.hair_color_view = null;
    target.province_view = null;
    target.district_view = null;
    target.txt_height = null;
    target.btn_height = null;
    target.txt_age = null;
    target.btn_age = null;
    target.btn_eye_color = null;
    target.txt_eye = null;
    target.btn_hair_color = null;
    target.txt_hair_color = null;
    target.txt_time = null;
    target.btn_time = null;
    target.txt_province = null;
    target.btn_province = null;
    target.txt_district = null;
    target.btn_district = null;
    target.txt_religion = null;
    target.btn_religion = null;
    target.label_error_religion = null;
    target.txt_disability = null;
    target.btn_disability = null;
    target.label_error_disability = null;
    target.disability_view = null;
    target.label_error_gender = null;
    target.label_error_height = null;
    target.label_error_age = null;
    target.label_error_time = null;
    target.label_error_eye_color = null;
    target.label_error_hair_color = null;
    target.label_error_province = null;
    target.label_error_district = null;
    // Any field the activity reads after unbind() is now null. Code running after release (for
    // example a late callback) has to check for null before touching these views.
    target.sendAlert = null;
    target.my_alerts = null;
    target.layout_main_attachments = null;
    target.layout_row_files = null;
    target.layout_choose_file = null;
    target.scrollView = null;
    target.btn_location = null;
    target.txt_complaint_latitude = null;
    target.txt_complaint_longitude = null;
    target.txt_complaint_gps_location = null;
    target.txt_details = null;
    target.txt_address = null;
    target.label_count_details = null;
    target.label_count_address = null;
    target.label_error_details = null;
    target.label_error_address = null;
    target.label_error_child_name = null;
    target.child_name = null;
    target.gardian_name = null;
    target.label_error_gardian_name = null;
    target.select_type = null;
    target.label_error_type = null;
    target.homeView = null;
    target.add_info_btn = null;
    target.myAlert = null;
    target.locations_view = null;
    target.loaderView = null;
    target.mainContainer = null;
    target.label_error_child_b_form = null;
    target.child_b_form = null;
    target.missing_child_view = null;
    target.txt_missing_child = null;
    target.btn_missing_child = null;
    // Last cleared field. Any field added to the constructor without a line in this list would
    // keep its view reference after unbind().
    target.label_missing_child = null;
  }
}

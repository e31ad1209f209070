/*
 * Looks up each view of the new-complaint screen by its resource id and stores it in the matching
 * field of a NewComplaintActivity, then clears those fields again on request. Either constructor
 * performs every lookup at once, in the order written, against a root view; the one-argument form
 * uses the activity's window decor view as that root. The binding keeps one reference to its
 * activity, which unbind() releases before nulling each view field, so a binding can be cleared
 * only once. Construction runs on the UI thread after the layout holding all these ids is in
 * place, and unbind() pairs with it when the views are no longer wanted.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder so the caller can keep the returned object and undo the
 * binding later. Each instance serves one activity, and the activity's view fields stay set until
 * unbind() runs on that same instance.
 */
public class NewComplaintActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind(), which
   * sets it to null so that a second unbind() call is detected and rejected.
   */
  private NewComplaintActivity target;

  /**
   * Binds against the whole window, so the activity's content layout must already be set when this
   * runs. Otherwise the ids below are not found under the decor view and the first lookup throws.
   */
  @UiThread
  public NewComplaintActivity_ViewBinding(NewComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched, so any view hierarchy containing all of
   * these ids works. Lookups run one after another. If an id is missing, or its view is not of the
   * requested class, ButterKnife throws an IllegalStateException whose message names the field
   * from the description string. Fields assigned before that point keep their views, later ones
   * stay unassigned, and the caller gets no binding object to unbind.
   */
  @UiThread
  public NewComplaintActivity_ViewBinding(NewComplaintActivity target, View source) {
    // Set before the lookups because the lookups write into this same object, and unbind() later
    // reads this reference to reach the fields it must clear.
    this.target = target;

    // Each line follows one pattern. The R.id constant picks the view, the quoted text is used
    // only in the exception message, and the class argument must match both the widget in the
    // layout and the field's declared type. A mismatch with the layout is caught only here at
    // runtime, not at build time.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The category, country, province, district and tehsil selectors each come as a set of four
    // bound views: a FontTextView here, a label_error_ view, an ImageView btn_drop_ view and a
    // LinearLayout layout_ wrapper. Adding another selector of this kind means adding all four ids
    // to the layout and four lookups here, plus four lines in unbind().
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", FontTextView.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", FontTextView.class);
    target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", FontTextView.class);
    target.txt_district = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txt_district'", FontTextView.class);
    target.txt_tehsil = Utils.findRequiredViewAsType(source, R.id.txt_tehsil, "field 'txt_tehsil'", FontTextView.class);
    target.label_error_category = Utils.findRequiredViewAsType(source, R.id.label_error_category, "field 'label_error_category'", FontTextView.class);
    target.label_error_details = Utils.findRequiredViewAsType(source, R.id.label_error_details, "field 'label_error_details'", FontTextView.class);
    target.label_error_subject = Utils.findRequiredViewAsType(source, R.id.label_error_subject, "field 'label_error_subject'", FontTextView.class);
    target.label_error_address = Utils.findRequiredViewAsType(source, R.id.label_error_address, "field 'label_error_address'", FontTextView.class);
    target.label_error_country = Utils.findRequiredViewAsType(source, R.id.label_error_country, "field 'label_error_country'", FontTextView.class);
    target.label_error_province = Utils.findRequiredViewAsType(source, R.id.label_error_province, "field 'label_error_province'", FontTextView.class);
    target.label_error_district = Utils.findRequiredViewAsType(source, R.id.label_error_district, "field 'label_error_district'", FontTextView.class);
    target.label_error_tehsil = Utils.findRequiredViewAsType(source, R.id.label_error_tehsil, "field 'label_error_tehsil'", FontTextView.class);
    target.btn_drop_category = Utils.findRequiredViewAsType(source, R.id.btn_drop_category, "field 'btn_drop_category'", ImageView.class);
    target.btn_drop_country = Utils.findRequiredViewAsType(source, R.id.btn_drop_country, "field 'btn_drop_country'", ImageView.class);
    target.btn_drop_province = Utils.findRequiredViewAsType(source, R.id.btn_drop_province, "field 'btn_drop_province'", ImageView.class);
    target.btn_drop_district = Utils.findRequiredViewAsType(source, R.id.btn_drop_district, "field 'btn_drop_district'", ImageView.class);
    target.btn_drop_tehsil = Utils.findRequiredViewAsType(source, R.id.btn_drop_tehsil, "field 'btn_drop_tehsil'", ImageView.class);
    target.layout_category = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'layout_category'", LinearLayout.class);
    target.layout_country = Utils.findRequiredViewAsType(source, R.id.layout_country, "field 'layout_country'", LinearLayout.class);
    target.layout_province = Utils.findRequiredViewAsType(source, R.id.layout_province, "field 'layout_province'", LinearLayout.class);
    target.layout_district = Utils.findRequiredViewAsType(source, R.id.layout_district, "field 'layout_district'", LinearLayout.class);
    target.layout_tehsil = Utils.findRequiredViewAsType(source, R.id.layout_tehsil, "field 'layout_tehsil'", LinearLayout.class);
    target.layout_choose_file = Utils.findRequiredViewAsType(source, R.id.layout_choose_file, "field 'layout_choose_file'", LinearLayout.class);
    target.layout_main_attachments = Utils.findRequiredViewAsType(source, R.id.layout_main_attachments, "field 'layout_main_attachments'", LinearLayout.class);
    // RowLayout is the project's own view class, so the layout must declare this exact class for
    // the id, or the cast check fails at bind time.
    target.layout_row_files = Utils.findRequiredViewAsType(source, R.id.layout_row_files, "field 'layout_row_files'", RowLayout.class);
    // Although the field name starts with btn_, the view is bound as a LinearLayout, so the
    // activity field must be LinearLayout or a supertype. btn_location below is bound the same
    // way, and btn1 to btn3 are bound as FontTextView.
    target.btn_submit_complaint = Utils.findRequiredViewAsType(source, R.id.btn_submit_complaint, "field 'btn_submit_complaint'", LinearLayout.class);
    // txt_details, txt_address and, further down, txt_subject are the FontEditText inputs. Each
    // has a label_count_ FontTextView bound beside it, and the details, address and subject inputs
    // also have label_error_ views bound above.
    target.txt_details = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txt_details'", FontEditText.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", FontEditText.class);
    target.label_count_details = Utils.findRequiredViewAsType(source, R.id.label_count_details, "field 'label_count_details'", FontTextView.class);
    target.label_count_address = Utils.findRequiredViewAsType(source, R.id.label_count_address, "field 'label_count_address'", FontTextView.class);
    target.layout_hide_identity = Utils.findRequiredViewAsType(source, R.id.layout_hide_identity, "field 'layout_hide_identity'", LinearLayout.class);
    target.cbx_identity = Utils.findRequiredViewAsType(source, R.id.cbx_identity, "field 'cbx_identity'", CheckBox.class);
    // The two level selectors repeat the four-view pattern of the address selectors: text, wrapper
    // layout, error label and drop ImageView. Each is bound under its own _level_one or _level_two
    // id.
    target.txt_level_one = Utils.findRequiredViewAsType(source, R.id.txt_level_one, "field 'txt_level_one'", FontTextView.class);
    target.txt_level_two = Utils.findRequiredViewAsType(source, R.id.txt_level_two, "field 'txt_level_two'", FontTextView.class);
    target.layout_level_one = Utils.findRequiredViewAsType(source, R.id.layout_level_one, "field 'layout_level_one'", LinearLayout.class);
    target.layout_level_two = Utils.findRequiredViewAsType(source, R.id.layout_level_two, "field 'layout_level_two'", LinearLayout.class);
    target.label_error_level_one = Utils.findRequiredViewAsType(source, R.id.label_error_level_one, "field 'label_error_level_one'", FontTextView.class);
    target.label_error_level_two = Utils.findRequiredViewAsType(source, R.id.label_error_level_two, "field 'label_error_level_two'", FontTextView.class);
    target.btn_drop_level_one = Utils.findRequiredViewAsType(source, R.id.btn_drop_level_one, "field 'btn_drop_level_one'", ImageView.class);
    target.btn_drop_level_two = Utils.findRequiredViewAsType(source, R.id.btn_drop_level_two, "field 'btn_drop_level_two'", ImageView.class);
    // From here some field names differ from their ids. For example, categoryLabel is found
    // through R.id.category_label, and complaintDetailsLabelUrdu through
    // R.id.complaint_detail_label_urdu. Only the R.id constant decides which view is found, so
    // renaming a field needs no layout change, but renaming an id does.
    target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.category_label, "field 'categoryLabel'", FontTextView.class);
    target.categoryLabelUrdu = Utils.findRequiredViewAsType(source, R.id.category_label_urdu, "field 'categoryLabelUrdu'", FontTextView.class);
    target.complaintDetailsLabel = Utils.findRequiredViewAsType(source, R.id.complaint_details_label, "field 'complaintDetailsLabel'", FontTextView.class);
    target.complaintDetailsLabelUrdu = Utils.findRequiredViewAsType(source, R.id.complaint_detail_label_urdu, "field 'complaintDetailsLabelUrdu'", FontTextView.class);
    target.complaintAddressLabel = Utils.findRequiredViewAsType(source, R.id.complaint_address_label, "field 'complaintAddressLabel'", FontTextView.class);
    target.complaintAddressLabelUrdu = Utils.findRequiredViewAsType(source, R.id.complaint_address_label_urdu, "field 'complaintAddressLabelUrdu'", FontTextView.class);
    target.provinceLabel = Utils.findRequiredViewAsType(source, R.id.province_label, "field 'provinceLabel'", FontTextView.class);
    target.provinceLabelUrdu = Utils.findRequiredViewAsType(source, R.id.province_label_urdu, "field 'provinceLabelUrdu'", FontTextView.class);
    target.districtLabel = Utils.findRequiredViewAsType(source, R.id.district_label, "field 'districtLabel'", FontTextView.class);
    target.districtLabelUrdu = Utils.findRequiredViewAsType(source, R.id.district_label_urdu, "field 'districtLabelUrdu'", FontTextView.class);
    target.tehsillabel = Utils.findRequiredViewAsType(source, R.id.tehsil_label, "field 'tehsillabel'", FontTextView.class);
    target.tehsilLabelUrdu = Utils.findRequiredViewAsType(source, R.id.tehsil_label_urdu, "field 'tehsilLabelUrdu'", FontTextView.class);
    target.countryLabel = Utils.findRequiredViewAsType(source, R.id.country_label, "field 'countryLabel'", FontTextView.class);
    target.countryLabelUrdu = Utils.findRequiredViewAsType(source, R.id.country_label_urdu, "field 'countryLabelUrdu'", FontTextView.class);
    // The GPS label, latitude and longitude text views are separate from txt_complaint_latitude,
    // txt_complaint_longitude and txt_complaint_gps_location bound further down. Each of the six
    // has its own id.
    target.gpsLocationLabel = Utils.findRequiredViewAsType(source, R.id.gps_location_label, "field 'gpsLocationLabel'", FontTextView.class);
    target.gpsLocationLatitude = Utils.findRequiredViewAsType(source, R.id.gps_location_latitude, "field 'gpsLocationLatitude'", FontTextView.class);
    target.gpsLocationLongitude = Utils.findRequiredViewAsType(source, R.id.gps_location_longitude, "field 'gpsLocationLongitude'", FontTextView.class);
    target.attachmentsLabel = Utils.findRequiredViewAsType(source, R.id.attachments_label, "field 'attachmentsLabel'", FontTextView.class);
    target.attachmentsSizeLimitLabel = Utils.findRequiredViewAsType(source, R.id.attachment_size_limit_label, "field 'attachmentsSizeLimitLabel'", FontTextView.class);
    target.imageSizelabel = Utils.findRequiredViewAsType(source, R.id.image_size_label, "field 'imageSizelabel'", FontTextView.class);
    target.videoSizeLabel = Utils.findRequiredViewAsType(source, R.id.video_size_label, "field 'videoSizeLabel'", FontTextView.class);
    target.audioSizeLabel = Utils.findRequiredViewAsType(source, R.id.audio_size_label, "field 'audioSizeLabel'", FontTextView.class);
    target.fileSizeLabel = Utils.findRequiredViewAsType(source, R.id.file_size_label, "field 'fileSizeLabel'", FontTextView.class);
    target.hideIdentitylabel = Utils.findRequiredViewAsType(source, R.id.hide_identity_label, "field 'hideIdentitylabel'", FontTextView.class);
    target.hideIdentityLabelUrdu = Utils.findRequiredViewAsType(source, R.id.hide_identity_label_urdu, "field 'hideIdentityLabelUrdu'", FontTextView.class);
    target.disclaimerLabel = Utils.findRequiredViewAsType(source, R.id.disclaimer_label, "field 'disclaimerLabel'", FontTextView.class);
    target.disclaimerLabelUrdu = Utils.findRequiredViewAsType(source, R.id.disclaimer_label_urdu, "field 'disclaimerLabelUrdu'", FontTextView.class);
    target.txt_subject = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txt_subject'", FontEditText.class);
    target.label_count_subject = Utils.findRequiredViewAsType(source, R.id.label_count_subject, "field 'label_count_subject'", FontTextView.class);
    target.txt_department = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txt_department'", FontTextView.class);
    target.layout_depatment = Utils.findRequiredViewAsType(source, R.id.layout_depatment, "field 'layout_depatment'", LinearLayout.class);
    target.label_error_department = Utils.findRequiredViewAsType(source, R.id.label_error_department, "field 'label_error_department'", FontTextView.class);
    target.btn_drop_department = Utils.findRequiredViewAsType(source, R.id.btn_drop_department, "field 'btn_drop_department'", ImageView.class);
    // The only view bound with the platform Button class. The layout widget for
    // attachment_error_btn must therefore be a Button or a subclass of it.
    target.attachment_error_btn = Utils.findRequiredViewAsType(source, R.id.attachment_error_btn, "field 'attachment_error_btn'", Button.class);
    target.attachment_err_view = Utils.findRequiredViewAsType(source, R.id.attachment_err_view, "field 'attachment_err_view'", RelativeLayout.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
    target.btn_location = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btn_location'", LinearLayout.class);
    target.txt_complaint_latitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_latitude, "field 'txt_complaint_latitude'", FontTextView.class);
    target.txt_complaint_longitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_longitude, "field 'txt_complaint_longitude'", FontTextView.class);
    target.txt_complaint_gps_location = Utils.findRequiredViewAsType(source, R.id.txt_complaint_gps_location, "field 'txt_complaint_gps_location'", FontTextView.class);
    target.layout_province_district_tehsil_main = Utils.findRequiredViewAsType(source, R.id.layout_province_district_tehsil_main, "field 'layout_province_district_tehsil_main'", LinearLayout.class);
    target.layout_country_main = Utils.findRequiredViewAsType(source, R.id.layout_country_main, "field 'layout_country_main'", LinearLayout.class);
    // loaderView and mainContainer are distinct ids with distinct types, a LinearLayout and a
    // RelativeLayout. Swapping the class arguments would fail the type check for both.
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    target.txt_special_fields = Utils.findRequiredViewAsType(source, R.id.txt_special_fields, "field 'txt_special_fields'", FontEditText.class);
    target.heading_special_feild = Utils.findRequiredViewAsType(source, R.id.heading_special_feild, "field 'heading_special_feild'", FontTextView.class);
    // Fetched with findRequiredView, which checks only that the id exists and performs no cast.
    // The field therefore receives a plain View of whatever widget the layout holds under that id.
    target.special_view_ = Utils.findRequiredView(source, R.id.special_view_, "field 'special_view_'");
    target.special_feild_layout = Utils.findRequiredViewAsType(source, R.id.special_feild_layout, "field 'special_feild_layout'", LinearLayout.class);
    target.department_view = Utils.findRequiredViewAsType(source, R.id.department_view, "field 'department_view'", LinearLayout.class);
    // target_officer_popup is a RelativeLayout. The title_txt, urdu_strt, englishTxt and b1 to b3
    // views bound after it are looked up from source like every other id, not from inside this
    // popup.
    target.target_officer_popup = Utils.findRequiredViewAsType(source, R.id.target_officer_popup, "field 'target_officer_popup'", RelativeLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", FontTextView.class);
    target.urdu_strt = Utils.findRequiredViewAsType(source, R.id.urdu_strt, "field 'urdu_strt'", FontTextView.class);
    target.englishTxt = Utils.findRequiredViewAsType(source, R.id.englishTxt, "field 'englishTxt'", FontTextView.class);
    // Ids b1 to b3 fill fields btn1 to btn3, and these are typed as FontTextView. The field prefix
    // has no effect on the lookup or on the class check.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.b1, "field 'btn1'", FontTextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'btn2'", FontTextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.b3, "field 'btn3'", FontTextView.class);
    // The last lookup. Binding only assigns the RecyclerView field; nothing in this class attaches
    // an adapter or a layout manager to it.
    target.extra_fields_list = Utils.findRequiredViewAsType(source, R.id.extra_fields_list, "field 'extra_fields_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared first, while the view fields are
    // still reached through this local.
    NewComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields. From here on the binding holds no reference to the activity,
    // so keeping this binding object alive does not keep the activity reachable.
    this.target = null;

    // Each field the constructor assigned is nulled here, one for one. After this the activity's
    // view fields must not be read. Any field added to the constructor needs a matching line here,
    // or the activity keeps that view reference after unbinding.
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.scrollView = null;
    target.txt_category = null;
    target.txt_country = null;
    target.txt_province = null;
    target.txt_district = null;
    target.txt_tehsil = null;
    target.label_error_category = null;
    target.label_error_details = null;
    target.label_error_subject = null;
    target.label_error_address = null;
    target.label_error_country = null;
    target.label_error_province = null;
    target.label_error_district = null;
    target.label_error_tehsil = null;
    target.btn_drop_category = null;
    target.btn_drop_country = null;
    target.btn_drop_province = null;
    target.btn_drop_district = null;
    target.btn_drop_tehsil = null;
    target.layout_category = null;
    target.layout_country = null;
    target.layout_province = null;
    target.layout_district = null;
    target.layout_tehsil = null;
    target.layout_choose_file = null;
    target.layout_main_attachments = null;
    target.layout_row_files = null;
    target.btn_submit_complaint = null;
    target.txt_details = null;
    target.txt_address = null;
    target.label_count_details = null;
    target.label_count_address = null;
    target.layout_hide_identity = null;
    target.cbx_identity = null;
    target.txt_level_one = null;
    target.txt_level_two = null;
    target.layout_level_one = null;
    target.layout_level_two = null;
    target.label_error_level_one = null;
    target.label_error_level_two = null;
    target.btn_drop_level_one = null;
    target.btn_drop_level_two = null;
    target.categoryLabel = null;
    target.categoryLabelUrdu = null;
    target.complaintDetailsLabel = null;
    target.complaintDetailsLabelUrdu = null;
    target.complaintAddressLabel = null;
    target.complaintAddressLabelUrdu = null;
    target.provinceLabel = null;
    target.provinceLabelUrdu = null;
    target.districtLabel = null;
    target.districtLabelUrdu = null;
    target.tehsillabel = null;
    target.tehsilLabelUrdu = null;
    target.countryLabel = null;
    target.countryLabelUrdu = null;
    target.gpsLocationLabel = null;
    target.gpsLocationLatitude = null;
    target.gpsLocationLongitude = null;
    target.attachmentsLabel = null;
    target.attachmentsSizeLimitLabel = null;
    target.imageSizelabel = null;
    target.videoSizeLabel = null;
    target.audioSizeLabel = null;
    target.fileSizeLabel = null;
    target.hideIdentitylabel = null;
    target.hideIdentityLabelUrdu = null;
    target.disclaimerLabel = null;
    target.disclaimerLabelUrdu = null;
    target.txt_subject = null;
    target.label_count_subject = null;
    target.txt_department = null;
    target.layout_depatment = null;
    target.label_error_department = null;
    target.btn_drop_department = null;
    target.attachment_error_btn = null;
    target.attachment_err_view = null;
    target.error_text = null;
    target.btn_location = null;
    target.txt_complaint_latitude = null;
    target.txt_complaint_longitude = null;
    target.txt_complaint_gps_location = null;
    target.layout_province_district_tehsil_main = null;
    target.layout_country_main = null;
    target.loaderView = null;
    target.mainContainer = null;
    target.txt_special_fields = null;
    target.heading_special_feild = null;
    // special_view_ is cleared like the typed fields, even though it was bound without a cast.
    target.special_view_ = null;
    target.special_feild_layout = null;
    target.department_view = null;
    target.target_officer_popup = null;
    target.title_txt = null;
    target.urdu_strt = null;
    target.englishTxt = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    // The last cleared field, mirroring the final lookup in the constructor. Once this line runs,
    // no field set by this binding still refers to a view.
    target.extra_fields_list = null;
  }
}

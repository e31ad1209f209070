/*
 * Looks up 29 views of ProvideInfoOnIncident by id and stores each in the matching field, then
 * sets them all back to null in unbind. The constructor that takes only the activity searches its
 * window decor view, so it must run after the layout is set. Because the fields are written
 * directly, each must stay non-private in ProvideInfoOnIncident, and this class must stay in that
 * package. After unbind the activity's view fields are null, and a second unbind throws.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class ProvideInfoOnIncident_ViewBinding implements Unbinder {
  private ProvideInfoOnIncident target;

  @UiThread
  public ProvideInfoOnIncident_ViewBinding(ProvideInfoOnIncident target) {
    // Delegates with the decor view as the root, which covers every view in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvideInfoOnIncident_ViewBinding(ProvideInfoOnIncident target, View source) {
    // Kept so that unbind knows which activity's fields to clear; it also serves as the flag that
    // stops a second unbind.
    this.target = target;

    // Each lookup checks both that the id exists under source and that the view is of the given
    // class, and raises an error naming the field otherwise. A renamed id or a changed view type
    // therefore fails here rather than later.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    // The toolbar texts and the input fields are FontTextView and FontEditText, so the layout must
    // declare those classes, or subclasses of them, for these ids.
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.additional_info_container = Utils.findRequiredViewAsType(source, R.id.additional_info_container, "field 'additional_info_container'", LinearLayout.class);
    // img_user is a CircleImageView from the hdodenhof library; the child picture further down is
    // a plain ImageView.
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", FontTextView.class);
    target.missingDate = Utils.findRequiredViewAsType(source, R.id.missingDate, "field 'missingDate'", FontTextView.class);
    target.childPicture = Utils.findRequiredViewAsType(source, R.id.childPicture, "field 'childPicture'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", FontTextView.class);
    target.childAge = Utils.findRequiredViewAsType(source, R.id.childAge, "field 'childAge'", FontTextView.class);
    target.childGender = Utils.findRequiredViewAsType(source, R.id.childGender, "field 'childGender'", FontTextView.class);
    target.txt_details = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txt_details'", FontEditText.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", FontTextView.class);
    target.date_view = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'date_view'", LinearLayout.class);
    // location_view_ and locations_view are separate ids, and both are bound.
    target.location_view_ = Utils.findRequiredViewAsType(source, R.id.location_view_, "field 'location_view_'", LinearLayout.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", FontEditText.class);
    target.label_count_address = Utils.findRequiredViewAsType(source, R.id.label_count_address, "field 'label_count_address'", FontTextView.class);
    target.label_error_address = Utils.findRequiredViewAsType(source, R.id.label_error_address, "field 'label_error_address'", FontTextView.class);
    target.label_error_details = Utils.findRequiredViewAsType(source, R.id.label_error_details, "field 'label_error_details'", FontTextView.class);
    target.childLocation = Utils.findRequiredViewAsType(source, R.id.childLocation, "field 'childLocation'", FontTextView.class);
    target.label_error_time = Utils.findRequiredViewAsType(source, R.id.label_error_time, "field 'label_error_time'", FontTextView.class);
    target.sendAlert = Utils.findRequiredViewAsType(source, R.id.sendAlert, "field 'sendAlert'", LinearLayout.class);
    target.locations_view = Utils.findRequiredViewAsType(source, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
    target.layout_main_attachments = Utils.findRequiredViewAsType(source, R.id.layout_main_attachments, "field 'layout_main_attachments'", LinearLayout.class);
    // layout_row_files must be a RowLayout, unlike the other containers here, which are
    // LinearLayout.
    target.layout_row_files = Utils.findRequiredViewAsType(source, R.id.layout_row_files, "field 'layout_row_files'", RowLayout.class);
    target.layout_choose_file = Utils.findRequiredViewAsType(source, R.id.layout_choose_file, "field 'layout_choose_file'", LinearLayout.class);
    // The scroll view, loader and main container are bound last; the order has no effect, since
    // each lookup is independent.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvideInfoOnIncident target = this.target;
    // target doubles as a cleared flag: it is null only after a first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here so the views can be released with the
    // activity; any new binding needs a matching line in both places.
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.additional_info_container = null;
    target.img_user = null;
    target.userName = null;
    target.missingDate = null;
    target.childPicture = null;
    target.childName = null;
    target.childAge = null;
    target.childGender = null;
    target.txt_details = null;
    target.txt_date = null;
    target.date_view = null;
    target.location_view_ = null;
    target.txt_address = null;
    target.label_count_address = null;
    target.label_error_address = null;
    target.label_error_details = null;
    target.childLocation = null;
    target.label_error_time = null;
    target.sendAlert = null;
    target.locations_view = null;
    target.layout_main_attachments = null;
    target.layout_row_files = null;
    target.layout_choose_file = null;
    target.scrollView = null;
    target.loaderView = null;
    target.mainContainer = null;
  }
}

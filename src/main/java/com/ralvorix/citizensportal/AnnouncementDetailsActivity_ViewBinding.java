/*
 * Binds the activity's annotated view fields: a constructor looks up each view id in a root view
 * and stores it, cast to the field's type, in the activity. ButterKnife.bind(this) in onCreate
 * builds this object using the window's decor view as the root. unbind sets every field back to
 * null and can run only once.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class AnnouncementDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AnnouncementDetailsActivity target;

  @UiThread
  public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target) {
    // Uses the whole window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time with the quoted field name if the id is absent from the root
    // or the view has another type.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", TextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_heading_txt = Utils.findRequiredViewAsType(source, R.id.eng_heading_txt, "field 'eng_heading_txt'", FontTextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", FontTextView.class);
    target.layout_main_attachments = Utils.findRequiredViewAsType(source, R.id.layout_main_attachments, "field 'layout_main_attachments'", RowLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.message_detail_main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.attachment_layout = Utils.findRequiredViewAsType(source, R.id.attachment_layout, "field 'attachment_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_d_back = null;
    target.toolbar_d_right = null;
    target.toolbar_d_logo = null;
    target.eng_txt = null;
    target.urdu_txt = null;
    target.eng_heading_txt = null;
    target.date_txt = null;
    target.layout_main_attachments = null;
    target.mainLayout = null;
    target.layoutProgress = null;
    target.attachment_layout = null;

    // Dropping the reference lets the activity be collected and makes later unbind calls throw.
    this.target = null;
  }
}

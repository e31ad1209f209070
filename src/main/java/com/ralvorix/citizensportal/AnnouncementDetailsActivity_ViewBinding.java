package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import d.g1_2;
import d.i_2;

import e3.e_2;

/**
 * Assigns each bound view field of the activity, and nulls them again on unbind.
 */
public class AnnouncementDetailsActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailsActivity target;

  @g1_2
  public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target) {
    // Uses the window's decor view as the source, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target, View source) {
    this.target = target;

    target.toolbar_d_back = e_2.f(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_right = e_2.f(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.toolbar_d_logo = e_2.f(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.eng_txt = e_2.f(source, R.id.eng_txt, "field 'eng_txt'", TextView.class);
    target.urdu_txt = e_2.f(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_heading_txt = e_2.f(source, R.id.eng_heading_txt, "field 'eng_heading_txt'", FontTextView.class);
    target.date_txt = e_2.f(source, R.id.date_txt, "field 'date_txt'", FontTextView.class);
    target.layout_main_attachments = e_2.f(source, R.id.layout_main_attachments, "field 'layout_main_attachments'", RowLayout.class);
    target.mainLayout = e_2.f(source, R.id.message_detail_main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.layoutProgress = e_2.f(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.attachment_layout = e_2.f(source, R.id.attachment_layout, "field 'attachment_layout'", LinearLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    AnnouncementDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, every bound field is null, so any later callback that touches these views will
    // throw.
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

    this.target = null;
  }
}

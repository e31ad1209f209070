/*
 * Connects eleven ProfileActivity fields to views in its layout and clears them again in unbind.
 * The fields cover a TabLayout and ViewPager pair, the toolbar back arrow and title, a profile
 * update button, and the retry_view group with its ok_btn and four FontTextView texts. Each is
 * looked up by id under one root view and cast to the class given.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralvorix.views.FontTextView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the decor view as the root, so every id is resolved within the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class stops binding with an error that quotes the field
    // description.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    // btn_profile_update is typed as AppCompatButton, so the layout view with that id must be an
    // AppCompatButton or a subclass.
    target.btn_profile_update = Utils.findRequiredViewAsType(source, R.id.btn_profile_update, "field 'btn_profile_update'", AppCompatButton.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.heading_eng_txt = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
    target.heading_urdu_txt = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Throws if bindings were already cleared, so unbind can succeed only once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null, in the same order as it was bound, leaves the activity with no
    // view references after unbinding.
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar_d_back = null;
    target.toolbar_title = null;
    target.btn_profile_update = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
  }
}

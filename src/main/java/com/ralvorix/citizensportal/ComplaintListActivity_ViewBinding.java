/*
 * Connects the complaint list screen's views to fields of a ComplaintListActivity: its
 * RecyclerView list, search box, floating action menu, and two RelativeLayout panels with their
 * buttons. The constructor resolves 26 ids under a root view and writes each typed view into the
 * activity. unbind clears those same 26 fields and the stored activity, and any further unbind
 * call throws.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ComplaintListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null marks the bindings as already cleared.
   */
  private ComplaintListActivity target;

  @UiThread
  public ComplaintListActivity_ViewBinding(ComplaintListActivity target) {
    // Searches the window's decor view, so the content view must already be set or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintListActivity_ViewBinding(ComplaintListActivity target, View source) {
    // Set before the lookups. A missing or mistyped view throws at its own line, so the fields
    // below it stay unassigned and no binding is returned.
    this.target = target;

    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_scan = Utils.findRequiredViewAsType(source, R.id.toolbar_d_scan, "field 'toolbar_d_scan'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.list_txt_search = Utils.findRequiredViewAsType(source, R.id.list_txt_search, "field 'list_txt_search'", FontEditText.class);
    target.btn_clear_search = Utils.findRequiredViewAsType(source, R.id.btn_clear_search, "field 'btn_clear_search'", ImageView.class);
    // These types come from the com.github.clans.fab library, so the layout must use that
    // library's classes for these two ids; other floating button classes fail the cast.
    target.fab_btn_new_complaint = Utils.findRequiredViewAsType(source, R.id.fab_btn_new_complaint, "field 'fab_btn_new_complaint'", FloatingActionButton.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.empty_refresh = Utils.findRequiredViewAsType(source, R.id.empty_refresh, "field 'empty_refresh'", Button.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", FontTextView.class);
    target.personal_pref_view = Utils.findRequiredViewAsType(source, R.id.personal_pref_view, "field 'personal_pref_view'", RelativeLayout.class);
    target.ok_btn_role = Utils.findRequiredViewAsType(source, R.id.ok_btn_role, "field 'ok_btn_role'", Button.class);
    // Field cancel_btn_app binds id cancel_btn_role, and the next line's qr_code_img_app binds id
    // qr_code_img_app_ with a trailing underscore. Failure messages quote the field names, not
    // these ids.
    target.cancel_btn_app = Utils.findRequiredViewAsType(source, R.id.cancel_btn_role, "field 'cancel_btn_app'", Button.class);
    target.qr_code_img_app = Utils.findRequiredViewAsType(source, R.id.qr_code_img_app_, "field 'qr_code_img_app'", ImageView.class);
    // rgrp must be a RadioGroup in the layout, or the type check throws.
    target.rgrp = Utils.findRequiredViewAsType(source, R.id.rgrp, "field 'rgrp'", RadioGroup.class);
    target.side_app_image = Utils.findRequiredViewAsType(source, R.id.side_app_image, "field 'side_app_image'", ImageView.class);
    target.feedback_view = Utils.findRequiredViewAsType(source, R.id.feedback_view, "field 'feedback_view'", RelativeLayout.class);
    target.feedback_btn = Utils.findRequiredViewAsType(source, R.id.feedback_btn, "field 'feedback_btn'", Button.class);
  }

  /**
   * Releases the activity and its 26 view fields; an overriding subclass must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComplaintListActivity target = this.target;
    // Throws on a second call, because the line below has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; activity code that touches
    // them afterwards sees null.
    target.toolbar_d_back = null;
    target.toolbar_d_scan = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.recyclerView_list = null;
    target.swipe_home = null;
    target.layout_search = null;
    target.list_txt_search = null;
    target.btn_clear_search = null;
    target.fab_btn_new_complaint = null;
    target.fab_menu = null;
    target.layout_progress = null;
    target.layout_error = null;
    target.error_retry = null;
    target.error_text = null;
    target.layout_empty = null;
    target.empty_refresh = null;
    target.empty_text = null;
    target.personal_pref_view = null;
    target.ok_btn_role = null;
    target.cancel_btn_app = null;
    target.qr_code_img_app = null;
    target.rgrp = null;
    target.side_app_image = null;
    target.feedback_view = null;
    target.feedback_btn = null;
  }
}

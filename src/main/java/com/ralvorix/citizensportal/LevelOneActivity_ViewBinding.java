package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import d.g1_2;
import d.i_2;

import e3.e_2;

/**
 * Binds the thirteen toolbar, list, search and status views of a LevelOneActivity. Every field
 * assigned here is set back to null in unbind.
 */
public class LevelOneActivity_ViewBinding implements Unbinder {
  private LevelOneActivity target;

  @g1_2
  public LevelOneActivity_ViewBinding(LevelOneActivity target) {
    // The root is the window's decor view, so setContentView has to run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public LevelOneActivity_ViewBinding(LevelOneActivity target, View source) {
    // The target is kept until unbind, so that unbind can clear exactly the fields assigned below.
    this.target = target;

    target.toolbar_d_back = e_2.f(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_right = e_2.f(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    // This is a separate view from toolbar_d_right; the names differ only by the trailing
    // underscore.
    target.toolbar_d_right_ = e_2.f(source, R.id.toolbar_d_right_, "field 'toolbar_d_right_'", ImageView.class);
    target.toolbar_d_logo = e_2.f(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.recyclerView_list = e_2.f(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.smart_title = e_2.f(source, R.id.smart_title, "field 'smart_title'", RecyclerView.class);
    target.swipe_home = e_2.f(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.list_txt_search = e_2.f(source, R.id.list_txt_search, "field 'list_txt_search'", FontEditText.class);
    target.btn_clear_search = e_2.f(source, R.id.btn_clear_search, "field 'btn_clear_search'", ImageView.class);
    target.layout_search = e_2.f(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.layout_progress = e_2.f(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = e_2.f(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = e_2.f(source, R.id.error_retry, "field 'error_retry'", Button.class);
  }

  @Override
  @i_2
  public void unbind() {
    LevelOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.toolbar_d_back = null;
    target.toolbar_d_right = null;
    target.toolbar_d_right_ = null;
    target.toolbar_d_logo = null;
    target.recyclerView_list = null;
    target.smart_title = null;
    target.swipe_home = null;
    target.list_txt_search = null;
    target.btn_clear_search = null;
    target.layout_search = null;
    target.layout_progress = null;
    target.layout_error = null;
    target.error_retry = null;
  }
}

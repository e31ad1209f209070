/*
 * Looks up the twelve views of one list row by id, stores them into the matching fields of a
 * MissingChildAdapter.MyViewHolder, and sets them back to null on unbind. The constructor runs
 * once per holder with that row's inflated view. unbind may succeed only once, because it clears
 * the held target and a second call finds it null.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class MissingChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is non-null from construction until unbind, and
   * null afterwards marks the bindings as cleared.
   */
  private MissingChildAdapter.MyViewHolder target;

  @UiThread
  public MissingChildAdapter$MyViewHolder_ViewBinding(MissingChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from the
    // row or the view has another type, so a layout mismatch shows up when the row is created
    // rather than later as a null field.
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.detailsView, "field 'detailsView'", LinearLayout.class);
    target.provideInfoBtn = Utils.findRequiredViewAsType(source, R.id.provideInfoBtn, "field 'provideInfoBtn'", LinearLayout.class);
    target.reportFoundBtn = Utils.findRequiredViewAsType(source, R.id.reportFoundBtn, "field 'reportFoundBtn'", LinearLayout.class);
    target.postedbyName = Utils.findRequiredViewAsType(source, R.id.postedbyName, "field 'postedbyName'", FontTextView.class);
    target.postCreatedTime = Utils.findRequiredViewAsType(source, R.id.postCreatedTime, "field 'postCreatedTime'", FontTextView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", FontTextView.class);
    target.childAge = Utils.findRequiredViewAsType(source, R.id.childAge, "field 'childAge'", FontTextView.class);
    target.childGender = Utils.findRequiredViewAsType(source, R.id.childGender, "field 'childGender'", FontTextView.class);
    target.childArea = Utils.findRequiredViewAsType(source, R.id.childArea, "field 'childArea'", FontTextView.class);
    target.childPicture = Utils.findRequiredViewAsType(source, R.id.childPicture, "field 'childPicture'", ImageView.class);
    target.share_details = Utils.findRequiredViewAsType(source, R.id.share_details, "field 'share_details'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissingChildAdapter.MyViewHolder target = this.target;
    // A repeated unbind is refused here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the holder is no longer referenced
    // from this object once unbind returns.
    this.target = null;

    target.detailsView = null;
    target.provideInfoBtn = null;
    target.reportFoundBtn = null;
    target.postedbyName = null;
    target.postCreatedTime = null;
    target.img_user = null;
    target.childName = null;
    target.childAge = null;
    target.childGender = null;
    target.childArea = null;
    target.childPicture = null;
    target.share_details = null;
  }
}

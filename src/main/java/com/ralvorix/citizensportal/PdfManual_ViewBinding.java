/*
 * Binds PdfManual's view fields by resource ID from a root view and clears them again. The
 * one-argument constructor uses the activity's decor view, so the content view must already be
 * set. unbind nulls every field and the stored target, and a second call fails.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

public class PdfManual_ViewBinding implements Unbinder {
  private PdfManual target;

  @UiThread
  public PdfManual_ViewBinding(PdfManual target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfManual_ViewBinding(PdfManual target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view is not of the given class. The quoted field name
    // appears in that error message.
    target.remotePdf = Utils.findRequiredViewAsType(source, R.id.remote_pdf, "field 'remotePdf'", RemotePDFViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.dialogProgress = Utils.findRequiredViewAsType(source, R.id.manualProgress, "field 'dialogProgress'", ProgressBar.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progressbar, "field 'layoutProgress'", ConstraintLayout.class);
    target.totalSize = Utils.findRequiredViewAsType(source, R.id.pdf_total_size, "field 'totalSize'", FontTextView.class);
    target.currentProgress = Utils.findRequiredViewAsType(source, R.id.current_progress, "field 'currentProgress'", FontTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PdfManual target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.remotePdf = null;
    target.rootLayout = null;
    target.layoutError = null;
    target.dialogProgress = null;
    target.layoutProgress = null;
    target.totalSize = null;
    target.currentProgress = null;
  }
}

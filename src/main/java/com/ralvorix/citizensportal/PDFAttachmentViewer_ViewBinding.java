/*
 * Looks up the seven views of PDFAttachmentViewer by id, assigns each to its field with the
 * expected type, and nulls them all again in unbind(). Every lookup is required, so a missing id
 * or a view of the wrong class fails during binding rather than later. The stored target doubles
 * as a guard: unbind() clears it first, so calling unbind() twice throws IllegalStateException.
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

public class PDFAttachmentViewer_ViewBinding implements Unbinder {
  private PDFAttachmentViewer target;

  @UiThread
  public PDFAttachmentViewer_ViewBinding(PDFAttachmentViewer target) {
    // Searches from the decor view, which covers the whole window once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFAttachmentViewer_ViewBinding(PDFAttachmentViewer target, View source) {
    this.target = target;

    // remotePdf gets the pager declared in the layout, and the activity later replaces this
    // reference when it starts the download.
    target.remotePdf = Utils.findRequiredViewAsType(source, R.id.attached_pdf, "field 'remotePdf'", RemotePDFViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.dialogProgress = Utils.findRequiredViewAsType(source, R.id.manualProgress, "field 'dialogProgress'", ProgressBar.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progressbar, "field 'layoutProgress'", ConstraintLayout.class);
    target.totalSize = Utils.findRequiredViewAsType(source, R.id.pdf_total_size, "field 'totalSize'", FontTextView.class);
    target.currentProgress = Utils.findRequiredViewAsType(source, R.id.current_progress, "field 'currentProgress'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFAttachmentViewer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class MessageDetail_ViewBinding implements Unbinder {

    private MessageDetail target;

    @UiThread
    public MessageDetail_ViewBinding(MessageDetail messageDetail) {
        // The lookups start from the window's decor view, so setContentView must run before this.
        this(messageDetail,messageDetail.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetail_ViewBinding(MessageDetail messageDetail, View view) {
        this.target = messageDetail;

        // Finds the view for the toolbar_d_back field on the MessageDetail class
        messageDetail.toolbar_d_back = Utils.findRequiredViewAsType(view, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        // Finds the view for the toolbar_d_right field on the MessageDetail class
        messageDetail.toolbar_d_right = Utils.findRequiredViewAsType(view, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        // Finds the view for the toolbar_d_logo field on the MessageDetail class
        messageDetail.toolbar_d_logo = Utils.findRequiredViewAsType(view, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        // Finds the view for the messageDetails field on the MessageDetail class
        messageDetail.messageDetails = Utils.findRequiredViewAsType(view, R.id.message_details, "field 'messageDetails'", FontTextView.class);
        // Finds the view for the officerName field on the MessageDetail class
        messageDetail.officerName = Utils.findRequiredViewAsType(view, R.id.officer_name, "field 'officerName'", FontTextView.class);
        // Finds the view for the messageDate field on the MessageDetail class
        messageDetail.messageDate = Utils.findRequiredViewAsType(view, R.id.message_date_container, "field 'messageDate'", FontTextView.class);
        // Finds the view for the mainLayout field on the MessageDetail class
        messageDetail.mainLayout = Utils.findRequiredViewAsType(view, R.id.message_detail_main_layout, "field 'mainLayout'", LinearLayout.class);
        // setToolbar, showProgress and showMessage all rely on these fields being set before they
        // run.
        messageDetail.layoutProgress = Utils.findRequiredViewAsType(view,R.id.layout_progress,"field 'layoutProgress'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call it, so that the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MessageDetail messageDetail = this.target;
        if (messageDetail == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a second unbind throws instead of nulling the fields
            // twice.
            this.target = null;
            messageDetail.toolbar_d_back = null;
            messageDetail.toolbar_d_right = null;
            messageDetail.toolbar_d_logo = null;
            messageDetail.messageDetails = null;
            messageDetail.officerName = null;
            messageDetail.messageDate = null;
            messageDetail.mainLayout = null;
            messageDetail.layoutProgress = null;
            return;
        }
    }
}

/*
 * Connects one feedback row holder to the views of its row: the constructor finds eight views by
 * id inside the row view and stores each one in the matching holder field, and unbind later sets
 * those fields back to null. The binding keeps the holder in its private target field between the
 * two calls. Construction must come first; unbind works once, and any later call throws.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.Keep;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class PNFeedbackAdapter$MyViewHolder_ViewBinding implements Unbinder {
	
	/**
	 * Constructor of PNFeedbackAdapter$MyViewHolder_ViewBinding
	 *
	 * @param target PNFeedbackAdapter.MyViewHolder
	 * @param source View
	 */
	@Keep
	public PNFeedbackAdapter$MyViewHolder_ViewBinding(PNFeedbackAdapter.MyViewHolder target, View source) {
		//save the reference of target
		this.target = target;
		
		//Bind views to fields by their ids
		target.userImage = Utils.findRequiredViewAsType(source,
				R.id.img_user_pn_feedback,
				"field 'userImage'", CircleImageView.class);
		// Each lookup, like the one above, throws an IllegalStateException that quotes the given
		// field description if the id is not in the row layout or the view there has a different
		// type. The row layout therefore has to contain all eight ids with the expected view
		// classes.
		target.complaintCode = Utils.findRequiredViewAsType(source,
				R.id.complaint_code_pn_feedback,
				"field 'complaintCode'", FontTextView.class);
		target.username = Utils.findRequiredViewAsType(source,
				R.id.username_pn_feedback,
				"field 'username'", FontTextView.class);
		target.userFeedback = Utils.findRequiredViewAsType(source,
				R.id.feedback_text_pn_feedback,
				"field 'userFeedback'", FontTextView.class);
		target.resolutionstatus = Utils.findRequiredViewAsType(source, R.id.resolution_status_pn_feedback,
				"field 'resolutionstatus'", FontTextView.class);
		target.satisfactionStatus = Utils.findRequiredViewAsType(source, R.id.satisfaction_status_pn_feedback,
				"field 'satisfactionStatus'", FontTextView.class);
		target.stars = Utils.findRequiredViewAsType(source, R.id.stars_pn_feedback,
				"field 'stars'", RatingBar.class);
		target.dateFeedback = Utils.findRequiredViewAsType(source, R.id.date_pn_feedback,
				"field 'dateFeedback'", FontTextView.class);
		
	}
	
	@Override
	@CallSuper
	public void unbind() {
		PNFeedbackAdapter.MyViewHolder target = this.target;
		// Reading the target into a local first means a second unbind fails here, before any field
		// is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		// Setting each bound field to null drops the holder's references to the row's views.
		target.userImage = null;
		target.complaintCode = null;
		target.username = null;
		target.userFeedback = null;
		target.resolutionstatus = null;
		target.satisfactionStatus = null;
		target.stars = null;
		target.dateFeedback = null;
		
		// Clearing the target marks the binding as used, so another unbind call hits the check
		// above.
		this.target = null;
	}
	
	
	/**
	 * Target of this binding
	 */
	private PNFeedbackAdapter.MyViewHolder target;
	
}

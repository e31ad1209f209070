package com.ralvorix.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

/**
 * The name matches MyViewHolder's binary name so ButterKnife.bind can locate it; renaming either
 * class breaks binding.
 */
public class PrivacyPolicyAdapter$MyViewHolder_ViewBinding implements Unbinder {
	
	/**
	 * Constructor of PrivacyPolicyAdapter$MyViewHolder_ViewBinding
	 *
	 * @param target PrivacyPolicyAdapter.MyViewHolder
	 * @param source View
	 */
	@UiThread
	public PrivacyPolicyAdapter$MyViewHolder_ViewBinding(PrivacyPolicyAdapter.MyViewHolder target, View source) {
		//save the reference of target
		this.target = target;
		
		//Bind views to fields by their ids
		target.heading = Utils.findRequiredViewAsType(source,
				R.id.heading,
				"field 'heading'", FontTextView.class);
		target.details = Utils.findRequiredViewAsType(source,
				R.id.details,
				"field 'details'", FontTextView.class);
		
	}
	
	@Override
	@CallSuper
	public void unbind() {
		PrivacyPolicyAdapter.MyViewHolder target = this.target;
		// Calling unbind twice throws, since the first call clears target at the end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.heading = null;
		target.details = null;
		
		this.target = null;
	}
	
	
	/**
	 * Target of this binding
	 */
	private PrivacyPolicyAdapter.MyViewHolder target;
	
}

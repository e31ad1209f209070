/*
 * Assigns each view field of CTFRegisteration by looking up its resource id in a source view and
 * casting it to the field's declared type, then sets those fields back to null on unbind. The
 * one-argument constructor takes the activity window's decor view as the source and hands off to
 * the two-argument one, where all lookups happen. unbind works once per instance, because it
 * clears target first and throws on a second call.
 */
package com.ralvorix.CTF;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.shaubert.maskedinput.MaskedEditText;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

/**
 * Binds the views of {@link CTFRegisteration} and clears them again on unbind.
 */
public class CTFRegisteration_ViewBinding implements Unbinder {
	/**
	 * Set only between construction and unbind; null afterwards marks the bindings as cleared.
	 */
	private CTFRegisteration target;

	@UiThread
	public CTFRegisteration_ViewBinding(CTFRegisteration target) {
		// The decor view is the root of the whole window, so the ids inflated by setContentView
		// lie beneath it, and setContentView has to run before this constructor.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CTFRegisteration_ViewBinding(CTFRegisteration target, View source) {
		this.target = target;

		// Utils here is ButterKnife's internal helper, not com.ralvorix.others.Utils.
		// findRequiredViewAsType raises an error naming the quoted field when the id is missing
		// from source or the view has another type, so binding stops at the first such field.
		target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
		target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
		target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
		target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
		target.txt_user_full_name = Utils.findRequiredViewAsType(source, R.id.txt_user_full_name, "field 'txt_user_full_name'", FontEditText.class);
		target.label_error_user_full_name = Utils.findRequiredViewAsType(source, R.id.label_error_user_full_name, "field 'label_error_user_full_name'", FontTextView.class);
		target.txt_mobile_num = Utils.findRequiredViewAsType(source, R.id.txt_mobile_num, "field 'txt_mobile_num'", FontEditText.class);
		target.label_error_mobile_num = Utils.findRequiredViewAsType(source, R.id.label_error_mobile_num, "field 'label_error_mobile_num'", FontTextView.class);
		target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", FontEditText.class);
		target.label_error_email = Utils.findRequiredViewAsType(source, R.id.label_error_email, "field 'label_error_email'", FontTextView.class);
		// The CNIC field is bound from id txt_cnic, which does not match its field name.
		target.txt_cnic_no = Utils.findRequiredViewAsType(source, R.id.txt_cnic, "field 'txt_cnic_no'", MaskedEditText.class);
		target.label_error_cnic = Utils.findRequiredViewAsType(source, R.id.label_error_cnic, "field 'label_error_cnic'", FontTextView.class);
		target.txt_dob = Utils.findRequiredViewAsType(source, R.id.txt_dob, "field 'txt_dob'", FontTextView.class);
		target.layout_dob = Utils.findRequiredViewAsType(source, R.id.layout_dob, "field 'layout_dob'", LinearLayout.class);
		target.btn_drop_dob = Utils.findRequiredViewAsType(source, R.id.btn_drop_dob, "field 'btn_drop_dob'", ImageView.class);
		target.label_error_user_dob = Utils.findRequiredViewAsType(source, R.id.label_error_user_dob, "field 'label_error_user_dob'", FontTextView.class);
		target.rbtnGroupUserGender = Utils.findRequiredViewAsType(source, R.id.rbtnGroupUserGender, "field 'rbtnGroupUserGender'", RadioGroup.class);
		target.health_status = Utils.findRequiredViewAsType(source, R.id.health_status, "field 'health_status'", FontEditText.class);
		target.label_error_health = Utils.findRequiredViewAsType(source, R.id.label_error_health, "field 'label_error_health'", FontTextView.class);
		target.skills = Utils.findRequiredViewAsType(source, R.id.skills, "field 'skills'", FontEditText.class);
		target.label_error_skills = Utils.findRequiredViewAsType(source, R.id.label_error_skills, "field 'label_error_skills'", FontTextView.class);
		target.layout_language = Utils.findRequiredViewAsType(source, R.id.layout_language, "field 'layout_language'", LinearLayout.class);
		target.txt_language = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txt_language'", FontTextView.class);
		target.label_error_language = Utils.findRequiredViewAsType(source, R.id.label_error_language, "field 'label_error_language'", FontTextView.class);
		target.btn_drop_language = Utils.findRequiredViewAsType(source, R.id.btn_drop_language, "field 'btn_drop_language'", ImageView.class);
		target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CTFRegisteration target = this.target;
		// A second unbind throws instead of quietly doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields, so a repeated call hits the check above; the local
		// copy is then used to null each field.
		this.target = null;

		// Every field assigned in the constructor is cleared here, so a field added to one list
		// needs adding to the other.
		target.toolbar_d_back = null;
		target.toolbar_d_logo = null;
		target.toolbar_d_right = null;
		target.next_btn = null;
		target.txt_user_full_name = null;
		target.label_error_user_full_name = null;
		target.txt_mobile_num = null;
		target.label_error_mobile_num = null;
		target.txt_email = null;
		target.label_error_email = null;
		target.txt_cnic_no = null;
		target.label_error_cnic = null;
		target.txt_dob = null;
		target.layout_dob = null;
		target.btn_drop_dob = null;
		target.label_error_user_dob = null;
		target.rbtnGroupUserGender = null;
		target.health_status = null;
		target.label_error_health = null;
		target.skills = null;
		target.label_error_skills = null;
		target.layout_language = null;
		target.txt_language = null;
		target.label_error_language = null;
		target.btn_drop_language = null;
		target.loaderView = null;
	}
}

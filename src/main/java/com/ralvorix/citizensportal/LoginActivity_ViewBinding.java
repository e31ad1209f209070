/*
 * Binds 32 fields of LoginActivity to views in its layout and clears them on unbind. The
 * constructor finds each view by resource id under the given root and casts it to the field's
 * class. The description string appears in the error when a lookup fails. A failed lookup stops
 * the constructor at that view, so fields earlier in the list are set and later ones are not.
 * unbind nulls every bound field and the target reference, so it can be called once.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    /**
     * Uses the decor view of the activity's window as the search root, so the activity must have
     * called setContentView before this runs, or the required lookups fail.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        this(loginActivity,loginActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: findRequiredViewAsType throws if no view under the root has the
     * id, or if the view is not of the class passed, so the layout must contain all 32 ids with
     * matching types.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        this.target = loginActivity;

        loginActivity.txt_username = Utils.findRequiredViewAsType(view, R.id.txt_username, "field 'txt_username'", EditText.class);
        loginActivity.txt_password = Utils.findRequiredViewAsType(view, R.id.txt_password, "field 'txt_password'", EditText.class);
        // Field names and ids differ here and below: txt_cnic_no reads R.id.txt_cnic,
        // layout_username reads R.id.layout_user_name and layout_cnic reads R.id.layout_cnic_no,
        // so renaming either side means changing these lines.
        loginActivity.txt_cnic_no = Utils.findRequiredViewAsType(view, R.id.txt_cnic, "field 'txt_cnic_no'", EditText.class);
        loginActivity.btn_login = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btn_login'", FontAppCompatButton.class);
        loginActivity.radioGroupLoginUsing = Utils.findRequiredViewAsType(view, R.id.rbtnGrouploginUsing, "field 'radioGroupLoginUsing'", RadioGroup.class);
        loginActivity.layout_passport = Utils.findRequiredViewAsType(view, R.id.layout_passport, "field 'layout_passport'", LinearLayout.class);
        loginActivity.layout_username = Utils.findRequiredViewAsType(view, R.id.layout_user_name, "field 'layout_username'", LinearLayout.class);
        loginActivity.layout_cnic = Utils.findRequiredViewAsType(view, R.id.layout_cnic_no, "field 'layout_cnic'", LinearLayout.class);
        loginActivity.layout_mobile_no = Utils.findRequiredViewAsType(view, R.id.layout_mobile_no, "field 'layout_mobile_no'", LinearLayout.class);
        loginActivity.link_register = Utils.findRequiredViewAsType(view, R.id.link_register, "field 'link_register'", FontTextView.class);
        loginActivity.link_contactus = Utils.findRequiredViewAsType(view, R.id.link_contactus, "field 'link_contactus'", FontTextView.class);
        loginActivity.cbx_show_password = Utils.findRequiredViewAsType(view, R.id.cbx_show_password, "field 'cbx_show_password'", CheckBox.class);
        // btn_show_countries is typed as LinearLayout, not as a button, so the view with this id
        // must be a LinearLayout or the class check fails.
        loginActivity.btn_show_countries = Utils.findRequiredViewAsType(view, R.id.btn_show_countries, "field 'btn_show_countries'", LinearLayout.class);
        loginActivity.txt_country = Utils.findRequiredViewAsType(view, R.id.txt_country, "field 'txt_country'", FontTextView.class);
        loginActivity.btn_clear_mobile = Utils.findRequiredViewAsType(view, R.id.btn_clear_mobile, "field 'btn_clear_mobile'", ImageView.class);
        // txt_mobile and txt_passport_no are bound as FontEditText, while txt_username,
        // txt_password and txt_cnic_no above use plain EditText, and the field types in
        // LoginActivity must match these classes.
        loginActivity.txt_mobile = Utils.findRequiredViewAsType(view, R.id.txt_mobile, "field 'txt_mobile'", FontEditText.class);
        loginActivity.txt_passport_no = Utils.findRequiredViewAsType(view, R.id.txt_passport_no, "field 'txt_passport_no'", FontEditText.class);
        loginActivity.label_error_passport = Utils.findRequiredViewAsType(view, R.id.label_error_passport, "field 'label_error_passport'", FontTextView.class);
        loginActivity.label_error_username = Utils.findRequiredViewAsType(view, R.id.label_error_username, "field 'label_error_username'", FontTextView.class);
        loginActivity.label_error_password = Utils.findRequiredViewAsType(view, R.id.label_error_password, "field 'label_error_password'", FontTextView.class);
        loginActivity.label_error_cnic = Utils.findRequiredViewAsType(view, R.id.label_error_cnic, "field 'label_error_cnic'", FontTextView.class);
        loginActivity.label_error_mobile = Utils.findRequiredViewAsType(view, R.id.label_error_mobile, "field 'label_error_mobile'", FontTextView.class);
        loginActivity.btn_forgot_password = Utils.findRequiredViewAsType(view, R.id.btn_forgot_password, "field 'btn_forgot_password'", FontAppCompatButton.class);
        loginActivity.toolbar_d_back = Utils.findRequiredViewAsType(view, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        loginActivity.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
        // btn_tutorials and retry_view are bound as RelativeLayout containers, and ok_btn is bound
        // as a plain Button rather than the FontAppCompatButton class used for btn_login and
        // btn_forgot_password.
        loginActivity.btn_tutorials = Utils.findRequiredViewAsType(view, R.id.btn_tutorials, "field 'btn_tutorials'", RelativeLayout.class);
        loginActivity.retry_view = Utils.findRequiredViewAsType(view, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
        loginActivity.ok_btn = Utils.findRequiredViewAsType(view, R.id.ok_btn, "field 'ok_btn'", Button.class);
        loginActivity.heading_eng_txt = Utils.findRequiredViewAsType(view, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
        loginActivity.heading_urdu_txt = Utils.findRequiredViewAsType(view, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
        loginActivity.urdu_txt = Utils.findRequiredViewAsType(view, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
        loginActivity.eng_txt = Utils.findRequiredViewAsType(view, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing it, so the fields can still be reset through
        // the local after target is set to null.
        LoginActivity loginActivity = this.target;
        if (loginActivity == null) {
            // A second call, made after target has been cleared, ends here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Each field assigned in the constructor is reset here so the activity drops its
            // references to the views, and a field added to the constructor needs a matching line
            // in this list.
            loginActivity.txt_username = null;
            loginActivity.txt_password = null;
            loginActivity.txt_cnic_no = null;
            loginActivity.btn_login = null;
            loginActivity.radioGroupLoginUsing = null;
            loginActivity.layout_passport = null;
            loginActivity.layout_username = null;
            loginActivity.layout_cnic = null;
            loginActivity.layout_mobile_no = null;
            loginActivity.link_register = null;
            loginActivity.link_contactus = null;
            loginActivity.cbx_show_password = null;
            loginActivity.btn_show_countries = null;
            loginActivity.txt_country = null;
            loginActivity.btn_clear_mobile = null;
            loginActivity.txt_mobile = null;
            loginActivity.txt_passport_no = null;
            loginActivity.label_error_passport = null;
            loginActivity.label_error_username = null;
            loginActivity.label_error_password = null;
            loginActivity.label_error_cnic = null;
            loginActivity.label_error_mobile = null;
            loginActivity.btn_forgot_password = null;
            loginActivity.toolbar_d_back = null;
            loginActivity.toolbar_title = null;
            loginActivity.btn_tutorials = null;
            loginActivity.retry_view = null;
            loginActivity.ok_btn = null;
            loginActivity.heading_eng_txt = null;
            loginActivity.heading_urdu_txt = null;
            loginActivity.urdu_txt = null;
            loginActivity.eng_txt = null;
            return;
        }
    }
}

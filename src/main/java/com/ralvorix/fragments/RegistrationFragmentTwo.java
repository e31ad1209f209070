/*
 * A second registration step that collects a username, email, password and password confirmation,
 * checks them, and stores the accepted values in the user's shared preferences. onCreateView
 * inflates the layout and binds the views through ButterKnife. It also masks both password inputs,
 * hides the soft keyboard, pre-fills the username from preferences, and hides each password error
 * label as soon as its text changes. The host calls validateFields, which returns true when it
 * finds a problem and false after saving the values; getUsername and getUserEmail read the current
 * inputs. Field access works only between onCreateView and onDestroyView, because unbinding nulls
 * the view fields.
 */
package com.ralvorix.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.UIUtils;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import api.EncodingUtils;
import app.api.PrefKeys;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RegistrationFragmentTwo#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegistrationFragmentTwo extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled by the generated RegistrationFragmentTwo_ViewBinding, like the other annotated
     * fields, so these fields must stay non-private.
     */
    @BindView(R.id.label_error_user_name)
    FontTextView label_error_user_name;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.txt_username)
    FontEditText txt_username;
    @BindView(R.id.txt_email)
    FontEditText txt_email;
    @BindView(R.id.txt_password)
    FontEditText txt_password;
    @BindView(R.id.txt_confirm_password)
    FontEditText txt_confirm_password;
    @BindView(R.id.label_email_error)
    FontTextView label_email_error;
    @BindView(R.id.label_error_password)
    FontTextView label_error_password;
    @BindView(R.id.label_error_confirm_password)
    FontTextView label_error_confirm_password;
    /**
     * Opened in onCreateView and used both to pre-fill the username and to save the validated
     * values.
     */
    private SharedPreferences pref;


    public RegistrationFragmentTwo() {
        // Required empty public constructor
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegistrationFragmentTwo.
     */
    public static RegistrationFragmentTwo newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than constructor parameters, so the framework can
        // recreate the fragment with the empty constructor and still restore them in onCreate.
        RegistrationFragmentTwo fragment = new RegistrationFragmentTwo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the live, untrimmed input; after onDestroyView this throws NullPointerException,
     * because unbind nulls txt_email.
     */
    public String getUserEmail() {
        return txt_email.getText().toString();
    }

    public String getUsername() {
        return txt_username.getText().toString();
    }

    /**
     * Forwards to the listener only when one is attached; onDetach clears it, so calls made after
     * detaching do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_registration_two, container, false);
        // Binding must come first, because every view field used below is null until this call
        // returns; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        UIUtils.setupPasswordField(this.txt_username);
        UIUtils.setupPasswordField(this.txt_email);
        UIUtils.setupPasswordField(this.txt_password);
        UIUtils.setupPasswordField(this.txt_confirm_password);
        // Private-mode preferences under PrefKeys.userPref; the same instance is later written by
        // validateFields.
        pref = getActivity().getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Masks both password inputs so typed characters show as dots.
        txt_password.setTransformationMethod(new PasswordTransformationMethod());
        txt_confirm_password.setTransformationMethod(new PasswordTransformationMethod());
        // A stored username fills the field; a missing or empty stored value leaves the field as
        // inflated, since the default read is the empty string.
        if (!pref.getString(PrefKeys.userName, "").equals(""))
            txt_username.setText(pref.getString(PrefKeys.userName, ""));

        // Only afterTextChanged acts: any edit hides the password error, so a message shown by
        // validateFields stays visible until the user changes the text.
        txt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_password.setVisibility(View.GONE);
            }
        });
        txt_confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_confirm_password.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field through the generated binding. Calling it twice throws, and
        // later calls to getUsername, getUserEmail or validateFields fail on null views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true when a check fails and false when all pass. Checks run in the order username,
     * email, password, confirmation. The first failure shows its label, moves focus to the field
     * through Utils.focusView and returns, so at most one new error appears per call.
     */
    public boolean validateFields() {
        if (txt_username.getText().toString().trim().equals("")) {
            label_error_user_name.setVisibility(View.VISIBLE);
            Utils.focusView(getActivity(), txt_username);
            return true;
        }
        // Hides the username error once the name passes; the other labels are not reset at this
        // point.
        label_error_user_name.setVisibility(View.GONE);
        if (txt_email.getText().toString().trim().equals("")) {
            label_email_error.setText("Email Required");
            label_email_error.setVisibility(View.VISIBLE);
            Utils.focusView(getActivity(), txt_email);
            return true;
        } else {
            // The pattern check runs on the untrimmed text, so an address with surrounding spaces
            // fails with "Invalid Email".
            if (txt_email.getText().toString().length() > 0 && !isValidEmail(txt_email.getText().toString())) {
                label_email_error.setText("Invalid Email");
                label_email_error.setVisibility(View.VISIBLE);
                Utils.focusView(getActivity(), txt_email);
                return true;
            }
        }
        // Emptiness is judged after trimming, but the limits below count the raw text including
        // spaces. Allowed lengths are 8 to 22 inclusive: 7 characters fail the first limit, 22
        // pass, and 23 fail the second.
        if (txt_password.getText().toString().trim().equals("")) {
            label_error_password.setText("Password required");
            label_error_password.setVisibility(View.VISIBLE);
            Utils.focusView(getActivity(), txt_password);
            return true;
        } else {
            if (txt_password.getText().length() < 8) {
                label_error_password.setText("Password must be at least 8 characters");
                label_error_password.setVisibility(View.VISIBLE);
                Utils.focusView(getActivity(), txt_password);
                return true;
            }
            if (txt_password.getText().length() > 22) {
                label_error_password.setText("Password can't be exceeded from 22 characters");
                label_error_password.setVisibility(View.VISIBLE);
                Utils.focusView(getActivity(), txt_password);
                return true;
            }
        }
        // Exact comparison without trimming, so "secret12" and "secret12 " do not match.
        if (!txt_confirm_password.getText().toString().equals(txt_password.getText().toString())) {
            label_error_confirm_password.setText("Confirm password doesn't match with password");
            label_error_confirm_password.setVisibility(View.VISIBLE);
            Utils.focusView(getActivity(), txt_confirm_password);
            return true;
        }
        // Reached only when every check passed; the username, the encoded password and the email
        // are written in one editor.
        SharedPreferences.Editor editor = pref.edit();
        try {
            editor.putString(PrefKeys.userName, txt_username.getText().toString());
        } catch (Exception e) {

        }
        // The password is stored as EncodingUtils.encode applied to its bytes, taken in the
        // platform default charset by getBytes().
        editor.putString(PrefKeys.userPassword, EncodingUtils.encode(txt_password.getText().toString().getBytes()));
        editor.putString(PrefKeys.userEmail, txt_email.getText().toString());
        // commit writes synchronously on the calling thread, so the values are stored before
        // validateFields returns false.
        editor.commit();
        return false;
    }

    /**
     * Callback through which the host receives the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Stand-in for the masked input library (com.shaubert.maskedinput), which no registry serves: the
 * members that the app calls, written from its callers. A mask is a pattern in which each '#'
 * takes one typed digit and every other character is shown as it stands, so that with the mask
 * "#####-#######-#" the digits 3520212345671 show as "35202-1234567-1".
 */
package com.shaubert.maskedinput;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    private String mask = "";
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask.isEmpty()) {
                    return;
                }
                String masked = applyMask(unmask(s.toString()));
                if (!masked.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), masked);
                    formatting = false;
                }
            }
        });
    }

    public void setMask(String mask) {
        this.mask = mask;
        setText(getText());
    }

    /** Shows a value laid into the mask, whether it holds the mask's characters or digits alone. */
    public void setTextInMask(String text) {
        setText(applyMask(unmask(text)));
    }

    /** The typed digits alone, without the mask's own characters. */
    public String getTextFromMask() {
        return unmask(String.valueOf(getText()));
    }

    private String unmask(String text) {
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /** Lays the digits into the mask; the mask's characters follow a digit only once one is typed. */
    private String applyMask(String digits) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char m = mask.charAt(i);
            out.append(m == '#' ? digits.charAt(next++) : m);
        }
        return out.toString();
    }
}

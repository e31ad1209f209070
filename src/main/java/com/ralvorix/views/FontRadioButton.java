/*
 * A radio button that takes its font name from the first FontAttrs attribute and loads it through
 * TypefaceCache. When the attribute is missing or empty it defaults to Raleway-Regular.ttf.
 */
package com.ralvorix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.api.TypefaceCache;

import com.ralvorix.citizensportal.R;

public class FontRadioButton extends AppCompatRadioButton {

    public FontRadioButton(Context context) {
        super(context);
        init(null);
    }

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FontRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FontAttrs);
            String fontName = a.getString(0);
            // The default applies only to views inflated with attributes. The context-only
            // constructor passes null, so the typeface stays unchanged.
            if (fontName == null || fontName.isEmpty()) {
                fontName = "Raleway-Regular.ttf";
            }

            // The font is taken from the shared cache rather than created directly from the
            // assets.
            Typeface myTypeface = TypefaceCache.getInstance().loadFont(getContext(), fontName);
            setTypeface(myTypeface);
            a.recycle();
        }
    }
}

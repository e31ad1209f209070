/*
 * A button that takes its font from the first FontAttrs attribute in XML, loaded through
 * TypefaceCache. When the attribute is absent or empty it falls back to Raleway-Bold.ttf.
 */
package com.ralvorix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.api.TypefaceCache;

import com.ralvorix.citizensportal.R;

public class FontAppCompatButton extends AppCompatButton {

    public FontAppCompatButton(Context context) {
        super(context);
        init(null);
    }

    public FontAppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FontAppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FontAttrs);
            String fontName = a.getString(0);
            // The default applies only when XML attributes exist. A button built in code with a
            // context alone keeps the platform typeface.
            if (fontName == null || fontName.isEmpty()) {
                fontName = "Raleway-Bold.ttf";
            }

            // Fetches the typeface through the shared TypefaceCache rather than creating one from
            // the assets here.
            Typeface myTypeface = TypefaceCache.getInstance().loadFont(getContext(), fontName);
            setTypeface(myTypeface);
            a.recycle();
        }
    }

}

/*
 * An EditText that picks its font by number: the first FontIndexAttrs attribute is read as a
 * string, parsed as an integer and used as an index into the fonts table. The matching file is
 * loaded from the "fonts/" asset folder.
 */
package com.ralvorix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralvorix.citizensportal.R;

/**
 * This class allows setting a custom font to EditText that can be used anywhere in the source
 */
public class FontEditText extends EditText {

    /**
     * The position in this array is the number written in XML. Valid indexes are 0 to 9.
     */
    String[] fonts = {
            "Raleway-Bold.ttf", //0
            "Raleway-ExtraBold.ttf", //1
            "Raleway-ExtraLight.ttf", //2
            "Raleway-Heavy.ttf", //3
            "Raleway-Light.ttf", //4
            "Raleway-Medium.ttf", //5
            "Raleway-Regular.ttf", //6
            "Raleway-SemiBold.ttf", //7
            "Raleway-Thin.ttf", //8
            "avenir.ttc" //9
    };

    public FontEditText(Context context) {
        super(context);
        // In the layout editor's preview, init is skipped, so no asset font is loaded there.
        if (!isInEditMode())
            init(null);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike the other two constructors, this one calls init without checking edit mode.
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FontIndexAttrs);
            try {
            if(a.getString(0)!=null) {
                // For example, an attribute value of "7" selects Raleway-SemiBold.ttf and loads
                // "fonts/Raleway-SemiBold.ttf". A non-numeric value throws NumberFormatException,
                // and a value outside 0 to 9 throws ArrayIndexOutOfBoundsException.
                String fontName = fonts[Integer.valueOf(a.getString(0))];
                if (fontName != null) {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                    setTypeface(myTypeface);
                }
            }
            } finally {
                // Recycling in finally returns the TypedArray even when parsing or indexing
                // throws.
                a.recycle();
            }
        }
    }

}

/*
 * A TextView whose font comes from a numeric XML attribute: the first FontIndexAttrs value is
 * parsed as an integer and indexes the fonts table. The resulting file is loaded from the assets
 * under "fonts/". Without attributes, the view keeps its default typeface.
 */
package com.ralvorix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvorix.citizensportal.R;

/**
 * This class allows setting a custom font to TextView that can be used anywhere in the source
 */
public class FontTextView extends TextView {


    /**
     * This table has twelve entries, so indexes 0 to 11 are valid here, two more than in the
     * edit-text variants.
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
            "avenir.ttc", //9
            "OpenSans-Bold.ttf", //10
            "nn.ttf" //11
    };

    public FontTextView(Context context) {
        super(context);
        // In layout-editor preview mode, the one- and two-argument constructors skip loading the
        // asset font.
        if (!isInEditMode())
            init(null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor does not check edit mode before calling init.
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FontIndexAttrs);
            try {
            if(a.getString(0)!=null) {
                // For example, "10" resolves to OpenSans-Bold.ttf and loads
                // "fonts/OpenSans-Bold.ttf". A value of "12" throws
                // ArrayIndexOutOfBoundsException, and a non-numeric string throws
                // NumberFormatException.
                String fontName = fonts[Integer.valueOf(a.getString(0))];
                if (fontName != null) {
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                    setTypeface(myTypeface);
                }
            }
            } finally {
                // Recycled in finally, so the TypedArray is released on every exit path.
                a.recycle();
            }
        }
    }

}

/*
 * Stand-in for the loading indicator library (com.wang.avi), which no registry serves: the splash
 * screen only shows and hides it, so it is the platform's spinning progress bar.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

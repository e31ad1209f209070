/*
 * Mutable holder that pairs a title with a drawable icon; the empty constructor leaves both null.
 */
package app.text;

import android.graphics.drawable.Drawable;

/**
 * Title & Icon Pair
  */
public class TitledIcon {
    public CharSequence title;
    public Drawable icon;
    public TitledIcon(){}
    public TitledIcon(CharSequence title, Drawable icon){
        this.title = title;
        this.icon = icon;
    }
}

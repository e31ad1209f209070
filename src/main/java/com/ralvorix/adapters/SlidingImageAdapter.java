/*
 * Serves a ViewPager from an array of drawable ids: the page count is the array length, and each
 * page is a new ImageView built when the pager asks for it. The ImageView is added to the
 * container here and is itself returned as the page's key, so destroyItem removes that same view
 * and isViewFromObject is a plain identity check.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** The pages of the legacy dashboard's new-features pager: one picture (a drawable) a page. */
public class SlidingImageAdapter extends PagerAdapter {

    private final Context context;
    private final int[] images;

    public SlidingImageAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(images[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

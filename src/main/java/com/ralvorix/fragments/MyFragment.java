/*
 * Shows a single file in a zoomable PhotoView. newInstance stores the file path under
 * EXTRA_MESSAGE, and onCreateView picks a picture by the path's extension. Office documents, PDFs,
 * videos, spreadsheets and archives get a fixed drawable centred inside the view, while jpg, jpeg
 * and png files are loaded from the path by Glide through setThumbnail.
 */
package com.ralvorix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;

public class MyFragment extends Fragment
{

    public static final String EXTRA_MESSAGE="PATH";
    public static final String EXTRA_TYPE="TYPE";
    public MyFragment()
    {

    }

    public static final MyFragment newInstance(String path)
    {
        MyFragment f = new MyFragment();
        // Capacity 1 matches the single path stored.
        Bundle bundle = new Bundle(1);
        bundle.putString(EXTRA_MESSAGE, path);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        String path = getArguments().getString(EXTRA_MESSAGE);

        View rootView = inflater.inflate(R.layout.my_fragment_layout, container, false);
        PhotoView imageView = (PhotoView)rootView.findViewById(R.id.photo_view);

        // Images get a real thumbnail, other file types a fixed icon
          switch (Utils.getFileExtension(path))
        {
            // Matching is exact and case-sensitive, so an extension such as JPG hits no case and
            // the view keeps whatever the layout gives it.
            case "doc":
            case "docx": imageView.setImageResource(R.drawable.doc);
            // CENTER_INSIDE scales an icon down to fit but never enlarges it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case "pdf":  imageView.setImageResource(R.drawable.pdf);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case "mp4":   imageView.setImageResource(R.drawable.mp4);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case "ppt":   imageView.setImageResource(R.drawable.ppt);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;

            case "jpg":
            case "png":
            case "jpeg":  setThumbnail(imageView,path);
                break;

            case "xlsx":
            case "xls":
                imageView.setImageResource(R.drawable.xls);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;

            case "zip":
                imageView.setImageResource(R.drawable.zip);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;

        }

        return rootView;

    }

    /**
     * Picks a decoder by extension: for mp4 it grabs a still frame, otherwise Glide loads the
     * image and crops it to fill the view.
     */
    private void setThumbnail(PhotoView imageView, String path)
    {
        if(Utils.getFileExtension(path).equals("mp4"))
        {
            BitmapPool bitmapPool = Glide.get(getActivity()).getBitmapPool();
            // Frame time is in microseconds, so 2000000 takes the frame two seconds into the
            // video.
            VideoBitmapDecoder frameDecoder = new VideoBitmapDecoder(2000000);
            FileDescriptorBitmapDecoder videoBitmapDecoder = new FileDescriptorBitmapDecoder(frameDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);

            // The frame is decoded into pooled bitmaps as ARGB_8888 and sized to 80 by 80 pixels.
            Glide.with(getActivity()).load(path).asBitmap()
                    .override(80,80)
                    .videoDecoder(videoBitmapDecoder).into(imageView);
        }
        else
        {
            // centerCrop fills the whole view and trims whatever overflows.
            Glide.with(getActivity()).load(path).
                    centerCrop().into(imageView);
        }
    }
}

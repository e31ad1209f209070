package com.ralvorix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import b4.h_2;
import b4.p_2;

import com.bumptech.glide.load.DecodeFormat;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;

import m3.l_2;

import t3.a_2;

public class MyFragment extends Fragment
{

    public static final String EXTRA_MESSAGE="PATH";
    public static final String EXTRA_TYPE="TYPE";
    public MyFragment()
    {

    }

    /**
     * The path travels in the arguments under EXTRA_MESSAGE, so it survives fragment recreation.
     */
    public static final MyFragment newInstance(String path)
    {
        MyFragment f = new MyFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString(EXTRA_MESSAGE, path);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Null arguments, from a fragment not made through newInstance, throw here.
        String path = getArguments().getString(EXTRA_MESSAGE);

        View rootView = inflater.inflate(R.layout.my_fragment_layout, container, false);
        PhotoView imageView = (PhotoView)rootView.findViewById(R.id.photo_view);

        // Images get a real thumbnail, other file types a fixed icon
          switch (Utils.getFileExtension(path))
        {
            case "doc":
            case "docx": imageView.setImageResource(R.drawable.doc);
            // CENTER_INSIDE keeps a file-type icon at its own size, scaling it down only when it
            // is larger than the view.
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
     * Loads the file at path into imageView; an mp4 path is decoded with ARGB_8888 preferred,
     * other paths take the plain load.
     */
    private void setThumbnail(PhotoView imageView, String path)
    {
        if(Utils.getFileType(path).equals("mp4"))
        {
            a_2 bitmapPool = l_2.o(getActivity()).r();
            p_2 frameDecoder = new p_2(2000000);
            h_2 videoBitmapDecoder = new h_2(frameDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);

            l_2.M(getActivity()).E(path).O0()
                    .N(80,80)
                    .P0(videoBitmapDecoder).I(imageView);
        }
        else
        {
            l_2.M(getActivity()).E(path).
                    i().I(imageView);
        }
    }
}

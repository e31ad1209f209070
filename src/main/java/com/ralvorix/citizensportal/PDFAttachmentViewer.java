/*
 * Downloads a PDF named in the launching intent and shows it in a paged viewer, acting as the
 * download listener. onCreate binds the views, reads the "titles" and "paths" string lists, starts
 * downloading the first path and shows the progress layout. The library then calls
 * onProgressUpdate as bytes arrive, and finally calls either onSuccess or onFailure. onSuccess
 * builds the page adapter and makes the pager the content view, while onFailure shows the error
 * layout. adapterOpen records whether an adapter exists, so onDestroy closes it only after a
 * successful load.
 */
package com.ralvorix.citizensportal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.views.FontTextView;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.ArrayList;

public class PDFAttachmentViewer extends AppCompatActivity implements DownloadFile.Listener {

    //Layout Variables
    @BindView(R.id.attached_pdf)
    RemotePDFViewPager remotePdf;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.manualProgress)
    ProgressBar dialogProgress;
    @BindView(R.id.layout_progressbar)
    ConstraintLayout layoutProgress;
    @BindView(R.id.pdf_total_size)
    FontTextView totalSize;
    @BindView(R.id.current_progress)
    FontTextView currentProgress;

    public ArrayList<String> files_title;
    public ArrayList<String> files_path;
    /**
     * Set to false in onCreate before any callback can read it, and set to true only after
     * onSuccess has created pdfPagerAdapter.
     */
    private Boolean adapterOpen;
    public PDFPagerAdapter pdfPagerAdapter;

    private double progressShow = 0D;


    /**
     * Only the first entry of files_path is loaded, and passing this as the listener routes the
     * download callbacks to the methods below.
     */
    private void loadPDFFile(){
        //Remote Pdf View
        remotePdf = new RemotePDFViewPager(this, files_path.get(0), this);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdfattachment_viewer);
        adapterOpen = false;

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            files_title = new ArrayList<String>();
            files_path = new ArrayList<String>();
            files_title = extras.getStringArrayList("titles");
            files_path = extras.getStringArrayList("paths");
        }

        loadPDFFile();

        layoutProgress.setVisibility(View.VISIBLE);
        dialogProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // pdfPagerAdapter is assigned only in onSuccess, and the flag keeps close() from being called
        // before that.
        if(adapterOpen)
            pdfPagerAdapter.close();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is given the file name taken from the URL rather than destinationPath.
        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePdf.setAdapter(pdfPagerAdapter);
        // Making the pager itself the content view drops the inflated layout, including its
        // progress and error views.
        setContentView(remotePdf);
        remotePdf.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        dialogProgress.setVisibility(View.GONE);
        adapterOpen = true;
    }

    @Override
    public void onFailure(Exception e) {
        remotePdf.setVisibility(View.GONE);
        dialogProgress.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
        adapterOpen = false;
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

        // Byte counts are turned into megabytes by dividing by 1024*1024. For example, 3,145,728
        // of 10,485,760 bytes shows 3.00 of 10.00 MB, and the progress bar is set to the truncated
        // whole number 3.
        double progressInMB = Double.valueOf(total)/(1024*1024);
        double currentProgressInMB  = Double.valueOf(progress)/(1024*1024);
        progressShow = currentProgressInMB; //Downloaded in MB
        dialogProgress.setProgress((int) progressShow);

        String totalSizeString = String.format("%.2f", progressInMB);
        String currentProgressString = String.format("%.2f", currentProgressInMB);

        totalSize.setText(totalSizeString + " MB");
        currentProgress.setText(currentProgressString +  " MB");
    }
}

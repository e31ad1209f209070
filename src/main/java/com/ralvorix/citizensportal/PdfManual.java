/*
 * Lets the user pick an English or Urdu user manual and opens that PDF link in another app through
 * an ACTION_VIEW intent, after asking for storage permissions on API 23 and above. When launched
 * with "from_new_complaint" set, it sets an OK result carrying a "refresh" flag for the caller. It
 * also implements the DownloadFile listener: a RemotePDFViewPager made in loadPDFFile downloads a
 * PDF and calls back here. onProgressUpdate fills the progress views, onFailure shows the error
 * layout, and onSuccess shows the pages. adapterOpen records whether onSuccess built an adapter,
 * so onDestroy knows whether to close it.
 */
package com.ralvorix.citizensportal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

public class PdfManual extends AppCompatActivity implements DownloadFile.Listener {
    public static String url;
    /**
     * Boxed Boolean that onDestroy unboxes, so onCreate must assign it first or onDestroy would
     * throw a NullPointerException.
     */
    private Boolean adapterOpen;
    /**
     * Latest downloaded amount in megabytes, written by onProgressUpdate.
     */
    private double progressShow = 0;
    private Boolean from_new_complaint=false;

    @BindView(R.id.remote_pdf)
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

    /**
     * Built only in onSuccess, so it stays null until a download completes.
     */
    public PDFPagerAdapter pdfPagerAdapter;

    /**
     * Replaces the bound remotePdf with a new pager that downloads from the given URL and reports
     * to this activity's listener methods.
     */
    private void loadPDFFile(String url_pdfLink) {
        remotePdf = new RemotePDFViewPager(this, url_pdfLink, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_manual);
        adapterOpen = false;
        // Binding needs the layout set on the line above, because the views are looked up from the
        // window's decor view.
        ButterKnife.bind(this);
        // Extras are null when the activity is started without any, and the flag stays false when
        // the key is absent.
        Bundle extra = getIntent().getExtras();
        if(extra!=null)
            if (extra.containsKey("from_new_complaint"))
                from_new_complaint=extra.getBoolean("from_new_complaint");
        if(from_new_complaint)
        {
            Intent resultIntent = new Intent(this,ComplaintListActivity.class);
            resultIntent.putExtra("refresh",true);
            // The result is set now so the caller receives it however the activity ends, including
            // the close button's finish().
            setResult(RESULT_OK,resultIntent);
        }


        Toast.makeText(this, ""+from_new_complaint, Toast.LENGTH_SHORT).show();

        // Runtime permission prompts only exist from API 23; older versions go straight to the
        // selection dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            TedPermission.with(this)
                    .setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setDeniedMessage("If you reject permission, You will not be able to see the Manual")
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionDenied(ArrayList<String> permissionName) {
                            // On denial only an information dialog appears, and its confirm does
                            // nothing, so the selection dialog is never shown.
                            InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance("Permission", "Enable storage permission");
                            dialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                            dialogFragment.show(getSupportFragmentManager(), "permission");
                        }

                        @Override
                        public void onPermissionGranted() {
                            showSelectionDialogue(PdfManual.this);
                        }
                    }).check();
        } else showSelectionDialogue(PdfManual.this);
    }

    @Override
    protected void onDestroy() {

        // True only after onSuccess, so pdfPagerAdapter is non-null here.
        if (adapterOpen) {
            pdfPagerAdapter.close();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Exception e) {
        // Hides the pager and every progress view and shows only the error layout.
        remotePdf.setVisibility(View.GONE);
        dialogProgress.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
        adapterOpen = false;

    }

    @Override
    public void onProgressUpdate(int progress, int total) {

        // Byte counts are shown in megabytes
        double convertedTotal = total / 1024.0 / 1024.0;
        double convertedProgress = progress / 1024.0 / 1024.0;
        // The cast below truncates to whole megabytes: 5,767,168 bytes is 5.5 MB, which sets the
        // bar to 5.
        progressShow = progress / 1024.0 / 1024.0;
        dialogProgress.setProgress((int) progressShow);
        // Two decimals in the default locale, so 1,572,864 bytes is shown as "1.50 MB".
        String formatTotal = String.format("%.2f", convertedTotal);
        String formatProgress = String.format("%.2f", convertedProgress);
        totalSize.setText(formatTotal + " MB");
        currentProgress.setText(formatProgress + " MB");


    }

    @Override
    public void onSuccess(String url, String fileName) {

        // The adapter opens the downloaded file by the name taken from the URL, so the download
        // must have saved it under that name.
        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePdf.setAdapter(pdfPagerAdapter);
        // The pager itself becomes the whole content view, which detaches the other bound views.
        setContentView(remotePdf);
        remotePdf.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        dialogProgress.setVisibility(View.GONE);
        adapterOpen = true;
    }


    public void showSelectionDialogue(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user must choose a language or press close.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.manual_selection_dialogue);
        FontTextView english = (FontTextView) dialog.findViewById(R.id.selection_english);
        FontTextView urdu = (FontTextView) dialog.findViewById(R.id.selection_urdu);
        FontTextView del = (FontTextView) dialog.findViewById(R.id.close);
        dialog.show();
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://manuals.example/guideline/manual/user-manual-english.pdf"));
                // The PDF is handled by whichever app resolves ACTION_VIEW for the link, and this
                // activity stays open behind it.
                startActivity(browserIntent);
                dialog.dismiss();
            }
        });
        urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://manuals.example/guideline/manual/user-manual-urdu.pdf"));
                startActivity(browserIntent);
                dialog.dismiss();
            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Finishing also delivers any result set in onCreate.
                finish();
            }
        });
    }

}

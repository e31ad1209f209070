/*
 * Shows a swipeable pager of attachments described by the launching intent's "titles", "paths" and
 * "index" extras, with a row of dot indicators under it and a toolbar whose right icon either
 * downloads the current page's file or opens it. onCreate reads the extras, builds one fragment
 * per entry and wires a page listener that updates the title, the highlighted dot and, through
 * checkFile, the toolbar icon. The icon depends on whether the file already exists in the public
 * Downloads folder. A download is queued through DownloadManager, and a one-shot broadcast
 * receiver waits for that download's completion, posts a notification, opens the system Downloads
 * screen and rechecks the file so the icon switches to the open action.
 */
package com.ralvorix.citizensportal;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.fragments.MyFragment;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapters.PageAdapter;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

public class AttachmentActivity extends AppCompatActivity {

    private ViewPager pager;
    private PageAdapter pageAdapter;
    private List<ImageView> dots;
    /**
     * Page count taken from the titles list; addDots and selectDot both loop over it, so it must
     * equal the number of dots created. It stays 0 when the intent has no extras.
     */
    private int NUM_PAGES = 0;
    private TextView txt_pager_counter;
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue for the latest download; the completion receiver compares each
     * broadcast's download id with it, and a new download overwrites it.
     */
    private long myDownloadReference;
    private Menu menu;
    /**
     * Set by checkFile for the current page and read at click time, so both click handlers decide
     * between downloading and opening from the most recent check.
     */
    private boolean fileExist = false;
    private boolean isCommentAttachment = false;
    /**
     * Prefix placed in front of the current page's path to form the download URI.
     */
    private String file_path = "";
    /**
     * Parallel lists indexed by pager position: titles feed the toolbar text, paths feed the
     * fragments, the download URI and the Downloads file name.
     */
    private ArrayList<String> files_title ;
    private ArrayList<String> files_path;
    /**
     * The pending download-complete receiver, or null when none is registered; downloadAttachment,
     * the receiver itself and onDestroy keep this in step with the registration.
     */
    private BroadcastReceiver receiver;
    private BroadcastReceiver receiverNotificationClicked;
    private BroadcastReceiver receiverDownloadComplete;

    @BindView(R.id.toolbar_f_back)
    ImageView toolbar_f_back;
    @BindView(R.id.toolbar_title_f)
    FontTextView toolbar_title_f;
    @BindView(R.id.toolbar_f_logo)
    ImageView toolbar_f_logo;

    /**
     * Starting page, parsed from the "index" extra.
     */
    private int index = 0 ;

    /**
     * Creates NUM_PAGES dot views, each 8dp square with 3dp margins on both sides, and adds them
     * to the dots container and the dots list; selectDot indexes into that list, so this must run
     * first. For 3 pages the row is 3 × (8 + 3 + 3) = 42dp wide.
     */
    private void addDots() {
        dots = new ArrayList<>();

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dots);

        for (int i = 0; i < NUM_PAGES; i++){
            ImageView dot = new ImageView(this);
            dot.setImageDrawable(getResources().getDrawable(R.drawable.indicator_default));

            // Set Dot Measurement and Margins
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) Utils.dpToPx(8, this), (int) Utils.dpToPx(8, this));
            params.leftMargin = (int) Utils.dpToPx(3, this);
            params.rightMargin = (int) Utils.dpToPx(3, this);

            linearLayout.addView(dot, params);

            dots.add(dot);
        }
    }

    /**
     * Looks for a file of exactly this name directly inside the public Downloads folder; an
     * existing file gives the eye icon and fileExist true, otherwise the download icon and false.
     * setToolbar then re-installs the click listeners for the new icon.
     */
    private void checkFile(String filename){
        String file = filename;
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) , file);
        int resource;
        if(f.exists()) {
            fileExist = true;
            resource = (R.drawable.ic_action_eye_open);
        } else {
            fileExist = false;
            resource = (R.drawable.ic_action_download);
        }
        setToolbar(true, true, resource);
    }

    /**
     * Flags only hide views and never show them again. Each call replaces the right icon's
     * listener, whose behaviour is fixed by the resource value captured here: the eye icon opens
     * the current page's file, the download icon downloads it, or opens it when fileExist is
     * already true.
     */
    private void setToolbar(boolean left, boolean right, int resource) {
        if (!left) {
            toolbar_f_back.setVisibility(View.GONE);
        }
        toolbar_f_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!right) {
            toolbar_f_logo.setVisibility(View.GONE);
        }

        toolbar_f_logo.setImageResource(resource);
        toolbar_f_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resource == (R.drawable.ic_action_eye_open)) {
                    // Builds a content URI through FileProvider for Downloads/<current page path>,
                    // takes the MIME type from the file name via Utils.getMimeType, grants the
                    // receiving app read access and shows a chooser; with no matching app a toast
                    // is shown instead of the exception propagating.
                    File targetFile=new  File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + files_path.get(pager.getCurrentItem()));
                    String path = targetFile.getAbsolutePath();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + files_path.get(pager.getCurrentItem()));
                    intent.setDataAndType(FileProvider.getUriForFile(AttachmentActivity.this, Utils.providerAuthority, file), Utils.getMimeType(file.getAbsolutePath()));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intent2 = Intent.createChooser(intent, "Choose an application to open with:");
                    try {
                        startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "No app installed for this type of file.", Toast.LENGTH_LONG).show();
                    }

                } else if (resource == (R.drawable.ic_action_download)) {
                    // fileExist is read when the click happens, not when this listener was set, so
                    // a file found by a later checkFile is opened instead of downloaded again.
                    if (!fileExist) {
                        downloadAttachment();
                    } else {
                        File targetFile=new  File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + files_path.get(pager.getCurrentItem()));
                        String path = targetFile.getAbsolutePath();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + files_path.get(pager.getCurrentItem()));
                        intent.setDataAndType(FileProvider.getUriForFile(AttachmentActivity.this, Utils.providerAuthority, file), Utils.getMimeType(file.getAbsolutePath()));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent intent2 = Intent.createChooser(intent, "Choose an application to open with:");
                        try {
                            startActivity(intent2);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), "No app installed for this type of file.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Downloads the current page's file, using the value in file_path followed by that page's path
     * as the URL. The file is saved in Downloads under the page's path.
     */
    public void downloadAttachment(){
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // URI is the file_path prefix followed by the current page's path, so with a prefix ending
        // in "/" and a path "report.pdf" the request fetches prefix + "report.pdf".
        Uri uri = Uri.parse(this.file_path + files_path.get(pager.getCurrentItem()));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(files_path.get(pager.getCurrentItem()));
        // Saves under Downloads/<page path>, the same location checkFile and the open handlers
        // look in, so a finished download is found by the recheck in the receiver.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, files_path.get(pager.getCurrentItem()));
        request.setVisibleInDownloadsUi(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI|DownloadManager.Request.NETWORK_MOBILE);
        myDownloadReference = downloadManager.enqueue(request);

        IntentFilter intentFilterCheckDownloadComplete = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Any earlier receiver is unregistered first, so only the newest one is registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the broadcast whose download id equals myDownloadReference is handled;
                // completions of other downloads are ignored and the receiver stays registered.
                long myDownloadedRef = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (myDownloadReference  == myDownloadedRef) {
                    // A fixed notification id means each new completion notification replaces the
                    // previous one.
                    final int NOTIFICATION_ID = 0;
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(AttachmentActivity.this);
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    Intent to_downloads = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                    // The Downloads screen is opened right away, and the same intent is also set
                    // as the notification's tap action.
                    startActivity(to_downloads);
                    PendingIntent intent2 = PendingIntent.getActivity(AttachmentActivity.this, 0, to_downloads, 0);
                    builder.setContentIntent(intent2);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    // Title and the recheck below use the page that is showing when the broadcast
                    // arrives.
                    builder.setContentTitle(files_path.get(pager.getCurrentItem()));
                    builder.setContentText("Download completed!");
                    builder.setSubText("Click to open the Downloads Folder!");

                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    notificationManager.notify(NOTIFICATION_ID, builder.build());
                    checkFile(files_path.get(pager.getCurrentItem()));
                    // Unregisters itself and clears the field so neither onDestroy nor the next
                    // downloadAttachment unregisters it a second time.
                    unregisterReceiver(this);
                    receiver = null;
                }
            }
        };

        registerReceiver(receiver, intentFilterCheckDownloadComplete);
    }

    /**
     * True when the mobile or the Wi-Fi network reports connected or connecting; a null
     * NetworkInfo, as when the device lacks that network type, counts as not connected.
     */
    public boolean isConnected(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobile != null && mobile.isConnectedOrConnecting()) ||(wifi != null && wifi.isConnectedOrConnecting()))
            return true;
        else
            return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment);

        ButterKnife.bind(this);

        // Starts with the download icon; checkFile at the end of onCreate replaces it with the
        // icon matching the starting page.
        setToolbar(true,true,R.drawable.ic_action_download);

        Bundle bundle = getIntent().getExtras();

        // Expects "titles" and "paths" as string lists and "index" as a decimal string;
        // Integer.parseInt throws NumberFormatException for a non-numeric value.
        if (bundle != null) {
            files_title = new ArrayList<>();
            files_path = new ArrayList<>();

            files_title = bundle.getStringArrayList("titles");
            files_path = bundle.getStringArrayList("paths");
            index = Integer.parseInt(bundle.getString("index"));

            // Page count comes from titles while getFragments and checkFile read paths, so the
            // paths list must hold at least as many entries as titles.
            NUM_PAGES = files_title.size();

            files_title.toString();
            files_path.toString();
            (index + "").toString();

        }

        // Dots must exist before selectDot highlights the starting one.
        addDots();
        selectDot(index);

        // An index outside the titles list leaves the toolbar title unchanged instead of ending
        // onCreate.
        try {
            toolbar_title_f.setText(files_title.get(index));
            String str = files_title.get(index);
        } catch (Exception ex) {}

        List<Fragment> fragments = getFragments(files_title.size());
        pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(pageAdapter);
        // The page listener is attached only after this call, so the starting page gets no
        // onPageSelected and is checked explicitly at the end of onCreate.
        pager.setCurrentItem(index);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    toolbar_title_f.setText(files_title.get(i));
                } catch (Exception ex) {}
                checkFile(files_path.get(i));
                selectDot(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        checkFile(files_path.get(pager.getCurrentItem()));
    }

    /**
     * One fragment per position, each given the path at that position, so the first num paths are
     * used in order.
     */
    private List<Fragment> getFragments(int num){
        List<Fragment> fList = new ArrayList<>();
        for (int i = 0; i < num; i++){
            fList.add(MyFragment.newInstance(files_path.get(i)));
        }
        return fList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attachment, menu);
        this.menu = menu;

        return true;
    }

    /**
     * The download menu item repeats the toolbar's download-icon behaviour: download when no file
     * was found, otherwise open it through the chooser.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.action_download) {
            if (!fileExist) {
                downloadAttachment();
            } else {
                File targetFile=new  File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + files_path.get(pager.getCurrentItem()));
                String path = targetFile.getAbsolutePath();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + files_path.get(pager.getCurrentItem()));
                intent.setDataAndType(FileProvider.getUriForFile(AttachmentActivity.this, Utils.providerAuthority, file), Utils.getMimeType(file.getAbsolutePath()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent intent2 = Intent.createChooser(intent, "Choose an application to open with:");
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "No app installed for this type of file.", Toast.LENGTH_LONG).show();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters a receiver still waiting for a download, since a registered receiver must be
     * unregistered before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Gives dot idx the selected drawable and every other dot the default one; for 4 pages and idx
     * 2 the third dot is highlighted, and an idx outside 0..NUM_PAGES-1 leaves all dots default.
     */
    public void selectDot(int idx) {
        Resources res = getResources();
        for (int i = 0; i < NUM_PAGES; i++) {
            int drawableId = (i == idx) ? (R.drawable.indicator_selected) : (R.drawable.indicator_default);
            Drawable drawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }
}

package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvorix.PCPV2.CountersDashbaord;
import com.ralvorix.PCPV2.MainDashboard;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** How the citizen reaches a service from the home dashboard: its tile and intro, its counters, a counter's list, the screens that follow, and the gallery's answer to them. */
public final class Tiles {

    private Tiles() {
    }

    /** The home dashboard, once Ayesha's unverified email, which it asks about first, is put off. */
    public static MainDashboard dashboard() throws Exception {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        StubServer.await(() -> dashboard.findViewById(R.id.verify_email_view).getVisibility() == View.VISIBLE);
        dashboard.findViewById(R.id.not_now_btn_email).performClick();
        return dashboard;
    }

    /** The screen that OK on the intro of the tile in this row opens; the intro must show its English title. */
    public static <T extends Activity> T open(int row, String title, Class<T> type) throws Exception {
        MainDashboard dashboard = dashboard();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerView_list);
        Rows.of(grid).get(row).findViewById(R.id.layout_item_level_one).performClick();
        StubServer.await(() -> dashboard.findViewById(R.id.app_popup_view).getVisibility() == View.VISIBLE);
        assertEquals(title, AccountTestSupport.text(dashboard, R.id.heading_eng_txt_app));
        dashboard.findViewById(R.id.ok_btn_app).performClick();
        return next(dashboard, type);
    }

    /** The counters of the service in this row of the dashboard, once loaded and counted up. */
    public static CountersDashbaord counters(int row, String title) throws Exception {
        CountersDashbaord counters = open(row, title, CountersDashbaord.class);
        StubServer.await(() -> counters.findViewById(R.id.loaderView).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return counters;
    }

    /** The list of complaints or suggestions that this counter opens, once loaded. */
    public static ComplaintListActivity list(CountersDashbaord counters, int counter) throws Exception {
        counters.findViewById(counter).performClick();
        ComplaintListActivity list = next(counters, ComplaintListActivity.class);
        StubServer.await(() -> list.recyclerView_list.getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * As on a phone, the public folders (DCIM, Downloads) lie in external storage, the file
     * provider's root. FileProvider keeps the roots that it read first for good, and each test's
     * external storage is a new folder, so they are read again.
     */
    public static void publicFoldersInExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Answers the screen's request to the gallery with a picture of these bytes under this name. */
    public static void gallery(Activity screen, Intent request, String name, byte[] picture) throws IOException {
        File picked = new File(Files.createTempDirectory("gallery").toFile(), name);
        Files.write(picked.toPath(), picture);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /**
     * The screen of this class that the app starts next, waiting for it and opening it; screens
     * that it started before (lists already answered) are passed over, in both of its lists.
     */
    public static <T extends Activity> T next(Activity screen, Class<T> type) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        Intent[] next = new Intent[1];
        StubServer.await(() -> {
            while ((next[0] = shadow.getNextStartedActivity()) != null) {
                if (next[0].getComponent() != null && next[0].getComponent().getClassName().equals(type.getName())) {
                    while (shadow.getNextStartedActivityForResult() != null) {
                        // the same screens, listed again as started for a result
                    }
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}

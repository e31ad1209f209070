/*
 * Opens each file attached to an officer's step in a complaint's history, using a signed-in
 * StubServer and a ComplaintTrackActivity built before each test. openTile taps the tile with a
 * given title and returns the intent it started, or null when nothing starts. Each test then
 * builds the started viewer: an image pager (including download and hand-off to other apps), a PDF
 * viewer, an audio player or a video player. The served helper fetches files from the server's
 * uploads path so contents can be compared.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralvorix.others.ApiClient;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The files that an officer attached to a step of a complaint's history, opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentViewersTest {

    private StubServer stub;
    /**
     * Built in setUp from the intent the complaint list would use for PB-101; openTile reads its
     * second step.
     */
    private ComplaintTrackActivity history;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        history = ComplaintTrackTest.open(ComplaintTrackTest.asTheListOpensIt("PB-101", "In Process"));
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void aPictureOpensInTheSwipeablePager() throws Exception {
        // The tile's title is matched against the file name shown on it, not against the file's
        // own name.
        Intent intent = openTile("Pole photo");
        assertEquals(AttachmentActivity.class.getName(), intent.getComponent().getClassName());

        AttachmentActivity pager = Robolectric.buildActivity(AttachmentActivity.class, intent).setup().get();
        assertEquals("Pole photo", pager.toolbar_title_f.getText().toString());
        // One dot, because this step carries one picture.
        assertEquals(1, ((LinearLayout) pager.findViewById(R.id.dots)).getChildCount());
        ViewPager pages = pager.findViewById(R.id.viewpager);
        // Only the current page is read; its PhotoView gets a drawable once the image has loaded.
        PhotoView photo = pages.getChildAt(pages.getCurrentItem()).findViewById(R.id.photo_view);
        StubServer.await(() -> photo.getDrawable() != null);
        // The server log confirms the image was fetched from its uploads path.
        assertTrue(stub.log().contains("GET /uploads/pole.png"));
    }

    @Test
    public void aDownloadedPictureIsHandedToOtherAppsThroughTheFileProvider() throws Exception {
        Tiles.publicFoldersInExternalStorage();
        Intent intent = openTile("Pole photo");
        AttachmentActivity pager = Robolectric.buildActivity(AttachmentActivity.class, intent).setup().get();
        // The first tap starts a download through DownloadManager instead of opening the file.
        pager.toolbar_f_logo.performClick();
        DownloadManager downloads = (DownloadManager) pager.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id of the queued request is not returned to the test, so ids are tried from 0 until
        // the shadow has a request.
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) {
            id++;
        }
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                intent.getStringArrayListExtra("paths").get(0));
        saved.getParentFile().mkdirs();
        // A one-byte file is placed where the download is expected to land, so it exists when the
        // completion broadcast is handled.
        Files.write(saved.toPath(), new byte[]{1});
        pager.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling runs the receiver of the completion broadcast before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing earlier starts makes sure the intent read below comes from the second tap.
        shadowOf(pager).clearNextStartedActivities();
        pager.toolbar_f_logo.performClick();
        // The started intent carries the real viewing intent in EXTRA_INTENT, as a chooser does; a
        // content scheme means the file is shared through a provider, not as a file path.
        Intent open = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", open.getData().getScheme());
    }

    @Test
    public void aPdfIsDownloadedAndPaged() throws Exception {
        Intent intent = openTile("Inspection report");
        assertEquals(PDFAttachmentViewer.class.getName(), intent.getComponent().getClassName());

        PDFAttachmentViewer viewer = Robolectric.buildActivity(PDFAttachmentViewer.class, intent).setup().get();
        // The adapter is set only after the PDF has been fetched, so the test waits for it.
        StubServer.await(() -> viewer.pdfPagerAdapter != null);
        assertEquals(View.VISIBLE, viewer.remotePdf.getVisibility());
        // The view must be attached to the layout, not merely made visible.
        assertTrue(viewer.remotePdf.getParent() != null);
        assertEquals(viewer.pdfPagerAdapter, viewer.remotePdf.getAdapter());
        // Robolectric has no PDF engine: the pages that PdfRenderer draws on a device aren't counted.
        assertArrayEquals(served("inspection.pdf"),
                Files.readAllBytes(new File(viewer.getCacheDir(), "inspection.pdf").toPath()));
    }

    @Test
    public void aVoiceNotePlaysWithItsLength() throws Exception {
        Intent intent = openTile("Voice note");
        assertEquals(AudioAttachmentPlayer.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringArrayListExtra("paths").get(0);
        // The platform's player streams the URL; Robolectric's is told what the served file holds.
        byte[] wav = served("voice-note.wav");
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // In the canonical 44-byte WAV header, offset 28 holds the byte rate, so the data length
        // times 1000 over it is the length in ms; for example, 16044 bytes at 16000 bytes per
        // second gives 1000 ms. The long literal keeps the product from overflowing int.
        int millis = (int) ((wav.length - 44) * 1000L / header.getInt(28));
        // Registered under the same URL the player will open, so Robolectric's player reports this
        // length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));

        AudioAttachmentPlayer player = Robolectric.buildActivity(AudioAttachmentPlayer.class, intent).setup().get();
        // The seek bar takes the length once the player is prepared and has started.
        StubServer.await(() -> ((SeekBar) player.findViewById(R.id.seekBar)).getMax() == millis);
    }

    @Test
    public void aVideoPlaysFromTheServedUrl() throws Exception {
        Intent intent = openTile("Site video");
        assertEquals(VideoAttachmentPlayer.class.getName(), intent.getComponent().getClassName());

        VideoAttachmentPlayer player = Robolectric.buildActivity(VideoAttachmentPlayer.class, intent).setup().get();
        ViewGroup content = player.findViewById(android.R.id.content);
        // The test expects the player to add its VideoView as the last child of the content view;
        // any other view there fails the cast.
        VideoView video = (VideoView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(ApiClient.BASE_URL + "uploads/site.mp4", shadowOf(video).getVideoURIString());
        // START means the player was started on the URL, not just given it.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void aFileTypeThatNoViewerOpensStaysOnTheHistory() throws Exception {
        // A null intent means the tap started no activity, so the user stays on the history.
        assertNull(openTile("Site plan"));
    }

    /** Taps the tile of that title on the step that carries the officer's files. */
    private Intent openTile(String title) {
        // Step index 1 is the one that carries the officer's attachment tiles.
        ViewGroup tiles = ComplaintTrackTest.steps(history).get(1).findViewById(R.id.layout_row_officer_attachments);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (title.equals(Rows.text(tiles.getChildAt(i), R.id.file_name))) {
                tiles.getChildAt(i).findViewById(R.id.layout_file).performClick();
                return shadowOf(history).getNextStartedActivity();
            }
        }
        // Reached only when no tile shows this title, so the failure names it.
        throw new AssertionError("no tile " + title);
    }

    /**
     * Fetches a file from the uploads path with a fresh client and fails unless the server answers
     * 200.
     */
    private static byte[] served(String name) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(
                new Request.Builder().url(ApiClient.BASE_URL + "uploads/" + name).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }
}

/*
 * Sends the information an officer asked for on a complaint, opened as the history row opens it,
 * with the complaint and track ids as extras. attachPicture moves through the two attachment
 * sheets and hands back a gallery picture. submitAndUpload confirms the send, and awaitDialog
 * waits for a tagged dialog to show. The happy path checks the history the stub then returns, the
 * attachment, and the served bytes. Other tests cover the length check on the remarks, a refused
 * token that ends the session and leaves the request open, and a recording made on the recorder
 * screen, for which MediaStand answers the media inserts and queries.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.api.PrefKeys;

import cafe.adriel.androidaudiorecorder.AudioRecorderActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.others.Utils;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Sending the information that an officer asked for on a complaint, with a picture. */
@RunWith(RobolectricTestRunner.class)
public class ProvideInformationTest {

    /**
     * Long enough to pass the 30-character minimum on details.
     */
    private static final String REMARKS = "The pole number is LHR-1207, next to the mosque gate.";

    private StubServer stub;
    private ProvideInformation screen;
    /**
     * The picture's bytes, compared below with what the server serves for the attachment.
     */
    private final byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        Application app = RuntimeEnvironment.getApplication();
        // The media-read permissions for images are granted before setup so the gallery sheet can
        // be used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // As the history row that asks for information opens it.
        Intent intent = new Intent().putExtra("track_id", "1003").putExtra("complaint_id", "101");
        // Built in setUp so each test starts on a screen for the same complaint and track.
        screen = Robolectric.buildActivity(ProvideInformation.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void sendsTheInformationWithAPictureAndItJoinsTheHistory() throws Exception {
        screen.txt_details.setText(REMARKS);
        attachPicture();

        submitAndUpload();
        MaterialDialog done = awaitDialog("compaint_info");
        assertEquals("Dear Citizen\nProvided Information is submitted successfully\nThank You",
                done.getContentView().getText().toString());
        done.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the success dialog ends the screen with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The complaint's history, as its history screen loads it (newest first), now starts with
        // the answer.
        JSONArray tracks = stub.postSignedIn("citizenportal/v3/complaint/track",
                new JSONObject().put("complaint_id", "101")).getJSONArray("tracks");
        // The newest entry comes first, so index 0 is the answer just sent.
        JSONObject answer = tracks.getJSONObject(0);
        assertEquals(REMARKS, answer.getString("remarks"));
        assertEquals("Ayesha Khan", answer.getString("from_user"));
        assertEquals("XEN Electricity Lahore", answer.getString("to_user"));
        // The officer's request, now second, no longer asks for information.
        assertEquals("0", tracks.getJSONObject(1).getString("info_required"));
        JSONObject file = answer.getJSONArray("attachments").getJSONObject(0);
        // The title is made from the file name, "leak.jpg", giving a "leak_jpg_" prefix.
        assertTrue(file.getString("title").startsWith("leak_jpg_"));
        try (okhttp3.Response served = new OkHttpClient().newCall(
                new Request.Builder().url(file.getString("attachment_url")).build()).execute()) {
            // The served attachment must be byte for byte the picture that was picked.
            assertTrue(java.util.Arrays.equals(photo, served.body().bytes()));
        }
    }

    @Test
    public void remarksShorterThanThirtyCharactersAreNotSent() throws Exception {
        // With no remarks typed, submit shows the required message.
        screen.btn_submit_information.performClick();
        assertEquals("Details required", screen.label_error_details.getText().toString());
        screen.txt_details.setText("Pole LHR-1207.");
        // "Pole LHR-1207." has 14 characters, counted against the limit of 1000.
        assertEquals("14/1000", screen.label_count_details.getText().toString());
        screen.btn_submit_information.performClick();
        // 14 is under the 30-character minimum, so a different message shows.
        assertEquals("Details must be at least 30 characters", screen.label_error_details.getText().toString());

        StubServer.await(() -> true);
        // No confirm dialog was shown, and the log below shows no comment request reached the
        // server.
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("comp_alert"));
        assertFalse(stub.log().contains("citizen-comment"));
    }

    @Test
    public void aRefusedTokenEndsTheSession() throws Exception {
        // Replaces the saved token with one the server refuses, while the stub session itself
        // stays signed in.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).edit()
                .putString(PrefKeys.token, "no-longer-valid").commit();
        screen.txt_details.setText(REMARKS);
        attachPicture();

        submitAndUpload();
        StubServer.await(() -> screen.getSupportFragmentManager().findFragmentByTag("session") != null);
        // Advances the main looper three seconds so delayed work after the session dialog runs
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Ending the session clears every saved preference.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).getAll().isEmpty());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ralvorix.PCPV2.AdPlayerScreen", started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Signs in again because the session was cleared, so the history can be read back.
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        JSONArray tracks = stub.postSignedIn("citizenportal/v3/complaint/track",
                new JSONObject().put("complaint_id", "101")).getJSONArray("tracks");
        // The refused send left the request open: the newest entry still asks for information.
        assertEquals("1", tracks.getJSONObject(0).getString("info_required"));
    }

    @Test
    public void attachesARecordingMadeOnTheRecorderScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.RECORD_AUDIO);
        // Registers MediaStand under the media store's authority so the recorder's inserts and
        // queries reach it.
        Robolectric.setupContentProvider(MediaStand.class, MediaStore.AUTHORITY);

        screen.layout_choose_file.performClick();
        Rows.click(ShadowDialog.getLatestDialog(), "Audio");
        // The second sheet's row reads "Recoder" as the screen spells it.
        Rows.click(ShadowDialog.getLatestDialog(), "Recoder");
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Utils.codeTwelve, request.requestCode);
        String path = request.intent.getStringExtra("filePath");
        // The recorder is told to save under Music/pcp_files, ending with the file's own name.
        assertTrue(path, path.endsWith("/Music/pcp_files/" + new File(path).getName()));

        AudioRecorderActivity recorder = Robolectric.buildActivity(AudioRecorderActivity.class, request.intent).setup().get();
        // The recorder's controls are reached by position inside its content view.
        ViewGroup controls = (ViewGroup) ((ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 is clicked twice, to start and then stop; child 0 shows "Recording..." while it
        // runs.
        controls.getChildAt(1).performClick();
        assertEquals("Recording...", ((TextView) controls.getChildAt(0)).getText().toString());
        controls.getChildAt(1).performClick();
        // Child 2 ends the recorder, which then finishes with RESULT_OK.
        controls.getChildAt(2).performClick();
        assertTrue(recorder.isFinishing());
        ShadowActivity shadowRecorder = shadowOf(recorder);
        assertEquals(Activity.RESULT_OK, shadowRecorder.getResultCode());

        // Hands the recorder's own result back to the screen under the original request.
        shadowOf(screen).receiveResult(request.intent, shadowRecorder.getResultCode(), shadowRecorder.getResultIntent());
        // The recording's tile plus the tile that adds another.
        assertEquals(2, screen.layout_row_files.getChildCount());
        String name = ((TextView) screen.layout_row_files.getChildAt(0).findViewById(R.id.file_name)).getText().toString();
        assertTrue(name, name.startsWith("PKCP_AUDIO_"));
    }

    /** The device's media store, as far as the recorder needs it: a new row gets a file under
     * the public folder that it names. */
    public static class MediaStand extends ContentProvider {
        /**
         * Maps each inserted row URI to the file path built for it; it lives only as long as this
         * provider instance.
         */
        private final Map<Uri, String> files = new HashMap<>();

        @Override
        public Uri insert(Uri table, ContentValues values) {
            // Row ids count up from one by map size, so the first insert gets id 1 and the second
            // id 2.
            Uri row = ContentUris.withAppendedId(table, files.size() + 1);
            // The path is the external storage folder, then the relative path, then the display
            // name from the inserted values.
            files.put(row, new File(new File(Environment.getExternalStorageDirectory(),
                    values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
            return row;
        }

        @Override
        public Cursor query(Uri row, String[] columns, String selection, String[] args, String order) {
            // Only the data column is returned; an unknown row gives an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (files.containsKey(row)) {
                cursor.addRow(new Object[]{files.get(row)});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Image, then Gallery, in the attachment sheets; the gallery hands back a picture. */
    private void attachPicture() throws Exception {
        screen.layout_choose_file.performClick();
        Rows.click(ShadowDialog.getLatestDialog(), "Image");
        Rows.click(ShadowDialog.getLatestDialog(), "Gallery");
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        // The request code routes the gallery's answer to the image handler.
        assertEquals(Utils.codeTen, request.requestCode);

        // Hands the chooser request a picture named "leak.jpg" with these bytes.
        Tiles.gallery(screen, request.intent, "leak.jpg", photo);

        // Once a file is attached, the attachment area shows and the first chooser button hides.
        assertEquals(View.VISIBLE, screen.layout_main_attachments.getVisibility());
        assertEquals(View.GONE, screen.layout_choose_file.getVisibility());
        // The picture's tile and the tile that adds another.
        assertEquals(2, screen.layout_row_files.getChildCount());
        assertEquals("leak.jpg", ((TextView) screen.layout_row_files.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
    }

    /** Confirms the submit and lets the upload service that the screen starts do its work. */
    private void submitAndUpload() throws Exception {
        screen.btn_submit_information.performClick();
        // Waits for the confirm dialog, then confirms it, which starts the send.
        awaitDialog("comp_alert").getActionButton(DialogAction.POSITIVE).performClick();
    }

    private MaterialDialog awaitDialog(String tag) throws Exception {
        // Dialog fragments show only after a later pass, so this waits for the fragment, its
        // dialog, and the dialog showing.
        StubServer.await(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        // Looked up again after the wait, since the fragment only exists once the wait is over.
        return (MaterialDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}

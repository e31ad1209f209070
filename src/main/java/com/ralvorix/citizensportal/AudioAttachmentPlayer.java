/*
 * Plays the first entry of the "paths" extra with MediaPlayer and shows its duration and position
 * on a seek bar and two time labels. onCreate sets the data source and prepares asynchronously
 * behind a non-cancelable loading dialog; the prepared callback starts playback, looks up the seek
 * bar, starts the update runnable and dismisses the dialog. The runnable reposts itself every 10
 * ms through the handler. The public methods taking a View act on the same player, and onDestroy
 * stops the updates and releases it.
 */
package com.ralvorix.citizensportal;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;

public class AudioAttachmentPlayer extends AppCompatActivity {

    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    public ArrayList<String> files_title ;
    public ArrayList<String> files_path;
    @BindView(R.id.toolbar_d_back )
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo )
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right )
    ImageView toolbar_d_right;

    private Handler mHandler = new Handler();
    /**
     * Each run sets the bar's maximum and the total label from the duration, the progress and
     * current label from the position, then reposts itself after 10 ms; it keeps reposting while
     * the player is null until onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {


        @Override
        public void run() {
            if(mediaPlayer != null){
                int mCurrentPosition = mediaPlayer.getDuration();
                seekBar.setMax(mCurrentPosition);
                TextView textView = (TextView)findViewById(R.id.totalTime);
                textView.setText(getTimeString(mCurrentPosition));
                mCurrentPosition = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(mCurrentPosition);
                textView =findViewById(R.id.currentTime);
                textView.setText(getTimeString(mCurrentPosition));
                seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only drags by the user seek; the runnable's own setProgress calls arrive
                        // with fromUser false and do not feed back into seekTo.
                        if(mediaPlayer!=null&&fromUser){
                            mediaPlayer.seekTo(progress);
                        }
                    }
                });
            }

            mHandler.postDelayed(mRunnable,10);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            files_title = new ArrayList<>();
            files_path = new ArrayList<>();
            files_title = bundle.getStringArrayList("titles");
            files_path = bundle.getStringArrayList("paths");
        }

        mediaPlayer = new MediaPlayer();
        try {
            // Only the first path is played.
            mediaPlayer.setDataSource(files_path.get(0));
            mediaPlayer.prepareAsync();
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage("Loading");
            pd.setCancelable(false);
            pd.getWindow().setGravity(Gravity.CENTER);
            pd.show();

            // The layout is set and bound before the prepared callback can run, because that
            // callback and setToolbar use these views.
            this.setContentView(R.layout.activity_audio_attachment_player);
            ButterKnife.bind(this);

            setToolbar(true, false ,"MP3");

            mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seekBar = (SeekBar)findViewById(R.id.seekBar);

                    mRunnable.run();
                    pd.dismiss();

                }
            });

        } catch (IOException e) {
        }

    }

    @Override
    protected void onDestroy() {
        // Updates are stopped before the player is released, and the null field makes any
        // remaining run skip the player.
        mHandler.removeCallbacks(mRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Hidden icons use INVISIBLE, so they keep their space in the toolbar; the back icon pauses
     * playback before finishing.
     */
    private void setToolbar(boolean left, boolean right , String title) {
        if (!left) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }

        if (!right) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.pause();
                finish();
            }
        });
    }



    public void pause(View v){
        mediaPlayer.pause();
    }

    public void play(View v){
        mediaPlayer.start();
    }

    /**
     * Moves 3000 ms forward, capped at the duration: at 58,500 of 60,000 ms the target 61,500 is
     * past the end, so it seeks to 60,000.
     */
    public void seekForward(View v){

        int pos = mediaPlayer.getCurrentPosition()+3000;

        if(pos<=mediaPlayer.getDuration()) {
            mediaPlayer.seekTo(pos);
        }else{
            mediaPlayer.seekTo(mediaPlayer.getDuration());
        }
    }

    /**
     * Moves 3000 ms back, floored at 0: at 1,200 ms the target -1,800 becomes 0.
     */
    public void seekBackward(View v){
        int pos = mediaPlayer.getCurrentPosition()-3000;
        if(pos>=0) {
            mediaPlayer.seekTo(pos);
        }else{
            mediaPlayer.seekTo(0);
        }
    }

    /**
     * Rewinds to the start and pauses, so a later play begins from 0.
     */
    public void stop(View v){
        mediaPlayer.seekTo(0);
        mediaPlayer.pause();
    }

    /**
     * Formats milliseconds as zero-padded HH:MM:SS: 3,725,000 ms gives 1 hour, 125,000 / 60,000 =
     * 2 minutes and 5,000 / 1,000 = 5 seconds, so "01:02:05".
     */
    private String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();


        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        buf
                .append(String.format("%02d", hours))
                .append(":")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();

    }
}

/*
 * Plays the video at the shared WhatsAppConstants.currentVideoPath full screen, with a
 * MediaController for playback controls and a close button that goes back.
 */
package com.galtetor.telvomex.activities;

import app.telvomex.R;

import app.statussaver.WhatsAppConstants;

import ads.ActivityStarter;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the file at WhatsAppConstants.currentVideoPath full screen. The path comes from that shared
 * static, not the intent, so it must be set before this activity starts.
 */
public class VideoPreviewActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        // Hides the status bar for full-screen playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView closeBtn = findViewById(R.id.back_button);
        videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(WhatsAppConstants.currentVideoPath);
        closeBtn.setOnClickListener(this::backBtnPressed);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Playback starts without waiting for a tap.
        videoView.start();
        ActivityStarter.showBanner(this);
    }

    private void backBtnPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the path again on each resume, so a path changed while the activity was hidden is
        // picked up; on first launch this follows the setup in onCreate.
        videoView.setVideoPath(WhatsAppConstants.currentVideoPath);
        videoView.start();
    }
}

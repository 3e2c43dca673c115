/*
 * Hosts a YouTube player view and starts it with the shared developer key. Once the player is
 * initialised, it loads the video id passed in the starting intent's "value1" extra.
 */
package com.pelsalor.volleyballtraining;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the video whose id comes in the "value1" extra.
 */
public class HHW_Video_play extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /** Placeholder: put the YouTube API key here. */
    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hhw_video_play);
        YouTubePlayerView youTubeView = findViewById(R.id.youtube_view);
        youTubeView.initialize(DEVELOPER_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its earlier state, so the id is loaded only on a fresh start.
        if (!wasRestored) {
            player.loadVideo(getIntent().getStringExtra("value1"));
        }
    }
}

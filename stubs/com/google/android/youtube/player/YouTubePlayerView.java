// Stand-in for the YouTube Android Player API: initialises at once, logs the video it is given and
// renders nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Succeeds at once and is never restored. The YouTube player initializes asynchronously.
        listener.onInitializationSuccess(this, videoId -> Log.i("YouTubePlayer", "loadVideo " + videoId), false);
    }
}

// Stand-in for the YouTube Android Player API: initialises at once, logs the video its loader is
// given and fetches no thumbnail.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {
    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        // Succeeds at once, unlike the YouTube view, which initializes asynchronously.
        listener.onInitializationSuccess(this, videoId -> Log.i("YouTubeThumbnail", "setVideo " + videoId));
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);
    }
}

// Stand-in for the YouTube Android Player API: sets the video whose thumbnail a view shows.
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {
    void setVideo(String videoId);
}

// Stand-in for NiceVideoPlayer: small working replacement, written from this app's calls.
package com.xiao.nicevideoplayer;

/** Keeps the one player that is playing, so starting another or leaving a screen stops it. */
public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) releaseNiceVideoPlayer();
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) current.release();
        current = null;
    }

    /** This player has no full-screen or small-window mode to leave, so Back is never consumed here. */
    public boolean onBackPressd() {
        return false;
    }
}

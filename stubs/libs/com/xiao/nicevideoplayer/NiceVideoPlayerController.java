// Stand-in for NiceVideoPlayer: small working replacement, written from this app's calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/** The layer drawn over a player; a tap on it starts the video. */
public class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (mNiceVideoPlayer != null) mNiceVideoPlayer.start();
        });
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }
}

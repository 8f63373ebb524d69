package com.dalvezo.client4594.host;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Host's part: a player with no source yet has no duration (0), as on a device, instead of failing. */
@Implements(MediaPlayer.class)
public class ShadowIdleMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected int getDuration() {
        // No data source is set in IDLE, so report 0. Every other state keeps Robolectric's own
        // duration handling.
        return getState() == State.IDLE ? 0 : super.getDuration();
    }
}

package com.radio.audio

import android.media.MediaPlayer

/** Holds the player that PlayerPreparedListener starts once it is prepared. */
open class AudioService {
    var player: MediaPlayer? = null
}

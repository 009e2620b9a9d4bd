/*
 * Once the MediaPlayer is prepared, starts the holder's player, not the callback argument, and
 * does nothing if that player is null.
 */
package app.player

import android.media.MediaPlayer
import com.radio.audio.AudioService

class PlayerPreparedListener(val holder: AudioService) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        holder.player?.start()
    }
}

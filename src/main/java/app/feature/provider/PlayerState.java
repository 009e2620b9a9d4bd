/*
 * Player handle: its fragment, whose getter may throw at runtime, plus playback and video state as
 * LiveData.
 */
package app.feature.provider;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface PlayerState {
    Fragment getPlayerFragment() throws RuntimeException;
    LiveData<Object> getPlaybackState();
    LiveData<Object> getVideoState();
}

/*
 * Requests and releases transient audio focus for media playback, and does nothing when the
 * settings turn the feature off. The constructor reads that setting once and, only when it is on,
 * creates a listener that ignores focus changes and fetches the AudioManager; every method checks
 * the same flag. On API 26 and above, abandonFocus releases the AudioFocusRequest that
 * requestFocus built and stored, so a release is meant to follow a request. Older versions
 * identify the holder by the listener instead.
 */
package com.bytedance.sdk.openadsdk.media;

import runtime.strings.codec.core.impl.Decoder;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

public class AudioFocusHelper {
    /**
     * Read once in the constructor; when false, the other fields stay null and every method
     * returns at once.
     */
    private boolean enabled = false;

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private AudioFocusRequest focusRequest;
    private AudioAttributes audioAttributes;


    public AudioFocusHelper() {
        enabled = AppContextHolder.getSettings().isAudioFocusEnabled();
        if (!enabled) {
            return;
        }
        // Focus changes are not acted on
        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        Context context = AppContextHolder.getContext();
        audioManager = (AudioManager) context.getSystemService(Decoder.decode(new byte[]{},4));
    }

    public void abandonFocus() {
        if (!enabled) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (audioManager != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusChangeListener);
            }
        }
    }

    /**
     * Returns -1 when the feature is off or no AudioManager was obtained; otherwise returns
     * AudioManager's own request result code.
     */
    public int requestFocus() {
        if (!enabled) {
            return -1;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        // The attributes are stored in a field and reused by the API 26 request built below.
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        int result = -1;
        if (sdkVersion >= 26) {
            // Because delayed gain is accepted, the system may answer that focus will be granted
            // later rather than granting it now.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setWillPauseWhenDucked(true)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .setAudioAttributes(audioAttributes)
                    .build();
            if (audioManager != null) {
                result = audioManager.requestAudioFocus(focusRequest);
            }
        } else {
            if (audioManager != null) {
                // Pre-26 path: the listener passed here is the one abandonFocus later hands to
                // abandonAudioFocus.
                result = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        return result;
    }
}

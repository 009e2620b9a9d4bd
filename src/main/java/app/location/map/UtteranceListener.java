/*
 * Receives text-to-speech utterance progress callbacks for a RealtimeListener target. Each
 * callback only checks that target is non-null, so a null target makes every callback throw
 * NullPointerException.
 */
package app.location.map;

import android.speech.tts.UtteranceProgressListener;

import java.util.Objects;

public final class UtteranceListener extends UtteranceProgressListener {

    public final RealtimeListener target;

    public UtteranceListener(RealtimeListener target) {
        this.target = target;
    }

    @Override
    public void onDone(String utteranceId) {
        Objects.requireNonNull(target);
        Objects.requireNonNull(target);
    }

    @Override
    public void onError(String utteranceId) {
        Objects.requireNonNull(target);
    }

    @Override
    public void onStart(String utteranceId) {
        Objects.requireNonNull(target);
        Objects.requireNonNull(target);
    }

    @Override
    public void onError(String utteranceId, int errorCode) {
        // This overload runs the superclass handling before its null checks.
        super.onError(utteranceId, errorCode);
        Objects.requireNonNull(target);
        Objects.requireNonNull(target);
    }
}

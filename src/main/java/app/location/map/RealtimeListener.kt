package app.location.map

import android.speech.tts.TextToSpeech

/** Holder of the text-to-speech engine that reads the weather aloud. */
abstract class RealtimeListener {
    abstract val tts: TextToSpeech?
}

package app.weather.core.main.home.data

import android.speech.tts.TextToSpeech
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.location.map.RealtimeListener

/** The text-to-speech engine of one page, shut down with the page. */
class AdRequest(val lifecycleOwner: LifecycleOwner) : RealtimeListener(), DefaultLifecycleObserver {
    var textToSpeech: TextToSpeech? = null

    override val tts: TextToSpeech?
        get() = textToSpeech

    override fun onDestroy(owner: LifecycleOwner) {
        textToSpeech?.shutdown()
        textToSpeech = null
    }
}

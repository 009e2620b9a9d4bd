package app.location.map

import android.speech.tts.TextToSpeech
import java.util.Locale

class TtsInitListener(val ttsManager: RealtimeListener) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == 0) {
            ttsManager.tts?.setLanguage(Locale.getDefault())
        }
    }
}

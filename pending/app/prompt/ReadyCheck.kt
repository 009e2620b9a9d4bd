package app.prompt

import androidx.lifecycle.asFlow
import app.startup.AppInitializer
import kotlinx.coroutines.flow.first
import app.text.Decoder

/**
 * Waits until the app's ready LiveData emits its first value.
 */
internal class ReadyCheck : CheckTask() {
    override val tag: String get() = Decoder.decode(byteArrayOf(), 136)
    override val timeoutMillis: Long get() = 5_000

    override suspend fun check(): Result<Boolean> {
        AppInitializer.instance
            .readyLiveData
            .asFlow()
            .first()
        return Result.success(true)
    }
}

/*
 * Suspends until the initializer's ready LiveData delivers any value, ignoring what that value is.
 */
package app.prompt

import androidx.lifecycle.asFlow
import app.startup.AppInitializer
import kotlinx.coroutines.flow.first
import app.text.Decoder

/**
 * Waits until the app's ready LiveData emits its first value.
 */
internal class ReadyCheck : CheckTask() {
    override fun getName(): String = Decoder.decode(byteArrayOf(), 136)
    override fun getTimeoutMillis(): Long = 5_000

    override suspend fun runCheck(): Result<Boolean> {
        AppInitializer.instance
            .readyLiveData
            .asFlow()
            .first()
        // This line is reached only after an emission, so the check never reports false.
        return Result.success(true)
    }
}

package app.net.result

import app.util.crypto.strings.mask.MaskEncoder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error handler: emits a fixed failure result; the thrown error itself is not used.
 */
suspend fun <T> FlowCollector<NetResult<T>>.emitError(e: Throwable) {
    emit(NetResult.Failure(MaskEncoder.decode(byteArrayOf(), 242)))
}

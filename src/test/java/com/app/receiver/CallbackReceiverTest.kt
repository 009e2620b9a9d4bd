package com.app.receiver

import android.content.Intent
import app.text.codec.strings.impl.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallbackReceiverTest {
    @Test
    fun aResultReachesTheWaitingCallbackOnce() {
        val results = mutableListOf<String>()
        CallbackReceiver.pendingCallback = { results.add(it) }
        val context = RuntimeEnvironment.getApplication()
        val resultKey = StringDecoder.decode(byteArrayOf(), 114)

        CallbackReceiver().onReceive(context, Intent())
        CallbackReceiver().onReceive(context, Intent().putExtra(resultKey, "done"))
        CallbackReceiver().onReceive(context, Intent().putExtra(resultKey, "again"))

        assertEquals(listOf("done"), results)
    }
}

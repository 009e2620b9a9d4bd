package com.ralnotra

import com.dlsj.hojjdt.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogActivityTest {
    @Test
    fun onlyItsButtonClosesTheDialog() {
        val dialog = Robolectric.buildActivity(DialogActivity::class.java).setup().get()
        @Suppress("DEPRECATION")
        dialog.onBackPressed()
        assertFalse(dialog.isFinishing)
        dialog.findViewById<android.view.View>(R.id.qub).performClick()
        assertTrue(dialog.isFinishing)
    }
}

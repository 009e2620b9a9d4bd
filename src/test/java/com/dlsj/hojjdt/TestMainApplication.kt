package com.dlsj.hojjdt

import android.content.ComponentName
import androidx.room.MultiInstanceInvalidationService
import org.robolectric.Shadows.shadowOf

/**
 * The application of every test (robolectric.properties). This build's manifest declares no Room invalidation service, so on a
 * device the key-value store's bind to it fails; Robolectric would connect it with no binder. Declared unbindable here, it fails
 * as on a device, whichever test the start's queued work opens the store in.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        shadowOf(this).declareComponentUnbindable(ComponentName(this, MultiInstanceInvalidationService::class.java))
        super.onCreate()
    }
}

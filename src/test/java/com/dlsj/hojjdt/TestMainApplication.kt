package com.dlsj.hojjdt

import android.content.Intent
import android.content.ServiceConnection
import androidx.room.MultiInstanceInvalidationService

/**
 * The application of every test (robolectric.properties). This build's manifest declares no Room invalidation service, so on a
 * device the key-value store's bind to it fails; Robolectric would connect it with no binder. Refused here by the application
 * that Room binds through, it fails as on a device, whichever test the start's queued work opens the store in, even while the
 * next test's application is still being made.
 */
class TestMainApplication : MainApplication() {
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean =
        service.component?.className != MultiInstanceInvalidationService::class.java.name && super.bindService(service, conn, flags)
}

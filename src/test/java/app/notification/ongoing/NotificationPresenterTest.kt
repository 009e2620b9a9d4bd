package app.notification.ongoing

import android.app.Notification
import android.app.NotificationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPresenterTest {
    @Test
    fun postsTheOngoingNotificationOnTheChannelItCreates() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val posted = runBlocking { NotificationPresenter().postNotification() }
        assertSame(posted, shadowOf(manager).getNotification(0x8431))
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertNotNull(manager.getNotificationChannel(posted.channelId))
    }
}

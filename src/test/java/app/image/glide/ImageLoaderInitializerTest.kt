package app.image.glide

import android.widget.ImageView
import app.image.loader.ImageLoader
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageLoaderInitializerTest {
    @Test
    fun afterTheStartAnImageUrlIsRequestedThroughGlide() {
        // The manifest registers the image module; the app's start installs its Glide loader behind ImageLoader.
        val view = ImageView(RuntimeEnvironment.getApplication())

        assertTrue(ImageLoader.getInstance().showImageInto(view, "http://127.0.0.1:1/icon.png"))
        assertNotNull(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }
}

package com.garlaTix.oO.wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.SurfaceHolder
import app.ui.theme.MmkvStore
import com.strings.codec.util.StringDecoder
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveWallpaperServiceTest {
    @Test
    fun thePreviewEngineDrawsTheLoadingPictureThenTheSavedImageOntoItsSurface() {
        val app = RuntimeEnvironment.getApplication()
        val saved = File(app.cacheDir, "wallpaper.png")
        val image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        saved.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MmkvStore.put(StringDecoder.decode(byteArrayOf(), 81), saved.path)

        val engine = Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine()
        // The system's attach of a preview, reduced to what isPreview reads: the engine's wrapper flagged as preview.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val wrapper = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe,
            Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper"))
        ReflectionHelpers.setField(wrapper, "mIsPreview", true)
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper)
        val frame = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)
        val holder = Proxy.newProxyInstance(SurfaceHolder::class.java.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, _ ->
            if (method.name == "lockCanvas") Canvas(frame) else null
        } as SurfaceHolder

        engine.onSurfaceCreated(holder)
        val first = frame.getPixel(50, 100)
        assertNotEquals(0, first)
        assertNotEquals(Color.BLUE, first)

        var shown = first
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            engine.onSurfaceCreated(holder)
            shown = frame.getPixel(50, 100)
            if (shown == Color.BLUE) break
            Thread.sleep(20)
        }
        assertEquals(Color.BLUE, shown)
    }
}

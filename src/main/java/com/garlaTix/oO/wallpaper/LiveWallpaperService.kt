/*
 * Provides a live wallpaper whose engine paints the shared WallpaperOverlay singleton onto the
 * wallpaper surface. The engine reacts to surface creation, surface destruction, touch and
 * visibility changes. Each drawing path locks the surface canvas, hands it to the overlay, then
 * unlocks and posts it. WallpaperStatus records the engine's state, MmkvStore values are read for
 * a preview surface and blanked when a surface is destroyed, and visibility also toggles a
 * progress route from RouteStore.
 */
package com.garlaTix.oO.wallpaper

import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.common.util.log.core.impl.Logger
import app.databinding2.RouteStore
import app.runtime.call.codec.CallDispatcher
import app.runtime.text.codec.TextDecoder
import app.ui.theme.MmkvStore
import app.databinding5.WallpaperStatus
import app.wallpaper.overlay.DragHelper
import app.wallpaper.overlay.WallpaperOverlay
import app.wallpaper.feature.engine.progress.ProgressRoute
import com.strings.codec.util.StringDecoder

/**
 * Live wallpaper service whose engine draws the overlay onto the wallpaper surface.
 */
class LiveWallpaperService : WallpaperService() {

    /**
     * Both names are decoded once, when the class is initialized, and exposed as static fields.
     */
    companion object {
        @JvmField val lookupNameB = StringDecoder.decode(byteArrayOf(), 110)
        @JvmField val lookupNameA = StringDecoder.decode(byteArrayOf(), 52)
    }

    // A logger is obtained anew on every access
    private val logger get() = Logger.forClass(TextDecoder.decode(byteArrayOf(), 250))

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Every call builds a new inner engine, so all engines share the service's logger and the
     * overlay singleton rather than holding their own drawing state.
     */
    override fun onCreateEngine(): Engine {
        return WallpaperEngine()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        logger.log(TextDecoder.decode(byteArrayOf(), 163))
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Engine that draws the overlay onto the wallpaper canvas.
     */
    inner class WallpaperEngine : Engine() {

        /**
         * Only a preview surface is drawn here; a non-preview surface gets its first frame from
         * onVisibilityChanged.
         */
        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            WallpaperStatus.markActive(isPreview)
            logger.log(StringDecoder.decode(byteArrayOf(), 75) + isPreview + "]")
            if (isPreview) {
                val value = StringDecoder.decode(byteArrayOf(), 181)
                val key = TextDecoder.decode(byteArrayOf(), 248)
                CallDispatcher.dispatch(byteArrayOf(), 119, key, value)
                // The dispatch above has already run when a null holder or canvas causes this
                // early return.
                val canvas = holder?.lockCanvas() ?: return

                // Both reads fall back to an empty string when the key is absent.
                val textK = MmkvStore.get(StringDecoder.decode(byteArrayOf(), 81), "")
                val noText = MmkvStore.get(StringDecoder.decode(byteArrayOf(), 187), "")

                // The frame is drawn before updateEngine receives this engine and the two stored
                // values.
                WallpaperOverlay.getInstance().drawWithReport(canvas, true)
                WallpaperOverlay.getInstance().updateEngine(this, textK, noText)

                holder?.unlockCanvasAndPost(canvas)
            }
        }


        /**
         * If mmkv() returns null, the two writes below are skipped.
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            logger.log(StringDecoder.decode(byteArrayOf(), 217))
            WallpaperStatus.refreshStatus(this@LiveWallpaperService)
            WallpaperOverlay.getInstance().logVisibility(isPreview)
            MmkvStore.mmkv()?.putString(StringDecoder.decode(byteArrayOf(), 119), "")
            MmkvStore.mmkv()?.putString(StringDecoder.decode(byteArrayOf(), 44), "")
        }

        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            event ?: return

            // DragHelper decides when the lambda runs; a missing canvas ends only the lambda, not
            // onTouchEvent.
            DragHelper.handleTouch(event, this@LiveWallpaperService) {
                val canvas = surfaceHolder?.lockCanvas() ?: return@handleTouch
                WallpaperOverlay.getInstance().drawFallback(canvas)
                WallpaperOverlay.getInstance().drawIfVisible(canvas)
                WallpaperOverlay.getInstance().drawOrLoad(canvas)
                surfaceHolder?.unlockCanvasAndPost(canvas)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            WallpaperStatus.setChecking(visible, isPreview)

            // This uses the engine's isVisible property, not the parameter; a visible engine whose
            // wallpaper was not set by this app gives false, so nothing is drawn and progress is
            // hidden.
            val isActive = isVisible && WallpaperStatus.isWallpaperSetByApp(this@LiveWallpaperService)
            logger.log(StringDecoder.decode(byteArrayOf(), 131) + isActive + "]")

            if (isActive) {
                val canvas = surfaceHolder?.lockCanvas() ?: return

                WallpaperOverlay.getInstance().drawFallback(canvas)
                WallpaperOverlay.getInstance().drawCachedWallpaper(canvas)
                WallpaperOverlay.getInstance().drawOrLoad(canvas)

                surfaceHolder?.unlockCanvasAndPost(canvas)
            }

            // A missing route is skipped through the nullable cast, but a route of another type
            // throws ClassCastException.
            val routeName = StringDecoder.decode(byteArrayOf(), 140)
            (RouteStore.getRoute(routeName) as ProgressRoute?)?.setProgressVisible(isActive)
        }

    }
}

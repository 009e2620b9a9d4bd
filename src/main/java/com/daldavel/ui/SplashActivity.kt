/*
 * Runs a full-screen splash screen that hands off to InfoActivity. onCreate records startup events
 * and common parameters, then plays a Lottie animation. Its start callback puts the launcher icon
 * into the animation, and its end callback shows the group view and calls showSplash. showSplash
 * registers a LoggerFacade listener under one key, and the first hidden or clicked callback, gated
 * by wentOn, registers a second listener under another key. That second listener's hidden or
 * clicked callback hides the group, opens InfoActivity and finishes, so each step waits for the
 * callback of the step before it.
 */
package com.daldavel.ui

import analytics.dispatch.EventDispatcher
import app.core.EventLogger
import app.binding.shape.LoadingBinding
import app.dialog.BaseActivity
import app.dialog.BaseViewModel
import app.ads.nativead.data.RequestConfig
import app.analytics.events.AnalyticsLogger
import app.logging.lifecycle.LoggerFacade
import app.message.hub.core.event.channel.MessageHub
import app.util.codec.text.TextDecoder
import app.util.log.print.LogUtil
import com.common.text.codec.StringDecoder
import com.app.screen.info.InfoActivity
import com.dlsj.hojjdt.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.content.Intent
import android.os.Bundle
import android.view.View

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class SplashActivity : BaseActivity<LoadingBinding, BaseViewModel>() {

    private val loadedCount:AtomicInteger=AtomicInteger(0)
   //定义加载了多少个
    // The splash goes on once: the first of its placement's click or hide opens the next placement, whose first opens the next page.
    private val wentOn = AtomicBoolean(false)

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Each call logs an event and registers a new listener. Because wentOn belongs to the
     * activity, only the first hidden or clicked callback across all these listeners moves on, and
     * later callbacks return at once.
     */
    private fun showSplash() {
        EventLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 199),
            mapOf(
                TextDecoder.decode(byteArrayOf(), 77) to StringDecoder.decode(byteArrayOf(), 134),
                StringDecoder.decode(byteArrayOf(), 107) to TextDecoder.decode(byteArrayOf(), 184)
            )
        )
        LoggerFacade.getInstance().observeBasic(
            this,
            StringDecoder.decode(byteArrayOf(), 242), object : AnalyticsLogger() {
                override fun logHidden(config: RequestConfig) {
                    if (!wentOn.compareAndSet(false, true)) return
                    // The hidden path listens on a different key from the clicked path below, so
                    // whichever callback fires first chooses the follow-up key. This nested
                    // listener has no error override.
                    LoggerFacade.getInstance().observeBasic(
                        this@SplashActivity,
                        TextDecoder.decode(byteArrayOf(), 227),
                        object : AnalyticsLogger() {
                            override fun logHidden(config: RequestConfig) {
                                // Both inner callbacks may fire. After the first one calls
                                // finish(), isFinishing is true, so the second returns instead of
                                // starting InfoActivity again.
                                if (isFinishing) return
                                binding.group.visibility = View.GONE
                                startActivity(Intent(this@SplashActivity, InfoActivity::class.java))
                                finish()
                            }

                            override fun logClicked(config: RequestConfig) {
                                if (isFinishing) return
                                binding.group.visibility = View.GONE
                                startActivity(Intent(this@SplashActivity, InfoActivity::class.java))
                                finish()
                            }
                        })
                }

                override fun logClicked(config: RequestConfig) {
                    if (!wentOn.compareAndSet(false, true)) return
                    LoggerFacade.getInstance().observeBasic(
                        this@SplashActivity,
                        TextDecoder.decode(byteArrayOf(), 249),
                        object : AnalyticsLogger() {
                            override fun logHidden(config: RequestConfig) {
                                if (isFinishing) return
                                binding.group.visibility = View.GONE
                                startActivity(Intent(this@SplashActivity, InfoActivity::class.java))
                                finish()
                            }

                            override fun logClicked(config: RequestConfig) {
                                if (isFinishing) return
                                binding.group.visibility = View.GONE
                                startActivity(Intent(this@SplashActivity, InfoActivity::class.java))
                                finish()
                            }

                            // Errors on the follow-up key are only logged after the base handling.
                            // This override starts no navigation itself.
                            override fun logError(config: RequestConfig) {
                                super.logError(config)
                                LogUtil.log(
                                    byteArrayOf(), 251,
                                    StringDecoder.decode(byteArrayOf(), 21),
                                    StringDecoder.decode(byteArrayOf(), 99)
                                )
                            }
                        })
                }

                // An error on the first key only logs and leaves wentOn false. A later hidden or
                // clicked callback from another showSplash listener can therefore still continue.
                override fun logError(config: RequestConfig) {
                    super.logError(config)
                    LogUtil.logError(
                        byteArrayOf(), 63,
                        StringDecoder.decode(byteArrayOf(), 162),
                        StringDecoder.decode(byteArrayOf(), 193)
                    )
                }
            })
    }

    private fun preload() {
        LoggerFacade.getInstance().observeSimple(
            this,
            StringDecoder.decode(byteArrayOf(), 226), object : AnalyticsLogger() {
                override fun logClicked(config: RequestConfig) {
                    loadedCount.incrementAndGet()
                    showSplash()
                }

                override fun logResumed(config: RequestConfig) {
                    loadedCount.incrementAndGet()
                    showSplash()
                }
            })
        LoggerFacade.getInstance().observeSimple(
            this,
            StringDecoder.decode(byteArrayOf(), 228), object : AnalyticsLogger() {
                override fun logClicked(config: RequestConfig) {
                    loadedCount.incrementAndGet()
                    showSplash()
                }

                override fun logResumed(config: RequestConfig) {
                    loadedCount.incrementAndGet()
                    showSplash()
                }
            })
    }
    /**
     * Builds a new MessageHub logger from a decoded name on every call; nothing keeps it.
     */
    private fun createLogger(): MessageHub.Logger2 {
        val logger2 =
            MessageHub.create(StringDecoder.decode(byteArrayOf(), 148))
        return logger2
    }
    /**
     * The animation listener is attached before playAnimation, so the start callback cannot be
     * missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.log(
            byteArrayOf(), 217,
            TextDecoder.decode(byteArrayOf(), 190),
            TextDecoder.decode(byteArrayOf(), 177)
        )
        EventLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 142),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 215) to StringDecoder.decode(byteArrayOf(), 191),
                StringDecoder.decode(byteArrayOf(), 250) to StringDecoder.decode(byteArrayOf(), 102)
            )
        )
        // These parameters are set once here, before any splash event is logged.
        EventDispatcher.getInstance()
            .trackCommonParameter(
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 58) to TextDecoder.decode(byteArrayOf(), 45),
                    TextDecoder.decode(byteArrayOf(), 160) to StringDecoder.decode(byteArrayOf(), 208)
                )
            )
        binding.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // A logger is built just for this single end-of-animation event.
                val logger2 = createLogger()
                logger2.trackEvent(TextDecoder.decode(byteArrayOf(), 155))
                // The group becomes visible before showSplash registers its listener, and only the
                // inner callbacks hide it again.
                binding.group.visibility = View.VISIBLE
                showSplash()
                // This clears update listeners only; the animator listener added above stays
                // attached.
                binding.lottieView.removeAllUpdateListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                //使用原始图片资源id
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                // The icon decoded from resources replaces the animation's image asset with this
                // decoded id, so the drawn frames show the launcher icon.
                binding.lottieView.updateBitmap(TextDecoder.decode(byteArrayOf(), 212), bitmap)
            }
        })
        // Playback reaching its end is the only path shown here that calls showSplash, and so the
        // only way to move on to InfoActivity.
        binding.lottieView.playAnimation()
    }
}

/*
 * Opens a full-screen page that loads content for a url through PageLoader into the layout's ad
 * container and reports the outcome to a callback supplied by the caller. startActivity stores
 * that callback in a static map shared by all instances, keyed by url, and then launches the
 * activity with the params. About one second after initData, loadPage takes the callback out of
 * that map, and the load listener forwards events to it. onDestroy hands the callback either the
 * closing event it kept or a generated error event. onResume closes the page on later resumes
 * unless finishOnResume was set.
 */
package com.ads.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.ads.base.PageViewModel
import app.ui.base.CommonActivity as DefaultActivity
import app.cache.observer.Consumer2
import app.analytics.impl.PageLoader
import app.ui.banner.state.BannerEvent
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.ui.host.FixedParentHost
import app.core.ads.tools.AdPlugin
import app.crypto.aes.DefaultLogger
import app.core.ui.page.binding.AppComponent
import app.util.strings.builder.BuilderHelper
import app.util.text.codec.core.TextDecoder
import com.common.text.codec.StringDecoder
import com.dlsj.hojjdt.R
import com.qq.e.base.IOutApp
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LandingActivity :
    DefaultActivity<AppComponent, PageViewModel>(),
    IOutApp {

    /**
     * bgColor 0 keeps the window background and closeable false hides the cover view.
     * finishOnResume is set while the page runs, by the load listener, and it changes both
     * onResume and the error reason chosen in onDestroy.
     */
    @Parcelize
    data class LandingParams(
        var url: String,
        var closeable: Boolean = true,
        var finishOnResume: Boolean = false,
        var message: String? = null,
        var referer: String? = null,
        var bgColor: Int = 0
    ) : Parcelable

    companion object Companion {
        // Callbacks waiting for a launched page, keyed by url
        private val pendingRequests = HashMap<String, Consumer2<BannerEvent<RequestConfig>>?>()

        @JvmField
        val PUBLIC_LABEL: String = StringDecoder.decode(byteArrayOf(), 92)

        private val PRIVATE_LABEL: String = StringDecoder.decode(byteArrayOf(), 59)

        fun startActivity(
            context: Context,
            params: LandingParams,
            callback: Consumer2<BannerEvent<RequestConfig>>?
        ) {
            // A non-null callback already stored under this url blocks the launch, and the new
            // caller gets an ERROR event at once. For example, two calls for the same url before
            // loadPage runs: the second is refused. A stored null does not block.
            if (pendingRequests[params.url] != null) {
                callback?.accept(
                    BannerEvent(
                        RequestConfig(""),
                        BannerEventType.ERROR,
                        StringDecoder.decode(byteArrayOf(), 220)
                    )
                )
                return
            }
            // Stored before launching so loadPage can find it. A null callback is stored too, but
            // loadPage then treats it as missing and closes the page.
            pendingRequests[params.url] = callback
            val intent = Intent(context, LandingActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 162), params)
            // A non-Activity context has no task to start into, so Android needs NEW_TASK for the
            // launch to work from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var params: LandingParams? = null
    private var resultCallback: Consumer2<BannerEvent<RequestConfig>>? = null
    /**
     * Holds an event with ordinal 6 or 7, which onDestroy delivers instead of a generated error.
     */
    private var pendingResult: BannerEvent<RequestConfig>? = null
    /**
     * Stays false until the first onResume, so the initial resume never closes the page.
     */
    private var resumed: Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        val extra = intent.getParcelableExtra<Parcelable>(TextDecoder.decode(byteArrayOf(), 44))
        params = extra as? LandingParams
        // If the activity is destroyed during the delay, the lifecycle scope cancels it and
        // loadPage never runs. The inner launch uses a separate MainScope.
        lifecycleScope.launch {
            delay(1000L)
            MainScope().launch {
                loadPage()
            }
        }
    }

    override fun getViewModel(): PageViewModel {
        return ViewModelProvider(this).get(PageViewModel::class.java)
    }

    override fun setupWindow() {
        AdPlugin.setupWindow(window)
        actionBar?.hide()
        supportActionBar?.hide()
        // A color of 0 counts as no color, so the window background is left unchanged.
        params?.bgColor?.let { color ->
            if (color != 0) {
                window?.setBackgroundDrawable(ColorDrawable(color))
            }
        }
        // Only an explicit false hides the cover; null params leave it visible.
        if (false == params?.closeable) {
            getBinding().coverView.visibility = View.GONE
        }
    }

    private fun loadPage() {
        // The local copy gives the null check and the lambdas below one fixed LandingParams, even
        // if initData replaces the field later.
        val params = params
        val url = params?.url
        // With missing params or an empty url, the page logs and closes without touching the map
        // or any callback.
        if (params == null || url.isNullOrEmpty()) {
            val tag = StringDecoder.decode(byteArrayOf(), 69)
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 80))
            builder.append(params)
            BuilderHelper.appendDecodedAndValue(byteArrayOf(), 185, builder, url)
            DefaultLogger.logMessage(tag, BuilderHelper.appendDecodedToString(byteArrayOf(), 24, builder))
            finish()
            return
        }

        resultCallback = pendingRequests[params.url]
        if (resultCallback == null) {
            DefaultLogger.logMessage(
                TextDecoder.decode(byteArrayOf(), 113),
                TextDecoder.decode(byteArrayOf(), 204)
            )
            finish()
            return
        }

        // Removing the entry as loading starts lets startActivity accept this url again.
        pendingRequests.remove(params.url)
        PageLoader.getInstance().load(
            url,
            FixedParentHost(getBinding().adContainer),
            this,
            { config ->
                config.applyRender(FullNativeRender())
                val message = params.message
                val referer = params.referer
                val tag = TextDecoder.decode(byteArrayOf(), 223)
                val builder = StringBuilder()
                BuilderHelper.appendDecodedThen(byteArrayOf(), 232, builder, message)
                DefaultLogger.logMessage(
                    tag,
                    BuilderHelper.appendDecodedThenToString(byteArrayOf(), 2, builder, referer)
                )
                // Texts are applied only when both are non-empty. If just one is set, it is logged
                // but ignored.
                if (!message.isNullOrEmpty() && !referer.isNullOrEmpty()) {
                    config.applyTexts(message, referer)
                }
            },
            { event ->
                DefaultLogger.logMessage(
                    StringDecoder.decode(byteArrayOf(), 75),
                    TextDecoder.decode(byteArrayOf(), 17) + event
                )
                // Events that arrive after closing has begun are dropped; onDestroy still reports
                // to the callback.
                if (!isFinishing && !isDestroyed) {
                    // Ordinal 3 hides the cover view; ordinals 6 and 7 keep the event and close the page
                    val ordinal = event.eventType.ordinal
                    // For example, ordinal 3 hides the cover, sets finishOnResume and forwards the
                    // event. Ordinal 6 is kept and the page finishes without forwarding it. Any
                    // other ordinal is only forwarded.
                    if (ordinal != 3) {
                        if (ordinal == 6 || ordinal == 7) {
                            pendingResult = event
                            finish()
                            return@load
                        }
                    } else {
                        getBinding().coverView.visibility = View.GONE
                        // This stops onResume from closing the page and makes onDestroy choose the
                        // other error reason.
                        params.finishOnResume = true
                    }
                    resultCallback?.accept(event)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared before the call, so this path invokes the callback at most once per
        // instance.
        val callback = resultCallback
        resultCallback = null
        if (callback != null) {
            val reason = if (params?.finishOnResume == true) {
                TextDecoder.decode(byteArrayOf(), 199)
            } else {
                TextDecoder.decode(byteArrayOf(), 145)
            }

            // With no kept event, the caller gets ERROR with the params url, or an empty url when
            // params is null.
            if (pendingResult == null) {
                val url = params?.url ?: ""
                callback.accept(BannerEvent(RequestConfig(url), BannerEventType.ERROR, reason))
            } else {
                callback.accept(pendingResult!!)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // initData reads the activity's intent, which this override does not replace, so the rerun
        // uses the original extras and schedules another loadPage.
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // For example, if the user leaves and returns, the second resume closes the page unless
        // ordinal 3 set finishOnResume.
        if (true != params?.finishOnResume && resumed) {
            finish()
        }
        resumed = true
    }

    override fun getLayoutId(): Int {
        return R.layout.g1l
    }

    override fun onViewsReady() {
    }
}

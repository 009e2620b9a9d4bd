/*
 * Shows a native ad full screen and reports its load events to a callback the caller supplies when
 * starting the screen. startActivity parks that callback in a companion map keyed by page id.
 * loadPage takes the callback out of the map and starts the ad load. Status events are forwarded
 * to the callback as they arrive, except two closing statuses, which are kept and delivered from
 * onDestroy. onDestroy clears the callback before calling it, so it runs at most once there, and
 * if no closing status was kept it reports a FAILED result instead.
 */
package com.ads

import sdk.ads.core.ad.loader.AdManager
import sdk.ads.core.ad.loader.model.AdResult
import sdk.ads.core.ad.loader.model.entity.AdState
import sdk.ads.core.ad.loader.model.entity.NativeAd
import sdk.ads.core.ad.loader.view.AdContainer
import sdk.ads.core.ad.log.debug
import sdk.ads.core.databinding.ActivityAdHostBinding
import sdk.ads.core.function.Consumer
import sdk.ads.core.ui.AdHostViewModel
import sdk.ads.core.ui.base.BaseBindingActivity
import sdk.ads.core.util.Logger
import sdk.ads.core.util.WindowHelper
import sdk.strings.builder.impl.AppendDecoder
import sdk.strings.plain.codec.impl.StringDecoder
import com.shared.text.codec.TextDecoder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider

import java.util.HashMap

import kotlinx.android.parcel.Parcelize

// Full-screen host for a native ad; the outcome is handed to the callback registered in startActivity.
class FullScreenAdActivity : BaseBindingActivity<ActivityAdHostBinding, AdHostViewModel>() {

    companion object {

        /**
         * If a non-null callback is already parked for this pageId, the new caller gets an
         * immediate FAILED result and no screen is started. A parked null counts as absent,
         * because the map lookup returns null for it too.
         */
        fun startActivity(context: Context, args: LaunchRequest, onLoaded: Consumer<AdResult<NativeAd>>?) {
            val alreadyPending = pendingCallbacks[args.pageId]

            if (alreadyPending != null) {
                val result = AdResult(NativeAd(""), AdState.FAILED, TextDecoder.decode(byteArrayOf(), 65))

                onLoaded?.accept(result)
                return
            }

            pendingCallbacks[args.pageId] = onLoaded

            val intent = Intent(context, FullScreenAdActivity::class.java).apply {
                putExtra(TextDecoder.decode(byteArrayOf(), 9), args)
            }

            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK on Android.
            if (context !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        }

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 15)

        private val KEY_ARGS = StringDecoder.decode(byteArrayOf(), 152)

        // Callbacks waiting for their activity, keyed by page id
        private var pendingCallbacks = HashMap<String, Consumer<AdResult<NativeAd>>?>()
    }

    /**
     * keepOpen is read by onResume and onDestroy, and the status handler can set it to true.
     * hideChrome and backgroundColor are read only in initView.
     */
    @Parcelize
    data class LaunchRequest(var pageId: String, var hideChrome: Boolean = true, var keepOpen: Boolean = false, var title: String? = null, var subtitle: String? = null, var backgroundColor: Int = 0) : Parcelable

    private var onLoaded: Consumer<AdResult<NativeAd>>? = null

    /**
     * Holds a closing status (ordinal 6 or 7), which onDestroy reports in place of a synthesized
     * failure.
     */
    private var pageResult: AdResult<NativeAd>? = null

    override fun createViewModel(): AdHostViewModel {
        return ViewModelProvider(this).get(AdHostViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return com.dlsj.app.R.layout.wgs
    }

    override fun initData(bundle: Bundle?) {
        val intentArgs = intent
                .getParcelableExtra<Parcelable?>(StringDecoder.decode(byteArrayOf(), 178))

        // A missing extra, or one of another type, leaves args null, and loadPage then finishes
        // the screen.
        val args = intentArgs as? LaunchRequest

        this.args = args

        loadPage()
    }

    private fun loadPage() {
        val args = this.args

        val pageId: String? = args?.pageId

        if (args == null || pageId.isNullOrEmpty()) {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 49))
            builder.append(args)
            AppendDecoder.appendDecoded(byteArrayOf(), 114, builder, pageId)
            Logger.debug(TextDecoder.decode(byteArrayOf(), 151),
                    AppendDecoder.appendDecodedToString(byteArrayOf(), 112, builder))

            finish()
            return
        }

        // With no parked callback there is no one to report to, so the screen closes without
        // loading.
        onLoaded = pendingCallbacks[args.pageId]
        if (onLoaded == null) {
            Logger.debug(StringDecoder.decode(byteArrayOf(), 60),
                    StringDecoder.decode(byteArrayOf(), 63))

            finish()
            return
        }

        // The entry is removed at this point so the same pageId can be registered again while this
        // screen is still open.
        pendingCallbacks.remove(args.pageId)

        // The first consumer receives the NativeAd to set its renderer and titles. The second
        // consumer receives every status event.
        AdManager.getInstance().load(pageId, AdContainer(binding.adContainer), this, object : Consumer<NativeAd> {
            override fun accept(ad: NativeAd) {
                ad.setRenderer(FullNativeRender())

                val title = args.title

                val subtitle = args.subtitle

                val builder = StringBuilder()
                AppendDecoder.appendDecoded(byteArrayOf(), 222, builder, title)
                Logger.debug(StringDecoder.decode(byteArrayOf(), 102),
                        AppendDecoder.appendDecodedWithValueToString(byteArrayOf(), 174, builder, subtitle))

                // Titles are applied only when both values are non-empty, so a title without a
                // subtitle is ignored.
                if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty())
                    ad.setTitles(title, subtitle)
            }
        }, object : Consumer<AdResult<NativeAd>> {

            override fun accept(event: AdResult<NativeAd>) {
                Logger.debug(TextDecoder.decode(byteArrayOf(), 87), StringDecoder.decode(byteArrayOf(), 202) + event)

                // Events that arrive after the screen has started closing are dropped and not
                // forwarded.
                if (isFinishing || isDestroyed)
                    return

                // the loader's status is matched by its ordinal
                when (event.status.ordinal) {
                    // Hides the loading view and sets keepOpen. As a result, onResume no longer
                    // closes the screen, and onDestroy picks the other scope string.
                    3 -> {
                        val loadingView = binding.loadingLayout
                        loadingView.visibility = View.GONE
                        args.keepOpen = true
                    }
                    // These statuses are not forwarded here. They reach the callback once, through
                    // pageResult in onDestroy.
                    6, 7 -> {
                        pageResult = event
                        finish()
                        return
                    }
                }

                onLoaded?.accept(event)
            }
        })
    }

    private var args: LaunchRequest? = null

    override fun initView() {
        WindowHelper.applyFullScreen(window)

        actionBar?.hide()

        supportActionBar?.hide()

        // A backgroundColor of 0 leaves the window's background unchanged.
        args?.backgroundColor?.let {
            if (it != 0)
                window?.setBackgroundDrawable(ColorDrawable(it))
        }

        val request = args
        // The loading layout is hidden from the start only when hideChrome is false.
        if (request != null && !request.hideChrome) {
            binding.loadingLayout.visibility = View.GONE
        }
    }

    override fun initListeners() {

    }

    /**
     * Example: when the screen closes with no kept result, the callback receives
     * AdResult(NativeAd(pageId), FAILED, scope string chosen by keepOpen).
     */
    override fun onDestroy() {
        super.onDestroy()
        val callback = onLoaded
        onLoaded = null

        if (callback != null) {
            val keepScope = if (args?.keepOpen == true) StringDecoder.decode(byteArrayOf(), 239) else TextDecoder.decode(byteArrayOf(), 20)
            callback.accept(pageResult ?: AdResult(NativeAd(args?.pageId ?: ""), AdState.FAILED, keepScope))
        }
    }

    override fun onResume() {
        super.onResume()

        // coming back to this screen closes it unless keepOpen is set
        if (args?.keepOpen != true && reShown) {
            finish()
        }

        reShown = true
    }

    private var reShown: Boolean = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Reruns initData, which rereads args from the intent property and starts loadPage again.
        initData(null)
    }
}

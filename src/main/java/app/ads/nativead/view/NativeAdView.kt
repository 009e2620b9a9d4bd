/*
 * Binds a GridCell's content into a layout supplied by a subclass. createView builds the root
 * through getRoot. For each optional slot view that the subclass returns, it records the view for
 * registration, stores the view's id on the item under a decoded key, and fills the view from the
 * item. registerView later hands the parent and the recorded slot views to the item's parentViews
 * consumer, so it depends on a prior createView. setView and getView keep the produced view behind
 * a SoftReference, and showConsumer signals once the container has been laid out.
 */
package app.ads.nativead.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.cache.observer.BiConsumer2
import app.cache.observer.Consumer2
import app.image.loader.ImageLoader
import app.ui.banner.state.GridCell
import com.shared.text.codec.StringDecoder
import app.common.text.codec.impl.Decoder
import java.lang.ref.SoftReference

abstract class NativeAdView : AdRender {

    /**
     * A soft reference lets the held view be reclaimed under memory pressure, after which getView
     * returns null.
     */
    private var viewRef: SoftReference<View>? = null
    /**
     * Shared by createView and registerView; it is cleared at the start of each createView, so it
     * holds only the slots bound by the most recent call.
     */
    private val registerViews: MutableList<View> = ArrayList()

    override fun createView(context: Context, parent: ViewGroup, item: GridCell): View {
        registerViews.clear()
        // Called before every slot getter below, so a getter may return views that this call
        // created.
        val adView = getRoot(context, parent, item)

        // The layout id is stored even when getLayoutId keeps its default of 0.
        item.putExtra(Decoder.decode(byteArrayOf(), 136), getLayoutId())

        getMediaContainer()?.let { mediaContainer ->
            registerViews.add(mediaContainer)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 149), mediaContainer.id)
            mediaContainer.removeAllViews()

            // Detach the media view from any previous container before re-adding it
            val anchorParent = item.anchorView.parent
            // A view can have only one parent, and addView throws IllegalStateException if the
            // anchor is still attached elsewhere; this clears every child of the old parent, not
            // only the anchor.
            if (anchorParent is ViewGroup) {
                anchorParent.removeAllViews()
            }
            mediaContainer.addView(item.anchorView)
        }

        getTitleView()?.let { titleView ->
            registerViews.add(titleView)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 98), titleView.id)
            titleView.text = item.title
        }

        getDescView()?.let { descView ->
            registerViews.add(descView)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 68), descView.id)
            descView.text = item.subtitle
        }

        getActionButtonView()?.let { actionButton ->
            registerViews.add(actionButton)
            item.putExtra(Decoder.decode(byteArrayOf(), 156), actionButton.id)
            actionButton.text = item.summary
        }

        getIconView()?.let { iconView ->
            registerViews.add(iconView)
            item.putExtra(Decoder.decode(byteArrayOf(), 82), iconView.id)
            ImageLoader.getInstance().showImageInto(iconView, item.footer)
        }

        getLogoView()?.let { logoView ->
            registerViews.add(logoView)
            item.putExtra(Decoder.decode(byteArrayOf(), 177), logoView.id)
            item.thumbnail?.let { thumbnail ->
                if (!thumbnail.isRecycled) {
                    logoView.visibility = View.VISIBLE
                    logoView.setImageBitmap(thumbnail)
                }
            }
        }

        getMarkView()?.let { markView ->
            registerViews.add(markView)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 1), markView.id)
            // The mark is shown only when pendingKey equals the decoded constant; otherwise it is
            // set to GONE so that it takes no layout space.
            if (item.pendingKey == StringDecoder.decode(byteArrayOf(), 168)) {
                markView.visibility = View.VISIBLE
            } else {
                markView.visibility = View.GONE
            }
        }

        // The close view is not added to registerViews; its clicks go straight to the item's
        // clickListener, and nothing happens when that is null.
        getCloseView()?.setOnClickListener { view ->
            item.clickListener?.onClick(view)
        }

        return adView
    }

    /**
     * Each slot getter defaults to null, which makes createView skip that slot entirely, including
     * its extra and its registration.
     */
    open fun getMediaContainer(): ViewGroup? = null

    open fun getTitleView(): TextView? = null

    open fun getDescView(): TextView? = null

    open fun getActionButtonView(): TextView? = null

    open fun getIconView(): ImageView? = null

    open fun getLogoView(): ImageView? = null

    open fun getMarkView(): View? = null

    open fun getCloseView(): View? = null

    open fun getLayoutId(): Int = 0

    abstract fun getRoot(
        context: Context,
        parent: ViewGroup,
        item: GridCell,
    ): View

    override fun getView(): View? {
        val reference = viewRef
        return reference?.get()
    }

    override fun registerView(context: Context, parent: ViewGroup, item: GridCell) {
        // Nothing happens when the item has no parentViews consumer; the consumer receives the
        // live registerViews list itself, not a copy.
        val consumer: BiConsumer2<ViewGroup, List<View>>? = item.parentViews
        consumer?.accept(parent, registerViews)
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    public override fun showConsumer(orgView: ViewGroup, consumer: Consumer2<Boolean>) {
        // A view that is already laid out with no pending layout request is notified at once;
        // otherwise notification waits for the next layout pass.
        if (ViewCompat.isLaidOut(orgView) && !orgView.isLayoutRequested) {
            consumer.accept(true)
        } else {
            // Wait for the next layout pass, then notify once
            orgView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first makes the consumer fire only on the first layout
                    // change after this call; later layouts do not notify again.
                    v.removeOnLayoutChangeListener(this)
                    consumer.accept(true)
                }
            })
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 249)
    }
}

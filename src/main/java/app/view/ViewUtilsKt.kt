/*
 * Extension helpers for Android views: visibility toggles, detaching from a parent, editing layout
 * params, showing and hiding the soft keyboard, and a global-layout listener. That listener infers
 * the keyboard from the visible window frame and scrolls the root so a target view stays above it.
 */
package app.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.guard.strings.runtime.StringDecoder

/**
 * Runs the callback only when the holder has an adapter position. It returns the position either
 * way, including NO_POSITION.
 */
fun RecyclerView.ViewHolder.notifyAdapterPosition(function: (Int) -> Unit) : Int {
    val adapterPosition = this.adapterPosition
    if (adapterPosition != RecyclerView.NO_POSITION) {
        function(adapterPosition)
    }
    return adapterPosition
}

fun View.removeFromParent(): Boolean {
    val thisViewParent = this.parent
    if (thisViewParent != null && thisViewParent is ViewGroup) {
        thisViewParent.removeView(this)
        return true
    }
    return false
}

fun View.addKeyboardListener(scrollViewGroup: View, shownCallback: (() -> Unit)? = null, hiddenCallback: (() -> Unit)? = null) {
    // This fires on every layout pass, so a callback can run repeatedly while the keyboard stays
    // open or closed.
    viewTreeObserver.addOnGlobalLayoutListener {
        handleKeyboardLayout(this, scrollViewGroup, shownCallback, hiddenCallback)
    }
}

fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
    val layoutParams = this.layoutParams
    // Null layout params skip the block and return null. Otherwise the block's result is assigned
    // and a layout is requested.
    return layoutParams?.block()?.also {
        this.layoutParams = it
        this.requestLayout()
    }
}

private fun handleKeyboardLayout(rootView: View, scrollViewGroup: View, shownCallback: (() -> Unit)?, hiddenCallback: (() -> Unit)?) {
    //r will be populated with the coordinates of your view that area still visible.
    val r = Rect()
    rootView.getWindowVisibleDisplayFrame(r)

    val halfScreenHeight = rootView.rootView.height
    //get screen height and calculate the difference with the useable area from the r
    val heightDiffer = rootView.rootView.height - r.bottom
    // The threshold is a quarter of the root height. A 2000 px root with r.bottom at 1400 gives
    // 600 > 500, which counts as shown.
    if (heightDiffer > halfScreenHeight / 4) { // if more than 25% of the screen, it's probably a keyboard...
        val origin = IntArray(2)
        scrollViewGroup.getLocationInWindow(origin)
        val top = origin[1]
        // Scrolls by how far the target's bottom sits below the visible frame: top 1300 + height
        // 200 − 1400 = 100 px.
        rootView.scrollTo(0, (top + scrollViewGroup.height - r.bottom));
        shownCallback?.invoke()
    } else {
        hiddenCallback?.invoke()
        rootView.scrollTo(0, 0)
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.showKeyboard() {
    val imm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 151)) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 179)) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

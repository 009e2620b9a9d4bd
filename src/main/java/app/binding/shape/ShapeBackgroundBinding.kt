/*
 * Builds the data binding for a layout whose root is a ConstraintLayout, and on a bind pass gives
 * the action button a rounded gradient background made at runtime. The constructor maps six view
 * slots, hands the typed views to ItemBinding, clears tags and calls invalidateAll, which sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the dirty flags under the
 * object lock, and does its work only when bit 0x1 is set. No variables or observed fields are
 * handled, so the background is rebuilt only after invalidateAll.
 */
package app.binding.shape

import android.app.Application
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import support.logging.util.core.output.impl.Logger2
import app.drawable.shape.core.ContextHolder
import app.gradient.builder.ShapeType
import app.gradient.spec.GradientSpec
import app.util.strings.codec.impl.StringDecoder
import com.welvoro.insetview.StatusBarInsetView
import com.dlsj.app.R

open class ShapeBackgroundBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ItemBinding(bindingComponent, view, 0,bindings[2] as StatusBarInsetView, bindings[4] as AppCompatTextView, bindings[5] as AppCompatTextView, bindings[3] as AppCompatImageView, bindings[1] as AppCompatButton) {
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private var mDirtyFlags: Long = -1L
    private val _rootView: ConstraintLayout
    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a flag set by another thread after this point
        // stays pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x1L != 0L) {
            val target: View = actionButton
            val builder = GradientSpec(ShapeType.RECTANGLE)
            val spec = builder.builder
            // The Application is taken from ContextHolder, else from
            // ActivityThread.currentApplication, else from AppGlobals.getInitialApplication; if
            // both reflective calls fail an IllegalStateException is thrown, otherwise the result
            // is stored back so later passes skip the reflection.
            var application = ContextHolder.application
            if (application == null) {
                Logger2.debug("DrawableBuilder", "reflectContext called")
                application = try {
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                    }
                }
                ContextHolder.application = application
            }
            val resources: Resources = application.resources
            // Converts 24 dp to pixels: density 2.0 gives 48 px, density 3.0 gives 72 px.
            spec.cornerRadius = 24f * resources.displayMetrics.density

            val startColor = StringDecoder.decode(byteArrayOf(), 255)
            val endColor = StringDecoder.decode(byteArrayOf(), 114)
            val centerColor = StringDecoder.decode(byteArrayOf(), 200)
            // angle 0 is the left-to-right gradient
            if (centerColor != "null" && centerColor.isNotEmpty()) {
                builder.builder.gradient(0, startColor, endColor, centerColor)
            } else {
                builder.builder.gradient(0, startColor, endColor, null)
            }

            val shapeSpec = builder.builder
            val drawable: GradientDrawable
            val colors = shapeSpec.colors
            if (colors != null) {
                // The angle is reduced modulo 360 before matching, so 405 becomes 45 and maps to
                // BL_TR; any value that is not a multiple of 45, and any negative remainder such
                // as -90, falls back to LEFT_RIGHT.
                val orientation = when (shapeSpec.angle % 360) {
                    0 -> GradientDrawable.Orientation.LEFT_RIGHT
                    45 -> GradientDrawable.Orientation.BL_TR
                    90 -> GradientDrawable.Orientation.BOTTOM_TOP
                    135 -> GradientDrawable.Orientation.BR_TL
                    180 -> GradientDrawable.Orientation.RIGHT_LEFT
                    225 -> GradientDrawable.Orientation.TR_BL
                    270 -> GradientDrawable.Orientation.TOP_BOTTOM
                    315 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
                drawable = GradientDrawable(orientation, colors)
            } else {
                // With no colours the background becomes colour 0, which is fully transparent
                // ARGB.
                drawable = GradientDrawable()
                drawable.setColor(0)
            }
            val cornerRadius = shapeSpec.cornerRadius
            // A zero radius is skipped, leaving the drawable's default square corners.
            if (cornerRadius != 0f) {
                drawable.setCornerRadius(cornerRadius)
            }
            drawable.setShape(shapeSpec.gradientType)
            target.background = drawable
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit is set, including the initial all-ones value.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // Sets exactly bit 0x1, the only bit executeBindings checks, then schedules the pass.
        synchronized(this) { mDirtyFlags = 0x1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so every change report returns false and triggers
        // no rebind.
        when (localFieldId) {
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Accepts every variable id and returns true without storing anything, since no binding
        // expression reads a variable.
        return true
    }

    companion object {
        @Suppress("SameParameterValue")
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to binding slots 2 to 5, the same indices the primary constructor casts to
         * the inset view, image view and two text views.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.u9a, 2)
            sViewsWithIds.put(R.id.e58, 3)
            sViewsWithIds.put(R.id.mo, 4)
            sViewsWithIds.put(R.id.nyx, 5)
        }
    }

    init {
        // Tags are cleared on the root and the button before setRootTag, and invalidateAll comes
        // last so the first pass builds the background.
        _rootView = view as ConstraintLayout
        _rootView.tag = null
        actionButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Requests six slots from mapBindings, covering indices 0 to 5 used by the primary
     * constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds))
}

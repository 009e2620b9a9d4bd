/*
 * Overlay showing a progress message with an animated icon, built on LayoutOverlay. showMessage
 * shows the overlay and starts the icon animation only when it is not yet visible, later calls
 * just swap the text, and hide stops the animation.
 */
package app.ui.tip

import android.app.Activity
import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.dialog.LayoutOverlay
import com.dlsj.hojjdt.R

class ProgressTipView(activity: Activity) : LayoutOverlay(activity, R.layout.a1v){

    private val messageView: TextView = view.findViewById(R.id.tmg)
    private val iconView : ImageView = view.findViewById(R.id.a4q)
    private val showAnimation = AnimationUtils.loadAnimation(activity, R.anim.c8g)

    /**
     * While true, both showMessage and hide return early, so the overlay keeps its current state.
     */
    var disabled : Boolean = false

    override fun hide() {
        if (disabled){
            return
        }
        iconView.clearAnimation()
        super.hide()
    }
    fun update(message: String){
        if (isVisible()){
            messageView.text = message
        }
    }

    fun showMessage(message: String?){
        if (disabled){
            return
        }
        if (TextUtils.isEmpty(message)){
            return
        }
        if (!isVisible()){
            iconView.startAnimation(showAnimation)
            super.show()
        }
        messageView.text = message
    }

}

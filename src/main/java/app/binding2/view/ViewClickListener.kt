/*
 * Adapts a lambda to View.OnClickListener, passing the stored view instead of onClick's argument.
 */
package app.binding2.view

import android.view.View

class ViewClickListener(@JvmField val onClickCallback: (view: View) -> Unit, @JvmField val clickedView: View) : View.OnClickListener{
  override fun onClick(view: View?) {
    onClickCallback(clickedView);
  }
}

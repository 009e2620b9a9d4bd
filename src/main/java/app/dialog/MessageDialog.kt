package app.dialog

import android.app.AlertDialog
import android.content.Context

/** A message dialog with a title and up to two buttons. */
object MessageDialog {
    class Builder(context: Context) {
        private val builder = AlertDialog.Builder(context)

        fun setTitle(title: String) = apply { builder.setTitle(title) }

        fun setMessage(message: String) = apply { builder.setMessage(message) }

        fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

        fun setNegativeButton(text: String, handler: ItemClickHandler) = apply {
            builder.setNegativeButton(text) { _, _ -> handler.onClick() }
        }

        fun setPositiveButton(text: String, handler: ActionClickHandler) = apply {
            builder.setPositiveButton(text) { _, _ -> handler.onClick() }
        }

        fun create(): AlertDialog = builder.create()
    }
}

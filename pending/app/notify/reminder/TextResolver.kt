/*
 * Returns a reminder text: a decoded default, replaced by the session config's text only when the
 * result is DEFAULT and that text is non-empty.
 */
package app.notify.reminder

import app.util.optional.None
import app.util.optional.Some
import app.util.optional.ifMatch
import com.protect.text.codec.StringDecoder
import com.app.startup.activity.SessionManager

fun resolveText(asyncResult: AsyncResult): String {
    var result: String = StringDecoder.decode(byteArrayOf(), 86)

    if (asyncResult == AsyncResult.DEFAULT) {
        // A missing config or text keeps the default, and the length check stops empty text from
        // overwriting it.
        SessionManager.getInstance().getConfig()?.getText().ifMatch(object : (String) -> Boolean {
            override fun invoke(text: String): Boolean {
                return text.length > 0
            }
        }) { text ->
            result = text
        }
        Some(Unit)
    } else {
        None
    }

    return result
}

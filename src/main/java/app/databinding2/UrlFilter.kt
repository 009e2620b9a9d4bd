package app.databinding2

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

/** Checks a page's address: filter hands the parsed address to the consumer and answers 0 when it can't be parsed. */
class UrlFilter(private val consumer: Consumer<Uri>) {

    fun filter(url: String): Int {
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) return 0
        consumer.accept(uri)
        return 1
    }

    fun isAllowed(uri: Uri?): Boolean = uri != null && !uri.scheme.isNullOrEmpty()
}

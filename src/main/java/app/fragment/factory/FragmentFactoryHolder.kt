/*
 * Keeps one global, replaceable factory that builds a Fragment from an Int and a FragmentRequest.
 */
package app.fragment.factory

import ad.config.AsyncResult
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactoryHolder {

    /**
     * Null until assigned, so callers must check it before calling apply.
     */
    var factory: BiFunction<Int, FragmentRequest, Fragment>? = null

    class FragmentRequest(
        val page: AsyncResult,
        val animated: Boolean,
        val addToBackStack: Boolean = false
    ) {
        /**
         * Starts false and, unlike the constructor values, can be changed after the request is
         * created.
         */
        var handled: Boolean = false
    }

}

/*
 * Builds a SpannableString by setting its text once, then applying absolute dip text sizes to
 * substrings, with each call returning the builder for chaining.
 */
package app.binding.mapper4

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

class SpanBuilder {
    var s: SpannableString = SpannableString("")

    fun setSizeForSubstrings(size: Int, vararg substrings: String): SpanBuilder {
        return substrings.fold(this) { spanBuilder, substring ->
            if (substring.isEmpty()) return@fold spanBuilder

            with(spanBuilder) {
                // Only the first occurrence gets the span, and substrings not found are skipped.
                val start = s.indexOf(substring)
                if (start >= 0) {
                    val end = start + substring.length
                    s.setSpan(AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                this
            }
        }
    }

    fun initText(text: String): SpanBuilder {
        // A second call keeps the first non-empty text.
        if (s.isEmpty()) s = SpannableString(text)
        return this
    }
}

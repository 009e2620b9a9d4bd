/*
 * Builds clickable, styled text for a privacy screen and publishes it through three LiveData
 * fields. Each load method takes source text, either a string from StringDecoder joined with the
 * ad SDK version or an app string resource. It wraps that text in a SpannableStringBuilder and
 * attaches a ClickableSpan subclass to the first match of each link phrase before assigning the
 * result. The loads are independent, and because they assign through value they must run on the
 * main thread.
 */
package app.guide.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.core.AppContext
import app.viewmodel.rx.BaseViewModel
import app.network.util.ThemeColors
import app.core.AdSdk as AdRequest
import app.core.EventLogger
import app.crash2.DiagnosticsReporter
import app.text.codec.string.decode.Decoder
import com.dlsj.hojjdt.R
import com.secure.strings.codec.StringDecoder

class PrivacyViewModel : BaseViewModel() {

    val privacyText = MutableLiveData<CharSequence>()
    val userAgreementText = MutableLiveData<CharSequence>()
    val hintText = MutableLiveData<CharSequence>()

    // 隐私政策内容
    fun loadPrivacyPolicy() {
        var content = StringDecoder.decode(byteArrayOf(), 116) + AdRequest.getSdkVersion()
        val sb = SpannableStringBuilder(content)
        // The version is appended at the end of content, so indexOf finds it there unless the
        // prefix already contains the same text earlier.
        setLinkSpan(sb, AdRequest.getSdkVersion().toString()) { }
        privacyText.value = sb
    }

    fun loadUserAgreement() {
        val userAgreement = AppContext.getText(R.string.b4m)

        userAgreementText.value = buildLinkText(userAgreement)
    }

    fun loadHintText() {
        hintText.value = buildLinkText(AppContext.getText(R.string.cc4))
    }

    /**
     * Adds up to two ClickSpans, and a phrase missing from content is skipped, leaving the text
     * shown without a link. Each click logs an event through EventLogger before calling
     * DiagnosticsReporter.
     */
    fun buildLinkText(content: CharSequence): SpannableStringBuilder {
        val sb = SpannableStringBuilder(content)
        // 为两处链接文字设置点击事件
        setClickableSpan(sb, StringDecoder.decode(byteArrayOf(), 222)) { EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 195)); DiagnosticsReporter.showUpdateInfo() }
        setClickableSpan(sb, StringDecoder.decode(byteArrayOf(), 190)) { EventLogger.sendMessage(Decoder.decode(byteArrayOf(), 223));DiagnosticsReporter.shareInfo()}
        return sb
    }

    /**
     * 设置链接点击事件
     */
    private fun setClickableSpan(sb: SpannableStringBuilder, linkText: String, action: () -> Unit) {
        // indexOf returns only the first match, so a repeated phrase is linked once. For example,
        // in "Read Terms and Terms" with linkText "Terms", start is 5 and end is 10.
        val start = sb.indexOf(linkText)
        if (start == -1) return
        val end = start + linkText.length
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
        sb.setSpan(ClickSpan(action), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setLinkSpan(sb: SpannableStringBuilder, linkText: String, action: () -> Unit) {
        val start = sb.indexOf(linkText)
        if (start == -1) return
        val end = start + linkText.length
        sb.setSpan(PlainLinkSpan(action), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    // 点击时清除高亮、颜色取主题色的链接
    class ClickSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            // A transparent highlight stops the tapped range from keeping a tinted background
            // after the click.
            if (widget is TextView) widget.highlightColor = Color.TRANSPARENT
            action()
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The accent colour is read from the app theme each time the span is drawn.
            ds.color = ThemeColors.getAccentColor(AppContext.application)
            ds.isUnderlineText = true
        }
    }

    // 颜色固定的链接
    class PlainLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Color.parseColor throws IllegalArgumentException if the string is not a valid
            // colour.
            ds.color = Color.parseColor(Decoder.decode(byteArrayOf(), 251))
            ds.isUnderlineText = true
        }
    }

    fun loadAll() {
        loadPrivacyPolicy()
        loadUserAgreement()
        loadHintText()
    }

    fun release() {
    }

}

/*
 * A stateless Kotlin object of one-line helpers, each folding a short run of StringBuilder
 * appends, string concatenation, view and layout-parameter construction, logging calls or small
 * arithmetic into a single call. Most helpers take the caller's StringBuilder, append to it in
 * place and return its full text, so the caller's builder keeps everything appended afterwards.
 * Many helpers take an encoded byte array and an index k. Some of them insert the text that
 * StringDecoder.decode or BytesDecoder.decode returns, while a large group of non-inline forms
 * with the same parameters appends k itself. Apart from the forwarders to appendDecodedValue and
 * appendFlagValue, each helper works alone, and the object keeps no state between calls. The
 * file-level suppressions let the public inline helpers reach members that are not public, such as
 * noImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package ad.text.format

import ad.calendar.CalendarTables
import app.core.EventLogger
import app.hook.digest.DeviceChecks
import ad.device.monitor.Features
import ad.device.rom.DeviceRomChecker
import ad.intent.IntentHelper
import ad.navi.view.ErrorReporter
import ad.text.codec.StringDecoder
import ad.util.flag.FlagValue
import ad.util.log.AppLog
import com.bytedance.sdk.openadsdk.core.device.sf
import com.bytedance.sdk.openadsdk.kk.qv
import com.kwad.sdk.core.d.c
import com.strings.decode.BytesDecoder

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.media2.exoplayer.external.util.Log
import androidx.media2.session.IMediaController
import androidx.recyclerview.widget.RecyclerView

import com.autonavi.ae.svg.SVGParser
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.reyun.solar.engine.Global
import com.reyun.solar.engine.log.Logger
import com.reyun.solar.engine.tracker.TrackEvent
import com.umeng.commonsdk.debug.UMLogUtils

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.coroutines.flow.noImpl

import org.json.JSONException

object TextHelper {

    @JvmStatic fun scaleFloat(factor: Float, aa: Float, bb: Float, cc: Float): Float {
        // The result is (factor - aa) / bb + cc. For example, factor 10, aa 2, bb 4 and cc 1 give
        // 8 / 4 + 1 = 3.0. With bb 0, float division yields Infinity or NaN instead of throwing.
        return (factor - aa) / bb + cc
    }

    /** StringBuilder().append(n)形式を簡略化 */
    @JvmStatic inline fun newIntBuilder(n: Int) = StringBuilder().append(n)

    /** sb.append(n); AppLog.debugTraced(tag, sb.toString()) 形式を簡略化 */
    @JvmStatic inline fun logIntMessage(sb: StringBuilder, n: Int, tag: String) {
        // n is appended to the caller's builder before the text is logged, so the builder keeps
        // the number. A second call on the same builder logs both numbers, for example "id12" and
        // then "id1234".
        AppLog.debugTraced(tag, sb.append(n).toString())
    }

    @JvmStatic inline fun appendFourStrings(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        // Appends in argument order a, b, c, d and returns nothing, so the caller reads the result
        // from its own builder.
        sb.append(a); sb.append(b); sb.append(c); sb.append(d)
    }

    @JvmStatic inline fun warnWithTag(cap: Int, a: String, n: Int, tag: String) {
        // cap only sets the starting capacity and never limits the length. For example, a "count="
        // and n 3 log "count=3" at warning level under tag, through the imported media Log class
        // rather than android.util.Log.
        Log.w(tag, StringBuilder(cap).append(a).append(n).toString())
    }

    /** qv.vf().vf(int).vf(Class)の返却形式 */
    @JvmStatic inline fun createAdBuilder(id: Int, cls: Class<*>): qv =
        qv.vf().vf(id).vf(cls)

    /** Global.getInstance().getLogger().logError(tag, msg)の形式 */
    @JvmStatic inline fun logReyunError(tag: String, msg: String) {
        // Global.getInstance() is fetched on every call, and its logger property is read through
        // getLogger each time.
        Global.getInstance().logger.logError(tag, msg)
    }

    /** TextView(ctx).apply{setId(id)}の形式 */
    @JvmStatic inline fun createTextViewWithId(ctx: Context, id: Int) = TextView(ctx).apply { setId(id) }

    @JvmStatic inline fun asMediaController(data: android.os.Parcel, descriptor: String): IMediaController? {
        // enforceInterface checks the parcel's interface token against descriptor and throws
        // SecurityException on a mismatch. It must run before the binder is read, and the parcel
        // must be positioned at that token.
        data.enforceInterface(descriptor)
        // asInterface wraps the binder read from the parcel. A null binder yields null, so callers
        // must handle a null controller.
        return IMediaController.Stub.asInterface(data.readStrongBinder())
    }

    /** sb.append(BytesDecoder.decode(x)).append(n)形式 */
    @JvmStatic inline fun appendBytesAndInt(encoded: ByteArray, k: Int, sb: StringBuilder, n: Int) {
        // The decoded text goes in before n, so the number always follows the text. For example,
        // decoded "size=" and n 4 extend the builder with "size=4".
        sb.append(BytesDecoder.decode(encoded, k))
        sb.append(n)
    }

    /** sb.append(n); c.d(tag, sb.toString()) 形式 */
    @JvmStatic inline fun logDebugInt(sb: StringBuilder, n: Int, tag: String) {
        // n is appended to the caller's builder, and the builder's whole text is handed to c.d
        // together with tag.
        c.d(tag, sb.append(n).toString())
    }

    /** StringBuffer().append(s)形式 */
    @JvmStatic inline fun newStringBuffer(s: String) = StringBuffer().append(s)

    /** sb.append(a).append(c).append(b)形式 */
    @JvmStatic inline fun appendStringCharString(sb: StringBuilder, a: String, c: Char, b: String) {
        // For example, a "x", c '=' and b "1" extend the builder with "x=1". Nothing is returned.
        sb.append(a).append(c).append(b)
    }

    /** StringBuilder.append(StringDecoder.decode(x)).append(y); return sb.toString() 形式 */
    @JvmStatic inline fun appendObjectAndGet(encoded: ByteArray, k: Int, sb: StringBuilder, obj: Any?): String =
        sb.append(StringDecoder.decode(encoded, k)).append(obj).toString()

    /** intent.setData(uri); return IntentHelper.tryStart(...)形式 */
    @JvmStatic inline fun setDataAndStart(ctx2: Context, intent: Intent, ctx: Context, provideIntent: Intent): Boolean {
        // The Uri from IntentHelper.getDataUri(ctx2) is set on intent, while tryStart receives
        // provideIntent and ctx. The Uri reaches the started intent only when the caller passes
        // the same object for both intents.
        intent.data = IntentHelper.getDataUri(ctx2)
        // The Boolean that IntentHelper.tryStart returns is passed back unchanged.
        return IntentHelper.tryStart(ctx, provideIntent)
    }

    /** StringBuilderにBooleanとCharを追加して文字列を返すパターン */
    @JvmStatic inline fun appendBoolChar(sb: StringBuilder, flag: Boolean, c: Char): String =
        sb.append(flag).append(c).toString()

    /** kotlinx.coroutines.flowのnoImpl()を呼ぶ形式（常に例外を投げる） */
    @JvmStatic fun throwNotImplemented(): KotlinNothingValueException = noImpl()

    /** sb.append(StringDecoder.decode(x)).append(n)形式 */
    @JvmStatic inline fun appendBytesIntValue(encoded: ByteArray, k: Int, sb: StringBuilder, n: Int) {
        // Same order as the BytesDecoder form above, but the text comes from StringDecoder.decode:
        // decoded text first, then n.
        sb.append(StringDecoder.decode(encoded, k))
        sb.append(n)
    }

    /** StringBuilder.append(n.javaClass.name)形式 */
    @JvmStatic inline fun appendClassName(n: Number, sb: StringBuilder) {
        // Because n arrives as a Number, it is boxed, so an Int 5 appends "java.lang.Integer" and
        // a Long appends "java.lang.Long".
        sb.append(n.javaClass.name)
    }

    /** StringBuilder.append(x).append(c); return sb.toString() 形式 */
    @JvmStatic inline fun appendLongChar(sb: StringBuilder, k: Long, c: Char): String =
        sb.append(k).append(c).toString()

    /** sb.append(v); c.d(tag, sb.toString())形式のデバッグログ */
    @JvmStatic inline fun logBoolMessage(sb: StringBuilder, v: Boolean, tag: String) {
        // The Boolean appends as "true" or "false", and the builder's whole text goes to c.d under
        // tag.
        c.d(tag, sb.append(v).toString())
    }

    /** StringBuilder.append(v).append(s); return sb.toString() 形式 */
    @JvmStatic inline fun appendIntString(sb: StringBuilder, v: Int, s: String): String =
        sb.append(v).append(s).toString()

    /**
     * SVGParser.SVGAttr.fromString(attrs.getLocalName(i)).ordinal形式を簡略化。
     */
    @JvmStatic inline fun svgAttrOrdinal(attrs: org.xml.sax.Attributes, i: Int): Int =
        SVGParser.SVGAttr.fromString(attrs.getLocalName(i)).ordinal

    /** StringBuilder.append(a).append(c).append(b); return sb.toString() 形式 */
    @JvmStatic inline fun appendStringTwoChars(sb: StringBuilder, a: String, c: Char, b: Char): String =
        sb.append(a).append(c).append(b).toString()

    /** StringBuilder.append(x).append(y); return sb.toString() 形式 */
    @JvmStatic inline fun appendTwoStrings(sb: StringBuilder, x: String, y: String): String =
        sb.append(x).append(y).toString()

    /** StringBuilder().append(s)形式 */
    @JvmStatic inline fun newBuilderFrom(s: String) = StringBuilder().append(s)

    /** (List.hashCode() + offset) * seed形式 */
    @JvmStatic inline fun hashCombineList(list: List<*>, offset: Int, seed: Int): Int =
        (list.hashCode() + offset) * seed

    /** RelativeLayout(ctx).apply{setId(id)}形式 */
    @JvmStatic inline fun createRelativeLayoutWithId(ctx: Context, id: Int) = RelativeLayout(ctx).apply { setId(id) }

    /** sin系の波形計算 */
    @JvmStatic inline fun sineWave(phase: Double, speedA: Double, bias: Double, freqA: Double, freqB: Double, amplitude: Double, dampB: Double, dampA2: Double): Double =
        (Math.sin(phase / speedA * bias) * freqA + freqB) * amplitude / dampB + dampA2

    /** StringBuilder.append(decode).append(x); return sb.toString() */
    @JvmStatic inline fun appendBytesLongAndGet(encoded: ByteArray, k: Int, sb: StringBuilder, factor: Long): String =
        sb.append(BytesDecoder.decode(encoded, k)).append(factor).toString()

    /** offset.toString() + payload */
    @JvmStatic inline fun concatIntString(offset: Int, payload: String): String =
        offset.toString() + payload

    /** Sequence<T>.iterator()形式 */
    @JvmStatic inline fun <T> sequenceIterator(seq: Sequence<T>, o: String, f: (T) -> Any?, s: String): Iterator<T> =
        seq.iterator()

    /** RelativeLayout.LayoutParams(w, h).apply{addRule(rule)}形式 */
    @JvmStatic inline fun createRelativeParams(w: Int, h: Int, rule: Int) =
        RelativeLayout.LayoutParams(w, h).apply { addRule(rule) }

    /** (x - a) * b + c形式のオフセット計算 */
    @JvmStatic inline fun scaleOffsetFloat(x: Float, a: Float, b: Float, c: Float): Float =
        (x - a) * b + c

    /** a * b * c + offset形式 */
    @JvmStatic inline fun scaleOffsetDouble(base: Double, a: Double, b: Double, offset: Double): Double =
        base * a * b + offset

    /** arr[i]をラムダに渡す形式 */
    @JvmStatic inline fun invokeUShort(arr: UShortArray, i: Int, f: (UShort) -> Any?): Any? =
        f(arr[i])

    /** StringBuilderに三つの文字列を追加するパターン */
    @JvmStatic inline fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String) {
        // Appends a, b and c in order. The caller keeps the builder and reads its text.
        sb.append(a).append(b).append(c)
    }

    /** SparseArray.put形式 */
    @JvmStatic inline fun putSparseEntries(v: Int, sparseArr: android.util.SparseArray<Any?>, id1: Int, id2: Int, cls: Class<*>) {
        // Both entries go into the same SparseArray: v boxed under id1 and the Class under id2. If
        // id1 equals id2, the second put replaces the first, leaving only cls.
        sparseArr.put(id1, v); sparseArr.put(id2, cls)
    }

    /** sb.append(StringDecoder.decode(x)).append(flag)形式 */
    @JvmStatic inline fun appendBytesBool(encoded: ByteArray, k: Int, sb: StringBuilder, flag: Boolean) {
        // Decoded text first, then "true" or "false".
        sb.append(StringDecoder.decode(encoded, k)); sb.append(flag)
    }


    /** Global.getInstance().getLogger().logError(tag, msg, exception)形式 */
    @JvmStatic inline fun logReyunErrorWithException(tag: String, msg: String, ex: Exception) {
        // Passes the exception alongside tag and msg to the same logger that logReyunError uses.
        Global.getInstance().logger.logError(tag, msg, ex)
    }

    /** LinearLayout(ctx).apply{setId(id)}形式 */
    @JvmStatic inline fun createLinearLayoutWithId(ctx: Context, id: Int) = LinearLayout(ctx).apply { setId(id) }

    /** a + b + c形式 */
    @JvmStatic inline fun concatStringsAndInt(a: String, b: String, c: Int): String =
        a + b + c

    /** a + b + c + d形式 */
    @JvmStatic inline fun concatMixedFour(a: String, b: Int, c: String, d: Int): String =
        a + b + c + d

    /** sb.append(BytesDecoder.decode(x)).append(payload)形式 */
    @JvmStatic inline fun appendBytesString(encoded: ByteArray, k: Int, sb: StringBuilder, payload: String): String {
        // Decoded text is appended first, then payload.
        sb.append(BytesDecoder.decode(encoded, k)); sb.append(payload)
        // Returns the builder's whole text, not only the part appended here.
        return sb.toString()
    }

    /** sb.append(StringDecoder.decode(x)).append(payload)形式 */
    @JvmStatic inline fun appendBytesStringValue(encoded: ByteArray, k: Int, sb: StringBuilder, payload: String) {
        // Same order as appendBytesString, but it uses StringDecoder and returns nothing.
        sb.append(StringDecoder.decode(encoded, k)); sb.append(payload)
    }

    /** UInt + Int形式 */
    @JvmStatic inline fun addUnsignedInt(n: UInt, f: Int): UInt = n + f.toUInt()

    /** 文字列が条件と一致するか判定 */
    @JvmStatic inline fun matchesLookupName(n: String): Boolean =
        n == Features.Resolver.resolve(Features.getKey())

    /** 3つの文字列を連結 */
    @JvmStatic inline fun concatThreeStrings(parent: String, base: String, tag: String): String =
        parent + base + tag

    /** 文字列長 + Int形式 */
    @JvmStatic inline fun lengthPlusInt(entry: String?, start: Int): Int =
        entry.toString().length + start

    /** JSONExceptionをErrorReporter.reportに渡してAMapExceptionを返す形式 */
    @JvmStatic inline fun toAMapException(e: JSONException, region: String, tag: String, msg: String): com.amap.api.services.core.AMapException {
        // The error is reported with region and tag before the new exception is built. That new
        // exception is returned, not thrown, so the caller must throw it.
        ErrorReporter.report(e, region, tag)
        // Only msg is carried over. The JSONException is not attached as a cause.
        return com.amap.api.services.core.AMapException(msg)
    }

    /**
     * Integer.hashCode(int) is the value itself, so this is (factor + offset) * seed. For example,
     * 5, 3 and 31 give 8 * 31 = 248, and large products wrap on Int overflow.
     */
    @JvmStatic inline fun hashCombineInt(factor: Int, offset: Int, seed: Int): Int =
        (Integer.hashCode(factor) + offset) * seed

    /** android.util.Log.e(tag, msg + ex)形式 */
    @JvmStatic inline fun logErrorWithException(msg: String, ex: Exception, tag: String) {
        // Concatenating ex uses its toString, which is the class name and message, so no stack
        // trace reaches the log.
        android.util.Log.e(tag, msg + ex)
    }
    /**
     * For example, payload "id" and offset 4 give "id4".
     */
    @JvmStatic inline fun concatStringInt(payload: String, offset: Int): String =
        payload + offset

    /** Global.getInstance().getLogger().logError(throwable)形式 */
    @JvmStatic inline fun logReyunException(ex: Exception) {
        // Only the exception is passed, so the logger gets no tag or message.
        Global.getInstance().logger.logError(ex)
    }

    /** StringBuilder().append(a).append(n).append(b)形式 */
    @JvmStatic inline fun newBuilderStringIntString(a: String, n: Int, b: String) =
        StringBuilder().append(a).append(n).append(b)

    @JvmStatic inline fun putThreeIntEntries(k2: Int, map: HashMap<String, Any?>, n1: String, k1: Int, n2: String, k3: Int, n3: String, k4: Int, n4: String) {
        // Writes four entries: n1 gets k2, n2 gets k1, n3 gets k3 and n4 gets k4. If two names are
        // equal, the later put wins; for example, n1 equal to n4 leaves k4.
        map[n1] = k2; map[n2] = k1; map[n3] = k3; map[n4] = k4
    }

    /**
     * cap is only the starting capacity, and the builder is returned unfinished for more appends.
     */
    @JvmStatic inline fun newBuilderFourStrings(cap: Int, a: String, b: String, c: String, d: String) =
        StringBuilder(cap).append(a).append(b).append(c).append(d)

    @JvmStatic inline fun appendClassSimpleNames(cls: Class<*>, sb: StringBuilder, p1: String, p2: String): String {
        // The simple name is written twice, with p1 between and p2 after. For example, String, "("
        // and ")" give "String(String)". Anonymous classes have an empty simple name, which would
        // leave just "()".
        sb.append(cls.simpleName); sb.append(p1); sb.append(cls.simpleName); sb.append(p2)
        // Returns the builder's complete text, including anything it held before.
        return sb.toString()
    }

    /**
     * Returns the iterable's own iterator.
     */
    @JvmStatic inline fun <T> iterableIterator(iter: Iterable<T>, o: String, f: (T) -> Any?, s: String): Iterator<T> =
        iter.iterator()

    /** StringBuilder.append(v).append(c); return sb.toString() 形式 */
    @JvmStatic inline fun appendIntCharToString(sb: StringBuilder, tag: Int, c: Char): String =
        sb.append(tag).append(c).toString()

    @JvmStatic inline fun appendBytesFlag(encoded: ByteArray, k: Int, sb: StringBuilder, flag: Boolean) {
        // Decoded text first, then the flag as "true" or "false". Nothing is returned.
        sb.append(BytesDecoder.decode(encoded, k)); sb.append(flag)
    }

    /** a + b連結 */
    @JvmStatic inline fun concatTwoStrings(a: String, b: String): String = a + b

    /** sb.append(StringDecoder.decode(x)).append(payload)形式 */
    @JvmStatic inline fun appendBytesStringAlt(encoded: ByteArray, k: Int, sb: StringBuilder, payload: String): String =
        sb.append(StringDecoder.decode(encoded, k)).append(payload).toString()

    /**
     * A new empty ArrayList is stored under key, replacing any list already there. The same
     * instance is returned, so items the caller adds are visible through the map.
     */
    @JvmStatic inline fun <K, V> putNewList(map: MutableMap<in K, MutableList<V>>, key: K): MutableList<V> =
        ArrayList<V>().also { map.put(key, it) }

    /**
     * The range includes both ends, so o 0 and length 3 yield 0, 1, 2, 3, which is four values.
     * When length is below o, the iterator is empty.
     */
    @JvmStatic inline fun intRangeIterator(o: Int, length: Int): IntIterator =
        (o..length).iterator()

    /** Collections.nCopies(count, value)をマップに三つ登録する形式 */
    @JvmStatic inline fun putRepeatedLists(s: Int, s1: String, targetMap: CalendarTables.EntryMap, k1: String, s2: Int, s22: String, k2: String, s3: Int, s4: String, k3: String) {
        // Collections.nCopies gives an immutable list of count references to one string. A count
        // of 0 gives an empty list, and a negative count throws IllegalArgumentException.
        targetMap.put(k1, Collections.nCopies(s, s1))
        // Put order matters when keys repeat: if k2 equals k1, this list replaces the first one.
        targetMap.put(k2, Collections.nCopies(s2, s22))
        // If k3 repeats an earlier key, this last put decides the final value.
        targetMap.put(k3, Collections.nCopies(s3, s4))
    }

    @JvmStatic inline fun logHexInt(input: Int, sb: StringBuilder, tag: String) {
        // Integer.toHexString writes the unsigned value in lowercase without a prefix. For
        // example, 255 gives "ff" and -1 gives "ffffffff".
        c.d(tag, sb.append(Integer.toHexString(input)).toString())
    }

    /**
     * Appends only the decoded text and returns the builder's whole text.
     */
    @JvmStatic inline fun appendBytesToString(encoded: ByteArray, k: Int, sb: StringBuilder): String =
        sb.append(BytesDecoder.decode(encoded, k)).toString()

    /**
     * Appends whatever UMLogUtils.makeUrl returns for a, then returns the builder's text.
     */
    @JvmStatic inline fun appendUrl(a: String, sb: StringBuilder): String = sb.append(UMLogUtils.makeUrl(a)).toString()

    /**
     * The result is sin(a * factor + mod) * offset + amplitude, so offset scales the wave and
     * amplitude shifts it. For example, a 1, factor π/2, mod 0, offset 2 and amplitude 1 give 1 *
     * 2 + 1 = 3.
     */
    @JvmStatic inline fun sineOffset(a: Double, factor: Double, mod: Double, offset: Double, amplitude: Double): Double =
        Math.sin(a * factor + mod) * offset + amplitude

    /**
     * For example, a "key" and c ':' extend the builder with "key:" and return its full text.
     */
    @JvmStatic inline fun appendStringCharToString(sb: StringBuilder, a: String, c: Char): String =
        sb.append(a).append(c).toString()

    /**
     * A null a or b is appended as the four letters "null", not skipped.
     */
    @JvmStatic inline fun appendBothToString(sb: StringBuilder, a: String?, b: String?): String =
        sb.append(a).append(b).toString()

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    @JvmStatic inline fun newBuilderTwoStrings(a: String, b: String) = StringBuilder().append(a).append(b)

    /**
     * Unlike putNewList, this uses a LinkedHashMap. Replacing an existing key keeps that key's
     * original position in iteration order, while a new key goes to the end.
     */
    @JvmStatic inline fun <K, V> putNewLinkedList(map: LinkedHashMap<in K, MutableList<V>>, key: K): MutableList<V> =
        ArrayList<V>().also { map.put(key, it) }

    /**
     * The key is resolved on every call and compared with Kotlin ==, which compares string
     * contents.
     */
    @JvmStatic inline fun isSameAsSdkName(name: String): Boolean =
        name == DeviceChecks.Resolver.resolve(DeviceChecks.getKey())

    @JvmStatic inline fun appendBytesLong(encoded: ByteArray, k: Int, sb: StringBuilder, factor: Long) {
        // StringDecoder text first, then the Long in decimal.
        sb.append(StringDecoder.decode(encoded, k)); sb.append(factor)
    }

    /**
     * For example, cap 16, a "n=" and n 7 give "n=7". cap does not limit the length.
     */
    @JvmStatic inline fun buildIntStringInt(cap: Int, a: String, n: Int): String =
        StringBuilder(cap).append(a).append(n).toString()

    /**
     * Returns the whole builder text after appending the decoded text and n.
     */
    @JvmStatic inline fun appendBytesIntString(encoded: ByteArray, k: Int, sb: StringBuilder, n: Int): String =
        sb.append(StringDecoder.decode(encoded, k)).append(n).toString()

    /** TextViewからsetIdとLayoutParamsを生成する形式 */
    @JvmStatic inline fun createLinearParams(view: TextView, id: Int, iw: Int, ih: Int): LinearLayout.LayoutParams =
        view.apply { setId(id) }.let { LinearLayout.LayoutParams(iw, ih) }

    /**
     * restoreToCount pops saves until the save count equals savedCount, so savedCount should come
     * from an earlier save on this canvas. A value below 1 throws IllegalArgumentException.
     */
    @JvmStatic inline fun restoreCanvas(dx: Int, canvas: Canvas, savedCount: Int, dy: Int) =
        canvas.restoreToCount(savedCount)

    @JvmStatic inline fun logReyunJsonException(e: JSONException) {
        // Only the exception is logged, with no tag or message.
        Global.getInstance().logger.logError(e)
    }

    /**
     * In addRule(verb, subject), the first argument names the rule and the second is the anchor
     * view's id.
     */
    @JvmStatic inline fun createRelativeRuleParams(w: Int, h: Int, margin: Int, rule: Int): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(w, h).apply { addRule(margin, rule) }

    /**
     * BytesDecoder text first, then payload, and the builder's whole text is returned.
     */
    @JvmStatic inline fun appendBytesStringReturn(encoded: ByteArray, k: Int, sb: StringBuilder, payload: String): String =
        sb.append(BytesDecoder.decode(encoded, k)).append(payload).toString()

    /**
     * For example, factor 10 and payload "ms" extend the builder with "10ms".
     */
    @JvmStatic inline fun appendLongString(sb: StringBuilder, factor: Long, payload: String): String =
        sb.append(factor).append(payload).toString()

    /**
     * Returns the open builder with a, the Long in decimal and b, ready for more appends.
     */
    @JvmStatic inline fun newBuilderStringLongString(a: String, y: Long, b: String) =
        StringBuilder().append(a).append(y).append(b)

    /**
     * Same comparison as isSameAsSdkName, against the value resolved from DeviceRomChecker.
     */
    @JvmStatic inline fun isSameAsSdkKey(key: String): Boolean =
        key == DeviceRomChecker.Resolver.resolve(DeviceRomChecker.getKey())

    /**
     * Appends only the StringDecoder text and returns the whole builder.
     */
    @JvmStatic inline fun appendBytesOnly(encoded: ByteArray, k: Int, sb: StringBuilder): String =
        sb.append(StringDecoder.decode(encoded, k)).toString()

    /**
     * For example, ("a", 1, 31): "a".hashCode() is 97, so (97 + 1) * 31 = 3038. Int overflow
     * wraps.
     */
    @JvmStatic inline fun hashCombineString(name: String, version: Int, code: Int): Int =
        (name.hashCode() + version) * code

    /**
     * def is joined through Type.toString. For a Class, that reads like "class java.lang.String",
     * so key "k" gives "kclass java.lang.String".
     */
    @JvmStatic inline fun concatStringType(key: String, def: Type): String = key + def

    /**
     * The flag is appended after the decoded text as "true" or "false".
     */
    @JvmStatic inline fun appendBytesBoolReturn(encoded: ByteArray, k: Int, sb: StringBuilder, flag: Boolean): String =
        sb.append(StringDecoder.decode(encoded, k)).append(flag).toString()

    /**
     * A null urlTag appends "null".
     */
    @JvmStatic inline fun appendBytesObject(encoded: ByteArray, k: Int, sb: StringBuilder, urlTag: Any?): String =
        sb.append(BytesDecoder.decode(encoded, k)).append(urlTag).toString()

    /**
     * False both for a missing path and for one the process cannot see, and true for directories
     * as well as files.
     */
    @JvmStatic inline fun fileExists(path: String): Boolean = java.io.File(path).exists()

    /** synchronizedMap(hashMapOf<K,V>())形式を汎用生成 */
    @JvmStatic inline fun <K, V> newSyncMap(): MutableMap<K, V> =
        Collections.synchronizedMap(hashMapOf<K, V>())

    /**
     * Appending a Char adds the character itself. This differs from StringBuilder(Int), which
     * would only set a capacity.
     */
    @JvmStatic inline fun newBuilderChar(key: Char) = StringBuilder().append(key)

    /**
     * Creates a new ImageView on each call, with coeff used as its view id.
     */
    @JvmStatic inline fun createImageViewWithId(context: Context, coeff: Int) =
        ImageView(context).apply { setId(coeff) }

    /**
     * StringDecoder text, then payload, and the builder's whole text is returned.
     */
    @JvmStatic inline fun appendBytesStringTwo(encoded: ByteArray, k: Int, sb: StringBuilder, payload: String): String =
        sb.append(StringDecoder.decode(encoded, k)).append(payload).toString()

    @JvmStatic inline fun logThrowableWithTag(msg: String, ex: Throwable, tag: String) {
        // The Throwable is joined through toString, so only its class and message reach the log.
        android.util.Log.e(tag, msg + ex)
    }

    /**
     * Appends the RecyclerView's exceptionLabel() text to the builder and returns the whole
     * builder.
     */
    @JvmStatic inline fun appendExceptionLabel(ex: RecyclerView, sb: StringBuilder): String =
        sb.append(ex.exceptionLabel()).toString()

    /**
     * For example, key "t" and control 5 give "t5".
     */
    @JvmStatic inline fun concatStringLong(key: String, control: Long): String = key + control

    /**
     * Appends a, b and c, and returns the builder's whole text, not only the new part.
     */
    @JvmStatic inline fun appendThreeStringsGet(sb: StringBuilder, a: String, b: String, c: String): String =
        sb.append(a).append(b).append(c).toString()

    /**
     * Returns only the length of cs.
     */
    @JvmStatic inline fun charSequenceLength(cs: CharSequence, o: String, f: (Char) -> Any?, s: String): Int = cs.length

    @JvmStatic inline fun logTrackEventDebug(te: TrackEvent, logger: Logger, tag: String) {
        // The event's trackEventData is logged as text under tag through the given logger.
        logger.logDebug(tag, te.trackEventData.toString())
    }

    /**
     * A null suffix gives factor + "null". The trailing toString leaves the String as it is.
     */
    @JvmStatic inline fun <T> concatObject(factor: String, suffix: T): String =
        (factor + suffix).toString()

    /**
     * StringDecoder text first, then counter in decimal.
     */
    @JvmStatic inline fun appendBytesLongReturn(encoded: ByteArray, k: Int, sb: StringBuilder, counter: Long): String =
        sb.append(StringDecoder.decode(encoded, k)).append(counter).toString()

    /**
     * The Fragment enters the text through its toString.
     */
    @JvmStatic inline fun concatFragment(a: String, b: Fragment, s: String): String =
        a + b + s

    /**
     * Appends whatever getFlagValue returns and gives back the builder's whole text.
     */
    @JvmStatic inline fun appendFlagValue(n: FlagValue, sb: StringBuilder): String =
        sb.append(n.getFlagValue()).toString()

    /**
     * BytesDecoder text, then "true" or "false".
     */
    @JvmStatic inline fun appendBytesBoolText(encoded: ByteArray, k: Int, sb: StringBuilder, flag: Boolean): String =
        sb.append(BytesDecoder.decode(encoded, k)).append(flag).toString()

    /**
     * An index outside 0 until arr.size throws IndexOutOfBoundsException before f runs.
     */
    @JvmStatic inline fun invokeULong(arr: ULongArray, i: Int, f: (ULong) -> Any?): Any? = f(arr[i])

    @JvmStatic inline fun putDecodedMapEntry(encoded: ByteArray, k: Int, key: String, tag: String) {
        // Builds a one-entry map from key to the decoded text and logs it under tag.
        EventLogger.logEvent(tag, mapOf(key to BytesDecoder.decode(encoded, k)))
    }

    /**
     * StringBuilder(String) starts with a's content, unlike the Int constructor, which would only
     * set capacity. For example, "t=", 9 and "s" give "t=9s".
     */
    @JvmStatic inline fun newBuilderFromLong(a: String, y: Long, b: String) =
        StringBuilder(a).append(y).append(b)

    @JvmStatic inline fun putDecodedEntry(encoded: ByteArray, k: Int, key: String, tag: String) {
        // Same as putDecodedMapEntry, but the value comes from StringDecoder.
        EventLogger.logEvent(tag, mapOf(key to StringDecoder.decode(encoded, k)))
    }

    /**
     * For example, "x", 2 and "y" give "x2y".
     */
    @JvmStatic inline fun concatIntBetween(a: String, b: Int, c: String): String =
        a + b + c

    /**
     * f gets the element at i, and an index out of range throws before f runs.
     */
    @JvmStatic inline fun invokeUByte(arr: UByteArray, i: Int, f: (UByte) -> Any?): Any? = f(arr[i])

    /**
     * BytesDecoder text, then n, returning the whole builder text.
     */
    @JvmStatic inline fun appendBytesIntReturn(encoded: ByteArray, k: Int, sb: StringBuilder, n: Int): String =
        sb.append(BytesDecoder.decode(encoded, k)).append(n).toString()

    /** GradientDrawable.setColor(Color.parseColor(...))形式 */
    @JvmStatic inline fun applyDrawableColor(encoded: ByteArray, k: Int, shape: GradientDrawable, ctx: Context, dp: Float): Int {
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a colour
        // it recognises, and in that case the shape is left unchanged.
        shape.setColor(Color.parseColor(StringDecoder.decode(encoded, k)))
        // The returned Int is sf.m's result for ctx and dp, and has no link to the colour set
        // above.
        return sf.m(ctx, dp)
    }

    /**
     * The result is (x - y) * z + offset. For example, 5, 2, 3 and 1 give 3 * 3 + 1 = 10.
     */
    @JvmStatic inline fun scaleDifferenceDouble(x: Double, y: Double, z: Double, offset: Double): Double =
        (x - y) * z + offset

    /**
     * CharSequence[i]をラムダに渡す形式
     */
    @JvmStatic inline fun invokeCharAt(cs: CharSequence, i: Int, f: (Char) -> Any?): Any? = f(cs[i])

    /** UIntArray[i]をラムダに渡す形式 */
    @JvmStatic inline fun invokeUInt(arr: UIntArray, i: Int, f: (UInt) -> Any?): Any? = f(arr[i])
    /**
     * The angle is in radians, so 0 gives offset and π/2 gives div + offset.
     */
    @JvmStatic inline fun sineScaled(Length: Double, div: Double, offset: Double): Double =
        Math.sin(Length) * div + offset

    /**
     * An id with no string resource throws Resources.NotFoundException.
     */
    @JvmStatic inline fun getResourceString(context: Context, coeff: Int): String =
        context.resources.getString(coeff)

    @JvmStatic inline fun appendBytesLongTo(encoded: ByteArray, k: Int, sb: StringBuilder, factor: Long) {
        // BytesDecoder text, then the Long. Nothing is returned.
        sb.append(BytesDecoder.decode(encoded, k)); sb.append(factor)
    }

    @JvmStatic inline fun appendStringLog(sb: StringBuilder, a: String, tag: String) {
        // a is appended to the caller's builder, then the builder's whole text goes to c.d with
        // tag.
        c.d(tag, sb.append(a).toString())
    }

    /**
     * Returns what setStatus returns on the new info object.
     */
    @JvmStatic inline fun createSplashInfo(status: Int): SplashMonitorInfo =
        SplashMonitorInfo().setStatus(status)

    /**
     * Returns an open builder holding a, b and c.
     */
    @JvmStatic inline fun newBuilderThreeStrings(a: String, b: String, c: String) =
        StringBuilder().append(a).append(b).append(c)

    // Hidden-string builders that callers in app/ use: each appends the key it is given (the placeholder
    // of the hidden text) and the value, and returns the builder's text; nothing is decoded.
    @JvmStatic fun appendAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    /**
     * For example, a builder holding "a:" with k 12 and v "ok" becomes "a:12ok", and that text is
     * returned.
     */
    @JvmStatic fun appendAndFinish(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    /**
     * The overload without v appends just k, so k 12 on an empty builder returns "12".
     */
    @JvmStatic fun appendAndFinish(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun appendAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun appendDecodedAndJoin(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendDecodedAndJoin(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun appendDecodedWithText(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendFlag(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendInt(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendJoined(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendLabel(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendNumber(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendNumberAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendPart(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendString(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendText(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendTextAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendValue(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendValueAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendWithText(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendTo(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendWith(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun buildFlagMessage(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun buildMessage(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun buildWithLong(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun buildWithText(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun composeMessage(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun joinCondition(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun joinDecoded(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun joinFlag(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    /**
     * Same form as its neighbours: k, then v, then the builder's whole text.
     */
    @JvmStatic fun oOo0O00o(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendDecoded(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun appendDecoded(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendDecodedAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun appendDecodedName(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun appendDecodedVariant(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun appendDecodedSuffix(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    /**
     * Takes no byte array. It appends v and then suffix, so 3 and "px" add "3px".
     */
    @JvmStatic fun concatInt(sb: StringBuilder, v: Int, suffix: String): String = sb.append(v).append(suffix).toString()
    @JvmStatic fun buildMessage(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun buildSuffixed(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun buildWithEnding(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun buildWithSuffix(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun decodeInto(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun decodeAndJoin(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun decodeWith(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    /**
     * Returns k in decimal. For example, k 42 gives "42".
     */
    @JvmStatic fun decode(encoded: ByteArray, k: Int): String = k.toString()
    /**
     * Same result as decode: the text of k.
     */
    @JvmStatic fun decodeMapKey(encoded: ByteArray, k: Int, a: Any?, b: Any?): String = k.toString()
    /**
     * Also returns only the text of k.
     */
    @JvmStatic fun handleDecoded(encoded: ByteArray, k: Int, a: Any?, b: Any?): String = k.toString()

    // sb.append(v).append(end).toString() forms
    @JvmStatic fun appendAndClose(sb: StringBuilder, v: Any?, end: Char): String = sb.append(v).append(end).toString()
    /**
     * For example, v 3 and end ']' extend the builder with "3]" and return its whole text.
     */
    @JvmStatic fun appendIntAndFinish(sb: StringBuilder, v: Any?, end: Char): String = sb.append(v).append(end).toString()
    @JvmStatic fun appendIntChar(sb: StringBuilder, v: Any?, end: Char): String = sb.append(v).append(end).toString()
    @JvmStatic fun appendStringAndFinish(sb: StringBuilder, v: Any?, end: Char): String = sb.append(v).append(end).toString()
    @JvmStatic fun finishNumber(sb: StringBuilder, v: Any?, end: Char): String = sb.append(v).append(end).toString()
    @JvmStatic fun finishQuoted(sb: StringBuilder, v: Any?, end: Char): String = sb.append(v).append(end).toString()
    /**
     * The quote character goes before end. For example, v "a", quote '"' and end ',' add a","
     * ending with a comma.
     */
    @JvmStatic fun finishQuoted(sb: StringBuilder, v: Any?, quote: Char, end: Char): String = sb.append(v).append(quote).append(end).toString()
    /**
     * Same as appendAndClose: v, then end.
     */
    @JvmStatic fun buildWithValue(sb: StringBuilder, v: Any?, end: Char): String = sb.append(v).append(end).toString()

    /** StringBuilder(s) form */
    @JvmStatic fun builderOf(s: String?): StringBuilder = StringBuilder().append(s)
    /**
     * A null s appends "null", so the builder starts with those four letters.
     */
    @JvmStatic fun newBuilder(s: String?): StringBuilder = StringBuilder().append(s)

    /** a + b form */
    @JvmStatic fun concat(a: String?, b: Any?): String = a + b
    /**
     * A null a or b becomes "null" in the result. For example, null and "x" give "nullx".
     */
    @JvmStatic fun combine(a: String?, b: String?): String = a + b
    /**
     * Overload on StringBuilder, Any? and Char: appends v, then end.
     */
    @JvmStatic fun appendAndBuild(sb: StringBuilder, v: Any?, end: Char): String = sb.append(v).append(end).toString()
    /**
     * Same shape as the other k-then-v forms.
     */
    @JvmStatic fun appendDecodedAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendDecodedToString(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    /**
     * The Boolean appends as "true" or "false" before end.
     */
    @JvmStatic fun appendToString(sb: StringBuilder, v: Boolean, end: Char): String = sb.append(v).append(end).toString()
    @JvmStatic fun appendDecodedWith(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun formatMessage(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    /**
     * v is an Int here, so k 1 and v 2 add "12".
     */
    @JvmStatic fun formatNumber(encoded: ByteArray, k: Int, sb: StringBuilder, v: Int): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendSegment(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun completeMessage(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    /**
     * For example, "n" and 5 give "n5". A null a gives "null5".
     */
    @JvmStatic fun concatNumber(a: String?, b: Int): String = a + b

    /** (value.hashCode() + result) * factor, the step of a generated hashCode */
    @JvmStatic fun combineHash(value: Any?, result: Int, factor: Int): Int = ((value?.hashCode() ?: 0) + result) * factor

    /** String.format(decode(x), a, b) 形式: the hidden format gives its placeholder from the arguments */
    @JvmStatic fun format(encoded: ByteArray, k: Int, a: Any?, b: Any?): String = "$k $a $b"

    /** The argument as the hidden format takes it */
    @JvmStatic fun prepareArgument(s: String?): String? = s

    /** The hidden text at k, then the value, as the log line built so far. */
    @JvmStatic fun appendDecodedValue(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String =
        sb.append(StringDecoder.decode(encoded, k)).append(value).toString()

    /**
     * Each of these forwards to appendDecodedValue, so changing that helper changes every one of
     * them at once.
     */
    @JvmStatic fun appendDecodedAndNumber(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendDecodedAndText(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendDecodedInt(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendDecodedLong(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendDecodedNumber(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendDecodedSegment(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendFlagAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendLabeled(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendLabeledValue(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendLong(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendTagged(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun appendWithDecoded(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun buildDecodedMessage(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun buildWithDecoded(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun concatDecoded(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun concatDecodedNumber(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    /**
     * The only form in this group without a value: it appends just the StringDecoder text.
     */
    @JvmStatic fun concatDecoded(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(StringDecoder.decode(encoded, k)).toString()
    /**
     * Returns an open builder holding a then b, with a null written as "null".
     */
    @JvmStatic fun newBuilderWith(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)
    @JvmStatic fun concatLong(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun concatString(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun joinDecodedNumber(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun joinLong(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    /**
     * A fresh builder is used, so the result is only the decoded text followed by tail. No caller
     * builder is touched.
     */
    @JvmStatic fun appendDecodedTailAndBuild(encoded: ByteArray, k: Int, tail: Any?): String = appendDecodedValue(encoded, k, StringBuilder(), tail)
    @JvmStatic fun finishWithInt(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun finishWithNumber(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun finishWithText(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    @JvmStatic fun finishWithString(encoded: ByteArray, k: Int, sb: StringBuilder, value: Any?): String = appendDecodedValue(encoded, k, sb, value)
    /**
     * For example, 7 and "px" give "7px".
     */
    @JvmStatic fun numberToText(n: Int, suffix: String): String = n.toString() + suffix
    /**
     * Forwards to the inline appendFlagValue, whose body is copied in here.
     */
    @JvmStatic fun appendRequest(n: FlagValue, sb: StringBuilder): String = appendFlagValue(n, sb)
    @JvmStatic fun buildSlotMessage(n: FlagValue, sb: StringBuilder): String = appendFlagValue(n, sb)

    /** sb.append(decode).append(n) */
    @JvmStatic inline fun appendSeparatedLong(encoded: ByteArray, k: Int, sb: StringBuilder, n: Long) {
        // BytesDecoder text, then the Long. The builder is left for the caller.
        sb.append(BytesDecoder.decode(encoded, k)).append(n)
    }

    /** sb.append(decode); return sb.toString() */
    @JvmStatic inline fun closeToString(encoded: ByteArray, k: Int, sb: StringBuilder): String =
        sb.append(BytesDecoder.decode(encoded, k)).toString()
    /**
     * Appends k and then v, like the earlier k-then-v forms.
     */
    @JvmStatic fun appendBytesWithInt(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendBytesWithCount(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendBytesIntToString(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    /**
     * Appends k alone and returns the builder's text.
     */
    @JvmStatic fun appendBytesAndBuild(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
    @JvmStatic fun appendBytesAndString(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    @JvmStatic fun appendDecodedWithInt(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    /**
     * Unlike its neighbours, this form appends the StringDecoder text for encoded and k, not k
     * itself.
     */
    @JvmStatic fun decodeStartCommandError(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(StringDecoder.decode(encoded, k)).toString()
    /**
     * Also appends the StringDecoder text rather than k.
     */
    @JvmStatic fun decodeUnbindError(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(StringDecoder.decode(encoded, k)).toString()
    @JvmStatic fun appendDecodedText(encoded: ByteArray, k: Int, sb: StringBuilder, v: Any?): String = sb.append(k).append(v).toString()
    /**
     * Appends k alone and returns the builder's whole text.
     */
    @JvmStatic fun finishDecoded(encoded: ByteArray, k: Int, sb: StringBuilder): String = sb.append(k).toString()
}

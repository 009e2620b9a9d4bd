/*
 * Maps a weather condition string to a drawable resource id. The when compares the argument for
 * string equality against values that are decoded at call time, checking them from top to bottom.
 * The first equal branch wins, so a later branch with the same decoded text is never reached. A
 * condition that matches no branch falls back to R.drawable.rxa.
 */
package app.weather

import androidx.annotation.DrawableRes
import ad.text.codec.TextDecoder
import com.strings.codec.runtime.StringDecoder
import com.dlsj.hojjdt.R

object WeatherIconMapper {

    @JvmStatic
    @DrawableRes
    fun iconFor(condition: String): Int = when (condition) {
        TextDecoder.decode(byteArrayOf(), 45) -> R.drawable.swh
        StringDecoder.decode(byteArrayOf(), 116) -> R.drawable.jx1
        StringDecoder.decode(byteArrayOf(), 60) -> R.drawable.ufx
        TextDecoder.decode(byteArrayOf(), 162) -> R.drawable.b8w
        StringDecoder.decode(byteArrayOf(), 245) -> R.drawable.r0i
        StringDecoder.decode(byteArrayOf(), 183) -> R.drawable.neb
        TextDecoder.decode(byteArrayOf(), 104) -> R.drawable.ajw
        StringDecoder.decode(byteArrayOf(), 219) -> R.drawable.g_7
        StringDecoder.decode(byteArrayOf(), 184) -> R.drawable.rxa
        StringDecoder.decode(byteArrayOf(), 151) -> R.drawable.u4c
        TextDecoder.decode(byteArrayOf(), 172) -> R.drawable.u0p
        TextDecoder.decode(byteArrayOf(), 18) -> R.drawable.coq
        TextDecoder.decode(byteArrayOf(), 54) -> R.drawable.s0x
        TextDecoder.decode(byteArrayOf(), 23) -> R.drawable.e_n
        StringDecoder.decode(byteArrayOf(), 165) -> R.drawable.d2j
        TextDecoder.decode(byteArrayOf(), 4) -> R.drawable.i0c
        StringDecoder.decode(byteArrayOf(), 195) -> R.drawable.h5_
        // rxa and d2j are each returned for more than one condition. rxa is also the else result.
        StringDecoder.decode(byteArrayOf(), 204) -> R.drawable.rxa
        StringDecoder.decode(byteArrayOf(), 252) -> R.drawable.d2j
        StringDecoder.decode(byteArrayOf(), 45) -> R.drawable.dpn
        else -> R.drawable.rxa
    }

}

package app.almanac.model

import app.strings.codec.bytes.decoder.Decoder

/**
 * 农历日期
 * @param year 年
 * @param month 月
 * @param day 日
 * @param leapFlag 是否为闰月
 */
data class LunarDate(@JvmField var year: Int, @JvmField var month: Int, @JvmField var day: Int, @JvmField var leapFlag: Int) {

    override fun toString(): String {
        return "${Decoder.decode(byteArrayOf(), 223)}${year}${Decoder.decode(byteArrayOf(), 242)}${month}${Decoder.decode(byteArrayOf(), 247)}${day}${Decoder.decode(byteArrayOf(), 75)}${leapFlag})"
    }

    companion object
}

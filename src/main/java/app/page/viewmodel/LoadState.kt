/*
 * Defines the fixed set of page load states, each pairing an integer code that is written to
 * storage with a message. fromCode maps a stored code back to its state object.
 */
package app.page.viewmodel

import app.text.crypt.codec.impl.StringDecoder
import com.common.strings.codec.CommonStringDecoder

/**
 * 页面加载状态。
 */
sealed class LoadState(
    /** 状态码，会写入存储 */
    val code: Int,
    /** 状态描述 */
    val message: String,
) {
    /** 空闲状态 */
    object Idle : LoadState(code = 0, message = "")

    /** 正在加载中 */
    object Loading : LoadState(code = 1, message = StringDecoder.decode(byteArrayOf(), 44))


    /** 加载失败 */
    object Error : LoadState(code = 2, message = CommonStringDecoder.decode(byteArrayOf(), 118))

    /**
     * Code 3 marks a load that finished with nothing to show.
     */
    object Empty : LoadState(3, StringDecoder.decode(byteArrayOf(), 205))

    companion object {
        /** 根据状态码还原状态，未知状态码返回 [Idle] */
        fun fromCode(code: Int): LoadState = when (code) {
            // The match uses each object's own code, so changing a code keeps fromCode in step;
            // any unlisted code falls back to Idle.
            Loading.code -> Loading
            Error.code -> Error
            Empty.code -> Empty
            else -> Idle
        }
    }

}

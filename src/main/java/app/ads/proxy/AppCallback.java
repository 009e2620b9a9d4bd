/*
 * Declares a callback type that is an RxJava BiConsumer taking a String and an Integer, plus
 * shared constants: two integer type codes, four strings decoded once when the interface is
 * initialized, and a nested holder class with the same kinds of values.
 */
package app.ads.proxy;

import com.support.text.codec.StringDecoder;

import io.reactivex.rxjava3.functions.BiConsumer;

import ad.text.codec.Decoder;

public interface AppCallback extends BiConsumer<String, Integer> {
    /**
     * 定义一些常量和共享值。
     */
    int TYPE_INFO = 1;
    int TYPE_ERROR = 2;
    /**
     * Refers to the one Constants instance; its TYPE_INFO and TYPE_ERROR repeat 1 and 2, so a
     * change to either pair must be made in both places.
     */
    Constants CONSTANTS = Constants.INSTANCE;

    String STRING_1 = StringDecoder.decode(new byte[]{}, 233);
    String STRING_2 = StringDecoder.decode(new byte[]{}, 236);
    String STRING_3 = StringDecoder.decode(new byte[]{}, 78);
    String STRING_4 = StringDecoder.decode(new byte[]{}, 216);

    /**
     * 定义常量。
     */
    final class Constants {
        public static final Constants INSTANCE = new Constants();
        public static final String STRING_1 = StringDecoder.decode(new byte[]{}, 93);
        /**
         * Decoded with Decoder, while its neighbours use StringDecoder, so a change to either
         * decoder affects different constants.
         */
        public static final String STRING_2 = Decoder.decode(new byte[]{}, 233);
        public static final String STRING_3 = StringDecoder.decode(new byte[]{}, 81);
        public static final String STRING_4 = StringDecoder.decode(new byte[]{}, 157);

        public static final int TYPE_INFO = 1;
        public static final int TYPE_ERROR = 2;

        private Constants() {
            // 私有构造函数，防止实例化
        }
    }
}

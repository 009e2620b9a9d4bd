package app.city.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.shield.text.codec.StringDecoder

/**
 * 城市实体类
 */
@Entity(tableName = "city_all")
internal data class CityEntity(
    @PrimaryKey(autoGenerate = true)
    var cityId: Long,
    val name: String,        // 市名
    val pinyin: String,      // 拼音
    val code: String,        // 区号
    val province: String,    // 省份或行政区
    val adcode: String       // 行政区划代码
) {
    companion object {
        init {
            // 类加载时调用一次字符串解码，结果不使用
            StringDecoder.decode(byteArrayOf(), 48)
        }
    }
}

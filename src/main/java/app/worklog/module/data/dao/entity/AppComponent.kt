/*
 * Defines a Room entity that is also mapped by Gson, holding a name and a formatted creation time.
 */
package app.worklog.module.data.dao.entity

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as ConfigKey
import com.strings.crypt.runtime.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
@Entity
class AppComponent {
  /**
   * Left at 0 so that Room assigns the key on insert.
   */
  @PrimaryKey(autoGenerate = true)
  @ConfigKey("wid")
  var wid = 0

  @ColumnInfo(name = "name")
  @ConfigKey("name")
  var name: String = ""

  /**
   * Set once at construction to the current time, formatted with a decoded pattern.
   */
  @ColumnInfo(name = "time")
  @ConfigKey("time")
  var time: String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 40)).format(Date())

}

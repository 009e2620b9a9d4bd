/*
 * Opens a local file in another app: initialize turns a file-scheme URI string into a plain path,
 * wraps it in a FileProvider content URI, and starts an activity with read access granted.
 */
package app.databinding2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.text.codec.runtime.StringDecoder
import app.log.Logger2
import java.io.File

class FileIntentOpener : OpenOptions {
    private fun toContentUri(context: Context, path: String): Uri {
        val file = File(path)
        val flag = true
        return if (flag) {
            FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decode(byteArrayOf(),53), file
            )
        } else {
            file.toUri()
        }
    }

    override fun initialize(context: Context, sourcePath: String) {
        Logger2.log(StringDecoder.decode(byteArrayOf(),222)+sourcePath)
        var file: File? = null
        try {
            file = sourcePath.toUri().toFile()
        } catch (_: Exception) {

        }
        var newPath: String = sourcePath
        if (file != null) {
            newPath = file.absolutePath
        }
        context.startActivity(Intent(StringDecoder.decode(byteArrayOf(),237)).apply {
            setDataAndType(
                toContentUri(context, newPath),
                StringDecoder.decode(byteArrayOf(),23)
            )
            // Assigning flags replaces earlier ones, so it must precede addFlags; NEW_TASK lets a
            // non-activity context start the activity.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

}

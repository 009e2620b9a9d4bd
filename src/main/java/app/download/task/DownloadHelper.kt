package app.download.task

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import app.state.AppState

/** Looks up a finished system download and opens its file. */
object DownloadHelper {
    class TaskInfo(val uri: Uri, val mimeType: String?)

    private val manager: DownloadManager
        get() = AppState.application.getSystemService(DownloadManager::class.java)

    fun queryTaskInfo(requestId: Long): TaskInfo? {
        manager.query(DownloadManager.Query().setFilterById(requestId))?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            if (status != DownloadManager.STATUS_SUCCESSFUL) return null
            val uri = manager.getUriForDownloadedFile(requestId) ?: return null
            return TaskInfo(uri, manager.getMimeTypeForDownloadedFile(requestId))
        }
        return null
    }

    fun openDownloadedFile(requestId: Long, info: TaskInfo?) {
        if (info == null) return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(info.uri, info.mimeType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        AppState.application.startActivity(intent)
    }
}

package com.pelsafen.extension

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlin.concurrent.thread

/**
 * Asks for the permissions [perms] adds. [onGranted] gets the granted ones and whether all were;
 * [onDenied] gets the denied ones and whether the system will no longer ask.
 */
fun FragmentActivity.requestPerm(
    perms: MutableList<String>.() -> Unit,
    onGranted: (granted: List<String>, all: Boolean) -> Unit,
    onDenied: (denied: List<String>, never: Boolean) -> Unit
) {
    val list = mutableListOf<String>().apply(perms)
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activityResultRegistry.register("requestPerm", ActivityResultContracts.RequestMultiplePermissions()) {
        launcher?.unregister()
        val granted = list.filter { p -> it[p] == true }
        val denied = list - granted.toSet()
        if (granted.isNotEmpty()) onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) onDenied(denied, denied.none { p -> ActivityCompat.shouldShowRequestPermissionRationale(this, p) })
    }
    launcher.launch(list.toTypedArray())
}

/** The file path behind a file: or media content: Uri. */
fun Uri.realPath(context: Context): String? {
    if (scheme == "file") return path
    return context.contentResolver.query(this, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    }
}

/** Size in bytes of the file at this path. */
fun String.sizeByte(): Long = File(this).length()

/** Saves the first frame of the video at this path as a JPEG and returns its path. */
fun String.getVideoCover(context: Context): String? {
    val retriever = MediaMetadataRetriever()
    val frame = try {
        retriever.setDataSource(this)
        retriever.frameAtTime
    } finally {
        retriever.release()
    } ?: return null
    val file = File(context.cacheDir, "cover_${System.currentTimeMillis()}.jpg")
    file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file.path
}

/** Deletes the file or folder on a background thread. */
fun File.deleteAsync() {
    thread { deleteRecursively() }
}

fun globalUITask(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

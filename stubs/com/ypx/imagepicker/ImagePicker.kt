// Stand-in for the YPX image picker (com.ypx.imagepicker): it has no gallery of its own; it opens the
// system picker and hands back the chosen files as ImageItems. Only what the app's imagePick calls.
package com.ypx.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ypx.imagepicker.bean.ImageItem
import java.io.File

fun interface OnImagePickCompleteListener {
    fun onImagePickComplete(items: ArrayList<ImageItem>)
}

object ImagePicker {

    private var requests = 0

    /**
     * Picks up to [maxCount] images, or videos when [video]; videos longer than [maxVideoDuration] ms
     * are left out. The listener runs only when something was picked.
     */
    fun pick(
        activity: ComponentActivity, video: Boolean, maxCount: Int, maxVideoDuration: Long,
        listener: OnImagePickCompleteListener
    ) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (video) "video/*" else "image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(
            "ImagePicker#${requests++}", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            val data = result.data
            if (result.resultCode != Activity.RESULT_OK || data == null) return@register
            val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data.data)
            val mime = if (video) "video/mp4" else "image/jpeg"
            val items = uris.take(maxCount).mapIndexedNotNull { i, uri -> item(activity, uri, i, mime) }
                .filter { !it.isVideo() || it.duration <= maxVideoDuration }
            if (items.isNotEmpty()) listener.onImagePickComplete(ArrayList(items))
        }
        launcher.launch(intent)
    }

    /** A file: Uri keeps its path; other Uris are copied into the cache folder. */
    private fun item(context: Context, uri: Uri, index: Int, fallbackMime: String): ImageItem? {
        val mime = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
            ?: fallbackMime
        val path = if (uri.scheme == "file") uri.path ?: return null else {
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: mime.substringAfter('/')
            val file = File(context.cacheDir, "pick_${System.currentTimeMillis()}_$index.$ext")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { file.outputStream().use { out -> it.copyTo(out) } }
            file.path
        }
        return ImageItem(path, mime, if (mime.startsWith("video")) duration(path) else 0L)
    }

    private fun duration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            retriever.release()
        }
    }
}

// Stand-in for EpMedia's VideoHandle (FFmpeg through JNI), which no registry serves: a plain stand-in
// of the video engine that copies the input video to the output unedited and reports success.
package VideoHandle

import java.io.File
import java.io.IOException

interface OnEditorListener {
    fun onSuccess()
    fun onFailure()
    fun onProgress(progress: Float)
}

/** A video to edit. */
class EpVideo(val videoPath: String) {

    /** Rotation and mirroring: the stand-in engine applies neither. */
    fun rotation(rotation: Int, isFlip: Boolean): EpVideo = this
}

object EpEditor {

    class OutputOption(val outPath: String)

    fun exec(video: EpVideo, output: OutputOption, listener: OnEditorListener) {
        try {
            File(video.videoPath).copyTo(File(output.outPath), overwrite = true)
        } catch (e: IOException) {
            listener.onFailure()
            return
        }
        listener.onProgress(1f)
        listener.onSuccess()
    }
}

// Stand-in for CameraX 1.0's androidx.camera.core.VideoCapture, which camera-core 1.6.1 no longer has:
// it wraps camera-video's VideoCapture<Recorder> and keeps the old call forms CameraHelper uses. It is
// not a UseCase; the app binds it through the bindToLifecycle extension in utils/CameraVideoExt.kt.
package androidx.camera.core

import android.content.Context
import android.net.Uri
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import java.io.File
import java.util.concurrent.Executor

class VideoCapture private constructor() {

    /** The camera-video use case that is bound to the camera. */
    val useCase: androidx.camera.video.VideoCapture<Recorder> =
        androidx.camera.video.VideoCapture.withOutput(Recorder.Builder().build())

    /** Set on binding: the recorder needs a context to write the file. */
    var context: Context? = null

    private var recording: Recording? = null

    fun startRecording(options: OutputFileOptions, executor: Executor, callback: OnVideoSavedCallback) {
        val context = context ?: return executor.execute {
            callback.onError(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, "Not bound to a camera", null)
        }
        try {
            recording = useCase.output.prepareRecording(context, FileOutputOptions.Builder(options.file).build())
                .withAudioEnabled()
                .start(executor) { event ->
                    if (event !is VideoRecordEvent.Finalize) return@start
                    recording = null
                    if (event.hasError()) {
                        callback.onError(event.error, event.cause?.message ?: "Recording failed", event.cause)
                    } else {
                        callback.onVideoSaved(OutputFileResults(event.outputResults.outputUri))
                    }
                }
        } catch (e: IllegalStateException) {
            executor.execute { callback.onError(VideoRecordEvent.Finalize.ERROR_RECORDER_ERROR, e.message ?: "", e) }
        }
    }

    fun stopRecording() {
        recording?.stop()
    }

    class Builder {
        /** The recorder chooses its own audio bit rate, so this is not applied. */
        fun setAudioBitRate(bitRate: Int): Builder = this
        fun build() = VideoCapture()
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun setMetadata(metadata: Metadata): Builder = this
            fun build() = OutputFileOptions(file)
        }
    }

    class Metadata

    class OutputFileResults(val savedUri: Uri?)

    interface OnVideoSavedCallback {
        fun onVideoSaved(outputFileResults: OutputFileResults)
        fun onError(videoCaptureError: Int, message: String, cause: Throwable?)
    }
}

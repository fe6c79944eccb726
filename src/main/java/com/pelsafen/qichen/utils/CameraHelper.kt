/*
 * Binds a CameraX preview and either a still-image or a video use case to an activity's lifecycle,
 * then captures to a timestamped file and reports the saved Uri. startPhoto must run first, and
 * its callback signals that binding is done. Only after that do takePhoto or takeVideo find the
 * use case they need. videoStop ends a recording. All state lives in this singleton's fields, so
 * there is one shared session at a time, and close unbinds it and drops the provider and image
 * capture.
 */
package com.pelsafen.qichen.utils

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.drake.logcat.LogCat
import com.pelsafen.qichen.app.App
import java.io.File

object CameraHelper {

    private var cameraProvider: ProcessCameraProvider? = null

    private var imageCapture: ImageCapture? = null

    private var videoCapture: VideoCapture? = null

    /**
     * Set from startPhoto's argument just before binding.
     */
    private var isFront: Boolean = true

    /**
     * 开始拍照预览
     * @param isPhoto 是否是拍照功能 true=拍照 false=拍视频
     */
    fun startPhoto(
        context: AppCompatActivity, previewView: PreviewView, isFront: Boolean = true,
        isPhoto: Boolean = false, callback: () -> Unit
    ) {
        val processCameraProvider = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the provider future completes, so binding
        // happens on the main thread, and callback runs only after binding has not thrown.
        processCameraProvider.addListener({
            cameraProvider = processCameraProvider.get()
            //绑定生命周期 预览
            val preview = Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            //拍照 或录制视频
            if (!isPhoto) {
                // Only the use case matching isPhoto is built; for example, isPhoto=false builds a
                // video capture with a 64000 bit/s audio track and leaves imageCapture as it was.
                videoCapture = VideoCapture.Builder()
                    .setAudioBitRate(64000)
                    .build()
            } else {
                imageCapture = ImageCapture.Builder().build()
            }
            try {
                val cameraSelector = if (isFront) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                this.isFront = isFront
                // Unbinding first drops use cases from an earlier session, so only this preview
                // and capture stay bound to the activity.
                cameraProvider?.unbindAll()
                //绑定相机到前台
                if (isPhoto) {
                    cameraProvider?.bindToLifecycle(context, cameraSelector, preview, imageCapture)
                } else {
                    cameraProvider?.bindToLifecycle(context, cameraSelector, preview, videoCapture)
                }
                callback()
            } catch (e: Exception) {
                // A binding failure is only logged; callback is skipped, so the caller never
                // learns the camera is ready.
                LogCat.e(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * 拍照
     */
    fun takePhoto(
        context: AppCompatActivity,
        error: () -> Unit = {},
        success: (Uri) -> Unit
    ) {
        //捕捉为空 直接返回
        imageCapture ?: return

        // The path prefix is joined directly with the current millisecond time and ".jpg", with no
        // separator added between them.
        val outputFileOptions = ImageCapture.OutputFileOptions
            .Builder(File(App.faceImageFilePath + System.currentTimeMillis() + ".jpg"))
            .setMetadata(ImageCapture.Metadata())
            .build()

        imageCapture?.takePicture(outputFileOptions, ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    error()
                    LogCat.e(exc)
                }

                // The camera is closed before success runs, and a null savedUri calls neither
                // success nor error.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    LogCat.e("拍照成功: ${output.savedUri}")
                    close()
                    output.savedUri?.let {
                        success(it)
                    }
                }
            })
    }

    /**
     * 录制视频
     */
    fun takeVideo(context: AppCompatActivity, error: () -> Unit = {}, success: (Uri) -> Unit) {
        //捕捉为空 直接返回
        videoCapture ?: return

        val outputFileOptions = VideoCapture.OutputFileOptions
            .Builder(File(App.videoFilePath + System.currentTimeMillis() + ".mp4"))
            .setMetadata(VideoCapture.Metadata())
            .build()

        // The video use case records audio, so without RECORD_AUDIO permission error runs and
        // recording never starts.
        if (ActivityCompat.checkSelfPermission(
                context, Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            error()
            return
        }
        videoCapture?.startRecording(outputFileOptions,
            ContextCompat.getMainExecutor(context),
            object : VideoCapture.OnVideoSavedCallback {
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                    LogCat.e("录制视频成功: ${outputFileResults.savedUri}")
                    close()
                    outputFileResults.savedUri?.let {
                        success(it)
                    }
                }

                // On failure, error runs but close does not, so the camera stays bound until the
                // caller stops or closes it.
                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    LogCat.e("code:$videoCaptureError  mag:$message")
                    LogCat.e(cause)
                    error()
                }
            })
    }

    /**
     * 视频录制结束
     */
    fun videoStop() {
        // stopRecording ends the file, and onVideoSaved later delivers the Uri. close here unbinds
        // at once; the second close in the callback does nothing because the provider is already
        // null.
        videoCapture?.stopRecording()
        close()
    }

    /**
     * 关闭相机全部功能 关闭预览
     */
    fun close() {
        // videoCapture is not cleared here, whereas imageCapture is, so takePhoto returns early
        // until startPhoto binds a photo session again.
        cameraProvider?.unbindAll()
        cameraProvider = null
        imageCapture = null
    }
}

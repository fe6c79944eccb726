package com.pelsafen.qichen.utils

import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider

/** Binds the preview and the CameraX 1.0 style video capture through its camera-video use case. */
fun ProcessCameraProvider.bindToLifecycle(
    owner: ComponentActivity, selector: CameraSelector, preview: Preview, videoCapture: VideoCapture?
): Camera {
    videoCapture?.context = owner
    return bindToLifecycle(owner, selector, preview, videoCapture?.useCase)
}

/*
 * Runs a face-login step for a LoginBean passed in the "data" extra. It requests storage and
 * camera permissions, starts a camera preview, and captures a photo 3000 ms after the camera
 * callback fires. The photo is shrunk if it is 1 MiB or larger and shown blurred in the header.
 * faceRecognition then compares it with the bean's stored image under a "登录中" dialog, and on
 * success Common.loginIM runs. Every failure branch shows a toast and closes the screen. One
 * handler holds the delayed capture and is cleared on success and in onDestroy.
 */
package com.pelsafen.qichen.ui.login

import android.Manifest
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.drake.logcat.LogCat
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentSerializable
import com.pelsafen.extension.loadBlur
import com.pelsafen.extension.realPath
import com.pelsafen.extension.requestPerm
import com.pelsafen.extension.sizeByte
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.LoginBean
import com.pelsafen.qichen.api.faceRecognition
import com.pelsafen.qichen.databinding.ActivityFaceRecognitionBinding
import com.pelsafen.qichen.utils.Common
import com.pelsafen.qichen.utils.CameraHelper
import com.nanchen.compresshelper.CompressHelper
import java.io.File

class FaceRecognitionActivity : BaseActivity<ActivityFaceRecognitionBinding>() {
    var loginBean: LoginBean? = null
    /**
     * Built with the looper of the thread that constructs the activity. Posting the capture
     * through it lets removeCallbacksAndMessages cancel a pending capture.
     */
    private val handler = Handler(Looper.myLooper()!!)
    override fun iniView() {
        //获取传过来的值
        loginBean = getIntentSerializable("data")
        // Without the bean there is no reference image, so the permission request and the camera
        // are never started.
        if (loginBean == null) {
            toast("数据获取失败")
            return
        }
        // A partial grant and the third callback both close the screen, so the camera starts only
        // when all three permissions are granted.
        requestPerm(
            {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.CAMERA)
            },
            { _, allGranted ->
                if (allGranted) {
                    startPhoto()
                } else {
                    toast("获取权限失败")
                    finish()
                }
            },
            { _, _ ->
                toast("获取权限失败")
                finish()
            })
    }

    private fun startPhoto() {
        CameraHelper.startPhoto(this, binding.previewView, true, true) {
            // The delay is posted rather than slept, so onDestroy can still drop it.
            handler.postDelayed({
                takePhoto()
            }, 3000)
        }
    }

    private fun takePhoto() {
        CameraHelper.takePhoto(this, {
            finish()
            toast("获取失败")
        }, {
            // Clears any other capture still queued on the handler before the photo is processed.
            handler.removeCallbacksAndMessages(null)
            val path = getImgPath(it)
            if (path.isNullOrEmpty()) {
                toast("验证失败")
                finish()
                return@takePhoto
            }
            binding.header.visible()
            binding.header.loadBlur(path, isRound = true)
            val loadingDialog = BubbleDialog(this, "登录中")
            scopeDialog(loadingDialog) {
                // A null img throws inside the scope, and so does a failed comparison. Either way
                // loginIM is skipped and the catch block below closes the screen.
                faceRecognition(path,loginBean!!.user_info.img!!)
                Common.loginIM(this@FaceRecognitionActivity,loginBean!!)

            }.catch {
                LogCat.e(it)
                toast("验证失败")
                finish()
            }
        })
    }

    override fun topBarHide(): Boolean {
        return true
    }

    /**
     * Returns a usable file path or null. For example, a 2,500,000-byte photo is at least
     * 1,048,576 bytes and is replaced by CompressHelper's output file, while a 500,000-byte photo
     * keeps its own path.
     */
    private fun getImgPath(uri: Uri): String? {
        var path = uri.realPath(this)
        if (path.isNullOrEmpty()) return null
        val size = path.sizeByte()
        if (size >= 1 * 1024 * 1024) {
            path = CompressHelper.getDefault(this).compressToFile(File(path)).absolutePath
        }
        if (path.isNullOrEmpty()) return null
        return path
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a delayed takePhoto from running against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }
}

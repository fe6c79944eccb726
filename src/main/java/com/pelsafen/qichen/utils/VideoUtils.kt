/*
 * Writes edited copies of videos into App.videoFilePath with names based on the current time,
 * using the VideoHandle EpEditor. videoMirror runs its edit asynchronously and reports through its
 * callback: true with the output path on success, or false with null on failure. Progress is only
 * logged.
 */
package com.pelsafen.qichen.utils

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import com.drake.logcat.LogCat
import com.pelsafen.qichen.app.App

object VideoUtils {

    fun videoSignDo(
        path: String,
        musicPath:String?,
        error: (msg: String) -> Unit,
        success: (path: String) -> Unit,
    ) {
        val time = System.currentTimeMillis()
        val signFilePath = App.videoFilePath + time + ".mp4"

    }

    fun videoMirror(path: String, callback: (Boolean, String?) -> Unit) {
        val source = EpVideo(path); // 视频路径
        // The rotation angle is 0, so only the flip flag changes the picture.
        source.rotation(0, true);
        LogCat.e(">>>>>>>>>>>视频镜像开始")
        val outpath = App.videoFilePath + System.currentTimeMillis() + ".mp4"; // 设置视频输出路径
        // The callback fires from the editor's listener, not before exec returns.
        EpEditor.exec(source, EpEditor.OutputOption(outpath), object : OnEditorListener {
            override fun onSuccess() {
                callback.invoke(true, outpath)
            }

            override fun onFailure() {
                callback.invoke(false, null)
            }

            override fun onProgress(progress: Float) {//进度
                LogCat.e("镜像  $progress" )
            }
        })
    }

}

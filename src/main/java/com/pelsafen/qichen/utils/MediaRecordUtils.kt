package com.pelsafen.qichen.utils

import android.media.MediaRecorder
import com.drake.logcat.LogCat
import com.pelsafen.qichen.app.App

object MediaRecordUtils {

    private var mediaRecorder: MediaRecorder? = null


    /**
     * When prepare or start throws, the recorder is released and not registered, and error is
     * called instead of start.
     */
    fun record(start:(path: String) -> Unit, error:() -> Unit) {
        mediaRecorder = MediaRecorder().also {
            val path = App.voiceFilePath + System.currentTimeMillis() + ".acc"
            // MediaRecorder needs the audio source set before the output format, and the file and
            // encoder after it.
            it.setAudioSource(MediaRecorder.AudioSource.MIC) // 音频来源
            it.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS) // 录制内容输出格式
            it.setOutputFile(path) // 录制内容输出文件
            it.setAudioEncoder(MediaRecorder.AudioEncoder.AAC) // 编码
            try {
                it.prepare()
                it.start()
                start.invoke(path)
            }catch (e: Exception){
                LogCat.e(e)
                it.release()
                error.invoke()
                return
            }

        }
    }

    fun stop() {
        // Clears the field after release, so calling stop twice does nothing.
        mediaRecorder?.let {
            it.stop()
            it.release()
            mediaRecorder = null
        }
    }

}

/*
 * Plays one audio source at a time through a single shared MediaPlayer and reports playback
 * progress once a second. play releases any earlier player, sets up a new one and prepares it
 * asynchronously. The prepared listener then starts playback and the progress timer. pause and
 * resume stop and restart that timer, and release tears down both the player and the timer. The
 * timer runs on its own thread, so each tick posts the callback through globalUITask.
 */
package com.pelsafen.qichen.utils

import android.media.MediaPlayer
import android.net.Uri
import com.drake.logcat.LogCat
import com.pelsafen.extension.globalUITask
import com.pelsafen.qichen.QiChenApp
import java.util.Timer
import kotlin.concurrent.schedule

object MusicPlayUtils {

    private var progressTimer: Timer? = null

    var mediaPlayer: MediaPlayer? = null

    fun getDuration(): Int{
        // The duration is in milliseconds and integer division truncates it to whole seconds, so
        // 125400 ms gives 125. The result is 0 when no player exists.
        return  (mediaPlayer?.duration ?: 0) / 1000
    }

    fun play(url: String,
             isLoop: Boolean = false,
             volume: Float = 1f,
             errorCallback: (error: String) -> Unit = {},
             preparingCallback: () -> Unit = {},
             startCallback: () -> Unit = {},
             progressCallback: (progress: Int, progressPercent: Int) -> Unit = { _, _ -> },
             completeCallback: () -> Unit = {}
             ) {
        preparingCallback.invoke()
        try {
            // Releasing first stops the previous player and its timer, so only one player and one
            // timer are ever active.
            release()
            val player = MediaPlayer()
            player.isLooping = isLoop
            // Strings that do not start with "http" are parsed as a Uri and resolved against the
            // app context; all others are passed directly as a network path.
            if (!url.startsWith("http")){
                player.setDataSource(QiChenApp.instants, Uri.parse(url))
            }else{
                player.setDataSource(url)
            }
            player.setVolume(volume, volume)
            player.setOnPreparedListener {
                player.start()
                startCallback.invoke()
                startTimer(progressCallback)
            }
            player.setOnErrorListener { _, what, extra ->
                LogCat.e("播放失败 $what $extra")
                errorCallback.invoke("播放失败，播放器出错")
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener for it.
                true
            }
            player.setOnCompletionListener {
                completeCallback.invoke()
            }
            player.prepareAsync()
            // The player is stored only after prepareAsync returns. If setup throws, mediaPlayer
            // stays null because release already cleared it.
            mediaPlayer = player
        }catch (e: Exception){
            LogCat.e(e)
            errorCallback.invoke(e.message ?: "播放失败，程序异常" )
        }
    }

    fun pause() {
        try {
            mediaPlayer?.pause()
            stopTimer()
        }catch (e: Exception){
            LogCat.e(e)
        }
    }

    fun resume(progressCallback: (progress: Int, progressPercent: Int) -> Unit) {
        mediaPlayer?.start()
        startTimer(progressCallback)
    }

    fun release() {
        mediaPlayer?.let {
            it.stop()
            it.release()
            stopTimer()
        }
        mediaPlayer = null
    }


    private fun startTimer(progressCallback: (progress: Int, progressPercent: Int) -> Unit){
        // Cancelling first stops a repeated start or resume from leaving two timers calling back.
        stopTimer()
        progressTimer = Timer().also {
            it.schedule(0, 1000) {
                globalUITask {
                    // A position of 30000 ms in a 120000 ms track gives 30 seconds and 25 percent.
                    // The fallback duration of 1 is used only when the player is null, and then
                    // the position is 0.
                    progressCallback.invoke(
                        (mediaPlayer?.currentPosition ?: 0) /1000,
                        ((mediaPlayer?.currentPosition ?: 0).toFloat() / (mediaPlayer?.duration ?: 1) * 100).toInt())
                }
            }
        }
    }

    private fun stopTimer(){
        progressTimer?.cancel()
        progressTimer = null
    }

}

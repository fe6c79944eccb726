package com.pelsafen.qichen.utils

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoSize

/**
 * Jzvd's media engine on ExoPlayer. Jzvd creates it reflectively through the (Jzvd) constructor.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaInterface(jzvd), Player.Listener {

    private var player: SimpleExoPlayer? = null
    private var prepared = false

    override fun prepare() {
        handler = Handler(Looper.getMainLooper())
        prepared = false
        player = SimpleExoPlayer.Builder(jzvd.context).build().apply {
            addListener(this@JZMediaExo)
            repeatMode = if (jzvd.jzDataSource.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.currentUrl.toString()))
            SAVED_SURFACE?.let { setVideoSurface(Surface(it)) }
            prepare()
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> if (!prepared) {
                prepared = true
                jzvd.onPrepared()
            }
            Player.STATE_ENDED -> jzvd.onCompletion()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) = jzvd.onError(1000, error.type)

    override fun onVideoSizeChanged(videoSize: VideoSize) = jzvd.onVideoSizeChanged(videoSize.width, videoSize.height)

    override fun start() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun isPlaying() = player?.isPlaying ?: false

    override fun seekTo(time: Long) {
        player?.seekTo(time)
        jzvd.onSeekComplete()
    }

    override fun release() {
        player?.release()
        player = null
        SAVED_SURFACE = null
    }

    override fun getCurrentPosition() = player?.currentPosition ?: 0L

    // ExoPlayer reports an unknown duration as a negative value.
    override fun getDuration() = player?.duration?.coerceAtLeast(0L) ?: 0L

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        player?.volume = leftVolume
    }

    override fun setSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    override fun setSurface(surface: Surface?) {
        player?.setVideoSurface(surface)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The first surface starts the player; a later one reattaches the saved surface.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface
            prepare()
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}

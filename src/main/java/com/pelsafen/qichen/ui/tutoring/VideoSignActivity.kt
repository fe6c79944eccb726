/*
 * Runs a video check-in screen: it records a clip from the camera, optionally with a background
 * track playing, or takes one from the gallery, previews it, and uploads it. The Status field
 * `currentState` is shared by every step, and each press of `videoBtn` does something different
 * depending on it. A track download that is still running sets `isGoRecord`, so recording can
 * start once the download finishes. The lifecycle overrides pause, resume or release the Jzvd
 * player and the music player to match the current state.
 */
package com.pelsafen.qichen.ui.tutoring

import android.Manifest
import cn.jzvd.Jzvd
import com.drake.logcat.LogCat
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.deleteAsync
import com.pelsafen.extension.formatSecond
import com.pelsafen.extension.getIntentBoolean
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.getVideoCover
import com.pelsafen.extension.gone
import com.pelsafen.extension.imagePick
import com.pelsafen.extension.onClick
import com.pelsafen.extension.realPath
import com.pelsafen.extension.requestPerm
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.setTaskStatus
import com.pelsafen.qichen.api.signTeacher
import com.pelsafen.qichen.api.taskDetail
import com.pelsafen.qichen.app.App
import com.pelsafen.qichen.databinding.ActivityVideoSignBinding
import com.pelsafen.qichen.ext.showMusicListDialog
import com.pelsafen.qichen.utils.CameraHelper
import com.pelsafen.qichen.utils.DownloadUtils
import com.pelsafen.qichen.utils.MusicPlayUtils
import java.io.File

class VideoSignActivity : BaseActivity<ActivityVideoSignBinding>() {

    /**
     * A new timer is created for each recording and stopped in the recording's completion
     * callback.
     */
    private var timer: RecordTimer? = null

    /**
     * Read by the `videoBtn` handler and the lifecycle overrides to decide what a press, pause or
     * resume should do.
     */
    var currentState = Status.PREVIEW
    /**
     * Set only when record is pressed while a track is still downloading. The download callback
     * checks it to decide whether to start recording right away.
     */
    var isGoRecord = false
    var musicPath: String? = null
    /**
     * Zero means no track is chosen. A positive value makes record play the track first.
     */
    var musicId = 0L
    private var taskId = 0L
    private var isTeacherSign = false
    private var videoPath: String? = null
    private var teacherSignContent: String? = null

    override fun iniView() {
        textMenu.text = "相册"
        textMenu.onClick {
            // Allows picking one video of at most 5 * 60 * 1000 = 300000 ms (five minutes). A
            // picked video is uploaded directly, without the in-app preview.
            imagePick(true, 1, maxVideoDuration = 5 * 60 * 1000L) {
                if (it.isNotEmpty() && it[0].isVideo()) {
                    videoPath = it[0].path
                    upload()
                }
            }
        }

        // The camera and microphone are used only after every permission is granted. Denial in
        // either callback closes the screen.
        requestPerm(
            {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.RECORD_AUDIO)
                add(Manifest.permission.CAMERA)
            },
            { _, allow ->
                if (allow) {
                    // Chooses where the prompt text comes from and, later in `upload`, which API
                    // receives the video.
                    isTeacherSign = getIntentBoolean("isTeacherSign", false)
                    if (isTeacherSign) {
                        teacherSignContent = getIntentString("teacherSignContent")
                        binding.content.text = teacherSignContent
                    } else {
                        taskId = getIntentLong("taskId")
                        scopeNetLife {
                            binding.content.text = taskDetail(2)
                        }
                    }

                    // Opens the camera only once permissions have been granted.
                    startPreview()
                } else {
                    toast("获取权限失败")
                    finish()
                }
            },
            { _, _ ->
                toast("获取权限失败")
                finish()
            }
        )
    }


    /**
     * 开始预览
     *
     */
    private fun startPreview() {
        currentState = Status.PREVIEW

        // Any clip still playing from an earlier take is paused and released before the camera
        // preview takes over the screen.
        try {
            Jzvd.goOnPlayOnPause()
            Jzvd.releaseAllVideos()
        } catch (e: Exception) {
            LogCat.e(e)
        }
        binding.progressView.gone()
        binding.reread.gone()
        binding.sure.gone()
        binding.videoSignView.gone()
        binding.recordingTime.gone()
        binding.selectMusic.isClickable = true
        binding.videoBtn.isSelected = false
        // Record stays disabled until CameraHelper's callback reports the preview is ready.
        binding.videoBtn.isClickable = false
        CameraHelper.startPhoto(
            this,
            binding.previewView
        ) {
            binding.videoBtn.isClickable = true
        }
    }

    /**
     * 录制视频
     *
     */
    private fun takeVideo() {
        // In RECORDING state, the next `videoBtn` press stops the recording.
        currentState = Status.RECORDING
        binding.progressView.gone()
        binding.reread.gone()
        binding.sure.gone()
        binding.selectMusic.isClickable = false
        binding.recordingTime.text = "00:00"
        binding.recordingTime.visible()
        binding.videoBtn.isSelected = true
        timer = RecordTimer(binding.recordingTime, binding.scrollView)
        timer!!.run()
        // Completion path: VIDEO_PROCESSING makes `videoBtn` do nothing, and the timer and music
        // are stopped. If the path cannot be resolved, the state stays VIDEO_PROCESSING and no
        // preview is shown.
        CameraHelper.takeVideo(this, {
        }) {
            currentState = Status.VIDEO_PROCESSING
            timer?.stop()
            MusicPlayUtils.release()
            val path = it.realPath(this)
            if (!path.isNullOrEmpty()) {
                playVideo(path)
            }
        }
    }

    /**
     * 视频预览
     *
     */
    private fun playVideo(path: String) {
        videoPath = path
        binding.reread.visible()
        binding.sure.visible()
        binding.selectMusic.isClickable = false
        binding.recordingTime.gone()

        binding.progressTime.text = "00:00"
        binding.totalTime.text = "00:00"

        binding.videoSignView.visible()
        // Positions arrive in milliseconds and are divided by 1000. For example, a current
        // position of 65000 and a total of 120000 are passed to `formatSecond` as 65 and 120.
        binding.videoSignView.play(path) { progress, currentPosition, total ->
            binding.seekBar.progress = progress
            binding.progressTime.text = formatSecond(currentPosition / 1000)
            binding.totalTime.text = formatSecond(total / 1000)
        }
        // From PLAYING, `videoBtn` toggles between pause and resume.
        currentState = Status.PLAYING

        binding.progressView.visible()
    }

    override fun onClick() {
        super.onClick()
        binding.apply {
            reread.onClick {
                startPreview()
            }

            sure.onClick {
                upload()
            }

            selectMusic.onClick {
                // The current `musicId` is passed to the dialog. Choosing a track starts a fresh
                // download and clears any earlier request to record.
                showMusicListDialog(musicId) {
                    musicId = it.id
                    currentState = Status.MUSIC_DOWNLOADING
                    isGoRecord = false
                    DownloadUtils.download(it.file) { success, msg, bean ->
                        if (success) {
                            currentState = Status.MUSIC_DOWNLOADED
                            hidProgress()
                            musicPath = bean!!.path
                            // Record was pressed during the download, so the track starts now and
                            // `playMusic` begins the recording.
                            if (isGoRecord) {
                                playMusic()
                            }
                        } else {
                            // Without the track, recording goes on without music.
                            currentState = Status.PREVIEW
                            musicId = 0
                            hidProgress()
                            toast(msg)
                        }
                    }
                }
            }

            videoBtn.onClick {
                when (currentState) {
                    Status.PREVIEW -> {
                        // musicId stays set after a retake, so the chosen track is played again
                        // and the new recording starts with it.
                        if (musicId > 0) {
                            playMusic()
                        } else {
                            takeVideo()
                        }
                    }

                    Status.MUSIC_DOWNLOADING -> {
                        // The dialog cannot be dismissed. It stays until the download callback
                        // calls `hidProgress`.
                        showProgress(cancelable = false)
                        isGoRecord = true
                    }

                    Status.MUSIC_DOWNLOADED -> {
                        playMusic()
                    }

                    Status.RECORDING -> {
                        // Stopping the camera triggers the completion callback passed to
                        // `CameraHelper.takeVideo`, which moves on to preview.
                        CameraHelper.videoStop()
                    }

                    Status.PLAYING -> {
                        currentState = Status.PAUSE
                        it.isSelected = false
                        try {
                            Jzvd.goOnPlayOnPause()
                        } catch (e: Exception) {
                            LogCat.e(e)
                        }
                    }

                    Status.PAUSE -> {
                        currentState = Status.PLAYING
                        it.isSelected = true
                        Jzvd.goOnPlayOnResume()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    fun playMusic() {
        // `musicPath` must already be set by a successful download. Recording starts from the last
        // callback, not right after this call; an error is shown as a toast and logged.
        MusicPlayUtils.play(musicPath!!, true, 0.1f,
            {
                toast(it)
                LogCat.e(it)
            }, {}, {
                takeVideo()
            })
    }

    private fun upload() {
        // The dialog stays up while the request runs. Because the steps run in order inside the
        // coroutine, the success screen opens and this screen closes only if the sign call returns
        // without throwing.
        scopeDialog(BubbleDialog(this, "提交中...")) {
            if (isTeacherSign) {
                signTeacher(
                    true,
                    videoPath!!,
                    videoPath!!.getVideoCover(this@VideoSignActivity)!!
                )
            } else {
                // In task mode, the upload goes to the task id read from the intent in `iniView`.
                setTaskStatus(
                    taskId, 2,
                    videoPath!!,
                    videoPath!!.getVideoCover(this@VideoSignActivity)!!
                )
            }
            start<PublishSuccessActivity> {
                putExtra("type", "studentPostTask")
            }
            finish()
        }
    }

    enum class Status {
        PREVIEW,
        MUSIC_DOWNLOADING,
        MUSIC_DOWNLOADED,
        RECORDING,
        VIDEO_PROCESSING,
        PLAYING,
        PAUSE
    }

    override fun onPause() {
        super.onPause()
        // Pausing here leaves `currentState` at PLAYING. As a result, `onResume` only resumes a
        // video the user had paused through `videoBtn`.
        if (currentState == Status.PLAYING) {
            Jzvd.goOnPlayOnPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (currentState == Status.PAUSE) {
            Jzvd.goOnPlayOnResume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the player whatever the state is. `currentState` is not changed here.
        try {
            Jzvd.goOnPlayOnPause()
            Jzvd.releaseAllVideos()
        } catch (e: Exception) {
            LogCat.e(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the screen is destroyed, the file at `App.voiceFilePath` is deleted asynchronously
        // and the music player is released.
        File(App.voiceFilePath).deleteAsync()
        MusicPlayUtils.release()
    }

    override fun title() = "视频打卡"

}

package com.pelsafen.qichen.ui.tutoring

import android.Manifest
import com.drake.logcat.LogCat
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.formatSecond
import com.pelsafen.extension.getIntentBoolean
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.gone
import com.pelsafen.extension.onClick
import com.pelsafen.extension.requestPerm
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.taskDetail
import com.pelsafen.qichen.databinding.ActivityVoiceSignBinding
import com.pelsafen.qichen.ext.showMusicListDialog
import com.pelsafen.qichen.utils.DownloadUtils
import com.pelsafen.qichen.utils.MediaRecordUtils
import com.pelsafen.qichen.utils.MusicPlayUtils

class VoiceSignActivity : BaseActivity<ActivityVoiceSignBinding>() {
    enum class Status{
        INIT,//默认状态
        MUSIC_DOWNLOADING,//背景音乐下载中
        MUSIC_DOWNLOADED,//背景音乐已下载
        RECORDING,// 录制中
        VOICE_PROCESSING,//音频处理中
        PLAYING,//播放录音中
        PAUSE//暂停播放录音
    }

    var currentState: Status = Status.INIT

    //是否前去录音
    var isGoRecord: Boolean = false
    var taskId: Long = 0L
    var musicId: Long = 0L
    var musicPath: String? = null
    var isTeacherSign: Boolean = false
    var recordPath: String? = null
    private var timer: RecordTimer? = null
    /**
     * Shared by background-music and recording playback. It gets the position formatted for the
     * time label and the progress for seekBar.
     */
    private val progressListener = { position: Int, progress: Int ->
        binding.progressTime.text = formatSecond(position)
        binding.seekBar.progress = progress
    }

    override fun iniView() {
        // All three permissions are needed. A partial grant or a denial closes the screen.
        requestPerm({
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.RECORD_AUDIO)
        }, { _, all ->
            if (all) {
                isTeacherSign = getIntentBoolean("isTeacherSign", false)
                if(isTeacherSign){
                    teacherSignContent = getIntentString("teacherSignContent")
                    binding.content.text = teacherSignContent
                }else{
                    taskId = getIntentLong("taskId")
                    scopeNetLife {
                        binding.content.text = taskDetail(3)
                    }
                }
                init()
            } else {
                toast("获取权限失败")
                finish()
            }
        }, { _, _ ->
            toast("获取权限失败")
            finish()
        })
    }

    override fun onClick() {
        super.onClick()
        binding.reread.onClick {
            init()
        }
        binding.sure.onClick {
            start(PostVoiceActivity::class.java) {
                // taskId is passed only for task recordings, not teacher signs.
                if (!isTeacherSign) putExtra("taskId", taskId)
                putExtra("path", recordPath!!)
                putExtra("isTeacherSign", isTeacherSign)
            }
            finish()
        }
        binding.selectMusic.onClick {
            this@VoiceSignActivity.showMusicListDialog(musicId) {
                musicId = it.id
                currentState=Status.MUSIC_DOWNLOADING
                // Cleared on each new pick, so only a tap made during this download makes the
                // finished download go straight into the music and recording.
                isGoRecord = false
                DownloadUtils.download(it.file) { result, msg, info ->
                    if (result) {
                        currentState = Status.MUSIC_DOWNLOADED
                        musicPath = info!!.path
                        if (isGoRecord)playBgm()
                    } else {
                        // Without the track, recording goes on without music.
                        currentState = Status.INIT
                        musicId = 0
                        hidProgress()
                        toast(msg)
                    }
                }
            }
        }
        binding.voiceBtn.onClick {
            when (currentState) {
                Status.INIT -> {
                    recording()
                }
                // A tap while the music is still downloading doesn't record yet. It sets
                // isGoRecord, and the download callback starts the music and recording once
                // musicPath is ready.
                Status.MUSIC_DOWNLOADING -> {
                    showProgress()
                    isGoRecord=true
                }
                Status.MUSIC_DOWNLOADED -> {
                    playBgm()
                }
                // Stops the timer, the recorder and the background music before the recording is
                // played back. The player is released so playRecording starts from a fresh instance.
                Status.RECORDING -> {
                    // No path yet: the recorder has not started.
                    if (recordPath == null) return@onClick
                    timer?.stop()
                    MediaRecordUtils.stop()
                    MusicPlayUtils.release()
                    playRecording()
                }
                Status.PLAYING -> {
                    currentState=Status.PAUSE
                    it.isSelected=false
                    MusicPlayUtils.pause()
                }
                Status.PAUSE -> {
                    currentState=Status.PLAYING
                    it.isSelected=true
                    MusicPlayUtils.resume(progressListener)
                }
                else -> {}
            }
        }
    }

    private fun playBgm() {
        // Recording starts from the third callback, the same one playRecording uses to enter PLAYING,
        // so the voice is captured together with the background music.
        MusicPlayUtils.play(musicPath!!, true,0.1f,{
            hidProgress()
            toast(it)
            LogCat.e(it)
        },{},{
            hidProgress()
            recording()
        }, progressListener)
    }

    private fun playRecording() {
        binding.reread.visible()
        binding.sure.visible()
        binding.selectMusic.isClickable = false
        binding.recordingTime.gone()
        binding.progressTime.text = "00:00"
        binding.totalTime.text = "00:00"
        binding.voiceBtn.isSelected = true
        binding.progressView.visible()
        MusicPlayUtils.play(recordPath!!, true, 0f,{
            toast(it)
            LogCat.e(it)
        },{},{
            // PLAYING is entered only here, once the player reports it has started. The total time
            // is read here too, because getDuration needs the loaded file.
            currentState = Status.PLAYING
            binding.totalTime.text = formatSecond(MusicPlayUtils.getDuration())
        }, progressListener)
    }

    /**
     * Returns to INIT, drops the last recording, releases the player and re-enables music
     * selection. It runs after permissions are granted, on reread and when recording fails.
     */
    private fun init() {
        currentState = Status.INIT
        recordPath = null
        MusicPlayUtils.release()
        binding.progressView.gone()
        binding.seekBar.progress = 0
        binding.reread.gone()
        binding.sure.gone()
        binding.recordingTime.gone()
        binding.selectMusic.isClickable = true
        binding.voiceBtn.isSelected = false
    }

    fun recording() {
        // Set before the recorder reports back, so a tap during start-up already takes the
        // RECORDING branch.
        currentState = Status.RECORDING
        MediaRecordUtils.record({
            // Wrapped in runOnUiThread because this callback updates views.
            runOnUiThread {
                recordPath = it
                binding.progressView.gone()
                binding.reread.gone()
                binding.sure.gone()
                binding.selectMusic.isClickable = false
                binding.voiceBtn.isSelected = true
                binding.recordingTime.visible()
                timer = RecordTimer(
                    binding.recordingTime,
                    binding.scrollView
                )
                timer?.run()
            }
        }, {
            runOnUiThread { init() }
            toast("录制失败")
        })
    }

    /**
     * The player and recorder must not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        MusicPlayUtils.release()
        MediaRecordUtils.stop()
    }

    override fun title() = "朗读"
    private var teacherSignContent: String? = null
}

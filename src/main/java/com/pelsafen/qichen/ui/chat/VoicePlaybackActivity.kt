package com.pelsafen.qichen.ui.chat

import android.widget.SeekBar
import cn.jzvd.Jzvd
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.formatSecond
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.onClick
import com.pelsafen.qichen.api.playback
import com.pelsafen.qichen.api.voiceCallIdList
import com.pelsafen.qichen.databinding.ActivityVoicePlaybackBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.utils.JZMediaExo

/**
 * Plays back a voice call; previous and next step through the student's voice calls.
 */
class VoicePlaybackActivity : BaseActivity<ActivityVoicePlaybackBinding>() {

    private var callId = 0L
    private var callIds = listOf<Long>()

    override fun title() = "通话回放"

    override fun iniView() {
        callId = getIntentLong("callId")
        binding.jzvd.setProgressCallback {
            binding.seekBar.max = (binding.jzvd.duration / 1000).toInt()
            binding.seekBar.progress = it
            binding.progressTime.text = formatSecond(it)
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.jzvd.seekTo(seekBar.progress)
            }
        })
        // The call shows once the id list is there, so previous and next work from the start.
        scopeNetLife {
            callIds = voiceCallIdList(getIntentLong("userId"))
            getData()
        }
    }

    private fun getData() {
        scopeNetLife {
            playback(callId).apply {
                binding.callType.text = title
                binding.time.text = time
                binding.duration.text = talk_time
                binding.evaluationLayout.showEvaluation(pj)
                binding.jzvd.setUp(file.compareUrl(), title, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
                binding.jzvd.startVideo()
            }
        }
    }

    /** Moves to the call `step` places away in the list, if there is one. */
    private fun switchCall(step: Int) {
        callIds.getOrNull(callIds.indexOf(callId) + step)?.let {
            callId = it
            Jzvd.releaseAllVideos()
            getData()
        }
    }

    override fun onClick() {
        super.onClick()
        // The player's own start button toggles play and pause.
        binding.playBtn.onClick { binding.jzvd.startButton.performClick() }
        binding.lastBtn.onClick { switchCall(-1) }
        binding.nextBtn.onClick { switchCall(1) }
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onStop() {
        super.onStop()
        Jzvd.releaseAllVideos()
    }
}

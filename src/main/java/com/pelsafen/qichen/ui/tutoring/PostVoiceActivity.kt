/*
 * Shows a recorded audio clip with a cover image, lets the user play it back, and submits it
 * either as a teacher sign-up or as a task submission. iniView checks the intent extras and closes
 * the screen if they are missing. It then loads the cover in the background. The post button sends
 * the path and cover, opens PublishSuccessActivity and finishes. The play button toggles the
 * shared MusicPlayUtils player, which onStop releases.
 */
package com.pelsafen.qichen.ui.tutoring

import com.drake.logcat.LogCat
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentBoolean
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.qichen.api.getVoiceCover
import com.pelsafen.qichen.api.setTaskStatus
import com.pelsafen.qichen.api.signTeacher
import com.pelsafen.qichen.databinding.ActivityPostVoiceBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.utils.MusicPlayUtils

class PostVoiceActivity : BaseActivity<ActivityPostVoiceBinding>() {

    /**
     * Audio location from the intent; iniView finishes the screen when it is null or empty, which
     * is what the later path!! calls rely on.
     */
    private var path: String? = null
    private var coverUrl: String? = null
    /**
     * Stays 0 in the teacher sign-up case; it is only read in the task branch of post.
     */
    private var taskId = 0L

    private var isPlay = false

    override fun title(): String = "朗读信息"

    /**
     * Read from the intent with a default of false; it decides whether a taskId is required and
     * which submit call post makes.
     */
    var isTeacherSign = false

    override fun iniView() {
        path = getIntentString("path")
        if (path.isNullOrEmpty()) {
            toast("获取数据失败")
            finish()
            return
        }

        isTeacherSign = getIntentBoolean("isTeacherSign", false)
        if (!isTeacherSign) {
            taskId = getIntentLong("taskId")
            if (taskId == 0L) {
                toast("获取数据失败")
                finish()
                return
            }
        }

        // coverUrl stays null until this request returns, and the cover view keeps its current
        // image if no URL comes back.
        scopeNetLife {
            coverUrl = getVoiceCover()
            coverUrl?.let {
                binding.cover.load(it.compareUrl())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops playback whenever the screen is no longer visible.
        MusicPlayUtils.release()
    }

    override fun onClick() {
        super.onClick()
        binding.post.onClick {
            scopeNetLife {
                // A tap before the screen's cover request answers fetches the cover here.
                val cover = coverUrl ?: getVoiceCover()
                if (isTeacherSign) {
                    signTeacher(false, path!!, cover)
                } else {
                    // Sends status value 3 for this task together with the audio path and cover.
                    setTaskStatus(taskId, 3, path!!, cover)
                }
                // With this type, the success screen keeps its top bar, and its button only closes
                // that screen.
                start(PublishSuccessActivity::class.java) {
                    putExtra("type", "studentPostTask")
                }
                finish()
            }
        }

        binding.play.onClick {
            // The label and isPlay switch to the playing state only in startCallback; completion or a
            // stop tap resets both.
            if (isPlay) {
                MusicPlayUtils.release()
                binding.play.text = "试听"
                isPlay = false
            } else {
                MusicPlayUtils.play(url = path!!,
                    errorCallback = {
                        toast(it)
                        LogCat.e(it)
                    },
                    preparingCallback = {

                    },
                    startCallback = {
                        binding.play.text = "停止"
                        isPlay = true
                    },
                    completeCallback = {
                        binding.play.text = "试听"
                        isPlay = false
                        MusicPlayUtils.release()
                    })
            }
        }
    }
}

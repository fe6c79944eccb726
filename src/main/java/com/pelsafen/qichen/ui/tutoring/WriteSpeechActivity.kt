/*
 * Lets the user write or view a speech draft for a teacher's task, taking the teacher id, task id
 * and a view-only flag from the intent. On setup it loads the logged-in user's saved draft into
 * the input and decides whether the confirm button shows. Both buttons send the text through the
 * same update call, differing only in the final flag and in what follows success.
 */
package com.pelsafen.qichen.ui.tutoring

import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.gone
import com.pelsafen.extension.getIntentBoolean
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.speechUpdate
import com.pelsafen.qichen.api.speechUpdateDetail
import com.pelsafen.qichen.databinding.ActivityWriteSpeechBinding
import com.pelsafen.qichen.ext.loginUser

class WriteSpeechActivity : BaseActivity<ActivityWriteSpeechBinding>() {

    //老师id
    private var teacherId = 0L
    private var taskId = 0L
    override fun title(): String {
        return ""
    }

    override fun iniView() {
        // When isLook is true the screen is read-only: both buttons are hidden and the input is
        // disabled.
        val isLook = getIntentBoolean("isLook", false)
        teacherId = getIntentLong("teacherId")
        taskId = getIntentLong("taskId")
        binding.apply {
            sure.applyVisible(!isLook)
            submit.applyVisible(!isLook)
            inputEt.isEnabled = !isLook
        }
        scopeNetLife {
            // loginUser is force-unwrapped, so this throws if no user is logged in.
            var bean = speechUpdateDetail(loginUser!!.id)
            binding.inputEt.setText(bean.content)
            // Confirm stays hidden when no draft is saved or the screen is view-only; for example,
            // an empty draft with isLook false still hides it.
            if(bean.content.isNullOrEmpty() or isLook)
                binding.sure.gone()
            else
                binding.sure.visible()
        }



    }

    override fun onClick() {
        binding.submit.onClick {
            if (binding.inputEt.text().isEmpty()) {
                toast("请输入演讲稿内容")
                return@onClick
            }
            scopeNetLife {
                speechUpdate(
                    binding.inputEt.text(),
                    teacherId,
                    taskId,
                    false
                )
                start(PublishSuccessActivity::class.java) {
                    putExtra("type", "StudentSubmit")
                }
                // Finishing after starting the success screen keeps the editor off the back stack.
                finish()
            }
        }
        binding.sure.onClick {
            if (binding.inputEt.text().isEmpty()) {
                toast("请输入演讲稿内容")
                return@onClick
            }
            scopeNetLife {
                speechUpdate(
                    binding.inputEt.text(),
                    teacherId,
                    taskId,
                    true
                )
                toast("确认成功")
                finish()
            }
        }
    }
}

/*
 * Edits one speech-update item passed as the serializable extra "data": its id loads the current
 * content into the input, and submit sends the edited text with id and task_id, then closes.
 */
package com.pelsafen.qichen.ui.mine.teacher.speech

import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentSerializable
import com.pelsafen.extension.onClick
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.qichen.api.TSpeechUpdateBean
import com.pelsafen.qichen.api.editSpeech
import com.pelsafen.qichen.api.speechUpdateDetail
import com.pelsafen.qichen.databinding.ActivityWriteSpeechBinding

class EditSpeechUpdateActivity : BaseActivity<ActivityWriteSpeechBinding>() {
    private var bean: TSpeechUpdateBean? = null
    override fun iniView() {
        // A missing extra ends the screen before any request is made, and the later bean!! reads
        // depend on this check.
        bean= getIntentSerializable("data")
        if (bean==null){
            toast("数据获取失败")
            finish()
            return
        }
        binding.apply {
            scopeNetLife {
                inputEt.setText(speechUpdateDetail( bean!!.id).content)
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.apply {
            submit.onClick {
                // Empty input stops here with a toast, and no request is sent.
                if (inputEt.text().isEmpty()){
                    toast("请输入演讲稿内容")
                    return@onClick
                }
                scopeNetLife {
                    editSpeech( inputEt.text(), bean!!.id, bean!!.task_id)
                    // The toast and finish wait until editSpeech returns.
                    toast("修改成功")
                    finish()
                }
            }

        }
    }
}

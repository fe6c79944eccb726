/*
 * Sends one message to a group of students passed in as a JSON list under the intent extra "data".
 * The list is parsed during view setup and shown as a count and a list of nicknames. An input
 * listener switches between the image button and the send button. Either send path passes each
 * student's id as a string to IMUtils, shows a toast, sends the "sendGroupMsgSuccess" tag and
 * closes the screen.
 */
package com.pelsafen.qichen.ui.message

import android.text.Editable
import android.text.TextWatcher
import com.drake.channel.sendTag
import com.google.gson.reflect.TypeToken
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.GSON
import com.pelsafen.extension.gone
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.imagePick
import com.pelsafen.extension.onClick
import com.pelsafen.extension.string
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.SelectStudentBean
import com.pelsafen.qichen.databinding.ActivityGroupSendMsgBinding
import com.pelsafen.qichen.utils.IMUtils

class GroupSendMsgActivity : BaseActivity<ActivityGroupSendMsgBinding>() {

    val students = ArrayList<SelectStudentBean>()

    override fun iniView() {
        students.addAll(
            GSON.fromJson<ArrayList<SelectStudentBean>>(
                getIntentString("data"),
                object : TypeToken<ArrayList<SelectStudentBean>>() {}.type
            )
        )
        // An empty list shows a toast and closes the screen, but finish() does not leave iniView,
        // so the labels below are still set, e.g. with a count of 0.
        if (students.isEmpty()) {
            toast("数据获取错误")
            finish()
        }
        binding.count.text = "你将发消息给${students.size}个学员"
        binding.studentList.text = students.map { it.nickname }.string()

        binding.inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty input shows only the image button and any text shows only the send button,
                // so just one action is offered at a time.
                if (s == null || s.isEmpty()) {
                    binding.more.visible()
                    binding.send.gone()
                } else {
                    binding.more.gone()
                    binding.send.visible()
                }
            }
        })
    }

    override fun onClick() {
        super.onClick()
        binding.more.onClick {
            // pick up to 9 images and send them to every selected student
            imagePick(maxCount = 9) {
                IMUtils.sendImgMsg(it, students.map { it.id.toString() })
                toast("发送成功")
                // Sends the tag over the channel so subscribers elsewhere can react to a finished
                // group send.
                sendTag("sendGroupMsgSuccess")
                finish()
            }
        }
        binding.send.onClick {
            // Sends the current input to every selected student, e.g. students with ids 5 and 8
            // give the recipients "5" and "8".
            IMUtils.sendTextMsg(binding.inputEt.text(), students.map { it.id.toString() })
            toast("发送成功")
            sendTag("sendGroupMsgSuccess")
            finish()
        }
    }

    override fun title(): String {
        return "群发"
    }
}

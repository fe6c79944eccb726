/*
 * Builds a teacher's task from up to three parts (a video check-in text, a daily reading text and
 * an offline session time) and either posts it for one student or passes it on to student
 * selection. When a "uid" extra is present, that student's current task is loaded into
 * studentTaskBean and the toggles. Otherwise the text menu opens SelectStudentActivity. The text
 * watchers, the toggle clicks and the "postTask" event all write into the same studentTaskBean. A
 * "PushTaskActivityFinish" tag lets another screen close this one.
 */
package com.pelsafen.qichen.ui.mine.teacher.task

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.channel.receiveEvent
import com.drake.channel.receiveTag
import com.drake.logcat.LogCat
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.gone
import com.pelsafen.extension.onClick
import com.pelsafen.extension.splitComma
import com.pelsafen.extension.start
import com.pelsafen.extension.text
import com.pelsafen.extension.toJson
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.StudentTaskBean
import com.pelsafen.qichen.api.getStudentTask
import com.pelsafen.qichen.api.postTask
import com.pelsafen.qichen.databinding.ActivityPushTaskBinding
import com.pelsafen.qichen.ui.tutoring.PublishSuccessActivity
import com.pelsafen.qichen.ui.tutoring.SelectTimeActivity

class PushTaskActivity : BaseActivity<ActivityPushTaskBinding>() {

    // 是否是给某个学员发任务
    private var isSelectStudent = false
    /**
     * Read from the "uid" intent extra; it decides which mode the screen runs in.
     */
    private var uid:String?=null
    override fun title(): String = "发布任务"

    override fun textMenuContent(): String = "选择学员"

    override fun textMenuColor(): Int = Color.parseColor("#F88600")
    /**
     * Shared state that every toggle and watcher writes into. In single-student mode it is
     * replaced outright by the loaded task, so earlier edits to the old object are dropped.
     */
    var studentTaskBean = StudentTaskBean()
    /**
     * Holds the offline "title,time" string apart from the bean, so deselecting can clear
     * time_text while reselecting can restore it.
     */
    private var selectOfflineBookTime: String? = null

    override fun iniView() {
        uid = getIntentString("uid")
        // An empty uid counts the same as no uid.
        isSelectStudent = !uid.isNullOrEmpty()
        binding.run {
            offlineBookView.gone()
            if (isSelectStudent) {
                // With a fixed student, the menu publishes straight away instead of leading to
                // student selection.
                setTextMenuContent("发布任务")
                setStudentTaskData()
            }
            videoSign.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Non-empty text forces the video sign on, and the text is then copied into
                    // the bean as it is typed; a deselected sign carries no text.
                    selectVideoSign.isSelected =
                        (s != null && s.isNotEmpty()) || !selectVideoSign.isSelected
                    studentTaskBean.sp_text = if (selectVideoSign.isSelected) s.toString() else null
                }
            })
            voiceSign.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    text: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Non-empty text forces the reading sign on, and the text is then copied into
                    // ld_text as it is typed; a deselected sign carries no text.
                    selectVoiceSign.isSelected =
                        (s != null && s.isNotEmpty()) || !selectVoiceSign.isSelected
                    studentTaskBean.ld_text = if (selectVoiceSign.isSelected) s.toString() else null
                }
            })

            receiveTag("PushTaskActivityFinish") {
                finish()
            }
            // The payload must hold at least two comma-separated parts: index 0 is the title and
            // index 1 is the time.
            receiveEvent<String>("postTask") {
                selectOfflineBookTime = it
                selectOfflineBook.isSelected = true
                // Receiving a time selects the offline part at once, with no extra click needed.
                studentTaskBean.time_text = selectOfflineBookTime
                val bookInfo = it.splitComma()
                offlineBookView.visible()
                offlineBookTitle.text = bookInfo[0]
                offlineBookTime.text = "时间：${bookInfo[1]}"
            }

        }
    }

    private fun setStudentTaskData() {
        binding.run {
            scopeNetLife {
                // Only reached when isSelectStudent is true, so uid is non-empty here.
                val data = getStudentTask(uid!!)
                // On a null result the empty bean and the unselected toggles stay as they are.
                if (data == null)return@scopeNetLife
                studentTaskBean = data
                if (!studentTaskBean.sp_text.isNullOrEmpty()) {
                    selectVideoSign.isSelected = true
                    // setText also fires the watcher, which keeps the sign selected and writes the
                    // same text back into sp_text.
                    videoSign.setText(studentTaskBean.sp_text)
                }

                if (!studentTaskBean.ld_text.isNullOrEmpty()) {
                    selectVoiceSign.isSelected = true
                    voiceSign.setText(studentTaskBean.ld_text)
                }
                if (!studentTaskBean.time_text.isNullOrEmpty()) {
                    selectOfflineBookTime = studentTaskBean.time_text
                    selectOfflineBook.isSelected = true
                    offlineBookView.visible()
                    val timeInfo = studentTaskBean.time_text.splitComma()
                    // Uses the same "title,time" layout as the postTask event, but here the title
                    // gets a label prefix.
                    offlineBookTime.text =  "时间：${timeInfo[1]}"
                    offlineBookTitle.text =  "线下课主题：${timeInfo[0]}"

                } else {
                    offlineBookView.gone()
                }
            }
        }
    }


    override fun onClick() {
        super.onClick()
        binding.run {
            selectOfflineBook.onClick {
                // The offline task can only be toggled once it has a time, from the "postTask"
                // event or the student's loaded task.
                if (selectOfflineBookTime.isNullOrEmpty()) {
                    toast("请选择线下训练的时间")
                    return@onClick
                }
                it.isSelected = !it.isSelected
                // Example: with a stored time "A,B", the first click selects the part and sets
                // time_text to "A,B", and a second click clears it to null.
                studentTaskBean.time_text = if (it.isSelected) selectOfflineBookTime else null
            }

            selectVideoSign.onClick {
                if (videoSign.text().isEmpty()) {
                    toast("请输入视频打卡的内容")
                    return@onClick
                }
                it.isSelected = !it.isSelected
                studentTaskBean.sp_text = if (it.isSelected) videoSign.text() else null
            }
            selectVoiceSign.onClick {
                if (voiceSign.text().isEmpty()) {
                    toast("请输入每日朗读的内容")
                    return@onClick
                }
                it.isSelected = !it.isSelected
                studentTaskBean.ld_text = if (it.isSelected) voiceSign.text() else null
            }
            arrayOf<View>(
                selectOfflineBookView,
                offlineBookEdit
            ).onClick {
                // Both the offline row and its edit view open the same time picker.
                start(SelectTimeActivity::class.java) {
                    putExtra("type",0)
                }
            }
            textMenu.onClick {
                // At least one of the three parts must be selected before anything is sent.
                if (!(selectVideoSign.isSelected || selectVoiceSign.isSelected || selectOfflineBook.isSelected)) {
                    toast("请选择要发布的任务")
                    return@onClick
                }
                LogCat.e("任务信息  ${studentTaskBean.toJson()}")
                if (isSelectStudent){
                    scopeNetLife {
                        // The task is posted for this single uid. The success screen opens and
                        // this screen finishes only after postTask returns inside the same scope.
                        postTask(studentTaskBean, arrayListOf(uid.toString()))
                        start(PublishSuccessActivity::class.java) {
                            putExtra("type", "teacherPostTask")
                        }
                        finish()
                    }
                }else{
                    // Lists the selected parts in the fixed order video, read, offline. For
                    // example, video plus offline gives ["video","offline"], which is sent as JSON
                    // together with the bean.
                    val taskList = mutableListOf<String>()
                    if (selectVideoSign.isSelected) {
                        taskList.add("video")
                    }
                    if (selectVoiceSign.isSelected) {
                        taskList.add("read")
                    }
                    if (selectOfflineBook.isSelected) {
                        taskList.add("offline")
                    }
                    start(SelectStudentActivity::class.java) {
                        putExtra("taskList", taskList.toJson())
                        putExtra("data", studentTaskBean)
                    }
                }

            }
        }

    }
}

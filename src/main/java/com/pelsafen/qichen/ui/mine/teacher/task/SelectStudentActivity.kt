/*
 * Lets a teacher pick students from a server-loaded list, either to publish a task to them or to
 * choose who receives a group message. A boolean intent extra picks the mode at startup, and task
 * mode also reads the task and a JSON string list from the intent. That list is passed to
 * getSelectStudents. Checking tags marks matching students, and the select-all button checks or
 * unchecks the whole list. The text menu either posts the task and opens the success screen, or
 * passes the checked students to the group-send screen.
 */
package com.pelsafen.qichen.ui.mine.teacher.task

import android.graphics.Color
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveTag
import com.drake.channel.sendTag
import com.drake.net.utils.scopeNetLife
import com.google.gson.reflect.TypeToken
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.GSON
import com.pelsafen.extension.getIntentBoolean
import com.pelsafen.extension.getIntentSerializable
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.start
import com.pelsafen.extension.toJson
import com.pelsafen.extension.toast
import com.pelsafen.extension.onClick
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.selectStudentList
import com.pelsafen.qichen.adapter.tagsList
import com.pelsafen.qichen.api.SelectStudentBean
import com.pelsafen.qichen.api.StudentTaskBean
import com.pelsafen.qichen.api.TagsBean
import com.pelsafen.qichen.api.getSelectStudents
import com.pelsafen.qichen.api.postTask
import com.pelsafen.qichen.api.tagsList
import com.pelsafen.qichen.databinding.ActivitySelectStudentBinding
import com.pelsafen.qichen.ui.message.GroupSendMsgActivity
import com.pelsafen.qichen.ui.tutoring.PublishSuccessActivity

class SelectStudentActivity : BaseActivity<ActivitySelectStudentBinding>() {
    private var studentTaskBean: StudentTaskBean? = null
    private val taskList = arrayListOf<String>()
    private var isPostTask: Boolean = false

    override fun title(): String {
        return "选择学员"
    }

    override fun textMenuContent(): String {
        return "发布任务"
    }

    override fun textMenuColor(): Int {
        return Color.parseColor("#F88600")
    }

    override fun iniView() {
        // Defaults to true, so an intent without this extra opens in task-publishing mode.
        isPostTask = getIntentBoolean("isPostTask", true)
        if (isPostTask) {
            setTitle("选择学员")
            setTextMenuContent("发布任务")
            val data = getIntentString("taskList")
            // taskList is filled only in this branch; in message mode it stays empty when handed
            // to getSelectStudents.
            taskList.addAll(GSON.fromJson(data, object : TypeToken<ArrayList<String>>() {}.type))
            studentTaskBean = getIntentSerializable("data")
        } else {
            setTitle("选择收信人")
            setTextMenuContent("下一步")
            // Closes this picker once the group-send screen reports success, so going back does
            // not land on a stale selection.
            receiveTag("sendGroupMsgSuccess") {
                finish()
            }
        }

        binding.apply {
            scopeNetLife {
                tags.tagsList().apply {
                    onClick(R.id.label) {
                        // Flips the tapped tag's checked state, then reapplies the tag-based
                        // student selection from all currently checked tags.
                        setChecked(modelPosition, !checkedPosition.contains(modelPosition))
                        selectStudent()
                    }
                    onChecked { position, _, _ ->
                        notifyItemRangeChanged(position, 1)
                    }
                }.models = tagsList()
            }

            scopeNetLife {
                list.selectStudentList().apply {
                    onChecked { position, _, isChecked ->
                        selectAll.text = if (isChecked) "取消" else "全选"
                        notifyItemRangeChanged(position, 1)
                    }
                    onClick(R.id.selected) {
                        setChecked(modelPosition, !checkedPosition.contains(modelPosition))
                    }
                }.models = getSelectStudents(taskList)
            }
        }
    }

    /**
     * 按选中的标签勾选学员
     */
    private fun selectStudent() {
        binding.apply {
            val tagList = arrayListOf<Long>()
            // Collects the ids of every checked tag; these are later compared as strings against
            // each student's tag_id.
            tags.bindingAdapter.getCheckedModels<TagsBean>().forEach { tagList.add(it.id) }

            // With no tag checked, every student is unchecked, including ones picked by hand.
            if (tagList.isEmpty()) {
                list.bindingAdapter.checkedAll(false)
            } else {
                // Only ever checks students here, never unchecks them. For example, with tag 3
                // checked, a student whose tag_id contains "3" becomes checked and stays checked.
                list.bindingAdapter.models?.onEachIndexed { index, any ->
                    tagList.forEach {
                        if ((any as SelectStudentBean).tag_id.contains(it.toString())) {
                            list.bindingAdapter.setChecked(index, true)
                        }
                    }
                }
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.apply {
            selectAll.onClick {
                // Checks every student when the label reads "全选" and unchecks them all otherwise.
                list.bindingAdapter.checkedAll(selectAll.text == "全选")
            }

            textMenu.onClick {
                val checkedModels = list.bindingAdapter.getCheckedModels<SelectStudentBean>()
                // Stops with a prompt when no student is checked, so neither action runs on an
                // empty selection.
                if (checkedModels.isNullOrEmpty()) {
                    toast("请选择学员")
                    return@onClick
                }
                if (isPostTask) {
                    val studentId = arrayListOf<String>()
                    for (model in checkedModels) {
                        studentId.add(model.id.toString())
                    }
                    scopeNetLife {
                        // Runs only in task mode, where studentTaskBean was read from the intent.
                        // The lines below run only after the post completes inside this network
                        // scope.
                        postTask(studentTaskBean!!, studentId)
                        // Tells the task-editing screen to close before the success screen opens.
                        sendTag("PushTaskActivityFinish")
                        start<PublishSuccessActivity>() {
                            putExtra("type", "teacherPostTask")
                        }
                        finish()
                    }
                } else {
                    start<GroupSendMsgActivity> {
                        // The checked students are passed on as a JSON string, not as serialized
                        // objects.
                        putExtra("data", checkedModels.toJson())
                    }
                }
            }
        }
    }
}

/*
 * Lets the user pick dates or times for an offline training task, in one of three modes set by the
 * integer "type" extra. Mode 0 collects a title plus start and end dates and broadcasts them as a
 * "postTask" event. Mode 1 books a time slot for a task through studentBook. Mode 2 loads an
 * existing training read-only and lets the user mark it attended. The `date` and `time` fields are
 * shared by all the pickers, and picking a new date always clears `time`.
 */
package com.pelsafen.qichen.ui.tutoring

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.calendar
import com.pelsafen.extension.format
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.gone
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.onClick
import com.pelsafen.extension.string
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.lookOfflineTraining
import com.pelsafen.qichen.api.selectTimeList
import com.pelsafen.qichen.api.setTaskStatus
import com.pelsafen.qichen.api.studentBook
import com.pelsafen.qichen.databinding.ActivitySelectTimeBinding
import com.pelsafen.qichen.databinding.ItemSelectTimeBinding
import com.pelsafen.qichen.ext.showSelectDateDialog
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.popup.PopupLayer

class SelectTimeActivity : BaseActivity<ActivitySelectTimeBinding>() {

    /**
     * Date chosen with selectDateBtn; it must be set before either the end-date picker or the time
     * picker will open.
     */
    private var date: String? = null
    /**
     * In modes 0 and 2 this holds the end date from the date dialog; in mode 1 it holds a slot
     * string from selectTimeList.
     */
    private var time: String? = null
    /**
     * Read from the intent only in modes 1 and 2, so in mode 0 it stays 0.
     */
    private var taskId: Long = 0
    private val type by lazy { getIntentInt("type", 0) } //0 添加线下计划 1 预约 2 查看线下训练
    override fun title(): String {
        return if (type == 2) {
            "查看线下训练"
        } else {
            "选择日期和时间"
        }
    }

    override fun iniView() {
        binding.run {
            // Mode 0 and mode 2 show the same title and end-date views, while mode 1 swaps the
            // end-date button for the time-slot button.
            when (type) {
                0 -> {
                    offlineBookView.visible()
                    selectDateEndBtn.visible()
                    selectTimeBtn.gone()
                }

                1 -> {
                    offlineBookView.gone()
                    selectTimeBtn.visible()
                    selectDateEndBtn.gone()
                    taskId = getIntentLong("taskId")
                }

                2 -> {
                    selectDateEndBtn.visible()
                    selectTimeBtn.gone()
                    offlineBookView.visible()
                    taskId = getIntentLong("taskId")
                    // Mode 2 is view-only, so the inputs and the confirm button are disabled until
                    // the loaded state says otherwise.
                    selectDateBtn.isEnabled = false
                    selectDateEndBtn.isEnabled = false
                    sure.isEnabled = false
                    offlineBookTitle.isEnabled = false
                    scopeNetLife {
                        val bean = lookOfflineTraining(taskId) ?: return@scopeNetLife
                        offlineBookTitle.setText(bean.title)
                        // The stored time is split on a space, with the first token shown as the
                        // start date and the second as the end date.
                        selectDateBtn.setText(bean.time.split(" ")[0])
                        selectDateEndBtn.setText(bean.time.split(" ")[1])

                        sure.setText(if (bean.state == 1) "已参加" else "去参加")
                        // The confirm button is re-enabled only when the state is not 1, and its
                        // label reflects the same check.
                        sure.isEnabled = bean.state != 1
                    }
                }
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.run {
            sure.onClick {
                when (type) {
                    0 -> {
                        if (offlineBookTitle.text().isEmpty()) {
                            toast("请输入线下课主题")
                            return@onClick
                        }
                        if (date.isNullOrEmpty()) {
                            toast("请选择开始日期")
                            return@onClick
                        }
                        if (time.isNullOrEmpty()) {
                            toast("请选择结束日期")
                            return@onClick
                        }
                        // The title and the space-joined "date time" string are serialized as a
                        // two-element list; the same space-joined shape is split apart again in
                        // mode 2.
                        sendEvent(listOf(offlineBookTitle.text(), "${date!!} ${time!!}").string(), "postTask")
                        finish()
                    }

                    1 -> {
                        if (date.isNullOrEmpty()) {
                            toast("请选择日期")
                            return@onClick
                        }
                        if (time.isNullOrEmpty()) {
                            toast("请选择时间")
                            return@onClick
                        }
                        scopeNetLife {
                            // The screen closes only after studentBook returns inside the network
                            // scope.
                            studentBook(taskId, "${date!!} ${time!!}")
                            finish()
                        }
                    }

                    2 -> {
                        scopeNetLife {
                            // The training is fetched again on click rather than reused from
                            // iniView, and it is moved to status 5 only when its state is 0.
                            val bean = lookOfflineTraining(taskId) ?: return@scopeNetLife
                            if (bean.state == 0) {
                                setTaskStatus(taskId, 5)
                                toast("提交成功")
                                finish()
                            }
                        }
                    }
                }
            }
            selectDateBtn.onClick {
                hideKeyboard(offlineBookTitle)
                // scopeDialog keeps the loading bubble on screen while the block runs.
                scopeDialog(BubbleDialog(this@SelectTimeActivity, "加载中...")) {
                    selectView.showSelectDateDialog(date ?: calendar().format("yyyy-MM-dd")) {
                        date = it
                        selectDateBtn.text = it
                        // Changing the start date invalidates any end date or slot picked earlier,
                        // so both the field and the button text are cleared.
                        time = null
                        selectDateEndBtn.text = ""
                    }
                }
            }
            selectDateEndBtn.onClick {
                if (date.isNullOrEmpty()) {
                    toast("请先选择开始日期")
                    return@onClick
                }
                hideKeyboard(offlineBookTitle)
                scopeDialog(BubbleDialog(this@SelectTimeActivity, "加载中...")) {
                    // The end-date dialog opens at the chosen start date, because the check above
                    // guarantees `date` is set.
                    selectView.showSelectDateDialog(date ?: calendar().format("yyyy-MM-dd")) {
                        time = it
                        selectDateEndBtn.text = it
                    }
                }
            }
            selectTimeBtn.onClick {
                hideKeyboard(offlineBookTitle)
                if (date.isNullOrEmpty()) {
                    toast("请先选择日期")
                    return@onClick
                }
                scopeNetLife {
                    val list = selectTimeList()
                    if (list.isNullOrEmpty()) {
                        toast("暂无数据")
                        return@scopeNetLife
                    }
                    // If a slot picked earlier is missing from the freshly fetched list, it is
                    // dropped so that no stale value can be submitted.
                    if (!list.contains(time)) {
                        time = null
                        selectTimeBtn.text = ""
                    }
                    // The view passed into the click block is used as the popup anchor.
                    showSelectTimeDialog(it, list) {
                        time = it
                        selectTimeBtn.text = time
                    }
                }
            }
        }
    }

    /**
     * Shows a left-aligned popup holding a list of slot strings; tapping an entry hands it to
     * onSelectCallback and then dismisses the popup.
     */
    private fun showSelectTimeDialog(view: View, timeList: List<String>, onSelectCallback: (String) -> Unit) {
        PopupLayer(view)
            .contentView(R.layout.dialog_select_time)
            .setHorizontal(PopupLayer.Align.Horizontal.ALIGN_LEFT)
            .onInitialize {
                requireViewById<RecyclerView>(R.id.list).linear().setup {
                    addType<String> { R.layout.item_select_time }
                    onBind {
                        val content = getBinding<ItemSelectTimeBinding>().content
                        content.text = getModel<String>()
                        // The row that equals the current `time` field gets the selected
                        // background; all other rows have their background cleared, because
                        // recycled views would otherwise keep an old highlight.
                        if (getModel<String>() == time) {
                            content.setBackgroundResource(R.drawable.shape_select_time_bg_selected)
                        } else {
                            content.background = null
                        }
                    }
                    onClick(R.id.content) {
                        onSelectCallback(this.getModel())
                        this@onInitialize.dismiss()
                    }
                }.models = timeList
            }
            .show()
    }

}

package com.pelsafen.qichen.ext

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.page
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.pelsafen.extension.calendar
import com.pelsafen.extension.format
import com.pelsafen.extension.onClick
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.evaluationLabelList
import com.pelsafen.qichen.adapter.evaluationList
import com.pelsafen.qichen.adapter.musicList
import com.pelsafen.qichen.api.MusicBean
import com.pelsafen.qichen.api.evaluationStudent
import com.pelsafen.qichen.api.evaluationTeacher
import com.pelsafen.qichen.api.musicList
import com.pelsafen.qichen.widget.CalendarView
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.core.ktx.onPostDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.swipeDismiss
import per.goweii.layer.popup.PopupLayer

fun AppCompatActivity.showMusicListDialog(musicId: Long = 0L, callback: (MusicBean) -> Unit) {
    DialogLayer(this)
        .contentView(R.layout.dialog_music_list)
        .gravity(Gravity.BOTTOM)
        .backgroundDimDefault()
        // bottom swipe direction
        .swipeDismiss(8)
        .animStyle(AnimStyle.BOTTOM)
        .onInitialize {
            requireViewById<RecyclerView>(R.id.list)
                .apply {
                    musicList(musicId)
                        .onClick(R.id.item) {
                            callback(getModel())
                            // Inside apply, this is the list, so the dialog layer is reached
                            // through the onInitialize label.
                            this@onInitialize.dismiss()
                        }
                    // refresh() starts the first load right away, so the list fills without a pull
                    // gesture.
                    page()
                        .onRefresh {
                            scopeNetLife {
                                // Each page load appends the rows for the current page index to
                                // the list.
                                addData(musicList(index))
                            }
                        }
                        .refresh()
                }
        }.show()
}

/**
 * 展示选择日期弹窗
 */
fun View.showSelectDateDialog(
    time: String = calendar().format("yyyy-MM-dd"),
    selectCallback: (selectTime: String) -> Unit
) {
    PopupLayer(this)
        .contentView(R.layout.dialog_select_date)
        .onInitialize {
            requireViewById<CalendarView>(R.id.calender_view)
                .apply {
                    // The calendar opens on the given day, which is today in yyyy-MM-dd form
                    // unless the caller passes another date.
                    setSelectTime(time)
                    setOnSelectListener {
                        selectCallback(it)
                        // Picking a date hands it to the caller and then closes the popup.
                        this@onInitialize.dismiss()
                    }
                }
        }
        .show()
}

/**
 *对学生的评价
 */
fun Activity.showStuEvaluationDialog(
    length: String,
    id: Long,
    title: String,
    sureTitle: String,
    callback: () -> Unit = {}
) {
    DialogLayer()
        .contentView(R.layout.dialog_stu_evaluation)
        .gravity(Gravity.CENTER)
        .backgroundDimDefault()
        .onPostDismiss {
            callback()
        }
        .onInitialize {
            requireViewById<TextView>(R.id.title).text = title
            requireViewById<TextView>(R.id.time).text = length
            val labelList = requireViewById<RecyclerView>(R.id.label_list)
                .apply {
                    evaluationLabelList(true).apply {
                        // With multi-select, the click handler toggles each label itself instead
                        // of replacing the previous choice.
                        singleMode = false
                        onClick(R.id.content) {
                            // This flips the tapped label: it is unchecked if already in the
                            // checked set, and checked otherwise.
                            setChecked(modelPosition, !checkedPosition.contains(modelPosition))
                        }
                        // The whole list is redrawn on any check change so each label shows its
                        // current state.
                        onChecked { _, _, _ ->
                            notifyDataSetChanged()
                        }
                        models = arrayListOf("耐心亲切", "认真负责", "讲解详细", "经验丰富", "课程有趣", "良师益友")
                    }
                }
            val teacherLabelList =
                requireViewById<RecyclerView>(R.id.teacher_label_list)
                    .apply { evaluationList().setChecked(0, true) }
            val callLabelList =
                requireViewById<RecyclerView>(R.id.call_label_list)
                    .apply { evaluationList().setChecked(0, true) }
            //输入框
            val inputEt = requireViewById<EditText>(R.id.input_et)
            //评分视图
            val ratingBar = requireViewById<RatingBar>(R.id.rating)
            //提交按钮
            requireViewById<TextView>(R.id.sure)
                .apply {
                    text = sureTitle
                    onClick {
                        // A rating of 0 means no star was picked, and the submit stops here.
                        if (ratingBar.rating <= 0) {
                            toast("请选择评分")
                            return@onClick
                        }
                        // At least one label must be checked; an empty selection stops the submit
                        // with a toast.
                        if (labelList.bindingAdapter.checkedPosition.isEmpty()){
                            toast("请选择评价标签")
                            return@onClick
                        }
                        scopeNetLife {
                            evaluationStudent(
                                id,
                                labelList.bindingAdapter.getCheckedModels(),
                                ratingBar.rating.toInt(),
                                teacherLabelList.bindingAdapter.getCheckedModels<String>()[0],
                                callLabelList.bindingAdapter.getCheckedModels<String>()[0],
                                inputEt.text()
                            )
                            // Dismissing fires onPostDismiss, which runs the caller's callback.
                            this@onInitialize.dismiss()
                            toast("评价成功!")
                        }
                    }
                }
        }.show()
}

/**
 *对老师的评价
 */
fun Activity.showTeaEvaluationDialog(
    length: String,
    id: Long,
    title: String,
    sureTitle: String,
    callback: () -> Unit = {}
) {
    DialogLayer()
        .contentView(R.layout.dialog_tea_evaluation)
        .gravity(Gravity.CENTER)
        .setCancelableOnTouchOutside(false)
        .backgroundDimDefault()
        .onPostDismiss {
            callback()
        }
        .onInitialize {
            requireViewById<TextView>(R.id.title).text = title
            requireViewById<TextView>(R.id.time).text = length
            val studentStatusList =
                requireViewById<RecyclerView>(R.id.student_status_list)
                    .apply { evaluationList().setChecked(0, true) }
            val decisionMakingList =
                requireViewById<RecyclerView>(R.id.decision_making_list)
                    .apply { evaluationList().setChecked(0, true) }
            val spendingPowerEt = requireViewById<EditText>(R.id.spending_power_et)
            val specialCaseEt = requireViewById<EditText>(R.id.special_case_et)
            //输入框
            val inputEt = requireViewById<EditText>(R.id.input_et)
            //提交按钮
            requireViewById<TextView>(R.id.sure)
                .apply {
                    text = sureTitle
                    onClick {
                        // Only an empty field is rejected; whitespace-only input passes this
                        // check.
                        if (spendingPowerEt.text().isNullOrEmpty()) {
                            toast("请输入消费力")
                            return@onClick
                        }
                        if (inputEt.text().isNullOrEmpty()) {
                            toast("请输入学员精准需求")
                            return@onClick
                        }
                        scopeNetLife {
                            evaluationTeacher(
                                id,
                                studentStatusList.bindingAdapter.getCheckedModels<String>()[0],
                                decisionMakingList.bindingAdapter.getCheckedModels<String>()[0],
                                spendingPowerEt.text(),
                                length,
                                inputEt.text(),
                                specialCaseEt.text().takeIf { it.isNotEmpty() }
                            )
                            // Dismissing also fires onPostDismiss, so the caller's callback runs
                            // after a successful submit.
                            this@onInitialize.dismiss()
                            toast("评价成功!")
                        }
                    }
                }
        }.show()
}

/**
 * 创建新学生弹窗
 */
fun showNewStudentDialog() {
    DialogLayer()
        .contentView(R.layout.dialog_new_student)
        .gravity(Gravity.CENTER)
        .backgroundDimDefault()
        .addOnClickToDismissListener(R.id.cancel)
        .show()
}

/**
 * 展示列表弹窗
 */
fun showListDialog(arrayList: ArrayList<String>, callback: (Int) -> Unit) {
    DialogLayer()
        .contentView(R.layout.dialog_list)
        .gravity(Gravity.CENTER)
        .backgroundDimDefault()
        .addOnClickToDismissListener(R.id.cancel)
        .onInitialize {
            findViewById<RecyclerView>(R.id.list)?.linear()?.setup {
                addType<String>(R.layout.item_dialog_list)
            }
        }
        .show()
}

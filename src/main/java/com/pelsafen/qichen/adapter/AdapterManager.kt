/*
 * Extension functions that turn a RecyclerView into a specific list by choosing a layout manager
 * and attaching a BRV BindingAdapter through setup. Most lists use vertical linear layout; tag and
 * evaluation lists scroll horizontally, and label lists use Flexbox so chips wrap into rows. Each
 * call either reuses a shared setup block or registers its item type, binder and click handlers
 * inline, passing the caller's flags and callbacks into those binders, and returns the adapter
 * that setup builds.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelsafen.extension.applyVisible
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.BookManagerBean
import com.pelsafen.qichen.api.FollowRecordBean
import com.pelsafen.qichen.api.MusicBean
import com.pelsafen.qichen.api.OfflineRecordBean
import com.pelsafen.qichen.api.OnlineRecordBean
import com.pelsafen.qichen.api.StudentTagsBean
import com.pelsafen.qichen.api.TeacherTutoringBean
import com.pelsafen.qichen.databinding.ItemBookingRecordBinding

fun RecyclerView.signCommunityList(isVideo: Boolean) = linear().setup(DynamicListSetup)

/**
 * labelCallback is handed to the binder, while taps on the header view go to a separate click
 * handler.
 */
fun RecyclerView.teacherTutorList(labelCallback: (position: Int, item: TeacherTutoringBean) -> Unit) =
    linear().setup {
        addType<TeacherTutoringBean>(R.layout.item_teacher_tutoring)
        onBind(TeacherTutorBinder(labelCallback))
        onClick(R.id.header, block = TeacherTutorChatClick)
    }

/**
 * apply returns the RecyclerView itself, so the Flexbox manager is set before setup attaches the
 * adapter.
 */
fun RecyclerView.labelList() = apply {
    layoutManager = FlexboxLayoutManager(context)
}.setup(LabelListSetup)

fun RecyclerView.studentLabelList(callback: (isHas: Boolean, id: Long, position: Int) -> Unit) =
    linear().setup {
        addType<StudentTagsBean>(R.layout.item_student_label)
        onBind(StudentLabelListOnBind(callback))
    }

/**
 * The when has no else branch, so for any id other than 2 the labels are only bound and get no
 * click handler.
 */
fun RecyclerView.studentLabelInList(id: Long, callback: (isHas: Boolean, id: Long, position: Int) -> Unit) =
    apply {
        layoutManager = FlexboxLayoutManager(context)
    }.setup {
        addType<StudentTagsBean.Children>(R.layout.item_label)
        onBind(StudentLabelBinder)
        // Labels of group 2 are clickable
        when (id) {
            2L -> onClick(R.id.label, block = StudentLabelInListCallback(callback))
        }
    }




fun RecyclerView.noticeList() = linear().setup(NoticeListSetup)

fun RecyclerView.musicList(selectId: Long) = linear().setup {
    addType<MusicBean>(R.layout.item_music_list)
    // selectId is captured once when the adapter is built, so a later change of selection is not
    // seen by this binder.
    onBind(MusicListBind(selectId))
}

fun RecyclerView.taskManagerStudentList() = linear().setup(TaskManagerStudentListSetup)


fun RecyclerView.tagsList() = linear(RecyclerView.HORIZONTAL).setup(tagsListSetup())

fun RecyclerView.selectStudentList() = linear().setup(SelectStudentListSetup)

fun RecyclerView.bookRecordList(isStudent: Boolean) = linear().setup {
    addType<BookManagerBean>(R.layout.item_booking_record)
    // onCreate runs once per created view holder rather than per bind, so the nickname is hidden
    // for students and shown otherwise.
    onCreate { getBinding<ItemBookingRecordBinding>().nickname.applyVisible(!isStudent) }
    onBind(BookRecordBinder(isStudent))
}

fun RecyclerView.taskFinishedList() = linear().setup(taskFinishedListSetup())


fun RecyclerView.teacherSpeechUpdateList() = linear().setup(TeacherSpeechUpdateListSetup)


fun RecyclerView.studyRecordList() = linear().setup(studyRecordListSetup())


fun RecyclerView.evaluationLabelList(isEdit: Boolean = false) = apply {
    layoutManager = FlexboxLayoutManager(context)
}.setup {
    addType<String>(R.layout.item_evaluation_label)
    // this@setup hands the BindingAdapter itself to the binder.
    onBind(EvaluationLabelBinder(isEdit, this@setup))
}

fun RecyclerView.evaluationList() = linear(RecyclerView.HORIZONTAL).setup(EvaluationSetup)

fun RecyclerView.studentSpeechList() = linear().setup(StudentSpeechSetup)

/**
 * This overload takes no flag and uses the same setup as the one above.
 */
fun RecyclerView.signCommunityList() = linear().setup(DynamicListSetup)

fun RecyclerView.dynamicList() = linear().setup(DynamicSetup)

fun RecyclerView.serviceRecordList(type: Int) = linear().setup {
    // 0: follow-up records, 1: online records, 2: offline records
    when (type) {
        0 -> {
            addType<FollowRecordBean>(R.layout.item_service_record)
        }
        1 -> {
            addType<OnlineRecordBean>(R.layout.item_service_record)
        }
        2 -> {
            addType<OfflineRecordBean>(R.layout.item_service_record)
        }
    }
    // All three record types share one layout; a type outside 0 to 2 registers no model type but
    // still installs the binder.
    onBind(ServiceRecordBinder(type))
}

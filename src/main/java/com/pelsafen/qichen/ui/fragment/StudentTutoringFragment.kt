/*
 * Shows a student's tutoring screen: a teacher card with chat, video-call and voice-call actions,
 * and six task rows whose labels, visibility and clickability follow each task's state from
 * studentTutoring(). getData reloads the data and stores it in bean whenever the fragment is both
 * resumed and not hidden. The listeners registered in onClick read bean at tap time. They open
 * task screens with teacher or task ids, submit the promote-sharing form through a dialog, or
 * cancel a booking, and after a successful request they update the affected views locally instead
 * of reloading.
 */
package com.pelsafen.qichen.ui.fragment

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import android.widget.EditText
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.pelsafen.base.BaseFragment
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.gone
import com.pelsafen.extension.invisible
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.text
import com.pelsafen.extension.visible
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.bookOffline
import com.pelsafen.qichen.api.studentTutoring
import com.pelsafen.qichen.api.StudentTutoringBean
import com.pelsafen.qichen.api.uploadPromoteSharing
import com.pelsafen.qichen.databinding.FragmentStudentTutoringBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ui.tutoring.SelectTimeActivity
import com.pelsafen.qichen.ui.tutoring.VideoSignActivity
import com.pelsafen.qichen.ui.tutoring.VoiceSignActivity
import com.pelsafen.qichen.ui.tutoring.WriteSpeechActivity
import com.pelsafen.qichen.utils.Common
import com.tencent.liteav.trtccalling.TUICalling
import com.tencent.liteav.trtccalling.TUICallingImpl
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity

/**
 * Holds the last loaded tutoring data. The stu list is positional: index 0 is the speech upgrade,
 * 1 the video sign, 2 daily reading, 3 promote sharing, 4 offline training and 5 booking. Each
 * click handler and each row's binding checks the list size before it reads its index.
 */
class StudentTutoringFragment : BaseFragment<FragmentStudentTutoringBinding>() {
    // Empty until the first load, so a tap before it (or after a failed load) opens nothing.
    var bean = StudentTutoringBean(emptyList(), null)
    /**
     * Left empty; all view setup happens in onClick and getData.
     */
    override fun iniView() {

    }

    /**
     * Registers each listener once; every handler reads the bean field when tapped rather than
     * capturing it, so data swapped in by a later getData is used without re-registering.
     */
    override fun onClick() {
        super.onClick()
        binding?.apply {
            // Opens a chat with the teacher id; does nothing while bean.t is null, for example
            // before the first load.
            teacherHeader.onClick {
                bean.t?.let {
                    Common.goChat(requireActivity(), it.id)
                }
            }
            // The call API takes an array of user ids, so the teacher's numeric id is wrapped as a
            // single-element string array.
            callVideo.onClick {
                bean.t?.let {
                    TUICallingImpl.sharedInstance(requireContext()).call(arrayOf(it.id.toString()),
                        TUICalling.Type.VIDEO);
                }
            }
            callVoice.onClick {
                bean.t?.let {
                    TUICallingImpl.sharedInstance(requireContext()).call(arrayOf(it.id.toString()),
                        TUICalling.Type.AUDIO);
                }
            }
            // Needs both the first task and the teacher; this check is what keeps the bean.t!!
            // below from throwing.
            speechUpgrade.onClick {
                if (bean.stu.isEmpty() || bean.t == null){
                    return@onClick
                }
                start<WriteSpeechActivity>(){
                    putExtra("teacherId",bean.t!!.id)
                    putExtra("taskId",bean.stu[0].id)
                }
            }
            // Each row handler requires the list to be longer than the index it reads, e.g. with
            // two entries videoSign opens but dailyReading (needs 3) does nothing.
            videoSign.onClick {
                if (bean.stu.size < 2) {
                    return@onClick
                }
                start<VideoSignActivity>(){
                    putExtra("taskId",bean.stu[1].id)
                }
            }
            dailyReading.onClick {
                if (bean.stu.size < 3) {
                    return@onClick
                }
                start<VoiceSignActivity>(){
                    putExtra("taskId",bean.stu[2].id)

                }
            }
            promoteSharing.onClick {
                if (bean.stu.size < 4) {
                    return@onClick
                }
                // The dialog's four input fields are looked up once when the layer initializes and
                // reused on every submit tap.
                DialogLayer(requireActivity()).contentView(R.layout.dialog_promote_share)
                    .gravity(Gravity.CENTER).backgroundDimDefault()
                    .onInitialize {
                        val nicknameEt = findViewById<EditText>(R.id.nickname_et)
                        val phoneEt = findViewById<EditText>(R.id.phone_et)
                        val industryEt = findViewById<EditText>(R.id.industry_et)
                        val relationEt = findViewById<EditText>(R.id.relation_et)
                        findViewById<TextView>(R.id.sure)?.onClick {
                            // Fields are checked in order and the first empty one stops the submit
                            // with its own toast, so one prompt appears per tap.
                            if (nicknameEt.text().isEmpty()) {
                                toast("请输入姓名")
                                return@onClick
                            }
                            if (phoneEt.text().isEmpty()) {
                                toast("请输入手机号")
                                return@onClick
                            }
                            if (industryEt.text().isEmpty()) {
                                toast("请输入行业")
                                return@onClick
                            }
                            if (relationEt.text().isEmpty()) {
                                toast("请输入关系")
                                return@onClick
                            }
                            // The lines after uploadPromoteSharing run only if it returns
                            // normally, so a failed request leaves the dialog open and the row
                            // unchanged.
                            scopeNetLife {
                                // stu[3] is read at submit time, so a reload between opening the
                                // dialog and submitting uses the newer task id.
                                uploadPromoteSharing(
                                    bean.stu[3].id,
                                    nicknameEt.text(),
                                    phoneEt.text(),
                                    industryEt.text(),
                                    relationEt.text()
                                )
                                // Swaps the row to its audit label locally; the label keeps
                                // whatever text and style getData last gave it until the next
                                // reload.
                                promoteSharingAudit.visible()
                                promoteSharing.gone()
                                toast("提交成功")
                                dismiss()
                            }
                        }
                    }.show()
            }

            // The row container and its button share one handler through the array onClick
            // extension.
            arrayOf(offlineTrainingView,offlineTraining).onClick {
                if (bean.stu.size < 5) {
                    return@onClick
                }
                // Rejects a non-positive task id and state 404, so only those other states open
                // the time picker.
                if (bean.stu[4].id<=0){
                    return@onClick
                }
                if (bean.stu[4].state==404){
                    return@onClick
                }
                // type 2 marks this as offline training; the current state goes along as
                // taskStatus, which the booking row does not send.
                start<SelectTimeActivity>(){
                    putExtra("type", 2)
                    putExtra("taskId", bean.stu[4].id)
                    putExtra("taskStatus", bean.stu[4].state)
                }
            }

            // Uses the same SelectTimeActivity with type 1 and does not check the state; in state
            // 1 getData makes this button unclickable instead.
            book.onClick {
                if (bean.stu.size < 6) {
                    return@onClick
                }
                if (bean.stu[5].id<=0){
                    return@onClick
                }
                start<SelectTimeActivity>(){
                    putExtra("type", 1)
                    putExtra("taskId", bean.stu[5].id)
                }
            }
            bookCancel.onClick {
                if (bean.stu.size < 6) {
                    return@onClick
                }
                // Cancels through bookOffline with true and the booking task id; on success it
                // hides the time panel and shows the book button again, whose text stays as the
                // last getData set it.
                scopeNetLife {
                    bookOffline(true,bean.stu[5].id)
                    toast("取消成功")
                    bookTimeView.gone()
                    book.visible()
                }
            }
        }
    }

    /**
     * Together with onHiddenChanged this reloads whenever the fragment is resumed and visible,
     * e.g. coming back from SelectTimeActivity refreshes the booking rows.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden){
            getData()
        }
    }

    /**
     * With show/hide fragment switching onResume does not fire, so this covers becoming visible
     * again while already resumed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if ((!hidden)&&isResumed){
            getData()
        }
    }

    private fun getData() {
        scopeNetLife {
            // A null response returns early, keeping the previous bean and views; otherwise bean
            // is replaced before any view is touched, so handlers see the new data even when
            // binding is null.
            bean = studentTutoring() ?: return@scopeNetLife
            binding?.apply {
                bean.t?.let { setTeacherData(it) }
                // With no tasks only the teacher card is refreshed and all rows keep their
                // previous look.
                if (bean.stu.isNullOrEmpty()) {
                    return@apply
                }
                // States 0 and 404 render the same here; any other value leaves the row's text and
                // clickability as they were.
                when (bean.stu[0].state) {
                    0 -> {
                        speechUpgrade.text = "未完成"
                        speechUpgrade.isClickable = true
                    }
                    1 -> {
                        speechUpgrade.text = "已完成"
                        speechUpgrade.isClickable = false
                    }
                    404 -> {
                        speechUpgrade.text = "未完成"
                        speechUpgrade.isClickable = true
                    }
                }

                // getOrNull lets a short list skip rows instead of throwing.
                bean.stu.getOrNull(1)?.let { videoSign.setThreeTask(it.state) }
                bean.stu.getOrNull(2)?.let { dailyReading.setThreeTask(it.state) }

                // With fewer than four tasks the subject is null, matches no branch, and the row
                // is left untouched.
                when (bean.stu.getOrNull(3)?.state) {
                    0 -> {
                        promoteSharing.visible()
                        promoteSharingAudit.gone()
                    }
                    1 -> {
                        promoteSharing.gone()
                        promoteSharingAudit.visible()
                        promoteSharingAudit.text = "已完成"
                        promoteSharingAudit.setTextColor(Color.parseColor("#F88600"))
                        promoteSharingAudit.setBackgroundResource(R.drawable.shape_stroke_round_30)
                    }
                    2 -> {
                        promoteSharing.gone()
                        promoteSharingAudit.visible()
                        promoteSharingAudit.text = "审核中"
                        promoteSharingAudit.setTextColor(Color.parseColor("#333333"))
                        promoteSharingAudit.setBackgroundDrawable(null)
                    }
                }


                // In state 0 the time line is shown only for a non-empty time, e.g. an empty
                // string hides it; state 404 hides the button, audit label and time together.
                when(bean.stu.getOrNull(4)?.state){
                    0->{
                        offlineTraining.visible()
                        offlineTrainingAudit.gone()
                        tvOfflineTime.applyVisible(!bean.stu[4].time.isNullOrEmpty())
                        tvOfflineTime.text=bean.stu[4].time
                    }
                    1->{
                        offlineTraining.gone()
                        offlineTrainingAudit.visible()
                        offlineTrainingAudit.text = "已完成"
                        offlineTrainingAudit.setTextColor(Color.parseColor("#F88600"))
                        offlineTrainingAudit.setBackgroundResource(R.drawable.shape_stroke_round_30)
                    }
                    2->{
                        offlineTraining.gone()
                        offlineTrainingAudit.visible()
                        offlineTrainingAudit.text = "审核中"
                        offlineTrainingAudit.setTextColor(Color.parseColor("#333333"))
                        offlineTrainingAudit.setBackgroundDrawable(null)
                    }
                    404->{
                        tvOfflineTime.gone()
                        offlineTraining.gone()
                        offlineTrainingAudit.gone()
                    }
                }
                // Reset before the when so a book button disabled by an earlier state 1 becomes
                // clickable again once the state changes.
                book.isClickable=true
                when(bean.stu.getOrNull(5)?.state){
                    0->{
                        book.visible()
                        book.text="预约"
                        bookTimeView.gone()
                    }
                    // In state 1 cancel is made invisible, keeping its layout space, while state 2
                    // hides the book button and shows cancel beside the time.
                    1->{
                        book.visible()
                        book.text="已预约"
                        book.isClickable=false
                        bookTimeView.visible()
                        bookCancel.invisible()
                        bookTime.text=bean.stu[5].time
                    }
                    2->{
                        book.gone()
                        bookTimeView.visible()
                        bookCancel.visible()
                        bookTime.text=bean.stu[5].time
                    }
                    404->{
                        book.visible()
                        book.text="预约"
                        bookTimeView.gone()
                    }
                }

            }
        }

    }

    private fun setTeacherData(teacher: StudentTutoringBean.Teacher) {
        binding?.apply {
            // The avatar path goes through compareUrl before the circular image load.
            teacherHeader.loadCircle(teacher.avatar.compareUrl())
            teacherName.setText(teacher.nickname)
            teacherLevel.setText(teacher.grade_name)
        }
    }

    /**
     * Starts invisible so any state outside 0, 1 and 2 leaves the label hidden, the same result as
     * 404; used for the video-sign and daily-reading rows.
     */
    private fun TextView.setThreeTask(state: Int) {
        invisible()
        when (state) {
            0 -> {
                text = "未完成"
                isClickable = true
                visible()
            }
            1 -> {
                text = "已完成"
                isClickable = false
                visible()
            }
            2 -> {
                text = "审核中"
                isClickable = false
                visible()
            }
            404 -> {
                invisible()
            }
        }
    }
}

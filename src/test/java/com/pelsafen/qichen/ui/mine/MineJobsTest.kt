/*
 * Signs real accounts in against the ServerRule server and walks the mine tab and the screens it
 * leads to, seeding data through api calls and checking both screen and server. signIn does the
 * api login plus IM login, and started drains the app's start queue so each later read sees only
 * new starts. settle, quiet and layer let dialogs attach, fade and detach before checks, and tests
 * asserting that nothing happened use quiet so pending requests land first.
 */
package com.pelsafen.qichen.ui.mine

import com.pelsafen.qichen.io
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelsafen.activity.WebActivity
import com.pelsafen.extension.login
import com.pelsafen.qichen.asUser
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.acceptCall
import com.pelsafen.qichen.api.bookOffline
import com.pelsafen.qichen.api.getUserInfo
import com.pelsafen.qichen.api.StudentTaskBean
import com.pelsafen.qichen.api.login
import com.pelsafen.qichen.api.postTask
import com.pelsafen.qichen.api.setTaskStatus
import com.pelsafen.qichen.api.studentBook
import com.pelsafen.qichen.api.studentTutoring
import com.pelsafen.qichen.api.studyDetail
import com.pelsafen.qichen.databinding.FragmentMineBinding
import com.pelsafen.qichen.ext.serverUrl
import com.pelsafen.qichen.ext.showStuEvaluationDialog
import com.pelsafen.qichen.ServerRule
import com.pelsafen.qichen.ui.MainActivity
import com.pelsafen.qichen.ui.chat.ChatActivity
import com.pelsafen.qichen.ui.fragment.TeacherMineFragment
import com.pelsafen.qichen.ui.login.LoginActivity
import com.pelsafen.qichen.ui.message.GroupSendMsgActivity
import com.pelsafen.qichen.ui.message.NoticeActivity
import com.pelsafen.qichen.ui.mine.student.BookingRecordActivity
import com.pelsafen.qichen.ui.mine.student.StudyRecordActivity
import com.pelsafen.qichen.ui.mine.student.StudyRecordDetailActivity
import com.pelsafen.qichen.ui.mine.student.TaskFinishedActivity
import com.pelsafen.qichen.ui.mine.teacher.task.SelectStudentActivity
import com.pelsafen.qichen.ui.mine.teacher.task.TaskManagerActivity
import com.pelsafen.qichen.utils.Common
import com.pelsafen.qichen.waitUntil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CoroutineScope
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** Jobs 16 (mine, profile, edit info, settings, contact service), 17 (student records) and 20 (notices, group message). */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    @get:Rule
    val server = ServerRule()
    private val app get() = QiChenApp.instants



    /** The api login, then Common.loginIM, which writes the session once the IM login succeeds. */
    private fun signIn(account: String) {
        val bean = io { login(account, "123456")!! }
        // loginIM needs an activity, so a bare AppCompatActivity is built just for it.
        Common.loginIM(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), bean)
        // app.login turns true only after the IM login succeeds, so later screens see a full
        // session.
        waitUntil { app.login }
    }

    /**
     * Defaults to a plain intent for A on the application; tests pass a captured intent when
     * extras matter.
     */
    private inline fun <reified A : Activity> launch(intent: Intent = Intent(QiChenApp.instants, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The last activity started since the previous call (the queue gives the latest first). */
    private fun started(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }.toList().firstOrNull()

    /**
     * performClick returns true only when an OnClickListener ran, so a view without a handler
     * fails here.
     */
    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    /**
     * The !! fails for rows not laid out yet, hence the settle before rows are read.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * 0 while no adapter is set.
     */
    private val RecyclerView.count get() = adapter?.itemCount ?: 0

    /** Runs frames and animations (layout, layer fades). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /** Gives a request that may have started time to answer, for checks that nothing more came. */
    private fun quiet() = repeat(4) { settle(); Thread.sleep(100) }.also { settle() }

    /** The layer shown last over the activity, or null when only the page is there. */
    private fun Activity.layer(): View? = (window.decorView as ViewGroup).let { d ->
        d.getChildAt(d.childCount - 1).takeIf { d.childCount > 1 }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** The main screen's last tab, once the mine page shows the user's [name]. */
    private fun openMine(account: String, name: String): FragmentMineBinding {
        signIn(account)
        val main = launch<MainActivity>()
        // The mine page is the last tab.
        main.binding.appTab.run { getChildAt(childCount - 1).performClick() }
        val mine = main.supportFragmentManager.fragments.single { it is TeacherMineFragment } as TeacherMineFragment
        waitUntil { mine.binding!!.tvNameMine.text == name }
        // Clears what the launch started so opens reads only the clicked view's start.
        started()
        return mine.binding!!
    }

    /**
     * The class name of the latest start after the click, or null when nothing started.
     */
    private fun View.opens(): String? = performClick().let { started()?.component?.className }

    @Test
    fun mine_teacherRowsOpenTeacherScreens() {
        val b = openMine("teacher", "王老师")
        assertEquals("金牌导师", b.tvLevel.text)
        assertEquals(TaskManagerActivity::class.java.name, b.tvStudyRecord.opens())
        assertEquals(SettingActivity::class.java.name, b.setting.opens())
        assertEquals(PersonInfoActivity::class.java.name, b.ivHeadMine.opens())
    }

    @Test
    fun mine_studentKeepsOwnLabelsAndOpensOwnRecords() {
        val b = openMine("student1", "小明")
        // The student keeps the study-record label, where the teacher's row opens task management.
        assertEquals("学习记录", b.tvStudyRecord.text)
        assertEquals(StudyRecordActivity::class.java.name, b.tvStudyRecord.opens())
        assertEquals(ContactServiceActivity::class.java.name, b.customerService.opens())
    }

    @Test
    fun profile_ownPageShowsPostsAndSavesIntroduction() {
        signIn("student1")
        // A status-3 task with a file is the one post the profile lists.
        io { setTaskStatus(studentTutoring().stu[2].id, 3, tempFile(byteArrayOf(1, 2, 3)).path) }
        val page = launch<PersonInfoActivity>()
        waitUntil { page.binding.nickname.text == "小明" && page.binding.list.count == 1 }
        assertEquals("ID:2", page.binding.userId.text)
        settle()
        assertEquals("朗读《春》第一段", page.binding.list.row(0).findViewById<TextView>(R.id.title).text)

        page.binding.addIntroduction.performClick()
        val dialog = page.layer()!!
        dialog.click(R.id.sure)
        // An empty introduction is refused with a toast while the dialog stays attached.
        assertEquals("请输入个人介绍", toast())
        assertTrue(dialog.isAttachedToWindow)
        dialog.findViewById<EditText>(R.id.input_et).setText("爱好朗读")
        dialog.click(R.id.sure)
        // The button label changes once an introduction is saved.
        waitUntil { page.binding.addIntroduction.text == "+修改个人介绍" }
        assertEquals("爱好朗读", page.binding.introduction.text)
        settle()
        // The dialog detaches only after its fade, hence the settle.
        assertFalse(dialog.isAttachedToWindow)
    }

    @Test
    fun profile_anotherUsersPageAndLike() {
        signIn("student1")
        io { setTaskStatus(studentTutoring().stu[2].id, 3, tempFile(byteArrayOf(1)).path) }
        // Switching to the teacher makes the like below the teacher's, on the student's post.
        signIn("teacher")
        val page = launch<UserInfoActivity>(Intent(app, UserInfoActivity::class.java).putExtra("userId", 2L))
        waitUntil { page.binding.nickname.text == "小明" && page.binding.list.count == 1 }
        settle()
        page.binding.list.row(0).click(R.id.zan)
        waitUntil { page.binding.list.row(0).findViewById<TextView>(R.id.zan).text == "1" }

        // Without a userId extra the page reports an error and closes.
        val none = launch<UserInfoActivity>(Intent(app, UserInfoActivity::class.java))
        assertEquals("数据获取错误", toast())
        assertTrue(none.isFinishing)
    }

    @Test
    fun editInfo_nicknameAndUploadedAvatarAreSaved() {
        signIn("student1")
        val page = launch<EditInfoActivity>()
        waitUntil { page.binding.nicknameEt.text.toString() == "小明" }
        assertEquals("13800000002", page.binding.account.text)
        // a cleared field saves no blank nickname
        page.binding.nicknameEt.setText("")
        // quiet gives any save time to reach the server before checking that none did.
        quiet()
        assertEquals("小明", io { getUserInfo() }!!.nickname)
        page.binding.nicknameEt.setText("明明")
        // Saving follows the text change, with no button.
        waitUntil { io { getUserInfo() }!!.nickname == "明明" }

        page.binding.updateHeader.performClick()
        // The header tap starts a picker for a result; receiveResult hands back a file URI as if
        // one was picked.
        val pick = shadowOf(page).nextStartedActivityForResult
        val png = byteArrayOf(-119, 80, 78, 71, 7)
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(tempFile(png))))
        // The default avatar path changes once the upload is saved.
        waitUntil { io { getUserInfo() }!!.avatar != "/uploads/avatar_s.png" }
        val user = io { getUserInfo() }!!
        assertEquals("明明", user.nickname)
        // The stored avatar is fetched back and must hold the uploaded bytes unchanged.
        assertTrue(URL(serverUrl + user.avatar).readBytes().contentEquals(png))
    }

    @Test
    fun settings_agreementVersionAndCloseAccount() {
        signIn("student1")
        val page = launch<SettingActivity>()
        // Clears starts from building the page.
        started()
        page.binding.userAgreement.performClick()
        // The agreement page starts asynchronously, so the start is awaited before being read.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val web = started()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.endsWith("/page/user_agreement"))

        page.binding.tvCheckUpdate.performClick()
        waitUntil { page.layer()?.findViewById<TextView>(R.id.title)?.text == "版本更新" }
        page.layer()!!.click(R.id.sure)
        // Confirming the update starts an intent whose data is the apk on the server.
        assertTrue(started()!!.data.toString().endsWith("/uploads/qichen.apk"))
        settle()

        // cancelling the tip dialog closes it and sends nothing
        page.binding.closeAccount.performClick()
        page.layer()!!.click(R.id.cancel)
        settle()
        assertNull(page.layer())
        assertEquals("小明", io { getUserInfo() }!!.nickname)

        page.binding.closeAccount.performClick()
        page.layer()!!.click(R.id.sure)
        // Closing the account logs the app out and returns to the login screen.
        waitUntil { !app.login }
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
        // The closed account can no longer log in, and the server's error message comes through
        // io.
        assertEquals("账号或密码错误", runCatching { io { login("student1", "123456") } }.exceptionOrNull()!!.message)
    }

    @Test
    fun contactService_phoneDialsAndOnlineOpensChat() {
        signIn("student1")
        val page = launch<ContactServiceActivity>()
        waitUntil { page.binding.phone.text == "400-800-1234" }
        page.binding.phone.performClick()
        // The phone row starts a dial intent for the shown number.
        assertEquals("tel:400-800-1234", started()!!.data.toString())
        page.binding.tvContactOnlineService.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val chat = started()!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // Online service opens the chat with user 1.
        assertEquals("1", chat.getStringExtra("chatId"))
    }

    @Test
    fun studyRecords_evaluateThenOpenDetail() {
        signIn("student1")
        // As the student: a video record with peer 1 in room 7, not yet evaluated.
        io { acceptCall(this, 1, true, 7) }
        val page = launch<StudyRecordActivity>()
        val list = page.recyclerView
        waitUntil { list.count == 1 }
        settle()
        val row = list.row(0)
        assertEquals("视频通话", row.findViewById<TextView>(R.id.call_type).text)
        // a record not yet evaluated opens nothing
        started()
        row.click(R.id.item)
        // null: the tap started nothing.
        assertNull(started())

        row.click(R.id.evaluation)
        val dialog = page.layer()!!
        dialog.click(R.id.sure)
        // Submitting without a rating is refused with a toast.
        assertEquals("请选择评分", toast())
        dialog.findViewById<RatingBar>(R.id.rating).rating = 4f
        settle()
        // Row 1 of the tag list is the tag checked in the detail below.
        dialog.findViewById<RecyclerView>(R.id.label_list).row(1).click(R.id.content)
        dialog.click(R.id.sure)
        // The row label changes once the evaluation is stored.
        waitUntil { row.findViewById<TextView>(R.id.evaluation).text == "已评价" }
        settle()
        assertFalse(dialog.isAttachedToWindow)

        row.click(R.id.item)
        val detail = launch<StudyRecordDetailActivity>(started()!!)
        waitUntil { detail.binding.title.text == "视频通话" }
        assertEquals(4f, detail.binding.rating.rating)
        // The detail screen's detailId extra is the record id, and the server holds the chosen
        // tag.
        assertEquals(listOf("认真负责"), io { studyDetail(detail.intent.getLongExtra("detailId", 0)) }.tags)
    }

    @Test
    fun studentEvaluation_submitRunsTheCallerOnce() {
        signIn("student1")
        val id = io { acceptCall(this, 1, true, 7) }.id
        val page = launch<StudyRecordActivity>()
        var calls = 0
        // The callback counts its runs; a submit must run it exactly once.
        page.showStuEvaluationDialog("00:07", id, "视频通话", "评价") { calls++ }
        val dialog = page.layer()!!
        dialog.findViewById<RatingBar>(R.id.rating).rating = 4f
        settle()
        dialog.findViewById<RecyclerView>(R.id.label_list).row(1).click(R.id.content)
        dialog.click(R.id.sure)
        waitUntil { toast() == "评价成功!" }
        settle()
        assertEquals(1, calls)
    }

    @Test
    fun pagingList_refreshLoadsPageOneAndLoadMoreTheNext() {
        signIn("student1")
        // 16 records, video on even indices, room ids 0 to 15.
        io { repeat(16) { acceptCall(this, 1, it % 2 == 0, it) } }
        val page = launch<StudyRecordActivity>()
        val list = page.recyclerView
        // Page one holds 15 rows.
        waitUntil { list.count == 15 }
        settle()
        list.scrollBy(0, 100_000)
        waitUntil { list.count == 16 }
        // After page two loaded, the index points at page 3; page two had 1 row, fewer than 15, so
        // it was the last.
        assertEquals(3, page.refreshLayout.index)
        // the short page was the last: scrolling to the end again loads nothing
        settle()
        // Scrolling up then back to the end gives load more another chance to fire.
        list.scrollBy(0, -300)
        list.scrollBy(0, 100_000)
        quiet()
        // Still 3: no page 3 was requested after the short page.
        assertEquals(3, page.refreshLayout.index)
        page.refreshLayout.autoRefresh()
        waitUntil { list.count == 15 }
        // Refresh loads page one again and the index returns to 2.
        assertEquals(2, page.refreshLayout.index)
    }

    @Test
    fun tasksDone_showTheDaysTasksOnceWithTheDoneOneSelected() {
        signIn("teacher")
        // 8 tasks from the teacher to student 2.
        io { repeat(8) { postTask(StudentTaskBean(0, "朗读$it", "介绍$it", null), listOf("2")) } }
        signIn("student1")
        io { setTaskStatus(studentTutoring().stu[2].id, 3, tempFile(byteArrayOf(5)).path) }
        val page = launch<TaskFinishedActivity>()
        val list = page.recyclerView
        waitUntil { list.count == 1 }
        settle()
        val inner = list.row(0).findViewById<RecyclerView>(R.id.task_list)
        // 19 rows, so each task of the day appears once.
        assertEquals(19, inner.count)
        val done = (0 until inner.count).map { inner.row(it).findViewById<TextView>(R.id.content) }.filter { it.isSelected }
        assertEquals(listOf("每日朗读"), done.map { it.text.toString() })
        // the whole history comes in one answer: scrolling to its end must not load it again
        list.scrollBy(0, 100_000)
        // The list really scrolled, so its end was reached.
        assertTrue(list.computeVerticalScrollOffset() > 0)
        quiet()
        // Still one day: nothing was appended.
        assertEquals(1, list.count)
    }

    @Test
    fun bookings_listedAndCancelled() {
        signIn("student1")
        // A booking on the booking task, far in the future.
        io { studentBook(studentTutoring().stu[5].id, "2030-01-10 09:00") }
        val page = launch<BookingRecordActivity>()
        waitUntil { page.recyclerView.count == 1 }
        settle()
        val row = page.recyclerView.row(0)
        assertEquals("取消", row.findViewById<TextView>(R.id.cancel).text)
        row.click(R.id.cancel)
        waitUntil { row.findViewById<TextView>(R.id.cancel).text == "已取消" }
        assertEquals(View.GONE, row.findViewById<View>(R.id.sure).visibility)
        // The server task state is 0 again after cancelling.
        assertEquals(0, io { studentTutoring() }.stu[5].state)
        // booked again and confirmed: the new row on top offers cancelling again
        val again = io { studentBook(studentTutoring().stu[5].id, "2030-01-11 09:00") }
        // false confirms, acting as the teacher.
        asUser("teacher") { bookOffline(false, again.toLong()) }
        // The page sees server changes only after a refresh.
        page.refreshLayout.autoRefresh()
        waitUntil { page.recyclerView.count == 2 }
        settle()
        page.recyclerView.row(0).run {
            assertEquals("已确认", findViewById<TextView>(R.id.sure).text)
            assertEquals("取消", findViewById<TextView>(R.id.cancel).text)
        }
    }

    @Test
    fun notices_listTheUsersNotices() {
        signIn("student1")
        val page = launch<NoticeActivity>()
        waitUntil { page.recyclerView.count == 1 }
        settle()
        assertEquals("欢迎使用启辰", page.recyclerView.row(0).findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun groupMessage_toChosenStudents() {
        signIn("teacher")
        val main = launch<MainActivity>()
        started()
        // On the teacher's main screen this text starts the student selection.
        main.blackText.performClick()
        val select = launch<SelectStudentActivity>(started()!!)
        // Two students to choose from.
        waitUntil { select.binding.list.count == 2 }
        settle()
        // nothing chosen: the next step stays here
        select.textMenu.performClick()
        assertEquals("请选择学员", toast())
        // null: nothing started.
        assertNull(started())
        // Choose the first student.
        select.binding.list.row(0).click(R.id.selected)
        select.textMenu.performClick()
        val send = launch<GroupSendMsgActivity>(started()!!)
        assertEquals("你将发消息给1个学员", send.binding.count.text)
        send.binding.inputEt.setText("明天上课")
        assertEquals(View.VISIBLE, send.binding.send.visibility)
        send.binding.send.performClick()
        // Sending closes the selection screen as well as the send screen.
        waitUntil { select.isFinishing }
        assertTrue(send.isFinishing)
        var history: List<V2TIMMessage>? = null
        // Reads the IM history with user 2, the student, through the callback API.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("2", object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>?) { history = t }
            override fun onError(code: Int, desc: String?) {}
        })
        waitUntil { history != null }
        // The last message in that history is the text just sent.
        assertEquals("明天上课", history!!.last().textElem.text)
    }

    private fun tempFile(bytes: ByteArray) = File.createTempFile("mine", ".png").apply { writeBytes(bytes); deleteOnExit() }
}

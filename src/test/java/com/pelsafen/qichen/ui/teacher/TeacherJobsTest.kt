/*
 * Drives the teacher-side screens under Robolectric against the server set up by ServerRule. Each
 * test seeds data by calling the api as a student through asUser, then signs in as the teacher,
 * launches activities, taps views and waits for the results. Many tests then read the server state
 * back through io calls. Navigation is chained by hand: the intent the previous activity recorded
 * is read and launched. Dialogs and popups are reached as the last child of the decor view, and
 * list rows are laid out on demand before their view holders are read. signIn must run before any
 * screen that needs the session.
 */
package com.pelsafen.qichen.ui.teacher

import com.pelsafen.qichen.asUser
import com.pelsafen.qichen.io
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.pelsafen.extension.login as loggedIn
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.*
import com.pelsafen.qichen.ServerRule
import com.pelsafen.qichen.ui.MainActivity
import com.pelsafen.qichen.ui.chat.TeacherServiceRecordActivity
import com.pelsafen.qichen.ui.chat.VideoPlaybackActivity
import com.pelsafen.qichen.ui.chat.VoicePlaybackActivity
import com.pelsafen.qichen.ui.login.LoginActivity
import com.pelsafen.qichen.ui.mine.teacher.BookingManagerActivity
import com.pelsafen.qichen.ui.mine.teacher.TaskSignActivity
import com.pelsafen.qichen.ui.mine.teacher.speech.EditSpeechUpdateActivity
import com.pelsafen.qichen.ui.mine.teacher.speech.SpeechUpdateListActivity
import com.pelsafen.qichen.ui.mine.teacher.task.*
import com.pelsafen.qichen.ui.tutoring.PublishSuccessActivity
import com.pelsafen.qichen.ui.tutoring.SelectTimeActivity
import com.pelsafen.qichen.ui.tutoring.VideoSignActivity
import com.pelsafen.qichen.utils.Common
import com.pelsafen.qichen.widget.CalendarView
import com.pelsafen.qichen.waitUntil
import org.junit.Rule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The teacher's screens (jobs 14, 15, 18, 19) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TeacherJobsTest {
    /**
     * JUnit builds a new test-class instance for each test method, so each test gets its own rule
     * instance.
     */
    @get:Rule
    val server = ServerRule()
    /**
     * A getter rather than a stored value, so it reads the application instance of the running
     * test each time.
     */
    private val app get() = QiChenApp.instants



    /** The api login, then Common.loginIM (IM login and the session writes) as LoginActivity runs it. */
    private fun signIn(account: String) {
        // The api login runs through io, and !! fails the test at once if the call yields null.
        val bean = io { login(account, "123456")!! }
        // loginIM takes an activity and starts MainActivity from it, so a real LoginActivity is
        // built only to host that call.
        val host = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Common.loginIM(host, bean)
        // The flag is the extension `login`, imported as `loggedIn`. Waiting on it keeps the next
        // screen from loading before the session is written.
        waitUntil { app.loggedIn }
        // nextStartedActivity removes the recorded intent, so this check also clears it from the
        // login host.
        assertEquals(MainActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /**
     * With no intent given, an explicit one for A is made. setup() runs the activity through
     * create, start and resume, so it is visible on return.
     */
    private inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent ?: Intent(app, A::class.java)).setup().get()

    /** The intent of the activity [from] started last, checked to be [A], launched. */
    private inline fun <reified A : Activity> follow(from: Activity): A {
        // Each call pops one recorded intent, so two follows from one activity read two successive
        // starts. If nothing was started, intent is null and the next line fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return launch(intent)
    }

    /**
     * Advances the main looper clock by one second, which runs delayed posts such as toasts and
     * dialog dismissals before an assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The item view at [i], laid out. */
    private fun RecyclerView.row(i: Int): View {
        // Without a pass of measure and layout, a RecyclerView built off-screen has no view
        // holders. A 1080 exact width and a height of at most 4000 bind only the rows that fit,
        // and a row beyond that gives null, so !! fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Gives 0 while no adapter is set, so waitUntil conditions can poll before the screen has
     * built its list.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** The top layer (dialog or popup) shown over [activity]. */
    private fun layer(activity: Activity): ViewGroup =
        (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) as ViewGroup }

    /**
     * A missing id makes findViewById return null, and performClick then throws, failing the test.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The teacher's main screen with the tag popup of 小明 open (a tap on his tag 意向); returns the student list. */
    private fun openTagPopup(): Pair<MainActivity, RecyclerView> {
        // The tag popup lives on the teacher's main screen, so the session must exist first.
        signIn("teacher")
        val main = launch<MainActivity>()
        val list = main.findViewById<RecyclerView>(R.id.stu_list)
        // Two students are expected from the seeded data before any row is touched.
        waitUntil { list.count() == 2 }
        // The first student's row holds its own label list, and tapping that list's first label
        // opens the popup.
        list.row(0).findViewById<RecyclerView>(R.id.label_list).row(0).performClick()
        return main to list
    }

    @Test
    fun tutoringTagPopupAddsTag() {
        val (main, list) = openTagPopup()
        // Read right after the tap, while the popup is the newest decor child.
        val popup = layer(main)
        val groups = popup.findViewById<RecyclerView>(R.id.list)
        // The popup fills its group list from the server, so the test waits for both groups.
        waitUntil { groups.count() == 2 }
        // The add button opens an input dialog, which becomes the new top layer, so layer is read
        // again.
        popup.click(R.id.add)
        val dialog = layer(main)
        dialog.findViewById<EditText>(R.id.input_et).setText("认真")
        dialog.click(R.id.sure)
        // A lambda, so the nested list is looked up afresh on every poll, in case rebinding
        // replaced the row's views.
        val custom = { groups.row(1).findViewById<RecyclerView>(R.id.labels) }
        // A count of 2 means the new tag was appended to the second group.
        waitUntil { custom().count() == 2 }
        // Lets the dialog's dismissal run before its window attachment is checked.
        idle()
        assertFalse(dialog.isAttachedToWindow)
        // tapping the new tag gives it to the student; the student list shows it
        custom().row(1).performClick()
        // The student's row gains the tag, growing its label list from one entry to two.
        waitUntil { list.row(0).findViewById<RecyclerView>(R.id.label_list).count() == 2 }
        assertTrue(custom().row(1).findViewById<View>(R.id.label).isSelected)
        // a second tap takes it away again
        custom().row(1).performClick()
        waitUntil { list.row(0).findViewById<RecyclerView>(R.id.label_list).count() == 1 }
        assertFalse(custom().row(1).findViewById<View>(R.id.label).isSelected)
    }

    @Test
    fun serviceRecordFollowUpAndPlayback() {
        // Two calls between the student and teacher 1 are logged: the first carries a chat message
        // and is hung up with 65, the second with 30. Then the sixth task is booked. asUser
        // returns studentBook's result, which is used as the booking id.
        val booking = asUser("student1") {
            acceptCall(this, 1, true, 7)
            sendCallMsg(this, 1, """{"nickname":"小明","content":"老师好"}""", true)
            hangupCall(this, 1, true, 65)
            acceptCall(this, 1, false, 8)
            hangupCall(this, 1, false, 30)
            studentBook(studentTutoring().stu[5].id, "2030-01-01 09:00")
        }
        signIn("teacher")
        // bookOffline with false confirms the booking, so the offline page has one record to show.
        io { bookOffline(false, booking.toLong()) }
        // The userId extra picks the student whose record opens, and waiting on the nickname
        // confirms the header loaded.
        val record = launch<TeacherServiceRecordActivity>(Intent(app, TeacherServiceRecordActivity::class.java).putExtra("userId", 2L))
        waitUntil { record.text(R.id.nickname) == "小明" }
        val pager = record.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // the pages' views by their binding (the page frame has its own "content" id)
        fun page(i: Int) = record.supportFragmentManager.fragments.filterIsInstance<TeacherServiceRecordActivity.ServiceRecordFragment>()
            .first { it.arguments?.getInt("type") == i }.binding!!
        // Tapping page 0's content opens the follow-up input dialog.
        page(0).content.performClick()
        layer(record).findViewById<EditText>(R.id.input_et).setText("背诵很认真")
        layer(record).click(R.id.sure)
        val follows = page(0).list
        waitUntil { follows.count() == 1 }
        assertEquals("背诵很认真", follows.row(0).findViewById<TextView>(R.id.content).text)

        // Tab clicks switch the ViewPager synchronously, so currentItem can be checked without
        // waiting.
        record.click(R.id.online_records)
        assertEquals(1, pager.currentItem)
        val calls = page(1).list
        waitUntil { calls.count() == 2 }
        // The page's summary text counts both logged calls.
        assertEquals("1次视频，1次语音", page(1).content.text)
        // newest first: the voice call, then the video call
        calls.row(1).click(R.id.play)
        val video = follow<VideoPlaybackActivity>(record)
        // The activity adds two fragments once loaded, and the message fragment is picked out by
        // its type.
        waitUntil { video.supportFragmentManager.fragments.size == 2 }
        val messages = video.supportFragmentManager.fragments.filterIsInstance<VideoPlaybackActivity.HistoryMsgFragment>().single()
        // Each message shows as nickname, a colon and the content, from the JSON sent during the
        // call.
        assertEquals("小明: 老师好", messages.recyclerView.row(0).findViewById<TextView>(R.id.content).text)
        calls.row(0).click(R.id.play)
        val voice = follow<VoicePlaybackActivity>(record)
        // The call hung up with 30 is expected to show as 00:30.
        waitUntil { voice.text(R.id.duration) == "00:30" }
        assertEquals("语音通话", voice.text(R.id.call_type))

        record.click(R.id.offline_records)
        // The offline page shows the single confirmed booking.
        waitUntil { page(2).list.count() == 1 }
        assertEquals("1次线下课程", page(2).content.text)
        assertEquals("2030-01-01 09:00", page(2).list.row(0).findViewById<TextView>(R.id.time).text)
    }

    @Test
    fun pushTaskToPickedStudentThenEditAndHistory() {
        signIn("teacher")
        // The task manager lists the teacher's students, and its post button leads to the push
        // screen.
        val manager = launch<TaskManagerActivity>()
        val students = manager.findViewById<RecyclerView>(R.id.list)
        waitUntil { students.count() == 2 }
        manager.click(R.id.post_task)
        val push = follow<PushTaskActivity>(manager)
        push.findViewById<EditText>(R.id.video_sign).setText("讲一个小故事")
        // The text action in the toolbar moves on to choosing students.
        push.textMenu.performClick()
        val select = follow<SelectStudentActivity>(push)
        val picks = select.findViewById<RecyclerView>(R.id.list)
        waitUntil { picks.count() == 2 }
        // Checks the second student by hand.
        picks.row(1).click(R.id.selected)
        // Confirming finishes the selection screen and also the push screen behind it, and the
        // success screen is started from the selection screen.
        select.textMenu.performClick()
        waitUntil { select.isFinishing }
        assertTrue(push.isFinishing)
        follow<PublishSuccessActivity>(select)
        // only the chosen task is set: her reading task stays
        val task = io { getStudentTask("3") }!!
        assertEquals("讲一个小故事", task.sp_text)
        assertEquals("朗读《背影》第一段", task.ld_text)

        // 小红's row opens her tasks; removing the video sign clears it on the server
        students.row(1).click(R.id.header)
        val edit = follow<EditStudentTaskActivity>(manager)
        waitUntil { edit.text(R.id.video_sign) == "讲一个小故事" }
        edit.click(R.id.delete_video)
        // The delete button is hidden once the server accepts the removal, and the server then
        // reports no video sign.
        waitUntil { edit.findViewById<View>(R.id.delete_video).visibility == View.GONE }
        assertNull(io { getStudentTask("3") }!!.sp_text)
        edit.click(R.id.history_task)
        val history = follow<TaskFinishedActivity>(edit)
        waitUntil { history.text(R.id.nickname) == "小红" }
        // The history screen is only checked for holding at least one finished task.
        assertTrue(history.findViewById<RecyclerView>(R.id.list).count() > 0)
    }

    @Test
    fun signInBookingAndSpeechRevision() {
        asUser("student1") {
            val tasks = studentTutoring().stu
            // Books the sixth task at the first offered time slot and submits a draft speech for
            // the first task, both as the student.
            studentBook(tasks[5].id, "2030-01-01 " + selectTimeList()[0])
            speechUpdate("初稿", 1, tasks[0].id, false)
        }
        signIn("teacher")
        // today's voice post is done already; the video button still takes a sign-in
        val voiceFile = File.createTempFile("voice", ".aac").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        // Posting the teacher's voice sign before opening the screen makes that button show as
        // done and not clickable.
        io { signTeacher(false, voiceFile.path) }
        val sign = launch<TaskSignActivity>()
        waitUntil { sign.text(R.id.voice_sign) == "已完成" }
        assertFalse(sign.findViewById<View>(R.id.voice_sign).isClickable)
        assertEquals("打卡", sign.text(R.id.video_sign))
        sign.click(R.id.video_sign)
        layer(sign).findViewById<EditText>(R.id.input_et).setText("今天的打卡")
        layer(sign).click(R.id.sure)
        // VideoSignActivity is not launched; only its intent is checked for the typed text under
        // "teacherSignContent".
        val intent = shadowOf(sign).nextStartedActivity
        assertEquals(VideoSignActivity::class.java.name, intent.component!!.className)
        assertEquals("今天的打卡", intent.getStringExtra("teacherSignContent"))

        val bookings = launch<BookingManagerActivity>().recyclerView
        waitUntil { bookings.count() == 1 }
        // Confirming relabels the button, and the server then reports status 4 for the only
        // booking.
        bookings.row(0).click(R.id.sure)
        waitUntil { bookings.row(0).findViewById<TextView>(R.id.sure).text == "已确认" }
        assertEquals(4, io { bookManager(1) }.single().status)
        // Cancelling after confirming relabels the cancel button and hides the confirm button.
        bookings.row(0).click(R.id.cancel)
        waitUntil { bookings.row(0).findViewById<TextView>(R.id.cancel).text == "已取消" }
        assertEquals(View.GONE, bookings.row(0).findViewById<View>(R.id.sure).visibility)

        val speeches = launch<SpeechUpdateListActivity>()
        waitUntil { speeches.recyclerView.count() == 1 }
        // The row's button opens the editor, which loads the draft text before it can be changed.
        speeches.recyclerView.row(0).click(R.id.btn)
        val edit = follow<EditSpeechUpdateActivity>(speeches)
        val input = edit.findViewById<EditText>(R.id.input_et)
        waitUntil { input.text.toString() == "初稿" }
        input.setText("修改稿")
        edit.click(R.id.submit)
        waitUntil { edit.isFinishing }
        // Submitting finishes the editor, and the detail read back holds the revised text.
        assertEquals("修改稿", io { speechUpdateDetail(2) }.content)
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun addTagRejectsEmptyAndTakenNames() {
        val (main, _) = openTagPopup()
        layer(main).click(R.id.add)
        val dialog = layer(main)
        val input = dialog.findViewById<EditText>(R.id.input_et)
        // An empty name is rejected on the device, so a toast shows and nothing is sent.
        dialog.click(R.id.sure)
        idle()
        assertEquals("请输入标签名称", ShadowToast.getTextOfLatestToast())
        // a name already in use fails on the server: the dialog stays open with the name kept
        input.setText("积极")
        dialog.click(R.id.sure)
        waitUntil { ShadowToast.getTextOfLatestToast() == "标签已存在" }
        idle()
        // On a server refusal the dialog stays attached and keeps the typed name for another try.
        assertTrue(dialog.isAttachedToWindow)
        assertEquals("积极", input.text.toString())
    }

    @Test
    fun pickingByTagChecksItsStudentsAndNoTagUnchecksAll() {
        signIn("teacher")
        // Launched with no student data, so the push screen starts empty.
        val push = launch<PushTaskActivity>()
        push.textMenu.performClick()
        idle()
        assertEquals("请选择要发布的任务", ShadowToast.getTextOfLatestToast())
        // With no task chosen, the toolbar action shows a toast and starts nothing.
        assertNull(shadowOf(push).nextStartedActivity)
        // a video sign typed and wiped out again is not sent
        push.findViewById<EditText>(R.id.video_sign).run { setText("讲故事"); setText("") }
        push.findViewById<EditText>(R.id.voice_sign).setText("朗读一首诗")
        push.textMenu.performClick()
        val select = follow<SelectStudentActivity>(push)
        // The chosen tasks travel to the selection screen as a serialized StudentTaskBean under
        // "data"; the emptied video field comes through as null.
        assertNull((select.intent.getSerializableExtra("data") as StudentTaskBean).sp_text)
        val tags = select.findViewById<RecyclerView>(R.id.tags)
        val picks = select.findViewById<RecyclerView>(R.id.list)
        // Three tags and two students are expected before anything is checked.
        waitUntil { tags.count() == 3 && picks.count() == 2 }
        picks.row(1).click(R.id.selected)
        // the tag 意向 adds 小明, who has it
        tags.row(0).performClick()
        assertEquals(listOf(0, 1), picks.bindingAdapter.checkedPosition.sorted())
        // with no tag left checked nobody stays picked, not even the one picked by hand
        tags.row(0).performClick()
        assertTrue(picks.bindingAdapter.checkedPosition.isEmpty())
        // With nobody picked, confirming shows a toast instead of sending.
        select.textMenu.performClick()
        idle()
        assertEquals("请选择学员", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlinePlanNeedsATimeFromTheTimeScreen() {
        signIn("teacher")
        val push = launch<PushTaskActivity>()
        val offline = push.findViewById<View>(R.id.select_offline_book)
        // The offline toggle refuses to turn on until a time has been chosen.
        offline.performClick()
        idle()
        assertEquals("请选择线下训练的时间", ShadowToast.getTextOfLatestToast())
        assertFalse(offline.isSelected)
        // The row beside the toggle opens the time screen instead.
        push.click(R.id.select_offline_book_view)
        val time = follow<SelectTimeActivity>(push)
        time.findViewById<EditText>(R.id.offline_book_title).setText("演讲营")
        val days = mutableListOf<String>()
        // a start and an end day in next month, from the calendar popup under each button
        for (button in listOf(R.id.select_date_btn, R.id.select_date_end_btn)) {
            time.findViewById<View>(button).performClick()
            idle()
            val calendar = layer(time)
            calendar.click(R.id.next_month)
            val grid = calendar.findViewById<RecyclerView>(R.id.list)
            // The first cell whose month field is 0 is taken as the first day of the shown month,
            // and days.size adds 0 for the start and 1 for the end. If that cell is at index 3,
            // the start is cell 3 and the end is cell 4.
            val day = grid.bindingAdapter.models!!.indexOfFirst { (it as CalendarView.CalendarDate).month == 0 } + days.size
            // The cell's time string is read before the tap, so the expected texts are built from
            // the calendar's own values.
            days += (grid.bindingAdapter.models!![day] as CalendarView.CalendarDate).time
            grid.row(day).performClick()
        }
        time.click(R.id.sure)
        idle()
        assertTrue(time.isFinishing)
        assertTrue(offline.isSelected)
        // The push screen shows both days after a label, separated by a space.
        assertEquals("时间：${days[0]} ${days[1]}", push.text(R.id.offline_book_time))
        push.textMenu.performClick()
        val task = shadowOf(push).nextStartedActivity.getSerializableExtra("data") as StudentTaskBean
        // The task's time text joins the title and the two days with a comma.
        assertEquals("演讲营,${days[0]} ${days[1]}", task.time_text)
    }

    @Test
    fun pushFromStudentRowKeepsHerOtherTasks() {
        signIn("teacher")
        val manager = launch<TaskManagerActivity>()
        val students = manager.findViewById<RecyclerView>(R.id.list)
        waitUntil { students.count() == 2 }
        // The row's send button opens the push screen for that student, prefilled with her current
        // tasks.
        students.row(0).click(R.id.send)
        val push = follow<PushTaskActivity>(manager)
        val video = push.findViewById<EditText>(R.id.video_sign)
        // Waiting on the loaded video text shows her tasks have arrived from the server.
        waitUntil { video.text.toString() == "用一分钟介绍你自己" }
        assertEquals("线下课主题：演讲训练营", push.text(R.id.offline_book_title))
        // her loaded offline training can be taken off and put back
        val offline = push.findViewById<View>(R.id.select_offline_book)
        // Two taps turn her loaded offline training off and back on, so it is still sent.
        offline.performClick()
        assertFalse(offline.isSelected)
        offline.performClick()
        assertTrue(offline.isSelected)
        video.setText("介绍你的家乡")
        push.textMenu.performClick()
        // With the student already known, pushing finishes at once without the selection screen.
        waitUntil { push.isFinishing }
        val task = io { getStudentTask("2") }!!
        assertEquals("介绍你的家乡", task.sp_text)
        assertEquals("朗读《春》第一段", task.ld_text)
        // Only the video sign changed; the reading task and the offline training's title and days
        // come back as before.
        assertEquals("演讲训练营,2030-01-10 2030-01-12", task.time_text)
    }

    @Test
    fun bookingChangedElsewhereLeavesRowUnchanged() {
        // asUser returns the new booking's id.
        val id = asUser("student1") { studentBook(studentTutoring().stu[5].id, "2030-01-01 09:00") }
        signIn("teacher")
        val bookings = launch<BookingManagerActivity>().recyclerView
        waitUntil { bookings.count() == 1 }
        // the student cancels meanwhile; confirming then fails and the row keeps its buttons
        asUser("student1") { bookOffline(true, id.toLong()) }
        val sure = bookings.row(0).findViewById<TextView>(R.id.sure)
        sure.performClick()
        // The server refuses the confirmation, and the screen shows its message as a toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "该预约不能再更改" }
        assertEquals("确认", sure.text)
        // The row keeps its confirm button and label, because the refusal leaves the row's state
        // untouched.
        assertEquals(View.VISIBLE, sure.visibility)
    }

    @Test
    fun voicePlaybackStepsThroughVoiceCallsOnly() {
        // Three calls are logged: two with false, hung up with 11 and 12, and one with true, hung
        // up with 5, in between. older is the id of the first call.
        val older = asUser("student1") {
            acceptCall(this, 1, false, 9).id.also {
                hangupCall(this, 1, false, 11)
                acceptCall(this, 1, true, 9).also { hangupCall(this, 1, true, 5) }
                acceptCall(this, 1, false, 9).also { hangupCall(this, 1, false, 12) }
            }
        }
        signIn("teacher")
        val voice = launch<VoicePlaybackActivity>(Intent(app, VoicePlaybackActivity::class.java)
            .putExtra("callId", older).putExtra("userId", 2L))
        waitUntil { voice.text(R.id.duration) == "00:11" }
        // the ids run newest first: "last" goes to the newer voice call, past the video call
        voice.click(R.id.last_btn)
        waitUntil { voice.text(R.id.duration) == "00:12" }
        voice.click(R.id.next_btn)
        waitUntil { voice.text(R.id.duration) == "00:11" }
        // past the end it stays on the last one
        voice.click(R.id.next_btn)
        // A state that should not change cannot be awaited, so the test sleeps briefly and idles
        // the looper before asserting the text is unchanged.
        Thread.sleep(300)
        idle()
        assertEquals("00:11", voice.text(R.id.duration))
    }
}

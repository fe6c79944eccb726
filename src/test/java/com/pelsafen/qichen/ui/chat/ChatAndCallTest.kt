/*
 * Drives the chat, call and evaluation screens under Robolectric against the ServerRule server,
 * checking both what the screens show and what the server then holds. The internal helpers at the
 * top do several jobs: log in through LoginActivity, idle the main looper, search the shown view
 * tree and take the next started intent, and the other test classes import them. Call tests open
 * the main screen as one user and play the peer's side through the shared TRTCCalling instance or
 * asUser. They run the timer by idling the looper and read the CallEndDialogBean from the
 * evaluation intent the main screen starts.
 */
package com.pelsafen.qichen.ui.chat

import com.pelsafen.qichen.asUser
import com.pelsafen.qichen.io
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelsafen.extension.GSON
import com.pelsafen.extension.fromJson
import com.pelsafen.extension.token
import com.pelsafen.extension.toJson
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.CallEndDialogBean
import com.pelsafen.qichen.api.CallMsgBean
import com.pelsafen.qichen.api.IMCustomerMsgBean
import com.pelsafen.qichen.api.acceptCall
import com.pelsafen.qichen.api.bookOffline
import com.pelsafen.qichen.api.login
import com.pelsafen.qichen.api.playback
import com.pelsafen.qichen.api.studentTutoring
import com.pelsafen.qichen.api.studyDetail
import com.pelsafen.qichen.ServerRule
import com.pelsafen.qichen.serverDown
import com.pelsafen.qichen.ui.MainActivity
import com.pelsafen.qichen.ui.fragment.StudentTutoringFragment
import com.pelsafen.qichen.ui.tutoring.SelectTimeActivity
import com.pelsafen.qichen.ui.tutoring.bookToday
import com.pelsafen.qichen.ui.login.LoginActivity
import com.pelsafen.qichen.utils.Common
import com.pelsafen.qichen.waitUntil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.trtccalling.model.TRTCCalling
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Logs in through LoginActivity and opens the main screen it starts. */
internal fun openMain(account: String): ActivityController<MainActivity> {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.binding.edAccountId.setText(account)
    login.binding.edAccountPassword.setText("123456")
    login.binding.agreeBtn.performClick()
    login.binding.tvLogin.performClick()
    // The intent LoginActivity started is replayed into MainActivity, so it carries whatever
    // extras the login put there; the controller is returned so callers can call get() or drive
    // the lifecycle further.
    return Robolectric.buildActivity(MainActivity::class.java, login.nextStarted()).setup()
}

/** Runs posted work and a few frames, so new views get laid out. */
internal fun settle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The first shown view under this one that passes [test]. */
internal fun View.find(test: (View) -> Boolean): View? = when {
    // A match counts only while isShown, which needs every ancestor visible too; a hidden
    // ViewGroup match falls through to the child search, which then finds nothing since its
    // children sit under a hidden ancestor.
    test(this) && isShown -> this
    // Depth-first in child index order, first hit wins: of two matching rows, the one earlier in
    // its parent is returned.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(test) }
    else -> null
}

/**
 * The !! throws when no shown view has the id, so this is for views already on screen; steps that
 * must wait call find and check for null instead.
 */
internal fun Activity.view(id: Int) = window.decorView.find { it.id == id }!!

/** The shown text view with exactly [text], if any. */
internal fun Activity.text(text: String) = window.decorView.find { it is TextView && it.text.toString() == text }

/** The next activity this one starts, once it has started one. */
internal fun Activity.nextStarted(): Intent {
    // Peeking leaves the queue alone while waiting; the property read then removes that intent, so
    // each call consumes one started activity.
    waitUntil { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity
}

/** Chat with the teacher (text, offline-booking cards) and calls to the teacher, ending in the evaluation. */
@RunWith(RobolectricTestRunner::class)
class ChatAndCallTest {
    @get:Rule
    val server = ServerRule()
    private val app get() = QiChenApp.instants

    @Before
    fun start() {
        // Grants these permissions on the application's shadow before each test, so the call
        // screens run as if the user had allowed microphone and camera.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }


    /**
     * Unlike nextStarted this does not wait and gives null when nothing was started; the rejection
     * test relies on that null.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** Opens the chat with [peer] the way the app does (Common.goChat). */
    private fun openChat(from: Activity, peer: Long): ChatActivity {
        Common.goChat(from, peer)
        // The intent goChat made the caller start is built into a real ChatActivity; settle lets
        // its first load land before the caller inspects it.
        return Robolectric.buildActivity(ChatActivity::class.java, from.nextStarted()).setup().get().also { settle() }
    }

    /**
     * single() fails unless exactly one tutoring fragment is attached, and the !! fails once its
     * view binding is gone.
     */
    private fun board(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<StudentTutoringFragment>().single().binding!!

    /** The student taps a call button on the tutoring board, once it shows the teacher. */
    private fun dial(main: MainActivity, video: Boolean): CallVideoActivity {
        val board = board(main)
        // The call buttons are only tapped after the board has loaded the teacher from the server.
        waitUntil { board.teacherName.text.toString() == "王老师" }
        (if (video) board.callVideo else board.callVoice).performClick()
        val intent = next(main)
        // Voice and video both open CallVideoActivity; only the tapped button differs.
        assertEquals(CallVideoActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CallVideoActivity::class.java, intent).setup().get().also { settle() }
    }

    /** The student's call to the teacher, answered by the teacher (id 1). */
    private fun callTeacher(main: MainActivity, video: Boolean): Pair<CallVideoActivity, Long> {
        val call = dial(main, video)
        // The teacher's app answers: it records the call on the server and joins with the record's id.
        val record = asUser("teacher") { acceptCall(this, 2, video, TRTCCalling.sharedInstance().roomId) }
        // Plays the teacher (user 1) accepting, with the new record's id as second argument, which
        // ties this call to the record read later through playback and studyDetail.
        TRTCCalling.sharedInstance().receiveAccept("1", record.id.toString())
        settle()
        return call to record.id
    }

    /** Lets the call go on until its timer shows [length]. */
    private fun talk(call: CallVideoActivity, length: String) {
        val timer = call.view(R.id.tv_time) as TextView
        // At most 100 one-second looper steps, skipped once the text matches; 01:05 takes about 65
        // steps, so lengths beyond about 01:40 cannot be reached here.
        repeat(100) { if (timer.text.toString() != length) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(length, timer.text.toString())
    }

    /** The "CallEnd" event, seen as the evaluation screen the main screen opens for it. */
    private fun callEnd(main: MainActivity): CallEndDialogBean {
        // The evaluation is started by the main screen, not the call screen, so the main screen's
        // queue is read.
        val intent = main.nextStarted()
        assertEquals(EvaluationActivity::class.java.name, intent.component!!.className)
        // getSerializableExtra(String) is deprecated on newer Android versions.
        @Suppress("DEPRECATION")
        return intent.getSerializableExtra("data") as CallEndDialogBean
    }

    @Test
    fun videoCallToTeacherEndsWithItsLength() {
        val main = openMain("student1").get()
        val (call, id) = callTeacher(main, video = true)
        // In-call chat: the teacher's line comes as a type-5 IM message, the student's goes to the server.
        val line = CallMsgBean("听得到吗", "王老师", 1).toJson()
        // Posted from user 1 to user 2 with no text and the JSON bytes as custom data; the call
        // screen shows it as name:text.
        V2TIMManager.getInstance().postC2CMessage("1", "2", null, IMCustomerMsgBean(5, line).toJson().toByteArray())
        settle()
        assertNotNull(call.text("王老师:听得到吗"))
        // Tapping the input first brings up the editable field; the EditText check below picks
        // that field even if another view shares the id.
        call.view(R.id.input_et).performClick()
        settle()
        (call.window.decorView.find { it is EditText && it.id == R.id.input_et } as EditText).setText("听得到")
        call.view(R.id.send).performClick()
        // The send button going away signals the line was handed off.
        waitUntil { call.window.decorView.find { it.id == R.id.send } == null }
        // single() asserts the record holds exactly one line: the teacher's came over IM, only the
        // student's went to the server.
        val sent: CallMsgBean = GSON.fromJson(io { playback(id) }.message!!.single().content)
        assertEquals(CallMsgBean("听得到", "小明", 2), sent)
        talk(call, "01:05")
        call.view(R.id.bottom_tv_hangup).performClick()
        // The bean holds the peer's id (1, the teacher), whether it was video, the timer text and
        // the record id.
        assertEquals(CallEndDialogBean(1, true, "01:05", id), callEnd(main))
        assertTrue(call.isFinishing)
        // 01:05 is stored as 65 seconds, 1 × 60 + 5, as a string.
        assertEquals("65", io { studyDetail(id) }.length)
    }

    @Test
    fun hangingUpEndsTheCallEvenWhenTheServerFails() {
        val main = openMain("student1").get()
        val (call, id) = callTeacher(main, video = true)
        talk(call, "00:02")
        // From here server calls fail; hanging up must still finish the call and open the
        // evaluation with the local timer text.
        serverDown()
        call.view(R.id.bottom_tv_hangup).performClick()
        assertEquals(CallEndDialogBean(1, true, "00:02", id), callEnd(main))
        assertTrue(call.isFinishing)
    }

    @Test
    fun evaluationOfAnUnknownUserCloses() {
        // Only the api token is set, with no IM login, because the evaluation screen is built
        // directly.
        app.token = io { login("student1", "123456")!! }.token
        val evaluation = Robolectric.buildActivity(EvaluationActivity::class.java,
            Intent(app, EvaluationActivity::class.java).putExtra("data", CallEndDialogBean(99, true, "00:01", 1))).setup().get()
        waitUntil { evaluation.isFinishing }
    }

    @Test
    fun teacherHangsUpVoiceCallAndStudentRatesIt() {
        val main = openMain("student1").get()
        val (call, id) = callTeacher(main, video = false)
        talk(call, "00:05")
        // The teacher, user 1, hangs up from the other side.
        TRTCCalling.sharedInstance().receiveHangup("1")
        val bean = callEnd(main)
        // false marks a voice call.
        assertEquals(CallEndDialogBean(1, false, "00:05", id), bean)
        assertTrue(call.isFinishing)

        val evaluation = Robolectric.buildActivity(EvaluationActivity::class.java,
            Intent(app, EvaluationActivity::class.java).putExtra("data", bean)).setup().get()
        // The rating bar shows only once the screen has loaded.
        waitUntil { evaluation.window.decorView.find { it.id == R.id.rating } != null }
        (evaluation.view(R.id.rating) as RatingBar).rating = 4f
        settle()
        (evaluation.view(R.id.label_list) as RecyclerView).getChildAt(1).find { it.id == R.id.content }!!.performClick()
        (evaluation.view(R.id.input_et) as EditText).setText("很有帮助")
        evaluation.view(R.id.sure).performClick()
        waitUntil { evaluation.isFinishing }
        // The server record now holds the rating as a string, the chosen tag and the typed remark.
        io { studyDetail(id) }.run {
            assertEquals("4", score)
            assertEquals(listOf("认真负责"), tags)
            assertEquals("很有帮助", remaks)
        }
    }

    @Test
    fun teacherRejectingEndsTheCallWithoutEvaluation() {
        val main = openMain("student1").get()
        val call = dial(main, video = true)
        // The teacher declines before answering, so no record or timer exists.
        TRTCCalling.sharedInstance().receiveReject("1")
        settle()
        assertTrue(call.isFinishing)
        // No evaluation is started for a call that never connected.
        assertNull(next(main))
    }

    @Test
    fun teacherAnswersTheStudentsCallAndGetsTheTeacherEvaluation() {
        val main = openMain("teacher").get()
        // User 2, the student, invites user 1 to room 1234 for a video call; the main screen opens
        // the call screen for it.
        TRTCCalling.sharedInstance().receiveInvite("2", listOf("1"), 1234, TRTCCalling.TYPE_VIDEO_CALL)
        settle()
        val call = Robolectric.buildActivity(CallVideoActivity::class.java, main.nextStarted()).setup().get()
        settle()
        // Tapping the dialing area answers; the timer view appears only after that.
        call.view(R.id.ll_dialing).performClick()
        waitUntil { call.window.decorView.find { it.id == R.id.tv_time } != null }
        talk(call, "00:03")
        TRTCCalling.sharedInstance().receiveHangup("2")
        val bean = callEnd(main)
        // bean.id comes from the event because the teacher's answer created the record and the
        // test never saw its id; peer 2 is the student.
        assertEquals(CallEndDialogBean(2, true, "00:03", bean.id), bean)
        // The answer recorded the call on the server under the id the event carries.
        assertEquals("视频通话", io { studyDetail(bean.id) }.title)
        val evaluation = Robolectric.buildActivity(EvaluationActivity::class.java,
            Intent(app, EvaluationActivity::class.java).putExtra("data", bean)).setup().get()
        // Reaching the spending_power_et field is the whole check that the teacher got the
        // teacher's form.
        waitUntil { evaluation.window.decorView.find { it.id == R.id.spending_power_et } != null }
    }

    @Test
    fun textChatFromTheConversationList() {
        val main = openMain("student1").get()
        // A plain text message from the teacher (1) to the student (2), with no custom data.
        V2TIMManager.getInstance().postC2CMessage("1", "2", "明天练习演讲", null)
        // Tab 2 is the conversation list.
        main.binding.appTab.select(2)
        settle()
        val row = main.text("明天练习演讲")!!
        (row.parent.parent as View).performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, next(main)).setup().get()
        settle()
        assertNotNull(chat.text("王老师"))
        assertNotNull(chat.text("明天练习演讲"))
        val input = chat.window.decorView.find { it is EditText }!! as EditText
        input.setText("好的老师")
        // The send button is found by its label, not by id.
        chat.text("发送")!!.performClick()
        settle()
        assertNotNull(chat.text("好的老师"))
    }

    /** The booking card titled [title] for [time] in [chat] (other tests' cards may be there too). */
    private fun card(chat: Activity, title: String, time: String) = chat.window.decorView.find {
        // Matches a title with this text whose sibling time view reads the time after the
        // full-width colon prefix, and returns the card, the title's parent.
        it.id == R.id.title && (it as TextView).text.toString() == title &&
            (it.parent as View).findViewById<TextView>(R.id.time).text.toString() == "时间：$time"
    }!!.parent as View

    @Test
    fun offlineBookingCardsGoBetweenStudentAndTeacher() {
        // The student books a time on the board; the server sends the teacher a booking card (type 3).
        val student = openMain("student1").get()
        val board = board(student)
        waitUntil { board.teacherName.text.toString() == "王老师" }
        board.book.performClick()
        // bookToday returns the time text the cards below are matched by.
        val time = Robolectric.buildActivity(SelectTimeActivity::class.java, student.nextStarted()).setup().get().bookToday()
        val teacher = openMain("teacher").get()
        // Tab 1 on the teacher's main screen lists the booking notice row.
        teacher.binding.appTab.select(1)
        settle()
        val row = teacher.text("学员预约线下课，请及时处理")!!.parent.parent as View
        assertNotNull(row.find { it is TextView && it.text.toString() == "小明" })
        row.performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, next(teacher)).setup().get()
        settle()
        assertNotNull(chat.text("小明"))
        // The teacher answers the student's card; a confirm button then appears.
        card(chat, "小明预约了线下课", time).findViewById<View>(R.id.sure).performClick()
        waitUntil { chat.window.decorView.find { it.id == R.id.btn1 } != null }
        assertEquals("确认", (chat.view(R.id.btn1) as TextView).text.toString())
        chat.view(R.id.btn1).performClick()
        // The confirm button leaves once the confirmation went through.
        waitUntil { chat.window.decorView.find { it.id == R.id.btn1 } == null }

        // The student's board shows it booked, and the chat with the teacher the confirmation card (type 1).
        val again = openMain("student1").get()
        waitUntil { board(again).book.text.toString() == "已预约" }
        val studentChat = openChat(again, 1)
        assertNotNull(studentChat.text("王老师"))
        // On a confirmed card the action button is gone.
        assertEquals(View.GONE, card(studentChat, "王老师已确认线下课预约", time).findViewById<View>(R.id.sure).visibility)
        // The teacher cancels it: the cancel tip (type 4) reaches the open chat.
        val task = io { studentTutoring() }.stu[5].id
        // true cancels, where the bookings test passes false to confirm.
        asUser("teacher") { bookOffline(true, task) }
        waitUntil { studentChat.text("王老师取消了 $time 的线下课预约") != null }
    }
}

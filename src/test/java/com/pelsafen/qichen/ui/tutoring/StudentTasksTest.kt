/*
 * Runs the student's tutoring board and each of its task screens under Robolectric. Camera
 * provider shadows are installed, and storage, audio and camera permissions are granted before
 * every test. Each test logs in through the LoginActivity form, builds MainActivity from the
 * intent that login starts, and reads the StudentTutoringFragment binding through the kept
 * controller. Rows are tapped, and the intent each one records is turned into the next activity.
 * Teacher actions run through asTeacher in between, and backToBoard pauses and resumes the main
 * controller so the board reloads. Some tests switch servers with startServer or serverDown, and
 * must stop or restore them afterwards.
 */
package com.pelsafen.qichen.ui.tutoring

import com.pelsafen.qichen.asUser
import com.pelsafen.qichen.io
import org.robolectric.annotation.Config
import com.pelsafen.qichen.ui.ShadowCameraProviderCompanion
import com.pelsafen.qichen.ui.ShadowCameraProvider
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.bookOffline
import com.pelsafen.qichen.api.deleteTask
import com.pelsafen.qichen.api.editSpeech
import com.pelsafen.qichen.api.studentBook
import com.pelsafen.qichen.api.studentTutoring
import com.pelsafen.qichen.ServerRule
import com.pelsafen.qichen.ext.serverUrl
import com.drake.net.NetConfig
import com.pelsafen.qichen.serverDown
import com.pelsafen.qichen.startServer
import com.pelsafen.qichen.ui.MainActivity
import com.pelsafen.qichen.ui.chat.settle
import com.pelsafen.qichen.ui.chat.text
import com.pelsafen.qichen.ui.fragment.StudentTutoringFragment
import com.pelsafen.qichen.ui.login.LoginActivity
import com.pelsafen.qichen.ui.mine.student.SpeechUpdateListActivity
import com.pelsafen.qichen.waitUntil
import com.pelsafen.qichen.widget.CalendarView
import kotlinx.coroutines.CoroutineScope
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The student's six tasks, from the tutoring board through each task screen to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraProviderCompanion::class, ShadowCameraProvider::class])
class StudentTasksTest {
    @get:Rule
    val server = ServerRule()
    private val app get() = QiChenApp.instants
    /**
     * The controller is kept, not just the activity, so backToBoard can drive pause and resume; a
     * test may replace it with a fresh controller.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Looked up on every access. single() fails unless exactly one tutoring fragment is attached,
     * and binding!! fails before its view exists.
     */
    private val board get() = main.get().supportFragmentManager.fragments.filterIsInstance<StudentTutoringFragment>().single().binding!!

    @Before
    fun start() {
        // Granting ahead of time keeps permission requests from blocking the recording and capture
        // screens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }


    /** Logs in through LoginActivity and opens the main screen it starts, on the tutoring board. */
    private fun openBoard(loaded: () -> Boolean = { board.teacherName.text == "王老师" }) {
        // The login runs through the real form, ticking the agreement box before tapping login.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.edAccountId.setText("student1")
        login.binding.edAccountPassword.setText("123456")
        login.binding.agreeBtn.performClick()
        login.binding.tvLogin.performClick()
        var next: Intent? = null
        // nextStartedActivity pops the intent, so the first non-null value is kept rather than
        // polled away on the next try.
        waitUntil { next = next ?: shadowOf(login).nextStartedActivity; next != null }
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // By default the board counts as loaded once the teacher's name shows; a caller passes
        // another condition when there is no teacher.
        waitUntil(condition = loaded)
    }

    /** The board again after another screen closed: it reloads on resume. */
    private fun backToBoard() {
        // The board reloads on resume, so a pause and resume stands in for coming back from
        // another screen.
        main.pause().resume()
        settle()
    }

    /** Opens the screen a board row starts. */
    private inline fun <reified A : Activity> openFrom(row: View): A {
        // The board's fragment starts activities through the main activity, so the intent is read
        // from there.
        row.performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get().also { settle() }
    }

    /** Runs posted work and a few frames, so new views get laid out. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Depth-first search in pre-order that tests the view itself before its children, returning
     * the first match or null.
     */
    private fun View.find(test: (View) -> Boolean): View? = when {
        test(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(test) }
        else -> null
    }

    /**
     * Pops the next started intent, or gives null when nothing was started.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** Runs [block] in the teacher's session, as the teacher's screens would, then goes back to the current one. */
    private fun asTeacher(block: suspend CoroutineScope.() -> Unit) = asUser("teacher", block)

    @Test
    fun boardShowsTeacherAndTaskStates() {
        openBoard()
        board.run {
            // These values are all expected from the seeded data.
            assertEquals("高级导师", teacherLevel.text)
            assertEquals("未完成", speechUpgrade.text)
            assertEquals("未完成", videoSign.text)
            assertEquals("未完成", dailyReading.text)
            assertEquals(View.VISIBLE, promoteSharing.visibility)
            assertEquals("2030-01-10 2030-01-12", tvOfflineTime.text)
            assertEquals(View.VISIBLE, book.visibility)
            // Without a booking, the booking button shows and the booked-time row is gone.
            assertEquals(View.GONE, bookTimeView.visibility)
        }
    }

    @Test
    fun removedTasksAreHiddenAndDoNotOpen() {
        // The teacher deletes two of student "2"'s tasks before the board loads.
        asTeacher { deleteTask("2", 0, 2); deleteTask("2", 0, 5) }
        openBoard()
        board.run {
            assertEquals(View.INVISIBLE, videoSign.visibility)
            assertEquals(View.GONE, offlineTraining.visibility)
            // A tap on a removed task's row must start nothing.
            offlineTrainingView.performClick()
        }
        assertEquals(null, shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun boardOpensNothingWithoutItsDataOrATeacher() {
        // a student with no teacher yet: the speech upgrade needs one
        val seed = File.createTempFile("seed", ".json").apply {
            deleteOnExit()
            // A copy of the seed data in which entries with type 0 get pid 0 instead of 1, so the
            // student has no teacher.
            writeText(File("stubs/server/seed.json").readText().replace("\"type\": 0, \"pid\": 1", "\"type\": 0, \"pid\": 0"))
        }
        // startServer returns a handle, and the finally block stops it even when an assertion
        // fails.
        val alone = startServer(seed)
        try {
            // No teacher name will appear, so loading is judged by the offline time instead.
            openBoard { board.tvOfflineTime.text == "2030-01-10 2030-01-12" }
            board.speechUpgrade.performClick()
            assertEquals(null, shadowOf(main.get()).nextStartedActivity)
            // the board's first load fails: no row opens anything
            serverDown()
            // A fresh main screen whose first load runs while the server is down.
            main = Robolectric.buildActivity(MainActivity::class.java).setup()
            settle()
            // Every row, the teacher header included, is tapped, and none may start an activity.
            board.run { listOf(speechUpgrade, videoSign, dailyReading, promoteSharing, offlineTraining, book, bookCancel, teacherHeader) }
                .forEach { it.performClick() }
            settle()
            assertEquals(null, shadowOf(main.get()).nextStartedActivity)
        } finally {
            alone.stop()
        }
    }

    @Test
    fun speechIsSubmittedAndTeachersRevisionShows() {
        openBoard()
        val write = openFrom<WriteSpeechActivity>(board.speechUpgrade)
        write.binding.submit.performClick()
        // The empty-content check runs on the device, so the toast is there without idling.
        assertEquals("请输入演讲稿内容", ShadowToast.getTextOfLatestToast())
        write.binding.inputEt.setText("大家好，我是小明")
        write.binding.submit.performClick()
        waitUntil { write.isFinishing }
        assertEquals(PublishSuccessActivity::class.java.name, started(write))

        asTeacher { editSpeech("大家好，我是小明。请多指教", 2, 0) }

        val list = Robolectric.buildActivity(SpeechUpdateListActivity::class.java).setup().get()
        // The list holds both the student's submission and the teacher's revision.
        waitUntil { list.recyclerView.adapter!!.itemCount == 2 }
        settle()
        assertTrue(list.window.decorView.find { it is TextView && it.text == "大家好，我是小明。请多指教" } != null)
    }

    @Test
    fun videoSignUploadsPickedVideoAndPublishes() {
        openBoard()
        val sign = openFrom<VideoSignActivity>(board.videoSign)
        waitUntil { sign.binding.content.text == "用一分钟介绍你自己" }
        // the video a capture would hand back, with the first frame the cover is made from
        val video = File(app.cacheDir, "sign.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }
        // Registers a frame at time 1 for that path, so the cover can be taken from it.
        ShadowMediaMetadataRetriever.addFrame(video.path, 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        sign.textMenu.performClick()
        val pick = shadowOf(sign).nextStartedActivityForResult.intent
        // Answers the pick request as if a video had been chosen, which starts the upload.
        shadowOf(sign).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        waitUntil { sign.isFinishing }
        assertEquals(PublishSuccessActivity::class.java.name, started(sign))
        backToBoard()
        waitUntil { board.videoSign.text == "已完成" }
    }

    @Test
    fun videoSignTrackThatFailsToDownloadLeavesRecordingWithoutMusic() {
        // A second server, stopped after the track list appears, so the tapped track fails to
        // download.
        val other = startServer()
        openBoard()
        val sign = openFrom<VideoSignActivity>(board.videoSign)
        sign.binding.selectMusic.performClick()
        val track = { sign.window.decorView.find { it.id == R.id.item } }
        // Settling inside the condition lets the music popup lay out between polls.
        waitUntil { settle(); track() != null }
        other.stop()
        track()!!.performClick()
        waitUntil { sign.currentState == VideoSignActivity.Status.PREVIEW }
        // After the failure the screen still reaches PREVIEW, with musicId left at 0.
        assertEquals(0L, sign.musicId)
    }

    @Test
    fun dailyReadingRecordsOverMusicAndPosts() {
        openBoard()
        // Every media file reports a length of 3000 ms, so playback has a duration to run.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val read = openFrom<VoiceSignActivity>(board.dailyReading)
        waitUntil { read.binding.content.text == "朗读《春》第一段" }
        read.binding.selectMusic.performClick()
        val track = { read.window.decorView.find { it.id == R.id.item } }
        waitUntil { settle(); track() != null }
        track()!!.performClick()
        // a tap while the track downloads: the music, then the recording, start once it is in
        assertEquals(VoiceSignActivity.Status.MUSIC_DOWNLOADING, read.currentState)
        read.binding.voiceBtn.performClick()
        waitUntil { read.recordPath != null }
        // No loading dialog may stay showing once recording has begun.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // the microphone's output
        File(read.recordPath!!).writeBytes(byteArrayOf(-1, -15, 80, -128))
        // The second tap stops recording and moves on to playback.
        read.binding.voiceBtn.performClick()
        waitUntil { read.currentState == VoiceSignActivity.Status.PLAYING }
        read.binding.sure.performClick()
        val intent = shadowOf(read).nextStartedActivity
        // the screen's cover request fails: posting fetches the cover itself
        serverDown()
        val post = Robolectric.buildActivity(PostVoiceActivity::class.java, intent).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接失败" }
        // Pointing the host back at the server lets the post fetch the cover itself and go
        // through.
        NetConfig.host = serverUrl
        post.binding.post.performClick()
        waitUntil { post.isFinishing }
        assertEquals(PublishSuccessActivity::class.java.name, started(post))
        // The third task's state becomes 1 after posting.
        assertEquals(1, io { studentTutoring() }.stu[2].state)
    }

    @Test
    fun promoteSharingNeedsEveryField() {
        openBoard()
        board.promoteSharing.performClick()
        settle()
        // the dialog's own views (the version dialog over the main screen has a "sure" too)
        val dialog = main.get().window.decorView.requireViewById<View>(R.id.nickname_et).parent as View
        val fields = listOf(R.id.nickname_et, R.id.phone_et, R.id.industry_et, R.id.relation_et).map { dialog.requireViewById<EditText>(it) }
        // The first three fields are filled and the relation field is left empty, so it is the one
        // the check reports.
        fields.dropLast(1).zip(listOf("李四", "13900000000", "教育")).forEach { (f, v) -> f.setText(v) }
        dialog.requireViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("请输入关系", ShadowToast.getTextOfLatestToast())
        // After a failed check the dialog stays on screen.
        assertTrue(fields[3].isShown)
        fields[3].setText("朋友")
        dialog.requireViewById<View>(R.id.sure).performClick()
        waitUntil { board.promoteSharingAudit.visibility == View.VISIBLE }
        assertEquals(View.GONE, board.promoteSharing.visibility)
        assertEquals("审核中", board.promoteSharingAudit.text)
        // A complete form turns the fourth task's state to 2, and the board shows it as under
        // review.
        assertEquals(2, io { studentTutoring() }.stu[3].state)
    }

    @Test
    fun offlineTrainingIsViewedAndAttended() {
        openBoard()
        val view = openFrom<SelectTimeActivity>(board.offlineTraining)
        // An assigned training opens the time screen for viewing, with its button labelled to
        // attend.
        waitUntil { view.binding.sure.text == "去参加" }
        assertEquals("演讲训练营", view.binding.offlineBookTitle.text.toString())
        assertEquals("2030-01-12", view.binding.selectDateEndBtn.text)
        view.binding.sure.performClick()
        waitUntil { view.isFinishing }
        backToBoard()
        // After attending, the board marks the training as done on its next reload.
        waitUntil { board.offlineTrainingAudit.text == "已完成" }
    }

    @Test
    fun bookingATimeThenCancelling() {
        openBoard()
        val select = openFrom<SelectTimeActivity>(board.book)
        select.binding.sure.performClick()
        // Confirming before a date is picked shows a toast and stays open.
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast())
        val time = select.bookToday()
        backToBoard()
        waitUntil { board.bookTimeView.visibility == View.VISIBLE }
        assertEquals(time, board.bookTime.text)
        assertEquals(View.GONE, board.book.visibility)

        board.bookCancel.performClick()
        waitUntil { board.book.visibility == View.VISIBLE }
        assertEquals(View.GONE, board.bookTimeView.visibility)
        // Cancelling resets the sixth task's state to 0 on the server.
        assertEquals(0, io { studentTutoring() }.stu[5].state)
    }

    @Test
    fun confirmedBookingCannotBeCancelled() {
        openBoard()
        val task = io { studentTutoring() }.stu[5].id
        io { studentBook(task, "2030-02-01 09:00") }
        // The booking is made and then confirmed by the teacher.
        asTeacher { bookOffline(false, task) }
        backToBoard()
        waitUntil { board.book.text == "已预约" }
        assertFalse(board.book.isClickable)
        assertEquals("2030-02-01 09:00", board.bookTime.text)
        // A confirmed booking shows its time, a button that does nothing, and a hidden cancel
        // control.
        assertEquals(View.INVISIBLE, board.bookCancel.visibility)
        // the teacher cancels it: the button offers booking again
        asTeacher { bookOffline(true, task) }
        backToBoard()
        // After the teacher cancels, the button offers booking again.
        waitUntil { board.book.text == "预约" }
    }
}

/** Picks today and the 10:30 slot on the booking screen and confirms; the booked time. */
internal fun SelectTimeActivity.bookToday(): String {
    // Uses the top-level settle and text imported from the chat package, since this is not a
    // member of the test class.
    binding.selectDateBtn.performClick()
    settle()
    val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    // today's cell of the shown month (a neighbouring month's cell can carry the same number)
    val days = window.decorView.requireViewById<View>(R.id.calender_view).requireViewById<RecyclerView>(R.id.list)
    // The cell is matched by day-of-month, month field 0 and the full date string, so a
    // neighbouring month's cell with the same number is skipped. A date ending in "07" gives day
    // 7.
    val cell = days.bindingAdapter.models!!.indexOf(CalendarView.CalendarDate(today.takeLast(2).toInt(), 0, today))
    // Scrolling first makes sure the cell has a view holder before it is read.
    days.scrollToPosition(cell)
    settle()
    days.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
    assertEquals(today, binding.selectDateBtn.text)
    binding.selectTimeBtn.performClick()
    // Settling inside the condition lets the time list render between polls.
    waitUntil { settle(); text("10:30") != null }
    text("10:30")!!.performClick()
    binding.sure.performClick()
    waitUntil { isFinishing }
    // The same date-and-slot string the board is expected to show.
    return "$today 10:30"
}

/*
 * Robolectric tests of the api functions against an in-process server, started on a free port
 * before each test and stopped after it. signIn stores the returned token on the application, so
 * every later call runs as the account signed in last. Switching accounts within a test lets one
 * user's write be checked through another user's read. Every call goes through io, off the main
 * thread.
 */
package com.pelsafen.qichen.api

import com.pelsafen.qichen.io
import com.drake.net.NetConfig
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.QiChenServer
import java.io.File
import java.net.URL

/** The api functions against the server stand-in: each write shows in a later read. */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private lateinit var server: QiChenServer
    private val app get() = QiChenApp.instants

    @Before
    fun start() {
        // Port 0 asks for any free port, and server.port gives the one chosen.
        server = QiChenServer(0)
        // the app sets NetConfig.host from ext.serverUrl; files are served under the same address
        NetConfig.host = "http://localhost:${server.port}"
        NetConfig.app = app
    }

    @After
    fun stop() = server.stop()

    /** Logs in and keeps the token, as the app does. */
    private fun signIn(account: String): LoginBean = io { login(account, "123456")!! }.also { app.token = it.token }

    /**
     * Uploads need a real file path; deleteOnExit removes the file when the JVM ends.
     */
    private fun tempFile(bytes: ByteArray) = File.createTempFile("api", ".bin").apply { writeBytes(bytes); deleteOnExit() }

    @Test
    fun loginAndToken() {
        val bean = signIn("student1")
        assertEquals(2L, bean.user_info.id)
        assertTrue(bean.user_info.isStudent)
        assertThrows(Exception::class.java) { io { login("student1", "wrong") } }
        // A token the server does not know makes the next request fail with the re-login message.
        app.token = "stale"
        val e = assertThrows(Exception::class.java) { io { studentTutoring() } }
        assertEquals("登录已失效，请重新登录", e.message)
    }

    @Test
    fun faceCheck() {
        val img = signIn("student2").user_info.img!!
        // The stored face picture, downloaded and sent back, passes the check, while two arbitrary
        // bytes are rejected.
        io { faceRecognition(tempFile(URL(img.compareUrlForTest()).readBytes()).path, img) }
        assertThrows(Exception::class.java) { io { faceRecognition(tempFile(byteArrayOf(1, 2)).path, img) } }
    }

    @Test
    fun taskSubmittedAndLiked() {
        signIn("student1")
        val task = io { studentTutoring() }.stu[1]
        assertEquals(0, task.state)
        val video = byteArrayOf(0, 1, 2, 3, -1)
        // Status 2 with a video and a second file takes the task from state 0 to 1. It also posts
        // the task to the community list, whose file serves the same bytes.
        io { setTaskStatus(task.id, 2, tempFile(video).path, tempFile(byteArrayOf(9)).path) }
        assertEquals(1, io { studentTutoring() }.stu[1].state)
        val post = io { signCommunityList(true, 1) }.single()
        assertTrue(URL(post.file.compareUrlForTest()).readBytes().contentEquals(video))

        signIn("teacher")
        assertEquals(1, io { taskFinishedList(2) }!!.data.flatMap { it.data }.single { it.title == "视频打卡" }.status)
        io { like(true, post.uid, post.id) }
        val liked = io { signDynamicList(2, 1) }.single()
        assertEquals(1, liked.zan)
        assertEquals(1, liked.is_zan)
    }

    @Test
    fun bookingConfirmed() {
        signIn("student1")
        val task = io { studentTutoring() }.stu[5]
        // A booking time is a date plus the first offered slot. The teacher sees the booking with
        // status 2, and after bookOffline with false both sides see status 4 and the task is done.
        io { studentBook(task.id, "2030-01-01 " + selectTimeList()[0]) }
        signIn("teacher")
        val booking = io { bookManager(1) }.single()
        assertEquals(2, booking.status)
        io { bookOffline(false, booking.id) }
        assertEquals(4, io { bookManager(1) }.single().status)
        signIn("student1")
        assertEquals(4, io { bookRecord(1) }.single().status)
        assertEquals(1, io { studentTutoring() }.stu[5].state)
    }

    @Test
    fun tagSetOnStudent() {
        signIn("teacher")
        io { addTag("认真") }
        val tag = io { studentTags(3) }.single { it.id == 2L }.children.single { it.name == "认真" }
        assertTrue(!tag.isHas)
        // Setting the tag on student 3 makes it listed there and appended after that student's
        // existing tag.
        io { selectTag(true, tag.id, 3) }
        assertTrue(io { studentTags(3) }[1].children.single { it.id == tag.id }.isHas)
        assertEquals(listOf("成交", "认真"), io { teacherTutoring() }.single { it.id == 3L }.tagList.map { it.name })
    }

    @Test
    fun speechRevised() {
        signIn("student1")
        val taskId = io { studentTutoring() }.stu[0].id
        io { speechUpdate("初稿", 1, taskId, false) }
        signIn("teacher")
        assertEquals(0, io { getTSpeechList() }.single().status)
        io { editSpeech("修改稿", 2, taskId) }
        // The teacher's edit moves the speech from status 0 to 4 and replaces the student's text.
        // Only the student's final submission with true finishes the task.
        assertEquals(4, io { getTSpeechList() }.single().status)
        signIn("student1")
        assertEquals("修改稿", io { speechUpdateDetail(2) }.content)
        assertEquals("修改稿", io { speechList() }.first().file)
        io { speechUpdate("修改稿", 1, taskId, true) }
        assertEquals(1, io { studentTutoring() }.stu[0].state)
    }

    /**
     * The server returns file fields as paths, so they are joined to the host before downloading.
     */
    private fun String.compareUrlForTest() = NetConfig.host + this
}

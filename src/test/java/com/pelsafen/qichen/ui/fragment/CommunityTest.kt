/*
 * Seeds student1's posts through the api, then opens the main screen's community tab and checks
 * likes, the handoff to the video player and in-place voice playback. It reuses openMain, settle
 * and nextStarted from the chat tests, and firstPost reaches into the video or voice tab's first
 * row.
 */
package com.pelsafen.qichen.ui.fragment

import android.view.View
import android.widget.TextView
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.login
import com.pelsafen.qichen.api.setTaskStatus
import com.pelsafen.qichen.api.signCommunityList
import com.pelsafen.qichen.api.studentTutoring
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ServerRule
import com.pelsafen.qichen.ui.MainActivity
import com.pelsafen.qichen.io
import com.pelsafen.qichen.ui.chat.nextStarted
import com.pelsafen.qichen.ui.chat.openMain
import com.pelsafen.qichen.ui.chat.settle
import com.pelsafen.qichen.ui.video.JZVideoPlayActivity
import com.pelsafen.qichen.waitUntil
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The community tabs: the student's video and voice posts, playing them and liking them. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    @get:Rule
    val server = ServerRule()



    /**
     * A three-byte temp file for the uploads, removed when the JVM exits.
     */
    private fun file() = File.createTempFile("post", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }.path

    /** The view [id] in the first post on the community tab for video or voice posts, once it shows. */
    private fun MainActivity.firstPost(video: Boolean, id: Int): View {
        val community = supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single()
        // The two tab fragments are told apart by their isVideo argument; single fails unless
        // exactly one matches.
        val list = community.childFragmentManager.fragments.filterIsInstance<CommunityTabFragment>()
            .single { it.requireArguments().getBoolean("isVideo") == video }.recyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The holder is looked up anew on every call, so the test calls firstPost again after each
        // change instead of keeping a view.
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)
    }

    @Test
    fun videoAndVoicePostsPlayAndTakeLikes() {
        // student1 signs in with a video and a voice post.
        QiChenApp.instants.token = io { login("student1", "123456")!! }.token
        val tasks = io { studentTutoring() }.stu
        // tasks[1] with status 2 and two files becomes the video post, tasks[2] with status 3, one
        // file and an empty second argument the voice post, as the tabs below show.
        io { setTaskStatus(tasks[1].id, 2, file(), file()) }
        io { setTaskStatus(tasks[2].id, 3, file(), "") }
        val main = openMain("student1").get()
        main.binding.appTab.select(1)
        settle()

        main.firstPost(true, R.id.zan).performClick()
        // The like count reads 1 once the server answers.
        waitUntil { (main.firstPost(true, R.id.zan) as TextView).text.toString() == "1" }
        assertTrue(main.firstPost(true, R.id.zan).isSelected)
        // is_zan 1 shows the server stored the like.
        assertEquals(1, io { signCommunityList(true, 1) }.single().is_zan)
        main.firstPost(true, R.id.play).performClick()
        val videoPost = io { signCommunityList(true, 1) }.single()
        val player = main.nextStarted()
        assertEquals(JZVideoPlayActivity::class.java.name, player.component!!.className)
        // The player gets the post's file run through compareUrl.
        assertEquals(videoPost.file.compareUrl(), player.getStringExtra("url"))

        // A voice post plays in place; its play button shows while it plays, and a second tap stops it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        main.firstPost(false, R.id.play).performClick()
        settle()
        assertTrue(main.firstPost(false, R.id.play).isSelected)
        main.firstPost(false, R.id.play).performClick()
        settle()
        assertFalse(main.firstPost(false, R.id.play).isSelected)
    }
}

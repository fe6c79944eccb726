package com.pelsafen.qichen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelsafen.qichen.ui.MainActivity
import com.pelsafen.qichen.ui.SplashActivity
import com.pelsafen.qichen.ui.login.LoginActivity
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.Properties

/**
 * The start (`mvn -B test -Dtest=AppStartTest`): the manifest's launcher activity in QiChenApp
 * against the server stand-in, through consent and the real login to the main screen and each of
 * its tabs, saving a PNG of every screen reached under target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStartTest {
    @get:Rule
    val server = ServerRule(initSdk = false)



    @Test
    fun studentSeesStudentTabsAndBoard() {
        val main = startAndLogIn("student1", "student")
        assertEquals(listOf("辅导", "社区", "消息", "我的"), tabs(main).map { it.text.toString() })
        val teacher = main.findViewById<TextView>(R.id.teacher_name)
        waitUntil { teacher.text.toString() == "王老师" }
        assertEquals("未完成", main.findViewById<TextView>(R.id.speech_upgrade).text.toString())
        visitTabs(main, "student")
    }

    @Test
    fun teacherSeesTeacherTabsAndStudents() {
        val main = startAndLogIn("teacher", "teacher")
        assertEquals(listOf("辅导", "消息", "我的"), tabs(main).map { it.text.toString() })
        val students = main.findViewById<RecyclerView>(R.id.stu_list)
        waitUntil { students.adapter?.itemCount == 2 }
        visitTabs(main, "teacher")
    }

    /** A first start: splash, consent, the login screen, logging in, the version check. */
    private fun startAndLogIn(account: String, role: String): MainActivity {
        val splash = launch()
        shot(splash, "$role-1-splash")
        showConsent()
        shot(splash, "$role-2-consent")
        val login = agree(splash)
        logIn(login, account)
        shot(login, "$role-3-login")
        val main = open(nextStarted()) as MainActivity
        waitUntil { main.findViewById<View>(R.id.cancel) != null }
        assertEquals("版本更新", topLayer(main).findViewById<TextView>(R.id.title).text)
        shot(main, "$role-4-update")
        topLayer(main).findViewById<View>(R.id.cancel).performClick()
        return main
    }

    private fun visitTabs(main: MainActivity, role: String) = tabs(main).forEachIndexed { i, tab ->
        tab.performClick()
        settle()
        shot(main, "$role-5-tab${i + 1}")
    }

    private fun tabs(main: MainActivity) = main.findViewById<ViewGroup>(R.id.appTab).let { bar ->
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
    }

    private fun shot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        shots.mkdirs()
        File(shots, "$name.png").outputStream().use {
            activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    // target/screenshots of this build: the folder holding the resource APK Robolectric loads
    private val shots = Properties().apply {
        ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")!!.use { load(it) }
    }.getProperty("android_resource_apk").let { File(it).resolveSibling("screenshots") }
}

// The start, step by step, for the flow tests too.

private val app get() = ApplicationProvider.getApplicationContext<QiChenApp>()

/** Starts the activity an intent names, as the system would, and lets it load. */
fun open(intent: Intent): Activity {
    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
}

/** The intent of the activity the app started last. */
fun nextStarted(): Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started")

/** The manifest's launcher activity. */
fun launch() = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as SplashActivity

/** The splash stays 3 seconds, then asks for consent unless it was given. */
fun showConsent() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

/** What a dialog layer shows: the view added last over the activity. */
fun topLayer(activity: Activity): View = (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

fun agree(splash: SplashActivity): LoginActivity {
    topLayer(splash).findViewById<View>(R.id.tv_true).performClick()
    return open(nextStarted()) as LoginActivity
}

/** Fills in and sends the login form; waits for the screen it leads to. */
fun logIn(login: LoginActivity, account: String) {
    login.findViewById<EditText>(R.id.ed_account_id).setText(account)
    login.findViewById<EditText>(R.id.ed_account_password).setText("123456")
    login.findViewById<TextView>(R.id.agree_btn).apply { if (!isSelected) performClick() }
    login.findViewById<TextView>(R.id.tv_login).performClick()
    waitUntil { shadowOf(app).peekNextStartedActivity() != null }
}

/** Lets network answers arrive for half a second. */
fun settle() {
    val end = System.nanoTime() + 500_000_000
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

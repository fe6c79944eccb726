/*
 * Robolectric flow tests of the app's start: consent dialog, login form, face check, stored
 * session, being kicked offline, logout, and the main screen's unread badge and call evaluation.
 * Each test gets a fresh server through ServerRule without starting the SDKs. Screens are driven
 * with the shared helpers, so each started activity is opened by hand from the intent the app
 * recorded. Answers from other threads are awaited with waitUntil. Three shadows stand in for
 * CameraX: binding returns no camera, and a capture writes ShadowImageCapture.photo to the
 * requested file.
 */
package com.pelsafen.qichen.ui

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.drake.channel.sendEvent
import com.pelsafen.activity.WebActivity
import com.pelsafen.extension.isLogin
import com.pelsafen.extension.token
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.agree
import com.pelsafen.qichen.api.CallEndDialogBean
import com.pelsafen.qichen.ext.im_token
import com.pelsafen.qichen.ext.isAgree
import com.pelsafen.qichen.ext.setAgree
import com.pelsafen.qichen.ui.SplashActivity
import org.robolectric.Robolectric
import com.pelsafen.qichen.ext.loginUser
import com.pelsafen.qichen.ext.serverUrl
import com.pelsafen.qichen.launch
import com.pelsafen.qichen.logIn
import com.pelsafen.qichen.nextStarted
import com.pelsafen.qichen.open
import com.pelsafen.qichen.showConsent
import com.pelsafen.qichen.ServerRule
import com.pelsafen.qichen.topLayer
import com.pelsafen.qichen.ui.chat.EvaluationActivity
import com.pelsafen.qichen.ui.login.FaceRecognitionActivity
import com.pelsafen.qichen.ui.login.LoginActivity
import com.pelsafen.qichen.ui.mine.SettingActivity
import com.pelsafen.qichen.waitUntil
import com.tencent.imsdk.v2.V2TIMManager
import com.google.common.util.concurrent.ListenableFuture
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executor

/** Jobs 1-4: consent, login and face check, session on start, logout, kicked offline, main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraProviderCompanion::class, ShadowCameraProvider::class, ShadowImageCapture::class])
class LoginFlowTest {
    @get:Rule
    val server = ServerRule(initSdk = false)
    private val app get() = ApplicationProvider.getApplicationContext<QiChenApp>()

    @Before
    fun start() {
        // the IM stand-in lives as long as the process, which outlives each test's app
        ReflectionHelpers.getField<MutableList<*>>(V2TIMManager.getInstance(), "sdkListeners").clear()
    }


    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * The account must lead straight to the main screen, since the next started activity is cast
     * to MainActivity.
     */
    private fun loggedIn(account: String): MainActivity {
        val splash = launch()
        showConsent()
        logIn(agree(splash), account)
        return open(nextStarted()) as MainActivity
    }

    @Test
    fun agreementLinkOpensServerPageAndDeclineExits() {
        val splash = launch()
        showConsent()
        // Clicks the first clickable span in the consent text, which the test expects to open the
        // user agreement page.
        val text = topLayer(splash).findViewById<TextView>(R.id.content)
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(text) }
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val web = open(nextStarted()) as WebActivity
        val url = "$serverUrl/page/user_agreement"
        assertEquals(url, shadowOf(web.binding.root as WebView).lastLoadedUrl)
        assertTrue(URL(url).readText().contains("使用本应用即表示您同意遵守本协议"))

        // Declining on the dialog that is still shown finishes both activities, kills the process
        // and stores no consent.
        topLayer(splash).findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing && web.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(app.isAgree())
    }

    @Test
    fun splashLeftWithinThreeSecondsGoesNowhere() {
        app.setAgree(true)
        // Destroying the splash before its 3 seconds pass must drop the pending navigation, so
        // idling the looper afterwards starts nothing.
        Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy()
        showConsent()
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun loginFormIsCheckedInOrderAndAWrongPasswordFails() {
        val splash = launch()
        showConsent()
        val login = agree(splash)
        val send = login.findViewById<View>(R.id.tv_login)
        // Fields are checked in order (account, then password, then agreement), each failure
        // giving its own toast before any request is sent.
        send.performClick()
        assertEquals("请输入账号", toast())
        login.findViewById<EditText>(R.id.ed_account_id).setText("student1")
        send.performClick()
        assertEquals("请输入密码", toast())
        login.findViewById<EditText>(R.id.ed_account_password).setText("654321")
        send.performClick()
        assertEquals("请阅读并同意用户协议和隐私政策", toast())
        login.findViewById<View>(R.id.agree_btn).performClick()
        send.performClick()
        // The wrong password reaches the server, which rejects it, so no session is stored and
        // nothing is started.
        waitUntil { toast() == "账号或密码错误" }
        assertFalse(app.isLogin())
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun faceCheckPassesOnlyTheStoredPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = launch()
        showConsent()
        val login = agree(splash)
        // A three-byte photo that cannot match student2's stored face.
        ShadowImageCapture.photo = byteArrayOf(1, 2, 3)
        logIn(login, "student2")
        val face = open(nextStarted()) as FaceRecognitionActivity
        // Advances the main looper 3 seconds so that the face screen's delayed work runs, then
        // waits for the screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { face.isFinishing }
        // A failed match closes the face screen with a toast and leaves the user logged out.
        assertEquals("验证失败", toast())
        assertFalse(app.isLogin())

        // The server's face_3.png becomes the capture. Sending login again from the same screen
        // then leads to a second face check that passes and opens the main screen as user 3.
        ShadowImageCapture.photo = URL("$serverUrl/uploads/face_3.png").readBytes()
        login.findViewById<View>(R.id.tv_login).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        open(nextStarted()) as FaceRecognitionActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(3L, app.loginUser!!.id)
        assertTrue(app.isLogin())
    }

    @Test
    fun storedSessionLogsInOnStartUnlessTheImRefuses() {
        logIn(agree(launch().also { showConsent() }), "student1")
        // Only consumes the started intent, since this first login serves to store a session.
        nextStarted()
        // A second launch with a stored session goes to the main screen by itself and finishes the
        // splash.
        val splash = launch()
        showConsent()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)

        // With an empty IM token the start shows a toast, clears the session and goes to the login
        // screen.
        app.im_token = ""
        launch()
        showConsent()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("登录异常，请重新登录", toast())
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertFalse(app.isLogin())
    }

    @Test
    fun settingsLogoutAndKickedOfflineReturnToLogin() {
        val main = loggedIn("teacher")
        // Kicking user "1" offline shows a dialog on the main screen; its sure button clears the
        // session and token and opens login.
        V2TIMManager.getInstance().kickOffline("1")
        shadowOf(Looper.getMainLooper()).idle()
        topLayer(main).findViewById<View>(R.id.sure).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val again = open(nextStarted()) as LoginActivity
        assertFalse(app.isLogin())
        assertEquals("", app.token)

        logIn(again, "teacher")
        val main2 = open(nextStarted()) as MainActivity
        val bar = main2.findViewById<ViewGroup>(R.id.appTab)
        // The last tab holds the setting button clicked next.
        bar.getChildAt(bar.childCount - 1).performClick()
        main2.findViewById<View>(R.id.setting).performClick()
        val setting = open(nextStarted()) as SettingActivity
        // Logging out from settings also returns to login and clears the stored user.
        setting.findViewById<View>(R.id.logout).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertFalse(app.isLogin())
        assertEquals(null, app.loginUser)
    }

    @Test
    fun unreadBadgeAndEvaluationAfterACall() {
        val main = loggedIn("student1")
        // For a student, child 2 is the messages tab, whose title carries the unread count.
        val messages = main.findViewById<ViewGroup>(R.id.appTab).getChildAt(2) as TextView
        // A message from user 1 to user 2 raises the badge to 消息(1).
        V2TIMManager.getInstance().postC2CMessage("1", "2", "你好", null)
        waitUntil { messages.text.toString() == "消息(1)" }

        val call = CallEndDialogBean(1, true, "00:10", 7)
        // A CallEnd event carrying the call data starts the evaluation screen with that same data
        // as its data extra.
        sendEvent(call, "CallEnd")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val evaluation = nextStarted()
        assertEquals(EvaluationActivity::class.java.name, evaluation.component!!.className)
        assertEquals(call, evaluation.getSerializableExtra("data"))
    }
}

/**
 * The camera, a device Robolectric lacks: CameraX finds no camera implementation here, and
 * Robolectric's camera2 never fills a capture's surfaces. Binding succeeds, and a capture saves
 * [ShadowImageCapture.photo] where the app asked and reports it saved, as CameraX does.
 */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
class ShadowCameraProviderCompanion {
    /**
     * Returns the provider's static sAppInstance as an already completed future, skipping
     * CameraX's own setup.
     */
    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
        Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider::class.java, "sAppInstance"))
}

@Implements(value = ProcessCameraProvider::class, isInAndroidSdk = false)
class ShadowCameraProvider {
    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? = null

    @Implementation
    fun unbindAll() {}
}

@Implements(value = ImageCapture::class, isInAndroidSdk = false)
class ShadowImageCapture {
    /**
     * Writes photo to the file the app asked for and reports success on the app's executor; the
     * options must carry a file.
     */
    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        val file = options.file!!.apply { writeBytes(photo) }
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }

    companion object {
        /**
         * Set by a test before the capture it controls.
         */
        var photo = ByteArray(0)
    }
}

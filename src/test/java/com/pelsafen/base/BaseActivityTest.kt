/*
 * Robolectric tests of BaseActivity's page hooks, using a small subclass whose topBarHide answer
 * comes from an intent extra. Each test builds the activity through setup, so iniView has already
 * run when the checks start. The first test checks three things: the page binding sits inside the
 * content view, the title and text-menu hooks fill the top bar, and setTitle replaces the title.
 */
package com.pelsafen.base

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pelsafen.base.databinding.CommonLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    // The page's own binding is a second common layout, enough to find it inside the outer one.
    class PageActivity : BaseActivity<CommonLayoutBinding>() {
        private var hide = false

        override fun title() = "标题"

        override fun textMenuContent() = "发布"

        override fun topBarHide() = hide

        override fun iniView() {
            // Read here because the intent exists only once the activity is created; the second
            // test shows that topBarHide is consulted after this runs.
            hide = intent.getBooleanExtra("hide", false)
        }
    }

    private fun open(hide: Boolean) = Robolectric.buildActivity(
        PageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PageActivity::class.java).putExtra("hide", hide)
    ).setup().get()

    @Test
    fun pageSitsInsideTheBarAndHooksApply() {
        val page = open(false)
        assertSame(page.findViewById<View>(R.id.content), page.binding.root.parent)
        assertEquals(View.VISIBLE, page.topBar.visibility)
        assertEquals("标题", page.topBar.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals("发布", page.textMenu.text.toString())
        page.setTitle("张三")
        assertEquals("张三", page.topBar.requireViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun topBarHideIsReadAfterIniView() {
        assertEquals(View.GONE, open(true).topBar.visibility)
    }
}

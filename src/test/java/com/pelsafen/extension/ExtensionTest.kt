/*
 * Robolectric tests of the shared extension helpers, each one a write followed by the read a
 * caller relies on. They cover session values stored on the application, comma joining and
 * splitting, second formatting, date parsing and formatting, calendar arithmetic, and the Fragment
 * argument setters and getters.
 */
package com.pelsafen.extension

import android.app.Application
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionTest {
    data class User(val id: Long, val nickname: String)

    @Test
    fun sessionSurvivesWriteAndRead() {
        val app = RuntimeEnvironment.getApplication()
        app.token = "t-1"
        app.login = true
        /**
         * The user is stored as JSON under the user key and read back through GSON, so the data
         * class must survive the round trip with equal fields.
         */
        app.getSharedPreferences()["user"] = User(7, "张三").toJson()
        assertEquals("t-1", app.token)
        assertTrue(app.isLogin())
        assertEquals(User(7, "张三"), GSON.fromJson<User>(app.getSharedPreferences().getString("user", "")!!))
        app.login = false
        assertFalse(app.isLogin())
    }

    @Test
    fun textHelpersGiveWhatCallersRead() {
        // SelectTimeActivity joins title and time; PushTaskActivity splits them back.
        val joined = listOf("主题", "2024-05-01 09:00").string()
        assertEquals("主题,2024-05-01 09:00", joined)
        assertEquals(listOf("主题", "2024-05-01 09:00"), joined.splitComma())
        // A null string splits to an empty list instead of failing.
        assertEquals(emptyList<String>(), (null as String?).splitComma())
        assertEquals("00:00", formatSecond(0))
        // Seconds become two-digit minutes and seconds: 75 is 1 minute 15, shown as 01:15, and
        // both Int and Long inputs are accepted.
        assertEquals("01:15", formatSecond(75))
        assertEquals("03:05", formatSecond(185L))
    }

    @Test
    fun dateHelpers() {
        assertEquals("2024-05-01", "2024-05-01 08:30:00".parse("yyyy-MM-dd HH:mm:ss").format())
        assertEquals("2024年05月", "2024-05-01".convert("yyyy-MM-dd", "yyyy年MM月"))
        val may1 = calendar("2024-05-01".parse("yyyy-MM-dd")!!)
        assertEquals("2024-05-01", may1.timeInMillis.format())
        may1.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals("2024-05-02", may1.format("yyyy-MM-dd"))
        // Once moved a day forward, the calendar is no longer today, while a fresh calendar() is.
        assertFalse(may1.isToday())
        assertTrue(calendar().isToday())
    }

    @Test
    fun fragmentArgumentsRoundTrip() {
        val f = Fragment()
        f.addBooleanArgument("isVideo", true)
        f.addIntArgument("type", 2)
        f.addLongArgument("userId", 9L)
        f.addStringArgument("callTime", "05:00")
        f.addSerializableArgument("data", arrayListOf("a", "b"))
        assertTrue(f.getBooleanArgument("isVideo"))
        assertEquals(2, f.getIntArgument("type"))
        assertEquals(9L, f.getLongArgument("userId"))
        assertEquals("05:00", f.getStringArgument("callTime"))
        assertEquals(arrayListOf("a", "b"), f.getSerializableArgument<ArrayList<String>>("data"))
    }
}

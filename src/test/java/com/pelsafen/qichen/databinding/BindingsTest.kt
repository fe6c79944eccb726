/*
 * Robolectric checks on the generated binding classes of this package. Every class file ending in
 * Binding, found beside ItemChatBinding's class, is inflated through its static inflate method
 * with a themed inflater. Each non-static view or binding field must then be filled. Failures are
 * gathered and reported together. A second test binds one data-binding layout through
 * DataBindingUtil.
 */
package com.pelsafen.qichen.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.pelsafen.qichen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    /**
     * Wrapped in the app theme so that layouts reading theme attributes can inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_QiChen)
    )

    /** Every binding class of the package, read from the compiled class folder. */
    private fun bindingClasses(): List<Class<*>> {
        val pkg = ItemChatBinding::class.java.`package`!!.name
        val dir = File(ItemChatBinding::class.java.getResource("ItemChatBinding.class")!!.toURI()).parentFile!!
        // Only files named with a Binding.class ending count, so the Impl subclasses are left out;
        // each name maps back to a class in the same package.
        return dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyBindingInflatesItsLayoutAndFindsAllViews() {
        val classes = bindingClasses()
        // The floor of 63 fails the test if the folder scan finds fewer classes than that.
        assertTrue(classes.size >= 63)
        // Collects every broken binding, so one run names them all.
        val broken = classes.mapNotNull { cls ->
            runCatching { check(cls) }.exceptionOrNull()?.let { "${cls.simpleName}: ${rootCause(it)}" }
        }
        assertTrue(broken.joinToString("\n"), broken.isEmpty())
    }

    private fun check(cls: Class<*>) {
        val inflate = cls.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static.
        val binding = inflate.invoke(null, inflater) as ViewBinding
        assertNotNull(binding.root)
        // Data-binding items come back from DataBindingUtil as their Impl subclass.
        if (binding is ViewDataBinding) assertEquals(cls.simpleName + "Impl", binding.javaClass.simpleName)
        for (f in cls.fields) {
            if (Modifier.isStatic(f.modifiers)) continue
            if (View::class.java.isAssignableFrom(f.type) || ViewBinding::class.java.isAssignableFrom(f.type)) {
                assertNotNull(f.name, f.get(binding))
            }
        }
    }

    /**
     * Follows cause links down to the innermost exception, since Method.invoke wraps failures in
     * InvocationTargetException.
     */
    private fun rootCause(t: Throwable): Throwable = t.cause?.let { rootCause(it) } ?: t

    @Test
    fun dataBindingItemBindsThroughDataBindingUtil() {
        val view = inflater.inflate(R.layout.item_study_record, null)
        // BRV binds rows this way: the tagged root resolves through the merged mapper.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        assertTrue(binding is ItemStudyRecordBindingImpl)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(view))
        // The binding's item field is the inflated view itself, and BR.data converts back to the
        // name data.
        assertSame(view, (binding as ItemStudyRecordBinding).item)
        assertEquals("data", DataBindingUtil.convertBrIdToString(com.pelsafen.qichen.BR.data))
    }
}

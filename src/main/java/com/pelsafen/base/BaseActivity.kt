package com.pelsafen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.drake.statusbar.immersive
import com.drake.statusbar.statusPadding
import com.drake.tooltip.dialog.BubbleDialog
import com.pelsafen.base.databinding.CommonLayoutBinding
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.onClick
import java.lang.reflect.ParameterizedType

/**
 * The binding class a Base page is declared with: the first type argument of the nearest
 * parameterized superclass, so subclasses of a fixed-binding base (BaseListActivity) work too.
 */
internal fun bindingType(cls: Class<*>): Class<*> {
    var c = cls
    while (c.genericSuperclass !is ParameterizedType) c = c.superclass
    return (c.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
}

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    private lateinit var mainBinding: CommonLayoutBinding
    lateinit var binding: T
    private var progress: BubbleDialog? = null

    val textMenu: TextView
        get() = mainBinding.textMenu

    val topBar: View
        get() = mainBinding.topBar

    val blackText: TextView
        get() = mainBinding.blackText

    open fun title(): String {
        return ""
    }

    /** The top bar is shown unless a subclass returns true. It is read after iniView. */
    open fun topBarHide(): Boolean {
        return false
    }

    open fun startPadding(): Boolean {
        return true
    }

    open fun blackImage(): Int {
        return R.mipmap.black
    }

    open fun textMenuContent(): String {
        return ""
    }

    /** A colour int; 0 keeps the layout's colour. */
    open fun textMenuColor(): Int {
        return 0
    }

    /** A colour resource id; 0 keeps the window background. */
    open fun backgroundColor(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val method = bindingType(javaClass).getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        binding = method.invoke(null, layoutInflater) as T
        mainBinding = CommonLayoutBinding.inflate(layoutInflater)
        mainBinding.content.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(mainBinding.root)
        immersive(darkMode = true)
        mainBinding.apply {
            start.statusPadding()
            start.applyVisible(startPadding())
            if (backgroundColor() != 0) root.setBackgroundColor(getColor(backgroundColor()))
            if (blackImage() != 0) blackImage.setImageResource(blackImage())
            blackImage.onClick { finish() }
            setTextMenuContent(textMenuContent())
            if (textMenuColor() != 0) textMenu.setTextColor(textMenuColor())
        }
        setTitle(title())
        iniView()
        // Read after iniView, since a subclass may decide from state set there.
        mainBinding.topBar.applyVisible(!topBarHide())
        onData()
        onClick()
    }

    abstract fun iniView()

    open fun onData() {

    }

    open fun onClick() {

    }

    /** setTitle also shows the title in the top bar. */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        if (::mainBinding.isInitialized) mainBinding.title.text = title
    }

    fun setTextMenuContent(text: String) {
        mainBinding.textMenu.text = text
    }

    /** Sets the page background to a colour int. */
    fun setBackgroundColor(color: Int) {
        mainBinding.root.setBackgroundColor(color)
    }

    fun showProgress(cancelable: Boolean = true) {
        progress?.dismiss()
        progress = BubbleDialog(this).apply {
            setCancelable(cancelable)
            show()
        }
    }

    fun hidProgress() {
        progress?.dismiss()
        progress = null
    }
}

/*
 * Wraps each subclass's view binding inside a shared common layout that adds a configurable top
 * bar. onCreateView reflectively inflates the subclass binding T and nests it in the common
 * layout's content container. onViewCreated then sets up the title bar from the open hook methods,
 * then calls iniView, onData and onClick in that order. Both bindings are cleared in
 * onDestroyView, so they are null outside the view lifecycle.
 */
package com.pelsafen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.drake.statusbar.immersive
import com.drake.statusbar.statusPadding
import com.pelsafen.base.databinding.CommonLayoutBinding
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.onClick

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    private var mainBinding: CommonLayoutBinding? = null
    var binding: T? = null
    /**
     * Color and image hooks returning 0 leave the layout's own value untouched, but text hooks are
     * always applied, so an empty string blanks that view.
     */
    open fun titleColor(): Int {
        return 0
    }

    open fun blackColor(): Int {
        return 0
    }

    open fun title(): String {
        return ""
    }

    open fun blackText(): String {
        return ""
    }

    open fun textMenu(): String {
        return ""
    }

    open fun textColor(): Int {
        return 0
    }

    open fun blackImage(): Int {
        return R.mipmap.black
    }

    open fun imageMenu(): Int {
        return 0
    }

    /**
     * When true, the start view gets status bar padding and is shown; it stays hidden by default.
     */
    open fun startPadding(): Boolean {
        return false
    }

    /**
     * The top bar is shown only when this returns false, so by default it is hidden.
     */
    open fun topBarHide(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Clears the children of the previous common layout before a recreated view replaces it.
        mainBinding?.root?.removeAllViews()
        // Inflate the subclass's binding type T via its static inflate(LayoutInflater)
        val type = bindingType(javaClass)
        // Throws NoSuchMethodException if the type has no public inflate(LayoutInflater); invoking
        // it with a null receiver also requires that method to be static.
        val method = type.getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        binding = method.invoke(null, inflater) as T
        mainBinding = CommonLayoutBinding.inflate(inflater)
        mainBinding?.content?.addView(binding?.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return mainBinding?.root
    }

    open fun immersive(statusTextDark: Boolean) {
        requireActivity().immersive(darkMode = statusTextDark)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iniTitleBar()
        iniView()
        onData()
        onClick()
    }

    private fun iniTitleBar() {
        mainBinding?.apply {
            start.statusPadding()
            start.applyVisible(startPadding())
            topBar.applyVisible(!topBarHide())
            title.setText(title())
            blackText.setText(blackText())
            textMenu.setText(textMenu())
            // getColor expects a color resource id, so these hooks return resource ids rather than
            // ARGB values.
            if (titleColor() != 0) title.setTextColor(requireActivity().getColor(titleColor()))
            if (blackColor() != 0) blackText.setTextColor(requireActivity().getColor(blackColor()))
            if (textColor() != 0) textMenu.setTextColor(requireActivity().getColor(textColor()))
            if (blackImage() != 0) blackImage.setImageResource(blackImage())
            if (imageMenu() != 0) imageMenu.setImageResource(imageMenu())
            // The back text and the back image share onBlackListener, which by default finishes
            // the host activity.
            blackText.onClick { onBlackListener() }
            blackImage.onClick { onBlackListener() }
            imageMenu.onClick { onImageMenuListener() }
            textMenu.onClick { onTextMenuListener() }
        }
    }
    abstract fun iniView()


    open fun onData() {

    }

    open fun onClick() {

    }

    open fun onBlackListener() {
        requireActivity().finish()
    }

    open fun onImageMenuListener() {

    }

    open fun onTextMenuListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null, so subclasses must not use it once the view is destroyed.
        binding = null
        mainBinding = null
    }
}

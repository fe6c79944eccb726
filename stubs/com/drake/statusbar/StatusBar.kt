// Stand-in for the drake StatusBar library (com.drake.statusbar): only the members this app calls.
package com.drake.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Draws the page under a transparent status bar; darkMode picks dark status icons. */
@Suppress("DEPRECATION")
fun Activity.immersive(darkMode: Boolean? = null) {
    window.statusBarColor = Color.TRANSPARENT
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (darkMode == true) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = flags
}

/** Pads the view's top by the status bar height. */
fun View.statusPadding() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}

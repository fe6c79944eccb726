/*
 * Small view helpers for clicks, visibility, text, tappable spans, the soft keyboard, dp sizes and
 * toasts. Hiding through applyVisible uses GONE, so a hidden view takes no space; BaseActivity
 * uses it for the top bar and the status spacer. The dp conversion rounds half up using the system
 * display density.
 */
package com.pelsafen.extension

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

fun View.onClick(block: (View) -> Unit) {
    // Replaces any earlier click listener; block gets the view that was clicked.
    setOnClickListener { block(it) }
}

/** The same click handler on every view. */
fun Array<out View>.onClick(block: (View) -> Unit) {
    forEach { it.onClick(block) }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.applyVisible(show: Boolean) {
    // false gives GONE, not INVISIBLE, so the layout closes up the space.
    visibility = if (show) View.VISIBLE else View.GONE
}

/** The untrimmed text; "" when there is no view. */
fun TextView?.text(): String = this?.text?.toString() ?: ""

/** Appends [text] in [color] as a tappable link. */
fun TextView.appendSpan(text: String, color: Int, block: () -> Unit) {
    val span = SpannableString(text)
    // The span covers the whole appended text, and the exclusive flags keep text later inserted at
    // its edges out of the link.
    span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = block()

        override fun updateDrawState(ds: TextPaint) {
            // Only the colour is set, and super is not called, so the default link underline is
            // not drawn.
            ds.color = color
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
    // Without this movement method a TextView does not pass taps to ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
}

fun Context.hideKeyboard(view: View) {
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    // Focus comes first, since showSoftInput acts on the view that holds input focus.
    view.requestFocus()
    getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** dp to px. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.toast(msg: String) {
    // Uses the short duration.
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

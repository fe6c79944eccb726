/*
 * Starts and finishes activities and reads Intent extras. Each start function builds an explicit
 * Intent, lets block fill it, then starts it; the reified forms pass T's class to the Context or
 * Fragment form. finish unwraps context wrappers until it reaches an Activity. openUrl and
 * openDial start implicit intents, and the dial action opens the dialer without placing a call.
 */
package com.pelsafen.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.Serializable

/** Starts [clazz]; [block] fills the Intent (extras, flags). */
fun Context.start(clazz: Class<*>, block: Intent.() -> Unit = {}) {
    // From a context that is not an Activity, block must add FLAG_ACTIVITY_NEW_TASK, or
    // startActivity throws.
    startActivity(Intent(this, clazz).apply(block))
}

fun Fragment.start(clazz: Class<*>, block: Intent.() -> Unit = {}) {
    // requireContext throws if the fragment is not attached.
    startActivity(Intent(requireContext(), clazz).apply(block))
}

inline fun <reified T : Activity> Context.start(noinline block: Intent.() -> Unit = {}) {
    start(T::class.java, block)
}

inline fun <reified T : Activity> Fragment.start(noinline block: Intent.() -> Unit = {}) {
    start(T::class.java, block)
}

/** Finishes the Activity behind this context. */
fun Context.finish() {
    var ctx: Context? = this
    // Unwraps one layer per step. A theme wrapper around an Activity reaches the Activity after
    // one step, while the Application's base context is not a wrapper, so nothing is finished.
    while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
    (ctx as? Activity)?.finish()
}

fun Activity.getIntentLong(key: String, default: Long = 0L): Long = intent.getLongExtra(key, default)

fun Activity.getIntentInt(key: String, default: Int = 0): Int = intent.getIntExtra(key, default)

fun Activity.getIntentBoolean(key: String, default: Boolean): Boolean = intent.getBooleanExtra(key, default)

fun Activity.getIntentString(key: String): String? = intent.getStringExtra(key)

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Activity.getIntentSerializable(key: String): T? =
    intent.getSerializableExtra(key) as T?

fun Context.openUrl(url: String) {
    // When no app handles the Uri, startActivity throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun openDial(context: Context, phone: String) {
    // The number goes into the tel: Uri unencoded.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

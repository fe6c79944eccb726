// Stand-in for the per.goweii Layer library (per.goweii.layer): the core ktx this app calls.
package per.goweii.layer.core.ktx

import androidx.annotation.IdRes
import per.goweii.layer.core.Layer

/** Runs once, at the first show, after the view is built. */
fun <T : Layer> T.onInitialize(block: T.() -> Unit): T = apply { addListener(Layer.Event.INIT) { block() } }

/** Runs at every show, after onInitialize. */
fun <T : Layer> T.onBindData(block: T.() -> Unit): T = apply { addListener(Layer.Event.BIND) { block() } }

fun <T : Layer> T.onPreShow(block: T.() -> Unit): T = apply { addListener(Layer.Event.PRE_SHOW) { block() } }

/** Runs when dismissing starts. */
fun <T : Layer> T.onDismiss(block: T.() -> Unit): T = apply { addListener(Layer.Event.DISMISS) { block() } }

/** Runs after the view is gone. */
fun <T : Layer> T.onPostDismiss(block: T.() -> Unit): T = apply { addListener(Layer.Event.POST_DISMISS) { block() } }

fun <T : Layer> T.onClickToDismiss(@IdRes id: Int): T = apply { addOnClickToDismissListener(id) }

// Stand-in for the per.goweii Layer library (per.goweii.layer): the dialog ktx this app calls.
package per.goweii.layer.dialog.ktx

import androidx.annotation.LayoutRes
import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.dialog.DialogLayer

fun <T : DialogLayer> T.contentView(@LayoutRes layoutId: Int): T = apply { setContentView(layoutId) }

fun <T : DialogLayer> T.gravity(gravity: Int): T = apply { setGravity(gravity) }

/** A 60% black background. */
fun <T : DialogLayer> T.backgroundDimDefault(): T = apply { setBackgroundDimDefault() }

/** Direction flags: 1 left, 2 up, 4 right, 8 down. */
fun <T : DialogLayer> T.swipeDismiss(flags: Int): T = apply { setSwipeDismiss(flags) }

fun <T : DialogLayer> T.animStyle(style: AnimStyle?): T = apply { setAnimStyle(style) }

fun <T : DialogLayer> T.contentAnimator(creator: Layer.AnimatorCreator): T = apply { setContentAnimator(creator) }

// Stand-in for the per.goweii Layer library (per.goweii.layer): the animation styles this app uses.
package per.goweii.layer.core.anim

import android.animation.Animator
import android.view.View
import per.goweii.layer.core.Layer

/** Content slides in from this side. */
enum class AnimStyle { BOTTOM, RIGHT }

/** No enter or exit animation. */
class NullAnimatorCreator : Layer.AnimatorCreator {
    override fun createInAnimator(target: View): Animator? = null
    override fun createOutAnimator(target: View): Animator? = null
}

// Stand-in for the per.goweii Layer library (per.goweii.layer): only the members this app calls.
package per.goweii.layer.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.view.doOnPreDraw

/**
 * A view shown over the activity's decor view. Subclasses build the view and its animators;
 * this class attaches, detaches and runs the listeners.
 */
abstract class Layer(protected val layerActivity: Activity) {

    interface AnimatorCreator {
        fun createInAnimator(target: View): Animator?
        fun createOutAnimator(target: View): Animator?
    }

    /** When a listener runs: INIT once at the first show, BIND at every show. */
    enum class Event { INIT, BIND, PRE_SHOW, DISMISS, POST_DISMISS }

    private val listeners = HashMap<Event, MutableList<() -> Unit>>()
    private val dismissIds = ArrayList<Int>()
    private var root: View? = null
    private var initialized = false
    private var animator: Animator? = null

    var isShown = false
        private set

    private val decor get() = layerActivity.window.decorView as FrameLayout

    protected abstract fun createView(parent: ViewGroup): View
    protected open fun createInAnimator(view: View): Animator? = null
    protected open fun createOutAnimator(view: View): Animator? = null
    protected open fun onAttach() {}
    protected open fun onDetach() {}

    private fun view(): View = root ?: createView(decor).also {
        root = it
        bindDismissIds(it, dismissIds)
    }

    private fun bindDismissIds(view: View, ids: List<Int>) =
        ids.forEach { id -> view.findViewById<View>(id)?.setOnClickListener { dismiss() } }

    private fun fire(event: Event) {
        listeners[event]?.toList()?.forEach { it() }
    }

    fun addListener(event: Event, block: () -> Unit): Layer {
        listeners.getOrPut(event) { ArrayList() }.add(block)
        return this
    }

    fun addOnClickToDismissListener(@IdRes vararg ids: Int): Layer {
        dismissIds.addAll(ids.toList())
        root?.let { bindDismissIds(it, ids.toList()) }
        return this
    }

    fun <V : View> findViewById(@IdRes id: Int): V? = view().findViewById(id)

    fun <V : View> requireViewById(@IdRes id: Int): V =
        findViewById(id) ?: throw NullPointerException("No view with id $id in this layer")

    fun show() {
        if (isShown) return
        // a running dismiss animation ends here, which detaches the view first
        animator?.cancel()
        val view = view()
        if (!initialized) {
            initialized = true
            fire(Event.INIT)
        }
        fire(Event.BIND)
        fire(Event.PRE_SHOW)
        decor.addView(view, ViewGroup.LayoutParams(-1, -1))
        isShown = true
        onAttach()
        // the animators need the measured size, so they start just before the first draw
        view.doOnPreDraw { if (isShown) animator = createInAnimator(view)?.apply { start() } }
    }

    fun dismiss() {
        if (!isShown) return
        isShown = false
        animator?.cancel()
        fire(Event.DISMISS)
        onDetach()
        val view = root ?: return
        val detach = {
            animator = null
            decor.removeView(view)
            fire(Event.POST_DISMISS)
        }
        animator = createOutAnimator(view)?.apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = detach()
            })
            start()
        }
        if (animator == null) detach()
    }
}

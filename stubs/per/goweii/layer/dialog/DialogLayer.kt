// Stand-in for the per.goweii Layer library (per.goweii.layer): only the members this app calls.
package per.goweii.layer.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import per.goweii.layer.core.Layer
import per.goweii.layer.core.Layers
import per.goweii.layer.core.anim.AnimStyle
import kotlin.math.abs

/** A dimmable background with the content placed by gravity; built without an activity it uses the top one. */
open class DialogLayer(activity: Activity) : Layer(activity) {

    constructor() : this(Layers.requireActivity())

    @LayoutRes
    private var layoutId = 0
    private var contentGravity: Int? = null
    private var dimAlpha = 0f
    private var cancelOutside = true
    private var cancelBack = true
    private var swipeFlags = 0
    private var imeCompat = false
    private var animStyle: AnimStyle? = null
    private var contentAnimator: AnimatorCreator? = null
    private lateinit var dimView: View
    private lateinit var contentRoot: View

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (cancelBack) dismiss()
        }
    }

    fun setContentView(@LayoutRes layoutId: Int): DialogLayer = apply { this.layoutId = layoutId }
    fun setGravity(gravity: Int): DialogLayer = apply { contentGravity = gravity }
    fun setBackgroundDimDefault(): DialogLayer = apply { dimAlpha = 0.6f }
    fun setCancelableOnTouchOutside(cancelable: Boolean): DialogLayer = apply { cancelOutside = cancelable }
    fun setCancelableOnClickKeyBack(cancelable: Boolean): DialogLayer = apply { cancelBack = cancelable }

    /** Direction flags: 1 left, 2 up, 4 right, 8 down. */
    fun setSwipeDismiss(flags: Int): DialogLayer = apply { swipeFlags = flags }
    fun setAnimStyle(style: AnimStyle?): DialogLayer = apply { animStyle = style }
    fun setContentAnimator(creator: AnimatorCreator): DialogLayer = apply { contentAnimator = creator }

    /** Keeps the content above the soft keyboard. */
    fun addInputMethodCompat(compat: Boolean): DialogLayer = apply { imeCompat = compat }

    override fun createView(parent: ViewGroup): View {
        val frame = LayerFrame(layerActivity)
        dimView = View(layerActivity).apply {
            setBackgroundColor(Color.argb((dimAlpha * 255).toInt(), 0, 0, 0))
            setOnClickListener { if (cancelOutside) dismiss() }
        }
        frame.addView(dimView, FrameLayout.LayoutParams(-1, -1))
        contentRoot = LayoutInflater.from(layerActivity).inflate(layoutId, frame, false)
        // taps on the content's empty parts must not reach the background
        contentRoot.isClickable = true
        val lp = contentRoot.layoutParams as FrameLayout.LayoutParams
        contentGravity?.let { lp.gravity = it } ?: run { if (lp.gravity == -1) lp.gravity = Gravity.CENTER }
        frame.addView(contentRoot, lp)
        if (imeCompat) ViewCompat.setOnApplyWindowInsetsListener(frame) { v, insets ->
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            insets
        }
        return frame
    }

    /** Lets a subclass move the content after the frame's layout. */
    protected open fun placeContent(frame: ViewGroup, content: View) {}

    /**
     * Back press closes the layer only when the activity is a ComponentActivity, since the
     * callback goes through its back dispatcher; the library's layers handle the back key in any
     * activity.
     */
    override fun onAttach() {
        (layerActivity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backCallback)
    }

    override fun onDetach() = backCallback.remove()

    override fun createInAnimator(view: View): Animator = animators(true)

    override fun createOutAnimator(view: View): Animator = animators(false)

    private fun animators(show: Boolean): Animator {
        val bg = if (show) ObjectAnimator.ofFloat(dimView, View.ALPHA, 0f, 1f)
        else ObjectAnimator.ofFloat(dimView, View.ALPHA, 0f)
        val creator = contentAnimator
        val fg = if (creator != null) {
            if (show) creator.createInAnimator(contentRoot) else creator.createOutAnimator(contentRoot)
        } else {
            val (property, hidden, shown) = when (animStyle) {
                AnimStyle.BOTTOM -> Triple(View.TRANSLATION_Y, contentRoot.height.toFloat(), 0f)
                AnimStyle.RIGHT -> Triple(View.TRANSLATION_X, contentRoot.width.toFloat(), 0f)
                null -> Triple(View.ALPHA, 0f, 1f)
            }
            if (show) ObjectAnimator.ofFloat(contentRoot, property, hidden, shown)
            else ObjectAnimator.ofFloat(contentRoot, property, hidden)
        }
        return AnimatorSet().apply {
            duration = 220
            playTogether(listOfNotNull(bg, fg))
        }
    }

    /** Root of the layer: places the content and drags it in the swipe directions. */
    private inner class LayerFrame(context: Context) : FrameLayout(context) {
        private val slop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var dragging = false

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            placeContent(this, contentRoot)
        }

        /** The drag offset, kept to the allowed directions. */
        private fun offset(ev: MotionEvent): Pair<Float, Float> {
            val dx = ev.rawX - downX
            val dy = ev.rawY - downY
            val x = if ((dx > 0 && swipeFlags and 4 != 0) || (dx < 0 && swipeFlags and 1 != 0)) dx else 0f
            val y = if ((dy > 0 && swipeFlags and 8 != 0) || (dy < 0 && swipeFlags and 2 != 0)) dy else 0f
            return x to y
        }

        /** Whether a view under the finger can scroll against the drag itself. */
        private fun scrolls(v: View, dx: Float, dy: Float): Boolean {
            val r = Rect()
            if (!v.getGlobalVisibleRect(r) || !r.contains(downX.toInt(), downY.toInt())) return false
            if ((dx != 0f && v.canScrollHorizontally(if (dx > 0) -1 else 1)) ||
                (dy != 0f && v.canScrollVertically(if (dy > 0) -1 else 1))
            ) return true
            return v is ViewGroup && (0 until v.childCount).any { scrolls(v.getChildAt(it), dx, dy) }
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (swipeFlags == 0) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    val r = Rect()
                    dragging = false
                    if (!contentRoot.getGlobalVisibleRect(r) || !r.contains(downX.toInt(), downY.toInt())) return false
                }
                MotionEvent.ACTION_MOVE -> {
                    val (x, y) = offset(ev)
                    dragging = (abs(x) > slop || abs(y) > slop) && !scrolls(contentRoot, x, y)
                }
            }
            return dragging
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            if (!dragging) return super.onTouchEvent(ev)
            val (x, y) = offset(ev)
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    contentRoot.translationX = x
                    contentRoot.translationY = y
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    if (abs(x) > contentRoot.width / 3f || abs(y) > contentRoot.height / 3f) dismiss()
                    else contentRoot.animate().translationX(0f).translationY(0f).start()
                }
            }
            return true
        }
    }
}

// Stand-in for the per.goweii Layer library (per.goweii.layer): only the members this app calls.
package per.goweii.layer.popup

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import per.goweii.layer.dialog.DialogLayer

/** A layer whose content sits below the target view, aligned to it as asked. */
class PopupLayer(private val target: View) : DialogLayer(activityOf(target)) {

    class Align {
        enum class Direction { VERTICAL }
        enum class Horizontal { CENTER, ALIGN_LEFT, ALIGN_RIGHT }
        enum class Vertical { BELOW }
    }

    private var horizontal = Align.Horizontal.CENTER
    private var inside = true

    /** Only the vertical direction with the content below the target is supported. */
    fun setAlign(
        direction: Align.Direction, horizontal: Align.Horizontal, vertical: Align.Vertical, inside: Boolean
    ): PopupLayer = apply {
        this.horizontal = horizontal
        this.inside = inside
    }

    fun setHorizontal(horizontal: Align.Horizontal): PopupLayer = apply { this.horizontal = horizontal }

    override fun placeContent(frame: ViewGroup, content: View) {
        val t = IntArray(2).also { target.getLocationInWindow(it) }
        val f = IntArray(2).also { frame.getLocationInWindow(it) }
        val w = content.measuredWidth
        var x = t[0] - f[0] + when (horizontal) {
            Align.Horizontal.ALIGN_LEFT -> 0
            Align.Horizontal.ALIGN_RIGHT -> target.width - w
            Align.Horizontal.CENTER -> (target.width - w) / 2
        }
        val y = t[1] - f[1] + target.height
        if (inside) x = x.coerceIn(0, maxOf(0, frame.width - w))
        // content taller than the room below the target is shrunk to fit
        val room = frame.height - frame.paddingBottom - y
        if (content.measuredHeight > room && room > 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.EXACTLY))
        }
        content.layout(x, y, x + w, y + content.measuredHeight)
    }

    private companion object {
        fun activityOf(view: View): Activity =
            generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<Activity>().first()
    }
}

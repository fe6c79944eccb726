/*
 * Wraps RecyclerView so that saved view state is thrown away. Any exception raised while restoring
 * state is caught and logged through LogCat instead of crashing.
 */
package com.pelsafen.qichen.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.logcat.LogCat

class CustomRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    /**
     * super still runs its save logic, but EMPTY_STATE is returned in its place, so nothing of
     * this list's own state survives to be restored.
     */
    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        return View.BaseSavedState.EMPTY_STATE
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            super.onRestoreInstanceState(state)
        } catch (e: Exception) {
            LogCat.e(e)
        }
    }
}

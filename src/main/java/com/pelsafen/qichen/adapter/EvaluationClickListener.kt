/*
 * Marks the clicked row's model position as checked, always passing true rather than toggling the
 * current state.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder

class EvaluationClickListener(private val setup: BindingAdapter) :
    (BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingViewHolder, viewId: Int) {
        setup.setChecked(holder.modelPosition, true)
    }
}

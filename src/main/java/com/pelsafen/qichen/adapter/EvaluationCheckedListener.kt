/*
 * On any checked change, redraws every row so each binder recomputes its selected state.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter

class EvaluationCheckedListener(private val setup: BindingAdapter) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean) {
        setup.notifyDataSetChanged()
    }
}

/*
 * Binds a text label row and marks it selected when the adapter's checkedPosition holds that row's
 * model position, so the selection styling follows the adapter's checked state.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.pelsafen.qichen.databinding.ItemEvaluationLabelBinding

class EvaluationBinder(private val setup: BindingAdapter) : (BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingViewHolder) {
        setup.run {
            (holder.binding as ItemEvaluationLabelBinding).content.apply {
                text = holder.getModel<CharSequence>()
                isSelected = setup.checkedPosition.contains(holder.modelPosition)
            }
        }

    }
}

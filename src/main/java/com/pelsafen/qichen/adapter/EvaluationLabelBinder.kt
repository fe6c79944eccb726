/*
 * Binds a text label row like EvaluationBinder, except that selection follows the adapter's
 * checked positions only when isEdit is true; with isEdit false, every label is shown as selected.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.pelsafen.qichen.databinding.ItemEvaluationLabelBinding

class EvaluationLabelBinder(private val isEdit: Boolean, private val setup: BindingAdapter) :
    (BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingViewHolder) {
        setup.run {
            (holder.binding as ItemEvaluationLabelBinding).apply {
                content.text = holder.getModel<CharSequence>()
                content.isSelected =
                    if (this@EvaluationLabelBinder.isEdit) setup.checkedPosition.contains(holder.modelPosition) else true
            }
        }

    }
}

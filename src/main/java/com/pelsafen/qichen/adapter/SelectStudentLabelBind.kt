/*
 * Fills one tag of the nested student tag list, reading the model as a CharSequence because
 * SelectStudentLabelSetup registers String rows.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.databinding.ItemLabelBinding

object SelectStudentLabelBind : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.run {
            getBinding<ItemLabelBinding>().run {
                label.text = getModel<CharSequence>()
            }
        }
    }
}

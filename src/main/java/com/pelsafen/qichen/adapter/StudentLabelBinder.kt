/*
 * Binds a label row from a StudentTagsBean.Children model, showing its name and marking the label
 * selected when isHas is true.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.StudentTagsBean
import com.pelsafen.qichen.databinding.ItemLabelBinding

internal val StudentLabelBinder: BindingAdapter.BindingViewHolder.() -> Unit = {
    getBinding<ItemLabelBinding>().apply {
        val item = getModel<StudentTagsBean.Children>()
        label.text = item.name
        label.isSelected = item.isHas
    }
}

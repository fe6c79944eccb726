/*
 * Binds a tag row, marking the label selected when its model position is among the passed
 * adapter's checked positions and showing the tag name.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.TagsBean
import com.pelsafen.qichen.databinding.ItemLabelBinding

fun tagsOnBind(setup: BindingAdapter):BindingAdapter.BindingViewHolder.() -> Unit = {
    val vb = getBinding<ItemLabelBinding>()
    vb.label.isSelected = setup.checkedPosition.contains(modelPosition)
    vb.label.text = getModel<TagsBean>().name
}

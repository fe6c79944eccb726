/*
 * Sets 11dp horizontal and 5dp vertical label padding once per created view holder, not on every
 * bind.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.dp
import com.pelsafen.qichen.databinding.ItemLabelBinding

fun tagsOnCreate():BindingAdapter.BindingViewHolder.(Int) -> Unit ={
    getBinding<ItemLabelBinding>().label.setPadding(11.dp, 5.dp, 11.dp, 5.dp)
}

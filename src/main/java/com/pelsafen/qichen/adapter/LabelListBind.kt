/*
 * Fills an item_label row by writing the name of its TeacherTutoringBean.TagBean model into the
 * label view; LabelListSetup registers it as the bind callback.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.TeacherTutoringBean
import com.pelsafen.qichen.databinding.ItemLabelBinding

object LabelListBind : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.run {
            getBinding<ItemLabelBinding>().run {
                label.text = getModel<TeacherTutoringBean.TagBean>().name
            }
        }
    }
}

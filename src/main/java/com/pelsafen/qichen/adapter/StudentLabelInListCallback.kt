/*
 * Forwards a click on a nested label item to the caller's callback, passing the label's isHas
 * flag, its id and the item's model position.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.StudentTagsBean

internal class StudentLabelInListCallback(private val callback: (Boolean,Long,Int) -> Unit) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val model = holder.model as StudentTagsBean.Children
        callback(model.isHas,model.id,holder.modelPosition)
    }
}

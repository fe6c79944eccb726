package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.StudentTagsBean
import com.pelsafen.qichen.databinding.ItemStudentLabelBinding

@Suppress("UNCHECKED_CAST")
internal class StudentLabelListOnBind(private val callback: (Boolean,Long,Int) -> Unit) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder) {
        val holder = viewHolder
        val _callback = callback
        val _this = holder.binding as ItemStudentLabelBinding
        val model = holder.model as StudentTagsBean
        // Sets up the inner labels list with the parent id and callback, then fills it with
        // model.children.
        _this.labels.studentLabelInList(model.id,_callback).models = model.children
    }
}

/*
 * Binds a tag group row by setting up its nested labels list through studentLabelInList with the
 * group's id and the given callback, then showing the group's children as that list's models.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.StudentTagsBean
import com.pelsafen.qichen.databinding.ItemStudentLabelBinding

internal class StudentLabelListOnBind(private val callback: (Boolean,Long,Int) -> Unit) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.binding as ItemStudentLabelBinding
        val model = holder.model as StudentTagsBean
        binding.labels.studentLabelInList(model.id,callback).models = model.children
    }
}

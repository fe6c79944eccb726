/*
 * Binds a TeacherTutoringBean row to item_teacher_tutoring: the avatar with a fallback image, the
 * nickname, and a nested tag list whose label clicks are reported to labelCallback.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.load
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.TeacherTutoringBean
import com.pelsafen.qichen.databinding.ItemTeacherTutoringBinding
import com.pelsafen.qichen.ext.compareUrl

class TeacherTutorBinder(private val labelCallback: (position: Int, item: TeacherTutoringBean) -> Unit) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<TeacherTutoringBean>()
        // Read once at bind time, so label clicks report this position and model, not the row's
        // later position.
        val pos = holder.modelPosition
        val binding = holder.getBinding<ItemTeacherTutoringBinding>()
        binding.header.load(model.avatar.compareUrl(), R.mipmap.head_icon)
        binding.nickname.text = model.nickname
        binding.labelList.labelList().apply {
            onClick(R.id.label){
                labelCallback.invoke(pos,model)
            }
            models = model.tagList
        }
    }
}

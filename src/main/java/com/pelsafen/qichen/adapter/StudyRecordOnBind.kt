/*
 * Binds a study record row. It loads the avatar, passed through compareUrl, as a circular header
 * image, and shows the record's time, length and title in the date, duration and type fields.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.loadCircle
import com.pelsafen.qichen.api.StudyRecordBean
import com.pelsafen.qichen.databinding.ItemStudyRecordBinding
import com.pelsafen.qichen.ext.compareUrl

internal object StudyRecordOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.model as StudyRecordBean
        val binding = holder.binding as ItemStudyRecordBinding
        binding.header.loadCircle(model.avatar.compareUrl())
        binding.callDate.text = model.time
        binding.callTime.text = model.length
        binding.callType.text = model.title
        // A stu_state of 0 shows 待评价 (not yet evaluated); any other value, such as 1, shows 已评价
        // (evaluated).
        binding.evaluation.text = if(model.stu_state == 0){
            "待评价"
        }else{
            "已评价"
        }
    }
}

package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.loadCircle
import com.pelsafen.qichen.api.StudyRecordBean
import com.pelsafen.qichen.databinding.ItemStudyRecordBinding
import com.pelsafen.qichen.ext.compareUrl

@Suppress("UNCHECKED_CAST")
internal object StudyRecordOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder) {
        val holder = viewHolder
        val model = holder.model as StudyRecordBean
        val _this = holder.binding as ItemStudyRecordBinding
        // The avatar goes through compareUrl before circular loading.
        _this.header.loadCircle(model.avatar.compareUrl())
        _this.callDate.text = model.time
        _this.callTime.text = model.length
        _this.callType.text = model.title
        // stu_state 0 shows the pending-evaluation label. Every other value, including unexpected
        // ones, shows evaluated.
        _this.evaluation.text = if(model.stu_state == 0){
            "待评价"
        }else{
            "已评价"
        }
    }
}

/*
 * Registers TSpeechUpdateBean rows with item_teacher_speech_list and binds the avatar, nickname
 * and a status button from each model.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.extension.loadCircle
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.TSpeechUpdateBean
import com.pelsafen.qichen.databinding.ItemTeacherSpeechListBinding
import com.pelsafen.qichen.ext.compareUrl

object TeacherSpeechUpdateListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setup.addType<TSpeechUpdateBean>(R.layout.item_teacher_speech_list)
        setup.onBind {
            val model = getModel<TSpeechUpdateBean>()
            val binding = getBinding<ItemTeacherSpeechListBinding>()
            binding.header.loadCircle(model.avatar.compareUrl())
            binding.nickname.text = model.nickname
            // Only statuses 0, 1 and 4 get a label; any other value, such as 2, leaves the text
            // empty.
            binding.btn.text = when (model.status) {
                0 -> "待修改"
                1 -> "已完成"
                4 -> "已修改"
                else -> ""
            }
            // Only status 0 is clickable and unselected; every other status, labelled or not, is
            // selected.
            binding.btn.isClickable = model.status == 0
            binding.btn.isSelected = model.status != 0
        }
    }
}

/*
 * Stateless binder that fills one dynamic-feed row from a DynamicBean, showing either the video
 * view or the voice view depending on isVideo; DynamicSetup registers it as the bind callback.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.format
import com.pelsafen.extension.load
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.parse
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.DynamicBean
import com.pelsafen.qichen.databinding.ItemDynamicBinding
import com.pelsafen.qichen.ext.compareUrl

object DynamicBinder : (BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingViewHolder) {
        val model = holder.model as DynamicBean
        val binding = holder.binding as ItemDynamicBinding
        binding.videoView.applyVisible(model.isVideo)
        binding.voiceView.applyVisible(!model.isVideo)
        binding.header.loadCircle(model.avatar.compareUrl(), R.mipmap.def_head)
        // create_time is parsed with the yyyy-MM-dd HH:mm:ss pattern before being reformatted for
        // display; what happens on a mismatch is up to the parse extension.
        binding.time.text = model.create_time.parse("yyyy-MM-dd HH:mm:ss").format()
        binding.nickname.text = model.nickname
        binding.zan.isSelected = model.is_zan == 1
        binding.zan.text = model.zan.toString()
        // Only the shown branch's fields are written, so the hidden view's cover, title or length
        // keep values left from a recycled holder.
        if (model.isVideo) {
            binding.videoCover.load(model.cover.compareUrl())
        } else {
            binding.title.text = model.title
            binding.length.text = model.length
        }
        binding.state.applyVisible(model.status == 2)
    }
}

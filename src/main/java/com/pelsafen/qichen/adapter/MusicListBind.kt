/*
 * Binds a MusicBean row by marking its select view and loading its cover through loadRound, with
 * center set, from the URL that compareUrl builds.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.loadRound
import com.pelsafen.qichen.api.MusicBean
import com.pelsafen.qichen.databinding.ItemMusicListBinding
import com.pelsafen.qichen.ext.compareUrl

class MusicListBind(val selectId: Long) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.run {
            val m = getModel<MusicBean>()
            getBinding<ItemMusicListBinding>().run {
                // With selectId 5, a row whose model id is 5 shows as selected and every other row
                // is cleared, so recycled views keep no stale state.
                select.isSelected = m.id == selectId
                cover.loadRound(m.img.compareUrl(), center = true)
            }
        }
    }
}

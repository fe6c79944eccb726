/*
 * Shows one paged list of community posts, video or audio depending on the isVideo argument.
 * Tapping play opens a video player for a video post; for an audio post it toggles playback
 * through the shared MusicPlayUtils, and the adapter's checked state marks which row is playing.
 * Tapping the like button sends a like or unlike request, then changes the row's flag and count
 * locally. Playback stops and every row is unchecked when the tab becomes invisible or a
 * pauseMusic tag arrives.
 */
package com.pelsafen.qichen.ui.fragment

import android.widget.FrameLayout
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveTag
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.pelsafen.base.BaseListFragment
import com.pelsafen.extension.getBooleanArgument
import com.pelsafen.extension.start
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.signCommunityList
import com.pelsafen.qichen.api.DynamicBean
import com.pelsafen.qichen.api.like
import com.pelsafen.qichen.api.signCommunityList
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ui.video.JZVideoPlayActivity
import com.pelsafen.qichen.utils.MusicPlayUtils

class CommunityTabFragment : BaseListFragment() {
    private var isVideo = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser){
            MusicPlayUtils.release()
            // The adapter is touched only once binding is set, because visibility hints can arrive
            // before the view is created.
            binding?.let { recyclerView.bindingAdapter.checkedAll(false) }
        }
    }

    override fun iniView() {
        isVideo = getBooleanArgument("isVideo")
        recyclerView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val adapter = recyclerView.signCommunityList()
        adapter.onClick(R.id.play) { position ->
            val model = getModel<DynamicBean>()
            if (model.isVideo) {
                MusicPlayUtils.release()
                adapter.checkedAll(false)
                start(JZVideoPlayActivity::class.java) {
                    putExtra("url", model.file.compareUrl())
                }
            } else {
                // A second tap on the row that is already playing stops it instead of restarting
                // it.
                if (adapter.checkedPosition.contains(modelPosition)) {
                    MusicPlayUtils.release()
                    adapter.checkedAll(false)
                } else {
                    MusicPlayUtils.play(model.file.compareUrl(), false,
                        errorCallback = {
                            toast("播放失败");
                        },
                        startCallback = {
                            adapter.setChecked(modelPosition, true)
                        },
                        completeCallback = {
                            MusicPlayUtils.release()
                            adapter.checkedAll(false)
                        })
                }
            }
        }
        adapter.onClick(R.id.zan) { position ->
            val model = getModel<DynamicBean>()
            scopeNetLife {
                // is_zan 0 means not yet liked, so isLike is true for a like and false for an
                // unlike.
                val isLike: Boolean = model.is_zan == 0
                like(isLike, model.uid, model.id)
                // This runs only after the request returns without throwing. For example, a post
                // with zan 5 and is_zan 0 becomes is_zan 1 and zan 6.
                val bean = adapter.models!![modelPosition] as DynamicBean
                bean.is_zan = if (isLike) 1 else 0
                bean.zan = if (isLike) bean.zan + 1 else bean.zan - 1
                // Passing a payload asks for a partial update of just this row.
                adapter.notifyItemChanged(modelPosition, "")
            }
        }

        refreshLayout.autoRefresh()
        receiveTag("pauseMusic") {
            MusicPlayUtils.release()
            recyclerView.bindingAdapter.checkedAll(false)
        }
    }

    override fun PageRefreshLayout.getData() {
        scopeNetLife {
            // index is PageRefreshLayout's current page number, so each call fetches the next page
            // for this tab's type.
            addData(signCommunityList(isVideo, index))
        }
    }
}

/*
 * Shows two community tabs in a ViewPager, one built with isVideo true and one with false, linked
 * to the tab strip. Whenever this fragment is hidden or paused it releases the shared
 * MusicPlayUtils player. It also sends the pauseMusic tag, which each CommunityTabFragment
 * receives to clear its playing rows.
 */
package com.pelsafen.qichen.ui.fragment

import com.drake.channel.sendTag
import com.pelsafen.base.BaseFragment
import com.pelsafen.extension.addBooleanArgument
import com.pelsafen.extension.fragmentAdapter
import com.pelsafen.qichen.databinding.FragmentCommunityBinding
import com.pelsafen.qichen.utils.MusicPlayUtils

/**
 * 社区
 */
class CommunityFragment : BaseFragment<FragmentCommunityBinding>() {

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            MusicPlayUtils.release()
            sendTag("pauseMusic")
        }
    }

    /**
     * This runs on every pause, not only on hiding, so leaving for another activity also stops
     * audio.
     */
    override fun onPause() {
        super.onPause()
        MusicPlayUtils.release()
        sendTag("pauseMusic")
    }

    override fun iniView() {
        binding?.let {
            it.viewPager.fragmentAdapter(
                childFragmentManager,
                arrayListOf("视频朗读", "语音朗读")
            ) {
                add(CommunityTabFragment().apply { addBooleanArgument("isVideo", true) })
                add(CommunityTabFragment().apply { addBooleanArgument("isVideo", false) })
            }
            it.tabLayout.setViewPager(it.viewPager)
        }

    }
}

package com.pelsafen.qichen.ui.video

import cn.jzvd.Jzvd
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentString
import com.pelsafen.qichen.databinding.ActivityVideoPlayBinding
import com.pelsafen.qichen.utils.JZMediaExo

/**
 * Plays the video at the "url" extra.
 */
class JZVideoPlayActivity : BaseActivity<ActivityVideoPlayBinding>() {

    override fun topBarHide() = true

    override fun iniView() {
        binding.jzvd.setUp(getIntentString("url"), "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
        binding.jzvd.startVideo()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onStop() {
        super.onStop()
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        if (!Jzvd.backPress()) super.onBackPressed()
    }
}

/*
 * Customises the JzvdStd player. It records whether it is in fullscreen and shows the back button
 * again in normal mode. It also loops the video on completion and finishes the hosting context
 * when back is not handled.
 */
package com.pelsafen.qichen.widget

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.finish

class JZVideoPlaybackView : JzvdStd {

    private var isFullscreen = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    override fun setScreenNormal() {
        super.setScreenNormal()
        isFullscreen = false
        backButton.applyVisible(true)
    }

    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        isFullscreen = true
    }

    override fun clickBack() {
        // When backPress() reports it handled nothing, the finish extension closes the hosting
        // context.
        if (!backPress()) context.finish()
    }

    override fun onCompletion() {
        super.onCompletion()
        // Restarting right after completion makes the video loop.
        startVideo()
    }

}

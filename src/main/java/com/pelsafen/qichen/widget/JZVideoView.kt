/*
 * Extends the JzvdStd player so that its back button finishes the hosting context whenever
 * backPress reports nothing handled.
 */
package com.pelsafen.qichen.widget

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd
import com.pelsafen.extension.finish

class JZVideoView : JzvdStd {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    override fun clickBack() {
        if (!backPress()) context.finish()
    }
}

// Stand-in for TUICalling's VideoLayoutFactory (com.tencent.liteav.trtccalling.ui.base): makes the per-user video tiles.
package com.tencent.liteav.trtccalling.ui.base;

import android.content.Context;

import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout;

public class VideoLayoutFactory {
    private final Context mContext;

    public VideoLayoutFactory(Context context) {
        mContext = context;
    }

    public TRTCVideoLayout makeLayout() {
        return new TRTCVideoLayout(mContext);
    }
}

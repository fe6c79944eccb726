// Stand-in for TUICalling's TRTCVideoLayoutManager (com.tencent.liteav.trtccalling.ui.videocall.videolayout): the first
// remote user fills the view, the others (oneself first) are small tiles down the right edge.
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.liteav.trtccalling.ui.base.VideoLayoutFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCVideoLayoutManager extends RelativeLayout {
    private final Map<String, TRTCVideoLayout> mLayouts = new LinkedHashMap<>();
    private VideoLayoutFactory mFactory;
    private String mSelfUserId;

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initVideoFactory(VideoLayoutFactory factory) {
        mFactory = factory;
    }

    public void setMySelfUserId(String userId) {
        mSelfUserId = userId;
    }

    public TRTCVideoLayout findCloudView(String userId) {
        return userId == null ? null : mLayouts.get(userId);
    }

    /** Returns the user's tile, making it if needed; null for a null id. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        TRTCVideoLayout layout = mLayouts.get(userId);
        if (layout == null) {
            layout = mFactory.makeLayout();
            mLayouts.put(userId, layout);
            addView(layout);
            arrange();
        }
        return layout;
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = mLayouts.remove(userId);
        if (layout != null) {
            removeView(layout);
            arrange();
        }
    }

    /**
     * This stub only builds one arrangement, with one view filling the area and small tiles down
     * the right edge; TUICalling's own manager also has a grid mode for calls with several users.
     */
    private void arrange() {
        List<TRTCVideoLayout> small = new ArrayList<>();
        TRTCVideoLayout full = null;
        TRTCVideoLayout self = mLayouts.get(mSelfUserId);
        for (TRTCVideoLayout layout : mLayouts.values()) {
            if (full == null && (layout != self || mLayouts.size() == 1)) {
                full = layout;
            } else if (layout != self) {
                small.add(layout);
            }
        }
        if (self != null && self != full) {
            small.add(0, self);
        }
        if (full != null) {
            full.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < small.size(); i++) {
            LayoutParams params = new LayoutParams((int) (110 * dp), (int) (160 * dp));
            params.addRule(ALIGN_PARENT_END);
            params.topMargin = (int) ((80 + i * 170) * dp);
            params.setMarginEnd((int) (16 * dp));
            small.get(i).setLayoutParams(params);
            small.get(i).bringToFront();
        }
    }
}

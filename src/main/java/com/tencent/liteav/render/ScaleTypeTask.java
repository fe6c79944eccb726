/*
 * Wraps handleScaleType on a VideoRenderer as a Runnable, holding the GLScaleType chosen when the
 * task was created. run forwards that value as given, null included, without checks.
 */
package com.tencent.liteav.render;

import com.tencent.liteav.videobase.base.GLConstants;

final class ScaleTypeTask implements Runnable {
    private final VideoRenderer owner;
    private final GLConstants.GLScaleType scaleType;

    private ScaleTypeTask(VideoRenderer owner, GLConstants.GLScaleType scaleType) {
        this.owner = owner;
        this.scaleType = scaleType;
    }

    public static Runnable create(VideoRenderer owner, GLConstants.GLScaleType scaleType) {
        return new ScaleTypeTask(owner, scaleType);
    }

    @Override
    public final void run() {
        owner.handleScaleType(scaleType);
    }
}

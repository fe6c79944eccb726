/*
 * Wraps handleScaleFactor on a VideoRenderer as a Runnable. The float factor is copied at
 * creation, so later changes by the caller do not reach it.
 */
package com.tencent.liteav.render;

final class ScaleFactorTask implements Runnable {
    private final VideoRenderer owner;
    private final float factor;

    private ScaleFactorTask(VideoRenderer owner, float factor) {
        this.owner = owner;
        this.factor = factor;
    }

    public static Runnable create(VideoRenderer owner, float factor) {
        return new ScaleFactorTask(owner, factor);
    }

    @Override
    public final void run() {
        owner.handleScaleFactor(factor);
    }
}

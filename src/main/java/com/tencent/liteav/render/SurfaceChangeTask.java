/*
 * Packages one handleSurfaceChange call for a VideoRenderer as a Runnable. The Surface, width,
 * height, isSurfaceTexture flag and clearLastImage flag are all fixed at creation. run forwards
 * them unchanged and in the same order. The ints and flags are copied, while the Surface is shared
 * by reference with whoever created the task.
 */
package com.tencent.liteav.render;

import android.view.Surface;

final class SurfaceChangeTask implements Runnable {
    private final VideoRenderer owner;
    private final Surface surface;
    private final int width;
    private final int height;
    private final boolean isSurfaceTexture;
    private final boolean clearLastImage;

    private SurfaceChangeTask(VideoRenderer owner, Surface surface, int width, int height,
                              boolean isSurfaceTexture, boolean clearLastImage) {
        this.owner = owner;
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.isSurfaceTexture = isSurfaceTexture;
        this.clearLastImage = clearLastImage;
    }

    public static Runnable create(VideoRenderer owner, Surface surface, int width, int height,
                                  boolean isSurfaceTexture, boolean clearLastImage) {
        return new SurfaceChangeTask(owner, surface, width, height, isSurfaceTexture, clearLastImage);
    }

    @Override
    public final void run() {
        owner.handleSurfaceChange(surface, width, height, isSurfaceTexture, clearLastImage);
    }
}

/*
 * Wraps the renderer's handleRelease as a Runnable that takes no arguments, so a release can be
 * handed to whatever executes renderer tasks.
 */
package com.tencent.liteav.render;

final class ReleaseTask implements Runnable {
    private final VideoRenderer owner;

    private ReleaseTask(VideoRenderer owner) {
        this.owner = owner;
    }

    public static Runnable create(VideoRenderer owner) {
        return new ReleaseTask(owner);
    }

    @Override
    public final void run() {
        owner.handleRelease();
    }
}

/*
 * Wraps handleMirrorState on a VideoRenderer as a Runnable. The enabled flag is captured at
 * creation and passed unchanged whenever run executes.
 */
package com.tencent.liteav.render;

final class MirrorToggleTask implements Runnable {
    private final VideoRenderer owner;
    private final boolean enabled;

    private MirrorToggleTask(VideoRenderer owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    public static Runnable create(VideoRenderer owner, boolean enabled) {
        return new MirrorToggleTask(owner, enabled);
    }

    @Override
    public final void run() {
        owner.handleMirrorState(enabled);
    }
}

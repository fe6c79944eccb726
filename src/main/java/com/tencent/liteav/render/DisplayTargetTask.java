package com.tencent.liteav.render;

import com.tencent.liteav.videobase.videobase.DisplayTarget;

/**
 * Defers handleDisplayTarget. The enabled flag is fixed at creation, while the target is held by
 * reference.
 */
final class DisplayTargetTask implements Runnable {
    private final VideoRenderer owner;
    private final DisplayTarget target;
    private final boolean enabled;

    private DisplayTargetTask(VideoRenderer owner, DisplayTarget target, boolean enabled) {
        this.owner = owner;
        this.target = target;
        this.enabled = enabled;
    }

    public static Runnable create(VideoRenderer owner, DisplayTarget target, boolean enabled) {
        return new DisplayTargetTask(owner, target, enabled);
    }

    @Override
    public final void run() {
        owner.handleDisplayTarget(target, enabled);
    }
}

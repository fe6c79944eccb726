/*
 * Binds a VideoRenderer to a single handleDisplayTarget call, so the call can be passed around as
 * a plain Runnable and made later by whatever runs it. create exposes only the Runnable type, and
 * each run repeats the same call with the same stored arguments.
 */
package com.tencent.liteav.render;

import com.tencent.liteav.videobase.videobase.DisplayTarget;

/**
 * Defers handleDisplayTarget. The clearLastImage flag is fixed at creation, while the target is
 * held by reference.
 */
final class DisplayTargetTask implements Runnable {
    private final VideoRenderer owner;
    private final DisplayTarget target;
    private final boolean clearLastImage;

    private DisplayTargetTask(VideoRenderer owner, DisplayTarget target, boolean clearLastImage) {
        this.owner = owner;
        this.target = target;
        this.clearLastImage = clearLastImage;
    }

    public static Runnable create(VideoRenderer owner, DisplayTarget target, boolean clearLastImage) {
        return new DisplayTargetTask(owner, target, clearLastImage);
    }

    @Override
    public final void run() {
        owner.handleDisplayTarget(target, clearLastImage);
    }
}

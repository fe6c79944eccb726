/*
 * Wraps one handleEnable call on a VideoRenderer as a Runnable. The enabled value is fixed when
 * the task is created, so a later run applies that value.
 */
package com.tencent.liteav.render;

final class EnableTask implements Runnable {
    private final VideoRenderer owner;
    private final boolean enabled;

    private EnableTask(VideoRenderer owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    public static Runnable create(VideoRenderer owner, boolean enabled) {
        return new EnableTask(owner, enabled);
    }

    @Override
    public final void run() {
        owner.handleEnable(enabled);
    }
}

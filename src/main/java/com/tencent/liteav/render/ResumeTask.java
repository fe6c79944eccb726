/*
 * Wraps the renderer's handleResume as a Runnable that takes no arguments; each run makes exactly
 * one handleResume call.
 */
package com.tencent.liteav.render;

final class ResumeTask implements Runnable {
    private final VideoRenderer owner;

    private ResumeTask(VideoRenderer owner) {
        this.owner = owner;
    }

    public static Runnable create(VideoRenderer owner) {
        return new ResumeTask(owner);
    }

    @Override
    public final void run() {
        owner.handleResume();
    }
}

/*
 * Wraps handleSnapshotRequest on a VideoRenderer as a Runnable. It keeps a reference to the
 * TakeSnapshotListener so the request can be made later; the listener object itself is not copied.
 */
package com.tencent.liteav.render;

import com.tencent.liteav.videobase.base.TakeSnapshotListener;

final class SnapshotListenerTask implements Runnable {
    private final VideoRenderer owner;
    private final TakeSnapshotListener listener;

    private SnapshotListenerTask(VideoRenderer owner, TakeSnapshotListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public static Runnable create(VideoRenderer owner, TakeSnapshotListener listener) {
        return new SnapshotListenerTask(owner, listener);
    }

    @Override
    public final void run() {
        owner.handleSnapshotRequest(listener);
    }
}

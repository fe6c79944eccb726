/*
 * Holds a pixel buffer, its width and height, a transform Matrix and a snapshot listener, and on
 * run passes them to the static VideoRenderer.captureRemainingVideo. The buffer and matrix are
 * kept by reference, so whoever creates the task must not change or reuse them before run
 * executes. Otherwise the snapshot is taken from the altered data.
 */
package com.tencent.liteav.render;

import android.graphics.Matrix;

import com.tencent.liteav.videobase.base.TakeSnapshotListener;

import java.nio.ByteBuffer;

final class SnapshotTask implements Runnable {
    private final VideoRenderer owner;
    private final ByteBuffer buffer;
    private final int width;
    private final int height;
    private final Matrix matrix;
    private final TakeSnapshotListener listener;

    private SnapshotTask(VideoRenderer owner, ByteBuffer buffer, int width, int height,
                         Matrix matrix, TakeSnapshotListener listener) {
        this.owner = owner;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.matrix = matrix;
        this.listener = listener;
    }

    public static Runnable create(VideoRenderer owner, ByteBuffer buffer, int width, int height,
                                  Matrix matrix, TakeSnapshotListener listener) {
        return new SnapshotTask(owner, buffer, width, height, matrix, listener);
    }

    @Override
    public final void run() {
        VideoRenderer.captureRemainingVideo(buffer, width, height, matrix, listener);
    }
}

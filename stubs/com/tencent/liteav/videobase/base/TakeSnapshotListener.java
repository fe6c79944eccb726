// Stand-in for LiteAV's TakeSnapshotListener (com.tencent.liteav.videobase.base): receives a renderer snapshot.
package com.tencent.liteav.videobase.base;

import android.graphics.Bitmap;

public interface TakeSnapshotListener {
    void onComplete(Bitmap bitmap);
}

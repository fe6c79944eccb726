// Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore): only the members this app calls.
package com.tencent.qcloud.tuicore.interfaces;

public interface TUICallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage);
}

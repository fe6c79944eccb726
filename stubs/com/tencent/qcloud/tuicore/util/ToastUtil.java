// Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore): only the members this app calls.
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(TUILogin.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}

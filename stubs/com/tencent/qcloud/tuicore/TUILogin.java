// Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore): only the members this app calls.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/** Logs in and out of the in-process IM service (V2TIMManager). */
public class TUILogin {
    private static Context appContext;

    /**
     * This stub ignores sdkAppId and only logs in through V2TIMManager, while TUICore's TUILogin
     * also uses that id to set up the IM SDK first.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().login(userId, userSig, wrap(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    public static boolean isUserLogined() {
        return getLoginUser() != null;
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static String getUserId() {
        return getLoginUser();
    }

    /** The context given at login, else the running application. */
    public static Context getAppContext() {
        return appContext != null ? appContext : Utils.getApp();
    }

    private static V2TIMCallback wrap(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}

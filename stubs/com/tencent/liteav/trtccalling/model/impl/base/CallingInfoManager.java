// Stand-in for TUICalling's CallingInfoManager (com.tencent.liteav.trtccalling.model.impl.base): user profiles come
// from the IM SDK.
package com.tencent.liteav.trtccalling.model.impl.base;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.trtccalling.model.impl.UserModel;

import java.util.Collections;
import java.util.List;

public class CallingInfoManager {
    private static final CallingInfoManager INSTANCE = new CallingInfoManager();

    public interface UserCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }

    public static CallingInfoManager getInstance() {
        return INSTANCE;
    }

    public void getUserInfoByUserId(String userId, UserCallback callback) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                if (infos == null || infos.isEmpty()) {
                    callback.onFailed(-1, userId);
                    return;
                }
                UserModel model = new UserModel();
                model.userId = userId;
                String nickName = infos.get(0).getNickName();
                model.userName = nickName == null || nickName.isEmpty() ? userId : nickName;
                model.userAvatar = infos.get(0).getFaceUrl();
                callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }
        });
    }
}

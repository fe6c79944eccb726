// Stand-in for TUICalling's TUICallingImpl (com.tencent.liteav.trtccalling): starts the app's call screen through its
// ARouter route, for own calls, for incoming invites and for TUICore's "TUICallingService".
package com.tencent.liteav.trtccalling;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;
import com.tencent.liteav.trtccalling.ui.base.BaseCallActivity;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TUICallingImpl implements TUICalling, TRTCCallingDelegate, ITUIService {
    private static final String CALL_ROUTE = "/chat/CallVideoActivity";
    private static TUICallingImpl sInstance;
    private final Context mContext;

    /** The first call also makes incoming invites open the call screen and registers "TUICallingService". */
    public static synchronized TUICalling sharedInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application (each Robolectric test has its own) gets its own instance.
        if (sInstance == null || sInstance.mContext != app) {
            if (sInstance != null) TRTCCalling.sharedInstance().removeDelegate(sInstance);
            sInstance = new TUICallingImpl(app);
        }
        return sInstance;
    }

    private TUICallingImpl(Context context) {
        mContext = context;
        TRTCCalling.sharedInstance().addDelegate(this);
        TUICore.registerService("TUICallingService", this);
    }

    @Override
    public void call(String[] userIDs, Type type) {
        startCallScreen(Role.CALL, type, userIDs, "", false);
    }

    /** "call" with {"userIDs": String[], "type": "video" or else audio}. */
    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if ("call".equals(method)) {
            call((String[]) param.get("userIDs"), "video".equals(param.get("type")) ? Type.VIDEO : Type.AUDIO);
        }
        return null;
    }

    @Override
    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        Type type = callType == TRTCCalling.TYPE_VIDEO_CALL ? Type.VIDEO : Type.AUDIO;
        startCallScreen(Role.CALLED, type, userIdList.toArray(new String[0]), sponsor, isFromGroup);
    }

    private void startCallScreen(Role role, Type type, String[] userIDs, String sponsorID, boolean isFromGroup) {
        Intent intent = new Intent(mContext, routeDestination());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(BaseCallActivity.PARAM_ROLE, role);
        intent.putExtra(BaseCallActivity.PARAM_TYPE, type);
        intent.putExtra(BaseCallActivity.PARAM_USER_IDS, userIDs);
        intent.putExtra(BaseCallActivity.PARAM_SPONSOR_ID, sponsorID);
        intent.putExtra(BaseCallActivity.PARAM_GROUP_ID, "");
        intent.putExtra(BaseCallActivity.PARAM_IS_FROM_GROUP, isFromGroup);
        mContext.startActivity(intent);
    }

    // Reads the app's generated route table directly, so ARouter.init (which scans dex files) is not needed.
    private static Class<?> routeDestination() {
        String group = CALL_ROUTE.split("/")[1];
        try {
            IRouteGroup routes = (IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group)
                    .getDeclaredConstructor().newInstance();
            Map<String, RouteMeta> atlas = new HashMap<>();
            routes.loadInto(atlas);
            return atlas.get(CALL_ROUTE).getDestination();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no route " + CALL_ROUTE, e);
        }
    }
}

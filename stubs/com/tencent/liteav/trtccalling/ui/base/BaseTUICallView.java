// Stand-in for TUICalling's BaseTUICallView (com.tencent.liteav.trtccalling.ui.base), in the customised form this app
// uses (CallListener, accept with the call record id, roomId, serviceCallId). It follows the calling engine and ends
// the call screen.
package com.tencent.liteav.trtccalling.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.trtccalling.R;
import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;
import com.tencent.liteav.trtccalling.model.impl.UserModel;
import com.tencent.liteav.trtccalling.model.impl.base.CallingInfoManager;
import com.tencent.liteav.trtccalling.model.util.ImageLoader;
import com.tencent.liteav.trtccalling.ui.CallListener;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTUICallView extends FrameLayout implements TRTCCallingDelegate {
    protected final Context mContext;
    protected final TUICalling.Role mRole;
    protected final TUICalling.Type mCallType;
    protected final TRTCCalling mTRTCCalling = TRTCCalling.sharedInstance();
    protected final UserModel mSelfModel = new UserModel();
    protected final Map<String, UserModel> mCallUserModelMap = new HashMap<>();
    protected final List<UserModel> mCallUserInfoList = new ArrayList<>();   // the invitees, caller side
    protected final List<UserModel> mOtherInviteeList = new ArrayList<>();   // invitees besides oneself, callee side
    protected UserModel mSponsorUserInfo;                                    // callee side
    protected final String mSponsorID;
    protected final String[] mUserIDs;
    protected boolean mIsMuteMic;
    protected boolean mIsCalling;
    protected int mTimeCount;
    protected CallListener callListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mServiceCallId = "";
    private Runnable mTimeTicker;

    public BaseTUICallView(Context context, TUICalling.Role role, TUICalling.Type type, String[] userIDs,
                           String sponsorID, String groupID, boolean isFromGroup) {
        super(context);
        mContext = context;
        mRole = role;
        mCallType = type;
        mUserIDs = userIDs;
        mSponsorID = sponsorID == null ? "" : sponsorID;
        mSelfModel.userId = TUILogin.getUserId();
        if (role == TUICalling.Role.CALL) {
            for (String userId : userIDs) {
                UserModel model = userModel(userId);
                mCallUserInfoList.add(model);
                mCallUserModelMap.put(userId, model);
            }
        } else {
            mSponsorUserInfo = userModel(mSponsorID);
            for (String userId : userIDs) {
                if (!userId.equals(mSelfModel.userId)) {
                    mOtherInviteeList.add(userModel(userId));
                }
            }
        }
        initView();
    }

    protected abstract void initView();

    public void setCallListener(CallListener listener) {
        callListener = listener;
    }

    public int getRoomId() {
        return mTRTCCalling.getRoomId();
    }

    /** The server's call record id, known once the call is connected. */
    public String serviceCallId() {
        return mServiceCallId;
    }

    /** Answers without a call record; isVideo is the kind of call (the engine carries no media). */
    public void accept(boolean isVideo) {
        mTRTCCalling.accept("");
    }

    /** Answers and sends the call record id to the caller. */
    public void accept(boolean isVideo, long callId) {
        mTRTCCalling.accept(String.valueOf(callId));
    }

    public void hangup() {
        mTRTCCalling.hangup();
        finish();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTRTCCalling.addDelegate(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimeCount();
        mTRTCCalling.removeDelegate(this);
    }

    protected void startInviting(int type) {
        mTRTCCalling.call(Arrays.asList(mUserIDs), type);
    }

    protected void showInvitingView() {
    }

    protected void showWaitingResponseView() {
    }

    protected void showCallingView() {
    }

    /** Shows the other party's avatar as the screen background. */
    protected void setImageBackView(ImageView view) {
        showUserInfo(mRole == TUICalling.Role.CALL ? mUserIDs[0] : mSponsorID, null, view);
    }

    protected void showUserInfo(String userId, TextView nameView, ImageView avatarView) {
        CallingInfoManager.getInstance().getUserInfoByUserId(userId, new CallingInfoManager.UserCallback() {
            @Override
            public void onSuccess(UserModel model) {
                runOnUiThread(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    if (nameView != null) {
                        nameView.setText(model.userName);
                    }
                    ImageLoader.loadImage(mContext, avatarView, model.userAvatar, R.drawable.trtccalling_ic_avatar);
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_search_fail, msg));
            }
        });
    }

    /** Counts the call's seconds into mTimeCount and shows them as mm:ss. */
    protected void showTimeCount(TextView timeView) {
        if (mTimeTicker != null) {
            return;
        }
        mTimeCount = -1;
        mTimeTicker = new Runnable() {
            @Override
            public void run() {
                mTimeCount++;
                timeView.setText(mContext.getString(R.string.trtccalling_called_time_format, mTimeCount / 60, mTimeCount % 60));
                mMainHandler.postDelayed(this, 1000);
            }
        };
        mTimeTicker.run();
    }

    private void stopTimeCount() {
        if (mTimeTicker != null) {
            mMainHandler.removeCallbacks(mTimeTicker);
        }
    }

    protected void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mMainHandler.post(task);
        }
    }

    protected boolean isDestroyed() {
        return mContext instanceof Activity
                && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed());
    }

    protected void finish() {
        stopTimeCount();
        mTRTCCalling.removeDelegate(this);
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void onUserEnter(String userId) {
        mServiceCallId = mTRTCCalling.getCallData();
    }

    @Override
    public void onUserLeave(String userId) {
        mCallUserModelMap.remove(userId);
    }

    @Override
    public void onReject(String userId) {
        inviteeGone(userId, R.string.trtccalling_toast_user_reject_call);
    }

    @Override
    public void onNoResp(String userId) {
        inviteeGone(userId, R.string.trtccalling_toast_user_not_response);
    }

    @Override
    public void onLineBusy(String userId) {
        inviteeGone(userId, R.string.trtccalling_toast_user_busy);
    }

    @Override
    public void onCallingCancel() {
        ToastUtils.showLong(R.string.trtccalling_toast_user_cancel_call);
        finish();
    }

    /** The other side ended the call. */
    @Override
    public void onCallEnd() {
        stopTimeCount();
        if (callListener != null) {
            callListener.onCallEnd(mTimeCount);
        }
        finish();
    }

    private void inviteeGone(String userId, int messageRes) {
        UserModel model = mCallUserModelMap.remove(userId);
        mCallUserInfoList.remove(model);
        String name = model == null || model.userName == null ? userId : model.userName;
        ToastUtils.showLong(mContext.getString(messageRes, name));
        if (mCallUserInfoList.isEmpty()) {
            finish();
        }
    }

    private static UserModel userModel(String userId) {
        UserModel model = new UserModel();
        model.userId = userId;
        return model;
    }
}

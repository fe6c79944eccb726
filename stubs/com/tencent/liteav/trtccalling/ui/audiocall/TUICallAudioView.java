// Stand-in for TUICalling's audio call view (com.tencent.liteav.trtccalling.ui.audiocall): the other party's avatar and
// name, the call state and time, mute, answer and hang-up.
package com.tencent.liteav.trtccalling.ui.audiocall;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.trtccalling.R;
import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.ui.base.BaseTUICallView;
import com.tencent.qcloud.tuicore.util.PermissionRequester;

public class TUICallAudioView extends BaseTUICallView {
    private ImageView mAvatarImg;
    private TextView mUserNameTv;
    private TextView mStatusTv;
    private TextView mTimeTv;
    private ImageView mMuteIv;
    private LinearLayout mHangupLl;
    private TextView mHangupTv;
    private LinearLayout mDialingLl;

    public TUICallAudioView(Context context, TUICalling.Role role, TUICalling.Type type, String[] userIDs,
                            String sponsorID, String groupID, boolean isFromGroup) {
        super(context, role, type, userIDs, sponsorID, groupID, isFromGroup);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.trtccalling_audiocall_activity, this);
        mAvatarImg = findViewById(R.id.iv_sponsor_avatar);
        mUserNameTv = findViewById(R.id.tv_sponsor_user_name);
        mStatusTv = findViewById(R.id.tv_sponsor_video_tag);
        mTimeTv = findViewById(R.id.tv_time);
        mMuteIv = findViewById(R.id.iv_mute);
        mHangupLl = findViewById(R.id.ll_hangup);
        mHangupTv = findViewById(R.id.tv_hangup);
        mDialingLl = findViewById(R.id.ll_dialing);
        mMuteIv.setOnClickListener(v -> {
            mIsMuteMic = !mIsMuteMic;
            v.setSelected(mIsMuteMic);
            mTRTCCalling.setMicMute(mIsMuteMic);
            ToastUtils.showLong(mIsMuteMic ? R.string.trtccalling_toast_enable_mute : R.string.trtccalling_toast_disable_mute);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRole == TUICalling.Role.CALLED && !mTRTCCalling.isValidInvite()) {
            onCallingCancel();
            return;
        }
        PermissionRequester.permission("android.permission-group.MICROPHONE").callback(new PermissionRequester.SimpleCallback() {
            @Override
            public void onGranted() {
                if (mRole == TUICalling.Role.CALL) {
                    showInvitingView();
                    startInviting(TRTCCalling.TYPE_AUDIO_CALL);
                } else {
                    showWaitingResponseView();
                }
            }

            @Override
            public void onDenied() {
                if (mRole == TUICalling.Role.CALLED) {
                    mTRTCCalling.reject();
                }
                ToastUtils.showShort(R.string.trtccalling_tips_start_camera_audio);
                finish();
            }
        }).request();
    }

    @Override
    protected void showInvitingView() {
        super.showInvitingView();
        showUserInfo(mUserIDs[0], mUserNameTv, mAvatarImg);
        mStatusTv.setText(R.string.trtccalling_waiting_be_accepted);
        mDialingLl.setVisibility(GONE);
        mHangupTv.setText(R.string.trtccalling_text_hangup);
        mHangupLl.setOnClickListener(v -> hangup());
    }

    @Override
    protected void showWaitingResponseView() {
        super.showWaitingResponseView();
        showUserInfo(mSponsorID, mUserNameTv, mAvatarImg);
        mStatusTv.setText(R.string.trtccalling_invite_audio_call);
        mDialingLl.setVisibility(VISIBLE);
        mHangupTv.setText(R.string.trtccalling_text_reject);
        mHangupLl.setOnClickListener(v -> {
            mTRTCCalling.reject();
            finish();
        });
        mDialingLl.setOnClickListener(v -> {
            if (callListener != null) {
                callListener.accept();
            } else {
                accept(false);
            }
        });
    }

    @Override
    public void onUserEnter(String userId) {
        super.onUserEnter(userId);
        runOnUiThread(this::showCallingView);
    }

    @Override
    protected void showCallingView() {
        super.showCallingView();
        mIsCalling = true;
        mStatusTv.setVisibility(GONE);
        mDialingLl.setVisibility(GONE);
        mMuteIv.setVisibility(VISIBLE);
        mTimeTv.setVisibility(VISIBLE);
        showTimeCount(mTimeTv);
        mHangupTv.setText(R.string.trtccalling_text_hangup);
        mHangupLl.setOnClickListener(v -> {
            if (callListener != null) {
                callListener.hangup(mTimeCount);
            } else {
                hangup();
            }
        });
    }
}

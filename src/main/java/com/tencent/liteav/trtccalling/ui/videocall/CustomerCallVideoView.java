/*
 * Drives a video call screen built on BaseTUICallView. It switches between an inviting layout for
 * the caller, a waiting layout with accept and reject for the called party, and a connected layout
 * with a timer and a title. Once the view is attached, microphone and then camera permission are
 * requested in turn. Only when both are granted does the caller open its camera and start
 * inviting, or the called side show the waiting layout. Most remote-user callbacks post onto the
 * UI thread and allocate, update or recycle per-user TRTCVideoLayout slots through
 * mLayoutManagerTRTC, keyed by user ID. Names and avatars are fetched asynchronously from
 * CallingInfoManager, and each view update checks isDestroyed first.
 */
package com.tencent.liteav.trtccalling.ui.videocall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.liteav.trtccalling.R;
import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.impl.UserModel;
import com.tencent.liteav.trtccalling.model.impl.base.CallingInfoManager;
import com.tencent.liteav.trtccalling.model.impl.base.TRTCLogger;
import com.tencent.liteav.trtccalling.model.util.ImageLoader;
import com.tencent.liteav.trtccalling.ui.base.BaseTUICallView;
import com.tencent.liteav.trtccalling.ui.base.VideoLayoutFactory;
import com.tencent.liteav.trtccalling.ui.common.RoundCornerImageView;
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tuicore.util.PermissionRequester;

import java.util.Map;

public class CustomerCallVideoView extends BaseTUICallView {
    private static final String TAG = "CustomerCallVideoView";
    //all layout
    private View                      mRootView;
    private ImageView                 mMuteIv;                            //mute microphone button
    private LinearLayout mHangupLl;                          //Hang up button
    private LinearLayout mDialingLl;                         //Dialing button
    private LinearLayout headerView;                    //the sponsor header view
    private Group mInvitingGroup;                    //the root view of inviting users
    private LinearLayout mImgContainerLl;                    //container of the other invitees' avatars
    private TRTCVideoLayoutManager    mLayoutManagerTRTC; // Screen layout manager, you can switch the video layout and a range of video situations
    private RoundCornerImageView      mSponsorAvatarImg;                  //The avatar of the caller
    private TextView                  mSponsorUserNameTv;                 //The nickname of the caller
    private TextView                  mSponsorUserVideoTag;               //The tag of the caller
    private View                      mShadeSponsor;                      //The mask of the caller
    private TextView mTvHangup;
    private LinearLayout callingBottomView;
    private TextView topTitle;
    private LinearLayout topView;
    private TextView                  mTimeTv;                            //Talking duration view


    /**
     * mLayoutManagerTRTC is assigned only in initView, so initView must already have run by the
     * time super returns. If it has not, the initVideoFactory line below throws a
     * NullPointerException.
     */
    public CustomerCallVideoView(Context context, TUICalling.Role role, TUICalling.Type type, String[] userIDs,
                                 String sponsorID, String groupID, boolean isFromGroup,
                                 VideoLayoutFactory videoLayoutFactory) {
        super(context, role, type, userIDs, sponsorID, groupID, isFromGroup);
        mLayoutManagerTRTC.initVideoFactory(videoLayoutFactory);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.trtccall_videocall_activity_customer, this);
        mRootView = findViewById(R.id.cl_root);
        mMuteIv = findViewById(R.id.iv_mute);
        mHangupLl = findViewById(R.id.ll_hangup);
        mDialingLl = findViewById(R.id.ll_dialing);
        mSponsorAvatarImg = findViewById(R.id.iv_sponsor_avatar);
        mSponsorUserNameTv = findViewById(R.id.tv_sponsor_user_name);
        mSponsorUserVideoTag = findViewById(R.id.tv_sponsor_video_tag);
        mLayoutManagerTRTC = findViewById(R.id.trtc_layout_manager);
        headerView = findViewById(R.id.header_view);
        mShadeSponsor = findViewById(R.id.shade_sponsor);
        mInvitingGroup = findViewById(R.id.group_inviting);
        mTvHangup = findViewById(R.id.tv_hangup);
        mImgContainerLl = findViewById(R.id.ll_img_container);
        callingBottomView = findViewById(R.id.calling_bottom_view);
        mTimeTv = findViewById(R.id.tv_time);
        topTitle=findViewById(R.id.top_title);
        topView=findViewById(R.id.top_view);
        setImageBackView(findViewById(R.id.img_video_back));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //Cancel the call if the received invitation is no longer valid
        if (TUICalling.Role.CALLED == mRole && !mTRTCCalling.isValidInvite()) {
            TRTCLogger.w(TAG, "this invitation is invalid");
            onCallingCancel();
            // Returning skips initListener and both permission requests, so an invalid invitation
            // never reaches the waiting or inviting layout.
            return;
        }
        initListener();
        //Get microphone and camera permissions
        if (TUICalling.Role.CALLED == mRole) {
            // The camera request is chained inside the microphone grant, so the two are asked one
            // after another. The waiting layout appears only when both are granted. Denying either
            // one rejects the invitation, shows the shared tip and closes the screen.
            PermissionRequester.permission("android.permission-group.MICROPHONE").callback(new PermissionRequester.SimpleCallback() {
                @Override
                public void onGranted() {
                    PermissionRequester.permission("android.permission-group.CAMERA").callback(new PermissionRequester.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            showWaitingResponseView();
                        }

                        @Override
                        public void onDenied() {
                            mTRTCCalling.reject();
                            ToastUtils.showShort(R.string.trtccalling_tips_start_camera_audio);
                            finish();
                        }
                    }).request();
                }

                @Override
                public void onDenied() {
                    mTRTCCalling.reject();
                    ToastUtils.showShort(R.string.trtccalling_tips_start_camera_audio);
                    finish();
                }
            }).request();

        } else {
            // The inviting layout is shown before any permission prompt because it allocates the
            // self slot that the camera callback below looks up. Moving this call after the
            // requests would leave findCloudView returning null and the camera unopened.
            showInvitingView();
            PermissionRequester.permission("android.permission-group.MICROPHONE").callback(new PermissionRequester.SimpleCallback() {
                @Override
                public void onGranted() {
                    PermissionRequester.permission("android.permission-group.CAMERA").callback(new PermissionRequester.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            //Set yourself up on the screen
                            TRTCVideoLayout videoLayout = mLayoutManagerTRTC.findCloudView(mSelfModel.userId);
                            // Without a self slot the camera is not opened, but the invitation is
                            // still sent.
                            if (videoLayout != null) {
                                mTRTCCalling.openCamera(true, videoLayout.getVideoView());
                            }
                            startInviting(TRTCCalling.TYPE_VIDEO_CALL);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.trtccalling_tips_start_camera_audio);
                            finish();
                        }
                    }).request();
                }

                @Override
                public void onDenied() {
                    // On the caller side a denial only shows the tip and closes the screen. No
                    // invitation has gone out yet, since startInviting runs only after both
                    // grants.
                    ToastUtils.showShort(R.string.trtccalling_tips_start_camera_audio);
                    finish();
                }
            }).request();

        }
    }

    @Override
    public void onUserEnter(String userId) {
        // The base handling runs first on the calling thread; the view work is then posted to the
        // UI thread.
        super.onUserEnter(userId);
        runOnUiThread(() -> {
            // This runs on every user entry, so the connected layout is rebuilt and its title
            // lookup repeated for each user who joins.
            showCallingView();
            //Add a video view for the user who entered the room
            UserModel userModel = new UserModel();
            userModel.userId = userId;
            mCallUserModelMap.put(userId, userModel);
            TRTCVideoLayout userView = mLayoutManagerTRTC.findCloudView(userId);
            // An existing slot is reused, for example one created earlier by onUserVideoAvailable,
            // so a user is never given two views.
            if (userView == null) {
                userView = addUserToManager(userModel);
            }
            // No free slot: the user is in the call without a view.
            if (userView == null) {
                return;
            }
            // For an audio call the video area is turned off and the remote icon shown; for a
            // video call it is the reverse.
            boolean isAudioCall = (TUICalling.Type.AUDIO == mCallType);
            userView.setVideoAvailable(!isAudioCall);
            userView.setRemoteIconAvailable(isAudioCall);
            loadUserInfo(userModel, userView);
        });
    }

    @Override
    public void onUserLeave(String userId) {
        super.onUserLeave(userId);
        // Frees the user's slot after the base handling. onReject, onNoResp and onLineBusy release
        // it the same way, so a user who drops out by any of these routes loses their view.
        runOnUiThread(() -> mLayoutManagerTRTC.recyclerCloudViewView(userId));

    }

    @Override
    public void onReject(String userId) {
        super.onReject(userId);
        runOnUiThread(() -> mLayoutManagerTRTC.recyclerCloudViewView(userId));

    }

    @Override
    public void onNoResp(String userId) {
        super.onNoResp(userId);
        runOnUiThread(() -> mLayoutManagerTRTC.recyclerCloudViewView(userId));

    }

    @Override
    public void onLineBusy(String userId) {
        super.onLineBusy(userId);
        runOnUiThread(() -> mLayoutManagerTRTC.recyclerCloudViewView(userId));
    }


    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        // Like the other remote callbacks, the view work runs on the UI thread.
        runOnUiThread(() -> {
            TRTCVideoLayout item = mLayoutManagerTRTC.findCloudView(userId);
            // Video can become available before onUserEnter has run for that user, so a slot is
            // allocated here as well. This path fetches no user info, so the name stays unset
            // until onUserEnter calls loadUserInfo.
            if (item == null) {
                UserModel userModel = new UserModel();
                userModel.userId = userId;
                mCallUserModelMap.put(userId, userModel);
                item = addUserToManager(userModel);
            }
            // If no slot could be allocated, the remote stream is neither started nor stopped.
            if (item != null) {
                // 1.Onscreen display of local charts and control whether camera images are displayed.
                item.setVideoAvailable(isVideoAvailable);
                // 2. Start or stop pulling the rendered screen.
                if (isVideoAvailable) {
                    mTRTCCalling.startRemoteView(userId, item.getVideoView());
                } else {
                    mTRTCCalling.stopRemoteView(userId);
                }
            }
        });
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        // Only users who already have a slot are updated. IDs without a view are skipped, and
        // unlike the other callbacks no slot is created here.
        for (Map.Entry<String, Integer> entry : volumeMap.entrySet()) {
            String userId = entry.getKey();
            TRTCVideoLayout item = mLayoutManagerTRTC.findCloudView(userId);
            if (item != null) {
                item.setAudioVolumeProgress(entry.getValue());
            }
        }
    }



    /**
     * Each click flips the shared mIsMuteMic. Starting from false, the first click mutes, marks
     * the button selected and activated, and shows the enable-mute toast; the next click reverses
     * all three.
     */
    private void initListener() {
        //mute microphone button
        mMuteIv.setOnClickListener(v -> {
            mIsMuteMic = !mIsMuteMic;
            v.setSelected(mIsMuteMic);
            mTRTCCalling.setMicMute(mIsMuteMic);
            mMuteIv.setActivated(mIsMuteMic);
            ToastUtils.showLong(mIsMuteMic ? R.string.trtccalling_toast_enable_mute : R.string.trtccalling_toast_disable_mute);
        });
    }

    /**
     * Looks the view up on every call and returns null if the inflated layout has no input_et.
     */
    public TextView getInputEdit() {
        return findViewById(R.id.input_et);
    }

    /**
     * Same per-call lookup as getInputEdit, here for chat_list_view.
     */
    public RelativeLayout getChatListView() {
        return findViewById(R.id.chat_list_view);
    }

    //call before accept
    @Override
    protected void showWaitingResponseView() {
        super.showWaitingResponseView();
        // 设置自己的Id，以占位的方式显示在排序的第一个
        // Set your own ID to be displayed in the first place of sorting.
        mLayoutManagerTRTC.setMySelfUserId(mSelfModel.userId);
        // 添加用户到ImageLayout
        // Add users to the ImageLayout
        TRTCVideoLayout videoLayout = addUserToManager(mSelfModel);
        // With no free slot the method stops here. The sponsor header, the accept and reject
        // buttons and their click listeners are then never set up.
        if(videoLayout == null) {
            return;
        }
        videoLayout.setVideoAvailable(true);
        //Turn on local video
        mTRTCCalling.openCamera(true, videoLayout.getVideoView());
        visibleSponsorGroup(true);
        //Get caller information asynchronously
        CallingInfoManager.getInstance().getUserInfoByUserId(mSponsorUserInfo.userId, new CallingInfoManager.UserCallback() {
            @Override
            public void onSuccess(UserModel model) {
                // The result is written into mSponsorUserInfo inside the callback, then the views
                // are updated on the UI thread. The isDestroyed check stops a late reply from
                // touching views after finish.
                mSponsorUserInfo.userName = model.userName;
                mSponsorUserInfo.userAvatar = model.userAvatar;
                runOnUiThread(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    ImageLoader.loadImage(mContext, mSponsorAvatarImg, mSponsorUserInfo.userAvatar, R.drawable.trtccalling_ic_avatar);
                    mSponsorUserNameTv.setText(mSponsorUserInfo.userName);
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed lookup only shows a toast; the header keeps whatever name and avatar it
                // already had.
                ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_search_fail, msg));
            }
        });
        mHangupLl.setVisibility(VISIBLE);
        mDialingLl.setVisibility(VISIBLE);
        // The top bar and bottom bar stay hidden until showCallingView makes them visible.
        topView.setVisibility(GONE);
        callingBottomView.setVisibility(GONE);
        //Reject button
        mHangupLl.setOnClickListener(v -> {
            // Declines the invitation before closing the screen.
            mTRTCCalling.reject();
            finish();
        });
        //Accept button
        mDialingLl.setOnClickListener(v -> {
            // When a callListener is set, it decides how to accept; otherwise the base
            // accept(true) runs directly.
            if (callListener != null) {
                callListener.accept();
            } else {
                accept(true);
            }
        });
        showOtherInvitingUserView();
        mTvHangup.setText(R.string.trtccalling_text_reject);
    }

    private void visibleSponsorGroup(boolean visible) {
        // Header and shade always change visibility together.
        if (visible) {
            headerView.setVisibility(VISIBLE);
            mShadeSponsor.setVisibility(VISIBLE);
        } else {
            headerView.setVisibility(GONE);
            mShadeSponsor.setVisibility(GONE);
        }
    }

    //caller side, while waiting for the invitee to answer
    @Override
    protected void showInvitingView() {
        super.showInvitingView();
        //Set your own ID to be displayed in the first place of sorting.
        mLayoutManagerTRTC.setMySelfUserId(mSelfModel.userId);
        addUserToManager(mSelfModel).setVideoAvailable(true);
        topView.setVisibility(GONE);
        mHangupLl.setVisibility(VISIBLE);
        mDialingLl.setVisibility(GONE);
        callingBottomView.setVisibility(GONE);
        // Here the hang-up button cancels the outgoing call with hangup rather than reject, then
        // closes the screen.
        mHangupLl.setOnClickListener(v -> {
            mTRTCCalling.hangup();
            finish();
        });
        hideOtherInvitingUserView();
        visibleSponsorGroup(true);
        // Only the first invitee's name and avatar are shown, reusing the sponsor header views.
        // The list must hold at least one user, or get(0) throws.
        UserModel invitee = mCallUserInfoList.get(0);
        mSponsorUserVideoTag.setText(mContext.getString(R.string.trtccalling_waiting_be_accepted));
        mTvHangup.setText(R.string.trtccalling_text_hangup);
        CallingInfoManager.getInstance().getUserInfoByUserId(invitee.userId, new CallingInfoManager.UserCallback() {
            @Override
            public void onSuccess(UserModel model) {
                // Fills the invitee model in place, then updates the header under the same
                // isDestroyed guard.
                invitee.userName = model.userName;
                invitee.userAvatar = model.userAvatar;
                runOnUiThread(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    mSponsorUserNameTv.setText(invitee.userName);
                    ImageLoader.loadImage(mContext, mSponsorAvatarImg, invitee.userAvatar, R.drawable.trtccalling_ic_avatar);
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_search_fail, msg));
            }
        });
    }

    //call connected
    @Override
    protected void showCallingView() {
        super.showCallingView();
        // Marks the call as connected in the flag inherited from the base class.
        mIsCalling = true;
        visibleSponsorGroup(false);
        mHangupLl.setVisibility(GONE);
        mDialingLl.setVisibility(GONE);
        callingBottomView.setVisibility(VISIBLE);
        View bottom_tv_hangup = findViewById(R.id.bottom_tv_hangup);
        // The bottom hang-up button only reports the elapsed mTimeCount to callListener; ending
        // the call is left to that listener.
        bottom_tv_hangup.setOnClickListener(v -> {
            if (callListener != null) {
                callListener.hangup(mTimeCount);
            }
        });
        headerView.setVisibility(GONE);
        topView.setVisibility(VISIBLE);
        showTimeCount(mTimeTv);
        hideOtherInvitingUserView();
        mTvHangup.setText(R.string.trtccalling_text_hangup);
        // Chooses whose name goes in the title: the sponsor when mCallUserInfoList is empty,
        // otherwise the first invitee. For example, a list holding user B gives B, and an empty
        // list gives mSponsorID.
        String targetId = "";
        if (mCallUserInfoList.size() == 0) {
            targetId = mSponsorID;
        } else {
            targetId = mCallUserInfoList.get(0).userId;
        }
        // An empty ID skips the lookup and leaves the title unchanged.
        if(targetId.isEmpty()){
            return;
        }
        CallingInfoManager.getInstance().getUserInfoByUserId(targetId, new CallingInfoManager.UserCallback() {
            @Override
            public void onSuccess(UserModel model) {
                runOnUiThread(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    // The title embeds the fetched userName in a fixed phrase, so a null name
                    // would appear as the text null.
                    topTitle.setText("与"+model.userName+"的视频通话");
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_search_fail, msg));
            }
        });
    }

    private void showOtherInvitingUserView() {
        // With no other invitees nothing is shown, and the inviting group keeps its current
        // visibility.
        if (mOtherInviteeList == null || mOtherInviteeList.size() == 0) {
            return;
        }
        mInvitingGroup.setVisibility(VISIBLE);
        int itemSize = getResources().getDimensionPixelOffset(R.dimen.trtccalling_small_image_size);
        int itemLeftMargin = getResources().getDimensionPixelOffset(R.dimen.trtccalling_small_image_left_margin);
        // Each invitee gets a square avatar of itemSize, and every one after the first gets
        // itemLeftMargin. With three invitees the margin appears before the second and third only.
        // New views are appended to mImgContainerLl without clearing it first.
        for (int i = 0; i < mOtherInviteeList.size(); i++) {
            UserModel user = mOtherInviteeList.get(i);
            ImageView headImg = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
            if (i != 0) {
                params.leftMargin = itemLeftMargin;
            }
            headImg.setLayoutParams(params);
            ImageLoader.loadImage(mContext, headImg, user.userAvatar, R.drawable.trtccalling_ic_avatar);
            mImgContainerLl.addView(headImg);
        }
    }

    //add user to View
    private TRTCVideoLayout addUserToManager(UserModel model) {
        // Returns the slot the layout manager allocates for this userId, or null when it gives
        // none, which callers treat as no free slot.
        TRTCVideoLayout cloudVideo = mLayoutManagerTRTC.allocCloudVideoView(model.userId);
        if (cloudVideo == null) {
            return null;
        }
        return cloudVideo;
    }

    //Get user information according to user ID and refresh the interface. userModel will remain a reference inside the view
    private void loadUserInfo(UserModel userModel, TRTCVideoLayout userView) {
        // Does nothing if either argument is null.
        if (userModel == null || userView == null) {
            return;
        }
        CallingInfoManager.getInstance().getUserInfoByUserId(userModel.userId, new CallingInfoManager.UserCallback() {
            @Override
            public void onSuccess(UserModel model) {
                // The same userModel the caller holds, such as the one stored in
                // mCallUserModelMap, is updated in place. Readers of that map therefore see the
                // name and avatar once the lookup succeeds.
                userModel.userName = model.userName;
                userModel.userAvatar = model.userAvatar;
                runOnUiThread(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    userView.setUserName(userModel.userName);
                    ImageLoader.loadImage(mContext, userView.getHeadImg(), userModel.userAvatar, R.drawable.trtccalling_ic_avatar);
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showLong(mContext.getString(R.string.trtccalling_toast_search_fail, msg));
            }
        });
    }

    private void hideOtherInvitingUserView() {
        // Only hides the group; avatars added by showOtherInvitingUserView stay in the container.
        mInvitingGroup.setVisibility(GONE);
    }
}

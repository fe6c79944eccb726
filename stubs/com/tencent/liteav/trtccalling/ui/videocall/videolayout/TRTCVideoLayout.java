// Stand-in for TUICalling's TRTCVideoLayout (com.tencent.liteav.trtccalling.ui.videocall.videolayout): one user's tile,
// a video placeholder or the avatar, with name and voice volume.
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.liteav.trtccalling.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView mVideoView;
    private final ImageView mHeadImg;
    private final TextView mUserNameTv;
    private final ProgressBar mAudioVolumePb;

    public TRTCVideoLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.trtccalling_videocall_item_user, this);
        mVideoView = findViewById(R.id.trtccalling_video_view);
        mHeadImg = findViewById(R.id.trtccalling_iv_head);
        mUserNameTv = findViewById(R.id.trtccalling_tv_user_name);
        mAudioVolumePb = findViewById(R.id.trtccalling_pb_audio);
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public ImageView getHeadImg() {
        return mHeadImg;
    }

    public void setVideoAvailable(boolean available) {
        mVideoView.setVisibility(available ? VISIBLE : GONE);
        mHeadImg.setVisibility(available ? GONE : VISIBLE);
    }

    /** Shows the avatar, as for a remote user without video. */
    public void setRemoteIconAvailable(boolean available) {
        mHeadImg.setVisibility(available ? VISIBLE : GONE);
    }

    public void setAudioVolumeProgress(int progress) {
        mAudioVolumePb.setProgress(progress);
    }

    public void setUserName(String userName) {
        mUserNameTv.setText(userName);
    }
}

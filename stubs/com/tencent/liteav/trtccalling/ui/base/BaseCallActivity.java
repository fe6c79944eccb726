// Stand-in for TUICalling's BaseCallActivity (com.tencent.liteav.trtccalling.ui.base), in the customised form this app
// extends: an AppCompatActivity whose call view and peer ids are visible to the subclass.
package com.tencent.liteav.trtccalling.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.liteav.trtccalling.ui.audiocall.TUICallAudioView;
import com.tencent.liteav.trtccalling.ui.videocall.CustomerCallVideoView;

public class BaseCallActivity extends AppCompatActivity {
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_ROLE = "role";
    public static final String PARAM_USER_IDS = "userIDs";
    public static final String PARAM_SPONSOR_ID = "sponsorID";
    public static final String PARAM_GROUP_ID = "groupID";
    public static final String PARAM_IS_FROM_GROUP = "isFromGroup";

    protected BaseTUICallView mCallView;
    protected String mSponsorID;
    protected String[] mUserIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TUICalling.Role role = (TUICalling.Role) intent.getSerializableExtra(PARAM_ROLE);
        TUICalling.Type type = (TUICalling.Type) intent.getSerializableExtra(PARAM_TYPE);
        String sponsorID = intent.getStringExtra(PARAM_SPONSOR_ID);
        mSponsorID = sponsorID == null ? "" : sponsorID;
        mUserIds = intent.getStringArrayExtra(PARAM_USER_IDS);
        String groupID = intent.getStringExtra(PARAM_GROUP_ID);
        boolean isFromGroup = intent.getBooleanExtra(PARAM_IS_FROM_GROUP, false);
        if (type == TUICalling.Type.VIDEO) {
            mCallView = new CustomerCallVideoView(this, role, type, mUserIds, mSponsorID, groupID, isFromGroup,
                    new VideoLayoutFactory(this));
        } else {
            mCallView = new TUICallAudioView(this, role, type, mUserIds, mSponsorID, groupID, isFromGroup);
        }
        setContentView(mCallView);
    }

    @Override
    public void onBackPressed() {
        // The call ends only through its own buttons.
    }
}

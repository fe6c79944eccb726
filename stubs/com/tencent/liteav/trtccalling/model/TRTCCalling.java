// Stand-in for the TRTC calling engine (com.tencent.liteav.trtccalling.model.TRTCCalling): an in-process engine
// without media. Local calls change the call state; the remote party's answers come in through the receive* methods
// (the signalling side), and every callback runs on the main thread.
package com.tencent.liteav.trtccalling.model;

import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class TRTCCalling {
    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;
    private static final long INVITE_TIMEOUT_MS = 30_000;
    private static TRTCCalling sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<TRTCCallingDelegate> mDelegates = new CopyOnWriteArrayList<>();
    private final Set<String> mInvitees = new LinkedHashSet<>();   // invited by us, not answered yet
    private final Set<String> mRoomUsers = new LinkedHashSet<>();  // remote users in the room
    private final Runnable mInviteTimeout = this::onInviteTimeout;
    private String mSponsor;                                       // set while an incoming invite is pending
    private String mCallData = "";
    private int mCallType;
    private int mRoomId;

    public static synchronized TRTCCalling sharedInstance() {
        if (sInstance == null) {
            sInstance = new TRTCCalling();
        }
        return sInstance;
    }

    public void addDelegate(TRTCCallingDelegate delegate) {
        if (!mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    public void call(List<String> userIds, int type) {
        reset();
        mInvitees.addAll(userIds);
        mCallType = type;
        mRoomId = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        mMainHandler.postDelayed(mInviteTimeout, INVITE_TIMEOUT_MS);
    }

    public boolean isValidInvite() {
        return mSponsor != null;
    }

    /** Joins the call of the pending invite; callData goes back to the caller with the answer. */
    public void accept(String callData) {
        if (mSponsor == null) {
            return;
        }
        String sponsor = mSponsor;
        mSponsor = null;
        mCallData = callData;
        mRoomUsers.add(sponsor);
        mMainHandler.post(() -> userEntered(sponsor));
    }

    public void reject() {
        if (mSponsor != null) {
            reset();
        }
    }

    /** Cancels an outgoing invite, declines an incoming one or leaves the call. */
    public void hangup() {
        reset();
    }

    public int getRoomId() {
        return mRoomId;
    }

    public String getCallData() {
        return mCallData;
    }

    // No media: the microphone, camera and remote streams change nothing, the views keep their placeholders.
    public void setMicMute(boolean isMute) {
    }

    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    // ---- the remote side (signalling) ----

    public void receiveInvite(String sponsor, List<String> userIds, int roomId, int type) {
        mMainHandler.post(() -> {
            if (mSponsor != null || !mInvitees.isEmpty() || !mRoomUsers.isEmpty()) {
                return; // busy
            }
            mSponsor = sponsor;
            mRoomId = roomId;
            mCallType = type;
            notifyDelegates(d -> d.onInvited(sponsor, userIds, false, type));
        });
    }

    /** An invitee answered; callData is the server's call record id. */
    public void receiveAccept(String userId, String callData) {
        mMainHandler.post(() -> {
            if (!mInvitees.remove(userId)) {
                return;
            }
            if (mInvitees.isEmpty()) {
                mMainHandler.removeCallbacks(mInviteTimeout);
            }
            mCallData = callData;
            mRoomUsers.add(userId);
            userEntered(userId);
        });
    }

    public void receiveReject(String userId) {
        mMainHandler.post(() -> dropInvitee(userId, d -> d.onReject(userId)));
    }

    public void receiveLineBusy(String userId) {
        mMainHandler.post(() -> dropInvitee(userId, d -> d.onLineBusy(userId)));
    }

    /** The caller withdrew the invite before it was answered. */
    public void receiveCancel(String sponsor) {
        mMainHandler.post(() -> {
            if (sponsor.equals(mSponsor)) {
                reset();
                notifyDelegates(TRTCCallingDelegate::onCallingCancel);
            }
        });
    }

    public void receiveHangup(String userId) {
        mMainHandler.post(() -> {
            if (!mRoomUsers.remove(userId)) {
                return;
            }
            notifyDelegates(d -> d.onUserLeave(userId));
            if (mRoomUsers.isEmpty() && mInvitees.isEmpty()) {
                reset();
                notifyDelegates(TRTCCallingDelegate::onCallEnd);
            }
        });
    }

    private void userEntered(String userId) {
        notifyDelegates(d -> d.onUserEnter(userId));
        if (mCallType == TYPE_VIDEO_CALL) {
            notifyDelegates(d -> d.onUserVideoAvailable(userId, true));
        }
    }

    private void onInviteTimeout() {
        for (String userId : new ArrayList<>(mInvitees)) {
            dropInvitee(userId, d -> d.onNoResp(userId));
        }
    }

    private void dropInvitee(String userId, Consumer<TRTCCallingDelegate> event) {
        if (!mInvitees.remove(userId)) {
            return;
        }
        if (mInvitees.isEmpty() && mRoomUsers.isEmpty()) {
            reset();
        }
        notifyDelegates(event);
    }

    private void notifyDelegates(Consumer<TRTCCallingDelegate> event) {
        for (TRTCCallingDelegate delegate : mDelegates) {
            event.accept(delegate);
        }
    }

    private void reset() {
        mMainHandler.removeCallbacks(mInviteTimeout);
        mInvitees.clear();
        mRoomUsers.clear();
        mSponsor = null;
        mCallData = "";
        mRoomId = 0;
    }
}

package com.tencent.liteav.trtccalling.ui;

/**
 * When a host sets this, the view delegates accept to it, and hangup receives the view's running
 * mTimeCount.
 */
public interface CallListener {
    /**
     * 通话时被呼叫 挂断
     * called hang up
     */
    void hangup(int timeCount);

    /**
     * 通话时被呼叫 接听
     * called answer
     */
    void accept();

    /**
     * 拨打音视频后，被呼叫方接听或者被呼方挂断，通话结束回调该接口
     * After making audio and video calls, the called party answers or hangs up,
     * and the call ends and back to this interface
     */
    void onCallEnd(int timeCount);
}

// Stand-in for TUICalling's TRTCCallingDelegate (com.tencent.liteav.trtccalling.model): the engine's callbacks.
package com.tencent.liteav.trtccalling.model;

import java.util.List;
import java.util.Map;

/**
 * Each callback here has an empty default body, whereas TUICalling declares them abstract.
 */
public interface TRTCCallingDelegate {
    default void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
    }

    default void onUserEnter(String userId) {
    }

    default void onUserLeave(String userId) {
    }

    default void onReject(String userId) {
    }

    default void onNoResp(String userId) {
    }

    default void onLineBusy(String userId) {
    }

    default void onCallingCancel() {
    }

    default void onCallEnd() {
    }

    default void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
    }

    default void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }
}

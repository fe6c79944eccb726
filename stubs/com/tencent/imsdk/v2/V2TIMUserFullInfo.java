// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): only the members this app calls.
package com.tencent.imsdk.v2;

/** A profile; the app reads the nickname both as getNickName() and as getNickname(). */
public class V2TIMUserFullInfo extends V2TIMUserInfo {

    public V2TIMUserFullInfo() {
    }

    V2TIMUserFullInfo(V2TIMUserInfo from) {
        userID = from.userID;
        nickName = from.nickName;
        faceUrl = from.faceUrl;
    }

    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickname) {
        nickName = nickname;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): only the members this app calls.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserInfo implements Serializable {
    String userID;
    String nickName = "";
    String faceUrl = "";

    V2TIMUserInfo() {
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}

// Stand-in for TUICalling's UserModel (com.tencent.liteav.trtccalling.model.impl): a call member's id, name and avatar.
package com.tencent.liteav.trtccalling.model.impl;

public class UserModel {
    public String userId;
    public String userName;
    public String userAvatar;
}

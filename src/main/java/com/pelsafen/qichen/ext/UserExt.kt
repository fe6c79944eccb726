package com.pelsafen.qichen.ext

import android.content.Context
import com.pelsafen.qichen.api.UserInfo
import com.pelsafen.qichen.ext.getUser as storedUser

/**
 * The stored user and IM token as properties, over the same keys as AppExt's functions.
 * Android's own Context.getUser() hides the names user and getUser() on a Context, so the user
 * is read and written as loginUser.
 */
var Context.loginUser: UserInfo?
    get() = storedUser()
    set(value) = setUser(value)

var Context.im_token: String
    get() = getIm_token()
    set(value) = setIm_token(value)

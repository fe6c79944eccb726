/*
 * Captures BaseBean<Any?> at runtime, so the payload may be any value or null.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class UploadPromoteSharingTypeToken : TypeToken<BaseBean<Any?>>()

package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：线上数量Model
 *
 */
class OnlineRecordsCountToken : TypeToken<BaseBean<OnlineRecordCountBean>>()

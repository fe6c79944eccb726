package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：线上Model
 *
 */
class OnlineRecordsToken : TypeToken<BaseBean<List<OnlineRecordBean>>>()

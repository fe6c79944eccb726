package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：线下Model
 *
 */
class OfflineRecordsToken : TypeToken<BaseBean<List<OfflineRecordBean>>>()

package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：线下数量Model
 *
 */
class OfflineRecordsCountToken : TypeToken<BaseBean<Int>>()

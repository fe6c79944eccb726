package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：跟进记录模板
 *
 */
class FollowRecordsToken : TypeToken<BaseBean<List<FollowRecordBean>>>()

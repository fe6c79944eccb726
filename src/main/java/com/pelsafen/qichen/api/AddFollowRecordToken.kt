package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：添加跟进记录模板
 *
 */
class AddFollowRecordToken : TypeToken<BaseBean<Any>>()

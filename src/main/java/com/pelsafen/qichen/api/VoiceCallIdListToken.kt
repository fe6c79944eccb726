package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：语音通话id列表模板
 *
 */
class VoiceCallIdListToken : TypeToken<BaseBean<List<Long>>>()

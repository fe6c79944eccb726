package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：发音列表模板
 *
 */
class GetTSpeechListToken : TypeToken<BaseBean<List<TSpeechUpdateBean>>>()

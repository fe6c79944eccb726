package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：修改发音模板
 *
 */
class EditSpeechToken : TypeToken<BaseBean<List<TSpeechUpdateBean>>>()

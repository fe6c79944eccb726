package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

/**
 * 类描述：回放模板
 *
 */
class PlaybackToken : TypeToken<BaseBean<PlaybackBean>>()

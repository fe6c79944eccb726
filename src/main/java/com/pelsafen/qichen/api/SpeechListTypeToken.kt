/*
 * Captures BaseBean<List<TSpeechUpdateBean>> at runtime, the same type SpeechUpdateTypeToken
 * captures.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class SpeechListTypeToken : TypeToken<BaseBean<List<TSpeechUpdateBean>>>()

/*
 * Captures BaseBean<List<TSpeechUpdateBean>> at runtime, the same type SpeechListTypeToken
 * captures.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class SpeechUpdateTypeToken : TypeToken<BaseBean<List<TSpeechUpdateBean>>>()

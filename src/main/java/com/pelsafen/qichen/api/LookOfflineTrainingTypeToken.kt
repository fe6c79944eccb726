/*
 * Captures BaseBean<OfflineTrainingBean> at runtime so a response parses into that single payload
 * type.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class LookOfflineTrainingTypeToken : TypeToken<BaseBean<OfflineTrainingBean>>()

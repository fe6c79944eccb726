/*
 * Captures BaseBean<List<String>> at runtime so the payload parses as a list of strings.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class UserBgTypeToken : TypeToken<BaseBean<List<String>>>()

/*
 * Captures BaseBean<StudentTutoringBean> at runtime so a single-object response parses into that
 * type.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class StudentTutoringTypeToken : TypeToken<BaseBean<StudentTutoringBean>>()

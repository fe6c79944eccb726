/*
 * Captures BaseBean<List<StudyRecordBean>> at runtime so a list response parses despite generic
 * erasure.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class StudyRecordListTypeToken : TypeToken<BaseBean<List<StudyRecordBean>>>()

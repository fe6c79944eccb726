/*
 * Captures BaseBean<List<BookManagerBean>> at runtime so a list response parses despite generic
 * erasure.
 */
package com.pelsafen.qichen.api

import com.drake.net.reflect.TypeToken

class BookRecordTypeToken : TypeToken<BaseBean<List<BookManagerBean>>>()

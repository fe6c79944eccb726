package com.pelsafen.qichen.utils

import java.io.Serializable

data class DownloadBean(
  var url: String,
  var path: String,
  var isDownload: Boolean
) : Serializable

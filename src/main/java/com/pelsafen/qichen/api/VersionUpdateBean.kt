/*
 * Holds three strings for a version update: ip, message and version.
 */
package com.pelsafen.qichen.api

data class VersionUpdateBean(val ip: String, val message: String, val version: String)

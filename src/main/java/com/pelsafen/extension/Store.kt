package com.pelsafen.extension

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's own preferences file. */
fun Context.getSharedPreferences(): SharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)

/** Writes a Boolean or a String (null removes the key). */
operator fun SharedPreferences.set(key: String, value: Any?) {
    edit().apply {
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value.toString())
        }
    }.apply()
}

/** The server session token; "" when logged out. */
var Context.token: String
    get() = getSharedPreferences().getString("token", "")!!
    set(value) {
        getSharedPreferences()["token"] = value
    }

var Context.login: Boolean
    get() = getSharedPreferences().getBoolean("login", false)
    set(value) {
        getSharedPreferences()["login"] = value
    }

fun Context.isLogin(): Boolean = login

fun Context.versionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

val GSON = Gson()

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)

fun Any?.toJson(): String = GSON.toJson(this)

/** Joins with ",", the form [splitComma] reads back. */
fun Collection<String>.string(): String = joinToString(",")

fun String?.splitComma(): List<String> = if (isNullOrEmpty()) emptyList() else split(",")

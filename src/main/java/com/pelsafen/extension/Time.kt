package com.pelsafen.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun calendar(): Calendar = Calendar.getInstance()

fun calendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

// Same JVM signature as calendar(Date) without its own name.
@JvmName("dateCalendar")
fun Date.calendar(): Calendar = calendar(this)

/** null when the text does not match [pattern]. */
fun String.parse(pattern: String): Date? = runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this) }.getOrNull()

fun Date?.format(pattern: String = "yyyy-MM-dd"): String =
    this?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""

fun Calendar.format(pattern: String): String = time.format(pattern)

/** Epoch milliseconds as text. */
fun Long.format(pattern: String = "yyyy-MM-dd"): String = Date(this).format(pattern)

/** Rewrites a date string from one pattern to another. */
fun String.convert(from: String, to: String): String = parse(from).format(to)

fun Calendar.isToday(): Boolean {
    val now = calendar()
    return get(Calendar.YEAR) == now.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}

/** Seconds as "mm:ss", e.g. 75 gives "01:15". */
fun formatSecond(second: Long): String = "%02d:%02d".format(second / 60, second % 60)

fun formatSecond(second: Int): String = formatSecond(second.toLong())

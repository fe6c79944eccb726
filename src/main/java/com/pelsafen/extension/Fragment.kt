/*
 * Helpers for paging fragments in a ViewPager and for passing values through a fragment's
 * arguments Bundle. fragmentAdapter builds the fragment list once, sets the adapter on the pager
 * and returns it. The add functions write through args, which creates the Bundle when it is first
 * needed. The get functions fall back to false, 0, 0L or null when the fragment has no arguments.
 */
package com.pelsafen.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import java.io.Serializable

/** Pages the fragments that [block] adds; [titles] name the pages for a tab strip. */
@Suppress("DEPRECATION")
fun ViewPager.fragmentAdapter(
    fm: FragmentManager,
    titles: List<String>? = null,
    block: MutableList<Fragment>.() -> Unit
): FragmentPagerAdapter {
    // The adapter reads pages from this list, so the order in which block adds fragments is the
    // page order.
    val fragments = mutableListOf<Fragment>().apply(block)
    // Fragments rely on setUserVisibleHint to learn that their tab is shown.
    return object : FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        override fun getItem(position: Int) = fragments[position]

        override fun getCount() = fragments.size

        // Missing titles give null rather than an error; with three fragments and two titles, page
        // 2 has no title.
        override fun getPageTitle(position: Int) = titles?.getOrNull(position)
    }.also { adapter = it }
}

/**
 * The first add call creates an empty Bundle and stores it on the fragment, so later calls write
 * into that same Bundle.
 */
private val Fragment.args: Bundle
    get() = arguments ?: Bundle().also { arguments = it }

fun Fragment.addBooleanArgument(key: String, value: Boolean) = args.putBoolean(key, value)

fun Fragment.addIntArgument(key: String, value: Int) = args.putInt(key, value)

fun Fragment.addLongArgument(key: String, value: Long) = args.putLong(key, value)

fun Fragment.addStringArgument(key: String, value: String) = args.putString(key, value)

fun Fragment.addSerializableArgument(key: String, value: Serializable) = args.putSerializable(key, value)

/**
 * A missing key also gives false, because Bundle.getBoolean defaults to false; an absent value and
 * a stored false look the same.
 */
fun Fragment.getBooleanArgument(key: String): Boolean = arguments?.getBoolean(key) ?: false

fun Fragment.getIntArgument(key: String): Int = arguments?.getInt(key) ?: 0

fun Fragment.getLongArgument(key: String): Long = arguments?.getLong(key) ?: 0L

fun Fragment.getStringArgument(key: String): String? = arguments?.getString(key)

/**
 * T is reified, so the cast is checked against T's class, and a stored value of another type
 * throws a ClassCastException.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <reified T> Fragment.getSerializableArgument(key: String): T? = arguments?.getSerializable(key) as T?

/*
 * Ignores model and position and always returns the stored layout id.
 */
package com.pelsafen.qichen.adapter

class BookRecordPoolLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = layout
}

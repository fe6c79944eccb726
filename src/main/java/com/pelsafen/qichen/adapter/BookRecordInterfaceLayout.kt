/*
 * Returns the same layout id for every model and position.
 */
package com.pelsafen.qichen.adapter

class BookRecordInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = layout
}

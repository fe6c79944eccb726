/*
 * Returns the layout id given at construction for every item, whatever its position.
 */
package com.pelsafen.qichen.adapter

class LabelListInterfaceType(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}

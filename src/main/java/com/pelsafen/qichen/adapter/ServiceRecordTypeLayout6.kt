package com.pelsafen.qichen.adapter

/**
 * Returns its fixed layout id whatever the item or position.
 */
class ServiceRecordTypeLayout6(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}

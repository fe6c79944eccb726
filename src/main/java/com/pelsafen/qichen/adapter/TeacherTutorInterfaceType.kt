package com.pelsafen.qichen.adapter

/**
 * Ignores both model and position, always returning the same layout.
 */
class TeacherTutorInterfaceType(val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout

}

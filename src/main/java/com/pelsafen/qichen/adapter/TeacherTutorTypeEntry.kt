/*
 * Returns the fixed layout for any model and position, ignoring both arguments.
 */
package com.pelsafen.qichen.adapter

class TeacherTutorTypeEntry(val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int = layout

}

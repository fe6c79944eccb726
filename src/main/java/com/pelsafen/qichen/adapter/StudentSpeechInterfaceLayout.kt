/*
 * Resolves every model and position to the one layout resource given at construction.
 */
package com.pelsafen.qichen.adapter

class StudentSpeechInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}

/*
 * Binds a speech update row by copying the model's file into the content text and its success_time
 * into the time text.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.TSpeechUpdateBean
import com.pelsafen.qichen.databinding.ItemStudentSpeechBinding

internal object StudentSpeechOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The casts expect the TSpeechUpdateBean rows and item_student_speech layout that
        // StudentSpeechSetup registers.
        val model = holder.model as TSpeechUpdateBean
        val binding = holder.binding as ItemStudentSpeechBinding
        binding.content.text = model.file
        binding.time.text = model.success_time
    }
}

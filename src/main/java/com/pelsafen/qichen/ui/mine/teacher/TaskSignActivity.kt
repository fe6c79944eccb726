/*
 * Shows a teacher's video and voice sign tasks as two buttons whose labels and clickability come
 * from sign states fetched on every resume, so coming back from a sign screen re-reads them.
 * Tapping a button opens an input dialog, and confirmed non-empty text starts the matching sign
 * screen with a teacher flag and that text as extras.
 */
package com.pelsafen.qichen.ui.mine.teacher

import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.getSignStates
import com.pelsafen.qichen.databinding.ActivityTaskSignBinding
import com.pelsafen.qichen.ui.tutoring.VideoSignActivity
import com.pelsafen.qichen.ui.tutoring.VoiceSignActivity
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView

class TaskSignActivity : BaseActivity<ActivityTaskSignBinding>() {

    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        // The request runs in Drake Net's coroutine scope tied to this activity's lifecycle.
        scopeNetLife {
            // A null result skips the update, so both buttons keep their previous text.
            getSignStates()?.run {
                binding.run {
                    // If several entries share a type, the last one processed sets that button.
                    forEach {
                        // Type 2 is the video sign, anything else the voice sign
                        if (it.type == 2) {
                            // Status 0 (not yet signed) is the only clickable state; 1 reads as
                            // completed and any other value as under review.
                            videoSign.isClickable = it.status == 0
                            videoSign.text = when (it.status) {
                                0 -> "打卡"
                                1 -> "已完成"
                                else -> "审核中"
                            }
                        } else {
                            // Voice entries use the same status mapping as video ones.
                            voiceSign.isClickable = it.status == 0
                            voiceSign.text = when (it.status) {
                                0 -> "打卡"
                                1 -> "已完成"
                                else -> "审核中"
                            }
                        }
                    }
                }
            }
        }
    }

    override fun iniView() {
    }

    override fun onClick() {
        super.onClick()
        binding.videoSign.onClick {
            showInputDialog {
                start(VideoSignActivity::class.java) {
                    // Both sign screens receive the same two extras.
                    putExtra("isTeacherSign", true)
                    putExtra("teacherSignContent", it)
                }
            }
        }
        binding.voiceSign.onClick {
            showInputDialog {
                start(VoiceSignActivity::class.java) {
                    putExtra("isTeacherSign", true)
                    putExtra("teacherSignContent", it)
                }
            }
        }
    }

    /**
     * The callback receives the entered text only after the sure button is pressed with non-empty
     * input.
     */
    private fun showInputDialog(callback: (String) -> Unit) {
        DialogLayer(this)
            .contentView(R.layout.dialog_input)
            .backgroundDimDefault()
            .setGravity(Gravity.CENTER)
            .onInitialize {
                val inputEt = requireViewById<EditText>(R.id.input_et)
                requireViewById<TextView>(R.id.sure).onClick {
                    // Empty input shows a toast and leaves the dialog open.
                    if (inputEt.text().isEmpty()) {
                        toast("请输入内容")
                        return@onClick
                    }
                    callback(inputEt.text())
                    // The dialog closes only after the callback has started the next screen.
                    dismiss()
                }
            }.show()
    }

    override fun title() = "任务打卡"
}

/*
 * Confirmation screen shown after publishing. Its "type" extra sets the button label, whether the
 * top bar is hidden, and what the button does. Only "StudentSubmit" hides the bar, shows "查看" and
 * opens WriteSpeechActivity in look mode. Any other value, including null, shows "确定" and just
 * closes the screen.
 */
package com.pelsafen.qichen.ui.tutoring

import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.start
import com.pelsafen.qichen.R
import com.pelsafen.qichen.databinding.ActicityPublishSuccessBinding

class PublishSuccessActivity : BaseActivity<ActicityPublishSuccessBinding>() {

    override fun title(): String = "发布成功"

    /**
     * Compares against type, so it returns true only after iniView has stored "StudentSubmit".
     */
    override fun topBarHide(): Boolean = type == "StudentSubmit"

    override fun blackImage(): Int = R.mipmap.ic_x_cancel

    private var type: String? = null

    override fun iniView() {
        type = getIntentString("type")
        binding.tvSuccessToLook.text = if (type == "StudentSubmit") "查看" else "确定"
    }

    override fun onClick() {
        binding.tvSuccessToLook.setOnClickListener {
            if (type == "StudentSubmit") {
                start(WriteSpeechActivity::class.java) {
                    putExtra("isLook",true)
                }
                finish()
            } else {
                finish()
            }
        }
    }
}

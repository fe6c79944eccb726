/*
 * Shows the user's profile and lets them edit the nickname and avatar. On start it loads the user
 * once from the network, fills the nickname field, avatar, phone and VIP rows, and keeps the
 * result in userInfo. Each later edit changes that object in place and sends the whole object back
 * through editInfo.
 */
package com.pelsafen.qichen.ui.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.format
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.imagePick
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.onClick
import com.pelsafen.extension.showKeyboard
import com.pelsafen.extension.text
import com.pelsafen.qichen.api.UserInfo
import com.pelsafen.qichen.api.editInfo
import com.pelsafen.qichen.api.getUserInfo
import com.pelsafen.qichen.api.upload
import com.pelsafen.qichen.databinding.ActivityEditPensonalBinding
import com.pelsafen.qichen.ext.compareUrl

class EditInfoActivity : BaseActivity<ActivityEditPensonalBinding>() {

    override fun title(): String {
        return "个人信息"
    }

    /**
     * Stays null until the load succeeds, so the avatar handler and the text watcher do nothing
     * before then.
     */
    var userInfo: UserInfo? = null

    override fun iniView() {
        getUserInfo()
    }

    private fun getUserInfo() {
        scopeNetLife {
            // Resolves to the CoroutineScope API extension, not this method
            val info = getUserInfo() ?: return@scopeNetLife
            userInfo = info
            binding.apply {

                nicknameEt.setText(userInfo!!.nickname)
                // The watcher is added after setText, so filling in the loaded nickname does not
                // send a save.
                nicknameEt.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (userInfo == null) return
                        // Each non-empty change sends a request. Clearing the field sends nothing,
                        // so the server keeps the last non-empty nickname.
                        if (s != null && s.isNotEmpty()) {
                            userInfo!!.nickname = s.toString()
                            nicknameEt.scopeNetLife {
                                editInfo(userInfo!!)
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
                // Done only updates the local object and hides the keyboard, because the watcher
                // has already saved. Returning false lets the default handling run.
                nicknameEt.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (nicknameEt.text().isNotEmpty()) {
                            userInfo!!.nickname = nicknameEt.text()
                            hideKeyboard(nicknameEt)
                        }
                    }
                    false
                }

                header.loadCircle(userInfo!!.avatar.compareUrl())
                account.text = userInfo!!.mobile
                vipView.applyVisible(userInfo!!.isVip)
                vipTime.text = userInfo!!.vip_time.format()
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.apply {
            updateHeader.onClick {
                if (userInfo == null) return@onClick

                imagePick(maxCount = 1) {
                    // The upload runs first, and its returned path becomes the avatar before
                    // editInfo. The header reloads only after both calls finish.
                    scopeDialog(BubbleDialog(this@EditInfoActivity, "提交中...")) {
                        // With maxCount 1, the first result is the only picked image.
                        userInfo!!.avatar = upload(it[0].path)
                        editInfo(userInfo!!)
                        header.loadCircle(userInfo!!.avatar.compareUrl())
                    }
                }
            }

            updateNickname.onClick {
                showKeyboard(nicknameEt)
            }
        }
    }
}

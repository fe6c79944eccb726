/*
 * Shows a customer-service phone number obtained from customerServicePhone() and dials it on tap,
 * and opens a chat with the value from onlineCustomerService() when the online-service entry is
 * tapped.
 */
package com.pelsafen.qichen.ui.mine

import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.onClick
import com.pelsafen.extension.openDial
import com.pelsafen.qichen.api.customerServicePhone
import com.pelsafen.qichen.api.onlineCustomerService
import com.pelsafen.qichen.databinding.ActivityContactServiceBinding
import com.pelsafen.qichen.utils.Common

class ContactServiceActivity : BaseActivity<ActivityContactServiceBinding>() {
    override fun title(): String {
        return "联系客服"
    }

    override fun iniView() {
        binding.run {
            scopeNetLife {
                val phoneConfig = customerServicePhone()
                phone.run {
                    text = phoneConfig
                    // The dial handler is attached only after the number has arrived, so it always
                    // dials the loaded value.
                    onClick { openDial(this@ContactServiceActivity, phoneConfig) }
                }
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.tvContactOnlineService.onClick {//咨询在线客服
            scopeNetLife {
                // Each tap requests onlineCustomerService() anew before opening the chat; nothing
                // is cached.
                Common.goChat(this@ContactServiceActivity, onlineCustomerService())
            }
        }

    }
}

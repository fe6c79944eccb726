/*
 * Settings screen that wires each row's click to an action: logout, a version check, three
 * document pages and account deletion. Each document row fetches a URL string from the api inside
 * scopeNetLife, then opens WebActivity with that URL and a fixed title as extras. Account deletion
 * first asks for confirmation, then calls the api, shows a toast and logs out.
 */
package com.pelsafen.qichen.ui.mine

import com.drake.net.utils.scopeNetLife
import com.pelsafen.activity.WebActivity
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.qichen.api.closeAccount
import com.pelsafen.qichen.api.privacyPolicy
import com.pelsafen.qichen.api.servicesOrdinance
import com.pelsafen.qichen.api.userAgreement
import com.pelsafen.qichen.databinding.ActivitySettingBinding
import com.pelsafen.qichen.ext.goVersionUpdate
import com.pelsafen.qichen.ext.showTipDialog
import com.pelsafen.qichen.utils.Common

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun title(): String = "设置"
    override fun iniView() {

    }

    override fun onClick() {
        binding.apply {
            // Logs out right away with no confirmation dialog, unlike account deletion below.
            logout.onClick { Common.logout(this@SettingActivity) }     // 退出登录
            tvCheckUpdate.onClick { // 检查更新
                goVersionUpdate(
                    true
                )
            }
            // 服务条款
            tvServiceTerms.onClick {
                scopeNetLife {
                    val data = servicesOrdinance()
                    // Runs only after servicesOrdinance returns, so if the request throws, the
                    // coroutine stops and no page opens.
                    start(WebActivity::class.java) {
                        putExtra("title", "《服务条例》")
                        putExtra("url", data)
                    }
                }
            }
            // 隐私政策
            privacyPolicy.onClick {
                scopeNetLife {
                    val data = privacyPolicy()
                    // Follows the same fetch-then-open order as the terms row, using the privacy
                    // policy URL.
                    start(WebActivity::class.java) {
                        putExtra("title", "《隐私政策》")
                        putExtra("url", data)
                    }
                }
            }
            // 用户协议
            userAgreement.onClick {
                scopeNetLife {
                    val data = userAgreement()
                    start(WebActivity::class.java) {
                        putExtra("title", "《用户协议》")
                        putExtra("url", data)
                    }
                }
            }
            // 注销账号
            closeAccount.onClick {
                showTipDialog(
                    "注销账号将删除所有账户信息，确定要注销吗？"
                ) {
                    // The request runs only inside the dialog's callback, so nothing is sent until
                    // the user confirms.
                    scopeNetLife {
                        closeAccount()
                        // The toast and logout are reached only if closeAccount returns without
                        // throwing.
                        toast("注销成功！")
                        Common.logout(this@SettingActivity)
                    }
                }
            }
        }
    }
}

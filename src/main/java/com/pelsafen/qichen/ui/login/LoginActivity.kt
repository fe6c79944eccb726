/*
 * Login screen that builds a consent line with two tappable links and checks the account, password
 * and consent before it logs in. Each link fetches its URL from the server on every tap and opens
 * it in a WebActivity. After a successful login, the response's is_open flag chooses the next
 * step: face recognition, which needs a user image, or direct IM login through Common. Consent is
 * stored only in agreeBtn's selected state.
 */
package com.pelsafen.qichen.ui.login

import android.graphics.Color
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.pelsafen.activity.WebActivity
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.appendSpan
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.qichen.api.login
import com.pelsafen.qichen.api.privacyPolicy
import com.pelsafen.qichen.api.userAgreement
import com.pelsafen.qichen.databinding.ActivityLoginBinding
import com.pelsafen.qichen.utils.Common

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    override fun topBarHide(): Boolean {
        return true
    }

    override fun iniView() {
        binding.apply {
            // The base text must be set first, because the appendSpan and append calls add to it
            // in order; setting text afterwards would drop both links.
            agreeBtn.text = "登录即同意"
            agreeBtn.appendSpan("《用户协议》", color = Color.parseColor("#5594FF")) {
                // The request is scoped to agreeBtn, so it is tied to that view's lifecycle rather
                // than the activity's.
                agreeBtn.scopeNetLife {
                    val url = userAgreement()
                    start<WebActivity> {
                        putExtra("title", "《用户协议》")
                        putExtra("url", url)
                    }
                }
            }
            agreeBtn.append("和")

            agreeBtn.appendSpan("《隐私政策》", color = Color.parseColor("#5594FF")) {
                agreeBtn.scopeNetLife {
                    val url = privacyPolicy()
                    start<WebActivity> {
                        putExtra("title", "《隐私政策》")
                        putExtra("url", url)
                    }
                }
            }
        }
    }

    override fun onClick() {
        binding.apply {
            agreeBtn.onClick {
                // The selected flag acts as the consent checkbox and is read by the login check
                // below.
                it.isSelected = !it.isSelected
            }
            tvLogin.onClick {
                // Branches run in order, so only the first failure is shown. For example, with
                // both fields empty, only the account hint appears.
                when {
                    0 == edAccountId.text().length -> {
                        toast(edAccountId.hint.toString())
                    }
                    0 == edAccountPassword.text().length -> {
                        toast(edAccountPassword.hint.toString())
                    }
                    !agreeBtn.isSelected -> {
                        toast("请阅读并同意用户协议和隐私政策")
                    }
                    else -> {

                        // The bubble dialog stays up while the login request runs.
                        scopeDialog(BubbleDialog(this@LoginActivity, "")) {
                            val bean = login(
                                edAccountId.text(),
                                edAccountPassword.text()
                            )
                            if (null == bean) {
                                toast("登录失败")
                                return@scopeDialog
                            }

                            // is_open 为 1 时需要人脸识别
                            if (bean.is_open == 1) {
                                // A missing or empty image stops face recognition and is reported
                                // as a login failure.
                                val img = bean.user_info.img
                                if (img.isNullOrEmpty()) {
                                    toast("登录失败")
                                    return@scopeDialog
                                }
                                start<FaceRecognitionActivity> {
                                    // The whole response goes along as the "data" extra.
                                    putExtra("data", bean)
                                }
                            } else {
                                // Any is_open value other than 1 skips face recognition.
                                Common.loginIM(this@LoginActivity, bean)
                            }
                        }
                    }
                }

            }
        }
    }
}

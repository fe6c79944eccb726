/*
 * Shows a launch image for three seconds and then sends the user to the right screen. If consent
 * is not yet stored, enter() first shows a dialog that cannot be dismissed by tapping outside or
 * pressing back; it links to the user agreement and privacy policy. Accepting runs next(), which
 * saves consent and starts the SDKs on first acceptance. next() then logs a signed-in user into IM
 * before opening the main screen, or opens the login screen otherwise.
 */
package com.pelsafen.qichen.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.activity.WebActivity
import com.pelsafen.extension.appendSpan
import com.pelsafen.extension.isLogin
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.qichen.QiChenApp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.privacyPolicy
import com.pelsafen.qichen.api.userAgreement
import com.pelsafen.qichen.app.App
import com.pelsafen.qichen.databinding.ActivitySplashBinding
import com.pelsafen.qichen.ext.isAgree
import com.pelsafen.qichen.ext.setAgree
import com.pelsafen.qichen.ui.login.LoginActivity
import com.pelsafen.qichen.utils.Common
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Bound to the looper of the thread that creates the activity; myLooper() returns null on a
     * thread without one, and the !! would then throw.
     */
    private val handler = Handler(Looper.myLooper()!!)

    override fun topBarHide(): Boolean = true

    override fun startPadding(): Boolean = false

    override fun iniView() {
        binding.launch.setImageResource(R.mipmap.launch_bg)
        // 3 * 1000 = 3000 ms before enter() runs on this handler.
        handler.postDelayed({
            enter()
        }, 3 * 1000)
    }

    // A splash closed within the 3 seconds must not go on to the consent check.
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    private fun enter() {
        // When consent is already stored, the dialog is skipped and routing starts at once.
        if (isAgree()) {
            next()
        } else DialogLayer(this)
            .contentView(R.layout.dialog_pravity)
            .setCancelableOnTouchOutside(false)
            .setCancelableOnClickKeyBack(false)
            .gravity(Gravity.CENTER)
            .onClickToDismiss(R.id.tv_cancel)
            .backgroundDimDefault()
            .onBindData {
                val tv: TextView = requireViewById(R.id.content)
                tv.text = "      请您务必审慎阅读，充分理解”用户协议“和”隐私政策“各条款，包括但不限于：为了更好的向您提供服务，我们需要收集您的设备标识、操作日志等信息用于分析、优化应用性能。\n      您可以阅读"
                tv.appendSpan("《用户协议》", color = Color.parseColor("#5594FF")) {
                    // The URL is fetched anew on each tap, in a scope tied to the TextView, before
                    // WebActivity opens with the title and URL as extras.
                    tv.scopeNetLife {
                        val url = userAgreement()
                        this@SplashActivity.start(WebActivity::class.java) {
                            putExtra("title", "《用户协议》")
                            putExtra("url", url)
                        }
                    }
                }
                tv.append("和")
                tv.appendSpan("《隐私政策》", color = Color.parseColor("#5594FF")) {
                    tv.scopeNetLife {
                        val url = privacyPolicy()
                        this@SplashActivity.start(WebActivity::class.java) {
                            putExtra("title", "《隐私政策》")
                            putExtra("url", url)
                        }
                    }
                }
                tv.append("了解详细信息。如果您同意请点击下面按钮开始接受我们的服务。")
                // Accepting calls next() directly; the dialog is not dismissed here.
                requireViewById<TextView>(R.id.tv_true).onClick {
                    next()
                }
                // tv_cancel is also set as a dismiss view above; this handler dismisses the dialog
                // and then exits the app.
                requireViewById<TextView>(R.id.tv_cancel).onClick {
                    dismiss()
                    QiChenApp.instants.exit()
                }
            }
            .show()
    }

    fun next() {
        // Only the first acceptance saves consent and starts the SDKs; on later runs isAgree() is
        // already true.
        if (!isAgree()) {
            setAgree(true)
            App.initSdk()
        }
        if (isLogin()) { //已登录 登录IM
            // On success the main screen opens and the splash closes; on failure the user is
            // logged out after a toast, and the splash is not finished here.
            Common.loginIM(this) { isSuccess ->
                if (isSuccess) {
                    start(MainActivity::class.java)
                    finish()
                } else {
                    toast("登录异常，请重新登录")
                    Common.logout(this)
                }
            }
        } else {
            start(LoginActivity::class.java)
            finish()
        }
    }
}

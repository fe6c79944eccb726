package com.pelsafen.qichen.ui.chat

import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentSerializable
import com.pelsafen.extension.toast
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.CallEndDialogBean
import com.pelsafen.qichen.api.getUserInfo
import com.pelsafen.qichen.databinding.ActivityEvaluationBinding
import com.pelsafen.qichen.ext.showStuEvaluationDialog
import com.pelsafen.qichen.ext.showTeaEvaluationDialog

class EvaluationActivity : BaseActivity<ActivityEvaluationBinding>() {
    override fun backgroundColor(): Int {
        return R.color.transparent
    }

    override fun topBarHide(): Boolean {
        return true
    }
    override fun iniView() {
        val bean = getIntentSerializable<CallEndDialogBean>("data")
        if (bean==null){
            toast("数据获取失败")
            finish()
            return
        }

        val callType = if (bean.isVideo) "视频通话" else "语音通话"
        scopeNetLife{
            // Without the user there is no dialog to close this screen, so it closes here.
            val userInfo = getUserInfo(bean.userId)?:return@scopeNetLife finish()
            // The dialog follows the role of bean.userId's profile.
            if (userInfo.isStudent){//老师评价
                this@EvaluationActivity.showTeaEvaluationDialog(
                    bean.time,
                    bean.id,
                    callType,
                "退出"){
                    finish()
                }
            }else{//学生评价
                this@EvaluationActivity.showStuEvaluationDialog(
                    bean.time,
                    bean.id,
                    callType,
                "退出"){
                    finish()
                }
            }
        }.catch {
            toast("数据获取失败")
            finish()
        }
    }

    /**
     * Empty override disables the back button, so the screen closes only through finish() in a
     * dialog's exit callback or when the intent bean or the user can't be had.
     */
    override fun onBackPressed() {
    }
    
}

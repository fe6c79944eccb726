package com.pelsafen.qichen.ext

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.google.gson.Gson
import com.pelsafen.extension.getSharedPreferences
import com.pelsafen.extension.onClick
import com.pelsafen.extension.openUrl
import com.pelsafen.extension.set
import com.pelsafen.extension.toJson
import com.pelsafen.extension.toast
import com.pelsafen.extension.versionName
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.UserInfo
import com.pelsafen.qichen.api.VersionUpdateBean
import com.pelsafen.qichen.api.versionUpdate
import per.goweii.layer.core.ktx.onBindData
import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity

fun Activity.getUser(): UserInfo? {
    // A missing or empty stored value returns null instead of being handed to Gson.
    return getSharedPreferences().getString("user", "").takeIf { !it.isNullOrEmpty() }
        ?.let { Gson().fromJson(it, UserInfo::class.java) }
}

fun Activity.setUser(value: UserInfo?) {
    // A null user is stored as an empty string, which getUser reads back as null, so this doubles
    // as logout.
    val json = value?.toJson() ?: ""
    getSharedPreferences()["user"] = json
}

/**
 * requireActivity throws if the fragment is not attached.
 */
fun Fragment.getUser(): UserInfo? = requireActivity().loginUser

fun Fragment.setUser(value: UserInfo?) =
    requireActivity().setUser(value)

fun Context.getUser(): UserInfo? =
    getSharedPreferences().getString("user", "").takeIf { !it.isNullOrEmpty() }
        ?.let { Gson().fromJson(it, UserInfo::class.java) }

fun Context.setUser(value: UserInfo?) {
    val json = value?.toJson() ?: ""
    getSharedPreferences()["user"] = json
}


fun Activity.isAgree(): Boolean {
    return getSharedPreferences().getBoolean("isAgree", false)
}

fun Activity.setAgree(value: Boolean) {
    getSharedPreferences()["isAgree"] = value
}

fun Context.isAgree(): Boolean {
    return getSharedPreferences().getBoolean("isAgree", false)
}

fun Context.setAgree(value: Boolean) {
    getSharedPreferences()["isAgree"] = value
}

fun Activity.getIm_token(): String {
    // A missing key yields the "" default, so the result is never null here.
    return getSharedPreferences().getString("im_token", "")!!
}

fun Activity.setIm_token(value: String) {
    getSharedPreferences()["im_token"] = value
}


fun Context.getIm_token(): String {
    return getSharedPreferences().getString("im_token", "")!!
}

fun Context.setIm_token(value: String) {
    getSharedPreferences()["im_token"] = value
}

fun FragmentActivity.goVersionUpdate(showToast: Boolean = false) {
    scopeDialog(BubbleDialog(this, "获取中...")) {
        val versionBean = versionUpdate(versionName())
        // Any version string different from the installed one opens the dialog, not only a newer
        // one; the toast appears only when they match and showToast is set.
        if(versionBean.version != versionName())
            showVersionUpdateDialog(versionBean)
        else if(showToast)
            toast("暂无更新")
    }
}

fun Activity.showVersionUpdateDialog(versionBean: VersionUpdateBean){
    showTipDialog(
        content = "版本：${versionBean.version} \n${versionBean.message}",
        title = "版本更新",
        isCanCancel = true
    ){
        openUrl(versionBean.ip)
    }
}


fun Activity.showTipDialog(content:String = "", title:String = "提示", isCanCancel:Boolean=true,callback:() -> Unit) {
    DialogLayer(this).apply {
        contentView(R.layout.dialog_tip)
            .gravity(Gravity.CENTER)
            /** 如果是背景阴影 */
            .backgroundDimDefault()
            /** 点击取消按钮 关闭图层 */
            .onClickToDismiss(R.id.cancel)
            /** 点击外部或返回按钮 关闭图层 */
            .setCancelableOnTouchOutside(isCanCancel)
            .setCancelableOnClickKeyBack(isCanCancel)
            /** 绑定数据 */
            .onBindData {
                requireViewById<TextView>(R.id.title).text = title
                requireViewById<TextView>(R.id.content).text = content
                val sure = requireViewById<View>(R.id.sure)
                sure.onClick{
                    // The dialog closes before the callback runs, so the callback may open another
                    // dialog or leave the screen.
                    dismiss()
                    callback()
                }
            }
    }.show()
}

/** The server address: API endpoint and base of server-relative media paths. */
var serverUrl = "http://host.example:88"

fun String.compareUrl():String{
    if(!startsWith("http")){
        return serverUrl+this
    }else{
        return this
    }
}

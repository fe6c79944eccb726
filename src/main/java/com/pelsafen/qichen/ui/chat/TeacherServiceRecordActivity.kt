/*
 * Shows one user's service records in three swipeable tabs (follow-ups, online sessions, offline
 * lessons) under a header with that user's profile. The activity reads userId from the intent,
 * loads the profile into the header and fills a ViewPager with three ServiceRecordFragment pages,
 * each given a type of 0, 1 or 2 and the same userId. The tab TextViews and the pager stay in step
 * through selectTab, which both tab clicks and the page-change callback call. Each fragment shows
 * a summary line for its type, pages records from the matching request and, for type 0, adds a
 * follow-up note through a dialog that then reloads the list.
 */
package com.pelsafen.qichen.ui.chat

import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.page
import com.drake.net.utils.TipUtils
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.base.BaseFragment
import com.pelsafen.extension.addIntArgument
import com.pelsafen.extension.addLongArgument
import com.pelsafen.extension.getIntArgument
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.getLongArgument
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.onClick
import com.pelsafen.extension.fragmentAdapter
import com.pelsafen.extension.start
import com.pelsafen.extension.text
import com.pelsafen.extension.toast
import com.pelsafen.extension.format
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.serviceRecordList
import com.pelsafen.qichen.api.OnlineRecordBean
import com.pelsafen.qichen.api.UserInfo
import com.pelsafen.qichen.api.getUserInfo
import com.pelsafen.qichen.api.onlineRecordsCount
import com.pelsafen.qichen.api.offlineRecordsCount
import com.pelsafen.qichen.api.followRecords
import com.pelsafen.qichen.api.onlineRecords
import com.pelsafen.qichen.api.offlineRecords
import com.pelsafen.qichen.api.addFollowRecord
import com.pelsafen.qichen.databinding.ActivityTeacherServiceBinding
import com.pelsafen.qichen.databinding.FragmentServiceRecordBinding
import com.pelsafen.qichen.ext.compareUrl
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity

class TeacherServiceRecordActivity : BaseActivity<ActivityTeacherServiceBinding>() {

    /**
     * Order must match the order pages are added in iniView, because selectTab uses one index for
     * both the tab and viewPager.currentItem.
     */
    private val tabs = ArrayList<TextView>()

    private var userId = 0L

    private var userInfo: UserInfo? = null

    override fun iniView() {
        userId = getIntentLong("userId")
        // A missing or non-positive id closes the screen before any request or pager setup, so
        // later code can rely on userId being positive.
        if (userId <= 0) {
            toast("数据获取错误")
            finish()
            return
        }
        // Runs asynchronously; the header is filled whenever the response arrives, independent of
        // the pager setup below.
        getUserInfo()
        binding.apply {
            tabs.add(followRecords)
            tabs.add(onlineRecords)
            tabs.add(offlineRecords)
            // Adding order fixes page indexes: 0 follow-ups, 1 online, 2 offline, matching the
            // tabs list.
            viewPager.fragmentAdapter(supportFragmentManager) {
                add(ServiceRecordFragment().also {
                    it.addIntArgument("type", 0)
                    it.addLongArgument("userId", userId)
                })
                add(ServiceRecordFragment().also {
                    it.addIntArgument("type", 1)
                    it.addLongArgument("userId", userId)
                })
                add(ServiceRecordFragment().also {
                    it.addIntArgument("type", 2)
                    it.addLongArgument("userId", userId)
                })
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    selectTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
        // The pager's starting page does not pass through onPageSelected, so the first tab is
        // marked selected here.
        selectTab(0)
    }

    private fun getUserInfo() {
        scopeNetLife {
            // A null result leaves the header as laid out and userInfo null.
            val data = getUserInfo(userId) ?: return@scopeNetLife
            userInfo = data
            binding.apply {
                header.loadCircle(data.avatar.compareUrl())
                level.text = data.name
                nickname.text = data.nickname
                setTitle(data.nickname)
                time.text = data.vip_time.format()
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.apply {
            // Each tab's click handler captures its own index, so tapping the second tab selects
            // page 1.
            tabs.forEachIndexed { index, textView ->
                textView.onClick {
                    selectTab(index)
                }
            }
        }
    }

    /**
     * Clears every tab first so exactly one stays selected; for index 2 the offline tab is marked
     * and the pager moves to page 2, which on a page change fires onPageSelected and repeats the
     * same selection.
     */
    private fun selectTab(index: Int) {
        tabs.forEach {
            it.isSelected = false
        }
        tabs[index].isSelected = true
        binding.viewPager.currentItem = index
    }

    class ServiceRecordFragment : BaseFragment<FragmentServiceRecordBinding>() {

        /**
         * Assigned at the end of iniView; the follow-up dialog calls refresh on it after a record
         * is saved.
         */
        private lateinit var refreshLayout: PageRefreshLayout
        private var userId = 0L

        override fun iniView() {
            // 0: follow-up records, 1: online records, 2: offline records
            val type = getIntArgument("type")
            userId = getLongArgument("userId")
            binding?.apply {
                when(type) {
                    0 -> {
                        content.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        content.text = "+跟进"
                        content.onClick {
                            showAddFollowDialog()
                        }
                    }
                    1 -> {
                        content.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        content.scopeNetLife {
                            val data = onlineRecordsCount(userId)
                            // A null count response shows 0 for both video and audio.
                            content.text = "${data?.video ?: 0}次视频，${data?.audio ?: 0}次语音"
                        }
                    }
                    2 -> {
                        content.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        content.scopeNetLife {
                            content.text = "${offlineRecordsCount(userId)}次线下课程"
                        }
                    }
                }
                // talk_type 1 opens video playback with the call id; any other value opens voice
                // playback and also passes userId.
                list.serviceRecordList(type).onClick(R.id.play) {
                    val model = getModel<OnlineRecordBean>()
                    if (model.talk_type == 1) {
                        start(VideoPlaybackActivity::class.java) {
                            putExtra("callId", model.id)
                        }
                    } else {
                        start(VoicePlaybackActivity::class.java) {
                            putExtra("callId", model.id)
                            putExtra("userId", userId)
                        }
                    }
                }
                refreshLayout = list.page()
                    .onRefresh {
                        scopeNetLife {
                            if (type == 0) {
                                addData(followRecords(userId, index))
                            } else if (type == 1) {
                                addData(onlineRecords(userId, index))
                            } else if (type == 2) {
                                addData(offlineRecords(userId, index))
                            }
                        }
                    }
                // Starts the first load as soon as the page is built.
                refreshLayout.autoRefresh()
            }
        }

        /**
         * Only the type 0 page wires this dialog, to the "+跟进" label.
         */
        private fun showAddFollowDialog() {
            DialogLayer(requireActivity()).apply {
                contentView(R.layout.dialog_add_introduction)
                gravity(Gravity.CENTER)
                backgroundDimDefault()
                addOnClickToDismissListener(R.id.cancel)
                onInitialize {
                    val inputEt = requireViewById<EditText>(R.id.input_et)
                    inputEt.hint = "写下学员最近的学习情况吧~"
                    val sure = requireViewById<TextView>(R.id.sure)
                    sure.onClick {
                        // Blank input only shows a tip; the dialog stays open so the note can be
                        // typed.
                        if (inputEt.text().isEmpty()) {
                            TipUtils.toast("请输入学员最近的学习情况")
                            return@onClick
                        }
                        // Steps run in order: if the request fails, the refresh and dismiss are
                        // skipped and the dialog keeps the typed text; on success the list reloads
                        // to show the new record.
                        scopeNetLife {
                            addFollowRecord(userId, inputEt.text())
                            refreshLayout.refresh()
                            dismiss()
                        }
                    }
                }
            }.show()

        }
    }
}

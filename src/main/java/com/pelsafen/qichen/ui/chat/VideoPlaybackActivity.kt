/*
 * Plays back a recorded call, with its chat history and evaluation next to the video. The activity
 * reads a call id from its intent and fetches the playback record. It then starts the video player
 * and builds a two-tab pager whose fragments get the record's messages and evaluation as
 * arguments. The history fragment decodes each message body from JSON before binding it. The
 * evaluation fragment passes its data to a binding extension shared at file level.
 */
package com.pelsafen.qichen.ui.chat

import cn.jzvd.Jzvd
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.google.gson.reflect.TypeToken
import com.pelsafen.base.BaseActivity
import com.pelsafen.base.BaseFragment
import com.pelsafen.base.BaseListFragment
import com.pelsafen.extension.GSON
import com.pelsafen.extension.addSerializableArgument
import com.pelsafen.extension.addStringArgument
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.fragmentAdapter
import com.pelsafen.extension.dp
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.getSerializableArgument
import com.pelsafen.extension.getStringArgument
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.CallMsgBean
import com.pelsafen.qichen.api.PlaybackBean
import com.pelsafen.qichen.api.playback
import com.pelsafen.qichen.databinding.ActivityVideoPlaybackBinding
import com.pelsafen.qichen.databinding.FragmentEvaluationBinding
import com.pelsafen.qichen.databinding.ItemHistoryMsgBinding
import com.pelsafen.qichen.databinding.LayoutEvaluationBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.utils.JZMediaExo

class VideoPlaybackActivity : BaseActivity<ActivityVideoPlaybackBinding>() {

    /**
     * Must be set in iniView before getData runs, because the request uses it.
     */
    private var callId = 0L

    override fun iniView() {
        callId = getIntentLong("callId")
        getData()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onStop() {
        super.onStop()
        // Releasing every player on stop keeps playback from going on once the screen is no longer
        // visible.
        Jzvd.releaseAllVideos()
    }

    private fun getData() {
        // The request runs in a scope bound to this activity's lifecycle, so the player and pager
        // are set up only after the playback record has arrived.
        scopeNetLife {
            playback(callId).apply {
                // The player is preloaded and then started, so the video begins as soon as the
                // record loads.
                binding.jzvd.setUp(this.file.compareUrl(), "视频", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
                binding.jzvd.startPreloading()
                binding.jzvd.startVideoAfterPreloading()
                // Tab titles map to fragments by position: the first title goes with
                // HistoryMsgFragment and the second with EvaluationFragment, so the add order
                // below must match.
                binding.viewPager.fragmentAdapter(
                    supportFragmentManager, arrayListOf(
                        "历史消息", "介绍"
                    )
                ) {
                    this.add(HistoryMsgFragment().apply {
                        // A null message list adds no argument, so the fragment then gets null
                        // models.
                        message?.let {
                            addSerializableArgument("data", it)
                        }
                    })
                    this.add(EvaluationFragment().apply {
                        pj?.let {
                            addSerializableArgument("data", it)
                        }
                        // The call time is added even when there is no evaluation, so the time
                        // still shows.
                        addStringArgument("callTime", time)
                    })
                }
                binding.tabLayout.setViewPager(binding.viewPager)
            }
        }
    }

    override fun topBarHide() = true

    class HistoryMsgFragment : BaseListFragment() {
        override fun iniView() {
            // This is null when the activity passed no message list.
            val messages = getSerializableArgument<ArrayList<PlaybackBean.MessageBean>>("data")
            recyclerView.setPadding(0, 20.dp, 0, 0)
            recyclerView.linear().setup {
                addType<PlaybackBean.MessageBean> { R.layout.item_history_msg }
                onBind {
                    val itemBinding = getBinding<ItemHistoryMsgBinding>()
                    val messageBean: PlaybackBean.MessageBean = getModel()
                    // Each message body is a JSON-encoded CallMsgBean
                    val callMsgBean = GSON.fromJson<CallMsgBean>(
                        messageBean.content,
                        object : TypeToken<CallMsgBean>() {}.type
                    )
                    // For example, a decoded nickname "A" and content "hi" display as "A: hi".
                    itemBinding.content.text = "${callMsgBean.nickname}: ${callMsgBean.content}"
                }
            }.models = messages
        }

        /**
         * The list comes only from the arguments, so refresh is turned off.
         */
        override fun hasRefresh() = false
    }

    class EvaluationFragment : BaseFragment<FragmentEvaluationBinding>() {
        override fun iniView() {
            val evaluation = getSerializableArgument<PlaybackBean.EvaluationBean>("data")
            val callTime = getStringArgument("callTime")
            // When the binding is null, nothing is filled.
            binding?.apply {
                time.text = callTime
                evaluationLayout.showEvaluation(evaluation)
            }
        }
    }
}

/** Fills the evaluation card; a null evaluation leaves every field blank and the rating at 0. */
internal fun LayoutEvaluationBinding.showEvaluation(evaluation: PlaybackBean.EvaluationBean?) {
    // The score arrives as a string. Null gives 0F, empty becomes "0", and "4.5" gives 4.5F.
    rating.rating = evaluation?.score?.ifEmpty { "0" }?.toFloat() ?: 0F
    studentStatus.apply {
        text = evaluation?.status
        // The view is hidden when the status is null or empty, and the decision-making field below
        // works the same way.
        applyVisible(!evaluation?.status.isNullOrEmpty())
    }
    decisionMaking.apply {
        text = evaluation?.power
        applyVisible(!evaluation?.power.isNullOrEmpty())
    }
    // These three fields are never hidden and show blank when the evaluation or the field is null.
    spendingPower.text = evaluation?.money_power
    specialCase.text = evaluation?.situation
    demand.text = evaluation?.remarks
}

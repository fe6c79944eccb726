/*
 * Shows one study record: reads the record id from the launching intent, fetches its detail in a
 * network scope tied to the activity's lifecycle, then fills the cover, title, call time, score,
 * tag list and remarks from that one result.
 */
package com.pelsafen.qichen.ui.mine.student

import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.loadRound
import com.pelsafen.qichen.adapter.evaluationLabelList
import com.pelsafen.qichen.api.studyDetail
import com.pelsafen.qichen.databinding.ActivityStudyRecordDetailBinding
import com.pelsafen.qichen.ext.compareUrl

class StudyRecordDetailActivity : BaseActivity<ActivityStudyRecordDetailBinding>() {

    private var detailId = 0L

    override fun iniView() {
        detailId = getIntentLong("detailId")
        scopeNetLife {
            val bean = studyDetail(detailId)
            binding.apply {
                cover.loadRound(bean.avatar.compareUrl(), 4, true)
                title.text = bean.title
                // The newline puts the time on its own line under the label.
                callTime.text = "通话时间：\n" + bean.time
                // The score is converted to Float because the rating widget takes a float.
                rating.rating = bean.score.toFloat()
                list.evaluationLabelList().setModels(bean.tags)
                content.text = bean.remaks
            }
        }
    }

    override fun title(): String {
        return "学习详情"
    }
}

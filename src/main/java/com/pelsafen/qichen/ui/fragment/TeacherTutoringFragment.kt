/*
 * Shows a pull-to-refresh list of tutored students and lets the user tag each one. Tapping a
 * student opens a popup beside the title bar listing tag groups for that student. Toggling a tag
 * sends a request, updates the row locally, then reloads the student list. Adding a tag in a
 * separate dialog reloads the popup's tags. The student list reloads on every resume and whenever
 * the fragment is shown again.
 */
package com.pelsafen.qichen.ui.fragment

import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.pelsafen.base.BaseFragment
import com.pelsafen.extension.onClick
import com.pelsafen.extension.text
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.studentLabelList
import com.pelsafen.qichen.adapter.teacherTutorList
import com.pelsafen.qichen.api.StudentTagsBean
import com.pelsafen.qichen.api.addTag
import com.pelsafen.qichen.api.selectTag
import com.pelsafen.qichen.api.studentTags
import com.pelsafen.qichen.api.teacherTutoring
import com.pelsafen.qichen.databinding.FragmentTeacherTutoringBinding
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.animStyle
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.swipeDismiss
import per.goweii.layer.popup.PopupLayer

class TeacherTutoringFragment : BaseFragment<FragmentTeacherTutoringBinding>() {
    override fun iniView() {
        binding?.apply {
            // The tapped item's id is passed on as the userId for every tag request made from the
            // popup.
            stuList.teacherTutorList {_, item ->
                showTagListsDialog(item.id)
            }
            refreshLayout.setEnableLoadMore(false)
            // Load-more is off, so each refresh replaces the whole list with one teacherTutoring()
            // result and then finishes the refresh.
            refreshLayout.onRefresh {
                scopeNetLife { //请求协程作用域
                    stuList.bindingAdapter.models = teacherTutoring()
                    finish(true, true)
                }
            }
        }
    }

    /**
     * 标签列表
     */
    private fun showTagListsDialog(userId: Long) {
        // If the view binding is already gone, no popup is opened.
        val title = binding?.titleView ?: return

        // The popup is anchored to the title view and aligned to its right edge, below it.
        PopupLayer(title)
            .contentView(R.layout.dialog_student_tags)
            .setAlign(
                PopupLayer.Align.Direction.VERTICAL,
                PopupLayer.Align.Horizontal.ALIGN_RIGHT,
                PopupLayer.Align.Vertical.BELOW, true
            )
            .gravity(Gravity.RIGHT)
            .swipeDismiss(4) // swipe direction flags
            .backgroundDimDefault()
            .animStyle(AnimStyle.RIGHT) //右边的动画
            .onInitialize {
                val recyclerView = requireViewById<RecyclerView>(R.id.list)
                recyclerView.studentLabelList {hasTag, tagId, position ->
                    recyclerView.scopeNetLife {
                        // The request sends the inverse of hasTag. The local tag_status
                        // below changes only after this call returns, so a failed request leaves
                        // the row unchanged.
                        selectTag(!hasTag, tagId, userId)
                        recyclerView.models?.apply{
                            // The local update runs only when exactly two groups are loaded;
                            // position indexes the children of the second group. For example,
                            // hasTag = true sets tag_status to 0, and false sets it to 1.
                            if (size == 2) {
                                (recyclerView.models as ArrayList<StudentTagsBean>)[1].children[position].tag_status = if (hasTag) 0  else 1
                                // Only adapter row 1, the second group, is redrawn. The student
                                // list is then refreshed so it reflects the change.
                                recyclerView.bindingAdapter.notifyItemRangeChanged(1, 1)
                                binding!!.refreshLayout.refresh()
                            }
                        }
                    }
                }
                // Tags load after the click handler is bound, so rows that arrive are already
                // clickable.
                getData(recyclerView, userId)
                val addView = requireViewById<View>(R.id.add)
                addView.onClick {
                    showAddTagDialog(userId, recyclerView)
                }
            }
            .show()
    }

    /**
     * Replaces the popup's whole model list with studentTags(userId). It is used both when the
     * popup opens and after a tag is added.
     */
    fun getData(recyclerView: RecyclerView,userId: Long) {
        recyclerView.scopeNetLife {
            recyclerView.bindingAdapter.models = studentTags(userId)
        }
    }


    /**
     * 添加标签
     */
    fun showAddTagDialog(userId: Long, view: RecyclerView) {
        DialogLayer(requireActivity())
            .contentView(R.layout.dialog_add_tag)
            .gravity(Gravity.CENTER)
            .backgroundDimDefault()
            .onClickToDismiss(R.id.cancel)
            .onInitialize {
                val inputEt = requireViewById<EditText>(R.id.input_et)
                val sureView = requireViewById<View>(R.id.sure)
                sureView.onClick {
                    if (inputEt.text().isEmpty()) {
                        toast("请输入标签名称")
                        return@onClick
                    }
                    // If addTag throws, the reload and dismiss after it do not run, so the dialog
                    // stays open with the typed text.
                    scopeNetLife {
                        addTag(inputEt.text())
                        getData(view, userId)
                        this@onInitialize.dismiss()
                    }
                }
            }
            .show()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing a fragment does not call onResume, so this refresh covers the
        // fragment being shown again. The isResumed check skips it when the host is not resumed,
        // because onResume will refresh in that case.
        if (!hidden && isResumed){
            binding!!.refreshLayout.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the student list through the onRefresh handler set in iniView.
        binding!!.refreshLayout.refresh()
    }

}

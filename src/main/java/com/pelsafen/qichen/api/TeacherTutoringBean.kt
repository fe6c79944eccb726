/*
 * Holds one teacher's display data and, on every read of tagList, builds a new list that pairs
 * each tag's name with an id drawn from the tag_id string.
 */
package com.pelsafen.qichen.api

import com.pelsafen.extension.splitComma
import java.io.Serializable

/**
 * 类描述：老师列表Model
 *
 */
data class TeacherTutoringBean(
    /**
     * 老师头像
     */
    val avatar: String,
    val id: Long,

    /**
     * 年级
     */
    val grade_name: String,
    /**
     * 老师姓名
     */
    val nickname: String,
    /**
     * 标签
     */
    val tag: List<TagBean>,

    /**
     * 老师显示标签ids
     */
    val tag_id: String
): Serializable {
    /**
     * Ids are paired with tags by position. If tag_id is "3,7" and splitComma yields "3" and "7",
     * the first tag gets "3" and the second "7". With no comma and exactly one tag, that tag gets
     * the whole tag_id. Any other case returns an empty list.
     */
    val tagList: ArrayList<TagBean> get() {
        val newTag = ArrayList<TagBean>()
        if (tag_id.contains(",")) {
            val tempIds = tag_id.splitComma()
            tag.forEachIndexed { index, bean ->
                newTag.add(TagBean(bean.name, tempIds[index]))
            }
        } else if (tag.size == 1) {
            newTag.add(TagBean(tag[0].name, tag_id))
        }
        return newTag
    }

    data class TagBean(
        val name: String,
        var tag_id: String
    ): Serializable
}

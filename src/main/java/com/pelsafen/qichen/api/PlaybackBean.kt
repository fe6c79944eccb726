/*
 * Holds one playback record, with an optional message list and an optional evaluation, so absent
 * data arrives as null.
 */
package com.pelsafen.qichen.api

import java.io.Serializable

data class PlaybackBean(
    val create_time: Int,
    val file: String,
    val id: Int,
    val talk_time: String,
    val talk_type: Int,
    val title: String,
    val time: String,
    val message: ArrayList<MessageBean>?,
    val pj: EvaluationBean?
) {
    /**
     * The nested beans are Serializable, though PlaybackBean itself is not.
     */
    data class MessageBean(val content: String,val nickname:String,val create_time:Int):Serializable
    data class EvaluationBean(
        val score: String,
        val status: String,
        val power:String,
        val money_power:String,
        val situation:String,
        val remarks:String
    ):Serializable
}

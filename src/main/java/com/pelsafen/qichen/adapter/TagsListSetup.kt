/*
 * Configures the tag list, where TagsBean rows inflate item_label, get padding once when created,
 * and show selection from the adapter's checked positions.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.TagsBean

fun tagsListSetup() = { setup: BindingAdapter, recyclerView: RecyclerView ->
    setup.run {
        // Multi-select, so several tags may be checked at once.
        singleMode = false
        addType<TagsBean>(R.layout.item_label)
        onCreate(tagsOnCreate())
        onBind(tagsOnBind(this))
    }
}

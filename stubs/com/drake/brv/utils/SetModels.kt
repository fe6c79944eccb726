// Stand-in for the drake BRV library (com.drake.brv): only the members this app calls.
// Apart from BRV.kt, whose `models` setter has the same JVM signature.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setModels(models: List<Any?>?) {
    this.models = models
}

// Stand-in for the drake Channel library (com.drake.channel): only the members this app calls.
// A non-sticky in-process bus: a receiver hears what is sent after it registers, on the main
// thread, until its LifecycleOwner is destroyed.
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@PublishedApi
internal class Message(val event: Any, val tag: String?)

@PublishedApi
internal val eventFlow = MutableSharedFlow<Message>(extraBufferCapacity = 256)

private val tagFlow = MutableSharedFlow<String>(extraBufferCapacity = 256)

/** Sends [event] to the receivers of its type (and of [tag], when they name tags). */
fun sendEvent(event: Any, tag: String? = null) {
    eventFlow.tryEmit(Message(event, tag))
}

/** Sends [tag] to the receivers that name it. */
fun sendTag(tag: String) {
    tagFlow.tryEmit(tag)
}

/** Receives the events of type T (sent with one of [tags], when any are given). */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = receive {
    eventFlow.collect { if (it.event is T && (tags.isEmpty() || it.tag in tags)) block(it.event) }
}

/** Receives the sent tags that are among [tags]. */
fun LifecycleOwner.receiveTag(vararg tags: String?, block: suspend CoroutineScope.(tag: String) -> Unit): Job =
    receive {
        tagFlow.collect { if (it in tags) block(it) }
    }

// Subscribes at once (undispatched), then runs on the main thread until ON_DESTROY.
@PublishedApi
internal fun LifecycleOwner.receive(collect: suspend CoroutineScope.() -> Unit): Job {
    val job = CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED, block = collect)
    val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) job.cancel() }
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) job.cancel() else lifecycle.addObserver(observer)
    job.invokeOnCompletion { lifecycle.removeObserver(observer) }
    return job
}

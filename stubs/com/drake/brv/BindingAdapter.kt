// Stand-in for the drake BRV library (com.drake.brv): only the members this app calls.
// The view type of an item is the layout id its model class maps to; item layouts are data-bound
// (their holder's binding comes from DataBindingUtil).
package com.drake.brv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("NotifyDataSetChanged")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout id of its items. */
    val typePool = mutableMapOf<Class<*>, Any.(position: Int) -> Int>()

    /** Interface -> layout id, for models that implement it and are not in [typePool]. */
    private val interfacePool = mutableMapOf<Class<*>, Any.(position: Int) -> Int>()

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickListeners = mutableMapOf<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    inline fun <reified M> addType(@LayoutRes layout: Int) = addType<M> { layout }

    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        val type = block as Any.(Int) -> Int
        val clazz = M::class.java
        if (clazz.isInterface) addInterfaceType(clazz, type) else typePool[clazz] = type
    }

    fun addInterfaceType(clazz: Class<*>, block: Any.(position: Int) -> Int) {
        interfacePool[clazz] = block
    }

    /** Runs once for each created holder. */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Runs each time a holder is bound to a model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs when the item's view with [id] is clicked. */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block
    }

    // region models
    private var data: MutableList<Any?>? = null

    /** The items; a given ArrayList is kept as the same instance. Setting it clears the checked set. */
    var models: List<Any?>?
        get() = data
        @JvmName("setModelList")
        set(value) {
            @Suppress("UNCHECKED_CAST")
            data = value as? ArrayList<Any?> ?: value?.toMutableList()
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = data ?: ArrayList<Any?>().also { data = it }
        val start = list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }
    // endregion

    // region checked items
    /** Whether checking an item unchecks the one checked before. */
    var singleMode = false

    /** Positions of the checked items, in the order they were checked. */
    val checkedPosition: MutableList<Int> = ArrayList()

    /** Listens to check changes; without a listener nothing can be checked. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun setChecked(position: Int, checked: Boolean) {
        val listener = onChecked ?: return
        if (checkedPosition.contains(position) == checked) return
        if (checked) {
            if (singleMode) checkedPosition.toList().forEach { setChecked(it, false) }
            checkedPosition.add(position)
        } else {
            checkedPosition.remove(position)
        }
        listener(position, checked, itemCount > 0 && checkedPosition.size == itemCount)
    }

    /** Checks every item (not in singleMode), or unchecks every item. */
    fun checkedAll(checked: Boolean = true) {
        if (!checked) checkedPosition.toList().forEach { setChecked(it, false) }
        else if (!singleMode) repeat(itemCount) { setChecked(it, true) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPosition.map { data!![it] as M }
    // endregion

    override fun getItemCount() = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = data!![position]!!
        val type = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No item type added for ${model.javaClass.name}")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bound = data!![position]
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        onBind?.invoke(holder)
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        internal var bound: Any? = null

        /** The model bound to this item. */
        @get:JvmName("model")
        val model: Any
            get() = bound!!

        /** The item's position in models. */
        val modelPosition: Int
            get() = layoutPosition

        /** The data binding of the item's layout. */
        @get:JvmName("binding")
        val binding: ViewDataBinding by lazy { DataBindingUtil.bind<ViewDataBinding>(itemView)!! }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B = binding as B
    }
}

// Stand-in for the drake Serialize library (com.drake.serialize): only serialLazy, kept with
// Java serialization in SharedPreferences instead of MMKV.
package com.drake.serialize.serialize

import android.content.Context
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property stored under [name]: read once on first use, written through on every set. */
fun <V> serialLazy(default: V, name: String): ReadWriteProperty<Any, V> = object : ReadWriteProperty<Any, V> {
    private var loaded = false
    private var value = default
    private val prefs by lazy {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        app.getSharedPreferences("serialize", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        if (!loaded) {
            prefs.getString(name, null)?.let {
                value = ObjectInputStream(Base64.decode(it, Base64.NO_WRAP).inputStream()).readObject() as V
            }
            loaded = true
        }
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        this.value = value
        loaded = true
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }
        prefs.edit().putString(name, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply()
    }
}

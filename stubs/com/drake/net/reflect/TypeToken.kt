// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Captures the full generic type T of a subclass, e.g. `object : TypeToken<BaseBean<List<X>>>() {}`. */
abstract class TypeToken<T> protected constructor() {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}

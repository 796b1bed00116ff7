package com.peldevia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding class that obj's class (or a superclass) names as a type argument, e.g.
 * ActivityMainBinding for class MainActivity : BaseActivity<ActivityMainBinding>(), through its
 * static inflate(LayoutInflater, ViewGroup, boolean); container only gives the layout params.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> invokeInflate(obj: Any, inflater: LayoutInflater, container: ViewGroup? = null): VB {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val bindingClass = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) && it != ViewBinding::class.java }
        if (bindingClass is Class<*>) {
            return bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as VB
        }
        type = type.superclass
    }
    throw IllegalArgumentException("${obj.javaClass} names no ViewBinding class")
}

package com.peldevia.net.convert

/**
 * The response body is not a {status, msg, result} envelope: it is converted whole, and a String
 * return type gets the raw text.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WithoutStepParse

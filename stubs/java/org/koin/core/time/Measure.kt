// Stand-in for Koin 2.1.6's org.koin.core.time.MeasureKt, which was built against the Kotlin 1.3/1.4
// kotlin.time API and fails on the current stdlib (IncompatibleClassChangeError on kotlin.time.TimeMark).
// The two functions Koin calls, timed with System.nanoTime. The app's classes come before Koin's jar on
// the class path, so this copy is the one loaded.
package org.koin.core.time

fun measureDuration(code: () -> Unit): Double {
    val start = System.nanoTime()
    code()
    return (System.nanoTime() - start) / 1_000_000.0
}

fun <T> measureDurationForResult(code: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    val result = code()
    return Pair(result, (System.nanoTime() - start) / 1_000_000.0)
}

/*
 * Moshi adapter methods that convert the data-binding observable wrappers for Boolean, Int, Long,
 * Double and String to and from plain JSON primitives. Each @FromJson method reads one primitive
 * token and wraps it in a new observable. Each @ToJson method writes the wrapper's current get()
 * value. Moshi picks these methods by their parameter and return types once an instance is added
 * to a builder.
 */
package com.normevo.box.data.net

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class CustomizeJsonAdapters {

    @FromJson
    fun observableBooleanFromJson(reader: JsonReader): ObservableBoolean {
        return ObservableBoolean(reader.nextBoolean())
    }

    @ToJson
    fun observableBooleanToJson(writer: JsonWriter, value: ObservableBoolean) {
        writer.value(value.get())
    }

    @FromJson
    fun observableIntFromJson(reader: JsonReader): ObservableInt {
        return ObservableInt(reader.nextInt())
    }

    @ToJson
    fun observableIntToJson(writer: JsonWriter, value: ObservableInt) {
        // Kotlin does not widen Int to Long implicitly, so the cast selects the Number overload of
        // JsonWriter.value.
        writer.value(value.get() as Number)
    }

    @FromJson
    fun observableLongFromJson(reader: JsonReader): ObservableLong {
        return ObservableLong(reader.nextLong())
    }

    @ToJson
    fun observableLongToJson(writer: JsonWriter, value: ObservableLong) {
        writer.value(value.get())
    }

    @FromJson
    fun observableDoubleFromJson(reader: JsonReader): ObservableDouble {
        return ObservableDouble(reader.nextDouble())
    }

    @ToJson
    fun observableDoubleToJson(writer: JsonWriter, value: ObservableDouble) {
        writer.value(value.get())
    }

    @FromJson
    fun observableStringFromJson(reader: JsonReader): ObservableField<String> {
        // nextString also accepts a numeric token and returns its text.
        return ObservableField<String>(reader.nextString())
    }

    @ToJson
    fun observableStringToJson(writer: JsonWriter, value: ObservableField<String>) {
        writer.value(value.get())
    }
}

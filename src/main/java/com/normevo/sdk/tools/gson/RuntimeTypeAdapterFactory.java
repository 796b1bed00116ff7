/*
 * A Gson TypeAdapterFactory for a base type whose subtypes are registered under string labels.
 * create answers only for the exact base class and builds one delegate adapter per registered
 * subtype. The adapter it returns picks a delegate by the label field when reading and by the
 * value's runtime class when writing. Subtypes must be registered before Gson first asks for the
 * base type, because the delegates are captured at that moment.
 */
package com.normevo.sdk.tools.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a polymorphic base type by a label field in the JSON object. The label field is
 * kept in the object, so the subtype can read it as one of its own fields.
 */
public class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    public final Class<?> mBaseType;
    public final String mTypeField;
    /**
     * registerSubtype writes both maps together, one for each lookup direction.
     */
    public final Map<String, Class<?>> mLabelToSubtype = new LinkedHashMap<>();
    public final Map<Class<?>, String> mSubtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeField) {
        mBaseType = baseType;
        mTypeField = typeField;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeField) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeField);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        mLabelToSubtype.put(label, type);
        mSubtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // The comparison is on the exact class, so a request for a subtype or any other type gets
        // null and Gson tries its other factories.
        if (type.getRawType() != mBaseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : mLabelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets its normal adapter and
            // the lookup does not recurse back here.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        // nullSafe makes a JSON null read as null and a null value write as null, without reaching
        // read or write.
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement element = Streams.parse(in);
                // getAsJsonObject throws if the JSON is not an object.
                JsonElement label = element.getAsJsonObject().get(mTypeField);
                if (label == null) {
                    throw new JsonParseException("cannot deserialize " + mBaseType + ": no field " + mTypeField);
                }
                TypeAdapter<?> delegate = labelToDelegate.get(label.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + mBaseType + " subtype " + label.getAsString());
                }
                return (R) delegate.fromJsonTree(element);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                Class<?> srcType = value.getClass();
                // The lookup uses the exact runtime class, so a subclass of a registered subtype
                // is not found and throws.
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName());
                }
                JsonObject object = delegate.toJsonTree(value).getAsJsonObject();
                // The label is added only when absent, so a subtype field with the same name wins.
                if (!object.has(mTypeField)) {
                    object.add(mTypeField, new JsonPrimitive(mSubtypeToLabel.get(srcType)));
                }
                Streams.write(object, out);
            }
        }.nullSafe();
    }
}

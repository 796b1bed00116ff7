/*
 * Moshi support for decoding JSON arrays into BlockListContent. FACTORY returns an adapter only
 * for BlockListContent types that carry no qualifier annotations; for anything else it returns
 * null so Moshi tries other factories. The adapter reads an array into a fresh list supplied by
 * subArrayList, decoding each element with the adapter Moshi provides for the element type, and
 * writes the list back as an array. The nullSafe wrapper maps JSON null to and from a null list.
 */
package com.normevo.box.data.bean.block.sublist;

import com.normevo.box.data.bean.block.BlockListContent;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public abstract class SubListClassJsonAdapter<C extends ArrayList<T>, T> extends JsonAdapter<C> {
    public static final Factory FACTORY = new Factory() {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            if (!annotations.isEmpty()) {
                return null;
            }
            if (rawType == BlockListContent.class) {
                return SubListClassJsonAdapter.newArrayListAdapter(type, moshi).nullSafe();
            }
            return null;
        }


    };
    public final JsonAdapter<T> elementAdapter;

    private SubListClassJsonAdapter(JsonAdapter<T> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    /**
     * Builds an adapter that reads and writes a JSON array as a BlockListContent.
     */
    public static <T> JsonAdapter<BlockListContent<T>> newArrayListAdapter(
            Type type, Moshi moshi) {
        // The element type is resolved against ArrayList, so BlockListContent<Foo> yields Foo;
        // this works because C is bounded by ArrayList<T>.
        Type elementType = Types.collectionElementType(type, ArrayList.class);
        JsonAdapter<T> elementAdapter = moshi.adapter(elementType);
        return new SubListClassJsonAdapter<BlockListContent<T>, T>(elementAdapter) {
            @Override
            public BlockListContent<T> subArrayList() {
                return new BlockListContent<>();
            }
        };
    }

    /**
     * Supplies the empty list that fromJson fills; the anonymous subclass returns a new
     * BlockListContent on every call, so decoded results never share storage.
     */
    public abstract C subArrayList();

    @Override
    public C fromJson(JsonReader reader) throws IOException {
        C result = subArrayList();
        // The input must be a JSON array; an object or scalar makes beginArray throw before any
        // element is read.
        reader.beginArray();
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, C value) throws IOException {
        writer.beginArray();
        for (T element : value) {
            elementAdapter.toJson(writer, element);
        }
        writer.endArray();
    }

    @Override
    public String toString() {
        // Describes the adapter as the element adapter's description followed by ".collection()".
        return elementAdapter + ".collection()";
    }
}

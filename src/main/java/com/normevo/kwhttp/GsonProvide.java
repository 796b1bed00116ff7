/*
 * An enum singleton shares one Gson. getGson creates a default Gson on first use unless setGson
 * supplied one earlier.
 */
package com.normevo.kwhttp;

import com.google.gson.Gson;

public enum GsonProvide {
    Instance;
    public Gson mGson;

    GsonProvide() {
    }

    public void setGson(Gson gson) {
        this.mGson = gson;
    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

}

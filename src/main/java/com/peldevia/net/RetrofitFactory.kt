/*
 * Builds a Retrofit by handing off to the given client's create().
 */
package com.peldevia.net

import retrofit2.Retrofit

class RetrofitFactory {
    fun create(client: RetrofitClient): Retrofit = client.create()
}

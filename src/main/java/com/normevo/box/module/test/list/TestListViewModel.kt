/*
 * Supplies list pages to BaseListViewModel by asking MainApi for 10 items per page at the current
 * pageIndex. When pageIndex reaches 10 it returns an empty page without a network call. Each
 * fetched item is given a random image path from a fixed list.
 */
package com.normevo.box.module.test.list

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.test.list.bean.MockPageApi
import com.peldevia.base.arch.list.BaseListViewModel

class TestListViewModel(val mainApi: MainApi, application: Application) :
    BaseListViewModel<MockPageApi>(application) {
    override suspend fun loadList(): List<MockPageApi> {
        // Page 10 short-circuits to an empty list, so at most the pages before it are requested.
        if (pageIndex == 10) {
            return arrayListOf<MockPageApi>()
        }
        // also gives src to every item in the returned list before the base class receives it.
        return mainApi.getDoubanGroupList(pageIndex, 10).also {
            it.forEach { mockPageApi ->
                mockPageApi.src = ss.random()
            }
        }
    }

    /**
     * Initialised at construction, so it is ready before loadList can run; its 8 entries keep
     * random() from throwing on an empty list.
     */
    val ss = listOf(
        "attachment/image/0f/da/0fda311bd092b4b2887b423d518a62bb.jpg",
        "attachment/image/68/1c/681c73e136b82c9558a68ae6084b4a62.jpg",
        "attachment/image/36/94/36941e629cb33afa18865053dcd6e394.jpg",
        "attachment/image/87/bc/87bcefae9362c12593f508e3f1062b91.jpg",
        "attachment/image/66/55/66550786135da19117f1cf0c8a5670cb.jpg",
        "attachment/image/0d/17/0d1762c8c6ef19bc199d05a7d4904bda.jpg",
        "attachment/image/5f/ec/5fec8fec40ed8680d0b90f37d3c078ed.jpg",
        "attachment/image/14/e1/14e18d2c6109b5831d64b484e36f47fa.jpg",
    )
}

package com.normevo.box.module.home.community.forum

import android.app.Application
import android.os.Bundle
import android.os.Parcelable

import com.peldevia.base.arch.BaseViewModel

class ForumViewModel(val bundle: Bundle?, application: Application) :
  BaseViewModel(application) {

  init {
    // Reads the initial tab index and forum list; the results are not kept
    run {
      val bundle = this.bundle
      // Without a bundle the block yields an empty list and no keys are read.
      if (bundle == null) return@run listOf<Parcelable>()
      bundle.getInt("index")
      val forumList = bundle.getParcelableArrayList<Parcelable>("forum_list") ?: listOf()
      forumList
    }
  }
}

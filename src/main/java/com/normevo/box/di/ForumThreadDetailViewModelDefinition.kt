/*
 * Builds a ForumThreadDetailViewModel by destructuring the first caller-supplied parameter as a
 * Bundle, which is passed as the second constructor argument between dependencies resolved from
 * the container.
 */
package com.normevo.box.di

import android.os.Bundle
import com.normevo.box.module.thread.detail.ForumThreadDetailViewModel
import org.koin.core.definition.Definition

val ForumThreadDetailViewModelDefinition: Definition<ForumThreadDetailViewModel> = { (bundle: Bundle) ->
        ForumThreadDetailViewModel(get(), bundle, get(), get())
}

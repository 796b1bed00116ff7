/*
 * Builds a PostViewModel from the first caller parameter plus three dependencies resolved from the
 * container.
 */
package com.normevo.box.di

import com.normevo.box.module.post.PostViewModel
import org.koin.core.definition.Definition

val PostViewModelDefinition: Definition<PostViewModel> = {
        PostViewModel(it[0], get(), get(), get())
}

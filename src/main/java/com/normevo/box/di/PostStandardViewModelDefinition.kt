/*
 * Builds a PostStandardViewModel from the first caller-supplied parameter and three dependencies
 * resolved from the container.
 */
package com.normevo.box.di

import com.normevo.box.module.post.standard.PostStandardViewModel
import org.koin.core.definition.Definition

val PostStandardViewModelDefinition: Definition<PostStandardViewModel> = {
        PostStandardViewModel(it[0], get(), get(), get())
}

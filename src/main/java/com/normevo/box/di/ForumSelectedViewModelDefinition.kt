/*
 * Builds a ForumSelectedViewModel, resolving both constructor arguments from the Koin container by
 * their expected types.
 */
package com.normevo.box.di

import com.normevo.box.module.select.forumboard.ForumSelectedViewModel
import org.koin.core.definition.Definition

val ForumSelectedViewModelDefinition: Definition<ForumSelectedViewModel> = {
        ForumSelectedViewModel(get(), get())
}

/*
 * Builds a ForumSelectedInnerViewModel from the first caller-supplied parameter and one dependency
 * resolved from the container.
 */
package com.normevo.box.di

import com.normevo.box.module.select.forumboard.ForumSelectedInnerViewModel
import org.koin.core.definition.Definition

val ForumSelectedInnerViewModelDefinition: Definition<ForumSelectedInnerViewModel> = {
        ForumSelectedInnerViewModel(it[0], get())
}

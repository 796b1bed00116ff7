/*
 * Builds a ForumThreadListViewModel from the first caller-supplied parameter plus two dependencies
 * resolved from the container.
 */
package com.normevo.box.di

import com.normevo.box.module.thread.list.ForumThreadListViewModel
import org.koin.core.definition.Definition

val ForumThreadListViewModelDefinition: Definition<ForumThreadListViewModel> = {
        ForumThreadListViewModel(it[0], get(), get())
}

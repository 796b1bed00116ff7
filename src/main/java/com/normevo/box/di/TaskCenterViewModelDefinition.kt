/*
 * Builds a TaskCenterViewModel, resolving both constructor arguments from the Koin container by
 * their expected types.
 */
package com.normevo.box.di

import com.normevo.box.module.home.profile.task.center.TaskCenterViewModel
import org.koin.core.definition.Definition

val TaskCenterViewModelDefinition: Definition<TaskCenterViewModel> = {
        TaskCenterViewModel(get(), get())
}

/*
 * Koin factory that builds a BackpackViewModel, resolving both constructor arguments from the
 * container by their expected types.
 */
package com.normevo.box.di

import com.normevo.box.module.home.profile.task.backpack.BackpackViewModel
import org.koin.core.definition.Definition

val BackpackViewModelDefinition: Definition<BackpackViewModel> = {
        BackpackViewModel(get(), get())
}

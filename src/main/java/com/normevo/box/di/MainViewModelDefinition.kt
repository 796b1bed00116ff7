/*
 * Builds a MainViewModel with all three constructor arguments resolved from the Koin container by
 * type.
 */
package com.normevo.box.di

import com.normevo.box.module.test.activity.MainViewModel
import org.koin.core.definition.Definition

val MainViewModelDefinition: Definition<MainViewModel> = {
        MainViewModel(get(), get(), get())
}

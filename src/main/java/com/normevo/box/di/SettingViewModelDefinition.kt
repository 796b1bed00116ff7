/*
 * Builds a SettingViewModel with both constructor arguments resolved from the Koin container by
 * type.
 */
package com.normevo.box.di

import com.normevo.box.module.setting.SettingViewModel
import org.koin.core.definition.Definition

val SettingViewModelDefinition: Definition<SettingViewModel> = {
        SettingViewModel(get(), get())
}

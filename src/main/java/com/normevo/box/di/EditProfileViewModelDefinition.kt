/*
 * Builds an EditProfileViewModel with all three constructor arguments resolved from the Koin
 * container by type.
 */
package com.normevo.box.di

import com.normevo.box.module.account.editprofile.EditProfileViewModel
import org.koin.core.definition.Definition

val EditProfileViewModelDefinition: Definition<EditProfileViewModel> = {
        EditProfileViewModel(get(), get(), get())
}

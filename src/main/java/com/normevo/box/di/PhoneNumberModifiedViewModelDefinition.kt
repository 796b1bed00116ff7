/*
 * Builds a PhoneNumberModifiedViewModel, resolving both constructor arguments from the container
 * and taking no caller-supplied parameters.
 */
package com.normevo.box.di

import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedViewModel
import org.koin.core.definition.Definition

val PhoneNumberModifiedViewModelDefinition: Definition<PhoneNumberModifiedViewModel> = {
        PhoneNumberModifiedViewModel(get(), get())
}

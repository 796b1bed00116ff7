/*
 * Builds a ProfileViewModel for Koin from the scope's MainApi and Application. Because it is an
 * object implementing Function2, it can be passed directly where Koin expects a definition lambda.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.profile.ProfileViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileViewModel = ProfileViewModel(scope.get<MainApi>(), scope.get<Application>())
}

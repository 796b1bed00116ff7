/*
 * Builds a HomePageViewModel for Koin from the scope's Application alone. It accepts definition
 * parameters to fit the factory signature but does not use them.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.module.home.homepage.HomePageViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomePageViewModelDefinition : Function2<Scope, DefinitionParameters, HomePageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomePageViewModel = HomePageViewModel(scope.get<Application>())
}

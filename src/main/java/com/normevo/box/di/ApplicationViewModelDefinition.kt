/*
 * Builds an ApplicationViewModel for Koin from the scope's Application alone and ignores any
 * definition parameters passed at request time.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.module.home.application.ApplicationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ApplicationViewModelDefinition : Function2<Scope, DefinitionParameters, ApplicationViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplicationViewModel = ApplicationViewModel(scope.get<Application>())
}

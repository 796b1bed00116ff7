/*
 * Builds an ActivityWebPageViewModel for Koin from the scope's Application and ignores the
 * definition parameters, so any values passed at request time have no effect.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.module.activity.ActivityWebPageViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ActivityWebPageViewModelDefinition :
    Function2<Scope, DefinitionParameters, ActivityWebPageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityWebPageViewModel =
        ActivityWebPageViewModel(scope.get<Application>())
}

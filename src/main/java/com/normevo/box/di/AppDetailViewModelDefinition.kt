/*
 * Builds an AppDetailViewModel for Koin from a parameter supplied by the caller plus the MainApi
 * and Application resolved from the scope.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.game.detail.AppDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppDetailViewModelDefinition : Function2<Scope, DefinitionParameters, AppDetailViewModel> {
    /**
     * component1 reads the first injection parameter, so anyone requesting this view model must
     * supply it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppDetailViewModel = AppDetailViewModel(parameters.component1(), scope.get<MainApi>(), scope.get<Application>())
}

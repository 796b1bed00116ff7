/*
 * Builds a SplashAdPlayerViewModel for Koin from the scope's Application only and ignores any
 * definition parameters the requester supplies.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.module.ad.splash.SplashAdPlayerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SplashAdPlayerViewModelDefinition : Function2<Scope, DefinitionParameters, SplashAdPlayerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashAdPlayerViewModel = SplashAdPlayerViewModel(scope.get<Application>())
}

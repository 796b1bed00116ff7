/*
 * Builds a SplashViewModel for Koin by resolving ApkEngine, MainApi and Application from the
 * scope.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.splash.SplashViewModel
import com.peldevia.apk.ApkEngine

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SplashViewModelDefinition : Function2<Scope, DefinitionParameters, SplashViewModel> {
    /**
     * No injection parameters are read, so this view model can be requested without any.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel =
        SplashViewModel(scope.get<ApkEngine>(), scope.get<MainApi>(), scope.get<Application>())
}

/*
 * Builds HomeViewModel for Koin purely from scope lookups.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.HomeViewModel
import com.peldevia.apk.ApkEngine

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeViewModelDefinition :
        Function2<Scope, DefinitionParameters, HomeViewModel> {
    /**
     * Definition parameters are ignored, so callers need not pass a Bundle; Application comes
     * before ApkEngine in this constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel =
            HomeViewModel(scope.get<MainApi>(), scope.get<Application>(), scope.get<ApkEngine>())
}

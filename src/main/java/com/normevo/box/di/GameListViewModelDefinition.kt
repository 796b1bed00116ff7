/*
 * Creates a GameListViewModel for Koin with four arguments: the Bundle from the definition
 * parameters, and MainApi, ApkEngine and Application from the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.game.list.GameListViewModel
import com.peldevia.apk.ApkEngine

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GameListViewModelDefinition : Function2<Scope, DefinitionParameters, GameListViewModel> {
    /**
     * All three scope dependencies are looked up on each call, so a missing registration shows up
     * when this ViewModel is requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GameListViewModel =
            GameListViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<ApkEngine>(), scope.get<Application>())
}

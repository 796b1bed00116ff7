/*
 * Builds a BlockListViewModel for Koin from three dependencies resolved in the scope (ApkEngine,
 * MainApi and Application) and reads no request-time parameters.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.block.BlockListViewModel
import com.peldevia.apk.ApkEngine

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BlockListViewModelDefinition : Function2<Scope, DefinitionParameters, BlockListViewModel> {
    /**
     * Each get resolves a separate binding, so all three types must be registered in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): com.normevo.box.module.home.block.BlockListViewModel = com.normevo.box.module.home.block.BlockListViewModel(scope.get<ApkEngine>(), scope.get<MainApi>(), scope.get<Application>())
}

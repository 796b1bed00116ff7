/*
 * Builds a VideoThreadListViewModel for Koin from one request-time parameter plus the scope's
 * MainApi and Application.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.thread.videolist.VideoThreadListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VideoThreadListViewModelDefinition : Function2<Scope, DefinitionParameters, VideoThreadListViewModel> {
    /**
     * component1 supplies the first constructor argument, so anyone requesting this view model
     * must pass that parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoThreadListViewModel = VideoThreadListViewModel(parameters.component1(), scope.get<MainApi>(),scope.get<Application>())
}

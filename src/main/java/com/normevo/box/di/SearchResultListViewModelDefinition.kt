/*
 * Builds a SearchResultListViewModel for Koin from a request-time parameter plus the scope's
 * MainApi and Application.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.search.result.SearchResultListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchResultListViewModelDefinition : Function2<Scope, DefinitionParameters, SearchResultListViewModel> {
    /**
     * The first injection parameter becomes the first constructor argument, so callers must pass
     * it when they request this view model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchResultListViewModel = SearchResultListViewModel(parameters.component1(), scope.get<MainApi>(),scope.get<Application>())
}

/*
 * Builds a SearchViewModel for Koin. Its first constructor argument comes from the parameters
 * given at injection time, and the rest come from the scope.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.search.SearchViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchViewModelDefinition : Function2<Scope, DefinitionParameters, SearchViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchViewModel = SearchViewModel(parameters.component1(), scope.get<MainApi>(),scope.get<Application>())
}

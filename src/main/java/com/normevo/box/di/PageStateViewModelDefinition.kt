/*
 * Creates a PageStateViewModel for Koin, needing only the Application.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.module.test.pagestate.PageStateViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PageStateViewModelDefinition : Function2<Scope, DefinitionParameters, PageStateViewModel> {
    /**
     * Parameters are unused, so any or none may be passed when requesting it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PageStateViewModel =
            PageStateViewModel(scope.get<Application>())
}

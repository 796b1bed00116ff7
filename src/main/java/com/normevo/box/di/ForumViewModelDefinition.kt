/*
 * Creates a ForumViewModel for Koin from a Bundle parameter and the Application alone.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.module.home.community.forum.ForumViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForumViewModelDefinition : Function2<Scope, DefinitionParameters, ForumViewModel> {
    /**
     * No MainApi is resolved here, unlike most other definitions in this package.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForumViewModel =
            ForumViewModel(parameters.component1<Bundle>(),scope.get<Application>())
}

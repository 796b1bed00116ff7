/*
 * Builds RankViewModel for Koin from the Bundle passed as first parameter and from MainApi and
 * Application in the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.game.RankViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RankViewModelDefinition :
        Function2<Scope, DefinitionParameters, RankViewModel> {
    /**
     * Nothing is cached, and each invocation constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RankViewModel =
            RankViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

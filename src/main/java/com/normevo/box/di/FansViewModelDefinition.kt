/*
 * Builds a FansViewModel for Koin from the scope and the parameters given at injection,
 * constructing a new instance on every call.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.profile.fans.FansViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FansViewModelDefinition : Function2<Scope, DefinitionParameters, FansViewModel> {
    /**
     * The caller must supply a Bundle as the first definition parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FansViewModel =
            FansViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

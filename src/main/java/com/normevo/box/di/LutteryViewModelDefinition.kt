/*
 * Builds a LutteryViewModel for Koin from the first definition parameter, read as a Bundle,
 * together with MainApi and Application from the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.ad.luttery.LutteryViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LutteryViewModelDefinition :
        Function2<Scope, DefinitionParameters, LutteryViewModel> {
    /**
     * Every invocation yields a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LutteryViewModel =
            LutteryViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

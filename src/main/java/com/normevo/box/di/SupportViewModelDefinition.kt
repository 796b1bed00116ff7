/*
 * Builds SupportViewModel for Koin from a caller-passed Bundle plus MainApi and Application
 * fetched from the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.profile.support.SupportViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SupportViewModelDefinition :
        Function2<Scope, DefinitionParameters, SupportViewModel> {
    /**
     * The Bundle is taken from position zero of the parameters, so it must be passed first.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SupportViewModel =
            SupportViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

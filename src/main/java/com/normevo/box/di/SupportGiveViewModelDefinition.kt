/*
 * Builds SupportGiveViewModel for Koin by pairing the first injection parameter, typed as Bundle,
 * with MainApi and Application resolved in the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.profile.support.give.SupportGiveViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SupportGiveViewModelDefinition :
        Function2<Scope, DefinitionParameters, SupportGiveViewModel> {
    /**
     * The constructor order is Bundle, then MainApi, then Application.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SupportGiveViewModel =
            SupportGiveViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

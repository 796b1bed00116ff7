/*
 * Creates a SupportReceiveViewModel each time this definition is invoked, passing the Bundle
 * parameter along with MainApi and Application from the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.profile.support.receive.SupportReceiveViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SupportReceiveViewModelDefinition : Function2<Scope, DefinitionParameters, SupportReceiveViewModel> {
    /**
     * MainApi and Application must already be registered in the scope where the lookup runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SupportReceiveViewModel =
            SupportReceiveViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

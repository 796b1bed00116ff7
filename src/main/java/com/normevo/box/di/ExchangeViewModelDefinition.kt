/*
 * Koin definition function that builds an ExchangeViewModel from the Application found in the
 * calling scope.
 */
package com.normevo.box.di

import android.app.Application
import com.normevo.box.module.home.profile.task.exchange.ExchangeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExchangeViewModelDefinition : Function2<Scope, DefinitionParameters, ExchangeViewModel> {

    /**
     * The parameters are never read, and each invocation returns a fresh view model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ExchangeViewModel(scope.get<Application>())
}

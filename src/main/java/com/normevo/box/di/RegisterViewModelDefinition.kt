/*
 * Koin definition function that builds a RegisterViewModel from the Application found in the
 * calling scope.
 */
package com.normevo.box.di

import android.app.Application
import com.normevo.box.module.account.register.RegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterViewModelDefinition : Function2<Scope, DefinitionParameters, RegisterViewModel> {

    /**
     * The definition parameters are unused, and every invocation yields a new view model instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        RegisterViewModel(scope.get<Application>())
}

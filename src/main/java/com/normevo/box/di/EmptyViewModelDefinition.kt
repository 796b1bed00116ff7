/*
 * Koin definition function that creates an EmptyViewModel from the scope's Application and ignores
 * every definition parameter.
 */
package com.normevo.box.di

import android.app.Application
import com.normevo.box.module.EmptyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EmptyViewModelDefinition : Function2<Scope, DefinitionParameters, EmptyViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        EmptyViewModel(scope.get<Application>())
}

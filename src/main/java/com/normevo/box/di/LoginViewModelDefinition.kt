/*
 * Koin definition function that creates a LoginViewModel from the scope's MainApi and Application.
 */
package com.normevo.box.di

import android.app.Application
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.account.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {

    /**
     * Each call builds a new view model, but MainApi is the netModule singleton and is shared
     * between calls.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        LoginViewModel(scope.get<MainApi>(), scope.get<Application>())
}

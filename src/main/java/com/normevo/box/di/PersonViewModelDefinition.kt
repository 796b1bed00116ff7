/*
 * Returns a new PersonViewModel built from a caller-supplied Bundle plus MainApi and Application
 * resolved from the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.person.PersonViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PersonViewModelDefinition :
        Function2<Scope, DefinitionParameters, PersonViewModel> {
    /**
     * The Bundle is read by position, so it must be the first parameter passed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PersonViewModel =
            PersonViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

/*
 * Builds ForceUpdateViewModel for Koin by combining a caller-passed Bundle with ApkEngine and
 * Application from the scope, taking no MainApi.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.module.update.ForceUpdateViewModel
import com.peldevia.apk.ApkEngine

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForceUpdateViewModelDefinition :
        Function2<Scope, DefinitionParameters, ForceUpdateViewModel> {
    /**
     * Both scope lookups need matching registrations, and the first parameter must be a Bundle.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForceUpdateViewModel =
            ForceUpdateViewModel(parameters.component1<Bundle>(), scope.get<ApkEngine>(), scope.get<Application>())
}

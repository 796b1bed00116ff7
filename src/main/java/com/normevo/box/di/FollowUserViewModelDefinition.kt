/*
 * Supplies Koin with a FollowUserViewModel built on every invocation from the first definition
 * parameter and two scope lookups.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.profile.follow.user.FollowUserViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowUserViewModelDefinition :
        Function2<Scope, DefinitionParameters, FollowUserViewModel> {
    /**
     * Argument order follows the constructor: the Bundle, then MainApi, then Application, and
     * whoever requests this ViewModel must pass the Bundle.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FollowUserViewModel =
            FollowUserViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

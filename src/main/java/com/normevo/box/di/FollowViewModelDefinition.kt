/*
 * Creates FollowViewModel instances for Koin, reading the Bundle from the injection parameters and
 * pulling MainApi and Application from the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.profile.follow.FollowViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowViewModelDefinition : Function2<Scope, DefinitionParameters, FollowViewModel> {
    /**
     * Each call constructs a new object, and nothing is cached here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FollowViewModel =
            FollowViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

/*
 * Builds a CommunityViewModel for Koin from the scope's MainApi and Application and ignores
 * definition parameters. Both bindings must be registered for resolution to succeed.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.community.CommunityViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CommunityViewModelDefinition : Function2<Scope, DefinitionParameters, CommunityViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommunityViewModel = CommunityViewModel(scope.get<MainApi>(), scope.get<Application>())
}

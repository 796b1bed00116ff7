/*
 * Creates a new FollowBoardViewModel on each invocation, wiring a caller-supplied Bundle together
 * with the MainApi and Application resolved from the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.profile.follow.board.FollowBoardViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowBoardViewModelDefinition :
        Function2<Scope, DefinitionParameters, FollowBoardViewModel> {
    /**
     * The first injection parameter must be a Bundle, and both MainApi and Application must be
     * resolvable in this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FollowBoardViewModel =
            FollowBoardViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

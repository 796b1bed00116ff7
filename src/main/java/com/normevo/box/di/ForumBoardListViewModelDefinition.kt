/*
 * Builds a ForumBoardListViewModel each time this definition is invoked, handing it the Bundle
 * given as first parameter plus MainApi and Application.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.community.forum.boardlist.ForumBoardListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForumBoardListViewModelDefinition :
        Function2<Scope, DefinitionParameters, ForumBoardListViewModel> {
    /**
     * component1 reads position zero of the parameters, so the Bundle must come first when the
     * ViewModel is requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForumBoardListViewModel =
            ForumBoardListViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

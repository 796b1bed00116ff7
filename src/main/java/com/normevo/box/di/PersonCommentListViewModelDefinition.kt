/*
 * Creates PersonCommentListViewModel objects for Koin, taking a Bundle from the injection
 * parameters and MainApi and Application from the given scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.person.comment.PersonCommentListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PersonCommentListViewModelDefinition : Function2<Scope, DefinitionParameters, PersonCommentListViewModel> {
    /**
     * Requesting this without a Bundle as the first parameter makes the component1 lookup fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PersonCommentListViewModel =
            PersonCommentListViewModel(parameters.component1<Bundle>(), scope.get<MainApi>(), scope.get<Application>())
}

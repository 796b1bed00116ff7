/*
 * Builds a VideoAdViewModel for Koin from the scope's Application. The parameters argument matches
 * the Function2 definition signature but is unused here.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.module.ad.video.VideoAdViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VideoAdViewModelDefinition : Function2<Scope, DefinitionParameters, VideoAdViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoAdViewModel = VideoAdViewModel(scope.get<Application>())
}

/*
 * Builds a PlayingViewModelV2 for Koin from the ApkEngine, MainApi and Application resolved in the
 * given scope.
 */
package com.normevo.box.di

import android.app.Application

import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.playing.v2.PlayingViewModelV2
import com.peldevia.apk.ApkEngine

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlayingViewModelV2Definition : Function2<Scope, DefinitionParameters, PlayingViewModelV2> {
    /**
     * Definition parameters are ignored, and the three gets supply the arguments in constructor
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayingViewModelV2 = PlayingViewModelV2(scope.get<ApkEngine>(), scope.get<MainApi>(), scope.get<Application>())
}

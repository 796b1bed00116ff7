/*
 * Koin definition function that creates a RecommendInstallViewModel from a caller-supplied Bundle
 * plus ApkEngine, MainApi and Application taken from the scope.
 */
package com.normevo.box.di

import android.app.Application
import android.os.Bundle
import com.normevo.box.data.net.MainApi
import com.normevo.box.module.home.installapp.RecommendInstallViewModel
import com.peldevia.apk.ApkEngine
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RecommendInstallViewModelDefinition :
    Function2<Scope, DefinitionParameters, RecommendInstallViewModel> {
    /**
     * component1 reads the first definition parameter as a Bundle, so the caller must pass the
     * Bundle first or resolution fails.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RecommendInstallViewModel =
        RecommendInstallViewModel(
            parametersHolder.component1<Bundle>(),
            scope.get<ApkEngine>(),
            scope.get<MainApi>(),
            scope.get<Application>()
        )
}

/*
 * Builds a TestListViewModel with both constructor arguments resolved from the Koin container by
 * type.
 */
package com.normevo.box.di

import com.normevo.box.module.test.list.TestListViewModel
import org.koin.core.definition.Definition

val TestListViewModelDefinition: Definition<TestListViewModel> = {
        TestListViewModel(get(), get())
}

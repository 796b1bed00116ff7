/*
 * Builds a TagSelectViewModel from the first caller-supplied parameter and two dependencies
 * resolved from the container.
 */
package com.normevo.box.di

import com.normevo.box.module.select.tag.TagSelectViewModel
import org.koin.core.definition.Definition

val TagSelectViewModelDefinition: Definition<TagSelectViewModel> = {
        TagSelectViewModel(it[0], get(), get())
}

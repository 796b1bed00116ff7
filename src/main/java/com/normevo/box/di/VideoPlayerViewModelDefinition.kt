/*
 * Builds a VideoPlayerViewModel from the first caller-supplied parameter plus two dependencies
 * resolved from the container.
 */
package com.normevo.box.di

import com.normevo.box.module.thread.videoplayer.VideoPlayerViewModel
import org.koin.core.definition.Definition

val VideoPlayerViewModelDefinition: Definition<VideoPlayerViewModel> = {
        VideoPlayerViewModel(it[0], get(), get())
}

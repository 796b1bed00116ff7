/*
 * Builds a CommentPublishViewModel from the first parameter the caller passes at injection time,
 * plus two dependencies resolved from the container.
 */
package com.normevo.box.di

import com.normevo.box.module.thread.comment.CommentPublishViewModel
import org.koin.core.definition.Definition

val CommentPublishViewModelDefinition: Definition<CommentPublishViewModel> = {
        CommentPublishViewModel(it[0], get(), get())
}

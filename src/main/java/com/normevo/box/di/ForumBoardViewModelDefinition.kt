/*
 * Builds a ForumBoardViewModel: its first argument comes from the caller's injection parameters,
 * and the other two come from the container.
 */
package com.normevo.box.di

import com.normevo.box.module.home.community.board.ForumBoardViewModel
import org.koin.core.definition.Definition

val ForumBoardViewModelDefinition: Definition<ForumBoardViewModel> = {
        ForumBoardViewModel(it[0],get(), get())
}

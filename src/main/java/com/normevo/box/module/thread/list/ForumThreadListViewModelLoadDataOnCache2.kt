/*
 * Empty subclass binding TypeHelper's type argument to List<ForumBoardThread>, with no members of
 * its own.
 */
package com.normevo.box.module.thread.list

import com.normevo.box.data.bean.content.ForumBoardThread
import com.peldevia.base.arch.cache.TypeHelper

internal class ForumThreadListViewModelLoadDataOnCache2 : TypeHelper<List<ForumBoardThread>>()

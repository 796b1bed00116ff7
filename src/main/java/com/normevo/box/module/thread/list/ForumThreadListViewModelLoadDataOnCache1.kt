/*
 * Empty subclass that fixes TypeHelper's type argument to a list of ForumBoardThread.
 */
package com.normevo.box.module.thread.list

import com.normevo.box.data.bean.content.ForumBoardThread
import com.peldevia.base.arch.cache.TypeHelper

internal class ForumThreadListViewModelLoadDataOnCache1 : TypeHelper<List<ForumBoardThread>>()

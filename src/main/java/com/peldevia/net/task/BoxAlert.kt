package com.peldevia.net.task

import com.normevo.kwhttp.data.task.alert.Alert

/**
 * The alert part of a response envelope: missions the SDK shows in its task dialog.
 */
class BoxAlert : Alert()

package com.normevo.box.utils

import com.zhihu.matisse.engine.ImageEngine

/**
 * Image engine handed to the Matisse picker; the picker draws its own thumbnails, so it is asked
 * for nothing.
 */
class Glide4EngineForMatisse : ImageEngine

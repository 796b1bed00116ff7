// Stand-in for Matisse's ImageEngine (com.zhihu.android:matisse, not served): the thumbnail loader handed
// to the picker. The system picker used by this stand-in draws its own, so nothing is asked of it.
package com.zhihu.matisse.engine

interface ImageEngine

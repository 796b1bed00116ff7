package com.normevo.box.module.post.standard

/**
 * 网格间距：the same equal-spacing grid decoration the image picker brings (spanCount, spacing, includeEdge).
 */
typealias GridSpacingItemDecoration = com.esafirm.imagepicker.view.GridSpacingItemDecoration

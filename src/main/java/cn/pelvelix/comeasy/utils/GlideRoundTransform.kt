package cn.pelvelix.comeasy.utils

/**
 * The rounded-corner Glide transformation of the im module, under the name comeasy code imports.
 */
typealias GlideRoundTransform = cn.pelvelix.im.utils.GlideRoundTransform

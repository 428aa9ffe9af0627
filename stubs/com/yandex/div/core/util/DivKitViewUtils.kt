// Stand-in for DivKit's view and background helpers (com.yandex.div.core.util), over the renamed
// model types the library-fragment files use.
package com.yandex.div.core.util

import android.view.View
import divmodel.BackgroundModel
import divmodel.LinearGradient
import expr.ExpressionResolver
import subscription.ExpressionSubscriber

fun View.isLayoutRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

/** Subscribes to a background's expressions; the stand-in models hold constants, so there is nothing to watch. */
fun ExpressionSubscriber.observeBackground(background: BackgroundModel, resolver: ExpressionResolver, callback: (Any) -> Unit) {}

/** The gradient's colours. */
fun LinearGradient.toColormap(resolver: ExpressionResolver): List<*> = colors?.evaluate(resolver) as? List<*> ?: emptyList<Any>()

// Stand-in for DivKit's tooltip and div models (renamed into package "app.model"): only the fields the tooltip files read.
package app.model

/** A tooltip: its id and content. */
class TooltipModel(@JvmField val id: String, @JvmField val content: Any?)

/** A div element whose visibility is tracked. */
open class ElementModel

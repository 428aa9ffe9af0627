// Stand-in for DivKit's tab item (renamed into package "actions"): its content's action.
package actions

class TabContent(@JvmField val action: Any?)

class TabItem(@JvmField val content: TabContent)

// Stand-in for DivKit's background radius type (renamed into package "radius"): the base of FixedRadius and RelativeRadius.
package radius

abstract class BackgroundRadius

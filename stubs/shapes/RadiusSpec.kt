// Stand-in for DivKit's radial-gradient radius spec (renamed into package "shapes"): the base of the drawables' radius specs.
package shapes

abstract class RadiusSpec

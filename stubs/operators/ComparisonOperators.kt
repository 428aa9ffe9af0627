// Stand-in for DivKit's expression comparison operators (renamed into package "operators"): the four kinds TaggedWrapper.kt compares with.
package operators

abstract class ComparisonOperator

object LessThanOperator : ComparisonOperator() {
    override fun toString() = "<"
}

object LessEqualOperator : ComparisonOperator() {
    override fun toString() = "<="
}

object GreaterEqualOperator : ComparisonOperator() {
    override fun toString() = ">="
}

object GreaterThanOperator : ComparisonOperator() {
    override fun toString() = ">"
}

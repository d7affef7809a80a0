// Stand-in for the Mapbox Maps style Expression (Mapbox Maps SDK, not served): an operator with arguments, or a literal.
package com.mapbox.maps.extension.style.expressions.generated

import com.mapbox.bindgen.Value

class Expression private constructor(
    val operator: String?,
    val arguments: List<Expression>,
    val literalValue: Any?,
) : Value(if (operator == null) literalValue else listOf(operator) + arguments, true) {

    fun isLiteral(): Boolean = operator == null

    override fun toString(): String =
        if (operator == null) {
            if (literalValue is String) "\"$literalValue\"" else literalValue.toString()
        } else {
            (listOf("\"$operator\"") + arguments.map { it.toString() }).joinToString(", ", "[", "]")
        }

    override fun equals(other: Any?): Boolean = other is Expression && other.toString() == toString()

    override fun hashCode(): Int = toString().hashCode()

    open class ExpressionBuilder(val operator: String) {
        val arguments = mutableListOf<Expression>()

        fun addArgument(expression: Expression): ExpressionBuilder = apply { arguments.add(expression) }
        fun literal(value: String): ExpressionBuilder = addArgument(literal(value as Any))
        fun literal(value: Double): ExpressionBuilder = addArgument(literal(value as Any))
        fun literal(value: Long): ExpressionBuilder = addArgument(literal(value as Any))
        fun literal(value: Boolean): ExpressionBuilder = addArgument(literal(value as Any))
        fun zoom(): ExpressionBuilder = addArgument(Expression.zoom())
        fun get(key: String): ExpressionBuilder = addArgument(Expression.get(key))

        /** Adds the arguments that [block] builds, one stop of an interpolation or a step. */
        fun stop(block: ExpressionBuilder.() -> Unit): ExpressionBuilder {
            val stop = ExpressionBuilder("stop")
            stop.block()
            arguments.addAll(stop.arguments)
            return this
        }

        fun build(): Expression = Expression(operator, arguments.toList(), null)
    }

    companion object {
        @JvmStatic
        fun literal(value: Any): Expression = Expression(null, emptyList(), value)

        @JvmStatic
        fun zoom(): Expression = Expression("zoom", emptyList(), null)

        @JvmStatic
        fun get(key: String): Expression = Expression("get", listOf(literal(key)), null)

        @JvmStatic
        fun has(key: String): Expression = Expression("has", listOf(literal(key)), null)

        @JvmStatic
        fun not(expression: Expression): Expression = Expression("!", listOf(expression), null)

        @JvmStatic
        fun concat(vararg expressions: Expression): Expression = Expression("concat", expressions.toList(), null)

        @JvmStatic
        fun rgba(red: Double, green: Double, blue: Double, alpha: Double): Expression =
            Expression("rgba", listOf(literal(red), literal(green), literal(blue), literal(alpha)), null)

        @JvmStatic
        fun interpolate(block: ExpressionBuilder.() -> Unit): Expression =
            ExpressionBuilder("interpolate").apply(block).build()

        @JvmStatic
        fun step(block: ExpressionBuilder.() -> Unit): Expression = ExpressionBuilder("step").apply(block).build()
    }
}

package formatting

import format.Formatter

/** A blood-sugar bound as shown: up to one decimal. */
fun Double.formatValue(): String = Formatter.formatDecimal(this, 0, 1)

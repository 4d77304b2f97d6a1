// Stand-in for the runtime's Instant: the one factory this client calls.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A point in time, as whole seconds since the epoch plus the nanoseconds within that second.
 */
data class Instant(val epochSeconds: Long, val nanosecondsOfSecond: Int) {
    companion object {
        /**
         * Reads seconds since the epoch written as text, with an optional fraction: "1.5" is one
         * second and a half.
         */
        fun fromEpochSeconds(str: String): Instant {
            val value = BigDecimal(str)
            val seconds = value.setScale(0, RoundingMode.FLOOR)
            return Instant(seconds.longValueExact(), value.subtract(seconds).movePointRight(9).toInt())
        }
    }
}

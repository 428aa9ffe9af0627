/*
 * Holds one monotonic clock reading and orders marks by it, with the two extreme Long values
 * treated as infinite. compareTo and durationUntil check for those values before any finite
 * difference is taken with i.s0. Equality, hashing and text use the raw reading alone.
 */
package app.time

import V3.a_2
import V3.c
import V3.d
import V3.e
import l1.i

/**
 * A point in time kept as a raw reading of the monotonic clock.
 * Readings of Long.MAX_VALUE and Long.MIN_VALUE are treated as infinite.
 */
class ValueTimeMark(@JvmField val reading: Long) : e, Comparable<ValueTimeMark> {

    override fun compareTo(other: ValueTimeMark): Int {
        val unit = c.NANOSECONDS
        val otherReading = other.reading
        val difference: Long
        // The test ((x-1) or 1) == Long.MAX_VALUE holds only for Long.MAX_VALUE (MAX-1 or 1 gives
        // MAX) and Long.MIN_VALUE (MIN-1 wraps to MAX).
        if (((otherReading - 1L) or 1L) == Long.MAX_VALUE) {
            // Two identical infinite readings count as equal, giving a zero difference.
            if (reading == otherReading) {
                difference = 0L
            } else {
                difference = a_2.k(i.h0(otherReading))
            }
        } else {
            difference = if (((reading - 1L) or 1L) == Long.MAX_VALUE) {
                i.h0(reading)
            } else {
                i.s0(reading, otherReading, unit)
            }
        }
        return a_2.c(difference, 0L)
    }

    override fun equals(other: Any?): Boolean {
        val isMark = other is ValueTimeMark
        var result = false
        if (!isMark) {
            return false
        }
        if (reading == (other as ValueTimeMark).reading) {
            result = true
        }
        return result
    }

    override fun hashCode(): Int {
        return reading.hashCode()
    }

    override fun toString(): String {

        return "ValueTimeMark(reading=$reading)"
    }

    companion object {

        @JvmStatic
        fun durationUntil(other: Long): Long {
            val elapsedNanos = d.b()
            val unit = c.NANOSECONDS
            // An infinite target skips the clock difference entirely.
            if (((other - 1L) or 1L) == Long.MAX_VALUE) {
                return a_2.k(i.h0(other))
            }
            return i.s0(elapsedNanos, other, unit)
        }
    }
}

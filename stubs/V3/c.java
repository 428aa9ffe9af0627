// Stand-in for Kotlin's kotlin.time.DurationUnit (renamed stdlib internal used by app.time.ValueTimeMark).
package V3;

public enum c {
    NANOSECONDS
}

// Stand-in for Kotlin's kotlin.time.ComparableTimeMark (renamed stdlib internal used by app.time.ValueTimeMark): a marker.
package V3;

public interface e {
}

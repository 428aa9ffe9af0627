// Stand-in for BidMachine's protobuf messages (not served by any registry): only the members this project calls.
package io.bidmachine.protobuf.rendering;

public final class Rendering {
    public static final class Phase {
        public static final class Event {
            public static final class EventName {
            }

            public static final class Task {
                public static final class TaskName {
                }
            }
        }

        public static final class ViewComponent {
            public static final class ViewComponentType {
            }
        }
    }
}

/*
 * Defines small context elements: two with their own keys and one under the interceptor key. The
 * test checks how plus combines them and how toString prints the result. Adding the empty context
 * changes nothing, and a repeated key drops the older element and appends the newer one. The
 * interceptor prints last however the elements were added.
 */
package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** CoroutineContext.plus and toString, which fold with ContextFolder's plusFolder and joinFolder. */
public class ContextFolderTest {
    /**
     * Each key is its own anonymous instance, and elements are looked up by these key objects.
     */
    static final Key<Named> NAME = new Key<Named>() {
    };
    static final Key<Job> JOB = new Key<Job>() {
    };

    static class Named extends AbstractContextElement {
        final String text;

        Named(String text) {
            super(NAME);
            this.text = text;
        }

        @Override
        public String toString() {
            return "Name(" + text + ")";
        }
    }

    static class Job extends AbstractContextElement {
        Job() {
            super(JOB);
        }

        @Override
        public String toString() {
            return "Job";
        }
    }

    static class Dispatcher extends AbstractContextElement implements ContinuationInterceptor {
        Dispatcher() {
            super(InterceptorKey.INSTANCE);
        }

        @Override
        public String toString() {
            return "Dispatcher";
        }
    }

    @Test
    public void plusReplacesSameKeysAndKeepsTheInterceptorOutermost() {
        Named a = new Named("a");
        Job job = new Job();
        Dispatcher dispatcher = new Dispatcher();

        assertSame(a, EmptyContext.INSTANCE.plus(a));
        assertSame(a, a.plus(EmptyContext.INSTANCE));
        CoroutineContext both = a.plus(job);
        assertEquals("[Name(a), Job]", both.toString());
        assertSame(job, both.get(JOB));

        // Same key: the later element replaces the earlier one.
        Named b = new Named("b");
        CoroutineContext replaced = both.plus(b);
        // Replacing Name removes a from its place and appends b, so Job now prints first.
        assertEquals("[Job, Name(b)]", replaced.toString());
        assertSame(b, replaced.get(NAME));
        // Adding an element with the same key to a lone element returns just the new element.
        assertSame(b, a.plus(b));

        // The interceptor stays the outermost element whatever is added after it.
        CoroutineContext withDispatcher = dispatcher.plus(a).plus(job);
        assertEquals("[Name(a), Job, Dispatcher]", withDispatcher.toString());
        assertSame(dispatcher, withDispatcher.get(InterceptorKey.INSTANCE));
        // The order of adding does not matter: the dispatcher ends last either way.
        assertEquals("[Name(a), Dispatcher]", dispatcher.plus(a).toString());
        assertEquals("[Name(a), Dispatcher]", a.plus(dispatcher).toString());

        assertNull(EmptyContext.INSTANCE.get(NAME));
        // Removing a key from the empty context returns the same empty instance.
        assertSame(EmptyContext.INSTANCE, EmptyContext.INSTANCE.minusKey(NAME));
        assertEquals("EmptyCoroutineContext", EmptyContext.INSTANCE.toString());
    }
}

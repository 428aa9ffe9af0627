/*
 * Covers the roles that TaggedWrapper's constructor arguments select. int 0 gives an evaluator,
 * and a handler list gives an extension controller. int 18 gives a cache whose target map the test
 * fills directly, and a URLConnection with 0 gives the connection helpers. Small anonymous
 * Expression, handler, Descriptor and ParamKey implementations drive each path, and the calls they
 * record or the values they return are asserted.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import app.descriptors.Descriptor;
import app.script.EvaluationException;
import app.script.Expression;

import divbinding.DivHostView;
import divmodel.DivData;

import expr.ExpressionResolver;

import extensions.DivExtensionHandler;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import operators.GreaterEqualOperator;
import operators.GreaterThanOperator;
import operators.LessEqualOperator;
import operators.LessThanOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import params.ParamKey;

/** The library roles of TaggedWrapper: DivKit evaluator and extension controller, schema cache, URL helpers. */
@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {

    /**
     * Builds an Expression whose evaluate either throws the given runtime exception or returns the
     * value, so one helper covers both the success and failure paths.
     */
    private static Expression expression(RuntimeException error, Object value) {
        return new Expression() {
            @Override
            public Object evaluate(Object evaluator) {
                if (error != null) {
                    throw error;
                }
                return value;
            }
        };
    }

    @Test
    public void evaluatorWrapsFailuresAndComparesWithTheOperator() {
        TaggedWrapper evaluator = new TaggedWrapper(0);
        assertEquals(3L, evaluator.evaluate(expression(null, 3L)));
        // An EvaluationException thrown by the expression is rethrown as the same object, not
        // wrapped again.
        EvaluationException own = new EvaluationException("Failed to evaluate [f()]. x", null);
        try {
            evaluator.evaluate(expression(own, null));
            fail();
        } catch (EvaluationException e) {
            assertSame(own, e);
        }
        // Any other runtime exception is wrapped in an EvaluationException with an empty message
        // and the original as its cause.
        IllegalStateException other = new IllegalStateException();
        try {
            evaluator.evaluate(expression(other, null));
            fail();
        } catch (EvaluationException e) {
            assertEquals("", e.getMessage());
            assertSame(other, e.getCause());
        }

        // compare applies the operator to two Comparables of one type: longs, strings by their
        // natural order, and doubles, where 1.5 > 2.0 is false.
        assertTrue(TaggedWrapper.compare(LessThanOperator.INSTANCE, (Comparable) 1L, (Comparable) 2L));
        assertFalse(TaggedWrapper.compare(LessThanOperator.INSTANCE, (Comparable) 2L, (Comparable) 2L));
        assertTrue(TaggedWrapper.compare(LessEqualOperator.INSTANCE, (Comparable) 2L, (Comparable) 2L));
        assertTrue(TaggedWrapper.compare(GreaterEqualOperator.INSTANCE, (Comparable) "b", (Comparable) "a"));
        assertFalse(TaggedWrapper.compare(GreaterThanOperator.INSTANCE, (Comparable) 1.5, (Comparable) 2.0));
    }

    @Test
    public void extensionControllerNotifiesOnlyMatchingHandlersOfDataWithExtensions() {
        List<String> calls = new ArrayList<>();
        // This handler matches any data and records each callback's name, so the order of the
        // notifications can be checked.
        DivExtensionHandler matching = new DivExtensionHandler() {
            public boolean matches(DivData data) {
                return true;
            }

            public void beforeBindView(DivHostView v, ExpressionResolver r, View e, DivData d) {
                calls.add("before");
            }

            public void bindView(DivHostView v, ExpressionResolver r, View e, DivData d) {
                calls.add("bind");
            }

            public void unbindView(DivHostView v, ExpressionResolver r, View e, DivData d) {
                calls.add("unbind");
            }

            public void preprocess(DivData d, ExpressionResolver r) {
                calls.add("preprocess");
            }
        };
        // matches returns false, so none of this handler's entries may ever appear in calls.
        DivExtensionHandler other = new DivExtensionHandler() {
            public boolean matches(DivData data) {
                return false;
            }

            public void beforeBindView(DivHostView v, ExpressionResolver r, View e, DivData d) {
                calls.add("other before");
            }

            public void bindView(DivHostView v, ExpressionResolver r, View e, DivData d) {
                calls.add("other bind");
            }

            public void preprocess(DivData d, ExpressionResolver r) {
                calls.add("other preprocess");
            }

            public void unbindView(DivHostView v, ExpressionResolver r, View e, DivData d) {
                calls.add("other unbind");
            }
        };
        TaggedWrapper controller = new TaggedWrapper(List.of(matching, other));
        DivHostView divView = new DivHostView();
        ExpressionResolver resolver = new ExpressionResolver() {
        };
        View view = new View(RuntimeEnvironment.getApplication());
        // A non-empty extension list makes the data count as having extensions, so matching
        // handlers are notified.
        DivData data = new DivData(List.of("ext"));
        controller.preprocess(data, resolver);
        controller.notifyBeforeBind(divView, resolver, view, data);
        controller.notifyBind(divView, resolver, view, data);
        controller.notifyUnbind(divView, resolver, view, data);
        // Each call reaches only the matching handler, in the order the controller was called.
        assertEquals(List.of("preprocess", "before", "bind", "unbind"), calls);

        DivData plain = new DivData(List.of());
        // An empty or null extension list means no extensions, and a controller with no handlers
        // reports none even for data that has some.
        assertFalse(controller.hasExtensions(plain));
        assertFalse(controller.hasExtensions(new DivData(null)));
        // Binding data without extensions notifies no handler, so the count stays at the four
        // earlier calls.
        controller.notifyBind(divView, resolver, view, plain);
        assertFalse(new TaggedWrapper(List.of()).hasExtensions(data));
        assertEquals(4, calls.size());
    }

    @Test
    public void schemaCacheLooksUpByDescriptorThenKeyAndUrlHelpersHandleNonHttp() throws Exception {
        // The cast below shows the layout: target maps each descriptor to a second
        // ConcurrentHashMap that maps a ParamKey to its cached value.
        TaggedWrapper cache = new TaggedWrapper(18);
        Descriptor descriptor = new Descriptor() {
            public int getElementsCount() {
                return 0;
            }

            public String getElementName(int index) {
                return null;
            }

            public Descriptor getElementDescriptor(int index) {
                return null;
            }
        };
        ParamKey key = new ParamKey() {
        };
        ConcurrentHashMap<Object, Object> byKey = new ConcurrentHashMap<>(Map.of(key, "schema"));
        ((ConcurrentHashMap<Object, Object>) cache.target).put(descriptor, byKey);
        assertEquals("schema", cache.lookup(descriptor, key));
        // A different key object under the same descriptor finds nothing and gives null.
        assertNull(cache.lookup(descriptor, new ParamKey() {
        }));
        // A fresh cache has no entry for the descriptor and returns null rather than failing.
        assertNull(new TaggedWrapper(18).lookup(descriptor, key));

        File file = File.createTempFile("conn", ".txt");
        // A file URL gives a connection that is not HTTP. getResponseCode then returns 0 without
        // throwing, and closeQuietly accepts it.
        URLConnection connection = file.toURI().toURL().openConnection();
        TaggedWrapper http = new TaggedWrapper(connection, 0);
        assertEquals(0, http.getResponseCode());
        http.closeQuietly();
        file.delete();
    }
}

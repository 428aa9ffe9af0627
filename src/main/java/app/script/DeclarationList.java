package app.script;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * A callable expression function: its name, its declared arguments (items()), result type and
 * evaluation. Functions called with method syntax (getSuppressSuccessCallback() true) take their
 * receiver as the first argument.
 */
public abstract class DeclarationList {
    public abstract String getMethodName();

    /** True when the function is called as a method on its first argument. */
    public boolean getSuppressSuccessCallback() {
        return false;
    }

    /** The declared arguments, in order. */
    public abstract List<DeclaredArgument> items();

    public abstract ValueType getResultType();

    public abstract boolean isPure();

    /** Computes the result for arguments already checked against items(). */
    public abstract Object evaluate(List<?> args);

    /** "name(a, b)" with string arguments quoted; the receiver is shown as its placeholder or left out for methods. */
    protected String signature(List<?> args) {
        StringBuilder sb = new StringBuilder(getMethodName()).append('(');
        boolean first = true;
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            String text;
            // Only the first argument can be a receiver. A JSON array or object there is shown as
            // <array> or <dict>, or left out for method-style functions.
            if (i == 0 && (arg instanceof JSONArray || arg instanceof JSONObject)) {
                if (getSuppressSuccessCallback()) {
                    continue;
                }
                text = arg instanceof JSONArray ? "<array>" : "<dict>";
            } else {
                // Example: a function named sum called with (1, "a") gives sum(1, 'a'), and a null
                // argument shows as null.
                text = arg instanceof String ? "'" + arg + "'" : String.valueOf(arg);
            }
            // first records whether anything has been written yet, because a skipped receiver
            // means index 0 is not always the first item written.
            if (!first) {
                sb.append(", ");
            }
            sb.append(text);
            first = false;
        }
        return sb.append(')').toString();
    }

    /** The exception for a failed call, with the call's signature and the reason. */
    protected EvaluationException fail(List<?> args, String reason) {
        // The cause is null, so only the message carries the details.
        return new EvaluationException("Failed to evaluate [" + signature(args) + "]. " + reason, null);
    }

    @Override
    public String toString() {
        return getMethodName();
    }
}

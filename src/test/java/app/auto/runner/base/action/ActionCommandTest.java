/*
 * ActionCommand parses text such as "join(a,b);" into a call, looks the call name up in the static
 * classMap (the call join finds the entry Join), creates that FuncInvoker, and invokes it with its
 * evaluated arguments. Calls nested inside the arguments are run first. Action.create adds an
 * environment that reaches every nested call, and withView replaces it with a view. classMap is
 * static, so entries put here stay for the tests that follow.
 */
package app.auto.runner.base.action;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Script calls run a registered function with their evaluated arguments. */
@RunWith(RobolectricTestRunner.class)
public class ActionCommandTest {

    public static class Join implements FuncInvoker {
        @Override
        public Object invoke(Object environment, Object[] args) {
            // The arguments arrive as strings and are joined with "+".
            return String.join("+", Arrays.asList(args).toArray(new String[0]));
        }
    }

    @Test
    public void callsTheRegisteredFunctionWithItsArguments() {
        ActionCommand.classMap.put("Join", Join.class);
        assertEquals("a+b", new ActionCommand("join(a,b);").execute());
        // The inner join(a) is run first and gives "a", so the outer call gets x, a and y.
        assertEquals("x+a+y", new ActionCommand("join(x,join(a),y)").execute());
        ActionCommand command = new ActionCommand("join(a);");
        // The inserted "row" ends up after the written argument, giving "a+row".
        command.insertArgs(0, Arrays.asList("row"));
        assertEquals("a+row", command.execute());
    }

    public static class Which implements FuncInvoker {
        @Override
        public Object invoke(Object environment, Object[] args) {
            return environment;
        }
    }

    @Test
    public void argumentsRunInTheEnvironmentOfTheirCall() {
        ActionCommand.classMap.put("Join", Join.class);
        ActionCommand.classMap.put("Which", Which.class);
        assertEquals("ENV+ENV", Action.create("join(which(a),which(b))", "ENV").execute());
        View view = new View(RuntimeEnvironment.getApplication());
        // After withView, each nested which call receives the view as its environment in place of
        // "ENV".
        assertEquals(view + "+" + view, Action.create("join(which(a),which(b))", "ENV").withView(view).execute());
    }

    @Test
    public void textWithoutACallIsItsOwnValue() {
        assertEquals("plain", new ActionCommand("plain").execute());
        // Text with no parentheses is returned as it is, and a call whose name has no entry
        // answers null.
        assertEquals(null, new ActionCommand("nothing(a);").execute());
    }
}

package app.auto.runner.base.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J15: script calls run a registered function with their evaluated arguments. */
@RunWith(RobolectricTestRunner.class)
public class ActionCommandTest {

    public static class Join implements FuncInvoker {
        @Override
        public Object invoke(Object environment, Object[] args) {
            return String.join("+", Arrays.asList(args).toArray(new String[0]));
        }
    }

    @Test
    public void callsTheRegisteredFunctionWithItsArguments() {
        ActionCommand.classMap.put("Join", Join.class);
        assertEquals("a+b", new ActionCommand("join(a,b);").execute());
        assertEquals("x+a+y", new ActionCommand("join(x,join(a),y)").execute());
        ActionCommand command = new ActionCommand("join(a);");
        command.insertArgs(0, Arrays.asList("row"));
        assertEquals("a+row", command.execute());
    }

    @Test
    public void textWithoutACallIsItsOwnValue() {
        assertEquals("plain", new ActionCommand("plain").execute());
        assertEquals(null, new ActionCommand("nothing(a);").execute());
    }
}

/*
 * Drives the statement editor, opened from the outline's material row, and builds statements token
 * by token through panels shown in the editor's topmost window. Each statement row is a
 * FloatLayout of tokens ending in " ; ". The current statement's type stack is the static
 * CodeActivity.currentStack; stackList holds one stack per statement, and variables holds declared
 * names. Because that state is static, every test must call openEditor first and finish the editor
 * afterwards, which empties it.
 */
package soldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.auto.runner.base.widget.FloatLayout;

import com.melbevo.auto.R;
import com.mumu.loading.MMLoading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import start.Screen;

/** The statement editor as the outline opens it, driven by taps. */
@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {
    /**
     * Class and method labels exactly as the panels list them.
     */
    static final String CLASS = "app.auto.runner.base.utility.RandomUtil";
    static final String WAIT = "public final void java.lang.Object.wait() throws java.lang.InterruptedException";
    CodeActivity editor;

    void openEditor() throws Exception {
        Activity outline = ClassActivityTest.agreed();
        editor = (CodeActivity) Screen.tap(outline, "public static void material(){...}");
    }

    /** Leaves the editor, as a user does, so that the next one starts clean. */
    @After
    public void leave() {
        editor.finish();
    }

    /**
     * Rows are children of the list view, and a statement's tokens are the texts of the row's
     * FloatLayout.
     */
    View row(int index) {
        return ((ListView) editor.findViewById(R.id.listview)).getChildAt(index);
    }

    List<String> statement(int index) {
        return ((FloatLayout) row(index).findViewById(R.id.floatlayout)).getText();
    }

    List<String> panel() {
        // The panel is whichever window was opened last.
        List<View> windows = Screen.windows(editor);
        return Screen.texts(windows.get(windows.size() - 1));
    }

    /** "+", a tap on the new row, then a class picked in the picker. */
    void pickClass() throws Exception {
        Screen.tap(editor, "+");
        // The newest statement is the second-to-last child of the list, so with one statement this
        // is row 0.
        Screen.tap(editor, row(((ListView) editor.findViewById(R.id.listview)).getChildCount() - 2));
        Screen.tap(editor, "edit=RandomUtil");
        Screen.tap(editor, CLASS);
    }

    @Test
    public void buildsAStatementFromTheAppsClasses() throws Exception {
        openEditor();
        assertEquals("public static void material(){", ((TextView) editor.findViewById(R.id.head)).getText());

        Screen.tap(editor, "+");
        assertEquals(Arrays.asList(" ; "), statement(0));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bbar).getVisibility());

        Screen.tap(editor, row(0));
        // The loading dialog has already been dismissed by the time the class panel is shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MMLoading);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(panel().containsAll(Arrays.asList("(新建对象)", "app.auto.AndroidInstance", "app.auto.Base")));
        Screen.tap(editor, "edit=RandomUtil");
        // Typing RandomUtil leaves the query, the clear entry 清除 and the one matching class.
        assertEquals(Arrays.asList("RandomUtil", "清除", CLASS), panel());

        Screen.tap(editor, CLASS);
        assertTrue(panel().containsAll(Arrays.asList("构造器", "静态方法(返回对象)", "静态方法")));
        Screen.tap(editor, "public " + CLASS + "()");
        assertEquals(Arrays.asList("new RandomUtil()", " ; "), statement(0));
        // A constructor gives new RandomUtil() and puts the class name on the statement's type
        // stack.
        assertEquals(Arrays.asList(CLASS), CodeActivity.currentStack);

        Screen.tap(editor, "returnvalue");
        // returnvalue prepends the simple type, the lower-cased name and "=". A second declaration
        // is refused with a toast, and the five tokens stay.
        assertEquals(Arrays.asList("RandomUtil ", "randomutil ", "= ", "new RandomUtil()", " ; "), statement(0));
        Screen.tap(editor, "returnvalue");
        assertEquals("已经有返回值了", ShadowToast.getTextOfLatestToast());
        assertEquals(5, statement(0).size());

        Screen.tap(editor, "var");
        assertTrue(panel().contains("randomutil : RandomUtil"));
        Screen.tap(editor, "back");

        Screen.tap(editor, "method");
        assertTrue(panel().containsAll(Arrays.asList("静态方法", "public动态")));
        // Picking wait() pushes void onto the stack.
        Screen.tap(editor, WAIT);
        // The new result type drops the return value that was declared for the old one.
        assertEquals(Arrays.asList("new RandomUtil()", ".wait()", " ; "), statement(0));
        assertEquals("void", CodeActivity.currentStack.peek());

        // Text typed into edit and confirmed with finish is appended as its own token, ahead of
        // the terminator.
        Screen.tap(editor, "edit=.notify()");
        Screen.tap(editor, "finish");
        assertEquals(Arrays.asList("new RandomUtil()", ".wait()", ".notify()", " ; "), statement(0));

        // Finishing the editor empties the static variables and stackList.
        leave();
        assertTrue(CodeActivity.variables.isEmpty());
        assertTrue(CodeActivity.stackList.isEmpty());
    }

    @Test
    public void aStaticMethodStartsTheChainWithTheClassName() throws Exception {
        openEditor();
        pickClass();
        Screen.tap(editor, "public static java.lang.String " + CLASS + ".randomThreeDigits()");
        // A static method starts the chain with the class's simple name and leaves its return
        // type, java.lang.String, on the stack.
        assertEquals(Arrays.asList("RandomUtil.randomThreeDigits()", " ; "), statement(0));
        assertEquals("java.lang.String", CodeActivity.currentStack.peek());
    }

    @Test
    public void methodsAndReturnValuesNeedAKnownObject() throws Exception {
        openEditor();
        Screen.tap(editor, "+");
        Screen.tap(editor, "method");
        // With an empty stack there is no method to list, and returnvalue leaves the statement
        // unchanged; an unknown type on the stack adds nothing either.
        assertEquals("没有方法了", ShadowToast.getTextOfLatestToast());
        Screen.tap(editor, "returnvalue");
        assertEquals(Arrays.asList(" ; "), statement(0));

        CodeActivity.currentStack.push("no.such.Type");
        Screen.tap(editor, "returnvalue");
        assertEquals(Arrays.asList(" ; "), statement(0));
        CodeActivity.currentStack.push("long");
        Screen.tap(editor, "returnvalue");
        // A known type gets a name made of its first letter and three digits, so long gives a name
        // such as l123.
        assertTrue(statement(0).get(0).equals("long ") && statement(0).get(1).matches("l\\d{3} "));
    }

    @Test
    public void aConstructorWithParametersShowsTheirTypes() throws Exception {
        openEditor();
        Screen.tap(editor, "+");
        Screen.tap(editor, row(0));
        Screen.tap(editor, "edit=widget.FloatLayout");
        Screen.tap(editor, "app.auto.runner.base.widget.FloatLayout");
        Screen.tap(editor, "public app.auto.runner.base.widget.FloatLayout(android.content.Context,android.util.AttributeSet)");
        // Parameter types appear by their simple names, so the Context and AttributeSet
        // constructor reads new FloatLayout(Context,AttributeSet).
        assertEquals(Arrays.asList("new FloatLayout(Context,AttributeSet)", " ; "), statement(0));
    }

    @Test
    public void twoStatementsKeepTheirOwnTokensAndStacks() throws Exception {
        openEditor();
        pickClass();
        Screen.tap(editor, "public " + CLASS + "()");
        Screen.tap(editor, "+");
        assertEquals(Arrays.asList(" ; "), statement(1));
        // A new statement starts with an empty current stack, while the first statement's stack
        // stays in stackList.
        assertTrue(CodeActivity.currentStack.isEmpty());

        Screen.tap(editor, row(0));
        // add, then 方法, appends a method to the selected first statement without touching the
        // second.
        Screen.tap(editor, "add");
        Screen.tap(editor, "方法");
        Screen.tap(editor, WAIT);
        assertEquals(Arrays.asList("new RandomUtil()", ".wait()", " ; "), statement(0));
        assertEquals(Arrays.asList(" ; "), statement(1));
        assertEquals(Arrays.asList(CLASS, "void"), CodeActivity.stackList.get(0));

        Screen.tap(editor, "returnvalue");
        // void is treated like any other type, so the name is v plus three digits.
        assertTrue(statement(0).get(0).equals("void ") && statement(0).get(1).matches("v\\d{3} "));

        row(0).performLongClick();
        Screen.idle();
        // The delete entry's label is padded with eleven ideographic spaces. Deleting the first
        // statement moves the empty second one up to row 0 and leaves one stack in stackList.
        Screen.tap(editor, "删除" + "\u3000".repeat(11));
        assertEquals(Arrays.asList(" ; "), statement(0));
        assertEquals(1, CodeActivity.stackList.size());
    }
}

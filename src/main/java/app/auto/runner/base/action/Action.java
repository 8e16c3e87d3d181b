/*
 * Base of a small script interpreter: every action holds its text, and create always yields an
 * ActionCommand. An action's environment comes from create or withView, but while the action is an
 * argument of another call, it uses its holder's environment instead. init stores one application
 * Context for all actions.
 */
package app.auto.runner.base.action;

import android.content.Context;
import android.view.View;

/**
 * A piece of script text that runs to a value: a call "name(args);" (ActionCommand) or a literal.
 */
public abstract class Action {
    /**
     * Shared by every action; null until init runs.
     */
    private static Context appContext;
    protected String text;
    protected FuncInvoker invoker;
    private Object environment;
    /** The action whose call this one is an argument of, set when that call is parsed. */
    Action holder;

    public Action(String text) {
        this.text = text;
    }

    public static void init(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The action for text, running in environment. */
    public static Action create(String text, Object environment) {
        // Always an ActionCommand; it is the command's parsing that tells a call from a literal.
        Action action = new ActionCommand(text);
        action.environment = environment;
        return action;
    }

    /**
     * What a function runs in: the view that the action is bound to, or what create was given. An
     * argument runs in the environment of the action that holds it.
     */
    public Object getEnvironment() {
        // Climbs the holder chain to the outermost action. An argument's own environment is
        // ignored for as long as holder is set.
        return holder != null ? holder.getEnvironment() : environment;
    }

    public Action withView(View view) {
        // Overwrites any environment from create and returns this, so the call can be chained
        // after create.
        this.environment = view;
        return this;
    }

    public abstract Object execute();
}

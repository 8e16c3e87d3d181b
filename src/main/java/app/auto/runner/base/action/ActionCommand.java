/*
 * Parses a call written as text, such as "sum(1,2);", into a function name, a function class and
 * one child Action for each comma-separated argument, then runs it. The constructor calls parse(),
 * which runs resolveTask() to find the class and then buildArgTasks() to build children from the
 * argument text that resolveTask() stored. execute() runs every child first, turns each result
 * into a string, appends any extra args, and hands them all to a FuncInvoker created from the
 * resolved class.
 */
package app.auto.runner.base.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ActionCommand extends Action {
	
	/**
	 * Last lookup step in resolveTask(), keyed by the function name with its first letter upper
	 * case and the rest lower case, e.g. "Sum" for "sUM".
	 */
	public static Map<String, Class> classMap = new TreeMap();
	
	Class<FuncInvoker> taskClass;
	
	List<Action> argTasks;
	
	String argString;
	
	public String funcName;
	
	public List<Object> args = new ArrayList();

	/**
	 * Text without "(" is left unparsed and later returned as is by execute(); a parse failure is
	 * only printed, which can leave the command partly resolved.
	 */
	public ActionCommand(String command) {
		super(command);
		try {
			if (command.contains("(")) {
				parse();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static ActionCommand buildArgTasks(ActionCommand command) {
		String str = command.argString;
		List<Action> tasks = new ArrayList();
		if (str == null) {
			return command;
		}
		String[] commands;
		// Split on every comma: "1,2" yields two children, and empty pieces such as the middle of
		// "a,,b" are skipped.
		if (str.contains(",")) {
			commands = str.split(",");
		} else {
			commands = new String[]{str};
		}
		for (String command2 : commands) {
			if (command2 != null && !command2.equals("")) {
				Action task = Action.create(command2, command.getEnvironment());
				// Each child points back to this command through holder.
				task.holder = command;
				tasks.add(task);
			}
		}
		command.argTasks = tasks;
		return command;
	}
	
	public static ActionCommand resolveTask(ActionCommand command) {
		String text = command.text;
		String realCommand = text;
		Class task = command.taskClass;
		if (text.endsWith(";")) {
			realCommand = text.substring(0, text.length() - 1);
		}
		// The argument text lies between the first "(" and the last character, taken to be ")":
		// "sum(1,2);" gives "1,2" and funcName "sum".
		String argString = realCommand.substring(realCommand.indexOf("(") + 1, realCommand.length() - 1);
		
		String funcName = realCommand.substring(0, realCommand.indexOf("("));
		
		// Look up the function class by its capitalized name in the known packages, then in classMap
		String className = "app.auto.runner.func."
			+ funcName.toUpperCase().substring(0, 1) + funcName.substring(1).toLowerCase();
		
		try {
			task = Class.forName(className);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Each later package is tried only while no class is set; task starts from any class
		// resolved earlier.
		if (task == null) {
			className = "app.auto.runner.func.stringtask."
				+ funcName.toUpperCase().substring(0, 1)
				+ funcName.substring(1).toLowerCase();
			try {
				task = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		if (task == null) {
			className = getAppContext().getPackageName() + ".basetask."
				+ funcName.toUpperCase().substring(0, 1) + funcName.substring(1).toLowerCase();
			try {
				task = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		if (task == null) {
			task = ActionCommand.classMap.get(funcName.toUpperCase().substring(0, 1) + funcName.substring(1).toLowerCase());
		}
		
		// Fields are written only after the lookup, so an exception above leaves them as they
		// were.
		command.text = realCommand;
		command.argString = argString;
		command.funcName = funcName;
		command.taskClass = task;
		
		return command;
	}
	
	public ActionCommand addArgs(List args) {
		this.args.addAll(args);
		return this;
	}

	@Override
	public Object execute() {
		if (!text.contains("(")) {
			return text;
		}
		if (taskClass != null) {
			// Child results become strings, with null turned into "", and come before the extra
			// args added through addArgs() or insertArgs().
			List<Object> args = new ArrayList();
			for (Action task : argTasks) {
				if (task == null) {
					continue;
				}
				Object result = task.execute();
				if (result != null) {
					args.add(result.toString());
				} else {
					args.add("");
				}
			}
			args.addAll(this.args);
			try {
				// The invoker is created once and reused by later calls.
				if (invoker == null) {
					invoker = taskClass.newInstance();
				}
				return invoker.invoke(getEnvironment(), args.toArray());
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Reached when no class was resolved or instantiation failed.
		return null;
	}
	
	public ActionCommand parse() {
		try {
			// A failed lookup is caught here so the argument children are still built.
			resolveTask(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		buildArgTasks(this);
		return this;
	}
	
	public ActionCommand insertArgs(int index, List newArgs) {
		this.args.addAll(index, newArgs);
		return this;
	}

}

/*
 * Runs a command without a shell, splitting it on single spaces into the program and its
 * arguments. It returns standard output, or standard error if the output is empty, or "" if both
 * are empty. Any exception is returned as text made of its cause and message instead of being
 * thrown.
 */
package app.auto.runner.base;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ShellUtils {

    public static String runCommand(String command) {
        ProcessBuilder processBuilder = new ProcessBuilder();
        try {
            // Quotes are not interpreted, so echo "a b" passes two arguments, "a and b".
            Process process = processBuilder.command(command.split(" ")).start();
            StringBuilder output = new StringBuilder();
            StringBuilder errors = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined with no separator.
                output.append(line);
            }

            // Standard error is read only after standard output has ended.
            while ((line = errorReader.readLine()) != null) {
                errors.append(line);
            }
            // Waited for after reading, so a child with more output than the pipe holds can end.
            process.waitFor();
            if(!TextUtils.isEmpty(output.toString()))
                return output.toString();
            else if(!TextUtils.isEmpty(errors.toString()))
                return errors.toString();
            else return "";

        } catch (Exception e) {
            return e.getCause()+" "+e.getMessage();
        }
    }
}

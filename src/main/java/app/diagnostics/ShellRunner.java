package app.diagnostics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs a shell command and returns what it printed (the checks treat any output as a hit).
 */
public class ShellRunner {

    public static String runCommand(String command) throws IOException, RootCheckException {
        return execCommand(command.trim().split("\\s+"));
    }

    public static String execCommand(String[] command) throws IOException, RootCheckException {
        if (command.length == 0 || command[0].isEmpty()) {
            throw new RootCheckException("empty command");
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(false).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (out.length() > 0) out.append('\n');
                out.append(line);
            }
        } finally {
            process.destroy();
        }
        return out.toString();
    }
}

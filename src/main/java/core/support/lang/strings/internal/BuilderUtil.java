package core.support.lang.strings.internal;

public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Appends the number and the closing character, then builds the string. */
    public static String appendAndBuild(StringBuilder builder, long value, char end) {
        return builder.append(value).append(end).toString();
    }
}

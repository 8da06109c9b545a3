package com.elvatix.library.util;

import java.util.IllegalFormatException;

public final class Preconditions {

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @throws NullPointerException if {@code reference} is null
     */
    public static void checkNotNull(Object reference,String errorMessageTemplate) {
        // The template is formatted with one empty-string argument, so a "%s" in it becomes
        // empty. This always throws on null.
        checkNotNull(reference, true, errorMessageTemplate, "");
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the
     * calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        // The template is formatted the same way as in checkNotNull. A false expression always
        // throws IllegalArgumentException.
        check(expression, true, errorMessageTemplate, "");
    }


    private static boolean check(boolean expression, boolean throwIfFalse, String errorMessageTemplate,
                                 Object... errorMessageArgs) {
        if (expression) {
            return true;
        }

        String message = format(errorMessageTemplate, errorMessageArgs);
        if (throwIfFalse) {
            throw new IllegalArgumentException(message);
        }

        // Both public methods pass true, so they never reach this logging path.
        Logger.logInfo("", message);
        return false;
    }

    private static boolean checkNotNull(Object reference, boolean throwIfNull, String errorMessageTemplate,
                                        Object... errorMessageArgs) {
        if (reference != null) {
            return true;
        }

        String message = format(errorMessageTemplate, errorMessageArgs);
        if (throwIfNull) {
            throw new NullPointerException(message);
        }

        Logger.logInfo("", message);
        return false;
    }

    private static String format(String template, Object... args) {
        // A null template becomes the text "null" instead of failing in String.format.
        template = String.valueOf(template); // null -> "null"

        try {
            return String.format(template, args);
        } catch (IllegalFormatException e) {
            Logger.logInfo("", "AdUnion preconditions had a format exception: " + e.getMessage());
        }

        // On a bad template, such as a trailing "100%", the raw template is used as the message,
        // so the check still reports rather than failing inside the formatter.
        return template;
    }
}

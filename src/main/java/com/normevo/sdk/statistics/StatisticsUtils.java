/*
 * Turns a throwable's full stack trace, causes included, into one string through an in-memory
 * writer.
 */
package com.normevo.sdk.statistics;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StatisticsUtils {

    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}

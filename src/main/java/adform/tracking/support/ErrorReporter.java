/*
 * Prefixes an error message with the name of a calling method taken from the current thread's
 * stack, then writes it through SdkLogger at error level.
 */
package adform.tracking.support;

public class ErrorReporter {

    private String lastMethodName;
    private String errorDetail;

    /**
     * Walks the stack from the top and takes the method name of the first frame whose class name
     * contains none of "VMStack", "Thread" or "ErrorLogger". The name and the message are kept in
     * fields after the call.
     */
    private String buildErrorMessage(String message) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();

        for (StackTraceElement t : trace) {
            if (t.getClassName().contains("VMStack") || t.getClassName().contains("Thread") || t.getClassName().contains("ErrorLogger")) {
                continue;
            }
            lastMethodName = t.getMethodName();
            break;
        }

        errorDetail = message;

        return "Error using " + lastMethodName + ": " + errorDetail;
    }

    public void logError(String message) {
        SdkLogger.logError(buildErrorMessage(message));
    }

}

// Stand-in for the unserved LoggingInterceptor library (com.ihsanbal.logging): only the members
// this app calls.
package com.ihsanbal.logging;

/** How much of each exchange is logged. */
public enum Level {
    /** The request line and the response status line, with body sizes and the time taken. */
    BASIC
}

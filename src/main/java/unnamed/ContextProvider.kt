package unnamed

/**
 * Marks a holder of the application context.
 */
interface ContextProvider

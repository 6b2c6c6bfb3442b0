package unnamed;

/**
 * Receives exceptions.
 */
public interface ExceptionListener {
    /**
     * Called with an exception.
     *
     * @param e the exception
     */
    void onException(Exception e);

    /**
     * A no-op Exception listener.
     */
    class NoOp implements ExceptionListener {
        /**
         * Drops the exception, so it is neither logged nor rethrown.
         */
        @Override
        public void onException(Exception e) {
            // no-op
        }
    }
}

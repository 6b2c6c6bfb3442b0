package ru.quadenex.videocomfort.wizard;

public class WizardSession {
    Draft draft = new Draft();
    String selectedId;
    Choice choice = new Choice();
    String serialNumber;

    /**
     * Replaces each field with a new object, so code still holding the old Draft or Choice keeps
     * seeing the old values.
     */
    void reset() {
        draft = new Draft();
        selectedId = null;
        choice = new Choice();
        serialNumber = null;
    }

    /**
     * A camera was attached with the draft's token: the token is spent, so the draft is dropped.
     */
    void commit() {
        draft = new Draft();
    }

    static class Choice {
        String label;
        String value;
        boolean selected;
    }

    static class Draft {
        String token;
    }
}

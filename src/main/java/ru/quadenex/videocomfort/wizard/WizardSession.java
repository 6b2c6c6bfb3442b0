package ru.quadenex.videocomfort.wizard;

public class WizardSession {
    Draft draft = new Draft();
    String selectedId;
    Choice choice = new Choice();

    /**
     * Replaces each field with a new object, so code still holding the old Draft or Choice keeps
     * seeing the old values.
     */
    void reset() {
        draft = new Draft();
        selectedId = null;
        choice = new Choice();
    }

    static class Choice {
        String label;
        String value;
        boolean selected;
    }

    static class Draft {
        String text;
    }
}

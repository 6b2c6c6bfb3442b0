package ru.quadenex.videocomfort.network;

/**
 * The order of a list request, as the server names it.
 */
public enum SortOrder {
    ASC("asc"),
    DESC("desc");

    private final String value;

    SortOrder(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

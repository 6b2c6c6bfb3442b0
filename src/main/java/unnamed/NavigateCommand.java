/*
 * Node carrying a destination and a title. accept hands this node to the visitor's visit overload.
 * describe renders both fields as text, showing "null" for either one when the no-argument
 * constructor left it unset.
 */
package unnamed;

public class NavigateCommand extends Node {
    private String destination;
    private String title;

    public NavigateCommand() {
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    protected String describe() {
        return "destination=" + destination + ", " +
                "title=" + title;
    }

    public String getDestination() {
        return destination;
    }

    public String getTitle() {
        return title;
    }

    public NavigateCommand(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }
}

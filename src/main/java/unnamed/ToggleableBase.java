/*
 * Block node base class that carries an enabled flag, which stays false until setEnabled is
 * called.
 */
package unnamed;

public abstract class ToggleableBase extends BlockNode {
    private boolean isEnabled;

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}

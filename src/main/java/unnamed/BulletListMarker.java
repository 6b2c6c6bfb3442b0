package unnamed;

/**
 * A list whose items start with the same bullet (*, + or -).
 */
public class BulletListMarker extends ToggleableBase {
    private char bulletMarker;

    public char getBulletMarker() {
        return bulletMarker;
    }

    public void setBulletMarker(char bulletMarker) {
        this.bulletMarker = bulletMarker;
    }
}

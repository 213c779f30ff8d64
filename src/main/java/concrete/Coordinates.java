/*
 * A node's position as three public, mutable double coordinates.
 */
package concrete;

/**
 * A node's location.
 */
public class Coordinates {
    public double x, y, z;

    public Coordinates(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

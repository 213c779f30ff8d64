package api;

/**
 * A directed weighted edge from src to dest.
 */
public interface EdgeData {
    int getSrc();

    int getDest();

    double getWeight();
}

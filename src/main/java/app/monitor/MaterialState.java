package app.monitor;

/**
 * The state of a material a holder shows.
 */
public final class MaterialState {
    private MaterialState() {
    }

    /** Kinds of material state; the first commit names none of them. */
    public enum Type {
    }
}

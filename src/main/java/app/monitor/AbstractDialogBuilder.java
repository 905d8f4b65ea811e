package app.monitor;

/** Base of the app's DialogBuilders (DialogBuilder2). */
public abstract class AbstractDialogBuilder implements DialogBuilder {
}

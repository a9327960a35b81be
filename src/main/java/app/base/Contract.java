package app.base;

/**
 * The type that BaseContract gives its subclasses; it declares no members.
 */
public interface Contract {}

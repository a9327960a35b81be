/*
 * Abstract base implementing Contract, adding no members of its own.
 */
package app.base;

public abstract class BaseContract implements Contract {}

/*
 * Empty abstract class; it has no members and cannot be instantiated directly.
 */
package com.lanrimex.smplr.smplralarm.extensions;

public abstract class ViewExtensions {
}

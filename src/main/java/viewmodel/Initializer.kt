/*
 * Pairs a Java class with the function that builds its instance from Extras.
 */
package viewmodel

class Initializer(val clazz: Class<*>, val initializer: (Extras) -> Any?)

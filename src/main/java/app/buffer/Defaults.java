package app.buffer;

/**
 * The shared instance that every FlatTable holds.
 */
class Defaults {
  private static final Defaults DEFAULT = new Defaults();

  static Defaults getDefault() {
    return DEFAULT;
  }
}

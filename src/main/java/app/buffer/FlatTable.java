package app.buffer;

import java.nio.ByteBuffer;

/**
 * Reads a table laid out in a ByteBuffer, whose field positions come from a vtable of shorts found
 * by a relative offset.
 */
public abstract class FlatTable {

  // The real base of the table
  protected int tablePos;

  // The buffer
  protected ByteBuffer buffer;

  // The start position of the Vtable of the buffer
  private int vtableStart;

  // The length of the Vtable of the buffer
  private int vtableLength;

  Defaults defaults = Defaults.getDefault();

  /**
   * Follows a relative int: the target is the offset plus the int stored there, e.g. offset 8
   * holding 12 gives 20.
   */
  protected int resolveOffset(int offset) {
    return offset + buffer.getInt(offset);
  }

  /**
   * Get the relative offset in this table of a field according to its entry in the vtable
   *
   * @param vtableIndex the position of the field's entry in the vtable
   * @return the relative offset in this table, or 0 when the vtable has no such entry
   */
  protected int getFieldOffset(int vtableIndex) {
    // The index is a byte offset from vtableStart, not an entry count, and is compared against the
    // byte length stored at the vtable's start.
    return vtableIndex < vtableLength ? buffer.getShort(vtableStart + vtableIndex): 0;
  }

  /**
   * Points this table at the given position in the buffer, or resets it when the buffer is null.
   *
   * @param offset the position of this table in the buffer
   * @param buffer the buffer holding the table
   */
  protected void init(int offset, ByteBuffer buffer) {
    this.buffer = buffer;
    if (this.buffer != null) {
      this.tablePos = offset;
      // The table's first int is subtracted, e.g. a table at 100 holding 10 puts its vtable at 90;
      // a negative int puts it after the table.
      this.vtableStart = offset - this.buffer.getInt(offset);
      this.vtableLength = this.buffer.getShort(this.vtableStart);
    } else {
      // With no buffer, every field lookup returns 0 because vtableLength is 0.
      this.tablePos = 0;
      this.vtableStart = 0;
      this.vtableLength = 0;
    }
  }

  // Position of the first element of the vector referenced at the given field offset;
  // the 4 skips the int that holds the vector's length.
  protected int getVectorElement(int i) {
    int offset = i + this.tablePos;
    return offset + this.buffer.getInt(offset) + 4;
  }

  // Reads the int found where the given field offset points to.
  protected int getIndirectInt(int i) {
    int offset = i + this.tablePos;
    int target = offset + this.buffer.getInt(offset);
    return this.buffer.getInt(target);
  }

}

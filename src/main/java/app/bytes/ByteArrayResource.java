/*
 * Exposes a non-null byte array as a Glide resource: its size is the array length, get returns
 * that same array, and recycle has nothing to free.
 */
package app.bytes;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link Resource} wrapping a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
  private final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = Objects.requireNonNull(bytes, "Bytes must not be null");
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public void recycle() {
    // No-op.
  }
}

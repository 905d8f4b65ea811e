package app.monitor;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class StreamWriter {

  public abstract void writeTo(ByteBuffer bb) throws IOException;

  public abstract void writeTo(byte[] bb, int offset, int length) throws IOException;
}

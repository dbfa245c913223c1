// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class ParsableByteArray {
    public ParsableByteArray() {
    }

    public ParsableByteArray(int limit) {
    }

    /**
     * Returns null in this stub, whereas a real ParsableByteArray returns its backing array, an
     * empty one after the no-argument constructor.
     */
    public byte[] getData() {
        return null;
    }

    public void setPosition(int position) {
    }

    public void setLimit(int limit) {
    }

    public void reset(byte[] data, int limit) {
    }

    public void reset(int limit) {
    }

    public void readBytes(byte[] buffer, int offset, int length) {
    }

    public void skipBytes(int bytes) {
    }

    public int capacity() {
        return 0;
    }

    public int bytesLeft() {
        return 0;
    }

    public int getPosition() {
        return 0;
    }

    public int limit() {
        return 0;
    }

    public int readUnsignedByte() {
        return 0;
    }

    public int readUnsignedInt24() {
        return 0;
    }

    public int readUnsignedShort() {
        return 0;
    }

    public int readInt() {
        return 0;
    }

    public long readUnsignedInt() {
        return 0;
    }
}

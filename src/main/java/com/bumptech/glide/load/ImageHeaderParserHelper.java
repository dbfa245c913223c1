/*
 * Finds an image's orientation or type by asking a list of header parsers in turn over the same
 * data and stopping at the first known answer. Each public entry point turns one source (a
 * rewindable file descriptor, an InputStream or a ByteBuffer) into an OrientationReader or
 * TypeReader callback. The two Internal loops then drive that callback over the list. Every parser
 * must start at the same point, so each callback rewinds, resets or reopens the source after its
 * parser returns or throws. Stream sources are marked once at their current position before the
 * loop, so every parser starts from where the caller left the stream.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Static helpers that ask a list of ImageHeaderParser instances, in order, for an image's
 * orientation or type from a file descriptor, stream or ByteBuffer.
 */
public final class ImageHeaderParserHelper {
    // Read limit used when marking a stream before the parsers read its header.
    public static final int MARK_READ_LIMIT = 5242880;

    /**
     * Callback for getTypeInternal: gives one parser's answer, and UNKNOWN tells getTypeInternal to
     * ask the next parser.
     */
    public interface TypeReader {
        /**
         * Every implementation here puts the source back at its starting point before it returns
         * or throws, because getTypeInternal hands the same source to the next parser.
         */
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback for getOrientationInternal: gives one parser's orientation, and -1 tells
     * getOrientationInternal to ask the next parser.
     */
    public interface OrientationReader {
        /**
         * As with TypeReader, each implementation undoes its parser's reads, so the next parser in
         * the list sees the data from the start.
         */
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Each parser gets its own buffered stream over the rewound descriptor, so one parser's reads
     * never shift where the next one starts.
     */
    @RequiresApi(21)
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool pool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                int orientation;
                try {
                    // rewindAndGet returns the descriptor moved back to its start, so even the
                    // first parser begins at offset 0 whatever read the descriptor before. The
                    // buffer behind the wrapper comes from pool.
                    bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                    orientation = imageHeaderParser.getOrientation(bufferedStream, pool);
                } catch (Throwable th) {
                    // The stream is still null when opening it failed, so only a stream that was
                    // created gets released.
                    if (bufferedStream != null) {
                        bufferedStream.release();
                    }
                    // Rewinding before rethrowing leaves the descriptor at its start for the
                    // caller even when a parser fails.
                    rewinder.rewindAndGet();
                    // The rethrow leaves getOrientationInternal as well, so no later parser is
                    // asked.
                    throw th;
                }
                // Gives the pooled buffer back before the next parser takes one.
                bufferedStream.release();
                // This second rewind leaves the descriptor at its start for the caller once the
                // last parser has answered.
                rewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Lets several parsers read one stream by resetting it to a single shared mark between them,
     * and wraps the stream first if it cannot mark.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable final InputStream inputStream, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives -1, the same result as no parser recognising the data.
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        InputStream stream = inputStream;
        // The reset() calls below need mark support, and the wrapper adds it when the source lacks
        // it.
        if (!inputStream.markSupported()) {
            // The wrapper keeps the bytes read after the mark in a buffer taken from
            // byteArrayPool, which lets reset replay them to the next parser.
            stream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // The anonymous reader below captures this variable, so it must be a final copy of the
        // possibly replaced stream.
        final InputStream finalStream = stream;
        // One mark serves every parser. MARK_READ_LIMIT is 5 × 1024 × 1024 = 5242880 bytes, and
        // under the InputStream contract reset may fail once a parser has read more than that.
        finalStream.mark(MARK_READ_LIMIT);
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalStream, byteArrayPool);
                } finally {
                    // Resetting in finally returns the stream to the mark for the next parser, and
                    // for the caller, even after an exception.
                    finalStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1, as the null stream does. Otherwise the same buffer object goes to
     * every parser, and no wrapping or mark is involved.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    // Rewinding after every parser, including on failure, keeps each parser from
                    // seeing a position moved by an earlier one.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    // Asks each parser in turn and returns the first known orientation.
    public static int getOrientationInternal(@NonNull List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
        // List order sets priority. An empty list gives -1, and an exception from any parser ends
        // the loop without asking the rest.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parseOrientation = orientationReader.getOrientationAndRewind(list.get(i));
            // With parsers [A, B], where A answers -1 and B answers 6, A's reads are undone, B is
            // asked and 6 comes back at once. Parsers after B are never asked.
            if (parseOrientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return parseOrientation;
            }
        }
        // Also reached when every parser answered -1.
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Same per-parser stream handling as the descriptor variant of orientation.
     */
    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // Same open, release and rewind sequence as the descriptor variant of getOrientation. The
        // pool is used only for the wrapper's buffer, because getType takes just the stream.
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = imageHeaderParser.getType(bufferedStream);
                } catch (Throwable th) {
                    if (bufferedStream != null) {
                        bufferedStream.release();
                    }
                    rewinder.rewindAndGet();
                    // Propagates out of getTypeInternal, so the remaining parsers are skipped.
                    throw th;
                }
                bufferedStream.release();
                rewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * Same mark-and-reset scheme as the stream variant of getOrientation, with UNKNOWN as the
     * result for a null stream.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final InputStream inputStream, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives UNKNOWN rather than an exception.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream stream = inputStream;
        if (!inputStream.markSupported()) {
            stream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        final InputStream finalStream = stream;
        // The mark goes on finalStream, not inputStream, so it lands on the stream that supports
        // it and that the parsers actually read.
        finalStream.mark(MARK_READ_LIMIT);
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalStream);
                } finally {
                    // Reset in finally, so a throwing parser still leaves the stream at the mark
                    // for the next parser and for the caller.
                    finalStream.reset();
                }
            }
        });
    }

    /**
     * Unlike the other variants this one takes no pool, because the parsers read the buffer
     * directly and nothing is wrapped.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    // Undoes the position change made by this parser's reads, even when it threw,
                    // before the next parser gets the buffer.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    // Asks each parser in turn and returns the first known image type.
    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
        // Same rules as getOrientationInternal: the first answer other than UNKNOWN wins, an empty
        // list gives UNKNOWN, and exceptions propagate.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseType = typeReader.getTypeAndRewind(list.get(i));
            // ImageType values are enum constants, so comparing them with != is exact. The first
            // parser that names a type wins, and later parsers are never asked.
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        // Also reached when every parser answered UNKNOWN.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}

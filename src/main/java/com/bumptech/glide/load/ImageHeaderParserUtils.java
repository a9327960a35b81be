/*
 * Asks each parser in a list, in order, for an image's orientation or type, and returns the first
 * definite answer. Each public entry point wraps its source (an input stream, a byte buffer or a
 * file-descriptor rewinder) in an anonymous callback. That callback runs one parser and then puts
 * the source back where it started, so the next parser reads the same header bytes. The two
 * private loops share one stop rule: -1 or UNKNOWN means "try the next parser". A null stream or
 * buffer returns that no-answer value without asking any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import buffer.Buffers;
import pool.ByteArrayPool;

public abstract class ImageHeaderParserUtils {
    // Returns the first orientation that any parser reports, or -1 if none does.
    private static int getOrientationInternal(List<ImageHeaderParser> list, OrientationParser orientationParser) throws IOException {
        int size = list.size();
        int i = 0;
        while (i < size) {
            int parseOrientation = orientationParser.parseOrientation((ImageHeaderParser) list.get(i));
            // -1 is the no-answer value, so it never stops the search. For example, if the parsers
            // return -1 and then 6, the result is 6; if every parser returns -1, or the list is
            // empty, the result is -1.
            if (parseOrientation != -1) {
                return parseOrientation;
            }
            i++;
        }
        return -1;
    }

    // Returns the first type that any parser recognises, or UNKNOWN if none does.
    private static ImageType getTypeInternal(List<ImageHeaderParser> list, TypeParser typeParser) throws IOException {
        int size = list.size();
        int i = 0;
        while (i < size) {
            ImageType parseType = typeParser.parseType((ImageHeaderParser) list.get(i));
            // UNKNOWN means "not recognised", so the loop moves on to the next parser. An empty
            // list falls through to UNKNOWN.
            if (parseType != ImageType.UNKNOWN) {
                return parseType;
            }
            i++;
        }
        return ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a pooled buffered stream, so that mark and
        // reset below can work.
        InputStream recyclableBufferedInputStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        // The limit is 5242880 bytes, which is 5 × 1024 × 1024. Under the InputStream contract,
        // reading more than this before reset may invalidate the mark.
        recyclableBufferedInputStream.mark(5242880);
        return getOrientationInternal(list, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(recyclableBufferedInputStream, byteArrayPool);
                } finally {
                    // Reset runs after every parser, whether it returned or threw, so the stream
                    // goes back to the marked start.
                    recyclableBufferedInputStream.reset();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ByteArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(list, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                try {
                    // Each parser gets a new buffered stream over the descriptor, taken after a
                    // rewind, so it starts reading from there.
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(recyclableBufferedInputStream, byteArrayPool);
                } finally {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.g();
                    }
                    // rewindAndGet is called again after each parser, so whoever reads next starts
                    // from the rewound position.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null buffer returns -1 without asking any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> list, ByteBuffer byteBuffer, ByteArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return getOrientationInternal(list, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    // The buffer is rewound after every parser, so the next one reads from the
                    // start.
                    Buffers.rewind(byteBuffer);
                }
            }
        });
    }

    public static ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        // This is the same wrapping as in getOrientation, so the stream can be marked and reset
        // between parsers.
        InputStream recyclableBufferedInputStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        recyclableBufferedInputStream.mark(5242880);
        return getTypeInternal(list, new TypeParser() {
            @Override
            public ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(recyclableBufferedInputStream);
                } finally {
                    recyclableBufferedInputStream.reset();
                }
            }
        });
    }

    /**
     * This overload needs no pool, because parsing the type from a buffer takes none.
     */
    public static ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeParser() {
            @Override
            public ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    Buffers.rewind(byteBuffer);
                }
            }
        });
    }

    public static ImageType getType(List<ImageHeaderParser> list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ByteArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(list, new TypeParser() {
            @Override
            public ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(recyclableBufferedInputStream);
                } finally {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.g();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * These callback interfaces let one loop serve every source kind. Each implementation decides
     * how to read the source and how to restore it afterwards.
     */
    private interface TypeParser {
        ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface OrientationParser {
        int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}

package ru.quadenex.vckit;

/**
 * One media buffer: the bytes data[offset, offset + length) with their pts and flags (MediaCodec
 * flags in the low bits, Decoder.BUFFER_FLAG_* above them). Items circulate between the pool and
 * the queue of an Items object.
 */
class Item {

    public byte[] data;
    public int flags;
    public int length;
    public int offset;
    public long pts;

    public Item() {

        this(0, 0, 0);

    }

    public Item(final int size, final long pts, final int flags) {

        super();

        set(size, pts, flags);

    }

    public Item(final byte[] data, final int offset, final int length, final long pts, final int flags) {

        super();

        this.data = data;
        this.offset = offset;
        this.length = length;
        this.pts = pts;
        this.flags = flags;

    }

    /**
     * Keeps the array only when it already holds exactly size bytes, so that ByteBuffer.get(data)
     * fills it whole. The item then covers the whole array.
     */
    public void set(final int size, final long pts, final int flags) {

        if ((data == null) || (data.length != size)) {

            data = new byte[size];

        }

        this.offset = 0;
        this.length = size;
        this.pts = pts;
        this.flags = flags;

    }

}

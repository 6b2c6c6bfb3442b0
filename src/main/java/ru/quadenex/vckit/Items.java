/*
 * Holds a pool of free Items and a queue of filled ones waiting for the decoder thread. An Item
 * moves from the pool to a producer, into the queue, to the consumer, and back to the pool. The
 * synchronized methods share this object's monitor, and offerQueue and signal wake one thread
 * waiting on it. clear and init take no lock, and getQueue hands out the deque itself.
 */
package ru.quadenex.vckit;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.Vector;

class Items {

    private final ArrayDeque<Item> mPool = new ArrayDeque<Item>();
    private final ArrayDeque<Item> mQueue = new ArrayDeque<Item>();

    public Items() {

        super();

    }

    public void clear() {

        mPool.clear();
        mQueue.clear();

    }

    /**
     * Codec-config items stay queued. Every other item is moved to the pool, unless it is flagged
     * NOT_IN_POOL, and the number removed is returned.
     */
    public synchronized int flush() {

        // Находим все данные, кроме конфигурации, и помещаем их обратно в пул

        final Vector<Item> flushed = new Vector<Item>(mQueue.size());

        for (Item item : mQueue) {

            if ((item.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {

                flushed.add(item);

                offerPool(item);

            }

        }

        // Удаляем найденные данные из очереди

        mQueue.removeAll(flushed);

        return flushed.size();

    }

    public int getPoolSize() {

        return mPool.size();

    }

    public ArrayDeque<Item> getQueue() {

        return mQueue;

    }

    public int getQueueSize() {

        return mQueue.size();

    }

    public void init(final int size) {

        clear();

        // Pool size equals the decoder's input size. The queue starts empty.
        for (int i = 0; i < size; ++i) {

            mPool.add(new Item());

        }

    }

    public synchronized void offerPool(final Item item) {

        // Items flagged NOT_IN_POOL are dropped here instead of being pooled.
        if ((item.flags & Decoder.BUFFER_FLAG_NOT_IN_POOL) == 0) {

            mPool.offer(item);

        }

    }

    public synchronized boolean offerQueue(final Item item) {

        // Сначала пытаемся поместить item в очередь на обработку
        // а затем если не получилось помещаем item обратно в пул

        if (mQueue.offer(item)) {

            // Wakes a thread waiting on this monitor for input.
            notify();

            return true;

        }

        mPool.offer(item);

        return false;

    }

    public synchronized Item peekQueue() {

        return mQueue.peek();

    }

    public synchronized Item pollPool() {

        return mPool.poll();

    }

    public synchronized Item pollQueue() {

        return mQueue.poll();

    }

    public synchronized void reset() {

        // Возвращаем кадры из очереди в пул без нотификации

        for (Item item : mQueue) {

            offerPool(item);

        }

        mQueue.clear();

    }

    public synchronized void signal() {

        notify();

    }

}

/*
 * Contract for converting a message of type T to bytes and back; only deserialize declares
 * IOException.
 */
package com.draritra.sa.metric.common.model;

import java.io.IOException;

public abstract interface IMessageSerializer<T> {
    
    /*
     * Serialize message
     */
    public byte[] serialize(T serializableMsg);

    /*
     * Deserialize bytes
     */
    public T deserialize(byte[] messageBytes) throws IOException;

}

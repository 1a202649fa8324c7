/*
 * Value holding a single string, either read from a Blob of gzip-compressed JSON or wrapped
 * directly.
 */
package com.draritra.sw.db;

import com.draritra.sw.util.GzipUtil;
import com.draritra.sw.util.JSONUtil;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.SQLException;

public class StringFileValue extends FileValue {

    /**
     * Reads from blob position 1, the first byte, through the whole length cast to int.
     */
    public StringFileValue(Blob blob) throws SQLException {
        String jsonString = new String(blob.getBytes(1, (int) blob.length()));
        this.content = fromZippedJSON(jsonString);
    }

    public StringFileValue(Serializable content) {
        super(content);
    }

    @Override
    public boolean isString() {
        return true;
    }

    @Override
    public String toString() {
        return "FileValue: {type: String, content: " + content + "}";
    }

    @Override
    public Serializable fromZippedJSON(String jsonZiped) {
        String unzipedString = GzipUtil.unzipString(jsonZiped);
        String list = JSONUtil.fromJSON(unzipedString,String.class);
        return list;
    }

    @Override
    public String printSize() {
        // Reports the character count of content.toString(), so "abc" prints stringSize: 3.
        return "FileValue: {type: String, stringSize: " + content.toString().length() + "}";
    }

    /**
     * Ignores partialSize and always returns the whole content. This matches
     * FileKey.shouldNotBePartial, which reports STRING keys as not to be truncated.
     */
    @Override
    public Serializable getPartial(int partialSize) {
        return content;
    }

    @Override
    public ContextContentType getType() {
        return ContextContentType.STRING;
    }
}

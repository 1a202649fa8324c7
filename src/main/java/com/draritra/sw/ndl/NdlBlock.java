/*
 * Collects named attributes and nested blocks in insertion order and renders them as text of the
 * form name { key = value ... } through a BlockIndentor. print opens a multi-line block when there
 * are two or more entries and an inline block otherwise, then formats each entry by its runtime
 * type. Nested blocks recurse, Integer and UnQuotedValue values go out bare, and other values are
 * escaped with NdlUtils.escapeValue and quoted. Arrays and collections become a list built by
 * CsvUtil.toCsv.
 */
package com.draritra.sw.ndl;

import com.glide.util.CsvUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NdlBlock {
    /**
     * One entry; blocks added through addBlock are stored with the marker name and the block
     * itself as value.
     */
    private static class Attribute {
        String name;
        Object value;

        public Attribute(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    private final String name;
    // Attribute name marking a nested block rather than a key/value pair
    private static final String BLOCK_NAME = "__BLOCK__";
    private List<Attribute> attributes = Lists.newArrayList();

    public NdlBlock(String name) {
        this.name = name;
    }


    public void print(BlockIndentor indentor) {
        if (indentor == null) {
            indentor = new BlockIndentor();
        }

        // With zero or one entry the block stays on one line: a single addAttr("k", 5) on a fresh
        // indentor prints "name {k = 5}" followed by CRLF.
        if (attributes.size() > 1) {
            indentor.beginBlock(name + " {");
        } else {
            indentor.beginInlineBlock(name + " {");
        }

        for (Attribute pair : attributes) {
            if (BLOCK_NAME.equals(pair.name)) {
                appendBlock(indentor, pair.value);
            } else {
                appendAttribute(indentor, pair);
            }

        }
        indentor.endBlock("}");
    }

    private void appendBlock(BlockIndentor indentor, Object block) {
        if (block instanceof NdlBlock) {
            NdlBlock ndlBlock = (NdlBlock) block;
            ndlBlock.print(indentor);
        }
        else if (block instanceof UnQuotedValue) {
            UnQuotedValue unQuotedValue = (UnQuotedValue)block;
            indentor.append(unQuotedValue.getValue());
        }
        else {
            indentor.append("\"" +NdlUtils.escapeValue(block)+"\"");
        }
    }

    private void appendAttribute(BlockIndentor indentor, Attribute pair) {
        Object value = pair.value;
        if (value instanceof NdlBlock) {
            // The key and " = " go on the current line without a break, so the nested block's
            // opening text follows them directly.
            indentor.inline(pair.name + " = ");
            NdlBlock ndlBlock = (NdlBlock) value;
            ndlBlock.print(indentor);
        }
        else if (value instanceof int[]) {
            // Numbers are written unquoted; an empty int[] still emits the key with whatever toCsv
            // returns for an empty list.
            List<String> list = new ArrayList<>();
            int[] array = (int[]) value;
            for (int num : array) {
                list.add(String.valueOf(num));
            }
            appendAssign(indentor, pair.name, CsvUtil.toCsv(list));
        }
        else if (value instanceof String[]) {
            String[] array = (String[]) value;
            // An empty String[] drops the attribute entirely, unlike an empty int[] or an empty
            // collection.
            if (array.length == 0) {
                return;
            }
            List<String> list = new ArrayList<>();
            for (String member: array) {
                list.add("\"" +NdlUtils.escapeValue(member)+"\"");
            }
            appendAssign(indentor, pair.name, CsvUtil.toCsv(list));


        }
        else if (value instanceof Collection) {
            List<String> list = new ArrayList<>();
            for (Object member: (Collection)value) {
                // Collection members are quoted and, like String[] members, passed through
                // escapeValue.
                list.add("\"" +NdlUtils.escapeValue(member)+"\"");
            }
            appendAssign(indentor, pair.name, CsvUtil.toCsv(list));
        }
        else if (value instanceof Integer) {

            // Only Integer is written bare; Long, Double or Boolean values fall through to the
            // quoted branch below.
            appendAssign(indentor, pair.name, String.valueOf(value));
        }
        else {
            if (value instanceof UnQuotedValue) {
                appendAssign(indentor, pair.name, ((UnQuotedValue) value).getValue());

            }
            else {
                String valueStr = NdlUtils.escapeValue(value);
                appendAssign(indentor, pair.name, "\"" +valueStr+"\"");
            }

        }
    }

    private void appendAssign(BlockIndentor indentor, String left, String right) {
        indentor.append(left + " = " + right);
    }


    /**
     * Null keys or values are silently ignored and duplicates are kept; returning this allows
     * chained calls.
     */
    public NdlBlock addAttr(String key, Object value) {
        if (value != null && key != null) {
            attributes.add(new Attribute(key, value));
        }
        return this;
    }

    /**
     * Stored under the marker name, so an ordinary attribute called __BLOCK__ would also print as
     * a block.
     */
    public NdlBlock addBlock(Object block) {
        addAttr(BLOCK_NAME, block);
        return this;
    }

    /**
     * Renders into a fresh indentor, so the outermost block starts at column zero.
     */
    @Override
    public String toString() {
        BlockIndentor indentor = new BlockIndentor();
        print(indentor);
        return indentor.toString();
    }
}

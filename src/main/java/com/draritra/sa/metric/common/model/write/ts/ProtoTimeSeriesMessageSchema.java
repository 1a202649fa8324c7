/*
 * Defines two protocol buffer message types with their builders. The outer message carries a
 * required ciSysId string and a repeated list of nested metric series. Each nested series has a
 * required metricTypeId and content, plus an optional classifier, trainedTime, modelType and
 * expirationTime. Bytes come in through each type's static PARSER, which runs a private stream
 * constructor that turns tags into field values and presence bits. Data goes out through writeTo,
 * which emits only fields whose presence bit is set. Builders collect fields and turn them into
 * immutable messages with buildPartial or build. The static block at the end must build the file
 * descriptor and accessor tables before any descriptor or reflection call is used.
 */
package com.draritra.sa.metric.common.model.write.ts;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder that cannot be instantiated. Its only state is the static descriptor and accessor tables
 * filled in by the static block at the bottom.
 */
public final class ProtoTimeSeriesMessageSchema {
    private ProtoTimeSeriesMessageSchema() {
    }

    /**
     * Accepts a registry and adds nothing to it, because the body is empty.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by the immutable outer message and its Builder, so code that only
     * reads ciSysId and the series list can take either one.
     */
    public interface ProtoTimeSeriesMessageOrBuilder
            extends MessageOrBuilder {
        /**
         * <code>required string ciSysId = 1;</code>
         */
        boolean hasCiSysId();
        /**
         * <code>required string ciSysId = 1;</code>
         */
        String getCiSysId();
        /**
         * <code>required string ciSysId = 1;</code>
         */
        ByteString getCiSysIdBytes();

        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        List<ProtoTimeSeriesMessage.ProtoMetricTimeSeries>
        getMetricTimeSeriesList();
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        ProtoTimeSeriesMessage.ProtoMetricTimeSeries getMetricTimeSeries(int index);
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        int getMetricTimeSeriesCount();
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        List<? extends ProtoTimeSeriesMessage.ProtoMetricTimeSeriesOrBuilder>
        getMetricTimeSeriesOrBuilderList();
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        ProtoTimeSeriesMessage.ProtoMetricTimeSeriesOrBuilder getMetricTimeSeriesOrBuilder(
                int index);
    }
    /**
     * Protobuf type {@code ProtoTimeSeriesMessage}
     */
    public  static final class ProtoTimeSeriesMessage extends
            GeneratedMessage
            implements ProtoTimeSeriesMessageOrBuilder {
        // Use ProtoTimeSeriesMessage.newBuilder() to construct.
        private ProtoTimeSeriesMessage(GeneratedMessage.Builder<?> builder) {
            // Only the unknown fields are taken from the builder here; buildPartial assigns the
            // known fields and the presence mask right after this constructor returns.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for the default instance. The boolean is ignored and just gives this
         * constructor its own signature, and no field setup happens until the static block calls
         * initFields.
         */
        private ProtoTimeSeriesMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared empty message with every field at its default and no presence bit set. It is
         * assigned once, in the static block at the end of this class.
         */
        private static final ProtoTimeSeriesMessage defaultInstance;
        public static ProtoTimeSeriesMessage getDefaultInstance() {
            return defaultInstance;
        }

        public ProtoTimeSeriesMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds wire fields that matched no known tag, so that writeTo and getSerializedSize can
         * carry them through a parse-and-write round trip.
         */
        private final UnknownFieldSet unknownFields;
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Decodes one message from the stream. Each tag is matched against the known field tags,
         * the value is stored and its presence bit set, and any other tag goes into the
         * unknown-field set. The loop ends at tag 0 (end of input) or when parseUnknownField
         * returns false for an end-group tag.
         */
        private ProtoTimeSeriesMessage(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets the defaults first, so fields absent from the input read as "" and as an empty
            // list.
            initFields();
            // The local bit 0x2 records whether the series list has been swapped for a fresh
            // ArrayList during this parse. It is kept apart from bitField0_, which holds only
            // presence.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Java ignores case order in a switch, so the default branch written first
                    // still handles only tags that no other case matches.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10. The raw bytes are stored and decoded to a String only when a getter
                        // asks for it.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            ciSysId_ = bs;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18. The list starts
                        // as the shared empty list from initFields, so the first element forces a
                        // new ArrayList and later elements are appended to it.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                metricTimeSeries_ = new ArrayList<ProtoMetricTimeSeries>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            // Elements are appended in wire order and never merged with each
                            // other. readMessage limits the nested parse to the length prefix and
                            // parses partially, so a nested series missing required fields does
                            // not fail here.
                            metricTimeSeries_.add(input.readMessage(ProtoMetricTimeSeries.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this half-filled message lets Builder.mergeFrom recover the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are rewrapped so callers handle a single exception type, again
                // with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This block runs on success and on failure. It freezes the list so the message
                // stays immutable and builds the collected unknown fields, so even an unfinished
                // message carried by an exception is consistent.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    metricTimeSeries_ = Collections.unmodifiableList(metricTimeSeries_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Descriptor of the outer type, which the outer static block takes as the file's first
         * message type.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_descriptor;
        }

        /**
         * Reflection support. On first use it binds the accessor table to this class and its
         * Builder using the camel-case names listed in the static block, so those names must match
         * the getters and setters here.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProtoTimeSeriesMessage.class, Builder.class);
        }

        /**
         * Entry point for every parseFrom overload below. parsePartialFrom just runs the stream
         * constructor. The full parseFrom and parseDelimitedFrom methods inherited from
         * AbstractParser also reject a result whose isInitialized is false.
         */
        public static Parser<ProtoTimeSeriesMessage> PARSER =
                new AbstractParser<ProtoTimeSeriesMessage>() {
                    @Override
                    public ProtoTimeSeriesMessage parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ProtoTimeSeriesMessage(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ProtoTimeSeriesMessage> getParserForType() {
            return PARSER;
        }

        /**
         * Read-only view shared by the nested series message and its Builder.
         */
        public interface ProtoMetricTimeSeriesOrBuilder
                extends MessageOrBuilder {
            /**
             * <code>required string metricTypeId = 1;</code>
             */
            boolean hasMetricTypeId();
            /**
             * <code>required string metricTypeId = 1;</code>
             */
            String getMetricTypeId();
            /**
             * <code>required string metricTypeId = 1;</code>
             */
            ByteString getMetricTypeIdBytes();

            /**
             * <code>optional string classifier = 2;</code>
             */
            boolean hasClassifier();
            /**
             * <code>optional string classifier = 2;</code>
             */
            String getClassifier();
            /**
             * <code>optional string classifier = 2;</code>
             */
            ByteString getClassifierBytes();

            /**
             * <code>required bytes content = 3;</code>
             */
            boolean hasContent();
            /**
             * <code>required bytes content = 3;</code>
             */
            ByteString getContent();

            /**
             * <code>optional int64 trainedTime = 4;</code>
             */
            boolean hasTrainedTime();
            /**
             * <code>optional int64 trainedTime = 4;</code>
             */
            long getTrainedTime();

            /**
             * <code>optional string modelType = 5;</code>
             */
            boolean hasModelType();
            /**
             * <code>optional string modelType = 5;</code>
             */
            String getModelType();
            /**
             * <code>optional string modelType = 5;</code>
             */
            ByteString getModelTypeBytes();

            /**
             * <code>optional int64 expirationTime = 6;</code>
             */
            boolean hasExpirationTime();
            /**
             * <code>optional int64 expirationTime = 6;</code>
             */
            long getExpirationTime();
        }

        /**
         * One metric series: an identifier, an opaque content payload and optional metadata. It is
         * immutable once built or parsed, apart from the internal caching of string forms.
         */
        public  static final class ProtoMetricTimeSeries extends
                GeneratedMessage
                implements ProtoMetricTimeSeriesOrBuilder {
            // Use ProtoMetricTimeSeries.newBuilder() to construct.
            private ProtoMetricTimeSeries(GeneratedMessage.Builder<?> builder) {
                // As with the outer type, only unknown fields come from the builder here;
                // buildPartial copies the rest.
                super(builder);
                this.unknownFields = builder.getUnknownFields();
            }
            /**
             * Constructor for the default instance only; the static block below applies the
             * defaults afterwards.
             */
            private ProtoMetricTimeSeries(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

            private static final ProtoMetricTimeSeries defaultInstance;
            public static ProtoMetricTimeSeries getDefaultInstance() {
                return defaultInstance;
            }

            public ProtoMetricTimeSeries getDefaultInstanceForType() {
                return defaultInstance;
            }

            /**
             * Unrecognized wire fields of one series, re-emitted by writeTo after the known ones.
             */
            private final UnknownFieldSet unknownFields;
            public final UnknownFieldSet
            getUnknownFields() {
                return this.unknownFields;
            }
            /**
             * Uses the same tag loop as the outer message, but every field here is a scalar or a
             * byte string, so the finally block has no list to freeze.
             */
            private ProtoMetricTimeSeries(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                initFields();
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 = (1 << 3) | 2, metricTypeId. If a field appears more than
                            // once in the input, the last value read wins for this and every
                            // scalar field below.
                            case 10: {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000001;
                                metricTypeId_ = bs;
                                break;
                            }
                            // Tag 18 = (2 << 3) | 2, classifier, stored as raw bytes like
                            // metricTypeId.
                            case 18: {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000002;
                                classifier_ = bs;
                                break;
                            }
                            // Tag 26 = (3 << 3) | 2. Content stays as bytes, with no UTF-8
                            // conversion at any point.
                            case 26: {
                                bitField0_ |= 0x00000004;
                                content_ = input.readBytes();
                                break;
                            }
                            // Tag 32 = (4 << 3) | 0, a varint. A negative trainedTime arrives as a
                            // 10-byte varint and still decodes to the same long.
                            case 32: {
                                bitField0_ |= 0x00000008;
                                trainedTime_ = input.readInt64();
                                break;
                            }
                            // Tag 42 = (5 << 3) | 2, modelType, stored as raw bytes until read as
                            // a String.
                            case 42: {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000010;
                                modelType_ = bs;
                                break;
                            }
                            // Tag 48 = (6 << 3) | 0, expirationTime, read as a varint int64.
                            case 48: {
                                bitField0_ |= 0x00000020;
                                expirationTime_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }
            /**
             * Descriptor of the nested type, which the outer static block takes as the first
             * nested type of the outer message.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_descriptor;
            }

            /**
             * Binds reflection accessors for the six series fields using the names in the outer
             * static block, in field-number order.
             */
            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ProtoMetricTimeSeries.class, Builder.class);
            }

            /**
             * Used by the outer parse constructor for every list element and by every parseFrom
             * overload of this type.
             */
            public static Parser<ProtoMetricTimeSeries> PARSER =
                    new AbstractParser<ProtoMetricTimeSeries>() {
                        @Override
                        public ProtoMetricTimeSeries parsePartialFrom(
                                CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
                                throws InvalidProtocolBufferException {
                            return new ProtoMetricTimeSeries(input, extensionRegistry);
                        }
                    };

            @Override
            public Parser<ProtoMetricTimeSeries> getParserForType() {
                return PARSER;
            }

            /**
             * Presence bits, one per field in field-number order: 0x01 metricTypeId, 0x02
             * classifier, 0x04 content, 0x08 trainedTime, 0x10 modelType, 0x20 expirationTime. A
             * set bit means the field was given, even if its value equals the default.
             */
            private int bitField0_;
            // required string metricTypeId = 1;
            public static final int METRICTYPEID_FIELD_NUMBER = 1;
            /**
             * Holds either a String or a ByteString; the two getters below swap between the forms
             * and cache whichever one they produce.
             */
            private Object metricTypeId_;
            /**
             * <code>required string metricTypeId = 1;</code>
             */
            public boolean hasMetricTypeId() {
                // True only when the field was parsed or set. An absent value still reads as ""
                // from the getter.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required string metricTypeId = 1;</code>
             */
            public String getMetricTypeId() {
                // Decodes stored bytes as UTF-8 on demand. The String replaces the bytes only when
                // the bytes are valid UTF-8. Invalid input is decoded again on every call, with
                // replacement characters, while the original bytes are kept for writing out.
                Object ref = metricTypeId_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        metricTypeId_ = s;
                    }
                    return s;
                }
            }
            /**
             * <code>required string metricTypeId = 1;</code>
             */
            public ByteString
            getMetricTypeIdBytes() {
                // The reverse conversion: a String is encoded to UTF-8 once and the ByteString is
                // cached. writeTo and getSerializedSize both call this, so the encoding is done a
                // single time.
                Object ref = metricTypeId_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    metricTypeId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            // optional string classifier = 2;
            public static final int CLASSIFIER_FIELD_NUMBER = 2;
            /**
             * Same String-or-ByteString storage as metricTypeId. An absent classifier reads as "",
             * so only hasClassifier tells an empty value apart from a missing one.
             */
            private Object classifier_;
            /**
             * <code>optional string classifier = 2;</code>
             */
            public boolean hasClassifier() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional string classifier = 2;</code>
             */
            public String getClassifier() {
                // Uses the same lazy UTF-8 decoding and conditional caching as getMetricTypeId.
                Object ref = classifier_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        classifier_ = s;
                    }
                    return s;
                }
            }
            /**
             * <code>optional string classifier = 2;</code>
             */
            public ByteString
            getClassifierBytes() {
                // Encodes and caches the classifier's bytes the same way getMetricTypeIdBytes
                // does.
                Object ref = classifier_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    classifier_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            // required bytes content = 3;
            public static final int CONTENT_FIELD_NUMBER = 3;
            /**
             * Opaque payload; required, so a series without it fails isInitialized.
             */
            private ByteString content_;
            /**
             * <code>required bytes content = 3;</code>
             */
            public boolean hasContent() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>required bytes content = 3;</code>
             */
            public ByteString getContent() {
                return content_;
            }

            // optional int64 trainedTime = 4;
            public static final int TRAINEDTIME_FIELD_NUMBER = 4;
            /**
             * Reads 0 when absent; check hasTrainedTime to tell 0 apart from an unset value.
             */
            private long trainedTime_;
            /**
             * <code>optional int64 trainedTime = 4;</code>
             */
            public boolean hasTrainedTime() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional int64 trainedTime = 4;</code>
             */
            public long getTrainedTime() {
                return trainedTime_;
            }

            // optional string modelType = 5;
            public static final int MODELTYPE_FIELD_NUMBER = 5;
            /**
             * Optional string stored lazily as String or ByteString, like the other string fields.
             */
            private Object modelType_;
            /**
             * <code>optional string modelType = 5;</code>
             */
            public boolean hasModelType() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional string modelType = 5;</code>
             */
            public String getModelType() {
                // Decodes on demand and caches the String only for valid UTF-8.
                Object ref = modelType_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        modelType_ = s;
                    }
                    return s;
                }
            }
            /**
             * <code>optional string modelType = 5;</code>
             */
            public ByteString
            getModelTypeBytes() {
                // Encodes a stored String to UTF-8 once and keeps the bytes for later writes.
                Object ref = modelType_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    modelType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            // optional int64 expirationTime = 6;
            public static final int EXPIRATIONTIME_FIELD_NUMBER = 6;
            /**
             * Reads 0 when absent; presence is given only by bit 0x20.
             */
            private long expirationTime_;
            /**
             * <code>optional int64 expirationTime = 6;</code>
             */
            public boolean hasExpirationTime() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional int64 expirationTime = 6;</code>
             */
            public long getExpirationTime() {
                return expirationTime_;
            }

            /**
             * Defaults that the getters return for absent fields. The parse constructor calls this
             * before decoding, and the static block calls it for the default instance. Presence
             * bits are not touched, so defaults never count as set.
             */
            private void initFields() {
                metricTypeId_ = "";
                classifier_ = "";
                content_ = ByteString.EMPTY;
                trainedTime_ = 0L;
                modelType_ = "";
                expirationTime_ = 0L;
            }
            /**
             * Cached result of isInitialized: -1 not yet computed, 0 missing a required field, 1
             * complete. Caching is sound because presence bits are fixed once the message is
             * parsed or built.
             */
            private byte memoizedIsInitialized = -1;
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                // Only the two required fields are checked, metricTypeId and content. For example,
                // a series with content but no metricTypeId caches 0, and Builder.build throws for
                // it.
                if (!hasMetricTypeId()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if (!hasContent()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes the set fields in ascending field-number order, then the unknown fields. The
             * size is computed first so it is memoized for the outer message's length prefix; the
             * value itself is not used here.
             */
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    // String fields are written through their Bytes getter, so a String value is
                    // encoded and cached just before it is written.
                    output.writeBytes(1, getMetricTypeIdBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeBytes(2, getClassifierBytes());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeBytes(3, content_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    output.writeInt64(4, trainedTime_);
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    output.writeBytes(5, getModelTypeBytes());
                }
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    output.writeInt64(6, expirationTime_);
                }
                // Unknown fields go after the known ones, so data this class does not recognize
                // survives a round trip.
                getUnknownFields().writeTo(output);
            }

            /**
             * -1 means the size has not been computed yet.
             */
            private int memoizedSerializedSize = -1;
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                // Example: metricTypeId "cpu" costs 1 tag byte + 1 length byte + 3 = 5, and 10
                // bytes of content cost 1 + 1 + 10 = 12. With nothing else set the total is 17.
                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    size += CodedOutputStream
                            .computeBytesSize(1, getMetricTypeIdBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += CodedOutputStream
                            .computeBytesSize(2, getClassifierBytes());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += CodedOutputStream
                            .computeBytesSize(3, content_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    // computeInt64Size uses the varint length. A value of 0 costs 1 byte plus the
                    // tag, while any negative value costs 10 bytes plus the tag.
                    size += CodedOutputStream
                            .computeInt64Size(4, trainedTime_);
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    size += CodedOutputStream
                            .computeBytesSize(5, getModelTypeBytes());
                }
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    size += CodedOutputStream
                            .computeInt64Size(6, expirationTime_);
                }
                // Unknown fields add their own encoded size, so the memoized total matches exactly
                // what writeTo emits.
                size += getUnknownFields().getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }

            private static final long serialVersionUID = 0L;
            /**
             * Java serialization writes whatever replacement object the superclass supplies,
             * instead of this object's fields.
             */
            @Override
            protected Object writeReplace()
                    throws ObjectStreamException {
                return super.writeReplace();
            }

            /**
             * Full parse. It throws InvalidProtocolBufferException when the bytes are malformed or
             * a required field is missing.
             */
            public static ProtoMetricTimeSeries parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }
            /**
             * Same as above, with the registry passed down to nested parsing.
             */
            public static ProtoMetricTimeSeries parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }
            /**
             * Parses a whole byte array as a single series.
             */
            public static ProtoMetricTimeSeries parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }
            public static ProtoMetricTimeSeries parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }
            /**
             * Reads the stream up to its end as one message, so nothing else may follow the
             * message in that stream.
             */
            public static ProtoMetricTimeSeries parseFrom(InputStream input)
                    throws IOException {
                return PARSER.parseFrom(input);
            }
            public static ProtoMetricTimeSeries parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }
            /**
             * Reads a varint length prefix and then exactly that many bytes, so several messages
             * can share one stream. It returns null when the stream is already at its end.
             */
            public static ProtoMetricTimeSeries parseDelimitedFrom(InputStream input)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input);
            }
            public static ProtoMetricTimeSeries parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }
            /**
             * Reads from the stream's current position up to its end or its current limit.
             */
            public static ProtoMetricTimeSeries parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return PARSER.parseFrom(input);
            }
            public static ProtoMetricTimeSeries parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            /**
             * Each call returns a new, independent builder with no field set.
             */
            public static Builder newBuilder() { return Builder.create(); }
            public Builder newBuilderForType() { return newBuilder(); }
            /**
             * Starts from a copy of the prototype's set fields, merged in with mergeFrom.
             */
            public static Builder newBuilder(ProtoMetricTimeSeries prototype) {
                return newBuilder().mergeFrom(prototype);
            }
            /**
             * Returns a new builder holding this message's fields; editing it does not change this
             * message.
             */
            public Builder toBuilder() { return newBuilder(this); }

            /**
             * Creates a builder tied to a parent, so its edits reach the parent through onChanged.
             * This is how an element is edited from inside the outer Builder.
             */
            @Override
            protected Builder newBuilderForType(
                    BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }
            /**
             * Protobuf type {@code ProtoTimeSeriesMessage.ProtoMetricTimeSeries}
             */
            public static final class Builder extends
                    GeneratedMessage.Builder<Builder>
                    implements ProtoMetricTimeSeriesOrBuilder {
                public static final Descriptors.Descriptor
                getDescriptor() {
                    return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_descriptor;
                }

                @Override
                protected FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(
                                    ProtoMetricTimeSeries.class, Builder.class);
                }

                // Construct using ProtoMetricTimeSeries.newBuilder()
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(
                        BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }
                private void maybeForceBuilderInitialization() {
                    if (ProtoMetricTimeSeries.alwaysUseFieldBuilders) {
                    }
                }
                private static Builder create() {
                    return new Builder();
                }

                /**
                 * Resets every field to its default and clears each presence bit. Afterwards the
                 * builder reports no field set and isInitialized returns false.
                 */
                public Builder clear() {
                    super.clear();
                    metricTypeId_ = "";
                    bitField0_ = (bitField0_ & ~0x00000001);
                    classifier_ = "";
                    bitField0_ = (bitField0_ & ~0x00000002);
                    content_ = ByteString.EMPTY;
                    bitField0_ = (bitField0_ & ~0x00000004);
                    trainedTime_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000008);
                    modelType_ = "";
                    bitField0_ = (bitField0_ & ~0x00000010);
                    expirationTime_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000020);
                    return this;
                }

                /**
                 * Copies by building a partial message and merging it into a new builder; unset
                 * fields stay unset in the copy.
                 */
                public Builder clone() {
                    return create().mergeFrom(buildPartial());
                }

                public Descriptors.Descriptor
                getDescriptorForType() {
                    return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_descriptor;
                }

                public ProtoMetricTimeSeries getDefaultInstanceForType() {
                    return ProtoMetricTimeSeries.getDefaultInstance();
                }

                /**
                 * Throws an UninitializedMessageException when metricTypeId or content is missing;
                 * buildPartial returns the incomplete message instead.
                 */
                public ProtoMetricTimeSeries build() {
                    ProtoMetricTimeSeries result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies every value whether or not it is set, but moves presence bits over one by
                 * one into a fresh mask. The builder keeps its own state, so it can be edited and
                 * built again.
                 */
                public ProtoMetricTimeSeries buildPartial() {
                    ProtoMetricTimeSeries result = new ProtoMetricTimeSeries(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.metricTypeId_ = metricTypeId_;
                    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.classifier_ = classifier_;
                    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                        to_bitField0_ |= 0x00000004;
                    }
                    result.content_ = content_;
                    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                        to_bitField0_ |= 0x00000008;
                    }
                    result.trainedTime_ = trainedTime_;
                    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                        to_bitField0_ |= 0x00000010;
                    }
                    result.modelType_ = modelType_;
                    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                        to_bitField0_ |= 0x00000020;
                    }
                    result.expirationTime_ = expirationTime_;
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                /**
                 * A message of the same type takes the typed path below; any other Message goes to
                 * the superclass's descriptor-driven merge.
                 */
                public Builder mergeFrom(Message other) {
                    if (other instanceof ProtoMetricTimeSeries) {
                        return mergeFrom((ProtoMetricTimeSeries) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Overwrites each field that is set in other and leaves the rest alone. For
                 * example, if this has classifier "a" and trainedTime 5 and other has only
                 * trainedTime 9, the result keeps "a" with trainedTime 9. String fields are copied
                 * in their stored String or ByteString form, without conversion.
                 */
                public Builder mergeFrom(ProtoMetricTimeSeries other) {
                    // The default instance has no field set, so merging it would change nothing
                    // and is skipped.
                    if (other == ProtoMetricTimeSeries.getDefaultInstance()) return this;
                    if (other.hasMetricTypeId()) {
                        bitField0_ |= 0x00000001;
                        metricTypeId_ = other.metricTypeId_;
                        onChanged();
                    }
                    if (other.hasClassifier()) {
                        bitField0_ |= 0x00000002;
                        classifier_ = other.classifier_;
                        onChanged();
                    }
                    if (other.hasContent()) {
                        setContent(other.getContent());
                    }
                    if (other.hasTrainedTime()) {
                        setTrainedTime(other.getTrainedTime());
                    }
                    if (other.hasModelType()) {
                        bitField0_ |= 0x00000010;
                        modelType_ = other.modelType_;
                        onChanged();
                    }
                    if (other.hasExpirationTime()) {
                        setExpirationTime(other.getExpirationTime());
                    }
                    // Unknown fields are merged into the existing ones, not substituted for them.
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }

                /**
                 * Computed fresh on every call, because the builder's fields can change between
                 * calls.
                 */
                public final boolean isInitialized() {
                    if (!hasMetricTypeId()) {

                        return false;
                    }
                    if (!hasContent()) {

                        return false;
                    }
                    return true;
                }

                /**
                 * Parses from the stream and merges the result into this builder. If parsing
                 * fails, the fields read before the error are still merged in finally before the
                 * exception propagates, so the builder can be left holding partial data.
                 */
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    ProtoMetricTimeSeries parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ProtoMetricTimeSeries) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }
                /**
                 * Same bit layout as the message's presence mask, one bit per field.
                 */
                private int bitField0_;

                // required string metricTypeId = 1;
                private Object metricTypeId_ = "";
                /**
                 * <code>required string metricTypeId = 1;</code>
                 */
                public boolean hasMetricTypeId() {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }
                /**
                 * <code>required string metricTypeId = 1;</code>
                 */
                public String getMetricTypeId() {
                    // Same lazy decoding and conditional caching as the message getter, with the
                    // branches written in the opposite order.
                    Object ref = metricTypeId_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            metricTypeId_ = s;
                        }
                        return s;
                    } else {
                        return (String) ref;
                    }
                }
                /**
                 * <code>required string metricTypeId = 1;</code>
                 */
                public ByteString
                getMetricTypeIdBytes() {
                    // Encodes a String to UTF-8 once and caches the bytes inside the builder.
                    Object ref = metricTypeId_;
                    if (ref instanceof String) {
                        ByteString b = 
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        metricTypeId_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }
                /**
                 * <code>required string metricTypeId = 1;</code>
                 */
                public Builder setMetricTypeId(
                        String value) {
                    // Null is rejected before any state changes. Any String, including "", sets
                    // the presence bit.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    metricTypeId_ = value;
                    onChanged();
                    return this;
                }
                /**
                 * <code>required string metricTypeId = 1;</code>
                 */
                public Builder clearMetricTypeId() {
                    // Clears presence and restores the default instance's value, which is "".
                    bitField0_ = (bitField0_ & ~0x00000001);
                    metricTypeId_ = getDefaultInstance().getMetricTypeId();
                    onChanged();
                    return this;
                }
                /**
                 * <code>required string metricTypeId = 1;</code>
                 */
                public Builder setMetricTypeIdBytes(
                        ByteString value) {
                    // Stores the bytes without checking UTF-8; getMetricTypeId decodes them later
                    // and caches the String only if they are valid.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    metricTypeId_ = value;
                    onChanged();
                    return this;
                }

                // optional string classifier = 2;
                private Object classifier_ = "";
                /**
                 * <code>optional string classifier = 2;</code>
                 */
                public boolean hasClassifier() {
                    // Presence of the optional classifier, independent of whether its value is
                    // empty.
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }
                /**
                 * <code>optional string classifier = 2;</code>
                 */
                public String getClassifier() {
                    // Decodes stored bytes on demand, as for metricTypeId.
                    Object ref = classifier_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            classifier_ = s;
                        }
                        return s;
                    } else {
                        return (String) ref;
                    }
                }
                /**
                 * <code>optional string classifier = 2;</code>
                 */
                public ByteString
                getClassifierBytes() {
                    Object ref = classifier_;
                    if (ref instanceof String) {
                        ByteString b = 
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        classifier_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }
                /**
                 * <code>optional string classifier = 2;</code>
                 */
                public Builder setClassifier(
                        String value) {
                    // Rejects null; any other String marks the classifier present, even "".
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    classifier_ = value;
                    onChanged();
                    return this;
                }
                /**
                 * <code>optional string classifier = 2;</code>
                 */
                public Builder clearClassifier() {
                    // Clears presence and restores "" from the default instance.
                    bitField0_ = (bitField0_ & ~0x00000002);
                    classifier_ = getDefaultInstance().getClassifier();
                    onChanged();
                    return this;
                }
                /**
                 * <code>optional string classifier = 2;</code>
                 */
                public Builder setClassifierBytes(
                        ByteString value) {
                    // Stores raw bytes unchecked; they are decoded on the next getClassifier call.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    classifier_ = value;
                    onChanged();
                    return this;
                }

                // required bytes content = 3;
                private ByteString content_ = ByteString.EMPTY;
                /**
                 * <code>required bytes content = 3;</code>
                 */
                public boolean hasContent() {
                    // Content is required, so this bit must be set before build succeeds.
                    return ((bitField0_ & 0x00000004) == 0x00000004);
                }
                /**
                 * <code>required bytes content = 3;</code>
                 */
                public ByteString getContent() {
                    return content_;
                }
                /**
                 * <code>required bytes content = 3;</code>
                 */
                public Builder setContent(ByteString value) {
                    // Rejects null. An empty ByteString still sets the bit and satisfies the
                    // required check.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000004;
                    content_ = value;
                    onChanged();
                    return this;
                }
                /**
                 * <code>required bytes content = 3;</code>
                 */
                public Builder clearContent() {
                    // Restores ByteString.EMPTY and clears presence, which makes the builder
                    // uninitialized again.
                    bitField0_ = (bitField0_ & ~0x00000004);
                    content_ = getDefaultInstance().getContent();
                    onChanged();
                    return this;
                }

                // optional int64 trainedTime = 4;
                private long trainedTime_;
                /**
                 * <code>optional int64 trainedTime = 4;</code>
                 */
                public boolean hasTrainedTime() {
                    return ((bitField0_ & 0x00000008) == 0x00000008);
                }
                /**
                 * <code>optional int64 trainedTime = 4;</code>
                 */
                public long getTrainedTime() {
                    return trainedTime_;
                }
                /**
                 * <code>optional int64 trainedTime = 4;</code>
                 */
                public Builder setTrainedTime(long value) {
                    // Any long, including 0, marks the field present, and writeTo will then emit
                    // it.
                    bitField0_ |= 0x00000008;
                    trainedTime_ = value;
                    onChanged();
                    return this;
                }
                /**
                 * <code>optional int64 trainedTime = 4;</code>
                 */
                public Builder clearTrainedTime() {
                    // Clears presence and resets the value to 0, so writeTo omits the field.
                    bitField0_ = (bitField0_ & ~0x00000008);
                    trainedTime_ = 0L;
                    onChanged();
                    return this;
                }

                // optional string modelType = 5;
                private Object modelType_ = "";
                /**
                 * <code>optional string modelType = 5;</code>
                 */
                public boolean hasModelType() {
                    // Presence of modelType, independent of its value.
                    return ((bitField0_ & 0x00000010) == 0x00000010);
                }
                /**
                 * <code>optional string modelType = 5;</code>
                 */
                public String getModelType() {
                    // Decodes stored bytes on demand and caches valid UTF-8 as a String.
                    Object ref = modelType_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            modelType_ = s;
                        }
                        return s;
                    } else {
                        return (String) ref;
                    }
                }
                /**
                 * <code>optional string modelType = 5;</code>
                 */
                public ByteString
                getModelTypeBytes() {
                    Object ref = modelType_;
                    if (ref instanceof String) {
                        ByteString b = 
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        modelType_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }
                /**
                 * <code>optional string modelType = 5;</code>
                 */
                public Builder setModelType(
                        String value) {
                    // Rejects null; any other value, "" included, marks modelType present.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000010;
                    modelType_ = value;
                    onChanged();
                    return this;
                }
                /**
                 * <code>optional string modelType = 5;</code>
                 */
                public Builder clearModelType() {
                    // Clears presence and restores "".
                    bitField0_ = (bitField0_ & ~0x00000010);
                    modelType_ = getDefaultInstance().getModelType();
                    onChanged();
                    return this;
                }
                /**
                 * <code>optional string modelType = 5;</code>
                 */
                public Builder setModelTypeBytes(
                        ByteString value) {
                    // Stores raw bytes without validation; decoding waits for getModelType.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000010;
                    modelType_ = value;
                    onChanged();
                    return this;
                }

                // optional int64 expirationTime = 6;
                private long expirationTime_;
                /**
                 * <code>optional int64 expirationTime = 6;</code>
                 */
                public boolean hasExpirationTime() {
                    return ((bitField0_ & 0x00000020) == 0x00000020);
                }
                /**
                 * <code>optional int64 expirationTime = 6;</code>
                 */
                public long getExpirationTime() {
                    return expirationTime_;
                }
                /**
                 * <code>optional int64 expirationTime = 6;</code>
                 */
                public Builder setExpirationTime(long value) {
                    // Marks expirationTime present for any value, negatives and 0 included.
                    bitField0_ |= 0x00000020;
                    expirationTime_ = value;
                    onChanged();
                    return this;
                }
                /**
                 * <code>optional int64 expirationTime = 6;</code>
                 */
                public Builder clearExpirationTime() {
                    // Clears presence and resets the value to 0.
                    bitField0_ = (bitField0_ & ~0x00000020);
                    expirationTime_ = 0L;
                    onChanged();
                    return this;
                }
            }

            static {
                // Created without field setup, then filled with defaults. No presence bit is set,
                // so the default instance fails isInitialized.
                defaultInstance = new ProtoMetricTimeSeries(true);
                defaultInstance.initFields();
            }
        }

        /**
         * Presence mask of the outer message. Only 0x01 (ciSysId) is used; the repeated list has
         * no presence bit, and an empty list means no series.
         */
        private int bitField0_;
        // required string ciSysId = 1;
        public static final int CISYSID_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString and is converted lazily by the two getters below.
         */
        private Object ciSysId_;
        /**
         * <code>required string ciSysId = 1;</code>
         */
        public boolean hasCiSysId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string ciSysId = 1;</code>
         */
        public String getCiSysId() {
            // Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid
            // UTF-8.
            Object ref = ciSysId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ciSysId_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string ciSysId = 1;</code>
         */
        public ByteString
        getCiSysIdBytes() {
            // Encodes a String once and caches the bytes for writeTo and getSerializedSize.
            Object ref = ciSysId_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8(
                                (String) ref);
                ciSysId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;
        public static final int METRICTIMESERIES_FIELD_NUMBER = 2;
        /**
         * Handed out directly by the getters below, without copying.
         */
        private List<ProtoMetricTimeSeries> metricTimeSeries_;
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        public List<ProtoMetricTimeSeries> getMetricTimeSeriesList() {
            return metricTimeSeries_;
        }
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        public List<? extends ProtoMetricTimeSeriesOrBuilder>
        getMetricTimeSeriesOrBuilderList() {
            // The same list as getMetricTimeSeriesList, typed as the read-only interface.
            return metricTimeSeries_;
        }
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        public int getMetricTimeSeriesCount() {
            return metricTimeSeries_.size();
        }
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        public ProtoMetricTimeSeries getMetricTimeSeries(int index) {
            // Throws IndexOutOfBoundsException for any index outside 0 to count - 1.
            return metricTimeSeries_.get(index);
        }
        /**
         * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
         */
        public ProtoMetricTimeSeriesOrBuilder getMetricTimeSeriesOrBuilder(
                int index) {
            // The message holds only built elements, so each element serves as its own read-only
            // view.
            return metricTimeSeries_.get(index);
        }

        /**
         * Defaults for the parse constructor and the default instance: an empty ciSysId and the
         * shared empty list.
         */
        private void initFields() {
            ciSysId_ = "";
            metricTimeSeries_ = Collections.emptyList();
        }
        /**
         * Cached initialization state: -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // ciSysId is required, and every list element must itself be initialized. One series
            // without content therefore makes the whole message uninitialized, while an empty list
            // passes.
            if (!hasCiSysId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getMetricTimeSeriesCount(); i++) {
                if (!getMetricTimeSeries(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes ciSysId, then each series in list order as length-delimited field 2, then unknown
         * fields. The size call first memoizes each element's size, which writeMessage reuses for
         * that element's length prefix.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getCiSysIdBytes());
            }
            for (int i = 0; i < metricTimeSeries_.size(); i++) {
                output.writeMessage(2, metricTimeSeries_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getCiSysIdBytes());
            }
            // computeMessageSize adds the tag byte and a varint length to each element's own size.
            // For example, a 17-byte series costs 1 + 1 + 17 = 19 bytes.
            for (int i = 0; i < metricTimeSeries_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, metricTimeSeries_.get(i));
            }
            // Adds the unknown fields so the memoized size equals what writeTo writes.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization writes the superclass's replacement object in place of this one.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Full parse. It fails on malformed bytes, a missing ciSysId, or any series lacking its
         * required fields.
         */
        public static ProtoTimeSeriesMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ProtoTimeSeriesMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ProtoTimeSeriesMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ProtoTimeSeriesMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Consumes the whole stream as one message.
         */
        public static ProtoTimeSeriesMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static ProtoTimeSeriesMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed message, so a stream can hold several in a row; null at end of
         * stream.
         */
        public static ProtoTimeSeriesMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static ProtoTimeSeriesMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Reads from the current position up to the stream's end or limit.
         */
        public static ProtoTimeSeriesMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static ProtoTimeSeriesMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a fresh builder in plain-list mode with nothing set.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's ciSysId and series into a new builder through mergeFrom.
         */
        public static Builder newBuilder(ProtoTimeSeriesMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * The new builder shares this message's immutable list until its first edit copies it, so
         * this message never changes.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Creates a builder tied to a parent, which receives onChanged notifications.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code ProtoTimeSeriesMessage}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements ProtoTimeSeriesMessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ProtoTimeSeriesMessage.class, Builder.class);
            }

            // Construct using ProtoTimeSeriesMessage.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the alwaysUseFieldBuilders flag is on, the list moves into a
             * RepeatedFieldBuilder right away instead of on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (ProtoTimeSeriesMessage.alwaysUseFieldBuilders) {
                    getMetricTimeSeriesFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * The list is reset according to the current mode. In plain-list mode it becomes the
             * shared empty list and loses its mutable bit; if a RepeatedFieldBuilder exists, that
             * builder is emptied and kept.
             */
            public Builder clear() {
                super.clear();
                ciSysId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                if (metricTimeSeriesBuilder_ == null) {
                    metricTimeSeries_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    metricTimeSeriesBuilder_.clear();
                }
                return this;
            }

            /**
             * Copies via a partial build merged into a new builder; the copy shares the element
             * list until either side edits it.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProtoTimeSeriesMessageSchema.internal_static_ProtoTimeSeriesMessage_descriptor;
            }

            public ProtoTimeSeriesMessage getDefaultInstanceForType() {
                return ProtoTimeSeriesMessage.getDefaultInstance();
            }

            /**
             * Throws if ciSysId is missing or any series lacks metricTypeId or content.
             */
            public ProtoTimeSeriesMessage build() {
                ProtoTimeSeriesMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds the message without checking required fields; the list handling below keeps
             * the built message from seeing later builder edits.
             */
            public ProtoTimeSeriesMessage buildPartial() {
                ProtoTimeSeriesMessage result = new ProtoTimeSeriesMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.ciSysId_ = ciSysId_;
                // In list mode a privately owned ArrayList is wrapped as unmodifiable and its
                // mutable bit is cleared. The message and builder then share one read-only list,
                // and the builder's next edit copies it through ensureMetricTimeSeriesIsMutable
                // instead of changing the built message.
                if (metricTimeSeriesBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        metricTimeSeries_ = Collections.unmodifiableList(metricTimeSeries_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.metricTimeSeries_ = metricTimeSeries_;
                } else {
                    // In field-builder mode the RepeatedFieldBuilder produces the list, building
                    // any element builders it holds.
                    result.metricTimeSeries_ = metricTimeSeriesBuilder_.build();
                }
                // Only the ciSysId bit is copied. Bit 0x02 in the builder tracks list ownership,
                // not presence, and never reaches the message.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A message of the same type takes the typed merge below; any other Message type goes
             * to the superclass's descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ProtoTimeSeriesMessage) {
                    return mergeFrom((ProtoTimeSeriesMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A set ciSysId in other overwrites this one. Series from other are appended after the
             * existing ones and never replace them. For example, this [A] merged with other [B, C]
             * gives [A, B, C].
             */
            public Builder mergeFrom(ProtoTimeSeriesMessage other) {
                if (other == ProtoTimeSeriesMessage.getDefaultInstance()) return this;
                if (other.hasCiSysId()) {
                    bitField0_ |= 0x00000001;
                    ciSysId_ = other.ciSysId_;
                    onChanged();
                }
                if (metricTimeSeriesBuilder_ == null) {
                    if (!other.metricTimeSeries_.isEmpty()) {
                        // When this list is empty, other's immutable list is adopted without
                        // copying. The mutable bit is cleared so that a later edit copies the list
                        // first.
                        if (metricTimeSeries_.isEmpty()) {
                            metricTimeSeries_ = other.metricTimeSeries_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            // Otherwise the list is copied on write, then other's elements are
                            // appended.
                            ensureMetricTimeSeriesIsMutable();
                            metricTimeSeries_.addAll(other.metricTimeSeries_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.metricTimeSeries_.isEmpty()) {
                        // An empty RepeatedFieldBuilder is dropped so that other's list can be
                        // adopted cheaply in list mode. A new field builder is created again only
                        // when alwaysUseFieldBuilders is on.
                        if (metricTimeSeriesBuilder_.isEmpty()) {
                            metricTimeSeriesBuilder_.dispose();
                            metricTimeSeriesBuilder_ = null;
                            metricTimeSeries_ = other.metricTimeSeries_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            metricTimeSeriesBuilder_ = 
                                    ProtoTimeSeriesMessage.alwaysUseFieldBuilders ?
                                            getMetricTimeSeriesFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends other's elements in order.
                            metricTimeSeriesBuilder_.addAllMessages(other.metricTimeSeries_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Checks the same rules as the message but without caching, since the builder changes
             * between calls.
             */
            public final boolean isInitialized() {
                if (!hasCiSysId()) {

                    return false;
                }
                for (int i = 0; i < getMetricTimeSeriesCount(); i++) {
                    if (!getMetricTimeSeries(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Merges whatever was parsed into this builder, including the partial result of a
             * failed parse, before any exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ProtoTimeSeriesMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoTimeSeriesMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * 0x01 means ciSysId is set. 0x02 means metricTimeSeries_ is an ArrayList owned by
             * this builder that may be edited in place.
             */
            private int bitField0_;

            // required string ciSysId = 1;
            private Object ciSysId_ = "";
            /**
             * <code>required string ciSysId = 1;</code>
             */
            public boolean hasCiSysId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required string ciSysId = 1;</code>
             */
            public String getCiSysId() {
                // Decodes stored bytes on demand and caches the String only for valid UTF-8.
                Object ref = ciSysId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        ciSysId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>required string ciSysId = 1;</code>
             */
            public ByteString
            getCiSysIdBytes() {
                // Encodes a stored String once and keeps the bytes.
                Object ref = ciSysId_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ciSysId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>required string ciSysId = 1;</code>
             */
            public Builder setCiSysId(
                    String value) {
                // Rejects null; any other value, "" included, marks ciSysId present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ciSysId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required string ciSysId = 1;</code>
             */
            public Builder clearCiSysId() {
                // Clears presence and restores "", which leaves the builder uninitialized.
                bitField0_ = (bitField0_ & ~0x00000001);
                ciSysId_ = getDefaultInstance().getCiSysId();
                onChanged();
                return this;
            }
            /**
             * <code>required string ciSysId = 1;</code>
             */
            public Builder setCiSysIdBytes(
                    ByteString value) {
                // Stores bytes without UTF-8 validation; getCiSysId decodes them later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ciSysId_ = value;
                onChanged();
                return this;
            }

            // repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;
            private List<ProtoMetricTimeSeries> metricTimeSeries_ =
                    Collections.emptyList();
            /**
             * Copy on write. A shared or immutable list is replaced by a private ArrayList copy
             * before the first edit. For example, after adopting another message's 3-element list,
             * the first add copies those 3 into a new ArrayList and appends there, leaving the
             * other message untouched.
             */
            private void ensureMetricTimeSeriesIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    metricTimeSeries_ = new ArrayList<ProtoMetricTimeSeries>(metricTimeSeries_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Null in plain-list mode. While it is set, it owns the elements and metricTimeSeries_
             * is null, so every list accessor below checks which mode is active before touching
             * either store.
             */
            private RepeatedFieldBuilder<
                    ProtoMetricTimeSeries, ProtoMetricTimeSeries.Builder, ProtoMetricTimeSeriesOrBuilder> metricTimeSeriesBuilder_;

            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public List<ProtoMetricTimeSeries> getMetricTimeSeriesList() {
                // Returns a read-only view in list mode, so callers cannot change the list without
                // going through ensureMetricTimeSeriesIsMutable.
                if (metricTimeSeriesBuilder_ == null) {
                    return Collections.unmodifiableList(metricTimeSeries_);
                } else {
                    return metricTimeSeriesBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public int getMetricTimeSeriesCount() {
                // Counts from whichever store is active.
                if (metricTimeSeriesBuilder_ == null) {
                    return metricTimeSeries_.size();
                } else {
                    return metricTimeSeriesBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public ProtoMetricTimeSeries getMetricTimeSeries(int index) {
                // Reads the element from the active store; an out-of-range index throws.
                if (metricTimeSeriesBuilder_ == null) {
                    return metricTimeSeries_.get(index);
                } else {
                    return metricTimeSeriesBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder setMetricTimeSeries(
                    int index, ProtoMetricTimeSeries value) {
                // Replaces the element at index; an out-of-range index throws from the list. In
                // list mode null is rejected before the list is copied or changed.
                if (metricTimeSeriesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMetricTimeSeriesIsMutable();
                    metricTimeSeries_.set(index, value);
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder setMetricTimeSeries(
                    int index, ProtoMetricTimeSeries.Builder builderForValue) {
                // The element builder is turned into a message with build(), so an element missing
                // required fields throws here instead of being stored.
                if (metricTimeSeriesBuilder_ == null) {
                    ensureMetricTimeSeriesIsMutable();
                    metricTimeSeries_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder addMetricTimeSeries(ProtoMetricTimeSeries value) {
                // Appends to the end. In list mode null is rejected first, and the list is made
                // private before the add.
                if (metricTimeSeriesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMetricTimeSeriesIsMutable();
                    metricTimeSeries_.add(value);
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder addMetricTimeSeries(
                    int index, ProtoMetricTimeSeries value) {
                // Inserts at index and shifts later elements right; index may equal the count,
                // which appends.
                if (metricTimeSeriesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMetricTimeSeriesIsMutable();
                    metricTimeSeries_.add(index, value);
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder addMetricTimeSeries(
                    ProtoMetricTimeSeries.Builder builderForValue) {
                // Builds the element with build(), so missing metricTypeId or content throws
                // before anything is added.
                if (metricTimeSeriesBuilder_ == null) {
                    ensureMetricTimeSeriesIsMutable();
                    metricTimeSeries_.add(builderForValue.build());
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder addMetricTimeSeries(
                    int index, ProtoMetricTimeSeries.Builder builderForValue) {
                // Builds and inserts at index, shifting later elements right.
                if (metricTimeSeriesBuilder_ == null) {
                    ensureMetricTimeSeriesIsMutable();
                    metricTimeSeries_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder addAllMetricTimeSeries(
                    Iterable<? extends ProtoMetricTimeSeries> values) {
                // In list mode AbstractMessageLite.Builder.addAll appends the values, in order, to
                // the builder's private list.
                if (metricTimeSeriesBuilder_ == null) {
                    ensureMetricTimeSeriesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, metricTimeSeries_);
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder clearMetricTimeSeries() {
                // In list mode the list reverts to the shared empty list and the builder gives up
                // ownership; otherwise the field builder is emptied.
                if (metricTimeSeriesBuilder_ == null) {
                    metricTimeSeries_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public Builder removeMetricTimeSeries(int index) {
                // Removes the element at index and shifts later ones left; an out-of-range index
                // throws.
                if (metricTimeSeriesBuilder_ == null) {
                    ensureMetricTimeSeriesIsMutable();
                    metricTimeSeries_.remove(index);
                    onChanged();
                } else {
                    metricTimeSeriesBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public ProtoMetricTimeSeries.Builder getMetricTimeSeriesBuilder(
                    int index) {
                // Switches into field-builder mode if needed, then returns a live builder for the
                // element at index. Edits through it show up in this builder's later reads and
                // builds.
                return getMetricTimeSeriesFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public ProtoMetricTimeSeriesOrBuilder getMetricTimeSeriesOrBuilder(
                    int index) {
                // In list mode the stored message is itself the view; in field-builder mode the
                // result may be a live element builder.
                if (metricTimeSeriesBuilder_ == null) {
                    return metricTimeSeries_.get(index);  } else {
                    return metricTimeSeriesBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public List<? extends ProtoMetricTimeSeriesOrBuilder>
            getMetricTimeSeriesOrBuilderList() {
                // Read-only list of elements or element builders, depending on the active mode.
                if (metricTimeSeriesBuilder_ != null) {
                    return metricTimeSeriesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(metricTimeSeries_);
                }
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public ProtoMetricTimeSeries.Builder addMetricTimeSeriesBuilder() {
                // Appends an element that starts as the default instance and returns its builder.
                // The element has no required field yet, so build() fails until the caller sets
                // metricTypeId and content on it.
                return getMetricTimeSeriesFieldBuilder().addBuilder(
                        ProtoMetricTimeSeries.getDefaultInstance());
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public ProtoMetricTimeSeries.Builder addMetricTimeSeriesBuilder(
                    int index) {
                // Inserts a default-valued element at index and returns its live builder.
                return getMetricTimeSeriesFieldBuilder().addBuilder(
                        index, ProtoMetricTimeSeries.getDefaultInstance());
            }
            /**
             * <code>repeated .ProtoTimeSeriesMessage.ProtoMetricTimeSeries metricTimeSeries = 2;</code>
             */
            public List<ProtoMetricTimeSeries.Builder>
            getMetricTimeSeriesBuilderList() {
                // Switches to field-builder mode and returns builders for all elements in list
                // order.
                return getMetricTimeSeriesFieldBuilder().getBuilderList();
            }
            /**
             * Converts list mode to field-builder mode on first need. It passes in the current
             * list, whether this builder owns it (bit 0x02), the parent for change notices, and
             * the clean state. Setting metricTimeSeries_ to null afterwards leaves the
             * RepeatedFieldBuilder as the only holder of the elements.
             */
            private RepeatedFieldBuilder<
                    ProtoMetricTimeSeries, ProtoMetricTimeSeries.Builder, ProtoMetricTimeSeriesOrBuilder>
            getMetricTimeSeriesFieldBuilder() {
                if (metricTimeSeriesBuilder_ == null) {
                    metricTimeSeriesBuilder_ = new RepeatedFieldBuilder<
                            ProtoMetricTimeSeries, ProtoMetricTimeSeries.Builder, ProtoMetricTimeSeriesOrBuilder>(
                            metricTimeSeries_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    metricTimeSeries_ = null;
                }
                return metricTimeSeriesBuilder_;
            }
        }

        static {
            // Created without field setup and then given defaults. With ciSysId unset, the default
            // instance fails isInitialized.
            defaultInstance = new ProtoTimeSeriesMessage(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Descriptor of the outer message, set once by the static block below.
     */
    private static final Descriptors.Descriptor
            internal_static_ProtoTimeSeriesMessage_descriptor;
    /**
     * Reflection table for the outer message, bound to its classes lazily by
     * internalGetFieldAccessorTable.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_ProtoTimeSeriesMessage_fieldAccessorTable;
    /**
     * Descriptor of the nested series type, taken from the outer descriptor in the static block.
     */
    private static final Descriptors.Descriptor
            internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_descriptor;
    /**
     * Reflection table for the nested series type, covering its six fields.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_fieldAccessorTable;

    /**
     * Returns the file descriptor built in the static block; every descriptor field above is
     * derived from it.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized schema for this file, split across string literals and passed unchanged to
        // internalBuildGeneratedFileFrom. It must stay consistent with the field numbers, wire
        // tags and accessor names used throughout this class.
        String[] descriptorData = {
                "\n\027TimeSeriesMessage.proto\"\207\002\n\026ProtoTimeSe" +
                        "riesMessage\022\017\n\007ciSysId\030\001 \002(\t\022G\n\020metricTi" +
                        "meSeries\030\002 \003(\0132-.ProtoTimeSeriesMessage." +
                        "ProtoMetricTimeSeries\032\222\001\n\025ProtoMetricTim" +
                        "eSeries\022\024\n\014metricTypeId\030\001 \002(\t\022\022\n\nclassi" +
                        "fier\030\002 \001(\t\022\017\n\007content\030\003 \002(\014\022\023\n\013trainedT" +
                        "ime\030\004 \001(\003\022\021\n\tmodelType\030\005 \001(\t\022\026\n\016expirat" +
                        "ionTime\030\006 \001(\003BL\n,com.draritra.sa.metric.commo" +
                        "n.model.write.tsB\034ProtoTimeSeriesMessage" +
                        "Schema"
        };
        // Callback that receives the built file descriptor and stores it. Returning null means no
        // extension registry needs to be filled.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor with no dependency files. The assigner runs inside this call,
        // so getDescriptor already works on the next statement.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // The outer message is the first message type declared in the file.
        internal_static_ProtoTimeSeriesMessage_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names must follow field order and match the accessor names, such as getCiSysId and
        // getMetricTimeSeriesList, that reflection looks up.
        internal_static_ProtoTimeSeriesMessage_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ProtoTimeSeriesMessage_descriptor,
                new String[] { "CiSysId", "MetricTimeSeries", });
        // The series type is the first type nested inside the outer message.
        internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_descriptor =
                internal_static_ProtoTimeSeriesMessage_descriptor.getNestedTypes().get(0);
        // Six names in field-number order, matching the nested getters and setters that reflection
        // resolves by name.
        internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_ProtoTimeSeriesMessage_ProtoMetricTimeSeries_descriptor,
                new String[] { "MetricTypeId", "Classifier", "Content", "TrainedTime", "ModelType", "ExpirationTime", });
    }
}

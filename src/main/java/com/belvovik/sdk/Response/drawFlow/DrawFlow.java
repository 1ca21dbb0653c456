/*
 * Defines two protobuf message types, each with a builder. One is an entry that holds seven string
 * identifiers and an integer price; the other is a container that holds scalar settings, an order
 * id, a JSON string and two repeated lists of those entries. Parsing starts at each type's static
 * PARSER, which calls a private stream constructor; that constructor loops over wire tags, stores
 * the known fields and keeps every other tag as an unknown field. Serialization visits the same
 * fields in ascending field-number order and skips empty strings and zero ints, so only
 * non-default values reach the wire. Builders gather values and copy-on-write lists, then
 * buildPartial moves them into a new message. The outer class's static block builds the descriptor
 * and accessor tables, which reflective calls on either type rely on.
 */
package com.belvovik.sdk.Response.drawFlow;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DrawFlow {
    /**
     * Never instantiated; the class only groups the nested message types and the shared descriptor
     * state declared at the bottom.
     */
    private DrawFlow() {}

    /**
     * Nothing is registered because neither message type declares extensions, so callers may pass
     * any registry and it stays unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload, so the call reaches the empty
        // method above instead of recursing into this one.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the entry message and its builder, so code can read fields from
     * either without knowing which it holds. Each string field comes in a String form and a UTF-8
     * ByteString form.
     */
    public interface StrategyArrDTOVideoInfoflowV5OrBuilder extends MessageOrBuilder {
        String getAppId();

        ByteString getAppIdBytes();

        String getChannelIdentifier();

        ByteString getChannelIdentifierBytes();

        String getAdsId();

        ByteString getAdsIdBytes();

        String getThirdAdsId();

        ByteString getThirdAdsIdBytes();

        String getThirdAppId();

        ByteString getThirdAppIdBytes();

        String getSecretKey();

        ByteString getSecretKeyBytes();

        String getThirdUnitId();

        ByteString getThirdUnitIdBytes();

        /**
         * Returns 0 when the field was never set or was sent as 0, because the proto3 int field
         * has no separate presence flag.
         */
        int getAdPrice();
    }

    /**
     * Protobuf type {@code StrategyArrDTOVideoInfoflowV5}
     */
    public static final class StrategyArrDTOVideoInfoflowV5 extends
            GeneratedMessageV3 implements
            StrategyArrDTOVideoInfoflowV5OrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used by Builder.buildPartial; the superclass takes the builder's unknown fields, and
         * buildPartial then assigns each declared field directly.
         */
        private StrategyArrDTOVideoInfoflowV5(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets every string field to the empty string so that no getter ever sees null; adPrice_
         * keeps its Java default of 0. Both the default instance and the parsing constructor start
         * from this state.
         */
        private StrategyArrDTOVideoInfoflowV5() {
            appId_ = "";
            channelIdentifier_ = "";
            adsId_ = "";
            thirdAdsId_ = "";
            thirdAppId_ = "";
            secretKey_ = "";
            thirdUnitId_ = "";
        }

        /**
         * Returns the tags that the parser could not map to a known field. writeTo writes them
         * back out, so data from a newer sender survives a round trip through this type.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads one message from the stream until readTag returns 0 at end of input, or until
         * parseUnknownField reports an end-group tag. Each case assigns rather than appends, so if
         * a field number repeats, the last value on the wire wins.
         */
        private StrategyArrDTOVideoInfoflowV5(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the no-arg constructor first, so any field absent from the input keeps its
            // empty-string or zero default.
            this();
            // The registry is passed on to parseUnknownField later, so a null registry is rejected
            // before any bytes are consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects the unrecognised tags during the loop; the finally block freezes it into
            // this.unknownFields.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type, so one
                    // int identifies both what the field is and how to read its bytes.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2: field 1 with a length-delimited wire type.
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8 instead of substituting characters.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            appId_ = s;
                            break;
                        }
                        // 18 = (2 << 3) | 2, field 2 as a UTF-8 string.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            channelIdentifier_ = s;
                            break;
                        }
                        // 26 = (3 << 3) | 2, field 3.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            adsId_ = s;
                            break;
                        }
                        // 34 = (4 << 3) | 2, field 4.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            thirdAdsId_ = s;
                            break;
                        }
                        // 42 = (5 << 3) | 2, field 5.
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            thirdAppId_ = s;
                            break;
                        }
                        // 50 = (6 << 3) | 2, field 6.
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            secretKey_ = s;
                            break;
                        }
                        // 58 = (7 << 3) | 2, field 7.
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            thirdUnitId_ = s;
                            break;
                        }
                        // 64 = (8 << 3) | 0: field 8 as a varint. readInt32 keeps the low 32 bits,
                        // so a negative price written by writeInt32 as a ten-byte varint reads
                        // back as the same negative int.
                        case 64: {

                            adPrice_ = input.readInt32();
                            break;
                        }
                        // Any other tag goes here, including a known number with the wrong wire
                        // type. For example, tag 8 is field 1 sent as a varint; it does not match
                        // case 10 and is kept as an unknown field.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                // A false result means an end-group tag was read, which ends this
                                // message's part of the stream.
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets Builder.mergeFrom recover the fields
                // read so far before the exception propagates.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so that callers deal with one exception type,
                // which also carries the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This sits in finally so that even a message abandoned mid-parse gets a non-null,
                // frozen unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads the descriptor that DrawFlow's static block assigned from message type index 1, so
         * it is non-null once the outer class has initialised.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective table to this class and Builder
            // on the first call and returns the same table afterwards.
            return internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            StrategyArrDTOVideoInfoflowV5.class, Builder.class);
        }

        /**
         * Field number 1; the parser matches it as tag 10, and writeTo passes the same 1 to
         * writeString.
         */
        public static final int APPID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString, never null. Each getter swaps in the form it
         * returns, and volatile makes that cached swap visible to other threads reading the same
         * message.
         */
        private volatile Object appId_;

        /**
         * When the stored value is a ByteString, it is decoded once and the String replaces it, so
         * later calls skip the decoding.
         */
        @Override
        public String getAppId() {
            Object ref = appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appId_ = s;
                return s;
            }
        }

        /**
         * Converse of getAppId: it encodes the String to UTF-8 once and caches the bytes, which
         * writeTo and getSerializedSize then reuse.
         */
        @Override
        public ByteString
        getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 2, written and parsed as tag 18.
         */
        public static final int CHANNELIDENTIFIER_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString storage as appId_.
         */
        private volatile Object channelIdentifier_;

        @Override
        public String getChannelIdentifier() {
            Object ref = channelIdentifier_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                channelIdentifier_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getChannelIdentifierBytes() {
            Object ref = channelIdentifier_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                channelIdentifier_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 3, tag 26 on the wire.
         */
        public static final int ADSID_FIELD_NUMBER = 3;
        private volatile Object adsId_;

        @Override
        public String getAdsId() {
            Object ref = adsId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                adsId_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getAdsIdBytes() {
            Object ref = adsId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                adsId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 4, tag 34.
         */
        public static final int THIRDADSID_FIELD_NUMBER = 4;
        private volatile Object thirdAdsId_;

        @Override
        public String getThirdAdsId() {
            Object ref = thirdAdsId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thirdAdsId_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getThirdAdsIdBytes() {
            Object ref = thirdAdsId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thirdAdsId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 5, tag 42. In this entry type, 42 means a string; in the container it means
         * an embedded entry, because each message has its own tag space.
         */
        public static final int THIRDAPPID_FIELD_NUMBER = 5;
        private volatile Object thirdAppId_;

        @Override
        public String getThirdAppId() {
            Object ref = thirdAppId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thirdAppId_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getThirdAppIdBytes() {
            Object ref = thirdAppId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thirdAppId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 6, tag 50.
         */
        public static final int SECRETKEY_FIELD_NUMBER = 6;
        private volatile Object secretKey_;

        @Override
        public String getSecretKey() {
            Object ref = secretKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                secretKey_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getSecretKeyBytes() {
            Object ref = secretKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                secretKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 7, tag 58.
         */
        public static final int THIRDUNITID_FIELD_NUMBER = 7;
        private volatile Object thirdUnitId_;

        @Override
        public String getThirdUnitId() {
            Object ref = thirdUnitId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thirdUnitId_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getThirdUnitIdBytes() {
            Object ref = thirdUnitId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thirdUnitId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 8, tag 64; it is the only varint field in this type.
         */
        public static final int ADPRICE_FIELD_NUMBER = 8;
        /**
         * Plain int with 0 as both the default and the value for "not sent", so writeTo omits it
         * when it is 0.
         */
        private int adPrice_;

        @Override
        public int getAdPrice() {
            return adPrice_;
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false; with no required fields, the
         * first check stores 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // With no required fields to verify, the first call caches true and later calls return
            // at the first test.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field number, skips empty strings and zero ints, and then
         * appends the unknown fields unchanged. The order matters only for byte-for-byte output,
         * because a reader accepts fields in any order.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Emptiness is checked on the bytes form, which also caches the UTF-8 encoding that
            // writeString then reuses for appId_.
            if (!getAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, appId_);
            }
            if (!getChannelIdentifierBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, channelIdentifier_);
            }
            if (!getAdsIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, adsId_);
            }
            if (!getThirdAdsIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, thirdAdsId_);
            }
            if (!getThirdAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, thirdAppId_);
            }
            if (!getSecretKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, secretKey_);
            }
            if (!getThirdUnitIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, thirdUnitId_);
            }
            // A price of 0 writes nothing; a reader reconstructs the same 0 from the default.
            if (adPrice_ != 0) {
                output.writeInt32(8, adPrice_);
            }
            // Unknown fields go last, after every known field, in the order they were read.
            unknownFields.writeTo(output);
        }

        /**
         * The skip conditions mirror writeTo exactly, so the computed length equals the number of
         * bytes writeTo produces; length-prefixed framing by callers depends on that match.
         */
        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1. Caching the first result is valid because the message's
            // fields do not change after construction.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getAppIdBytes().isEmpty()) {
                // Example: an appId of "abc" adds 1 tag byte + 1 length byte + 3 data bytes = 5.
                size += GeneratedMessageV3.computeStringSize(1, appId_);
            }
            if (!getChannelIdentifierBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, channelIdentifier_);
            }
            if (!getAdsIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, adsId_);
            }
            if (!getThirdAdsIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, thirdAdsId_);
            }
            if (!getThirdAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, thirdAppId_);
            }
            if (!getSecretKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, secretKey_);
            }
            if (!getThirdUnitIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, thirdUnitId_);
            }
            if (adPrice_ != 0) {
                // Counts the tag byte plus the varint. A price of 300 adds 1 + 2 = 3 bytes, while
                // a negative price adds 1 + 10 = 11, because negatives are sign-extended to 64
                // bits.
                size += CodedOutputStream
                        .computeInt32Size(8, adPrice_);
            }
            // Adds the unknown fields' size so that the total still matches writeTo, which writes
            // them after the known fields.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares all eight fields through their getters, then the unknown fields, and returns
         * false at the first difference.
         */
        @Override
        public boolean equals(final Object obj) {
            // Identity shortcut, which also covers comparing the default instance with itself.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StrategyArrDTOVideoInfoflowV5)) {
                // Any other object, including a different Message type, goes to the superclass
                // comparison.
                return super.equals(obj);
            }
            StrategyArrDTOVideoInfoflowV5 other = (StrategyArrDTOVideoInfoflowV5) obj;

            // Comparing decoded Strings rather than the raw fields means a String and a ByteString
            // holding the same text count as equal.
            if (!getAppId()
                    .equals(other.getAppId())) {
                return false;
            }
            if (!getChannelIdentifier()
                    .equals(other.getChannelIdentifier())) {
                return false;
            }
            if (!getAdsId()
                    .equals(other.getAdsId())) {
                return false;
            }
            if (!getThirdAdsId()
                    .equals(other.getThirdAdsId())) {
                return false;
            }
            if (!getThirdAppId()
                    .equals(other.getThirdAppId())) {
                return false;
            }
            if (!getSecretKey()
                    .equals(other.getSecretKey())) {
                return false;
            }
            if (!getThirdUnitId()
                    .equals(other.getThirdUnitId())) {
                return false;
            }
            if (getAdPrice()
                    != other.getAdPrice()) {
                return false;
            }
            // Two messages with the same known fields but different unrecognised tags are unequal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks "not computed", so a hash that happens to come out as 0 is recomputed on
            // each call, with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 41 and mixes in the descriptor, then each field number followed by its
            // value, each time with a different prime multiplier. Messages that are equal under
            // equals therefore get the same hash.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + APPID_FIELD_NUMBER;
            // Hashes the decoded String, matching equals, which also compares Strings, so the
            // storage form cannot change the result.
            hash = (53 * hash) + getAppId().hashCode();
            hash = (37 * hash) + CHANNELIDENTIFIER_FIELD_NUMBER;
            hash = (53 * hash) + getChannelIdentifier().hashCode();
            hash = (37 * hash) + ADSID_FIELD_NUMBER;
            hash = (53 * hash) + getAdsId().hashCode();
            hash = (37 * hash) + THIRDADSID_FIELD_NUMBER;
            hash = (53 * hash) + getThirdAdsId().hashCode();
            hash = (37 * hash) + THIRDAPPID_FIELD_NUMBER;
            hash = (53 * hash) + getThirdAppId().hashCode();
            hash = (37 * hash) + SECRETKEY_FIELD_NUMBER;
            hash = (53 * hash) + getSecretKey().hashCode();
            hash = (37 * hash) + THIRDUNITID_FIELD_NUMBER;
            hash = (53 * hash) + getThirdUnitId().hashCode();
            hash = (37 * hash) + ADPRICE_FIELD_NUMBER;
            hash = (53 * hash) + getAdPrice();
            // Unknown fields take part, in line with equals, which compares them too.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // The ByteBuffer, ByteString and byte[] overloads all delegate to PARSER. They throw
            // InvalidProtocolBufferException on truncated or malformed input and on invalid UTF-8
            // in a string field.
            return PARSER.parseFrom(data);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(InputStream input)
                throws IOException {
            // Stream overloads go through parseWithIOException, so a failure in the stream itself
            // surfaces as the original IOException instead of a protobuf wrapper.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length first and then exactly that many bytes, so several messages
            // can follow one another on a single stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(
                CodedInputStream input)
                throws IOException {
            // Parses from an already positioned CodedInputStream until end of input or an
            // end-group tag, whichever comes first.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static StrategyArrDTOVideoInfoflowV5 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Goes through the static newBuilder, which always starts from the default instance.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance skips mergeFrom, so the result is a fresh, empty
            // builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StrategyArrDTOVideoInfoflowV5 prototype) {
            // Starts empty and merges the prototype. Fields that are empty or zero in the
            // prototype stay at their defaults, which gives the same values either way.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Copying from the default instance would change nothing, so that case creates an
            // empty builder directly.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // A builder made with a parent calls its onChanged hooks, so edits here mark the
            // enclosing builder as modified.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code StrategyArrDTOVideoInfoflowV5}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                StrategyArrDTOVideoInfoflowV5OrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor as the message's getDescriptor; both read the outer class's
                // static field.
                return internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StrategyArrDTOVideoInfoflowV5.class, Builder.class);
            }

            // Construct using StrategyArrDTOVideoInfoflowV5.newBuilder()
            private Builder() {
                // Builder for a standalone entry; onChanged has no parent to notify.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent is recorded by the superclass; onChanged then notifies it when this
                // builder is edited.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // super.clear drops any unknown fields; the lines below restore each declared
                // field to the value a fresh builder has.
                super.clear();
                appId_ = "";

                channelIdentifier_ = "";

                adsId_ = "";

                thirdAdsId_ = "";

                thirdAppId_ = "";

                secretKey_ = "";

                thirdUnitId_ = "";

                adPrice_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_descriptor;
            }

            @Override
            public StrategyArrDTOVideoInfoflowV5 getDefaultInstanceForType() {
                // Returns the shared empty message, the same one that clearXxx methods copy their
                // defaults from.
                return StrategyArrDTOVideoInfoflowV5.getDefaultInstance();
            }

            @Override
            public StrategyArrDTOVideoInfoflowV5 build() {
                StrategyArrDTOVideoInfoflowV5 result = buildPartial();
                // isInitialized is always true for this type, so this throw never fires; build and
                // buildPartial return equal messages.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StrategyArrDTOVideoInfoflowV5 buildPartial() {
                // Copies each stored object by reference, so a String or ByteString in the builder
                // moves into the message in whichever form it currently holds.
                StrategyArrDTOVideoInfoflowV5 result = new StrategyArrDTOVideoInfoflowV5(this);
                result.appId_ = appId_;
                result.channelIdentifier_ = channelIdentifier_;
                result.adsId_ = adsId_;
                result.thirdAdsId_ = thirdAdsId_;
                result.thirdAppId_ = thirdAppId_;
                result.secretKey_ = secretKey_;
                result.thirdUnitId_ = thirdUnitId_;
                result.adPrice_ = adPrice_;
                // onBuilt marks the builder as clean, so the next edit triggers onChanged
                // notifications again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // The reflective setters below only narrow the return type to Builder; the work is
                // done by the superclass through the field accessor table.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // The typed path copies fields directly. Any other message type is merged
                // reflectively, field descriptor by field descriptor.
                if (other instanceof StrategyArrDTOVideoInfoflowV5) {
                    return mergeFrom((StrategyArrDTOVideoInfoflowV5) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Follows proto3 merge rules: a non-empty string or non-zero int in other overwrites
             * this builder's value, and empty or zero values leave it alone. Merging a price of 0
             * into a builder holding 5 keeps 5.
             */
            public Builder mergeFrom(StrategyArrDTOVideoInfoflowV5 other) {
                // The default instance has only empty and zero fields, so merging it could change
                // nothing.
                if (other == StrategyArrDTOVideoInfoflowV5.getDefaultInstance()) {
                    return this;
                }
                if (!other.getAppId().isEmpty()) {
                    // Copies the raw field, in whichever String or ByteString form other holds, to
                    // avoid a conversion; the emptiness test above used the decoded String.
                    appId_ = other.appId_;
                    onChanged();
                }
                if (!other.getChannelIdentifier().isEmpty()) {
                    channelIdentifier_ = other.channelIdentifier_;
                    onChanged();
                }
                if (!other.getAdsId().isEmpty()) {
                    adsId_ = other.adsId_;
                    onChanged();
                }
                if (!other.getThirdAdsId().isEmpty()) {
                    thirdAdsId_ = other.thirdAdsId_;
                    onChanged();
                }
                if (!other.getThirdAppId().isEmpty()) {
                    thirdAppId_ = other.thirdAppId_;
                    onChanged();
                }
                if (!other.getSecretKey().isEmpty()) {
                    secretKey_ = other.secretKey_;
                    onChanged();
                }
                if (!other.getThirdUnitId().isEmpty()) {
                    thirdUnitId_ = other.thirdUnitId_;
                    onChanged();
                }
                if (other.getAdPrice() != 0) {
                    // setAdPrice already calls onChanged, so no separate call is needed here.
                    setAdPrice(other.getAdPrice());
                }
                // Combines both unknown-field sets rather than replacing this builder's set.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // There are no required fields, so any combination of values can be built.
                return true;
            }

            /**
             * Parses a whole message and then merges it, so the overwrite-if-non-default rules of
             * the typed mergeFrom apply to stream input too.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                StrategyArrDTOVideoInfoflowV5 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers whatever the stream constructor had filled in before the failure;
                    // the finally block still merges it.
                    parsedMessage = (StrategyArrDTOVideoInfoflowV5) e.getUnfinishedMessage();
                    // If the root cause was an IOException, that exception is rethrown instead of
                    // the protobuf wrapper.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        // Runs on success and on failure alike, so a broken stream still leaves
                        // every field parsed before the break in the builder.
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Starts as the empty string. setAppId stores a String, setAppIdBytes stores a
             * ByteString, and each getter swaps the value to the form it returns.
             */
            private Object appId_ = "";

            @Override
            public String getAppId() {
                Object ref = appId_;
                // The test is the reverse of the message's getter but gives the same result:
                // ByteString values are decoded and cached.
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getAppIdBytes() {
                Object ref = appId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException; clearAppId is the way back to empty.
             * onChanged notifies a parent builder, if there is one.
             */
            public Builder setAppId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppId() {

                // The default instance's value is the empty string, so after this call writeTo
                // skips the field.
                appId_ = getDefaultInstance().getAppId();
                onChanged();
                return this;
            }

            public Builder setAppIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, so getAppId
                // can always decode the value and a receiver's readStringRequireUtf8 accepts it.
                checkByteStringIsUtf8(value);

                appId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same dual storage as appId_; serialized as field 2.
             */
            private Object channelIdentifier_ = "";

            @Override
            public String getChannelIdentifier() {
                Object ref = channelIdentifier_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    channelIdentifier_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getChannelIdentifierBytes() {
                Object ref = channelIdentifier_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    channelIdentifier_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is refused just as in setAppId; an empty string is allowed and has the same
             * effect as clearing.
             */
            public Builder setChannelIdentifier(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                channelIdentifier_ = value;
                onChanged();
                return this;
            }

            public Builder clearChannelIdentifier() {

                channelIdentifier_ = getDefaultInstance().getChannelIdentifier();
                onChanged();
                return this;
            }

            /**
             * The bytes are checked for valid UTF-8 before they are stored, as in setAppIdBytes.
             */
            public Builder setChannelIdentifierBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                channelIdentifier_ = value;
                onChanged();
                return this;
            }

            /**
             * Dual String/ByteString storage for field 3.
             */
            private Object adsId_ = "";

            @Override
            public String getAdsId() {
                Object ref = adsId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    adsId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getAdsIdBytes() {
                Object ref = adsId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    adsId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Replaces any earlier value outright; the typed mergeFrom also replaces it, but only
             * when the incoming value is non-empty.
             */
            public Builder setAdsId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                adsId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdsId() {

                adsId_ = getDefaultInstance().getAdsId();
                onChanged();
                return this;
            }

            public Builder setAdsIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                adsId_ = value;
                onChanged();
                return this;
            }

            /**
             * Dual storage for field 4.
             */
            private Object thirdAdsId_ = "";

            @Override
            public String getThirdAdsId() {
                Object ref = thirdAdsId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdAdsId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getThirdAdsIdBytes() {
                Object ref = thirdAdsId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    thirdAdsId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setThirdAdsId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdAdsId_ = value;
                onChanged();
                return this;
            }

            /**
             * Copies the default instance's empty string, which leaves the field out of any built
             * message's bytes.
             */
            public Builder clearThirdAdsId() {

                thirdAdsId_ = getDefaultInstance().getThirdAdsId();
                onChanged();
                return this;
            }

            public Builder setThirdAdsIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                thirdAdsId_ = value;
                onChanged();
                return this;
            }

            /**
             * Dual storage for field 5.
             */
            private Object thirdAppId_ = "";

            @Override
            public String getThirdAppId() {
                Object ref = thirdAppId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdAppId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getThirdAppIdBytes() {
                Object ref = thirdAppId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    thirdAppId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setThirdAppId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdAppId_ = value;
                onChanged();
                return this;
            }

            public Builder clearThirdAppId() {

                thirdAppId_ = getDefaultInstance().getThirdAppId();
                onChanged();
                return this;
            }

            public Builder setThirdAppIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                thirdAppId_ = value;
                onChanged();
                return this;
            }

            /**
             * Dual storage for field 6; it follows the same null and UTF-8 rules as the other
             * string fields.
             */
            private Object secretKey_ = "";

            @Override
            public String getSecretKey() {
                Object ref = secretKey_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    secretKey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getSecretKeyBytes() {
                Object ref = secretKey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    secretKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setSecretKey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                secretKey_ = value;
                onChanged();
                return this;
            }

            public Builder clearSecretKey() {

                secretKey_ = getDefaultInstance().getSecretKey();
                onChanged();
                return this;
            }

            public Builder setSecretKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                secretKey_ = value;
                onChanged();
                return this;
            }

            /**
             * Dual storage for field 7, the last string field of the entry.
             */
            private Object thirdUnitId_ = "";

            @Override
            public String getThirdUnitId() {
                Object ref = thirdUnitId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdUnitId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getThirdUnitIdBytes() {
                Object ref = thirdUnitId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    thirdUnitId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setThirdUnitId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdUnitId_ = value;
                onChanged();
                return this;
            }

            public Builder clearThirdUnitId() {

                thirdUnitId_ = getDefaultInstance().getThirdUnitId();
                onChanged();
                return this;
            }

            public Builder setThirdUnitIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                thirdUnitId_ = value;
                onChanged();
                return this;
            }

            /**
             * 0 until set; buildPartial copies it as it stands.
             */
            private int adPrice_;

            @Override
            public int getAdPrice() {
                return adPrice_;
            }

            /**
             * Accepts any int. Setting 0 makes the field identical to unset, so it disappears from
             * the serialized form.
             */
            public Builder setAdPrice(int value) {

                adPrice_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdPrice() {

                // Same effect as setAdPrice(0); both call onChanged.
                adPrice_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // These two overrides only fix the Builder return type; the superclass stores or
                // merges the set.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty entry, created in the static block. newBuilder and the clearXxx methods
         * read from it, and mergeFrom and toBuilder compare against it by identity.
         */
        private static final StrategyArrDTOVideoInfoflowV5 DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new StrategyArrDTOVideoInfoflowV5();
        }

        public static StrategyArrDTOVideoInfoflowV5 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse builds a fresh message through the stream constructor. AbstractParser's
         * parseFrom methods then check isInitialized, which always passes for this type.
         */
        private static final Parser<StrategyArrDTOVideoInfoflowV5>
                PARSER = new AbstractParser<StrategyArrDTOVideoInfoflowV5>() {
            @Override
            public StrategyArrDTOVideoInfoflowV5 parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new StrategyArrDTOVideoInfoflowV5(input, extensionRegistry);
            }
        };

        public static Parser<StrategyArrDTOVideoInfoflowV5> parser() {
            // Used by the container's parser to read each embedded entry in fields 5 and 6.
            return PARSER;
        }

        @Override
        public Parser<StrategyArrDTOVideoInfoflowV5> getParserForType() {
            return PARSER;
        }

        @Override
        public StrategyArrDTOVideoInfoflowV5 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view of the container, for messages and builders alike. Both repeated lists can be
     * read as built entries or as OrBuilder views, which let a builder return nested builders
     * without building them.
     */
    public interface DataVideoInfoflowV5OrBuilder extends MessageOrBuilder {
        String getDynamicKey();

        ByteString getDynamicKeyBytes();

        int getStrategyIdentifier();

        int getParallelNumber();

        String getOrderId();

        ByteString getOrderIdBytes();

        List<StrategyArrDTOVideoInfoflowV5>
        getStrategyArrDTOList();

        StrategyArrDTOVideoInfoflowV5 getStrategyArrDTO(int index);

        int getStrategyArrDTOCount();

        List<? extends StrategyArrDTOVideoInfoflowV5OrBuilder>
        getStrategyArrDTOOrBuilderList();

        StrategyArrDTOVideoInfoflowV5OrBuilder getStrategyArrDTOOrBuilder(
                int index);

        List<StrategyArrDTOVideoInfoflowV5>
        getBidArrDTOList();

        StrategyArrDTOVideoInfoflowV5 getBidArrDTO(int index);

        int getBidArrDTOCount();

        List<? extends StrategyArrDTOVideoInfoflowV5OrBuilder>
        getBidArrDTOOrBuilderList();

        StrategyArrDTOVideoInfoflowV5OrBuilder getBidArrDTOOrBuilder(
                int index);

        int getIsPreload();

        int getBidTimeOut();

        int getGlobalTimeOut();

        int getRunWay();

        String getDataJson();

        ByteString getDataJsonBytes();
    }

    /**
     * Container message: scalar settings, an order id, a JSON string and two repeated lists of the
     * entry type, kept under separate field numbers 5 and 6.
     */
    public static final class DataVideoInfoflowV5 extends
            GeneratedMessageV3 implements
            DataVideoInfoflowV5OrBuilder {
        private static final long serialVersionUID = 0L;

        private int bitField0_;

        private DataVideoInfoflowV5(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * The lists start as Collections.emptyList(), which cannot grow; the parser swaps in an
         * ArrayList only when the first element of that field arrives.
         */
        private DataVideoInfoflowV5() {
            dynamicKey_ = "";
            orderId_ = "";
            strategyArrDTO_ = Collections.emptyList();
            bidArrDTO_ = Collections.emptyList();
            dataJson_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DataVideoInfoflowV5(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the empty defaults so that absent scalar fields read as "" or 0 and
            // absent lists as empty.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Local flags for which lists the parser has replaced with a growable ArrayList: 0x10
            // for strategyArrDTO_ and 0x20 for bidArrDTO_.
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
                        // 10 = (1 << 3) | 2: field 1 as a UTF-8 string.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            dynamicKey_ = s;
                            break;
                        }
                        // 16 = (2 << 3) | 0: field 2 as a varint.
                        case 16: {

                            strategyIdentifier_ = input.readInt32();
                            break;
                        }
                        // 24 = (3 << 3) | 0: field 3 as a varint.
                        case 24: {

                            parallelNumber_ = input.readInt32();
                            break;
                        }
                        // 34 = (4 << 3) | 2: field 4 as a string.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            orderId_ = s;
                            break;
                        }
                        // 42 = (5 << 3) | 2: one embedded entry per occurrence. Repeated
                        // occurrences append in wire order, even if other fields arrive in
                        // between.
                        case 42: {
                            // The first element allocates a private ArrayList and sets the flag,
                            // so later elements reuse it instead of reallocating.
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                strategyArrDTO_ =
                                        new ArrayList<StrategyArrDTOVideoInfoflowV5>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            // readMessage reads the length prefix and then parses exactly that
                            // many bytes with the entry's parser, passing on the same registry.
                            strategyArrDTO_.add(
                                    input.readMessage(
                                            StrategyArrDTOVideoInfoflowV5.parser(), extensionRegistry));
                            break;
                        }
                        // 50 = (6 << 3) | 2: field 6, the second list of the same entry type, kept
                        // apart from field 5.
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                                bidArrDTO_ =
                                        new ArrayList<StrategyArrDTOVideoInfoflowV5>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            bidArrDTO_.add(
                                    input.readMessage(
                                            StrategyArrDTOVideoInfoflowV5.parser(), extensionRegistry));
                            break;
                        }
                        // 56 = (7 << 3) | 0, field 7.
                        case 56: {

                            isPreload_ = input.readInt32();
                            break;
                        }
                        // 64 = (8 << 3) | 0, field 8; in the entry type, the same tag carries the
                        // price.
                        case 64: {

                            bidTimeOut_ = input.readInt32();
                            break;
                        }
                        // 72 = (9 << 3) | 0, field 9.
                        case 72: {

                            globalTimeOut_ = input.readInt32();
                            break;
                        }
                        // 80 = (10 << 3) | 0, field 10.
                        case 80: {

                            runWay_ = input.readInt32();
                            break;
                        }
                        // 90 = (11 << 3) | 2: field 11 as a string, the highest field number here.
                        case 90: {
                            String s = input.readStringRequireUtf8();

                            dataJson_ = s;
                            break;
                        }
                        default: {
                            // Tags the switch does not match, such as a string sent under field
                            // 2's number, are stored as unknown fields instead of failing the
                            // parse.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // As in the entry type, the half-built container goes with the exception, lists
                // included.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Only lists the parser allocated are wrapped; an untouched field keeps the
                // already immutable empty list. Doing this in finally also freezes the lists of a
                // message abandoned mid-parse.
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
                }
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    bidArrDTO_ = Collections.unmodifiableList(bidArrDTO_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Message type index 0 of the file descriptor, assigned in DrawFlow's static block.
            return internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DataVideoInfoflowV5.class, Builder.class);
        }

        /**
         * Field number 1, tag 10.
         */
        public static final int DYNAMICKEY_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString and swaps between them as the getters are called.
         */
        private volatile Object dynamicKey_;

        @Override
        public String getDynamicKey() {
            Object ref = dynamicKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dynamicKey_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getDynamicKeyBytes() {
            Object ref = dynamicKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dynamicKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 2, tag 16.
         */
        public static final int STRATEGYIDENTIFIER_FIELD_NUMBER = 2;
        private int strategyIdentifier_;

        @Override
        public int getStrategyIdentifier() {
            return strategyIdentifier_;
        }

        /**
         * Field number 3, tag 24.
         */
        public static final int PARALLELNUMBER_FIELD_NUMBER = 3;
        private int parallelNumber_;

        @Override
        public int getParallelNumber() {
            return parallelNumber_;
        }

        /**
         * Field number 4, tag 34.
         */
        public static final int ORDERID_FIELD_NUMBER = 4;
        /**
         * Dual storage, like dynamicKey_.
         */
        private volatile Object orderId_;

        @Override
        public String getOrderId() {
            Object ref = orderId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderId_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getOrderIdBytes() {
            Object ref = orderId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 5; each element is written as a separate tag-42 entry.
         */
        public static final int STRATEGYARRDTO_FIELD_NUMBER = 5;
        /**
         * Either the shared empty list or an unmodifiable wrapper after construction, so the
         * getters can return it directly without copying.
         */
        private List<StrategyArrDTOVideoInfoflowV5> strategyArrDTO_;

        @Override
        public List<StrategyArrDTOVideoInfoflowV5> getStrategyArrDTOList() {
            return strategyArrDTO_;
        }

        @Override
        public List<? extends StrategyArrDTOVideoInfoflowV5OrBuilder>
        getStrategyArrDTOOrBuilderList() {
            // Returns the same list as getStrategyArrDTOList, because each built entry also
            // implements the OrBuilder view.
            return strategyArrDTO_;
        }

        @Override
        public int getStrategyArrDTOCount() {
            return strategyArrDTO_.size();
        }

        @Override
        public StrategyArrDTOVideoInfoflowV5 getStrategyArrDTO(int index) {
            // Delegates to List.get, so an index outside 0 to count - 1 throws
            // IndexOutOfBoundsException.
            return strategyArrDTO_.get(index);
        }

        @Override
        public StrategyArrDTOVideoInfoflowV5OrBuilder getStrategyArrDTOOrBuilder(
                int index) {
            return strategyArrDTO_.get(index);
        }

        /**
         * Field number 6; each element is written as a separate tag-50 entry.
         */
        public static final int BIDARRDTO_FIELD_NUMBER = 6;
        /**
         * Same immutability as strategyArrDTO_; the two lists are independent even though they
         * hold the same type.
         */
        private List<StrategyArrDTOVideoInfoflowV5> bidArrDTO_;

        @Override
        public List<StrategyArrDTOVideoInfoflowV5> getBidArrDTOList() {
            return bidArrDTO_;
        }

        @Override
        public List<? extends StrategyArrDTOVideoInfoflowV5OrBuilder>
        getBidArrDTOOrBuilderList() {
            return bidArrDTO_;
        }

        @Override
        public int getBidArrDTOCount() {
            return bidArrDTO_.size();
        }

        @Override
        public StrategyArrDTOVideoInfoflowV5 getBidArrDTO(int index) {
            return bidArrDTO_.get(index);
        }

        @Override
        public StrategyArrDTOVideoInfoflowV5OrBuilder getBidArrDTOOrBuilder(
                int index) {
            return bidArrDTO_.get(index);
        }

        /**
         * Field number 7, tag 56.
         */
        public static final int ISPRELOAD_FIELD_NUMBER = 7;
        private int isPreload_;

        @Override
        public int getIsPreload() {
            return isPreload_;
        }

        /**
         * Field number 8, tag 64.
         */
        public static final int BID_TIME_OUT_FIELD_NUMBER = 8;
        private int bidTimeOut_;

        @Override
        public int getBidTimeOut() {
            return bidTimeOut_;
        }

        /**
         * Field number 9, tag 72.
         */
        public static final int GLOBAL_TIME_OUT_FIELD_NUMBER = 9;
        private int globalTimeOut_;

        @Override
        public int getGlobalTimeOut() {
            return globalTimeOut_;
        }

        /**
         * Field number 10, tag 80.
         */
        public static final int RUN_WAY_FIELD_NUMBER = 10;
        private int runWay_;

        @Override
        public int getRunWay() {
            return runWay_;
        }

        /**
         * Field number 11, tag 90.
         */
        public static final int DATAJSON_FIELD_NUMBER = 11;
        /**
         * Dual storage; the JSON text is kept as an opaque string and is not parsed by this class.
         */
        private volatile Object dataJson_;

        @Override
        public String getDataJson() {
            Object ref = dataJson_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dataJson_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getDataJsonBytes() {
            Object ref = dataJson_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dataJson_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // There are no required fields here, and the nested entries have none either, so the
            // first check caches true.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Same order and default-skipping as the entry's writeTo, with the two lists written in
         * the field-number slots 5 and 6.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getDynamicKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, dynamicKey_);
            }
            // Zero ints are omitted; 0 and "absent" cannot be told apart after a round trip.
            if (strategyIdentifier_ != 0) {
                output.writeInt32(2, strategyIdentifier_);
            }
            if (parallelNumber_ != 0) {
                output.writeInt32(3, parallelNumber_);
            }
            if (!getOrderIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, orderId_);
            }
            // writeMessage emits the tag, then the element's getSerializedSize as a length prefix,
            // then the element itself. An empty list writes nothing at all.
            for (int i = 0; i < strategyArrDTO_.size(); i++) {
                output.writeMessage(5, strategyArrDTO_.get(i));
            }
            // The bid list follows the strategy list, in list order, under tag 50.
            for (int i = 0; i < bidArrDTO_.size(); i++) {
                output.writeMessage(6, bidArrDTO_.get(i));
            }
            if (isPreload_ != 0) {
                output.writeInt32(7, isPreload_);
            }
            if (bidTimeOut_ != 0) {
                output.writeInt32(8, bidTimeOut_);
            }
            if (globalTimeOut_ != 0) {
                output.writeInt32(9, globalTimeOut_);
            }
            if (runWay_ != 0) {
                output.writeInt32(10, runWay_);
            }
            if (!getDataJsonBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, dataJson_);
            }
            // Unknown fields come after field 11, the last known field.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each condition mirrors writeTo, so the total matches the bytes actually written.
            if (!getDynamicKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, dynamicKey_);
            }
            if (strategyIdentifier_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, strategyIdentifier_);
            }
            if (parallelNumber_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, parallelNumber_);
            }
            if (!getOrderIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, orderId_);
            }
            // computeMessageSize is tag + varint length + body. An entry whose body is 5 bytes
            // adds 1 + 1 + 5 = 7 bytes.
            for (int i = 0; i < strategyArrDTO_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(5, strategyArrDTO_.get(i));
            }
            for (int i = 0; i < bidArrDTO_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, bidArrDTO_.get(i));
            }
            if (isPreload_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(7, isPreload_);
            }
            if (bidTimeOut_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(8, bidTimeOut_);
            }
            if (globalTimeOut_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(9, globalTimeOut_);
            }
            if (runWay_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(10, runWay_);
            }
            if (!getDataJsonBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, dataJson_);
            }
            size += unknownFields.getSerializedSize();
            // Safe to cache only because the fields, lists included, cannot change after
            // construction.
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the fields in field-number order and returns false at the first difference.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DataVideoInfoflowV5)) {
                return super.equals(obj);
            }
            DataVideoInfoflowV5 other = (DataVideoInfoflowV5) obj;

            if (!getDynamicKey()
                    .equals(other.getDynamicKey())) {
                return false;
            }
            if (getStrategyIdentifier()
                    != other.getStrategyIdentifier()) {
                return false;
            }
            if (getParallelNumber()
                    != other.getParallelNumber()) {
                return false;
            }
            if (!getOrderId()
                    .equals(other.getOrderId())) {
                return false;
            }
            // List equality checks element by element with each entry's equals, so order matters:
            // the same entries in a different order are unequal.
            if (!getStrategyArrDTOList()
                    .equals(other.getStrategyArrDTOList())) {
                return false;
            }
            // The two lists are compared separately; moving an entry from one list to the other
            // makes the messages unequal.
            if (!getBidArrDTOList()
                    .equals(other.getBidArrDTOList())) {
                return false;
            }
            if (getIsPreload()
                    != other.getIsPreload()) {
                return false;
            }
            if (getBidTimeOut()
                    != other.getBidTimeOut()) {
                return false;
            }
            if (getGlobalTimeOut()
                    != other.getGlobalTimeOut()) {
                return false;
            }
            if (getRunWay()
                    != other.getRunWay()) {
                return false;
            }
            if (!getDataJson()
                    .equals(other.getDataJson())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + DYNAMICKEY_FIELD_NUMBER;
            hash = (53 * hash) + getDynamicKey().hashCode();
            hash = (37 * hash) + STRATEGYIDENTIFIER_FIELD_NUMBER;
            hash = (53 * hash) + getStrategyIdentifier();
            hash = (37 * hash) + PARALLELNUMBER_FIELD_NUMBER;
            hash = (53 * hash) + getParallelNumber();
            hash = (37 * hash) + ORDERID_FIELD_NUMBER;
            hash = (53 * hash) + getOrderId().hashCode();
            // Lists add to the hash only when non-empty. Both an absent list and an empty one
            // contribute nothing, which agrees with equals, which treats them the same.
            if (getStrategyArrDTOCount() > 0) {
                hash = (37 * hash) + STRATEGYARRDTO_FIELD_NUMBER;
                hash = (53 * hash) + getStrategyArrDTOList().hashCode();
            }
            if (getBidArrDTOCount() > 0) {
                hash = (37 * hash) + BIDARRDTO_FIELD_NUMBER;
                hash = (53 * hash) + getBidArrDTOList().hashCode();
            }
            hash = (37 * hash) + ISPRELOAD_FIELD_NUMBER;
            hash = (53 * hash) + getIsPreload();
            hash = (37 * hash) + BID_TIME_OUT_FIELD_NUMBER;
            hash = (53 * hash) + getBidTimeOut();
            hash = (37 * hash) + GLOBAL_TIME_OUT_FIELD_NUMBER;
            hash = (53 * hash) + getGlobalTimeOut();
            hash = (37 * hash) + RUN_WAY_FIELD_NUMBER;
            hash = (53 * hash) + getRunWay();
            hash = (37 * hash) + DATAJSON_FIELD_NUMBER;
            hash = (53 * hash) + getDataJson().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static DataVideoInfoflowV5 parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // The byte-buffer, ByteString and array overloads delegate to PARSER and fail on
            // truncated input or bad UTF-8 in any string field, nested entries included.
            return PARSER.parseFrom(data);
        }

        public static DataVideoInfoflowV5 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataVideoInfoflowV5 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataVideoInfoflowV5 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataVideoInfoflowV5 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataVideoInfoflowV5 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataVideoInfoflowV5 parseFrom(InputStream input)
                throws IOException {
            // Reads to the end of the stream, so the stream must hold exactly this one message;
            // use parseDelimitedFrom to read several from one stream.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DataVideoInfoflowV5 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DataVideoInfoflowV5 parseDelimitedFrom(InputStream input)
                throws IOException {
            // Expects a varint length before the message body and consumes only that many bytes,
            // leaving the stream at the next message.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static DataVideoInfoflowV5 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DataVideoInfoflowV5 parseFrom(
                CodedInputStream input)
                throws IOException {
            // Uses the caller's CodedInputStream as is, including any size limit the caller has
            // set on it.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DataVideoInfoflowV5 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Routes through newBuilder, so an unparented builder starts from the default
            // instance.
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DataVideoInfoflowV5 prototype) {
            // Lists of the prototype are shared with the new builder until its first edit copies
            // them, as set up by the typed mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so a plain empty builder is returned.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // The parent receives onChanged notifications when this builder is edited.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code DataVideoInfoflowV5}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DataVideoInfoflowV5OrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DataVideoInfoflowV5.class, Builder.class);
            }

            // Construct using DataVideoInfoflowV5.newBuilder()
            private Builder() {
                // May switch both lists to field builders at once, depending on the library flag
                // checked in maybeForceBuilderInitialization.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag alwaysUseFieldBuilders is set, both repeated fields switch to
             * RepeatedFieldBuilderV3 immediately instead of on first builder access.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getStrategyArrDTOFieldBuilder();
                    getBidArrDTOFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // Resets every field to what a fresh builder holds; the repeated fields need the
                // two branches below.
                super.clear();
                dynamicKey_ = "";

                strategyIdentifier_ = 0;

                parallelNumber_ = 0;

                orderId_ = "";

                // Without a field builder, the list becomes the shared empty list and its
                // ownership bit is cleared. With one, the field builder empties itself instead.
                if (strategyArrDTOBuilder_ == null) {
                    strategyArrDTO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    strategyArrDTOBuilder_.clear();
                }
                if (bidArrDTOBuilder_ == null) {
                    bidArrDTO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    bidArrDTOBuilder_.clear();
                }
                isPreload_ = 0;

                bidTimeOut_ = 0;

                globalTimeOut_ = 0;

                runWay_ = 0;

                dataJson_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_descriptor;
            }

            @Override
            public DataVideoInfoflowV5 getDefaultInstanceForType() {
                return DataVideoInfoflowV5.getDefaultInstance();
            }

            @Override
            public DataVideoInfoflowV5 build() {
                // build adds only the isInitialized check, which always passes here.
                DataVideoInfoflowV5 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DataVideoInfoflowV5 buildPartial() {
                // Strings and ints are copied by reference or value; the lists need the ownership
                // handling below.
                DataVideoInfoflowV5 result = new DataVideoInfoflowV5(this);
                result.dynamicKey_ = dynamicKey_;
                result.strategyIdentifier_ = strategyIdentifier_;
                result.parallelNumber_ = parallelNumber_;
                result.orderId_ = orderId_;
                // Freezing the list and clearing the bit lets the message and builder share one
                // unmodifiable list. The builder's next edit copies it in
                // ensureStrategyArrDTOIsMutable, so the built message never changes.
                if (strategyArrDTOBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.strategyArrDTO_ = strategyArrDTO_;
                } else {
                    // A field builder turns its contents into an immutable list of built entries.
                    result.strategyArrDTO_ = strategyArrDTOBuilder_.build();
                }
                // Same hand-over for the bid list, using bit 0x20.
                if (bidArrDTOBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        bidArrDTO_ = Collections.unmodifiableList(bidArrDTO_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.bidArrDTO_ = bidArrDTO_;
                } else {
                    result.bidArrDTO_ = bidArrDTOBuilder_.build();
                }
                result.isPreload_ = isPreload_;
                result.bidTimeOut_ = bidTimeOut_;
                result.globalTimeOut_ = globalTimeOut_;
                result.runWay_ = runWay_;
                result.dataJson_ = dataJson_;
                result.bitField0_ = 0;
                // Marks the builder as clean, so later edits notify a parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective setters defer to the superclass and the accessor table, which calls
                // the typed setters in this class.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // The typed path handles the lists efficiently; any other message type is merged
                // generically through descriptors.
                if (other instanceof DataVideoInfoflowV5) {
                    return mergeFrom((DataVideoInfoflowV5) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Scalars and strings follow the overwrite-if-non-default rule, while lists are
             * appended. Merging [C] into a builder holding [A, B] gives [A, B, C].
             */
            public Builder mergeFrom(DataVideoInfoflowV5 other) {
                if (other == DataVideoInfoflowV5.getDefaultInstance()) {
                    return this;
                }
                if (!other.getDynamicKey().isEmpty()) {
                    dynamicKey_ = other.dynamicKey_;
                    onChanged();
                }
                // Uses the setter, which calls onChanged; a 0 in other leaves this builder's value
                // as it is.
                if (other.getStrategyIdentifier() != 0) {
                    setStrategyIdentifier(other.getStrategyIdentifier());
                }
                if (other.getParallelNumber() != 0) {
                    setParallelNumber(other.getParallelNumber());
                }
                if (!other.getOrderId().isEmpty()) {
                    orderId_ = other.orderId_;
                    onChanged();
                }
                // List path: an empty builder list adopts other's immutable list directly, with
                // the ownership bit cleared so the first edit copies it. Otherwise the elements
                // are appended to a private mutable copy.
                if (strategyArrDTOBuilder_ == null) {
                    if (!other.strategyArrDTO_.isEmpty()) {
                        if (strategyArrDTO_.isEmpty()) {
                            strategyArrDTO_ = other.strategyArrDTO_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensureStrategyArrDTOIsMutable();
                            strategyArrDTO_.addAll(other.strategyArrDTO_);
                        }
                        onChanged();
                    }
                } else {
                    // Field-builder path: an empty field builder is disposed of and replaced by
                    // other's list, and it is recreated only if the library flag demands it. A
                    // non-empty one appends all of other's messages.
                    if (!other.strategyArrDTO_.isEmpty()) {
                        if (strategyArrDTOBuilder_.isEmpty()) {
                            strategyArrDTOBuilder_.dispose();
                            strategyArrDTOBuilder_ = null;
                            strategyArrDTO_ = other.strategyArrDTO_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            strategyArrDTOBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getStrategyArrDTOFieldBuilder() : null;
                        } else {
                            strategyArrDTOBuilder_.addAllMessages(other.strategyArrDTO_);
                        }
                    }
                }
                // Identical handling for the bid list, with bit 0x20 and bidArrDTOBuilder_.
                if (bidArrDTOBuilder_ == null) {
                    if (!other.bidArrDTO_.isEmpty()) {
                        if (bidArrDTO_.isEmpty()) {
                            bidArrDTO_ = other.bidArrDTO_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureBidArrDTOIsMutable();
                            bidArrDTO_.addAll(other.bidArrDTO_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.bidArrDTO_.isEmpty()) {
                        if (bidArrDTOBuilder_.isEmpty()) {
                            bidArrDTOBuilder_.dispose();
                            bidArrDTOBuilder_ = null;
                            bidArrDTO_ = other.bidArrDTO_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            bidArrDTOBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getBidArrDTOFieldBuilder() : null;
                        } else {
                            bidArrDTOBuilder_.addAllMessages(other.bidArrDTO_);
                        }
                    }
                }
                if (other.getIsPreload() != 0) {
                    setIsPreload(other.getIsPreload());
                }
                if (other.getBidTimeOut() != 0) {
                    setBidTimeOut(other.getBidTimeOut());
                }
                if (other.getGlobalTimeOut() != 0) {
                    setGlobalTimeOut(other.getGlobalTimeOut());
                }
                if (other.getRunWay() != 0) {
                    setRunWay(other.getRunWay());
                }
                if (!other.getDataJson().isEmpty()) {
                    dataJson_ = other.dataJson_;
                    onChanged();
                }
                // Unknown fields are merged too, so unrecognised tags from both sources survive.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete container, nested entries included, and then applies the typed
             * merge, so the lists from the stream are appended.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DataVideoInfoflowV5 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed container, with whatever list elements were read, is still
                    // merged in the finally block.
                    parsedMessage = (DataVideoInfoflowV5) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x10 set means strategyArrDTO_ is an ArrayList owned by this builder, and 0x20
             * means the same for bidArrDTO_. A clear bit means the list may be shared or immutable
             * and must be copied before it is changed.
             */
            private int bitField0_;

            /**
             * String or ByteString for field 1, starting empty.
             */
            private Object dynamicKey_ = "";

            @Override
            public String getDynamicKey() {
                Object ref = dynamicKey_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    dynamicKey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getDynamicKeyBytes() {
                Object ref = dynamicKey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dynamicKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is refused; any other text, including the empty string, is stored as given.
             */
            public Builder setDynamicKey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                dynamicKey_ = value;
                onChanged();
                return this;
            }

            public Builder clearDynamicKey() {

                dynamicKey_ = getDefaultInstance().getDynamicKey();
                onChanged();
                return this;
            }

            /**
             * Validates the bytes as UTF-8 before storing them, so the builder never holds
             * undecodable data.
             */
            public Builder setDynamicKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                dynamicKey_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 2 value, 0 until set.
             */
            private int strategyIdentifier_;

            @Override
            public int getStrategyIdentifier() {
                return strategyIdentifier_;
            }

            /**
             * Accepts any int; 0 is dropped on serialization and looks unset to a reader.
             */
            public Builder setStrategyIdentifier(int value) {

                strategyIdentifier_ = value;
                onChanged();
                return this;
            }

            public Builder clearStrategyIdentifier() {

                strategyIdentifier_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 3 value, 0 until set.
             */
            private int parallelNumber_;

            @Override
            public int getParallelNumber() {
                return parallelNumber_;
            }

            public Builder setParallelNumber(int value) {

                parallelNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearParallelNumber() {

                parallelNumber_ = 0;
                onChanged();
                return this;
            }

            /**
             * String or ByteString for field 4.
             */
            private Object orderId_ = "";

            @Override
            public String getOrderId() {
                Object ref = orderId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    orderId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getOrderIdBytes() {
                Object ref = orderId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    orderId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; an empty order id is the same as clearOrderId.
             */
            public Builder setOrderId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                orderId_ = value;
                onChanged();
                return this;
            }

            public Builder clearOrderId() {

                orderId_ = getDefaultInstance().getOrderId();
                onChanged();
                return this;
            }

            public Builder setOrderIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                orderId_ = value;
                onChanged();
                return this;
            }

            /**
             * Used only while strategyArrDTOBuilder_ is null. Once the field builder exists, it
             * owns the elements and this field is set to null.
             */
            private List<StrategyArrDTOVideoInfoflowV5> strategyArrDTO_ =
                    Collections.emptyList();

            /**
             * Copy-on-write: makes a private ArrayList only if the builder does not own one yet,
             * for example after adopting another message's list in mergeFrom or handing its own to
             * buildPartial.
             */
            private void ensureStrategyArrDTOIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    strategyArrDTO_ = new ArrayList<StrategyArrDTOVideoInfoflowV5>(strategyArrDTO_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Created lazily by getStrategyArrDTOFieldBuilder. Every list method tests it first
             * and delegates to it when it exists.
             */
            private RepeatedFieldBuilderV3<
                    StrategyArrDTOVideoInfoflowV5, StrategyArrDTOVideoInfoflowV5.Builder, StrategyArrDTOVideoInfoflowV5OrBuilder> strategyArrDTOBuilder_;

            @Override
            public List<StrategyArrDTOVideoInfoflowV5> getStrategyArrDTOList() {
                if (strategyArrDTOBuilder_ == null) {
                    // Read-only view of the current list. Later in-place edits show through it,
                    // but once ensureStrategyArrDTOIsMutable swaps in a copy, the view keeps
                    // showing the old list.
                    return Collections.unmodifiableList(strategyArrDTO_);
                } else {
                    return strategyArrDTOBuilder_.getMessageList();
                }
            }

            @Override
            public int getStrategyArrDTOCount() {
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.size();
                } else {
                    return strategyArrDTOBuilder_.getCount();
                }
            }

            @Override
            public StrategyArrDTOVideoInfoflowV5 getStrategyArrDTO(int index) {
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.get(index);
                } else {
                    return strategyArrDTOBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the element at index, which must be within 0 to size - 1. In the plain-list
             * path, null is rejected before the list is copied.
             */
            public Builder setStrategyArrDTO(
                    int index, StrategyArrDTOVideoInfoflowV5 value) {
                if (strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.set(index, value);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setStrategyArrDTO(
                    int index, StrategyArrDTOVideoInfoflowV5.Builder builderForValue) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    // Builds builderForValue immediately, so later changes to that builder do not
                    // reach this list.
                    strategyArrDTO_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end; the list is made private first if it is still shared.
             */
            public Builder addStrategyArrDTO(StrategyArrDTOVideoInfoflowV5 value) {
                if (strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(value);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addStrategyArrDTO(
                    int index, StrategyArrDTOVideoInfoflowV5 value) {
                if (strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrategyArrDTOIsMutable();
                    // index may equal the current size to append; anything larger throws
                    // IndexOutOfBoundsException.
                    strategyArrDTO_.add(index, value);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addStrategyArrDTO(
                    StrategyArrDTOVideoInfoflowV5.Builder builderForValue) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    // Stores a snapshot built from the given builder, not the builder itself.
                    strategyArrDTO_.add(builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStrategyArrDTO(
                    int index, StrategyArrDTOVideoInfoflowV5.Builder builderForValue) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllStrategyArrDTO(
                    Iterable<? extends StrategyArrDTOVideoInfoflowV5> values) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    // Appends every element of values in iteration order to the now-private list.
                    AbstractMessageLite.Builder.addAll(
                            values, strategyArrDTO_);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearStrategyArrDTO() {
                if (strategyArrDTOBuilder_ == null) {
                    // Assigns the shared empty list instead of clearing in place, because the
                    // current list may still be shared with a built message or another builder.
                    strategyArrDTO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.clear();
                }
                return this;
            }

            public Builder removeStrategyArrDTO(int index) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    // Copies first if the list is shared, then removes the element; later elements
                    // shift down by one.
                    strategyArrDTO_.remove(index);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.remove(index);
                }
                return this;
            }

            public StrategyArrDTOVideoInfoflowV5.Builder getStrategyArrDTOBuilder(
                    int index) {
                // Forces the switch to the field builder, after which edits to the returned nested
                // builder change this list in place.
                return getStrategyArrDTOFieldBuilder().getBuilder(index);
            }

            @Override
            public StrategyArrDTOVideoInfoflowV5OrBuilder getStrategyArrDTOOrBuilder(
                    int index) {
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.get(index);
                } else {
                    // With a field builder, this returns either a built entry or its live builder,
                    // whichever the field builder currently holds.
                    return strategyArrDTOBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends StrategyArrDTOVideoInfoflowV5OrBuilder>
            getStrategyArrDTOOrBuilderList() {
                if (strategyArrDTOBuilder_ != null) {
                    // The field builder's view can hold live nested builders; the plain path
                    // returns built entries.
                    return strategyArrDTOBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(strategyArrDTO_);
                }
            }

            public StrategyArrDTOVideoInfoflowV5.Builder addStrategyArrDTOBuilder() {
                // Appends a default entry and returns its builder for in-place filling; this also
                // switches to the field builder.
                return getStrategyArrDTOFieldBuilder().addBuilder(
                        StrategyArrDTOVideoInfoflowV5.getDefaultInstance());
            }

            public StrategyArrDTOVideoInfoflowV5.Builder addStrategyArrDTOBuilder(
                    int index) {
                // Inserts a default entry at index, shifting later entries up, and returns its
                // builder.
                return getStrategyArrDTOFieldBuilder().addBuilder(
                        index, StrategyArrDTOVideoInfoflowV5.getDefaultInstance());
            }

            public List<StrategyArrDTOVideoInfoflowV5.Builder>
            getStrategyArrDTOBuilderList() {
                // Returns live builders for every element, again switching to the field builder.
                return getStrategyArrDTOFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    StrategyArrDTOVideoInfoflowV5, StrategyArrDTOVideoInfoflowV5.Builder, StrategyArrDTOVideoInfoflowV5OrBuilder>
            getStrategyArrDTOFieldBuilder() {
                if (strategyArrDTOBuilder_ == null) {
                    // Hands the current list and its ownership bit to a new
                    // RepeatedFieldBuilderV3. getParentForChildren lets nested edits mark this
                    // builder as changed, and isClean tells the field builder whether to notify at
                    // once.
                    strategyArrDTOBuilder_ = new RepeatedFieldBuilderV3<
                            StrategyArrDTOVideoInfoflowV5, StrategyArrDTOVideoInfoflowV5.Builder, StrategyArrDTOVideoInfoflowV5OrBuilder>(
                            strategyArrDTO_,
                            ((bitField0_ & 0x00000010) == 0x00000010),
                            getParentForChildren(),
                            isClean());
                    // From here on all access goes through strategyArrDTOBuilder_; keeping the
                    // list as well would leave two copies to drift apart.
                    strategyArrDTO_ = null;
                }
                return strategyArrDTOBuilder_;
            }

            /**
             * Counterpart of strategyArrDTO_ for field 6, valid only while bidArrDTOBuilder_ is
             * null.
             */
            private List<StrategyArrDTOVideoInfoflowV5> bidArrDTO_ =
                    Collections.emptyList();

            /**
             * Copies the bid list into a private ArrayList unless bit 0x20 shows the builder
             * already owns it.
             */
            private void ensureBidArrDTOIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    bidArrDTO_ = new ArrayList<StrategyArrDTOVideoInfoflowV5>(bidArrDTO_);
                    bitField0_ |= 0x00000020;
                }
            }

            /**
             * Lazily created field builder for the bid list; once it exists, bidArrDTO_ is null.
             */
            private RepeatedFieldBuilderV3<
                    StrategyArrDTOVideoInfoflowV5, StrategyArrDTOVideoInfoflowV5.Builder, StrategyArrDTOVideoInfoflowV5OrBuilder> bidArrDTOBuilder_;

            @Override
            public List<StrategyArrDTOVideoInfoflowV5> getBidArrDTOList() {
                if (bidArrDTOBuilder_ == null) {
                    // The view reflects the list held at call time and does not follow a later
                    // copy-on-write swap.
                    return Collections.unmodifiableList(bidArrDTO_);
                } else {
                    return bidArrDTOBuilder_.getMessageList();
                }
            }

            @Override
            public int getBidArrDTOCount() {
                if (bidArrDTOBuilder_ == null) {
                    // Counts whichever store is active: the plain list or the field builder.
                    return bidArrDTO_.size();
                } else {
                    return bidArrDTOBuilder_.getCount();
                }
            }

            @Override
            public StrategyArrDTOVideoInfoflowV5 getBidArrDTO(int index) {
                if (bidArrDTOBuilder_ == null) {
                    return bidArrDTO_.get(index);
                } else {
                    return bidArrDTOBuilder_.getMessage(index);
                }
            }

            /**
             * Index-based replacement of a bid entry. In the plain path, null is refused before
             * any copy is made.
             */
            public Builder setBidArrDTO(
                    int index, StrategyArrDTOVideoInfoflowV5 value) {
                if (bidArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBidArrDTOIsMutable();
                    bidArrDTO_.set(index, value);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setBidArrDTO(
                    int index, StrategyArrDTOVideoInfoflowV5.Builder builderForValue) {
                if (bidArrDTOBuilder_ == null) {
                    ensureBidArrDTOIsMutable();
                    // Builds the given builder now; later edits to it do not affect the stored
                    // entry.
                    bidArrDTO_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    bidArrDTOBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends one entry to the bid list, copying the list first if it is shared.
             */
            public Builder addBidArrDTO(StrategyArrDTOVideoInfoflowV5 value) {
                if (bidArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBidArrDTOIsMutable();
                    bidArrDTO_.add(value);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addBidArrDTO(
                    int index, StrategyArrDTOVideoInfoflowV5 value) {
                if (bidArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBidArrDTOIsMutable();
                    // Inserting at index equal to the size appends; larger indexes throw.
                    bidArrDTO_.add(index, value);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addBidArrDTO(
                    StrategyArrDTOVideoInfoflowV5.Builder builderForValue) {
                if (bidArrDTOBuilder_ == null) {
                    ensureBidArrDTOIsMutable();
                    // The built snapshot is stored, not the builder.
                    bidArrDTO_.add(builderForValue.build());
                    onChanged();
                } else {
                    bidArrDTOBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addBidArrDTO(
                    int index, StrategyArrDTOVideoInfoflowV5.Builder builderForValue) {
                if (bidArrDTOBuilder_ == null) {
                    ensureBidArrDTOIsMutable();
                    bidArrDTO_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    bidArrDTOBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Bulk append to the bid list in iteration order.
             */
            public Builder addAllBidArrDTO(
                    Iterable<? extends StrategyArrDTOVideoInfoflowV5> values) {
                if (bidArrDTOBuilder_ == null) {
                    ensureBidArrDTOIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, bidArrDTO_);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearBidArrDTO() {
                if (bidArrDTOBuilder_ == null) {
                    // The current list may be shared, so it is replaced with the empty list rather
                    // than cleared in place.
                    bidArrDTO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.clear();
                }
                return this;
            }

            public Builder removeBidArrDTO(int index) {
                if (bidArrDTOBuilder_ == null) {
                    ensureBidArrDTOIsMutable();
                    // Copy, then remove; the bid entries after index move down one place.
                    bidArrDTO_.remove(index);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.remove(index);
                }
                return this;
            }

            public StrategyArrDTOVideoInfoflowV5.Builder getBidArrDTOBuilder(
                    int index) {
                // Switches the bid list to its field builder and returns the live nested builder
                // at index.
                return getBidArrDTOFieldBuilder().getBuilder(index);
            }

            @Override
            public StrategyArrDTOVideoInfoflowV5OrBuilder getBidArrDTOOrBuilder(
                    int index) {
                // Returns a built entry in the plain path and a possibly live builder once the
                // field builder exists.
                if (bidArrDTOBuilder_ == null) {
                    return bidArrDTO_.get(index);
                } else {
                    return bidArrDTOBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends StrategyArrDTOVideoInfoflowV5OrBuilder>
            getBidArrDTOOrBuilderList() {
                if (bidArrDTOBuilder_ != null) {
                    // Returns the field builder's mixed view when it exists, otherwise a read-only
                    // view of the plain list.
                    return bidArrDTOBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(bidArrDTO_);
                }
            }

            public StrategyArrDTOVideoInfoflowV5.Builder addBidArrDTOBuilder() {
                // Appends a default bid entry and returns its builder, switching to the field
                // builder.
                return getBidArrDTOFieldBuilder().addBuilder(
                        StrategyArrDTOVideoInfoflowV5.getDefaultInstance());
            }

            public StrategyArrDTOVideoInfoflowV5.Builder addBidArrDTOBuilder(
                    int index) {
                // Inserts a default bid entry at index and returns its builder.
                return getBidArrDTOFieldBuilder().addBuilder(
                        index, StrategyArrDTOVideoInfoflowV5.getDefaultInstance());
            }

            public List<StrategyArrDTOVideoInfoflowV5.Builder>
            getBidArrDTOBuilderList() {
                // Exposes builders for every bid entry, switching to the field builder.
                return getBidArrDTOFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    StrategyArrDTOVideoInfoflowV5, StrategyArrDTOVideoInfoflowV5.Builder, StrategyArrDTOVideoInfoflowV5OrBuilder>
            getBidArrDTOFieldBuilder() {
                if (bidArrDTOBuilder_ == null) {
                    // Moves the bid list and its ownership bit 0x20 into the new field builder.
                    bidArrDTOBuilder_ = new RepeatedFieldBuilderV3<
                            StrategyArrDTOVideoInfoflowV5, StrategyArrDTOVideoInfoflowV5.Builder, StrategyArrDTOVideoInfoflowV5OrBuilder>(
                            bidArrDTO_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    // The field builder now owns the bid entries, so the plain list reference is
                    // dropped.
                    bidArrDTO_ = null;
                }
                return bidArrDTOBuilder_;
            }

            /**
             * Field 7 value, 0 until set.
             */
            private int isPreload_;

            @Override
            public int getIsPreload() {
                return isPreload_;
            }

            /**
             * Any int is stored; 0 is omitted on the wire.
             */
            public Builder setIsPreload(int value) {

                isPreload_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsPreload() {

                isPreload_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 8 value, 0 until set.
             */
            private int bidTimeOut_;

            @Override
            public int getBidTimeOut() {
                return bidTimeOut_;
            }

            /**
             * Stores the value as given, with no range check.
             */
            public Builder setBidTimeOut(int value) {

                bidTimeOut_ = value;
                onChanged();
                return this;
            }

            public Builder clearBidTimeOut() {

                bidTimeOut_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 9 value, 0 until set.
             */
            private int globalTimeOut_;

            @Override
            public int getGlobalTimeOut() {
                return globalTimeOut_;
            }

            /**
             * Stores the value as given; 0 makes the field look unset after serialization.
             */
            public Builder setGlobalTimeOut(int value) {

                globalTimeOut_ = value;
                onChanged();
                return this;
            }

            public Builder clearGlobalTimeOut() {

                globalTimeOut_ = 0;
                onChanged();
                return this;
            }

            /**
             * Field 10 value, 0 until set.
             */
            private int runWay_;

            @Override
            public int getRunWay() {
                return runWay_;
            }

            /**
             * Stores the value as given, with no range check.
             */
            public Builder setRunWay(int value) {

                runWay_ = value;
                onChanged();
                return this;
            }

            public Builder clearRunWay() {

                runWay_ = 0;
                onChanged();
                return this;
            }

            /**
             * String or ByteString for field 11.
             */
            private Object dataJson_ = "";

            @Override
            public String getDataJson() {
                Object ref = dataJson_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    dataJson_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getDataJsonBytes() {
                Object ref = dataJson_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dataJson_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the text as is, with no JSON validation; only null is rejected.
             */
            public Builder setDataJson(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                dataJson_ = value;
                onChanged();
                return this;
            }

            public Builder clearDataJson() {

                dataJson_ = getDefaultInstance().getDataJson();
                onChanged();
                return this;
            }

            /**
             * Validates UTF-8 only, not JSON structure, before storing the bytes.
             */
            public Builder setDataJsonBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                dataJson_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Both overrides only narrow the return type to Builder; the superclass does the
                // work.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty container. The typed mergeFrom compares against it by identity, and the
         * clearXxx methods take their defaults from it.
         */
        private static final DataVideoInfoflowV5 DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new DataVideoInfoflowV5();
        }

        public static DataVideoInfoflowV5 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Creates each container through the stream constructor, which also parses the nested
         * entries through the entry type's parser.
         */
        private static final Parser<DataVideoInfoflowV5>
                PARSER = new AbstractParser<DataVideoInfoflowV5>() {
            @Override
            public DataVideoInfoflowV5 parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DataVideoInfoflowV5(input, extensionRegistry);
            }
        };

        public static Parser<DataVideoInfoflowV5> parser() {
            // Exposes the same parser that the static parseFrom methods use.
            return PARSER;
        }

        @Override
        public Parser<DataVideoInfoflowV5> getParserForType() {
            return PARSER;
        }

        @Override
        public DataVideoInfoflowV5 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Assigned once in the static block below; afterwards, getDescriptor and
     * internalGetFieldAccessorTable of the container and its builder read it.
     */
    private static final Descriptors.Descriptor
            internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_descriptor;
    /**
     * Reflective accessor table for the container, bound to the classes on first use by
     * ensureFieldAccessorsInitialized.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_fieldAccessorTable;
    /**
     * Descriptor of the entry type, assigned in the static block.
     */
    private static final Descriptors.Descriptor
            internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_descriptor;
    /**
     * Reflective accessor table for the entry type.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Non-null once the static block below has run, which happens when the class initialises.
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the assigner callback rather than directly in the
     * static block.
     */
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized file descriptor split across concatenated literals. Its field numbers and
        // types must stay in step with the tags used by the parsers and writeTo methods in this
        // class.
        String[] descriptorData = {
                "\n\016drawFlow.proto\022 com.adcash.sdk.Respons" +
                        "e.drawFlow\032\031google/protobuf/any.proto\"\200\003" +
                        "\n\023DataVideoInfoflowV5\022\022\n\nDynamicKey\030\001 \001(\t" +
                        "\022\032\n\022StrategyIdentifier\030\002 \001(\005\022\026\n\016ParallelN" +
                        "umber\030\003 \001(\005\022\017\n\007OrderId\030\004 \001(\t\022W\n\016StrategyA" +
                        "rrDTO\030\005 \003(\0132?.com.adcash.sdk.Response.dr" +
                        "awFlow.StrategyArrDTOVideoInfoflowV5\022R\n\t" +
                        "BidArrDTO\030\006 \003(\0132?.com.adcash.sdk.Respons" +
                        "e.drawFlow.StrategyArrDTOVideoInfoflowV5" +
                        "\022\021\n\tIsPreload\030\007 \001(\005\022\024\n\014bid_time_out\030\010 \001(\005" +
                        "\022\027\n\017global_time_out\030\t \001(\005\022\017\n\007run_way\030\n \001(\005" +
                        "\022\020\n\010DataJson\030\013 \001(\t\"\271\001\n\035StrategyArrDTOVide" +
                        "oInfoflowV5\022\r\n\005AppId\030\001 \001(\t\022\031\n\021ChannelIden" +
                        "tifier\030\002 \001(\t\022\r\n\005AdsId\030\003 \001(\t\022\022\n\nThirdAdsId" +
                        "\030\004 \001(\t\022\022\n\nThirdAppId\030\005 \001(\t\022\021\n\tSecretKey\030\006" +
                        " \001(\t\022\023\n\013ThirdUnitId\030\007 \001(\t\022\017\n\007AdPrice\030\010 \001(\005" +
                        "b\006proto3"
        };
        // Callback that receives the built FileDescriptor and stores it. Returning null means that
        // no extension registry needs filling.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        DrawFlow.descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor from the bytes, links the Any descriptor as its declared
        // dependency, and calls the assigner before returning, so getDescriptor works on the next
        // line.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(
                        descriptorData, new Descriptors.FileDescriptor[] {
                                AnyProto.getDescriptor(),
                        }, assigner);
        // get(0) supplies the container's descriptor and get(1) the entry's. Swapping the indexes
        // would bind each class to the other's field set.
        internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_belvovik_sdk_Response_drawFlow_DataVideoInfoflowV5_descriptor,
                new String[] { "DynamicKey", "StrategyIdentifier", "ParallelNumber", "OrderId", "StrategyArrDTO", "BidArrDTO", "IsPreload", "BidTimeOut", "GlobalTimeOut", "RunWay", "DataJson", });
        internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_belvovik_sdk_Response_drawFlow_StrategyArrDTOVideoInfoflowV5_descriptor,
                new String[] { "AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "SecretKey", "ThirdUnitId", "AdPrice", });
        // Calling this forces the Any descriptor's class to initialise.
        AnyProto.getDescriptor();
    }
}

/*
 * Defines two protocol-buffer message types, each with a read-only accessor interface and a
 * mutable Builder, plus the static descriptor wiring the protobuf runtime needs to reflect over
 * them. DataInterstitialV5 holds two strings, six int32 values and two repeated lists of
 * StrategyArrDTOInterstitialV5, and that element type holds seven strings and one int32. Bytes
 * come in through the static parseFrom methods, which pass a CodedInputStream to each type's
 * PARSER; the parser runs a private constructor that reads the input tag by tag and hands nested
 * list records to the element type's parser. Data goes out through writeTo and getSerializedSize,
 * which must agree field by field. New values are put together in a Builder, whose buildPartial
 * copies its state into a message, and toBuilder turns a message back into a Builder. The outer
 * static block must finish before any descriptor or accessor table in the nested classes is used.
 */
package com.belvovik.sdk.Response.interstitial;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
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

/**
 * Holder for static members and nested types only; the private constructor below means no instance
 * of it is ever created.
 */
public final class Interstitial {
    private Interstitial() {
    }

    /**
     * Leaves the given registry unchanged. The overload below sends the full registry here as
     * well, so both forms behave the same.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // ExtensionRegistry is a subtype of ExtensionRegistryLite, and the explicit cast makes the
        // call pick the lite overload above; without the cast this method would call itself
        // forever.
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    /**
     * Descriptor and reflection table for each of the two message types. The static block below
     * fills each of them once, and the nested classes read them in getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static final Descriptor internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_descriptor;
    private static final FieldAccessorTable internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_fieldAccessorTable;
    private static final Descriptor internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_descriptor;
    private static final FieldAccessorTable internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_fieldAccessorTable;

    /**
     * Receives the built FileDescriptor inside the assigner callback below, which is the only
     * place this code obtains it; it is not final because it is assigned from within that
     * anonymous class.
     */
    private static FileDescriptor descriptor;

    /**
     * Gives the file-level descriptor, whose message types the static block reads by position 0
     * and 1.
     */
    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Serialized file descriptor in escaped string form, which the runtime parses to learn
        // each field's name, number and type. Its contents must describe the same fields, numbers
        // and wire types that the parsing constructors and writeTo methods below use.
        String[] descriptorData = {
                "\n\022interstitial.proto\022$com.adcash.sdk.Res" +
                        "ponse.interstitial\032\031google/protobuf/any.p" +
                        "roto\"\363\002\n\022DataInterstitialV5\022\022\n\nDynamicKey" +
                        "\030\001 \001(\t\022\032\n\022StrategyIdentifier\030\002 \001(\005\022\026\n\016Pa" +
                        "rallelNumber\030\003 \001(\005\022\017\n\007OrderId\030\004 \001(\t\022Z\n\016" +
                        "StrategyArrDTO\030\005 \003(\0132B.com.adcash.sdk.R" +
                        "esponse.interstitial.StrategyArrDTOInter" +
                        "stitialV5\022U\n\tBidArrDTO\030\006 \003(\0132B.com.adcas" +
                        "h.sdk.Response.interstitial.StrategyArrD" +
                        "TOInterstitialV5\022\021\n\tIsPreload\030\007 \001(\005\022\024\n\fb" +
                        "id_time_out\030\010 \001(\005\022\027\n\017global_time_out\030\t " +
                        "\001(\005\022\017\n\007run_way\030\n \001(\005\"\270\001\n\034StrategyArrDTOI" +
                        "nterstitialV5\022\r\n\005AppId\030\001 \001(\t\022\031\n\021ChannelI" +
                        "dentifier\030\002 \001(\t\022\r\n\005AdsId\030\003 \001(\t\022\022\n\nThirdA" +
                        "dsId\030\004 \001(\t\022\022\n\nThirdAppId\030\005 \001(\t\022\021\n\tSecret" +
                        "Key\030\006 \001(\t\022\023\n\013ThirdUnitId\030\007 \001(\t\022\017\n\007AdPric" +
                        "e\030\010 \001(\005b\006proto3"
        };
        // The runtime calls this with the root descriptor once it is built; storing it in the
        // static field is what makes getDescriptor work. Returning null supplies no extension
        // registry.
        FileDescriptor.InternalDescriptorAssigner assigner =
                new FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the string data and resolves it against the Any
        // descriptor given as its only dependency; the assigner above runs during this call, so
        // descriptor is set by the time the next line reads it.
        FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new FileDescriptor[] {
                                AnyProto.getDescriptor(),
                        }, assigner);
        // Positions 0 and 1 follow the order of the message types in the serialized data; swapping
        // them would pair each type's accessor table with the other type's descriptor.
        internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case stems that reflection combines with get, set, clear and
        // similar prefixes, given in field-number order 1 to 10. "BidTimeOut" therefore resolves
        // to getBidTimeOut and setBidTimeOut even though the field is written bid_time_out in the
        // accessor docs.
        internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_fieldAccessorTable = new
                FieldAccessorTable(
                internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_descriptor,
                new String[] { "DynamicKey", "StrategyIdentifier", "ParallelNumber", "OrderId", "StrategyArrDTO", "BidArrDTO", "IsPreload", "BidTimeOut", "GlobalTimeOut", "RunWay", });
        internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Eight stems in field-number order 1 to 8, matching the getters and setters of
        // StrategyArrDTOInterstitialV5 and its Builder.
        internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_fieldAccessorTable = new
                FieldAccessorTable(
                internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_descriptor,
                new String[] { "AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "SecretKey", "ThirdUnitId", "AdPrice", });
        // Touches the dependency descriptor again so its class is initialized together with this
        // one.
        AnyProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
    public interface DataInterstitialV5OrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.belvovik.sdk.Response.interstitial.DataInterstitialV5)
            MessageOrBuilder {

        /**
         * <code>string DynamicKey = 1;</code>
         *
         * @return The dynamicKey.
         */
        String getDynamicKey();
        /**
         * <code>string DynamicKey = 1;</code>
         *
         * @return The bytes for dynamicKey.
         */
        ByteString
        getDynamicKeyBytes();

        /**
         * <code>int32 StrategyIdentifier = 2;</code>
         *
         * @return The strategyIdentifier.
         */
        int getStrategyIdentifier();

        /**
         * <code>int32 ParallelNumber = 3;</code>
         *
         * @return The parallelNumber.
         */
        int getParallelNumber();

        /**
         * <code>string OrderId = 4;</code>
         *
         * @return The orderId.
         */
        String getOrderId();
        /**
         * <code>string OrderId = 4;</code>
         *
         * @return The bytes for orderId.
         */
        ByteString
        getOrderIdBytes();

        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        List<StrategyArrDTOInterstitialV5>
        getStrategyArrDTOList();
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        StrategyArrDTOInterstitialV5 getStrategyArrDTO(int index);
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        int getStrategyArrDTOCount();
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        List<? extends StrategyArrDTOInterstitialV5OrBuilder>
        getStrategyArrDTOOrBuilderList();
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        StrategyArrDTOInterstitialV5OrBuilder getStrategyArrDTOOrBuilder(
                int index);

        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        List<StrategyArrDTOInterstitialV5>
        getBidArrDTOList();
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        StrategyArrDTOInterstitialV5 getBidArrDTO(int index);
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        int getBidArrDTOCount();
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        List<? extends StrategyArrDTOInterstitialV5OrBuilder>
        getBidArrDTOOrBuilderList();
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        StrategyArrDTOInterstitialV5OrBuilder getBidArrDTOOrBuilder(
                int index);

        /**
         * <code>int32 IsPreload = 7;</code>
         *
         * @return The isPreload.
         */
        int getIsPreload();

        /**
         * <code>int32 bid_time_out = 8;</code>
         *
         * @return The bidTimeOut.
         */
        int getBidTimeOut();

        /**
         * <code>int32 global_time_out = 9;</code>
         *
         * @return The globalTimeOut.
         */
        int getGlobalTimeOut();

        /**
         * <code>int32 run_way = 10;</code>
         *
         * @return The runWay.
         */
        int getRunWay();
    }
    /**
     * Protobuf type {@code com.belvovik.sdk.Response.interstitial.DataInterstitialV5}
     */
    public  static final class DataInterstitialV5 extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:com.belvovik.sdk.Response.interstitial.DataInterstitialV5)
            DataInterstitialV5OrBuilder {

        /**
         * Fixed version number for Java serialization of the message class. Apart from the lazy
         * String and ByteString swaps in the getters, every field of a message is set only in a
         * constructor or in Builder.buildPartial, so the values seen through the getters stay the
         * same once a message is handed out.
         */
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        // Use DataInterstitialV5.newBuilder() to construct.
        private DataInterstitialV5(GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes the unknown fields from the builder; buildPartial copies
            // the known fields right after this returns.
            super(builder);
        }
        /**
         * Sets the zero defaults: empty strings and the shared empty list for both lists, while
         * int fields keep Java's 0. DEFAULT_INSTANCE is made this way, and the parsing constructor
         * calls it first.
         */
        private DataInterstitialV5() {
            dynamicKey_ = "";
            orderId_ = "";
            strategyArrDTO_ = Collections.emptyList();
            bidArrDTO_ = Collections.emptyList();
        }

        /**
         * Holds every field whose tag the parsing switch did not recognise, so writeTo can write
         * it back and equals and hashCode can include it.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        private DataInterstitialV5(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starting from the defaults means any field missing from the input keeps its empty or
            // zero value.
            this();
            // A null registry is refused here rather than failing later inside a nested
            // readMessage call.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Local flags: 0x10 marks that strategyArrDTO_ has been replaced by a new ArrayList,
            // 0x20 the same for bidArrDTO_. They make sure each list is allocated only once and
            // that the finally block wraps only the lists that were actually created.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type. readTag returns 0 once the
                    // input is used up, and case 0 ends the loop there.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2, because 1 << 3 | 2 = 10. If the
                        // field appears more than once, each occurrence overwrites the last, so
                        // the final DynamicKey in the stream wins. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on bytes that are not valid UTF-8.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            dynamicKey_ = s;
                            break;
                        }
                        // Tag 16 is field 2 as a varint (2 << 3 | 0). readInt32 keeps the low 32
                        // bits of the varint, so a negative value sent as a ten-byte varint reads
                        // back as the same negative int.
                        case 16: {

                            strategyIdentifier_ = input.readInt32();
                            break;
                        }
                        // Tag 24 is field 3 as a varint, with the same last-value-wins rule.
                        case 24: {

                            parallelNumber_ = input.readInt32();
                            break;
                        }
                        // Tag 34 is field 4, a length-delimited string (4 << 3 | 2 = 34), read and
                        // overwritten the same way as DynamicKey.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            orderId_ = s;
                            break;
                        }
                        // Tag 42 is field 5, length-delimited. Unlike the scalar cases, each
                        // occurrence adds one entry, so three tag-42 records give a three-element
                        // list in stream order.
                        case 42: {
                            // The shared empty list from the no-arg constructor cannot be added
                            // to, so the first entry swaps in an ArrayList and sets the flag so
                            // later entries reuse that list.
                            if (!((mutable_bitField0_ & 0x00000010) != 0)) {
                                strategyArrDTO_ = new ArrayList<StrategyArrDTOInterstitialV5>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            // readMessage reads the length prefix and runs the element type's
                            // parser over exactly that many bytes, passing the same registry down.
                            strategyArrDTO_.add(
                                    input.readMessage(StrategyArrDTOInterstitialV5.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 50 is field 6 and follows the same adding scheme under flag 0x20.
                        // Both lists hold the same element type, so only the tag decides which
                        // list a record goes into.
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000020) != 0)) {
                                bidArrDTO_ = new ArrayList<StrategyArrDTOInterstitialV5>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            bidArrDTO_.add(
                                    input.readMessage(StrategyArrDTOInterstitialV5.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 56 is field 7 as a varint; the last occurrence wins.
                        case 56: {

                            isPreload_ = input.readInt32();
                            break;
                        }
                        // Tag 64 is field 8 (8 << 3 | 0).
                        case 64: {

                            bidTimeOut_ = input.readInt32();
                            break;
                        }
                        // Tag 72 is field 9 (9 << 3 | 0).
                        case 72: {

                            globalTimeOut_ = input.readInt32();
                            break;
                        }
                        // Tag 80 is field 10 (10 << 3 | 0).
                        case 80: {

                            runWay_ = input.readInt32();
                            break;
                        }
                        // Any other tag goes here, including a known field number that arrives
                        // with an unexpected wire type, such as tag 11. parseUnknownField stores
                        // it in unknownFields; a false result means an end-group tag was read, and
                        // parsing stops.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // setUnfinishedMessage attaches the partly filled object, so a caller such as
                // Builder.mergeFrom can keep the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped, so this constructor only throws
                // InvalidProtocolBufferException, again with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs after success and after failure alike, so even a partial message ends up
                // with read-only lists and a built unknown-field set.
                if (((mutable_bitField0_ & 0x00000010) != 0)) {
                    strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
                }
                if (((mutable_bitField0_ & 0x00000020) != 0)) {
                    bidArrDTO_ = Collections.unmodifiableList(bidArrDTO_);
                }
                // The builder collected unrecognised records during the loop; building it gives
                // the set that writeTo, equals and hashCode use.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Static so that reflection code can reach the type's descriptor without an instance; it
         * reads the field set by the outer static block.
         */
        public static final Descriptor
        getDescriptor() {
            return internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // On first use this binds the name table to the message and Builder classes by looking
            // up each accessor reflectively; later calls return the table already bound.
            return internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DataInterstitialV5.class, DataInterstitialV5.Builder.class);
        }

        /**
         * Field-number constants. hashCode mixes them in, and they must agree with the tags in the
         * parsing switch through tag = number << 3 | wire type.
         */
        public static final int DYNAMICKEY_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString with the same text. It is volatile so that when
         * one thread's getter swaps in the other form, other threads see the complete new
         * reference. Right after parsing it holds a String.
         */
        private volatile Object dynamicKey_;
        /**
         * <code>string DynamicKey = 1;</code>
         *
         * @return The dynamicKey.
         */
        @Override
        public String getDynamicKey() {
            // Decodes on demand: a ByteString is turned into a String once and the String takes
            // its place, so later calls return it without decoding again.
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
        /**
         * <code>string DynamicKey = 1;</code>
         *
         * @return The bytes for dynamicKey.
         */
        @Override
        public ByteString
        getDynamicKeyBytes() {
            // Counterpart of getDynamicKey that encodes to UTF-8 and stores the bytes. writeTo and
            // getSerializedSize call this method, so serializing a parsed message leaves the bytes
            // form cached in the field.
            Object ref = dynamicKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                dynamicKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STRATEGYIDENTIFIER_FIELD_NUMBER = 2;
        private int strategyIdentifier_;
        /**
         * <code>int32 StrategyIdentifier = 2;</code>
         *
         * @return The strategyIdentifier.
         */
        @Override
        public int getStrategyIdentifier() {
            return strategyIdentifier_;
        }

        public static final int PARALLELNUMBER_FIELD_NUMBER = 3;
        private int parallelNumber_;
        /**
         * <code>int32 ParallelNumber = 3;</code>
         *
         * @return The parallelNumber.
         */
        @Override
        public int getParallelNumber() {
            return parallelNumber_;
        }

        public static final int ORDERID_FIELD_NUMBER = 4;
        /**
         * Same String-or-ByteString scheme as dynamicKey_, with the same volatile reasoning.
         */
        private volatile Object orderId_;
        /**
         * <code>string OrderId = 4;</code>
         *
         * @return The orderId.
         */
        @Override
        public String getOrderId() {
            // Decodes once and stores the String, as getDynamicKey does.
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
        /**
         * <code>string OrderId = 4;</code>
         *
         * @return The bytes for orderId.
         */
        @Override
        public ByteString
        getOrderIdBytes() {
            // Encodes once and stores the bytes; the write path relies on this to test for
            // emptiness.
            Object ref = orderId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                orderId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STRATEGYARRDTO_FIELD_NUMBER = 5;
        /**
         * Once construction ends this is always read-only: the shared empty list, a wrapped
         * ArrayList from parsing, or the list handed over by buildPartial. The getters below
         * return it directly without copying.
         */
        private List<StrategyArrDTOInterstitialV5> strategyArrDTO_;
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        @Override
        public List<StrategyArrDTOInterstitialV5> getStrategyArrDTOList() {
            return strategyArrDTO_;
        }
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        @Override
        public List<? extends StrategyArrDTOInterstitialV5OrBuilder>
        getStrategyArrDTOOrBuilderList() {
            // The same list object serves as the OrBuilder view, because each message element also
            // implements StrategyArrDTOInterstitialV5OrBuilder.
            return strategyArrDTO_;
        }
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        @Override
        public int getStrategyArrDTOCount() {
            // An empty list, the default, gives 0 here and adds nothing to the wire output.
            return strategyArrDTO_.size();
        }
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        @Override
        public StrategyArrDTOInterstitialV5 getStrategyArrDTO(int index) {
            // An index outside 0 to size - 1 throws the list's IndexOutOfBoundsException.
            return strategyArrDTO_.get(index);
        }
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
         */
        @Override
        public StrategyArrDTOInterstitialV5OrBuilder getStrategyArrDTOOrBuilder(
                int index) {
            return strategyArrDTO_.get(index);
        }

        public static final int BIDARRDTO_FIELD_NUMBER = 6;
        /**
         * Same ownership rules as strategyArrDTO_. Both lists use one element type and are told
         * apart only by field number 5 or 6.
         */
        private List<StrategyArrDTOInterstitialV5> bidArrDTO_;
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        @Override
        public List<StrategyArrDTOInterstitialV5> getBidArrDTOList() {
            return bidArrDTO_;
        }
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        @Override
        public List<? extends StrategyArrDTOInterstitialV5OrBuilder>
        getBidArrDTOOrBuilderList() {
            return bidArrDTO_;
        }
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        @Override
        public int getBidArrDTOCount() {
            return bidArrDTO_.size();
        }
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        @Override
        public StrategyArrDTOInterstitialV5 getBidArrDTO(int index) {
            return bidArrDTO_.get(index);
        }
        /**
         * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
         */
        @Override
        public StrategyArrDTOInterstitialV5OrBuilder getBidArrDTOOrBuilder(
                int index) {
            return bidArrDTO_.get(index);
        }

        public static final int ISPRELOAD_FIELD_NUMBER = 7;
        /**
         * Fields 7 to 10 are plain int32 values. Their default is 0, and 0 is also what an absent
         * field reads back as, since writeTo leaves zero values out.
         */
        private int isPreload_;
        /**
         * <code>int32 IsPreload = 7;</code>
         *
         * @return The isPreload.
         */
        @Override
        public int getIsPreload() {
            return isPreload_;
        }

        public static final int BID_TIME_OUT_FIELD_NUMBER = 8;
        private int bidTimeOut_;
        /**
         * <code>int32 bid_time_out = 8;</code>
         *
         * @return The bidTimeOut.
         */
        @Override
        public int getBidTimeOut() {
            return bidTimeOut_;
        }

        public static final int GLOBAL_TIME_OUT_FIELD_NUMBER = 9;
        private int globalTimeOut_;
        /**
         * <code>int32 global_time_out = 9;</code>
         *
         * @return The globalTimeOut.
         */
        @Override
        public int getGlobalTimeOut() {
            return globalTimeOut_;
        }

        public static final int RUN_WAY_FIELD_NUMBER = 10;
        private int runWay_;
        /**
         * <code>int32 run_way = 10;</code>
         *
         * @return The runWay.
         */
        @Override
        public int getRunWay() {
            return runWay_;
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false. The method below
         * only ever stores 1 and answers true, so build never rejects a message of this type.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields in increasing number order and skips a string that encodes to zero
            // bytes or an int equal to 0; a skipped field reads back as that same default.
            // Example: a message with only StrategyIdentifier set to 5 produces two bytes, 0x10
            // and then 0x05.
            if (!getDynamicKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, dynamicKey_);
            }
            if (strategyIdentifier_ != 0) {
                output.writeInt32(2, strategyIdentifier_);
            }
            if (parallelNumber_ != 0) {
                output.writeInt32(3, parallelNumber_);
            }
            if (!getOrderIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, orderId_);
            }
            // Each element is written as its own tag-5 record, so the adding loop in the parser
            // rebuilds the list in the same order; an empty list writes nothing.
            for (int i = 0; i < strategyArrDTO_.size(); i++) {
                output.writeMessage(5, strategyArrDTO_.get(i));
            }
            // Field 6 elements follow, each as a tag-6 record, in list order.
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
            // Unrecognised fields from parsing are written last, so they survive a parse and write
            // round trip unchanged.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class. Once computed, the size is reused,
            // which holds because the values that decide the size do not change after
            // construction.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each branch must match its condition in writeTo, or the stored size and the bytes
            // actually written would differ. Example: DynamicKey "abc" costs 1 tag byte + 1 length
            // byte + 3 data bytes = 5.
            if (!getDynamicKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, dynamicKey_);
            }
            if (strategyIdentifier_ != 0) {
                // computeInt32Size counts the tag byte plus the varint. Example:
                // StrategyIdentifier 5 costs 1 + 1 = 2 bytes, while -1 costs 1 + 10 = 11 because a
                // negative int32 is sign-extended to a ten-byte varint.
                size += CodedOutputStream.computeInt32Size(2, strategyIdentifier_);
            }
            if (parallelNumber_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, parallelNumber_);
            }
            if (!getOrderIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, orderId_);
            }
            for (int i = 0; i < strategyArrDTO_.size(); i++) {
                // computeMessageSize counts the tag, the length prefix and the element's own
                // getSerializedSize, which the element type also caches.
                size += CodedOutputStream
                        .computeMessageSize(5, strategyArrDTO_.get(i));
            }
            for (int i = 0; i < bidArrDTO_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, bidArrDTO_.get(i));
            }
            if (isPreload_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, isPreload_);
            }
            if (bidTimeOut_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, bidTimeOut_);
            }
            if (globalTimeOut_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, globalTimeOut_);
            }
            if (runWay_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, runWay_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // The same object is always equal to itself, so the field-by-field checks are skipped.
            if (obj == this) {
                return true;
            }
            // An object of another class falls back to the base comparison, which works from
            // descriptors and field maps instead of these typed getters.
            if (!(obj instanceof DataInterstitialV5)) {
                return super.equals(obj);
            }
            DataInterstitialV5 other = (DataInterstitialV5) obj;

            // Strings are compared through the getters, so a field stored as a ByteString still
            // equals one stored as the same String.
            if (!getDynamicKey()
                    .equals(other.getDynamicKey())) return false;
            if (getStrategyIdentifier()
                    != other.getStrategyIdentifier()) return false;
            if (getParallelNumber()
                    != other.getParallelNumber()) return false;
            if (!getOrderId()
                    .equals(other.getOrderId())) return false;
            // List.equals checks the sizes and then compares elements pair by pair with each
            // element's equals, so order matters: [A, B] does not equal [B, A].
            if (!getStrategyArrDTOList()
                    .equals(other.getStrategyArrDTOList())) return false;
            if (!getBidArrDTOList()
                    .equals(other.getBidArrDTOList())) return false;
            if (getIsPreload()
                    != other.getIsPreload()) return false;
            if (getBidTimeOut()
                    != other.getBidTimeOut()) return false;
            if (getGlobalTimeOut()
                    != other.getGlobalTimeOut()) return false;
            if (getRunWay()
                    != other.getRunWay()) return false;
            // Unknown fields count as well: two messages with equal known fields but different
            // unrecognised data are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 in memoizedHashCode means "not computed yet", so a hash that happens to come out
            // as 0 is simply worked out again on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then for each field its number (times 37) and its value
            // (times 53), and finally the unknown fields (times 29). int arithmetic wraps on
            // overflow, which only changes the resulting number.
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
            // A list is mixed in only when it is non-empty, while each int is mixed in even when
            // it is 0. Both choices agree with equals, because messages that are equal always take
            // the same path here.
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
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The in-memory overloads throw InvalidProtocolBufferException on malformed data.
         * AbstractParser also checks isInitialized on the result, and that check passes for this
         * type.
         */
        public static DataInterstitialV5 parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DataInterstitialV5 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DataInterstitialV5 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DataInterstitialV5 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static DataInterstitialV5 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static DataInterstitialV5 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The stream overloads go through parseWithIOException, which unwraps an underlying
         * IOException so the caller sees the real I/O failure instead of a protobuf wrapper.
         */
        public static DataInterstitialV5 parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static DataInterstitialV5 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then only that many bytes, so several messages can be
         * stored one after another in one stream. It returns null when the stream is already at
         * its end.
         */
        public static DataInterstitialV5 parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * Same as above, with a registry for nested parsing.
         */
        public static DataInterstitialV5 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static DataInterstitialV5 parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from the stream's current position; the CodedInputStream is used as given and
            // not wrapped again.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static DataInterstitialV5 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(DataInterstitialV5 prototype) {
            // Copies the prototype into a new builder through the typed mergeFrom. Because the
            // builder starts empty, its strings and ints end up equal to the prototype's, and its
            // lists share the prototype's read-only lists until first edited.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance needs no merge, since a new Builder already holds the defaults;
            // any other message is merged into an empty builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message is edited as a child of another builder; the child reports
            // its changes to that parent.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.belvovik.sdk.Response.interstitial.DataInterstitialV5}
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:com.belvovik.sdk.Response.interstitial.DataInterstitialV5)
                DataInterstitialV5OrBuilder {
            /**
             * DataInterstitialV5.Builder holds a changeable copy of the same fields. Each list is
             * either a plain List guarded by an ownership flag or, once element builders are
             * requested, a RepeatedFieldBuilderV3; only one of the two is live at a time. This
             * static getDescriptor serves reflection as the message's does.
             */
            public static final Descriptor
            getDescriptor() {
                return internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the same name table to the Builder class on first use, so reflective
                // setters can find setDynamicKey and the others.
                return internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DataInterstitialV5.class, Builder.class);
            }

            // Construct using com.belvovik.sdk.Response.interstitial.Interstitial.DataInterstitialV5.newBuilder()
            private Builder() {
                // Both constructors end here. Normally nothing happens, but when
                // alwaysUseFieldBuilders is set, both lists switch to field-builder mode right
                // away.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // super(parent) records the parent builder, which onChanged then notifies whenever
                // this builder is edited.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // alwaysUseFieldBuilders is a static switch in GeneratedMessageV3; when it is set,
                // the list fields skip plain mode entirely.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getStrategyArrDTOFieldBuilder();
                    getBidArrDTOFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                // super.clear resets the unknown fields; the lines after it restore each field's
                // default.
                super.clear();
                dynamicKey_ = "";

                strategyIdentifier_ = 0;

                parallelNumber_ = 0;

                orderId_ = "";

                // The live form decides how a list is reset. Plain mode goes back to the shared
                // empty list and clears the ownership flag, so the next add allocates again.
                // Field-builder mode empties the repeated builder in place and stays in that mode.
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

                return this;
            }

            @Override
            public Descriptor
            getDescriptorForType() {
                return internal_static_com_belvovik_sdk_Response_interstitial_DataInterstitialV5_descriptor;
            }

            @Override
            public DataInterstitialV5 getDefaultInstanceForType() {
                return DataInterstitialV5.getDefaultInstance();
            }

            @Override
            public DataInterstitialV5 build() {
                // buildPartial does the work. The initialization check never fails here, because
                // isInitialized on DataInterstitialV5 always returns true.
                DataInterstitialV5 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DataInterstitialV5 buildPartial() {
                // The private constructor takes the unknown fields from this builder, and then
                // each field is copied. Strings are copied as whatever object holds them at that
                // moment, String or ByteString.
                DataInterstitialV5 result = new DataInterstitialV5(this);
                int to_bitField0_ = 0;
                result.dynamicKey_ = dynamicKey_;
                result.strategyIdentifier_ = strategyIdentifier_;
                result.parallelNumber_ = parallelNumber_;
                result.orderId_ = orderId_;
                // In plain mode a list this builder owns is wrapped read-only and its flag
                // cleared, so the next edit through this builder copies the list first and the
                // built message never sees later changes. Example: add A, buildPartial gives [A];
                // then add B copies into a new list [A, B], and the message keeps [A].
                if (strategyArrDTOBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) != 0)) {
                        strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.strategyArrDTO_ = strategyArrDTO_;
                } else {
                    // In field-builder mode the repeated builder produces the list for the
                    // message.
                    result.strategyArrDTO_ = strategyArrDTOBuilder_.build();
                }
                if (bidArrDTOBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) != 0)) {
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
                result.bitField0_ = to_bitField0_;
                // Tells the base class that a message was built from this state, before the result
                // is returned.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // These overrides only narrow the return type to Builder so calls can be chained;
                // the behaviour is the base class's reflective implementation.
                return super.clone();
            }
            @Override
            public Builder setField(
                    FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                // A message of exactly this type takes the typed path below; any other Message
                // goes through the base class's merge, which works from descriptors.
                if (other instanceof DataInterstitialV5) {
                    return mergeFrom((DataInterstitialV5)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DataInterstitialV5 other) {
                // Merging the default instance changes nothing, so it returns at once without
                // calling onChanged.
                if (other == DataInterstitialV5.getDefaultInstance()) return this;
                // Merge rule: a string from other replaces this one only when it is non-empty, and
                // an int only when it is non-zero. Example: this ParallelNumber 3 merged with
                // other's 0 stays 3, and with other's 7 becomes 7. Merging can therefore never
                // reset a field to its default.
                if (!other.getDynamicKey().isEmpty()) {
                    // The raw field object is copied, String or ByteString, so no decoding or
                    // encoding happens during the merge.
                    dynamicKey_ = other.dynamicKey_;
                    onChanged();
                }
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
                // Lists are added to, never replaced. If this list is empty, other's list, which
                // is already read-only, is shared instead of copied and the ownership flag is
                // cleared so a later edit copies it first. Otherwise the list is made changeable
                // and other's elements are added to its end.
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
                    // In field-builder mode an empty repeated builder is dropped and replaced by
                    // other's list in plain mode, and a new field builder is made only if
                    // alwaysUseFieldBuilders requires it. A non-empty repeated builder gets
                    // other's messages added at its end.
                    if (!other.strategyArrDTO_.isEmpty()) {
                        if (strategyArrDTOBuilder_.isEmpty()) {
                            strategyArrDTOBuilder_.dispose();
                            strategyArrDTOBuilder_ = null;
                            strategyArrDTO_ = other.strategyArrDTO_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            strategyArrDTOBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getStrategyArrDTOFieldBuilder() : null;
                        } else {
                            strategyArrDTOBuilder_.addAllMessages(other.strategyArrDTO_);
                        }
                    }
                }
                // Same steps for BidArrDTO, using flag 0x20 and bidArrDTOBuilder_.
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
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getBidArrDTOFieldBuilder() : null;
                        } else {
                            bidArrDTOBuilder_.addAllMessages(other.bidArrDTO_);
                        }
                    }
                }
                // Fields 7 to 10 follow the non-zero rule through their setters, each of which
                // also calls onChanged.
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
                // Other's unknown fields are merged in as well. The last onChanged always notifies
                // a parent, even if every field above was skipped.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // With no required fields, a Builder is always ready for build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole message first and then merges it. If parsing fails, the partly
                // read message attached to the exception is still merged in the finally block
                // before the error reaches the caller. Example: input cut off after the
                // StrategyIdentifier record leaves that value set in this builder and then throws.
                DataInterstitialV5 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DataInterstitialV5) e.getUnfinishedMessage();
                    // unwrapIOException rethrows an underlying IOException as that exception;
                    // otherwise the protobuf exception itself is thrown.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder ownership flags: 0x10 means strategyArrDTO_ is an ArrayList this builder may
             * change, and 0x20 the same for bidArrDTO_. A clear flag means the list may be shared
             * with a built message or another message, so it must be copied before any change.
             */
            private int bitField0_;

            /**
             * Same String-or-ByteString scheme as in the message, but not volatile.
             */
            private Object dynamicKey_ = "";
            /**
             * <code>string DynamicKey = 1;</code>
             *
             * @return The dynamicKey.
             */
            public String getDynamicKey() {
                // A ByteString, set through setDynamicKeyBytes or copied by mergeFrom, is decoded
                // once and replaced by the String.
                Object ref = dynamicKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    dynamicKey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string DynamicKey = 1;</code>
             *
             * @return The bytes for dynamicKey.
             */
            public ByteString
            getDynamicKeyBytes() {
                // Encodes once and stores the bytes, as the message's getter does.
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
             * <code>string DynamicKey = 1;</code>
             *
             * @param value The dynamicKey to set.
             * @return This builder for chaining.
             */
            public Builder setDynamicKey(
                    String value) {
                // null is refused. An empty string is accepted and has the same effect as
                // clearing, because writeTo leaves it out.
                if (value == null) {
                    throw new NullPointerException();
                }

                dynamicKey_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string DynamicKey = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDynamicKey() {

                // Resets to the default instance's value, the empty string.
                dynamicKey_ = getDefaultInstance().getDynamicKey();
                onChanged();
                return this;
            }
            /**
             * <code>string DynamicKey = 1;</code>
             *
             * @param value The bytes for dynamicKey to set.
             * @return This builder for chaining.
             */
            public Builder setDynamicKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, keeping
                // the field as valid as one read with readStringRequireUtf8.
                checkByteStringIsUtf8(value);

                dynamicKey_ = value;
                onChanged();
                return this;
            }

            private int strategyIdentifier_ ;
            /**
             * <code>int32 StrategyIdentifier = 2;</code>
             *
             * @return The strategyIdentifier.
             */
            @Override
            public int getStrategyIdentifier() {
                return strategyIdentifier_;
            }
            /**
             * <code>int32 StrategyIdentifier = 2;</code>
             *
             * @param value The strategyIdentifier to set.
             * @return This builder for chaining.
             */
            public Builder setStrategyIdentifier(int value) {

                // Any int is accepted, including 0; 0 is not written to the wire and so cannot be
                // told apart from an unset field.
                strategyIdentifier_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 StrategyIdentifier = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearStrategyIdentifier() {

                // Same as setting 0.
                strategyIdentifier_ = 0;
                onChanged();
                return this;
            }

            private int parallelNumber_ ;
            /**
             * <code>int32 ParallelNumber = 3;</code>
             *
             * @return The parallelNumber.
             */
            @Override
            public int getParallelNumber() {
                return parallelNumber_;
            }
            /**
             * <code>int32 ParallelNumber = 3;</code>
             *
             * @param value The parallelNumber to set.
             * @return This builder for chaining.
             */
            public Builder setParallelNumber(int value) {

                // Same contract as setStrategyIdentifier: any value is kept, and 0 is left out of
                // the output.
                parallelNumber_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 ParallelNumber = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearParallelNumber() {

                parallelNumber_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString scheme as dynamicKey_ in this builder.
             */
            private Object orderId_ = "";
            /**
             * <code>string OrderId = 4;</code>
             *
             * @return The orderId.
             */
            public String getOrderId() {
                // Decodes a stored ByteString once and keeps the String.
                Object ref = orderId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    orderId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string OrderId = 4;</code>
             *
             * @return The bytes for orderId.
             */
            public ByteString
            getOrderIdBytes() {
                // Encodes a stored String once and keeps the bytes.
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
             * <code>string OrderId = 4;</code>
             *
             * @param value The orderId to set.
             * @return This builder for chaining.
             */
            public Builder setOrderId(
                    String value) {
                // null is refused; an empty string acts like clearOrderId.
                if (value == null) {
                    throw new NullPointerException();
                }

                orderId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string OrderId = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOrderId() {

                // Resets to the default instance's empty string.
                orderId_ = getDefaultInstance().getOrderId();
                onChanged();
                return this;
            }
            /**
             * <code>string OrderId = 4;</code>
             *
             * @param value The bytes for orderId to set.
             * @return This builder for chaining.
             */
            public Builder setOrderIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is refused with IllegalArgumentException before the bytes are
                // stored.
                checkByteStringIsUtf8(value);

                orderId_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared read-only empty list with flag 0x10 clear; it is set to null
             * once getStrategyArrDTOFieldBuilder takes over.
             */
            private List<StrategyArrDTOInterstitialV5> strategyArrDTO_ =
                    Collections.emptyList();
            /**
             * Copy-on-write: while flag 0x10 is clear, the current list (the shared empty one,
             * another message's, or one frozen by buildPartial) is copied into a new ArrayList
             * before the first change. Every plain-mode method that changes the list calls this
             * first.
             */
            private void ensureStrategyArrDTOIsMutable() {
                if (!((bitField0_ & 0x00000010) != 0)) {
                    strategyArrDTO_ = new ArrayList<StrategyArrDTOInterstitialV5>(strategyArrDTO_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Null until element builders are first requested. From then on it alone holds the
             * list, which is why every list method checks it first.
             */
            private RepeatedFieldBuilderV3<
                    StrategyArrDTOInterstitialV5, StrategyArrDTOInterstitialV5.Builder, StrategyArrDTOInterstitialV5OrBuilder> strategyArrDTOBuilder_;

            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public List<StrategyArrDTOInterstitialV5> getStrategyArrDTOList() {
                // Plain mode returns a read-only view of the current list object. A later
                // copy-on-write replaces that object, and the view then stops following the
                // builder.
                if (strategyArrDTOBuilder_ == null) {
                    return Collections.unmodifiableList(strategyArrDTO_);
                } else {
                    return strategyArrDTOBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public int getStrategyArrDTOCount() {
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.size();
                } else {
                    // Field-builder mode counts the elements held by the repeated builder.
                    return strategyArrDTOBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public StrategyArrDTOInterstitialV5 getStrategyArrDTO(int index) {
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.get(index);
                } else {
                    return strategyArrDTOBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder setStrategyArrDTO(
                    int index, StrategyArrDTOInterstitialV5 value) {
                // In plain mode null is refused here before the list is copied if needed;
                // field-builder mode passes the value straight to RepeatedFieldBuilderV3. An index
                // out of range throws from the underlying list.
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
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder setStrategyArrDTO(
                    int index, StrategyArrDTOInterstitialV5.Builder builderForValue) {
                // The given builder is built right away, so changes made to it afterwards do not
                // reach this list.
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder addStrategyArrDTO(StrategyArrDTOInterstitialV5 value) {
                // Adds one element at the end after the copy-on-write step.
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
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder addStrategyArrDTO(
                    int index, StrategyArrDTOInterstitialV5 value) {
                // Inserts at index and shifts later elements right; an index equal to the current
                // size adds at the end.
                if (strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(index, value);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder addStrategyArrDTO(
                    StrategyArrDTOInterstitialV5.Builder builderForValue) {
                // Builds the passed builder at once and adds the resulting message at the end.
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder addStrategyArrDTO(
                    int index, StrategyArrDTOInterstitialV5.Builder builderForValue) {
                // Builds the passed builder and inserts the result at index.
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder addAllStrategyArrDTO(
                    Iterable<? extends StrategyArrDTOInterstitialV5> values) {
                // AbstractMessageLite.Builder.addAll checks each element and throws
                // NullPointerException on a null one.
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, strategyArrDTO_);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder clearStrategyArrDTO() {
                // Plain mode switches back to the shared empty list and clears the ownership flag;
                // field-builder mode empties the repeated builder and stays in that mode.
                if (strategyArrDTOBuilder_ == null) {
                    strategyArrDTO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public Builder removeStrategyArrDTO(int index) {
                // Even a removal copies a shared list first, so a message built earlier keeps the
                // removed element.
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.remove(index);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public StrategyArrDTOInterstitialV5.Builder getStrategyArrDTOBuilder(
                    int index) {
                // Asking for an element builder switches this field to field-builder mode for
                // good; edits made to the returned builder appear in every later build of this
                // builder.
                return getStrategyArrDTOFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public StrategyArrDTOInterstitialV5OrBuilder getStrategyArrDTOOrBuilder(
                    int index) {
                // Plain mode returns the element message. Field-builder mode returns that
                // element's builder if one has been made, and the message otherwise.
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.get(index);  } else {
                    return strategyArrDTOBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public List<? extends StrategyArrDTOInterstitialV5OrBuilder>
            getStrategyArrDTOOrBuilderList() {
                // Field-builder mode returns the repeated builder's mixed view of messages and
                // builders; plain mode returns a read-only view of the list.
                if (strategyArrDTOBuilder_ != null) {
                    return strategyArrDTOBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(strategyArrDTO_);
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public StrategyArrDTOInterstitialV5.Builder addStrategyArrDTOBuilder() {
                // Adds a new element builder at the end, starting from the element type's default
                // instance, and returns it to be filled in.
                return getStrategyArrDTOFieldBuilder().addBuilder(
                        StrategyArrDTOInterstitialV5.getDefaultInstance());
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public StrategyArrDTOInterstitialV5.Builder addStrategyArrDTOBuilder(
                    int index) {
                // Inserts a new element builder at index, starting from the default instance.
                return getStrategyArrDTOFieldBuilder().addBuilder(
                        index, StrategyArrDTOInterstitialV5.getDefaultInstance());
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 StrategyArrDTO = 5;</code>
             */
            public List<StrategyArrDTOInterstitialV5.Builder>
            getStrategyArrDTOBuilderList() {
                // Returns builders for every element and makes any that do not exist yet; this
                // also switches the field to field-builder mode.
                return getStrategyArrDTOFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    StrategyArrDTOInterstitialV5, StrategyArrDTOInterstitialV5.Builder, StrategyArrDTOInterstitialV5OrBuilder>
            getStrategyArrDTOFieldBuilder() {
                // The first call moves the list into a new RepeatedFieldBuilderV3. It passes
                // whether this builder owns the list (flag 0x10), so the field builder knows
                // whether to copy before changing it, and passes the parent for change notices.
                // strategyArrDTO_ is then set to null so no path can use the old list.
                if (strategyArrDTOBuilder_ == null) {
                    strategyArrDTOBuilder_ = new RepeatedFieldBuilderV3<
                            StrategyArrDTOInterstitialV5, StrategyArrDTOInterstitialV5.Builder, StrategyArrDTOInterstitialV5OrBuilder>(
                            strategyArrDTO_,
                            ((bitField0_ & 0x00000010) != 0),
                            getParentForChildren(),
                            isClean());
                    strategyArrDTO_ = null;
                }
                return strategyArrDTOBuilder_;
            }

            /**
             * BidArrDTO list in plain mode, guarded by flag 0x20 in the same way strategyArrDTO_
             * is guarded by 0x10.
             */
            private List<StrategyArrDTOInterstitialV5> bidArrDTO_ =
                    Collections.emptyList();
            /**
             * Copy-on-write for field 6: copies into a new ArrayList only while flag 0x20 is
             * clear.
             */
            private void ensureBidArrDTOIsMutable() {
                if (!((bitField0_ & 0x00000020) != 0)) {
                    bidArrDTO_ = new ArrayList<StrategyArrDTOInterstitialV5>(bidArrDTO_);
                    bitField0_ |= 0x00000020;
                }
            }

            /**
             * Field-builder form for BidArrDTO; once set, bidArrDTO_ is null and every access goes
             * through it.
             */
            private RepeatedFieldBuilderV3<
                    StrategyArrDTOInterstitialV5, StrategyArrDTOInterstitialV5.Builder, StrategyArrDTOInterstitialV5OrBuilder> bidArrDTOBuilder_;

            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public List<StrategyArrDTOInterstitialV5> getBidArrDTOList() {
                // Read-only view of the current list object in plain mode, and the repeated
                // builder's list otherwise.
                if (bidArrDTOBuilder_ == null) {
                    return Collections.unmodifiableList(bidArrDTO_);
                } else {
                    return bidArrDTOBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public int getBidArrDTOCount() {
                if (bidArrDTOBuilder_ == null) {
                    return bidArrDTO_.size();
                } else {
                    return bidArrDTOBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public StrategyArrDTOInterstitialV5 getBidArrDTO(int index) {
                if (bidArrDTOBuilder_ == null) {
                    return bidArrDTO_.get(index);
                } else {
                    return bidArrDTOBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder setBidArrDTO(
                    int index, StrategyArrDTOInterstitialV5 value) {
                // null is refused in plain mode before the list is copied if needed; the index
                // must already exist.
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
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder setBidArrDTO(
                    int index, StrategyArrDTOInterstitialV5.Builder builderForValue) {
                // The builder argument is built right away; later edits to it are not seen here.
                if (bidArrDTOBuilder_ == null) {
                    ensureBidArrDTOIsMutable();
                    bidArrDTO_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    bidArrDTOBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder addBidArrDTO(StrategyArrDTOInterstitialV5 value) {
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
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder addBidArrDTO(
                    int index, StrategyArrDTOInterstitialV5 value) {
                // Inserts at index, which may equal the current size.
                if (bidArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBidArrDTOIsMutable();
                    bidArrDTO_.add(index, value);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder addBidArrDTO(
                    StrategyArrDTOInterstitialV5.Builder builderForValue) {
                if (bidArrDTOBuilder_ == null) {
                    ensureBidArrDTOIsMutable();
                    bidArrDTO_.add(builderForValue.build());
                    onChanged();
                } else {
                    bidArrDTOBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder addBidArrDTO(
                    int index, StrategyArrDTOInterstitialV5.Builder builderForValue) {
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
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder addAllBidArrDTO(
                    Iterable<? extends StrategyArrDTOInterstitialV5> values) {
                // Adds every element of values after the copy-on-write step; a null element raises
                // NullPointerException.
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
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder clearBidArrDTO() {
                // Plain mode goes back to the shared empty list and clears flag 0x20;
                // field-builder mode empties the repeated builder.
                if (bidArrDTOBuilder_ == null) {
                    bidArrDTO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public Builder removeBidArrDTO(int index) {
                // Copies a shared list before removing, so a message built earlier keeps the
                // element.
                if (bidArrDTOBuilder_ == null) {
                    ensureBidArrDTOIsMutable();
                    bidArrDTO_.remove(index);
                    onChanged();
                } else {
                    bidArrDTOBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public StrategyArrDTOInterstitialV5.Builder getBidArrDTOBuilder(
                    int index) {
                // Switches BidArrDTO to field-builder mode for good and returns the element's
                // builder.
                return getBidArrDTOFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public StrategyArrDTOInterstitialV5OrBuilder getBidArrDTOOrBuilder(
                    int index) {
                // The element itself in plain mode; in field-builder mode its builder if one
                // exists, or else the message.
                if (bidArrDTOBuilder_ == null) {
                    return bidArrDTO_.get(index);  } else {
                    return bidArrDTOBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public List<? extends StrategyArrDTOInterstitialV5OrBuilder>
            getBidArrDTOOrBuilderList() {
                if (bidArrDTOBuilder_ != null) {
                    return bidArrDTOBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(bidArrDTO_);
                }
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public StrategyArrDTOInterstitialV5.Builder addBidArrDTOBuilder() {
                // Adds a new element builder at the end, starting from the default instance.
                return getBidArrDTOFieldBuilder().addBuilder(
                        StrategyArrDTOInterstitialV5.getDefaultInstance());
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public StrategyArrDTOInterstitialV5.Builder addBidArrDTOBuilder(
                    int index) {
                return getBidArrDTOFieldBuilder().addBuilder(
                        index, StrategyArrDTOInterstitialV5.getDefaultInstance());
            }
            /**
             * <code>repeated .com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5 BidArrDTO = 6;</code>
             */
            public List<StrategyArrDTOInterstitialV5.Builder>
            getBidArrDTOBuilderList() {
                // Builders for every element, made as needed; this also switches to field-builder
                // mode.
                return getBidArrDTOFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    StrategyArrDTOInterstitialV5, StrategyArrDTOInterstitialV5.Builder, StrategyArrDTOInterstitialV5OrBuilder>
            getBidArrDTOFieldBuilder() {
                // Moves bidArrDTO_ into a new repeated builder on first call, passing flag 0x20 as
                // ownership, and then sets the plain field to null so only one form stays live.
                if (bidArrDTOBuilder_ == null) {
                    bidArrDTOBuilder_ = new RepeatedFieldBuilderV3<
                            StrategyArrDTOInterstitialV5, StrategyArrDTOInterstitialV5.Builder, StrategyArrDTOInterstitialV5OrBuilder>(
                            bidArrDTO_,
                            ((bitField0_ & 0x00000020) != 0),
                            getParentForChildren(),
                            isClean());
                    bidArrDTO_ = null;
                }
                return bidArrDTOBuilder_;
            }

            private int isPreload_ ;
            /**
             * <code>int32 IsPreload = 7;</code>
             *
             * @return The isPreload.
             */
            @Override
            public int getIsPreload() {
                return isPreload_;
            }
            /**
             * <code>int32 IsPreload = 7;</code>
             *
             * @param value The isPreload to set.
             * @return This builder for chaining.
             */
            public Builder setIsPreload(int value) {

                // Any int is kept; only a non-zero value is written out or carried over by
                // mergeFrom.
                isPreload_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 IsPreload = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIsPreload() {

                isPreload_ = 0;
                onChanged();
                return this;
            }

            private int bidTimeOut_ ;
            /**
             * <code>int32 bid_time_out = 8;</code>
             *
             * @return The bidTimeOut.
             */
            @Override
            public int getBidTimeOut() {
                return bidTimeOut_;
            }
            /**
             * <code>int32 bid_time_out = 8;</code>
             *
             * @param value The bidTimeOut to set.
             * @return This builder for chaining.
             */
            public Builder setBidTimeOut(int value) {

                // Same contract for bid_time_out: 0 means unset on the wire.
                bidTimeOut_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 bid_time_out = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearBidTimeOut() {

                bidTimeOut_ = 0;
                onChanged();
                return this;
            }

            private int globalTimeOut_ ;
            /**
             * <code>int32 global_time_out = 9;</code>
             *
             * @return The globalTimeOut.
             */
            @Override
            public int getGlobalTimeOut() {
                return globalTimeOut_;
            }
            /**
             * <code>int32 global_time_out = 9;</code>
             *
             * @param value The globalTimeOut to set.
             * @return This builder for chaining.
             */
            public Builder setGlobalTimeOut(int value) {

                // Same contract for global_time_out.
                globalTimeOut_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 global_time_out = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearGlobalTimeOut() {

                globalTimeOut_ = 0;
                onChanged();
                return this;
            }

            private int runWay_ ;
            /**
             * <code>int32 run_way = 10;</code>
             *
             * @return The runWay.
             */
            @Override
            public int getRunWay() {
                return runWay_;
            }
            /**
             * <code>int32 run_way = 10;</code>
             *
             * @param value The runWay to set.
             * @return This builder for chaining.
             */
            public Builder setRunWay(int value) {

                // Same contract for run_way.
                runWay_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 run_way = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRunWay() {

                // Same as setRunWay(0).
                runWay_ = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Final overrides only narrow the return type; unknown-field handling comes from
                // the base class.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:com.belvovik.sdk.Response.interstitial.DataInterstitialV5)
        }

        // @@protoc_insertion_point(class_scope:com.belvovik.sdk.Response.interstitial.DataInterstitialV5)
        private static final DataInterstitialV5 DEFAULT_INSTANCE;
        static {
            // Made with the no-arg constructor, so every string is empty, every int is 0 and both
            // lists are empty. newBuilder, toBuilder and mergeFrom compare against this exact
            // object by reference.
            DEFAULT_INSTANCE = new DataInterstitialV5();
        }

        /**
         * One shared object returned on every call; getDefaultInstance on the Builder and the
         * clear methods read their defaults from it.
         */
        public static DataInterstitialV5 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<DataInterstitialV5>
                PARSER = new AbstractParser<DataInterstitialV5>() {
            @Override
            public DataInterstitialV5 parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DataInterstitialV5(input, extensionRegistry);
            }
        };

        /**
         * Returns the same object as getParserForType; the anonymous parser keeps no fields of its
         * own.
         */
        public static Parser<DataInterstitialV5> parser() {
            return PARSER;
        }

        @Override
        public Parser<DataInterstitialV5> getParserForType() {
            return PARSER;
        }

        @Override
        public DataInterstitialV5 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by StrategyArrDTOInterstitialV5 and its Builder. Each string field has
     * a String getter and a UTF-8 ByteString getter, and AdPrice is a plain int.
     */
    public interface StrategyArrDTOInterstitialV5OrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5)
            MessageOrBuilder {

        /**
         * <code>string AppId = 1;</code>
         *
         * @return The appId.
         */
        String getAppId();
        /**
         * <code>string AppId = 1;</code>
         *
         * @return The bytes for appId.
         */
        ByteString
        getAppIdBytes();

        /**
         * <code>string ChannelIdentifier = 2;</code>
         *
         * @return The channelIdentifier.
         */
        String getChannelIdentifier();
        /**
         * <code>string ChannelIdentifier = 2;</code>
         *
         * @return The bytes for channelIdentifier.
         */
        ByteString
        getChannelIdentifierBytes();

        /**
         * <code>string AdsId = 3;</code>
         *
         * @return The adsId.
         */
        String getAdsId();
        /**
         * <code>string AdsId = 3;</code>
         *
         * @return The bytes for adsId.
         */
        ByteString
        getAdsIdBytes();

        /**
         * <code>string ThirdAdsId = 4;</code>
         *
         * @return The thirdAdsId.
         */
        String getThirdAdsId();
        /**
         * <code>string ThirdAdsId = 4;</code>
         *
         * @return The bytes for thirdAdsId.
         */
        ByteString
        getThirdAdsIdBytes();

        /**
         * <code>string ThirdAppId = 5;</code>
         *
         * @return The thirdAppId.
         */
        String getThirdAppId();
        /**
         * <code>string ThirdAppId = 5;</code>
         *
         * @return The bytes for thirdAppId.
         */
        ByteString
        getThirdAppIdBytes();

        /**
         * <code>string SecretKey = 6;</code>
         *
         * @return The secretKey.
         */
        String getSecretKey();
        /**
         * <code>string SecretKey = 6;</code>
         *
         * @return The bytes for secretKey.
         */
        ByteString
        getSecretKeyBytes();

        /**
         * <code>string ThirdUnitId = 7;</code>
         *
         * @return The thirdUnitId.
         */
        String getThirdUnitId();
        /**
         * <code>string ThirdUnitId = 7;</code>
         *
         * @return The bytes for thirdUnitId.
         */
        ByteString
        getThirdUnitIdBytes();

        /**
         * <code>int32 AdPrice = 8;</code>
         *
         * @return The adPrice.
         */
        int getAdPrice();
    }
    /**
     * Protobuf type {@code com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5}
     */
    public  static final class StrategyArrDTOInterstitialV5 extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5)
            StrategyArrDTOInterstitialV5OrBuilder {

        /**
         * Fixed version number for Java serialization. This message has seven string fields and
         * one int32 and no lists, so its Builder needs neither ownership flags nor field builders.
         */
        private static final long serialVersionUID = 0L;
        // Use StrategyArrDTOInterstitialV5.newBuilder() to construct.
        private StrategyArrDTOInterstitialV5(GeneratedMessageV3.Builder<?> builder) {
            // The base constructor takes the builder's unknown fields; buildPartial then copies
            // the eight known fields.
            super(builder);
        }
        /**
         * Every string starts as the empty string and adPrice_ as Java's 0; DEFAULT_INSTANCE and
         * the parsing constructor both start here.
         */
        private StrategyArrDTOInterstitialV5() {
            appId_ = "";
            channelIdentifier_ = "";
            adsId_ = "";
            thirdAdsId_ = "";
            thirdAppId_ = "";
            secretKey_ = "";
            thirdUnitId_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Unrecognised records kept from parsing, written back by writeTo and included by
            // equals and hashCode.
            return this.unknownFields;
        }
        private StrategyArrDTOInterstitialV5(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first, so any field missing from the input stays empty or 0.
            this();
            // A null registry is refused before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Only unknown fields need collecting here; every known field is a scalar assigned
            // straight into this object.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Tags 10, 18, 26, 34, 42, 50 and 58 are fields 1 to 7 with wire type 2
                    // (number << 3 | 2), and tag 64 is field 8 as a varint. Example: 3 << 3 | 2 =
                    // 26 selects AdsId.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1. The last occurrence wins, and invalid UTF-8 makes
                        // readStringRequireUtf8 throw InvalidProtocolBufferException.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            appId_ = s;
                            break;
                        }
                        // Field 2 (2 << 3 | 2 = 18), read the same way as AppId.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            channelIdentifier_ = s;
                            break;
                        }
                        // Field 3, with the last value kept.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            adsId_ = s;
                            break;
                        }
                        // Field 4 (4 << 3 | 2 = 34).
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            thirdAdsId_ = s;
                            break;
                        }
                        // Field 5 (5 << 3 | 2 = 42).
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            thirdAppId_ = s;
                            break;
                        }
                        // Field 6 (6 << 3 | 2 = 50), read as UTF-8 text like the others.
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            secretKey_ = s;
                            break;
                        }
                        // Field 7 (7 << 3 | 2 = 58).
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            thirdUnitId_ = s;
                            break;
                        }
                        // Field 8 as a varint (8 << 3 | 0 = 64); readInt32 keeps the low 32 bits,
                        // so negative values come back unchanged.
                        case 64: {

                            adPrice_ = input.readInt32();
                            break;
                        }
                        // Any other tag, including a known number with the wrong wire type, is
                        // stored as an unknown field; a false result means an end-group tag was
                        // read, and parsing stops.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so a builder merge can keep the fields read
                // so far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so only InvalidProtocolBufferException leaves
                // this constructor, with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeded or failed, so the unknown-field set is always
                // built.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptor
        getDescriptor() {
            // Reads the descriptor set by the outer static block from message type position 1.
            return internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the eight-name table to this class and its Builder on first use.
            return internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            StrategyArrDTOInterstitialV5.class, StrategyArrDTOInterstitialV5.Builder.class);
        }

        /**
         * Field-number constants used by hashCode, matching the tags in the parsing switch.
         */
        public static final int APPID_FIELD_NUMBER = 1;
        /**
         * String or ByteString holding the same text; volatile so a swapped-in form made by one
         * thread is seen complete by others.
         */
        private volatile Object appId_;
        /**
         * <code>string AppId = 1;</code>
         *
         * @return The appId.
         */
        @Override
        public String getAppId() {
            // Decodes a ByteString once and keeps the String in its place.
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
         * <code>string AppId = 1;</code>
         *
         * @return The bytes for appId.
         */
        @Override
        public ByteString
        getAppIdBytes() {
            // Encodes once and keeps the bytes; writeTo and getSerializedSize go through this
            // method.
            Object ref = appId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CHANNELIDENTIFIER_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString scheme as appId_.
         */
        private volatile Object channelIdentifier_;
        /**
         * <code>string ChannelIdentifier = 2;</code>
         *
         * @return The channelIdentifier.
         */
        @Override
        public String getChannelIdentifier() {
            // Decode-once getter, like getAppId.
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
        /**
         * <code>string ChannelIdentifier = 2;</code>
         *
         * @return The bytes for channelIdentifier.
         */
        @Override
        public ByteString
        getChannelIdentifierBytes() {
            Object ref = channelIdentifier_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                channelIdentifier_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ADSID_FIELD_NUMBER = 3;
        /**
         * Same scheme for field 3.
         */
        private volatile Object adsId_;
        /**
         * <code>string AdsId = 3;</code>
         *
         * @return The adsId.
         */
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
        /**
         * <code>string AdsId = 3;</code>
         *
         * @return The bytes for adsId.
         */
        @Override
        public ByteString
        getAdsIdBytes() {
            Object ref = adsId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                adsId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int THIRDADSID_FIELD_NUMBER = 4;
        /**
         * Same scheme for field 4.
         */
        private volatile Object thirdAdsId_;
        /**
         * <code>string ThirdAdsId = 4;</code>
         *
         * @return The thirdAdsId.
         */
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
        /**
         * <code>string ThirdAdsId = 4;</code>
         *
         * @return The bytes for thirdAdsId.
         */
        @Override
        public ByteString
        getThirdAdsIdBytes() {
            Object ref = thirdAdsId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                thirdAdsId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int THIRDAPPID_FIELD_NUMBER = 5;
        /**
         * Same scheme for field 5.
         */
        private volatile Object thirdAppId_;
        /**
         * <code>string ThirdAppId = 5;</code>
         *
         * @return The thirdAppId.
         */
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
        /**
         * <code>string ThirdAppId = 5;</code>
         *
         * @return The bytes for thirdAppId.
         */
        @Override
        public ByteString
        getThirdAppIdBytes() {
            Object ref = thirdAppId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                thirdAppId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SECRETKEY_FIELD_NUMBER = 6;
        /**
         * Same String-or-ByteString scheme for field 6; the value is stored and compared like any
         * other string field.
         */
        private volatile Object secretKey_;
        /**
         * <code>string SecretKey = 6;</code>
         *
         * @return The secretKey.
         */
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
        /**
         * <code>string SecretKey = 6;</code>
         *
         * @return The bytes for secretKey.
         */
        @Override
        public ByteString
        getSecretKeyBytes() {
            Object ref = secretKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                secretKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int THIRDUNITID_FIELD_NUMBER = 7;
        /**
         * Same scheme for field 7.
         */
        private volatile Object thirdUnitId_;
        /**
         * <code>string ThirdUnitId = 7;</code>
         *
         * @return The thirdUnitId.
         */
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
        /**
         * <code>string ThirdUnitId = 7;</code>
         *
         * @return The bytes for thirdUnitId.
         */
        @Override
        public ByteString
        getThirdUnitIdBytes() {
            Object ref = thirdUnitId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                thirdUnitId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ADPRICE_FIELD_NUMBER = 8;
        /**
         * Default 0; a 0 price is left out of the output and reads back as 0.
         */
        private int adPrice_;
        /**
         * <code>int32 AdPrice = 8;</code>
         *
         * @return The adPrice.
         */
        @Override
        public int getAdPrice() {
            return adPrice_;
        }

        /**
         * -1 means not yet checked and 1 true; with no required fields, the method below only ever
         * stores 1.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields 1 to 8 in order and skips empty strings and a 0 price, then the
            // unknown fields. Example: only AdsId "x" set gives three bytes: tag 26, length 1, and
            // the character.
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
            // A negative price is still written and takes a ten-byte varint after its tag byte.
            if (adPrice_ != 0) {
                output.writeInt32(8, adPrice_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; each branch below mirrors its condition in writeTo.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: AppId "abc" adds 1 tag byte + 1 length byte + 3 data bytes = 5.
            if (!getAppIdBytes().isEmpty()) {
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
                // Example: AdPrice 100 adds 1 tag byte + 1 varint byte = 2, since 100 is below
                // 128.
                size += CodedOutputStream.computeInt32Size(8, adPrice_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Another class falls back to the base comparison by descriptor and field map.
            if (!(obj instanceof StrategyArrDTOInterstitialV5)) {
                return super.equals(obj);
            }
            StrategyArrDTOInterstitialV5 other = (StrategyArrDTOInterstitialV5) obj;

            // Strings are compared through the getters, so stored ByteString and String forms of
            // the same text match.
            if (!getAppId()
                    .equals(other.getAppId())) return false;
            if (!getChannelIdentifier()
                    .equals(other.getChannelIdentifier())) return false;
            if (!getAdsId()
                    .equals(other.getAdsId())) return false;
            if (!getThirdAdsId()
                    .equals(other.getThirdAdsId())) return false;
            if (!getThirdAppId()
                    .equals(other.getThirdAppId())) return false;
            if (!getSecretKey()
                    .equals(other.getSecretKey())) return false;
            if (!getThirdUnitId()
                    .equals(other.getThirdUnitId())) return false;
            if (getAdPrice()
                    != other.getAdPrice()) return false;
            // Messages with equal known fields but different unrecognised data are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not computed yet, so a hash of exactly 0 is worked out again on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Same mixing scheme as DataInterstitialV5: the descriptor, then each field number
            // times 37 and value times 53, and the unknown fields times 29; all eight fields are
            // included even at their defaults.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + APPID_FIELD_NUMBER;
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
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * In-memory overloads throw InvalidProtocolBufferException on malformed input; the
         * initialization check that AbstractParser adds always passes for this type.
         */
        public static StrategyArrDTOInterstitialV5 parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static StrategyArrDTOInterstitialV5 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static StrategyArrDTOInterstitialV5 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static StrategyArrDTOInterstitialV5 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static StrategyArrDTOInterstitialV5 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static StrategyArrDTOInterstitialV5 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream overloads unwrap an underlying IOException so callers see the original failure.
         */
        public static StrategyArrDTOInterstitialV5 parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static StrategyArrDTOInterstitialV5 parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length first and then only that many bytes; returns null when the stream
         * is already at its end.
         */
        public static StrategyArrDTOInterstitialV5 parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static StrategyArrDTOInterstitialV5 parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static StrategyArrDTOInterstitialV5 parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from the CodedInputStream's current position.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static StrategyArrDTOInterstitialV5 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(StrategyArrDTOInterstitialV5 prototype) {
            // Copies the prototype's non-default fields into an empty builder, which makes them
            // equal to the prototype's.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance needs no merge; other messages are merged into a new Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // Builder for a nested position; edits are reported to parent.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5}
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5)
                StrategyArrDTOInterstitialV5OrBuilder {
            /**
             * StrategyArrDTOInterstitialV5.Builder has one changeable field per message field,
             * each read and written directly, with strings in the same String-or-ByteString form.
             */
            public static final Descriptor
            getDescriptor() {
                return internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the name table to this Builder class so reflective setters resolve.
                return internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StrategyArrDTOInterstitialV5.class, Builder.class);
            }

            // Construct using com.belvovik.sdk.Response.interstitial.Interstitial.StrategyArrDTOInterstitialV5.newBuilder()
            private Builder() {
                // Both constructors run the hook below, which does nothing for this type.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Records the parent builder that onChanged notifies.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // There are no message-typed fields here, so nothing is set up early even when
                // alwaysUseFieldBuilders is set.
                if (StrategyArrDTOInterstitialV5.alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // super.clear resets the unknown fields; each field then goes back to the empty
                // string or 0.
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
            public Descriptor
            getDescriptorForType() {
                return internal_static_com_belvovik_sdk_Response_interstitial_StrategyArrDTOInterstitialV5_descriptor;
            }

            @Override
            public StrategyArrDTOInterstitialV5 getDefaultInstanceForType() {
                return StrategyArrDTOInterstitialV5.getDefaultInstance();
            }

            @Override
            public StrategyArrDTOInterstitialV5 build() {
                // The initialization check never fails, since isInitialized on this type always
                // returns true.
                StrategyArrDTOInterstitialV5 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StrategyArrDTOInterstitialV5 buildPartial() {
                // The constructor takes the unknown fields; the eight fields are then copied as
                // whatever objects they hold at that moment.
                StrategyArrDTOInterstitialV5 result = new StrategyArrDTOInterstitialV5(this);
                result.appId_ = appId_;
                result.channelIdentifier_ = channelIdentifier_;
                result.adsId_ = adsId_;
                result.thirdAdsId_ = thirdAdsId_;
                result.thirdAppId_ = thirdAppId_;
                result.secretKey_ = secretKey_;
                result.thirdUnitId_ = thirdUnitId_;
                result.adPrice_ = adPrice_;
                // Tells the base class that a message has been built from this state.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // These overrides only narrow the return type for chaining and call the base
                // implementation.
                return super.clone();
            }
            @Override
            public Builder setField(
                    FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                // Same type takes the typed merge; any other Message goes through the
                // descriptor-driven base merge.
                if (other instanceof StrategyArrDTOInterstitialV5) {
                    return mergeFrom((StrategyArrDTOInterstitialV5)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(StrategyArrDTOInterstitialV5 other) {
                // Merging the default instance is skipped entirely, without onChanged.
                if (other == StrategyArrDTOInterstitialV5.getDefaultInstance()) return this;
                // Merge rule: each string from other replaces this one only when non-empty, and
                // the raw String or ByteString object is copied. Example: this AppId "a" merged
                // with other's "" stays "a"; with other's "b" it becomes "b".
                if (!other.getAppId().isEmpty()) {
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
                // The price is copied only when non-zero, so merging cannot reset it to 0.
                if (other.getAdPrice() != 0) {
                    setAdPrice(other.getAdPrice());
                }
                // Unknown fields are merged too, and the final onChanged always notifies a parent.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so this builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses a whole message and merges it; on failure, whatever was read before the
                // error is merged in the finally block and the error is then thrown.
                StrategyArrDTOInterstitialV5 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StrategyArrDTOInterstitialV5) e.getUnfinishedMessage();
                    // An underlying IOException is rethrown as that exception; otherwise the
                    // protobuf exception is thrown.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * String or ByteString form, starting as the empty string.
             */
            private Object appId_ = "";
            /**
             * <code>string AppId = 1;</code>
             *
             * @return The appId.
             */
            public String getAppId() {
                // Decodes a stored ByteString once and keeps the String.
                Object ref = appId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string AppId = 1;</code>
             *
             * @return The bytes for appId.
             */
            public ByteString
            getAppIdBytes() {
                // Encodes a stored String once and keeps the bytes.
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
             * <code>string AppId = 1;</code>
             *
             * @param value The appId to set.
             * @return This builder for chaining.
             */
            public Builder setAppId(
                    String value) {
                // null is refused; an empty string acts like clearAppId because it is not written
                // out.
                if (value == null) {
                    throw new NullPointerException();
                }

                appId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string AppId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAppId() {

                // Resets to the default instance's empty string.
                appId_ = getDefaultInstance().getAppId();
                onChanged();
                return this;
            }
            /**
             * <code>string AppId = 1;</code>
             *
             * @param value The bytes for appId to set.
             * @return This builder for chaining.
             */
            public Builder setAppIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is refused with IllegalArgumentException before the bytes are
                // stored.
                checkByteStringIsUtf8(value);

                appId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same form and rules as appId_ for field 2.
             */
            private Object channelIdentifier_ = "";
            /**
             * <code>string ChannelIdentifier = 2;</code>
             *
             * @return The channelIdentifier.
             */
            public String getChannelIdentifier() {
                Object ref = channelIdentifier_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    channelIdentifier_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ChannelIdentifier = 2;</code>
             *
             * @return The bytes for channelIdentifier.
             */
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
             * <code>string ChannelIdentifier = 2;</code>
             *
             * @param value The channelIdentifier to set.
             * @return This builder for chaining.
             */
            public Builder setChannelIdentifier(
                    String value) {
                // null is refused; empty means unset on the wire.
                if (value == null) {
                    throw new NullPointerException();
                }

                channelIdentifier_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ChannelIdentifier = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearChannelIdentifier() {

                channelIdentifier_ = getDefaultInstance().getChannelIdentifier();
                onChanged();
                return this;
            }
            /**
             * <code>string ChannelIdentifier = 2;</code>
             *
             * @param value The bytes for channelIdentifier to set.
             * @return This builder for chaining.
             */
            public Builder setChannelIdentifierBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // UTF-8 check before storing, as in setAppIdBytes.
                checkByteStringIsUtf8(value);

                channelIdentifier_ = value;
                onChanged();
                return this;
            }

            /**
             * Same form and rules for field 3.
             */
            private Object adsId_ = "";
            /**
             * <code>string AdsId = 3;</code>
             *
             * @return The adsId.
             */
            public String getAdsId() {
                Object ref = adsId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    adsId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string AdsId = 3;</code>
             *
             * @return The bytes for adsId.
             */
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
             * <code>string AdsId = 3;</code>
             *
             * @param value The adsId to set.
             * @return This builder for chaining.
             */
            public Builder setAdsId(
                    String value) {
                // null is refused; empty means unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                adsId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string AdsId = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAdsId() {

                adsId_ = getDefaultInstance().getAdsId();
                onChanged();
                return this;
            }
            /**
             * <code>string AdsId = 3;</code>
             *
             * @param value The bytes for adsId to set.
             * @return This builder for chaining.
             */
            public Builder setAdsIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes must be valid UTF-8.
                checkByteStringIsUtf8(value);

                adsId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same form and rules for field 4.
             */
            private Object thirdAdsId_ = "";
            /**
             * <code>string ThirdAdsId = 4;</code>
             *
             * @return The thirdAdsId.
             */
            public String getThirdAdsId() {
                Object ref = thirdAdsId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdAdsId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ThirdAdsId = 4;</code>
             *
             * @return The bytes for thirdAdsId.
             */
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
             * <code>string ThirdAdsId = 4;</code>
             *
             * @param value The thirdAdsId to set.
             * @return This builder for chaining.
             */
            public Builder setThirdAdsId(
                    String value) {
                // null is refused; empty means unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdAdsId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdAdsId = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearThirdAdsId() {

                thirdAdsId_ = getDefaultInstance().getThirdAdsId();
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdAdsId = 4;</code>
             *
             * @param value The bytes for thirdAdsId to set.
             * @return This builder for chaining.
             */
            public Builder setThirdAdsIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes must be valid UTF-8.
                checkByteStringIsUtf8(value);

                thirdAdsId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same form and rules for field 5.
             */
            private Object thirdAppId_ = "";
            /**
             * <code>string ThirdAppId = 5;</code>
             *
             * @return The thirdAppId.
             */
            public String getThirdAppId() {
                Object ref = thirdAppId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdAppId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ThirdAppId = 5;</code>
             *
             * @return The bytes for thirdAppId.
             */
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
             * <code>string ThirdAppId = 5;</code>
             *
             * @param value The thirdAppId to set.
             * @return This builder for chaining.
             */
            public Builder setThirdAppId(
                    String value) {
                // null is refused; empty means unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdAppId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdAppId = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearThirdAppId() {

                thirdAppId_ = getDefaultInstance().getThirdAppId();
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdAppId = 5;</code>
             *
             * @param value The bytes for thirdAppId to set.
             * @return This builder for chaining.
             */
            public Builder setThirdAppIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes must be valid UTF-8.
                checkByteStringIsUtf8(value);

                thirdAppId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same form and rules for field 6.
             */
            private Object secretKey_ = "";
            /**
             * <code>string SecretKey = 6;</code>
             *
             * @return The secretKey.
             */
            public String getSecretKey() {
                Object ref = secretKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    secretKey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string SecretKey = 6;</code>
             *
             * @return The bytes for secretKey.
             */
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
             * <code>string SecretKey = 6;</code>
             *
             * @param value The secretKey to set.
             * @return This builder for chaining.
             */
            public Builder setSecretKey(
                    String value) {
                // null is refused; an empty value is left out of the output.
                if (value == null) {
                    throw new NullPointerException();
                }

                secretKey_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string SecretKey = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSecretKey() {

                secretKey_ = getDefaultInstance().getSecretKey();
                onChanged();
                return this;
            }
            /**
             * <code>string SecretKey = 6;</code>
             *
             * @param value The bytes for secretKey to set.
             * @return This builder for chaining.
             */
            public Builder setSecretKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes must be valid UTF-8.
                checkByteStringIsUtf8(value);

                secretKey_ = value;
                onChanged();
                return this;
            }

            /**
             * Same form and rules for field 7.
             */
            private Object thirdUnitId_ = "";
            /**
             * <code>string ThirdUnitId = 7;</code>
             *
             * @return The thirdUnitId.
             */
            public String getThirdUnitId() {
                Object ref = thirdUnitId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdUnitId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ThirdUnitId = 7;</code>
             *
             * @return The bytes for thirdUnitId.
             */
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
             * <code>string ThirdUnitId = 7;</code>
             *
             * @param value The thirdUnitId to set.
             * @return This builder for chaining.
             */
            public Builder setThirdUnitId(
                    String value) {
                // null is refused; empty means unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdUnitId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdUnitId = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearThirdUnitId() {

                thirdUnitId_ = getDefaultInstance().getThirdUnitId();
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdUnitId = 7;</code>
             *
             * @param value The bytes for thirdUnitId to set.
             * @return This builder for chaining.
             */
            public Builder setThirdUnitIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes must be valid UTF-8.
                checkByteStringIsUtf8(value);

                thirdUnitId_ = value;
                onChanged();
                return this;
            }

            /**
             * Plain int, default 0.
             */
            private int adPrice_ ;
            /**
             * <code>int32 AdPrice = 8;</code>
             *
             * @return The adPrice.
             */
            @Override
            public int getAdPrice() {
                return adPrice_;
            }
            /**
             * <code>int32 AdPrice = 8;</code>
             *
             * @param value The adPrice to set.
             * @return This builder for chaining.
             */
            public Builder setAdPrice(int value) {

                // Any value is kept, including a negative one; 0 is left out of the output and
                // skipped by mergeFrom.
                adPrice_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 AdPrice = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAdPrice() {

                adPrice_ = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Final overrides only narrow the return type; the base class handles unknown
                // fields.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5)
        }

        // @@protoc_insertion_point(class_scope:com.belvovik.sdk.Response.interstitial.StrategyArrDTOInterstitialV5)
        private static final StrategyArrDTOInterstitialV5 DEFAULT_INSTANCE;
        static {
            // Made with the no-arg constructor: seven empty strings and a 0 price. Builders and
            // mergeFrom compare against this exact object by reference.
            DEFAULT_INSTANCE = new StrategyArrDTOInterstitialV5();
        }

        public static StrategyArrDTOInterstitialV5 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<StrategyArrDTOInterstitialV5>
                PARSER = new AbstractParser<StrategyArrDTOInterstitialV5>() {
            @Override
            public StrategyArrDTOInterstitialV5 parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new StrategyArrDTOInterstitialV5(input, extensionRegistry);
            }
        };

        /**
         * The same object getParserForType returns, used by DataInterstitialV5 to read each list
         * element.
         */
        public static Parser<StrategyArrDTOInterstitialV5> parser() {
            return PARSER;
        }

        @Override
        public Parser<StrategyArrDTOInterstitialV5> getParserForType() {
            return PARSER;
        }

        @Override
        public StrategyArrDTOInterstitialV5 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

}

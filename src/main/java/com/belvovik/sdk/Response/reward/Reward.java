/*
 * Holds two immutable protobuf message types, Data and StrategyArrDTORewardV5, together with their
 * builders, parsers and serializers, and the static schema setup both types depend on. A Data
 * carries scalar int32 settings, two strings and two repeated lists whose elements are
 * StrategyArrDTORewardV5 entries; each entry carries seven strings and one int32. Bytes come in
 * through the static parseFrom overloads, which pass a CodedInputStream to each type's PARSER. The
 * PARSER calls the private stream constructor, which reads tagged fields in a loop and parses
 * nested entries through StrategyArrDTORewardV5.parser(). Builders gather values and buildPartial
 * copies them into a new message, while writeTo and getSerializedSize emit only fields that differ
 * from zero or empty. The outer class's static block builds the descriptors and field accessor
 * tables that getDescriptor and every reflective call read.
 */
package com.belvovik.sdk.Response.reward;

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
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class for both message types and the shared descriptor state; the private
 * constructor below keeps it from being instantiated, so callers only use its static members and
 * nested types.
 */
public final class Reward {
  private Reward() {}
  /**
   * The body is empty, so passing a registry here adds nothing to it; the method exists so callers
   * can register this file the same way as any other.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast makes the call resolve to the ExtensionRegistryLite overload above; without it the
    // call would pick this same overload again and recurse without end.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both Data and Data.Builder, so code that only reads fields can
   * take either a finished message or a builder still being filled in. String fields come in two
   * forms, a decoded String and its raw UTF-8 ByteString.
   */
  public interface DataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Data)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>string DynamicKey = 1;</code>
     */
    String getDynamicKey();

    /**
     * <code>string DynamicKey = 1;</code>
     */
    ByteString
        getDynamicKeyBytes();

    /**
     * <code>int32 StrategyIdentifier = 2;</code>
     */
    int getStrategyIdentifier();

    /**
     * <code>int32 ParallelNumber = 3;</code>
     */
    int getParallelNumber();

    /**
     * <code>string OrderId = 4;</code>
     */
    String getOrderId();

    /**
     * <code>string OrderId = 4;</code>
     */
    ByteString
        getOrderIdBytes();

    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> 
        getStrategyArrDTOList();
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getStrategyArrDTO(int index);
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    int getStrategyArrDTOCount();
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    java.util.List<? extends com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> 
        getStrategyArrDTOOrBuilderList();
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder getStrategyArrDTOOrBuilder(
        int index);

    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> 
        getBidArrDTOList();
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getBidArrDTO(int index);
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    int getBidArrDTOCount();
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    java.util.List<? extends com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> 
        getBidArrDTOOrBuilderList();
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder getBidArrDTOOrBuilder(
        int index);

    /**
     * <code>int32 IsPreload = 7;</code>
     */
    int getIsPreload();

    /**
     * <code>int32 bid_time_out = 8;</code>
     */
    int getBidTimeOut();

    /**
     * <code>int32 global_time_out = 9;</code>
     */
    int getGlobalTimeOut();

    /**
     * <code>int32 run_way = 10;</code>
     */
    int getRunWay();
  }
  /**
   * Protobuf type {@code Data}
   */
  public  static final class Data extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:Data)
      DataOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Data.newBuilder() to construct.
    private Data(GeneratedMessageV3.Builder<?> builder) {
      // Only hands the builder to the superclass; the field values are assigned afterwards, one by
      // one, in Builder.buildPartial.
      super(builder);
    }
    /**
     * Sets the default state: both strings empty and both lists the shared immutable empty list.
     * DEFAULT_INSTANCE is built with this constructor, and the parsing constructor calls it first
     * so that fields absent from the input keep these defaults.
     */
    private Data() {
      dynamicKey_ = "";
      orderId_ = "";
      strategyArrDTO_ = java.util.Collections.emptyList();
      bidArrDTO_ = java.util.Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds every field the parsing loop did not recognise; keeping it lets writeTo put those
      // bytes back out, so data passing through this type is not lost.
      return this.unknownFields;
    }
    /**
     * Reads fields until readTag returns 0 at the end of input, or until parseUnknownField reports
     * an end-group tag. When a scalar or string field appears more than once on the wire the last
     * value wins, while list entries are appended in the order they arrive.
     */
    private Data(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The null registry is rejected before any bytes are read, because the nested readMessage
      // calls below pass it on to the element parser.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x10 records that strategyArrDTO_ has been replaced by a fresh ArrayList during this
      // parse, and bit 0x20 does the same for bidArrDTO_. Until the first element arrives each
      // field still holds the shared empty list set by this(), which cannot be added to.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Every tag is (field number << 3) | wire type, so each case label below decodes to one
          // field: wire type 0 is a varint and wire type 2 is a length-prefixed string or message.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 (1 << 3 = 8) with wire type 2. readStringRequireUtf8 throws
            // InvalidProtocolBufferException on bytes that are not valid UTF-8 instead of storing
            // them.
            case 10: {
              String s = input.readStringRequireUtf8();

              dynamicKey_ = s;
              break;
            }
            // Tag 16 is field 2 with wire type 0; readInt32 reads a varint and keeps its low 32
            // bits, so a negative value sent as a ten-byte varint comes back as the same negative
            // int.
            case 16: {

              strategyIdentifier_ = input.readInt32();
              break;
            }
            // Tag 24 is field 3 (3 << 3 = 24) as a varint.
            case 24: {

              parallelNumber_ = input.readInt32();
              break;
            }
            // Tag 34 is field 4 (4 << 3 = 32, plus wire type 2).
            case 34: {
              String s = input.readStringRequireUtf8();

              orderId_ = s;
              break;
            }
            // Tag 42 is field 5 (40 + 2), one length-prefixed StrategyArrDTORewardV5 per record;
            // three tag-42 records yield a three-element list in the order they were read.
            case 42: {
              // Allocates the ArrayList only for the first element and sets the bit, so later
              // elements of the same field reuse that list.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                strategyArrDTO_ = new java.util.ArrayList<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5>();
                mutable_bitField0_ |= 0x00000010;
              }
              strategyArrDTO_.add(
                  input.readMessage(com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.parser(), extensionRegistry));
              break;
            }
            // Tag 50 is field 6 (48 + 2); it carries the same element type as field 5 and uses the
            // same lazy allocation with bit 0x20.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                bidArrDTO_ = new java.util.ArrayList<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5>();
                mutable_bitField0_ |= 0x00000020;
              }
              bidArrDTO_.add(
                  input.readMessage(com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.parser(), extensionRegistry));
              break;
            }
            // Tag 56 is field 7 (7 << 3) as a varint; tags 64, 72 and 80 below are fields 8, 9 and
            // 10 read the same way.
            case 56: {

              isPreload_ = input.readInt32();
              break;
            }
            case 64: {

              bidTimeOut_ = input.readInt32();
              break;
            }
            case 72: {

              globalTimeOut_ = input.readInt32();
              break;
            }
            case 80: {

              runWay_ = input.readInt32();
              break;
            }
            // Any other tag lands here, including a known field number that arrives with an
            // unexpected wire type: field 2 sent as fixed64 has tag 17 (16 + 1) and is kept as an
            // unknown field. parseUnknownField returns false for an end-group tag, which ends the
            // loop.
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
        // setUnfinishedMessage attaches this partly filled object to the exception, so
        // Builder.mergeFrom can still merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain IOExceptions from the stream are wrapped so callers see one exception type, and
        // the wrapper also carries the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs after success and after failure alike. A list allocated during the parse is wrapped
        // unmodifiable so the message cannot be changed through a getter, while a list that never
        // received an element still holds the shared empty list.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          strategyArrDTO_ = java.util.Collections.unmodifiableList(strategyArrDTO_);
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          bidArrDTO_ = java.util.Collections.unmodifiableList(bidArrDTO_);
        }
        // Built in the finally block so that a partial message attached to an exception also
        // carries the unknown fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns message type 0 of the file descriptor, which the outer static block stores before
     * any instance of this class can exist.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Reward.internal_static_com_belvovik_sdk_Response_reward_Data_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Maps each schema field to its accessor methods for reflective calls such as getField and
      // setField; ensureFieldAccessorsInitialized looks those methods up on the first call and
      // reuses them afterwards.
      return Reward.internal_static_com_belvovik_sdk_Response_reward_Data_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.belvovik.sdk.Response.reward.Reward.Data.class, com.belvovik.sdk.Response.reward.Reward.Data.Builder.class);
    }

    private int bitField0_;
    public static final int DYNAMICKEY_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString: the parser stores a String, while a builder set
     * through setDynamicKeyBytes passes a ByteString on. It is volatile so that the converted
     * value a getter caches is visible to other threads.
     */
    private volatile Object dynamicKey_;
    /**
     * <code>string DynamicKey = 1;</code>
     */
    public String getDynamicKey() {
      // A ByteString is decoded as UTF-8 once and written back into the field, so later calls
      // return the cached String without decoding again.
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
     */
    public ByteString
        getDynamicKeyBytes() {
      // The reverse conversion: a String is encoded to UTF-8 and cached. writeTo and
      // getSerializedSize call this method to test for emptiness, so the cache spares them from
      // encoding again. Calls that alternate between the two getters convert the value each time,
      // because each one replaces the other's cached form.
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

    public static final int STRATEGYIDENTIFIER_FIELD_NUMBER = 2;
    private int strategyIdentifier_;
    /**
     * <code>int32 StrategyIdentifier = 2;</code>
     */
    public int getStrategyIdentifier() {
      return strategyIdentifier_;
    }

    public static final int PARALLELNUMBER_FIELD_NUMBER = 3;
    private int parallelNumber_;
    /**
     * <code>int32 ParallelNumber = 3;</code>
     */
    public int getParallelNumber() {
      return parallelNumber_;
    }

    public static final int ORDERID_FIELD_NUMBER = 4;
    private volatile Object orderId_;
    /**
     * <code>string OrderId = 4;</code>
     */
    public String getOrderId() {
      // Same String/ByteString caching as getDynamicKey, applied to the OrderId field.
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
     */
    public ByteString
        getOrderIdBytes() {
      // Same caching as getDynamicKeyBytes; serialization calls this to decide whether field 4 is
      // written.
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

    public static final int STRATEGYARRDTO_FIELD_NUMBER = 5;
    /**
     * Holds either the shared empty list or a list made unmodifiable by the parser or by
     * Builder.buildPartial, so the getters below return it directly without copying.
     */
    private java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> strategyArrDTO_;
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    public java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> getStrategyArrDTOList() {
      return strategyArrDTO_;
    }
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    public java.util.List<? extends com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> 
        getStrategyArrDTOOrBuilderList() {
      // The same list object serves as the OrBuilder view, since each StrategyArrDTORewardV5
      // message also implements StrategyArrDTORewardV5OrBuilder.
      return strategyArrDTO_;
    }
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    public int getStrategyArrDTOCount() {
      return strategyArrDTO_.size();
    }
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getStrategyArrDTO(int index) {
      // List.get throws IndexOutOfBoundsException for any index outside 0 to
      // getStrategyArrDTOCount() - 1, including every index when the list is empty.
      return strategyArrDTO_.get(index);
    }
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
     */
    public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder getStrategyArrDTOOrBuilder(
        int index) {
      return strategyArrDTO_.get(index);
    }

    public static final int BIDARRDTO_FIELD_NUMBER = 6;
    /**
     * Follows the same ownership rules as strategyArrDTO_; it is filled from tag 50 records and
     * written out as field 6.
     */
    private java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> bidArrDTO_;
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    public java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> getBidArrDTOList() {
      return bidArrDTO_;
    }
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    public java.util.List<? extends com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> 
        getBidArrDTOOrBuilderList() {
      return bidArrDTO_;
    }
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    public int getBidArrDTOCount() {
      return bidArrDTO_.size();
    }
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getBidArrDTO(int index) {
      return bidArrDTO_.get(index);
    }
    /**
     * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
     */
    public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder getBidArrDTOOrBuilder(
        int index) {
      return bidArrDTO_.get(index);
    }

    public static final int ISPRELOAD_FIELD_NUMBER = 7;
    /**
     * An int32 field defaults to 0, and writeTo skips 0, so a field explicitly set to zero and a
     * field never sent read back the same; the same holds for the three int fields below.
     */
    private int isPreload_;
    /**
     * <code>int32 IsPreload = 7;</code>
     */
    public int getIsPreload() {
      return isPreload_;
    }

    public static final int BID_TIME_OUT_FIELD_NUMBER = 8;
    private int bidTimeOut_;
    /**
     * <code>int32 bid_time_out = 8;</code>
     */
    public int getBidTimeOut() {
      return bidTimeOut_;
    }

    public static final int GLOBAL_TIME_OUT_FIELD_NUMBER = 9;
    private int globalTimeOut_;
    /**
     * <code>int32 global_time_out = 9;</code>
     */
    public int getGlobalTimeOut() {
      return globalTimeOut_;
    }

    public static final int RUN_WAY_FIELD_NUMBER = 10;
    private int runWay_;
    /**
     * <code>int32 run_way = 10;</code>
     */
    public int getRunWay() {
      return runWay_;
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized. Data declares no
     * required fields, so the check below stores 1 on the first call and no path in this class
     * stores 0.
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

    /**
     * Writes fields in ascending field number, each only when it differs from its default, then
     * the unknown fields. Any field added here must also be counted in getSerializedSize, since
     * the length prefixes of enclosing messages are computed from that method.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Calling getDynamicKeyBytes first caches the encoded form in dynamicKey_, so writeString
      // receives the ByteString and does not encode the string a second time.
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
      // Each element is written as its own tag-5 record with a length prefix, so a two-element
      // list produces two separate records rather than one combined block.
      for (int i = 0; i < strategyArrDTO_.size(); i++) {
        output.writeMessage(5, strategyArrDTO_.get(i));
      }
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
      // Unknown fields go last, so bytes this type did not recognise when parsing pass through
      // unchanged on re-serialization.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value stays valid because none of
      // a built message's fields changes after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // computeStringSize counts the tag, a varint length and the UTF-8 bytes: DynamicKey "ab"
      // costs 1 + 1 + 2 = 4 bytes.
      if (!getDynamicKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, dynamicKey_);
      }
      if (strategyIdentifier_ != 0) {
        // For StrategyIdentifier 300 this adds 1 tag byte plus a 2-byte varint, 3 in all; a
        // negative value takes a 10-byte varint, so -1 costs 11 bytes.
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
      for (int i = 0; i < strategyArrDTO_.size(); i++) {
        // Each element costs its tag, a varint length and the element's own getSerializedSize,
        // which the element memoizes separately.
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
      // Unknown fields are counted as well, keeping the total equal to what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares through the getters, so two messages are equal even when one holds a String and
      // the other a ByteString for the same text. Lists are compared element by element in order,
      // and objects of another class are left to the superclass.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.belvovik.sdk.Response.reward.Reward.Data)) {
        return super.equals(obj);
      }
      com.belvovik.sdk.Response.reward.Reward.Data other = (com.belvovik.sdk.Response.reward.Reward.Data) obj;

      if (!getDynamicKey()
          .equals(other.getDynamicKey())) return false;
      if (getStrategyIdentifier()
          != other.getStrategyIdentifier()) return false;
      if (getParallelNumber()
          != other.getParallelNumber()) return false;
      if (!getOrderId()
          .equals(other.getOrderId())) return false;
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
      // Unknown fields take part too, so two messages that differ only in unrecognised bytes are
      // not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed. If a computed hash happens to be 0 it is simply recomputed on
      // each call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor, then each field number and value, using the multipliers 19, 37, 53
      // and 29. The first step gives 19 * 41 = 779 plus the descriptor's hash.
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
      // A list contributes only when it has entries. This keeps the hash consistent with equals,
      // since two messages with empty lists always hash alike.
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

    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // All the parseFrom overloads delegate to PARSER. The ByteBuffer, ByteString and byte[]
      // forms treat the whole input as one message and throw InvalidProtocolBufferException; the
      // InputStream and CodedInputStream forms throw IOException.
      return PARSER.parseFrom(data);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(InputStream input)
        throws IOException {
      // Reads the InputStream to its end as a single message, so it cannot be used for a stream
      // that carries several messages one after another.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // written with writeDelimitedTo can be read back in sequence. It returns null when the
      // stream is already at its end.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.belvovik.sdk.Response.reward.Reward.Data parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from DEFAULT_INSTANCE.toBuilder() yields a blank Builder, since toBuilder skips
      // the merge for the default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.belvovik.sdk.Response.reward.Reward.Data prototype) {
      // The new builder receives every non-default field of prototype through mergeFrom; lists
      // take prototype's entries.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Merging the default instance would change nothing, so it is skipped; any other instance is
      // copied into a fresh Builder by mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified when this builder changes, so a builder nested inside another
      // builder's list marks the outer builder as changed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Data}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:Data)
        com.belvovik.sdk.Response.reward.Reward.DataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Reward.internal_static_com_belvovik_sdk_Response_reward_Data_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Reward.internal_static_com_belvovik_sdk_Response_reward_Data_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.belvovik.sdk.Response.reward.Reward.Data.class, com.belvovik.sdk.Response.reward.Reward.Data.Builder.class);
      }

      // Construct using com.belvovik.sdk.Response.reward.Reward.Data.newBuilder()
      private Builder() {
        // Normally no nested field builders exist until one is requested. The flag checked in
        // maybeForceBuilderInitialization below makes them be created at once instead.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creating both field builders here switches both list fields of this builder into
       * field-builder mode from the start.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getStrategyArrDTOFieldBuilder();
          getBidArrDTOFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default. A list still in plain mode returns to the shared
        // empty list with its ownership bit cleared, while a list already managed by a field
        // builder is emptied through that builder, which stays in place.
        super.clear();
        dynamicKey_ = "";

        strategyIdentifier_ = 0;

        parallelNumber_ = 0;

        orderId_ = "";

        if (strategyArrDTOBuilder_ == null) {
          strategyArrDTO_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          strategyArrDTOBuilder_.clear();
        }
        if (bidArrDTOBuilder_ == null) {
          bidArrDTO_ = java.util.Collections.emptyList();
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
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Reward.internal_static_com_belvovik_sdk_Response_reward_Data_descriptor;
      }

      @Override
      public com.belvovik.sdk.Response.reward.Reward.Data getDefaultInstanceForType() {
        return com.belvovik.sdk.Response.reward.Reward.Data.getDefaultInstance();
      }

      @Override
      public com.belvovik.sdk.Response.reward.Reward.Data build() {
        // isInitialized always returns true for Data, so the exception branch is never taken and
        // build gives the same result as buildPartial.
        com.belvovik.sdk.Response.reward.Reward.Data result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public com.belvovik.sdk.Response.reward.Reward.Data buildPartial() {
        com.belvovik.sdk.Response.reward.Reward.Data result = new com.belvovik.sdk.Response.reward.Reward.Data(this);
        int to_bitField0_ = 0;
        // String fields are copied as references, keeping whichever String or ByteString form the
        // builder currently holds.
        result.dynamicKey_ = dynamicKey_;
        result.strategyIdentifier_ = strategyIdentifier_;
        result.parallelNumber_ = parallelNumber_;
        result.orderId_ = orderId_;
        if (strategyArrDTOBuilder_ == null) {
          // If the builder owns a mutable ArrayList (bit 0x10), it is wrapped unmodifiable and the
          // bit is cleared. The message and the builder then share that list, and the builder's
          // next edit first copies it into a new ArrayList through ensureStrategyArrDTOIsMutable,
          // leaving the built message unchanged.
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            strategyArrDTO_ = java.util.Collections.unmodifiableList(strategyArrDTO_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.strategyArrDTO_ = strategyArrDTO_;
        } else {
          // In field-builder mode the list is produced by the field builder, which builds any
          // nested element builders it holds.
          result.strategyArrDTO_ = strategyArrDTOBuilder_.build();
        }
        if (bidArrDTOBuilder_ == null) {
          // Same hand-over as for StrategyArrDTO, using bit 0x20 for the bid list.
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            bidArrDTO_ = java.util.Collections.unmodifiableList(bidArrDTO_);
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
        // onBuilt records that this builder's state has been handed to a message, which affects
        // how later changes are reported to a parent builder.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // This override and the ones below only narrow the return type to Builder, so calls can be
        // chained without casts.
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Another Data goes to the typed merge below; any other Message type is left to the
        // superclass's reflective merge.
        if (other instanceof com.belvovik.sdk.Response.reward.Reward.Data) {
          return mergeFrom((com.belvovik.sdk.Response.reward.Reward.Data)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars and strings are overwritten only when other's value is non-default, so merging can
       * never reset a field to 0 or empty. If this builder has StrategyIdentifier 5, merging 0
       * leaves 5 and merging 7 gives 7. Lists are concatenated and unknown fields merged.
       */
      public Builder mergeFrom(com.belvovik.sdk.Response.reward.Reward.Data other) {
        // Merging the default instance would change nothing, so it returns at once and skips the
        // final onChanged.
        if (other == com.belvovik.sdk.Response.reward.Reward.Data.getDefaultInstance()) return this;
        if (!other.getDynamicKey().isEmpty()) {
          // The raw reference is copied, keeping other's String or ByteString form without
          // converting it.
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
        if (strategyArrDTOBuilder_ == null) {
          if (!other.strategyArrDTO_.isEmpty()) {
            // An empty list here simply adopts other's immutable list by reference, with the
            // ownership bit cleared so a later edit copies it first. Otherwise the list is made
            // mutable and other's entries are appended: [a] merged with [b, c] gives [a, b, c].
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
          if (!other.strategyArrDTO_.isEmpty()) {
            // An empty field builder is disposed and replaced by other's list. A new field builder
            // is created right away only when alwaysUseFieldBuilders is set; otherwise the field
            // stays in plain-list mode.
            if (strategyArrDTOBuilder_.isEmpty()) {
              strategyArrDTOBuilder_.dispose();
              strategyArrDTOBuilder_ = null;
              strategyArrDTO_ = other.strategyArrDTO_;
              bitField0_ = (bitField0_ & ~0x00000010);
              strategyArrDTOBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getStrategyArrDTOFieldBuilder() : null;
            } else {
              // A non-empty field builder appends other's entries after its own, keeping their
              // order.
              strategyArrDTOBuilder_.addAllMessages(other.strategyArrDTO_);
            }
          }
        }
        // Same merge rules as for StrategyArrDTO, applied to the bid list and bit 0x20.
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
        this.mergeUnknownFields(other.unknownFields);
        // Called even when nothing changed, so a parent builder is notified after every
        // non-default merge.
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true, so build never throws for a missing field of this type.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole Data first and then merges it into this builder, so the rules of the
        // typed mergeFrom also apply to parsed input: non-default values overwrite and list
        // entries append.
        com.belvovik.sdk.Response.reward.Reward.Data parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partial message attached to the exception is taken, and the
          // finally block merges it before the exception propagates, so the builder keeps the
          // fields read before the error. unwrapIOException rethrows the underlying IOException
          // when the stream itself failed.
          parsedMessage = (com.belvovik.sdk.Response.reward.Reward.Data) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x10 means strategyArrDTO_ is an ArrayList owned by this builder, and bit 0x20 means
       * the same for bidArrDTO_. A clear bit means the list may be shared with the empty default
       * or with a built message, and it must be copied before any write.
       */
      private int bitField0_;

      /**
       * Holds a String or a ByteString, depending on which setter or merge supplied the value
       * last.
       */
      private Object dynamicKey_ = "";
      /**
       * <code>string DynamicKey = 1;</code>
       */
      public String getDynamicKey() {
        // Decodes a held ByteString once and caches the String, as the message getter does.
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
       */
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
       * <code>string DynamicKey = 1;</code>
       */
      public Builder setDynamicKey(
          String value) {
        // Null is rejected with NullPointerException; clearDynamicKey is the way to return to the
        // empty value.
        if (value == null) {
    throw new NullPointerException();
  }
  
        dynamicKey_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string DynamicKey = 1;</code>
       */
      public Builder clearDynamicKey() {
        
        // Resets to the default instance's value, the empty string, which writeTo then leaves out.
        dynamicKey_ = getDefaultInstance().getDynamicKey();
        onChanged();
        return this;
      }
      /**
       * <code>string DynamicKey = 1;</code>
       */
      public Builder setDynamicKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
  // matching the parser, which rejects such strings as well.
  checkByteStringIsUtf8(value);
        
        dynamicKey_ = value;
        onChanged();
        return this;
      }

      private int strategyIdentifier_ ;
      /**
       * <code>int32 StrategyIdentifier = 2;</code>
       */
      public int getStrategyIdentifier() {
        return strategyIdentifier_;
      }
      /**
       * <code>int32 StrategyIdentifier = 2;</code>
       */
      public Builder setStrategyIdentifier(int value) {
        
        // Any int is accepted, negatives included; onChanged then reports the edit to a parent
        // builder if there is one.
        strategyIdentifier_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 StrategyIdentifier = 2;</code>
       */
      public Builder clearStrategyIdentifier() {
        
        strategyIdentifier_ = 0;
        onChanged();
        return this;
      }

      private int parallelNumber_ ;
      /**
       * <code>int32 ParallelNumber = 3;</code>
       */
      public int getParallelNumber() {
        return parallelNumber_;
      }
      /**
       * <code>int32 ParallelNumber = 3;</code>
       */
      public Builder setParallelNumber(int value) {
        
        // Same plain assignment and change notification as setStrategyIdentifier.
        parallelNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 ParallelNumber = 3;</code>
       */
      public Builder clearParallelNumber() {
        
        parallelNumber_ = 0;
        onChanged();
        return this;
      }

      private Object orderId_ = "";
      /**
       * <code>string OrderId = 4;</code>
       */
      public String getOrderId() {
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
       */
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
       * <code>string OrderId = 4;</code>
       */
      public Builder setOrderId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Same null rule as setDynamicKey, applied to OrderId.
        orderId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string OrderId = 4;</code>
       */
      public Builder clearOrderId() {
        
        orderId_ = getDefaultInstance().getOrderId();
        onChanged();
        return this;
      }
      /**
       * <code>string OrderId = 4;</code>
       */
      public Builder setOrderIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setDynamicKeyBytes, so a builder never holds invalid bytes for field 4.
  checkByteStringIsUtf8(value);
        
        orderId_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list and is replaced by a private ArrayList on the first edit.
       */
      private java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> strategyArrDTO_ =
        java.util.Collections.emptyList();
      private void ensureStrategyArrDTOIsMutable() {
        // Copies the current contents, which may be the empty default or a list shared with a
        // built message, into a new ArrayList the first time only; later edits reuse it while bit
        // 0x10 stays set.
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          strategyArrDTO_ = new java.util.ArrayList<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5>(strategyArrDTO_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Null until a nested builder is requested. Once created it owns the elements, and
       * strategyArrDTO_ is set to null, which is why each accessor below branches on this field.
       */
      private RepeatedFieldBuilderV3<
          com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> strategyArrDTOBuilder_;

      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> getStrategyArrDTOList() {
        if (strategyArrDTOBuilder_ == null) {
          // Returns an unmodifiable view so callers cannot edit the list without the ownership bit
          // being updated; the view reflects later edits made through this builder to the same
          // ArrayList.
          return java.util.Collections.unmodifiableList(strategyArrDTO_);
        } else {
          return strategyArrDTOBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public int getStrategyArrDTOCount() {
        if (strategyArrDTOBuilder_ == null) {
          return strategyArrDTO_.size();
        } else {
          return strategyArrDTOBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getStrategyArrDTO(int index) {
        if (strategyArrDTOBuilder_ == null) {
          return strategyArrDTO_.get(index);
        } else {
          return strategyArrDTOBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder setStrategyArrDTO(
          int index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 value) {
        if (strategyArrDTOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          // Copies the list first if it is shared, then replaces the element; index must lie
          // between 0 and count - 1.
          ensureStrategyArrDTOIsMutable();
          strategyArrDTO_.set(index, value);
          onChanged();
        } else {
          strategyArrDTOBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder setStrategyArrDTO(
          int index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder builderForValue) {
        if (strategyArrDTOBuilder_ == null) {
          ensureStrategyArrDTOIsMutable();
          // builderForValue is built at this point, so later edits to that builder do not change
          // the stored entry.
          strategyArrDTO_.set(index, builderForValue.build());
          onChanged();
        } else {
          strategyArrDTOBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder addStrategyArrDTO(com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 value) {
        if (strategyArrDTOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStrategyArrDTOIsMutable();
          // Appends at the end after making sure the list is owned by this builder.
          strategyArrDTO_.add(value);
          onChanged();
        } else {
          strategyArrDTOBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder addStrategyArrDTO(
          int index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 value) {
        if (strategyArrDTOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStrategyArrDTOIsMutable();
          // Inserting at index shifts later elements one place to the right; index may equal the
          // current count, which appends.
          strategyArrDTO_.add(index, value);
          onChanged();
        } else {
          strategyArrDTOBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder addStrategyArrDTO(
          com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder builderForValue) {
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
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder addStrategyArrDTO(
          int index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder builderForValue) {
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
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder addAllStrategyArrDTO(
          Iterable<? extends com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> values) {
        if (strategyArrDTOBuilder_ == null) {
          ensureStrategyArrDTOIsMutable();
          // Appends every element of values in iteration order to the owned list.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, strategyArrDTO_);
          onChanged();
        } else {
          strategyArrDTOBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder clearStrategyArrDTO() {
        if (strategyArrDTOBuilder_ == null) {
          // In plain mode the list returns to the shared empty list and the ownership bit is
          // cleared; in field-builder mode the field builder is emptied instead.
          strategyArrDTO_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          strategyArrDTOBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public Builder removeStrategyArrDTO(int index) {
        if (strategyArrDTOBuilder_ == null) {
          ensureStrategyArrDTOIsMutable();
          // Removing shifts later elements one place to the left, so indices held by callers past
          // this point move down by one.
          strategyArrDTO_.remove(index);
          onChanged();
        } else {
          strategyArrDTOBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder getStrategyArrDTOBuilder(
          int index) {
        // Forces creation of the field builder, which switches this list into field-builder mode;
        // edits to the returned builder show up in this builder's list.
        return getStrategyArrDTOFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder getStrategyArrDTOOrBuilder(
          int index) {
        if (strategyArrDTOBuilder_ == null) {
          // Returns the stored message in plain mode, or the element's live builder or message
          // from the field builder.
          return strategyArrDTO_.get(index);  } else {
          return strategyArrDTOBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public java.util.List<? extends com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> 
           getStrategyArrDTOOrBuilderList() {
        if (strategyArrDTOBuilder_ != null) {
          return strategyArrDTOBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(strategyArrDTO_);
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder addStrategyArrDTOBuilder() {
        // Appends a default entry and returns its builder, so the new element can be filled in
        // place.
        return getStrategyArrDTOFieldBuilder().addBuilder(
            com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.getDefaultInstance());
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder addStrategyArrDTOBuilder(
          int index) {
        return getStrategyArrDTOFieldBuilder().addBuilder(
            index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.getDefaultInstance());
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 StrategyArrDTO = 5;</code>
       */
      public java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder> 
           getStrategyArrDTOBuilderList() {
        // Forces field-builder mode, like getStrategyArrDTOBuilder, and returns the builders of
        // all elements.
        return getStrategyArrDTOFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> 
          getStrategyArrDTOFieldBuilder() {
        // Hands the current list to the new field builder along with whether this builder owns it
        // (bit 0x10), the parent used for change notices and the current clean state. The list
        // field is then set to null so that no stale copy stays in use.
        if (strategyArrDTOBuilder_ == null) {
          strategyArrDTOBuilder_ = new RepeatedFieldBuilderV3<
              com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder>(
                  strategyArrDTO_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          strategyArrDTO_ = null;
        }
        return strategyArrDTOBuilder_;
      }

      /**
       * Follows the same ownership scheme as strategyArrDTO_, using bit 0x20.
       */
      private java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> bidArrDTO_ =
        java.util.Collections.emptyList();
      private void ensureBidArrDTOIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          // Copy-on-first-write for the bid list, matching ensureStrategyArrDTOIsMutable.
          bidArrDTO_ = new java.util.ArrayList<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5>(bidArrDTO_);
          bitField0_ |= 0x00000020;
         }
      }

      private RepeatedFieldBuilderV3<
          com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> bidArrDTOBuilder_;

      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> getBidArrDTOList() {
        if (bidArrDTOBuilder_ == null) {
          // Unmodifiable view of the owned or shared list while no field builder exists.
          return java.util.Collections.unmodifiableList(bidArrDTO_);
        } else {
          return bidArrDTOBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public int getBidArrDTOCount() {
        if (bidArrDTOBuilder_ == null) {
          return bidArrDTO_.size();
        } else {
          return bidArrDTOBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getBidArrDTO(int index) {
        if (bidArrDTOBuilder_ == null) {
          return bidArrDTO_.get(index);
        } else {
          return bidArrDTOBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder setBidArrDTO(
          int index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 value) {
        if (bidArrDTOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBidArrDTOIsMutable();
          // Replaces the element at index after copying a shared list; index must be in range.
          bidArrDTO_.set(index, value);
          onChanged();
        } else {
          bidArrDTOBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder setBidArrDTO(
          int index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder builderForValue) {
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
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder addBidArrDTO(com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 value) {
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
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder addBidArrDTO(
          int index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 value) {
        if (bidArrDTOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBidArrDTOIsMutable();
          // Inserts at index and shifts later bid entries right; an index equal to the count
          // appends.
          bidArrDTO_.add(index, value);
          onChanged();
        } else {
          bidArrDTOBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder addBidArrDTO(
          com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder builderForValue) {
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
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder addBidArrDTO(
          int index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder builderForValue) {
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
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder addAllBidArrDTO(
          Iterable<? extends com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5> values) {
        if (bidArrDTOBuilder_ == null) {
          ensureBidArrDTOIsMutable();
          // Appends every element of values in iteration order to the owned bid list.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, bidArrDTO_);
          onChanged();
        } else {
          bidArrDTOBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder clearBidArrDTO() {
        if (bidArrDTOBuilder_ == null) {
          // Empties the bid list, using the same two-mode rule as clearStrategyArrDTO.
          bidArrDTO_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
          onChanged();
        } else {
          bidArrDTOBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public Builder removeBidArrDTO(int index) {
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
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder getBidArrDTOBuilder(
          int index) {
        // Switches the bid list into field-builder mode and returns the builder for the element at
        // index.
        return getBidArrDTOFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder getBidArrDTOOrBuilder(
          int index) {
        if (bidArrDTOBuilder_ == null) {
          return bidArrDTO_.get(index);  } else {
          return bidArrDTOBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public java.util.List<? extends com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> 
           getBidArrDTOOrBuilderList() {
        if (bidArrDTOBuilder_ != null) {
          return bidArrDTOBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(bidArrDTO_);
        }
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder addBidArrDTOBuilder() {
        // Appends a default bid entry and returns its live builder.
        return getBidArrDTOFieldBuilder().addBuilder(
            com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.getDefaultInstance());
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder addBidArrDTOBuilder(
          int index) {
        return getBidArrDTOFieldBuilder().addBuilder(
            index, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.getDefaultInstance());
      }
      /**
       * <code>repeated .com.belvovik.sdk.Response.reward.StrategyArrDTORewardV5 BidArrDTO = 6;</code>
       */
      public java.util.List<com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder> 
           getBidArrDTOBuilderList() {
        return getBidArrDTOFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder> 
          getBidArrDTOFieldBuilder() {
        // Builds the field builder from the current bid list and ownership bit, then sets
        // bidArrDTO_ to null.
        if (bidArrDTOBuilder_ == null) {
          bidArrDTOBuilder_ = new RepeatedFieldBuilderV3<
              com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder>(
                  bidArrDTO_,
                  ((bitField0_ & 0x00000020) == 0x00000020),
                  getParentForChildren(),
                  isClean());
          bidArrDTO_ = null;
        }
        return bidArrDTOBuilder_;
      }

      private int isPreload_ ;
      /**
       * <code>int32 IsPreload = 7;</code>
       */
      public int getIsPreload() {
        return isPreload_;
      }
      /**
       * <code>int32 IsPreload = 7;</code>
       */
      public Builder setIsPreload(int value) {
        
        // Plain assignment; 0 is the default and is not written by writeTo.
        isPreload_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 IsPreload = 7;</code>
       */
      public Builder clearIsPreload() {
        
        isPreload_ = 0;
        onChanged();
        return this;
      }

      private int bidTimeOut_ ;
      /**
       * <code>int32 bid_time_out = 8;</code>
       */
      public int getBidTimeOut() {
        return bidTimeOut_;
      }
      /**
       * <code>int32 bid_time_out = 8;</code>
       */
      public Builder setBidTimeOut(int value) {
        
        // Any int is stored as given; nothing checks its range.
        bidTimeOut_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 bid_time_out = 8;</code>
       */
      public Builder clearBidTimeOut() {
        
        bidTimeOut_ = 0;
        onChanged();
        return this;
      }

      private int globalTimeOut_ ;
      /**
       * <code>int32 global_time_out = 9;</code>
       */
      public int getGlobalTimeOut() {
        return globalTimeOut_;
      }
      /**
       * <code>int32 global_time_out = 9;</code>
       */
      public Builder setGlobalTimeOut(int value) {
        
        // Stored as given and written as field 9 when non-zero.
        globalTimeOut_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 global_time_out = 9;</code>
       */
      public Builder clearGlobalTimeOut() {
        
        globalTimeOut_ = 0;
        onChanged();
        return this;
      }

      private int runWay_ ;
      /**
       * <code>int32 run_way = 10;</code>
       */
      public int getRunWay() {
        return runWay_;
      }
      /**
       * <code>int32 run_way = 10;</code>
       */
      public Builder setRunWay(int value) {
        
        // Stored as given and written as field 10 when non-zero.
        runWay_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 run_way = 10;</code>
       */
      public Builder clearRunWay() {
        
        runWay_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Narrows the return type only; the unknown fields replace any held by this builder.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Adds the given unknown fields to those already held, unlike setUnknownFields, which
        // replaces them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:Data)
    }

    // @@protoc_insertion_point(class_scope:Data)
    private static final com.belvovik.sdk.Response.reward.Reward.Data DEFAULT_INSTANCE;
    static {
      // The shared all-default message, used by newBuilder, by toBuilder's shortcut and by the
      // early return in mergeFrom.
      DEFAULT_INSTANCE = new com.belvovik.sdk.Response.reward.Reward.Data();
    }

    public static com.belvovik.sdk.Response.reward.Reward.Data getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Data>
        PARSER = new AbstractParser<Data>() {
      @Override
      public Data parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Data(input, extensionRegistry);
      }
    };

    public static Parser<Data> parser() {
      // Exposed for code that parses Data nested inside other messages, in the same way this file
      // parses StrategyArrDTORewardV5 through its parser().
      return PARSER;
    }

    @Override
    public Parser<Data> getParserForType() {
      return PARSER;
    }

    @Override
    public com.belvovik.sdk.Response.reward.Reward.Data getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by StrategyArrDTORewardV5 and its builder, covering seven string fields,
   * each with a String and a ByteString form, and one int32.
   */
  public interface StrategyArrDTORewardV5OrBuilder extends
      // @@protoc_insertion_point(interface_extends:StrategyArrDTORewardV5)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>string AppId = 1;</code>
     */
    String getAppId();

    /**
     * <code>string AppId = 1;</code>
     */
    ByteString
        getAppIdBytes();

    /**
     * <code>string ChannelIdentifier = 2;</code>
     */
    String getChannelIdentifier();

    /**
     * <code>string ChannelIdentifier = 2;</code>
     */
    ByteString
        getChannelIdentifierBytes();

    /**
     * <code>string AdsId = 3;</code>
     */
    String getAdsId();

    /**
     * <code>string AdsId = 3;</code>
     */
    ByteString
        getAdsIdBytes();

    /**
     * <code>string ThirdAdsId = 4;</code>
     */
    String getThirdAdsId();

    /**
     * <code>string ThirdAdsId = 4;</code>
     */
    ByteString
        getThirdAdsIdBytes();

    /**
     * <code>string ThirdAppId = 5;</code>
     */
    String getThirdAppId();

    /**
     * <code>string ThirdAppId = 5;</code>
     */
    ByteString
        getThirdAppIdBytes();

    /**
     * <code>string SecretKey = 6;</code>
     */
    String getSecretKey();

    /**
     * <code>string SecretKey = 6;</code>
     */
    ByteString
        getSecretKeyBytes();

    /**
     * <code>string ThirdUnitId = 7;</code>
     */
    String getThirdUnitId();

    /**
     * <code>string ThirdUnitId = 7;</code>
     */
    ByteString
        getThirdUnitIdBytes();

    /**
     * <code>int32 AdPrice = 8;</code>
     */
    int getAdPrice();
  }
  /**
   * Protobuf type {@code StrategyArrDTORewardV5}
   */
  public  static final class StrategyArrDTORewardV5 extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:StrategyArrDTORewardV5)
      StrategyArrDTORewardV5OrBuilder {
  private static final long serialVersionUID = 0L;
    // Use StrategyArrDTORewardV5.newBuilder() to construct.
    private StrategyArrDTORewardV5(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * All seven strings start empty and AdPrice starts at 0; DEFAULT_INSTANCE and the parsing
     * constructor both begin from this state.
     */
    private StrategyArrDTORewardV5() {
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
      return this.unknownFields;
    }
    /**
     * Same loop as the Data parser, without ownership bits because this type has no lists. Each
     * call reads one entry; the Data parser calls it once for every tag-42 or tag-50 record.
     */
    private StrategyArrDTORewardV5(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The null check happens before any bytes are read, as in the Data parser.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // The string fields 1 to 7 arrive as tags 10, 18, 26, 34, 42, 50 and 58, each being (n
          // << 3) | 2; AdPrice arrives as tag 64 = 8 << 3 with wire type 0. Tag values only have
          // meaning inside one message type, so 42 here is ThirdAppId, not a list entry.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              String s = input.readStringRequireUtf8();

              appId_ = s;
              break;
            }
            // Tag 18 is field 2 (16 + 2), ChannelIdentifier.
            case 18: {
              String s = input.readStringRequireUtf8();

              channelIdentifier_ = s;
              break;
            }
            // Tag 26 is field 3 (24 + 2).
            case 26: {
              String s = input.readStringRequireUtf8();

              adsId_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              thirdAdsId_ = s;
              break;
            }
            // Tag 42 is field 5 (40 + 2), a plain string in this type.
            case 42: {
              String s = input.readStringRequireUtf8();

              thirdAppId_ = s;
              break;
            }
            // Tag 50 is field 6 (48 + 2), SecretKey, read like every other string field.
            case 50: {
              String s = input.readStringRequireUtf8();

              secretKey_ = s;
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              thirdUnitId_ = s;
              break;
            }
            // Tag 64 is field 8 as a varint; the last occurrence wins if the field is repeated on
            // the wire.
            case 64: {

              adPrice_ = input.readInt32();
              break;
            }
            // Unknown tags, or known field numbers with the wrong wire type, are kept in
            // unknownFields; an end-group tag stops the loop.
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
        // Attaches the partial entry so a builder's stream mergeFrom can keep what was read before
        // the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Built in the finally block so partial entries carry their unknown fields too.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns message type 1 of the file descriptor, set by the outer static block.
      return Reward.internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Reward.internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.class, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder.class);
    }

    public static final int APPID_FIELD_NUMBER = 1;
    /**
     * Each of the seven string fields holds a String or a ByteString and is volatile, so the form
     * cached by a getter is visible to other threads.
     */
    private volatile Object appId_;
    /**
     * <code>string AppId = 1;</code>
     */
    public String getAppId() {
      // Decodes a held ByteString as UTF-8 once and caches the String; the six other string
      // getters below follow the same pattern.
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
     */
    public ByteString
        getAppIdBytes() {
      // Encodes a held String to UTF-8 once and caches it; writeTo and getSerializedSize rely on
      // this to test for emptiness cheaply.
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

    public static final int CHANNELIDENTIFIER_FIELD_NUMBER = 2;
    private volatile Object channelIdentifier_;
    /**
     * <code>string ChannelIdentifier = 2;</code>
     */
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
    /**
     * <code>string ChannelIdentifier = 2;</code>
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

    public static final int ADSID_FIELD_NUMBER = 3;
    private volatile Object adsId_;
    /**
     * <code>string AdsId = 3;</code>
     */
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

    public static final int THIRDADSID_FIELD_NUMBER = 4;
    private volatile Object thirdAdsId_;
    /**
     * <code>string ThirdAdsId = 4;</code>
     */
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

    public static final int THIRDAPPID_FIELD_NUMBER = 5;
    private volatile Object thirdAppId_;
    /**
     * <code>string ThirdAppId = 5;</code>
     */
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

    public static final int SECRETKEY_FIELD_NUMBER = 6;
    private volatile Object secretKey_;
    /**
     * <code>string SecretKey = 6;</code>
     */
    public String getSecretKey() {
      // SecretKey is stored and converted exactly like the other string fields; nothing in this
      // class treats it differently.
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

    public static final int THIRDUNITID_FIELD_NUMBER = 7;
    private volatile Object thirdUnitId_;
    /**
     * <code>string ThirdUnitId = 7;</code>
     */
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

    public static final int ADPRICE_FIELD_NUMBER = 8;
    /**
     * Defaults to 0, which writeTo skips, so an explicit 0 and an absent value read back the same.
     */
    private int adPrice_;
    /**
     * <code>int32 AdPrice = 8;</code>
     */
    public int getAdPrice() {
      return adPrice_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Like Data, this type has no required fields, so the first call stores 1 and returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Writes non-empty strings in field order 1 to 7, then AdPrice if non-zero, then unknown
      // fields; an all-default entry writes no bytes except unknown fields.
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
      if (adPrice_ != 0) {
        output.writeInt32(8, adPrice_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Memoized like Data's size. AppId "x1" alone costs 1 + 1 + 2 = 4 bytes, and adding AdPrice
      // 150 costs 1 + 2 = 3 more, 7 in total.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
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
        size += CodedOutputStream
          .computeInt32Size(8, adPrice_);
      }
      // Unknown fields are counted so the size matches what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5)) {
        return super.equals(obj);
      }
      com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 other = (com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5) obj;

      // Compares the decoded strings, so the String and ByteString forms of the same text are
      // equal; then AdPrice and the unknown fields.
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
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme as Data.hashCode, with every field included unconditionally because
      // none is a list.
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

    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Whole-input parse of one entry; the forms below mirror Data's overloads and throw the same
      // exception types.
      return PARSER.parseFrom(data);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseDelimitedFrom(InputStream input)
        throws IOException {
      // Length-prefixed read, so several entries can be read in sequence from one stream; returns
      // null at the stream's end.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Blank builder through the default instance's toBuilder shortcut.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance skips the merge; any other instance is copied with mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code StrategyArrDTORewardV5}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:StrategyArrDTORewardV5)
        com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5OrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Reward.internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Reward.internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.class, com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.Builder.class);
      }

      // Construct using com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The body of the flag check is empty because this type has no nested lists whose builders
       * could be created early.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets all strings to empty and AdPrice to 0; there are no lists, so no ownership bits
        // need clearing.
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
        return Reward.internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_descriptor;
      }

      @Override
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getDefaultInstanceForType() {
        return com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.getDefaultInstance();
      }

      @Override
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 build() {
        // isInitialized is always true here, so build returns buildPartial's result unchanged.
        com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 buildPartial() {
        // Copies each reference and the int; no ownership bookkeeping is needed because every
        // field is a String, a ByteString or an int.
        com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 result = new com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5(this);
        result.appId_ = appId_;
        result.channelIdentifier_ = channelIdentifier_;
        result.adsId_ = adsId_;
        result.thirdAdsId_ = thirdAdsId_;
        result.thirdAppId_ = thirdAppId_;
        result.secretKey_ = secretKey_;
        result.thirdUnitId_ = thirdUnitId_;
        result.adPrice_ = adPrice_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // This override and the ones below only narrow the return type for chaining.
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Typed merge for entries of this type; other Message types go to the reflective
        // superclass merge.
        if (other instanceof com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5) {
          return mergeFrom((com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 other) {
        // Merging the default instance is skipped at once, so no change notice is sent.
        if (other == com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5.getDefaultInstance()) return this;
        // Each string is overwritten only when other's is non-empty, so merging an entry with an
        // empty AppId keeps this builder's AppId.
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
        // AdPrice is overwritten only when other's is non-zero: merging 0 into 250 leaves 250.
        if (other.getAdPrice() != 0) {
          setAdPrice(other.getAdPrice());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole entry and merges it; on an error the partial entry is merged before the
        // exception is rethrown, as in Data.Builder.
        com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Holds whichever form, String or ByteString, the last setter or merge supplied; the six
       * string fields below behave the same way.
       */
      private Object appId_ = "";
      /**
       * <code>string AppId = 1;</code>
       */
      public String getAppId() {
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
       */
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
       * <code>string AppId = 1;</code>
       */
      public Builder setAppId(
          String value) {
        // Null is rejected; clearAppId is the way back to the empty default.
        if (value == null) {
    throw new NullPointerException();
  }
  
        appId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string AppId = 1;</code>
       */
      public Builder clearAppId() {
        
        // Resets to the default instance's value, the empty string.
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      /**
       * <code>string AppId = 1;</code>
       */
      public Builder setAppIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Non-UTF-8 bytes are rejected with IllegalArgumentException, matching the parser's
  // readStringRequireUtf8.
  checkByteStringIsUtf8(value);
        
        appId_ = value;
        onChanged();
        return this;
      }

      private Object channelIdentifier_ = "";
      /**
       * <code>string ChannelIdentifier = 2;</code>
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
       */
      public Builder setChannelIdentifier(
          String value) {
        // Same null rule as setAppId; every String setter in this builder rejects null.
        if (value == null) {
    throw new NullPointerException();
  }
  
        channelIdentifier_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ChannelIdentifier = 2;</code>
       */
      public Builder clearChannelIdentifier() {
        
        channelIdentifier_ = getDefaultInstance().getChannelIdentifier();
        onChanged();
        return this;
      }
      /**
       * <code>string ChannelIdentifier = 2;</code>
       */
      public Builder setChannelIdentifierBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setAppIdBytes.
  checkByteStringIsUtf8(value);
        
        channelIdentifier_ = value;
        onChanged();
        return this;
      }

      private Object adsId_ = "";
      /**
       * <code>string AdsId = 3;</code>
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
      /**
       * <code>string AdsId = 3;</code>
       */
      public Builder clearAdsId() {
        
        adsId_ = getDefaultInstance().getAdsId();
        onChanged();
        return this;
      }
      /**
       * <code>string AdsId = 3;</code>
       */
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

      private Object thirdAdsId_ = "";
      /**
       * <code>string ThirdAdsId = 4;</code>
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
       */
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
       * <code>string ThirdAdsId = 4;</code>
       */
      public Builder clearThirdAdsId() {
        
        thirdAdsId_ = getDefaultInstance().getThirdAdsId();
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdAdsId = 4;</code>
       */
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

      private Object thirdAppId_ = "";
      /**
       * <code>string ThirdAppId = 5;</code>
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
       */
      public Builder setThirdAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        thirdAppId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdAppId = 5;</code>
       */
      public Builder clearThirdAppId() {
        
        thirdAppId_ = getDefaultInstance().getThirdAppId();
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdAppId = 5;</code>
       */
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

      private Object secretKey_ = "";
      /**
       * <code>string SecretKey = 6;</code>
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
       */
      public Builder setSecretKey(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored like any other string field; no extra handling is applied to SecretKey.
        secretKey_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string SecretKey = 6;</code>
       */
      public Builder clearSecretKey() {
        
        secretKey_ = getDefaultInstance().getSecretKey();
        onChanged();
        return this;
      }
      /**
       * <code>string SecretKey = 6;</code>
       */
      public Builder setSecretKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check applies here as for every Bytes setter.
  checkByteStringIsUtf8(value);
        
        secretKey_ = value;
        onChanged();
        return this;
      }

      private Object thirdUnitId_ = "";
      /**
       * <code>string ThirdUnitId = 7;</code>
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
       */
      public Builder setThirdUnitId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        thirdUnitId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdUnitId = 7;</code>
       */
      public Builder clearThirdUnitId() {
        
        thirdUnitId_ = getDefaultInstance().getThirdUnitId();
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdUnitId = 7;</code>
       */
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

      private int adPrice_ ;
      /**
       * <code>int32 AdPrice = 8;</code>
       */
      public int getAdPrice() {
        return adPrice_;
      }
      /**
       * <code>int32 AdPrice = 8;</code>
       */
      public Builder setAdPrice(int value) {
        
        // Any int is accepted, negatives included; a negative value costs 11 bytes on the wire.
        adPrice_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 AdPrice = 8;</code>
       */
      public Builder clearAdPrice() {
        
        // Back to 0, which writeTo leaves out.
        adPrice_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Narrows the return type; replaces the builder's unknown fields.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Adds to the builder's unknown fields rather than replacing them.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:StrategyArrDTORewardV5)
    }

    // @@protoc_insertion_point(class_scope:StrategyArrDTORewardV5)
    private static final com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 DEFAULT_INSTANCE;
    static {
      // The shared all-default entry, returned by getDefaultInstance and used by the builders'
      // shortcuts.
      DEFAULT_INSTANCE = new com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5();
    }

    public static com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<StrategyArrDTORewardV5>
        PARSER = new AbstractParser<StrategyArrDTORewardV5>() {
      @Override
      public StrategyArrDTORewardV5 parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new StrategyArrDTORewardV5(input, extensionRegistry);
      }
    };

    public static Parser<StrategyArrDTORewardV5> parser() {
      return PARSER;
    }

    @Override
    public Parser<StrategyArrDTORewardV5> getParserForType() {
      return PARSER;
    }

    @Override
    public com.belvovik.sdk.Response.reward.Reward.StrategyArrDTORewardV5 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * The message descriptors and accessor tables below are filled in once by the static block at
   * the end of this class and only read afterwards.
   */
  private static final Descriptors.Descriptor
    internal_static_com_belvovik_sdk_Response_reward_Data_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_belvovik_sdk_Response_reward_Data_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor stored by the assigner callback in the static block.
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the assigner callback rather than directly by the
   * static block.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema of this file as string pieces joined by concatenation; only the
    // library call below reads it. The field numbers and types it declares are used for
    // reflection, while the switch cases and writeTo methods above hard-code their own, so the two
    // must be changed together.
    String[] descriptorData = {
      "\n\014reward.proto\022\036com.adcash.sdk.Response." +
      "reward\032\031google/protobuf/any.proto\"\315\002\n\004Da" +
      "ta\022\022\n\nDynamicKey\030\001 \001(\t\022\032\n\022StrategyIdenti" +
      "fier\030\002 \001(\005\022\026\n\016ParallelNumber\030\003 \001(\005\022\017\n\007Or" +
      "derId\030\004 \001(\t\022N\n\016StrategyArrDTO\030\005 \003(\01326" +
      ".com.adcash.sdk.Response.reward.Strategy" +
      "ArrDTORewardV5\022I\n\tBidArrDTO\030\006 \003(\01326.com." +
      "adcash.sdk.Response.reward.StrategyArrDT" +
      "ORewardV5\022\021\n\tIsPreload\030\007 \001(\005\022\024\n\014bid_time" +
      "_out\030\010 \001(\005\022\027\n\017global_time_out\030\t \001(\005\022\017\n\007r" +
      "un_way\030\n \001(\005\"\262\001\n\026StrategyArrDTORewardV5\022" +
      "\r\n\005AppId\030\001 \001(\t\022\031\n\021ChannelIdentifier\030\002 \001(" +
      "\t\022\r\n\005AdsId\030\003 \001(\t\022\022\n\nThirdAdsId\030\004 \001(\t\022\022\n" +
      "\nThirdAppId\030\005 \001(\t\022\021\n\tSecretKey\030\006 \001(\t\022\023\n\013" +
      "ThirdUnitId\030\007 \001(\t\022\017\n\007AdPrice\030\010 \001(\005b\006prot" +
      "o3"
    };
    // The library calls this once the descriptor is built; it stores the root in descriptor and
    // returns null, so no extension registry is created.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor from descriptorData, links the listed dependency's descriptor and
    // then invokes the assigner; the lookups below depend on descriptor being set by that point.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          AnyProto.getDescriptor(),
        }, assigner);
    // Message types are indexed in declaration order, 0 for Data and 1 for StrategyArrDTORewardV5,
    // so reordering the schema would swap these lookups.
    internal_static_com_belvovik_sdk_Response_reward_Data_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These names are matched in field order to the getX and setX methods by reflection, for
    // example BidTimeOut to getBidTimeOut. Renaming an accessor without updating this array makes
    // ensureFieldAccessorsInitialized fail on its first call.
    internal_static_com_belvovik_sdk_Response_reward_Data_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_belvovik_sdk_Response_reward_Data_descriptor,
        new String[] { "DynamicKey", "StrategyIdentifier", "ParallelNumber", "OrderId", "StrategyArrDTO", "BidArrDTO", "IsPreload", "BidTimeOut", "GlobalTimeOut", "RunWay", });
    internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Field order and names for the entry type's accessor table; AdPrice resolves to getAdPrice
    // and setAdPrice.
    internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_belvovik_sdk_Response_reward_StrategyArrDTORewardV5_descriptor,
        new String[] { "AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "SecretKey", "ThirdUnitId", "AdPrice", });
    AnyProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}

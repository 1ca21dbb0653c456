package com.belvovik.sdk.Response.banner;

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

public final class Banner {
   private static final Descriptors.Descriptor internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   static {
      String[] descriptorData = new String[]{"\n\fbanner.proto\u0012\u001ecom.adcash.sdk.Response.banner\u001a\u0019google/protobuf/any.proto\"\u00d7\u0002\n\fDataBannerV5\u0012\u0012\n\nDynamicKey\u0018\u0001 \u0001(\t\u0012\u001a\n\u0012StrategyIdentifier\u0018\u0002 \u0001(\u0005\u0012\u0016\n\u000eParallelNumber\u0018\u0003 \u0001(\u0005\u0012\u000f\n\u0007OrderId\u0018\u0004 \u0001(\t\u0012O\n\u000eStrategyArrDTO\u0018\u0005 \u0003(\u000b27.com.adcash.sdk.Response.banner.StrategyArrDTOBannerlV5\u0012J\n\tBidArrDTO\u0018\u0006 \u0003(\u000b27.com.adcash.sdk.Response.banner.StrategyArrDTOBannerlV5\u0012\u0011\n\tIsPreload\u0018\u0007 \u0001(\u0005\u0012\u0014\n\fbid_time_out\u0018\b \u0001(\u0005\u0012\u0017\n\u000fglobal_time_out\u0018\t \u0001(\u0005\u0012\u000f\n\u0007run_way\u0018\n \u0001(\u0005\"\u00b3\u0001\n\u0017StrategyArrDTOBannerlV5\u0012\r\n\u0005AppId\u0018\u0001 \u0001(\t\u0012\u0019\n\u0011ChannelIdentifier\u0018\u0002 \u0001(\t\u0012\r\n\u0005AdsId\u0018\u0003 \u0001(\t\u0012\u0012\n\nThirdAdsId\u0018\u0004 \u0001(\t\u0012\u0012\n\nThirdAppId\u0018\u0005 \u0001(\t\u0012\u0011\n\tSecretKey\u0018\u0006 \u0001(\t\u0012\u0013\n\u000bThirdUnitId\u0018\u0007 \u0001(\t\u0012\u000f\n\u0007AdPrice\u0018\b \u0001(\u0005b\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            Banner.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{AnyProto.getDescriptor()}, assigner);
      internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_descriptor, new String[]{"DynamicKey", "StrategyIdentifier", "ParallelNumber", "OrderId", "StrategyArrDTO", "BidArrDTO", "IsPreload", "BidTimeOut", "GlobalTimeOut", "RunWay"});
      internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
      internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_descriptor, new String[]{"AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "SecretKey", "ThirdUnitId", "AdPrice"});
      AnyProto.getDescriptor();
   }

   private Banner() {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static final class DataBannerV5 extends GeneratedMessageV3 implements Banner.DataBannerV5OrBuilder {
      public static final int BIDARRDTO_FIELD_NUMBER = 6;
      public static final int BID_TIME_OUT_FIELD_NUMBER = 8;
      public static final int DYNAMICKEY_FIELD_NUMBER = 1;
      public static final int GLOBAL_TIME_OUT_FIELD_NUMBER = 9;
      public static final int ISPRELOAD_FIELD_NUMBER = 7;
      public static final int ORDERID_FIELD_NUMBER = 4;
      public static final int PARALLELNUMBER_FIELD_NUMBER = 3;
      public static final int RUN_WAY_FIELD_NUMBER = 10;
      public static final int STRATEGYARRDTO_FIELD_NUMBER = 5;
      public static final int STRATEGYIDENTIFIER_FIELD_NUMBER = 2;
      private static final long serialVersionUID = 0L;
      private static final Banner.DataBannerV5 DEFAULT_INSTANCE = new Banner.DataBannerV5();
      private static final Parser<Banner.DataBannerV5> PARSER = new AbstractParser<Banner.DataBannerV5>() {
         public Banner.DataBannerV5 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Banner.DataBannerV5(input, extensionRegistry);
         }
      };
      private List<Banner.StrategyArrDTOBannerlV5> bidArrDTO_;
      private int bidTimeOut_;
      private int bitField0_;
      private volatile Object dynamicKey_;
      private int globalTimeOut_;
      private int isPreload_;
      private volatile Object orderId_;
      private int parallelNumber_;
      private byte memoizedIsInitialized;
      private int runWay_;
      private List<Banner.StrategyArrDTOBannerlV5> strategyArrDTO_;
      private int strategyIdentifier_;

      private DataBannerV5(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private DataBannerV5() {
         this.memoizedIsInitialized = -1;
         this.dynamicKey_ = "";
         this.orderId_ = "";
         this.strategyArrDTO_ = Collections.emptyList();
         this.bidArrDTO_ = Collections.emptyList();
      }

      private DataBannerV5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         extensionRegistry.getClass();
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;
         int mutableBits = 0;

         while(!done) {
            try {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.dynamicKey_ = input.readStringRequireUtf8();
                     break;
                  case 16:
                     this.strategyIdentifier_ = input.readInt32();
                     break;
                  case 24:
                     this.parallelNumber_ = input.readInt32();
                     break;
                  case 34:
                     this.orderId_ = input.readStringRequireUtf8();
                     break;
                  case 42:
                     if ((mutableBits & 16) == 0) {
                        this.strategyArrDTO_ = new ArrayList<>();
                        mutableBits |= 16;
                     }

                     this.strategyArrDTO_.add(input.readMessage(Banner.StrategyArrDTOBannerlV5.parser(), extensionRegistry));
                     break;
                  case 50:
                     if ((mutableBits & 32) == 0) {
                        this.bidArrDTO_ = new ArrayList<>();
                        mutableBits |= 32;
                     }

                     this.bidArrDTO_.add(input.readMessage(Banner.StrategyArrDTOBannerlV5.parser(), extensionRegistry));
                     break;
                  case 56:
                     this.isPreload_ = input.readInt32();
                     break;
                  case 64:
                     this.bidTimeOut_ = input.readInt32();
                     break;
                  case 72:
                     this.globalTimeOut_ = input.readInt32();
                     break;
                  case 80:
                     this.runWay_ = input.readInt32();
                     break;
                  default:
                     if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
               }
            } catch (Throwable e) {
               if ((mutableBits & 16) != 0) {
                  this.strategyArrDTO_ = Collections.unmodifiableList(this.strategyArrDTO_);
               }

               if ((mutableBits & 32) != 0) {
                  this.bidArrDTO_ = Collections.unmodifiableList(this.bidArrDTO_);
               }

               this.unknownFields = unknownFieldsBuilder.build();
               this.makeExtensionsImmutable();
               throw e;
            }
         }

         if ((mutableBits & 16) != 0) {
            this.strategyArrDTO_ = Collections.unmodifiableList(this.strategyArrDTO_);
         }

         if ((mutableBits & 32) != 0) {
            this.bidArrDTO_ = Collections.unmodifiableList(this.bidArrDTO_);
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

      public static Banner.DataBannerV5 getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return Banner.internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_descriptor;
      }

      public static Banner.DataBannerV5.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Banner.DataBannerV5.Builder newBuilder(Banner.DataBannerV5 prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Banner.DataBannerV5 parseDelimitedFrom(InputStream input) throws IOException {
         return (Banner.DataBannerV5)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Banner.DataBannerV5 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Banner.DataBannerV5)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Banner.DataBannerV5 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (Banner.DataBannerV5)PARSER.parseFrom(data);
      }

      public static Banner.DataBannerV5 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Banner.DataBannerV5)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Banner.DataBannerV5 parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (Banner.DataBannerV5)PARSER.parseFrom(data);
      }

      public static Banner.DataBannerV5 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Banner.DataBannerV5)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Banner.DataBannerV5 parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (Banner.DataBannerV5)PARSER.parseFrom(data);
      }

      public static Banner.DataBannerV5 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Banner.DataBannerV5)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Banner.DataBannerV5 parseFrom(InputStream input) throws IOException {
         return (Banner.DataBannerV5)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Banner.DataBannerV5 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Banner.DataBannerV5)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Banner.DataBannerV5 parseFrom(CodedInputStream input) throws IOException {
         return (Banner.DataBannerV5)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Banner.DataBannerV5 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Banner.DataBannerV5)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Parser<Banner.DataBannerV5> parser() {
         return PARSER;
      }

      public boolean equals(final Object other) {
         if (other == this) {
            return true;
         } else if (!(other instanceof Banner.DataBannerV5)) {
            return super.equals(other);
         } else {
            Banner.DataBannerV5 that = (Banner.DataBannerV5)other;
            if (!this.getDynamicKey().equals(that.getDynamicKey())) {
               return false;
            } else if (this.getStrategyIdentifier() != that.getStrategyIdentifier()) {
               return false;
            } else if (this.getParallelNumber() != that.getParallelNumber()) {
               return false;
            } else if (!this.getOrderId().equals(that.getOrderId())) {
               return false;
            } else if (!this.getStrategyArrDTOList().equals(that.getStrategyArrDTOList())) {
               return false;
            } else if (!this.getBidArrDTOList().equals(that.getBidArrDTOList())) {
               return false;
            } else if (this.getIsPreload() != that.getIsPreload()) {
               return false;
            } else if (this.getBidTimeOut() != that.getBidTimeOut()) {
               return false;
            } else if (this.getGlobalTimeOut() != that.getGlobalTimeOut()) {
               return false;
            } else if (this.getRunWay() != that.getRunWay()) {
               return false;
            } else {
               return this.unknownFields.equals(that.unknownFields);
            }
         }
      }

      public Banner.StrategyArrDTOBannerlV5 getBidArrDTO(int index) {
         return (Banner.StrategyArrDTOBannerlV5)this.bidArrDTO_.get(index);
      }

      public int getBidArrDTOCount() {
         return this.bidArrDTO_.size();
      }

      public List<Banner.StrategyArrDTOBannerlV5> getBidArrDTOList() {
         return this.bidArrDTO_;
      }

      public Banner.StrategyArrDTOBannerlV5OrBuilder getBidArrDTOOrBuilder(int index) {
         return (Banner.StrategyArrDTOBannerlV5OrBuilder)this.bidArrDTO_.get(index);
      }

      public List<? extends Banner.StrategyArrDTOBannerlV5OrBuilder> getBidArrDTOOrBuilderList() {
         return this.bidArrDTO_;
      }

      public int getBidTimeOut() {
         return this.bidTimeOut_;
      }

      public Banner.DataBannerV5 getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public String getDynamicKey() {
         Object ref = this.dynamicKey_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.dynamicKey_ = value;
            return value;
         }
      }

      public ByteString getDynamicKeyBytes() {
         Object ref = this.dynamicKey_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.dynamicKey_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public int getGlobalTimeOut() {
         return this.globalTimeOut_;
      }

      public int getIsPreload() {
         return this.isPreload_;
      }

      public String getOrderId() {
         Object ref = this.orderId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.orderId_ = value;
            return value;
         }
      }

      public ByteString getOrderIdBytes() {
         Object ref = this.orderId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.orderId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public int getParallelNumber() {
         return this.parallelNumber_;
      }

      public Parser<Banner.DataBannerV5> getParserForType() {
         return PARSER;
      }

      public int getRunWay() {
         return this.runWay_;
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.getDynamicKeyBytes().isEmpty()) {
               size = 0 + GeneratedMessageV3.computeStringSize(1, this.dynamicKey_);
            }

            int value = this.strategyIdentifier_;
            if (value != 0) {
               size += CodedOutputStream.computeInt32Size(2, value);
            }

            value = this.parallelNumber_;
            if (value != 0) {
               size += CodedOutputStream.computeInt32Size(3, value);
            }

            if (!this.getOrderIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(4, this.orderId_);
            }

            for(int i = 0; i < this.strategyArrDTO_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(5, this.strategyArrDTO_.get(i));
            }

            for(int i = 0; i < this.bidArrDTO_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(6, this.bidArrDTO_.get(i));
            }

            value = this.isPreload_;
            if (value != 0) {
               size += CodedOutputStream.computeInt32Size(7, value);
            }

            value = this.bidTimeOut_;
            if (value != 0) {
               size += CodedOutputStream.computeInt32Size(8, value);
            }

            value = this.globalTimeOut_;
            if (value != 0) {
               size += CodedOutputStream.computeInt32Size(9, value);
            }

            value = this.runWay_;
            if (value != 0) {
               size += CodedOutputStream.computeInt32Size(10, value);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public Banner.StrategyArrDTOBannerlV5 getStrategyArrDTO(int index) {
         return (Banner.StrategyArrDTOBannerlV5)this.strategyArrDTO_.get(index);
      }

      public int getStrategyArrDTOCount() {
         return this.strategyArrDTO_.size();
      }

      public List<Banner.StrategyArrDTOBannerlV5> getStrategyArrDTOList() {
         return this.strategyArrDTO_;
      }

      public Banner.StrategyArrDTOBannerlV5OrBuilder getStrategyArrDTOOrBuilder(int index) {
         return (Banner.StrategyArrDTOBannerlV5OrBuilder)this.strategyArrDTO_.get(index);
      }

      public List<? extends Banner.StrategyArrDTOBannerlV5OrBuilder> getStrategyArrDTOOrBuilderList() {
         return this.strategyArrDTO_;
      }

      public int getStrategyIdentifier() {
         return this.strategyIdentifier_;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = getDescriptor().hashCode() + 779;
            int result = ((((((hash * 37 + 1) * 53 + this.getDynamicKey().hashCode()) * 37 + 2) * 53 + this.getStrategyIdentifier()) * 37 + 3) * 53 + this.getParallelNumber()) * 37 + 4;
            hash = result * 53 + this.getOrderId().hashCode();
            result = hash;
            if (this.getStrategyArrDTOCount() > 0) {
               result = (hash * 37 + 5) * 53 + this.getStrategyArrDTOList().hashCode();
            }

            hash = result;
            if (this.getBidArrDTOCount() > 0) {
               hash = (result * 37 + 6) * 53 + this.getBidArrDTOList().hashCode();
            }

            result = ((((((((hash * 37 + 7) * 53 + this.getIsPreload()) * 37 + 8) * 53 + this.getBidTimeOut()) * 37 + 9) * 53 + this.getGlobalTimeOut()) * 37 + 10) * 53 + this.getRunWay()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
         }
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Banner.internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_fieldAccessorTable.ensureFieldAccessorsInitialized(Banner.DataBannerV5.class, Banner.DataBannerV5.Builder.class);
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public Banner.DataBannerV5.Builder newBuilderForType() {
         return newBuilder();
      }

      public Banner.DataBannerV5.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Banner.DataBannerV5.Builder(parent);
      }

      public Banner.DataBannerV5.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Banner.DataBannerV5.Builder() : (new Banner.DataBannerV5.Builder()).mergeFrom(this);
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (!this.getDynamicKeyBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.dynamicKey_);
         }

         int value = this.strategyIdentifier_;
         if (value != 0) {
            output.writeInt32(2, value);
         }

         value = this.parallelNumber_;
         if (value != 0) {
            output.writeInt32(3, value);
         }

         if (!this.getOrderIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.orderId_);
         }

         for(int i = 0; i < this.strategyArrDTO_.size(); ++i) {
            output.writeMessage(5, this.strategyArrDTO_.get(i));
         }

         for(int i = 0; i < this.bidArrDTO_.size(); ++i) {
            output.writeMessage(6, this.bidArrDTO_.get(i));
         }

         value = this.isPreload_;
         if (value != 0) {
            output.writeInt32(7, value);
         }

         value = this.bidTimeOut_;
         if (value != 0) {
            output.writeInt32(8, value);
         }

         value = this.globalTimeOut_;
         if (value != 0) {
            output.writeInt32(9, value);
         }

         value = this.runWay_;
         if (value != 0) {
            output.writeInt32(10, value);
         }

         this.unknownFields.writeTo(output);
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Banner.DataBannerV5.Builder> implements Banner.DataBannerV5OrBuilder {
         private RepeatedFieldBuilderV3<Banner.StrategyArrDTOBannerlV5, Banner.StrategyArrDTOBannerlV5.Builder, Banner.StrategyArrDTOBannerlV5OrBuilder> bidArrDTOBuilder_;
         private List<Banner.StrategyArrDTOBannerlV5> bidArrDTO_;
         private int bidTimeOut_;
         private int bitField0_;
         private Object dynamicKey_;
         private int globalTimeOut_;
         private int isPreload_;
         private Object orderId_;
         private int parallelNumber_;
         private int runWay_;
         private RepeatedFieldBuilderV3<Banner.StrategyArrDTOBannerlV5, Banner.StrategyArrDTOBannerlV5.Builder, Banner.StrategyArrDTOBannerlV5OrBuilder> strategyArrDTOBuilder_;
         private List<Banner.StrategyArrDTOBannerlV5> strategyArrDTO_;
         private int strategyIdentifier_;

         private Builder() {
            this.dynamicKey_ = "";
            this.orderId_ = "";
            this.strategyArrDTO_ = Collections.emptyList();
            this.bidArrDTO_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.dynamicKey_ = "";
            this.orderId_ = "";
            this.strategyArrDTO_ = Collections.emptyList();
            this.bidArrDTO_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void ensureBidArrDTOIsMutable() {
            if ((this.bitField0_ & 32) == 0) {
               this.bidArrDTO_ = new ArrayList<>(this.bidArrDTO_);
               this.bitField0_ |= 32;
            }

         }

         private void ensureStrategyArrDTOIsMutable() {
            if ((this.bitField0_ & 16) == 0) {
               this.strategyArrDTO_ = new ArrayList<>(this.strategyArrDTO_);
               this.bitField0_ |= 16;
            }

         }

         private RepeatedFieldBuilderV3<Banner.StrategyArrDTOBannerlV5, Banner.StrategyArrDTOBannerlV5.Builder, Banner.StrategyArrDTOBannerlV5OrBuilder> getBidArrDTOFieldBuilder() {
            if (this.bidArrDTOBuilder_ == null) {
               this.bidArrDTOBuilder_ = new RepeatedFieldBuilderV3<>(this.bidArrDTO_, (this.bitField0_ & 32) != 0, this.getParentForChildren(), this.isClean());
               this.bidArrDTO_ = null;
            }

            return this.bidArrDTOBuilder_;
         }

         public static final Descriptors.Descriptor getDescriptor() {
            return Banner.internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_descriptor;
         }

         private RepeatedFieldBuilderV3<Banner.StrategyArrDTOBannerlV5, Banner.StrategyArrDTOBannerlV5.Builder, Banner.StrategyArrDTOBannerlV5OrBuilder> getStrategyArrDTOFieldBuilder() {
            if (this.strategyArrDTOBuilder_ == null) {
               this.strategyArrDTOBuilder_ = new RepeatedFieldBuilderV3<>(this.strategyArrDTO_, (this.bitField0_ & 16) != 0, this.getParentForChildren(), this.isClean());
               this.strategyArrDTO_ = null;
            }

            return this.strategyArrDTOBuilder_;
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               this.getStrategyArrDTOFieldBuilder();
               this.getBidArrDTOFieldBuilder();
            }

         }

         public Banner.DataBannerV5.Builder addAllBidArrDTO(Iterable<? extends Banner.StrategyArrDTOBannerlV5> values) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureBidArrDTOIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.bidArrDTO_);
               this.onChanged();
            } else {
               fieldBuilder.addAllMessages(values);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder addAllStrategyArrDTO(Iterable<? extends Banner.StrategyArrDTOBannerlV5> values) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureStrategyArrDTOIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.strategyArrDTO_);
               this.onChanged();
            } else {
               fieldBuilder.addAllMessages(values);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder addBidArrDTO(int index, Banner.StrategyArrDTOBannerlV5 value) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               value.getClass();
               this.ensureBidArrDTOIsMutable();
               this.bidArrDTO_.add(index, value);
               this.onChanged();
            } else {
               fieldBuilder.addMessage(index, value);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder addBidArrDTO(Banner.StrategyArrDTOBannerlV5 value) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               value.getClass();
               this.ensureBidArrDTOIsMutable();
               this.bidArrDTO_.add(value);
               this.onChanged();
            } else {
               fieldBuilder.addMessage(value);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder addBidArrDTO(int index, Banner.StrategyArrDTOBannerlV5.Builder builderForValue) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureBidArrDTOIsMutable();
               this.bidArrDTO_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               fieldBuilder.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public Banner.DataBannerV5.Builder addBidArrDTO(Banner.StrategyArrDTOBannerlV5.Builder builderForValue) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureBidArrDTOIsMutable();
               this.bidArrDTO_.add(builderForValue.build());
               this.onChanged();
            } else {
               fieldBuilder.addMessage(builderForValue.build());
            }

            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder addBidArrDTOBuilder() {
            return (Banner.StrategyArrDTOBannerlV5.Builder)this.getBidArrDTOFieldBuilder().addBuilder(Banner.StrategyArrDTOBannerlV5.getDefaultInstance());
         }

         public Banner.StrategyArrDTOBannerlV5.Builder addBidArrDTOBuilder(int index) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)this.getBidArrDTOFieldBuilder().addBuilder(index, Banner.StrategyArrDTOBannerlV5.getDefaultInstance());
         }

         public Banner.DataBannerV5.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Banner.DataBannerV5.Builder)super.addRepeatedField(field, value);
         }

         public Banner.DataBannerV5.Builder addStrategyArrDTO(int index, Banner.StrategyArrDTOBannerlV5 value) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               value.getClass();
               this.ensureStrategyArrDTOIsMutable();
               this.strategyArrDTO_.add(index, value);
               this.onChanged();
            } else {
               fieldBuilder.addMessage(index, value);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder addStrategyArrDTO(Banner.StrategyArrDTOBannerlV5 value) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               value.getClass();
               this.ensureStrategyArrDTOIsMutable();
               this.strategyArrDTO_.add(value);
               this.onChanged();
            } else {
               fieldBuilder.addMessage(value);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder addStrategyArrDTO(int index, Banner.StrategyArrDTOBannerlV5.Builder builderForValue) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureStrategyArrDTOIsMutable();
               this.strategyArrDTO_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               fieldBuilder.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public Banner.DataBannerV5.Builder addStrategyArrDTO(Banner.StrategyArrDTOBannerlV5.Builder builderForValue) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureStrategyArrDTOIsMutable();
               this.strategyArrDTO_.add(builderForValue.build());
               this.onChanged();
            } else {
               fieldBuilder.addMessage(builderForValue.build());
            }

            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder addStrategyArrDTOBuilder() {
            return (Banner.StrategyArrDTOBannerlV5.Builder)this.getStrategyArrDTOFieldBuilder().addBuilder(Banner.StrategyArrDTOBannerlV5.getDefaultInstance());
         }

         public Banner.StrategyArrDTOBannerlV5.Builder addStrategyArrDTOBuilder(int index) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)this.getStrategyArrDTOFieldBuilder().addBuilder(index, Banner.StrategyArrDTOBannerlV5.getDefaultInstance());
         }

         public Banner.DataBannerV5 build() {
            Banner.DataBannerV5 result = this.buildPartial();
            if (result.isInitialized()) {
               return result;
            } else {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
         }

         public Banner.DataBannerV5 buildPartial() {
            Banner.DataBannerV5 result = new Banner.DataBannerV5(this);
            result.dynamicKey_ = this.dynamicKey_;
            result.strategyIdentifier_ = this.strategyIdentifier_;
            result.parallelNumber_ = this.parallelNumber_;
            result.orderId_ = this.orderId_;
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               if ((this.bitField0_ & 16) != 0) {
                  this.strategyArrDTO_ = Collections.unmodifiableList(this.strategyArrDTO_);
                  this.bitField0_ &= -17;
               }

               result.strategyArrDTO_ = this.strategyArrDTO_;
            } else {
               result.strategyArrDTO_ = fieldBuilder.build();
            }

            fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               if ((this.bitField0_ & 32) != 0) {
                  this.bidArrDTO_ = Collections.unmodifiableList(this.bidArrDTO_);
                  this.bitField0_ &= -33;
               }

               result.bidArrDTO_ = this.bidArrDTO_;
            } else {
               result.bidArrDTO_ = fieldBuilder.build();
            }

            result.isPreload_ = this.isPreload_;
            result.bidTimeOut_ = this.bidTimeOut_;
            result.globalTimeOut_ = this.globalTimeOut_;
            result.runWay_ = this.runWay_;
            result.bitField0_ = 0;
            this.onBuilt();
            return result;
         }

         public Banner.DataBannerV5.Builder clear() {
            super.clear();
            this.dynamicKey_ = "";
            this.strategyIdentifier_ = 0;
            this.parallelNumber_ = 0;
            this.orderId_ = "";
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.strategyArrDTO_ = Collections.emptyList();
               this.bitField0_ &= -17;
            } else {
               fieldBuilder.clear();
            }

            fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.bidArrDTO_ = Collections.emptyList();
               this.bitField0_ &= -33;
            } else {
               fieldBuilder.clear();
            }

            this.isPreload_ = 0;
            this.bidTimeOut_ = 0;
            this.globalTimeOut_ = 0;
            this.runWay_ = 0;
            return this;
         }

         public Banner.DataBannerV5.Builder clearBidArrDTO() {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.bidArrDTO_ = Collections.emptyList();
               this.bitField0_ &= -33;
               this.onChanged();
            } else {
               fieldBuilder.clear();
            }

            return this;
         }

         public Banner.DataBannerV5.Builder clearBidTimeOut() {
            this.bidTimeOut_ = 0;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder clearDynamicKey() {
            this.dynamicKey_ = Banner.DataBannerV5.getDefaultInstance().getDynamicKey();
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder clearField(Descriptors.FieldDescriptor field) {
            return (Banner.DataBannerV5.Builder)super.clearField(field);
         }

         public Banner.DataBannerV5.Builder clearGlobalTimeOut() {
            this.globalTimeOut_ = 0;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder clearIsPreload() {
            this.isPreload_ = 0;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Banner.DataBannerV5.Builder)super.clearOneof(oneof);
         }

         public Banner.DataBannerV5.Builder clearOrderId() {
            this.orderId_ = Banner.DataBannerV5.getDefaultInstance().getOrderId();
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder clearParallelNumber() {
            this.parallelNumber_ = 0;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder clearRunWay() {
            this.runWay_ = 0;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder clearStrategyArrDTO() {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.strategyArrDTO_ = Collections.emptyList();
               this.bitField0_ &= -17;
               this.onChanged();
            } else {
               fieldBuilder.clear();
            }

            return this;
         }

         public Banner.DataBannerV5.Builder clearStrategyIdentifier() {
            this.strategyIdentifier_ = 0;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder clone() {
            return (Banner.DataBannerV5.Builder)super.clone();
         }

         public Banner.DataBannerV5 getDefaultInstanceForType() {
            return Banner.DataBannerV5.getDefaultInstance();
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Banner.internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_descriptor;
         }

         public Banner.StrategyArrDTOBannerlV5 getBidArrDTO(int index) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            return fieldBuilder == null ? (Banner.StrategyArrDTOBannerlV5)this.bidArrDTO_.get(index) : (Banner.StrategyArrDTOBannerlV5)fieldBuilder.getMessage(index);
         }

         public Banner.StrategyArrDTOBannerlV5.Builder getBidArrDTOBuilder(int index) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)this.getBidArrDTOFieldBuilder().getBuilder(index);
         }

         public List<Banner.StrategyArrDTOBannerlV5.Builder> getBidArrDTOBuilderList() {
            return this.getBidArrDTOFieldBuilder().getBuilderList();
         }

         public int getBidArrDTOCount() {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            return fieldBuilder == null ? this.bidArrDTO_.size() : fieldBuilder.getCount();
         }

         public List<Banner.StrategyArrDTOBannerlV5> getBidArrDTOList() {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            return fieldBuilder == null ? Collections.unmodifiableList(this.bidArrDTO_) : fieldBuilder.getMessageList();
         }

         public Banner.StrategyArrDTOBannerlV5OrBuilder getBidArrDTOOrBuilder(int index) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            return fieldBuilder == null ? (Banner.StrategyArrDTOBannerlV5OrBuilder)this.bidArrDTO_.get(index) : (Banner.StrategyArrDTOBannerlV5OrBuilder)fieldBuilder.getMessageOrBuilder(index);
         }

         public List<? extends Banner.StrategyArrDTOBannerlV5OrBuilder> getBidArrDTOOrBuilderList() {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            return fieldBuilder != null ? fieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.bidArrDTO_);
         }

         public int getBidTimeOut() {
            return this.bidTimeOut_;
         }

         public String getDynamicKey() {
            Object ref = this.dynamicKey_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.dynamicKey_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getDynamicKeyBytes() {
            Object ref = this.dynamicKey_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.dynamicKey_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public int getGlobalTimeOut() {
            return this.globalTimeOut_;
         }

         public int getIsPreload() {
            return this.isPreload_;
         }

         public String getOrderId() {
            Object ref = this.orderId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.orderId_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getOrderIdBytes() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.orderId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public int getParallelNumber() {
            return this.parallelNumber_;
         }

         public int getRunWay() {
            return this.runWay_;
         }

         public Banner.StrategyArrDTOBannerlV5 getStrategyArrDTO(int index) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            return fieldBuilder == null ? (Banner.StrategyArrDTOBannerlV5)this.strategyArrDTO_.get(index) : (Banner.StrategyArrDTOBannerlV5)fieldBuilder.getMessage(index);
         }

         public Banner.StrategyArrDTOBannerlV5.Builder getStrategyArrDTOBuilder(int index) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)this.getStrategyArrDTOFieldBuilder().getBuilder(index);
         }

         public List<Banner.StrategyArrDTOBannerlV5.Builder> getStrategyArrDTOBuilderList() {
            return this.getStrategyArrDTOFieldBuilder().getBuilderList();
         }

         public int getStrategyArrDTOCount() {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            return fieldBuilder == null ? this.strategyArrDTO_.size() : fieldBuilder.getCount();
         }

         public List<Banner.StrategyArrDTOBannerlV5> getStrategyArrDTOList() {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            return fieldBuilder == null ? Collections.unmodifiableList(this.strategyArrDTO_) : fieldBuilder.getMessageList();
         }

         public Banner.StrategyArrDTOBannerlV5OrBuilder getStrategyArrDTOOrBuilder(int index) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            return fieldBuilder == null ? (Banner.StrategyArrDTOBannerlV5OrBuilder)this.strategyArrDTO_.get(index) : (Banner.StrategyArrDTOBannerlV5OrBuilder)fieldBuilder.getMessageOrBuilder(index);
         }

         public List<? extends Banner.StrategyArrDTOBannerlV5OrBuilder> getStrategyArrDTOOrBuilderList() {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            return fieldBuilder != null ? fieldBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.strategyArrDTO_);
         }

         public int getStrategyIdentifier() {
            return this.strategyIdentifier_;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Banner.internal_static_com_belvovik_sdk_Response_banner_DataBannerV5_fieldAccessorTable.ensureFieldAccessorsInitialized(Banner.DataBannerV5.class, Banner.DataBannerV5.Builder.class);
         }

         public final boolean isInitialized() {
            return true;
         }

         public Banner.DataBannerV5.Builder mergeFrom(Message other) {
            return other instanceof Banner.DataBannerV5 ? this.mergeFrom((Banner.DataBannerV5)other) : (Banner.DataBannerV5.Builder)super.mergeFrom(other);
         }

         public Banner.DataBannerV5.Builder mergeFrom(Banner.DataBannerV5 other) {
            if (other == Banner.DataBannerV5.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getDynamicKey().isEmpty()) {
                  this.dynamicKey_ = other.dynamicKey_;
                  this.onChanged();
               }

               if (other.getStrategyIdentifier() != 0) {
                  this.setStrategyIdentifier(other.getStrategyIdentifier());
               }

               if (other.getParallelNumber() != 0) {
                  this.setParallelNumber(other.getParallelNumber());
               }

               if (!other.getOrderId().isEmpty()) {
                  this.orderId_ = other.orderId_;
                  this.onChanged();
               }

               RepeatedFieldBuilderV3 bidFieldBuilder = null;
               if (this.strategyArrDTOBuilder_ == null) {
                  if (!other.strategyArrDTO_.isEmpty()) {
                     if (this.strategyArrDTO_.isEmpty()) {
                        this.strategyArrDTO_ = other.strategyArrDTO_;
                        this.bitField0_ &= -17;
                     } else {
                        this.ensureStrategyArrDTOIsMutable();
                        this.strategyArrDTO_.addAll(other.strategyArrDTO_);
                     }

                     this.onChanged();
                  }
               } else if (!other.strategyArrDTO_.isEmpty()) {
                  if (this.strategyArrDTOBuilder_.isEmpty()) {
                     this.strategyArrDTOBuilder_.dispose();
                     this.strategyArrDTOBuilder_ = null;
                     this.strategyArrDTO_ = other.strategyArrDTO_;
                     this.bitField0_ &= -17;
                     RepeatedFieldBuilderV3 strategyFieldBuilder;
                     if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        strategyFieldBuilder = this.getStrategyArrDTOFieldBuilder();
                     } else {
                        strategyFieldBuilder = null;
                     }

                     this.strategyArrDTOBuilder_ = strategyFieldBuilder;
                  } else {
                     this.strategyArrDTOBuilder_.addAllMessages(other.strategyArrDTO_);
                  }
               }

               if (this.bidArrDTOBuilder_ == null) {
                  if (!other.bidArrDTO_.isEmpty()) {
                     if (this.bidArrDTO_.isEmpty()) {
                        this.bidArrDTO_ = other.bidArrDTO_;
                        this.bitField0_ &= -33;
                     } else {
                        this.ensureBidArrDTOIsMutable();
                        this.bidArrDTO_.addAll(other.bidArrDTO_);
                     }

                     this.onChanged();
                  }
               } else if (!other.bidArrDTO_.isEmpty()) {
                  if (this.bidArrDTOBuilder_.isEmpty()) {
                     this.bidArrDTOBuilder_.dispose();
                     this.bidArrDTOBuilder_ = null;
                     this.bidArrDTO_ = other.bidArrDTO_;
                     this.bitField0_ &= -33;
                     if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        bidFieldBuilder = this.getBidArrDTOFieldBuilder();
                     }

                     this.bidArrDTOBuilder_ = bidFieldBuilder;
                  } else {
                     this.bidArrDTOBuilder_.addAllMessages(other.bidArrDTO_);
                  }
               }

               if (other.getIsPreload() != 0) {
                  this.setIsPreload(other.getIsPreload());
               }

               if (other.getBidTimeOut() != 0) {
                  this.setBidTimeOut(other.getBidTimeOut());
               }

               if (other.getGlobalTimeOut() != 0) {
                  this.setGlobalTimeOut(other.getGlobalTimeOut());
               }

               if (other.getRunWay() != 0) {
                  this.setRunWay(other.getRunWay());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public Banner.DataBannerV5.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Banner.DataBannerV5 unfinished = null;
            Banner.DataBannerV5 parsed;
            try {
               try {
                  parsed = (Banner.DataBannerV5)Banner.DataBannerV5.PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  unfinished = (Banner.DataBannerV5)e.getUnfinishedMessage();
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               if (unfinished != null) {
                  this.mergeFrom(unfinished);
               }

               throw e;
            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         }

         public final Banner.DataBannerV5.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Banner.DataBannerV5.Builder)super.mergeUnknownFields(unknownFields);
         }

         public Banner.DataBannerV5.Builder removeBidArrDTO(int index) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureBidArrDTOIsMutable();
               this.bidArrDTO_.remove(index);
               this.onChanged();
            } else {
               fieldBuilder.remove(index);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder removeStrategyArrDTO(int index) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureStrategyArrDTOIsMutable();
               this.strategyArrDTO_.remove(index);
               this.onChanged();
            } else {
               fieldBuilder.remove(index);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder setBidArrDTO(int index, Banner.StrategyArrDTOBannerlV5 value) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               value.getClass();
               this.ensureBidArrDTOIsMutable();
               this.bidArrDTO_.set(index, value);
               this.onChanged();
            } else {
               fieldBuilder.setMessage(index, value);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder setBidArrDTO(int index, Banner.StrategyArrDTOBannerlV5.Builder builderForValue) {
            RepeatedFieldBuilderV3 fieldBuilder = this.bidArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureBidArrDTOIsMutable();
               this.bidArrDTO_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               fieldBuilder.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public Banner.DataBannerV5.Builder setBidTimeOut(int value) {
            this.bidTimeOut_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setDynamicKey(String value) {
            value.getClass();
            this.dynamicKey_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setDynamicKeyBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.dynamicKey_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Banner.DataBannerV5.Builder)super.setField(field, value);
         }

         public Banner.DataBannerV5.Builder setGlobalTimeOut(int value) {
            this.globalTimeOut_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setIsPreload(int value) {
            this.isPreload_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setOrderId(String value) {
            value.getClass();
            this.orderId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setOrderIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.orderId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setParallelNumber(int value) {
            this.parallelNumber_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Banner.DataBannerV5.Builder)super.setRepeatedField(field, index, value);
         }

         public Banner.DataBannerV5.Builder setRunWay(int value) {
            this.runWay_ = value;
            this.onChanged();
            return this;
         }

         public Banner.DataBannerV5.Builder setStrategyArrDTO(int index, Banner.StrategyArrDTOBannerlV5 value) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               value.getClass();
               this.ensureStrategyArrDTOIsMutable();
               this.strategyArrDTO_.set(index, value);
               this.onChanged();
            } else {
               fieldBuilder.setMessage(index, value);
            }

            return this;
         }

         public Banner.DataBannerV5.Builder setStrategyArrDTO(int index, Banner.StrategyArrDTOBannerlV5.Builder builderForValue) {
            RepeatedFieldBuilderV3 fieldBuilder = this.strategyArrDTOBuilder_;
            if (fieldBuilder == null) {
               this.ensureStrategyArrDTOIsMutable();
               this.strategyArrDTO_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               fieldBuilder.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public Banner.DataBannerV5.Builder setStrategyIdentifier(int value) {
            this.strategyIdentifier_ = value;
            this.onChanged();
            return this;
         }

         public final Banner.DataBannerV5.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Banner.DataBannerV5.Builder)super.setUnknownFields(unknownFields);
         }
      }
   }

   public interface DataBannerV5OrBuilder extends MessageOrBuilder {
      Banner.StrategyArrDTOBannerlV5 getBidArrDTO(int index);

      int getBidArrDTOCount();

      List<Banner.StrategyArrDTOBannerlV5> getBidArrDTOList();

      Banner.StrategyArrDTOBannerlV5OrBuilder getBidArrDTOOrBuilder(int index);

      List<? extends Banner.StrategyArrDTOBannerlV5OrBuilder> getBidArrDTOOrBuilderList();

      int getBidTimeOut();

      String getDynamicKey();

      ByteString getDynamicKeyBytes();

      int getGlobalTimeOut();

      int getIsPreload();

      String getOrderId();

      ByteString getOrderIdBytes();

      int getParallelNumber();

      int getRunWay();

      Banner.StrategyArrDTOBannerlV5 getStrategyArrDTO(int index);

      int getStrategyArrDTOCount();

      List<Banner.StrategyArrDTOBannerlV5> getStrategyArrDTOList();

      Banner.StrategyArrDTOBannerlV5OrBuilder getStrategyArrDTOOrBuilder(int index);

      List<? extends Banner.StrategyArrDTOBannerlV5OrBuilder> getStrategyArrDTOOrBuilderList();

      int getStrategyIdentifier();
   }

   public static final class StrategyArrDTOBannerlV5 extends GeneratedMessageV3 implements Banner.StrategyArrDTOBannerlV5OrBuilder {
      public static final int ADPRICE_FIELD_NUMBER = 8;
      public static final int ADSID_FIELD_NUMBER = 3;
      public static final int APPID_FIELD_NUMBER = 1;
      public static final int CHANNELIDENTIFIER_FIELD_NUMBER = 2;
      public static final int SECRETKEY_FIELD_NUMBER = 6;
      public static final int THIRDADSID_FIELD_NUMBER = 4;
      public static final int THIRDAPPID_FIELD_NUMBER = 5;
      public static final int THIRDUNITID_FIELD_NUMBER = 7;
      private static final long serialVersionUID = 0L;
      private static final Banner.StrategyArrDTOBannerlV5 DEFAULT_INSTANCE = new Banner.StrategyArrDTOBannerlV5();
      private static final Parser<Banner.StrategyArrDTOBannerlV5> PARSER = new AbstractParser<Banner.StrategyArrDTOBannerlV5>() {
         public Banner.StrategyArrDTOBannerlV5 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Banner.StrategyArrDTOBannerlV5(input, extensionRegistry);
         }
      };
      private int adPrice_;
      private volatile Object adsId_;
      private volatile Object appId_;
      private volatile Object channelIdentifier_;
      private byte memoizedIsInitialized;
      private volatile Object secretKey_;
      private volatile Object thirdAdsId_;
      private volatile Object thirdAppId_;
      private volatile Object thirdUnitId_;

      private StrategyArrDTOBannerlV5(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private StrategyArrDTOBannerlV5() {
         this.memoizedIsInitialized = -1;
         this.appId_ = "";
         this.channelIdentifier_ = "";
         this.adsId_ = "";
         this.thirdAdsId_ = "";
         this.thirdAppId_ = "";
         this.secretKey_ = "";
         this.thirdUnitId_ = "";
      }

      private StrategyArrDTOBannerlV5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         extensionRegistry.getClass();
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         while(!done) {
            try {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     if (tag == 10) {
                        this.appId_ = input.readStringRequireUtf8();
                        continue;
                     }

                     if (tag == 18) {
                        this.channelIdentifier_ = input.readStringRequireUtf8();
                        continue;
                     }

                     if (tag == 26) {
                        this.adsId_ = input.readStringRequireUtf8();
                        continue;
                     }

                     if (tag == 34) {
                        this.thirdAdsId_ = input.readStringRequireUtf8();
                        continue;
                     }

                     if (tag == 42) {
                        this.thirdAppId_ = input.readStringRequireUtf8();
                        continue;
                     }

                     if (tag == 50) {
                        this.secretKey_ = input.readStringRequireUtf8();
                        continue;
                     }

                     if (tag == 58) {
                        this.thirdUnitId_ = input.readStringRequireUtf8();
                        continue;
                     }

                     if (tag == 64) {
                        this.adPrice_ = input.readInt32();
                        continue;
                     }

                     if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
               }
            } catch (Throwable e) {
               this.unknownFields = unknownFieldsBuilder.build();
               this.makeExtensionsImmutable();
               throw e;
            }
         }

         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

      public static Banner.StrategyArrDTOBannerlV5 getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return Banner.internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_descriptor;
      }

      public static Banner.StrategyArrDTOBannerlV5.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Banner.StrategyArrDTOBannerlV5.Builder newBuilder(Banner.StrategyArrDTOBannerlV5 prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseDelimitedFrom(InputStream input) throws IOException {
         return (Banner.StrategyArrDTOBannerlV5)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Banner.StrategyArrDTOBannerlV5)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (Banner.StrategyArrDTOBannerlV5)PARSER.parseFrom(data);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Banner.StrategyArrDTOBannerlV5)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (Banner.StrategyArrDTOBannerlV5)PARSER.parseFrom(data);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Banner.StrategyArrDTOBannerlV5)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (Banner.StrategyArrDTOBannerlV5)PARSER.parseFrom(data);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Banner.StrategyArrDTOBannerlV5)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(InputStream input) throws IOException {
         return (Banner.StrategyArrDTOBannerlV5)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Banner.StrategyArrDTOBannerlV5)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(CodedInputStream input) throws IOException {
         return (Banner.StrategyArrDTOBannerlV5)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Banner.StrategyArrDTOBannerlV5 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Banner.StrategyArrDTOBannerlV5)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Parser<Banner.StrategyArrDTOBannerlV5> parser() {
         return PARSER;
      }

      public boolean equals(final Object other) {
         if (other == this) {
            return true;
         } else if (!(other instanceof Banner.StrategyArrDTOBannerlV5)) {
            return super.equals(other);
         } else {
            Banner.StrategyArrDTOBannerlV5 that = (Banner.StrategyArrDTOBannerlV5)other;
            if (!this.getAppId().equals(that.getAppId())) {
               return false;
            } else if (!this.getChannelIdentifier().equals(that.getChannelIdentifier())) {
               return false;
            } else if (!this.getAdsId().equals(that.getAdsId())) {
               return false;
            } else if (!this.getThirdAdsId().equals(that.getThirdAdsId())) {
               return false;
            } else if (!this.getThirdAppId().equals(that.getThirdAppId())) {
               return false;
            } else if (!this.getSecretKey().equals(that.getSecretKey())) {
               return false;
            } else if (!this.getThirdUnitId().equals(that.getThirdUnitId())) {
               return false;
            } else if (this.getAdPrice() != that.getAdPrice()) {
               return false;
            } else {
               return this.unknownFields.equals(that.unknownFields);
            }
         }
      }

      public int getAdPrice() {
         return this.adPrice_;
      }

      public String getAdsId() {
         Object ref = this.adsId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.adsId_ = value;
            return value;
         }
      }

      public ByteString getAdsIdBytes() {
         Object ref = this.adsId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.adsId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getAppId() {
         Object ref = this.appId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.appId_ = value;
            return value;
         }
      }

      public ByteString getAppIdBytes() {
         Object ref = this.appId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.appId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getChannelIdentifier() {
         Object ref = this.channelIdentifier_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.channelIdentifier_ = value;
            return value;
         }
      }

      public ByteString getChannelIdentifierBytes() {
         Object ref = this.channelIdentifier_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.channelIdentifier_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public Banner.StrategyArrDTOBannerlV5 getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public Parser<Banner.StrategyArrDTOBannerlV5> getParserForType() {
         return PARSER;
      }

      public String getSecretKey() {
         Object ref = this.secretKey_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.secretKey_ = value;
            return value;
         }
      }

      public ByteString getSecretKeyBytes() {
         Object ref = this.secretKey_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.secretKey_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.getAppIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.appId_);
            }

            if (!this.getChannelIdentifierBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.channelIdentifier_);
            }

            if (!this.getAdsIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(3, this.adsId_);
            }

            if (!this.getThirdAdsIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(4, this.thirdAdsId_);
            }

            if (!this.getThirdAppIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(5, this.thirdAppId_);
            }

            if (!this.getSecretKeyBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(6, this.secretKey_);
            }

            if (!this.getThirdUnitIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(7, this.thirdUnitId_);
            }

            int adPrice = this.adPrice_;
            if (adPrice != 0) {
               size += CodedOutputStream.computeInt32Size(8, adPrice);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public String getThirdAdsId() {
         Object ref = this.thirdAdsId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.thirdAdsId_ = value;
            return value;
         }
      }

      public ByteString getThirdAdsIdBytes() {
         Object ref = this.thirdAdsId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.thirdAdsId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getThirdAppId() {
         Object ref = this.thirdAppId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.thirdAppId_ = value;
            return value;
         }
      }

      public ByteString getThirdAppIdBytes() {
         Object ref = this.thirdAppId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.thirdAppId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getThirdUnitId() {
         Object ref = this.thirdUnitId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.thirdUnitId_ = value;
            return value;
         }
      }

      public ByteString getThirdUnitIdBytes() {
         Object ref = this.thirdUnitId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.thirdUnitId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = getDescriptor().hashCode() + 779;
            int result = ((((((((((((((((hash * 37 + 1) * 53 + this.getAppId().hashCode()) * 37 + 2) * 53 + this.getChannelIdentifier().hashCode()) * 37 + 3) * 53 + this.getAdsId().hashCode()) * 37 + 4) * 53 + this.getThirdAdsId().hashCode()) * 37 + 5) * 53 + this.getThirdAppId().hashCode()) * 37 + 6) * 53 + this.getSecretKey().hashCode()) * 37 + 7) * 53 + this.getThirdUnitId().hashCode()) * 37 + 8) * 53 + this.getAdPrice()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
         }
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Banner.internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_fieldAccessorTable.ensureFieldAccessorsInitialized(Banner.StrategyArrDTOBannerlV5.class, Banner.StrategyArrDTOBannerlV5.Builder.class);
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public Banner.StrategyArrDTOBannerlV5.Builder newBuilderForType() {
         return newBuilder();
      }

      public Banner.StrategyArrDTOBannerlV5.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Banner.StrategyArrDTOBannerlV5.Builder(parent);
      }

      public Banner.StrategyArrDTOBannerlV5.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Banner.StrategyArrDTOBannerlV5.Builder() : (new Banner.StrategyArrDTOBannerlV5.Builder()).mergeFrom(this);
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (!this.getAppIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.appId_);
         }

         if (!this.getChannelIdentifierBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.channelIdentifier_);
         }

         if (!this.getAdsIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.adsId_);
         }

         if (!this.getThirdAdsIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.thirdAdsId_);
         }

         if (!this.getThirdAppIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.thirdAppId_);
         }

         if (!this.getSecretKeyBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.secretKey_);
         }

         if (!this.getThirdUnitIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.thirdUnitId_);
         }

         int adPrice = this.adPrice_;
         if (adPrice != 0) {
            output.writeInt32(8, adPrice);
         }

         this.unknownFields.writeTo(output);
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Banner.StrategyArrDTOBannerlV5.Builder> implements Banner.StrategyArrDTOBannerlV5OrBuilder {
         private int adPrice_;
         private Object adsId_;
         private Object appId_;
         private Object channelIdentifier_;
         private Object secretKey_;
         private Object thirdAdsId_;
         private Object thirdAppId_;
         private Object thirdUnitId_;

         private Builder() {
            this.appId_ = "";
            this.channelIdentifier_ = "";
            this.adsId_ = "";
            this.thirdAdsId_ = "";
            this.thirdAppId_ = "";
            this.secretKey_ = "";
            this.thirdUnitId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.appId_ = "";
            this.channelIdentifier_ = "";
            this.adsId_ = "";
            this.thirdAdsId_ = "";
            this.thirdAppId_ = "";
            this.secretKey_ = "";
            this.thirdUnitId_ = "";
            this.maybeForceBuilderInitialization();
         }

         public static final Descriptors.Descriptor getDescriptor() {
            return Banner.internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_descriptor;
         }

         private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)super.addRepeatedField(field, value);
         }

         public Banner.StrategyArrDTOBannerlV5 build() {
            Banner.StrategyArrDTOBannerlV5 result = this.buildPartial();
            if (result.isInitialized()) {
               return result;
            } else {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
         }

         public Banner.StrategyArrDTOBannerlV5 buildPartial() {
            Banner.StrategyArrDTOBannerlV5 result = new Banner.StrategyArrDTOBannerlV5(this);
            result.appId_ = this.appId_;
            result.channelIdentifier_ = this.channelIdentifier_;
            result.adsId_ = this.adsId_;
            result.thirdAdsId_ = this.thirdAdsId_;
            result.thirdAppId_ = this.thirdAppId_;
            result.secretKey_ = this.secretKey_;
            result.thirdUnitId_ = this.thirdUnitId_;
            result.adPrice_ = this.adPrice_;
            this.onBuilt();
            return result;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clear() {
            super.clear();
            this.appId_ = "";
            this.channelIdentifier_ = "";
            this.adsId_ = "";
            this.thirdAdsId_ = "";
            this.thirdAppId_ = "";
            this.secretKey_ = "";
            this.thirdUnitId_ = "";
            this.adPrice_ = 0;
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearAdPrice() {
            this.adPrice_ = 0;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearAdsId() {
            this.adsId_ = Banner.StrategyArrDTOBannerlV5.getDefaultInstance().getAdsId();
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearAppId() {
            this.appId_ = Banner.StrategyArrDTOBannerlV5.getDefaultInstance().getAppId();
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearChannelIdentifier() {
            this.channelIdentifier_ = Banner.StrategyArrDTOBannerlV5.getDefaultInstance().getChannelIdentifier();
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearField(Descriptors.FieldDescriptor field) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)super.clearField(field);
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)super.clearOneof(oneof);
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearSecretKey() {
            this.secretKey_ = Banner.StrategyArrDTOBannerlV5.getDefaultInstance().getSecretKey();
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearThirdAdsId() {
            this.thirdAdsId_ = Banner.StrategyArrDTOBannerlV5.getDefaultInstance().getThirdAdsId();
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearThirdAppId() {
            this.thirdAppId_ = Banner.StrategyArrDTOBannerlV5.getDefaultInstance().getThirdAppId();
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clearThirdUnitId() {
            this.thirdUnitId_ = Banner.StrategyArrDTOBannerlV5.getDefaultInstance().getThirdUnitId();
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder clone() {
            return (Banner.StrategyArrDTOBannerlV5.Builder)super.clone();
         }

         public Banner.StrategyArrDTOBannerlV5 getDefaultInstanceForType() {
            return Banner.StrategyArrDTOBannerlV5.getDefaultInstance();
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Banner.internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_descriptor;
         }

         public int getAdPrice() {
            return this.adPrice_;
         }

         public String getAdsId() {
            Object ref = this.adsId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.adsId_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getAdsIdBytes() {
            Object ref = this.adsId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.adsId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getAppId() {
            Object ref = this.appId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.appId_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getAppIdBytes() {
            Object ref = this.appId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.appId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getChannelIdentifier() {
            Object ref = this.channelIdentifier_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.channelIdentifier_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getChannelIdentifierBytes() {
            Object ref = this.channelIdentifier_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.channelIdentifier_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getSecretKey() {
            Object ref = this.secretKey_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.secretKey_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getSecretKeyBytes() {
            Object ref = this.secretKey_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.secretKey_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getThirdAdsId() {
            Object ref = this.thirdAdsId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.thirdAdsId_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getThirdAdsIdBytes() {
            Object ref = this.thirdAdsId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.thirdAdsId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getThirdAppId() {
            Object ref = this.thirdAppId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.thirdAppId_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getThirdAppIdBytes() {
            Object ref = this.thirdAppId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.thirdAppId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getThirdUnitId() {
            Object ref = this.thirdUnitId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               ref = bytes.toStringUtf8();
               this.thirdUnitId_ = ref;
               return (String)ref;
            } else {
               return (String)ref;
            }
         }

         public ByteString getThirdUnitIdBytes() {
            Object ref = this.thirdUnitId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.thirdUnitId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Banner.internal_static_com_belvovik_sdk_Response_banner_StrategyArrDTOBannerlV5_fieldAccessorTable.ensureFieldAccessorsInitialized(Banner.StrategyArrDTOBannerlV5.class, Banner.StrategyArrDTOBannerlV5.Builder.class);
         }

         public final boolean isInitialized() {
            return true;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder mergeFrom(Message other) {
            return other instanceof Banner.StrategyArrDTOBannerlV5 ? this.mergeFrom((Banner.StrategyArrDTOBannerlV5)other) : (Banner.StrategyArrDTOBannerlV5.Builder)super.mergeFrom(other);
         }

         public Banner.StrategyArrDTOBannerlV5.Builder mergeFrom(Banner.StrategyArrDTOBannerlV5 other) {
            if (other == Banner.StrategyArrDTOBannerlV5.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getAppId().isEmpty()) {
                  this.appId_ = other.appId_;
                  this.onChanged();
               }

               if (!other.getChannelIdentifier().isEmpty()) {
                  this.channelIdentifier_ = other.channelIdentifier_;
                  this.onChanged();
               }

               if (!other.getAdsId().isEmpty()) {
                  this.adsId_ = other.adsId_;
                  this.onChanged();
               }

               if (!other.getThirdAdsId().isEmpty()) {
                  this.thirdAdsId_ = other.thirdAdsId_;
                  this.onChanged();
               }

               if (!other.getThirdAppId().isEmpty()) {
                  this.thirdAppId_ = other.thirdAppId_;
                  this.onChanged();
               }

               if (!other.getSecretKey().isEmpty()) {
                  this.secretKey_ = other.secretKey_;
                  this.onChanged();
               }

               if (!other.getThirdUnitId().isEmpty()) {
                  this.thirdUnitId_ = other.thirdUnitId_;
                  this.onChanged();
               }

               if (other.getAdPrice() != 0) {
                  this.setAdPrice(other.getAdPrice());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public Banner.StrategyArrDTOBannerlV5.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Banner.StrategyArrDTOBannerlV5 unfinished = null;
            Banner.StrategyArrDTOBannerlV5 parsed;
            try {
               try {
                  parsed = (Banner.StrategyArrDTOBannerlV5)Banner.StrategyArrDTOBannerlV5.PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  unfinished = (Banner.StrategyArrDTOBannerlV5)e.getUnfinishedMessage();
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               if (unfinished != null) {
                  this.mergeFrom(unfinished);
               }

               throw e;
            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         }

         public final Banner.StrategyArrDTOBannerlV5.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)super.mergeUnknownFields(unknownFields);
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setAdPrice(int value) {
            this.adPrice_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setAdsId(String value) {
            value.getClass();
            this.adsId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setAdsIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.adsId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setAppId(String value) {
            value.getClass();
            this.appId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setAppIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.appId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setChannelIdentifier(String value) {
            value.getClass();
            this.channelIdentifier_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setChannelIdentifierBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.channelIdentifier_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)super.setField(field, value);
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)super.setRepeatedField(field, index, value);
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setSecretKey(String value) {
            value.getClass();
            this.secretKey_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setSecretKeyBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.secretKey_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setThirdAdsId(String value) {
            value.getClass();
            this.thirdAdsId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setThirdAdsIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.thirdAdsId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setThirdAppId(String value) {
            value.getClass();
            this.thirdAppId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setThirdAppIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.thirdAppId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setThirdUnitId(String value) {
            value.getClass();
            this.thirdUnitId_ = value;
            this.onChanged();
            return this;
         }

         public Banner.StrategyArrDTOBannerlV5.Builder setThirdUnitIdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.thirdUnitId_ = value;
            this.onChanged();
            return this;
         }

         public final Banner.StrategyArrDTOBannerlV5.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Banner.StrategyArrDTOBannerlV5.Builder)super.setUnknownFields(unknownFields);
         }
      }
   }

   public interface StrategyArrDTOBannerlV5OrBuilder extends MessageOrBuilder {
      int getAdPrice();

      String getAdsId();

      ByteString getAdsIdBytes();

      String getAppId();

      ByteString getAppIdBytes();

      String getChannelIdentifier();

      ByteString getChannelIdentifierBytes();

      String getSecretKey();

      ByteString getSecretKeyBytes();

      String getThirdAdsId();

      ByteString getThirdAdsIdBytes();

      String getThirdAppId();

      ByteString getThirdAppIdBytes();

      String getThirdUnitId();

      ByteString getThirdUnitIdBytes();
   }
}

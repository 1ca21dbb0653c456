package com.belvovik.sdk.Response.splash;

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

public final class Splash
{
	private static final Descriptors.Descriptor internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_descriptor;

	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_fieldAccessorTable;

	private static final Descriptors.Descriptor internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_descriptor;

	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_fieldAccessorTable;

	private static Descriptors.FileDescriptor descriptor;

	public static Descriptors.FileDescriptor getDescriptor()
	{
		return Splash.descriptor;
	}

	public static void registerAllExtensions(final ExtensionRegistry registry)
	{
		Splash.registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static void registerAllExtensions(final ExtensionRegistryLite registry)
	{
	}

	static
	{
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\fsplash.proto\u0012\u001ecom.adcash.sdk.Response.splash\u001a\u0019google/protobuf/any.proto\"\u00d5\u0002\n\fDataSplashV5\u0012\u0012\n\nDynamicKey\u0018\u0001 \u0001(\t\u0012\u001a\n\u0012StrategyIdentifier\u0018\u0002 \u0001(\u0005\u0012\u0016\n\u000eParallelNumber\u0018\u0003 \u0001(\u0005\u0012\u000f\n\u0007OrderId\u0018\u0004 \u0001(\t\u0012N\n\u000eStrategyArrDTO\u0018\u0005 \u0003(\u000b26.com.adcash.sdk.Response.splash.StrategyArrDTOSplashV5\u0012I\n\tBidArrDTO\u0018\u0006 \u0003(\u000b26.com.adcash.sdk.Response.splash.StrategyArrDTOSplashV5\u0012\u0011\n\tIsPreload\u0018\u0007 \u0001(\u0005\u0012\u0014\n\fbid_time_out\u0018\b \u0001(\u0005\u0012\u0017\n\u000fglobal_time_out\u0018\t \u0001(\u0005\u0012\u000f\n\u0007run_way\u0018\n \u0001(\u0005\"\u00b2\u0001\n\u0016StrategyArrDTOSplashV5\u0012\r\n\u0005AppId\u0018\u0001 \u0001(\t\u0012\u0019\n\u0011ChannelIdentifier\u0018\u0002 \u0001(\t\u0012\r\n\u0005AdsId\u0018\u0003 \u0001(\t\u0012\u0012\n\nThirdAdsId\u0018\u0004 \u0001(\t\u0012\u0012\n\nThirdAppId\u0018\u0005 \u0001(\t\u0012\u0011\n\tSecretKey\u0018\u0006 \u0001(\t\u0012\u0013\n\u000bThirdUnitId\u0018\u0007 \u0001(\t\u0012\u000f\n\u0007AdPrice\u0018\b \u0001(\u0005b\u0006proto3" }, new Descriptors.FileDescriptor[] { AnyProto.getDescriptor() }, new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor descriptor) {
				Splash.descriptor = descriptor;
				return null;
			}
		});
		internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_descriptor = getDescriptor().getMessageTypes().get(0);
		internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(Splash.internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_descriptor, new String[] { "DynamicKey", "StrategyIdentifier", "ParallelNumber", "OrderId", "StrategyArrDTO", "BidArrDTO", "IsPreload", "BidTimeOut", "GlobalTimeOut", "RunWay" });
		internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_descriptor = getDescriptor().getMessageTypes().get(1);
		internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(Splash.internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_descriptor, new String[] { "AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "SecretKey", "ThirdUnitId", "AdPrice" });
		AnyProto.getDescriptor();
	}

	private Splash() {
	}

	public static final class StrategyArrDTOSplashV5 extends GeneratedMessageV3 implements StrategyArrDTOSplashV5OrBuilder
	{
		private static final long serialVersionUID = 0L;
		public static final int APPID_FIELD_NUMBER = 1;
		private volatile Object appId_;
		public static final int CHANNELIDENTIFIER_FIELD_NUMBER = 2;
		private volatile Object channelIdentifier_;
		public static final int ADSID_FIELD_NUMBER = 3;
		private volatile Object adsId_;
		public static final int THIRDADSID_FIELD_NUMBER = 4;
		private volatile Object thirdAdsId_;
		public static final int THIRDAPPID_FIELD_NUMBER = 5;
		private volatile Object thirdAppId_;
		public static final int SECRETKEY_FIELD_NUMBER = 6;
		private volatile Object secretKey_;
		public static final int THIRDUNITID_FIELD_NUMBER = 7;
		private volatile Object thirdUnitId_;
		public static final int ADPRICE_FIELD_NUMBER = 8;
		private int adPrice_;
		private byte memoizedIsInitialized;
		private static final StrategyArrDTOSplashV5 DEFAULT_INSTANCE;
		private static final Parser<StrategyArrDTOSplashV5> PARSER;

		private StrategyArrDTOSplashV5(final GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}
		private StrategyArrDTOSplashV5() {
			this.memoizedIsInitialized = -1;
			this.appId_ = "";
			this.channelIdentifier_ = "";
			this.adsId_ = "";
			this.thirdAdsId_ = "";
			this.thirdAppId_ = "";
			this.secretKey_ = "";
			this.thirdUnitId_ = "";
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private StrategyArrDTOSplashV5(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			extensionRegistry.getClass();
			final UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
			int done = 0;
			while (done == 0) {
				try {
					try {
						final int tag = input.readTag();
						if (tag != 0) {
							if (tag == 10) {
								this.appId_ = input.readStringRequireUtf8();
							}
							else if (tag == 18) {
								this.channelIdentifier_ = input.readStringRequireUtf8();
							}
							else if (tag == 26) {
								this.adsId_ = input.readStringRequireUtf8();
							}
							else if (tag == 34) {
								this.thirdAdsId_ = input.readStringRequireUtf8();
							}
							else if (tag == 42) {
								this.thirdAppId_ = input.readStringRequireUtf8();
							}
							else if (tag == 50) {
								this.secretKey_ = input.readStringRequireUtf8();
							}
							else if (tag == 58) {
								this.thirdUnitId_ = input.readStringRequireUtf8();
							}
							else if (tag == 64) {
								this.adPrice_ = input.readInt32();
							}
							else {
								if (this.parseUnknownField(input, newBuilder, extensionRegistry, tag)) {
									continue;
								}
								done = 1;
							}
						}
						else {
							done = 1;
						}
					}
					catch (InvalidProtocolBufferException thrownException) {
						throw thrownException.setUnfinishedMessage(this);
					}
					catch (IOException thrownException2) {
						throw new InvalidProtocolBufferException(thrownException2).setUnfinishedMessage(this);
					}
				}
				catch (Throwable failure) {
					this.unknownFields = newBuilder.build();
					this.makeExtensionsImmutable();
					throw failure;
				}
			}
			this.unknownFields = newBuilder.build();
			this.makeExtensionsImmutable();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return Splash.internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_descriptor;
		}

		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return Splash.internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_fieldAccessorTable.ensureFieldAccessorsInitialized(StrategyArrDTOSplashV5.class, Builder.class);
		}

		@Override
		public String getAppId() {
			final Object appId_ = this.appId_;
			if (appId_ instanceof String) {
				return (String)appId_;
			}
			final String stringUtf8 = ((ByteString)appId_).toStringUtf8();
			this.appId_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getAppIdBytes() {
			final Object appId_ = this.appId_;
			if (appId_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)appId_);
				this.appId_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)appId_;
		}

		@Override
		public String getChannelIdentifier() {
			final Object channelIdentifier_ = this.channelIdentifier_;
			if (channelIdentifier_ instanceof String) {
				return (String)channelIdentifier_;
			}
			final String stringUtf8 = ((ByteString)channelIdentifier_).toStringUtf8();
			this.channelIdentifier_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getChannelIdentifierBytes() {
			final Object channelIdentifier_ = this.channelIdentifier_;
			if (channelIdentifier_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)channelIdentifier_);
				this.channelIdentifier_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)channelIdentifier_;
		}

		@Override
		public String getAdsId() {
			final Object adsId_ = this.adsId_;
			if (adsId_ instanceof String) {
				return (String)adsId_;
			}
			final String stringUtf8 = ((ByteString)adsId_).toStringUtf8();
			this.adsId_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getAdsIdBytes() {
			final Object adsId_ = this.adsId_;
			if (adsId_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)adsId_);
				this.adsId_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)adsId_;
		}

		@Override
		public String getThirdAdsId() {
			final Object thirdAdsId_ = this.thirdAdsId_;
			if (thirdAdsId_ instanceof String) {
				return (String)thirdAdsId_;
			}
			final String stringUtf8 = ((ByteString)thirdAdsId_).toStringUtf8();
			this.thirdAdsId_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getThirdAdsIdBytes() {
			final Object thirdAdsId_ = this.thirdAdsId_;
			if (thirdAdsId_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)thirdAdsId_);
				this.thirdAdsId_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)thirdAdsId_;
		}

		@Override
		public String getThirdAppId() {
			final Object thirdAppId_ = this.thirdAppId_;
			if (thirdAppId_ instanceof String) {
				return (String)thirdAppId_;
			}
			final String stringUtf8 = ((ByteString)thirdAppId_).toStringUtf8();
			this.thirdAppId_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getThirdAppIdBytes() {
			final Object thirdAppId_ = this.thirdAppId_;
			if (thirdAppId_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)thirdAppId_);
				this.thirdAppId_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)thirdAppId_;
		}

		@Override
		public String getSecretKey() {
			final Object secretKey_ = this.secretKey_;
			if (secretKey_ instanceof String) {
				return (String)secretKey_;
			}
			final String stringUtf8 = ((ByteString)secretKey_).toStringUtf8();
			this.secretKey_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getSecretKeyBytes() {
			final Object secretKey_ = this.secretKey_;
			if (secretKey_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)secretKey_);
				this.secretKey_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)secretKey_;
		}

		@Override
		public String getThirdUnitId() {
			final Object thirdUnitId_ = this.thirdUnitId_;
			if (thirdUnitId_ instanceof String) {
				return (String)thirdUnitId_;
			}
			final String stringUtf8 = ((ByteString)thirdUnitId_).toStringUtf8();
			this.thirdUnitId_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getThirdUnitIdBytes() {
			final Object thirdUnitId_ = this.thirdUnitId_;
			if (thirdUnitId_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)thirdUnitId_);
				this.thirdUnitId_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)thirdUnitId_;
		}

		@Override
		public int getAdPrice() {
			return this.adPrice_;
		}

		@Override
		public final boolean isInitialized() {
			final byte memoizedIsInitialized = this.memoizedIsInitialized;
			if (memoizedIsInitialized == 1) {
				return true;
			}
			if (memoizedIsInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final CodedOutputStream output) throws IOException {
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
			final int adPrice_ = this.adPrice_;
			if (adPrice_ != 0) {
				output.writeInt32(8, adPrice_);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			final int memoizedSize = this.memoizedSize;
			if (memoizedSize != -1) {
				return memoizedSize;
			}
			int computeStringSize = 0;
			if (!this.getAppIdBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(1, this.appId_);
			}
			if (!this.getChannelIdentifierBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(2, this.channelIdentifier_);
			}
			if (!this.getAdsIdBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(3, this.adsId_);
			}
			if (!this.getThirdAdsIdBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(4, this.thirdAdsId_);
			}
			if (!this.getThirdAppIdBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(5, this.thirdAppId_);
			}
			if (!this.getSecretKeyBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(6, this.secretKey_);
			}
			if (!this.getThirdUnitIdBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(7, this.thirdUnitId_);
			}
			final int adPrice_ = this.adPrice_;
			if (adPrice_ != 0) {
				computeStringSize += CodedOutputStream.computeInt32Size(8, adPrice_);
			}
			return this.memoizedSize = computeStringSize + this.unknownFields.getSerializedSize();
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof StrategyArrDTOSplashV5)) {
				return super.equals(obj);
			}
			final StrategyArrDTOSplashV5 strategyArrDTOSplashV5 = (StrategyArrDTOSplashV5)obj;
			return this.getAppId().equals(strategyArrDTOSplashV5.getAppId()) && this.getChannelIdentifier().equals(strategyArrDTOSplashV5.getChannelIdentifier()) && this.getAdsId().equals(strategyArrDTOSplashV5.getAdsId()) && this.getThirdAdsId().equals(strategyArrDTOSplashV5.getThirdAdsId()) && this.getThirdAppId().equals(strategyArrDTOSplashV5.getThirdAppId()) && this.getSecretKey().equals(strategyArrDTOSplashV5.getSecretKey()) && this.getThirdUnitId().equals(strategyArrDTOSplashV5.getThirdUnitId()) && this.getAdPrice() == strategyArrDTOSplashV5.getAdPrice() && this.unknownFields.equals(strategyArrDTOSplashV5.unknownFields);
		}

		@Override
		public int hashCode() {
			final int memoizedHashCode = this.memoizedHashCode;
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hashCode = 779 + getDescriptor().hashCode();
			hashCode = 37 * hashCode + 1;
			hashCode = 53 * hashCode + this.getAppId().hashCode();
			hashCode = 37 * hashCode + 2;
			hashCode = 53 * hashCode + this.getChannelIdentifier().hashCode();
			hashCode = 37 * hashCode + 3;
			hashCode = 53 * hashCode + this.getAdsId().hashCode();
			hashCode = 37 * hashCode + 4;
			hashCode = 53 * hashCode + this.getThirdAdsId().hashCode();
			hashCode = 37 * hashCode + 5;
			hashCode = 53 * hashCode + this.getThirdAppId().hashCode();
			hashCode = 37 * hashCode + 6;
			hashCode = 53 * hashCode + this.getSecretKey().hashCode();
			hashCode = 37 * hashCode + 7;
			hashCode = 53 * hashCode + this.getThirdUnitId().hashCode();
			hashCode = 37 * hashCode + 8;
			hashCode = 53 * hashCode + this.getAdPrice();
			hashCode = 29 * hashCode + this.unknownFields.hashCode();
			this.memoizedHashCode = hashCode;
			return hashCode;
		}

		public static StrategyArrDTOSplashV5 parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
			return StrategyArrDTOSplashV5.PARSER.parseFrom(byteBuffer);
		}
		public static StrategyArrDTOSplashV5 parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return StrategyArrDTOSplashV5.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
		}
		public static StrategyArrDTOSplashV5 parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
			return StrategyArrDTOSplashV5.PARSER.parseFrom(byteString);
		}

		public static StrategyArrDTOSplashV5 parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return StrategyArrDTOSplashV5.PARSER.parseFrom(byteString, extensionRegistryLite);
		}

		public static StrategyArrDTOSplashV5 parseFrom(final byte[] array) throws InvalidProtocolBufferException {
			return StrategyArrDTOSplashV5.PARSER.parseFrom(array);
		}

		public static StrategyArrDTOSplashV5 parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return StrategyArrDTOSplashV5.PARSER.parseFrom(array, extensionRegistryLite);
		}

		public static StrategyArrDTOSplashV5 parseFrom(final InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(StrategyArrDTOSplashV5.PARSER, inputStream);
		}
		public static StrategyArrDTOSplashV5 parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
			return GeneratedMessageV3.parseWithIOException(StrategyArrDTOSplashV5.PARSER, inputStream, extensionRegistryLite);
		}
		public static StrategyArrDTOSplashV5 parseDelimitedFrom(final InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(StrategyArrDTOSplashV5.PARSER, inputStream);
		}
		public static StrategyArrDTOSplashV5 parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(StrategyArrDTOSplashV5.PARSER, inputStream, extensionRegistryLite);
		}
		public static StrategyArrDTOSplashV5 parseFrom(final CodedInputStream codedInputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(StrategyArrDTOSplashV5.PARSER, codedInputStream);
		}

		public static StrategyArrDTOSplashV5 parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
			return GeneratedMessageV3.parseWithIOException(StrategyArrDTOSplashV5.PARSER, codedInputStream, extensionRegistryLite);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return StrategyArrDTOSplashV5.DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(final StrategyArrDTOSplashV5 strategyArrDTOSplashV5) {
			return StrategyArrDTOSplashV5.DEFAULT_INSTANCE.toBuilder().mergeFrom(strategyArrDTOSplashV5);
		}

		@Override
		public Builder toBuilder() {
			return (this == StrategyArrDTOSplashV5.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
			return new Builder(builderParent);
		}

		public static StrategyArrDTOSplashV5 getDefaultInstance() {
			return StrategyArrDTOSplashV5.DEFAULT_INSTANCE;
		}

		public static Parser<StrategyArrDTOSplashV5> parser() {
			return StrategyArrDTOSplashV5.PARSER;
		}

		@Override
		public Parser<StrategyArrDTOSplashV5> getParserForType() {
			return StrategyArrDTOSplashV5.PARSER;
		}

		@Override
		public StrategyArrDTOSplashV5 getDefaultInstanceForType() {
			return StrategyArrDTOSplashV5.DEFAULT_INSTANCE;
		}

		static {
			DEFAULT_INSTANCE = new StrategyArrDTOSplashV5();
			PARSER = new AbstractParser<StrategyArrDTOSplashV5>() {
				@Override
				public StrategyArrDTOSplashV5 parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
					return new StrategyArrDTOSplashV5(codedInputStream, extensionRegistryLite);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StrategyArrDTOSplashV5OrBuilder
		{
			private Object appId_;
			private Object channelIdentifier_;
			private Object adsId_;
			private Object thirdAdsId_;
			private Object thirdAppId_;
			private Object secretKey_;
			private Object thirdUnitId_;
			private int adPrice_;

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return (Builder) super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return (Builder) super.mergeUnknownFields(unknownFields);
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return Splash.internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_descriptor;
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return Splash.internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_fieldAccessorTable.ensureFieldAccessorsInitialized(StrategyArrDTOSplashV5.class, Builder.class);
			}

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

			private Builder(final GeneratedMessageV3.BuilderParent builderParent) {
				super(builderParent);
				this.appId_ = "";
				this.channelIdentifier_ = "";
				this.adsId_ = "";
				this.thirdAdsId_ = "";
				this.thirdAppId_ = "";
				this.secretKey_ = "";
				this.thirdUnitId_ = "";
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				final boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
			}

			@Override
			public Builder clear() {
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

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return Splash.internal_static_com_belvovik_sdk_Response_splash_StrategyArrDTOSplashV5_descriptor;
			}

			@Override
			public StrategyArrDTOSplashV5 getDefaultInstanceForType() {
				return StrategyArrDTOSplashV5.getDefaultInstance();
			}

			@Override
			public StrategyArrDTOSplashV5 build() {
				final StrategyArrDTOSplashV5 buildPartial = this.buildPartial();
				if (!buildPartial.isInitialized()) {
					throw newUninitializedMessageException(buildPartial);
				}
				return buildPartial;
			}

			@Override
			public StrategyArrDTOSplashV5 buildPartial() {
				final StrategyArrDTOSplashV5 strategyArrDTOSplashV5 = new StrategyArrDTOSplashV5((GeneratedMessageV3.Builder<?>)this);
				strategyArrDTOSplashV5.appId_ = this.appId_;
				strategyArrDTOSplashV5.channelIdentifier_ = this.channelIdentifier_;
				strategyArrDTOSplashV5.adsId_ = this.adsId_;
				strategyArrDTOSplashV5.thirdAdsId_ = this.thirdAdsId_;
				strategyArrDTOSplashV5.thirdAppId_ = this.thirdAppId_;
				strategyArrDTOSplashV5.secretKey_ = this.secretKey_;
				strategyArrDTOSplashV5.thirdUnitId_ = this.thirdUnitId_;
				strategyArrDTOSplashV5.adPrice_ = this.adPrice_;
				this.onBuilt();
				return strategyArrDTOSplashV5;
			}

			@Override
			public Builder clone() {
				return (Builder)super.clone();
			}

			@Override
			public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
				return (Builder)super.setField(field, value);
			}

			@Override
			public Builder clearField(final Descriptors.FieldDescriptor field) {
				return (Builder)super.clearField(field);
			}

			@Override
			public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
				return (Builder)super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
				return (Builder)super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
				return (Builder)super.addRepeatedField(field, value);
			}

			@Override
			public Builder mergeFrom(final Message other) {
				if (other instanceof StrategyArrDTOSplashV5) {
					return this.mergeFrom((StrategyArrDTOSplashV5)other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(final StrategyArrDTOSplashV5 strategyArrDTOSplashV5) {
				if (strategyArrDTOSplashV5 == StrategyArrDTOSplashV5.getDefaultInstance()) {
					return this;
				}
				if (!strategyArrDTOSplashV5.getAppId().isEmpty()) {
					this.appId_ = strategyArrDTOSplashV5.appId_;
					this.onChanged();
				}
				if (!strategyArrDTOSplashV5.getChannelIdentifier().isEmpty()) {
					this.channelIdentifier_ = strategyArrDTOSplashV5.channelIdentifier_;
					this.onChanged();
				}
				if (!strategyArrDTOSplashV5.getAdsId().isEmpty()) {
					this.adsId_ = strategyArrDTOSplashV5.adsId_;
					this.onChanged();
				}
				if (!strategyArrDTOSplashV5.getThirdAdsId().isEmpty()) {
					this.thirdAdsId_ = strategyArrDTOSplashV5.thirdAdsId_;
					this.onChanged();
				}
				if (!strategyArrDTOSplashV5.getThirdAppId().isEmpty()) {
					this.thirdAppId_ = strategyArrDTOSplashV5.thirdAppId_;
					this.onChanged();
				}
				if (!strategyArrDTOSplashV5.getSecretKey().isEmpty()) {
					this.secretKey_ = strategyArrDTOSplashV5.secretKey_;
					this.onChanged();
				}
				if (!strategyArrDTOSplashV5.getThirdUnitId().isEmpty()) {
					this.thirdUnitId_ = strategyArrDTOSplashV5.thirdUnitId_;
					this.onChanged();
				}
				if (strategyArrDTOSplashV5.getAdPrice() != 0) {
					this.setAdPrice(strategyArrDTOSplashV5.getAdPrice());
				}
				this.mergeUnknownFields(strategyArrDTOSplashV5.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
				StrategyArrDTOSplashV5 parsedMessage = null;
				try {
					parsedMessage = (StrategyArrDTOSplashV5.PARSER.parsePartialFrom(input, extensionRegistry));
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (StrategyArrDTOSplashV5)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public String getAppId() {
				final Object appId_ = this.appId_;
				if (!(appId_ instanceof String)) {
					final String stringUtf8 = ((ByteString)appId_).toStringUtf8();
					this.appId_ = stringUtf8;
					return stringUtf8;
				}
				return (String)appId_;
			}

			@Override
			public ByteString getAppIdBytes() {
				final Object appId_ = this.appId_;
				if (appId_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)appId_);
					this.appId_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)appId_;
			}

			public Builder setAppId(final String appId) {
				appId.getClass();
				this.appId_ = appId;
				this.onChanged();
				return this;
			}

			public Builder clearAppId() {
				this.appId_ = StrategyArrDTOSplashV5.getDefaultInstance().getAppId();
				this.onChanged();
				return this;
			}

			public Builder setAppIdBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.appId_ = byteString;
				this.onChanged();
				return this;
			}

			@Override
			public String getChannelIdentifier() {
				final Object channelIdentifier_ = this.channelIdentifier_;
				if (!(channelIdentifier_ instanceof String)) {
					final String stringUtf8 = ((ByteString)channelIdentifier_).toStringUtf8();
					this.channelIdentifier_ = stringUtf8;
					return stringUtf8;
				}
				return (String)channelIdentifier_;
			}

			@Override
			public ByteString getChannelIdentifierBytes() {
				final Object channelIdentifier_ = this.channelIdentifier_;
				if (channelIdentifier_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)channelIdentifier_);
					this.channelIdentifier_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)channelIdentifier_;
			}

			public Builder setChannelIdentifier(final String channelIdentifier) {
				channelIdentifier.getClass();
				this.channelIdentifier_ = channelIdentifier;
				this.onChanged();
				return this;
			}

			public Builder clearChannelIdentifier() {
				this.channelIdentifier_ = StrategyArrDTOSplashV5.getDefaultInstance().getChannelIdentifier();
				this.onChanged();
				return this;
			}

			public Builder setChannelIdentifierBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.channelIdentifier_ = byteString;
				this.onChanged();
				return this;
			}

			@Override
			public String getAdsId() {
				final Object adsId_ = this.adsId_;
				if (!(adsId_ instanceof String)) {
					final String stringUtf8 = ((ByteString)adsId_).toStringUtf8();
					this.adsId_ = stringUtf8;
					return stringUtf8;
				}
				return (String)adsId_;
			}

			@Override
			public ByteString getAdsIdBytes() {
				final Object adsId_ = this.adsId_;
				if (adsId_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)adsId_);
					this.adsId_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)adsId_;
			}

			public Builder setAdsId(final String adsId) {
				adsId.getClass();
				this.adsId_ = adsId;
				this.onChanged();
				return this;
			}

			public Builder clearAdsId() {
				this.adsId_ = StrategyArrDTOSplashV5.getDefaultInstance().getAdsId();
				this.onChanged();
				return this;
			}

			public Builder setAdsIdBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.adsId_ = byteString;
				this.onChanged();
				return this;
			}

			@Override
			public String getThirdAdsId() {
				final Object thirdAdsId_ = this.thirdAdsId_;
				if (!(thirdAdsId_ instanceof String)) {
					final String stringUtf8 = ((ByteString)thirdAdsId_).toStringUtf8();
					this.thirdAdsId_ = stringUtf8;
					return stringUtf8;
				}
				return (String)thirdAdsId_;
			}

			@Override
			public ByteString getThirdAdsIdBytes() {
				final Object thirdAdsId_ = this.thirdAdsId_;
				if (thirdAdsId_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)thirdAdsId_);
					this.thirdAdsId_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)thirdAdsId_;
			}

			public Builder setThirdAdsId(final String thirdAdsId) {
				thirdAdsId.getClass();
				this.thirdAdsId_ = thirdAdsId;
				this.onChanged();
				return this;
			}

			public Builder clearThirdAdsId() {
				this.thirdAdsId_ = StrategyArrDTOSplashV5.getDefaultInstance().getThirdAdsId();
				this.onChanged();
				return this;
			}

			public Builder setThirdAdsIdBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.thirdAdsId_ = byteString;
				this.onChanged();
				return this;
			}

			@Override
			public String getThirdAppId() {
				final Object thirdAppId_ = this.thirdAppId_;
				if (!(thirdAppId_ instanceof String)) {
					final String stringUtf8 = ((ByteString)thirdAppId_).toStringUtf8();
					this.thirdAppId_ = stringUtf8;
					return stringUtf8;
				}
				return (String)thirdAppId_;
			}

			@Override
			public ByteString getThirdAppIdBytes() {
				final Object thirdAppId_ = this.thirdAppId_;
				if (thirdAppId_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)thirdAppId_);
					this.thirdAppId_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)thirdAppId_;
			}

			public Builder setThirdAppId(final String thirdAppId) {
				thirdAppId.getClass();
				this.thirdAppId_ = thirdAppId;
				this.onChanged();
				return this;
			}

			public Builder clearThirdAppId() {
				this.thirdAppId_ = StrategyArrDTOSplashV5.getDefaultInstance().getThirdAppId();
				this.onChanged();
				return this;
			}

			public Builder setThirdAppIdBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.thirdAppId_ = byteString;
				this.onChanged();
				return this;
			}

			@Override
			public String getSecretKey() {
				final Object secretKey_ = this.secretKey_;
				if (!(secretKey_ instanceof String)) {
					final String stringUtf8 = ((ByteString)secretKey_).toStringUtf8();
					this.secretKey_ = stringUtf8;
					return stringUtf8;
				}
				return (String)secretKey_;
			}

			@Override
			public ByteString getSecretKeyBytes() {
				final Object secretKey_ = this.secretKey_;
				if (secretKey_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)secretKey_);
					this.secretKey_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)secretKey_;
			}

			public Builder setSecretKey(final String secretKey) {
				secretKey.getClass();
				this.secretKey_ = secretKey;
				this.onChanged();
				return this;
			}

			public Builder clearSecretKey() {
				this.secretKey_ = StrategyArrDTOSplashV5.getDefaultInstance().getSecretKey();
				this.onChanged();
				return this;
			}

			public Builder setSecretKeyBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.secretKey_ = byteString;
				this.onChanged();
				return this;
			}

			@Override
			public String getThirdUnitId() {
				final Object thirdUnitId_ = this.thirdUnitId_;
				if (!(thirdUnitId_ instanceof String)) {
					final String stringUtf8 = ((ByteString)thirdUnitId_).toStringUtf8();
					this.thirdUnitId_ = stringUtf8;
					return stringUtf8;
				}
				return (String)thirdUnitId_;
			}

			@Override
			public ByteString getThirdUnitIdBytes() {
				final Object thirdUnitId_ = this.thirdUnitId_;
				if (thirdUnitId_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)thirdUnitId_);
					this.thirdUnitId_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)thirdUnitId_;
			}

			public Builder setThirdUnitId(final String thirdUnitId) {
				thirdUnitId.getClass();
				this.thirdUnitId_ = thirdUnitId;
				this.onChanged();
				return this;
			}

			public Builder clearThirdUnitId() {
				this.thirdUnitId_ = StrategyArrDTOSplashV5.getDefaultInstance().getThirdUnitId();
				this.onChanged();
				return this;
			}

			public Builder setThirdUnitIdBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.thirdUnitId_ = byteString;
				this.onChanged();
				return this;
			}

			@Override
			public int getAdPrice() {
				return this.adPrice_;
			}

			public Builder setAdPrice(final int adPrice_) {
				this.adPrice_ = adPrice_;
				this.onChanged();
				return this;
			}

			public Builder clearAdPrice() {
				this.adPrice_ = 0;
				this.onChanged();
				return this;
			}
		}
	}

	public interface StrategyArrDTOSplashV5OrBuilder extends MessageOrBuilder
	{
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

		int getAdPrice();
	}

	public static final class DataSplashV5 extends GeneratedMessageV3 implements DataSplashV5OrBuilder
	{
		private static final long serialVersionUID = 0L;
		private int bitField0_;
		public static final int DYNAMICKEY_FIELD_NUMBER = 1;
		private volatile Object dynamicKey_;
		public static final int STRATEGYIDENTIFIER_FIELD_NUMBER = 2;
		private int strategyIdentifier_;
		public static final int PARALLELNUMBER_FIELD_NUMBER = 3;
		private int parallelNumber_;
		public static final int ORDERID_FIELD_NUMBER = 4;
		private volatile Object orderId_;
		public static final int STRATEGYARRDTO_FIELD_NUMBER = 5;
		private List<StrategyArrDTOSplashV5> strategyArrDTO_;
		public static final int BIDARRDTO_FIELD_NUMBER = 6;
		private List<StrategyArrDTOSplashV5> bidArrDTO_;
		public static final int ISPRELOAD_FIELD_NUMBER = 7;
		private int isPreload_;
		public static final int BID_TIME_OUT_FIELD_NUMBER = 8;
		private int bidTimeOut_;
		public static final int GLOBAL_TIME_OUT_FIELD_NUMBER = 9;
		private int globalTimeOut_;
		public static final int RUN_WAY_FIELD_NUMBER = 10;
		private int runWay_;
		private byte memoizedIsInitialized;
		private static final DataSplashV5 DEFAULT_INSTANCE;
		private static final Parser<DataSplashV5> PARSER;

		private DataSplashV5(final GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}
		private DataSplashV5() {
			this.memoizedIsInitialized = -1;
			this.dynamicKey_ = "";
			this.orderId_ = "";
			this.strategyArrDTO_ = Collections.emptyList();
			this.bidArrDTO_ = Collections.emptyList();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private DataSplashV5(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			this();
			extensionRegistry.getClass();
			// 0x10 and 0x20 mark the repeated fields that were replaced by mutable lists during parsing
			int mutableBitField = 0;
			final UnknownFieldSet.Builder fields = UnknownFieldSet.newBuilder();
			int done = 0;
			while (done == 0) {
				try {
					try {
						final int tag = input.readTag();
						switch (tag) {
							case 0: {
								done = 1;
								continue;
							}
							case 10: {
								this.dynamicKey_ = input.readStringRequireUtf8();
								continue;
							}
							case 16: {
								this.strategyIdentifier_ = input.readInt32();
								continue;
							}
							case 24: {
								this.parallelNumber_ = input.readInt32();
								continue;
							}
							case 34: {
								this.orderId_ = input.readStringRequireUtf8();
								continue;
							}
							case 42: {
								if ((mutableBitField & 0x10) == 0x0) {
									this.strategyArrDTO_ = new ArrayList<StrategyArrDTOSplashV5>();
									mutableBitField |= 0x10;
								}
								this.strategyArrDTO_.add(input.readMessage(StrategyArrDTOSplashV5.parser(), extensionRegistry));
								continue;
							}
							case 50: {
								if ((mutableBitField & 0x20) == 0x0) {
									this.bidArrDTO_ = new ArrayList<StrategyArrDTOSplashV5>();
									mutableBitField |= 0x20;
								}
								this.bidArrDTO_.add(input.readMessage(StrategyArrDTOSplashV5.parser(), extensionRegistry));
								continue;
							}
							case 56: {
								this.isPreload_ = input.readInt32();
								continue;
							}
							case 64: {
								this.bidTimeOut_ = input.readInt32();
								continue;
							}
							case 72: {
								this.globalTimeOut_ = input.readInt32();
								continue;
							}
							case 80: {
								this.runWay_ = input.readInt32();
								continue;
							}
							default: {
								if (!this.parseUnknownField(input, fields, extensionRegistry, tag)) {
									done = 1;
									continue;
								}
								continue;
							}
						}
					}
					catch (InvalidProtocolBufferException thrownException) {
						throw thrownException.setUnfinishedMessage(this);
					}
					catch (IOException thrownException2) {
						throw new InvalidProtocolBufferException(thrownException2).setUnfinishedMessage(this);
					}
				}
				catch (Throwable failure) {
					if ((mutableBitField & 0x10) != 0x0) {
						this.strategyArrDTO_ = Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5>)this.strategyArrDTO_);
					}
					if ((mutableBitField & 0x20) != 0x0) {
						this.bidArrDTO_ = Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5>)this.bidArrDTO_);
					}
					this.unknownFields = fields.build();
					this.makeExtensionsImmutable();
					throw failure;
				}
			}
			if ((mutableBitField & 0x10) != 0x0) {
				this.strategyArrDTO_ = Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5>)this.strategyArrDTO_);
			}
			if ((mutableBitField & 0x20) != 0x0) {
				this.bidArrDTO_ = Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5>)this.bidArrDTO_);
			}
			this.unknownFields = fields.build();
			this.makeExtensionsImmutable();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return Splash.internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_descriptor;
		}

		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return Splash.internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_fieldAccessorTable.ensureFieldAccessorsInitialized(DataSplashV5.class, Builder.class);
		}

		@Override
		public String getDynamicKey() {
			final Object dynamicKey_ = this.dynamicKey_;
			if (dynamicKey_ instanceof String) {
				return (String)dynamicKey_;
			}
			final String stringUtf8 = ((ByteString)dynamicKey_).toStringUtf8();
			this.dynamicKey_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getDynamicKeyBytes() {
			final Object dynamicKey_ = this.dynamicKey_;
			if (dynamicKey_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)dynamicKey_);
				this.dynamicKey_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)dynamicKey_;
		}

		@Override
		public int getStrategyIdentifier() {
			return this.strategyIdentifier_;
		}

		@Override
		public int getParallelNumber() {
			return this.parallelNumber_;
		}

		@Override
		public String getOrderId() {
			final Object orderId_ = this.orderId_;
			if (orderId_ instanceof String) {
				return (String)orderId_;
			}
			final String stringUtf8 = ((ByteString)orderId_).toStringUtf8();
			this.orderId_ = stringUtf8;
			return stringUtf8;
		}

		@Override
		public ByteString getOrderIdBytes() {
			final Object orderId_ = this.orderId_;
			if (orderId_ instanceof String) {
				final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)orderId_);
				this.orderId_ = copyFromUtf8;
				return copyFromUtf8;
			}
			return (ByteString)orderId_;
		}

		@Override
		public List<StrategyArrDTOSplashV5> getStrategyArrDTOList() {
			return this.strategyArrDTO_;
		}

		@Override
		public List<? extends StrategyArrDTOSplashV5OrBuilder> getStrategyArrDTOOrBuilderList() {
			return this.strategyArrDTO_;
		}

		@Override
		public int getStrategyArrDTOCount() {
			return this.strategyArrDTO_.size();
		}

		@Override
		public StrategyArrDTOSplashV5 getStrategyArrDTO(final int index) {
			return this.strategyArrDTO_.get(index);
		}

		@Override
		public StrategyArrDTOSplashV5OrBuilder getStrategyArrDTOOrBuilder(final int index) {
			return this.strategyArrDTO_.get(index);
		}

		@Override
		public List<StrategyArrDTOSplashV5> getBidArrDTOList() {
			return this.bidArrDTO_;
		}

		@Override
		public List<? extends StrategyArrDTOSplashV5OrBuilder> getBidArrDTOOrBuilderList() {
			return this.bidArrDTO_;
		}

		@Override
		public int getBidArrDTOCount() {
			return this.bidArrDTO_.size();
		}

		@Override
		public StrategyArrDTOSplashV5 getBidArrDTO(final int index) {
			return this.bidArrDTO_.get(index);
		}

		@Override
		public StrategyArrDTOSplashV5OrBuilder getBidArrDTOOrBuilder(final int index) {
			return this.bidArrDTO_.get(index);
		}

		@Override
		public int getIsPreload() {
			return this.isPreload_;
		}

		@Override
		public int getBidTimeOut() {
			return this.bidTimeOut_;
		}

		@Override
		public int getGlobalTimeOut() {
			return this.globalTimeOut_;
		}

		@Override
		public int getRunWay() {
			return this.runWay_;
		}

		@Override
		public final boolean isInitialized() {
			final byte memoizedIsInitialized = this.memoizedIsInitialized;
			if (memoizedIsInitialized == 1) {
				return true;
			}
			if (memoizedIsInitialized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final CodedOutputStream output) throws IOException {
			if (!this.getDynamicKeyBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, this.dynamicKey_);
			}
			final int strategyIdentifier_ = this.strategyIdentifier_;
			if (strategyIdentifier_ != 0) {
				output.writeInt32(2, strategyIdentifier_);
			}
			final int parallelNumber_ = this.parallelNumber_;
			if (parallelNumber_ != 0) {
				output.writeInt32(3, parallelNumber_);
			}
			if (!this.getOrderIdBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 4, this.orderId_);
			}
			for (int i = 0; i < this.strategyArrDTO_.size(); ++i) {
				output.writeMessage(5, this.strategyArrDTO_.get(i));
			}
			for (int j = 0; j < this.bidArrDTO_.size(); ++j) {
				output.writeMessage(6, this.bidArrDTO_.get(j));
			}
			final int isPreload_ = this.isPreload_;
			if (isPreload_ != 0) {
				output.writeInt32(7, isPreload_);
			}
			final int bidTimeOut_ = this.bidTimeOut_;
			if (bidTimeOut_ != 0) {
				output.writeInt32(8, bidTimeOut_);
			}
			final int globalTimeOut_ = this.globalTimeOut_;
			if (globalTimeOut_ != 0) {
				output.writeInt32(9, globalTimeOut_);
			}
			final int runWay_ = this.runWay_;
			if (runWay_ != 0) {
				output.writeInt32(10, runWay_);
			}
			this.unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			final int memoizedSize = this.memoizedSize;
			if (memoizedSize != -1) {
				return memoizedSize;
			}
			int computeStringSize = 0;
			if (!this.getDynamicKeyBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(1, this.dynamicKey_);
			}
			final int strategyIdentifier_ = this.strategyIdentifier_;
			if (strategyIdentifier_ != 0) {
				computeStringSize += CodedOutputStream.computeInt32Size(2, strategyIdentifier_);
			}
			final int parallelNumber_ = this.parallelNumber_;
			if (parallelNumber_ != 0) {
				computeStringSize += CodedOutputStream.computeInt32Size(3, parallelNumber_);
			}
			if (!this.getOrderIdBytes().isEmpty()) {
				computeStringSize += GeneratedMessageV3.computeStringSize(4, this.orderId_);
			}
			for (int i = 0; i < this.strategyArrDTO_.size(); ++i) {
				computeStringSize += CodedOutputStream.computeMessageSize(5, this.strategyArrDTO_.get(i));
			}
			for (int j = 0; j < this.bidArrDTO_.size(); ++j) {
				computeStringSize += CodedOutputStream.computeMessageSize(6, this.bidArrDTO_.get(j));
			}
			final int isPreload_ = this.isPreload_;
			if (isPreload_ != 0) {
				computeStringSize += CodedOutputStream.computeInt32Size(7, isPreload_);
			}
			final int bidTimeOut_ = this.bidTimeOut_;
			if (bidTimeOut_ != 0) {
				computeStringSize += CodedOutputStream.computeInt32Size(8, bidTimeOut_);
			}
			final int globalTimeOut_ = this.globalTimeOut_;
			if (globalTimeOut_ != 0) {
				computeStringSize += CodedOutputStream.computeInt32Size(9, globalTimeOut_);
			}
			final int runWay_ = this.runWay_;
			if (runWay_ != 0) {
				computeStringSize += CodedOutputStream.computeInt32Size(10, runWay_);
			}
			return this.memoizedSize = computeStringSize + this.unknownFields.getSerializedSize();
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof DataSplashV5)) {
				return super.equals(obj);
			}
			final DataSplashV5 dataSplashV5 = (DataSplashV5)obj;
			return this.getDynamicKey().equals(dataSplashV5.getDynamicKey()) && this.getStrategyIdentifier() == dataSplashV5.getStrategyIdentifier() && this.getParallelNumber() == dataSplashV5.getParallelNumber() && this.getOrderId().equals(dataSplashV5.getOrderId()) && this.getStrategyArrDTOList().equals(dataSplashV5.getStrategyArrDTOList()) && this.getBidArrDTOList().equals(dataSplashV5.getBidArrDTOList()) && this.getIsPreload() == dataSplashV5.getIsPreload() && this.getBidTimeOut() == dataSplashV5.getBidTimeOut() && this.getGlobalTimeOut() == dataSplashV5.getGlobalTimeOut() && this.getRunWay() == dataSplashV5.getRunWay() && this.unknownFields.equals(dataSplashV5.unknownFields);
		}

		@Override
		public int hashCode() {
			final int memoizedHashCode = this.memoizedHashCode;
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hashCode = 779 + getDescriptor().hashCode();
			hashCode = 37 * hashCode + 1;
			hashCode = 53 * hashCode + this.getDynamicKey().hashCode();
			hashCode = 37 * hashCode + 2;
			hashCode = 53 * hashCode + this.getStrategyIdentifier();
			hashCode = 37 * hashCode + 3;
			hashCode = 53 * hashCode + this.getParallelNumber();
			hashCode = 37 * hashCode + 4;
			hashCode = 53 * hashCode + this.getOrderId().hashCode();
			if (this.getStrategyArrDTOCount() > 0) {
				hashCode = 37 * hashCode + 5;
				hashCode = 53 * hashCode + this.getStrategyArrDTOList().hashCode();
			}
			if (this.getBidArrDTOCount() > 0) {
				hashCode = 37 * hashCode + 6;
				hashCode = 53 * hashCode + this.getBidArrDTOList().hashCode();
			}
			hashCode = 37 * hashCode + 7;
			hashCode = 53 * hashCode + this.getIsPreload();
			hashCode = 37 * hashCode + 8;
			hashCode = 53 * hashCode + this.getBidTimeOut();
			hashCode = 37 * hashCode + 9;
			hashCode = 53 * hashCode + this.getGlobalTimeOut();
			hashCode = 37 * hashCode + 10;
			hashCode = 53 * hashCode + this.getRunWay();
			hashCode = 29 * hashCode + this.unknownFields.hashCode();
			this.memoizedHashCode = hashCode;
			return hashCode;
		}

		public static DataSplashV5 parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
			return DataSplashV5.PARSER.parseFrom(byteBuffer);
		}
		public static DataSplashV5 parseFrom(final ByteBuffer byteBuffer, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return DataSplashV5.PARSER.parseFrom(byteBuffer, extensionRegistryLite);
		}

		public static DataSplashV5 parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
			return DataSplashV5.PARSER.parseFrom(byteString);
		}

		public static DataSplashV5 parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return DataSplashV5.PARSER.parseFrom(byteString, extensionRegistryLite);
		}

		public static DataSplashV5 parseFrom(final byte[] array) throws InvalidProtocolBufferException {
			return DataSplashV5.PARSER.parseFrom(array);
		}

		public static DataSplashV5 parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return DataSplashV5.PARSER.parseFrom(array, extensionRegistryLite);
		}

		public static DataSplashV5 parseFrom(final InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(DataSplashV5.PARSER, inputStream);
		}
		public static DataSplashV5 parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
			return GeneratedMessageV3.parseWithIOException(DataSplashV5.PARSER, inputStream, extensionRegistryLite);
		}
		public static DataSplashV5 parseDelimitedFrom(final InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(DataSplashV5.PARSER, inputStream);
		}
		public static DataSplashV5 parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(DataSplashV5.PARSER, inputStream, extensionRegistryLite);
		}
		public static DataSplashV5 parseFrom(final CodedInputStream codedInputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(DataSplashV5.PARSER, codedInputStream);
		}

		public static DataSplashV5 parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
			return GeneratedMessageV3.parseWithIOException(DataSplashV5.PARSER, codedInputStream, extensionRegistryLite);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DataSplashV5.DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(final DataSplashV5 dataSplashV5) {
			return DataSplashV5.DEFAULT_INSTANCE.toBuilder().mergeFrom(dataSplashV5);
		}

		@Override
		public Builder toBuilder() {
			return (this == DataSplashV5.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		public Builder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
			return new Builder(builderParent);
		}

		public static DataSplashV5 getDefaultInstance() {
			return DataSplashV5.DEFAULT_INSTANCE;
		}

		public static Parser<DataSplashV5> parser() {
			return DataSplashV5.PARSER;
		}

		@Override
		public Parser<DataSplashV5> getParserForType() {
			return DataSplashV5.PARSER;
		}

		@Override
		public DataSplashV5 getDefaultInstanceForType() {
			return DataSplashV5.DEFAULT_INSTANCE;
		}

		static {
			DEFAULT_INSTANCE = new DataSplashV5();
			PARSER = new AbstractParser<DataSplashV5>() {
				@Override
				public DataSplashV5 parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
					return new DataSplashV5(codedInputStream, extensionRegistryLite);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DataSplashV5OrBuilder
		{
			private int bitField0_;
			private Object dynamicKey_;
			private int strategyIdentifier_;
			private int parallelNumber_;
			private Object orderId_;
			private List<StrategyArrDTOSplashV5> strategyArrDTO_;
			private RepeatedFieldBuilderV3<StrategyArrDTOSplashV5, StrategyArrDTOSplashV5.Builder, StrategyArrDTOSplashV5OrBuilder> strategyArrDTOBuilder_;
			private List<StrategyArrDTOSplashV5> bidArrDTO_;
			private RepeatedFieldBuilderV3<StrategyArrDTOSplashV5, StrategyArrDTOSplashV5.Builder, StrategyArrDTOSplashV5OrBuilder> bidArrDTOBuilder_;
			private int isPreload_;
			private int bidTimeOut_;
			private int globalTimeOut_;
			private int runWay_;

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return (Builder) super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return (Builder) super.mergeUnknownFields(unknownFields);
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return Splash.internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_descriptor;
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return Splash.internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_fieldAccessorTable.ensureFieldAccessorsInitialized(DataSplashV5.class, Builder.class);
			}

			private Builder() {
				this.dynamicKey_ = "";
				this.orderId_ = "";
				this.strategyArrDTO_ = Collections.emptyList();
				this.bidArrDTO_ = Collections.emptyList();
				this.maybeForceBuilderInitialization();
			}

			private Builder(final GeneratedMessageV3.BuilderParent builderParent) {
				super(builderParent);
				this.dynamicKey_ = "";
				this.orderId_ = "";
				this.strategyArrDTO_ = Collections.emptyList();
				this.bidArrDTO_ = Collections.emptyList();
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					this.getStrategyArrDTOFieldBuilder();
					this.getBidArrDTOFieldBuilder();
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				this.dynamicKey_ = "";
				this.strategyIdentifier_ = 0;
				this.parallelNumber_ = 0;
				this.orderId_ = "";
				if (this.strategyArrDTOBuilder_ == null) {
					this.strategyArrDTO_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFEF;
				}
				else {
					this.strategyArrDTOBuilder_.clear();
				}
				if (this.bidArrDTOBuilder_ == null) {
					this.bidArrDTO_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFDF;
				}
				else {
					this.bidArrDTOBuilder_.clear();
				}
				this.isPreload_ = 0;
				this.bidTimeOut_ = 0;
				this.globalTimeOut_ = 0;
				this.runWay_ = 0;
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return Splash.internal_static_com_belvovik_sdk_Response_splash_DataSplashV5_descriptor;
			}

			@Override
			public DataSplashV5 getDefaultInstanceForType() {
				return DataSplashV5.getDefaultInstance();
			}

			@Override
			public DataSplashV5 build() {
				final DataSplashV5 buildPartial = this.buildPartial();
				if (!buildPartial.isInitialized()) {
					throw newUninitializedMessageException(buildPartial);
				}
				return buildPartial;
			}

			@Override
			public DataSplashV5 buildPartial() {
				final DataSplashV5 dataSplashV5 = new DataSplashV5((GeneratedMessageV3.Builder<?>)this);
				dataSplashV5.dynamicKey_ = this.dynamicKey_;
				dataSplashV5.strategyIdentifier_ = this.strategyIdentifier_;
				dataSplashV5.parallelNumber_ = this.parallelNumber_;
				dataSplashV5.orderId_ = this.orderId_;
				if (this.strategyArrDTOBuilder_ == null) {
					if ((this.bitField0_ & 0x10) != 0x0) {
						this.strategyArrDTO_ = Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5>)this.strategyArrDTO_);
						this.bitField0_ &= 0xFFFFFFEF;
					}
					dataSplashV5.strategyArrDTO_ = this.strategyArrDTO_;
				}
				else {
					dataSplashV5.strategyArrDTO_ = this.strategyArrDTOBuilder_.build();
				}
				if (this.bidArrDTOBuilder_ == null) {
					if ((this.bitField0_ & 0x20) != 0x0) {
						this.bidArrDTO_ = Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5>)this.bidArrDTO_);
						this.bitField0_ &= 0xFFFFFFDF;
					}
					dataSplashV5.bidArrDTO_ = this.bidArrDTO_;
				}
				else {
					dataSplashV5.bidArrDTO_ = this.bidArrDTOBuilder_.build();
				}
				dataSplashV5.isPreload_ = this.isPreload_;
				dataSplashV5.bidTimeOut_ = this.bidTimeOut_;
				dataSplashV5.globalTimeOut_ = this.globalTimeOut_;
				dataSplashV5.runWay_ = this.runWay_;
				dataSplashV5.bitField0_ = 0;
				this.onBuilt();
				return dataSplashV5;
			}

			@Override
			public Builder clone() {
				return (Builder)super.clone();
			}

			@Override
			public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
				return (Builder)super.setField(field, value);
			}

			@Override
			public Builder clearField(final Descriptors.FieldDescriptor field) {
				return (Builder)super.clearField(field);
			}

			@Override
			public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
				return (Builder)super.clearOneof(oneof);
			}

			@Override
			public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
				return (Builder)super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
				return (Builder)super.addRepeatedField(field, value);
			}

			@Override
			public Builder mergeFrom(final Message other) {
				if (other instanceof DataSplashV5) {
					return this.mergeFrom((DataSplashV5)other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(final DataSplashV5 dataSplashV5) {
				if (dataSplashV5 == DataSplashV5.getDefaultInstance()) {
					return this;
				}
				if (!dataSplashV5.getDynamicKey().isEmpty()) {
					this.dynamicKey_ = dataSplashV5.dynamicKey_;
					this.onChanged();
				}
				if (dataSplashV5.getStrategyIdentifier() != 0) {
					this.setStrategyIdentifier(dataSplashV5.getStrategyIdentifier());
				}
				if (dataSplashV5.getParallelNumber() != 0) {
					this.setParallelNumber(dataSplashV5.getParallelNumber());
				}
				if (!dataSplashV5.getOrderId().isEmpty()) {
					this.orderId_ = dataSplashV5.orderId_;
					this.onChanged();
				}
				if (this.strategyArrDTOBuilder_ == null) {
					if (!dataSplashV5.strategyArrDTO_.isEmpty()) {
						if (this.strategyArrDTO_.isEmpty()) {
							this.strategyArrDTO_ = dataSplashV5.strategyArrDTO_;
							this.bitField0_ &= 0xFFFFFFEF;
						}
						else {
							this.ensureStrategyArrDTOIsMutable();
							this.strategyArrDTO_.addAll(dataSplashV5.strategyArrDTO_);
						}
						this.onChanged();
					}
				}
				else if (!dataSplashV5.strategyArrDTO_.isEmpty()) {
					if (this.strategyArrDTOBuilder_.isEmpty()) {
						this.strategyArrDTOBuilder_.dispose();
						RepeatedFieldBuilderV3<StrategyArrDTOSplashV5, StrategyArrDTOSplashV5.Builder, StrategyArrDTOSplashV5OrBuilder> strategyArrDTOBuilder_ = null;
						this.strategyArrDTOBuilder_ = null;
						this.strategyArrDTO_ = dataSplashV5.strategyArrDTO_;
						this.bitField0_ &= 0xFFFFFFEF;
						if (GeneratedMessageV3.alwaysUseFieldBuilders) {
							strategyArrDTOBuilder_ = this.getStrategyArrDTOFieldBuilder();
						}
						this.strategyArrDTOBuilder_ = strategyArrDTOBuilder_;
					}
					else {
						this.strategyArrDTOBuilder_.addAllMessages(dataSplashV5.strategyArrDTO_);
					}
				}
				if (this.bidArrDTOBuilder_ == null) {
					if (!dataSplashV5.bidArrDTO_.isEmpty()) {
						if (this.bidArrDTO_.isEmpty()) {
							this.bidArrDTO_ = dataSplashV5.bidArrDTO_;
							this.bitField0_ &= 0xFFFFFFDF;
						}
						else {
							this.ensureBidArrDTOIsMutable();
							this.bidArrDTO_.addAll(dataSplashV5.bidArrDTO_);
						}
						this.onChanged();
					}
				}
				else if (!dataSplashV5.bidArrDTO_.isEmpty()) {
					if (this.bidArrDTOBuilder_.isEmpty()) {
						this.bidArrDTOBuilder_.dispose();
						RepeatedFieldBuilderV3<StrategyArrDTOSplashV5, StrategyArrDTOSplashV5.Builder, StrategyArrDTOSplashV5OrBuilder> bidArrDTOBuilder_ = null;
						this.bidArrDTOBuilder_ = null;
						this.bidArrDTO_ = dataSplashV5.bidArrDTO_;
						this.bitField0_ &= 0xFFFFFFDF;
						if (GeneratedMessageV3.alwaysUseFieldBuilders) {
							bidArrDTOBuilder_ = this.getBidArrDTOFieldBuilder();
						}
						this.bidArrDTOBuilder_ = bidArrDTOBuilder_;
					}
					else {
						this.bidArrDTOBuilder_.addAllMessages(dataSplashV5.bidArrDTO_);
					}
				}
				if (dataSplashV5.getIsPreload() != 0) {
					this.setIsPreload(dataSplashV5.getIsPreload());
				}
				if (dataSplashV5.getBidTimeOut() != 0) {
					this.setBidTimeOut(dataSplashV5.getBidTimeOut());
				}
				if (dataSplashV5.getGlobalTimeOut() != 0) {
					this.setGlobalTimeOut(dataSplashV5.getGlobalTimeOut());
				}
				if (dataSplashV5.getRunWay() != 0) {
					this.setRunWay(dataSplashV5.getRunWay());
				}
				this.mergeUnknownFields(dataSplashV5.unknownFields);
				this.onChanged();
				return this;
			}

			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
				DataSplashV5 parsedMessage = null;
				try {
					parsedMessage = (DataSplashV5.PARSER.parsePartialFrom(input, extensionRegistry));
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (DataSplashV5)e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public String getDynamicKey() {
				final Object dynamicKey_ = this.dynamicKey_;
				if (!(dynamicKey_ instanceof String)) {
					final String stringUtf8 = ((ByteString)dynamicKey_).toStringUtf8();
					this.dynamicKey_ = stringUtf8;
					return stringUtf8;
				}
				return (String)dynamicKey_;
			}

			@Override
			public ByteString getDynamicKeyBytes() {
				final Object dynamicKey_ = this.dynamicKey_;
				if (dynamicKey_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)dynamicKey_);
					this.dynamicKey_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)dynamicKey_;
			}

			public Builder setDynamicKey(final String dynamicKey) {
				dynamicKey.getClass();
				this.dynamicKey_ = dynamicKey;
				this.onChanged();
				return this;
			}

			public Builder clearDynamicKey() {
				this.dynamicKey_ = DataSplashV5.getDefaultInstance().getDynamicKey();
				this.onChanged();
				return this;
			}

			public Builder setDynamicKeyBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.dynamicKey_ = byteString;
				this.onChanged();
				return this;
			}

			@Override
			public int getStrategyIdentifier() {
				return this.strategyIdentifier_;
			}

			public Builder setStrategyIdentifier(final int strategyIdentifier_) {
				this.strategyIdentifier_ = strategyIdentifier_;
				this.onChanged();
				return this;
			}

			public Builder clearStrategyIdentifier() {
				this.strategyIdentifier_ = 0;
				this.onChanged();
				return this;
			}

			@Override
			public int getParallelNumber() {
				return this.parallelNumber_;
			}

			public Builder setParallelNumber(final int parallelNumber_) {
				this.parallelNumber_ = parallelNumber_;
				this.onChanged();
				return this;
			}

			public Builder clearParallelNumber() {
				this.parallelNumber_ = 0;
				this.onChanged();
				return this;
			}

			@Override
			public String getOrderId() {
				final Object orderId_ = this.orderId_;
				if (!(orderId_ instanceof String)) {
					final String stringUtf8 = ((ByteString)orderId_).toStringUtf8();
					this.orderId_ = stringUtf8;
					return stringUtf8;
				}
				return (String)orderId_;
			}

			@Override
			public ByteString getOrderIdBytes() {
				final Object orderId_ = this.orderId_;
				if (orderId_ instanceof String) {
					final ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)orderId_);
					this.orderId_ = copyFromUtf8;
					return copyFromUtf8;
				}
				return (ByteString)orderId_;
			}

			public Builder setOrderId(final String orderId) {
				orderId.getClass();
				this.orderId_ = orderId;
				this.onChanged();
				return this;
			}

			public Builder clearOrderId() {
				this.orderId_ = DataSplashV5.getDefaultInstance().getOrderId();
				this.onChanged();
				return this;
			}

			public Builder setOrderIdBytes(final ByteString byteString) {
				byteString.getClass();
				checkByteStringIsUtf8(byteString);
				this.orderId_ = byteString;
				this.onChanged();
				return this;
			}

			private void ensureStrategyArrDTOIsMutable() {
				if ((this.bitField0_ & 0x10) == 0x0) {
					this.strategyArrDTO_ = new ArrayList<StrategyArrDTOSplashV5>(this.strategyArrDTO_);
					this.bitField0_ |= 0x10;
				}
			}

			@Override
			public List<StrategyArrDTOSplashV5> getStrategyArrDTOList() {
				if (this.strategyArrDTOBuilder_ == null) {
					return Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5>)this.strategyArrDTO_);
				}
				return this.strategyArrDTOBuilder_.getMessageList();
			}

			@Override
			public int getStrategyArrDTOCount() {
				if (this.strategyArrDTOBuilder_ == null) {
					return this.strategyArrDTO_.size();
				}
				return this.strategyArrDTOBuilder_.getCount();
			}

			@Override
			public StrategyArrDTOSplashV5 getStrategyArrDTO(final int index) {
				if (this.strategyArrDTOBuilder_ == null) {
					return this.strategyArrDTO_.get(index);
				}
				return this.strategyArrDTOBuilder_.getMessage(index);
			}

			public Builder setStrategyArrDTO(final int index, final StrategyArrDTOSplashV5 value) {
				if (this.strategyArrDTOBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureStrategyArrDTOIsMutable();
					this.strategyArrDTO_.set(index, value);
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setStrategyArrDTO(final int index, final StrategyArrDTOSplashV5.Builder builderForValue) {
				if (this.strategyArrDTOBuilder_ == null) {
					this.ensureStrategyArrDTOIsMutable();
					this.strategyArrDTO_.set(index, builderForValue.build());
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addStrategyArrDTO(final StrategyArrDTOSplashV5 value) {
				if (this.strategyArrDTOBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureStrategyArrDTOIsMutable();
					this.strategyArrDTO_.add(value);
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addStrategyArrDTO(final int index, final StrategyArrDTOSplashV5 value) {
				if (this.strategyArrDTOBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureStrategyArrDTOIsMutable();
					this.strategyArrDTO_.add(index, value);
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addStrategyArrDTO(final StrategyArrDTOSplashV5.Builder builderForValue) {
				if (this.strategyArrDTOBuilder_ == null) {
					this.ensureStrategyArrDTOIsMutable();
					this.strategyArrDTO_.add(builderForValue.build());
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addStrategyArrDTO(final int index, final StrategyArrDTOSplashV5.Builder builderForValue) {
				if (this.strategyArrDTOBuilder_ == null) {
					this.ensureStrategyArrDTOIsMutable();
					this.strategyArrDTO_.add(index, builderForValue.build());
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addAllStrategyArrDTO(final Iterable<? extends StrategyArrDTOSplashV5> values) {
				if (this.strategyArrDTOBuilder_ == null) {
					this.ensureStrategyArrDTOIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.strategyArrDTO_);
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearStrategyArrDTO() {
				if (this.strategyArrDTOBuilder_ == null) {
					this.strategyArrDTO_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFEF;
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.clear();
				}
				return this;
			}

			public Builder removeStrategyArrDTO(final int index) {
				if (this.strategyArrDTOBuilder_ == null) {
					this.ensureStrategyArrDTOIsMutable();
					this.strategyArrDTO_.remove(index);
					this.onChanged();
				}
				else {
					this.strategyArrDTOBuilder_.remove(index);
				}
				return this;
			}

			public StrategyArrDTOSplashV5.Builder getStrategyArrDTOBuilder(final int index) {
				return this.getStrategyArrDTOFieldBuilder().getBuilder(index);
			}

			@Override
			public StrategyArrDTOSplashV5OrBuilder getStrategyArrDTOOrBuilder(final int index) {
				if (this.strategyArrDTOBuilder_ == null) {
					return (StrategyArrDTOSplashV5OrBuilder)this.strategyArrDTO_.get(index);
				}
				return (StrategyArrDTOSplashV5OrBuilder)this.strategyArrDTOBuilder_.getMessageOrBuilder(index);
			}

			@Override
			public List<? extends StrategyArrDTOSplashV5OrBuilder> getStrategyArrDTOOrBuilderList() {
				if (this.strategyArrDTOBuilder_ != null) {
					return (List<? extends StrategyArrDTOSplashV5OrBuilder>)this.strategyArrDTOBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5OrBuilder>)this.strategyArrDTO_);
			}

			public StrategyArrDTOSplashV5.Builder addStrategyArrDTOBuilder() {
				return this.getStrategyArrDTOFieldBuilder().addBuilder(StrategyArrDTOSplashV5.getDefaultInstance());
			}

			public StrategyArrDTOSplashV5.Builder addStrategyArrDTOBuilder(final int index) {
				return this.getStrategyArrDTOFieldBuilder().addBuilder(index, StrategyArrDTOSplashV5.getDefaultInstance());
			}

			public List<StrategyArrDTOSplashV5.Builder> getStrategyArrDTOBuilderList() {
				return this.getStrategyArrDTOFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilderV3<StrategyArrDTOSplashV5, StrategyArrDTOSplashV5.Builder, StrategyArrDTOSplashV5OrBuilder> getStrategyArrDTOFieldBuilder() {
				if (this.strategyArrDTOBuilder_ == null) {
					this.strategyArrDTOBuilder_ = new RepeatedFieldBuilderV3<StrategyArrDTOSplashV5, StrategyArrDTOSplashV5.Builder, StrategyArrDTOSplashV5OrBuilder>(this.strategyArrDTO_, (this.bitField0_ & 0x10) != 0x0, this.getParentForChildren(), this.isClean());
					this.strategyArrDTO_ = null;
				}
				return this.strategyArrDTOBuilder_;
			}

			private void ensureBidArrDTOIsMutable() {
				if ((this.bitField0_ & 0x20) == 0x0) {
					this.bidArrDTO_ = new ArrayList<StrategyArrDTOSplashV5>(this.bidArrDTO_);
					this.bitField0_ |= 0x20;
				}
			}

			@Override
			public List<StrategyArrDTOSplashV5> getBidArrDTOList() {
				if (this.bidArrDTOBuilder_ == null) {
					return Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5>)this.bidArrDTO_);
				}
				return this.bidArrDTOBuilder_.getMessageList();
			}

			@Override
			public int getBidArrDTOCount() {
				if (this.bidArrDTOBuilder_ == null) {
					return this.bidArrDTO_.size();
				}
				return this.bidArrDTOBuilder_.getCount();
			}

			@Override
			public StrategyArrDTOSplashV5 getBidArrDTO(final int index) {
				if (this.bidArrDTOBuilder_ == null) {
					return this.bidArrDTO_.get(index);
				}
				return this.bidArrDTOBuilder_.getMessage(index);
			}

			public Builder setBidArrDTO(final int index, final StrategyArrDTOSplashV5 value) {
				if (this.bidArrDTOBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureBidArrDTOIsMutable();
					this.bidArrDTO_.set(index, value);
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setBidArrDTO(final int index, final StrategyArrDTOSplashV5.Builder builderForValue) {
				if (this.bidArrDTOBuilder_ == null) {
					this.ensureBidArrDTOIsMutable();
					this.bidArrDTO_.set(index, builderForValue.build());
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addBidArrDTO(final StrategyArrDTOSplashV5 value) {
				if (this.bidArrDTOBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureBidArrDTOIsMutable();
					this.bidArrDTO_.add(value);
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addBidArrDTO(final int index, final StrategyArrDTOSplashV5 value) {
				if (this.bidArrDTOBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.ensureBidArrDTOIsMutable();
					this.bidArrDTO_.add(index, value);
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addBidArrDTO(final StrategyArrDTOSplashV5.Builder builderForValue) {
				if (this.bidArrDTOBuilder_ == null) {
					this.ensureBidArrDTOIsMutable();
					this.bidArrDTO_.add(builderForValue.build());
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addBidArrDTO(final int index, final StrategyArrDTOSplashV5.Builder builderForValue) {
				if (this.bidArrDTOBuilder_ == null) {
					this.ensureBidArrDTOIsMutable();
					this.bidArrDTO_.add(index, builderForValue.build());
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			public Builder addAllBidArrDTO(final Iterable<? extends StrategyArrDTOSplashV5> values) {
				if (this.bidArrDTOBuilder_ == null) {
					this.ensureBidArrDTOIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.bidArrDTO_);
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearBidArrDTO() {
				if (this.bidArrDTOBuilder_ == null) {
					this.bidArrDTO_ = Collections.emptyList();
					this.bitField0_ &= 0xFFFFFFDF;
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.clear();
				}
				return this;
			}

			public Builder removeBidArrDTO(final int index) {
				if (this.bidArrDTOBuilder_ == null) {
					this.ensureBidArrDTOIsMutable();
					this.bidArrDTO_.remove(index);
					this.onChanged();
				}
				else {
					this.bidArrDTOBuilder_.remove(index);
				}
				return this;
			}

			public StrategyArrDTOSplashV5.Builder getBidArrDTOBuilder(final int index) {
				return this.getBidArrDTOFieldBuilder().getBuilder(index);
			}

			@Override
			public StrategyArrDTOSplashV5OrBuilder getBidArrDTOOrBuilder(final int index) {
				if (this.bidArrDTOBuilder_ == null) {
					return (StrategyArrDTOSplashV5OrBuilder)this.bidArrDTO_.get(index);
				}
				return (StrategyArrDTOSplashV5OrBuilder)this.bidArrDTOBuilder_.getMessageOrBuilder(index);
			}

			@Override
			public List<? extends StrategyArrDTOSplashV5OrBuilder> getBidArrDTOOrBuilderList() {
				if (this.bidArrDTOBuilder_ != null) {
					return (List<? extends StrategyArrDTOSplashV5OrBuilder>)this.bidArrDTOBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList((List<? extends StrategyArrDTOSplashV5OrBuilder>)this.bidArrDTO_);
			}

			public StrategyArrDTOSplashV5.Builder addBidArrDTOBuilder() {
				return this.getBidArrDTOFieldBuilder().addBuilder(StrategyArrDTOSplashV5.getDefaultInstance());
			}

			public StrategyArrDTOSplashV5.Builder addBidArrDTOBuilder(final int index) {
				return this.getBidArrDTOFieldBuilder().addBuilder(index, StrategyArrDTOSplashV5.getDefaultInstance());
			}

			public List<StrategyArrDTOSplashV5.Builder> getBidArrDTOBuilderList() {
				return this.getBidArrDTOFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilderV3<StrategyArrDTOSplashV5, StrategyArrDTOSplashV5.Builder, StrategyArrDTOSplashV5OrBuilder> getBidArrDTOFieldBuilder() {
				if (this.bidArrDTOBuilder_ == null) {
					this.bidArrDTOBuilder_ = new RepeatedFieldBuilderV3<StrategyArrDTOSplashV5, StrategyArrDTOSplashV5.Builder, StrategyArrDTOSplashV5OrBuilder>(this.bidArrDTO_, (this.bitField0_ & 0x20) != 0x0, this.getParentForChildren(), this.isClean());
					this.bidArrDTO_ = null;
				}
				return this.bidArrDTOBuilder_;
			}

			@Override
			public int getIsPreload() {
				return this.isPreload_;
			}

			public Builder setIsPreload(final int isPreload_) {
				this.isPreload_ = isPreload_;
				this.onChanged();
				return this;
			}

			public Builder clearIsPreload() {
				this.isPreload_ = 0;
				this.onChanged();
				return this;
			}

			@Override
			public int getBidTimeOut() {
				return this.bidTimeOut_;
			}

			public Builder setBidTimeOut(final int bidTimeOut_) {
				this.bidTimeOut_ = bidTimeOut_;
				this.onChanged();
				return this;
			}

			public Builder clearBidTimeOut() {
				this.bidTimeOut_ = 0;
				this.onChanged();
				return this;
			}

			@Override
			public int getGlobalTimeOut() {
				return this.globalTimeOut_;
			}

			public Builder setGlobalTimeOut(final int globalTimeOut_) {
				this.globalTimeOut_ = globalTimeOut_;
				this.onChanged();
				return this;
			}

			public Builder clearGlobalTimeOut() {
				this.globalTimeOut_ = 0;
				this.onChanged();
				return this;
			}

			@Override
			public int getRunWay() {
				return this.runWay_;
			}

			public Builder setRunWay(final int runWay_) {
				this.runWay_ = runWay_;
				this.onChanged();
				return this;
			}

			public Builder clearRunWay() {
				this.runWay_ = 0;
				this.onChanged();
				return this;
			}
		}
	}

	public interface DataSplashV5OrBuilder extends MessageOrBuilder
	{
		String getDynamicKey();

		ByteString getDynamicKeyBytes();

		int getStrategyIdentifier();

		int getParallelNumber();

		String getOrderId();

		ByteString getOrderIdBytes();

		List<StrategyArrDTOSplashV5> getStrategyArrDTOList();

		StrategyArrDTOSplashV5 getStrategyArrDTO(int p0);

		int getStrategyArrDTOCount();

		List<? extends StrategyArrDTOSplashV5OrBuilder> getStrategyArrDTOOrBuilderList();

		StrategyArrDTOSplashV5OrBuilder getStrategyArrDTOOrBuilder(int p0);

		List<StrategyArrDTOSplashV5> getBidArrDTOList();

		StrategyArrDTOSplashV5 getBidArrDTO(int p0);

		int getBidArrDTOCount();

		List<? extends StrategyArrDTOSplashV5OrBuilder> getBidArrDTOOrBuilderList();

		StrategyArrDTOSplashV5OrBuilder getBidArrDTOOrBuilder(int p0);

		int getIsPreload();

		int getBidTimeOut();

		int getGlobalTimeOut();

		int getRunWay();
	}
}
